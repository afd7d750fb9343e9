/*
 * Holds a cursor position together with a maximum length and an end offset for a DateMask owner;
 * the constructor fixes the length and end, and the position is read and written through the
 * accessors.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

class CursorRange {

    private int position;
    private int maxLength;
    private int end;
    final DateMask owner;

    public CursorRange(DateMask owner, String text, int start, int maxLength, int end) {
        this.owner = owner;
        // Position starts at 0 whatever start is passed; callers place it afterwards through
        // setPosition.
        this.position = 0;
        this.maxLength = 15;
        this.end = 0;
        this.maxLength = maxLength;
        this.end = end;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getEnd() {
        return end;
    }

    public void setPosition(int start) {
        position = start;
    }

    public int getPosition() {
        return position;
    }
}
