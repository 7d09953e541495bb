/*
 * Holds an exception type and its text as two public fields.
 */
package com.zebra.rfid.api3;

public class READER_EXCEPTION_EVENT_DATA {
    public READER_EXCEPTION_EVENT_TYPE exceptionType;
    public String exceptionInfo;
}
