package com.zebra.rfid.ZIOTC_SDK;

/**
 * The radio started an operation. The JSON form (RadioStart / RadioStop) may carry any data.
 */
public class Notification_StartOperation extends Notification {
    public static Notification_StartOperation FromString(String data) {
        return parse(new Notification_StartOperation(), data);
    }

    public static Notification_StartOperation FromJson(Object data) {
        return new Notification_StartOperation();
    }
}
