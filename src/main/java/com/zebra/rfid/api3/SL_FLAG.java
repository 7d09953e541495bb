/*
 * Single-constant enum whose only value is SL_ALL.
 */
package com.zebra.rfid.api3;

public enum SL_FLAG {
    SL_ALL
}
