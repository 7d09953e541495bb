/*
 * Only a pressed node makes isPressed true; ".released", or no node at all, gives false.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * The handheld trigger: ".pressed" or ".released".
 */
public class Notification_TriggerEvent extends Notification {
    public static Notification_TriggerEvent FromString(String data) {
        return parse(new Notification_TriggerEvent(), data);
    }

    public boolean isPressed() {
        return flag("pressed");
    }
}
