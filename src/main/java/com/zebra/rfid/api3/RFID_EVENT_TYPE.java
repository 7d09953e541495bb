/*
 * Empty enum with no constants, so no value of this type can exist.
 */
package com.zebra.rfid.api3;

public enum RFID_EVENT_TYPE {
}
