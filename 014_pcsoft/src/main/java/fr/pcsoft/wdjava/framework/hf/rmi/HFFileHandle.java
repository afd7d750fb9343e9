/*
 * Carries a file name, mode, position and native handle across the wire by hand-written
 * serialization, and opens the handle on demand through a WDHF object. A handle of -1 means
 * nothing is open yet. getOrOpenHandle reuses a stored handle, and otherwise calls openHandle,
 * which stores the new one.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.exception.WDIOException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HFFileHandle implements Externalizable
{
	/**
	 * Read by HFRowBuffer while serializing values; any nonzero value cuts its value loops short.
	 */
	public static int abortFlag=0;
	private static final long serialVersionUID = 1L;
	
	private String fileName;
	private int mode;
	private int position;
	private long handle;
	
	public HFFileHandle()
	{
		mode=0;
		position=0;
		// -1 is the "not opened" marker that getOrOpenHandle tests.
		handle=-1;
	}
	
	/**
	 * fileName should be set first, since writeUTF rejects a null string; the field order here
	 * must match readExternal.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeUTF(fileName);
		out.writeInt(mode);
		out.writeInt(position);
		out.writeLong(handle);
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		fileName=in.readUTF();
		mode=in.readInt();
		position=in.readInt();
		handle=in.readLong();
	}
	
	public void setFileName(String fileName)
	{
		this.fileName=fileName;
	}

	public String getFileName()
	{
		return fileName;
	}
	
	public void setPosition(int p)
	{
		position=p;
	}
	
	public int getPosition()
	{
		return position;
	}
	
	public void setMode(int mode)
	{
		this.mode=mode;
	}
	
	public int getMode()
	{
		return mode;
	}
	
	public long openHandle(WDHF h,long context) throws WDIOException
	{
		handle=h.openFile(context,fileName);
		return handle;
	}
	
	public long getOrOpenHandle(WDHF h,long context) throws WDIOException
	{
		if (handle!=-1)
			return handle;
		return openHandle(h,context);
	}
	
	public long getHandle()
	{
		return handle;
	}
}
