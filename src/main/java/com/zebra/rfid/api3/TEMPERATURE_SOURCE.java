/*
 * Enum with no constants declared.
 */
package com.zebra.rfid.api3;

public enum TEMPERATURE_SOURCE {
}
