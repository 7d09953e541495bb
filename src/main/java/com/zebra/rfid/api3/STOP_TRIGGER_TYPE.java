/*
 * Stop trigger types; immediate stop is the only one defined.
 */
package com.zebra.rfid.api3;

public enum STOP_TRIGGER_TYPE {
    STOP_TRIGGER_TYPE_IMMEDIATE
}
