/*
 * A 48 by 48 image control placed at 7,7 on an ErrorDetailsWindow. initialiserObjet runs the base
 * setup and binds the control to the owner's window object. It then sets its name, initial value
 * and text style from the labels table, along with fixed anchoring, transparency and frame values.
 * activerEcoute is empty, so no event listener is registered for this control.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class FenetreImage extends WDImage
{
	/**
	 * Host window, read once to attach the image to its window object.
	 */
	private final ErrorDetailsWindow owner;

	FenetreImage(ErrorDetailsWindow hostWindow) {
		owner = hostWindow;
	}
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNouvellePolice("",0,false,false);
		setQuid(2576799722964471485L);
		setChecksum(labels[2]);
		setNom(labels[3]);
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
		// The image's initial value comes from labels[1].
		setValeurInitiale(labels[1]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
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
		// No caption is shown, although a caption style is still set on the next line.
		setPresenceLibelle(false);
		setStyleLibelle(0,labels[0],-11,false,false,0);
		setCadreExterieur(1,-1,-251658240,-218103808,4,4);
		activerEcoute();
	}
	/**
	 * Left empty, so the call at the end of initialiserObjet registers no listener.
	 */
	public void activerEcoute()
	{
	}
	/**
	 * XORs the first element with 73 only when the array has fewer than two elements; otherwise
	 * the chars are unchanged.
	 */
	private static char[] toCharsXor(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 73);
		}
		return chars;
	}
	/**
	 * XORs each char in place with a key chosen by index modulo 5 (71, 77, 5, 78, 73) and interns
	 * the result. For example, index 9 gives 9 % 5 = 4, which falls to the default key 73.
	 */
	private static String decodeChars(char[] encoded) {
		int length = encoded.length;
		char[] decoded = encoded;
		for (int i = 0; (length = decoded.length) > i; i++) {
			decoded[i] = (char) (decoded[i] ^ switch (i % 5) {
				case 0 ->  71;
				case 1 ->  77;
				case 2 ->  5;
				case 3 ->  78;
				default -> 73;
			});
		}
		return new String(decoded).intern();
	}
	/**
	 * Built once at class load; initialiserObjet reads all four entries.
	 */
	private static String[] labels = new String[] {
		decodeChars(toCharsXor("")),
		decodeChars(toCharsXor("")),
		decodeChars(toCharsXor("")),
		decodeChars(toCharsXor(""))
	};
	
}
