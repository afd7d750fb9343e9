/*
 * Builds an error dialog from a title, a numeric code and a message, and shows a set of buttons
 * chosen by the code. creerChamps constructs the fields. initialiserObjet sets the window's fixed
 * size, colours and frame, then initialises each field and registers it under a key decoded at
 * class load. declarerGlobale takes the call parameters, registers them as window globals and
 * pushes them into the fields. Both of these later methods dereference the fields, so creerChamps
 * must run first.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Classe d'une fenètre.
 */
public class GWDFWD_AfficheErreur extends WDFenetre {
	/**
	 * Déclaration du champ group.
	 */
	public WDGroupe group;
	/**
	 * Déclaration du champ banner.
	 */
	public ErrorImageField banner;
	/**
	 * Déclaration du champ messageBlock.
	 */
	public ErreurMessageField messageBlock;
	/**
	 * Déclaration du champ buttonsPanel.
	 */
	public ExitButton buttonsPanel;
	/**
	 * Déclaration du champ detailsButton.
	 */
	public CloseErrorButton detailsButton;
	/**
	 * Déclaration du champ titleField.
	 */
	public LibelleErreurTitre titleField;
	/**
	 * Déclaration du champ iconPanel.
	 */
	public CopyCodeButton iconPanel;
	/**
	 * Déclaration du champ closeButton.
	 */
	public CloseWindowButton closeButton;
	/**
	 * Déclaration de la variable globale titleValue.
	 */
	public WDObjet titleValue = new WDChaine();
	/**
	 * Déclaration de la variable globale codeValue.
	 */
	public WDObjet codeValue = new WDChaine();
	/**
	 * Déclaration de la variable globale messageValue.
	 */
	public WDObjet messageValue = new WDChaine();
	
	/**
	 * Decoded once when the class loads. Each index is used at a fixed place below for a field or
	 * global name, the checksum, the title, an image or the default title.
	 */
	private static final String[] lookupKeys = {
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars("")),
		GWDFWD_AfficheErreur.xorToString(GWDFWD_AfficheErreur.xorToChars(""))};
	/**
	 * Déclaration des variables globales de la fenètre.
	 * @param poParams paramètres reçus par la fenètre
	 */
	@Override
	public void declarerGlobale( WDObjet[] poParams) {
		super.declarerGlobale( poParams) ;
		// A null array counts as zero parameters, so every default below applies.
		int nNbParam = 0;
		if (poParams != null) {
			nNbParam = poParams.length;
		}
		if (0 < nNbParam) {
			// The caller's object is kept by reference, not copied.
			titleValue = poParams[0] ;
		} else {
			titleValue = new WDChaine(lookupKeys[15]);
		}
		ajouterVariableGlobale(lookupKeys[14], titleValue);
		if (1 < nNbParam) {
			codeValue = poParams[1] ;
		} else {
			// With no code given, the default of 1 leads to the closeButton branch below.
			codeValue = new WDEntier(1);
		}
		ajouterVariableGlobale(lookupKeys[13],codeValue);
		if (2 < nNbParam) {
			messageValue = poParams[2] ;
		} else {
			messageValue = new WDChaine("");
		}
		ajouterVariableGlobale(lookupKeys[16], messageValue);
		messageBlock.setValeur(messageValue);
		// Sets the title of the window that WDContexte reports as current, using the string form
		// of the title.
		WDContexte.getMaFenetre().setTitre(titleValue.getString());
		// titleField's value comes from WDAPIChaine.chaineConstruit applied to titleField, with
		// the title as its only argument.
		titleField.setValeur(WDAPIChaine.chaineConstruit(titleField, new String[] {titleValue.getString()}));
		WDObjet erreur = codeValue ;
			// Code 1 shows closeButton; codes 2 and 3 show detailsButton and buttonsPanel; codes 4
			// and 5 show buttonsPanel only; any other code shows none. For example, code 3 matches
			// the third test and reveals two buttons. Nothing here hides a button.
			if (erreur.opEgal(1)) {
				this.closeButton.setVisible(true);
			} else if (erreur.opEgal(2)) {
				this.detailsButton.setVisible(true);
				this.buttonsPanel.setVisible(true);
			} else if (erreur.opEgal(3)) {
				this.detailsButton.setVisible(true);
				this.buttonsPanel.setVisible(true);
			} else if (erreur.opEgal(4)) {
				this.buttonsPanel.setVisible(true);
			} else if (erreur.opEgal(5)) {
				this.buttonsPanel.setVisible(true);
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
		// Each field is built with this window as its owner; group is built without one and is
		// bound to the window in initialiserObjet.
		group = new WDGroupe();
		banner = new ErrorImageField(this);
		messageBlock = new ErreurMessageField(this);
		buttonsPanel = new ExitButton(this);
		detailsButton = new CloseErrorButton(this);
		titleField = new LibelleErreurTitre(this);
		iconPanel = new CopyCodeButton(this);
		closeButton = new CloseWindowButton(this);
	}

	/**
	 * Initialisation de la fenètre.
	 */
	@Override
	public void initialiserObjet() {
		setQuid(2576799319053885137L);
		setChecksum(lookupKeys[12]);
		setNom(lookupKeys[9]);
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(530);
		setHauteurInitiale(432);
		setTitre(lookupKeys[11]);
		setClicDroit("");
		setMode9Images(new int[] {}, 0, 0, 63, 1) ;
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
		setImageFond(lookupKeys[2], 1, 0, 1);
		setPoigneeRedimensionnement(lookupKeys[5]);
		setMargeZoneCliente(0, 0, 0, 0) ;
		// activerEcoute is empty in this class, so no listeners are added here.
		activerEcoute() ;
		// group is bound to this window and registered under the same key it was initialised with.
		group.init(lookupKeys[3], getWDFenetreThis());
		ajouter(lookupKeys[3], group);
		// Each field is initialised before ajouter registers it under its decoded key, and fields
		// are registered in the order shown.
		banner.initialiserObjet();
		ajouter(lookupKeys[6], banner);
		messageBlock.initialiserObjet();
		ajouter(lookupKeys[0], messageBlock);
		buttonsPanel.initialiserObjet();
		ajouter(lookupKeys[7], buttonsPanel);
		detailsButton.initialiserObjet();
		ajouter(lookupKeys[8], detailsButton);
		titleField.initialiserObjet();
		ajouter(lookupKeys[10], titleField);
		iconPanel.initialiserObjet();
		ajouter(lookupKeys[1], iconPanel);
		closeButton.initialiserObjet();
		ajouter(lookupKeys[4], closeButton);
		// Runs only after every field has been added.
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
		// A one-character input is XORed with 45 here and with mask entry 94 in xorToString, which
		// comes to a net XOR of 115.
		if (chars.length < 2) { chars[0] = (char) (chars[0] ^ 45); }
		return chars;
	}
	/**
	 * Seconde étape du décodage XOR des chaînes masquées.
	 */
	private static String xorToString(char... chars) {
		final char msk[] = new char[] {94, 29, 33, 66, 45};
		// The five-entry mask repeats: index 5 reuses entry 0, index 6 reuses entry 1, and so on.
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] = (char) (chars[i] ^ msk[i % 5]);
		}
		return new String(chars).intern();
	}
}
