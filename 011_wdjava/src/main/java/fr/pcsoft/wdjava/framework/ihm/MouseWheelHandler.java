/*
 * Mouse-wheel listener that runs the owning Champ's event code 112 for every wheel movement,
 * whatever its direction or amount.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelHandler implements MouseWheelListener {
    private final Champ owner;

    MouseWheelHandler(Champ champ) {
        this.owner = champ;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        this.owner.appelPCode(112);
    }
}
