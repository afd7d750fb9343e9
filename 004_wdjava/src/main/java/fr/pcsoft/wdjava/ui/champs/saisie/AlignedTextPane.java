/*
 * Sets paragraph alignment over the whole styled document of a text pane. alignerGauche, centrer
 * and alignerDroite each build a set holding only an alignment and apply it from offset 0 to the
 * document length. initialiserCentrage first installs CenteredEditorKit, whose views also center
 * content vertically, and then applies horizontal centering. changementProgramme is only stored
 * here, through its setter.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class AlignedTextPane extends JTextPane {

	/**
	 * Set by WDChampSaisieMultiLigne.setDefilementHorizontal to the inverse of the horizontal
	 * scrolling flag; nothing in this class reads it.
	 */
	boolean changementProgramme = false;
	
	public void setChangementProgramme(boolean c){
		changementProgramme=c;
	}
	
	public void alignerGauche(){
		StyledDocument doc = getStyledDocument();  
		SimpleAttributeSet simpleAttr = new SimpleAttributeSet();  
		StyleConstants.setAlignment(simpleAttr, StyleConstants.ALIGN_LEFT);  
		// The final false merges the alignment into the existing paragraph attributes instead of
		// replacing them, so other paragraph styles are kept.
		doc.setParagraphAttributes(0, doc.getLength(), simpleAttr, false);  		
	}
	
    public void centrer() {
        StyledDocument doc = getStyledDocument();
        SimpleAttributeSet simpleAttr = new SimpleAttributeSet();
        StyleConstants.setAlignment(simpleAttr, StyleConstants.ALIGN_CENTER);
        doc.setParagraphAttributes(0, doc.getLength(), simpleAttr, false);
    }

    public void alignerDroite() { 
     	StyledDocument doc = getStyledDocument();  
        SimpleAttributeSet simpleAttr = new SimpleAttributeSet();  
        StyleConstants.setAlignment(simpleAttr, StyleConstants.ALIGN_RIGHT);  
        doc.setParagraphAttributes(0, doc.getLength(), simpleAttr, false);  		
    } 
	    
	public void initialiserCentrage(){
	    // The kit is swapped only when it is not already a CenteredEditorKit, because setEditorKit
	    // installs a fresh document from the kit and a repeat call would replace the current one.
	    if (!(getEditorKit() instanceof CenteredEditorKit)) {
            setEditorKit(new CenteredEditorKit());
        }
        SimpleAttributeSet simpleAttr = new SimpleAttributeSet();
        StyleConstants.setAlignment(simpleAttr, StyleConstants.ALIGN_CENTER);
        StyledDocument doc = getStyledDocument();
        doc.setParagraphAttributes(0, doc.getLength() - 1, simpleAttr, false);		
	}

}
