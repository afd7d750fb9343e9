/*
 * A box view that, after normal layout, shifts every child along the major axis so their combined
 * span is centered in the given space.
 */
package fr.pcsoft.wdjava.framework.ihm.text;

import javax.swing.text.BoxView;
import javax.swing.text.Element;

/**
 * Aligns a view to the center of the parent.
 */
class CenteredBoxView extends BoxView {
    final ElementViewFactory factory;

    public CenteredBoxView(ElementViewFactory factory, Element el, int axis) {
        super(el, axis);
        this.factory = factory;
    }

    @Override
    protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets,
                                   int[] spans) {
        super.layoutMajorAxis(targetSpan, axis, offsets, spans);
        int width = 0;
        int offset = 0;
        for (int i = 0; i < spans.length; i++) {
            width += spans[i];
        }

        // Half the leftover span, truncated. targetSpan 100 with spans 20 and 30 gives (100 - 50)
        // / 2 = 25, so every child moves 25 pixels. The value is negative when the children
        // overflow.
        offset = ((targetSpan - width) / 2);

        // Shift all children with offset
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] += offset;
        }
    }
}
