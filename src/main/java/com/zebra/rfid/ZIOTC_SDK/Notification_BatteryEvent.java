/*
 * Reads the battery level and the charging flag from node text.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * The battery: ".cause low .level 15 .charging".
 */
public class Notification_BatteryEvent extends Notification {
    public static Notification_BatteryEvent FromString(String data) {
        return parse(new Notification_BatteryEvent(), data);
    }

    public int getLevel() {
        // ".level 15 .charging" gives 15; no level node gives 0.
        return (int) number("level", "int");
    }

    public boolean isCharging() {
        return flag("charging");
    }
}
