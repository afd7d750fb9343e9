/*
 * A push button for the FenetreRapportIncident window whose left click calls
 * WDAPIVM.finProgramme(). The constructor only stores the window. initialiserObjet must then bind
 * the button to that window's framework object, set its layout, label and frame styles, and enable
 * the click listener as its last step. Font, name, tooltip, checksum, label and background image
 * all come from the static strings table filled at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class QuitButton extends WDBouton {

	/**
	 * Owning window, used only in initialiserObjet to reach its framework window object.
	 */
	private final FenetreRapportIncident mWD_Fenetre;

	QuitButton(FenetreRapportIncident pFenetre) {
		mWD_Fenetre = pFenetre;
	}

	@Override
	public void initialiserObjet() {
		// Base initialisation first, so the setters below override whatever defaults it applies.
		super.initialiserObjet();
		setFenetre(((FenetreRapportIncident)mWD_Fenetre).getWDFenetreThis());
		setNouvellePolice(strings[1], 8.250000, false, false);
		setQuid(2576799198740180846l);
		setChecksum(strings[6]);
		setNom(strings[4]);
		setType(4);
		setBulle(strings[3]);
		// The label comes from a multilingual lookup on two strings-table entries rather than a
		// literal.
		setLibelle(WDChaineMultilangue.getString(strings[0],strings[2]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0x2d2d2d);
		setCouleurFond(0xc0c0c0);
		setNavigable(true);
		setEtatInitial(0);
		// Spans x 399 to 519 on the row at y 339 shared with CloseButton, which ends at 393.
		setXInitial(399);
		setYInitial(339);
		setLargeurInitiale(120);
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
		// Tab order 2 places it right after CloseButton, which uses 1.
		setNumTab(2);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(0x2d2d2d,creerPolice(strings[1], -11.000000,0));
		setStyleLibelleSurvol(0x2d2d2d,creerPolice(strings[1], -11.000000,0));
		setStyleLibelleEnfonce(0x2d2d2d,creerPolice(strings[1], -11.000000,0));
		setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[5], 1, 0, 2, 1);
		// Listening is enabled only once every property is set.
		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche() {
		// Base click handling runs before finProgramme is called.
		super.clicSurBoutonGauche();
		WDAPIVM.finProgramme();
	}

	@Override
	public void activerEcoute() {
		// Only the click listener is enabled by this override.
		activerEcouteurClic();
	}
	// Decodes the obfuscated string constants (XOR with a 5-character key)
	private static char[] encodeToChars(String s) { char[] c = s.toCharArray(); if (c.length < 2) c[0] ^= '\007'; return c; }
	private static String decodeString(char[] c) {
		char[] cc = c;
		int n = cc.length;
		{char[] chars=cc;for (int i=0;n>i;i++) { char ck=chars[i];chars[i]=(char)(ck^((char)((i%5)==0?'z':((i%5)==1?'h':((i%5)==2?'\"':((i%5)==3?'>':'\007'))))));}}
		return new String(cc).intern();
	}
	/**
	 * Built once at class load. Indexes used: 0 and 2 label lookup, 1 font, 3 tooltip, 4 name, 5
	 * background image, 6 checksum.
	 */
	private static String[] strings = new String[] {decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars(""))};
}
