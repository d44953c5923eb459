/*
 * Listens to the default light sensor during scanning and reports each reading to a CameraManager
 * as dark (45 lux or less) or not. start must come first for readings to flow. stop unregisters
 * the listener and drops the manager, after which readings are ignored. CameraManager filters out
 * repeats, so only changes reach its own listener.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixvoro.toolbox.multimedia.scan.camera.CameraManager;

/**
 * Watches the light sensor while scanning and tells the camera manager when it gets too dark
 * (at most 45 lux) or bright enough again.
 */
final class AmbientLightManager implements SensorEventListener {

    private static final float TOO_DARK_LUX = 45.0f;

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    AmbientLightManager(Context context) {
        this.context = context;
    }

    void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A device without a sensor service or light sensor leaves lightSensor null, so nothing is
        // registered and stop does nothing.
        lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (cameraManager != null) {
            // values[0] is the illuminance in lux. For example, 30 lux reports dark and 46 lux
            // reports bright.
            cameraManager.onBrightnessChanged(sensorEvent.values[0] <= TOO_DARK_LUX);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
