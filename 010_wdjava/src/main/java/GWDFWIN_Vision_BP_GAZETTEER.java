/*
 * Presents the rows of the bp_gazetteer data file in a direct-access table of postcode and postal
 * town, so the user can pick a postcode and close the window with a true or false return value.
 * creerChamps constructs every control and group, then initialiserObjet configures them and
 * registers each one with the window under its name. declarerGlobale takes an optional RecID
 * parameter, saves the file's current record number, positions the file on the matching postcode
 * and starts a system timer that calls the Refresh procedure. OK copies the selected postcode into
 * the project variable usepostcode, Cancel reads back the saved record, and closing the window
 * stops the timer.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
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

public class GWDFWIN_Vision_BP_GAZETTEER extends WDFenetre
{
	// Déclaration des groupes de la fenêtre
	public WDGroupe mWD_GP_BUTTON;
	public WDGroupe mWD_GP_CHAMP;
	public WDGroupe mWD_GP_LIAISON;

	// Déclaration des variables globale de la fenêtre
	public WDObjet vWD_RecID = WDVarNonAllouee.ref;
	/**
	 * Record number of bp_gazetteer that was current when the window opened, taken before the file
	 * is repositioned; Cancel reads it back when it is not 0 and then clears it.
	 */
	public WDObjet vWD_gnRecNum = WDVarNonAllouee.ref;
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;
	/**
	 * Identifier of the running system timer, or 0 when none is armed; every refresh procedure
	 * keeps it in step with its timerSys and finTimerSys calls.
	 */
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;
	/**
	 * Period handed to each timerSys call; declarerGlobale sets it to 1500.
	 */
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;
	/**
	 * Whether automatic refresh is wanted; manageRefresh sets it, and suspendRefresh(false)
	 * re-arms the timer only when it is true.
	 */
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;
	/**
	 * Last hVersion seen for bp_gazetteer; Refresh redisplays the table only when the file reports
	 * a greater version.
	 */
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;

	/**
	 * Supercontrol holding the close button; its initialiserObjet configures itself, then
	 * initialiserSousObjets builds and registers the button before terminerInitialisation.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends WDBouton
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Inner controls attach to the enclosing window instance through the outer this,
				// so each control belongs to the window object that created it.
				this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
				this.setQuid(3028754213969898715L);
				this.setChecksum("1168965604");
				this.setNom("BTN_SYST_CLOSE");
				this.setType(4);
				this.setBulle("Close");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(false);
				this.setEtatInitial(0);
				this.setPositionInitiale(253, 3);
				this.setTailleInitiale(24, 24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(1);
				this.setAncrageInitial(0, 1000, 1000, 500, 1000);
				this.setNumTab(-1);
				this.setLettreAppel(1073741824);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(1);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(false);
				this.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				this.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				this.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				this.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11d, 0));
				this.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);

				this.activerEcoute();
				this.terminerInitialisation();
			}

			public void activerEcoute()
			{
				this.activerEcouteurClic();
			}

			// Evénements du champ

			public void clicSurBoutonGauche()
			{
				// Closes the window, then runs predefined action 1, the same action number set
				// with setTypeActionPredefinie during initialisation.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}
		}

		// Déclaration des sous-champs
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		public void activerEcoute()
		{
			// Evénements du champ
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The button is initialised before it is added, so it is registered under
			// BTN_SYST_CLOSE already configured.
			this.mWD_BTN_SYST_CLOSE.initialiserObjet();
			this.ajouter("BTN_SYST_CLOSE", this.mWD_BTN_SYST_CLOSE);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setQuid(3028754213969833179L);
			this.setChecksum("1168916484");
			this.setNom("SCSystemButtons");
			this.setBulle("");
			this.setMenuContextuelSysteme();
			this.setNote(
					"This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			this.setNumTab(5);
			this.setEtatInitial(0);
			this.setPositionInitiale(205, 3);
			this.setTailleInitiale(72, 24);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(2147483647, 2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			this.setPersistant(false);
			this.setTailleUtile(72, 24);
			this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);

			// Listeners are enabled and sub-controls built before terminerInitialisation, which
			// ends the setup of this supercontrol.
			this.activerEcoute();
			this.initialiserSousObjets();
			this.terminerInitialisation();
		}
	}

	/**
	 * Static label at the top of the window showing the text Select Postcode; it handles no
	 * events.
	 */
	class GWDRadTitle extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setQuid(3028754213970095338L);
			this.setChecksum("1169161771");
			this.setNom("RadTitle");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Select Postcode");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(57, 6);
			this.setTailleInitiale(142, 51);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setEllipse(32768);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13d, 0), 3);
			this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

			this.activerEcoute();
			this.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Evénements du champ
		}
	}

	class GWDBtnSyst_Restore extends WDChampImage
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setQuid(3028754213970226410L);
			this.setChecksum("1169295123");
			this.setNom("BtnSyst_Restore");
			this.setType(30001);
			this.setBulle("");
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(false);
			this.setEtatInitial(0);
			this.setPositionInitiale(-276, -18);
			this.setTailleInitiale(13, 12);
			this.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			this.setPlan(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			this.setTransparence(1);
			this.setPositionImage(1);
			this.setSymetrie(0);
			this.setLettreAppel(0);
			this.setZoneClicage(true);
			this.setOrientationExif(false);
			this.setPresenceLibelle(false);
			this.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), -1);
			this.setCadreExterieur(1, -1, 2960685, 0, 4, 4);

			this.activerEcoute();
			this.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Evénements du champ
		}
	}

	/**
	 * Table filled directly from bp_gazetteer; each of its two columns is bound to one item of
	 * that file.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{
		class GWDBP_Postcode extends WDColonneTexteSimple
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
				this.setQuid(3028754213975272714L);
				this.setNom("BP_Postcode");
				this.setType(20001);
				this.setBulle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setEtatInitial(0);
				this.setLargeurInitiale(97);
				this.setTitre("Postcode");
				// Binds the column to the bp_postcode item of bp_gazetteer; BTN_Validate reads
				// this column to get the chosen value.
				this.setLiaisonFichier("bp_gazetteer", "bp_postcode");
				this.setLargeurMin(14);
				this.setVisibleInitial(true);
				this.setTriable(true);
				this.setDeplacable(true);
				this.setTauxAncrageLargeur(0);
				this.setAjustable(true);
				this.setAvecRecherche(true);
				this.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11d, 0));
				this.setCadrageHorizontal(0);
				this.setCadrageVertical(1);
				this.setModeAscenseur(2, 2);
				this.setSaisieObligatoire(false);
				this.setMotDePasse(false);
				this.setTaille(8);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("8"));
				this.setEllipse(0);
				this.setMasqueAffichage(new WDChaineU(""));

				this.terminerInitialisation();
			}
		}

		// Déclaration des colonnes
		public GWDBP_Postcode mWD_BP_Postcode = new GWDBP_Postcode();

		class GWDBP_Postaltown extends WDColonneTexteSimple
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
				this.setQuid(3028754213975141642L);
				this.setNom("BP_Postaltown");
				this.setType(20001);
				this.setBulle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setEtatInitial(0);
				this.setLargeurInitiale(134);
				this.setTitre("Postal town");
				this.setLiaisonFichier("bp_gazetteer", "bp_postaltown");
				this.setLargeurMin(14);
				this.setVisibleInitial(true);
				this.setTriable(true);
				this.setDeplacable(true);
				this.setTauxAncrageLargeur(0);
				this.setAjustable(true);
				this.setAvecRecherche(true);
				this.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11d, 0));
				this.setCadrageHorizontal(0);
				this.setCadrageVertical(1);
				this.setModeAscenseur(2, 2);
				this.setSaisieObligatoire(false);
				this.setMotDePasse(false);
				this.setTaille(22);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("2"));
				this.setEllipse(0);
				this.setMasqueAffichage(new WDChaineU(""));

				this.terminerInitialisation();
			}
		}

		// Déclaration des colonnes
		public GWDBP_Postaltown mWD_BP_Postaltown = new GWDBP_Postaltown();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Columns are registered first and initialised afterwards, Postcode before Postal
			// town.
			this.ajouterColonne("BP_Postcode", this.mWD_BP_Postcode);
			this.ajouterColonne("BP_Postaltown", this.mWD_BP_Postaltown);
			this.mWD_BP_Postcode.initialiserObjet();
			this.mWD_BP_Postaltown.initialiserObjet();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setQuid(3028754213975076090L);
			this.setChecksum("1174145259");
			this.setNom("Table");
			this.setType(9);
			this.setBulle("");
			this.setLibelle("BP_GAZETTEER");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setCouleur(2960685);
			this.setCouleurFond(0);
			this.setNavigable(true);
			this.setEtatInitial(1);
			this.setPositionInitiale(18, 75);
			this.setTailleInitiale(249, 374);
			this.setValeurInitiale("");
			this.setPlan(0);
			// Double-clicking a row triggers BTN_Validate; this needs mWD_BTN_Validate to exist
			// already, which holds because creerChamps constructs every control before
			// initialiserObjet runs.
			this.setDoubleClic(GWDFWIN_Vision_BP_GAZETTEER.this.mWD_BTN_Validate);
			// Fills the table from bp_gazetteer using bp_postcode as the browse item.
			this.setSourceRemplissage("bp_gazetteer", "bp_postcode", "", true, "", false);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setHauteurLigne(18);
			this.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			this.setNumTab(1);
			this.setModeAscenseur(1, 0);
			this.setModeSelection(3);
			this.setSaisieEnCascade(true);
			this.setLettreAppel(0);
			this.setNumColonneAncree(1);
			this.setRetourLigneParEntree(true);
			this.setEnregistrementSortieLigne(true);
			this.setPersistant(true);
			this.setPresenceLibelle(false);
			this.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 3);
			this.setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
			this.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
					new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
			this.setStyleAscenseur9Images(14737632, -159383552, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
					"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			this.setStyleSelection(2960685, 3657980, creerPolice("Trebuchet MS", -11d, 0));
			this.setCouleurFondLignePaire(16777215);
			this.setCouleurFondLigneImpaire(16709614);
			this.setCouleurLignePaire(2960685);
			this.setCouleurLigneImpaire(2960685);
			this.setStyleSeparateurVerticaux(true, 14737632);
			this.setStyleSeparateurHorizontaux(false, 14737632);
			this.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 0, 5, true);
			this.setStyleTitreColonne(2960685, creerPolice("Trebuchet MS", -11d, 0), 1, true);
			this.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1);
			this.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			this.setDessinerLigneVide(true);

			this.activerEcoute();
			this.initialiserSousObjets();
			this.terminerInitialisation();
		}

		public void activerEcoute()
		{
			// Evénements du champ
		}
	}

	class GWDBTN_Validate extends WDBouton
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setGroupe(GWDFWIN_Vision_BP_GAZETTEER.this.mWD_GP_BUTTON);
			this.setQuid(3028754213975469322L);
			this.setChecksum("1174536211");
			this.setNom("BTN_Validate");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("OK");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(18, 452);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(5);
			this.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			this.setNumTab(2);
			this.setLettreAppel(65535);
			this.setTypeBouton(1);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			this.setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			this.activerEcoute();
			this.terminerInitialisation();
		}

		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}

		// Evénements du champ

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The timer is stopped first so no Refresh redisplay can move the table while the
			// value is read and the window closes.
			fWD_suspendRefresh(new WDBooleen(true));

			// Stores the Postcode column of the selected row in the project-wide usepostcode
			// variable of GWDPBP4JAVA, where it remains after this window is gone.
			GWDPBP4JAVA.vWD_usepostcode.setValeur(mWD_Table.mWD_BP_Postcode);
			// True tells the opener that a postcode was chosen; every other way out leaves the
			// false value.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
			WDAPIFenetre.ferme();
		}
	}

	class GWDBTN_Cancel extends WDBouton
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setGroupe(GWDFWIN_Vision_BP_GAZETTEER.this.mWD_GP_BUTTON);
			this.setQuid(3028754213975731466L);
			this.setChecksum("1174798355");
			this.setNom("BTN_Cancel");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("Cancel");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(104, 452);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(6);
			this.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(3);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			this.setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			this.activerEcoute();
			this.terminerInitialisation();
		}

		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}

		// Evénements du champ

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Stops the timer before closing, as BTN_Validate does.
			fWD_suspendRefresh(new WDBooleen(true));

			// False matches the default set in init, so Cancel reports the same result as closing
			// through the system button.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
			// gnRecNum is 0 when no record was current at opening; otherwise read that record
			// back so the file is left where it was.
			if (vWD_gnRecNum.opDiff(0))
			{
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), vWD_gnRecNum.getLong());
				// Reset to 0 after the read so the saved number is used only once.
				vWD_gnRecNum.setValeur(0);
			}

			WDAPIFenetre.ferme();
		}
	}

	/**
	 * Button hidden at start by setVisibleInitial(false); its click handler only stops the refresh
	 * timer.
	 */
	class GWDBTN_NewLine extends WDBouton
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFWIN_Vision_BP_GAZETTEER.this.getWDFenetreThis());
			this.setGroupe(GWDFWIN_Vision_BP_GAZETTEER.this.mWD_GP_BUTTON);
			this.setQuid(3028754213975993656L);
			this.setChecksum("1175060545");
			this.setNom("BTN_NewLine");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("New");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(190, 452);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(false);
			this.setAltitude(7);
			this.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			this.setNumTab(4);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11d, 0));
			this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			this.setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			this.activerEcoute();
			this.terminerInitialisation();
		}

		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}

		// Evénements du champ

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_suspendRefresh(new WDBooleen(true));
		}
	}

	// Déclaration des champs de la fenêtre
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDTable mWD_Table;
	public GWDBTN_Validate mWD_BTN_Validate;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_NewLine mWD_BTN_NewLine;

	public void declarerGlobale(WDObjet[] pp_param)
	{
		super.declarerGlobale(pp_param);

		// RecID is the optional first open parameter; with a null or empty parameter array it
		// becomes NULL, and further parameters are ignored.
		int nb = 0;
		if (pp_param != null)
			nb = pp_param.length;
		if (0 < nb)
			vWD_RecID = pp_param[0];
		else
			vWD_RecID = WDObjet.NULL;
		this.ajouterVariableGlobale("RecID", vWD_RecID);

		vWD_gnRecNum = new WDEntier();
		this.ajouterVariableGlobale("gnRecNum", vWD_gnRecNum);

		vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		this.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);

		vWD_gnTimerNum = new WDEntier();
		this.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);

		vWD_gnNoRef = new WDEntier();
		vWD_gnNoRef.setValeur(1500);
		this.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);

		vWD_gbManageAutoRef = new WDBooleen();
		vWD_gbManageAutoRef.setValeur(false);
		this.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);

		vWD_gnFileVersionNum = new WDEntier();
		// The version is captured at opening so Refresh can tell later changes apart from the
		// state already displayed.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")));
		this.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);
		{
			// The record number is read before hLitRecherchePremier moves the file, so Cancel can
			// return to the record that was current before this window opened.
			vWD_gnRecNum.setValeur(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")));
			// Example: opened with RecID "AB1", the file is positioned on the first record found
			// for AB1 in bp_postcode and the table is redisplayed; opened with no parameter, RecID
			// is NULL and the file is left where it was.
			if (vWD_RecID.isNotNull())
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),
						WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), vWD_RecID);
				WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
			}
			// Turns automatic refresh on; gnTimerNum has just been created here, so manageRefresh
			// takes its no-timer branch and arms a new timer.
			fWD_manageRefresh(new WDBooleen(true));
		}
	}

	public void init()
	{
		super.init();
		// Sets the default return value, so any close that does not go through BTN_Validate
		// reports no selection.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}

	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// Stops and clears the timer so no Refresh call runs after the window has closed.
		fWD_manageRefresh(new WDBooleen(false));
	}

	public void activerEcoute()
	{
		// Evénements de la fenêtre
	}

	public void fWD_deleteRow()
	{
		// Execution d'une procédure locale
		initExecProcLocale("DeleteRow");
		// initExecProcLocale and finExecProcLocale bracket each local procedure; the finally block
		// makes sure the closing call runs on a normal return and on an exception alike.
		try
		{

			return;
		} finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_refresh()
	{
		// Execution d'une procédure locale
		initExecProcLocale("Refresh");
		try
		{
			// The pending timer is ended first and a new one armed at the end, so each pass runs
			// with no timer of its own outstanding and gnTimerNum names the newest timer
			// afterwards.
			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
			{
				// Skips redisplay while a row is being edited in the table; gnFileVersionNum is
				// then left unchanged, so the next pass compares against the old version and tries
				// again.
				if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false))
				{
					// Example: stored version 7 and hVersion now 9 means the file changed, so the
					// stored value becomes 9 and the table redisplays with the P option; equal
					// versions leave the table alone.
					if (vWD_gnFileVersionNum.opInf(
							WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"))))
					{
						vWD_gnFileVersionNum.setValeur(
								WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")));
						WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
					}

				}

			}

			// The timer is re-armed whether or not a redisplay happened, so checking continues
			// every gnNoRef period.
			vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
			return;
		} finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_manageRefresh(WDObjet pp_Start)
	{
		// Execution d'une procédure locale
		initExecProcLocale("ManageRefresh");
		try
		{
			// The flag is stored first so a later suspendRefresh(false) knows whether to resume.
			vWD_gbManageAutoRef.setValeur(pp_Start);
			// Four cases: timer running and start true arms a timer and stores its id; timer
			// running and start false ends it and sets the id to 0; no timer and start true arms
			// one; no timer and start false does nothing. Example: closing with id 5 ends timer 5
			// and leaves 0.
			if (vWD_gnTimerNum.opSup(0))
			{
				if (vWD_gbManageAutoRef.opEgal(true))
				{
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				} else
				{
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					vWD_gnTimerNum.setValeur(0);
				}
			} else
			{
				if (vWD_gbManageAutoRef.opEgal(true))
				{
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
			return;
		} finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_manageRefresh()
	{
		// Without an argument the procedure turns automatic refresh off.
		fWD_manageRefresh(new WDBooleen(false));
	}

	public void fWD_suspendRefresh(WDObjet pp_Suspend)
	{
		// Execution d'une procédure locale
		initExecProcLocale("SuspendRefresh");
		try
		{
			// Suspending ends any running timer and zeroes the id but leaves gbManageAutoRef
			// alone, so a later suspendRefresh(false) can resume.
			if (pp_Suspend.opEgal(true))
			{
				if (vWD_gnTimerNum.opDiff(0))
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				vWD_gnTimerNum.setValeur(0);
			} else
			{
				// Resuming happens only when automatic refresh is enabled; any existing timer is
				// ended before a new one is armed, so this call does not leave two Refresh timers
				// running.
				if (vWD_gbManageAutoRef.opEgal(true))
				{
					if (vWD_gnTimerNum.opDiff(0))
						WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
			return;
		} finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_suspendRefresh()
	{
		// Without an argument the procedure suspends.
		fWD_suspendRefresh(new WDBooleen(true));
	}

	protected void creerChamps()
	{
		// Every group and control is constructed here before initialiserObjet runs, because
		// initialisation refers across controls: the table's double-click target is BTN_Validate
		// and the buttons join GP_BUTTON.
		mWD_GP_BUTTON = new WDGroupe();
		mWD_GP_CHAMP = new WDGroupe();
		mWD_GP_LIAISON = new WDGroupe();
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_Table = new GWDTable();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_BTN_NewLine = new GWDBTN_NewLine();
	}

	public void initialiserObjet()
	{
		super.setQuid(3028754213969702107L);
		super.setChecksum("1174082181");
		super.setNom("WIN_Vision_BP_GAZETTEER");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(285, 503);
		super.setTitre("Select Postcode");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);

		this.activerEcoute();
		// Groups are initialised and added before the controls, then each control is configured
		// and registered under its name in the same order as it is constructed.
		mWD_GP_BUTTON.init("GP_BUTTON");
		this.ajouter("GP_BUTTON", mWD_GP_BUTTON);
		mWD_GP_CHAMP.init("GP_CHAMP");
		this.ajouter("GP_CHAMP", mWD_GP_CHAMP);
		mWD_GP_LIAISON.init("GP_LIAISON");
		this.ajouter("GP_LIAISON", mWD_GP_LIAISON);
		this.mWD_SCSystemButtons.initialiserObjet();
		this.ajouter("SCSystemButtons", this.mWD_SCSystemButtons);
		this.mWD_RadTitle.initialiserObjet();
		this.ajouter("RadTitle", this.mWD_RadTitle);
		this.mWD_BtnSyst_Restore.initialiserObjet();
		this.ajouter("BtnSyst_Restore", this.mWD_BtnSyst_Restore);
		this.mWD_Table.initialiserObjet();
		this.ajouter("Table", this.mWD_Table);
		this.mWD_BTN_Validate.initialiserObjet();
		this.ajouter("BTN_Validate", this.mWD_BTN_Validate);
		this.mWD_BTN_Cancel.initialiserObjet();
		this.ajouter("BTN_Cancel", this.mWD_BTN_Cancel);
		this.mWD_BTN_NewLine.initialiserObjet();
		this.ajouter("BTN_NewLine", this.mWD_BTN_NewLine);

		// terminerInitialisation comes last, after every group and control has been added to the
		// window.
		this.terminerInitialisation();
	}
}
