/*
 * A fixed 48 by 48 picture control placed at 7,7 in IncidentDetailsWindow, with no label and no
 * event handling. The constructor stores the window. initialiserObjet binds the control to that
 * window's framework object, sets its picture as the initial value and applies its frame;
 * activerEcoute, called last, registers nothing.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class IconImage extends WDImage {

	/**
	 * Owning window, used only to reach its framework window object during initialisation.
	 */
	private final IncidentDetailsWindow mWD_Fenetre;

	IconImage(IncidentDetailsWindow pFenetre) {
		mWD_Fenetre = pFenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(((IncidentDetailsWindow)mWD_Fenetre).getWDFenetreThis());
		setNouvellePolice("", 0.000000, false, false);
		setQuid(2576799722964471485l);
		setChecksum(strings[1]);
		setNom(strings[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0xff000000);
		setCouleurFond(0xffffffff);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		// The picture source is given as the control's initial value, taken from the strings
		// table.
		setValeurInitiale(strings[0]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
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
		setStyleLibelle(0x0,strings[2], -11.000000,false,false,0);
		setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
		activerEcoute();
	}
	@Override
	public void activerEcoute() {
	}
	// Decodes the obfuscated string constants (XOR with a 5-character key)
	private static char[] encodeToChars(String s) { char[] c = s.toCharArray(); if (c.length < 2) c[0] ^= '\025'; return c; }
	private static String decodeString(char[] c) {
		char[] cc = c;
		int n = cc.length;
		{char[] chars=cc;for (int i=0;n>i;i++) { char ck=chars[i];chars[i]=(char)(ck^((char)((i%5)==0?'\006':((i%5)==1?'\033':((i%5)==2?'F':((i%5)==3?'g':'\025'))))));}}
		return new String(cc).intern();
	}
	/**
	 * Built at class load. Indexes used: 0 picture source, 1 checksum, 2 label font, 3 name.
	 */
	private static String[] strings = new String[] {decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars(""))};
}
