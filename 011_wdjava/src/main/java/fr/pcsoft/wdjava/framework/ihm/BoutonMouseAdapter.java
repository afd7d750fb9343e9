/*
 * Mouse listener that keeps a WDBouton's visual state on its container in step with the pointer.
 * Entering and releasing set state 5 and pressing sets state 2. Leaving sets state 4 if the button
 * still holds keyboard focus, else state 1.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BoutonMouseAdapter extends MouseAdapter {
    private final WDBouton bouton;

    BoutonMouseAdapter(WDBouton wDBouton) {
        this.bouton = wDBouton;
    }

    public void mouseEntered(MouseEvent e) {
        this.bouton.container.setVisualState(5, this.bouton.button);
    }

    public void mouseExited(MouseEvent e) {
        if (this.bouton.button.isFocusOwner()) {
            this.bouton.container.setVisualState(4, this.bouton.button);
        } else {
            this.bouton.container.setVisualState(1, this.bouton.button);
        }
    }

    public void mousePressed(MouseEvent e) {
        this.bouton.container.setVisualState(2, this.bouton.button);
    }

    public void mouseReleased(MouseEvent e) {
        this.bouton.container.setVisualState(5, this.bouton.button);
    }
}
