/*
 * Shows an error message in a window with a details tab that can be collapsed or expanded.
 * creerChamps must run first, because initialiserObjet and declarerGlobale both use the fields it
 * creates. initialiserObjet sets up the window and registers each field under a name from
 * encodedStrings. declarerGlobale reads up to five positional parameters, registers them as
 * globals, copies them into the fields and collapses the tab when the opening flag is false.
 * toggleDetails keeps vWD_bDetails in step with whether the tab is shown, and the static
 * fallThrough flag, which IncidentReportWindow2 also reads, changes how both windows pick
 * parameters and branches.
 */
package fr.pcsoft.wdjava.fenetres;

/**
 * Détails incident.
 * <br>
 */
public class ErrorDetailsWindow extends fr.pcsoft.wdjava.framework.ihm.WDFenetre {
	// Variables globales
	/**
	 * sApplication
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * bDetailsOuverture
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_bDetailsOuverture = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * sMessage
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sMessage = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * sDetail
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sDetail = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * sPile
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sPile = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * bDetails
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDBooleen vWD_bDetails = new fr.pcsoft.wdjava.framework.WDBooleen();

	/**
	 * Lorsqu'il est vrai, les traitements ne s'arrêtent pas après une branche
	 * et poursuivent avec la suivante.
	 */
	public static boolean fallThrough;

	// Champs
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_RapportIncident;
	public FenetreImage mWD_ALERT;
	public TitleLabel2 mWD_LIB_TITRE;
	public OkButton2 mWD_OK;
	public ChampSaisieMultiLigneLibelle mWD_MessageErreur;
	public OngletDetail mWD_Onglet1;
	public InvokeButton mWD_Details;
	public CopyDetailButton mWD_Copier;
	public ContextMenu mWD_MenuContextuel1;
	
	/**
	 * Affiche ou masque l'onglet des détails en ajustant la hauteur de la fenêtre en cours.
	 */
	public void toggleDetails() {
		// A true vWD_bDetails means the tab is shown, so this branch collapses it, and the window
		// height is taken from the window the call context reports as current.
		if (this.vWD_bDetails.getBoolean()) {
			this.mWD_Onglet1.setVisible(false);
			this.mWD_Onglet1.setAncrage(0);
			this.mWD_Details.setImage(encodedStrings[19]);
			fr.pcsoft.wdjava.framework.ihm.WDFenetre fenetreEnCours = (fr.pcsoft.wdjava.framework.ihm.WDFenetre) fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours();
			// The window shrinks by the tab height plus 5. For a 200-pixel tab it loses 205, and
			// the expand branch below adds the same 205, so toggling twice restores the height if
			// the tab's height has not changed in between.
			fenetreEnCours.setHauteur(fenetreEnCours.getHauteur().opMoins(this.mWD_Onglet1.getHauteur().getInt() + 5));
			this.vWD_bDetails.setValeur(false);
			// When fallThrough is true, control goes on into the expand code, so the collapse is
			// undone at once and vWD_bDetails ends true.
			if (!fallThrough) {
				return;
			}
		}
		// Reached when the tab was hidden, or straight after a collapse under fallThrough.
		fr.pcsoft.wdjava.framework.ihm.WDFenetre fenetreEnCours = (fr.pcsoft.wdjava.framework.ihm.WDFenetre) fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours();
		fenetreEnCours.setHauteur(fenetreEnCours.getHauteur().opPlus(this.mWD_Onglet1.getHauteur().getInt() + 5));
		this.mWD_Onglet1.setVisible(true);
		this.mWD_Details.setImage(encodedStrings[18]);
		this.vWD_bDetails.setValeur(true);
	}

	/**
	 * Masque le premier champ et étend le second jusqu'au bas du premier.
	 * @param hidden Champ à masquer
	 * @param target Champ à agrandir
	 * @return La variation de hauteur du champ agrandi
	 */
	public fr.pcsoft.wdjava.framework.WDObjet hideAndExtend(fr.pcsoft.wdjava.framework.WDObjet hidden, fr.pcsoft.wdjava.framework.WDObjet target) {
		// Returned so that callers can move other fields by the amount the target grew.
		fr.pcsoft.wdjava.framework.WDEntier heightDelta = new fr.pcsoft.wdjava.framework.WDEntier();
		fr.pcsoft.wdjava.framework.WDEntier newHeight = new fr.pcsoft.wdjava.framework.WDEntier();
		hidden.setVisible(false);
		// The new height runs from the target's top to the hidden field's bottom. With hidden at
		// y=300, h=100 and target at y=120, h=150, this gives 280, and the delta is 280-150=130.
		// If the target already reaches lower, the delta is negative and the target shrinks.
		newHeight.setValeur(hidden.getY().opPlus(hidden.getHauteur()).opMoins(target.getY()));
		heightDelta.setValeur(newHeight.opMoins(target.getHauteur()));
		target.setHauteur(newHeight.getInt());
		return heightDelta;
	}

