/*
 * Empty ChampStateInterface in which only value is stored and returned. Extent, offset and flag
 * always read 0 and isEnabled is always false. setExtent, setOffset, setFlag and setCount discard
 * their arguments.
 */
package fr.pcsoft.wdjava.ui.champs;

public class ChampStateVide implements ChampStateInterface {
    /**
     * Starts at 0, so getValue returns 0 until setValue is called.
     */
    private int value = 0;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getExtent() {
        return 0;
    }

    @Override
    public void setExtent(int extent) {
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getFlag() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setOffset(int offset) {
    }

    @Override
    public void setFlag(boolean flag) {
    }

    @Override
    public void setCount(int count) {
    }
}
