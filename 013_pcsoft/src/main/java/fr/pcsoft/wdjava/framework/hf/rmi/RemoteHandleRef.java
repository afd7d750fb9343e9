package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.exception.HFException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Remote handle reference for HF.
 */
public class RemoteHandleRef implements Externalizable {
    private static final long serialVersionUID = 1L;
    private String name;
    private int index = 0;
    private int count = 0;
    private long handle = -1L;

    /**
     * {@inheritDoc}
     *
     * @param output the output stream
     */
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeUTF(this.name);
        output.writeInt(this.index);
        output.writeInt(this.count);
        output.writeLong(this.handle);
    }

    /**
     * {@inheritDoc}
     *
     * @param input the input stream
     */
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        this.name = input.readUTF();
        this.index = input.readInt();
        this.count = input.readInt();
        this.handle = input.readLong();
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the count.
     *
     * @param count the new count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the count.
     *
     * @return the count
     */
    public int getCount() {
        return this.count;
    }

    /**
     * Sets the index.
     *
     * @param index the new index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the index.
     *
     * @return the index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Fetches the handle from HF and stores it.
     *
     * @param wdhf the HF instance
     * @param context the value passed along to HF
     * @return the fetched handle
     */
    public long fetchHandle(WDHF wdhf, long context) throws HFException {
        this.handle = wdhf.findFileHandle(context, this.name);
        return this.handle;
    }

    /**
     * Returns the stored handle, fetching it first if none is known yet.
     *
     * @param wdhf the HF instance
     * @param context the value passed along to HF
     * @return the handle
     */
    public long resolveHandle(WDHF wdhf, long context) throws HFException {
        if (this.handle != -1L) {
            return this.handle;
        } else {
            return this.fetchHandle(wdhf, context);
        }
    }

    /**
     * Returns the handle.
     *
     * @return the handle, -1 if not fetched
     */
    public long getHandle() {
        return this.handle;
    }
}
