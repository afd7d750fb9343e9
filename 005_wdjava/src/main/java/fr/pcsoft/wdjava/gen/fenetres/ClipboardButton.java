/*
 * Builds a button on a GWDFWD_AfficheException window that copies text to the clipboard when
 * left-clicked. The text comes from ongletDetails.champDetails, or from champSaisie when that
 * field is empty. initialiserObjet sets its layout, colours and images, taking the label, tooltip,
 * name, checksum and image paths from the strings table built at class load. It then calls
 * activerEcoute, which this class overrides to call activerEcouteurClic.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton de recopie dans le presse papier.
 */
class ClipboardButton
extends WDBouton
{
	
	/**
	 * Owning exception window. It is read at setup and again on each click, to reach its fields.
	 */
	final GWDFWD_AfficheException afficheException;
	
	ClipboardButton(GWDFWD_AfficheException afficheException)
	{
		this.afficheException = afficheException;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(this.afficheException.getWDFenetreThis());
		setQuid(2576799722965782220l);
		setChecksum(strings[3]);
		setNom(strings[1]);
		setType(4);
		setBulle(WDChaineMultilangue.getString(strings[7], strings[2]));
		setLibelle(WDChaineMultilangue.getString(strings[4], strings[0]));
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
		setImageFond(strings[5], 1, 0, 2);
		
		activerEcoute();
	}
	
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The details field's text is read on each click, so the choice follows its content at
		// that moment. When it equals "", champSaisie is copied; otherwise the details field
		// itself is copied.
		if(afficheException.ongletDetails.champDetails.getString().equals(""))
			WDAPIDiversSTD_Commun.versPressePapier(this.afficheException.champSaisie);
		else
			WDAPIDiversSTD_Commun.versPressePapier(this.afficheException.ongletDetails.champDetails);
	}
	
	@Override
	public void activerEcoute()
	{
		// Unlike the label classes here, this override turns on click listening.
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
				decryptString(stringToChars("")),
				decryptString(stringToChars(""))

		};
	
	/**
	 * Arrays of two or more chars, and empty ones, are returned as they are. A one-char literal is
	 * XORed with 'b' here, and again with the index-0 key in decryptString.
	 */
	private static char[] stringToChars(String s)
	{
		char[] tc = s.toCharArray();
		if(tc.length < 2 && tc.length > 0)
			tc[0] ^= 'b';
				
		return tc;
	}
	
	/**
	 * Each char is XORed in place with one of five keys chosen by index mod 5, so indexes 0, 5 and
	 * 10 share a key. The interned result means equal texts share one String.
	 */
	private static String decryptString(char[] s)
	{
		for(int i=0,mi = s.length; i<mi; i++)
			s[i] ^= i%5 == 0 ? 's' : i%5 == 1 ? 'T' : i%5 == 2 ? '8' : i%5 == 3 ? 'C' : 'b';

		return new String(s).intern();
	}

	
}
