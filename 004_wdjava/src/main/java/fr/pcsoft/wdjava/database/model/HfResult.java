/*
 * Immutable result of an HFSQL operation: completion and found flags, row values, optional error
 * details and a changed flag.
 */
package fr.pcsoft.wdjava.database.model;

/**
 * Result of an HFSQL operation.
 */
public class HfResult {
    private final boolean complete;
    private final boolean found;
    private final Object[] values;
    private final HfErrorDetails error;
    private final boolean changed;
    private final boolean empty;
    /**
     * Shared instance; getEmpty returns this same object on every call.
     */
    private static final HfResult EMPTY = new HfResult(true);

    /**
     * Everything false or null except empty, which is true only for EMPTY.
     */
    private HfResult(boolean empty) {
        this.complete = false;
        this.found = false;
        this.values = null;
        this.error = null;
        this.changed = false;
        this.empty = empty;
    }

    /**
     * Results built here always report isEmpty false; values is stored as given.
     */
    public HfResult(TableDefinition definition, boolean complete, boolean found, Object[] values, HfErrorDetails error, boolean changed) {
        this.found = found;
        this.complete = complete;
        this.values = values;
        this.error = error;
        this.changed = changed;
        this.empty = false;
    }

    public static HfResult getEmpty() {
        return EMPTY;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public boolean isFound() {
        return found;
    }

    public Object[] getValues() {
        return values;
    }

    public HfErrorDetails getError() {
        return error;
    }

    public boolean hasChanged() {
        return changed;
    }

    public boolean isEmpty() {
        return empty;
    }

    /** Does nothing here. */
    public void handleEvent(ColumnDefinition col) {}

    /** Does nothing here. */
    public void handleCode(int res) {}
}
