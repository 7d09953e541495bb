package com.zebra.rfid.ZIOTC_SDK;

/**
 * The batch mode: ".mode auto .repeattrigger" (disable, auto or enable).
 */
public class Notification_BatchModeEvent extends Notification {
    public static Notification_BatchModeEvent FromString(String data) {
        return parse(new Notification_BatchModeEvent(), data);
    }

    public String getBatchMode() {
        return text("mode");
    }

    public boolean isRepeatTrigger() {
        return flag("repeattrigger");
    }
}
