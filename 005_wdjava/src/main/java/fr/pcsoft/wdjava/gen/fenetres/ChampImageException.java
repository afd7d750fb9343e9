/*
 * Configures the image control of the exception window in the same way as the error window's
 * image: the constructor stores the owning window, and initialiserObjet reads its window object
 * and then sets fixed position, size, anchoring and frame values. Text values are read from
 * chaines, which is built during class initialisation through versCaracteres and dechiffrer.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ChampImageException extends WDChampImage {
	final GWDFWD_AfficheException parent;

	ChampImageException(GWDFWD_AfficheException fenetre) {
		parent = fenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// A null parent makes this call throw, so the window passed to the constructor must be
		// non-null.
		setFenetre(parent.getWDFenetreThis());
		setQuid(2576799722964471485L);
		setChecksum(chaines[3]);
		setNom(chaines[1]);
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
		setLargeurMax(((0x1fffffff<<2) >>> 4));
		setHauteurMax(0x7ffffff%0x40000000);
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
		setStyleLibelle(0, creerPolice(chaines[2], -11, 0), 0);
		setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	// Un texte d'un seul caractère reçoit un masque supplémentaire avant le déchiffrement
	private static char[] versCaracteres(String texte) {
		char[] caracteres = texte.toCharArray();
		if (caracteres.length < 2 && caracteres.length > 0) {
			caracteres[0] ^= 0x33;
		}
		return caracteres;
	}

	// XOR avec une clé cyclique de cinq valeurs
	private static String dechiffrer(char[] caracteres) {
		// Position i takes the key for i % 5, so a six-character input uses keys 78, 105, 127, 21
		// and 51, then 78 again for the sixth character.
		for (int i = 0; i < caracteres.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 78;
					break;
				case 1:
					cle = 105;
					break;
				case 2:
					cle = 127;
					break;
				case 3:
					cle = 21;
					break;
				default:
					cle = 51;
					break;
			}
			caracteres[i] = (char) (caracteres[i] ^ cle);
		}
		// intern() returns the pooled instance, so equal results share one String object.
		return new String(caracteres).intern();
	}

	/**
	 * This initialiser runs when the class is initialised, before any instance can call
	 * initialiserObjet and index into the array.
	 */
	private static final java.lang.String[] chaines = { dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")) };
}
