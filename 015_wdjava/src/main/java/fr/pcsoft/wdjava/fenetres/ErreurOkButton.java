/*
 * Builds the button of a GWDFWD_AfficheErreur window that calls WDAPIFenetre.ferme on a left
 * click. initialiserObjet follows the same sequence as the window's other styled buttons. It
 * passes false to setVisibleInitial and 1 to setTypeBouton, and leaves setBulle and setImage
 * empty. Strings for setChecksum, setNom, setLibelle, creerPolice and setImageFond come from a
 * five-entry table built when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class ErreurOkButton extends WDBouton
{
	/**
	 * Owner window from the constructor; only getWDFenetreThis is read from it, during
	 * initialiserObjet.
	 */
	final GWDFWD_AfficheErreur erreur;
	private static final String[] strings = {xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed("")),xorDecode(xorSeed(""))};
ErreurOkButton(GWDFWD_AfficheErreur paramref)
	{
		super();
		erreur = paramref;
		
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2591171877338694051L);
		setChecksum(strings[4]);
		setNom(strings[0]);
		setType(4);
		setBulle("");
		// Both arguments are entry 3, so getString receives the same value twice.
		setLibelle(WDChaineMultilangue.getString(strings[3], strings[3]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(438);
		setYInitial(377);
		setLargeurInitiale(80);
		setHauteurInitiale(24);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(false);
		setNumTab(5);
		setAltitude(7);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(1);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		// Each of the three label states gets its own creerPolice call with identical arguments.
		setStyleLibelleRepos(2960685, creerPolice(strings[2], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(strings[2], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(strings[2], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[1], 1, 0, 2, 1);

		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The base click handling runs first; ferme is then called with no arguments.
		WDAPIFenetre.ferme();
	}

	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	private static char[] xorSeed(String base36)
	{
		char[] value = base36.toCharArray();
		// Only a one-char input is changed; 'w' (119) and the position-0 key 44 combine to a net
		// XOR of 91.
		if (value.length < 2 && value.length > 0)
			value[0] ^= 'w';
		return value;
	}

	// Decodes an obfuscated string constant with a repeating 5-byte XOR key.
	private static String xorDecode(char[] value)
	{
		for (int n = 0, e = value.length; n < e; n ++)
		{
			// Example: n = 8 gives 8 % 5 = 3, so that char is XORed with 6.
			switch (n % 5)
			{
			
			case 0: value[n] ^= 44; break;
			case 1: value[n] ^= 28; break;
			case 2: value[n] ^= 65; break;
			case 3: value[n] ^= 6; break;
			default: value[n] ^= 119;
			}
		}
		// The result is interned, so equal values share one pooled instance.
		return (new String(value)).intern();
	}
}
