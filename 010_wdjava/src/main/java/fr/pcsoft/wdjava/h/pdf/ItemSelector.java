package fr.pcsoft.wdjava.h.pdf;

/**
 * Generic marker that allows to store information related to the specific element
 * stored in the shape container.
 */
class ItemSelector
        implements fr.pcsoft.wdjava.ui.dessin.primitives.ShapeMarker {
    final PdfPage page;

    int index = 0;

    /**
     * Class constructor
     *
     * @param source Canvas that owns this selector
     * @param num    Item id of the object
     */
    public ItemSelector(PdfPage source, int num) {
        page = source;
        index = num;
    }

    public void reset() {

    }

    /**
     * Method called to get the item id
     *
     * @return The value of the current item id
     */
    public int getIndex() {
        return index;
    }

    public boolean isVisible() {
        return false;
    }

    public int getAlpha() {
        return 255;
    }

    public void setAlpha(int iAlpha) {
    }

    /**
     * Method that allows to select associated element
     */
    public void select() {
        page.selectItem(index, true);
    }


}
