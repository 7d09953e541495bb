/*
 * Carries the cause that RFIDReader reports when its link closes.
 */
package com.zebra.rfid.api3;

public class DISCONNECTION_EVENT_DATA {
    public DISCONNECTION_EVENT_TYPE eventInfo;
}
