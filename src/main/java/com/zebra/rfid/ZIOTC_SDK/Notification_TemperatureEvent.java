package com.zebra.rfid.ZIOTC_SDK;

/**
 * A temperature alarm: ".cause high .ambient 45 .pa 60" (degrees Celsius).
 */
public class Notification_TemperatureEvent extends Notification {
    public static Notification_TemperatureEvent FromString(String data) {
        return parse(new Notification_TemperatureEvent(), data);
    }

    public int getAmbientTemp() {
        return (int) number("ambient", "int");
    }

    public int getPATemp() {
        return (int) number("pa", "int");
    }
}
