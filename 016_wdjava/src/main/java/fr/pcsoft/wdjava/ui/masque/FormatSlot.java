/*
 * Holds, for a FormatMask, a start and end offset fixed at construction plus a cursor that starts
 * at 0 and changes only through setCursor.
 */
package fr.pcsoft.wdjava.ui.masque;

class FormatSlot {
    private int cursor;
    private int start;
    private int end;
    final FormatMask this$0;

    public FormatSlot(FormatMask this$0, String masque, int ofs, int start, int end) {
        this.this$0 = this$0;
        this.cursor = 0;
        this.start = 15;
        this.end = 0;
        int cursor = this.cursor;
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setCursor(int cursor2) {
        this.cursor = cursor2;
    }

    public int getCursor() {
        return this.cursor;
    }
}
