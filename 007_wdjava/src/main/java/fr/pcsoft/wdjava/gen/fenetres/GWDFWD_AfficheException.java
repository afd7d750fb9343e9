/*
 * Builds an exception dialog that shows a message and, in a two-pane tab control, a stack text and
 * a context text, with a toggle that hides or shows those panes and resizes the window to match.
 * creerChamps constructs the fields, including the tab control whose panes later read this
 * window's tabs field. initialiserObjet sets fixed geometry and style and registers each field and
 * the context menu, then declarerGlobale reads up to five parameters, registers them as globals
 * and fills the fields. detailsShown records whether the tabs are shown, and fWD_afficheDetails
 * flips it.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Classe d'une fenètre.
 */
public class GWDFWD_AfficheException extends WDFenetre {
	/**
	 * Déclaration du champ group.
	 */
	public WDGroupe group;
	/**
	 * Déclaration du champ detailsPanel.
	 */
	public ExceptionImageField detailsPanel;
	/**
	 * Déclaration du champ titlePanel.
	 */
	public LibelleExceptionTitre titlePanel;
	/**
	 * Déclaration du champ infoPanel.
	 */
	public BoutonQuitter infoPanel;
	/**
	 * Déclaration du champ stackField.
	 */
	public ExceptionLabelField stackField;
	/**
	 * Déclaration du champ tabs.
	 */
	public ExceptionOnglet tabs;
	/**
	 * Déclaration du champ image.
	 */
	public ShowDetailsButton image;
	/**
	 * Déclaration du champ copyButton.
	 */
	public CopyErrorButton copyButton;
	/**
	 * Déclaration du champ contextMenu.
	 */
	public ExceptionContextMenu contextMenu;
	/**
	 * Déclaration de la variable globale titleValue.
	 */
	public WDObjet titleValue = new WDChaine();
	/**
	 * Déclaration de la variable globale isSimpleMode.
	 */
	public WDObjet isSimpleMode = new WDChaine();
	/**
	 * Déclaration de la variable globale messageValue.
	 */
	public WDObjet messageValue = new WDChaine();
	/**
	 * Déclaration de la variable globale stackValue.
	 */
	public WDObjet stackValue = new WDChaine();
	/**
	 * Déclaration de la variable globale contextValue.
	 */
	public WDObjet contextValue = new WDChaine();
	/**
	 * Déclaration de la variable globale detailsShown.
	 */
	public WDBooleen detailsShown = new WDBooleen();
	
