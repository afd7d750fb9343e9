/*
 * Builds a button for a GWDFWD_AfficheException window. initialiserObjet sets its position, size,
 * style and texts, then calls activerEcouteurClic through activerEcoute. A left click hands one of
 * that window's fields to versPressePapier. Its text entries come from a static table filled when
 * the class loads, by running each literal through xorSeed and then xorDecode.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CopyDetailButton extends WDBouton
{
	/**
	 * Owning window, fixed by the constructor; initialiserObjet and the click handler both
	 * dereference it, so it must not be null.
	 */
	final GWDFWD_AfficheException exception;
	/**
	 * Each entry is computed once when the class loads; initialiserObjet reads indices 0 to 7, so
	 * all eight slots are in use.
	 */
	private static final String[] strings = {xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed(""))};
CopyDetailButton(GWDFWD_AfficheException paramref)
	{
		super();
		exception = paramref;
		
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Attaches the button to the owner's window object before the remaining properties are
		// applied.
		setFenetre(exception.getWDFenetreThis());
		setQuid(2576799722965782220L);
		setChecksum(strings[5]);
		setNom(strings[1]);
		setType(4);
		// The setBulle and setLibelle texts each pass two table entries through
		// WDChaineMultilangue.getString.
		setBulle(WDChaineMultilangue.getString(strings[7], strings[0]));
		setLibelle(WDChaineMultilangue.getString(strings[4], strings[2]));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(378);
		setYInitial(508);
		setLargeurInitiale(80);
		setHauteurInitiale(20);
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
		setNumTab(12);
		setAltitude(7);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
		setPresenceLibelle(true);
		setLibelleVAlign(1);
		setLibelleHAlign(2);
		setImage(strings[6], 0, 1);
		setImageFondTroisImage(false);
		setImageFond(strings[3], 1, 0, 2);

		// Runs last, after every property above has been set.
		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// An empty detail text falls back to the message field, so each click passes exactly one
		// of the two fields to versPressePapier.
		if (exception.mWD_Onglet1.mWD_AfficheDetail.getString().equals(""))
			WDAPIDiversSTD.versPressePapier(exception.mWD_MessageErreur);
		else
			WDAPIDiversSTD.versPressePapier(exception.mWD_Onglet1.mWD_AfficheDetail);
	}

	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	private static char[] xorSeed(String base36)
	{
		char[] value = base36.toCharArray();
		// Only a one-character input is altered here; with the position-0 key below, that char
		// ends up XORed with 112 ^ 121 = 9 overall.
		if (value.length < 2 && value.length > 0)
			value[0] ^= 'p';
		return value;
	}

	// Decodes an obfuscated string constant with a repeating 5-byte XOR key.
	private static String xorDecode(char[] value)
	{
		for (int n = 0, e = value.length; n < e; n ++)
		{
			// Position n takes the key at n % 5; for a 7-char value, positions 0 and 5 use 121, 1
			// and 6 use 120, 2 uses 61, 3 uses 74 and 4 uses 112.
			switch (n % 5)
			{
			
			case 0: value[n] ^= 121; break;
			case 1: value[n] ^= 120; break;
			case 2: value[n] ^= 61; break;
			case 3: value[n] ^= 74; break;
			default: value[n] ^= 112;
			}
		}
		return (new String(value)).intern();
	}
}
