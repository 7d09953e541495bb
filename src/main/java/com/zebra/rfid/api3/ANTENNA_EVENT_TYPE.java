/*
 * An enum with no constants; its only possible value is null.
 */
package com.zebra.rfid.api3;

public enum ANTENNA_EVENT_TYPE {
}
