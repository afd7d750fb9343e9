package fr.pcsoft.wdjava.h.pdf;

/**
 * Abstract class that represents generic font metrics that can be used to
 * compute text container.
 */
public abstract class FontData {

    protected float left;
    protected float top;
    protected float right;
    protected float bottom = 0;

    protected float padding = 0;
    protected float spacing = 0;

    protected int[] table = null;
    protected int cachedIndex = -1;

    /**
     * Method used to reset all values of the font metrics to default
     */
    public void reset() {
        resetFields();
    }

    /**
     * Utility method to reset all fields to default
     */
    protected final void resetFields() {
        bottom = right = top = left = padding = spacing = 0;
        table = null;
        cachedIndex = -1;
    }

    /**
     * @return <code>true</code> if the font has been defined
     */
    public final boolean isSet() {
        return left != 0 || top != 0 || right != 0 || bottom != 0;
    }

    protected abstract void build();

    public abstract String getName();

    public abstract int getMinCode();

    public abstract int getMaxCode();

    /**
     * Method used to retrieve right position of the text container
     *
     * @return Right position of the text container
     */
    public final double getRight() {
        return right;
    }

    /**
     * Method used to retrieve bottom position of the text container
     *
     * @return Bottom position of the text container
     */
    public final double getBottom() {
        return bottom;
    }

    /**
     * Method used to retrieve left position of the text container
     *
     * @return Left position of the text container
     */
    public final double getLeft() {
        return left;
    }

    /**
     * Method used to retrieve top position of the text container
     *
     * @return Top position of the text container
     */
    public final double getTop() {
        return top;
    }

    public abstract FontEncoding getGlyph();

    /**
     * Returns the table value stored for the specified character, or the fixed
     * value when one is set. Characters outside the code range give 0.
     *
     * @param c Character to find associated value
     * @return Value associated with the character
     */
    public final int indexOfChar(char c) {
        if (cachedIndex > 0) {
            return cachedIndex;
        }
        int iMin = getMinCode();
        int iMax = getMaxCode();
        int iUTFChar = fr.pcsoft.wdjava.core.text.StringUtils.toCharCode(c);

        if (iUTFChar < iMin || iUTFChar > iMax) {
            return 0;
        }
        return table[iUTFChar - iMin];
    }
}
