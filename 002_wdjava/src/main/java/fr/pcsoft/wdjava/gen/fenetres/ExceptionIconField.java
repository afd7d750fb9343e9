/*
 * Builds and configures a 48 by 48 image field owned by a GWDFWD_AfficheException window. The
 * constructor stores the owner, and initialiserObjet runs the base setup and takes the host window
 * from the owner. It then sets position, size, initial value, transparency, anchoring and frame
 * styling. It matches the layout of ErrorIconField but uses transparency mode 3 instead of 1, sets
 * no note or click zone, and passes frame colours with a high byte set.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ExceptionIconField extends WDChampImage {

	final GWDFWD_AfficheException afficheException;
	
	ExceptionIconField( GWDFWD_AfficheException p_parent ) {
		super();

		afficheException = p_parent;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(afficheException.getWDFenetreThis());
		setQuid(2576799722964471485l);
		setChecksum(texts[0]);
		setNom(texts[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0xFF000000);
		setCouleurFond(0xFFFFFFFF);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(texts[1]);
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
		setPresenceLibelle(false);
		setStyleLibelle(0x00000000, creerPolice(texts[2], -11.0, 0), 0);
		// As unsigned 32-bit values, -251658240 is 0xF1000000 and -218103808 is 0xF3000000.
		setCadreExterieur(1, 0xFFFFFFFF, -251658240, -218103808, 4, 4);
		// The override below has an empty body and no super call, so this attaches nothing.
		activerEcoute();
	}
	@Override
	public void activerEcoute() {
	}

	private static char[] xorChars(String str)
	{
		char tc[] = str.toCharArray();
		// For a one-character string, 0x7E is applied here and then 9 at index 0, so the result is
		// 0x7E ^ 9 = 0x77 overall.
		if (tc.length < 2) tc[0] ^= 0x7E;
		return tc;
	}

	// Restores the stored strings with a repeating five-value XOR key
	private static String decodeChars(char[] tc)
	{
		for(int i = 0, l = tc.length; i < l; i++)
		{
			switch (i%5){
			case 0:
				tc[i] ^= 9;
				break;
			case 1:
				tc[i] ^= 107;
				break;
			case 2:
				tc[i] ^= 70;
				break;
			case 3:
				tc[i] ^= 127;
				break;
			default:
				tc[i] ^= 126;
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
