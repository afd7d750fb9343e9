/*
 * A push button on an IncidentReportWindow2 that closes the current window when left-clicked, but
 * starts hidden. initialiserObjet runs the base setup, binds the button to the owner's window
 * object, applies fixed layout and style values, and takes its tooltip and caption from the labels
 * table through WDChaineMultilangue. It then registers the click listener. A left click runs the
 * base handling and then WDAPIFenetre.ferme.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class FenetreHiddenCloseButton extends WDBouton
{
	/**
	 * Host window, used only to fetch the window object that the button is attached to.
	 */
	private final IncidentReportWindow2 owner;

	FenetreHiddenCloseButton(IncidentReportWindow2 hostWindow) {
		owner = hostWindow;
	}
	public void initialiserObjet()
	{
		// Base initialisation has to happen before the setters so their values are not replaced by
		// base defaults.
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNouvellePolice(labels[4],8.25,false,false);
		setQuid(2576799319054212817L);
		setChecksum(labels[2]);
		setNom(labels[0]);
		setType(4);
		// Both the tooltip and the caption go through WDChaineMultilangue, each built from a pair
		// of labels entries.
		setBulle(WDChaineMultilangue.getString(labels[5],labels[1]));
		setLibelle(WDChaineMultilangue.getString(labels[3],labels[7]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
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
		// The button starts invisible, and nothing in this class makes it visible, so it can be
		// clicked only after other code shows it.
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
		setImage("",0,1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(2960685,creerPolice(labels[4],-11,0));
		setStyleLibelleSurvol(2960685,creerPolice(labels[4],-11,0));
		setStyleLibelleEnfonce(2960685,creerPolice(labels[4],-11,0));
		setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
		setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
		setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(labels[6],1,0,2,1);
		// Registering the listener last means clicks are handled only on a fully configured
		// button.
		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// Closes the window after the base click processing.
		WDAPIFenetre.ferme();
	}
	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	/**
	 * XORs the first element with 106 only when the array has fewer than two elements; longer
	 * arrays are returned as they are.
	 */
	private static char[] xorToChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 106);
		}
		return chars;
	}
	/**
	 * XORs each char in place with a key selected by index modulo 5 (3, 116, 110, 6, 106), then
	 * interns the string. For example, index 3 gives key 6 and index 8 gives 8 % 5 = 3, so key 6
	 * as well.
	 */
	private static String xorToString(char[] encoded) {
		int length = encoded.length;
		char[] decoded = encoded;
		for (int i = 0; (length = decoded.length) > i; i++) {
			decoded[i] = (char) (decoded[i] ^ switch (i % 5) {
				case 0 ->  3;
				case 1 ->  116;
				case 2 ->  110;
				case 3 ->  6;
				default -> 106;
			});
		}
		return new String(decoded).intern();
	}
	/**
	 * Filled once at class load; initialiserObjet reads indices 0 to 7.
	 */
	private static String[] labels = new String[] {
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	};
	
}
