/*
 * Effect objects held by DrawState, which copies them, clears them on reset and compares their
 * opacity.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

public interface Effect extends Cloneable {
    Effect copy();

    void clear();

    boolean isVisible();

    int getOpacity();

    void setOpacity(int value);

    void apply();
}
