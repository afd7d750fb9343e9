/*
 * Countdown on a button label. Each tick rewrites the label with the remaining count, and the
 * final tick stops the delay and schedules the button's code on the event thread.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CompteARebours implements ActionListener {

	int compteur;

	private final String libelle;
	final int nDelai;
	final WDBouton bouton;

	private static final String[] chaines = new String[] { decoderChars(decoderTexte("")), decoderChars(decoderTexte("")) };

	/**
	 * Constructor
	 */
	CompteARebours(WDBouton _bouton, int _nDelai) {
		bouton = _bouton;
		nDelai = _nDelai;
		// Le compteur vaut au moins 1
		compteur = Math.max(1, nDelai / 100);
		// The original label is saved so each tick can rebuild the label from it, not from an
		// already decorated label.
		libelle = bouton.getLibelle().getString();
	}

	public void actionPerformed(ActionEvent e) {
		// A closed or missing window stops the countdown without running the code.
		if (bouton.fenetre == null || !bouton.fenetre.estOuverte()) {
			bouton.arreterDelai();
		} else {
			// With a count of 3, ticks show 3, 2 and 1, and the fourth tick ends the countdown.
			if (compteur <= 0) {
				bouton.arreterDelai();
				// The code runs later through invokeLater, after stopping the delay.
				SwingUtilities.invokeLater(new FinCompteRunnable(this));
			} else {
				bouton.setLibelle(libelle + chaines[1] + compteur + chaines[0]);
			}
			compteur--;
		}
	}

	private static char[] decoderTexte(String _texte) {
		char[] tabChar = _texte.toCharArray();
		if (tabChar.length < 2) {
			tabChar[0] ^= '1';
		}
		return (tabChar);
	}

	// Démasquage des caractères par un masque cyclique
	private static String decoderChars(char[] _texte) {
		for (int i = 0, nMax = _texte.length; i < nMax; i++) {
			int masque = 49;
			switch (i % 5) {
				case 0 :
					masque = 49;
					break;
				case 1 :
					masque = 120;
					break;
				case 2 :
					masque = 95;
					break;
				case 3 :
					masque = 41;
					break;
			}
			_texte[i] = (char) (_texte[i] ^ masque);
		}
		return (new String(_texte).intern());
	}
}
