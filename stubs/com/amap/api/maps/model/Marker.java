package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's Marker (the SDK's map is not served): keeps the rotation angle it is
 * given; no renderer draws it.
 */
public class Marker {
    public float rotateAngle;

    public void setRotateAngle(float angle) {
        rotateAngle = angle;
    }
}
