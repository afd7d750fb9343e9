package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Externalizable holder for call arguments and three state flags.
 */
public class RemoteCallState implements Externalizable {
    private static final long serialVersionUID = 8603198793102410886L;
    private transient boolean resultReady = false, cancelled = false, terminated = false;
    private transient Object[] args;

    /**
     * {@inheritDoc}
     *
     * @param output the output stream
     */
    public void writeExternal(ObjectOutput output) throws IOException {
        int count = -1;
        if (this.args != null) {
            count = this.args.length;
        }

        output.writeInt(count);
        if (this.args != null) {
            int i = 0;

            try {
                while (i < count) {
                    output.writeObject(this.args[i]);
                    ++i;
                }
            } catch (IOException e) {
                throw e;
            }
        }

        output.writeBoolean(this.cancelled);
        output.writeBoolean(this.resultReady);
        output.writeBoolean(this.terminated);
        output.flush();
    }

    /**
     * {@inheritDoc}
     *
     * @param input the input stream
     */
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        int count = input.readInt();
        if (count >= 0) {
            this.args = new Object[count];
            int i = 0;

            try {
                while (i < count) {
                    this.args[i] = input.readObject();
                    ++i;
                }
            } catch (IOException e) {
                throw e;
            }
        } else {
            this.args = null;
        }

        this.cancelled = input.readBoolean();
        this.resultReady = input.readBoolean();
        this.terminated = input.readBoolean();
    }

    /**
     * Sets the result ready flag.
     *
     * @param resultReady the new value
     */
    public final void setResultReady(boolean resultReady) {
        this.resultReady = resultReady;
    }

    /**
     * Returns whether result ready.
     *
     * @return the result ready flag
     */
    public final boolean isResultReady() {
        return this.resultReady;
    }

    /**
     * Sets the cancelled flag.
     *
     * @param cancelled the new value
     */
    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Returns whether cancelled.
     *
     * @return the cancelled flag
     */
    public final boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Sets the args.
     *
     * @param args the arguments, may be null
     */
    public final void setArgs(Object[] args) {
        this.args = args;
    }

    /**
     * Returns the args.
     *
     * @return the arguments, may be null
     */
    public final Object[] getArgs() {
        return this.args;
    }

    /**
     * Sets the terminated flag.
     *
     * @param terminated the new value
     */
    public final void setTerminated(boolean terminated) {
        this.terminated = terminated;
    }

    /**
     * Returns whether terminated.
     *
     * @return the terminated flag
     */
    public final boolean isTerminated() {
        return this.terminated;
    }
}
