package com.zebra.rfid.ZIOTC_SDK;

/**
 * The reader was put on or taken off its cradle: ".cause x .oncradle".
 */
public class Notification_CradleEvent extends Notification {
    public static Notification_CradleEvent FromString(String data) {
        return parse(new Notification_CradleEvent(), data);
    }

    public boolean isOnCradle() {
        return flag("oncradle");
    }
}
