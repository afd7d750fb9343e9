/*
 * Holds an array of values plus three flags, all marked transient, so they are serialized only by
 * the explicit writeExternal and readExternal. The stream layout is an int count (-1 for a null
 * array), one writeObject per value, then fromCache, valid and persistent, and both methods must
 * keep this order.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class WDStructureHF implements Externalizable {
	private static final long	serialVersionUID	= 8603198793102410886L;
	private transient boolean valid,fromCache;
	private transient Object[] values;
	private transient boolean persistent;
	/**
	 * Externalizable needs this public no-argument constructor to rebuild the object before
	 * readExternal fills it.
	 */
	public WDStructureHF() {
		valid = false;
		fromCache = false;
		persistent = false;
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		// -1 indique un tableau de valeurs null
		int n = -1;
		// For example, three values write 3 followed by three objects, while a null array writes
		// only -1.
		if(values!=null) {
			n = values.length;
		}
		out.writeInt(n);
		if(values!=null) {
			try {
				for (int i = 0;i<n;i++) 
					out.writeObject(values[i]);
			}catch (IOException e) {
				throw e;
			}

		}
		out.writeBoolean(fromCache);
		out.writeBoolean(valid);
		out.writeBoolean(persistent);
		out.flush();
	}

	public void readExternal(ObjectInput in) throws IOException,	ClassNotFoundException {
		int n=in.readInt();
		// A count of 0 gives an empty array rather than null, so an empty array and a null array
		// survive the round trip as distinct values.
		if(n>=0){
			values = new Object[n];
			try {
				for (int i = 0;i<n;i++)
					values[i]=in.readObject();
			}catch (IOException e) {
				throw e;
			}
		}else{
			values = null;
		}
		fromCache = in.readBoolean();
		valid = in.readBoolean();
		persistent = in.readBoolean();
	}

	public final void setValid(boolean valid) {
		this.valid = valid;
	}
	
	public final boolean getValid() {
		return valid;
	}

	public final void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}
	public final boolean getFromCache() {
		return fromCache;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show up here.
	 */
	public final void setValues(Object[] values) {
		this.values = values;
	}
	public final Object[] getValues() {
		return values;
	}

	public final void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}
	public final boolean getPersistent() {
		return persistent;
	}
}
