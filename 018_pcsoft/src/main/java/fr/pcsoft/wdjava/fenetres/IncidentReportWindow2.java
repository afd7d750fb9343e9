/*
 * Shows an incident report window whose visible buttons depend on a mode parameter. creerChamps
 * builds the fields, and initialiserObjet sets up the window, calls activerEcoute and registers
 * each field by name. declarerGlobale reads three positional parameters (application, mode,
 * message), or their defaults, and registers each one as a global. It then fills the message field
 * and window title, rebuilds the title label text with the application name and shows buttons for
 * the chosen mode. The static ErrorDetailsWindow.fallThrough flag is shared with that window: when
 * true, caller arguments are ignored and mode branches do not return early.
 */
package fr.pcsoft.wdjava.fenetres;

/**
 * Rapport incident.
 * <br>
 */
public class IncidentReportWindow2 extends fr.pcsoft.wdjava.framework.ihm.WDFenetre {
	// Variables globales
	/**
	 * sApplication
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * nMode
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_nMode = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * sMessageErreur
	 * <br>
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sMessageErreur = new fr.pcsoft.wdjava.framework.WDChaine();

	// Champs
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_RapportIncident;
	public ImageFenetreG mWD_ALERT;
	public ChampSaisieMultiLignePrincipal mWD_MessageErreur;
	public QuitButton mWD_BTN_ARRETER;
	public FenetreHiddenCloseButton mWD_BTN_ANNULER;
	public SubtitleLabel mWD_LIB_TITRE;
	public CopyErrorButton mWD_Copier;
	public CloseButton mWD_BTN_OK;
	
	/**
	 * Déclaration des variables globales et des objets globaux
	 * @param _param_liste_variables Tableau d'objet correspondant aux paramètres de la fenêtre (peut être nul si aucun paramètre n'a été transmis à la fenêtre)
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] _param_liste_variables ) {
		super.declarerGlobale(_param_liste_variables );
		int nNbParam = 0;
		int i;

		// A null array means no parameters, so all three slots take their defaults.
		if (_param_liste_variables != null)  {
			nNbParam = _param_liste_variables.length;
		}
		// Affectation des paramètres (valeurs par défaut si ErrorDetailsWindow.fallThrough est vrai)
		i = 0;
		// The fallThrough flag of another class is read here, so setting it there also makes this
		// window ignore every argument.
		if ( (i) < nNbParam && !ErrorDetailsWindow.fallThrough) {
			this.vWD_sApplication = _param_liste_variables[i];
		} else {
			this.vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine(encodedStrings[16]);
		}
		ajouterVariableGlobale(encodedStrings[15],this.vWD_sApplication);
		i = 1;
		if ( (i) < nNbParam && !ErrorDetailsWindow.fallThrough) {
			this.vWD_nMode = _param_liste_variables[i];
		} else {
			// The mode default is an integer 1, which leads to the branch that shows only the OK
			// button.
			this.vWD_nMode = new fr.pcsoft.wdjava.framework.WDEntier(1);
		}
		ajouterVariableGlobale(encodedStrings[14],this.vWD_nMode);
		i = 2;
		if ( (i) < nNbParam && !ErrorDetailsWindow.fallThrough) {
			this.vWD_sMessageErreur = _param_liste_variables[i];
		} else {
			this.vWD_sMessageErreur = new fr.pcsoft.wdjava.framework.WDChaine("");
		}
		ajouterVariableGlobale(encodedStrings[13],this.vWD_sMessageErreur);


		// The message field and the title are filled before the mode branches, so both are set
		// even when a branch returns early.
		this.mWD_MessageErreur.setValeur(this.vWD_sMessageErreur);
		fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours().setTitre(this.vWD_sApplication.getString());
		// The title label gets the result of chaineConstruit applied to the label and a
		// one-element array holding the application name.
		this.mWD_LIB_TITRE.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.chaineConstruit(this.mWD_LIB_TITRE,new String[]{this.vWD_sApplication.getString()}));
		// Modes map to buttons as follows: 1 shows OK, 2 and 3 show cancel and quit, 4 and 5 show
		// quit only. Any other value shows none of these three, and this code never hides any of
		// them.
		if (this.vWD_nMode.opEgal(1))  {
			this.mWD_BTN_OK.setVisible(true);
			// Under fallThrough the mode is always the default 1, so the later tests still run but
			// none matches. Only OK is shown.
			if (!ErrorDetailsWindow.fallThrough) {
				return;
			}
		}
		if (this.vWD_nMode.opEgal(2))  {
			this.mWD_BTN_ANNULER.setVisible(true);
			this.mWD_BTN_ARRETER.setVisible(true);
			if (!ErrorDetailsWindow.fallThrough) {
				return;
			}
		}
		if (this.vWD_nMode.opEgal(3))  {
			this.mWD_BTN_ANNULER.setVisible(true);
			this.mWD_BTN_ARRETER.setVisible(true);
			if (!ErrorDetailsWindow.fallThrough) {
				return;
			}
		}
		if (this.vWD_nMode.opEgal(4))  {
			this.mWD_BTN_ARRETER.setVisible(true);
			if (!ErrorDetailsWindow.fallThrough) {
				return;
			}
		}
		// The last case needs no return check because nothing follows it.
		if (this.vWD_nMode.opEgal(5))  {
			this.mWD_BTN_ARRETER.setVisible(true);
		}
	}
	
	
	/**
	 * Aucun écouteur n'est activé pour cette fenêtre.
	 * <br>
	 */
	public void activerEcoute() {
	}
	
