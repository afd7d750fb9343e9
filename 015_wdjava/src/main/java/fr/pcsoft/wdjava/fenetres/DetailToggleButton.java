/*
 * Builds a button on a GWDFWD_AfficheException window, set up with setPresenceLibelle(false), that
 * asks that window to run toggleDetails on a left click. Setup follows the same order as the other
 * buttons: base initialisation, attaching to the owner's window, the property setters, then
 * activerEcoute. Its texts and image names are read from a seven-entry static table produced by
 * xorSeed and xorDecode at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class DetailToggleButton extends WDBouton
{
	/**
	 * Owner window; the click handler forwards to it, so it must be non-null before any click.
	 */
	final GWDFWD_AfficheException exception;
	private static final String[] strings = {xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed(""))};
DetailToggleButton(GWDFWD_AfficheException paramref)
	{
		super();
		exception = paramref;
		
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(exception.getWDFenetreThis());
		setQuid(2576799722965585612L);
		setChecksum(strings[3]);
		setNom(strings[1]);
		setType(4);
		// Unlike the other texts, this entry is passed straight from the table without going
		// through WDChaineMultilangue.getString.
		setBulle(strings[0]);
		setLibelle(WDChaineMultilangue.getString(strings[4], strings[6]));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(-1);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(2);
		setYInitial(189);
		setLargeurInitiale(24);
		setHauteurInitiale(20);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(4);
		setAltitude(6);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
		setPresenceLibelle(false);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setImage(strings[5], 0, 2);
		setImageFondTroisImage(false);
		setImageFond(strings[2], 1, 0, 2);

		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The toggled state lives in the owner window; this button keeps none of its own.
		exception.toggleDetails();
	}

	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	private static char[] xorSeed(String base36)
	{
		char[] value = base36.toCharArray();
		// Only length-1 inputs are changed: '\r' (13) here and key 85 at position 0 below give a
		// net XOR of 88.
		if (value.length < 2 && value.length > 0)
			value[0] ^= '\r';
		return value;
	}

	// Decodes an obfuscated string constant with a repeating 5-byte XOR key.
	private static String xorDecode(char[] value)
	{
		for (int n = 0, e = value.length; n < e; n ++)
		{
			switch (n % 5)
			{
			
			case 0: value[n] ^= 85; break;
			case 1: value[n] ^= 38; break;
			case 2: value[n] ^= 14; break;
			case 3: value[n] ^= 99; break;
			default: value[n] ^= 13;
			}
		}
		// Returns the interned copy, so the table holds pooled instances.
		return (new String(value)).intern();
	}
}
