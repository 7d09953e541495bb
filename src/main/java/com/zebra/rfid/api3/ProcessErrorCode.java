package com.zebra.rfid.api3;

/*!
 *
 * @Description: This class process error codes and throws exceptions.
 *
 *  \ingroup rfidapi
 * @{
 */
class ProcessErrorCode {
    /**
     * Never returns normally. Parameter and out-of-range results throw InvalidUsageException, and
     * every other status, even success, throws OperationFailureException.
     */
    static void ThrowException(int nHandle, String sMessage, RFIDResults status, boolean bCallGetError) 
    		throws InvalidUsageException, OperationFailureException
    {
		if (status == RFIDResults.RFID_API_PARAM_ERROR || status == RFIDResults.RFID_API_PARAM_OUT_OF_RANGE)
			throw new InvalidUsageException(nHandle,sMessage,status);
			
		throw new OperationFailureException(nHandle, sMessage, status, bCallGetError);
    }

}