	/**
	 * Decoded once at class load. The indices are used below for field and global names, the
	 * checksum, the window name, the title, images and the default title.
	 */
	private static final String[] lookupKeys = {
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars("")),
		GWDFWD_AfficheException.xorToString(GWDFWD_AfficheException.xorToChars(""))};
	/**
	 * Code : Permet d'afficher ou de masquer l'onglet contenant les détails de l'exception
	 */
	public void fWD_afficheDetails() {
		// When the tabs are shown, this branch hides them, clears their anchoring, swaps the
		// toggle image and shrinks the current window by the tabs' height plus 5. With the initial
		// sizes, 558 minus (313 + 5) leaves 240; the else branch adds the same 318 back to reach
		// 558.
		if (this.detailsShown.getBoolean()) {
			this.tabs.setVisible(false);
			this.tabs.setAncrage(0);
			this.image.setImage(lookupKeys[1]);
			// The window resized is the current one from the call context, cast to WDFenetre.
			WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
			fenetre.setHauteur(fenetre.getHauteur().opMoins(this.tabs.getHauteur().getInt() + 5).getInt());
			this.detailsShown.setValeur(false);
		} else {
			// The window grows before the tabs become visible.
			WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
			fenetre.setHauteur(fenetre.getHauteur().opPlus(this.tabs.getHauteur().getInt() + 5).getInt());
			this.tabs.setVisible(true);
			this.image.setImage(lookupKeys[0]);
			// Records the new state, so the next call takes the other branch.
			this.detailsShown.setValeur(true);
		}
	}
	/**
	 * Masque le champ et redimensionne le cadre jusqu'au bas du champ.
	 * @param poChamp champ masqué
	 * @param poCadre cadre redimensionné
	 * @return écart entre la nouvelle et l'ancienne hauteur du cadre
	 */
	public WDObjet fWD_recouvreChampAgrandissement(WDObjet poChamp, WDObjet poCadre) {
		// Hides poChamp, stretches poCadre so its bottom meets poChamp's bottom, and returns the
		// new height minus the old one. Example: a field at Y 100 with height 50 and a frame at Y
		// 80 with height 40 give a frame 150 - 80 = 70 tall, and 30 is returned. A field that ends
		// above the frame's bottom gives a negative result.
		WDEntier nHauteurChamp = new WDEntier();
		WDEntier nPosCadre = new WDEntier();
		poChamp.setVisible(false);
		nPosCadre.setValeur( poChamp.getY().opPlus(poChamp.getHauteur()).opMoins(poCadre.getY()) );
		nHauteurChamp.setValeur( nPosCadre.opMoins(poCadre.getHauteur()) );
		poCadre.setHauteur(nPosCadre.getInt()) ;
		return nHauteurChamp ;
	}
	/**
	 * Déclaration des variables globales de la fenètre.
	 * @param poParams paramètres reçus par la fenètre
	 */
	@Override
	public void declarerGlobale( WDObjet[] poParams) {
		super.declarerGlobale( poParams) ;
		int nNbParam = 0;
		// A null array counts as zero parameters, so all five defaults apply.
		if (poParams != null) {
			nNbParam = poParams.length;
		}
		if (0 < nNbParam) {
			titleValue = poParams[0] ;
		} else {
			titleValue = new WDChaine(lookupKeys[8]);
		}
		ajouterVariableGlobale(lookupKeys[16], titleValue);
		if (1 < nNbParam) {
			isSimpleMode = poParams[1] ;
		} else {
			// Defaults to true, which skips the fWD_afficheDetails call at the end.
			isSimpleMode = new WDBooleen(true);
		}
		ajouterVariableGlobale(lookupKeys[15],isSimpleMode);
		if (2 < nNbParam) {
			messageValue = poParams[2] ;
		} else {
			messageValue = new WDChaine("");
		}
		ajouterVariableGlobale(lookupKeys[14], messageValue);
		if (3 < nNbParam) {
			stackValue = poParams[3] ;
		} else {
			stackValue = new WDChaine("");
		}
		ajouterVariableGlobale(lookupKeys[17], stackValue);
		if (4 < nNbParam) {
			contextValue = poParams[4] ;
		} else {
			contextValue = new WDChaine("");
		}
		ajouterVariableGlobale(lookupKeys[19], contextValue);
		// Reset to true on each call, matching the visible initial state that ExceptionOnglet sets
		// for the tabs.
		detailsShown.setValeur( true ) ;
		ajouterVariableGlobale(lookupKeys[18], detailsShown);
		WDContexte.getMaFenetre().setTitre(titleValue.getString());
		// The stack text goes to the first pane's field, the context text to the second pane's
		// field, and the message to stackField.
		this.tabs.contentPanel.setValeur(stackValue);
		this.tabs.secondPanel.setValeur(contextValue);
		this.stackField.setValeur(messageValue);
		// Runs only when isSimpleMode is false. Because detailsShown was just set to true, the
		// call takes the hide branch, so the tabs are hidden and the window shrinks by their
		// height plus 5.
		if (!isSimpleMode.getBoolean()) {
			this.fWD_afficheDetails();
		}
	}

	/**
	 * Active les écouteurs de la fenètre.
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Création des champs.
	 */
	@Override
	protected void creerChamps() {
		group = new WDGroupe();
		detailsPanel = new ExceptionImageField(this);
		titlePanel = new LibelleExceptionTitre(this);
		infoPanel = new BoutonQuitter(this);
		stackField = new ExceptionLabelField(this);
		// The tab control's panes read this window's tabs field while they initialise, so it must
		// be assigned here before initialiserObjet runs.
		tabs = new ExceptionOnglet(this);
		image = new ShowDetailsButton(this);
		copyButton = new CopyErrorButton(this);
		contextMenu = new ExceptionContextMenu(this);
	}

	/**
	 * Initialisation de la fenètre.
	 */
	@Override
	public void initialiserObjet() {
		setQuid(2576799722964274877L);
		setChecksum(lookupKeys[3]);
		setNom(lookupKeys[2]);
		setType(1);
		setBulle("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(lookupKeys[8]);
		setMode9Images(new int[] {}, 0, 0, 63, 1) ;
		setImageFond(lookupKeys[7], 1, 1, 0);
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage(false);
		setPositionFenetre(2) ;
		setBarreDeTitre(true) ;
		setTypeCadre(0) ;
		setRedimensionnable(false);
		setDeplacementParLeFond(true) ;
		setMenuOfficeXP(true) ;
		setThemeXP(false) ;
		setPersistant(false);
		setGFI(true);
		group.init(lookupKeys[4], getWDFenetreThis());
		ajouter(lookupKeys[4], group);
		detailsPanel.initialiserObjet();
		ajouter(lookupKeys[5], detailsPanel);
		titlePanel.initialiserObjet();
		ajouter(lookupKeys[9], titlePanel);
		infoPanel.initialiserObjet();
		ajouter(lookupKeys[6], infoPanel);
		stackField.initialiserObjet();
		ajouter(lookupKeys[11], stackField);
		// Initialising tabs also initialises both panes and their fields through
		// initialiserSousObjets.
		tabs.initialiserObjet();
		ajouter(lookupKeys[13], tabs);
		image.initialiserObjet();
		ajouter(lookupKeys[10], image);
		copyButton.initialiserObjet();
		ajouter(lookupKeys[12], copyButton);
		// The context menu is attached with ajouterMenuContextuel rather than registered as a
		// field.
		contextMenu.initialiserObjet();
		ajouterMenuContextuel(contextMenu);
		terminerInitialisation() ;
	}
	public boolean isUniteAffichageLogique() {
		return false;
	}
	/**
	 * Première étape du décodage XOR des chaînes masquées.
	 */
	private static char[] xorToChars(String str) {
		final char[] chars = str.toCharArray();
		// A one-character input is XORed with 57 here and with mask entry 27 in xorToString, which
		// comes to a net XOR of 34.
		if (chars.length < 2) { chars[0] = (char) (chars[0] ^ 57); }
		return chars;
	}
	/**
	 * Seconde étape du décodage XOR des chaînes masquées.
	 */
	private static String xorToString(char... chars) {
		final char msk[] = new char[] {27, 45, 54, 71, 57};
		// Each character is XORed in place with mask entry i % 5, so a 12-character input uses
		// entries 0 to 4, then 0 to 4 again, then 0 and 1.
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] = (char) (chars[i] ^ msk[i % 5]);
		}
		return new String(chars).intern();
	}
}
