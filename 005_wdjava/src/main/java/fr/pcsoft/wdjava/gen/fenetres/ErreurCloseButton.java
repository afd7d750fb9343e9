/*
 * Defines a button on the error window GWDFWD_AfficheErreur whose click calls
 * WDAPIFenetre_Commun.ferme() with no argument. The constructor keeps the owning window.
 * initialiserObjet later copies fixed layout and style values onto the button and finishes by
 * enabling click listening. Names, tooltip, label, font and background come from a static table
 * that toChars and decode fill once at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ErreurCloseButton extends WDBouton {

	//region variables membres
	final GWDFWD_AfficheErreur erreur;

	//region initialisation
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2576799319054212817L);
		setChecksum(strings[2]);
		setNom(strings[1]);
		setType(4);
		// Tooltip and label each pair two table entries through getString, and the pairs are not
		// adjacent indices (0 with 6, 4 with 7).
		setBulle(WDChaineMultilangue.getString(strings[0],strings[6]));
		setLibelle(WDChaineMultilangue.getString(strings[4],strings[7]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		// With width 120 the button spans x 272 to 392, which ends 6 units left of
		// ErreurQuitButton at x 398 on the same y 377.
		setXInitial(272);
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
		// Starts hidden, as ErreurQuitButton and ErreurDismissButton also do.
		setVisibleInitial(false);
		setNumTab(1);
		setAltitude(4);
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
		setStyleLibelleRepos(2960685, creerPolice(strings[5], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(strings[5], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(strings[5], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[3], 1, 0, 2, 1);
		activerEcoute();
	}
	//endregion

	//region gestion des événements
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
			// No window is passed to ferme, so the erreur field plays no part in choosing what is
			// closed.
			WDAPIFenetre_Commun.ferme();
	}

	@Override
	public void activerEcoute() {
		activerEcouteurClic();
	}
	//endregion
	//endregion

	//region constructeur
	ErreurCloseButton(GWDFWD_AfficheErreur _erreur) {
		super();

		erreur = _erreur;
	}
	//endregion

	// Décodage des chaînes constantes
	private static char[] toChars(String text)
	{
	    char[] chars = text.toCharArray();
	    // The 0x44 step applies only when the text has exactly one character, before decode adds
	    // its per-position key.
	    if (chars.length < 2 && chars.length > 0)chars[0] ^= 0x44;
	    return chars;
	}

	private static String decode(char[] chars)
	{
	    for(int i = 0; i < chars.length; i++)
	    {
	        int key;
	        // Position i uses key i % 5, so a five-character text gets 127, 102, 68, 20, 68, with
	        // 68 at both positions 2 and 4.
	        switch(i % 5)
	        {
	            case 0: key = 127; break;
	            case 1: key = 102; break;
	            case 2: key = 68; break;
	            case 3: key = 20; break;
	            default: key = 68; break;
	        }
	        chars[i] = (char)(chars[i] ^ key);
	    }
	    return new String(chars).intern();
	}

	/**
	 * Eight entries, indices 0 to 7, all referenced by initialiserObjet through fixed indices.
	 */
	private static final String[] strings = {decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars(""))}
;
}
