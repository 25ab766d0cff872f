package com.autonavi.base.amap.api.mapcore;

/**
 * Stand-in for the map SDK's map delegate (the SDK's map is not served): holds its engine and a
 * camera whose bearing moveCamera sets; no renderer draws it.
 */
public class IAMapDelegate {
    public GLMapEngine engine = new GLMapEngine();
    public float cameraBearing;

    public GLMapEngine getGLMapEngine() {
        return engine;
    }

    public void moveCamera(CameraUpdateMessage message) {
        cameraBearing = message.bearing;
    }
}
