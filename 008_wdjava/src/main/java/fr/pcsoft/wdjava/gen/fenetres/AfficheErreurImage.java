/*
 * Configures an image field that belongs to the window held in afficheErreur. initialiserObjet
 * runs the base setup, attaches the field to that window, applies fixed geometry (48 by 48 at 7,7)
 * plus colours, anchoring and frame settings, and ends with activerEcoute. Name, checksum, initial
 * value and font name come from libelles, which is built once at class initialisation through
 * toXorChars and then xorDecode.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class AfficheErreurImage extends WDChampImage
{
	final GWDFWD_AfficheErreur afficheErreur;

	AfficheErreurImage(GWDFWD_AfficheErreur p_erreur)
	{
		afficheErreur = p_erreur;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The constructor must already have stored afficheErreur, because the owning window is
		// read from it here.
		setFenetre(afficheErreur.getWDFenetreThis());
		setQuid(2576799319054016209L);
		setChecksum(libelles[1]);
		setNom(libelles[3]);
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
		setValeurInitiale(libelles[0]);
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
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(libelles[2], -11.0, 0), 0);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		activerEcoute();
	}

	public void activerEcoute()
	{}

	private static final String[] libelles = new String[]{xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))};

	private static char[] toXorChars(String pString)
	{
		char[] xorChars = pString.toCharArray();
		if (xorChars.length < 2)
			xorChars[0] ^= 'a';
		return xorChars;
	}

	private static String xorDecode(char[] pString)
	{
		for (int i = 0, len = pString.length; i < len; i++)
		{
			// The key repeats every five characters, so index 7 gives 7 % 5 = 2 and that char is
			// XORed with 53; XOR undoes itself, so applying the same key twice restores the char.
			pString[i] ^= (char)((i % 5 == 0 ? 49 : i % 5 == 1 ? 90 : i % 5 == 2
					? 53
					: i % 5 == 3 ? 47 : 97));
		}
		return new String(pString).intern();
	}
}
