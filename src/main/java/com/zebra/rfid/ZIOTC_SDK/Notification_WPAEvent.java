package com.zebra.rfid.ZIOTC_SDK;

/**
 * A Wi-Fi (WPA) event: ".type connected .ssid name".
 */
public class Notification_WPAEvent extends Notification {
    public static Notification_WPAEvent FromString(String data) {
        return parse(new Notification_WPAEvent(), data);
    }

    public String getType() {
        return text("type");
    }

    public String getSsid() {
        return text("ssid");
    }
}
