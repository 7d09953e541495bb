package com.zebra.rfid.api3;

import android.content.Context;

public class IReaders {
	
	private static Context mContext;
	private IReaders mReader;
	private static IReaders mIreader =null;
	
	/**
	 * Lazily creates the single shared instance. Both overloads return the same object.
	 */
	static IReaders getInstance()
	{
		if(mIreader == null)
		{
			mIreader = new IReaders();
		}
		return mIreader;
	}
	
	static IReaders getInstance(Context context)
	{
		// Overwrites the stored context on every call, even when the instance already exists.
		mContext = context;
		if(mIreader == null)
		{
			mIreader = new IReaders();
		}
		return mIreader;
	}

	public void setreaderinterface(IReaders Ireader)
	{
		mReader = Ireader;
	}

	static Context getContext()
	{
		return mContext;
	}
	
	public void readerAvailable(String readerName)
	{
		// Forwards to the target given to setreaderinterface. All forwarding methods throw
		// NullPointerException if it has not been set.
		mReader.readerAvailable(readerName);
	}
	
	public void readerDisappeared(String readerName)
	{
		mReader.readerDisappeared(readerName);
	}
	
	public void USBDeviceAttached(String s) {
		mReader.USBDeviceAttached(s);
	}

	
	public void USBDeviceDetached(String s) {
		mReader.USBDeviceDetached(s);
	}


	public void NGEDeviceAttached(String s) {

		mReader.NGEDeviceAttached(s);

	}

	public void NGEDeviceDeAttached(String s) {

		mReader.NGEDeviceDeAttached(s);

	}
}
