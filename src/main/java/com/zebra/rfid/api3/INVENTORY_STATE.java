/*
 * Antennas reads this by index into values(), so only state 0 converts.
 */
package com.zebra.rfid.api3;

public enum INVENTORY_STATE {
    INVENTORY_STATE_A
}
