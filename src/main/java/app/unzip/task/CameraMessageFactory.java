package app.unzip.task;

import com.autonavi.base.amap.api.mapcore.CameraUpdateMessage;

/**
 * Builds the camera messages handed to the map's moveCamera.
 */
public final class CameraMessageFactory {
    /**
     * Builds a message whose only field set here is the bearing; every other field is left as the
     * constructor makes it.
     */
    public static CameraUpdateMessage changeBearing(float bearing) {
        CameraUpdateMessage message = new CameraUpdateMessage();
        message.bearing = bearing;
        return message;
    }
}
