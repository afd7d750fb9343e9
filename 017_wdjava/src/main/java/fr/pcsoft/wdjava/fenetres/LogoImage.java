/*
 * A fixed 48 by 48 picture control placed at 7,7 in IncidentReportWindow, showing the picture
 * named in the strings table and carrying no label. Its setup matches IconImage in order and
 * geometry. It differs in colours, transparency mode and frame, and in also calling
 * setZoneClicage(true) and setNote. activerEcoute is empty, so no listener is registered despite
 * the final call in initialiserObjet.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class LogoImage extends WDImage {

	/**
	 * Owning window, used only to reach its framework window object during initialisation.
	 */
	private final IncidentReportWindow mWD_Fenetre;

	LogoImage(IncidentReportWindow pFenetre) {
		mWD_Fenetre = pFenetre;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(((IncidentReportWindow)mWD_Fenetre).getWDFenetreThis());
		setNouvellePolice("", 0.000000, false, false);
		setQuid(2576799319054016209l);
		setChecksum(strings[1]);
		setNom(strings[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0xffffffff);
		setCouleurFond(0xffffffff);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		// The image to display is supplied as the control's initial value.
		setValeurInitiale(strings[2]);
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
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		// Set here but not on IconImage, which is otherwise configured almost identically.
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(0x2d2d2d,strings[0], -11.000000,false,false,0);
		setCadreExterieur(1, 0xffffffff, 0xe0e0e0, 0x808080, 4, 4);
		activerEcoute();
	}
	@Override
	public void activerEcoute() {
	}
	// Decodes the obfuscated string constants (XOR with a 5-character key)
	private static char[] encodeToChars(String s) { char[] c = s.toCharArray(); if (c.length < 2) c[0] ^= '!'; return c; }
	private static String decodeString(char[] c) {
		char[] cc = c;
		int n = cc.length;
		{char[] chars=cc;for (int i=0;n>i;i++) { char ck=chars[i];chars[i]=(char)(ck^((char)((i%5)==0?'L':((i%5)==1?'J':((i%5)==2?'@':((i%5)==3?'C':'!')))))); }}
		return new String(cc).intern();
	}
	/**
	 * Built at class load. Indexes used: 0 label font, 1 checksum, 2 picture source, 3 name.
	 */
	private static String[] strings = new String[] {decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars("")),decodeString(encodeToChars(""))};
}
