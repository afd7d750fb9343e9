/*
 * Snapshot created by Record.saveState, holding the row array and index to return to plus the
 * owning Record. The row is kept by reference, so later changes to that array show up when it is
 * restored.
 */
package fr.pcsoft.wdjava.database.hyperfile;

class SavedCursorState {

    private int position = 0;
    private Object[] row = null;
    final Record outer;


    protected SavedCursorState(Record outer, Object[] row, int position) {
        this.outer=outer;
        this.row = row;
        this.position = position;
    }


    public int getPosition() {
        return position;
    }


    public Object[] getRow() {
        return row;
    }
}
