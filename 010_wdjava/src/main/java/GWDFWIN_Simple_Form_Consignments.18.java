// Declares the window's child fields, creates them, and initialises the window and its controls.
// Members used here that are declared elsewhere in the class:
//   public void activerEcoute()
public class GWDFWIN_Simple_Form_Consignments extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * The four groups are plain WDGroupe instances with no subclass, so they are named through
	 * init rather than initialiserObjet.
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_MODIF;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_BROWSE;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_CONTROL;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GP_LINK;
	public GWDShape1 mWD_Shape1;
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWD_Form_ mWD__Form_;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_OK1 mWD_BTN_OK1;
	public GWDEdit1 mWD_Edit1;

/**
 * Only allocates the controls. Every field stays null until this runs, so it must run before
 * initialiserObjet, which uses each one.
 */
@Override
protected void creerChamps()
{
	// Déclaration des champ de la fenêtre
	mWD_GP_MODIF = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_GP_BROWSE = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_GP_CONTROL = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_GP_LINK = new  fr.pcsoft.wdjava.ui.champs.WDGroupe();
	mWD_Shape1 = new GWDShape1();
	mWD_SCSystemButtons = new GWDSCSystemButtons();
	mWD_RadTitle = new GWDRadTitle();
	mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
	mWD__Form_ = new GWD_Form_();
	mWD_BTN_OK = new GWDBTN_OK();
	mWD_BTN_Cancel = new GWDBTN_Cancel();
	mWD_BTN_OK1 = new GWDBTN_OK1();
	mWD_Edit1 = new GWDEdit1();
}
/**
 * Sets the window's own properties first, then sets up and registers each child, and ends with
 * terminerInitialisation.
 */
@Override
public void initialiserObjet()
{
	super.setQuid( 3027596892345486947L );
	super.setChecksum( "1441620721" );
	super.setNom( "WIN_Simple_Form_Consignments" );
	super.setType( 1 );
	super.setBulle( "" );
	super.setMenuContextuelSysteme();
	super.setNote( "" );
	super.setCouleur( 0 );
	super.setCouleurFond( 14922381 );
	super.setPositionInitiale( 0, 0 );
	super.setTailleInitiale( 1008, 875 );
	super.setTitre( "Create/Amend Consignment" );
	super.setTailleMin( -1, -1 );
	super.setTailleMax( -1, -1 );
	super.setVisibleInitial( true );
	super.setBarreDeMessage( false );
	super.setPositionFenetre( 2 );
	super.setBarreDeTitre( true );
	super.setTypeCadre( 2 );
	super.setRedimensionnable( false );
	super.setDeplacementParLeFond( true );
	super.setMode9Images( new int[] {1,4,1,4,0,4,1,4,1}, 90, 107, 142, 23 );
	super.setMenuOfficeXP( true );
	super.setThemeXP( false );
	super.setPersistant( false );
	super.setGFI( true );
	super.setImageFond( "C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2 );
	super.setPoigneeRedimensionnement( "C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif" );
	super.setMargeZoneCliente( 56, 23, 5, 5 );
	activerEcoute( );
		// Each group gets the same string for init and ajouter, so its own name matches the key it
		// is registered under.
		mWD_GP_MODIF.init( "GP_MODIF" );
		ajouter( "GP_MODIF", mWD_GP_MODIF );
		mWD_GP_BROWSE.init( "GP_BROWSE" );
		ajouter( "GP_BROWSE", mWD_GP_BROWSE );
		mWD_GP_CONTROL.init( "GP_CONTROL" );
		ajouter( "GP_CONTROL", mWD_GP_CONTROL );
		mWD_GP_LINK.init( "GP_LINK" );
		ajouter( "GP_LINK", mWD_GP_LINK );
		// Each control is set up through its own initialiserObjet before it is added to the
		// window.
		mWD_Shape1.initialiserObjet();
		super.ajouter( "Shape1", mWD_Shape1 );
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter( "SCSystemButtons", mWD_SCSystemButtons );
		mWD_RadTitle.initialiserObjet();
		super.ajouter( "RadTitle", mWD_RadTitle );
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter( "BtnSyst_Restore", mWD_BtnSyst_Restore );
		mWD__Form_.initialiserObjet();
		super.ajouter( "_Form_", mWD__Form_ );
		mWD_BTN_OK.initialiserObjet();
		super.ajouter( "BTN_OK", mWD_BTN_OK );
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter( "BTN_Cancel", mWD_BTN_Cancel );
		mWD_BTN_OK1.initialiserObjet();
		super.ajouter( "BTN_OK1", mWD_BTN_OK1 );
		mWD_Edit1.initialiserObjet();
		super.ajouter( "Edit1", mWD_Edit1 );
	// Kept last, so every child is already registered when initialisation ends.
	super.terminerInitialisation( );
}
}
