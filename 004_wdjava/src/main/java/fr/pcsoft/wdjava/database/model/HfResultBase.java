package fr.pcsoft.wdjava.database.model;

/**
 * Operation holding a code and a message.
 */
abstract class HfResultBase {
    private int code = 0;
    private String message = null;

    /**
     * Default constructor.
     *
     * @param code Result code
     * @param msg  optional message.
     */
    public HfResultBase(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    /**
     * Release the operation.
     */
    public void release() {
    }

    /**
     * Execute the operation and return the resulting code.
     *
     * @return the resulting code.
     */
    public abstract int execute();

    /** @return the operation state code. */
    public final int getCode() {
        return code;
    }

    /** @return the operation message. */
    public final String getMessage() {
        return message;
    }
}
