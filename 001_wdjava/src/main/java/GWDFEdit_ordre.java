/*
 * Dialog window that lets the user edit a text the caller passes in and returns the outcome when
 * it closes. The caller's text arrives as the first window parameter in declarerGlobale, is kept
 * in txt_ordre and copied into the multi-line edit field. The OK button stores the edited field
 * value in nouv_ordre, and the cancel button stores the untouched txt_ordre there. Both buttons
 * then close the project's Edit_ordre window, and fermetureFenetre hands nouv_ordre back as the
 * return value. The controls built by creerChamps must exist before initialiserObjet and
 * declarerGlobale use them.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public  class GWDFEdit_ordre extends WDFenetre
{

	/**
	 * Multi-line edit field that holds the text being edited. Its initialiserObjet only applies
	 * fixed layout and style settings, and its empty activerEcoute registers no listeners.
	 */
	class GWDsaisie_ordre extends WDChampSaisieMultiLigne
	{
		@SuppressWarnings("unused")
		@Override
		public void initialiserObjet()
		{
		super.initialiserObjet();
			setFenetre(GWDFEdit_ordre.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 601, 293);
			setQuid(3212134714558652338L);
			setChecksum("1150029173");
			setNom("saisie_ordre");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0","0")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(43, 49);
			setTailleInitiale(601, 297);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(1);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2, 1);
			setDefilementHorizontal(false);
			setDefilementVertical(true);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("Arial", -16.0, 1), 4);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(11, -1, -251658240, -218103808, 4, 4);	
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);	
			setStyleSaisie(-167772160, -192937984, creerPolice("Arial", -16.0, 1));
			activerEcoute() ;
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * OK button, which accepts the edit.
	 */
	class GWDBTN_Bouton1 extends WDBouton
	{
		@SuppressWarnings("unused")
		@Override
		public void initialiserObjet()
		{
		super.initialiserObjet();
			setFenetre(GWDFEdit_ordre.this.getWDFenetreThis());
			setQuid(3212136273851230618L);
			setChecksum("1369472422");
			setNom("BTN_Bouton1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&OK", "&OK"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(564, 352);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute() ;
		}
		/**
		 * fermetureFenetre returns whatever nouv_ordre holds, so the field value is stored here
		 * first and the window is closed after.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDFEdit_ordre.this.vWD_nouv_ordre.setValeur(GWDFEdit_ordre.this.mWD_saisie_ordre);
			// Closes the window through the project's mWD_Edit_ordre reference, not through this
			// instance.
			WDAPIFenetre.ferme(GWDPGH_HQVIS.ms_Project.mWD_Edit_ordre);
		}
		public void activerEcoute()
		{
		// Registers click handling for this button, which the edit field's empty activerEcoute
		// does not do.
		activerEcouteurClic();
		}
	}

	/**
	 * Cancel button with the same size and style as OK, placed 86 units to its left (478 against
	 * 564) and given the next tab number.
	 */
	class GWDBTN_Bouton2 extends WDBouton
	{
		@SuppressWarnings("unused")
		@Override
		public void initialiserObjet()
		{
		super.initialiserObjet();
			setFenetre(GWDFEdit_ordre.this.getWDFenetreThis());
			setQuid(3212139770421974268L);
			setChecksum("1836837942");
			setNom("BTN_Bouton2");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			// The label comes in two language variants, like the window title.
			setLibelle(WDChaineMultilangue.getString("&Annuler", "&Abbrechen"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(478, 352);
			setTailleInitiale(80, 24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setNumTab(3);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
			setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute() ;
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Cancel returns the caller's original text instead of the field content, so any edits
			// made in the field are dropped.
			GWDFEdit_ordre.this.vWD_nouv_ordre.setValeur(GWDFEdit_ordre.this.vWD_txt_ordre);
			WDAPIFenetre.ferme(GWDPGH_HQVIS.ms_Project.mWD_Edit_ordre);
		}
		public void activerEcoute()
		{
		activerEcouteurClic();
		}
	}


	/**
	 * The three control fields are set by creerChamps and configured later in initialiserObjet;
	 * until creerChamps runs they are null.
	 */
	public GWDsaisie_ordre mWD_saisie_ordre ;
	public GWDBTN_Bouton1 mWD_BTN_Bouton1 ;
	public GWDBTN_Bouton2 mWD_BTN_Bouton2 ;

	/**
	 * declarerGlobale replaces txt_ordre with the object passed as the first parameter, or with
	 * null if none was passed. nouv_ordre keeps its empty initial value unless a button sets it,
	 * so closing the window any other way returns an empty string.
	 */
	public WDObjet
	vWD_txt_ordre = new WDChaine() ,
	vWD_nouv_ordre = new WDChaine() ;

	/**
	 * Reads the window parameters. A missing first parameter leaves txt_ordre null and is reported
	 * through erreurPassageParametreFenetre.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pTableauParam)
	{
		super.declarerGlobale(pTableauParam) ;
		int taillepTableauParam = 0;
		if (pTableauParam != null)
			taillepTableauParam = pTableauParam.length;
		if (0 < taillepTableauParam){
			vWD_txt_ordre = (pTableauParam[0]) ;
		}
		else{
			vWD_txt_ordre = null ;
			erreurPassageParametreFenetre(taillepTableauParam, 0);
		}
		// Registers both variables with the window under these names.
		ajouterVariableGlobale("txt_ordre", vWD_txt_ordre);//$NON-NLS-1$
		ajouterVariableGlobale("nouv_ordre", vWD_nouv_ordre);//$NON-NLS-1$
		// Fills the edit field with the caller's text, which needs mWD_saisie_ordre to exist, so
		// creerChamps must already have run.
		mWD_saisie_ordre.setValeur(vWD_txt_ordre);
	}
	/**
	 * Only creates the three controls; initialiserObjet applies their settings later.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_saisie_ordre = new GWDsaisie_ordre(); 
		mWD_BTN_Bouton1 = new GWDBTN_Bouton1(); 
		mWD_BTN_Bouton2 = new GWDBTN_Bouton2(); 
	}
	/**
	 * The value returned to the caller is nouv_ordre as it stands after the parent's closing work.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		setValeurRenvoyee(vWD_nouv_ordre);
	}
	/**
	 * Applies the window's own settings, then initialises each control and registers it under its
	 * name in tab order: saisie_ordre, BTN_Bouton1, BTN_Bouton2.
	 */
	@SuppressWarnings("unused")
	@Override
	public void initialiserObjet()
	{
		setQuid(3212134667312560071L);
		setChecksum("1153542390");
		setNom("Edit_ordre");
		setType(1);
		setBulle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		setTailleInitiale(684, 429);
		setTitre(WDChaineMultilangue.getString("Editer Ligne commande", "Edit commandline"));
		setClicDroit("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(true);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();
		// Each control is initialised before ajouter registers it, so the window receives it fully
		// configured.
		mWD_saisie_ordre.initialiserObjet() ; 
		ajouter("saisie_ordre", mWD_saisie_ordre);//$NON-NLS-1$
		mWD_BTN_Bouton1.initialiserObjet() ; 
		ajouter("BTN_Bouton1", mWD_BTN_Bouton1);//$NON-NLS-1$
		mWD_BTN_Bouton2.initialiserObjet() ; 
		ajouter("BTN_Bouton2", mWD_BTN_Bouton2);//$NON-NLS-1$
	}
	public void activerEcoute()
	{
	}
}
