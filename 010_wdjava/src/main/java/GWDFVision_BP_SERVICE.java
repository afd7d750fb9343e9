/*
 * Shows the records of the bp_service file in a table and lets the user pick one. OK saves the
 * selected key into GWDPBP4JAVA.vWD_gnUsebpservice and makes the window return true; Cancel or the
 * close button return false. creerChamps builds every control, initialiserObjet configures and
 * registers them, and declarerGlobale then sets up the window variables, positions on an optional
 * RecID and starts auto-refresh. Auto-refresh is a system timer named "Refresh". Each tick runs
 * fWD_refresh, which redisplays the table only when the file version has grown and no row is being
 * edited. The timer number in vWD_gnTimerNum is shared by fWD_refresh, fWD_manageRefresh and
 * fWD_suspendRefresh.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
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
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

public class GWDFVision_BP_SERVICE extends WDFenetre {
	/**
	 * The three groups are created in creerChamps and initialised in initialiserObjet before any
	 * control, so the buttons can join GP_BUTTON through setGroupe while they are being
	 * configured.
	 */
	public WDGroupe mWD_GP_BUTTON;
	public WDGroupe mWD_GP_CHAMP;
	public WDGroupe mWD_GP_LIAISON;

	@SuppressWarnings("unused")
	class GWDSCSystemButtons extends WDSuperChamp {
		@SuppressWarnings("unused")
		class GWDBTN_SYST_CLOSE extends WDBouton {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Each control names its owning window through the outer instance. This is why the
				// control classes are inner classes and can only be created inside a window
				// instance.
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077748519339L);
				super.setChecksum("-1241071668");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(498, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.000000, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.000000, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.000000, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// Registering the click listener before terminerInitialisation lets
				// clicSurBoutonGauche be called once the button is live.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * The window is closed first and predefined action 1 runs next. The superclass handler
			 * runs before both.
			 */
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}

		/**
		 * Built together with the supercontrol, so initialiserSousObjets can configure it straight
		 * away without a null check.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * The close button is fully configured before ajouter registers it under the name
		 * "BTN_SYST_CLOSE".
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027271077748453803L);
			super.setChecksum("-1241120788");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(5);
			super.setEtatInitial(0);
			super.setPositionInitiale(450, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Children are initialised after the supercontrol's own properties are set and before
			// terminerInitialisation completes it.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void activerEcoute() {
		}
	}

	@SuppressWarnings("unused")
	class GWDRadTitle extends WDLibelle {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027271077748715963L);
			super.setChecksum("-1240875500");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Service");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(58, 6);
			super.setTailleInitiale( -22, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement( -1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.000000, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute() {
		}
	}

	@SuppressWarnings("unused")
	class GWDBtnSyst_Restore extends WDChampImage {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027271077748847035L);
			super.setChecksum("-1240742148");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale( -31, -18);
			super.setTailleInitiale(13, 12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000000, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * Table filled straight from the bp_service file. Its six columns are bound to items of that
	 * file, and a double-click is routed to the OK button.
	 */
	class GWDTable extends WDTableFichierAccesDirect {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027271077752320458L);
			super.setChecksum("-1237268268");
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
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(494, 619);
			super.setValeurInitiale("");
			super.setPlan(0);
			// This refers to the OK button, which creerChamps has already constructed. The button
			// is configured later than the table in initialiserObjet, so only the object reference
			// is needed at this point.
			super.setDoubleClic(GWDFVision_BP_SERVICE.this.mWD_BTN_Validate);
			// Fills the table from file bp_service, browsing it through item bp_servicekey.
			super.setSourceRemplissage("bp_service", "bp_servicekey", "", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(2);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000000, 0), 3);
			super.setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1} , new int[]{ 2, 2, 2, 2} , 1, 5);
			super.setStyleAscenseur9Images(14737632, -159383552, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSelection(2960685, 3657980, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(false, 14737632);
			super.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif", new int[]{ 1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[]{ 4, 4, 4, 4} , 0, 5, true);
			super.setStyleTitreColonne(2960685, creerPolice("Trebuchet MS", -11.000000, 0), 1, true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif", new int[]{ 1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[]{ 4, 4, 4, 4} , 1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			super.setDessinerLigneVide(true);
			activerEcoute();
			// The columns are added and initialised after the table's own properties are set and
			// before terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Column bound to bp_servicekey. Its current-row value is what the OK button stores as the
		 * chosen service.
		 */
		class GWDBP_ServiceKey extends WDColonneTexteSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077752386010L);
				super.setNom("BP_ServiceKey");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(49);
				super.setTitre("Service");
				// Ties the column to the bp_servicekey item of bp_service, so each row shows that
				// item of one record.
				super.setLiaisonFichier("bp_service", "bp_servicekey");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}

		public GWDBP_ServiceKey mWD_BP_ServiceKey = new GWDBP_ServiceKey();

		/**
		 * Column bound to bp_service_description. It is the widest column, and its size is set to
		 * 40.
		 */
		class GWDBP_Service_Description extends WDColonneTexteSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077752517082L);
				super.setNom("BP_Service_Description");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(242);
				super.setTitre("Service description");
				super.setLiaisonFichier("bp_service", "bp_service_description");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(40);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}

		public GWDBP_Service_Description mWD_BP_Service_Description = new GWDBP_Service_Description();

		/**
		 * Column bound to bp_service_level. It exists in the table but starts hidden, because
		 * setVisibleInitial is false.
		 */
		class GWDBP_Service_Level extends WDColonneTexteSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077752648154L);
				super.setNom("BP_Service_Level");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(23);
				super.setTitre("Service level");
				super.setLiaisonFichier("bp_service", "bp_service_level");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}

		public GWDBP_Service_Level mWD_BP_Service_Level = new GWDBP_Service_Level();

		/**
		 * Switch (checkbox) column bound to bp_saturday. It has no input-mask settings, unlike the
		 * text columns.
		 */
		class GWDBP_Saturday extends WDColonneInterrupteur {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077752779226L);
				super.setNom("BP_Saturday");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(41);
				super.setTitre("Sat");
				super.setLiaisonFichier("bp_service", "bp_saturday");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.terminerInitialisation();
			}
		}

		public GWDBP_Saturday mWD_BP_Saturday = new GWDBP_Saturday();

		/**
		 * Column bound to bp_weight_limit. It uses the same input mask as the key column.
		 */
		class GWDBP_Weight_Limit extends WDColonneTexteSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077753106906L);
				super.setNom("BP_Weight_Limit");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(70);
				super.setTitre("Weight Limit");
				super.setLiaisonFichier("bp_service", "bp_weight_limit");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}

		public GWDBP_Weight_Limit mWD_BP_Weight_Limit = new GWDBP_Weight_Limit();

		/**
		 * Column bound to bp_item_limit. It uses the same input mask as the key and weight
		 * columns.
		 */
		class GWDBP_Item_Limit extends WDColonneTexteSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027271077753237978L);
				super.setNom("BP_Item_Limit");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(73);
				super.setTitre("Item limit");
				super.setLiaisonFichier("bp_service", "bp_item_limit");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}

		public GWDBP_Item_Limit mWD_BP_Item_Limit = new GWDBP_Item_Limit();

		/**
		 * All six columns are registered in display order with ajouterColonne, and only then is
		 * each one initialised. The column fields are built when the table is constructed, so none
		 * is null here.
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			super.ajouterColonne("BP_ServiceKey", mWD_BP_ServiceKey);
			super.ajouterColonne("BP_Service_Description", mWD_BP_Service_Description);
			super.ajouterColonne("BP_Service_Level", mWD_BP_Service_Level);
			super.ajouterColonne("BP_Saturday", mWD_BP_Saturday);
			super.ajouterColonne("BP_Weight_Limit", mWD_BP_Weight_Limit);
			super.ajouterColonne("BP_Item_Limit", mWD_BP_Item_Limit);
			mWD_BP_ServiceKey.initialiserObjet();
			mWD_BP_Service_Description.initialiserObjet();
			mWD_BP_Service_Level.initialiserObjet();
			mWD_BP_Saturday.initialiserObjet();
			mWD_BP_Weight_Limit.initialiserObjet();
			mWD_BP_Item_Limit.initialiserObjet();
		}

		public void activerEcoute() {
		}
	}

	/**
	 * OK button, also triggered by a double-click on the table. It hands the selected key to the
	 * caller and closes the window with true.
	 */
	class GWDBTN_Validate extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			// GP_BUTTON must already be initialised, and initialiserObjet does this before
			// configuring any control.
			super.setGroupe(GWDFVision_BP_SERVICE.this.mWD_GP_BUTTON);
			super.setQuid(3027271077753434586L);
			super.setChecksum("-1236156421");
			super.setNom("BTN_Validate");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 700);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * The order matters. The timer is stopped first so that no refresh redisplays the table
		 * while the key is read and the window closes.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDFVision_BP_SERVICE.this.fWD_suspendRefresh(new WDBooleen(true));
			// Copies the key column's value for the current row into the project-level variable
			// read by the caller.
			GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(GWDFVision_BP_SERVICE.this.mWD_Table.mWD_BP_ServiceKey);
			// Overrides the false that init set, so the opening code can tell a confirmed choice
			// from a cancel.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	/**
	 * Cancel button. It returns false and moves the file pointer back to the record that was
	 * current when the window opened.
	 */
	class GWDBTN_Cancel extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFVision_BP_SERVICE.this.mWD_GP_BUTTON);
			super.setQuid(3027271077753565658L);
			super.setChecksum("-1236025349");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(104, 700);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Refresh is stopped before the record is read back, so a timer tick cannot redisplay
			// the table in between.
			GWDFVision_BP_SERVICE.this.fWD_suspendRefresh(new WDBooleen(true));
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
			// gnRecNum holds the record number saved when the window opened. If it is above 0, that
			// record of bp_service is read back, undoing any pointer movement from browsing the
			// table. gnRecNum is then reset to 0.
			if (GWDFVision_BP_SERVICE.this.vWD_gnRecNum.opSup(0)) {
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), GWDFVision_BP_SERVICE.this.vWD_gnRecNum.getLong());
				GWDFVision_BP_SERVICE.this.vWD_gnRecNum.setValeur(0);
			}
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	/**
	 * "New" button that starts hidden. Its click only stops the refresh timer.
	 */
	class GWDBTN_NewLine extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFVision_BP_SERVICE.this.mWD_GP_BUTTON);
			super.setQuid(3027271077753696761L);
			super.setChecksum("-1235894246");
			super.setNom("BTN_NewLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(190, 700);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Calls fWD_suspendRefresh with true. If a timer is running it is stopped, and
		 * vWD_gnTimerNum becomes 0.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			GWDFVision_BP_SERVICE.this.fWD_suspendRefresh(new WDBooleen(true));
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	@SuppressWarnings("unused")
	class GWDRadTitle1 extends WDLibelle {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFVision_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3036894440830718807L);
			super.setChecksum("-2009591786");
			super.setNom("RadTitle1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Service");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(59, 9);
			super.setTailleInitiale(292, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement( -1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.000000, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute() {
		}
	}

	public void fWD_deleteRow() {
		// initExecProcLocale and finExecProcLocale open and close the frame of the local procedure
		// "DeleteRow". The other procedures put the closing call in a finally block so the frame
		// also closes on an exception.
		initExecProcLocale("DeleteRow");
		finExecProcLocale();
	}

	/**
	 * Timer handler. It stops the running timer, redisplays the table if bp_service changed while
	 * no row is being edited, and then starts a new timer.
	 */
	public void fWD_refresh() {
		initExecProcLocale("Refresh");
		try {
			// Stopping the current timer first keeps a slow redisplay from being re-entered by the
			// next tick.
			WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
			// Example: gnFileVersionNum is 7 and hVersion now returns 9, with no cell being
			// edited. The version is stored as 9 and the table is redisplayed. If hVersion still
			// returns 7, or a row is being edited, nothing is redisplayed.
			if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false) && vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service")))) {
				// The new version is stored before redisplaying, so the same change triggers only
				// one redisplay.
				vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
				WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
				try {
					// Runs the process named "RADDisplay". An exception from it is handled just
					// below, so a missing or failing process does not always abort the refresh.
					WDAPIVM.executeTraitement(new WDChaineU("RADDisplay"), 10);
				} catch (WDException e) {
					// An exception whose information code is 1027 is swallowed. Any other
					// exception is rethrown to the caller.
					if (WDAPIVM.exceptionInfo(0).opDiff(1027)) {
						throw e;
					}
				} finally {
					// Resets the exception state every time, including after a rethrow, so the
					// swallowed case leaves nothing pending.
					WDException.reset();
				}
			}
			// This restart is reached only when nothing above threw. The new timer number replaces
			// the stopped one, using the interval in gnNoRef.
			vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Sets whether auto-refresh is wanted and starts or stops the timer to match. A timer number
	 * above 0 means a timer is running.
	 */
	public void fWD_manageRefresh(WDObjet vWD_pb) {
		initExecProcLocale("ManageRefresh");
		try {
			// The flag is stored before the branches, so fWD_suspendRefresh(false) later follows
			// this same choice.
			vWD_gbManageAutoRef.setValeur(vWD_pb);
			// The four cases are: running and true requests a new timer, running and false stops
			// it and stores 0, stopped and true starts one, and stopped and false does nothing.
			if (vWD_gnTimerNum.opSup(0)) {
				if (vWD_gbManageAutoRef.opEgal(true)) {
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				} else {
					// The timer number must be reset to 0 so that later calls take the "not
					// running" branch and do not stop a timer that is already gone.
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					vWD_gnTimerNum.setValeur(0);
				}
			} else {
				if (vWD_gbManageAutoRef.opEgal(true)) {
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	*Appelle la procdure : ManageRefresh
	*/
	public void fWD_manageRefresh() {
		// Defaults to false. A call with no argument turns auto-refresh off and stops any running
		// timer.
		fWD_manageRefresh(new WDBooleen(false));
	}

	/**
	 * With true, it stops refresh while keeping the auto-refresh setting. With false, it restarts
	 * the timer only if fWD_manageRefresh last enabled auto-refresh. The button handlers call it
	 * with true before they read or close.
	 */
	public void fWD_suspendRefresh(WDObjet vWD_pb) {
		initExecProcLocale("SuspendRefresh");
		try {
			if (vWD_pb.opEgal(true)) {
				// A number of 0 means no timer is running, so finTimerSys is skipped. The number
				// is set to 0 in both cases.
				if (vWD_gnTimerNum.opDiff(0)) {
					WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
				}
				vWD_gnTimerNum.setValeur(0);
			} else {
				// When auto-refresh is off, false leaves the timer stopped. Otherwise any old
				// timer is stopped and a new one is started with the gnNoRef interval.
				if (vWD_gbManageAutoRef.opEgal(true)) {
					if (vWD_gnTimerNum.opDiff(0)) {
						WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
					}
					vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
				}
			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	*Appelle la procdure : SuspendRefresh
	*/
	public void fWD_suspendRefresh() {
		// Defaults to true, so a call with no argument stops the timer.
		fWD_suspendRefresh(new WDBooleen(true));
	}

	/**
	 * Runs with the window's opening parameters. It creates and registers the window variables,
	 * saves the current bp_service record, positions on the optional RecID and starts
	 * auto-refresh.
	 */
	public void declarerGlobale(WDObjet[] p_wdparams) {
		super.declarerGlobale(p_wdparams);
		// p_wdparams may be null or empty. In both cases the count stays 0 and RecID becomes NULL,
		// so the positioning step below is skipped.
		int i = 0;
		if (p_wdparams != null) {
			i = p_wdparams.length;
		}
		if (0 < i) {
			vWD_RecID = p_wdparams[0];
		} else {
			vWD_RecID = WDObjet.NULL;
		}
		super.ajouterVariableGlobale("RecID", vWD_RecID);
		vWD_gnRecNum = new WDEntier();
		super.ajouterVariableGlobale("gnRecNum", vWD_gnRecNum);
		vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);
		vWD_gnTimerNum = new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);
		vWD_gnNoRef = new WDEntier();
		// gnNoRef is the interval passed to every timerSys call in this class.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);
		vWD_gbManageAutoRef = new WDBooleen();
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);
		vWD_gnFileVersionNum = new WDEntier();
		// The current version becomes the baseline, so fWD_refresh redisplays the table only after
		// bp_service changes once the window is open.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
		super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);
		// The record number must be read before the search below moves the file pointer. Cancel
		// reads this record back if the number is above 0.
		vWD_gnRecNum.setValeur(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
		// With a RecID, the first bp_service record whose bp_servicekey equals it is read, and the
		// table is redisplayed with the "*" option.
		if (vWD_RecID.isNotNull()) {
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), vWD_RecID);
			WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
		}
		// gnTimerNum is still 0 here, so the "not running" branch with true starts the first
		// timer.
		fWD_manageRefresh(new WDBooleen(true));
	}

	public void init() {
		super.init();
		// false is the default result. It stays that way unless OK replaces it, so the close
		// button and Cancel both return false.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}

	public void fermetureFenetre() {
		super.fermetureFenetre();
		// Passing false stops the timer and sets its number to 0, so no refresh fires after the
		// window has closed.
		fWD_manageRefresh(new WDBooleen(false));
	}

	/**
	 * The window registers no listeners of its own. The controls register theirs in their own
	 * activerEcoute.
	 */
	public void activerEcoute() {
	}

	/**
	 * These hold WDVarNonAllouee.ref until declarerGlobale assigns real objects. The refresh
	 * procedures and button handlers read them, so they depend on declarerGlobale having run
	 * first.
	 */
	public WDObjet vWD_RecID = WDVarNonAllouee.ref;
	public WDObjet vWD_gnRecNum = WDVarNonAllouee.ref;
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;

	/**
	 * The control fields are set in creerChamps and configured in initialiserObjet. Handlers reach
	 * them through the outer instance, such as mWD_Table.mWD_BP_ServiceKey.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;

	public GWDRadTitle mWD_RadTitle;

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	public GWDTable mWD_Table;

	public GWDBTN_Validate mWD_BTN_Validate;

	public GWDBTN_Cancel mWD_BTN_Cancel;

	public GWDBTN_NewLine mWD_BTN_NewLine;

	public GWDRadTitle1 mWD_RadTitle1;

	/**
	 * All groups and controls are constructed before any of them is configured. This is how the
	 * table can refer to the OK button before that button is initialised.
	 */
	protected void creerChamps() {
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
		mWD_RadTitle1 = new GWDRadTitle1();
	}

	public void initialiserObjet() {
		super.setQuid(3027271077748322731L);
		super.setChecksum("-1233220091");
		super.setNom("Vision_BP_SERVICE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(530, 752);
		super.setTitre("Select Service");
		super.setTailleMin( -1, -1);
		super.setTailleMax( -1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1} , 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute();
		// The groups are initialised and registered before the controls, because the three buttons
		// call setGroupe on GP_BUTTON while they are being configured.
		mWD_GP_BUTTON.init("GP_BUTTON");
		ajouter("GP_BUTTON",mWD_GP_BUTTON);
		mWD_GP_CHAMP.init("GP_CHAMP");
		ajouter("GP_CHAMP",mWD_GP_CHAMP);
		mWD_GP_LIAISON.init("GP_LIAISON");
		ajouter("GP_LIAISON",mWD_GP_LIAISON);
		// Each control is fully configured through its own initialiserObjet before ajouter
		// registers it under its name. The table comes before the OK button it refers to.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		mWD_Table.initialiserObjet();
		super.ajouter("Table",mWD_Table);
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate",mWD_BTN_Validate);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter("BTN_NewLine",mWD_BTN_NewLine);
		mWD_RadTitle1.initialiserObjet();
		super.ajouter("RadTitle1",mWD_RadTitle1);
		// This completes the window only after every group and control has been registered.
		super.terminerInitialisation();
	}
}
