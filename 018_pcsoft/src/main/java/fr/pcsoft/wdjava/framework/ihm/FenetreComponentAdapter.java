/*
 * Records a window's normal size and position. On each resize or move of its dialog, the dialog's
 * current size or location is stored on the window unless the dialog is fully maximized, so a
 * maximized state never overwrites the stored values.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FenetreComponentAdapter extends ComponentAdapter {
    private final WDFenetre fenetre ;
    
    FenetreComponentAdapter(WDFenetre _fenetre) {
        super() ;
        fenetre = _fenetre;
    }
    
    public void componentResized(ComponentEvent e) {
        if (WDFenetre.getFenetreDialogue(fenetre) != null
            && WDFenetre.getFenetreDialogue(fenetre).getExtendedState() != Frame.MAXIMIZED_BOTH) {
            WDFenetre.setDimensionNonMaximiseeDe(fenetre, WDFenetre.getFenetreDialogue(fenetre).getSize());
        }
    }
    
    public void componentMoved(ComponentEvent e) {
        if (WDFenetre.getFenetreDialogue(fenetre) != null
            && WDFenetre.getFenetreDialogue(fenetre).getExtendedState() != Frame.MAXIMIZED_BOTH) {
            WDFenetre.setPositionNonMaximiseeDe(fenetre, WDFenetre.getFenetreDialogue(fenetre).getLocation());
        }
    }
}
