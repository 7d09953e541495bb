/*
 * Builds a Notification subtype from a reader event, which arrives in one of two shapes: a name
 * plus a raw data string, or a JSON object carrying "type" and "data". Each branch hands the
 * payload to the matching subtype's FromString or FromJson parser. An unrecognized name or type
 * yields null, so callers must check the result.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.IRFIDLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFactory {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");

    /**
     * The name must match one of the case labels exactly, and a null name throws
     * NullPointerException because a switch on a String dereferences it. The data string goes
     * unchanged to the chosen parser.
     */
    public static Notification getNotificationInstance(String notificationName, String data) {
        Notification notification = null;

        switch (notificationName) {
            case "OperEndSummary":
                notification = Notification_OperEndSummary.FromString(data);
                break;
            case "StartOperation":
                notification = Notification_StartOperation.FromString(data);
                break;
            case "StopOperation":
                notification = Notification_StopOperation.FromString(data);
                break;
            case "TriggerEvent":
                notification = Notification_TriggerEvent.FromString(data);
                break;
            case "PowerEvent":
                notification = Notification_PowerEvent.FromString(data);
                break;
            case "BatteryEvent":
                notification = Notification_BatteryEvent.FromString(data);
                break;
            case "InfoEvent":
                notification = Notification_InfoEvent.FromString(data);
                break;
            case "CradleEvent":
               notification = Notification_CradleEvent.FromString(data);
               break;
            case "WPAEvent":
                notification = Notification_WPAEvent.FromString(data);
                break;
            case "DatabaseEvent":
                notification = Notification_DatabaseEvent.FromString(data);
                break;
            case "TemperatureEvent":
                notification = Notification_TemperatureEvent.FromString(data);
                break;
            case "BatchModeEvent":
                notification = Notification_BatchModeEvent.FromString(data);
                break;
            case "RadioErrorEvent":
                notification = Notification_RadioErrorEvent.FromString(data);
                break;
        }

        return notification;
    }
    
    /**
     * Only four type values are recognized: heartbeat, RadioStop, RadioStart and
     * firmwareUpdateProgress. Any other type leaves the result null.
     */
    public static Notification getNotificationInstance(final JSONObject jsonNotification) {
        Notification notification = null;

        try {
            final String type = jsonNotification.getString("type");
            // Heartbeat notification
            if (type.equals("heartbeat")) {
                // For heartbeat and firmwareUpdateProgress, "data" must be a JSON object for this
                // cast to succeed. RadioStop and RadioStart instead pass the raw value, whatever
                // its JSON type, to FromJson.
                final JSONObject heartbeatData = (JSONObject) jsonNotification.get("data");
                notification = Notification_Heartbeat.FromJson(heartbeatData);
            } else if (type.equals("RadioStop")) {
                notification = Notification_StopOperation.FromJson(jsonNotification.get("data"));
            } else if (type.equals("RadioStart")) {
                notification = Notification_StartOperation.FromJson(jsonNotification.get("data"));
            } else if (type.equals("firmwareUpdateProgress")) {
                final JSONObject firmwareUpdateProgress = (JSONObject) jsonNotification.get("data");
                notification = Notification_FirmwareUpdate.FromJson(firmwareUpdateProgress);
            }
        } catch (JSONException e) {
            // A JSONException, for example from a missing "type" or "data" key, makes this method
            // return null, the same result as an unknown type.
            return null;
        }

        return notification;
    }

}
