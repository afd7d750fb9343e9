/*
 * Builds a resizable window that lists the records of the bp_service data file in a four-column
 * table. Buttons move the selection, add, modify and delete rows, and close the window.
 * creerChamps constructs every group and control object, and initialiserObjet then configures each
 * one and adds it to the window; creerChamps has to come first because the configuration code
 * reads those fields. declarerGlobale creates the window-level variables, applies an optional
 * item=value filter taken from the first window parameter, and starts a periodic "Refresh" timer.
 * The timer number, the auto-refresh flag and the stored file version are shared by the refresh
 * procedures and the edit handlers, which stop the timer around their work and restart it
 * afterwards, while fermetureFenetre turns auto-refresh off.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Each control is an inner class, not a static one, so its handlers can reach sibling fields such
 * as mWD_Table, and the refresh procedures, through the enclosing window instance.
 */
public class GWDFTable_BP_SERVICE extends WDFenetre
{
	public GWDFTable_BP_SERVICE()
	{
		super();		
	}

	/* groupes */
	public WDGroupe mWD_GP_BUTTON;
	public WDGroupe mWD_GP_CONTROL;
	public WDGroupe mWD_GP_LINK;

	/**
	 * Container control holding a single close button. Its initialiserObjet sets the container's
	 * own properties and then calls initialiserSousObjets, which configures the inner button and
	 * registers it inside the container rather than directly on the window.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{

		/* Champs */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{

			/**
			 * Closes the current window and then runs predefined action 1, the same number this
			 * button passes to setTypeActionPredefinie during its initialisation.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1,null);
			}

			/**
			 * Buttons that handle clicks call activerEcouteurClic here, while controls without a
			 * click handler in this window leave activerEcoute empty.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Every button and label in this window follows the same order: base initialisation
			 * first, then setFenetre, then the fixed layout and style settings, then
			 * activerEcoute, and finally terminerInitialisation.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// getWDFenetreThis is called on the enclosing window instance, which ties the
				// control to this particular window object.
				super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027241376013363746L);
				super.setChecksum("1017584960");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(507,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat((int)1);
				super.setImageFondEtat((int)5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude((int)1);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab((int)-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton((int)0);
				// Predefined action type 1 here matches the executeActionPredefinie(1, null) call
				// made by the click handler above.
				super.setTypeActionPredefinie((int)1);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign((int)1);
				super.setLibelleHAlign((int)1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("Trebuchet MS",-11d,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("Trebuchet MS",-11d,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("Trebuchet MS",-11d,0));
				super.setStyleCadreRepos((int)1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol((int)1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce((int)1,-1,-251658240,-218103808,4,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
			
				activerEcoute();

				super.terminerInitialisation();
			}
		}

		/**
		 * Unlike the window's own controls, which creerChamps builds, this inner button is created
		 * together with the container, so it already exists when initialiserSousObjets reaches it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE=new GWDBTN_SYST_CLOSE();


		public void activerEcoute()
		{
		}

		/**
		 * The inner button is initialised before it is registered under the name BTN_SYST_CLOSE;
		 * the table's column setup does these two steps in the opposite order.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027241376013298210L);
			super.setChecksum("1017535840");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab((int)11);
			super.setEtatInitial(0);
			super.setPositionInitiale(459,3);
			super.setTailleInitiale(72,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude((int)1);
			super.setAncrageInitial((int)4,1000,1000,1000,1000);
		super.setPersistant(false);
			super.setTailleUtile(72,24);
			super.setCadreExterieur((int)1,-1,-251658240,-218103808,4,4);

			activerEcoute();

			// Child setup runs after the container's own properties are set and before
			// terminerInitialisation, so the inner button is fully configured by the time the
			// container finishes.
			initialiserSousObjets();

			super.terminerInitialisation();
		}
	}

	public GWDSCSystemButtons mWD_SCSystemButtons;

	/**
	 * Caption control showing "Table BP_SERVICE". It has no event handler, so its activerEcoute is
	 * empty and it is only configured and added.
	 */
	class GWDRadTitle extends WDLibelle
	{

		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027241376013560354L);
			super.setChecksum("1017781112");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie((int)0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Table BP_SERVICE");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(94,18);
			super.setTailleInitiale(0,51);
			super.setPlan(0);
			super.setCadrageHorizontal((int)1);
			super.setCadrageVertical((int)0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation((int)2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS",-13d,0),(int)3);
			super.setCadreExterieur((int)1,-1,14737632,8421504,4,4);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDRadTitle mWD_RadTitle;

	/**
	 * Image control whose initial value is a picture file. Like the captions, it has no event
	 * handler, so activerEcoute does nothing.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{

		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027241376013691426L);
			super.setChecksum("1017914464");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-22,-18);
			super.setTailleInitiale(13,12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)3);
			super.setAncrageInitial((int)4,1000,1000,1000,1000);
			super.setTransparence((int)1);
			super.setPositionImage((int)1);
			super.setSymetrie((int)0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),-1);
			super.setCadreExterieur((int)1,-1,2960685,0,4,4);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * Table filled directly from the bp_service data file. Its four columns are nested classes,
	 * each bound through setLiaisonFichier to one item of that file; initialiserSousObjets adds
	 * them to the table and then initialises them.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{

		/* Champs */
		class GWDBP_ServiceKey extends WDColonneTexteSimple
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027241376019786399L);
				super.setNom("BP_ServiceKey");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(70);
				super.setTitre("Service");
				// File name and item name are passed together; the table's setSourceRemplissage
				// names the same file bp_service, so all columns read from one record source.
				super.setLiaisonFichier("bp_service","bp_servicekey");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur((int)0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11d,0));
				super.setCadrageHorizontal((int)2);
				super.setCadrageVertical((int)1);
				super.setModeAscenseur((int)2,(int)2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille((int)0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie((int)1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse((int)0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		/**
		 * Created when the table object is constructed, so the field is set before
		 * initialiserSousObjets passes it to ajouterColonne.
		 */
		public GWDBP_ServiceKey mWD_BP_ServiceKey=new GWDBP_ServiceKey();

		class GWDBP_Service_Description extends WDColonneTexteSimple
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027241376019917471L);
				super.setNom("BP_Service_Description");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(242);
				super.setTitre("Service description");
				// Bound to bp_service_description; setTaille(40) below is the only non-zero size
				// among the four columns.
				super.setLiaisonFichier("bp_service","bp_service_description");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur((int)0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11d,0));
				super.setCadrageHorizontal((int)0);
				super.setCadrageVertical((int)1);
				super.setModeAscenseur((int)2,(int)2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille((int)40);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie((int)0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse((int)0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDBP_Service_Description mWD_BP_Service_Description=new GWDBP_Service_Description();

		class GWDBP_Service_Level extends WDColonneTexteSimple
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027241376020048543L);
				super.setNom("BP_Service_Level");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(86);
				super.setTitre("Service level");
				// Bound to bp_service_level and configured like the key column apart from its
				// width, title and mask.
				super.setLiaisonFichier("bp_service","bp_service_level");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur((int)0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11d,0));
				super.setCadrageHorizontal((int)2);
				super.setCadrageVertical((int)1);
				super.setModeAscenseur((int)2,(int)2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille((int)0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie((int)1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setEllipse((int)0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDBP_Service_Level mWD_BP_Service_Level=new GWDBP_Service_Level();

		class GWDBP_Delivery_Days extends WDColonneTexteSimple
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027241376020179615L);
				super.setNom("BP_Delivery_Days");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(92);
				super.setTitre("Delivery days");
				super.setLiaisonFichier("bp_service","bp_delivery_days");
				super.setLargeurMin(14);
				// Hidden when the window opens, unlike the other three columns, although it stays
				// bound to bp_delivery_days like them.
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur((int)0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11d,0));
				super.setCadrageHorizontal((int)2);
				super.setCadrageVertical((int)1);
				super.setModeAscenseur((int)2,(int)2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille((int)0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie((int)1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setEllipse((int)0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDBP_Delivery_Days mWD_BP_Delivery_Days=new GWDBP_Delivery_Days();


		public void activerEcoute()
		{
		}

		/**
		 * All four columns are added under their names before any of them is initialised, so each
		 * column's initialiserObjet runs once it already belongs to the table.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("BP_ServiceKey",mWD_BP_ServiceKey);
			super.ajouterColonne("BP_Service_Description",mWD_BP_Service_Description);
			super.ajouterColonne("BP_Service_Level",mWD_BP_Service_Level);
			super.ajouterColonne("BP_Delivery_Days",mWD_BP_Delivery_Days);
			mWD_BP_ServiceKey.initialiserObjet();
			mWD_BP_Service_Description.initialiserObjet();
			mWD_BP_Service_Level.initialiserObjet();
			mWD_BP_Delivery_Days.initialiserObjet();
		}

		/**
		 * Sets the table's own properties, enables listening, sets up the columns through
		 * initialiserSousObjets and ends with terminerInitialisation, in that order.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027241376018541137L);
			super.setChecksum("1022764632");
			super.setNom("Table");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("BP_SERVICE");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleur(2960685);
			super.setCouleurFond(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(18,75);
			super.setTailleInitiale(417,397);
			super.setValeurInitiale("");
			super.setPlan(0);
			// A double-click on a row is routed to the Modify button. The field is read here,
			// during initialisation, not at construction; creerChamps assigns mWD_BTN_Modify after
			// mWD_Table but before initialiserObjet runs, so the reference is already set.
			super.setDoubleClic(mWD_BTN_Modify);
			// Names bp_service as the file to fill from and bp_servicekey as the item, matching
			// the key column's binding.
			super.setSourceRemplissage("bp_service","bp_servicekey","",true,"",false);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)4);
			super.setHauteurLigne((int)18);
			super.setAncrageInitial((int)10,1000,1000,1000,1000);
			super.setNumTab((int)1);
			super.setModeAscenseur((int)1,(int)0);
			super.setModeSelection((int)3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree((int)2);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),(int)3);
			super.setCadreExterieur((int)1,-1,12632256,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{(int)1,(int)4,(int)1,(int)4,(int)0,(int)4,(int)1,(int)4,(int)1},new int[]{(int)2,(int)2,(int)2,(int)2},(int)1,(int)5);
			super.setStyleAscenseur9Images(14737632,-159383552,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",(int)0);
			super.setStyleSelection(2960685,3657980,creerPolice("Trebuchet MS",-11d,0));
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true,14737632);
			super.setStyleSeparateurHorizontaux(false,14737632);
			super.setCadreTitreColonne9Images((int)23,"C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif",new int[]{(int)1,(int)4,(int)1,(int)2,(int)2,(int)2,(int)1,(int)4,(int)1},new int[]{(int)4,(int)4,(int)4,(int)4},(int)0,(int)5,true);
			super.setStyleTitreColonne(2960685,creerPolice("Trebuchet MS",-11d,0),(int)1,true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif",new int[]{(int)1,(int)4,(int)1,(int)2,(int)2,(int)2,(int)1,(int)4,(int)1},new int[]{(int)4,(int)4,(int)4,(int)4},(int)1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			super.setDessinerLigneVide(true);

			activerEcoute();

			initialiserSousObjets();

			super.terminerInitialisation();
		}
	}

	/**
	 * Read by every navigation and edit handler and by fWD_refresh and fWD_initialFilter. It is
	 * constructed in creerChamps and configured in the window's initialiserObjet.
	 */
	public GWDTable mWD_Table;

	class GWDBTN_First extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// tableSelectPlus takes an array of row numbers; here it holds just 1, the first row.
			WDAPITable.tableSelectPlus(mWD_Table,new int[]{ 1  });
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			// By the time this runs, the window's initialiserObjet has already named and
			// registered mWD_GP_BUTTON, so the button joins a ready group.
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376020769439L);
			super.setChecksum("1024990653");
			super.setNom("BTN_First");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("<<");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(441,75);
			super.setTailleInitiale(18,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)5);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)2);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_First.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreSurvol((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreEnfonce((int)5,12632256,12632256,8421504,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_First mWD_BTN_First;

	class GWDBTN_Previous extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The selection moves up only when the selected row is above 1. With row 4 selected,
			// opSup(1) holds and row 3 is selected; with row 1 selected, or -1 returned, nothing
			// happens.
			if(WDAPITable.tableSelect(mWD_Table).opSup(1))
			{
				// tableSelect is read again here rather than reused from the test; opMoins(1) is
				// converted with getInt to build the single-element row array.
				WDAPITable.tableSelectPlus(mWD_Table,new int[]{ WDAPITable.tableSelect(mWD_Table).opMoins(1).getInt()  });
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376020966047L);
			super.setChecksum("1025187261");
			super.setNom("BTN_Previous");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("<");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(459,75);
			super.setTailleInitiale(18,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)6);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)3);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Forward.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreSurvol((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreEnfonce((int)5,12632256,12632256,8421504,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_Previous mWD_BTN_Previous;

	class GWDBTN_Next extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The selection moves down only while the selected row is below the row count from
			// tableOccurrence. With 10 rows and row 9 selected, row 10 is selected; with row 10
			// selected the test fails and the selection stays.
			if(WDAPITable.tableSelect(mWD_Table).opInf(WDAPITable.tableOccurrence(mWD_Table)))
			{
				WDAPITable.tableSelectPlus(mWD_Table,new int[]{ WDAPITable.tableSelect(mWD_Table).opPlus(1).getInt()  });
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376021162671L);
			super.setChecksum("1025383885");
			super.setNom("BTN_Next");
			super.setType(4);
			super.setBulle("");
			super.setLibelle(">");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(477,75);
			super.setTailleInitiale(18,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)7);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)4);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Next.gif",0,1);
			super.setStyleLibelleRepos(16711680,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(16711680,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(16711680,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreSurvol((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreEnfonce((int)5,12632256,12632256,8421504,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_Next mWD_BTN_Next;

	class GWDBTN_Last extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Selects the row whose number equals the row count; with 25 rows, tableOccurrence
			// gives 25 and row 25 is selected.
			WDAPITable.tableSelectPlus(mWD_Table,new int[]{ WDAPITable.tableOccurrence(mWD_Table).getInt()  });
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376021359279L);
			super.setChecksum("1025580493");
			super.setNom("BTN_Last");
			super.setType(4);
			super.setBulle("");
			super.setLibelle(">>");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(495,75);
			super.setTailleInitiale(18,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)8);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)5);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Last.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreSurvol((int)6,12632256,12632256,8421504,4,4);
			super.setStyleCadreEnfonce((int)5,12632256,12632256,8421504,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_Last mWD_BTN_Last;

	class GWDBTN_NewLine extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The refresh timer is paused around the redisplay, so it is not running while
			// tableAffiche is called with "*", and it is resumed right after.
			fWD_suspendRefresh(new WDBooleen(true));
			WDAPITable.tableAffiche(mWD_Table,new WDChaineU("*"));
			fWD_suspendRefresh(new WDBooleen(false));
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376021555887L);
			super.setChecksum("1025777101");
			super.setNom("BTN_NewLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(441,105);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)9);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)6);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce((int)1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_NewLine mWD_BTN_NewLine;

	class GWDBTN_Modify extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// When tableSelect returns -1 the handler returns at once, before the timer is
			// touched, so nothing has to be resumed.
			if(WDAPITable.tableSelect(mWD_Table).opEgal(-1))
			{
				return;
			}
			// A selected row number above the row count from tableOccurrence is the direct-input
			// row named in the message; with 12 rows, selecting row 13 shows the message and
			// returns without opening the form.
			if(WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table)))
			{
				WDAPIDialogue.info("The selected row is used for direct input in the table",new String[]{ "This row cannot be modified"  });
				return;
			}
			// Redisplays the table with "P" before the form opens; the timer is stopped only after
			// this call, so it stays stopped only for the duration of the ouvre call.
			WDAPITable.tableAffiche(mWD_Table,new WDChaineU("P"));
			fWD_suspendRefresh(new WDBooleen(true));
			// Opens Form_BP_SERVICE with the single parameter "Modif" and reads its result as a
			// boolean. Only a true result triggers the second redisplay; a false result leaves the
			// table as it was shown before the form opened.
			if(WDAPIFenetre.ouvre(new WDChaineU("Form_BP_SERVICE"),new WDObjet[]{ new WDChaineU("Modif") }).getBoolean())
			{
			WDAPITable.tableAffiche(mWD_Table,new WDChaineU("P"));
			}
			// Resumes the timer whatever the form returned.
			fWD_suspendRefresh(new WDBooleen(false));
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376021818046L);
			super.setChecksum("1026039260");
			super.setNom("BTN_Modify");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Modify");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(441,135);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)10);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)7);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce((int)1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_Modify mWD_BTN_Modify;

	class GWDBTN_DeleteLine extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Both early-return checks come before the timer is suspended, so leaving at either
			// one never leaves auto-refresh stopped.
			if(WDAPITable.tableSelect(mWD_Table).opEgal(-1))
			{
				return;
			}
			if(WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table)))
			{
				WDAPIDialogue.info("The selected row is used for direct input in the table",new String[]{ "This row cannot be deleted"  });
				return;
			}
			fWD_suspendRefresh(new WDBooleen(true));
			// The row is deleted only if the user answers yes to the dialog; the timer is resumed
			// at the end in both cases.
			if(WDAPIDialogue.ouiNon("Do you want to delete the row?").getBoolean())
			{
				WDAPITable.tableSupprime(mWD_Table);
				// hErreurIntegrite is checked right after tableSupprime. When it reports true, the
				// text from hErreurInfo is passed as extra detail to the error dialog.
				if(WDAPIHF.hErreurIntegrite().getBoolean())
				{
					WDAPIDialogue.erreur("The selected row has not been deleted: ",new String[]{ WDAPIHF.hErreurInfo().getString()  });
				}
			}
			fWD_suspendRefresh(new WDBooleen(false));
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376022080206L);
			super.setChecksum("1026301420");
			super.setNom("BTN_DeleteLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Delete");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(441,165);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)11);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)8);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce((int)1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_DeleteLine mWD_BTN_DeleteLine;

	class GWDBTN_Print extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_suspendRefresh(new WDBooleen(true));
			fWD_suspendRefresh(new WDBooleen(false));
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027241376022342350L);
			super.setChecksum("1026563564");
			super.setNom("BTN_Print");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Print");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(441,195);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)12);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)9);
			super.setLettreAppel(65535);
			super.setTypeBouton((int)0);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce((int)1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_Print mWD_BTN_Print;

	class GWDBTN_Close extends WDBouton
	{

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			// Joins mWD_GP_BUTTON like the navigation and edit buttons.
			super.setGroupe(mWD_GP_BUTTON);
			super.setQuid(3027241376022604525L);
			super.setChecksum("1026825739");
			super.setNom("BTN_Close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(441,225);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat((int)5);
			super.setImageFondEtat((int)5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)13);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab((int)10);
			super.setLettreAppel(65535);
			// setTypeBouton(3) is used only by this button, while every other button in the window
			// passes 0.
			super.setTypeBouton((int)3);
			super.setTypeActionPredefinie((int)0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign((int)1);
			super.setLibelleHAlign((int)5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d,0));
			super.setStyleCadreRepos((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol((int)1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce((int)1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBTN_Close mWD_BTN_Close;

	/**
	 * Second caption control, showing "Browse Services". It has no event handler, so activerEcoute
	 * is empty.
	 */
	class GWDRadTitle1 extends WDLibelle
	{

		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027241745509218307L);
			super.setChecksum("1146251695");
			super.setNom("RadTitle1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie((int)0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Browse Services");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(56,6);
			super.setTailleInitiale(210,51);
			super.setPlan(0);
			super.setCadrageHorizontal((int)0);
			super.setCadrageVertical((int)0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude((int)14);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation((int)2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS",-13d,0),(int)3);
			super.setCadreExterieur((int)1,-1,14737632,8421504,4,4);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDRadTitle1 mWD_RadTitle1;

	/*Procédures de la fenêtre*/
	public void fWD_deleteRow()
	{
	    initExecProcLocale("DeleteRow");
	    finExecProcLocale();
	}

	public void fWD_manageRefresh(WDObjet aWD_bState)
	{
	    // Every procedure below opens a local-procedure context with initExecProcLocale under its
	    // own name, and calls finExecProcLocale in a finally block so the pair stays matched even
	    // when the body throws.
	    initExecProcLocale("ManageRefresh");
  	  	  	  
  	  	try
  	  	{	// Cette procedure gere l'auto refresh d'une table
  			// Stores the requested state first, so the branches below and any later
  			// fWD_suspendRefresh or fWD_refresh call see it; a gnTimerNum of 0 stands for no
  			// running timer.
  			vWD_gbManageAutoRef.setValeur(aWD_bState);
  			
  			// With a timer above 0, true starts a fresh "Refresh" timer with period gnNoRef and
  			// stores its number over the old one, while false ends the running timer and resets
  			// gnTimerNum to 0.
  			if(vWD_gnTimerNum.opSup(0))
  			{		// Gestion de l'autorefresh automatique
  				if(vWD_gbManageAutoRef.opEgal(true))
  				{
  					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys
  							(new WDChaineU("Refresh"),vWD_gnNoRef.getInt()));
  				}
  				else
  				{
  					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
  					vWD_gnTimerNum.setValeur(0);
  				}
  			}
  			else
  			{		// Gestion de l'autorefresh automatique manuelle
  				// With no timer recorded, only true acts. For example, with gnTimerNum 0 and state
  				// true, timerSys("Refresh", 1500) starts the timer and its number replaces the 0;
  				// a false call leaves everything unchanged.
  				if(vWD_gbManageAutoRef.opEgal(true))
  				{
  					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys
  							(new WDChaineU("Refresh"),vWD_gnNoRef.getInt()));
  				}
  			}
  	  	}
  	  	finally
  	  	{
  	  		finExecProcLocale();
  	  	}
	}
	
	/**
	 * No-argument form turns auto-refresh off by passing false.
	 */
	public void fWD_manageRefresh()
	{
		fWD_manageRefresh(new WDBooleen((boolean)false));
	}

	/**
	 * Pauses or resumes the timer without changing gbManageAutoRef, so handlers can bracket their
	 * work and resume only when auto-refresh is on. A true argument pauses, and a false argument
	 * resumes only if gbManageAutoRef is true; otherwise it does nothing.
	 */
	public void fWD_suspendRefresh(WDObjet aWD_bState)
	{
	    initExecProcLocale("SuspendRefresh");

	    try
	    {
	        if(aWD_bState.opEgal(true))
	        {
	            // Désactivation de l'autorefresh de la table
	            if(vWD_gnTimerNum.opDiff(0))
	            {
	                WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
	            }
	            // Reset to 0 even when no timer was running, so a later resume or
	            // fWD_manageRefresh call sees no recorded timer.
	            vWD_gnTimerNum.setValeur(0);
	        }
	        else
	        {
	            // Réactivation de l'autorefresh si la gestion automatique est active
	            if(vWD_gbManageAutoRef.opEgal(true))
	            {
	                // Any timer still recorded is ended before a new one starts, so two resumes in
	                // a row never leave two timers recorded in gnTimerNum.
	                if(vWD_gnTimerNum.opDiff(0))
	                {
	                    WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
	                }
	                vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"),vWD_gnNoRef.getInt()));
	            }
	        }
	    }
	    finally
	    {
	        finExecProcLocale();
	    }
	}
	
	/**
	 * No-argument form pauses, passing true.
	 */
	public void fWD_suspendRefresh()
	{
		fWD_suspendRefresh(new WDBooleen((boolean)true));
	}

	/**
	 * Its local name "Refresh" is the name every timerSys call in this window passes. The timer is
	 * stopped on entry. The table is redisplayed only when no direct input is under way and the
	 * file version has grown, and the timer is restarted when auto-refresh is on.
	 */
	public void fWD_refresh()
	{
	    initExecProcLocale("Refresh");
  	  	
  	  	try
  	  	{	// Cette procedure refresh une table
  			
  			// Arrêt de la minuterie
  			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
  			
  			// Si la saisie direct n'est pas en cours et que la version 
  			// du fichier à changée alors, rafraichissement de la table.
  			if((WDAPITable.tableSaisieEnCours(mWD_Table)).opEgal(false))
  			{
  				// opInf makes the test strictly lower. For example, a stored 5 against a current
  				// hVersion of 7 redisplays the table and stores 7; the next call compares 7 with 7
  				// and skips the redisplay.
  				if(vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion
  						(WDAPIHF.getFichierSansCasseNiAccent("bp_service"))))
  				{
  					// The new version is stored before the redisplay, so a later call compares
  					// against it even if the code after it throws.
  					vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion
  							(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
  					
  					// After the "P" redisplay, the RADDisplay process runs with code 10. A
  					// WDException whose exceptionInfo(0) is 1027 is swallowed and any other is
  					// rethrown, with WDException.reset running in finally in either case.
  					WDAPITable.tableAffiche(mWD_Table,new WDChaineU("P"));
  					// Les erreurs autres que 1027 sont propagées
  					try{WDAPIVM.executeTraitement(new WDChaineU("RADDisplay"),10);}
  					catch (WDException e){if(WDAPIVM.exceptionInfo(0).opDiff(1027)){ throw e;} }
  					finally{WDException.reset();}
  				}
  			}
  			// Gestion de l'autorefresh automatique
  			if(vWD_gbManageAutoRef.opEgal(true))
  			{
  				// The timer is restarted whether or not the table was redisplayed, so auto-refresh
  				// keeps running after a skipped tick; with gbManageAutoRef false it stays stopped,
  				// since it was ended on entry.
  				vWD_gnTimerNum.setValeur(WDAPITimer.timerSys
  						(new WDChaineU("Refresh"),vWD_gnNoRef.getInt()));
  			}
  	  	}
  	  	finally
  	  	{
  	  		finExecProcLocale();
  	  	}
	}

	public void fWD_initialFilter(WDObjet aWD_sFilterString)
	{
	    // Splits an item=value string at the first "=", sets the left part as the table's browsed
	    // item and the right part as its filter; an empty string leaves the table unfiltered.
	    initExecProcLocale("InitialFilter");
	       	
	    try    
	    {    
	        // Le filtre est de la forme rubrique=valeur
	        WDObjet vTmpVar1=new WDEntier();
	        // The position of "=" is taken before the emptiness check.
	        vTmpVar1.setValeur(WDAPIChaine.position(aWD_sFilterString,new WDChaineU("=")));
	        // Si il y a un filtre à appliquer
	        if(!aWD_sFilterString.opEgalSouple(""))
	        {
	            // Example with "bp_service_level=3": "=" is at position 17, so characters 1 to 16
	            // give the item "bp_service_level", and the text from position 18 onward gives the
	            // filter "3".
	            mWD_Table.setRubriqueParcourue(aWD_sFilterString.extraireSousChaine(1,vTmpVar1.opMoins(1).getInt()).getString());
	            mWD_Table.setFiltre(aWD_sFilterString.extraireSousChaine(vTmpVar1.opPlus(1).getInt(),WDAPIChaine.taille(aWD_sFilterString).getInt()));
	        }
	    }
	    finally
	    {
	        finExecProcLocale();
	    }
	}
	
	/**
	 * The first window parameter, when present, becomes FilterValue; with a null or empty array an
	 * empty string is used, which means no filter. Each global is created and registered under its
	 * name before fWD_initialFilter and fWD_manageRefresh run, because both read these variables.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p)
	{
		super.declarerGlobale(p);
		int x=0;
		if(p!=null)		x=p.length;
		if(x>0)					vWD_FilterValue=p[0];
		else					vWD_FilterValue=new WDChaineU("");
		// Registering under a name makes the variable known to the window by that name, alongside
		// the Java field that the procedures here read directly.
		super.ajouterVariableGlobale("FilterValue",vWD_FilterValue);
		vWD_gbLocalQuery=new WDBooleen();
		vWD_gbLocalQuery.setValeur((boolean)false);
		super.ajouterVariableGlobale("gbLocalQuery",vWD_gbLocalQuery);
		vWD_gnTimerNum=new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum",vWD_gnTimerNum);
		vWD_gnNoRef=new WDEntier();
		// 1500 is the period argument passed to every timerSys call in this window.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef",vWD_gnNoRef);
		vWD_gbManageAutoRef=new WDBooleen();
		// Starts false; the fWD_manageRefresh(true) call at the end of this method is what
		// switches auto-refresh on.
		vWD_gbManageAutoRef.setValeur((boolean)false);
		super.ajouterVariableGlobale("gbManageAutoRef",vWD_gbManageAutoRef);
		vWD_gnFileVersionNum=new WDEntier();
		// Records the file version at opening, so fWD_refresh redisplays the table only after
		// bp_service changes later.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
		super.ajouterVariableGlobale("gnFileVersionNum",vWD_gnFileVersionNum);
		fWD_initialFilter(vWD_FilterValue);
		// Runs last, after the filter is applied, so the first timer tick already works on the
		// filtered table.
		fWD_manageRefresh(new WDBooleen((boolean)true));
	}

	/**
	 * After the base close handling, passing false to fWD_manageRefresh ends the timer if
	 * gnTimerNum is above 0 and resets it to 0; with no timer recorded it only clears the flag.
	 */
	@Override
	public void fermetureFenetre()
	{
	    super.fermetureFenetre();
	    // Au cas où l'autorefresh ne serait pas déactivé
	    fWD_manageRefresh(new WDBooleen((boolean)false));
	}

/**
 * The window registers no listeners of its own; initialiserObjet calls this before any group or
 * control is added.
 */
public void activerEcoute(){}

/**
 * Each global starts as WDVarNonAllouee.ref until declarerGlobale replaces it and registers it by
 * name. The refresh procedures and edit handlers read these fields, so they depend on
 * declarerGlobale having run.
 */
public WDObjet vWD_FilterValue=WDVarNonAllouee.ref;
public WDObjet vWD_gbLocalQuery=WDVarNonAllouee.ref;
/**
 * Number of the running "Refresh" timer, or 0 after a timer has been ended or paused.
 */
public WDObjet vWD_gnTimerNum=WDVarNonAllouee.ref;
public WDObjet vWD_gnNoRef=WDVarNonAllouee.ref;
public WDObjet vWD_gbManageAutoRef=WDVarNonAllouee.ref;
/**
 * Version of bp_service last seen by fWD_refresh or declarerGlobale.
 */
public WDObjet vWD_gnFileVersionNum=WDVarNonAllouee.ref;


/**
 * Only constructs the group and control objects and configures none of them. Every field has to
 * exist before initialiserObjet runs, because initialisation code reads sibling fields, for
 * example the table's double-click link to mWD_BTN_Modify and the buttons' setGroupe calls.
 */
@Override
	protected void creerChamps()
	{
		mWD_GP_BUTTON=new WDGroupe();
		mWD_GP_CONTROL=new WDGroupe();
		mWD_GP_LINK=new WDGroupe();
		mWD_SCSystemButtons=new GWDSCSystemButtons();
		mWD_RadTitle=new GWDRadTitle();
		mWD_BtnSyst_Restore=new GWDBtnSyst_Restore();
		mWD_Table=new GWDTable();
		mWD_BTN_First=new GWDBTN_First();
		mWD_BTN_Previous=new GWDBTN_Previous();
		mWD_BTN_Next=new GWDBTN_Next();
		mWD_BTN_Last=new GWDBTN_Last();
		mWD_BTN_NewLine=new GWDBTN_NewLine();
		mWD_BTN_Modify=new GWDBTN_Modify();
		mWD_BTN_DeleteLine=new GWDBTN_DeleteLine();
		mWD_BTN_Print=new GWDBTN_Print();
		mWD_BTN_Close=new GWDBTN_Close();
		mWD_RadTitle1=new GWDRadTitle1();
	}

	/**
	 * Configures the window itself, then initialises and registers each group and control in turn.
	 * Groups come first because buttons join mWD_GP_BUTTON during their own initialisation.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3027241376013167138L);
		super.setChecksum("1023125537");
		super.setNom("Table_BP_SERVICE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(539,520);
		super.setTitre("Table BP_SERVICE");
		super.setTailleMin(-1,-1);
		super.setTailleMax(-1,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre((int)2);
		super.setBarreDeTitre(true);
		super.setTypeCadre((int)2);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{(int)1,(int)4,(int)1,(int)4,(int)0,(int)4,(int)1,(int)4,(int)1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56,23,5,5);

		activerEcoute();

		// init gives each group its name before ajouter registers it on the window under the same
		// name.
		mWD_GP_BUTTON.init("GP_BUTTON");
		this.ajouter("GP_BUTTON",mWD_GP_BUTTON);
		mWD_GP_CONTROL.init("GP_CONTROL");
		this.ajouter("GP_CONTROL",mWD_GP_CONTROL);
		mWD_GP_LINK.init("GP_LINK");
		this.ajouter("GP_LINK",mWD_GP_LINK);
		// Initialising SCSystemButtons also sets up and registers its inner close button through
		// initialiserSousObjets.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		// The table is initialised before the buttons, yet its double-click link already points at
		// mWD_BTN_Modify, because that object was constructed in creerChamps; the button's own
		// settings follow a few steps later.
		mWD_Table.initialiserObjet();
		super.ajouter("Table",mWD_Table);
		mWD_BTN_First.initialiserObjet();
		super.ajouter("BTN_First",mWD_BTN_First);
		mWD_BTN_Previous.initialiserObjet();
		super.ajouter("BTN_Previous",mWD_BTN_Previous);
		mWD_BTN_Next.initialiserObjet();
		super.ajouter("BTN_Next",mWD_BTN_Next);
		mWD_BTN_Last.initialiserObjet();
		super.ajouter("BTN_Last",mWD_BTN_Last);
		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter("BTN_NewLine",mWD_BTN_NewLine);
		mWD_BTN_Modify.initialiserObjet();
		super.ajouter("BTN_Modify",mWD_BTN_Modify);
		mWD_BTN_DeleteLine.initialiserObjet();
		super.ajouter("BTN_DeleteLine",mWD_BTN_DeleteLine);
		mWD_BTN_Print.initialiserObjet();
		super.ajouter("BTN_Print",mWD_BTN_Print);
		mWD_BTN_Close.initialiserObjet();
		super.ajouter("BTN_Close",mWD_BTN_Close);
		mWD_RadTitle1.initialiserObjet();
		super.ajouter("RadTitle1",mWD_RadTitle1);

		// Called last, after every group and control has been initialised and added.
		super.terminerInitialisation();
	}
}
