/*
 * Holds the data objects that describe events raised by a reader, such as battery, power,
 * temperature, GPI, trigger, disconnection and IoT endpoint events. Every class here except
 * HandheldTriggerEventData is an inner class, so creating one needs an enclosing IEvents instance.
 * StatusEventData is the hub: its constructor creates one holder of each kind, so every slot
 * exists before anything is written into it. Each holder is filled through its setter and read
 * through its getters. Setters only overwrite fields and do no checks, so values from an earlier
 * event stay in place until the next set call replaces them.
 */
package com.zebra.rfid.api3;

public class IEvents {
	
	/**
	 * Tracks the registration and notification flags for one event handle. The constructor stores
	 * the handle and starts all three flags as false. It never sets m_eEventType, so that field is
	 * null until something assigns it.
	 */
	class EventInfo
	{
	    public EventInfo(int evtHandle)
	    {
	        m_hEventHandle = evtHandle;
	        m_bIsRegistered = false;
	        m_bNotifyApp = false;
	        m_bNotifyDll = false;
	    }

	    /**
	     * Sets the handle to 0 and clears all three flags, so the object reads as unregistered
	     * afterwards. m_eEventType is left as it was.
	     */
	    public void dispose()
	    {
	        if (m_hEventHandle != 0)
	        {
	            m_hEventHandle = 0;
	        }

	        m_bIsRegistered = false;
	        m_bNotifyApp = false;
	        m_bNotifyDll = false;
	    }

	    boolean m_bIsRegistered;
	    boolean m_bNotifyApp;
	    boolean m_bNotifyDll;
	    
	    RFID_EVENT_TYPE m_eEventType;
	    
	    int m_hEventHandle;	    
	}
	
	/**
	 * onCradle starts false and m_cause starts null; both stay that way until setCradleData runs.
	 */
	public class CradleData {
		boolean onCradle;
		String m_cause;
		
		CradleData() {
		}
		
		/**
		 * Writes the cause and the cradle state together, so the two fields always come from the
		 * same event.
		 */
		void setCradleData(String cause,boolean Cradle){
			m_cause = cause;
			onCradle = Cradle;
		}
		public String getCause()
        {
            return m_cause;
        }
		
		public boolean isOnCradle(){
			return onCradle;
		}
	}
	
	public class InfoData {
		String m_cause;
		
		InfoData() {
		}
		
		void setInfoData(String cause){
			m_cause = cause;
		}
		public String getCause()
        {
            return m_cause;
        }
	}
	/**
	 * Until setBatteryData runs, the getters return a null cause, a level of 0 and not charging.
	 */
	public class BatteryData {
		String 		m_cause;
		int    		m_level;
		boolean  	m_charging; 
		
		BatteryData() {
		}
		
		void setBatteryData(String cause , int level , boolean	charging){
			m_cause = cause;
			m_level = level;
			m_charging = charging; 
		}
        public String getCause()
        {
            return m_cause;
        }
        
        public int getLevel()
        {
            return m_level;
        }
        public boolean getCharging()
        {
            return m_charging;
        }

	}
	
	/**
	 * All three readings start at 0.0f and the cause starts null until setPowerData fills them in
	 * one call.
	 */
	public class PowerData {
		String 		m_cause;
		float       m_voltage;
		float	    m_current;
		float		m_power; 
		
		PowerData() {
		}
		
		void setPowerData(String cause , float voltage , float current,float power){
			m_cause = cause;
			m_voltage = voltage;
			m_current = current;
			m_power = power; 
		}
        public String getCause()
        {
            return m_cause;
        }
        
        public float getVoltage()
        {
            return m_voltage;
        }
        public float getCurrent()
        {
            return m_current;
        }
        public float getPower()
        {
            return m_power;
        }

	}
	
	public class BatchModeEventData
	{		
		/**
		 * Because this starts at false, get_RepeatTrigger returns false rather than null before
		 * any set call. setBatchModeData can still store a null Boolean if one is passed in.
		 */
		Boolean m_RepeatTrigger = false;
		BATCH_MODE m_batchMode;
		
