package com.zebra.rfid.ZIOTC_SDK;

/**
 * An event of the reader's tag database: ".cause text".
 */
public class Notification_DatabaseEvent extends Notification {
    public static Notification_DatabaseEvent FromString(String data) {
        return parse(new Notification_DatabaseEvent(), data);
    }
}
