/*
 * Wraps one JSON progress message. The getters read its fields with JSONObject's opt methods, so
 * an absent or mistyped field yields an empty string or 0 rather than throwing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

/**
 * Firmware update progress (JSON type firmwareUpdateProgress): status and percentages.
 */
public class Notification_FirmwareUpdate extends Notification {
    private JSONObject data;

    public static Notification_FirmwareUpdate FromJson(JSONObject data) {
        Notification_FirmwareUpdate notification = new Notification_FirmwareUpdate();
        notification.data = data;
        return notification;
    }

    public String getStatus() {
        return data.optString("status");
    }

    public int getImageDownloadProgress() {
        return data.optInt("imageDownloadProgress");
    }

    public int getOverallUpdateProgress() {
        return data.optInt("overallUpdateProgress");
    }
}
