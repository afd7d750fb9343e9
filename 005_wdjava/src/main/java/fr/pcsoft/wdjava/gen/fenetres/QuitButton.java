/*
 * Defines a button on the GWDFWD_AfficheAssertion window that calls WDAPIVM_Commun.finProgramme()
 * after the base click handling. It sits on the same row as CloseButton (y 339) but further right
 * (x 399 against 313), is wider (120 against 80) and comes second in tab order. Its texts come
 * from a static table decoded once at class load, with a different slot layout from CloseButton.
 * initialiserObjet binds it to the form's window, sets fixed styles and registers the click
 * listener last.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class QuitButton extends WDBouton
{
	/**
	 * Owning form; initialiserObjet calls getWDFenetreThis on it, so it must be set before that
	 * call.
	 */
	final GWDFWD_AfficheAssertion afficheAssertion;
	/**
	 * Slots read by initialiserObjet: 1 checksum, 6 name, 4 tooltip, 2 and 5 caption, 3 font name
	 * and 0 background image.
	 */
	private final static String[] strings = { xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")) };

	QuitButton(GWDFWD_AfficheAssertion afficheAssertion)
	{
		super();
		this.afficheAssertion = afficheAssertion;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(afficheAssertion.getWDFenetreThis());
		setQuid(2576799198740180846L);
		setChecksum(strings[1]);
		setNom(strings[6]);
		setType(4);
		setBulle(strings[4]);
		setLibelle(WDChaineMultilangue.getString(strings[2], strings[5]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(399);
		setYInitial(339);
		setLargeurInitiale(120);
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
		setVisibleInitial(true);
		setNumTab(2);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		// Button type 0, where CloseButton passes 2; every other style call matches apart from
		// position, size, tab order and altitude.
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(2960685, creerPolice(strings[3], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(strings[3], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(strings[3], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[0], 1, 0, 2, 1);
		activerEcoute();
	}

	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Runs after the base click handling, as the last statement of this handler.
		WDAPIVM_Commun.finProgramme();
	}

	@Override
	public void activerEcoute()
	{
		// Invoked at the end of initialiserObjet; attaches the click listener through
		// activerEcouteurClic.
		activerEcouteurClic();
	}

	private static char[] toXorCharArray(String s)
	{
		char[] chars = s.toCharArray();
		// A one-character array is XORed with 0x2c, which equals the default key 44 below; other
		// lengths pass through unchanged.
		if (chars.length < 2 && chars.length > 0)
		{
			char c = chars[0];
			chars[0] = (char)(c ^ 0x2c);
		}
		return chars;
	}

	// Undoes the position-dependent XOR applied to the obfuscated literals
	private static String xorDecodeToString(char[] chars)
	{
		char[] buffer = chars;
		int i = buffer.length;
		for(int j = 0; j < i; j++)
		{
			char c = buffer[j];
			int key;
			// Index 3 uses key 3, and index 5 wraps to 5 % 5 = 0 and key 113.
			switch(j % 5)
			{
				case 0:
					key = 113;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 3;
					break;
				default:
					key = 44;
					break;
			}
			buffer[j] = (char)(c ^ key);
		}
		// Interning makes identical decoded strings share one instance.
		return new String(buffer).intern();
	}
}