	/**
	 * Déclaration des variables globales et des objets globaux
	 * @param _param_liste_variables Tableau d'objet correspondant aux paramètres de la fenêtre (peut être nul si aucun paramètre n'a été transmis à la fenêtre)
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] _param_liste_variables ) {
		// The parent declaration runs before any parameter or global is set here.
		super.declarerGlobale(_param_liste_variables );
		int nNbParam = 0;
		int i;

		// A null array means no parameters, so nNbParam stays 0 and every slot below takes its
		// default.
		if (_param_liste_variables != null)  {
			nNbParam = _param_liste_variables.length;
		}
		// Affectation des paramètres (valeurs par défaut si fallThrough est vrai)
		i = 0;
		// Slots are positional: 0 application, 1 opening flag, 2 message, 3 detail, 4 stack. With
		// three arguments, slots 0–2 come from the caller and the detail and stack stay empty
		// strings. The caller's object itself is stored, not a new one.
		if ( (i) < nNbParam && !fallThrough) {
			this.vWD_sApplication = _param_liste_variables[i];
		} else {
			this.vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine(encodedStrings[6]);
		}
		// Each global is registered right after its value is chosen, so the registered object is
		// the one the window uses.
		ajouterVariableGlobale(encodedStrings[1],this.vWD_sApplication);
		i = 1;
		if ( (i) < nNbParam && !fallThrough) {
			this.vWD_bDetailsOuverture = _param_liste_variables[i];
		} else {
			// By default the details tab starts open.
			this.vWD_bDetailsOuverture = new fr.pcsoft.wdjava.framework.WDBooleen(true);
		}
		ajouterVariableGlobale(encodedStrings[4],this.vWD_bDetailsOuverture);
		i = 2;
		if ( (i) < nNbParam && !fallThrough) {
			this.vWD_sMessage = _param_liste_variables[i];
		} else {
			this.vWD_sMessage = new fr.pcsoft.wdjava.framework.WDChaine("");
		}
		ajouterVariableGlobale(encodedStrings[5],this.vWD_sMessage);
		i = 3;
		if ( (i) < nNbParam && !fallThrough) {
			this.vWD_sDetail = _param_liste_variables[i];
		} else {
			this.vWD_sDetail = new fr.pcsoft.wdjava.framework.WDChaine("");
		}
		ajouterVariableGlobale(encodedStrings[0],this.vWD_sDetail);
		i = 4;
		if ( (i) < nNbParam && !fallThrough) {
			this.vWD_sPile = _param_liste_variables[i];
		} else {
			this.vWD_sPile = new fr.pcsoft.wdjava.framework.WDChaine("");
		}
		ajouterVariableGlobale(encodedStrings[3],this.vWD_sPile);


		// vWD_bDetails must match the open tab before toggleDetails runs, since toggleDetails
		// reads it to decide whether to collapse or expand.
		this.vWD_bDetails.setValeur(true);
		ajouterVariableGlobale(encodedStrings[2],this.vWD_bDetails);
		fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours().setTitre(this.vWD_sApplication.getString());
		this.mWD_Onglet1.mWD_AfficheDetail.setValeur(this.vWD_sDetail);
		this.mWD_Onglet1.mWD_AffichePile.setValeur(this.vWD_sPile);
		this.mWD_MessageErreur.setValeur(this.vWD_sMessage);
		// vWD_bDetails was just set true, so this call takes the collapse branch. Under
		// fallThrough the opening flag is always the default true, so this call does not happen.
		if (!this.vWD_bDetailsOuverture.getBoolean())  {
			this.toggleDetails();
		}
	}


	
	/**
	 * Aucun écouteur n'est activé pour cette fenêtre.
	 * <br>
	 */
	public void activerEcoute() {
	}
	
