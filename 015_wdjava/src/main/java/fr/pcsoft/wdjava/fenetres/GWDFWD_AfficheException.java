/*
 * An exception window that shows an application name, a message and a collapsible tab area holding
 * the detail text and the call stack. declarerGlobale reads up to five positional parameters,
 * registers them and the vWD_bDetails flag as window globals, fills the controls, and collapses
 * the tab area when the caller asked for details closed. toggleDetails keeps vWD_bDetails, the
 * tab's visibility, the toggle button's image and the current window's height in step. creerChamps
 * must run before initialiserObjet and declarerGlobale, since both dereference the controls.
 */
package fr.pcsoft.wdjava.fenetres;

public class GWDFWD_AfficheException extends fr.pcsoft.wdjava.framework.ihm.WDFenetre
{
	// Déclaration des champs
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_RapportIncident;
	public ExceptionImage mWD_ALERT;
	public ExceptionLibelle mWD_LIB_TITRE;
	public ExceptionQuitButton mWD_OK;
	public ExceptionMessageField mWD_MessageErreur;
	public ExceptionOnglet mWD_Onglet1;
	public DetailToggleButton mWD_Details;
	public CopyDetailButton mWD_Copier;
	public ExceptionContextMenu mWD_MenuContextuel1;

	/**
	 * Déclaration des variables globales
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Nom de l'application à afficher.
	public fr.pcsoft.wdjava.framework.WDObjet vWD_bDetailsOuverture = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Ouverture des détails
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sMessage = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Message sous forme texte
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sDetail = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Message détaillé
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sPile = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Pile d'appels
	/**
	 * True while the tab area is shown. declarerGlobale sets it to true before any collapse, so
	 * toggleDetails starts from the expanded state.
	 */
	public fr.pcsoft.wdjava.framework.WDBooleen vWD_bDetails = new fr.pcsoft.wdjava.framework.WDBooleen(); //<p>Etat d'affichage des détails

	// Procédures locales
	public void toggleDetails()
	{
		// Collapsing hides and unanchors the tab, swaps the button image and shrinks the window by
		// the tab height plus 5. For example, a 200-pixel tab takes a 558-high window down to 353.
		if (vWD_bDetails.getBoolean())
		{
			mWD_Onglet1.setVisible( false );
			mWD_Onglet1.setAncrage( 0 );
			mWD_Details.setImage(GWDFWD_AfficheException.strings[0]);
			{
				// The window resized is the one the call context reports as current, which is not
				// necessarily this instance.
				fr.pcsoft.wdjava.framework.ihm.WDFenetre				vWDTMPAppelant0 = (fr.pcsoft.wdjava.framework.ihm.WDFenetre)fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours();
				vWDTMPAppelant0.setHauteur( vWDTMPAppelant0.getHauteur().opMoins( mWD_Onglet1.getHauteur().getInt() + 5 ).getInt() );
			}
			vWD_bDetails.setValeur( false );
		}
		else
		{
			{
				// Expanding grows the window by the same tab height plus 5 before showing the tab,
				// so collapse and expand cancel out while the tab height is unchanged.
				fr.pcsoft.wdjava.framework.ihm.WDFenetre				vWDTMPAppelant1 = (fr.pcsoft.wdjava.framework.ihm.WDFenetre)fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours();
				vWDTMPAppelant1.setHauteur( vWDTMPAppelant1.getHauteur().opPlus( mWD_Onglet1.getHauteur().getInt() + 5 ).getInt() );
			}
			mWD_Onglet1.setVisible( true );
			mWD_Details.setImage(GWDFWD_AfficheException.strings[1]);
			vWD_bDetails.setValeur( true );
		}
	}

