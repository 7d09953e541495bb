/*
 * An interface with no methods; RFIDReader implements it.
 */
package com.zebra.rfid.api3;

public interface IRFIDReader {
}
