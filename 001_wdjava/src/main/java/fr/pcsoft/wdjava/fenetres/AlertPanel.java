/*
 * Sets up a fixed 48 by 48 image control inside the window of an IncidentDetailsWindow, assigning
 * all layout and style values in initialiserObjet and enabling no listeners. Its text values come
 * from a static table that is decoded by a position-keyed XOR when the class is loaded.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class AlertPanel extends WDImage {
	private final IncidentDetailsWindow parent;

	AlertPanel(IncidentDetailsWindow parent) {
		this.parent = parent;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// The parent is read only here, to attach the image to its window before the other
		// properties are applied.
		setFenetre(parent.getWDFenetreThis());
		setNouvellePolice("", 0.0, false, false);
		setQuid(2576799722964471485l);
		setChecksum(chaines[1]);
		setNom(chaines[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(-16777216);
		setCouleurFond(-1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(chaines[0]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setTransparence(3);
		setLettreAppel(0);
		setPositionImage(1);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(0, chaines[2], -11.0, false, false, 0);
		setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
		activerEcoute();
	}

	/**
	 * Has no body, so the call that ends initialiserObjet enables no event handling for the image.
	 */
	@Override
	public void activerEcoute() {
		// Aucun écouteur à activer
	}

	private static String[] chaines = { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), };

	private static char[] toXorChars(String src) {
		final char[] tolower = src.toCharArray();
		if (tolower.length < 2) {
			tolower[0] ^= 0x04;
		}
		return tolower;
	}

	private static String fromXorChars(char[] src) {
		final char[] dest = src;
		int i = dest.length;
		// Each char is XORed in place with a key picked by its index mod 5: index 6 gives 6 % 5 =
		// 1 and so key 0x3e. Applying the same key twice restores the char.
		for (int j = 0; i > j; ++j) {
			final char[] array = dest;
			final int n = j;
			switch (j % 5) {
			case 0: {
				array[n] ^= 0x1a;
				break;
			}
			case 1: {
				array[n] ^= 0x3e;
				break;
			}
			case 2: {
				array[n] ^= 0x70;
				break;
			}
			case 3: {
				array[n] ^= 0x28;
				break;
			}
			default: {
				array[n] ^= 0x4;
				break;
			}
			}
		}
		return new String(dest).intern();
	}
}
