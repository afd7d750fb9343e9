/*
 * Defines the title label of IncidentDetailsWindow. It keeps its owning window and, in
 * initialiserObjet, binds itself to that window and sets its text, position, size, anchoring,
 * animation, font and frame.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class IncidentTitleLabel extends WDLibelle {
	/**
	 * Supplied by the constructor and used only to get the window the label belongs to.
	 */
	private final IncidentDetailsWindow owner;
	private static String[] encodedStrings = new String[] {
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")) };

	IncidentTitleLabel(IncidentDetailsWindow fenetrePere) {
		owner = fenetrePere;
	}

	@Override
	public void initialiserObjet() {
		// The superclass runs first, so every setting below is applied after it and overrides
		// anything it set.
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799722964537021L);
		setChecksum(encodedStrings[2]);
		setNom(encodedStrings[3]);
		setType(3);
		setBulle("");
		// The text comes from WDChaineMultilangue.getString, given two entries of the static
		// table.
		setLibelle(WDChaineMultilangue.getString(encodedStrings[1], encodedStrings[4]));
		setCurseurSouris(0);
		setEtatInitial(0);
		setPositionInitiale(63, 21);
		setTailleInitiale(473, 34);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(8);
		setTailleMin(0, 0);
		setTailleMax(134217727, 134217727);
		setVisibleInitial(true);
		setAltitude(2);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		setStyleLibelle(0, -1, creerPolice(encodedStrings[0], -11.0, 0), 3);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	static private char[] chiffrerChaineXor(String val) {
		char tabCar[] = val.toCharArray();

		if (tabCar.length < 2) {
			tabCar[0] = (char) (tabCar[0] ^ 100);
		}
		return tabCar;
	}

	/**
	 * Uses the same scheme as the window classes with its own keys: chiffrerChaineXor XORs the
	 * first char with 100 for strings under two chars, and each char here is XORed with 84, 18,
	 * 19, 25 or 100 by index mod 5, so index 3 uses 25.
	 */
	static private String dechiffrerChaineXor(char[] enc) {
		int taille = enc.length;
		char[] val = enc;
		for (int i = 0; i < taille; i++) {
			char c = val[i];
			switch (i % 5) {
			case 0:
				c ^= 84;
				break;
			case 1:
				c ^= 18;
				break;
			case 2:
				c ^= 19;
				break;
			case 3:
				c ^= 25;
				break;
			default:
				c ^= 100;
				break;
			}
			val[i] = c;
		}
		return new String(val).intern();
	}
}
