/*
 * Builds a button on a GWDFWD_AfficheException window. A left click runs the base click handling,
 * then WDAPIVM_Commun.finProgramme. initialiserObjet sets its position, size, anchoring and
 * background image. It takes its tooltip, label, name and checksum from the strings table filled
 * at class load, then calls activerEcoute to turn on click listening.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton d'arrêt de l'application.
 */
class ExceptionQuitButton
extends WDBouton
{
	
	/**
	 * Owning exception window. Here it is read only to get its WDFenetre in initialiserObjet.
	 */
	final GWDFWD_AfficheException afficheException;
	
	ExceptionQuitButton(GWDFWD_AfficheException afficheException)
	{
		this.afficheException = afficheException;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(this.afficheException.getWDFenetreThis());
		setQuid(2576799722964602557l);
		setChecksum(strings[2]);
		setNom(strings[1]);
		setType(4);
		setBulle(WDChaineMultilangue.getString(strings[0], strings[4]));
		// strings[1] is passed as both arguments here, and above it also serves as the control's
		// name. Changing that entry changes all three.
		setLibelle(WDChaineMultilangue.getString(strings[1], strings[1]));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(464);
		setYInitial(508);
		setLargeurInitiale(80);
		setHauteurInitiale(20);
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
		setNumTab(1);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		// Unlike the other anchoring rates here, which are 1000, the width rate is 0.
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(3);
		setPresenceLibelle(true);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setImage("", 0, 1);
		setImageFondTroisImage(false);
		setImageFond(strings[3], 1, 0, 2);
		
		activerEcoute();
	}
	
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Runs after the base click handling, so that handling is done before finProgramme is
		// called.
		WDAPIVM_Commun.finProgramme();
	}
	
	@Override
	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	
	private static final String[] strings = 
		{
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars(""))

		};
	
	/**
	 * A one-char literal is XORed with '\017' here, then with the index-0 key in decryptString.
	 * Longer and empty arrays are unchanged.
	 */
	private static char[] stringToChars(String s)
	{
		char[] tc = s.toCharArray();
		if(tc.length < 2 && tc.length > 0)
			tc[0] ^= '\017';
				
		return tc;
	}
	
	/**
	 * Each char is XORed in place with one of five keys cycling by index mod 5; indexes 0 and 5
	 * share a key. intern() returns the pooled instance.
	 */
	private static String decryptString(char[] s)
	{
		for(int i=0,mi = s.length; i<mi; i++)
			s[i] ^= i%5 == 0 ? '\030' : i%5 == 1 ? 'J' : i%5 == 2 ? 'm' : i%5 == 3 ? '4' : '\017';

		return new String(s).intern();
	}

	
}
