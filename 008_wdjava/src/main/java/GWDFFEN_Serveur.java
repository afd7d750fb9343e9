/*
 * Runs a server window that opens a listening socket when it starts, accepts clients one at a
 * time, and logs each text message a client sends as a row in a four-column table. declarerGlobale
 * fills the two shared fields with the socket name and port, and init reads them to create the
 * socket. On success init enters fWD_attenteConnexion, which polls for connections and passes each
 * accepted socket name to fWD_attenteMessage until that client ends. fermetureFenetre closes the
 * listening socket if it still exists. creerChamps must build the child controls before
 * initialiserObjet configures each one and registers it by name.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

public class GWDFFEN_Serveur
extends		WDFenetre
{
	// Déclaration globales fenêtre
	public WDObjet vWD_gsNomSocketServeur = WDVarNonAllouee.ref;
	/**
	 * Listening port that declarerGlobale sets to 5500 and init passes to socketCree. Like
	 * gsNomSocketServeur, it holds WDVarNonAllouee.ref until declarerGlobale replaces it, so init
	 * depends on that call having run first.
	 */
	public WDObjet vWD_gnPortCommunication = WDVarNonAllouee.ref;
	
	// Initialisation des objets contenus dans la fenêtre
	class GWDRADTitre
	extends		WDLibelle
	{
		/**
		 * Sets the title label's name, text, geometry and style through the inherited setters and
		 * ends with terminerInitialisation, so the label is complete only after every setter has
		 * run.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Ties the control to the enclosing window through the outer instance; each nested
			// control in this class repeats this call.
			super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
			super.setQuid(2839410913138339154l);
			super.setChecksum("-1469968424");
			super.setNom("RADTitre");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Serveur");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 0);
			super.setTailleInitiale(393, 28);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000,
				1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1,
				creerPolice("Trebuchet MS", -13d, 0), 3);
			super.setCadreExtrerieur9Images(-1, "D:\\WXSpooler\\Exemples\\WD Sockets Java\\Blur-Title_ActivVista.png",
				new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 },
				new int[] { 4, 4, 4, 4 }, 5, 1);
			// The override below is empty, so the label registers no event listener and reacts to
			// nothing.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Small button that starts hidden (setVisibleInitial(false)) and whose only behaviour is a
	 * predefined action run on left click.
	 */
	class GWDBTN_MCU
	extends		WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
			super.setQuid(2839410913138404690l);
			super.setChecksum("-1469902432");
			super.setNom("BTN_MCU");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(405, 1);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000,
				1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// The click handler passes the same predefined action code to executeActionPredefinie,
			// so changing one without the other gives the button two different actions.
			super.setTypeActionPredefinie(34);
			super.setTailleHalo(8, 8);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_MCU_ActivVISTA.gif", 0, 1);
			super.setStyleLibelleRepos(2960685,
				creerPolice("Trebuchet MS", -12d, 0));
			super.setStyleLibelleSurvol(2960685,
				creerPolice("Trebuchet MS", -12d, 0));
			super.setStyleLibelleEnfonce(2960685,
				creerPolice("Trebuchet MS", -12d, 0));
			super.setStyleCadreRepos(2, -1,
				14737632, 6316128, 4, 4);
			super.setStyleCadreSurvol(2, -1,
				14737632, 6316128, 4, 4);
			super.setStyleCadreEnfonce(2, -1,
				14737632, 6316128, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystMCU_ActivVISTA_anim.png", 1, 0, 1, 5);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// The base click handling runs first, then the predefined action; the null second
			// argument is passed as is.
			WDActionPredefinie.executeActionPredefinie(34, null);
		}

		@Override
		public void activerEcoute()
		{
			// Registers the click listener that goes with the clicSurBoutonGauche override above.
			// Controls with no click handler in this window leave activerEcoute empty.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Groups four controls that stand in for a title bar's restore, close, maximise and minimise
	 * buttons; each button runs its own predefined action on click.
	 */
	class GWDSCBoutonsSysteme
	extends		WDSuperChamp
	{
		class GWDBtnSyst_Restore
		extends		WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839410913138535762l);
				super.setChecksum("-1469769536");
				super.setNom("BtnSyst_Restore");
				super.setType(30001);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(465, 3);
				super.setTailleInitiale(14, 14);
				super.setValeurInitiale("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Restore.gif");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000,
					1000, 1000, 1000);
				super.setTransparence(1);
				super.setPositionImage(1);
				super.setSymetrie(0);
				super.setLettreAppel(0);
				super.setZoneClicage(true);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11d, 0), -1);
				super.setCadreExterieur(1, -1,
					8421504, 2960685, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Each child is created when the group object is built, but it stays unconfigured until
		 * initialiserSousObjets calls its initialiserObjet.
		 */
		public GWDBtnSyst_Restore mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		class GWDBTN_SYST_FERMER
		extends		WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839410913138601298l);
				super.setChecksum("-1469705824");
				super.setNom("BTN_SYST_FERMER");
				super.setType(4);
				super.setBulle("Fermer");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(484, 1);
				super.setTailleInitiale(40, 18);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000,
					1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				// Must stay equal to the code executed in clicSurBoutonGauche below, as with every
				// predefined-action button in the group.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(9, 5);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleLibelleSurvol(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleLibelleEnfonce(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleCadreRepos(1, -1,
					-251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1,
					-251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1,
					-251658240, -218103808, 4, 4);
				super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystClose_ActivVISTA_anim.png", 1, 0, 2, 5);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Created eagerly like the other children, so initialiserSousObjets can configure it
		 * without a null check.
		 */
		public GWDBTN_SYST_FERMER mWD_BTN_SYST_FERMER = new GWDBTN_SYST_FERMER();
		class GWDBTN_SYST_AGRANDIR
		extends		WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839410913138666834l);
				super.setChecksum("-1469640288");
				super.setNom("BTN_SYST_AGRANDIR");
				super.setType(4);
				super.setBulle("Agrandir");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(459, 1);
				super.setTailleInitiale(25, 18);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000,
					1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				// Matches the action code run by this button's click handler.
				super.setTypeActionPredefinie(35);
				super.setTailleHalo(5, 5);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Maximise.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleLibelleSurvol(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleLibelleEnfonce(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleCadreRepos(1, -1,
					-251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1,
					-251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1,
					-251658240, -218103808, 4, 4);
				super.setImageFondTroisImage();
				super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystIncrease_ActivVISTA_anim.png", 1, 0, 1, 5);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				
				WDActionPredefinie.executeActionPredefinie(35, null);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_SYST_AGRANDIR mWD_BTN_SYST_AGRANDIR = new GWDBTN_SYST_AGRANDIR();
		class GWDBTN_SYST_MINIMISER
		extends		WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839410913138732370l);
				super.setChecksum("-1469574752");
				super.setNom("BTN_SYST_MINIMISER");
				super.setType(4);
				super.setBulle("Réduire");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(433, 1);
				super.setTailleInitiale(26, 18);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000,
					1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				// Matches the action code run by this button's click handler.
				super.setTypeActionPredefinie(7);
				super.setTailleHalo(5, 5);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Minimize.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleLibelleSurvol(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleLibelleEnfonce(-201326592,
					creerPolice("MS Shell Dlg", -11d, 0));
				super.setStyleCadreRepos(1, -1,
					-251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1,
					-251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1,
					-251658240, -218103808, 4, 4);
				super.setImageFondTroisImage();
				super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystMinimize_ActivVISTA_anim.png", 1, 0, 2, 5);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				
				WDActionPredefinie.executeActionPredefinie(7, null);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_SYST_MINIMISER mWD_BTN_SYST_MINIMISER = new GWDBTN_SYST_MINIMISER();

		/**
		 * Configures each child before adding it under its control name. The table below uses the
		 * opposite order, adding columns first and configuring them afterwards.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_BtnSyst_Restore.initialiserObjet();
			super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
			
			mWD_BTN_SYST_FERMER.initialiserObjet();
			super.ajouter("BTN_SYST_FERMER", mWD_BTN_SYST_FERMER);
			
			mWD_BTN_SYST_AGRANDIR.initialiserObjet();
			super.ajouter("BTN_SYST_AGRANDIR", mWD_BTN_SYST_AGRANDIR);
			
			mWD_BTN_SYST_MINIMISER.initialiserObjet();
			super.ajouter("BTN_SYST_MINIMISER", mWD_BTN_SYST_MINIMISER);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
			super.setQuid(2839410913138470226l);
			super.setChecksum("-1469820480");
			super.setNom("SCBoutonsSystème");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("Ce superchamp est très utile pour les fenêtres sans barre de titre.\r\nEn effet, il simule les boutons système de la barre de titre d'une fenêtre :\r\n- Fermer\r\n- Agrandir/Restaurer\r\n- Iconiser");
			super.setNumTab(2);
			super.setEtatInitial(0);
			super.setPositionInitiale(433, -2);
			super.setTailleInitiale(95, 22);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000,
				1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(95, 22);
			super.setCadreExterieur(1, -1,
				-251658240, -218103808, 4, 4);
			activerEcoute();
			// Children are set up after the group's own properties and listener and before
			// terminerInitialisation, so the group finishes only once all four buttons exist.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Log table whose four columns receive one row per message received, in the positional order
	 * used by fWD_attenteMessage.
	 */
	class GWDTable_Operations
	extends		WDTable
	{
		class GWDIP_Utilisateur
		extends		WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
							
				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839773974901439988l);
				super.setNom("IP_Utilisateur");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(96);
				super.setTitre("IP Utilisateur");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11d, 
				0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}
		/**
		 * First column; fWD_attenteMessage writes the client info fetched for the connection into
		 * it.
		 */
		public GWDIP_Utilisateur mWD_IP_Utilisateur = new GWDIP_Utilisateur();
		class GWDSocket
		extends		WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839773974901505524l);
				super.setNom("Socket");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(105);
				super.setTitre("Socket");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11d, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}
		public GWDSocket mWD_Socket = new GWDSocket();
		class GWDDate_Heure
		extends		WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839773974901571060l);
				super.setNom("Date_Heure");
				// Unlike the other columns, this one is typed and masked as a date-time and is
				// aligned with a different horizontal setting.
				super.setType(20002);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(112);
				super.setTitre("Dernière Action");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11d,
					0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(2);
				// Values are held as year, month, day, hour, minute and second digits, while the
				// mask below shows only day, month, year, hours and minutes. Seconds are kept in
				// the stored value but not shown.
				super.setFormatMemorise("AAAAMMJJHHmmSS");
				super.setMasqueSaisie(new WDChaineU(" JJ/MM/AAAA HH:mm"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}
		public GWDDate_Heure mWD_Date_Heure = new GWDDate_Heure();
		class GWDMessage
		extends		WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
				super.setQuid(2839774425948805183l);
				super.setNom("Message");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(167);
				super.setTitre("Message");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11d,
					0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.terminerInitialisation();
			}
		}
		public GWDMessage mWD_Message = new GWDMessage();

		/**
		 * The order of ajouterColonne fixes the column order, and that order must match the
		 * four-element array passed to tableAjouteLigne: info, socket name, date-time, message.
		 * Reordering either one alone puts values under the wrong titles.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			super.ajouterColonne("IP_Utilisateur", mWD_IP_Utilisateur);
			super.ajouterColonne("Socket", mWD_Socket);
			super.ajouterColonne("Date_Heure", mWD_Date_Heure);
			super.ajouterColonne("Message", mWD_Message);
			// Columns are configured only after they are attached to the table, unlike the
			// window's controls, which are configured before being added.
			mWD_IP_Utilisateur.initialiserObjet();
			mWD_Socket.initialiserObjet();
			mWD_Date_Heure.initialiserObjet();
			mWD_Message.initialiserObjet();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
			super.setQuid(2839773974901374452l);
			super.setChecksum("-1882311327");
			super.setNom("Table_Opérations");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleur(2960685);
			super.setCouleurFond(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(19, 45);
			super.setTailleInitiale(495, 325);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000,
				1000, 1000, 1000);
			super.setNumTab(3);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(4);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,
				creerPolice("Trebuchet MS", -11d, 0), 3);
			super.setCadreExterieur(1, -1,
				12632256, 8421504, 4, 4);
			super.setCadreInterne9Images("D:\\WXSpooler\\Exemples\\WD Sockets Java\\CadreExt_ActivVista.gif",
				new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 },
				new int[] { 2, 2, 2, 2 }, 1, 1);
			super.setStyleAscenseur9Images(14737632, -159383552,
				"D:\\WXSpooler\\Exemples\\WD Sockets Java\\Lift_V_ActivVISTA.gif",
				"D:\\WXSpooler\\Exemples\\WD Sockets Java\\Lift_h_ActivVISTA.gif", 0);
			super.setStyleSelection(2960685, 16777215,
				creerPolice("Trebuchet MS", -11d, 0));
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(false, 14737632);
			super.setCadreTitreColonne9Images(23, "D:\\WXSpooler\\Exemples\\WD Sockets Java\\TitreColonne_ActivVISTA.gif",
				new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
				new int[] { 4, 4, 4, 4 }, 0, 5, true);
			super.setStyleTitreColonne(2960685,
				creerPolice("Trebuchet MS", -11d, 0), 1, true);
			super.setStyleSurvolMode9Images("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Survol_ActivVISTA.png",
				new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
				new int[] { 4, 4, 4, 4 }, 1);
			super.setImagePictoTitreBarreTitre("D:\\WXSpooler\\Exemples\\WD Sockets Java\\PictoTitreTable_ActivVista.gif");
			super.setDessinerLigneVide(true);
			activerEcoute();
			// Columns are built after the table's own style and layout setters, so
			// terminerInitialisation sees all four columns.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Stop button whose click closes the window. The listening socket is not closed here; that
	 * happens in fermetureFenetre.
	 */
	class GWDBTN_Arreter
	extends		WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Serveur.this.getWDFenetreThis());
			super.setQuid(2839774778219894734l);
			super.setChecksum("-1722677493");
			super.setNom("BTN_Arrêter");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Arrêter");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(424, 378);
			super.setTailleInitiale(90, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 0,
				1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// No predefined action, so the click handler below does all the work.
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\arrêter.png", 0, 2);
			super.setStyleLibelleRepos(2960685,
				creerPolice("Trebuchet MS", -12d, 0));
			super.setStyleLibelleSurvol(2960685,
				creerPolice("Trebuchet MS", -12d, 0));
			super.setStyleLibelleEnfonce(2960685,
				creerPolice("Trebuchet MS", -12d, 0));
			super.setStyleCadreRepos(2, -1,
				14737632, 6316128, 4, 4);
			super.setStyleCadreSurvol(2, -1,
				14737632, 6316128, 4, 4);
			super.setStyleCadreEnfonce(2, -1,
				14737632, 6316128, 4, 4);
			super.setImageFondTroisImage();
			super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_ActivVISTA_anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Closes the current window directly through the window API instead of through a
			// predefined action code.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	// Méthodes associées à des procédures
	public void fWD_attenteConnexion()
	{
		// Accept loop with no normal exit. It returns only when socketAccepte yields an empty
		// name, and otherwise it keeps waiting for the next client after each handler returns. The
		// try/finally makes sure finExecProcLocale pairs with initExecProcLocale even on that
		// return or on an exception.
		initExecProcLocale("AttenteConnexion");
		try
		{
			// One holder reused for every accepted client; it is overwritten on each successful
			// wait.
			WDObjet		vWD_gsNomSocketClient = new WDChaineU();

			for (;;)
			{
				// Calls the runtime's multitasking call on each pass before polling, so the loop
				// does not spin without giving control back.
				WDAPIVM.multitache(-20);

				// Waits up to 1000 for a pending connection on the listening socket. A false
				// result just starts the next pass.
				if (WDAPISocket.socketAttendConnexion(vWD_gsNomSocketServeur
					.getString(), 1000).getBoolean())
				{
					// socketAccepte returns the name of the new socket created for this client,
					// and the client is addressed by that name from here on.
					vWD_gsNomSocketClient.setValeur(WDAPISocket
						.socketAccepte(vWD_gsNomSocketServeur.getString()));

					// An empty name is the only failure case checked; any non-empty name is handed
					// to the message handler.
					if (vWD_gsNomSocketClient.opDiff(""))
					{
						// Blocks here until this client sends "BYE" or drops; other pending
						// connections wait until then.
						fWD_attenteMessage(vWD_gsNomSocketClient);
					}
					else
					{
						// The error text is built from erreurInfo at the moment of failure, so it
						// describes the failed accept.
						WDAPIDialogue
							.erreur(
								"Impossible de créer la socket nécessaire à la nouvelle connexion",
								new String[]
								{ WDAPIVM.erreurInfo().getString() });
						// Leaves the accept loop for good. The listening socket stays open until
						// fermetureFenetre closes it.
						return;
					}
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Reads from one client socket, identified by name, until it sends exactly "BYE" or
	 * disappears, and adds every other non-empty message to the table. It runs inside the accept
	 * loop, so it must return before another client can be accepted.
	 */
	public void fWD_attenteMessage(WDObjet vWD_gsNomSocketClient)
	{
		initExecProcLocale("AttenteMessage");

		try
		{
			// Both holders live for the whole connection: the message is overwritten on each read,
			// and the client info is set once.
			WDObjet		vWD_Message = new WDChaineU();
			WDObjet		vWD_IP = new WDChaineU();

			// Client info is queried once, with selector 1, and reused unchanged in the first
			// column of every row logged for this connection.
			vWD_IP.setValeur(WDAPISocket.socketClientInfo(vWD_gsNomSocketClient.getString(), 1));

			for (;;)
			{
				// Reads with a short timeout so the loop can poll. An empty result means nothing
				// arrived yet, or that the client has left when its socket no longer exists.
				vWD_Message.setValeur(WDAPISocket.socketLit(vWD_gsNomSocketClient.getString(), false, 10));

				// The comparison is against the whole message, so "BYE" with extra text is logged
				// as an ordinary message and the connection stays open.
				if (vWD_Message.opEgal("BYE"))
				{
					// Only this path closes the client socket before returning to the accept loop.
					WDAPISocket.socketFerme(vWD_gsNomSocketClient.getString());
					return;
				}
				else if (vWD_Message.opEgal(""))
				{
					// A client that dropped without sending "BYE" ends the handler, so control
					// goes back to waiting for connections.
					if (!WDAPISocket.socketExiste(vWD_gsNomSocketClient.getString()).getBoolean())
					{
						// Returns without calling socketFerme, because socketExiste already
						// reports the socket gone.
						return;
					}
					// Yields only when nothing was read, so messages that arrive back to back are
					// read without a pause.
					WDAPIVM.multitache(-1);
				}
				else
				{
					// Adds one row with the client info, socket name, today's date joined by
					// opPlus with the current time, and the message text, in that order.
					WDAPITable.tableAjouteLigne(mWD_Table_Operations, new Object[] { vWD_IP,
						vWD_gsNomSocketClient, WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant()),
						vWD_Message });
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Replaces the two WDAPIVM-free placeholders with typed values and registers each under its
	 * declared name, so init and the procedures read real values.
	 */
	@Override
	public void declarerGlobale(WDObjet[] tableauVariableLocale)
	{
		// Socket names are plain strings; this name is used to create, poll, accept on and close
		// the listening socket.
		vWD_gsNomSocketServeur = new WDChaineU();
		vWD_gsNomSocketServeur.setValeur("Socket_Ecoute");

		// Adds the value to the window's globals under this name.
		super.ajouterVariableGlobale("gsNomSocketServeur",
			vWD_gsNomSocketServeur);

		vWD_gnPortCommunication = new WDEntier();
		vWD_gnPortCommunication.setValeur(5500);

		super.ajouterVariableGlobale("gnPortCommunication",
			vWD_gnPortCommunication);
	}

	/**
	 * Creates the listening socket and then stays inside the accept loop, so init returns only
	 * after fWD_attenteConnexion does or after the program has been told to end.
	 */
	@Override
	public void init()
	{
		super.init();

		// Runs the multitasking call once before creating the socket, with a different argument
		// from the one used in the accept loop.
		WDAPIVM.multitache(-10);

		// socketCree returns a value compared to false. A false result means the port could not be
		// opened, for example when it is already in use, and the failure branch shows the error
		// and ends.
		if (WDAPISocket.socketCree(vWD_gsNomSocketServeur.getString(),
			vWD_gnPortCommunication.getInt()).opEgal(false))
		{
			WDAPIDialogue
				.erreur(
					new WDChaineU(
						"Impossible de mettre en place la socket d'écoute sur le port :")
						.opPlus(vWD_gnPortCommunication).getString(),
					new String[]
					{ WDAPIVM.erreurInfo().getString() });
			// Ends the program after the error, so a window without a listening socket never
			// reaches the accept loop.
			WDAPIVM.finProgramme();
		}
		else
		{
			// Entered only when the socket was created, so the loop always has a valid socket name
			// to poll.
			fWD_attenteConnexion();
		}
	}

	/**
	 * Runs the base closing logic first and then releases the listening socket.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();

		// The existence check skips socketFerme when creation failed or the socket was already
		// closed.
		if (WDAPISocket.socketExiste(vWD_gsNomSocketServeur.getString())
			.getBoolean())
		{
			WDAPISocket.socketFerme(vWD_gsNomSocketServeur.getString());
		}
	}

	/**
	 * The window itself registers no listener; only the buttons with click handlers do.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	// Déclaration des champs
	public GWDRADTitre mWD_RADTitre;
	/**
	 * These fields are null until creerChamps runs, and initialiserObjet dereferences every one of
	 * them.
	 */
	public GWDBTN_MCU mWD_BTN_MCU;
	public GWDSCBoutonsSysteme mWD_SCBoutonsSysteme;
	public GWDTable_Operations mWD_Table_Operations;
	public GWDBTN_Arreter mWD_BTN_Arreter;
	
	/**
	 * Creates one instance of each control class. It must run before initialiserObjet, which
	 * configures and adds these same instances.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_RADTitre = new GWDRADTitre();
		mWD_BTN_MCU = new GWDBTN_MCU();
		mWD_SCBoutonsSysteme = new GWDSCBoutonsSysteme();
		mWD_Table_Operations = new GWDTable_Operations();
		mWD_BTN_Arreter = new GWDBTN_Arreter();
	}

	/**
	 * Sets the window's own size, frame, title and background first, then configures and adds each
	 * control in a fixed order under the same name it gave itself with setNom.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2839410913138208082l);
		super.setChecksum("-1465418855");
		super.setNom("FEN_Serveur");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(532, 415);
		super.setTitre("Serveur");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] { 1, 2, 1, 2, 0, 2, 1, 2, 1 },
			8, 8, 34, 8);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Bg_ActivVISTA.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Resize_ActivVISTA.gif");
		super.setMargeZoneCliente(33, 8, 8, 8);
		// Called before the children are built, matching the order used inside each control's own
		// initialiserObjet.
		activerEcoute();
		// Each child is configured before being added, so the window only ever registers fully
		// set-up controls.
		mWD_RADTitre.initialiserObjet();
		super.ajouter("RADTitre", mWD_RADTitre);
		
		mWD_BTN_MCU.initialiserObjet();
		super.ajouter("BTN_MCU", mWD_BTN_MCU);
		
		mWD_SCBoutonsSysteme.initialiserObjet();
		super.ajouter("SCBoutonsSystème", mWD_SCBoutonsSysteme);
		
		mWD_Table_Operations.initialiserObjet();
		super.ajouter("Table_Opérations", mWD_Table_Operations);
		
		mWD_BTN_Arreter.initialiserObjet();
		super.ajouter("BTN_Arrêter", mWD_BTN_Arreter);
		// Called last, after all five controls have been added, so the window is marked complete
		// only once its contents are in place.
		super.terminerInitialisation();
	}
}
