package com.zebra.rfid.api3;

/**
 * One tag report: the tag's ID (EPC, as hex) and its peak RSSI in dBm.
 */
public class TagData {
    private String tagID;
    private short peakRSSI;

    void setTagData(String tagID, short peakRSSI) {
        this.tagID = tagID;
        this.peakRSSI = peakRSSI;
    }

    public String getTagID() {
        return tagID;
    }

    public short getPeakRSSI() {
        return peakRSSI;
    }
}
