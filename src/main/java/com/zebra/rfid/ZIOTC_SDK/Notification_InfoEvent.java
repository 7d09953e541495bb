package com.zebra.rfid.ZIOTC_SDK;

/**
 * A piece of information from the reader: ".cause text".
 */
public class Notification_InfoEvent extends Notification {
    public static Notification_InfoEvent FromString(String data) {
        return parse(new Notification_InfoEvent(), data);
    }
}
