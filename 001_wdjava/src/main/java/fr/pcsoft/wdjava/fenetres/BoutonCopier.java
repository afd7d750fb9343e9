/*
 * Defines a button in a FenetreImagesParente window that, on a left click, puts on the clipboard a
 * text built from a template and three of the window's fields. initialiserObjet attaches the
 * button, sets its layout, label and frame styles, then turns on click listening.
 * clicSurBoutonGauche does the copy, and strings come from a static table decoded at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonCopier extends WDBouton {
	private final FenetreImagesParente fenetre;

	BoutonCopier(FenetreImagesParente fenetre) {
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(fenetre.getWDFenetreThis());
		setNouvellePolice(chaines[3], 8.25, false, false);
		setQuid(2576799198740770670l);
		setChecksum(chaines[0]);
		setNom(chaines[5]);
		setType(4);
		setBulle(chaines[7]);
		setLibelle(WDChaineMultilangue.getString(chaines[6], chaines[1]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(439);
		setYInitial(297);
		setLargeurInitiale(80);
		setHauteurInitiale(24);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(5);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(5);
		setAltitude(9);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage(chaines[2], 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		// The three label states share one colour and the same font from chaines[3]. Only the
		// frame style changes when the button is pressed, using style 5 instead of 6.
		setStyleLibelleRepos(2960685, creerPolice(chaines[3], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(chaines[3], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(chaines[3], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(chaines[4], 1, 0, 2, 1);
		activerEcoute();
	}

	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		WDObjet param = new WDChaine();
		param.setValeur(chaines[8]);
		// The field values are read at click time, not during setup, so the copy holds the title,
		// information and stack text as they stand when the button is clicked. Their order in the
		// array is the order in which chaineConstruit receives them.
		WDAPIDiversSTD.versPressePapier(WDAPIChaine.chaineConstruit(param, new String[] { fenetre.mWD_Titre.getString(), fenetre.mWD_Informations.getString(), fenetre.mWD_Pile.getString() }));
	}

	/**
	 * Turns on click listening, unlike the image control, which leaves this method empty.
	 * initialiserObjet calls it last, after every property has been set.
	 */
	@Override
	public void activerEcoute() {
		activerEcouteurClic();
	}

	private static String[] chaines = { decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")),
			decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")),
			decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")), decoderChaine(toCharArrayXor("")),
			decoderChaine(toCharArrayXor("")), };

	private static char[] toCharArrayXor(String src) {
		final char[] tolower = src.toCharArray();
		if (tolower.length < 2) {
			tolower[0] ^= 0x2a;
		}
		return tolower;
	}

	private static String decoderChaine(char[] src) {
		final char[] dest = src;
		int i = dest.length;
		// This is the same in-place XOR as the other controls, with keys 0x39, 0x7b, 0x30, 0x33
		// and 0x2a by index mod 5. A one-char string also gets 0x2a from toCharArrayXor, so its
		// net key is 0x2a ^ 0x39 = 0x13.
		for (int j = 0; i > j; ++j) {
			final char[] array = dest;
			final int n = j;
			switch (j % 5) {
			case 0: {
				array[n] ^= 0x39;
				break;
			}
			case 1: {
				array[n] ^= 0x7b;
				break;
			}
			case 2: {
				array[n] ^= 0x30;
				break;
			}
			case 3: {
				array[n] ^= 0x33;
				break;
			}
			default: {
				array[n] ^= 0x2a;
				break;
			}
			}
		}
		return new String(dest).intern();
	}
}
