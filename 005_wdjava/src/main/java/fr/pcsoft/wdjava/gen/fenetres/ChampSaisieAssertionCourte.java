/*
 * Configures the short multi-line input of the assertion window and places it in the group held by
 * the window's groupeCache. The constructor keeps the owning window; initialiserObjet first runs
 * the base initialisation, then fetches the window object and the group from parent and applies
 * fixed geometry, colours, scrolling, frames and a multilingual caption. All text values are
 * indexes into chaines, which the class fills once at load time by XOR-transforming each literal.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ChampSaisieAssertionCourte extends WDChampSaisieMultiLigne {
	final GWDFWD_AfficheAssertion parent;

	ChampSaisieAssertionCourte(GWDFWD_AfficheAssertion fenetre) {
		parent = fenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(parent.getWDFenetreThis());
		// parent.groupeCache is read at this point, so the window has to have that field ready
		// before it calls initialiserObjet.
		setGroupe(parent.groupeCache);
		setRectCompPrincipal(0, 2, 455, 72);
		setQuid(2576799198740508526L);
		setChecksum(chaines[2]);
		setNom(chaines[0]);
		setType(20001);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(chaines[8], chaines[7]));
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
		setXInitial(63);
		setYInitial(86);
		setLargeurInitiale(455);
		setHauteurInitiale(76);
		setValeurInitiale(chaines[4]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		// This evaluates to 0x07ffffff (134217727), the same value that the height limit on the
		// next line reaches through the modulo.
		setLargeurMax(((0x1fffffff<<2) >>> 4));
		setHauteurMax(0x7ffffff%0x40000000);
		setVisibleInitial(true);
		setNumTab(3);
		setAltitude(8);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setEllipse(0);
		setModeAscenseur(2, 0);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(chaines[6], -11, 0), 4);
		setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(chaines[3], new int[]{}, new int[]{}, 1, 5);
		setStyleAscenseur9Images(15264750, 12937777, chaines[1], chaines[5], 0);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	// Un texte d'un seul caractère reçoit un masque supplémentaire avant le déchiffrement
	private static char[] versCaracteres(String texte) {
		char[] caracteres = texte.toCharArray();
		if (caracteres.length < 2 && caracteres.length > 0) {
			// A single character is XORed with 0x4e (78) here and then with key 61 in dechiffrer,
			// for a net mask of 78 ^ 61 = 115.
			caracteres[0] ^= 0x4e;
		}
		return caracteres;
	}

	// XOR avec une clé cyclique de cinq valeurs
	private static String dechiffrer(char[] caracteres) {
		for (int i = 0; i < caracteres.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 61;
					break;
				case 1:
					cle = 2;
					break;
				case 2:
					cle = 13;
					break;
				case 3:
					cle = 125;
					break;
				default:
					cle = 78;
					break;
			}
			caracteres[i] = (char) (caracteres[i] ^ cle);
		}
		return new String(caracteres).intern();
	}

	/**
	 * There are nine entries, indexes 0 to 8, and initialiserObjet reads every one, so reordering
	 * them changes which value each setter receives.
	 */
	private static final java.lang.String[] chaines = { dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")) };
}
