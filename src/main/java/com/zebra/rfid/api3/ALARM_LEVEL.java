/*
 * Declares no constants, so a variable of this type can only hold null.
 */
package com.zebra.rfid.api3;

public enum ALARM_LEVEL {
}
