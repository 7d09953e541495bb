/*
 * A lazily created shared instance that passes reader appearance and device attach or detach
 * notices on to another IReaders, set through setreaderinterface. It also keeps a static Context
 * for later lookup.
 */
package com.zebra.rfid.api3;

import android.content.Context;

public class IReaders {
	
	private static Context mContext;
	private IReaders mReaderInterface;
	private static IReaders mInstance =null;
	
	static IReaders getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new IReaders();
		}
		return mInstance;
	}
	
	/**
	 * Each call overwrites the stored Context, even when the instance already exists.
	 */
	static IReaders getInstance(Context context)
	{
		mContext = context;
		if(mInstance == null)
		{
			mInstance = new IReaders();
		}
		return mInstance;
	}

	public void setreaderinterface(IReaders readerInterface)
	{
		mReaderInterface = readerInterface;
	}

	static Context getContext()
	{
		return mContext;
	}
	
	/**
	 * setreaderinterface must be called first; otherwise this and the other forwarding methods
	 * throw NullPointerException on the null target.
	 */
	public void readerAvailable(String readerName)
	{
		mReaderInterface.readerAvailable(readerName);
	}
	
	public void readerDisappeared(String readerName)
	{
		mReaderInterface.readerDisappeared(readerName);
	}
	
	public void USBDeviceAttached(String s) {
		mReaderInterface.USBDeviceAttached(s);
	}

	
	public void USBDeviceDetached(String s) {
		mReaderInterface.USBDeviceDetached(s);
	}


	public void NGEDeviceAttached(String s) {

		mReaderInterface.NGEDeviceAttached(s);

	}

	public void NGEDeviceDeAttached(String s) {

		mReaderInterface.NGEDeviceDeAttached(s);

	}
}
