/*
 * Defines the button on the assertion window whose left click runs the parent's click handling and
 * then calls WDAPIFenetre_Commun.ferme with no argument. The constructor only stores the owning
 * GWDFWD_AfficheAssertion block. initialiserObjet attaches the button to that block's window
 * before setting layout, label styles, frames and background from constants. Those text constants
 * are built once, during class initialization, by chaining toXorChars and xorToString over each
 * literal.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton qui ferme la fenêtre d'assertion.
 */
class FermerAssertionBouton extends WDBouton {
	/**
	 * Référence au bloc <i>fr.pcsoft.wdjava.gen.fenetres.GWDFWD_AfficheAssertion</i> contenant
	 * l'objet représenté.
	 */
	final GWDFWD_AfficheAssertion assertion;

	FermerAssertionBouton(GWDFWD_AfficheAssertion actionContainer) {
		// Only the owning block is kept; its window is not looked up until initialiserObjet runs.
		assertion = actionContainer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialiserObjet() {
		// The parent's setup comes first, then the window link, ahead of every property setter.
		super.initialiserObjet();
		setFenetre(assertion.getWDFenetreThis());
		setQuid(2576799198740115310L);
		setChecksum(WD_CHECKSUM);
		setNom(WD_NOM);
		setType(4);
		setBulle(WD_BULLE);
		setLibelle(WDChaineMultilangue.getString(WD_LIB, WD_LIB_MULTI));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(313);
		setYInitial(339);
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
		setVisibleInitial(true);
		setNumTab(1);
		setAltitude(2);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		setTypeBouton(2);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(2960685, creerPolice_GEN(police_fnt_1, -11d, 0), 0, 0);
		setStyleLibelleSurvol(2960685, creerPolice_GEN(police_fnt_1, -11d, 0), 0, 0);
		setStyleLibelleEnfonce(2960685, creerPolice_GEN(police_fnt_1, -11d, 0), 0, 0);
		setCadreRepos(WDCadreFactory.creerCadre_GEN(6, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setCadreSurvol(WDCadreFactory.creerCadre_GEN(6, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		// The pressed-state frame differs from the rest and hover frames only in its first
		// argument, 5 instead of 6.
		setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(image_fond, 1, 0, 2, 1);
		// The listener is enabled after all setters, and terminerInitialisation closes the setup
		// last.
		activerEcoute();
		terminerInitialisation();
	}

	/**
	 * Description associée à la clause <i>Sur clic gauche</i> @WL.
	 */
	@Override
	public void clicSurBoutonGauche() {
		// The parent's click handling runs before the window is closed.
		super.clicSurBoutonGauche();
		WDAPIFenetre_Commun.ferme();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void activerEcoute() {
		// Only the click listener is turned on; initialiserObjet calls this once.
		activerEcouteurClic();
	}

	/**
	 * Static fields are set in textual order at class initialization, so they exist before any
	 * instance is initialized.
	 */
	private static final String WD_LIB_MULTI = xorToString(toXorChars("")); 
	private static final String WD_BULLE = xorToString(toXorChars("")); 
	private static final String WD_LIB = xorToString(toXorChars("")); 
	private static final String WD_CHECKSUM = xorToString(toXorChars("")); 
	private static final String police_fnt_1 = xorToString(toXorChars("")); 
	private static final String image_fond = xorToString(toXorChars("")); 
	private static final String WD_NOM = xorToString(toXorChars("")); 

	// Première étape du décodage : masque le premier caractère des textes trop courts.
	private static char[] toXorChars(String text) {
		// toCharArray gives a fresh array, so the XOR steps never touch the literal.
		char[] chars = text.toCharArray();
		// Only a text of exactly one character gets the extra mask of 119, and the length check
		// keeps an empty text from reaching index 0. That character is then XORed with 127 at
		// index 0, a net mask of 119 ^ 127 = 8.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 119;
		return chars;
	}

	// Décode le texte par un XOR avec une clé cyclique de cinq valeurs.
	private static String xorToString(char[] chars) {
		// Index i takes key i % 5 from the cycle 127, 46, 31, 122, 119. For example, index 6 gives
		// 6 % 5 = 1, so key 46; the last key equals the mask used in toXorChars.
		for (int i = 0, n = chars.length; i < n; i++)
			chars[i] ^= i % 5 == 0 ? 127 : i % 5 == 1 ? 46 : i % 5 == 2 ? 31
					: i % 5 == 3 ? 122 : 119;
		// intern returns the pooled instance, so equal decoded texts share one object.
		return new String(chars).intern();
	}
}
