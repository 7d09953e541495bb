package com.zebra.rfid.api3;

/**
 * A call the reader cannot take as given: a wrong or out-of-range parameter.
 */
public class InvalidUsageException extends Exception {
    private final String info;

    InvalidUsageException(int nHandle, String sMessage, RFIDResults status) {
        super(sMessage + " (" + status + ")");
        info = sMessage;
    }

    public String getInfo() {
        return info;
    }
}
