import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	public GWDcbGaleries mWD_cbGaleries;
	public GWDbtnGererGallerie mWD_btnGererGallerie;
	public GWDbtnConnexion mWD_btnConnexion;
	public GWDbtnDeconnexion mWD_btnDeconnexion;
	public GWDtableLog mWD_tableLog;
	public WDObjet vWD_gf_strConf = null;
	public WDObjet vWD_gf_sIniConf = new WDChaine();
	/**
	 * Button that saves the configuration; a left click first runs the base handling and then
	 * fWD_enregistrer on the owning window.
	 */
	static class GWDbtnEnregistrer extends WDBouton
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDbtnEnregistrer(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",8.25,false,false);
			setQuid(2762573806016499679L);
			setChecksum("-1950336708");
			setNom("btnEnregistrer");
			setType(4);
			setBulle("");
			setLibelle("Enregistrer la configuration");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(378);
			setLargeurInitiale(194);
			setHauteurInitiale(26);
			setPlan(2);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(11);
			setAltitude(7);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(536870995);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\disk.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleSurvol(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleEnfonce(-201326592,"Arial",-11.0,false,false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			// Only this button registers a click listener; the other buttons here have empty
			// activerEcoute bodies, so clicking them runs no code from this class.
			activerEcoute();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fenetrePrincipale.fWD_enregistrer();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Button that reloads the default configuration; it starts in state 4 and has no click handler
	 * of its own in this class.
	 */
	static class GWDbtnConfigurationParDefaut extends WDBouton
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDbtnConfigurationParDefaut(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",8.25,false,false);
			setQuid(2762573917713986849L);
			setChecksum("-1921999208");
			setNom("btnConfigurationParDefaut");
			setType(4);
			setBulle("");
			setLibelle("Recharger la configuration par défaut");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(4);
			setXInitial(206);
			setYInitial(378);
			setLargeurInitiale(240);
			setHauteurInitiale(26);
			setPlan(2);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(12);
			setAltitude(8);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\arrow_undo.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleSurvol(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleEnfonce(-201326592,"Arial",-11.0,false,false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Button that purges the thumbnails folder; it starts in state 4 and has no click handler of
	 * its own in this class.
	 */
	static class GWDbtnPurgerMiniatures extends WDBouton
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDbtnPurgerMiniatures(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",8.25,false,false);
			setQuid(2764437653502920570L);
			setChecksum("1528745984");
			setNom("btnPurgerMiniatures");
			setType(4);
			setBulle("");
			setLibelle("Purger le dossier des miniatures");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(4);
			setXInitial(452);
			setYInitial(378);
			setLargeurInitiale(190);
			setHauteurInitiale(26);
			setPlan(2);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(30);
			setAltitude(9);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\bin_empty.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleSurvol(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleEnfonce(-201326592,"Arial",-11.0,false,false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	static class GWDImage1 extends WDImage
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDImage1(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("",0.0,false,false);
			setQuid(2764953448874499071L);
			setChecksum("1392967874");
			setNom("Image1");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-16777216);
			setCouleurFond(-1);
			setEtatInitial(0);
			setXInitial(271);
			setYInitial(78);
			setLargeurInitiale(250);
			setHauteurInitiale(250);
			setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\Logo_original.png");
			setPlan(1);
			setClicDroit("");
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setTransparence(1);
			setLettreAppel(0);
			setPositionImage(327681);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,"MS Shell Dlg",-11.0,false,false,0);
			setCadreExterieur(1,-1,0,0,4,4);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Log table with one multi-line text column; fWD_logAjouter appends rows to it and
	 * fWD_logEffacer empties it.
	 */
	static class GWDtableLog extends WDTable
	{
		public GWDcol_texte mWD_col_texte;
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDtableLog(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
			// The column object is created in the constructor, but it is only attached and set up
			// later, in initialiserSousObjets.
			mWD_col_texte = new GWDcol_texte() ;
		}

		class GWDcol_texte extends WDColonneTexteMultiLigne
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDtableLog.this.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2772204418336324121L);
				setNom("col_texte");
				setType(20001);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(1);
				setLargeurInitiale(758);
				setTitre("col_texte");
				setClicDroit("");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(false);
				setDeplacable(false);
				setTauxAncrageLargeur(0);
				setAjustable(false);
				setAvecRecherche(false);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				activerEcoute();
			}

			public void activerEcoute()
			{
			}
		}

		public void initialiserSousObjets()
		{
			// The column is added to the table before its own initialiserObjet runs, so it is
			// already attached when its settings are applied.
			ajouterColonne("col_texte",mWD_col_texte);

			mWD_col_texte.initialiserObjet(); 
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setRectLibelle(0,0,782,13);
			setXInterne(0);
			setYInterne(13);
			setNouvellePolice("",0.0,false,false);
			setQuid(2772204414040045605L);
			setChecksum("907632999");
			setNom("tableLog");
			setType(9);
			setBulle("");
			setLibelle("Log :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(1);
			setXInitial(6);
			setYInitial(410);
			setLargeurInitiale(782);
			setHauteurInitiale(105);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setDoubleClic("");
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(65);
			setAltitude(11);
			setHauteurLigne(16);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setAscenseurHorizontal(1);
			setAscenseurVertical(0);
			setModeSelection(5);
			setSaisieEnCascade(true);
			setLettreAppel(0);
			setNumColonneAncree(0);
			setRetourLigneParEntree(true);
			setEnregistrementSortieLigne(true);
			setPersistant(true);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592,"MS Shell Dlg",-11.0,false,false,0);
			setCouleurFondLignePaire(16777215);
			setCouleurFondLigneImpaire(16777215);
			setCouleurLignePaire(-201326592);
			setCouleurLigneImpaire(-201326592);
			setStyleSeparateurVerticaux(false,8421504);
			setStyleSeparateurHorizontaux(false,0);
			setCadreTitreColonne(1,17,-234881024,-234881024,-218103808,4,4,false);
			setStyleTitreColonne(-201326592,"MS Shell Dlg",-11.0,false,false,-1);
			setCadreExterieur(1,-1,-234881024,-218103808,4,4);
			setCadreInterne(2,16777215,8421504,0,4,4);
			setStyleAscenseur(2,14737632,12632256,-251658240,-218103808,4,4,0);
			setStyleSelection(-176160768,-184549376,"MS Shell Dlg",-11.0,false,false);
			activerEcoute();
			// Sub-objects are set up last, after the table's own properties, so the column is
			// added to a fully configured table.
			initialiserSousObjets();
		}

		public void activerEcoute()
		{
		}
	}

	static class GWDLibelle5 extends WDLibelle
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDLibelle5(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",14.25,false,true);
			setQuid(2772218218534437542L);
			setChecksum("1377136070");
			setNom("Libellé5");
			setType(3);
			setBulle("");
			setLibelle("Albumin bêta");
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(-1);
			setEtatInitial(0);
			setXInitial(307);
			setYInitial(334);
			setLargeurInitiale(180);
			setHauteurInitiale(22);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592,"Arial",-19.0,true,false,196865);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Closes the main window; when connected it asks for confirmation and disconnects first.
	 */
	public void fWD_quitter()
	{
		initExecProcLocale("fWD_quitter");
		try
		{
			// Plan 2 is the configuration mode set after a successful connection, so only a
			// connected session asks for confirmation before closing.
			if(WDAppelContexte.getContexte().getFenetreEnCours().getPlan().opEgal(2))
			{
				// Only a "yes" answer (1) closes the window; in any other case the window stays
				// open and the connection is kept.
				if(WDAPIFenetre.ouiNon(false,"Vous êtes actuellement connecté. Si vous quittez maintenant, vous perdrez les modifications apportées.",new String[] { "Voulez-vous vraiment quitter ?" }).opEgal(1))
				{
					// Disconnects before closing so the FTP session is not left open when the main
					// window goes away.
					fWD_deconnexion();
					WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenPrincipale);
				}
			}
			else
			{
				WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenPrincipale);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Sets up the window in disconnected mode, fills the gallery list and writes the welcome lines
	 * to the log.
	 */
	public void fWD_init()
	{
		initExecProcLocale("fWD_init");
		try
		{
			// Starts on plan 1, the disconnected layout; fWD_connexion switches to plan 2 only
			// once the whole check sequence has passed.
			WDAppelContexte.getContexte().getFenetreEnCours().setPlan(1);
			fWD_actualiserListeGaleries() ;
			
			fWD_logAjouter(new WDChaine("Bienvenue dans Albumin !"));
			fWD_logAjouter(new WDChaine("Albumin vous permettra de configurer vos installations d'Albulle."));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Appends one message as a new row of the log table and keeps the newest row visible.
	 */
	public void fWD_logAjouter(WDObjet param_sMessage)
	{
		initExecProcLocale("fWD_logAjouter");
		try
		{
			WDAPITable.tableAjouteLigne(mWD_tableLog,new String[] { param_sMessage.getString() });
			// Selects the last row, the one just added, so the table scrolls to show the newest
			// message.
			WDAPITable.tableSelectPlus(mWD_tableLog,new int[]{ WDAPITable.tableOccurrence(mWD_tableLog).getInt() });
			// Lets the interface process pending events so each log line is drawn at once, even
			// while a long FTP sequence keeps this thread busy.
			WDAPIVM.multitache(-1);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_logEffacer()
	{
		initExecProcLocale("fWD_logEffacer");
		try
		{
			WDAPITable.tableSupprimeTout(mWD_tableLog);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Connects to the selected gallery over FTP, checks the Albulle install, loads its
	 * configuration and switches the window to configuration mode; any failure is logged instead
	 * of being thrown further.
	 */
	public void fWD_connexion()
	{
		// Holds the error text returned by fWD_ftpConnecter; it stays empty when the connection
		// works.
		WDObjet chaine = new WDChaine();
		initExecProcLocale("fWD_connexion");
		try
		{
			// An empty stored value means no gallery is selected, and the whole connection attempt
			// is skipped without any log message.
			if(mWD_cbGaleries.getValeurMemorisee().opDiff(""))
			{
				// The connection parameters are loaded into the project-wide current-connection
				// variable before the FTP calls, because fWD_ftpConnecter and the cast below both
				// read them from there.
				GWDPAlbumin.vWD_ga_strParametresCnxCourant.setValeur(GWDCGestionConfiguration.fWD_chargerParametresConnexion(mWD_cbGaleries.getValeurMemorisee()));
	
				try
				{
					fWD_logAjouter(new WDChaine("Connexion au site ").opPlus(((GWDCParametresConnexion)GWDPAlbumin.vWD_ga_strParametresCnxCourant).mWD_sNom).opPlus("..."));
					chaine.setValeur(GWDCFTP.fWD_ftpConnecter(GWDPAlbumin.vWD_ga_strParametresCnxCourant));
					// fWD_ftpConnecter returns an empty string on success; any other text is
					// treated as the error message and raised as exception 1.
					if(chaine.opDiff(""))
					{
						WDAPIVM.exceptionDeclenche(1,chaine.getString()) ;
					}

					fWD_logAjouter(new WDChaine("Connexion établie."));
					fWD_logAjouter(new WDChaine("Vérification installation Albulle..."));
	
					// Raise an exception if the Albulle folder cannot be entered
					if(!WDAPIFtp.ftpRepEnCours(GWDCFTP.vWD_ga_iFTPConnexion.getInt(),((GWDCParametresConnexion)GWDPAlbumin.vWD_ga_strParametresCnxCourant).mWD_sAlbulleRep.getString()).getBoolean())
					{
						WDAPIVM.exceptionDeclenche(2,"Le répertoire d'Albulle est introuvable. Vérifiez la configuration de la galerie.") ;
					}
	
					// Raise an exception if the configuration file does not exist
					if(!GWDCFTP.fWD_ftpFichierExiste(new WDChaine("config.php")).getBoolean())
					{
						WDAPIVM.exceptionDeclenche(3,"Le fichier de configuration d'Albulle n'a pas été trouvé. Vérifez l'installation d'Albulle.");
					}
					
					// Charger le config.php de la galerie
					vWD_gf_strConf.setValeur(GWDCGestionConfiguration.fWD_chargerConf(mWD_cbGaleries.getValeurMemorisee()));
					
					fWD_actualiserChamps();
	
					fWD_logAjouter(new WDChaine("Vous êtes connecté. Vous pouvez paramétrer votre installation."));
					
					// Change windows' plan to configuration mode
					WDAppelContexte.getContexte().getFenetreEnCours().setPlan(2);	
					
					// Path of the gallery's local configuration file
					vWD_gf_sIniConf.setValeur(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(mWD_cbGaleries.getValeurMemorisee()));
									
					// Enable / Disable GUI components
					mWD_cbGaleries.setEtat(4);
					mWD_btnConnexion.setEtat(4);
					mWD_btnGererGallerie.setEtat(4);
					mWD_btnDeconnexion.setEtat(0);
				}
				catch(WDException e)
				{
					fWD_logAjouter(new WDChaine("[Erreur] >> ").opPlus(WDAPIVM.exceptionInfo(1)));
					// Codes 2 and 3 are raised after the FTP connection succeeded, so that session
					// is closed here; code 1 means fWD_ftpConnecter returned an error text, so the
					// connection is left as is.
					if(WDAPIVM.exceptionInfo(0).opSup(1))
					{
						fWD_deconnexion();
					}
				}
				finally
				{
					// Clears the pending WLanguage exception state so the error handled above does
					// not carry over to later procedures.
					WDException.reset();
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


}
