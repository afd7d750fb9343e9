/*
 * Immutable outcome of one record read or move: success and end flags, the row values, an
 * HFRecordStatus and whether the row was cached. The shared EMPTY instance returned by emptyResult
 * is the only one with isEmpty true, and its other fields are false or null. The public
 * constructor always builds non-empty results.
 */
package fr.pcsoft.wdjava.database.hyperfile;

public class RecordResult {
    private final boolean success;

    private final boolean ended;

    private final Object[] row;

    private final HFRecordStatus result;

    private final boolean cached;

    private final boolean empty;

    /**
     * One shared instance, so emptyResult allocates nothing.
     */
    private static final RecordResult EMPTY = new RecordResult(true);


    public void onFileAttached(Column column) {
    }


    public void onPositionChanged(int position) {

    }


    private RecordResult(boolean empty) {
        success = false;
        ended = false;
        row = null;
        result = null;
        cached = false;
        this.empty = empty;
    }


    public RecordResult(HFNavigationState cursor, boolean success, boolean ended, Object[] row, HFRecordStatus result,
            boolean cached) {
        this.success = success;
        this.ended = ended;
        this.row = row;
        this.result = result;
        this.cached = cached;
        this.empty = false;
    }


    public static RecordResult emptyResult() {
        return EMPTY;
    }


    public boolean isEnded() {
        return ended;
    }


    public boolean isSuccess() {
        return success;
    }


    public Object[] getRow() {
        return row;
    }


    public HFRecordStatus getResult() {
        return result;
    }


    public boolean isCached() {
        return cached;
    }


    public boolean isEmpty() {
        return empty;
    }
}
