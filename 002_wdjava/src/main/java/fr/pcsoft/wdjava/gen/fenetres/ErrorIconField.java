/*
 * Builds and configures a 48 by 48 image field owned by a GWDFWD_AfficheErreur window. The
 * constructor only stores the owner, and initialiserObjet does the setup. It runs the base setup,
 * takes the host window from the owner, then sets position, size, initial value, transparency,
 * anchoring and frame styling. The initial value, name, checksum and label font come from the
 * static texts array, built once at class load through xorChars and decodeChars.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ErrorIconField extends WDChampImage {

	final GWDFWD_AfficheErreur afficheErreur;
	
	ErrorIconField( GWDFWD_AfficheErreur p_parent ) {
		super();

		afficheErreur = p_parent;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(afficheErreur.getWDFenetreThis());
		setQuid(2576799319054016209l);
		setChecksum(texts[1]);
		setNom(texts[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0xFFFFFFFF);
		setCouleurFond(0xFFFFFFFF);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(texts[0]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		// 0x07FFFFFF is 134217727, the same cap that the entry fields write in decimal.
		setLargeurMax(0x07FFFFFF);
		setHauteurMax(0x07FFFFFF);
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
		setStyleLibelle(0x002D2D2D, creerPolice(texts[2], -11.0, 0), 0);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		// The empty override below does not call super, so nothing is attached here.
		activerEcoute();
	}
	@Override
	public void activerEcoute() {
	}

	private static char[] xorChars(String str)
	{
		char tc[] = str.toCharArray();
		// For a one-character string, 0x55 is applied here and then 89 at index 0, giving 0x55 ^
		// 89 = 0x0C overall.
		if (tc.length < 2) tc[0] ^= 0x55;
		return tc;
	}

	// Restores the stored strings with a repeating five-value XOR key
	private static String decodeChars(char[] tc)
	{
		for(int i = 0, l = tc.length; i < l; i++)
		{
			switch (i%5){
			case 0:
				tc[i] ^= 89;
				break;
			case 1:
				tc[i] ^= 108;
				break;
			case 2:
				tc[i] ^= 26;
				break;
			case 3:
				tc[i] ^= 112;
				break;
			default:
				tc[i] ^= 85;
			}
		}
		return new String(tc).intern();
	}

	private final static String texts[] = new String[] {
		decodeChars(xorChars("")),
		decodeChars(xorChars("")),
		decodeChars(xorChars("")),
		decodeChars(xorChars(""))
    };
	


	}
