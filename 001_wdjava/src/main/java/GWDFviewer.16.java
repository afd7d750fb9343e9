import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

// The viewer window: declares its controls and, at initialisation, sets up the window
// and registers each child control and the context menu.
public class GWDFviewer extends WDFenetre
{
	/**
	 * Each control field starts null and is dereferenced in initialiserObjet without a check, so
	 * every one must be assigned before that method runs or it throws NullPointerException.
	 */
	public GWDFRM_Forme3 mWD_FRM_Forme3 = null;
	public GWDFRM_Forme2 mWD_FRM_Forme2 = null;
	public GWDFRM_Forme1 mWD_FRM_Forme1 = null;
	public GWDSEL_REP_1 mWD_SEL_REP_1 = null;
	public GWDSEL_REP mWD_SEL_REP = null;
	public GWDREP mWD_REP = null;
	public GWDimage mWD_IMAGE = null;
	public GWDDESC mWD_DESC = null;
	public GWDL_PERS mWD_L_PERS = null;
	public GWDCLICAGE1 mWD_CLICAGE1 = null;
	public GWDIMPRIME mWD_IMPRIME = null;
	public GWDquitter mWD_QUITTER = null;
	public GWDIMAGE2 mWD_IMAGE2 = null;
	public GWDIMAGE3 mWD_IMAGE3 = null;
	public GWDMAIL mWD_MAIL = null;
	public GWDCOPIER_IMAGE mWD_COPIER_IMAGE = null;
	public GWDHELP mWD_HELP = null;
	public GWDDIAPO_I mWD_DIAPO_I = null;
	public GWDDIAPO_L mWD_DIAPO_L = null;
	public GWDSANSNOM mWD_SANSNOM = null;
	public GWDLISTE mWD_LISTE = null;
	public GWDIMPRIME_1 mWD_IMPRIME_1 = null;
	public GWDT_PERS mWD_T_PERS = null;
	public GWDINDEX mWD_INDEX = null;
	public GWDALLES mWD_ALLES = null;
	public GWDbilder mWD_bilder = null;
	public GWDVALID_1 mWD_VALID_1 = null;
	public GWDJauge1 mWD_Jauge1 = null;
	public GWDJauge2 mWD_Jauge2 = null;
	public GWDREGION mWD_REGION = null;
	public GWDLIB_Libelle mWD_LIB_Libelle = null;
	public GWDmod_pers mWD_mod_pers = null;
	public GWDplus_pers mWD_plus_pers = null;
	public GWDavnoms mWD_avnoms = null;
	public GWDplus_pers1 mWD_plus_pers1 = null;
	public GWDCOPIER_DESC mWD_COPIER_DESC = null;
	public GWDmod_pers1 mWD_mod_pers1 = null;
	public GWDMod_desc mWD_Mod_desc = null;
	public GWDMMenuContextuel1 mWD_MenuContextuel1 = null;
	/**
	 * Sets the window's own properties first, then initialises each child and adds it under its
	 * name, and finally attaches the context menu.
	 */
	public void initialiserObjet()
	{
		setQuid(5500785567919106911L);
		setChecksum("-1371180356");
		setNom("viewer");
		setType(1);
		setBulle(WDChaineMultilangue.getString("",""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0,0);
		// Opens at 1024 by 768 from position 0,0; it stays resizable up to 20000 by 20000, and
		// -1,-1 is passed as the minimum size.
		setTailleInitiale(1024,768);
		setTitre(WDChaineMultilangue.getString("QuickIdent","QuickIdent"));
		setClicDroit("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setBarreDeMessage(true); 
		setPositionFenetre(4); 
		setBarreDeTitre(true); 
		setTypeCadre(0); 
		setRedimensionnable(true); 
		setDeplacementParLeFond(false); 
		setMenuOfficeXP(false);
		setThemeXP(false);
		setPersistant(true);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		setPoigneeRedimensionnement(""); 
		setMargeZoneCliente(0,0,0,0);
		// Comes after the window properties and before any child is initialised or added.
		activerEcoute();
		// For each control, initialiserObjet is called before ajouter, so the control is fully set
		// up when it is added; keep that pair order for any new control.
		mWD_FRM_Forme3.initialiserObjet();
		// The string passed to ajouter is the registered name and differs from the Java field name
		// in places, so renaming a field does not rename the control.
		ajouter("FRM_Forme3",mWD_FRM_Forme3);
		mWD_FRM_Forme2.initialiserObjet();
		ajouter("FRM_Forme2",mWD_FRM_Forme2);
		mWD_FRM_Forme1.initialiserObjet();
		ajouter("FRM_Forme1",mWD_FRM_Forme1);
		mWD_SEL_REP_1.initialiserObjet();
		ajouter("SEL_REP_1",mWD_SEL_REP_1);
		mWD_SEL_REP.initialiserObjet();
		ajouter("SEL_REP",mWD_SEL_REP);
		mWD_REP.initialiserObjet();
		ajouter("REP",mWD_REP);
		mWD_IMAGE.initialiserObjet();
		ajouter("IMAGE",mWD_IMAGE);
		mWD_DESC.initialiserObjet();
		ajouter("DESC",mWD_DESC);
		mWD_L_PERS.initialiserObjet();
		ajouter("L_PERS",mWD_L_PERS);
		mWD_CLICAGE1.initialiserObjet();
		ajouter("CLICAGE1",mWD_CLICAGE1);
		mWD_IMPRIME.initialiserObjet();
		ajouter("IMPRIME",mWD_IMPRIME);
		mWD_QUITTER.initialiserObjet();
		ajouter("QUITTER",mWD_QUITTER);
		mWD_IMAGE2.initialiserObjet();
		ajouter("IMAGE2",mWD_IMAGE2);
		mWD_IMAGE3.initialiserObjet();
		ajouter("IMAGE3",mWD_IMAGE3);
		mWD_MAIL.initialiserObjet();
		ajouter("MAIL",mWD_MAIL);
		mWD_COPIER_IMAGE.initialiserObjet();
		ajouter("COPIER_IMAGE",mWD_COPIER_IMAGE);
		mWD_HELP.initialiserObjet();
		ajouter("HELP",mWD_HELP);
		mWD_DIAPO_I.initialiserObjet();
		ajouter("DIAPO_I",mWD_DIAPO_I);
		mWD_DIAPO_L.initialiserObjet();
		ajouter("DIAPO_L",mWD_DIAPO_L);
		mWD_SANSNOM.initialiserObjet();
		ajouter("SANSNOM",mWD_SANSNOM);
		mWD_LISTE.initialiserObjet();
		ajouter("LISTE",mWD_LISTE);
		mWD_IMPRIME_1.initialiserObjet();
		ajouter("IMPRIME_1",mWD_IMPRIME_1);
		mWD_T_PERS.initialiserObjet();
		ajouter("T_PERS",mWD_T_PERS);
		mWD_INDEX.initialiserObjet();
		ajouter("INDEX",mWD_INDEX);
		mWD_ALLES.initialiserObjet();
		ajouter("ALLES",mWD_ALLES);
		mWD_bilder.initialiserObjet();
		ajouter("bilder",mWD_bilder);
		mWD_VALID_1.initialiserObjet();
		ajouter("VALID_1",mWD_VALID_1);
		mWD_Jauge1.initialiserObjet();
		ajouter("Jauge1",mWD_Jauge1);
		mWD_Jauge2.initialiserObjet();
		ajouter("Jauge2",mWD_Jauge2);
		mWD_REGION.initialiserObjet();
		ajouter("REGION",mWD_REGION);
		mWD_LIB_Libelle.initialiserObjet();
		ajouter("LIB_Libell\u00e9",mWD_LIB_Libelle);
		mWD_mod_pers.initialiserObjet();
		ajouter("mod_pers",mWD_mod_pers);
		mWD_plus_pers.initialiserObjet();
		ajouter("plus_pers",mWD_plus_pers);
		mWD_avnoms.initialiserObjet();
		ajouter("avnoms",mWD_avnoms);
		mWD_plus_pers1.initialiserObjet();
		ajouter("plus_pers1",mWD_plus_pers1);
		mWD_COPIER_DESC.initialiserObjet();
		ajouter("COPIER_DESC",mWD_COPIER_DESC);
		mWD_mod_pers1.initialiserObjet();
		ajouter("mod_pers1",mWD_mod_pers1);
		mWD_Mod_desc.initialiserObjet();
		ajouter("Mod_desc",mWD_Mod_desc);
		// The context menu is added last and through ajouterMenuContextuel rather than ajouter, so
		// it is not registered by name like the controls above.
		mWD_MenuContextuel1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuel1);
	}
}
