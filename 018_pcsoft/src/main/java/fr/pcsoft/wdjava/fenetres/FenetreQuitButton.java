/*
 * A push button on an IncidentReportWindow that ends the whole program when left-clicked, rather
 * than closing only the window. initialiserObjet runs the base setup, attaches the button to the
 * owner's window object, and applies fixed layout and style values with texts from the labels
 * table. It then registers the click listener. Each left click runs the base handling and then
 * WDAPIVM.finProgramme.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class FenetreQuitButton extends WDBouton
{
	/**
	 * Host window, used only to supply the window object during initialisation.
	 */
	private final IncidentReportWindow owner;

	FenetreQuitButton(IncidentReportWindow hostWindow) {
		owner = hostWindow;
	}
	public void initialiserObjet()
	{
		// Base setup runs first so the following setters take effect over its defaults.
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNouvellePolice(labels[4],8.25,false,false);
		setQuid(2576799198740180846L);
		setChecksum(labels[5]);
		setNom(labels[6]);
		setType(4);
		setBulle(labels[0]);
		// The caption is built by WDChaineMultilangue from labels[2] and labels[1].
		setLibelle(WDChaineMultilangue.getString(labels[2],labels[1]));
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
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("",0,1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(2960685,creerPolice(labels[4],-11,0));
		setStyleLibelleSurvol(2960685,creerPolice(labels[4],-11,0));
		setStyleLibelleEnfonce(2960685,creerPolice(labels[4],-11,0));
		setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
		setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
		setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(labels[3],1,0,2,1);
		// Called after all settings so the listener is bound only to a configured button.
		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// Ends the program after the base click handling has run.
		WDAPIVM.finProgramme();
	}
	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	/**
	 * XORs the first element with 45 only when the array has fewer than two elements; longer
	 * arrays are returned unchanged.
	 */
	private static char[] xorToChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 45);
		}
		return chars;
	}
	/**
	 * XORs each char in place with a key cycling by index modulo 5 (2, 97, 27, 37, 45), then
	 * interns the string. For example, index 4 takes the default key 45, and index 5 wraps back to
	 * key 2.
	 */
	private static String xorToString(char[] encoded) {
		int length = encoded.length;
		char[] decoded = encoded;
		for (int i = 0; (length = decoded.length) > i; i++) {
			decoded[i] = (char) (decoded[i] ^ switch (i % 5) {
				case 0 ->  2;
				case 1 ->  97;
				case 2 ->  27;
				case 3 ->  37;
				default -> 45;
			});
		}
		return new String(decoded).intern();
	}
	/**
	 * Initialised once at class load; initialiserObjet uses indices 0 to 6.
	 */
	private static String[] labels = new String[] {
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	};
	
}
