/*
 * Sets the alignment of every paragraph in a styled text pane and can turn off line wrapping. The
 * static counter and WDObjet.toggleFlag are shared by all instances: centering adds one to the
 * counter while the flag is set, and right-aligning flips the flag once the counter is non-zero.
 */
package fr.pcsoft.wdjava.framework.ihm.texte;

import fr.pcsoft.wdjava.framework.WDObjet;

import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * JTextPane permettant d'aligner ses paragraphes.
 */
public class TextAreaBase extends JTextPane {
    boolean locked = false;
    public static int counter = 0;

    /**
     * Pose l'indicateur de verrouillage.
     * 
     * @param _locked nouvel etat de verrouillage.
     */
    public void setLocked(boolean _locked) {
        locked = _locked;
    }

    public void alignLeft() {
        StyledDocument doc = getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, StyleConstants.ALIGN_LEFT);

        // Passing false merges the alignment into each paragraph's existing attributes instead of
        // replacing them, over the range from 0 to the document length.
        doc.setParagraphAttributes(0, doc.getLength(), center, false);
    }

    public void alignCenter() {
        int count = counter;

        StyledDocument doc = getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);

        doc.setParagraphAttributes(0, doc.getLength(), center, false);

        if (WDObjet.toggleFlag) {
            count++;
            counter = count;
        }

    }

    public void alignRight() {
        int count = counter;

        StyledDocument doc = getStyledDocument();
        SimpleAttributeSet right = new SimpleAttributeSet();
        StyleConstants.setAlignment(right, StyleConstants.ALIGN_RIGHT);

        doc.setParagraphAttributes(0, doc.getLength(), right, false);

        if (count != 0) {
            WDObjet.toggleFlag = !WDObjet.toggleFlag;
        }
    }


    // retour à la ligne automatique (sinon le texte défile horizontalement)
    private boolean retourAutomatique = true;

    public void setRetourAutomatique(boolean _retour) {
        retourAutomatique = _retour;
        // Revalidating makes the layout ask the tracking method below again.
        revalidate();
    }

    public boolean getScrollableTracksViewportWidth() {
        if (retourAutomatique || getParent() == null) return super.getScrollableTracksViewportWidth();
        // With wrapping off, the pane fills the viewport only when its preferred width fits. For
        // example, a preferred width of 500 in a 400-wide parent gives false, so the pane keeps
        // its width and scrolls horizontally.
        return getUI().getPreferredSize(this).width <= getParent().getSize().width;
    }
}
