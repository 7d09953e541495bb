/*
 * Reads three totals from the summary's node text: time as a long, tags and rounds as ints. A
 * missing total reads as 0, and a malformed one throws NumberFormatException.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * The summary at the end of an operation: ".totaltimeus 1500000 .totaltags 12 .totalrounds 30".
 */
public class Notification_OperEndSummary extends Notification {
    public static Notification_OperEndSummary FromString(String data) {
        return parse(new Notification_OperEndSummary(), data);
    }

    public long getTotalTimeuS() {
        return (long) number("totaltimeus", "long");
    }

    public int getTotalTags() {
        return (int) number("totaltags", "int");
    }

    public int getTotalRounds() {
        return (int) number("totalrounds", "int");
    }
}
