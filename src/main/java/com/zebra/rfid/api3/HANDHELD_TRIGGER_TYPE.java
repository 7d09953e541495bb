/*
 * Declares no constants; only null can be held in this type.
 */
package com.zebra.rfid.api3;

public enum HANDHELD_TRIGGER_TYPE {
}
