/*
 * Configures the large multi-line text field of the error window, which scrolls vertically and
 * takes the same anchoring value as the long assertion field. The constructor only records the
 * owning window; initialiserObjet does the work, first running the base initialisation, then
 * reading the window object from parent and applying fixed geometry, colours, frames and scroll
 * styling. Every string it uses is an entry of chaines, computed once when the class is
 * initialised.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ChampSaisieErreur extends WDChampSaisieMultiLigne {
	final GWDFWD_AfficheErreur parent;

	ChampSaisieErreur(GWDFWD_AfficheErreur fenetre) {
		parent = fenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// parent must be non-null here, since it supplies the window that the field attaches to.
		setFenetre(parent.getWDFenetreThis());
		setRectCompPrincipal(0, 2, 456, 254);
		setQuid(2576799319054081745L);
		setChecksum(chaines[6]);
		setNom(chaines[1]);
		setType(20001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setDndCible(0);
		setDndSource(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(2960685);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(61);
		setYInitial(71);
		setLargeurInitiale(456);
		setHauteurInitiale(258);
		setValeurInitiale(chaines[0]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		// Shifting 0x1fffffff left by 2 and then unsigned right by 4 leaves 0x07ffffff =
		// 134217727, which matches the height limit.
		setLargeurMax(((0x1fffffff<<2) >>> 4));
		setHauteurMax(0x7ffffff%0x40000000);
		setVisibleInitial(true);
		setNumTab(3);
		setAltitude(2);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2, 0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(chaines[4], -11, 0), 4);
		setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(chaines[5], new int[]{}, new int[]{}, 1, 5);
		// This call takes four arguments, one colour and two chaines entries, whereas the
		// assertion fields call a five-argument form with two colours.
		setStyleAscenseur9Images(14737632, chaines[3], chaines[2], 0);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	// Un texte d'un seul caractère reçoit un masque supplémentaire avant le déchiffrement
	private static char[] versCaracteres(String texte) {
		char[] caracteres = texte.toCharArray();
		if (caracteres.length < 2 && caracteres.length > 0) {
			caracteres[0] ^= 0x4b;
		}
		return caracteres;
	}

	// XOR avec une clé cyclique de cinq valeurs
	private static String dechiffrer(char[] caracteres) {
		for (int i = 0; i < caracteres.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 53;
					break;
				case 1:
					cle = 121;
					break;
				case 2:
					cle = 93;
					break;
				case 3:
					cle = 34;
					break;
				default:
					cle = 75;
					break;
			}
			caracteres[i] = (char) (caracteres[i] ^ cle);
		}
		// The loop changes the caller's array in place; the result is a new interned String built
		// from that array.
		return new String(caracteres).intern();
	}

	private static final java.lang.String[] chaines = { dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")) };
}