	/**
	 * This only builds the field objects, each owned by this window. Their properties are set
	 * later in initialiserObjet.
	 */
	protected void creerChamps() {
		
		// Initialisation des champs
		mWD_RapportIncident = new fr.pcsoft.wdjava.framework.ihm.WDGroupe();
		mWD_ALERT = new FenetreImage(this);
		mWD_LIB_TITRE = new TitleLabel2(this);
		mWD_OK = new OkButton2(this);
		mWD_MessageErreur = new ChampSaisieMultiLigneLibelle(this);
		mWD_Onglet1 = new OngletDetail(this);
		mWD_Details = new InvokeButton(this);
		mWD_Copier = new CopyDetailButton(this);
		mWD_MenuContextuel1 = new ContextMenu(this);
	}
	
	/**
	 * The window is fixed at 556×558 and not resizable. Each field is configured by its own
	 * initialiserObjet before ajouter registers it under its name.
	 */
	public void initialiserObjet() {
		setQuid(2576799722964274877L);
		setChecksum(encodedStrings[8]);
		setNom(encodedStrings[12]);
		setType(1);
		setBulle("");
		setCouleur(0x0000000);
		setCouleurFond(0x00E5EDED);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(encodedStrings[6]);
	int [] tabImageFond = new int[] { };
 setMode9Images(tabImageFond ,0x00000000,0x00000000,0x3f	,1);
 		setImageFond(encodedStrings[17], 1, 1, 0);
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage(false);
		setPositionFenetre(2);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(false);
		setGFI(true);
		// Création des objets du formulaires.
		mWD_RapportIncident.init(encodedStrings[11], getWDFenetreThis());
		ajouter(encodedStrings[11], mWD_RapportIncident);
		mWD_ALERT.initialiserObjet();
		ajouter(encodedStrings[7], mWD_ALERT);
		mWD_LIB_TITRE.initialiserObjet();
		ajouter(encodedStrings[9], mWD_LIB_TITRE);
		mWD_OK.initialiserObjet();
		ajouter(encodedStrings[14], mWD_OK);
		mWD_MessageErreur.initialiserObjet();
		ajouter(encodedStrings[10], mWD_MessageErreur);
		mWD_Onglet1.initialiserObjet();
		ajouter(encodedStrings[13], mWD_Onglet1);
		mWD_Details.initialiserObjet();
		ajouter(encodedStrings[16], mWD_Details);
		mWD_Copier.initialiserObjet();
		ajouter(encodedStrings[15], mWD_Copier);
		mWD_MenuContextuel1.initialiserObjet();
	// The context menu is attached with ajouterMenuContextuel instead of being registered by name
	// like the other fields.
	ajouterMenuContextuel(mWD_MenuContextuel1);
	}// initialiserObjet

    /**
     * Arrays of two or more chars come back unchanged. A shorter array has its first char XORed
     * with 7, which is also the key decoderChaine applies where i % 5 == 4.
     */
    private final static char[] decoderChaineVersChars(String source) {
		char[] crypt = source.toCharArray();
		if (crypt.length<2) {
			crypt[0] ^= (7); //on ne peut pas crypter un char
			return crypt;
		}
		return crypt;
	}

    /**
     * Décodage d'une chaîne protégée
     * @param crypt La chaîne chiffrée sous forme de char[]
     */
	private final static String decoderChaine(char[] crypt) {
		// Each char is XORed with one of five keys picked by its index modulo 5. For example,
		// index 7 gives 7 % 5 = 2 and uses the case-2 key. The array is changed in place, and the
		// result is interned, so equal decoded strings share one instance.
		int nLongChaine = crypt.length;
		for (int i = 0; i < nLongChaine; i++) {
			char c = crypt[i];
			switch (i % 5) {
				case 0:
					c = (char) (c ^ (117));
					break;
				case 1:
					c = (char) (c ^ (86));
					break;
				case 2:
					c = (char) (c ^ (13));
					break;
				case 3:
					c = (char) (c ^ (104));
					break;
				case 4:
					c = (char) (c ^ (7));
					break;
			}
			crypt[i] = c;
		}
		return new String(crypt).intern();
	}

 		/**
 		 * Built once when the class loads. Methods look entries up by index, so reordering the
 		 * entries changes which name or value each call receives.
 		 */
 		private static String[] encodedStrings = { 
  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-0$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-1$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-2$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-3$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-4$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-5$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-6$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-7$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-8$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-9$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-10$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-11$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-12$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-13$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-14$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-15$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-16$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-17$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-18$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-19$
  };
}
