/*
 * Builds a small image button on a GWDFWD_AfficheException window. A left click runs the base
 * click handling, then that window's fWD_afficheDetails. initialiserObjet sets its position, size,
 * images and tooltip, using the strings table filled at class load. It then calls activerEcoute,
 * which calls activerEcouteurClic.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton précisant les détails de l'exception.
 */
class DetailsButton
extends WDBouton
{
	
	/**
	 * Owning exception window. It is used at setup for its WDFenetre and on each click to run
	 * fWD_afficheDetails.
	 */
	final GWDFWD_AfficheException afficheException;
	
	DetailsButton(GWDFWD_AfficheException afficheException)
	{
		this.afficheException = afficheException;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(this.afficheException.getWDFenetreThis());
		setQuid(2576799722965585612l);
		setChecksum(strings[5]);
		setNom(strings[4]);
		setType(4);
		setBulle(strings[3]);
		setLibelle(WDChaineMultilangue.getString(strings[2], strings[6]));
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
		// The caption is turned off here, so the label text set above is not shown. The button
		// shows the image set by setImage further down.
		setPresenceLibelle(false);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setImage(strings[0], 0, 2);
		setImageFondTroisImage(false);
		setImageFond(strings[1], 1, 0, 2);
		
		activerEcoute();
	}
	
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The button does nothing for details itself. All of that work is done by
		// fWD_afficheDetails on the owning window.
		this.afficheException.fWD_afficheDetails();
	}
	
	@Override
	public void activerEcoute()
	{
		// Turns on click listening, which this button's clicSurBoutonGauche override responds to.
		activerEcouteurClic();
	}
	
	private static final String[] strings = 
		{
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars(""))

		};
	
	/**
	 * Non-empty literals of two or more chars are left as they are. A one-char literal has its
	 * char XORed with 'v' here, and then with the index-0 key in decryptString.
	 */
	private static char[] stringToChars(String s)
	{
		char[] tc = s.toCharArray();
		if(tc.length < 2 && tc.length > 0)
			tc[0] ^= 'v';
				
		return tc;
	}
	
	/**
	 * XORs each char in place with one of five keys chosen by index mod 5; for example, index 8
	 * uses the index-3 key. The result is interned, so equal texts share one instance.
	 */
	private static String decryptString(char[] s)
	{
		for(int i=0,mi = s.length; i<mi; i++)
			s[i] ^= i%5 == 0 ? '+' : i%5 == 1 ? '4' : i%5 == 2 ? '\03' : i%5 == 3 ? '{' : 'v';

		return new String(s).intern();
	}

	
}
