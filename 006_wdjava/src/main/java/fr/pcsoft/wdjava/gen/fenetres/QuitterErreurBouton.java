/*
 * Defines a button on the error window whose left click runs the parent's click handling and then
 * calls WDAPIVM_Commun.finProgramme. The constructor keeps the owning GWDFWD_AfficheErreur block.
 * initialiserObjet attaches the button to that block's window, then sets layout, multilingual
 * texts, label styles, frames and background from constants. Those constants are computed once,
 * during class initialization, by toXorChars and then xorToString.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton qui termine le programme depuis la fenêtre d'erreur.
 */
class QuitterErreurBouton extends WDBouton {
	/**
	 * Référence au bloc <i>fr.pcsoft.wdjava.gen.fenetres.GWDFWD_AfficheErreur</i> contenant
	 * l'objet représenté.
	 */
	final GWDFWD_AfficheErreur erreur;

	QuitterErreurBouton(GWDFWD_AfficheErreur actionContainer) {
		// The owning block is the only state set here; its window is read later, in
		// initialiserObjet.
		erreur = actionContainer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialiserObjet() {
		// The parent's setup runs first, then the window link, before any other property setter.
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2576799319054147281L);
		setChecksum(WD_CHECKSUM);
		setNom(WD_NOM);
		setType(4);
		// setBulle and setLibelle each get the text that WDChaineMultilangue.getString selects
		// from a constant and its _MULTI counterpart.
		setBulle(WDChaineMultilangue.getString(WD_BULLE, WD_BULLE_MULTI));
		setLibelle(WDChaineMultilangue.getString(WD_LIB, WD_LIB_MULTI));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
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
		// The button starts hidden, and this class has no code that shows it.
		setVisibleInitial(false);
		setNumTab(2);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		// The label styles here use police_fnt_0 for all three states.
		setStyleLibelleRepos(2960685, creerPolice_GEN(police_fnt_0, -11d, 0), 0, 0);
		setStyleLibelleSurvol(2960685, creerPolice_GEN(police_fnt_0, -11d, 0), 0, 0);
		setStyleLibelleEnfonce(2960685, creerPolice_GEN(police_fnt_0, -11d, 0), 0, 0);
		setCadreRepos(WDCadreFactory.creerCadre_GEN(6, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setCadreSurvol(WDCadreFactory.creerCadre_GEN(6, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(image_fond, 1, 0, 2, 1);
		activerEcoute();
		// terminerInitialisation stays last, after activerEcoute has enabled the click listener.
		terminerInitialisation();
	}

	/**
	 * Description associée à la clause <i>Sur clic gauche</i> @WL.
	 */
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// finProgramme is called only after the parent's click handling has run.
		WDAPIVM_Commun.finProgramme();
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
	private static final String WD_CHECKSUM = xorToString(toXorChars("")); 
	private static final String WD_NOM = xorToString(toXorChars("")); 
	private static final String WD_LIB = xorToString(toXorChars("")); 
	private static final String WD_BULLE = xorToString(toXorChars("")); 
	private static final String WD_LIB_MULTI = xorToString(toXorChars("")); 
	private static final String image_fond = xorToString(toXorChars("")); 
	private static final String police_fnt_0 = xorToString(toXorChars("")); 
	private static final String WD_BULLE_MULTI = xorToString(toXorChars("")); 

	// Première étape du décodage : masque le premier caractère des textes trop courts.
	private static char[] toXorChars(String text) {
		// toCharArray gives a fresh array, so the XOR steps never modify the literal.
		char[] chars = text.toCharArray();
		// Only a one-character text gets the extra mask of 33, and an empty text skips this step.
		// xorToString then XORs index 0 with 111, a net mask of 33 ^ 111 = 78.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 33;
		return chars;
	}

	// Décode le texte par un XOR avec une clé cyclique de cinq valeurs.
	private static String xorToString(char[] chars) {
		// Index i takes key i % 5 from the cycle 111, 116, 67, 12, 33. For example, index 12 gives
		// 12 % 5 = 2, so key 67; the last key equals the mask in toXorChars.
		for (int i = 0, n = chars.length; i < n; i++)
			chars[i] ^= i % 5 == 0 ? 111 : i % 5 == 1 ? 116 : i % 5 == 2 ? 67
					: i % 5 == 3 ? 12 : 33;
		// intern returns the pooled instance, so equal decoded texts share one String object.
		return new String(chars).intern();
	}
}
