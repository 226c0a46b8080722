// Stand-in for the runtime's Phone library: the SDK version and the orientation sensor.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Raises "<event>_orientationchanged(azimuth, pitch, roll)" while listening. */
    public static class PhoneOrientation implements SensorEventListener {
        private BA ba;
        private String event;

        @SuppressWarnings("deprecation")
        public void StartListening(BA ba, String eventName) {
            this.ba = ba;
            this.event = eventName.toLowerCase(BA.cul) + "_orientationchanged";
            SensorManager sm = (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor s = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (s != null)
                sm.registerListener(this, s, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public void StopListening(BA ba) {
            ((SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        }

        @Override
        public void onSensorChanged(SensorEvent e) {
            BA.fire(ba, this, event, e.values[0], e.values[1], e.values[2]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
