/*
 * Mouse forwarder for a WDImage. When the image is not handling mouse events, mouse and motion
 * events are converted from the image component's coordinates to those of the container's parent
 * and dispatched there, so the parent reacts as if the pointer were over it. Otherwise the base
 * class processes them normally.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ImageMouseForwarder extends MouseForwardingBase {
    private final WDImage image;

    ImageMouseForwarder(WDImage image) {
        super(image);
        this.image = image;
    }

    protected void processMouseEvent(MouseEvent e) {
        if (!WDImage.handlesMouseEvents(this.image)) {
            // Without a parent container the event is simply dropped.
            if (this.image.container.getParent() != null) {
                this.image.container.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(WDImage.getImageComponent(this.image), e, this.image.container.getParent()));
            }
        } else {
            super.processMouseEvent(e);
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (!WDImage.handlesMouseEvents(this.image)) {
            if (this.image.container.getParent() != null) {
                this.image.container.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(WDImage.getImageComponent(this.image), e, this.image.container.getParent()));
            }
        } else {
            super.processMouseMotionEvent(e);
        }
    }
}
