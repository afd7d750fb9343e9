/*
 * Second pane of the ExceptionOnglet tab control. It holds secondPanel, the multi-line field that
 * the exception window fills with the context text. The onglet's initialiserSousObjets calls
 * initialiserObjet after the first pane's, which binds this pane to the window and its tabs, sets
 * type, label and state, and then initialises and attaches secondPanel.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

/**
 * Classe d'un volet.
 */
class SecondTabVolet extends WDVoletOnglet {
	final ExceptionOnglet exceptionOnglet;
	
	private static final String[] labels = {
		SecondTabVolet.xorToString(SecondTabVolet.xorToChars("")),
		SecondTabVolet.xorToString(SecondTabVolet.xorToChars("")),
		SecondTabVolet.xorToString(SecondTabVolet.xorToChars(""))};
	SecondTabVolet(ExceptionOnglet onglet) {
		super() ;
		exceptionOnglet = onglet;
	}
	
	/**
	 * Permet d'initialiser les champs du volet.
	 */
	@Override
	public void initialiserSousObjets(  ) {
		exceptionOnglet.secondPanel.initialiserObjet();
		ajouterFils(labels[0], exceptionOnglet.secondPanel);
	}

	/**
	 * Initialisation du volet.
	 */
	@Override
	public void initialiserObjet( ) {
		super.initialiserObjet();
		setFenetre(exceptionOnglet.window.getWDFenetreThis());
		setOnglet(exceptionOnglet.window.tabs);
		// Runs after the first pane's call, so this value is the quid the onglet keeps.
		ExceptionOnglet.assignQuidFromSecondVolet(exceptionOnglet, 2585697817428799328L);
		setType(0) ; 
		setLibelle(WDChaineMultilangue.getString(labels[2], labels[1]));
		setEtatInitial(0) ; 
		setVisibleInitial(true);
		setLettreAppel(0);
		initialiserSousObjets() ;
		terminerInitialisation() ;
	}
	/**
	 * Première étape du décodage XOR des chaînes masquées.
	 */
	private static char[] xorToChars(String str) {
		final char[] chars = str.toCharArray();
		// A one-character input is XORed with 69 here and with mask entry 77 in xorToString, which
		// comes to a net XOR of 8.
		if (chars.length < 2) { chars[0] = (char) (chars[0] ^ 69); }
		return chars;
	}
	/**
	 * Seconde étape du décodage XOR des chaînes masquées.
	 */
	private static String xorToString(char... chars) {
		final char msk[] = new char[] {77, 116, 126, 79, 69};
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] = (char) (chars[i] ^ msk[i % 5]);
		}
		return new String(chars).intern();
	}
}
