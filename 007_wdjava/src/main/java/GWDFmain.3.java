import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Main window holding the three purge buttons, the POD entry button and the main menu bar.
 */
public class GWDFmain extends WDFenetre {
	
	
	class GWDButton17 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(2549629093911628323L);	
			setChecksum("654093162");	
			setNom("Button17");	
			setType(4);	
			setBulle("");	
			setLibelle("Purge Invoiced");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			setPositionInitiale(492, 6);	
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(13);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(13);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}
		
		/**
		 * Purges the JOBS rows of the current customer account whose Invoiced flag is true, after
		 * a level check and a confirmation.
		 */
		public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
            final WDObjet strUSer = new WDChaineA();
            final WDObjet strCompte = new WDChaineA();
            final WDObjet strSQL = new WDChaineA();
            strUSer.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            strCompte.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            strSQL.setValeur("");
    		// The level must equal exactly 2. Because && short-circuits, users at any other level
    		// never see the question and nothing is deleted. The delete runs only when the answer
    		// compares equal to 1.
    		if ((GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) &&
            WDAPIDialogue.ouiNon("This will delete all items that are invoiced. OK?").opEgal(1)) {
       			final WDObjet iTotal = new WDBooleen();
       			final WDObjet hctlbisql = new WDChaineU();
       			// The flag value is set to true and its string form fills %2, so only rows whose
       			// flag is true match.
       			iTotal.setValeur(true);
				// quotes in the account reference are doubled so it stays inside the SQL literal
				hctlbisql.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Invoiced = %2"), new String [] {strCompte.getString().replace("'", "''"),iTotal.getString()}));
        		// The statement runs through the connection named "BigBoy" under the query name
        		// "query1". The result is read as a boolean success flag, not as a row count.
        		final WDObjet vErr = WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1") , WDAPIHF.getConnexion("BigBoy").getString() , 0 , hctlbisql.getString());
            	// "Done" only reports that the statement ran. It is also shown when no row
            	// matched.
            	if(vErr.getBoolean()) {
            		WDAPIDialogue.info("Done");
            	}
            	else
            		{WDAPIDialogue.info("Failed");}
       		} 
		}

		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDButton18 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(2549629729567197556L);	
			setChecksum("654502735");	
			setNom("Button18");	
			setType(4);	
			setBulle("");	
			setLibelle("Purge Delivered");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			setPositionInitiale(492, 63);
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(14);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(14);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}
		

           	/**
           	 * Same purge as Button17, but it filters on the Delivered flag instead of Invoiced.
           	 */
           	public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
            final WDObjet strUSer = new WDChaineA();
            final WDObjet strCompte = new WDChaineA();
            final WDObjet strSQL = new WDChaineA();
            strUSer.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            strCompte.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            strSQL.setValeur("");
    		// The same gate applies: level exactly 2, and then a yes answer. Other levels get no
    		// prompt and no delete.
    		if ((GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) &&
            WDAPIDialogue.ouiNon("This will delete all items that are delivered. OK?").opEgal(1)) {
       			final WDObjet iTotal = new WDBooleen();
       			final WDObjet hctlbisql = new WDChaineU();
       			iTotal.setValeur(true);
				// quotes in the account reference are doubled so it stays inside the SQL literal
				hctlbisql.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Delivered = %2"), new String [] {strCompte.getString().replace("'", "''"),iTotal.getString()}));
        		final WDObjet vErr = WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1") , WDAPIHF.getConnexion("BigBoy").getString() , 0 , hctlbisql.getString());
            	if(vErr.getBoolean()) {
            		WDAPIDialogue.info("Done");
            	}
            	else
            		{WDAPIDialogue.info("Failed");}
       		} 
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDButton19 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(2549630253553592062L);	
			setChecksum("654887251");	
			setNom("Button19");	
			setType(4);	
			setBulle("");	
			setLibelle("Purge OK to Del");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			setPositionInitiale(492, 120);
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(15);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(15);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Same purge as Button17, but it filters on the OK_to_delete flag.
		 */
		public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
            final WDObjet strUSer = new WDChaineA();
            final WDObjet strCompte = new WDChaineA();
            final WDObjet strSQL = new WDChaineA();
            strUSer.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            strCompte.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            strSQL.setValeur("");
    		// The same gate applies: level exactly 2, and then a yes answer.
    		if ((GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) &&
            WDAPIDialogue.ouiNon("This will delete all items that are OK to delete. OK?").opEgal(1)) {
       			final WDObjet iTotal = new WDBooleen();
       			final WDObjet hctlbisql = new WDChaineU();
       			iTotal.setValeur(true);
				// quotes in the account reference are doubled so it stays inside the SQL literal
				hctlbisql.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.OK_to_delete = %2"), new String [] {strCompte.getString().replace("'", "''"),iTotal.getString()}));
        		final WDObjet vErr = WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1") , WDAPIHF.getConnexion("BigBoy").getString() , 0 , hctlbisql.getString());
            	if(vErr.getBoolean()) {
            		WDAPIDialogue.info("Done");
            	}
            	else
            		{WDAPIDialogue.info("Failed");}
       		} 
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDButton20 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(3132959345830026244L);	
			setChecksum("862643473");	
			setNom("Button20");	
			setType(4);	
			setBulle("");	
			setLibelle("Enter POD");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			setPositionInitiale(168, 291);	
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(16);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(16);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Opens the POD upload window, but only for users whose level is below 3.
		 */
		public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
	        // Only users below level 3 may open the POD upload window
	        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3)) {
	        	WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_POD_Upload);  
	        }
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Main menu bar. Its numero values give the order File (1), Print Setup (2), Log out (3), Edit
	 * (4) and Window (5).
	 */
	class GWDM_Menu extends WDMenuPrincipal {
		class GWDMOPT_Menu extends WDOptionMenu {
			class GWDMOPT_Print_Setup_SUB0 extends WDOptionMenu {
				public GWDMOPT_Print_Setup_SUB0(boolean initialise) {
					super(initialise);
				}
				
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFmain.this.getWDFenetreThis());	
					setConteneurMenu(GWDM_Menu.this);
					setQuid(2544107871221539271L);	
					setNom("OPT_Print_Setup");	
					setType(40001);	
					setLibelle("Print Setup");
					setEtat(0);	
					setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13130.png");	
					setVisible(true);	
					setCochee(false);	
					setNumero(2);	
					activerEcoute();
				}
				
				/**
				 * Opens the printer configuration dialog.
				 */
				public void selectionOptionMenu() {
					super.selectionOptionMenu();
					WDAPIPrint.iConfigure();
				}
				
				public void activerEcoute() {
					activerEcouteurSelectionMenu();
				}
			}

			public GWDMOPT_Print_Setup_SUB0 mWD_OPT_Print_Setup_SUB0 = new GWDMOPT_Print_Setup_SUB0(true);
			
			class GWDMOPT_Close_SUB0 extends WDOptionMenu {
				public GWDMOPT_Close_SUB0(boolean initialise) {
					super(initialise);
				}
				
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFmain.this.getWDFenetreThis());	
					setConteneurMenu(GWDM_Menu.this);
					setQuid(2544107871221604807L);	
					setNom("OPT_Close");	
					setType(40001);	
					setLibelle("Log out");
					setEtat(0);	
					setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13320b.png");	
					setVisible(true);	
					setCochee(false);	
					setNumero(3);	
					activerEcoute();
				}
				
				/**
				 * "Log out" only closes this window. Any session state is left to whatever runs
				 * after it closes.
				 */
				public void selectionOptionMenu() {
					super.selectionOptionMenu();
					WDAPIFenetre.ferme();
				}
				
				public void activerEcoute() {
					activerEcouteurSelectionMenu();
				}
			}

			public GWDMOPT_Close_SUB0 mWD_OPT_Close_SUB0 = new GWDMOPT_Close_SUB0(true);
			
			/**
			 * Each sub-option must be initialised before it is added. Otherwise it would join the
			 * File menu without its window, container and listener set.
			 */
			public void initialiserSousObjets() {
				mWD_OPT_Print_Setup_SUB0.initialiserObjet();
				ajouterOptionMenu(mWD_OPT_Print_Setup_SUB0);
				mWD_OPT_Close_SUB0.initialiserObjet();
				ajouterOptionMenu(mWD_OPT_Close_SUB0);
			}

			/**
			 * The flag is passed through unchanged. The File menu is built with false and fills in
			 * its sub-options itself in initialiserObjet.
			 */
			public GWDMOPT_Menu(boolean initialise) {
				super(initialise, true);
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFmain.this.getWDFenetreThis());	
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2544107871221408199L);	
				setNom("OPT_Menu");	
				setType(40001);	
				setLibelle("File");
				setEtat(0);	
				setImage("");	
				setVisible(true);	
				setCochee(false);	
				setNumero(1);	
				activerEcoute();
				// This call must come after the File option's own setup, so the children are
				// attached to an option that is already configured.
				initialiserSousObjets();
			}
		}
		
		/**
		 * Built with false, unlike Edit and Window, which are built with true. The File option and
		 * its sub-options are set up through initialiserObjet.
		 */
		public GWDMOPT_Menu mWD_OPT_Menu = new GWDMOPT_Menu(false);

		class GWDMOPT_Edit extends WDOptionMenu {
			public GWDMOPT_Edit(boolean initialise) {
				super(initialise, true);
			}

			/**
			 * Edit and Window set no menu-selection handler here, so selecting them has no effect
			 * defined in this class.
			 */
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFmain.this.getWDFenetreThis());	
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2544107871221670343L);	
				setNom("OPT_Edit");	
				setType(40001);	
				setLibelle("Edit");
				setEtat(4);	
				setImage("");	
				setVisible(true);	
				setCochee(false);	
				setNumero(4);	
				activerEcoute();
			}
		}
		
		public GWDMOPT_Edit mWD_OPT_Edit = new GWDMOPT_Edit(true);

		class GWDMOPT_Window extends WDOptionMenu {
			public GWDMOPT_Window(boolean initialise) {
				super(initialise, true);
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFmain.this.getWDFenetreThis());	
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2544107871221735879L);	
				setNom("OPT_Window");	
				setType(40001);	
				setLibelle("Window");
				setEtat(4);	
				setImage("");	
				setVisible(true);	
				setCochee(false);	
				setNumero(5);	
				activerEcoute();
			}
		}
		
		public GWDMOPT_Window mWD_OPT_Window = new GWDMOPT_Window(true);
	}
}
