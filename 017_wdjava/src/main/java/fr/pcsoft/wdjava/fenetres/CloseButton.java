/*
 * A push button for the FenetreRapportIncident window whose left click calls WDAPIFenetre.ferme()
 * with no argument. The constructor only stores the owning window. initialiserObjet must run
 * afterwards: it binds the button to that window's framework object, applies geometry, font, label
 * and frame styles, and enables listening through activerEcoute. The static strings table is
 * filled when the class loads and supplies the font, name, tooltip, checksum, label and background
 * image.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CloseButton extends WDBouton {

	/**
	 * Owning window, read only in initialiserObjet to reach its framework window object; final, so
	 * a button stays tied to one window.
	 */
	private final FenetreRapportIncident mWD_Fenetre;

	CloseButton(FenetreRapportIncident pFenetre) {
		mWD_Fenetre = pFenetre;
	}

	@Override
	public void initialiserObjet() {
		// Base initialisation runs first, so any defaults it sets are then overwritten by the
		// values below.
		super.initialiserObjet();
		setFenetre(((FenetreRapportIncident)mWD_Fenetre).getWDFenetreThis());
		setNouvellePolice(strings[3], 8.250000, false, false);
		setQuid(2576799198740115310l);
		setChecksum(strings[6]);
		setNom(strings[2]);
		setType(4);
		setBulle(strings[1]);
		// The label is not a literal; it comes from a multilingual lookup built from two entries
		// of the strings table.
		setLibelle(WDChaineMultilangue.getString(strings[0],strings[5]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0x2d2d2d);
		setCouleurFond(0xc0c0c0);
		setNavigable(true);
		setEtatInitial(0);
		// The button spans x 313 to 393 and y 339 to 363; QuitButton starts at x 399 on the same
		// row, leaving a gap of 6.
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
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
		setVisibleInitial(true);
		setNumTab(1);
		setAltitude(2);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		setTypeBouton(2);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(0x2d2d2d,creerPolice(strings[3], -11.000000,0));
		setStyleLibelleSurvol(0x2d2d2d,creerPolice(strings[3], -11.000000,0));
		setStyleLibelleEnfonce(0x2d2d2d,creerPolice(strings[3], -11.000000,0));
		setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[4], 1, 0, 2, 1);
		// Listening is enabled as the last step, after every property has been set.
		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche() {
		// Base click handling runs before the window API call.
		super.clicSurBoutonGauche();
		WDAPIFenetre.ferme();
	}

	@Override
	public void activerEcoute() {
		// Only the click listener is enabled by this override.
		activerEcouteurClic();
	}
	// Decodes the obfuscated string constants (XOR with a 5-character key)
	private static char[] encodeToChars(String s) { char[] c = s.toCharArray(); if (c.length < 2) c[0] ^= 'p'; return c; }
	/**
	 * Each char is XORed in place with one of five key chars picked by index mod 5, so index 7
	 * uses key slot 2; the result is interned so equal texts share one String.
	 */
	private static String decodeString(char[] c) {
		char[] cc = c;
		int n = cc.length;
		{char[] chars=cc;for (int i=0;n>i;i++) { char ck=chars[i];chars[i]=(char)(ck^((char)((i%5)==0?'`':((i%5)==1?'/':((i%5)==2?')':((i%5)==3?'#':'p'))))));}}
		return new String(cc).intern();
	}
	/**
	 * Built once at class load. Indexes used: 0 and 5 label lookup, 1 tooltip, 2 name, 3 font, 4
	 * background image, 6 checksum.
	 */
	private static String[] strings = new String[] {decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars(""))};
}
