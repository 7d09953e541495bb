package com.zebra.rfid.api3;

/**
 * A reader that Readers found: its Bluetooth name and address, and the RFIDReader that talks to it.
 */
public class ReaderDevice {
    private final String name;
    private final String address;
    private final RFIDReader rfidReader;

    ReaderDevice(String name, String address, RFIDReader rfidReader) {
        this.name = name;
        this.address = address;
        this.rfidReader = rfidReader;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public RFIDReader getRFIDReader() {
        return rfidReader;
    }
}
