/*
 * Samples device sensors while a captcha view is shown and turns the recent readings into an
 * encoded payload string. configure sets the sampling interval and number formats and registers
 * this object as a listener for up to ten sensor types. onSensorChanged then appends throttled,
 * timestamped text entries to a capped list per sensor. getPayload pulls the host view's events,
 * and buildLogSummary, findLogIndex and buildRawData pick a starting row about five seconds before
 * the newest sample and join one entry per list into each row. The rows are trimmed to
 * CaptchaConfig.getTimeout() characters, converted to bytes by a method looked up through
 * reflection, and Base64-encoded. Every text separator and format comes from unscrambleText or
 * decodeBase64Text.
 */
package cn.zenbedex.captchalib.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.captchalib.config.CaptchaConfig;
import cn.zenbedex.captchalib.view.CaptchaWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SensorCollector implements SensorEventListener {

    /**
     * Each sensor log holds formatted entries in arrival order, so their leading relative
     * timestamps only increase; onSensorChanged keeps each one at 63 entries or fewer.
     */
    private final List<String> accelerometerLog;
    private final List<String> gravityLog;
    private final List<String> gyroscopeLog;
    private final List<String> lightLog;
    private final List<String> linearAccelLog;
    private final List<String> magneticLog;
    private final List<String> orientationLog;
    private final List<String> rotationLog;
    private final List<String> stepLog;
    private final List<String> pressureLog;
    /**
     * Filled by getPayload from the host view's events just before each payload is built, and read
     * by row index alongside the sensor logs.
     */
    private final List<String> externalData;

    /**
     * Set by registerSensors; every logged timestamp is stored as milliseconds since this moment.
     */
    private long startTimeMillis = 0;
    /**
     * Minimum gap per sensor type between two logged samples; configure only accepts values from 1
     * to 79, so it can be lowered but never raised above this default.
     */
    private int sampleIntervalMillis = 80;

    /**
     * Wall-clock time of the last logged sample per sensor type. Starting at zero lets the first
     * event of each type pass the interval check, and buildLogSummary reads these to find the
     * newest sample.
     */
    private long lastAccelerometerTime = 0;
    private long lastGravityTime = 0;
    private long lastGyroscopeTime = 0;
    private long lastLightTime = 0;
    private long lastLinearAccelTime = 0;
    private long lastMagneticTime = 0;
    private long lastOrientationTime = 0;
    private long lastRotationTime = 0;
    private long lastStepTime = 0;
    private long lastPressureTime = 0;

    private Context appContext;
    private SensorManager sensorManager;
    private CaptchaWebView captchaHost;
    /**
     * Both formats are built in configure before sensors are registered; until then they are null,
     * and String.format would throw inside onSensorChanged's catch block.
     */
    private String threeValueFormat;
    private String singleValueFormat;

    /**
     * Only the application context is kept for system services, while the view itself is kept so
     * getPayload can read its events.
     */
    public SensorCollector(CaptchaWebView captchaWebView) {
        accelerometerLog = new ArrayList<>();
        gravityLog = new ArrayList<>();
        gyroscopeLog = new ArrayList<>();
        lightLog = new ArrayList<>();
        linearAccelLog = new ArrayList<>();
        magneticLog = new ArrayList<>();
        orientationLog = new ArrayList<>();
        rotationLog = new ArrayList<>();
        stepLog = new ArrayList<>();
        pressureLog = new ArrayList<>();
        externalData = new ArrayList<>();
        captchaHost = captchaWebView;
        appContext = captchaWebView.getContext().getApplicationContext();
    }

    /**
     * Needs sensorManager to be set, which configure does. Resetting startTimeMillis here restarts
     * the relative clock for all later entries.
     */
    private void registerSensors() {
        startTimeMillis = System.currentTimeMillis();

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Rate 2 is SensorManager.SENSOR_DELAY_UI; the per-type throttle in onSensorChanged thins
        // the stream further.
        sensorManager.registerListener(this, accelerometer, 2);

        Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensorManager.registerListener(this, gravity, 2);

        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, gyroscope, 2);

        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(this, light, 2);

        Sensor linearAccel = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        sensorManager.registerListener(this, linearAccel, 2);

        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, magnetic, 2);

        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, orientation, 2);

        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        sensorManager.registerListener(this, rotation, 2);

        // The step counter is only requested on API 19 and above, and at rate 0,
        // SENSOR_DELAY_FASTEST.
        if (Build.VERSION.SDK_INT > 18) {
            Sensor step = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            sensorManager.registerListener(this, step, 0);
        }

        Sensor pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        sensorManager.registerListener(this, pressure, 2);
    }

    /**
     * Returns a string of two numbers joined by a separator, which buildRawData splits: a start
     * row and the size of the largest log. With start 1000 ms and the largest log last sampled at
     * 9000 ms, the target is 9000 - 1000 - 5000 = 3000 ms relative, and the start row is the entry
     * findLogIndex picks near that time.
     */
    private String buildLogSummary() {
        // The scan keeps the first log with the most entries when sizes tie; the orientation log
        // is not part of this comparison.
        List<String> largestLog = accelerometerLog;
        long maxLength = this.lastAccelerometerTime;
        int currentMax = accelerometerLog.size();

        if (currentMax < gravityLog.size()) {
            currentMax = gravityLog.size();
            largestLog = gravityLog;
            maxLength = lastGravityTime;
        }
        if (currentMax < gyroscopeLog.size()) {
            currentMax = gyroscopeLog.size();
            largestLog = gyroscopeLog;
            maxLength = lastGyroscopeTime;
        }
        if (currentMax < magneticLog.size()) {
            currentMax = magneticLog.size();
            largestLog = magneticLog;
            maxLength = lastMagneticTime;
        }
        if (currentMax < lightLog.size()) {
            currentMax = lightLog.size();
            largestLog = lightLog;
            maxLength = lastLightTime;
        }
        if (currentMax < linearAccelLog.size()) {
            currentMax = linearAccelLog.size();
            largestLog = linearAccelLog;
            maxLength = lastLinearAccelTime;
        }
        if (currentMax < rotationLog.size()) {
            currentMax = rotationLog.size();
            largestLog = rotationLog;
            maxLength = lastRotationTime;
        }
        if (currentMax < stepLog.size()) {
            currentMax = stepLog.size();
            largestLog = stepLog;
            maxLength = lastStepTime;
        }
        if (currentMax < pressureLog.size()) {
            currentMax = pressureLog.size();
            largestLog = pressureLog;
            maxLength = lastPressureTime;
        }
        // A negative value means the newest sample of that log came less than five seconds after
        // registration.
        long latestTimestamp = maxLength - startTimeMillis - 5000L;
        if (latestTimestamp < 0L) {
            // With under five seconds of data no search is done, and the start part comes from a
            // fixed string instead.
            return unscrambleText("", 101) + currentMax;
        }
        int i = findLogIndex(largestLog, latestTimestamp);

        return i + decodeBase64Text("") + currentMax;
    }

    /**
     * Takes the joined sensor rows, loads a class by name through reflection and calls its static
     * String-to-byte[] method, passing null as the receiver. Any reflection or invocation failure,
     * or a null result, yields an empty string.
     */
    private String buildPayload() {
        String str = buildRawData();
        byte[] result;
        try {
            Class<?> targetClass = Class.forName(unscrambleText("", 14));
            Method targetMethod = targetClass.getDeclaredMethod(unscrambleText("", 1), String.class);

            result = (byte[]) targetMethod.invoke(null, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (result == null) {
            return "";
        }
        // Flag 2 is Base64.NO_WRAP, so the output is a single line with no line breaks.
        return Base64.encodeToString(result, 2);
    }

    // Keeps the tail of the data, starting after a separator, once it fits the given length
    private String trimAfterSeparator(String data, int characterSymbol) {
        // Drops everything after the last separator, keeping the separator; if there is none,
        // lastIndexOf gives -1 and str becomes empty.
        String str = data.substring(0, data.lastIndexOf(unscrambleText("", 60)) + 1);

        int position = -1;
        int length = str.length();
        int lengthSame = length;

        // Moves position forward one separator at a time until the text after it fits. For
        // example, with length 100, limit 40 and separators at 30 and 65, position 30 leaves 70
        // characters and position 65 leaves 35, so the 34 characters after index 65 are returned.
        while (lengthSame > characterSymbol) {
            position = str.indexOf(decodeBase64Text(""), position + 1);

            if (position != -1) {
                lengthSame = length - position;
            }
        }

        // If the text already fits, position stays -1 and the whole kept prefix is returned.
        return str.substring(position + 1);
    }

    /**
     * Turns the summary into a row range and concatenates, for each row, the entry at that index
     * from every log plus the external event, using a placeholder string where a log is shorter.
     */
    private String buildRawData() {
        String validateTime = buildLogSummary();

        String[] splitTime = validateTime.split(unscrambleText("", 104));
        int startSummaryIndex = 0;
        int arrayLength = 0;
        try {
            // If the first number fails to parse, both bounds stay 0 and the loop below adds
            // nothing, so the method returns an empty string.
            startSummaryIndex = Integer.parseInt(splitTime[0]);
            arrayLength = Integer.parseInt(splitTime[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        StringBuilder b = new StringBuilder();
        // The upper bound is the largest log's size minus one, so its newest entry is left out.
        // The same index is used in every log, so rows line up by position in each list, not by
        // matching timestamps.
        for (int i = startSummaryIndex; i < arrayLength - 1; i++) {
            if (i < accelerometerLog.size()) {
                b.append(accelerometerLog.get(i));
            } else {
                b.append(unscrambleText("", 117));
            }
            if (i < gravityLog.size()) {
                b.append(gravityLog.get(i));
            } else {
                b.append(unscrambleText("", 70));
            }
            if (i < gyroscopeLog.size()) {
                b.append(gyroscopeLog.get(i));
            } else {
                b.append(decodeBase64Text(""));
            }
            if (i < lightLog.size()) {
                b.append(lightLog.get(i));
            } else {
                b.append(decodeBase64Text(""));
            }
            if (i < linearAccelLog.size()) {
                b.append(linearAccelLog.get(i));
            } else {
                b.append(unscrambleText("", 29));
            }
            if (i < magneticLog.size()) {
                b.append(magneticLog.get(i));
            } else {
                b.append(decodeBase64Text(""));
            }
            if (i < orientationLog.size()) {
                b.append(orientationLog.get(i));
            } else {
                b.append(unscrambleText("", 18));
            }
            if (i < rotationLog.size()) {
                b.append(rotationLog.get(i));
            } else {
                b.append(decodeBase64Text(""));
            }
            if (i < stepLog.size()) {
                b.append(stepLog.get(i));
            } else {
                b.append(unscrambleText("", 77));
            }
            if (i < pressureLog.size()) {
                b.append(pressureLog.get(i));
            } else {
                b.append(decodeBase64Text(""));
            }
            if (i < externalData.size()) {
                // Each external event gets a suffix appended, but the other logs' entries are
                // appended as stored.
                b.append(externalData.get(i) + unscrambleText("", 15));
            } else {
                b.append(decodeBase64Text(""));
            }
        }

        String result = b.toString();

        if (TextUtils.isEmpty(result)) {
            return "";
        }
        // Drops the final character of the joined rows before the text is cut to the configured
        // length.
        String cutString = result.substring(0, result.length() - 1);
        return trimAfterSeparator(cutString, CaptchaConfig.getTimeout());
    }

    /**
     * Must be called before any sampling, since it creates both formats, looks up the
     * SensorManager and registers the listeners. An out-of-range interval is ignored. A log value
     * of 1 to 9 is inserted into the single-value format; any other value selects a fixed format.
     */
    public void configure(int i, int log) {
        if (i > 0 && i < 80) {
            sampleIntervalMillis = i;
        }

        if (log > 0 && log < 10) {
            singleValueFormat = unscrambleText("", 32) + log + unscrambleText("", 87);
        } else {
            singleValueFormat = decodeBase64Text("");
        }
        // The three-value format is three copies of the single-value format joined by separators,
        // so x, y and z share one precision.
        threeValueFormat = singleValueFormat + unscrambleText("", 28) + singleValueFormat + unscrambleText("", 44) + singleValueFormat + decodeBase64Text("");

        sensorManager = (SensorManager) appContext.getSystemService("");
        // If the service lookup returns null, nothing is registered and no samples are ever
        // logged.
        if (sensorManager != null) {
            registerSensors();
        }
    }

    /**
     * Every branch uses the same pattern: skip the event unless the sample interval has passed for
     * that sensor type, format the values after the relative time and a type-specific separator,
     * drop the oldest entry once the list has more than 62, then append and record the time. A log
     * at 63 entries therefore stays at 63.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        String formatString;
        String formatString1;
        String formatString2;
        String formatString3;
        String formatString4;
        String formatString5;
        String formatString6;
        String formatString7;
        String formatString8;
        String formatString9;
        // One timestamp is read per event and used both for throttling and for the stored relative
        // time.
        long currentTime = System.currentTimeMillis();
        try {
            switch (sensorEvent.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER: {
                    if (currentTime - lastAccelerometerTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        formatString = currentTime - startTimeMillis + decodeBase64Text("") + String.format(threeValueFormat, x, y, z);
                        if (accelerometerLog.size() > 62) {
                            accelerometerLog.remove(0);
                        }
                        accelerometerLog.add(formatString);
                        lastAccelerometerTime = currentTime;
                    }

                    break;
                }
                case Sensor.TYPE_MAGNETIC_FIELD: {
                    if (currentTime - lastMagneticTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        formatString1 = currentTime - startTimeMillis + decodeBase64Text("") + String.format(threeValueFormat, x, y, z);
                        if (magneticLog.size() > 62) {
                            magneticLog.remove(0);
                        }

                        magneticLog.add(formatString1);
                        lastMagneticTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_GYROSCOPE: {
                    if (currentTime - lastGyroscopeTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        formatString2 = currentTime - startTimeMillis + unscrambleText("", 63) + String.format(threeValueFormat, x, y, z);
                        if (gyroscopeLog.size() > 62) {
                            gyroscopeLog.remove(0);
                        }
                        gyroscopeLog.add(formatString2);
                        lastGyroscopeTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_ORIENTATION: {
                    if (currentTime - lastOrientationTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        formatString3 = currentTime - startTimeMillis + unscrambleText("", 9) + String.format(threeValueFormat, x, y, z);
                        if (orientationLog.size() > 62) {
                            orientationLog.remove(0);
                        }
                        orientationLog.add(formatString3);
                        lastOrientationTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_PRESSURE: {
                    if (currentTime - lastPressureTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];

                        formatString4 = currentTime - startTimeMillis + unscrambleText("", 84) + String.format(singleValueFormat, x) + decodeBase64Text("");
                        if (pressureLog.size() > 62) {
                            pressureLog.remove(0);
                        }
                        pressureLog.add(formatString4);
                        lastPressureTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_LIGHT: {
                    if (currentTime - lastLightTime >= sampleIntervalMillis) {
                        // Light is stored as an int, truncating the fractional lux reading.
                        int light = (int) sensorEvent.values[0];

                        formatString5 = currentTime - startTimeMillis + unscrambleText("", 0) + light + decodeBase64Text("");
                        if (lightLog.size() > 62) {
                            lightLog.remove(0);
                        }
                        lightLog.add(formatString5);
                        lastLightTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_GRAVITY: {
                    if (currentTime - lastGravityTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        formatString6 = currentTime - startTimeMillis + decodeBase64Text("") + String.format(threeValueFormat, x, y, z);
                        if (gravityLog.size() > 62) {
                            gravityLog.remove(0);
                        }
                        gravityLog.add(formatString6);
                        lastGravityTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_LINEAR_ACCELERATION: {
                    if (currentTime - lastLinearAccelTime >= sampleIntervalMillis) {
                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        // Linear acceleration is stored as the squared magnitude; for x=1, y=2,
                        // z=2 the logged value is 1+4+4 = 9.
                        formatString7 = currentTime - startTimeMillis + unscrambleText("", 41) + String.format(singleValueFormat, x * x + y * y + z * z) + decodeBase64Text("");
                        if (linearAccelLog.size() > 62) {
                            linearAccelLog.remove(0);
                        }
                        linearAccelLog.add(formatString7);
                        lastLinearAccelTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_ROTATION_VECTOR: {
                    if (currentTime - lastRotationTime >= sampleIntervalMillis) {
                        float y = sensorEvent.values[0];
                        float x = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        float bigSigma = 0;
                        if (sensorEvent.values.length > 3) {
                            bigSigma = sensorEvent.values[3];
                        }

                        // Uses the second and third rotation components plus the fourth when the
                        // event has one; the first component is stored separately.
                        float cos2 = x * x + z * z + bigSigma * bigSigma;

                        formatString8 = currentTime - startTimeMillis + decodeBase64Text("") + String.format(singleValueFormat, y)
                                + unscrambleText("", 116) + String.format(singleValueFormat, cos2) + unscrambleText("", 51);
                        if (rotationLog.size() > 62) {
                            rotationLog.remove(0);
                        }
                        rotationLog.add(formatString8);
                        lastRotationTime = currentTime;
                    }
                    break;
                }
                case Sensor.TYPE_STEP_COUNTER: {
                    if (currentTime - lastStepTime >= sampleIntervalMillis) {
                        // The step count is cast to int before it is logged.
                        int step = (int) sensorEvent.values[0];

                        formatString9 = currentTime - startTimeMillis + unscrambleText("", 11) + step + decodeBase64Text("");
                        if (stepLog.size() > 62) {
                            stepLog.remove(0);
                        }
                        stepLog.add(formatString9);
                        lastStepTime = currentTime;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        catch (Exception e) {
            // Any failure in one event, such as a missing values index or a null format, is
            // printed and that sample is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Accuracy changes are not logged.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Stops event delivery but keeps the SensorManager reference. The last-sample times are not
     * reset, so later throttling and buildLogSummary still see the old times.
     */
    public void clearLogs() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        accelerometerLog.clear();
        gravityLog.clear();
        gyroscopeLog.clear();
        lightLog.clear();
        linearAccelLog.clear();
        magneticLog.clear();
        orientationLog.clear();
        rotationLog.clear();
        stepLog.clear();
        pressureLog.clear();
        if(externalData != null) {
            externalData.clear();
        }
    }

    /**
     * Clearing sensorManager means configure has to run again before sampling can resume.
     */
    public void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    /**
     * After this, captchaHost is null, so getPayload must not be called again.
     */
    public void destroy() {
        clearLogs();
        unregisterSensors();
        captchaHost = null;
        appContext = null;
    }

    /**
     * Replaces rather than adds to the external events each time, so repeated calls do not
     * duplicate them.
     */
    public String getPayload() {
        externalData.clear();

        externalData.addAll(captchaHost.getEvents());
        return buildPayload();
    }

    // Binary search over the entries' leading timestamps
    private int findLogIndex(List<String> tmpLog, long time) {
        // The list must be non-empty, since the code after the loop always reads an entry. Entries
        // must also be sorted by their leading number, which onSensorChanged ensures by appending
        // in time order.
        int length = tmpLog.size();

        int end = length;
        int index = 0;
        int start = 0;
        while (start < end) {
            // Example with relative times [100, 200, 300, 400] and target 250: index 2 (300) is
            // too high, so end becomes 1; index 0 (100) is too low, so start becomes 1 and the
            // loop stops with index 0.
            index = (start + end) / 2;
            String str = tmpLog.get(index);

            String tmpStr = str;
            String[] tmpArray = tmpStr.split(unscrambleText("", 39));

            long tmpTime = Long.parseLong(tmpArray[0]);
            if (tmpTime == time) {
                return index;
            }
            if (tmpTime < time) {
                start = index + 1;
            } else {
                end = index - 1;
            }
        }
        // After a miss, the entry just before the last probe is checked: it is returned if its
        // time is still past the target, otherwise the last probe is returned. In the example
        // above previous is 0 with time 100, which is not past 250, so 0 is returned.
        int previous = index - 1;
        if (previous < 0) {
            previous = 0;
        }

        String tmp = tmpLog.get(previous);
        String[] tmpArray = tmp.split(unscrambleText("", 2));
        if (Long.parseLong(tmpArray[0]) > time) {
            return previous;
        }
        return index;
    }

    /**
     * Reads the input as character pairs, each mapped through a lookup string to a high and a low
     * four-bit value that form one byte. It then unmixes the bytes with a mask derived from key
     * and returns them as text, or null if any step throws.
     */
    public static String unscrambleText(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }

            // For key 101 the mask is 101 ^ 3 = 102.
            byte mask = (byte) (key ^ 3);
            // The first byte is only XORed with a fixed constant; every later byte also depends on
            // the byte before it.
            bytes[0] ^= 0x1a;
            byte previous = bytes[0];

            int index = 1;
            while (index < length) {
                byte current = bytes[index];
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                index++;
                // previous takes the byte as it was before decoding, so each step undoes the
                // chaining against the encoded stream.
                previous = current;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes standard Base64 (flag 0), then XORs each byte with a repeating key, cycling through
     * the key by index modulo its length.
     */
    public static String decodeBase64Text(String encoded) {
        int index = 0;
        try {
            byte[] bytes = Base64.decode(encoded, 0);
            int length = bytes.length;
            byte[] keyBytes = "".getBytes();
            int keyLength = keyBytes.length;

            for (; index < length; index++) {
                bytes[index] ^= keyBytes[index % keyLength];
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Unlike unscrambleText, a failure here returns null without printing the exception.
            return null;
        }
    }
}
