/*
 * Builds Swing text views by matching an element's name against a table of five names, and returns
 * a label, paragraph, ElementView, component or icon view. An element with no name or no match
 * gets a LabelView. The table is filled once at class load by passing each literal through
 * toScrambledChars and then unscrambleChars. ViewFactoryEditorKit returns a new instance of this
 * factory on each getViewFactory call.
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
 * Fabrique de View selon le nom de l'élément. 
 */
class ElementViewFactory implements ViewFactory {

	/**
	 * The order of the entries matters: create maps index 0 to ParagraphView, 1 to LabelView, 2 to
	 * ElementView, 3 to IconView and 4 to ComponentView.
	 */
	private static final String[] elementNames = new String[] { unscrambleChars(toScrambledChars("")), unscrambleChars(toScrambledChars("")), unscrambleChars(toScrambledChars("")), unscrambleChars(toScrambledChars("")), unscrambleChars(toScrambledChars("")) };

	/**
	 * @see javax.swing.text.ViewFactory#create(javax.swing.text.Element)
	 */
	public View create(Element element) {
		String elementName = element.getName();
		if (elementName != null) {
			if (elementName.equals(elementNames[1])) {
				return new LabelView(element);
			}
			if (elementName.equals(elementNames[0])) {
				return new ParagraphView(element);
			}
			if (elementName.equals(elementNames[2])) {
				return new ElementView(this, element,
								1);
			}
			else if (elementName.equals(elementNames[4])) {
				return new ComponentView(element);
			}
			else if (elementName.equals(elementNames[3])) {
				return new IconView(element);
			}
		}
		// Fallback for a null name or a name found nowhere in the table.
		return new LabelView(element);
	}

	private static char[] toScrambledChars(String chaine) {
		char[] chRet = chaine.toCharArray();
		if (chRet.length < 2) {
			chRet[0] = (char) (chRet[0] ^ (char) ('\u0010'));
		}
		return chRet;
	}

	private static String unscrambleChars(char[] chTmp) {
		char[] arrayOfChar;

		int j = (arrayOfChar = chTmp).length;
		for (int i = 0; i < j; i++) {
			// Each character is XORed in place with one of five key characters, chosen by its
			// index modulo 5, and the resulting string is interned.
			arrayOfChar[i] = (char) (arrayOfChar[i] ^ (char) ((i % 5 == 0) ? 'e'
				: ((i % 5 == 1) ? 'b'
					: ((i % 5 == 2) ? 'Y' : ((i % 5 == 3) ? '4' : '\u0010')))));
		}
		return new String(arrayOfChar).intern();
	}


}