	/**
	 * Hides the object and sets the container's height so it ends at the object's bottom edge,
	 * then returns the change. Example: an object at Y 100 with height 50 in a container at Y 20
	 * with height 300 gives Y2 = 130; the container becomes 130 high and the result is -170.
	 */
	public fr.pcsoft.wdjava.framework.WDObjet hideAndReclaimHeight(fr.pcsoft.wdjava.framework.WDObjet gWDP_Objet1, fr.pcsoft.wdjava.framework.WDObjet gWDP_Container1)
	{
		fr.pcsoft.wdjava.framework.WDEntier gWDL_Hauteur = new fr.pcsoft.wdjava.framework.WDEntier();
		fr.pcsoft.wdjava.framework.WDEntier gWDL_Y2 = new fr.pcsoft.wdjava.framework.WDEntier();
		
		gWDP_Objet1.setVisible(false);
		
		gWDL_Y2.setValeur( gWDP_Objet1.getY().opPlus(gWDP_Objet1.getHauteur()).opMoins(gWDP_Container1.getY()) );
		
		// The difference is taken before setHauteur runs, so it uses the container's old height.
		gWDL_Hauteur.setValeur(gWDL_Y2.opMoins(gWDP_Container1.getHauteur()));
		
		gWDP_Container1.setHauteur( gWDL_Y2.getInt() );
		
		return gWDL_Hauteur;
	}

	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] t_vWDParamAppel)
	{
		super.declarerGlobale(t_vWDParamAppel);

		// A null parameter array counts as zero parameters. Parameter i is used only when more
		// than i were passed; otherwise its default applies.
		int nNombreParamPasses;
		if(t_vWDParamAppel!=null)
			nNombreParamPasses = t_vWDParamAppel.length;
		else
			nNombreParamPasses = 0;
		if (0<nNombreParamPasses)
			vWD_sApplication = t_vWDParamAppel[0];
		else
			vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine(GWDFWD_AfficheException.strings[8]);
		ajouterVariableGlobale( GWDFWD_AfficheException.strings[6] , vWD_sApplication );
		// Without a second parameter, details open by default.
		if (1<nNombreParamPasses)
			vWD_bDetailsOuverture = t_vWDParamAppel[1];
		else
			vWD_bDetailsOuverture = new fr.pcsoft.wdjava.framework.WDBooleen(true);
		ajouterVariableGlobale( GWDFWD_AfficheException.strings[4] , vWD_bDetailsOuverture );
		if (2<nNombreParamPasses)
			vWD_sMessage = t_vWDParamAppel[2];
		else
			vWD_sMessage = new fr.pcsoft.wdjava.framework.WDChaine("");
		ajouterVariableGlobale( GWDFWD_AfficheException.strings[5] , vWD_sMessage );
		if (3<nNombreParamPasses)
			vWD_sDetail = t_vWDParamAppel[3];
		else
			vWD_sDetail = new fr.pcsoft.wdjava.framework.WDChaine("");
		ajouterVariableGlobale( GWDFWD_AfficheException.strings[2] , vWD_sDetail );
		if (4<nNombreParamPasses)
			vWD_sPile = t_vWDParamAppel[4];
		else
			vWD_sPile = new fr.pcsoft.wdjava.framework.WDChaine("");
		ajouterVariableGlobale( GWDFWD_AfficheException.strings[7] , vWD_sPile );
		// The display flag starts true no matter what was passed, matching the expanded tab area.
		vWD_bDetails.setValeur( true );
		ajouterVariableGlobale( GWDFWD_AfficheException.strings[3] , vWD_bDetails );
		
		fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().setTitre( vWD_sApplication.getString()  );
		// The detail text and the stack go to the two fields inside the tab control; the message
		// goes to the main field.
		mWD_Onglet1.mWD_AfficheDetail.setValeur( vWD_sDetail );
		mWD_Onglet1.mWD_AffichePile.setValeur( vWD_sPile );
		mWD_MessageErreur.setValeur( vWD_sMessage );
		
		// A false opening flag collapses the area through toggleDetails, which then sets
		// vWD_bDetails to false.
		if (!vWD_bDetailsOuverture.getBoolean())
		{
			toggleDetails();
		}
	}

	public void activerEcoute()
	{
	}

	/**
	 * Creates the group, seven controls and the context menu, passing this window to each control
	 * and to the menu.
	 */
	protected void creerChamps()
	{
		mWD_RapportIncident = new fr.pcsoft.wdjava.framework.ihm.WDGroupe();
		mWD_ALERT = new ExceptionImage(this);
		mWD_LIB_TITRE = new ExceptionLibelle(this);
		mWD_OK = new ExceptionQuitButton(this);
		mWD_MessageErreur = new ExceptionMessageField(this);
		mWD_Onglet1 = new ExceptionOnglet(this);
		mWD_Details = new DetailToggleButton(this);
		mWD_Copier = new CopyDetailButton(this);
		mWD_MenuContextuel1 = new ExceptionContextMenu(this);
	}

	/**
	 * Sets window properties, then registers the group and initialises each control before adding
	 * it. The context menu is added through ajouterMenuContextuel instead of ajouter.
	 */
	public void initialiserObjet()
	{
		setQuid(2576799722964274877L);
		setChecksum(GWDFWD_AfficheException.strings[14]);
		setNom(GWDFWD_AfficheException.strings[9]);
		setType(1);
		setBulle("");
		setCouleur(0x000000);
		setCouleurFond(0xE5EDED);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(GWDFWD_AfficheException.strings[8]);
		setMode9Images(new int[] {}, 0, 0, 63, 1);
		setImageFond(GWDFWD_AfficheException.strings[16] , 1, 1, 0 );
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
	
		mWD_RapportIncident.init( GWDFWD_AfficheException.strings[17] ,  getWDFenetreThis() );
		ajouter( GWDFWD_AfficheException.strings[17] , mWD_RapportIncident);
			mWD_ALERT.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[10] , mWD_ALERT);
			mWD_LIB_TITRE.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[19] , mWD_LIB_TITRE);
			mWD_OK.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[12] , mWD_OK);
			mWD_MessageErreur.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[15] , mWD_MessageErreur);
			mWD_Onglet1.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[13] , mWD_Onglet1);
			mWD_Details.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[11] , mWD_Details);
			mWD_Copier.initialiserObjet();
			ajouter( GWDFWD_AfficheException.strings[18] , mWD_Copier);
			mWD_MenuContextuel1.initialiserObjet();
			ajouterMenuContextuel( mWD_MenuContextuel1);
	}
	
	/**
	 * Twenty entries, decoded at class load and read by index throughout the class.
	 */
	private static final String[] strings = new String[] { xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")) };

	/**
	 * Only a one-char input is changed, by XOR with 46; other lengths pass through unchanged.
	 */
	private static char[] stringToChars(String _str) {
		char[] temp = _str.toCharArray();

		if (temp.length < 2 && temp.length > 0)
			temp[0]^=46;
		
		return temp;
	}
	
	/**
	 * XORs each char in place with a constant chosen by index mod 5 and returns the interned
	 * result.
	 */
	private static String xorDecode( char[] _char )
	{
	  for ( int i = 0, c = _char.length; i < c; i++ ) 
	    _char[ i ] = (char) ( _char[ i ] ^ ( i % 5 == 0 ? 0x23 : i % 5 == 1 ? 0x03 : i % 5 == 2 ? 0x49 : i % 5 == 3 ? 0x1d :  0x2e ) );
	  
	  return new String( _char ).intern();
	}
}
