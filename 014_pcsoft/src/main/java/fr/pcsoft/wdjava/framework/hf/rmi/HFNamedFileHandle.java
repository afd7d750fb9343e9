/*
 * Extends the serialized handle state with a label, written and read after all the parent's
 * fields.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HFNamedFileHandle extends HFFileHandle 
{
	/**
	 * Starts empty rather than null so writeUTF can emit it before setLabel is ever called.
	 */
	private String label=""; 
	
	public HFNamedFileHandle()
	{
		super();
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		out.writeUTF(label);
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		label=in.readUTF();
	}
	
	public void setLabel(String label)
	{
		this.label=label;
	}
	
	public String getLabel()
	{
		return label;
	}
}
