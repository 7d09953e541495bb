package com.zebra.rfid.api3.common;

/**
 * The reader's regulatory region, as RegulatorRegion.Get reads it from the reader's NVM.
 */
public class RegulatorRegion {
    public String regionCode;
}
