/*
 * Reads voltage, current and power as floats. Notification.parse keeps a value such as 3.7 in one
 * node, and a missing value reads as 0.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * The reader's power draw: ".cause x .voltage 3.7 .current 0.5 .power 1.85".
 */
public class Notification_PowerEvent extends Notification {
    public static Notification_PowerEvent FromString(String data) {
        return parse(new Notification_PowerEvent(), data);
    }

    public float getVoltage() {
        return (float) number("voltage", "float");
    }

    public float getCurrent() {
        return (float) number("current", "float");
    }

    public float getPower() {
        return (float) number("power", "float");
    }
}
