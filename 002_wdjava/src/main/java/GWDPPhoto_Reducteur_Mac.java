/*
 * Starts and stops the application. The constructor registers five windows and five queries under
 * fixed names. initProjet creates the project-wide globals and works out the per-user folders. It
 * also checks that the OS is a Mac, creates those folders, picks the display language from
 * config.ini and points the data files at the data folder. main hands the arguments to
 * initialiserProjet on the single static instance and then opens FEN_principal. On close,
 * fermerProjet runs term, which removes the temporary folder, and then clears ms_Project before
 * the base class finishes closing.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDPPhoto_Reducteur_Mac extends WDProjet
	{
		public GWDFFEN_langue mWD_FEN_langue = new GWDFFEN_langue();
		/**
		 * Each getter calls verifierOuverte before returning its window field, so callers always
		 * get the same instance the constructor registered under that window's name.
		 */
		public GWDFFEN_langue getFEN_langue()
		{
			mWD_FEN_langue.verifierOuverte();
			return mWD_FEN_langue;
		}
		public GWDFFEN_update mWD_FEN_update = new GWDFFEN_update();
		public GWDFFEN_update getFEN_update()
		{
			mWD_FEN_update.verifierOuverte();
			return mWD_FEN_update;
		}
		public GWDFFEN_apropos mWD_FEN_apropos = new GWDFFEN_apropos();
		public GWDFFEN_apropos getFEN_apropos()
		{
			mWD_FEN_apropos.verifierOuverte();
			return mWD_FEN_apropos;
		}
		public GWDFFEN_principal mWD_FEN_principal = new GWDFFEN_principal();
		public GWDFFEN_principal getFEN_principal()
		{
			mWD_FEN_principal.verifierOuverte();
			return mWD_FEN_principal;
		}
		public GWDFFEN_email_configuration mWD_FEN_email_configuration = new GWDFFEN_email_configuration();
		public GWDFFEN_email_configuration getFEN_email_configuration()
		{
			mWD_FEN_email_configuration.verifierOuverte();
			return mWD_FEN_email_configuration;
		}
		/**
		 * The field initializers run before this body, so every window object exists when it is
		 * registered. The name strings must match later lookups, such as
		 * lancerProjet("FEN_principal") in main.
		 */
		public GWDPPhoto_Reducteur_Mac()
		{
			ajouterFenetre("FEN_langue",mWD_FEN_langue);
			ajouterFenetre("FEN_update",mWD_FEN_update);
			ajouterFenetre("FEN_apropos",mWD_FEN_apropos);
			ajouterFenetre("FEN_principal",mWD_FEN_principal);
			ajouterFenetre("FEN_email_configuration",mWD_FEN_email_configuration);
			ajouterRequeteWDR(new GWDRREQ_EnvoieMailPret());
			ajouterRequeteWDR(new GWDRREQ_supprimer());
			ajouterRequeteWDR(new GWDRREQ_Modification_selection());
			ajouterRequeteWDR(new GWDRREQ_info());
			ajouterRequeteWDR(new GWDRREQ_EnvoiCoche());
			
		}
		@Override
		public void initProjet()
		{
			// Variables globales du projet
			vWD_gsCommentairePhoto = new WDChaineU();
			// getString chooses between the French and English text. The %1 marker is left in
			// place for the caller to fill.
			vWD_gsCommentairePhoto.setValeur(WDChaineMultilangue.getString("Photo réduite de %1 % avec le logiciel Photo Réducteur disponible sur http://www.editeur.example/","Photo reduced (%1 %) with the software Photo Reducer available on http://www.editeur.example/" ));
			super.ajouterVariableGlobale("gsCommentairePhoto",vWD_gsCommentairePhoto);
			vWD_gsVersionExe = new WDChaineU();
			super.ajouterVariableGlobale("gsVersionExe",vWD_gsVersionExe);
			vWD_gnLimiteTaillePieceJointe = new WDEntier();
			vWD_gnLimiteTaillePieceJointe.setValeur(5000000);
			super.ajouterVariableGlobale("gnLimiteTaillePieceJointe",vWD_gnLimiteTaillePieceJointe);
			vWD_gsDossierTemporaire = new WDChaineU();
			super.ajouterVariableGlobale("gsDossierTemporaire",vWD_gsDossierTemporaire);
			vWD_gsListeFichierAtraiter = new WDChaineU();
			super.ajouterVariableGlobale("gsListeFichierAtraiter",vWD_gsListeFichierAtraiter);
			vWD_gsDossierLogiciel = new WDChaineU();
			super.ajouterVariableGlobale("gsDossierLogiciel",vWD_gsDossierLogiciel);
			vWD_gsDossierBdd = new WDChaineU();
			super.ajouterVariableGlobale("gsDossierBdd",vWD_gsDossierBdd);
			vWD_gsDossierUtilisateurJava = new WDChaineU();
			super.ajouterVariableGlobale("gsDossierUtilisateurJava",vWD_gsDossierUtilisateurJava);
			vWD_gsFichierConfig = new WDChaineU();
			super.ajouterVariableGlobale("gsFichierConfig",vWD_gsFichierConfig);
			vWD_gdDateJour = new WDDate();
			super.ajouterVariableGlobale("gdDateJour",vWD_gdDateJour);
			
			// Code d'initialisation global du projet
			vWD_gsVersionExe.setValeur("2.4");
			// In test mode the user folder is the current directory, and completeRep makes sure it
			// ends with a separator.
			if (WDAPIVM.enModeTest().opEgal(true))
			{
				vWD_gsDossierUtilisateurJava.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()));
			}
			// Only this branch sets the temporary, software and data folders. If test mode is also
			// on, this branch runs second and overwrites the user folder. For a user folder
			// "/Users/a/", the three folders become "/Users/a/.Editeur/temp/",
			// "/Users/a/.Editeur/Photo-reducteur/" and "/Users/a/.Editeur/Photo-reducteur/data/".
			if (WDAPIVM.enModeJava().opEgal(true))
			{
				vWD_gsDossierUtilisateurJava.setValeur(WDAPIChaine.completeRep(GWDCPCOL_java.repertoire_utilisateur()));
				vWD_gsDossierTemporaire.setValeur(vWD_gsDossierUtilisateurJava.opPlus(".Editeur/temp/"));
				vWD_gsDossierLogiciel.setValeur(vWD_gsDossierUtilisateurJava.opPlus(".Editeur/Photo-reducteur/"));
				vWD_gsDossierBdd.setValeur(vWD_gsDossierLogiciel.opPlus("data/"));
				
			}
			{
				if (WDAPIVM.enModeJava().opEgal(true))
				{
					// A result of 0 means "mac" was not found in the OS name. The program then
					// shows an error and ends before any folder is created.
					if ((WDAPIChaine.position(new WDChaineU(GWDCPCOL_java.SystemeOS()),new WDChaineU("mac"),0,4).opEgal(0)))
					{
						WDAPIDialogue.erreur("Système MacOS required");
						WDAPIVM.finProgramme(new WDObjet[]{ new WDBooleen(true)	});
					}
				}
			}
			// Creation has to follow the path assignments above and come before config.ini is read
			// from the software folder and before the data files are redirected to the data
			// folder.
			WDAPIFichier.fRepCree(vWD_gsDossierTemporaire.getString());
			WDAPIFichier.fRepCree(vWD_gsDossierLogiciel.getString());
			WDAPIFichier.fRepCree(vWD_gsDossierBdd.getString());
			vWD_gsFichierConfig.setValeur(vWD_gsDossierLogiciel.opPlus("config.ini"));
			// Reads CODELANGUE in section LANGUE of config.ini. If the key is missing, the
			// system's default language number, passed as text, is used instead. The value is then
			// turned into an int and given to nation.
			WDAPIVM.nation(WDAPIReg.iniLit("LANGUE","CODELANGUE",WDAPINum.numeriqueVersChaine(GWDCPCOL_divers.fWD_langueDefautSysteme()).getString(),vWD_gsFichierConfig.getString()).getInt());
			// The "*" applies the data folder to every data file rather than to one named file.
			WDAPIHF.hChangeRep(new WDChaineU("*"),vWD_gsDossierBdd.getString());
			
		}
		public void term()
		{
			// Removes the temporary folder made in initProjet. quitter is only called outside test
			// mode.
			WDAPIFichier.fRepSupprime(vWD_gsDossierTemporaire.getString(),9);
			if (WDAPIVM.enModeTest().opEgal(false))
			{
				GWDCPCOL_java.quitter();
			}
			
		}
		/**
		 * Each global holds the unallocated placeholder until initProjet replaces it with a typed
		 * value, so code that reads a global before initialization sees the placeholder.
		 */
		public static WDObjet vWD_gsCommentairePhoto = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsVersionExe = WDVarNonAllouee.ref;
		public static WDObjet vWD_gnLimiteTaillePieceJointe = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsDossierTemporaire = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsListeFichierAtraiter = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsDossierLogiciel = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsDossierBdd = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsDossierUtilisateurJava = WDVarNonAllouee.ref;
		public static WDObjet vWD_gsFichierConfig = WDVarNonAllouee.ref;
		public static WDObjet vWD_gdDateJour = WDVarNonAllouee.ref;
		/**
		 * Static fields are set in textual order, so the placeholders above exist before this
		 * instance is built. The static block below then configures it before main runs.
		 */
		public static GWDPPhoto_Reducteur_Mac ms_Project = new GWDPPhoto_Reducteur_Mac();
		static
		{
			ms_Project.setLangueProjet(new int[]{1,4},new int[]{0,0},1);
			ms_Project.setNomAnalyseProjet("photo_reduction");
			ms_Project.setModeGestionFichier(true);
			ms_Project.setCreationAutomatiqueFichierDonnees(true);
			// The names listed here include GWDCPCOL_java and GWDCPCOL_divers, which initProjet
			// calls during startup.
			ms_Project.setNomCollectionProcedure(new String[]{"GWDCPCOL_smtp","GWDCPCOL_divers","GWDCPCOL_java"});
		}
		/**
		 * The version returned here is separate from the "2.4" stored in gsVersionExe, so a
		 * version change has to update both.
		 */
		public String getVersionApplication() {return "2.4.0.0";}
		public String getNomApplication() {return "Photo-R";}
		public boolean isModeAnsi() {return false;}
		public boolean isAffectationTableauParCopie() {return false;}
		public boolean isAssistanceAutoHFActive() {return true;}
		
		/**
		 * Each call pairs a source image path with a short lowercase file name. The second name is
		 * the one other code uses.
		 */
		protected void declarerRessources()
		{
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ZIP64.PNG","zip64_39.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\WEB24.PNG","web24_38.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\TV24.PNG","tv24_37.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\PLUS24.PNG","plus24_36.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\PERSO24.PNG","perso24_35.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\MOINS24.PNG","moins24_34.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\MAIL64.PNG","mail64_33.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\MAIL24.PNG","mail24_32.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\IMPRIMANTE24.PNG","imprimante24_31.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_TABLE_COLTITLE.GIF","elegant_table_coltitle_30.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_ROLLOVER.GIF","elegant_rollover_29.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_RADIO.PNG","elegant_radio_28.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_PROGBAR_BG.GIF","elegant_progbar_bg_27.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_PROGBAR_ACTIV.JPG","elegant_progbar_activ_26.jpg");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\DOSSIER64.PNG","dossier64_25.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\CADRE24.PNG","cadre24_24.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ANI_INDICATOR32.GIF","ani_indicator32_23.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\78_32X32.PNG","a8_32x32_22.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\60_256X256.PNG","a0_256x256_21.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\3.PNG","a_20.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\2.PNG","a_19.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\11_64X64.PNG","a1_64x64_18.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\113_256X256.PNG","a13_256x256_17.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\1.PNG","a_16.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\LANGUE.PNG","langue_15.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\INFO48.PNG","info48_14.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_SELECT.GIF","elegant_select_13.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_EDT.PNG","elegant_edt_12.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_COMBO.PNG","elegant_combo_11.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_CBOX_TABLE.GIF","elegant_cbox_table_10.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\NDOGFSD.PNG","ndogfsd_9.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\MAIN.CUR","main_8.cur");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\LOGO.PNG","logo_7.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\EMJYSOFT.PNG","emjysoft_6.png");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_SCROLL_V.GIF","elegant_scroll_v_5.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_SCROLL_H.GIF","elegant_scroll_h_4.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_RESIZE.GIF","elegant_resize_3.gif");
			ajouterFichierAssocie("E:\\DEV\\WINDEV\\PROJETS\\EMJYSOFT\\MAC\\PHOTO RÉDUCTEUR\\ELEGANT_BTN_STD.PNG","elegant_btn_std_2.png");
		}
		/**
		 * Passes the display name, a type label and the command-line arguments to the framework.
		 */
		static void GWDPPhoto_Reducteur_Mac_InitProjet(String[] args)
		{
			ms_Project.initialiserProjet("Photo Réducteur Mac","Archive Java",args);
		}
		/**
		 * The project's own teardown runs first, while ms_Project is still set, and the base class
		 * closes afterwards.
		 */
		public void fermerProjet()
		{
			GWDPPhoto_Reducteur_Mac_TermineProjet();
			super.fermerProjet();
		}
		/**
		 * term needs ms_Project, so the field is set to null only after term returns. Any later
		 * use of ms_Project sees null.
		 */
		protected static void GWDPPhoto_Reducteur_Mac_TermineProjet()
		{
			ms_Project.term();
			ms_Project = null;
		}
		/**
		* Méthode principale du projet
		*
		*/
		public static void main(String[] args)
		{
			// Initialization must finish before the start window is launched.
			GWDPPhoto_Reducteur_Mac_InitProjet(args);
			// Lancement de la fenêtre de démarrage
			ms_Project.lancerProjet("FEN_principal");
		}
	}
