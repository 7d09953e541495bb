/*
 * Declares a single constant, UNKNOWN_EXCEPTION, at ordinal 0.
 */
package com.zebra.rfid.api3;

public enum READER_EXCEPTION_EVENT_TYPE {
    UNKNOWN_EXCEPTION
}
