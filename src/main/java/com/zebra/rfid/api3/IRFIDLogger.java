/*
 * Sends SDK log messages to Android's Log at debug priority, gated by a flag that EnableDebugLogs
 * switches at run time. Both getLogger overloads return one shared instance and ignore the name.
 * Separately, a map holds an ON or OFF string for each log type, written by setLogConfig and read
 * by getLogConfig.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.MemoryHandler;

public class IRFIDLogger {
	private static IRFIDLogger rfidLogger = null;
	private static IRFIDLogger mLogger = null;
	/**
	 * The name is ignored. The first call creates the shared instance, and every later call
	 * returns that same instance.
	 */
	public static IRFIDLogger getLogger(String name)
	{
        if (mLogger == null)
        	mLogger = new IRFIDLogger(); 
        return mLogger;
	}
	
	
	static IRFIDReader mConnectedReader = null;
	/**
	 * Replaces the static reader on every call, even when the shared instance already exists.
	 */
	public static IRFIDLogger getLogger(String name,IRFIDReader reader) 
	{
		mConnectedReader = reader;
		if (mLogger == null)
        	mLogger = new IRFIDLogger(); 
        return mLogger;
    }
	
	/**
	 * The level and the exception are ignored; only the text is logged, and only while debug
	 * logging is on.
	 */
	public void log(Level level, String s, Exception se) {
		if (EnableDebugLog)
			Log.d("123RFID", s);
	}


	/**
	 * Null text is dropped. INFO prints only while debug logging is on, but WARNING always prints.
	 * Other levels, such as SEVERE, print nothing.
	 */
	public void log(Level level, String s) {
		if(s == null )
			return;
		
		if (EnableDebugLog && level == Level.INFO)
			Log.d("IRFIDinfo", s);
		
		if (level == Level.WARNING)
			Log.d("IRFIDError", s);
	}


	public void log(Level level, String s, String stackTraceString) {
		if (EnableDebugLog)
			Log.d("123RFID", s);
	}


	public void addHandler(MemoryHandler memoryHandler) {
		
	}


	public void setRFIDReader() {
		
	}
	
	public void setRFIDReader(IRFIDReader rfidReader) {
		mConnectedReader = rfidReader;
	}

	public void setLevel(Level level) {
		
	}


	/**
	 * Stores the ON/OFF state for the given log type.
	 * */
	public boolean setLogConfig(String logType , boolean state ) {
		
		if(logmap!= null)
		{
			String logstate = "";
			if(state ==true){
				logstate = "ON";
			}else {
				logstate = "OFF";
			}
			logmap.put(logType, logstate);
		}
		
		return true;
	}
	
	
	/**
	 * A type never set through setLogConfig reads as "OFF".
	 */
	public String getLogConfig(String name) 
	{
		
		if(logmap!= null && logmap.containsKey(name))
		{
			return logmap.get(name);
		}
		
		
		return "OFF";
	}

	
    private boolean loggerstatus;

    private boolean mRealTimeLoggerState = false;
    public boolean mDebugLoggerState = false;

    public boolean mBufferedLogState = false;
		
	public void setRfidReaderLog(String logtype, boolean state) throws InvalidUsageException, OperationFailureException {
		
	}


	private Map<String,String> logmap =new HashMap<>();

	/**
	 * Starts false, so only WARNING messages from log(Level, String) reach Log until
	 * EnableDebugLogs(true) is called.
	 */
	private boolean EnableDebugLog = false;


	public void getRfidReaderLogs(String logtype, boolean state) throws InvalidUsageException, OperationFailureException {
		
	}
	
	
	/**
	 * This API is used to Enable or Disable Debug Logging on Demand
	 * */
	public void EnableDebugLogs(boolean state)
	{
		if (state)
			EnableDebugLog = true;
		else
			EnableDebugLog = false;
	}
	
}
