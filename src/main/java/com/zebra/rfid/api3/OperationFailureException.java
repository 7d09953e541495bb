package com.zebra.rfid.api3;

/**
 * An operation that the reader, or the link to it, failed to carry out.
 */
public class OperationFailureException extends Exception {
    private final String vendorMessage;

    OperationFailureException(int nHandle, String sMessage, RFIDResults status, boolean bCallGetError) {
        super(sMessage + " (" + status + ")");
        vendorMessage = sMessage;
    }

    public String getVendorMessage() {
        return vendorMessage;
    }
}
