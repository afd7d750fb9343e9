package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Extended remote handle reference for HF.
 */
public class RemoteHandleRefExt extends RemoteHandleRef {
    private String extra = "";

    /**
     * {@inheritDoc}
     *
     * @param output the output stream
     */
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        super.writeExternal(output);
        output.writeUTF(this.extra);
    }

    /**
     * {@inheritDoc}
     *
     * @param input the input stream
     */
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        super.readExternal(input);
        this.extra = input.readUTF();
    }

    /**
     * Sets the extra.
     *
     * @param extra the new value
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns the extra.
     *
     * @return the extra value
     */
    public String getExtra() {
        return this.extra;
    }
}
