/*
 * Batch modes in ordinal order: DISABLE 0, AUTO 1, ENABLE 2.
 */
package com.zebra.rfid.api3;

public enum BATCH_MODE {
    DISABLE,
    AUTO,
    ENABLE
}
