package com.zebra.rfid.ZIOTC_SDK;

/**
 * The radio stopped an operation. The JSON form (RadioStart / RadioStop) may carry any data.
 */
public class Notification_StopOperation extends Notification {
    public static Notification_StopOperation FromString(String data) {
        return parse(new Notification_StopOperation(), data);
    }

    public static Notification_StopOperation FromJson(Object data) {
        return new Notification_StopOperation();
    }
}
