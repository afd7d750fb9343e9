/*
 * A push button on an IncidentReportWindow that copies the report's text to the clipboard.
 * Initialisation runs the base setup, attaches the button to the owner's window object, applies
 * fixed layout and style values with texts from the labels table, and then registers the click
 * listener. On each left click, labels[8] is used as a format and filled with the owner's title,
 * information and stack values. The built string is then passed to versPressePapier. The owner's
 * fields are read at click time, so the copy reflects their contents when the button is pressed.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class FenetreCopyClipboardButton extends WDBouton
{
	/**
	 * Host window that supplies the window object during initialisation and the three text fields
	 * read on every click.
	 */
	private final IncidentReportWindow owner;

	FenetreCopyClipboardButton(IncidentReportWindow hostWindow) {
		owner = hostWindow;
	}
	public void initialiserObjet()
	{
		// Base initialisation comes first so the setters below override its defaults.
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNouvellePolice(labels[7],8.25,false,false);
		setQuid(2576799198740770670L);
		setChecksum(labels[6]);
		setNom(labels[2]);
		setType(4);
		setBulle(labels[5]);
		// The caption is resolved through WDChaineMultilangue from labels[0] and labels[3].
		setLibelle(WDChaineMultilangue.getString(labels[0],labels[3]));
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
		// Unlike the texts above, this button sets an image from labels[1] next to its caption.
		setImage(labels[1],0,1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(2960685,creerPolice(labels[7],-11,0));
		setStyleLibelleSurvol(2960685,creerPolice(labels[7],-11,0));
		setStyleLibelleEnfonce(2960685,creerPolice(labels[7],-11,0));
		setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
		setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
		setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(labels[4],1,0,2,1);
		// Runs last, so the listener is attached only once all properties are in place.
		activerEcoute();
	}
	@Override
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		// The format is wrapped in a WDChaine because chaineConstruit takes a WDObjet as its
		// format argument.
		WDObjet format = new WDChaine();
		format.setValeur(labels[8]);
		// Copies the title, information and stack text, built from the format, to the clipboard
		WDAPIDiversSTD.versPressePapier(WDAPIChaine.chaineConstruit(format, new String[]{owner.mWD_Titre.getString(), owner.mWD_Informations.getString(), owner.mWD_Pile.getString()}));
	}
	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	/**
	 * XORs the first element with 16 only when the array has fewer than two elements; otherwise
	 * the chars are returned unchanged.
	 */
	private static char[] xorToChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 16);
		}
		return chars;
	}
	/**
	 * XORs each char in place with a key cycling by index modulo 5 (14, 113, 1, 3, 16) and interns
	 * the result. For example, index 6 gives 6 % 5 = 1, so the key is 113.
	 */
	private static String xorToString(char[] encoded) {
		int length = encoded.length;
		char[] decoded = encoded;
		for (int i = 0; (length = decoded.length) > i; i++) {
			decoded[i] = (char) (decoded[i] ^ switch (i % 5) {
				case 0 ->  14;
				case 1 ->  113;
				case 2 ->  1;
				case 3 ->  3;
				default -> 16;
			});
		}
		return new String(decoded).intern();
	}
	/**
	 * Built once at class load; indices 0 to 7 are used during initialisation and index 8 on each
	 * click.
	 */
	private static String[] labels = new String[] {
		xorToString(xorToChars("")),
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
