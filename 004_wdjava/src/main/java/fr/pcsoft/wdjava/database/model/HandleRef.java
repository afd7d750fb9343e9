/*
 * Caches a native handle for a named item. resolve asks the WDHF connector to map the label,
 * within a query handle, to a handle and stores it. resolveCached reuses the stored value unless
 * it is still -1. Label, size, offset and handle are serialized together as one fixed-order
 * record.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HandleRef implements Externalizable
{
   private static final long serialVersionUID = 1L;

   private String label;
   private int size=0;
   private int offset=0;
   /**
    * -1 marks an unresolved handle. resolveCached treats only that value as missing, so a
    * constructor argument other than -1 is returned without any lookup.
    */
   private long handle=-1;
   public HandleRef(long reference)
   {
      this.handle=reference;
   }
	/**
	 * The write order must match readExternal field for field. label must be set first, because
	 * writeUTF does not accept null.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		out.writeUTF(label);
		out.writeInt(size);
		out.writeInt(offset);
		out.writeLong(handle);
	}
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
		label = in.readUTF();
		size = in.readInt();
		offset = in.readInt();
		handle = in.readLong();
	}
   public void setLabel(String name)
   {
      label = name;
   }
   public String getLabel()
   {
      return label;
   }
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public int getOffset() {
		return offset;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getSize() {
		return size;
	}
   /**
    * Always calls the connector, even when a handle is already cached, and stores whatever comes
    * back. If resolveName throws, the assignment is skipped and the old handle stays.
    */
   public long resolve(WDHF connector, long queryHandle) throws WDJNIException
   {
      handle = connector.resolveName(queryHandle, label);
      return handle;
   }
   public long resolveCached(WDHF connector, long queryHandle) throws WDJNIException
   {
      return (handle==-1)?resolve(connector,queryHandle):handle;
   }
   public long getHandle()
   {
      return handle;
   }
}
