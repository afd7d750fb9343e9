/*
 * Defines a button on the assertion window that builds one string from a stored format and three
 * text values of its owning GWDFWD_AfficheAssertion, then hands the result to versPressePapier.
 * The constructor only keeps the owner. initialiserObjet runs later: it reads the owner's window,
 * applies fixed layout and style values, and ends by registering the click listener. All literal
 * texts come from the static strings table, which toChars and decode fill once at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class AssertionCopyButton extends WDBouton {

	//region variables membres
	final GWDFWD_AfficheAssertion assertion;

	//region initialisation
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(assertion.getWDFenetreThis());
		setQuid(2576799198740770670L);
		setChecksum(strings[0]);
		setNom(strings[7]);
		setType(4);
		setBulle(strings[3]);
		setLibelle(WDChaineMultilangue.getString(strings[2],strings[4]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(439);
		setYInitial(297);
		setLargeurInitiale(80);
		setHauteurInitiale(24);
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
		setNumTab(5);
		setAltitude(9);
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
		setImage(strings[1], 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(2960685, creerPolice(strings[6], -11.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice(strings[6], -11.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(strings[6], -11.0, 0));
		setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[5], 1, 0, 2, 1);
		// Called last, so the click listener is registered only after every property above has
		// been set.
		activerEcoute();
	}
	//endregion

	//region gestion des événements
	@Override
	public void clicSurBoutonGauche() {
		// The three values are read at click time, so the result reflects what the owner's fields
		// hold when the button is pressed.
		super.clicSurBoutonGauche();
		WDObjet format = new WDChaine();
		format.setValeur(strings[8]);
		// The values go in the order texte, saisie, zoneTexte, and reordering the array changes
		// which value chaineConstruit receives in each position.
		WDAPIDiversSTD.versPressePapier(WDAPIChaine.chaineConstruit(format, new String[]{assertion.texte.getString(), assertion.saisie.getString(), assertion.zoneTexte.getString()}));
	}

	@Override
	public void activerEcoute() {
		activerEcouteurClic();
	}
	//endregion
	//endregion

	//region constructeur
	AssertionCopyButton(GWDFWD_AfficheAssertion _assertion) {
		super();

		assertion = _assertion;
	}
	//endregion

	// Décodage des chaînes constantes
	private static char[] toChars(String text)
	{
	    char[] chars = text.toCharArray();
	    // Only a one-character input gets this extra XOR on its single char; empty and longer
	    // inputs pass through unchanged.
	    if (chars.length < 2 && chars.length > 0)chars[0] ^= 0x32;
	    return chars;
	}

	private static String decode(char[] chars)
	{
	    for(int i = 0; i < chars.length; i++)
	    {
	        int key;
	        // The key cycles with period five: index 0 uses 63, index 7 uses 7 % 5 = 2 and so key
	        // 36.
	        switch(i % 5)
	        {
	            case 0: key = 63; break;
	            case 1: key = 93; break;
	            case 2: key = 36; break;
	            case 3: key = 78; break;
	            default: key = 50; break;
	        }
	        chars[i] = (char)(chars[i] ^ key);
	    }
	    return new String(chars).intern();
	}

	/**
	 * Built once before any instance exists; entries 0 to 8 are each read by fixed index, so
	 * reordering shifts labels, names and the format.
	 */
	private static final String[] strings = {decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),decode(toChars("")),
		decode(toChars("")),decode(toChars("")),decode(toChars("")),
		decode(toChars(""))}
;
}
