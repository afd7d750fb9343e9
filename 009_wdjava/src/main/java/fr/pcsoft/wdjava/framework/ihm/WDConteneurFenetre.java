/*
 * Provides a control that stands for a window's content container. It is built around a
 * `WDFenetre`, reports that window as its own container, and re-sorts the window's fields after
 * each navigation-order update. It also holds a text constant built when the class loads by two
 * static character-transform helpers.
 */
package fr.pcsoft.wdjava.framework.ihm;

public class WDConteneurFenetre extends WDControl {

	static private final char[] constanteTexteCrypte	= xorChars("");

	static public final String constanteTexte = xorToString(constanteTexteCrypte);

	private int									decalageX			= 0,
																decalageY			= 0;

	public WDConteneurFenetre(WDFenetre pFenetre) {
		super();
		// Stores the window so that `getConteneurFenetre` can return it.
		setFenetre(pFenetre);
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		initialiserSousObjets();
	}

	@Override
	public WDFenetre getConteneurFenetre() {
		return fenetre;
	}

	@Override
	public void majOrdreNavigation(WDFenetre pFenetre) {
		super.majOrdreNavigation(pFenetre);
		// After the superclass updates the order, the window's fields are sorted to match it.
		fenetre.trierChampParOrdreNavigation();
	}

	@Override
	public void activerEcouteurComposant() {
		// The null check means repeated calls add the component listener only once.
		if (ecouteurComposant == null) {
			ecouteurComposant = new EcouteurComposantFenetre(this);
			composant.addComponentListener(ecouteurComposant);
		}
	}

	static private char[] xorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) cs[0] ^= 0x70;
		return cs;
	}

	static private String xorToString(char[] cs) {
		// Each character is XORed with one of five key values, picked by its index modulo 5, and
		// the result is interned.
		for (int i = 0; i < cs.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 119;
					break;
				case 1:
					cle = 27;
					break;
				case 2:
					cle = 56;
					break;
				case 3:
					cle = 30;
					break;
				default:
					cle = 112;
					break;
			}
			cs[i] = (char) (cs[i] ^ cle);
		}
		return new String(cs).intern();
	}

}
