package com.zebra.rfid.ZIOTC_SDK;

/**
 * An error of the reader's radio: ".cause text".
 */
public class Notification_RadioErrorEvent extends Notification {
    public static Notification_RadioErrorEvent FromString(String data) {
        return parse(new Notification_RadioErrorEvent(), data);
    }
}
