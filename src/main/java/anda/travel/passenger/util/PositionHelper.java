/*
 * Listens to the orientation sensor between start and stop and keeps the last heading in angle. A
 * marker given to bindMarker is turned to that heading at once and again on each later change.
 * start does nothing while already started or when the device lacks the sensor, so start and stop
 * are meant to be called in pairs from the screen's lifecycle.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

/**
 * 方向传感器: turns the bound marker to the direction the phone points.
 */
public class PositionHelper implements SensorEventListener {

    private final SensorManager sensorManager;
    private Marker marker;
    /**
     * Last accepted heading in degrees, taken from the sensor's first value; it is 0 before any
     * event.
     */
    private float angle;
    private boolean started;

    public PositionHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (started || sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor == null) return;
        // started stays false if registration fails, so a later start tries again.
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        started = false;
    }

    public void bindMarker(Marker marker) {
        this.marker = marker;
        if (marker != null) marker.setRotateAngle(360 - angle);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // Changes under 3 degrees are ignored to keep the marker from jittering. At 90, a reading
        // of 92 is dropped and 94 is taken.
        if (Math.abs(x - angle) < 3.0f) return;
        angle = x;
        // The map turns markers counter-clockwise; the compass counts clockwise.
        if (marker != null) marker.setRotateAngle(360 - angle);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
