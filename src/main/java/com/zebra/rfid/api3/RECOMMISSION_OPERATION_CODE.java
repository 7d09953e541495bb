/*
 * Declares a single constant, RECOMMISSION_DISABLE_PASSWORD, at ordinal 0.
 */
package com.zebra.rfid.api3;

public enum RECOMMISSION_OPERATION_CODE {
    RECOMMISSION_DISABLE_PASSWORD
}
