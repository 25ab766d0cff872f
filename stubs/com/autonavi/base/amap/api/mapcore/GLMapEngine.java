package com.autonavi.base.amap.api.mapcore;

/**
 * Stand-in for the map SDK's map engine (a renderer, not rebuilt): counts the camera animations
 * running.
 */
public class GLMapEngine {
    public int animationsCount;

    public int getAnimateionsCount() {
        return animationsCount;
    }
}