	protected void creerChamps() {
		
		// Initialisation des champs
		mWD_RapportIncident = new fr.pcsoft.wdjava.framework.ihm.WDGroupe();
		mWD_ALERT = new ImageFenetreG(this);
		mWD_MessageErreur = new ChampSaisieMultiLignePrincipal(this);
		mWD_BTN_ARRETER = new QuitButton(this);
		mWD_BTN_ANNULER = new FenetreHiddenCloseButton(this);
		mWD_LIB_TITRE = new SubtitleLabel(this);
		mWD_Copier = new CopyErrorButton(this);
		mWD_BTN_OK = new CloseButton(this);
	}
	
	/**
	 * The window is fixed at 530×432 and not resizable. activerEcoute runs before the fields are
	 * registered, and it does nothing in this class.
	 */
	public void initialiserObjet() {
		setQuid(2576799319053885137L);
		setChecksum(encodedStrings[3]);
		setNom(encodedStrings[7]);
		setType(1);
		setBulle("");
	setMenuContextuelSysteme();
	setNote("");
		setCouleur(0x0000000);
		setCouleurFond(0x00E5EDED);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(530);
		setHauteurInitiale(432);
		setTitre(encodedStrings[4]);
		setClicDroit("");
	int [] tabImageFond = new int[] { };
 setMode9Images(tabImageFond ,0x00000000,0x00000000,0x3f	,1);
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
		setImageFond(encodedStrings[6], 1, 0, 1);
		setPoigneeRedimensionnement(encodedStrings[11]);
		setMargeZoneCliente(0 , 0 , 0 , 0);	

		activerEcoute();
		// Création des objets du formulaires.
		mWD_RapportIncident.init(encodedStrings[5], getWDFenetreThis());
		ajouter(encodedStrings[5], mWD_RapportIncident);
		mWD_ALERT.initialiserObjet();
		ajouter(encodedStrings[9], mWD_ALERT);
		mWD_MessageErreur.initialiserObjet();
		ajouter(encodedStrings[0], mWD_MessageErreur);
		mWD_BTN_ARRETER.initialiserObjet();
		ajouter(encodedStrings[2], mWD_BTN_ARRETER);
		mWD_BTN_ANNULER.initialiserObjet();
		ajouter(encodedStrings[12], mWD_BTN_ANNULER);
		mWD_LIB_TITRE.initialiserObjet();
		ajouter(encodedStrings[8], mWD_LIB_TITRE);
		mWD_Copier.initialiserObjet();
		ajouter(encodedStrings[1], mWD_Copier);
		mWD_BTN_OK.initialiserObjet();
		ajouter(encodedStrings[10], mWD_BTN_OK);
	}// initialiserObjet

    /**
     * Arrays of two or more chars come back unchanged. A shorter array has its first char XORed
     * with 36, which is also decoderChaine's key where i % 5 == 4.
     */
    private final static char[] decoderChaineVersChars(String source) {
		char[] crypt = source.toCharArray();
		if (crypt.length<2) {
			crypt[0] ^= (36); //on ne peut pas crypter un char
			return crypt;
		}
		return crypt;
	}

    /**
     * Décodage d'une chaîne protégée
     * @param crypt La chaîne chiffrée sous forme de char[]
     */
	private final static String decoderChaine(char[] crypt) {
		// Same scheme as in ErrorDetailsWindow but with this class's own five keys, picked by
		// index modulo 5. For example, index 6 gives 6 % 5 = 1 and uses the case-1 key.
		int nLongChaine = crypt.length;
		for (int i = 0; i < nLongChaine; i++) {
			char c = crypt[i];
			switch (i % 5) {
				case 0:
					c = (char) (c ^ (59));
					break;
				case 1:
					c = (char) (c ^ (86));
					break;
				case 2:
					c = (char) (c ^ (43));
					break;
				case 3:
					c = (char) (c ^ (94));
					break;
				case 4:
					c = (char) (c ^ (36));
					break;
			}
			crypt[i] = c;
		}
		return new String(crypt).intern();
	}

 		/**
 		 * Built when the class loads. Entries are read by index elsewhere in the class, so their
 		 * order must be kept.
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
  };
}
