/*
 * Has exactly one constant, so values() has length one.
 */
package com.zebra.rfid.api3;

public enum FILTER_MATCH_PATTERN {
    A
}
