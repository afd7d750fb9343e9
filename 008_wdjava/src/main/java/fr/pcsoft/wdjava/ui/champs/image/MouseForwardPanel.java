/*
 * Image panel that, when its field is not clickable, passes mouse and motion events up to the
 * parent of the field's main panel, converting coordinates from the image component. When the
 * field is clickable, it handles the events normally.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class MouseForwardPanel extends ImagePanel {


    final WDChampImage champ;

    MouseForwardPanel(final WDChampImage champImage) {
        super(champImage);
        champ = champImage;
    }

    @Override
    protected void processMouseEvent(MouseEvent mouseEvent) {
        if (!champ.isClicable()){
            // Without a parent, the event is dropped.
            if (champ.mainPanel.getParent()!=null) {
            // The conversion keeps the event position correct in the parent's coordinate space.
            champ.mainPanel.getParent().dispatchEvent(SwingUtilities.
                    convertMouseEvent(champ.imageComponent, mouseEvent, champ.mainPanel.getParent()));
            }
        } else {
            super.processMouseEvent(mouseEvent);
        }
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent mouseEvent) {
        if (!champ.isClicable()) {
            if (champ.mainPanel.getParent() != null) {
                champ.mainPanel.getParent().dispatchEvent(SwingUtilities.
                        convertMouseEvent(champ.imageComponent, mouseEvent, champ.mainPanel.getParent()));
            }
        } else {
            super.processMouseMotionEvent(mouseEvent);
        }
    }
}
