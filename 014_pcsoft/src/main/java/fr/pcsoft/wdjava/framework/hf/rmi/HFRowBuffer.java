/*
 * Holds one row's values plus valid, modified and locked flags. All fields are transient, so only
 * writeExternal and readExternal carry them. The stream holds a count, then each value as an
 * object, then the three flags.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HFRowBuffer implements Externalizable
{
	private static final long serialVersionUID = 8603198793102410886L;
	private transient boolean valid=false;
	private transient boolean modified=false;
	private transient Object [] values;
	private transient boolean locked=false;
	
	public void writeExternal(ObjectOutput out) throws IOException
	{
		int len;
		
		// -1 marks a null array so the reader can tell it from an empty one of length 0.
		len=-1;
		if (values!=null)
			len=values.length;

		out.writeInt(len);
		if (values!=null)
			for(int i=0;i<len;i++)
			{
				out.writeObject(values[i]);
				if (HFFileHandle.abortFlag!=0)
					break;
			}
		// Flags go out in the same order readExternal reads them back.
		out.writeBoolean(modified);
		out.writeBoolean(valid);
		out.writeBoolean(locked);
		out.flush();
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		int i,len;
		// The flag is sampled once, so a change during reading has no effect. When it is nonzero,
		// only the first value is read, and values then ends up null.
		int abort=HFFileHandle.abortFlag;

		len=in.readInt();
		if (len>=0)
		{
			values=new Object[len];
			for(i=0;i<len;i++) 
			{
				values[i]=in.readObject();
				if (abort!=0)
					break;
			}
			if (abort!=0)
				values=null;
		}
		else
			values=null;
		modified=in.readBoolean();
		valid=in.readBoolean();
		locked=in.readBoolean();
	}

	public final void setValid(boolean valid)
	{
		this.valid=valid;
	}
	
	public final boolean isValid()
	{
		return valid;
	}
	
	public final void setModified(boolean modified)
	{
		this.modified=modified;
	}
	
	public final boolean isModified()
	{
		return modified;
	}
	
	public final void setValues(Object [] values)
	{
		this.values=values;
	}
	
	public final Object [] getValues()
	{
		return values;
	}
	
	public final void setLocked(boolean lock)
	{
		this.locked=lock;
	}
	
	public final boolean isLocked()
	{
		return locked;
	}
}
