/*
 * Builds a Swing view for each document element according to its name. The five names are computed
 * once, at class load, by passing literals through xorChars and then xorToString. create compares
 * an element's name with those entries and falls back to a LabelView.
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
 * <strong>Classe réellement utilisée</strong>.<br>
 */
class ElementViewFactory implements ViewFactory {

	/**
	 * The order of entries matters: create reads index 2 for LabelView, 0 for ParagraphView, 4 for
	 * CenteredBoxView, 1 for ComponentView and 3 for IconView.
	 */
	private static final String[] elementNames = {
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars(""))};

	public View create(Element ele) {
		String kind = ele.getName();
		if (kind != null) {
			if (kind.equals(elementNames[2])) {
				return new LabelView(ele);
			} else if (kind.equals(elementNames[0])) {
				return new ParagraphView(ele);
			} else if (kind.equals(elementNames[4])) {
				return new CenteredBoxView(this,ele, View.Y_AXIS);
			} else if (kind.equals(elementNames[1])) {
				return new ComponentView(ele);
			} else if (kind.equals(elementNames[3])) {
				return new IconView(ele);
			}
		}
		// Elements with no name, or a name matching no entry, get a LabelView.
		return new LabelView(ele);
	}
	/**
	 * Turns the literal into a char array; for a one-character literal, that character also gets
	 * an extra XOR with 0x16 before xorToString runs.
	 */
	private static char[] xorChars(String v){
		char[] tCar = v.toCharArray();
		if (tCar.length<2){
			tCar[0]^=0x16;
		}
		return tCar;
	}
	/**
	 * XORs each character in place with one of five keys, chosen by its position modulo 5, and
	 * interns the resulting String.
	 */
	private static String xorToString(char[] chi){
		char[] tCar = chi;
		int longueur=tCar.length;
		for (int i = 0;i<longueur;i++){
			switch (i % 5) {
				case 0: tCar[i]=(char)(tCar[i]^0x26);break;
				case 1: tCar[i]=(char)(tCar[i]^0x68);break;
				case 2: tCar[i]=(char)(tCar[i]^0x63);break;
				case 3: tCar[i]=(char)(tCar[i]^0x2b);break;
				default: tCar[i]=(char)(tCar[i]^0x16);break;
			}
		}
		return new String(tCar).intern();
	}
}
