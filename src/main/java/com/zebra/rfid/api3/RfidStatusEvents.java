/*
 * Turns a notification from the reader link into a status event a listener can read. The
 * constructor stamps the event type into a fresh StatusEventData holder. The of method tests the
 * notification's runtime class in a fixed chain and copies that notification's fields into the
 * matching sub-holder of the holder. A notification that passes no test, including null because
 * instanceof is false for null, becomes a heartbeat event. Each event owns its own holder, so
 * events never share data.
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.*;

import java.util.Locale;

/**
 * A status event: its type and the IEvents holder of its kind, filled by the reader link.
 */
public class RfidStatusEvents {
    /**
     * Public and final: listeners read it directly, and each event gets a new holder.
     */
    public final IEvents.StatusEventData StatusEventData = new IEvents().new StatusEventData();

    RfidStatusEvents(STATUS_EVENT_TYPE type) {
        StatusEventData.setStatusEventType(type);
    }

    /** The status event that a notification from the reader stands for. */
    static RfidStatusEvents of(Notification n) {
        RfidStatusEvents event;
        // Order matters only if one notification class extends another. The first matching test
        // decides the type.
        if (n instanceof Notification_TriggerEvent t) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
            // A single flag picks between pressed and released; there is no third trigger state.
            event.StatusEventData.HandheldTriggerEventData.SetHandheldTriggerEventData(t.isPressed()
                    ? HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED : HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
        } else if (n instanceof Notification_BatteryEvent b) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.BATTERY_EVENT);
            event.StatusEventData.BatteryData.setBatteryData(b.getCause(), b.getLevel(), b.isCharging());
        } else if (n instanceof Notification_PowerEvent p) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.POWER_EVENT);
            event.StatusEventData.PowerData.setPowerData(p.getCause(), p.getVoltage(), p.getCurrent(), p.getPower());
        } else if (n instanceof Notification_OperEndSummary s) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT);
            event.StatusEventData.OperationEndSummaryData.setOperationEndSummaryData(
                    s.getTotalTimeuS(), s.getTotalTags(), s.getTotalRounds());
        } else if (n instanceof Notification_StartOperation) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
        } else if (n instanceof Notification_StopOperation) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.INVENTORY_STOP_EVENT);
        } else if (n instanceof Notification_InfoEvent) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.INFO_EVENT);
            // The info event needs only the cause, which the base Notification type provides, so
            // no pattern variable is bound.
            event.StatusEventData.InfoData.setInfoData(n.getCause());
        } else if (n instanceof Notification_CradleEvent c) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.CRADLE_EVENT);
            event.StatusEventData.cradleData.setCradleData(c.getCause(), c.isOnCradle());
        } else if (n instanceof Notification_WPAEvent w) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.WPA_EVENT);
            event.StatusEventData.WPAEventData.SetWPAEventData(w.getType(), w.getSsid());
        } else if (n instanceof Notification_DatabaseEvent) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.DATABASE_EVENT);
        } else if (n instanceof Notification_TemperatureEvent t) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT);
            event.StatusEventData.TemperatureAlarmData.setTemperatureAlarmData(t.getCause(), t.getAmbientTemp(), t.getPATemp());
        } else if (n instanceof Notification_BatchModeEvent b) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.BATCH_MODE_EVENT);
            // The mode text is upper-cased with a fixed locale, so "abc" becomes "ABC" even under
            // a Turkish default locale, where "i" would become a dotted capital. valueOf throws
            // IllegalArgumentException when the text names no BATCH_MODE constant.
            event.StatusEventData.BatchModeEventData.setBatchModeData(
                    BATCH_MODE.valueOf(b.getBatchMode().toUpperCase(Locale.ENGLISH)), b.isRepeatTrigger());
        } else if (n instanceof Notification_RadioErrorEvent) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.READER_EXCEPTION_EVENT);
            READER_EXCEPTION_EVENT_DATA exception = new READER_EXCEPTION_EVENT_DATA();
            // The notification carries no exception kind, so every radio error is reported as
            // unknown, with its cause text as the info.
            exception.exceptionType = READER_EXCEPTION_EVENT_TYPE.UNKNOWN_EXCEPTION;
            exception.exceptionInfo = n.getCause();
            event.StatusEventData.ReaderExceptionEventData.setReaderExceptionEventData(exception);
        } else if (n instanceof Notification_FirmwareUpdate f) {
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
            event.StatusEventData.FWEventData.SetFirmwareUpdateEventData(f.getStatus(), f.getImageDownloadProgress(), f.getOverallUpdateProgress());
        } else {
            // The one kind left: Notification_Heartbeat.
            event = new RfidStatusEvents(STATUS_EVENT_TYPE.HEARTBEAT_EVENT);
        }
        // Never null: every branch assigns an event.
        return event;
    }
}
