/*
 * Defines a dismiss button for GWDFWD_AfficheErreur whose click calls WDAPIFenetre_Commun.ferme()
 * after the base handler, as ErreurCloseButton does. It is set up in the usual order. The
 * constructor holds the owner, and initialiserObjet writes fixed properties and ends by enabling
 * click listening. Its five strings come from a table decoded once at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ErreurDismissButton extends WDBouton {

	//region variables membres
	final GWDFWD_AfficheErreur erreur;

	//region initialisation
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2591171877338694051L);
		setChecksum(strings[3]);
		setNom(strings[4]);
		setType(4);
		setBulle("");
		// The same entry, strings[1], is given as both arguments to getString.
		setLibelle(WDChaineMultilangue.getString(strings[1],strings[1]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		// Width 80 makes it cover x 438 to 518, inside ErreurQuitButton's span of 398 to 518 at
		// the same y 377, and both start hidden.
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
		// Button type 1 here, where each other button in these classes uses 0.
		setTypeBouton(1);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(2960685, creerPolice(strings[2], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(strings[2], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(strings[2], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[0], 1, 0, 2, 1);
		activerEcoute();
	}
	//endregion

	//region gestion des événements
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
			// Nothing from erreur is read on click.
			WDAPIFenetre_Commun.ferme();
	}

	@Override
	public void activerEcoute() {
		activerEcouteurClic();
	}
	//endregion
	//endregion

	//region constructeur
	ErreurDismissButton(GWDFWD_AfficheErreur _erreur) {
		super();

		erreur = _erreur;
	}
	//endregion

	// Décodage des chaînes constantes
	private static char[] toChars(String text)
	{
	    char[] chars = text.toCharArray();
	    // A one-character text is XORed with 0x7f; empty or longer text skips this step.
	    if (chars.length < 2 && chars.length > 0)chars[0] ^= 0x7f;
	    return chars;
	}

	private static String decode(char[] chars)
	{
	    for(int i = 0; i < chars.length; i++)
	    {
	        int key;
	        // The index modulo five picks the key, so indices 4 and 9 both get the default 127.
	        switch(i % 5)
	        {
	            case 0: key = 79; break;
	            case 1: key = 43; break;
	            case 2: key = 11; break;
	            case 3: key = 63; break;
	            default: key = 127; break;
	        }
	        chars[i] = (char)(chars[i] ^ key);
	    }
	    return new String(chars).intern();
	}

	/**
	 * Five entries, indices 0 to 4, each used at least once in initialiserObjet.
	 */
	private static final String[] strings = {decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),
		decode(toChars(""))}
;
}