		BatchModeEventData() {
		}
		
		void setBatchModeData(  BATCH_MODE batchMode, Boolean repeat ) 
		{
			this.m_batchMode = batchMode;
			this.m_RepeatTrigger = repeat;
		}
		public BATCH_MODE get_BatchMode()
		{
			return this.m_batchMode;
		}
		public Boolean get_RepeatTrigger()
		{
			return this.m_RepeatTrigger;
		}
	}
	
	/**
	 * Both the package-private SetWPAEventData and the public setters write the same public
	 * fields, so the last writer wins.
	 */
	public class WPAEventData {
		
		public String m_type;
		public String m_ssid;
		
		WPAEventData() {
		}
		
		void SetWPAEventData(String type, String ssid){
			m_type  = type;
			m_ssid  = ssid;
		}
		
		
		//get/set
		public String getType()
		{
			return this.m_type;
		}
		
		public void setType( String Type ) 
		{
			this.m_type = Type;
		}
		
		public String getssid()
		{
			return this.m_ssid;
		}
		
		public void setssid( String ssid ) 
		{
			this.m_ssid = ssid;
		}
		
	}
	
	/**
	 * The progress values are plain ints with no range check. Code outside can change them through
	 * the public fields, through the public setters, or through SetFirmwareUpdateEventData.
	 */
	public class FirmwareUpdateEvent {
		
		public String m_status;
		public int m_imageDownloadProgress;
		public int m_overallUpdateProgress;
		
		FirmwareUpdateEvent() {
		}
		
		void SetFirmwareUpdateEventData(String status, int imageDownloadProgress, int overallUpdateProgress){
			m_status = status;
			m_imageDownloadProgress  = imageDownloadProgress;
			m_overallUpdateProgress  = overallUpdateProgress;
		}
		
		
		//get/set
		public String getStatus()
		{
			return this.m_status;
		}
		
		public void setStatus( String status ) 
		{
			m_status = status;
		}
		
		public int getImageDownloadProgress()
		{
			return this.m_imageDownloadProgress;
		}
		
		public void setImageDownloadProgress( int imageDownloadProgress) 
		{
			this.m_imageDownloadProgress = imageDownloadProgress;
		}
		
		public int getOverallUpdateProgress()
		{
			return this.m_overallUpdateProgress;
		}
		
		public void setOverallUpdateProgress( int overallUpdateProgress ) 
		{
			this.m_overallUpdateProgress = overallUpdateProgress;
		}
		
	}

	
	public class OperationEndSummaryData
	{
		int	m_totalRounds;
		int m_totalTags;
		long m_totalTimeuS;
		
		OperationEndSummaryData() {
		}
		
		/**
		 * The arguments come in the order time, tags, rounds, which is the reverse of the field
		 * declarations. Callers must match this order, because the two int arguments would
		 * otherwise be swapped silently.
		 */
		void setOperationEndSummaryData(  long totalTimeuS, int totalTags, int totalRounds ) 
		{
			this.m_totalTimeuS = totalTimeuS;
			this.m_totalTags = totalTags;
			this.m_totalRounds = totalRounds;
		}
		public long getTotalTimeuS()
		{
			return this.m_totalTimeuS;
		}
		public int getTotalTags()
		{
			return this.m_totalTags;
		}
		
		public int getTotalRounds()
		{
			return this.m_totalRounds;
		}
	}

	/**
	 * The two overloads of setTemperatureAlarmData fill separate groups of fields: source, level
	 * and current reading in one, cause, ambient and PA temperature in the other. Calling one
	 * overload does not clear the other group, so its values remain from whatever event last set
	 * them.
	 */
	public class TemperatureAlarmData
	{
		TEMPERATURE_SOURCE m_sourceName;
		ALARM_LEVEL m_alarmLevel;
		short m_currentTemperature;
		
		int m_ambientTemp;
		int m_PATemp;
		String m_cause;
		
		TemperatureAlarmData() {
		}
		
