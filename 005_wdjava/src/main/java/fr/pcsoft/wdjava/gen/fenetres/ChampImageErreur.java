/*
 * Configures one image control of the error window: the constructor keeps the owning window, and
 * initialiserObjet asks it for its window object and then applies a fixed list of properties. Its
 * text values come from chaines, which is filled once at class initialisation by running each
 * literal through versCaracteres and then dechiffrer.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ChampImageErreur extends WDChampImage {
	final GWDFWD_AfficheErreur parent;

	ChampImageErreur(GWDFWD_AfficheErreur fenetre) {
		parent = fenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// parent must be non-null here, so the constructor has to have been given a window before
		// initialiserObjet runs.
		setFenetre(parent.getWDFenetreThis());
		setQuid(2576799319054016209L);
		setChecksum(chaines[1]);
		setNom(chaines[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(-1);
		setCouleurFond(-1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(chaines[2]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		// 0x1fffffff << 2 is 0x7ffffffc and >>> 4 gives 0x07ffffff, so this width limit and the
		// height limit on the next line both come to 134217727.
		setLargeurMax(((0x1fffffff<<2) >>> 4));
		setHauteurMax(0x7ffffff%0x40000000);
		setVisibleInitial(true);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(chaines[0], -11, 0), 0);
		setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	// Un texte d'un seul caractère reçoit un masque supplémentaire avant le déchiffrement
	private static char[] versCaracteres(String texte) {
		char[] caracteres = texte.toCharArray();
		// Only a one-character input is masked here; dechiffrer then XORs that character with the
		// position-0 key 125, so it ends up XORed with 44 ^ 125 = 81, while empty and longer
		// inputs pass through unchanged.
		if (caracteres.length < 2 && caracteres.length > 0) {
			caracteres[0] ^= 0x2c;
		}
		return caracteres;
	}

	// XOR avec une clé cyclique de cinq valeurs
	private static String dechiffrer(char[] caracteres) {
		for (int i = 0; i < caracteres.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 125;
					break;
				case 1:
					cle = 86;
					break;
				case 2:
					cle = 112;
					break;
				case 3:
					cle = 94;
					break;
				default:
					cle = 44;
					break;
			}
			caracteres[i] = (char) (caracteres[i] ^ cle);
		}
		return new String(caracteres).intern();
	}

	private static final java.lang.String[] chaines = { dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")) };
}
