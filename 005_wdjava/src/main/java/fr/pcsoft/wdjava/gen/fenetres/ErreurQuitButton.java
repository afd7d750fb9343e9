/*
 * Defines the error window's quit button, whose click calls WDAPIVM_Commun.finProgramme() after
 * the base handler instead of closing a window. As with the other buttons, the constructor stores
 * the owning GWDFWD_AfficheErreur. initialiserObjet later applies fixed geometry, style and string
 * values and enables click listening. Label, tooltip, font and image names come from an
 * eight-entry table decoded at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ErreurQuitButton extends WDBouton {

	//region variables membres
	final GWDFWD_AfficheErreur erreur;

	//region initialisation
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2576799319054147281L);
		setChecksum(strings[5]);
		setNom(strings[0]);
		setType(4);
		setBulle(WDChaineMultilangue.getString(strings[4],strings[7]));
		setLibelle(WDChaineMultilangue.getString(strings[6],strings[3]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		// Width 120 makes it span x 398 to 518, the same right edge as ErreurDismissButton's 438 +
		// 80.
		setXInitial(398);
		setYInitial(377);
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
		// Hidden at first, like the close and dismiss buttons.
		setVisibleInitial(false);
		setNumTab(2);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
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
		setImageFond(strings[1], 1, 0, 2, 1);
		activerEcoute();
	}
	//endregion

	//region gestion des événements
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
			// The only action after the base handler, and no state from erreur is read.
			WDAPIVM_Commun.finProgramme();
	}

	@Override
	public void activerEcoute() {
		activerEcouteurClic();
	}
	//endregion
	//endregion

	//region constructeur
	ErreurQuitButton(GWDFWD_AfficheErreur _erreur) {
		super();

		erreur = _erreur;
	}
	//endregion

	// Décodage des chaînes constantes
	private static char[] toChars(String text)
	{
	    char[] chars = text.toCharArray();
	    // Only a one-character text has its char XORed with 0x16 before decode runs.
	    if (chars.length < 2 && chars.length > 0)chars[0] ^= 0x16;
	    return chars;
	}

	private static String decode(char[] chars)
	{
	    for(int i = 0; i < chars.length; i++)
	    {
	        int key;
	        // The key comes from i % 5, so indices 2 and 7 both get 115.
	        switch(i % 5)
	        {
	            case 0: key = 32; break;
	            case 1: key = 16; break;
	            case 2: key = 115; break;
	            case 3: key = 21; break;
	            default: key = 22; break;
	        }
	        chars[i] = (char)(chars[i] ^ key);
	    }
	    // intern() returns the shared canonical instance, so equal decoded texts from any of these
	    // classes are the same object.
	    return new String(chars).intern();
	}

	/**
	 * Eight entries, indices 0 to 7, all consumed by initialiserObjet.
	 */
	private static final String[] strings = {decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars(""))}
;
}
