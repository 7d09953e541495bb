/*
 * Declares no constants; only null can be held in this type.
 */
package com.zebra.rfid.api3;

public enum ENUM_EP_OPERATION {
}
