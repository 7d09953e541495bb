package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

/**
 * The reader's periodic sign of life (JSON type heartbeat).
 */
public class Notification_Heartbeat extends Notification {
    public static Notification_Heartbeat FromJson(JSONObject data) {
        return new Notification_Heartbeat();
    }
}
