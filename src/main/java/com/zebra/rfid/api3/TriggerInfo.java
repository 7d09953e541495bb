/*
 * Holds one start trigger and one stop trigger for an inventory. Each is created with the object
 * and starts with no type set.
 */
package com.zebra.rfid.api3;

/**
 * The start and stop triggers of an inventory, applied with Config.setStartTrigger/setStopTrigger.
 */
public class TriggerInfo {
    public StartTrigger StartTrigger = new StartTrigger();
    public StopTrigger StopTrigger = new StopTrigger();

    public static class StartTrigger {
        /**
         * Package-private, so only api3 code reads it. It stays null until setTriggerType is
         * called.
         */
        START_TRIGGER_TYPE triggerType;

        public void setTriggerType(START_TRIGGER_TYPE triggerType) {
            this.triggerType = triggerType;
        }
    }

    public static class StopTrigger {
        STOP_TRIGGER_TYPE triggerType;

        public void setTriggerType(STOP_TRIGGER_TYPE triggerType) {
            this.triggerType = triggerType;
        }
    }
}