		void setTemperatureAlarmData(  TEMPERATURE_SOURCE source, ALARM_LEVEL level, short currentTemperature )
		{
			m_sourceName = source;
			m_alarmLevel = level;
			m_currentTemperature = currentTemperature;
		}
		
		void setTemperatureAlarmData(  String cause, int ambientTemp, int PATemp )
		{
			
			m_cause =  cause;
			m_ambientTemp = ambientTemp;
			m_PATemp = PATemp;
		}
		
		
		public TEMPERATURE_SOURCE getTemperatureSource()
		{
			return this.m_sourceName;
		}
		public ALARM_LEVEL getAlarmLevel()
		{
			return this.m_alarmLevel;
		}
		/**
		 * The stored short is widened to int. For example, a stored -5 is returned as -5.
		 */
		public int getCurrentTemperature()
		{
			return this.m_currentTemperature;
		}
		/**
		 * @return the cause
		 */
		public String getCause()
		{
			return m_cause;
		}
		
		/**
		 * 
		 * @return the m_ambientTemp
		 */
		public int getAmbientTemp()
		{
			return m_ambientTemp;
		}
		
		/**
		 * 
		 * @return the m_PATemp
		 */
		public int getPATemp()
		{
			return m_PATemp;
		}
		
		
	}
	
	public class DisconnectionEventData
	{
		public DISCONNECTION_EVENT_DATA  m_DisconnectionEvent;
		
		DisconnectionEventData(){

		}
		/**
		 * setDisconnectionEvent must be called first. The constructor leaves m_DisconnectionEvent
		 * null, and this getter dereferences it, which throws NullPointerException.
		 */
		public  DISCONNECTION_EVENT_TYPE getDisconnectionEvent() {  
			return m_DisconnectionEvent.eventInfo;  
		}  
		
		/**
		 * Keeps the caller's object itself, so later changes to that object are seen by
		 * getDisconnectionEvent.
		 */
		void setDisconnectionEvent(DISCONNECTION_EVENT_DATA disconnectionEvent ){
			m_DisconnectionEvent = disconnectionEvent;
		}

	}
	
	/**
	 * The Access and Inventory start/stop holders and BufferFullWarningEventData have no fields;
	 * they carry no data beyond their own presence.
	 */
	private class AccessStartEventData{
		
		AccessStartEventData() {
		}
	}
	
	private class AccessStopEventData{
		
		AccessStopEventData() {
		}
	}
	
	public class InventoryStartEventData{
		
		InventoryStartEventData() {
		}
	}
	
	public class InventoryStopEventData{
		
		InventoryStopEventData() {
		}
	}
	/**
	 * Has no explicit constructor. The antenna ID reads 0 and the event reads null until
	 * SetAntennaEventData runs.
	 */
	class AntennaEventData {
	    ANTENNA_EVENT_TYPE	m_AntennaEvent;
	    int m_AntennaID;
	    void SetAntennaEventData(int antennaID ,ANTENNA_EVENT_TYPE antennaEvent  )  
	    {  
	    	this.m_AntennaID = antennaID;
	    	this.m_AntennaEvent = antennaEvent;
	    } 
	    public ANTENNA_EVENT_TYPE getAntennaEvent()
	    {
	        return this.m_AntennaEvent;
	    }
	    public int getAntennaID()
	    {
	        return this.m_AntennaID;
	    }

	}

	public class BufferFullWarningEventData{
		
		BufferFullWarningEventData() {
		}
	}
	
	/**
	 * The alarm code and the antenna ID are set together. getantennaID returns the short exactly
	 * as stored.
	 */
	class NXPEASAlarmEventData {
		String m_EASAlarmCode;
		short m_antennaID;
		void setEASAlarmData(String AlarmCode , short AntennaID)  
	    {  
	    	this.m_EASAlarmCode = AlarmCode;
	    	this.m_antennaID = AntennaID;
	    } 
		
		public String getEASAlarmCode()
	    {
	        return this.m_EASAlarmCode;
	    }
	    public short getantennaID()
	    {
	        return this.m_antennaID;
	    }		
	}
	
