/*
 * Configures an image field of the window held in afficheException. initialiserObjet runs the base
 * setup, attaches the field, applies fixed geometry (48 by 48 at 7,7), colours, anchoring,
 * transparency and frame settings, then calls activerEcoute. Name, checksum, initial value and
 * font name come from libelles, decoded once at class initialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class AfficheExceptionImage extends WDChampImage
{
	final GWDFWD_AfficheException afficheException;

	AfficheExceptionImage(GWDFWD_AfficheException p_exception)
	{
		afficheException = p_exception;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(afficheException.getWDFenetreThis());
		setQuid(2576799722964471485L);
		setChecksum(libelles[2]);
		setNom(libelles[1]);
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
		setValeurInitiale(libelles[3]);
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
		setStyleLibelle(0, creerPolice(libelles[0], -11.0, 0), 0);
		setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
		activerEcoute();
	}

	/**
	 * Left empty, so the call at the end of initialiserObjet does nothing for this field.
	 */
	public void activerEcoute()
	{}

	private static final String[] libelles = new String[]{xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))};

	private static char[] toXorChars(String pString)
	{
		char[] xorChars = pString.toCharArray();
		if (xorChars.length < 2)
			xorChars[0] ^= '@';
		return xorChars;
	}

	private static String xorDecode(char[] pString)
	{
		for (int i = 0, len = pString.length; i < len; i++)
		{
			// Each char is XORed with a key chosen by its index modulo five, so index 9 gives 9 %
			// 5 = 4 and key 64. The result is interned, so equal decoded labels share one String
			// instance.
			pString[i] ^= (char)((i % 5 == 0 ? 13 : i % 5 == 1 ? 41 : i % 5 == 2
					? 1
					: i % 5 == 3 ? 127 : 64));
		}
		return new String(pString).intern();
	}
}
