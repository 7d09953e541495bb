/*
 * Config.setTriggerMode sends the ordinal: RFID_MODE as 0, BARCODE_MODE as 1.
 */
package com.zebra.rfid.api3;

public enum ENUM_TRIGGER_MODE {
    RFID_MODE,
    BARCODE_MODE
}
