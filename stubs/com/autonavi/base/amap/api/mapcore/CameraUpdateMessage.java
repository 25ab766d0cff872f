package com.autonavi.base.amap.api.mapcore;

/**
 * Stand-in for the map SDK's camera message handed to IAMapDelegate.moveCamera: the bearing to
 * turn the camera to.
 */
public class CameraUpdateMessage {
    public float bearing;
}