	/**
	 * Port and state are written together by setGPIEventData. Before that, the port reads 0 and
	 * the state reads false.
	 */
	public class GPIEventData
	{		
		boolean 	m_bGPIEvent;
		int 		m_GPIPort;
		
		GPIEventData() {
		}
		
		void setGPIEventData(  int GPIPort, boolean GPIEvent ) 
		{
			m_GPIPort = GPIPort;
			m_bGPIEvent = GPIEvent; 
		}
		public int getGPIPort()
		{
			return this.m_GPIPort;
		}
		public boolean getGPIEventState()
		{
			return this.m_bGPIEvent;
		}
		
	}
	
	/**
	 * Declared static, so StatusEventData can create it without an outer IEvents reference. The
	 * event and the trigger type are set by separate calls, so either one can be null while the
	 * other is set.
	 */
	public static class HandheldTriggerEventData
	{
		HANDHELD_TRIGGER_EVENT_TYPE m_eHandheldEvent;
		HANDHELD_TRIGGER_TYPE m_eHandheldTriggerType;
		
		void SetHandheldTriggerEventData( HANDHELD_TRIGGER_EVENT_TYPE handheldEvent ) 
		{
			this.m_eHandheldEvent = handheldEvent;
		}
		public HANDHELD_TRIGGER_EVENT_TYPE getHandheldEvent()
		{
			return this.m_eHandheldEvent;
		}
		 void SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE handheldTrigger )
		{
			this.m_eHandheldTriggerType = handheldTrigger;
		}
		public HANDHELD_TRIGGER_TYPE getHandheldTriggerType()
		{
			return this.m_eHandheldTriggerType;
		}
	}
	
	public class ReaderExceptionEventData{		
		/**
		 * This holder owns its own READER_EXCEPTION_EVENT_DATA object. Setting data copies the
		 * fields from the argument, unlike DisconnectionEventData, which keeps the caller's
		 * object.
		 */
		READER_EXCEPTION_EVENT_DATA m_ReaderExceptionEventData = new READER_EXCEPTION_EVENT_DATA();
		
		ReaderExceptionEventData(){
		
		}
		    
		public String getReaderExceptionEventInfo(){  
		     return m_ReaderExceptionEventData.exceptionInfo;  
		}  

		public READER_EXCEPTION_EVENT_TYPE getReaderExceptionEventType(){  
			return m_ReaderExceptionEventData.exceptionType;  
		}  

		/**
		 * The argument must be non-null. Only exceptionType and exceptionInfo are copied, so later
		 * changes to the argument do not reach this holder.
		 */
		void setReaderExceptionEventData(READER_EXCEPTION_EVENT_DATA readerExceptionEventData ){
			m_ReaderExceptionEventData.exceptionType = readerExceptionEventData.exceptionType;
			m_ReaderExceptionEventData.exceptionInfo = readerExceptionEventData.exceptionInfo;
		}
	}
	
	/**
	 * Groups one holder per event kind together with the status event type. Each holder is reached
	 * through a public field and reused for every event of that kind.
	 */
	public class StatusEventData {

		/**
		 * This is the only state the constructor does not set, so getStatusEventType returns null
		 * until setStatusEventType is called.
		 */
		private STATUS_EVENT_TYPE m_StatusEventType;

	    public  STATUS_EVENT_TYPE getStatusEventType()
	    {
	        return this.m_StatusEventType;
	    }

	    public void setStatusEventType(STATUS_EVENT_TYPE m_StatusEventType)
	    {
	        this.m_StatusEventType = m_StatusEventType;
	    }
	    
		/**
		 * Several field names are the same as their type names. Java reads the name as the type
		 * after new or in a declaration, and as the field everywhere else.
		 */
		public IotEventMgmtEvt iotEventMgmtEvt;
		public IotEventControl iotEventControl;
		public IotEventData1   iotEventData1;
		public IotEventData2   iotEventData2;
		public GPIEventData GPIEventData;
		public BufferFullWarningEventData BufferFullWarningEventData;
		public AntennaEventData AntennaEventData;
		public InventoryStartEventData InventoryStartEventData;
		public InventoryStopEventData InventoryStopEventData;
		public AccessStartEventData AccessStartEventData;
		public AccessStopEventData AccessStopEventData;
		public DisconnectionEventData DisconnectionEventData;
		public NXPEASAlarmEventData NXPEASAlarmEventData;
		public ReaderExceptionEventData ReaderExceptionEventData;
		public HandheldTriggerEventData HandheldTriggerEventData;
		public TemperatureAlarmData TemperatureAlarmData;
		public OperationEndSummaryData OperationEndSummaryData;
		public BatchModeEventData BatchModeEventData;
		public PowerData PowerData;
		public BatteryData BatteryData;
		public WPAEventData WPAEventData;
		public InfoData InfoData;
		public CradleData cradleData;
		public FirmwareUpdateEvent FWEventData;
		public CertificateEventData certificateEventData;
		public ConnectedInterfaceEventData connectedInterfaceEventData;
		public IotEventMgmt iotEventMgmt;
	    /** Initializes all the event data objects. */
	    StatusEventData()
	    {
	    	this.BatteryData = new BatteryData();
	    	this.PowerData = new PowerData();
	    	this.InfoData = new InfoData();
	        this.GPIEventData = new GPIEventData();
	        this.BufferFullWarningEventData = new BufferFullWarningEventData();
	    	this.AntennaEventData = new AntennaEventData();
	    	this.InventoryStartEventData = new InventoryStartEventData();
	    	this.InventoryStopEventData = new InventoryStopEventData();
	    	this.AccessStartEventData = new AccessStartEventData();
	    	this.AccessStopEventData = new AccessStopEventData();
	    	this.DisconnectionEventData = new DisconnectionEventData();
	    	this.NXPEASAlarmEventData = new NXPEASAlarmEventData();
	    	this.ReaderExceptionEventData = new ReaderExceptionEventData();
	    	this.HandheldTriggerEventData = new HandheldTriggerEventData();
	    	this.TemperatureAlarmData	= new TemperatureAlarmData();
	    	this.OperationEndSummaryData	= new OperationEndSummaryData();
	    	this.BatchModeEventData	= new BatchModeEventData();
	    	this.WPAEventData		= new WPAEventData();
	    	this.cradleData			= new CradleData();
	    	this.FWEventData		= new FirmwareUpdateEvent();
            this.certificateEventData=new CertificateEventData();
	    	this.connectedInterfaceEventData=new ConnectedInterfaceEventData();

			iotEventMgmt = new IotEventMgmt();
			iotEventMgmtEvt = new IotEventMgmtEvt();
			iotEventControl = new IotEventControl();
			iotEventData1 = new IotEventData1();
			iotEventData2 = new IotEventData2();
	    }

	}


	/**
	 * status stays null until setCertificateEventData is called; that setter is public, so any
	 * caller can change it.
	 */
	public class CertificateEventData
	{

		String status;

		public String getStatus()
		{
			return status;
		}


		public void setCertificateEventData(String status )
		{

			this.status = status;

		}

	}

	/**
	 * The interface and the status are set by two separate public setters, so either one can still
	 * be null when the other is read.
	 */
	public class ConnectedInterfaceEventData
	{
		String status;
		String interfaces;

		public String getStatus()
		{
			return status;
		}
		public String getInterface()
		{
			return interfaces;
		}


		public void setConnectedInterfaceEventData(String conInterface )
		{
			interfaces=conInterface;

		}
		public void setConnectedInterfaceStatusEventData(String Status )
		{
			status=Status;

		}

	}
	
	/**
	 * tagData is created at construction, so it is non-null at first. Because the field is public,
	 * callers can still replace it.
	 */
	public class ReadEventData {

	    public TagData tagData;
	    /** Initializes the inner object. */
	    ReadEventData()
	    {
	        tagData = new TagData();
	    }
	}

	/**
	 * wifiscandata is created up front in the same way and can likewise be reassigned through the
	 * public field.
	 */
	public class WifiScanEventData {

		public WifiScanData wifiscandata;
	    /** Initializes the inner object. */
		WifiScanEventData()
	    {
			wifiscandata = new WifiScanData();
	    }
	}

	/**
	 * IotEventMgmt, IotEventMgmtEvt, IotEventControl, IotEventData1 and IotEventData2 have
	 * identical fields and methods. Keeping them as separate types gives StatusEventData a
	 * distinct holder for each IoT slot.
	 */
	public class IotEventMgmt {
		String status;
		String EpType;
		String EpName;
		String Cause;
		String Reason;

		/**
		 * The arguments arrive as cause, epType, epName, status, reason. The status is the fourth
		 * argument even though it is the first field. Example: setIotEventData("c", "t", "n", "s",
		 * "r") makes getStatus return "s" and getCause return "c".
		 */
		public void setIotEventData(String cause, String epType, String epName, String Status, String reason) {
			status = Status;
			EpType = epType;
			EpName = epName;
			Cause = cause;
			Reason = reason;
		}

		public String getStatus() {
			return status;
		}

		public String getEpType() {
			return EpType;
		}

		public String getEpName() {
			return EpName;
		}

		public String getCause() {
			return Cause;
		}

		public String getReason() {
			return Reason;
		}
	}

	/**
	 * Same argument order as IotEventMgmt.setIotEventData: the status comes fourth and the cause
	 * comes first.
	 */
	public class IotEventData2 {
		String status;
		String EpType;
		String EpName;
		String Cause;
		String Reason;

		public void setIotEventData(String cause, String epType, String epName, String Status, String reason) {
			status = Status;
			EpType = epType;
			EpName = epName;
			Cause = cause;
			Reason = reason;
		}

		public String getStatus() {
			return status;
		}

		public String getEpType() {
			return EpType;
		}

		public String getEpName() {
			return EpName;
		}

		public String getCause() {
			return Cause;
		}

		public String getReason() {
			return Reason;
		}
	}

	/**
	 * Same layout and the same setter argument order as IotEventMgmt.
	 */
	public class IotEventData1 {
		String status;
		String EpType;
		String EpName;
		String Cause;
		String Reason;

		public void setIotEventData(String cause, String epType, String epName, String Status, String reason) {
			status = Status;
			EpType = epType;
			EpName = epName;
			Cause = cause;
			Reason = reason;
		}

		public String getStatus() {
			return status;
		}

		public String getEpType() {
			return EpType;
		}

		public String getEpName() {
			return EpName;
		}

		public String getCause() {
			return Cause;
		}

		public String getReason() {
			return Reason;
		}
	}

	/**
	 * Same layout and the same setter argument order as IotEventMgmt.
	 */
	public class IotEventControl {
		String status;
		String EpType;
		String EpName;
		String Cause;
		String Reason;

		public void setIotEventData(String cause, String epType, String epName, String Status, String reason) {
			status = Status;
			EpType = epType;
			EpName = epName;
			Cause = cause;
			Reason = reason;
		}

		public String getStatus() {
			return status;
		}

		public String getEpType() {
			return EpType;
		}

		public String getEpName() {
			return EpName;
		}

		public String getCause() {
			return Cause;
		}

		public String getReason() {
			return Reason;
		}
	}

	/**
	 * Same layout and the same setter argument order as IotEventMgmt.
	 */
	public class IotEventMgmtEvt {
		String status;
		String EpType;
		String EpName;
		String Cause;
		String Reason;

		public void setIotEventData(String cause, String epType, String epName, String Status, String reason) {
			status = Status;
			EpType = epType;
			EpName = epName;
			Cause = cause;
			Reason = reason;
		}

		public String getStatus() {
			return status;
		}

		public String getEpType() {
			return EpType;
		}

		public String getEpName() {
			return EpName;
		}

		public String getCause() {
			return Cause;
		}

		public String getReason() {
			return Reason;
		}
	}
}
