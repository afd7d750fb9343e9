/*
 * Mirrors the dialog's iconified state onto its parent frame: iconifying the dialog iconifies the
 * frame, and deiconifying restores the frame, then raises the frame and the dialog last so the
 * dialog stays on top.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowStateAdapter extends WindowAdapter {
    private final FenetreDialogue window ;
    
    WindowStateAdapter(FenetreDialogue _window) {
        super() ;
        window = _window ;
    }
    
    public void windowDeiconified(WindowEvent event) {
        FenetreDialogue.getParentFrame(window).setState(Frame.NORMAL);
        FenetreDialogue.getParentFrame(window).toFront();
        window.toFront();
    }
    
    public void windowIconified(WindowEvent event) {
        FenetreDialogue.getParentFrame(window).setState(Frame.ICONIFIED);
    }
}
