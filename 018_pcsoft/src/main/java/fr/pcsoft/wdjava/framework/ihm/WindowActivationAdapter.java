/*
 * Restores the dialog each time it is activated while visible, and brings it to the front when it
 * is deiconified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowActivationAdapter extends WindowAdapter {
    private final FenetreDialogue window ;
    
    WindowActivationAdapter(FenetreDialogue _window) {
        super() ;
        window = _window ;
    }
    
    public void windowActivated(WindowEvent event) {
        if (window.isVisible()) {
            FenetreDialogue.restoreWindow(window) ;
        }
    }

    public void windowDeiconified(WindowEvent event) {
        window.toFront();
    }
}
