/*
 * Builds a Swing view for each document element by comparing the element's name with a fixed table
 * of names filled once when the class loads. create is the only entry point, and an unnamed or
 * unmatched element is shown as text through a LabelView.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Fabrique des vues pour les éléments du document.
 *
 */

class SaisieViewFactory implements ViewFactory {
	SaisieViewFactory() {
		super();
	}
	
	
	public View create(final Element elem) {
        final String kind = elem.getName();
        if (kind != null) {
            // Names are tested in table order 4, 0, 1, 3, 2 and the first equal one picks the
            // view; only the entry at index 1 gets a CenteredBoxView, built with this factory and
            // axis 1.
            if (kind.equals(chaines_[4])) 
                return new LabelView(elem); 
            else if (kind.equals(chaines_[0])) 
                return new ParagraphView(elem); 
            else if (kind.equals(chaines_[1])) 
                return new CenteredBoxView(this, elem,1);
            else if (kind.equals(chaines_[3])) 
                return new ComponentView(elem); 
            else if (kind.equals(chaines_[2])) 
                return new IconView(elem); 
        }
        // default to text display
        return new LabelView(elem); 
    }
	
	 /** mot clé de construction */ 
    private static final String chaines_[] = { decodeXor(toXorChars("")),
    		decodeXor(toXorChars("")), 
    		decodeXor(toXorChars("")),
    		decodeXor(toXorChars("")),
    		decodeXor(toXorChars(""))};
    
	private static char[] toXorChars(final String text) {
		final char[] buffer = text.toCharArray();
		if (buffer.length < 2) {
			buffer[0] ^= 0x5E;
		}
		return buffer;
	 }

	 /**
	  * XORs each char in place with one of five keys chosen by its index modulo 5, then returns
	  * the interned String so table entries can be compared with equals.
	  */
	 private static String decodeXor(final char[] buffer) {
			for (int i = 0, length = buffer.length; i < length; i++) {
				buffer[i] ^= switch (i % 5) {
				case 0 -> 0x0F;
				case 1 -> 0x37;
				case 2 -> 0x6D;
				case 3 -> 0x70;
				default -> 0x5E;
				};
			}
			return new String(buffer).intern();
	 }

}
