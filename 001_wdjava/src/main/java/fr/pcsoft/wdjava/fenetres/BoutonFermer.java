/*
 * Defines an 80 by 24 button in a FenetreImagesParente window that closes a window when
 * left-clicked. initialiserObjet attaches the button, applies its layout and styles, then enables
 * click listening. clicSurBoutonGauche runs the base click handling before calling
 * WDAPIFenetre.ferme, and text values come from a static table decoded at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonFermer extends WDBouton {
	private final FenetreImagesParente fenetre;

	BoutonFermer(FenetreImagesParente fenetre) {
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// This is the only use of the FenetreImagesParente reference; the button reads nothing
		// else from it.
		setFenetre(fenetre.getWDFenetreThis());
		setNouvellePolice(chaines[5], 8.25, false, false);
		setQuid(2576799198740115310l);
		setChecksum(chaines[6]);
		setNom(chaines[4]);
		setType(4);
		setBulle(chaines[0]);
		setLibelle(WDChaineMultilangue.getString(chaines[3], chaines[1]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(313);
		setYInitial(339);
		setLargeurInitiale(80);
		setHauteurInitiale(24);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(1);
		setAltitude(2);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(2);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(2960685, creerPolice(chaines[5], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(chaines[5], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(chaines[5], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(chaines[2], 1, 0, 2, 1);
		activerEcoute();
	}

	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// The window API is called with no argument, so the fenetre field plays no part in what is
		// closed.
		WDAPIFenetre.ferme();
	}

	@Override
	public void activerEcoute() {
		activerEcouteurClic();
	}

	/**
	 * All seven entries are built during class initialisation, so they exist before
	 * initialiserObjet reads them.
	 */
	private static String[] chaines = { decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")),
			decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")),
			decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")), };

	private static char[] toCharArrayXor(String src) {
		final char[] tolower = src.toCharArray();
		if (tolower.length < 2) {
			tolower[0] ^= 0x54;
		}
		return tolower;
	}

	private static String decoderChaine(char[] src) {
		final char[] dest = src;
		int i = dest.length;
		// The keys by index mod 5 are 0x2a, 0x4b, 0x69, 0x1a and 0x54. For a one-char string,
		// toCharArrayXor first applies 0x54, which gives a net key of 0x54 ^ 0x2a = 0x7e. The
		// array passed in is changed in place and the result is interned.
		for (int j = 0; i > j; ++j) {
			final char[] array = dest;
			final int n = j;
			switch (j % 5) {
			case 0: {
				array[n] ^= 0x2a;
				break;
			}
			case 1: {
				array[n] ^= 0x4b;
				break;
			}
			case 2: {
				array[n] ^= 0x69;
				break;
			}
			case 3: {
				array[n] ^= 0x1a;
				break;
			}
			default: {
				array[n] ^= 0x54;
				break;
			}
			}
		}
		return new String(dest).intern();
	}
}
