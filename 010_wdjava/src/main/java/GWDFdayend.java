import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFdayend extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * Supercontrol standing in for the title-bar buttons. Only BTN_SYST_CLOSE is created in it.
	 */
	class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Closes the window, then runs the predefined action with the same code that
				// setTypeActionPredefinie gives this button.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1,  null);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFdayend.this.getWDFenetreThis());
				this.setQuid(3029031274203054690l);
				this.setChecksum("1651855719");
				this.setNom("BTN_SYST_CLOSE");
				this.setType(4);
				this.setBulle("Close");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(false);
				this.setEtatInitial(0);
				this.setPositionInitiale(596,3);
				this.setTailleInitiale(24,24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0,0);
				this.setTailleMax(134217727,134217727);
				this.setVisibleInitial(true);
				this.setAltitude(1);
				this.setAncrageInitial(0,1000,1000,500,1000);
				this.setNumTab(-1);
				this.setLettreAppel(1073741824);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(1);
				this.setTailleHalo(0,0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(false);
				this.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				this.setStyleLibelleRepos(0xf4000000,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
				this.setStyleLibelleSurvol(0xf4000000,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
				this.setStyleLibelleEnfonce(0xf4000000,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
				this.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				this.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				this.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				// As in every control here, listeners are switched on before
				// terminerInitialisation ends the setup.
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute() 
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Created together with the supercontrol. It is initialised and registered only when
		 * initialiserSousObjets runs.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_BTN_SYST_CLOSE.initialiserObjet();
			// The child is fully initialised before ajouter registers it under its name.
			super.ajouter("BTN_SYST_CLOSE",this.mWD_BTN_SYST_CLOSE);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setQuid(3029031274202989154l);
			this.setChecksum("1651806599");
			this.setNom("SCSystemButtons");
			this.setBulle("");
			this.setMenuContextuelSysteme();
			this.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			this.setNumTab(1);
			this.setEtatInitial(0);
			this.setPositionInitiale(548,3);
			this.setTailleInitiale(72,24);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setTailleMin(0,0);
			this.setTailleMax(2147483647,2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(4,1000,1000,1000,1000);
			this.setPersistant(false);
			this.setTailleUtile(72,24);
			this.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			// Children are set up after the supercontrol's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			this.terminerInitialisation();
		}
		@Override
		public void activerEcoute() 
		{
		}
	}
	class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setQuid(3029031274203120226l);
			this.setChecksum("1651920799");
			this.setNom("RadTitle");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			this.setLibelle("Day End");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(58,7);
			this.setTailleInitiale(129,51);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(0);
			this.setTailleMin(0,0);
			this.setTailleMax(134217727,134217727);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setAncrageInitial(0,1000,1000,1000,1000);
			this.setEllipse(32768);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,-1,this.creerPolice("Trebuchet MS",-13.000,0x00000000),3);
			this.setCadreExterieur(1,-1,14737632,8421504,4,4);
			activerEcoute();
			this.terminerInitialisation();
		}
		@Override
		public void activerEcoute() 
		{
		}
	}
	/**
	 * Date entry for the day to export. It remembers its value as YYYYMMDD and shows it through
	 * the DD/MM/YYYY mask. Every export slices the raw YYYYMMDD value with gauche, milieu and
	 * droite, and passes it unchanged as the despatch_date search key.
	 */
	class GWDEDT_Edit1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		@Override
		public fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier creerChampCalendrierPopup()
		{
			// Popup calendar for this field. Its remembered format is the same YYYYMMDD as the
			// edit field's.
			return new fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier()
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					this.setFenetre(GWDFdayend.this.getWDFenetreThis());
					this.setQuid(2681734986640516996l);
					this.setChecksum("833202953");
					this.setNom("EDT_Edit1");
					this.setType(47);
					this.setBulle("");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("");
					this.setCouleur(0);
					this.setCouleurFond(-1);
					this.setNavigable(true);
					this.setEtatInitial(0);
					this.setPositionInitiale(0,0);
					this.setTailleInitiale(0,0);
					this.setPlan(0);
					this.setImage("");
					this.setBorneMin("");
					this.setBorneMax("");
					this.setTailleMin(0,0);
					this.setTailleMax(2147483647,2147483647);
					this.setVisibleInitial(true);
					this.setFormatMemorise("AAAAMMJJ");
					this.setAltitude(0);
					this.setAncrageInitial(0,1000,1000,1000,1000);
					this.setMultiselection(false);
					this.setDateDebut("");
					this.setDateFin("");
					this.setNumTab(0);
					this.setModeSelection(0);
					this.setLettreAppel(0);
					this.setPremierJourSemaine(1);
					this.setParamJourHorsMois(true,true,true);
					this.setFormatAffichageMois("MMMM AAAA");
					this.setParamBtnAjourdhui(true,"");
					this.setPresenceLibelle(false);
					this.setStyleCadreCalendrier(this.creerCadre(2,-251658240,-218103808,4,4),15790320,0,this.creerPolice("MS Shell Dlg",-13.000,0x00000000),-1);
					this.setStyleDefaut(this.creerCadre(2,16771031,8349527,4,4),-1,0,this.creerPolice("MS Shell Dlg",-13.000,0x00000000));
					this.setStyleLignePaire(this.creerCadre(1,-251658240,-218103808,4,4),-234881024,-1,null);
					this.setStyleLigneImpaire(this.creerCadre(1,-251658240,-218103808,4,4),-251658240,-1,null);
					this.setStyleSamedi(this.creerCadre(1,-251658240,-218103808,4,4),-1,-1,null);
					this.setStyleDimanche(this.creerCadre(1,-251658240,-218103808,4,4),11337689,-1,null);
					this.setStyleJourFerie(this.creerCadre(1,-251658240,-218103808,4,4),11337689,-1,null);
					this.setStyleJourHorsBorne(this.creerCadre(1,-251658240,-218103808,4,4),16777215,12632256,this.creerPolice("MS Shell Dlg",-13.000,2,4));
					this.setStyleJourHorsMois(this.creerCadre(1,-251658240,-218103808,4,4),16771031,12632256,null);
					this.setStyleAjourdhui(this.creerCadre(2,255,255,4,4),-1,-1,null);
					this.setStyleJourSelectionne(this.creerCadre(2,16771031,8349527,4,4),-184549376,-1,null);
					this.setStyleBtnSuivPrec(this.creerCadre(17,-251658240,-218103808,4,4),-1,0,this.creerPolice("MS Shell Dlg",-13.000,0x00000000));
					this.setStyleBtnAjourdhui(this.creerCadre(17,-251658240,-218103808,4,4),-1,-1,null);
					this.setStyleLibJourSemaine(this.creerCadre(13,16771031,16771031,4,4),-1,0,null);
					this.setStyleLibMois(this.creerCadre(1,-251658240,-218103808,4,4),-1,-1,null);
					activerEcoute();
					this.terminerInitialisation();
				}
			};
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setRectLibelle(0,2,92,20);
			this.setRectCompPrincipal(92,2,69,20);
			this.setQuid(3029031274203316834l);
			this.setChecksum("1652209873");
			this.setNom("EDT_Edit1");
			this.setType(20002);
			this.setBulle("");
			this.setLibelle("Date for dayend");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setDndCible(0);
			this.setDndSource(0);
			this.setTaille(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(6,63);
			this.setTailleInitiale(161,24);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setMotDePasse(false);
			this.setTypeSaisie(2);
			this.setFormatMemorise("AAAAMMJJ");
			// The mask only governs what the user types and sees. The value the handlers read is
			// in the remembered YYYYMMDD format set just above.
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJ/MM/AAAA"));
			this.setTailleMin(0,0);
			this.setTailleMax(134217727,134217727);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(0,1000,1000,1000,1000);
			this.setEllipse(0);
			this.setIndication("");
			this.setBoutonCalendrier(false);
			this.setNumTab(2);
			this.setModeAscenseur(2,2);
			this.setDefilementHorizontal(true);
			this.setDefilementVertical(false);
			this.setSaisieObligatoire(false);
			this.setEffacementAutomatique(true);
			this.setFinSaisieAutomatique(false);
			this.setLettreAppel(65535);
			this.setSelectionEnAffichage(true);
			this.setNullSiVide(false);
			this.setPersistant(false);
			this.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000),4);
			this.setCadreExterieur(1,-1,14737632,8421504,4,4);
			this.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			this.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			this.setStyleSaisie(2960685,16511722,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			activerEcoute();
			this.terminerInitialisation();
		}
		@Override
		public void activerEcoute() 
		{
		}
	}
	class GWDBTN_Button1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFdayend.this.getWDFenetreThis());
			this.setQuid(3029031274203382370l);
			this.setChecksum("1652183399");
			this.setNom("BTN_Button1");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("BP Disk");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(12,251);
			this.setTailleInitiale(80,24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0,0);
			this.setTailleMax(134217727,134217727);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setAncrageInitial(0,1000,1000,1000,1000);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0,0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(false);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("C:\\My Projects\\BP4JAVA\\VST13215.png",0,2);
			this.setStyleLibelleRepos(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			this.setStyleLibelleSurvol(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			this.setStyleLibelleEnfonce(2960685,this.creerPolice("Trebuchet MS",-11.000,0x00000000));
			this.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			this.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			this.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			this.setImageFond9Images();
			this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			activerEcoute();
			this.terminerInitialisation();
		}
		/**
		 * Writes the fixed-width manifest for the date in EDT_Edit1. Each consignment gives two
		 * records. The file is then rewritten with a header in front and a footer after. Nothing
		 * is sent anywhere.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			//=======
			// stores the string into segments of line
			WDObjet leg_segment = new WDChaineU();
			
			//=======
			// keeps track of records and consignments exported
			WDObjet leg_reccount = new WDEntier();
			WDObjet leg_conscount = new WDEntier();
			
			//=======
			// stores the file names
			WDObjet leg_exportdir = new WDChaineU();
			WDObjet leg_manifest = new WDChaineU();
			
			//=======
			// handle for the file creation
			WDObjet leg_handle = new WDEntier();
			
			//=======
			// stores a rec of text ready for writing to file
			WDObjet leg_line = new WDChaineU();
			
			//=======
			// "defaults" are assigned here if none found in the parameter file
			WDObjet leg_defdepot = new WDChaineU();
			WDObjet leg_defsurcharge = new WDChaineU();
			WDObjet leg_defservice = new WDChaineU();
			
			//=======
			// stores text to be inserted into standard strings
			WDObjet leg_despatchdate = new WDChaineU();
			WDObjet leg_quote = new WDChaineU();
			WDObjet leg_quoted = new WDChaineU();
			
			WDObjet leg_blank = new WDChaineU();
			WDObjet leg_bpaccount = new WDChaineU();
			
			//=======
			// consignment details
			WDObjet leg_ourref = new WDChaineU();
			WDObjet leg_name = new WDChaineU();
			WDObjet leg_address1 = new WDChaineU();
			WDObjet leg_address2 = new WDChaineU();
			WDObjet leg_address3 = new WDChaineU();
			WDObjet leg_address4 = new WDChaineU();
			WDObjet leg_postcode = new WDChaineU();
			WDObjet leg_service = new WDChaineU();
			WDObjet leg_surcharge = new WDChaineU();
			
			//=======
			// the header, the exported records and the footer put together
			WDObjet leg_dbaseinfo = new WDChaineU();
			
			//=======
			// misc
			WDObjet leg_startwith = new WDEntier();
			WDObjet leg_usecrlf = new WDBooleen();
			WDObjet leg_createasdat = new WDBooleen();
			WDObjet leg_labelprefix = new WDChaineU();
			
			//===================================
			// initialise some values
			// get the file names & details of files from the PBP file setup
			//===================================
			
			leg_startwith.setValeur(0);
			leg_exportdir.setValeur( "" );
			leg_manifest.setValeur( "" );
			// EDT_Edit1 keeps its value as YYYYMMDD, its remembered format. So the last two
			// characters are the day, characters five and six the month, and the first four the
			// year. The result reads DD/MM/YYYY. Any change to that remembered format would
			// scramble every date built this way.
			leg_despatchdate.setValeur( WDAPIChaine.droite( mWD_EDT_Edit1 , 2 ).opPlus( "/" ).opPlus( WDAPIChaine.milieu( mWD_EDT_Edit1 , 5 , 2 )	).opPlus( 
					"/" ).opPlus( WDAPIChaine.gauche( mWD_EDT_Edit1 , 4 ) ) );
			
			leg_quote.setValeur( WDAPIChaine.caract( 34 ) );
			leg_quoted.setValeur( leg_quote.opPlus( "," ).opPlus( leg_quote ) );
			leg_blank.setValeur( "" );
			leg_defdepot.setValeur( "A" ); //"A" depot
			leg_defsurcharge.setValeur( "" ); //zero surcharge
			leg_defservice.setValeur( "BP" );
			// vWD_useaccount is shared with the rest of the program. Every export resets it to XXX
			// first, so each run starts from the same value. Only a non-blank our_account replaces
			// it.
			GWDPBP4JAVA.vWD_useaccount.setValeur( "XXX" );
			leg_conscount.setValeur( 0 );
			leg_bpaccount.setValeur( "" );   
			leg_labelprefix.setValeur( "" );

			
			// this is the "display" what's happening gauge so the user does not just get a blank screen
			mWD_progressbar1.setVisible( true );
			
			// open the parameter file to extract settings & parameters details
			WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("parameters") );
			// Only the first record of parameters is read. When the file has no records, hEnDehors
			// is true and every default set above stays in force.
			WDAPIHF.hLit( WDAPIHF.getFichierSansCasseNiAccent("parameters") , 1L );
			if (! WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent("parameters") ).getBoolean() )
			{
				// Each setting replaces its default only when it is non-blank after trimming. A
				// field holding nothing but spaces keeps the default.
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ).opDiff( "" ) )
					leg_bpaccount.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ).opDiff( "" ) )
					GWDPBP4JAVA.vWD_useaccount.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ).opDiff( "" ) )
					leg_defdepot.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ).opDiff( "" ) )
					leg_defsurcharge.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ).opDiff( "" ) )
					leg_defservice.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ) );
				
				// usecrlf and createasdat are copied as they are, with no default. When parameters
				// has no record, both keep the value they were created with.
				leg_usecrlf.setValeur( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf") );
				leg_createasdat.setValeur( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat") );
				// label_prefix is trimmed here. Spaces around the stored value therefore take no
				// places in the fourteen-character docket field.
				leg_labelprefix.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix")));
			}
			WDAPIHF.hFerme( WDAPIHF.getFichierSansCasseNiAccent("parameters") );		
						
			WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") );
			WDAPIHF.hLit( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") , 1L );
			// Both conditions are needed: a local_parameters record must exist, and its
			// export_directory must be non-blank after trimming. Otherwise leg_startwith stays 0,
			// so no file is opened and no count is shown.
			if (! WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") ).getBoolean() 
					&& WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory") ).opDiff( "" ) )
			{
				// completeRep makes sure the directory ends with a separator, so the file name can
				// be appended directly.
				leg_exportdir.setValeur(WDAPIChaine.completeRep( WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString() ));
		
				// file name: "customermanifest" + BP account + DDMMYYYY date + HHMMSS time, as ".lck" or ".dat"
				if ( leg_createasdat.opEgal( false ) )
					leg_manifest.setValeur( leg_exportdir.opPlus( "customermanifest" ).opPlus( leg_bpaccount ).opPlus( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) ).opPlus( WDAPIChaine.gauche( WDAPIDate.heureSys() , 6 ) ).opPlus( ".lck" ) );
				else
					leg_manifest.setValeur( leg_exportdir.opPlus( "customermanifest" ).opPlus( leg_bpaccount ).opPlus( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) ).opPlus( WDAPIChaine.gauche( WDAPIDate.heureSys() , 6 ) ).opPlus( ".dat" ) );
				
				// The name is customermanifest, then the bp_account value, the date as DDMMYYYY
				// and the first six characters of the system time (hours, minutes, seconds).
				// createasdat false gives .lck and true gives .dat. Two runs in the same second
				// with the same account produce the same path.
				leg_startwith.setValeur( 1 );
			}
			WDAPIHF.hFerme( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") );
						
			if (leg_startwith.opEgal(1))// only when an export directory is configured
			{
				// create the manifest file
				leg_handle.setValeur( WDAPIFichier.fOuvre( leg_manifest.getString() , 2563 ) );
				// fOuvre returns -1 when the file cannot be opened. The error text comes from
				// erreurInfo, and consignments is then not opened at all.
				if ( leg_handle.opEgal( -1 ) )
					WDAPIDialogue.erreur( "Unable to create the BP file" , WDAPIVM.erreurInfo().getString() );
				else
				{
					WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("consignments") );
					// The search uses the despatch_date key and the raw YYYYMMDD value of
					// EDT_Edit1.
					WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("consignments") , WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date") , mWD_EDT_Edit1 , 524288L );
					// Search for the required bits from the file, we're looking for despatch dates ONLY equal to whats in the import box
					while ( ! WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent("consignments") ).getBoolean() )
					{
						// This loop runs until hEnDehors, which means past the last record in
						// despatch_date order. It does not stop when the searched date stops
						// matching, so consignments of later dates are still read. This equality
						// test is what keeps them out of the file and out of both counters.
						if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal( mWD_EDT_Edit1 ) )
						{
	         			leg_line.setValeur( "" );
	         
	         			//populate the address variables
	         			leg_ourref.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref") ) );
	         			leg_name.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name") ) );
	         			leg_address1.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1") ) );
	         			leg_address2.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2") ) );
	         			leg_address3.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3") ) );
	         			leg_address4.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4") ) );
	         			leg_postcode.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode") ) );
	         			
	         			leg_service.setValeur( leg_defdepot );
	         			leg_surcharge.setValeur( leg_defsurcharge );
	         			GWDPBP4JAVA.vWD_useservice.setValeur( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") );
	         
	         			//create a string in the set format (and length)
	         			if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal( false ) )
	         			{
	         				//========
	         				//Business Parcels 
	         				//========
	         
	         				leg_line.setValeur( "" );
	         
	         				//create the record type "DOMESTIC"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "DOMESTIC" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				// Text fields are padded and cut with gauche(value + spaces, width). A
	         				// shorter value is filled with spaces on the right, and a longer one
	         				// loses its tail. Type and version take ten characters each.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.02 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.02" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					// big numbers, no prefix
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );

	         				// The docket segment built above is always fourteen characters. If the
	         				// docket is 999999 or less, its last six digits are zero-filled and
	         				// put behind the label prefix, and the whole is cut to its last
	         				// fourteen characters. Docket 4321 with prefix AB gives
	         				// 000000AB004321. With an empty prefix the same docket gives
	         				// 00000000004321. A prefix longer than eight characters loses its
	         				// leading characters to the cut. A larger docket goes in without the
	         				// prefix: 1234567 gives 00000001234567.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				// The transaction type is one fixed character with no padding.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the BP account
	         				leg_segment.setValeur( WDAPIChaine.gauche( leg_bpaccount.opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				// bp_account is left-aligned in ten characters. An empty bp_account
	         				// gives ten spaces.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//next add the DESPATCH DATE
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date") , "DDMMYYYY" ) );
	         				// The despatch date comes from the record, not from the edit field, as
	         				// eight digits DDMMYYYY.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// next add the ACCOUNT NUMBER we're using
	         				leg_segment.setValeur( WDAPIChaine.gauche( GWDPBP4JAVA.vWD_useaccount.opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 18 ) ) , 18 ) );
	         				// The eighteen-character account field uses vWD_useaccount, which
	         				// holds XXX when parameters gives no our_account.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now add the customers name (titles included)
	        		 		leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				// The name and address fields are taken from the record itself, not
	         				// from the trimmed copies made above. Leading spaces stored in the
	         				// record therefore stay in the output.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the first address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus( 
									WDAPIChaine.repete ( new WDChaineU(" "),40) ), 40 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the second address line of customer
	        		 		leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the thirg address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the fourth address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the county
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),9) ), 9) );
	         				// The postcode takes nine characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				// Numbers are right-aligned: droite(spaces + digits, width) keeps the
	         				// last width characters. Items 7 gives three spaces then 7. A value
	         				// with more digits than the width loses its leading digits, so 12345
	         				// becomes 2345.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				// Weight is right-aligned in six characters, so 250 gives three spaces
	         				// then 250.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now the 3 character service
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "   " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") ) ) , 3 ) );
	         				// on_service is right-aligned in three characters, so 7 gives two
	         				// spaces then 7.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//formated as 8
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "        0" ) , 8 ) );
	         				// droite of this literal keeps eight characters: seven spaces and a
	         				// zero, a constant field.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//formated as 2
	         				leg_segment.setValeur( " 0" );
	         				// A two-character constant: a space and a zero.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now the delivery time, 4 characters
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus( "    " ) , 4 ) );
	         				// delivery_time gets four spaces appended and keeps its first four
	         				// characters, so the field is always four wide.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//bookin
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal( true ) )
	         					leg_segment.setValeur( "Y" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				// Each flag takes one character: Y when the record field is true, N
	         				// otherwise.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//swap out
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal( true ) )
	         					leg_segment.setValeur( "Y" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// iod
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	         					leg_segment.setValeur( "Y" );
	         				else
	         					leg_segment.setValeur( "N" );

	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// no of pallets
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets") ) ) , 4 ) );
	         				// total_pallets is right-aligned in four characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//add the current date and time
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				// Only the first four characters of the system time, hours and
	         				// minutes, are kept. The four appended spaces guarantee four
	         				// characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				// Ten spaces as a filler field.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//add the current date and time again
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
					     
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				// The second date and time pair repeats the creation stamp in the same
	         				// eight plus four characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( "N" );
	         				// A constant one-character N.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				// Two ten-space fields close the record. Without a line break, a
	         				// DOMESTIC record is 409 characters long. Any width changed above
	         				// shifts every later field.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );         
	         				
		         			// usecrlf decides whether each record ends with CR LF. fEcrit writes
		         			// the string exactly as built, so without it records run together and
		         			// only the fixed widths separate them.
		         			if (leg_usecrlf.opEgal(true))
		         				leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR  
									
	         				//write out this record
	         				WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	         				//count the record
	         				leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         				      
	         
	         				//================
	         				// Business Parcel Subsequent
	         				//================   
	         
	         				leg_line.setValeur( "" );
	         
	        		 		// create the record type "DOM_SUB"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "DOM_SUB" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				// DOM_SUB repeats the docket and transaction type of the DOMESTIC
	         				// record just written. That is what ties the pair together. Delivery
	         				// contact details follow.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.02 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.02" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );
					        
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//always 1
	         				leg_segment.setValeur( "   1" );
	         				// A four-character constant: three spaces and 1.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Delivery address ID (20)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				// customers_ref fills both twenty-character reference fields.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Our reference
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Contact Name
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );	
	         				// The contact name takes forty characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				// telephone
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20)), 20) );
	        		 		// The telephone takes twenty characters.
	        		 		leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// e-mail
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				// from_email takes forty characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// E when iod is set
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	         					leg_segment.setValeur( "E" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				// Here a true iod gives E rather than Y. Without a line break, DOM_SUB
	         				// is 250 characters.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         		 		if (leg_usecrlf.opEgal(true))
	         		 			leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR  
							
	         				//write out this record
	         				WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	         
	         				//count the record
	         				leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         				      
	         			}
	         			else
	         			{
	         				//========
	         				//HOME DELIVERY
	         				//========
	         
	         				// intitalise again and go..
	         				leg_line.setValeur( "" );
	         
	         				//create the record type "HOME"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "HOME" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				// home_delivery true gives the HOME and HOME_SUB pair in place of
	         				// DOMESTIC and DOM_SUB.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.03 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.03" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				// The HOME pair carries version 1.03, where the DOMESTIC pair carries
	         				// 1.02.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );
	         
					        leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         			
	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the BP account
	         				leg_segment.setValeur( WDAPIChaine.gauche( leg_bpaccount.opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//the despatch date
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date") , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//the despatch date again
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date") , "DDMMYYYY" ) );
	         				// The despatch date appears twice in a row in a HOME record, eight
	         				// characters each.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// NEXT add the ACCOUNT NUMBER we're using + customer's name
	         				leg_segment.setValeur( WDAPIChaine.gauche( GWDPBP4JAVA.vWD_useaccount.opPlus( " " ).opPlus( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),18) ) ), 18) );
	         				// Account and name share one eighteen-character field. With account
	         				// XXX, that leaves the space and the first fourteen characters of
	         				// to_name. The rest of the name is cut.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the first address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus( 
										WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the second address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus( 
										WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the thirg address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus( 
										WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the forth line of customer's address
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the county
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the postcode
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),9)), 9) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	        		 		// now the number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	        		 		// now the 3 character service
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "   " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") ) ) , 3 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( " 0" );
	         				// A two-character constant: a space and a zero.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// home delivery details
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				// The home details and secure location lines take thirty characters
	         				// each.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current date
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current time
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current date again
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current time again
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( "N" );
	         				// A constant one-character N, followed by the iod flag.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// iod
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	        				{
	        					leg_segment.setValeur( "Y" );
	        				}		
	         				else
	        				{
	        					leg_segment.setValeur( "N" );
	        				}						
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( "0" );
	         				// A single zero character between two ten-space fillers.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// swap out
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal( true ) )
	        				{
	        					leg_segment.setValeur( "Y" );
	        				}						
	         				else
	        				{
	        					leg_segment.setValeur( "N" );
	        				}						
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( "       0" );
	         				// An eight-character constant closes the record. Without a line break,
	         				// a HOME record is 489 characters long.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	        		 		if (leg_usecrlf.opEgal(true))
	        		 			leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
								
	        			    //write out this record
	         		 		WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	        		 		//count the record
	         		 		leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         		 		
	         				//================
	         				// Home Delivery Subsequent
	         				//================   
	         
	         				leg_line.setValeur( "" );
	         
	        		 		// create the record type "HOME_SUB"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "HOME_SUB" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				// HOME_SUB has the same 250-character layout as DOM_SUB; only the
	         				// record type and version differ.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.03 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.03" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );
					        
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//always 1
	         				leg_segment.setValeur( "   1" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Delivery address ID (20)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Our reference
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Contact Name
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );	
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				// telephone
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20)), 20) );
	        		 		leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// e-mail
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// E when iod is set
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	         					leg_segment.setValeur( "E" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				// As in DOM_SUB, a true iod gives E here, not Y.
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         		 		if (leg_usecrlf.opEgal(true))
	         		 			leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR  
							
	         				//write out this record
	         				WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	         
	         				//count the record
	         				leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         			}
					        			    
					    //increase the number of consignments created by 1
	        		 	leg_conscount.setValeur( leg_conscount.opPlus( 1 ) );									
						}
					    
					    //next record
					    WDAPIHF.hLitSuivant( WDAPIHF.getFichierSansCasseNiAccent("consignments") , WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date") );
						
					}//end of the consignment file read/loop
					//close the file before adding the header and footer
					WDAPIFichier.fFerme( leg_handle.getInt() );
	
					// add the header, product version and footer records to the count
					leg_reccount.setValeur( leg_reccount.opPlus( 3 ) );
					// leg_line is reused for the header. SIMPLEHEAD and PRODVERS are appended to
					// the same string and written out together.
					leg_line.setValeur( "" );
				   
					//create the record type "simplehead"
					leg_segment.setValeur( "SIMPLEHEAD" );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//create the MANIFEST VERSION 1.01 for this MANIFEST type
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.01" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					// The header version is 1.01, while the PRODVERS and FOOTER versions are 1.00.
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//create the COMPANY NAME
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "TRANSLINK" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 50 ) ) , 50 ) );
					// The fifty-character company name is a fixed constant, left-aligned and
					// space-filled.
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//now how many records did we create (inc all counters)
					leg_segment.setValeur( WDAPIChaine.droite( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ).opPlus( WDAPINum.numeriqueVersChaine( leg_reccount ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
					
					//add the current date and time
					leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "      " ) , 6 ) );
					// The header keeps six characters of the system time (hours, minutes,
					// seconds), where the consignment records keep four.
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					// the local IP address
					leg_segment.setValeur( WDAPIChaine.gauche( WDAPINet.netAdresseIP().opPlus( WDAPIChaine.repete( new WDChaineU
									( " " ) , 20 ) ) , 20 ) );
					// netAdresseIP gives this machine's IP address, left-aligned in twenty
					// characters. The SIMPLEHEAD line is 114 characters without its line break.
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
		
	                // SIMPLEHEAD and PRODVERS are built in the same string. With usecrlf off they
	                // follow each other with no separator, like every record in this file. Only
	                // the fixed field widths show where one record ends.
	                if (leg_usecrlf.opEgal(true))
	                	leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
					  
					//create the record type "PRODVERS"
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "PRODVERS" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					// PRODVERS is type, version, a twenty-character name and two ten-character
					// version fields, 60 characters in all.
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//create the MANIFEST VERSION 1.00 for this MANIFEST type
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.00" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//the product name
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "ZIPZAP" ).opPlus( WDAPIChaine.repete( new WDChaineU( 
									" " ) , 20 ) ) , 20 ) );
					
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.00" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "2.03" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );

		            if (leg_usecrlf.opEgal(true))
		            	leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
		            
					//put the header in front of the records already written
					leg_dbaseinfo.setValeur( leg_line.opPlus( WDAPIFichier.fChargeTexte( leg_manifest.getString() ) ) );
	                  
					//create the FOOTER record
					leg_line.setValeur( "" );
	                leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "FOOTER" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	                leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	              	
				    //create the MANIFEST VERSION 1.00 for this MANIFEST type
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.00" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
					
					leg_segment.setValeur( WDAPIChaine.droite( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ).opPlus( WDAPINum.numeriqueVersChaine( leg_reccount ) ) , 10 ) );
					// The footer count is the same value written in the header.
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	            	if (leg_usecrlf.opEgal(true))
	            		leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
	              
	            	//append the footer
	                leg_dbaseinfo.setValeur( leg_dbaseinfo.opPlus( leg_line ) );
	            	
	            	//write out the complete manifest file
					WDAPIFichier.fSauveTexte( leg_manifest.getString() , leg_dbaseinfo );
				}
				// This message is shown whenever an export directory is configured, including
				// after the file failed to open. In that case it shows 0.
				WDAPIDialogue.info( new WDChaineU( "Exported " ).opPlus( leg_conscount ).opPlus( " consignments" ).getString() );     
			}
	        // The gauge state changes on every path, even when no export directory was found.
	        mWD_progressbar1.setEtat( 2 );
		}
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}
	/**
	 * These fields are null until creerChamps runs. The handlers reach them through the enclosing
	 * instance.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDBTN_Button2 mWD_BTN_Button2;
	public GWDBTN_Button3 mWD_BTN_Button3;
	public GWDBTN_Button4 mWD_BTN_Button4;
	public GWDBTN_Button5 mWD_BTN_Button5;
	public GWDprogressbar1 mWD_progressbar1;
	public GWDBTN_Button6 mWD_BTN_Button6;
	public GWDBTN_Button7 mWD_BTN_Button7;
	public GWDBTN_Button8 mWD_BTN_Button8;
	public GWDBTN_Button9 mWD_BTN_Button9;
	public GWDSHA_Shape1 mWD_SHA_Shape1;
	public GWDEDT_Edit2 mWD_EDT_Edit2;
	public GWDBTN_Button10 mWD_BTN_Button10;
	public GWDSTC_Static1 mWD_STC_Static1;
	public GWDSTC_Static2 mWD_STC_Static2;
	public GWDSHA_Shape2 mWD_SHA_Shape2;

	class GWDBTN_Button2 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3029031274203447906L);
			super.setChecksum("1652248935");
			super.setNom("BTN_Button2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(526, 63);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(2960685,
					creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685,
					creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685,
					creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
					1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Button3 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3029032391014939192L);
			super.setChecksum("1772243521");
			super.setNom("BTN_Button3");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("BP Email");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(356, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png", 0, 2);
			super.setStyleLibelleRepos(2960685,
					creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685,
					creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685,
					creerPolice("Trebuchet MS", -11.000000, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
					1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Builds the same manifest as BTN_Button1. Then, when at least one consignment was
		 * exported, it mails the file through an SMTP session configured in local_parameters.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			WDObjet WD_BUF_error = new WDEntier();
			WDObjet WD_STR_b = new WDChaineU();
			WDObjet WD_BUF_ok = new WDEntier();
			WDObjet WD_BUF_dir = new WDChaineU();
			WDObjet WD_BUF_file = new WDChaineU();
			WDObjet WD_FIC_001 = new WDEntier();
			WDObjet WD_STR_line = new WDChaineU();
			WDObjet WD_STR_date = new WDChaineU();
			WDObjet WD_STR_q = new WDChaineU();
			WDObjet WD_STR_qq = new WDChaineU();
			WDObjet WD_STR_blank = new WDChaineU();
			WDObjet WD_STR_cusref = new WDChaineU();
			WDObjet WD_STR_to1 = new WDChaineU();
			WDObjet WD_STR_to2 = new WDChaineU();
			WDObjet WD_STR_to3 = new WDChaineU();
			WDObjet WD_STR_to4 = new WDChaineU();
			WDObjet WD_STR_to5 = new WDChaineU();
			WDObjet WD_STR_pc = new WDChaineU();
			WDObjet WD_STR_serv = new WDChaineU();
			WDObjet WD_STR_sur = new WDChaineU();
			WDObjet WD_DEF_serv = new WDChaineU();
			WDObjet WD_DEF_sur = new WDChaineU();
			WDObjet WD_DEF_dep = new WDChaineU();
			WDObjet WD_VAL_rcount = new WDEntier();
			WDObjet WD_VAL_account = new WDChaineU();
			WDObjet WD_VAL_records = new WDEntier();
			WDObjet WD_STR_final = new WDChaineU();
			WDObjet WD_USE_crlf = new WDBooleen();
			WDObjet WD_USE_dat = new WDBooleen();
			WDObjet WD_EMAIL_to = new WDChaineU();
			WDObjet WD_STR_prefix = new WDChaineU();
			WDObjet WD_EMAIL_user = new WDChaineU();
			WDObjet WD_EMAIL_from = new WDChaineU();
			WDObjet WD_EMAIL_server = new WDChaineU();
			WDObjet WD_VAL_timeout = new WDEntier();
			WD_BUF_error.setValeur(0);
			WD_BUF_ok.setValeur(0);
			WD_BUF_dir.setValeur("");
			WD_BUF_file.setValeur("");
			// Edit field holds the date as YYYYMMDD; shown as DD/MM/YYYY
			WD_STR_date.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)));
			// Character 34 is the double quote. WD_STR_qq becomes quote, comma, quote.
			WD_STR_q.setValeur(WDAPIChaine.caract(34));
			WD_STR_qq.setValeur(WD_STR_q.opPlus(",").opPlus(WD_STR_q));
			WD_STR_blank.setValeur("");
			WD_DEF_serv.setValeur("A");
			WD_DEF_sur.setValeur("");
			WD_DEF_dep.setValeur("BP");
			// Reset to XXX each run, so only this run's our_account can replace it.
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			WD_VAL_rcount.setValeur(0);
			WD_VAL_account.setValeur("");
			WD_EMAIL_to.setValeur("");
			WD_STR_prefix.setValeur("");
			WD_EMAIL_user.setValeur("");
			WD_EMAIL_from.setValeur("");
			WD_EMAIL_server.setValeur("");
			// Read the defaults from the parameters file
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
			// Only the first parameters record is read. Without one, every default above stays.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ).opDiff(""))
				{
					WD_VAL_account.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ).opDiff(""))
				{
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ).opDiff(""))
				{
					WD_DEF_serv.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ).opDiff(""))
				{
					WD_DEF_sur.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ).opDiff(""))
				{
					WD_DEF_dep.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ));
				}
				WD_USE_crlf.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf") );
				WD_USE_dat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat") );
				// label_prefix is used as stored, without trimming. Any spaces in it take places
				// in the fourteen-character docket field.
				WD_STR_prefix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix") );
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
			// Both a local_parameters record and a non-blank export_directory are needed.
			// Otherwise WD_BUF_ok stays 0 and nothing is written or sent.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()
					&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory") ).opDiff(""))
			{
				WD_BUF_dir.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory") ).getString()));
				if (WD_USE_dat.opEgal(false))
				{
					// The name is customermanifest, the bp_account value, the date as DDMMYYYY and
					// six characters of the system time, with .lck when createasdat is false. Two
					// runs in the same second produce the same path.
					WD_BUF_file.setValeur(WD_BUF_dir.opPlus("customermanifest").opPlus(WD_VAL_account).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".lck"));
				}
				else
				{
					WD_BUF_file.setValeur(WD_BUF_dir.opPlus("customermanifest").opPlus(WD_VAL_account).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".dat"));
				}
				WD_BUF_ok.setValeur(1);
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			if (WD_BUF_ok.opEgal(1))
			{
				WD_FIC_001.setValeur(WDAPIFichier.fOuvre(WD_BUF_file.getString(),2563));
				// -1 means the file could not be opened. The consignments file is then left alone.
				if (WD_FIC_001.opEgal(-1))
				{
					WDAPIDialogue.erreur("Unable to create the BP file",new String[]{WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1,524288L);
					// hTrouve stays true only while the record reached by hLitSuivant still has
					// the searched date. The loop therefore ends after the last consignment of
					// that day. The date test inside checks the same condition a second time.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal(mWD_EDT_Edit1))
						{
							WD_STR_line.setValeur("");
							WD_STR_cusref.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref") ));
							WD_STR_to1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name") ));
							WD_STR_to2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1") ));
							WD_STR_to3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2") ));
							WD_STR_to4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3") ));
							WD_STR_to5.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4") ));
							WD_STR_pc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode") ));
							WD_STR_serv.setValeur(WD_DEF_serv);
							WD_STR_sur.setValeur(WD_DEF_sur);
							GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") );
							if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal(false))
							{
								// DOMESTIC record
								WD_STR_line.setValeur("");
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("DOMESTIC").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// Docket number, prefixed when it fits in six digits
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									// The prefix goes in front of the docket's last six
									// zero-filled digits, cut to fourteen characters. Docket 4321
									// with prefix AB gives 000000AB004321.
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									// A docket above 999999 goes in without the prefix,
									// zero-filled to fourteen: 1234567 gives 00000001234567.
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WD_VAL_account.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// vWD_useaccount, or XXX when our_account is blank, left-aligned
								// in eighteen characters.
								WD_STR_b.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// Items are right-aligned in four characters. Longer numbers lose
								// their leading digits.
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// Seven spaces and a zero, an eight-character constant.
								WD_STR_b.setValeur("       0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(" 0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// delivery_time is kept to four characters, padded with spaces.
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// The first four characters of the system time, hours and minutes.
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("N");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// Without usecrlf, records follow each other with no separator.
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								// WD_VAL_records counts records, two per consignment.
								// WD_VAL_rcount, raised once after both, counts consignments.
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
								// DOM_SUB record
								WD_STR_line.setValeur("");
								// DOM_SUB repeats the docket and transaction type of the DOMESTIC
								// record it follows.
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("DOM_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("   1");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("E");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
							}
							else
							{
								// HOME record
								WD_STR_line.setValeur("");
								// home_delivery true gives HOME and HOME_SUB, version 1.03.
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WD_VAL_account.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								// Account, a space and the name share eighteen characters. With
								// XXX, fourteen characters of the name are left.
								WD_STR_b.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")).opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(" 0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("N");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
								{
									WD_STR_b.setValeur("Y");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("       0");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
								// HOME_SUB record
								WD_STR_line.setValeur("");
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WD_STR_prefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
								}
								else
								{
									WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("I");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur("   1");
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
								{
									WD_STR_b.setValeur("E");
								}
								else
								{
									WD_STR_b.setValeur("N");
								}
								WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
								if (WD_USE_crlf.opEgal(true))
								{
									WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
								}
								WDAPIFichier.fEcrit(WD_FIC_001.getInt(),WD_STR_line);
								WD_VAL_records.setValeur(WD_VAL_records.opPlus(1));
							}
							WD_VAL_rcount.setValeur(WD_VAL_rcount.opPlus(1));
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					// The body is closed before it is loaded back below.
					WDAPIFichier.fFerme(WD_FIC_001.getInt());
					// Header and footer lines count as records too
					WD_VAL_records.setValeur(WD_VAL_records.opPlus(3));
					WD_STR_line.setValeur("");
					// SIMPLEHEAD is exactly ten characters, so it needs no padding.
					WD_STR_b.setValeur("SIMPLEHEAD");
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.01").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("TRANSLINK").opPlus(WDAPIChaine.repete(new WDChaineU(" "),50)),50));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					// Right-aligned record count in ten characters. Four consignments give 4 × 2 +
					// 3 = 11.
					WD_STR_b.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(WD_VAL_records)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					// The header keeps six characters of the system time.
					WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("      "),6));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(WDAPINet.netAdresseIP().opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					// The SIMPLEHEAD and PRODVERS lines share this string.
					if (WD_USE_crlf.opEgal(true))
					{
						WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
					}
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("PRODVERS").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("ZIPZAP").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("2.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					if (WD_USE_crlf.opEgal(true))
					{
						WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
					}
					// Header followed by the records written so far
					WD_STR_final.setValeur(WD_STR_line.opPlus(WDAPIFichier.fChargeTexte( WD_BUF_file.getString())));
					// The footer is built after the body has been loaded, so it goes last.
					WD_STR_line.setValeur("");
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("FOOTER").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					WD_STR_b.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(WD_VAL_records)),10));
					WD_STR_line.setValeur(WD_STR_line.opPlus(WD_STR_b));
					if (WD_USE_crlf.opEgal(true))
					{
						WD_STR_line.setValeur(WD_STR_line.opPlus("\r\n"));
					}
					WD_STR_final.setValeur(WD_STR_final.opPlus(WD_STR_line));
					// The whole file is rewritten as header, body and footer.
					WDAPIFichier.fSauveTexte( WD_BUF_file.getString(),WD_STR_final);
					// This count is shown before the mail step, so the user sees it even when
					// sending fails.
					WDAPIDivers.message(new WDChaineU("Exported ").opPlus(WD_VAL_rcount).opPlus(" consignments").getString());
					// E-mail the manifest when something was exported
					if (WD_VAL_rcount.opSup(0))
					{
						// WD_EMAIL_handle is created here, so it is still 0 when local_parameters
						// has no record. In that case no mail is attempted.
						WDObjet WD_EMAIL_handle = new WDEntier();
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
						WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
							// our_account is copied here without the non-blank test used earlier.
							// A blank value leaves vWD_useaccount blank in the subject.
							GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ));
							WD_EMAIL_to.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to") ));
						}
						else
						{
							WD_BUF_error.setValeur(1);
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
						WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()) {
							WD_EMAIL_user.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username") ));
							WD_EMAIL_from.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address") ));
							WD_EMAIL_server.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server") ));
							// The session is opened with the username and server from
							// local_parameters. Below, a handle of 0 is treated as no session.
							WD_EMAIL_handle.setValeur(WDAPIEmail.emailOuvreSessionSMTP( WD_EMAIL_user.getString(), WD_EMAIL_server.getString()));
							// A timeout of 0 is replaced by 30 before being applied.
							WD_VAL_timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout") );
							// Default timeout when none is configured
							if (WD_VAL_timeout.opEgal(0))
							{
								WD_VAL_timeout.setValeur(30);
							}
							WDAPIEmail.emailChangeTimeOut(WD_VAL_timeout.getInt());
						}
						else
						{
							WD_BUF_error.setValeur(1);
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
						// No send without an open session. The file stays on disk either way.
						if (WD_EMAIL_handle.opDiff(0))
						{
							WDAPIDivers.message("Attempting to send...please wait");
							// One recipient, one attachment (the manifest path) and no blind
							// copies. Each count matches the entries filled in.
							WDAPIEmail.NbDestinataire.setValeur(1);
							WDAPIEmail.Destinataire.get(1).setValeur(WD_EMAIL_to);
							WDAPIEmail.NbAttache.setValeur(1);
							WDAPIEmail.Attache.setValeur(WD_BUF_file);
							WDAPIEmail.NbCci.setValeur(0);
							WDAPIEmail.Sujet.setValeur(new WDChaineU("BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
							// The body repeats the date as DD/MM/YYYY and the consignment count.
							// our_name and our_telephone are read from the parameters record
							// loaded above, after that file was closed.
							WDAPIEmail.Message_2.setValeur(new WDChaineU("BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)).opPlus("\r\n").opPlus("\r\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(WD_VAL_rcount)).opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name") )).opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone") )).opPlus("\r\n"));
							WDAPIEmail.AdresseExpediteur.setValeur(WD_EMAIL_from);
							WDAPIEmail.Expediteur.setValeur(WD_EMAIL_from);
							// The message is sent through the session opened under the username.
							// On failure, Erreur is turned into readable text.
							if (!WDAPIEmail.emailEnvoieMessage( WD_EMAIL_user.getString()).getBoolean())
							{
								WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
							}
							else
							{
								// On success the status message is cleared.
								WDAPIDivers.message("");
							}
						}
					}
				}
				// This final message replaces the earlier count message. It is shown whenever an
				// export directory was found.
				WDAPIDivers.message(new WDChaineU("Exported ").opPlus(WD_VAL_rcount).opPlus(" consignments to BP").getString());
			}
		}
    public void activerEcoute()
    {
      activerEcouteurClic();
    }
	}


  class GWDBTN_Button4 extends WDBouton
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();

      setFenetre(GWDFdayend.this.getWDFenetreThis());
      setQuid(3029059716714467791L);
      setChecksum("-1405125966");
      setNom("BTN_Button4");
      setType(4);
      setBulle("");
      setLibelle("Gateway");
      setMenuContextuelSysteme();
      setNote("");
      setCurseurSouris(0);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(270,251);
      setTailleInitiale(80,24);
      setPlan(0);
      setImageEtat(5);
      setImageFondEtat(5);
      setTailleMin(0,0);
      setTailleMax(134217727,134217727);
      setVisibleInitial(true);
      setAltitude(7);
      setAncrageInitial(0,1000,1000,1000,1000);
      setNumTab(6);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setTailleHalo(0,0);
      setBoutonOnOff(false);
      setDessinLisereFocus(true);
      setLibelleVAlign(1);
      setLibelleHAlign(5);
      setPresenceLibelle(true);
      setImage("C:\\My Projects\\BP4JAVA\\VST15327.png",0,2);
      setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.000000,0));
      setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.000000,0));
      setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.000000,0));
      setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
      setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
      setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
      setImageFond9Images();
      setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
      activerEcoute();
      terminerInitialisation();
    }
    /**
     * Writes gateway.txt in the export directory. Each consignment of the chosen date becomes one
     * line of ~-separated fields, mostly the sender's details. Nothing is counted, and no message
     * is shown on success.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      WDObjet wL_item = new WDChaineU();
      WDObjet wL_export = new WDEntier();
      WDObjet wL_file = new WDChaineU();
      WDObjet wL_handle = new WDEntier();
      WDObjet wL_line = new WDChaineU();
      WDObjet wL_shortdate = new WDChaineU();
      /*
      Get the directory for the exports
      */
      wL_export.setValeur(0);
      wL_item.setValeur("");
      wL_file.setValeur("");
      // DD/MM/YYYY from the YYYYMMDD value of EDT_Edit1.
      wL_shortdate.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2).opPlus("/").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4)));
      fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
      /* Read the first local_parameters record */
      fr.pcsoft.wdjava.api.WDAPIHF.hLit(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
      if (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
        /*
        There are some local parameters, so check the export directory
        */
        if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff("")) {
          /*
          The export directory is set, so build the path of the gateway.txt file
          */
          wL_export.setValeur(1);
          wL_item.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
          // The file name is fixed, so each run writes to the same gateway.txt path.
          wL_file.setValeur(wL_item.opPlus("gateway.txt"));
        }
      }

      fr.pcsoft.wdjava.api.WDAPIHF.hFerme(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
      // Without an export directory the click does nothing visible.
      if (wL_export.opEgal(1)) {
        wL_handle.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fOuvre(wL_file.getString(),2563));
        // -1 means the file could not be opened.
        if (wL_handle.opEgal(-1)) {
          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Unable to create the file",new String[]{fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo().getString()});
        }
        else {
          /*
          Read the Consignments file for all the consignments with the
          'Despatch Date' == the date in EDT_Edit1
          */
          fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"));
          fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),GWDFdayend.this.mWD_EDT_Edit1,524288L);
          // hTrouve ends the loop at the first record past the chosen date.
          while (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
            /*
            Generate the consignment line for the Gateway import file
            */
            wL_line.setValeur("");
            // Fields are taken as stored, untrimmed. Order: customers_ref, date, from_name and the
            // first three sender address lines, each followed by ~.
            wL_line.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus("~").opPlus(wL_shortdate).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_name")).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_1")).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_2")).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_3")).opPlus("~"));
            // Then the fourth address line, county, postcode, contact and telephone, each followed
            // by ~.
            wL_line.setValeur(wL_line.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_4")).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_county"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_postcode"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_contact"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_telephone"))).opPlus("~"));
            // This part starts with one more ~, so an empty field sits between from_telephone and
            // on_service. Items, weight and both delivery instruction lines follow.
            wL_line.setValeur(wL_line.opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2"))).opPlus("~"));
            // docket closes the line with no ~ after it.
            wL_line.setValeur(wL_line.opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))));
            // fEcritLigne ends the line itself, so usecrlf plays no part here.
            fr.pcsoft.wdjava.api.WDAPIFichier.fEcritLigne(wL_handle.getInt(),wL_line.getString());
            /* `READ consignments NEXT`  */
            fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
          }

          /*
          Close the export handle
          */
          fr.pcsoft.wdjava.api.WDAPIFichier.fFerme(wL_handle.getInt());
        }

      }

    }
    public void activerEcoute()
    {
super.activerEcouteurClic();    }

  }


	class GWDBTN_Button5 extends WDBouton {
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3029126038891638712L);
			super.setChecksum("-2112924435");
			super.setNom("BTN_Button5");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("PT DISK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(98, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\SXP18475.png", 0, 2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Procedure associee a l'evenement ClicGauche
		 * <BR>
		 * Evenement declenche lors d'un clic gauche sur le bouton
		 */
		public void clicSurBoutonGauche() {
			// Writes the account-named CSV, one quoted line per consignment of the chosen date.
			// Service and surcharge are looked up in ptcodes, then in bp_service, then taken from
			// the defaults. The count is shown when an export directory is set.
			super.clicSurBoutonGauche();
			///#GENCODE_DEBUT{GWDBTN_Button5.ClicGauche}
			WDObjet What_We_Have_Got/*local*/ = new WDEntier();
			WDObjet Export_Path/*local*/ = new WDChaineU();
			WDObjet Export_File/*local*/ = new WDChaineU();
			WDObjet Current_Handle/*local*/ = new WDEntier();
			WDObjet Csv_Line/*local*/ = new WDChaineU();
			WDObjet CC_Date/*local*/ = new WDChaineU();
			WDObjet Speech_Mark/*local*/ = new WDChaineU();
			WDObjet Speech_Mark_Comma_Speech_Mark/*local*/ = new WDChaineU();
			WDObjet Cc_Docket_No/*local*/ = new WDChaineU();
			WDObjet CC_Customer_Ref/*local*/ = new WDChaineU();
			WDObjet CC_to_Name/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_1/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_2/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_3/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_4/*local*/ = new WDChaineU();
			WDObjet CC_To_Postcode/*local*/ = new WDChaineU();
			WDObjet CC_PT_Service/*local*/ = new WDChaineU();
			WDObjet CC_Pt_Surcharge/*local*/ = new WDChaineU();
			WDObjet Default_PT_Service/*local*/ = new WDChaineU();
			WDObjet Default_PT_Surcharge/*local*/ = new WDChaineU();
			WDObjet Default_PT_Depot/*local*/ = new WDChaineU();
			WDObjet CC_Count/*local*/ = new WDEntier();
			What_We_Have_Got .setValeur(0);
			Export_Path .setValeur("");
			Export_File .setValeur("");

			// DD/MM/YYYY from the YYYYMMDD value of EDT_Edit1.
			CC_Date .setValeur(WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4)));
			// Character 34 is the double quote that wraps each text field.
			Speech_Mark .setValeur(WDAPIChaine.caract(34));
			Speech_Mark_Comma_Speech_Mark .setValeur(Speech_Mark .opPlus(",").opPlus(Speech_Mark));
			Cc_Docket_No .setValeur("");
			Default_PT_Service .setValeur("A");
			Default_PT_Surcharge .setValeur("");
			Default_PT_Depot .setValeur("BP");
			// Reset so that only this run's our_account names the file.
			GWDPBP4JAVA.vWD_useaccount .setValeur("XXX");
			CC_Count .setValeur(0);
			// Show the progress bar, which starts hidden
			GWDFdayend.this.mWD_progressbar1.setVisible(true);
			// Check for our account
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
			{
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff(""))
			  {
				  GWDPBP4JAVA.vWD_useaccount .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
			  }
			  // Get the defaults used when the ptcodes file has no service
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff(""))
			  {
				  Default_PT_Service .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
			  }
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff(""))
			  {
				  Default_PT_Surcharge .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
			  }
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff(""))
			  {
				  Default_PT_Depot .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
			  }
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));

			// Find export location
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff(""))
				{
					Export_Path .setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
					// The CSV is named after vWD_useaccount. That is why parameters, which sets
					// our_account, is read before local_parameters. With no our_account the file
					// is XXX.CSV.
					Export_File .setValeur(Export_Path .opPlus  (GWDPBP4JAVA.vWD_useaccount ).opPlus(".CSV"));
					What_We_Have_Got .setValeur(1);
 				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			if (What_We_Have_Got .opEgal(1))
			{
				// Create and open our export file
				Current_Handle .setValeur(WDAPIFichier.fOuvre(Export_File .getString(), 2563));
				// -1 means the file could not be opened.
				if (Current_Handle .opEgal(-1))
				{
					WDAPIDialogue.erreur("Unable to create the file", new String[]{WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), GWDFdayend.this.mWD_EDT_Edit1, 524288L);
					// hTrouve ends the loop at the first record whose despatch_date no longer
					// matches. Every record handled inside has the chosen date, so no separate
					// date test is made here.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
					{
						Csv_Line .setValeur("");
						CC_Customer_Ref .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						CC_to_Name .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						CC_To_Address_1 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						CC_To_Address_2 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						CC_To_Address_3 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						CC_To_Address_4 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						CC_To_Postcode .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						// Service and surcharge start again from the defaults for every
						// consignment. A lookup result therefore never carries over to the next
						// consignment.
						CC_PT_Service .setValeur(Default_PT_Service);
						CC_Pt_Surcharge .setValeur(Default_PT_Surcharge);
						// Check bp service for this booking
						GWDPBP4JAVA.vWD_useservice .setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
						// First use the ptcodes file
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						// hLitRecherchePremier looks for the first ptcodes record whose bpcode
						// equals the on_service value just stored in vWD_useservice.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"), WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"), GWDPBP4JAVA.vWD_useservice);
						// A ptcodes match wins outright: ptabc and ptcode are taken even if blank.
						// bp_service is read only when ptcodes has no record for this on_service.
						// There, each of pt_service and pt_surcharge replaces its default only
						// when it is non-blank.
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean())
						{
							// We've found it
							CC_PT_Service .setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							CC_Pt_Surcharge .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						}
						else
						{
							// Use the bpservice file
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), GWDPBP4JAVA.vWD_useservice);
							if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
							{
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")).opDiff(""))
								{
									CC_PT_Service .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								}
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")).opDiff(""))
								{
									CC_Pt_Surcharge .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
								}
							}
							// bp_service is opened and closed inside this branch, once for every
							// consignment that ptcodes does not cover.
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						}
						// ptcodes is closed on both paths, once per consignment, so each
						// consignment opens it afresh.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						// The docket here has no prefix and is cut to its last six digits. 42
						// gives 000042, and 1234567 gives 234567.
						Cc_Docket_No .setValeur(WDAPIChaine.droite(new WDChaineU("000000").opPlus  (WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6));
						// Field order is docket, customers_ref, name, four address lines and
						// postcode, all quoted. Then come items and weight without quotes, and
						// finally the quoted service, surcharge, first delivery instruction line
						// and default depot. Every text value except items and weight is trimmed.
						Csv_Line .setValeur(Speech_Mark .opPlus(Cc_Docket_No ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_Customer_Ref ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_to_Name ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_1 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_2 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_3 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_4 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Postcode ).opPlus(Speech_Mark ).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")).opPlus  (",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_PT_Service ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_Pt_Surcharge ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(Default_PT_Depot ).opPlus(Speech_Mark ));
						// fEcritLigne ends each line itself, so this CSV does not depend on
						// usecrlf.
						WDAPIFichier.fEcritLigne(Current_Handle.getInt(), Csv_Line.getString());
						CC_Count .setValeur(CC_Count .opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					WDAPIFichier.fFerme(Current_Handle.getInt());
				}
				// Shown whenever the directory was set, with 0 when the file could not be opened.
				WDAPIDialogue.info(new WDChaineU("Exported ").opPlus  (CC_Count ).opPlus(" consignments").getString());
			}
			// The gauge state changes at the end of every click.
			GWDFdayend.this.mWD_progressbar1.setEtat(2);
			///#GENCODE_FIN{GWDBTN_Button5.ClicGauche}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * The gauge starts hidden. The exports make it visible, and the FTP export sets its upper
	 * bound to the file size in bytes.
	 */
	class GWDprogressbar1 extends WDJauge {
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 68, 25);
			super.setRectCompPrincipal(68, 0, 529, 25);
			super.setQuid(3091469073019020713L);
			super.setChecksum("1179570743");
			super.setNom("progressbar1");
			super.setType(10);
			super.setBulle("");
			super.setLibelle("Creating file");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 295);
			super.setTailleInitiale(597, 25);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setParamJauge(0, 100, 0, false, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg",-11.00,0),4);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(4, -234881024, -251658240, -218103808, 4, 4);
			super.setImage("", 1, 0, 1);
			super.setImageFond("", 1, 0, 1);
			super.setStyleJauge(-184549376, 255, 16711680, 15790320, true);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
	class GWDBTN_Button6 extends WDBouton {
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3091480855431511987L);
			super.setChecksum("-1798198200");
			super.setNom("BTN_Button6");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("BP FTP");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(184, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST13118c.png", 0, 2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			// Writes the manifest with the same layout as BTN_Button1, uploads it by FTP under its
			// .lck name, then renames it to .dat on the server. The .dat name marks a finished
			// upload.
			super.clicSurBoutonGauche();
			{
				WDObjet vWD_field = new WDChaineU();
				WDObjet vWD_canexport = new WDEntier();
				WDObjet vWD_csimanlocation = new WDChaineU();
				WDObjet vWD_localfile = new WDChaineU();
				WDObjet vWD_filehandle = new WDEntier();
				WDObjet vWD_record0 = new WDChaineU();
				WDObjet vWD_formatteddate = new WDChaineU();
				WDObjet vWD_cote = new WDChaineU();
				WDObjet vWD_cotecomma = new WDChaineU();
				WDObjet vWD_empty = new WDChaineU();
				WDObjet vWD_olbl_recf = new WDChaineU();
				WDObjet vWD_toname = new WDChaineU();
				WDObjet vWD_toads1 = new WDChaineU();
				WDObjet vWD_toads2 = new WDChaineU();
				WDObjet vWD_toads3 = new WDChaineU();
				WDObjet vWD_toads4 = new WDChaineU();
				WDObjet vWD_topc = new WDChaineU();
				WDObjet vWD_invlbl = new WDChaineU();
				WDObjet vWD_surcharge = new WDChaineU();
				WDObjet vWD_defservice = new WDChaineU();
				WDObjet vWD_defsurc = new WDChaineU();
				WDObjet vWD_defdepot = new WDChaineU();
				WDObjet vWD_numcons = new WDEntier();
				WDObjet vWD_olbl_sacc = new WDChaineU();
				WDObjet vWD_totcon = new WDEntier();
				WDObjet vWD_neworder = new WDChaineU();
				WDObjet vWD_usecrlf = new WDBooleen();
				WDObjet vWD_createasdat = new WDBooleen();
				WDObjet vWD_File_lck = new WDChaineU();
				WDObjet vWD_File_dat = new WDChaineU();
				WDObjet vWD_labelprefix = new WDChaineU();
				WDObjet vWD_error = new WDEntier();
				WDObjet vWD_size = new WDEntier();
				WDObjet vWD_server_dir = new WDChaineU();
				WDObjet vWD_remotepath_lck = new WDChaineU();
				WDObjet vWD_remotepath_dat = new WDChaineU();
				WDObjet vWD_ftpserver = new WDChaineU();
				WDObjet vWD_ftpusername = new WDChaineU();
				WDObjet vWD_ftppassword = new WDChaineU();
				WDObjet vWD_ftpremotedirectory = new WDChaineU();
				WDObjet vWD_ftpport = new WDEntier();
				WDObjet vWD_exists = new WDBooleen();
				WDObjet vWD_transfertype = new WDEntier();
				WDObjet vWD_test = new WDBooleen();
				WDObjet vWD_timeout = new WDEntier();
				WDObjet vWD_ftppassive = new WDBooleen();
				WDObjet vWD_csimanfilename = new WDChaineU();
				vWD_canexport.setValeur(0);
				vWD_csimanlocation.setValeur("");
				vWD_localfile.setValeur("");
				// DD/MM/YYYY from the YYYYMMDD value of EDT_Edit1.
				vWD_formatteddate.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1, 2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1, 4)));
				vWD_cote.setValeur(WDAPIChaine.caract(34));
				vWD_cotecomma.setValeur(vWD_cote.opPlus(",").opPlus(vWD_cote));
				vWD_empty.setValeur("");
				vWD_defservice.setValeur("A");
				vWD_defsurc.setValeur("");
				vWD_defdepot.setValeur("BP");
				// Reset so that only this run's our_account is used.
				GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
				vWD_numcons.setValeur(0);
				vWD_olbl_sacc.setValeur("");
				vWD_labelprefix.setValeur("");
				mWD_progressbar1.setVisible(true);
				vWD_error.setValeur(0);
				vWD_size.setValeur(0);
				vWD_server_dir.setValeur("");
				vWD_remotepath_lck.setValeur("");
				vWD_remotepath_dat.setValeur("");
				vWD_exists.setValeur(false);
				vWD_csimanfilename.setValeur("");
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account")).opDiff("")) {
						vWD_olbl_sacc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff("")) {
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff("")) {
						vWD_defservice.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff("")) {
						vWD_defsurc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
					}
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff("")) {
						vWD_defdepot.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
					}
					vWD_usecrlf.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf"));
					vWD_createasdat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat"));
					// label_prefix is used untrimmed in the docket field.
					vWD_labelprefix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix"));
				}
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()) {
					// The FTP settings are read whether or not export_directory is set.
					vWD_ftpserver.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_server")));
					vWD_ftpusername.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_username")));
					vWD_ftppassword.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_password")));
					vWD_ftpremotedirectory.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_remote_directory")));
					vWD_transfertype.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_transfer_type"));
					vWD_timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
					vWD_ftppassive.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_passive"));
					// ftp_port may be 0; that is replaced by 21 before connecting.
					vWD_ftpport.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("ftp_port"));
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff("")) {
						vWD_csimanlocation.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
						// vWD_csimanfilename holds neither directory nor extension. The local
						// path, the .lck upload name and both remote paths are built from it, so
						// all of them share one date and one six-character time stamp.
						vWD_csimanfilename.setValeur(new WDChaineU("customermanifest").opPlus(vWD_olbl_sacc).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(), 6)));
						vWD_localfile.setValeur(vWD_csimanlocation.opPlus(vWD_csimanfilename).opPlus(".lck"));
						vWD_File_lck.setValeur(vWD_csimanfilename.opPlus(".lck"));
						// The remote paths are ftp_remote_directory, a slash and the file name.
						// The rename below uses them.
						vWD_remotepath_lck.setValeur(vWD_ftpremotedirectory.opPlus("/").opPlus(vWD_csimanfilename).opPlus(".lck"));
						vWD_File_dat.setValeur(vWD_csimanfilename.opPlus(".dat"));
						vWD_remotepath_dat.setValeur(vWD_ftpremotedirectory.opPlus("/").opPlus(vWD_File_dat));
						vWD_canexport.setValeur(1);
					}
				}
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
				if (vWD_canexport.opEgal(1)) {
					// The local file always takes the .lck extension, whatever createasdat holds.
					// Only the copy on the server is renamed to .dat.
					vWD_filehandle.setValeur(WDAPIFichier.fOuvre(vWD_localfile.getString(), 2563));
					if (vWD_filehandle.opEgal(-1)) {
						WDAPIDialogue.erreur("Unable to create the BP file", new String[] {WDAPIVM.erreurInfo().getString()});
					} else {
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), mWD_EDT_Edit1, 524288L);
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
							if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal(mWD_EDT_Edit1)) {
								vWD_record0.setValeur("");
								vWD_olbl_recf.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
								vWD_toname.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
								vWD_toads1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
								vWD_toads2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
								vWD_toads3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
								vWD_toads4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
								vWD_topc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
								vWD_invlbl.setValeur(vWD_defservice);
								vWD_surcharge.setValeur(vWD_defsurc);
								GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
								if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal(false)) {
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOMESTIC").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									// Dockets of up to six digits are prefixed with the label prefix
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										// The prefix goes in front of six zero-filled docket
										// digits, cut to fourteen: docket 4321 with prefix AB
										// gives 000000AB004321.
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(vWD_olbl_sacc.opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "), 18)), 18));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 9)), 9));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))), 3));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("       0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(" 0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									// Only one space is appended before keeping four characters.
									// The field stays four wide as long as the system time has
									// four characters.
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus(" "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("N");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									// vWD_totcon counts records, two per consignment. vWD_numcons
									// counts consignments.
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOM_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("   1");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("E");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
								} else {
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(vWD_olbl_sacc.opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")).opPlus(WDAPIChaine.repete(new WDChaineU(" "), 18)), 18));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 9)), 9));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))), 3));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(" 0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("N");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true)) {
										vWD_field.setValeur("Y");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("       0");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
									vWD_record0.setValeur("");
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999)) {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
									} else {
										vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("I");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur("   1");
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))), 4));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))), 6));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 30)), 30));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 40)), 40));
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true)) {
										vWD_field.setValeur("E");
									} else {
										vWD_field.setValeur("N");
									}
									vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
									if (vWD_usecrlf.opEgal(true)) {
										vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
									}
									WDAPIFichier.fEcrit(vWD_filehandle.getInt(), vWD_record0);
									vWD_totcon.setValeur(vWD_totcon.opPlus(1));
								}
								vWD_numcons.setValeur(vWD_numcons.opPlus(1));
							}
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
						}
						// Closed before being read back with fChargeTexte below.
						WDAPIFichier.fFerme(vWD_filehandle.getInt());
						// The record count includes the header, version and footer lines
						vWD_totcon.setValeur(vWD_totcon.opPlus(3));
						vWD_record0.setValeur("");
						vWD_field.setValeur("SIMPLEHEAD");
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.01").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("TRANSLINK").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 50)), 50));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						// The right-aligned record count, consignments × 2 + 3.
						vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "), 10).opPlus(WDAPINum.numeriqueVersChaine(vWD_totcon)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "DDMMYYYY"));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("      "), 6));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(WDAPINet.netAdresseIP().opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						if (vWD_usecrlf.opEgal(true)) {
							vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
						}
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("PRODVERS").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("ZIPZAP").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 20)), 20));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("2.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						if (vWD_usecrlf.opEgal(true)) {
							vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
						}
						// Header lines go before the written body, the footer after it
						vWD_neworder.setValeur(vWD_record0.opPlus(WDAPIFichier.fChargeTexte(vWD_localfile.getString())));
						// The footer is appended after the reloaded body.
						vWD_record0.setValeur("");
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("FOOTER").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "), 10)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "), 10).opPlus(WDAPINum.numeriqueVersChaine(vWD_totcon)), 10));
						vWD_record0.setValeur(vWD_record0.opPlus(vWD_field));
						if (vWD_usecrlf.opEgal(true)) {
							vWD_record0.setValeur(vWD_record0.opPlus("\r\n"));
						}
						vWD_neworder.setValeur(vWD_neworder.opPlus(vWD_record0));
						// Rewrites the local .lck file as header, body and footer, before the
						// upload.
						WDAPIFichier.fSauveTexte(vWD_localfile.getString(), vWD_neworder);
						// fTaille gives the final size in bytes, header and footer included,
						// because it is read after fSauveTexte. It becomes the gauge maximum, so
						// the byte positions passed to fWD_transfer_Progress fill the gauge in
						// proportion.
						vWD_size.setValeur(WDAPIFichier.fTaille(vWD_localfile.getString()));
						mWD_progressbar1.setBorneMax(vWD_size);
						// A port of 0 means no port is configured. 21 is the standard FTP control
						// port.
						if (vWD_ftpport.opEgal(0)) {
							vWD_ftpport.setValeur(21);
						}
						WDObjet vWD_file = new WDChaineU();
						vWD_file.setValeur(vWD_localfile);
						// multitacheRepeint lets the window redraw and show the status message
						// before the connection attempt. That attempt can hold the window for up
						// to the configured timeout.
						WDAPIFenetre.multitacheRepeint();
						WDAPIDivers.message("Attempting to sendby FTP");
						WDObjet vWD_connection = new WDEntier();
						// ftpConnecte returns -1 when no connection could be made. Server, user,
						// password, port, passive flag and timeout all come from the
						// local_parameters record read above. If that record is missing, they keep
						// their initial values.
						vWD_connection.setValeur(WDAPIFtp.ftpConnecte(vWD_ftpserver.getString(), vWD_ftpusername.getString(), vWD_ftppassword.getString(), vWD_ftpport.getInt(), vWD_ftppassive.getBoolean(), vWD_timeout.getInt()));
						if (vWD_connection.opDiff(-1)) {
							WDAPIDivers.message("Changing into remote directory");
							WDAPIFtp.ftpRepEnCours(vWD_connection.getInt(), vWD_ftpremotedirectory.getString());
							// After the directory change, the current remote directory is read
							// back. An empty answer is taken as a failed change: the connection is
							// closed and nothing is sent.
							vWD_server_dir.setValeur(WDAPIFtp.ftpRepEnCours(vWD_connection.getInt()));
							if (WDAPIChaine.sansEspace(vWD_server_dir).opDiff("")) {
								WDAPIDivers.message("Attempting to send");
								// The file is uploaded as .lck and renamed to .dat once complete
								if (vWD_transfertype.opEgal(1)) {
									// Only the bare .lck name is given as the remote name, so it
									// lands in the current remote directory set just above.
									// fWD_transfer_Progress is named as a string and called back
									// during the upload. The two branches differ only in the last
									// argument: 0 when ftp_transfer_type is 1, and 1 for any other
									// value.
									vWD_test.setValeur(WDAPIFtp.ftpEnvoie(vWD_connection.getInt(), vWD_file.getString(), vWD_File_lck.getString(), new WDChaineU("fWD_transfer_Progress"), 0));
									if (vWD_test.opEgal(true)) {
										// The rename runs only after a successful upload, so a
										// name ending in .dat appears on the server only for a
										// complete file. If the rename fails, the .lck file stays
										// on the server and vWD_error is set. That keeps the
										// success message from showing and brings up the closing
										// problem box instead.
										if (!WDAPIFtp.ftpRenommeFichier(vWD_connection.getInt(), vWD_remotepath_lck.getString(), vWD_remotepath_dat.getString()).getBoolean()) {
											WDAPIDivers.message("File sent but cannot rename the file on the FTP site");
											vWD_error.setValeur(1);
										}
									}
								} else {
									vWD_test.setValeur(WDAPIFtp.ftpEnvoie(vWD_connection.getInt(), vWD_file.getString(), vWD_File_lck.getString(), new WDChaineU("fWD_transfer_Progress"), 1));
									if (vWD_test.opEgal(true)) {
										if (!WDAPIFtp.ftpRenommeFichier(vWD_connection.getInt(), vWD_remotepath_lck.getString(), vWD_remotepath_dat.getString()).getBoolean()) {
											WDAPIDivers.message("File sent but cannot rename the file on the FTP site");
											vWD_error.setValeur(1);
										}
									}
								}
								// The connection is closed on both outcomes of the upload. The
								// success message needs both a good upload and a good rename. A
								// failed upload shows the failure box, and vWD_error stays as it
								// was.
								if (vWD_test.opEgal(true)) {
									WDAPIFtp.ftpDeconnecte(vWD_connection.getInt());
									if (vWD_error.opEgal(0)) {
										WDAPIDialogue.info(new WDChaineU("Sent ").opPlus(vWD_numcons).opPlus(" consignments to FTP site OK").getString());
									}
								} else {
									WDAPIFtp.ftpDeconnecte(vWD_connection.getInt());
									WDAPIDialogue.info("The transfer has FAILED. Please check settings and internet access.");
								}
							} else {
								WDAPIFtp.ftpDeconnecte(vWD_connection.getInt());
								WDAPIDialogue.info("Cannot change to remote directory on the FTP site. Check the directory settings in Local Parameters.");
							}
						} else {
							// No connection, so there is nothing to close.
							WDAPIDialogue.info("Cannot get to FTP site");
						}
					}
				}
				// The gauge state changes whether or not the export directory was set.
				mWD_progressbar1.setEtat(2);
				if (vWD_error.opEgal(1)) {
					WDAPIDialogue.info("A problem has occurred");
				}
				// Clears the status message left by the transfer steps.
				WDAPIDivers.message("");
			}
		}
		public void activerEcoute() {
			super.activerEcouteurClic();
	
		}
	}
	
	class GWDBTN_Button7 extends WDBouton {
		public void initialiserObjet()
		{	super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3092218239857806732L);
			super.setChecksum("1168054471");
			super.setNom("BTN_Button7");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("PT Email");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(442,251);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png",0,2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.0,0));
			super.setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
			super.setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
			super.setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute() {
			super.activerEcouteurClic();
	
		}

		/**
		 * Writes the same account-named CSV as BTN_Button5. When at least one consignment was
		 * written, it mails the file through SMTP.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			
			WDObjet pa_ord_filename = new WDEntier();
			WDObjet pa_any_row4 = new WDChaineU(); 
			WDObjet ld_order_filename = new WDChaineU();
			WDObjet pa_dt_sentdate = new WDChaineU();
			WDObjet pa_hv_iOrderFile = new WDEntier();
			WDObjet pa_stxt_thisrecord = new WDChaineU();
			WDObjet pa_stxt_c = new WDChaineU();
			WDObjet pa_stxt_cc = new WDChaineU();
			WDObjet pa_stxt_db = new WDChaineU();
			WDObjet pa_stxt_ours = new WDChaineU();
			WDObjet pa_stxt_name = new WDChaineU();
			WDObjet pa_stxt_add1 = new WDChaineU();
			WDObjet pa_stxt_add2 = new WDChaineU();
			WDObjet pa_stxt_add3 = new WDChaineU();
			WDObjet pa_stxt_add4 = new WDChaineU();
			WDObjet pa_stxt_add5 = new WDChaineU();
			WDObjet pa_stxt_data = new WDChaineU();
			WDObjet pa_stxt_surchargecode = new WDChaineU();
			WDObjet pa_stxt_defservicecode = new WDChaineU();
			WDObjet pa_stxt_defsurchargecode = new WDChaineU();
			WDObjet pa_stxt_defdepot = new WDChaineU();
			WDObjet pa_hv_sent = new WDEntier();
			WDObjet LD_BP_EMAIL_USER = new WDChaineU();
			WDObjet LD_BP_EMAIL_EMAIL = new WDChaineU();
			WDObjet LD_BP_EMAIL_HOST = new WDChaineU();
			WDObjet LD_TIMEOUT = new WDEntier();
			
			
			pa_ord_filename.setValeur(0);
			pa_any_row4.setValeur("");
			ld_order_filename.setValeur("");
			// DD/MM/YYYY from the YYYYMMDD value of EDT_Edit1.
			pa_dt_sentdate.setValeur(WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4)));
			pa_stxt_c.setValeur(WDAPIChaine.caract(34));
			pa_stxt_cc.setValeur(pa_stxt_c.opPlus(",").opPlus(pa_stxt_c));
			pa_stxt_db.setValeur("");
			pa_stxt_defservicecode.setValeur("A");
			pa_stxt_defsurchargecode.setValeur("");
			pa_stxt_defdepot.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			pa_hv_sent.setValeur(0);
			LD_BP_EMAIL_USER.setValeur("");
			LD_BP_EMAIL_EMAIL.setValeur("");
			LD_BP_EMAIL_HOST.setValeur("");
			
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
			if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()==false) {
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff(""))
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff(""))
					pa_stxt_defservicecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff(""))
					pa_stxt_defsurchargecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff(""))
					pa_stxt_defdepot.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
			} // endif
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
			if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()==false) {
				if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff("")) {
					pa_any_row4.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
					// Named after vWD_useaccount, so with no our_account the file is XXX.CSV.
					ld_order_filename.setValeur(pa_any_row4.opPlus(GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"));
					pa_ord_filename.setValeur(1);
				} // endif
			} // endif

			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));		
			// Clears any status message before the export.
			WDAPIDivers.message("");
	
		
			if(pa_ord_filename.opEgal(1)) {
				pa_hv_iOrderFile.setValeur(WDAPIFichier.fOuvre(ld_order_filename.getString(),2563));
		
				// -1 means the file could not be opened.
				if(pa_hv_iOrderFile.opEgal(-1)) {
					WDAPIDialogue.erreur("Unable to create the file",new String[] { WDAPIVM.erreurInfo().getString() } );
				} else {
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),GWDFdayend.this.mWD_EDT_Edit1,524288L);
					// hTrouve ends the loop at the first record past the chosen date.
					while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
						pa_stxt_thisrecord.setValeur("");
		
						pa_stxt_ours.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						pa_stxt_name.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						pa_stxt_add1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						pa_stxt_add2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						pa_stxt_add3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						pa_stxt_add4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						pa_stxt_add5.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						// Defaults are restored for each consignment before the lookup.
						pa_stxt_data.setValeur(pa_stxt_defservicecode);
						pa_stxt_surchargecode.setValeur(pa_stxt_defsurchargecode);
						GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
							
						// look the service up in ptcodes, falling back to bp_service
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));			
						// A ptcodes match wins even if blank. bp_service is used only when ptcodes
						// has no match, and then only its non-blank values.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"),WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"),GWDPBP4JAVA.vWD_useservice);			
						if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean()==false) {
							pa_stxt_data.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							pa_stxt_surchargecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						} else {
							// TRY SOURCE TABLE 2
						
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),GWDPBP4JAVA.vWD_useservice);
							if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean()==false) {
		
								if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")).opDiff(""))
									pa_stxt_data.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								if(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")).opDiff(""))
									pa_stxt_surchargecode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
							} // endif
		
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						} // endif
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						
						pa_stxt_db.setValeur(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)); // docket number zero-padded to 6 characters
		
						// A docket above 999999 keeps only its last six digits: 1234567 gives
						// 234567. Items and weight are the only fields without quotes.
						pa_stxt_thisrecord.setValeur(pa_stxt_c.opPlus(pa_stxt_db).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_ours).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_name).opPlus(pa_stxt_c)
								.opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add1).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add2).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add3).opPlus(pa_stxt_c).opPlus(",")
								.opPlus(pa_stxt_c).opPlus(pa_stxt_add4).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_add5).opPlus(pa_stxt_c).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))
								.opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_data)
								.opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_surchargecode).opPlus(pa_stxt_c).opPlus(",").opPlus(pa_stxt_c).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus(pa_stxt_c)
								.opPlus(",").opPlus(pa_stxt_c).opPlus(pa_stxt_defdepot)
								.opPlus(pa_stxt_c));			
						// fEcritLigne adds the line end itself.
						WDAPIFichier.fEcritLigne(pa_hv_iOrderFile.getInt(),pa_stxt_thisrecord.getString());
		
					// count exported consignments
						pa_hv_sent.setValeur(pa_hv_sent.opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					} // wend
		
					WDAPIFichier.fFerme(pa_hv_iOrderFile.getInt());			
				} //  endif
		
		//CODE POUR ENVOIE MAIL
				WDObjet LD_ERR = new WDEntier();
				// LD_ERR starts at 0 on each click.
				LD_ERR.setValeur(0);
				WDObjet LD_EMAIL_TO = new WDChaineU();
				
				// The mail step runs only when at least one consignment was written.
				if(pa_hv_sent.opSup(0)) {
					WDObjet LD_HV_EMAILHANDLE = new WDEntier();								
					
					// BUILD INFO FROM CONTROL FILE
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()==false) {
						// our_account is copied without a non-blank test here.
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
						LD_EMAIL_TO.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
					} else {
						LD_ERR.setValeur(1);
					} // endif
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()==false) {
						LD_BP_EMAIL_USER.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
						LD_BP_EMAIL_EMAIL.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
						LD_BP_EMAIL_HOST.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
				
						// A handle of 0 is treated below as no session.
						LD_HV_EMAILHANDLE.setValeur(WDAPIEmail.emailOuvreSessionSMTP(LD_BP_EMAIL_USER.getString(),LD_BP_EMAIL_HOST.getString()));
						LD_TIMEOUT.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
						// A timeout of 0 becomes 30.
						if(LD_TIMEOUT.opEgal(0))
							LD_TIMEOUT.setValeur(30);
						WDAPIEmail.emailChangeTimeOut(LD_TIMEOUT.getInt());
					} else {
						LD_ERR.setValeur(1);
					} //endif
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					// LD_HV_EMAILHANDLE is created inside this block, so without a
					// local_parameters record it stays 0 and no mail is sent.
					if(LD_HV_EMAILHANDLE.opDiff(0)) {
					
						// ATTACH THE ORDER FILE
						WDAPIDivers.sablier(true);
						WDAPIDivers.message("Attempting to send...please wait");
					
						// One recipient, one attachment and no blind copies.
						WDAPIEmail.NbDestinataire.setValeur(1);
						WDAPIEmail.Destinataire.get(1).setValeur(LD_EMAIL_TO);
						WDAPIEmail.NbAttache.setValeur(1);
						// The attachment is the CSV path written above.
						WDAPIEmail.Attache.setValeur(ld_order_filename);
						WDAPIEmail.NbCci.setValeur(0);
						WDAPIEmail.Sujet.setValeur(new WDChaineU("PT/BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
						WDAPIEmail.Message_2.setValeur(new WDChaineU("PT/BP Data for ").opPlus(WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4))
								.opPlus("\r\n").opPlus("\r\n")
								.opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(pa_hv_sent)).opPlus("\r\n")
								.opPlus("\r\n").opPlus("\r\n").opPlus("\r\n")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"))).opPlus("\r\n")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"))).opPlus("\r\n"));
						
						WDAPIEmail.AdresseExpediteur.setValeur(LD_BP_EMAIL_EMAIL);
						WDAPIEmail.Expediteur.setValeur(LD_BP_EMAIL_EMAIL);
						// On failure, Erreur is turned into a readable message.
						if(WDAPIEmail.emailEnvoieMessage(LD_BP_EMAIL_USER.getString()).getBoolean()==false) {
							WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());				
						} //endif
					} else {
						WDAPIDivers.message("Cannot Email");
					} // endif
					// The hourglass is switched off on both paths, including when no session was
					// opened.
					WDAPIDivers.sablier(false);
				} //endif
			} // endif	
			// This message is shown on every click, with 0 when nothing was written.
			WDAPIDivers.message(new WDChaineU("Exported ").opPlus(pa_hv_sent).opPlus(" consignments to PT").getString());					
			
			
			
		}
	}




	class GWDBTN_Button8 extends WDBouton
	{
		/*
		 * Description: Evenement BTN_Button8.Clic sur bouton gauche L'utilisateur a cliqué sur le bouton gauche
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
		
			// Runs the manifest export and mail, then the CSV export and mail. The second starts
			// only after the first has returned, including any dialog it showed. Each resets
			// vWD_useaccount at its own start.
			fWD_bPMAIL();
			fWD_pTMAIL();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3112506389472414519l);
			super.setChecksum("886368873");
			super.setNom("BTN_Button8");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("BOTH");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(528, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png",0 ,1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Button9 extends WDBouton
	{
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335525405664447607l);
			super.setChecksum("1312144966");
			super.setNom("BTN_Button9");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("EMAIL\r\nDATA");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(441, 145);
			super.setTailleInitiale(80, 54);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST05061c.png",0 ,2);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}		
		/**
		 * Clic sur bouton gauche
		*/
		@Override
		public void clicSurBoutonGauche()
		{
			// Writes the account-named CSV with a fourteen-character prefixed docket, quoted items
			// and weight, and eleven extra fields. It then mails the file when at least one
			// consignment was written.
			super.clicSurBoutonGauche();
			WDObjet vWD_useexport = new WDEntier();
			WDObjet vWD_export = new WDChaineU();
			WDObjet vWD_exportfile = new WDChaineU();
			WDObjet vWD_exportdata = new WDEntier();
			WDObjet vWD_data = new WDChaineU();
			WDObjet vWD_date = new WDChaineU();
			WDObjet vWD_quote = new WDChaineU();
			WDObjet vWD_commadelim = new WDChaineU();
			WDObjet vWD_dateformat = new WDChaineU();
			WDObjet vWD_custsref = new WDChaineU();
			WDObjet vWD_demail1 = new WDChaineU();
			WDObjet vWD_demail2 = new WDChaineU();
			WDObjet vWD_demail3 = new WDChaineU();
			WDObjet vWD_demail4 = new WDChaineU();
			WDObjet vWD_demail5 = new WDChaineU();
			WDObjet vWD_demail6 = new WDChaineU();
			WDObjet vWD_sfre = new WDChaineU();
			WDObjet vWD_sfri = new WDChaineU();
			WDObjet vWD_sfrc = new WDChaineU();
			WDObjet vWD_rphone = new WDChaineU();
			WDObjet vWD_remail = new WDChaineU();
			WDObjet vWD_rfre = new WDChaineU();
			WDObjet vWD_collinstr1 = new WDChaineU();
			WDObjet vWD_collinstr2 = new WDChaineU();
			WDObjet vWD_delinstr1 = new WDChaineU();
			WDObjet vWD_delinstr2 = new WDChaineU();
			WDObjet vWD_service = new WDChaineU();
			WDObjet vWD_bptmpevp = new WDChaineU();
			WDObjet vWD_bpctmpevp = new WDChaineU();
			WDObjet vWD_defbptmpevp = new WDChaineU();
			WDObjet vWD_defbpctmpevp = new WDChaineU();
			WDObjet vWD_defbpd = new WDChaineU();
			WDObjet vWD_count = new WDEntier();
			WDObjet vWD_plc = new WDChaineU();
			WDObjet vWD_cnote = new WDChaineU();
			WDObjet vWD_exporterror = new WDEntier();
			WDObjet vWD_email = new WDChaineU();
			WDObjet vWD_emailsession = new WDEntier();
			WDObjet vWD_weight = new WDChaineU();
			WDObjet vWD_items = new WDChaineU();
			WDObjet vWD_ousen = new WDChaineU();
			WDObjet vWD_ouradr = new WDChaineU();
			WDObjet vWD_ousvr = new WDChaineU();
			WDObjet vWD_ouruna = new WDChaineU();
			WDObjet vWD_remailsecs = new WDEntier();
			vWD_useexport.setValeur(0);
			vWD_export.setValeur("");
			vWD_exportfile.setValeur("");
			//============= LOAD DATA FOR export
			vWD_date.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1, 2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1, 4)));
			// Character 34 is the double quote.
			vWD_quote.setValeur(WDAPIChaine.caract(34));
			vWD_commadelim.setValeur(vWD_quote.opPlus(",").opPlus(vWD_quote));
			vWD_dateformat.setValeur("");
			vWD_defbptmpevp.setValeur("A");
			vWD_defbpctmpevp.setValeur("");
			vWD_defbpd.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			vWD_count.setValeur(0);
			vWD_plc.setValeur("");
			vWD_cnote.setValeur("");
			vWD_exporterror.setValeur(0);
			vWD_email.setValeur("");
			vWD_emailsession.setValeur(0);
			vWD_weight.setValeur("");
			vWD_items.setValeur("");
			vWD_ousen.setValeur("");
			vWD_ouradr.setValeur("");
			vWD_ousvr.setValeur("");
			// The default mail timeout is 30. A value of 0 from local_parameters is put back to 30
			// below.
			vWD_remailsecs.setValeur(30);
			vWD_ouruna.setValeur("");
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff(""))
				{
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff(""))
				{
					vWD_defbptmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff(""))
				{
					vWD_defbpctmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
				}
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff(""))
				{
					vWD_defbpd.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
				}
				// label_prefix is used untrimmed in the docket field.
				vWD_plc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix"));
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff(""))
				{
					vWD_export.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
					// Named after vWD_useaccount, so with no our_account the file is XXX.CSV.
					vWD_exportfile.setValeur(vWD_export.opPlus(GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"));
					vWD_useexport.setValeur(1);
				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIDivers.message("");
			//============= EXPORT CONS DATA
			if (vWD_useexport.opEgal(1))
			{
				vWD_exportdata.setValeur(WDAPIFichier.fOuvre(vWD_exportfile.getString(), 2563));
				if (vWD_exportdata.opEgal(-1))
				{
					WDAPIDialogue.erreur("Unable to create the file", new String[]{WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					// 0x00080000L has the same value as the 524288L used by the other searches.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), mWD_EDT_Edit1, 0x00080000L);
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
					{
						vWD_data.setValeur("");
						vWD_custsref.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						vWD_demail1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						vWD_demail2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						vWD_demail3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						vWD_demail4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						vWD_demail5.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						vWD_demail6.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						vWD_rphone.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_telephone")));
						vWD_remail.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email")));
						vWD_rfre.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_contact")));
						vWD_sfrc.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone")));
						vWD_sfre.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_email")));
						vWD_sfri.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact")));
						vWD_collinstr1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("collection_instructions_1")));
						vWD_collinstr2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("collection_instructions_2")));
						vWD_delinstr1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1")));
						vWD_delinstr2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2")));
						// on_service as text, used as the last CSV field.
						vWD_service.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service")));
						vWD_bptmpevp.setValeur(vWD_defbptmpevp);
						vWD_bpctmpevp.setValeur(vWD_defbpctmpevp);
						GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"), WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"), GWDPBP4JAVA.vWD_useservice);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean())
						{
							vWD_bptmpevp.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							vWD_bpctmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						}
						else
						{
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), GWDPBP4JAVA.vWD_useservice);
							if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
							{
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")).opDiff(""))
								{
									vWD_bptmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								}
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")).opDiff(""))
								{
									vWD_bpctmpevp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
								}
							}
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						if (WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
						{
							// Docket 4321 with prefix AB gives 000000AB004321.
							vWD_cnote.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_plc).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 6)), 14));
						}
						else
						{
							// Above 999999 there is no prefix: 1234567 gives 00000001234567.
							vWD_cnote.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))), 14));
						}
						vWD_weight.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")));
						vWD_items.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")));
						// This is the first part of the line, with the same fields as the
						// BTN_Button5 CSV except that items and weight are quoted. It ends with
						// quote, comma, quote so the extra fields follow in the same pattern.
						vWD_data.setValeur(vWD_quote.opPlus(vWD_cnote).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_custsref).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail1).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail2).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail3).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail4).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail5).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_demail6).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_items).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_weight).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_bptmpevp).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_bpctmpevp).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_defbpd).opPlus(vWD_commadelim));
						// The extra fields are from_telephone, from_email, from_contact,
						// to_telephone, to_email, to_contact, two collection lines and two
						// delivery lines. on_service comes last, closed by a single quote.
						vWD_data.setValeur(vWD_data.opPlus(vWD_rphone).opPlus(vWD_commadelim).opPlus(vWD_remail).opPlus(vWD_commadelim).opPlus(vWD_rfre).opPlus(vWD_commadelim).opPlus(vWD_sfrc).opPlus(vWD_commadelim).opPlus(vWD_sfre).opPlus(vWD_commadelim).opPlus(vWD_sfri).opPlus(vWD_commadelim).opPlus(vWD_collinstr1).opPlus(vWD_commadelim).opPlus(vWD_collinstr2).opPlus(vWD_commadelim).opPlus(vWD_delinstr1).opPlus(vWD_commadelim).opPlus(vWD_delinstr2).opPlus(vWD_commadelim).opPlus(vWD_service).opPlus(vWD_quote));
						//======WRITING TO FILE
						WDAPIFichier.fEcritLigne(vWD_exportdata.getInt(), vWD_data.getString());
						// vWD_count decides whether the mail step runs.
						vWD_count.setValeur(vWD_count.opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					WDAPIFichier.fFerme(vWD_exportdata.getInt());
				}
				//============ EMAIL EXPORT FILE
				if (vWD_count.opSup(0))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
					{
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
						vWD_email.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
					}
					else
					{
						vWD_exporterror.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
					{
						vWD_ouruna.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
						vWD_ouradr.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
						vWD_ousvr.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
						vWD_ousen.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_password")));
						// This session call also passes the password from local_parameters.
						vWD_emailsession.setValeur(WDAPIEmail.emailOuvreSessionSMTP(vWD_ouruna.getString(), vWD_ousen.getString(), vWD_ousvr));
						vWD_remailsecs.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
						// A non-blank email_to in local_parameters overrides the one in
						// parameters.
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("email_to")).opDiff(""))
						{
							vWD_email.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("email_to")));
						}
						if (vWD_remailsecs.opEgal(0))
						{
							vWD_remailsecs.setValeur(30);
						}
						WDAPIEmail.emailChangeTimeOut(vWD_remailsecs.getInt());
					}
					else
					{
						vWD_exporterror.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					// A session value of 0 means none was opened, and nothing is sent.
					if (vWD_emailsession.opDiff(0))
					{
						WDAPIDivers.message("Attempting to send...please wait");
						WDAPIEmail.NbDestinataire.setValeur(1);
						WDAPIEmail.Destinataire.get(1).setValeur(vWD_email);
						WDAPIEmail.NbAttache.setValeur(1);
						WDAPIEmail.Attache.setValeur(vWD_exportfile);
						WDAPIEmail.NbCci.setValeur(0);
						WDAPIEmail.Sujet.setValeur(new WDChaineU("BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
						WDAPIEmail.Message_2.setValeur(new WDChaineU("BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1, 2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1, 4)).opPlus("\r\n").opPlus("\r\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(vWD_count)).opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"))).opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"))).opPlus("\r\n"));
						WDAPIEmail.AdresseExpediteur.setValeur(vWD_ouradr);
						WDAPIEmail.Expediteur.setValeur(vWD_ouradr);
						if (!WDAPIEmail.emailEnvoieMessage(vWD_ouruna.getString()).getBoolean())
						{
							WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
						}
					}
					else
					{
						WDAPIDivers.message("Cannot Email");
					}
				}
				// Shown whenever the directory was set, with 0 when the file could not be opened.
				WDAPIDialogue.info(new WDChaineU("Exported ").opPlus(vWD_count).opPlus(" consignments.").getString());
			}
			else
			{
				// Without a directory no file is opened and no mail is attempted.
				WDAPIDialogue.info("Set the export directory in Local Parameters");
			}
		}

		@Override
			public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	class GWDSHA_Shape1 extends WDForme {
		@Override
			public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335615234618929406L);
			super.setChecksum("1025659136");
			super.setNom("SHA_Shape1");
			super.setType(20);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 217);
			super.setTailleInitiale(607, 2);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNavigable(false);
			super.setAntiAliasing(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16711680, creerPolice("MS Shell Dlg", -11, 0));
			super.setTypeForme(2);
			super.setStyleForme(2, 16777215, 8421504, 16767935, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Shows the export directory read from local_parameters in priseDeFocus. The exports read
	 * local_parameters themselves, not this field.
	 */
	class GWDEDT_Edit2 extends WDChampSaisieSimple {
		@Override
			public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 92, 20);
			super.setRectCompPrincipal(92, 2, 410, 20);
			super.setQuid(3335615483734103083L);
			super.setChecksum("1032721495");
			super.setNom("EDT_Edit2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Export Directory");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(6, 89);
			super.setTailleInitiale(502, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(12);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
				new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
			super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
				"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}

	}

	class GWDBTN_Button10 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335615814546407123L);
			super.setChecksum("1132544732");
			super.setNom("BTN_Button10");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("SAVE\r\nDATA");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(527, 145);
			super.setTailleInitiale(80, 54);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST13215.png", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();

		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Writes the same extended CSV as BTN_Button9 and does not send it.
			super.clicSurBoutonGauche();

			WDObjet vWD_createok = new WDEntier();
			WDObjet vWD_csvdir = new WDChaineU();
			WDObjet vWD_executable_dr = new WDChaineU();
			WDObjet vWD_csv_handle = new WDEntier();
			WDObjet vWD_line = new WDChaineU();
			WDObjet vWD_date_string = new WDChaineU();
			WDObjet vWD_quote = new WDChaineU();
			WDObjet vWD_sep = new WDChaineU();
			WDObjet vWD_notused = new WDChaineU();
			WDObjet vWD_customersref = new WDChaineU();
			WDObjet vWD_to_name = new WDChaineU();
			WDObjet vWD_to_address_1 = new WDChaineU();
			WDObjet vWD_to_address_2 = new WDChaineU();
			WDObjet vWD_to_address_3 = new WDChaineU();
			WDObjet vWD_to_address_4 = new WDChaineU();
			WDObjet vWD_to_postcode = new WDChaineU();
			WDObjet vWD_from_telephone = new WDChaineU();
			WDObjet vWD_from_email = new WDChaineU();
			WDObjet vWD_from_contact = new WDChaineU();
			WDObjet vWD_to_telephone = new WDChaineU();
			WDObjet vWD_to_email = new WDChaineU();
			WDObjet vWD_to_contact = new WDChaineU();
			WDObjet vWD_colinst_1 = new WDChaineU();
			WDObjet vWD_colinst_2 = new WDChaineU();
			WDObjet vWD_delinst_1 = new WDChaineU();
			WDObjet vWD_delinst_2 = new WDChaineU();
			WDObjet vWD_onservice = new WDChaineU();
			WDObjet vWD_ptservice = new WDChaineU();
			WDObjet vWD_ptsurchage = new WDChaineU();
			WDObjet vWD_ptservice_default = new WDChaineU();
			WDObjet vWD_ptsurchage_default = new WDChaineU();
			WDObjet vWD_depot_default = new WDChaineU();
			WDObjet vWD_creatcount = new WDEntier();
			WDObjet vWD_labprefix = new WDChaineU();
			WDObjet vWD_docket = new WDChaineU();
			WDObjet vWD_vad = new WDEntier();
			WDObjet vWD_vcc = new WDChaineU();
			WDObjet vWD_wgt = new WDChaineU();
			WDObjet vWD_its = new WDChaineU();
			vWD_createok.setValeur(0);
			vWD_csvdir.setValeur((""));
			vWD_executable_dr.setValeur((""));
			// DD/MM/YYYY from the YYYYMMDD value of EDT_Edit1.
			vWD_date_string.setValeur(
					(WDAPIChaine.droite(mWD_EDT_Edit1, 2)).opPlus("/").opPlus(
							(WDAPIChaine.milieu(mWD_EDT_Edit1, 5, 2))).opPlus("/").opPlus(
									(WDAPIChaine.gauche(mWD_EDT_Edit1, 4))));
			vWD_quote.setValeur((WDAPIChaine.caract(34)));
			vWD_sep.setValeur((vWD_quote.opPlus(",").opPlus(vWD_quote)));
			vWD_notused.setValeur((""));
			vWD_ptservice_default.setValeur(("A"));
			vWD_ptsurchage_default.setValeur((""));
			vWD_depot_default.setValeur(("BP"));
			GWDPBP4JAVA.vWD_useaccount.setValeur(("XXX"));
			vWD_creatcount.setValeur(0);
			vWD_labprefix.setValeur("");
			vWD_docket.setValeur("");
			vWD_vad.setValeur(0);
			vWD_vcc.setValeur("");
			vWD_wgt.setValeur("");
			vWD_its.setValeur("");

			WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("parameters")));
			WDAPIHF.hLit((WDAPIHF.getFichierSansCasseNiAccent("parameters")), 1L);
			if (!WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("parameters"))).getBoolean())
			{
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("our_account"))).opDiff((("")))) 
				{
					GWDPBP4JAVA.vWD_useaccount.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("our_account"))));
				}
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_service"))).opDiff((("")))) 
				{
					vWD_ptservice_default.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_service"))));
				}
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_surcharge"))).opDiff((("")))) 
				{
					vWD_ptsurchage_default.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_surcharge"))));
				}
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_depot"))).opDiff((("")))) 
				{
					vWD_depot_default.setValeur((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("default_pt_depot"))));
				}
				vWD_labprefix.setValeur(((WDAPIHF.getFichierSansCasseNiAccent("parameters")).getRubriqueSansCasseNiAccent("label_prefix")));
			}
			WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("parameters")));
			WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")));
			WDAPIHF.hLit((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")), 1L);
			if (!WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("local_parameters"))).getBoolean())
			{
				if ((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getRubriqueSansCasseNiAccent("export_directory"))).opDiff((("")))) 
				{
					vWD_csvdir.setValeur((WDAPIChaine.completeRep((WDAPIChaine.sansEspace((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getRubriqueSansCasseNiAccent("export_directory"))).getString())));
					// Named after vWD_useaccount, so with no our_account the file is XXX.CSV.
					vWD_executable_dr.setValeur((vWD_csvdir.opPlus((GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"))));
					vWD_createok.setValeur(1);
				}
			}
			WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("local_parameters")));
			WDAPIDivers.message("");
			if ((vWD_createok.opEgal(1))) 
			{			
				vWD_csv_handle.setValeur((WDAPIFichier.fOuvre(vWD_executable_dr.getString(), 2563)));
				// -1 means the file could not be opened.
				if ((vWD_csv_handle.opEgal(- 1))) 
				{

					WDAPIDialogue.erreur("Unable to create the file", (new String[]{(WDAPIVM.erreurInfo()).getString()}));
				}
				else 
				{
					WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("consignments")));
					WDAPIHF.hLitRecherche((WDAPIHF.getFichierSansCasseNiAccent("consignments")), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), GWDFdayend.this.mWD_EDT_Edit1, 524288L);
					while (((WDAPIHF.hTrouve((WDAPIHF.getFichierSansCasseNiAccent("consignments")))).getBoolean()))
					{
						vWD_line.setValeur("");
						vWD_customersref.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("customers_ref")))));
						vWD_to_name.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_name")))));
						vWD_to_address_1.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_1")))));
						vWD_to_address_2.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_2")))));
						vWD_to_address_3.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_3")))));
						vWD_to_address_4.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_address_4")))));
						vWD_to_postcode.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_postcode")))));
						vWD_from_telephone.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("from_telephone")))));
						vWD_from_email.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("from_email")))));
						vWD_from_contact.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("from_contact")))));
						vWD_to_telephone.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_telephone")))));
						vWD_to_email.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_email")))));
						vWD_to_contact.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("to_contact")))));
						vWD_colinst_1.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("collection_instructions_1")))));
						vWD_colinst_2.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("collection_instructions_2")))));
						vWD_delinst_1.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("delivery_instructions_1")))));
						vWD_delinst_2.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("delivery_instructions_2")))));

						vWD_onservice.setValeur((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("on_service")))));
						vWD_ptservice.setValeur(vWD_ptservice_default);
						vWD_ptsurchage.setValeur(vWD_ptsurchage_default);

						GWDPBP4JAVA.vWD_useservice.setValeur(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("on_service")));
						WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));
						WDAPIHF.hLitRecherchePremier((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")), WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"), GWDPBP4JAVA.vWD_useservice);
						if (!(((WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")))).getBoolean())))
						{
							vWD_ptservice.setValeur(((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getRubriqueSansCasseNiAccent("ptabc")));
							vWD_ptsurchage.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getRubriqueSansCasseNiAccent("ptcode")))));
						}
						else 
						{
							WDAPIHF.hOuvre((WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
							WDAPIHF.hLitRecherchePremier((WDAPIHF.getFichierSansCasseNiAccent("bp_service")), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), GWDPBP4JAVA.vWD_useservice);
							if (!((WDAPIHF.hEnDehors((WDAPIHF.getFichierSansCasseNiAccent("bp_service")))).getBoolean())) 
							{
								if ((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_service")))).opDiff((("")))) 
								{
									vWD_ptservice.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_service")))));

								}
								if ((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_surcharge")))).opDiff((("")))) 
								{
									vWD_ptsurchage.setValeur((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getRubriqueSansCasseNiAccent("pt_surcharge")))));
								}
							}						
							WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("bp_service")));	
						}
						WDAPIHF.hFerme((WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));

						// The prefix goes in front of six zero-filled digits, fourteen characters
						// in all. Above 999999 there is no prefix.
						if (((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("docket")).opInfEgal(999999)) 
						{
							vWD_docket.setValeur((WDAPIChaine.droite(((new WDChaineU((("00000000000000")))).opPlus(vWD_labprefix)).opPlus((WDAPIChaine.droite(((new WDChaineU(("000000"))).opPlus((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("docket")))))),6))),14)));
						}
						else 
						{
							vWD_docket.setValeur((WDAPIChaine.droite(((new WDChaineU((("00000000000000")))).opPlus((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("docket")))))),14)));
						}

						vWD_wgt.setValeur((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("weight")))));
						
						vWD_its.setValeur((WDAPINum.numeriqueVersChaine(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("items")))));

						// Items and weight are quoted here. The first part ends with quote, comma,
						// quote.
						vWD_line.setValeur(vWD_quote.opPlus(vWD_docket).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_customersref).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_name).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_1).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_2).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_3).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_address_4).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_to_postcode).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_its).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_wgt).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_ptservice).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_ptsurchage).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus((WDAPIChaine.sansEspace(((WDAPIHF.getFichierSansCasseNiAccent("consignments")).getRubriqueSansCasseNiAccent("delivery_instructions_1"))))).opPlus(vWD_quote).opPlus(",").opPlus(vWD_quote).opPlus(vWD_depot_default).opPlus(vWD_sep));
						
						// Additional fields
						vWD_line.setValeur((vWD_line.opPlus(vWD_from_telephone).opPlus(vWD_sep).opPlus(vWD_from_email).opPlus(vWD_sep).opPlus(vWD_from_contact).opPlus(vWD_sep).opPlus(vWD_to_telephone).opPlus(vWD_sep).opPlus(vWD_to_email).opPlus(vWD_sep).opPlus(vWD_to_contact).opPlus(vWD_sep).opPlus(vWD_colinst_1).opPlus(vWD_sep).opPlus(vWD_colinst_2).opPlus(vWD_sep).opPlus(vWD_delinst_1).opPlus(vWD_sep).opPlus(vWD_delinst_2).opPlus(vWD_sep).opPlus(vWD_onservice).opPlus(vWD_quote)));
						
						WDAPIFichier.fEcritLigne((vWD_csv_handle.getInt()), (vWD_line.getString()));
						vWD_creatcount.setValeur((vWD_creatcount.opPlus(1)));																					
						
						WDAPIHF.hLitSuivant((WDAPIHF.getFichierSansCasseNiAccent("consignments")), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}										
					
					WDAPIFichier.fFerme((vWD_csv_handle.getInt()));
					
				}
				// With zero consignments the file has still been created, empty. Only the message
				// differs.
				if ((vWD_creatcount.opSup(0))) 
				{
					WDAPIDialogue.info(((new WDChaineU((("Exported ")))).opPlus(vWD_creatcount).opPlus((" consignments."))).getString());
				}
				else 
				{
					WDAPIDialogue.info("No data to export");
				}
			}
			else 
			{
				WDAPIDialogue.info("Set the export directory in Local Parameters");
			}
		}
	}

	/**
	 * Puts Current_p1 of MaxRecords_p1 bytes in the status message and sets the gauge to 100 ×
	 * Current / MaxRecords. 2500 of 10000 gives 25. MaxRecords_p1 must be non-zero.
	 */
	public void fWD_progressMgmt(fr.pcsoft.wdjava.core.WDObjet MaxRecords_p1, fr.pcsoft.wdjava.core.WDObjet Current_p1)
	{
		// initExecProcLocale and finExecProcLocale bracket every local procedure of this window.
		// The finally block makes sure the closing call runs even when the body throws.
		initExecProcLocale("ProgressMgmt");
		try
		{
			// ProgressMgmt(MaxRecords, Current)
			fr.pcsoft.wdjava.api.WDAPIDivers.message((new fr.pcsoft.wdjava.core.types.WDChaineU("Transfer in progress: ").opPlus(Current_p1)).opPlus(" / ").opPlus(MaxRecords_p1).opPlus(" bytes").getString());
			// This value is a percentage in the range 0 to 100. fWD_transfer_Progress instead sets
			// raw byte positions against a maximum equal to the file size.
			mWD_progressbar1.setValeur((new fr.pcsoft.wdjava.core.types.WDEntier(100)).opMult(Current_p1.opDiv(MaxRecords_p1)));
		
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Progress callback named by string in both ftpEnvoie calls. at_p2 goes straight into the
	 * gauge, whose maximum was set to the file size, so it reads as bytes sent so far. The result
	 * is always true, so nothing here asks the transfer to stop.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_transfer_Progress(fr.pcsoft.wdjava.core.WDObjet Cancel_p1, fr.pcsoft.wdjava.core.WDObjet at_p2)
	{
		initExecProcLocale("Transfer_Progress");
		try
		{
			// Transfer_Progress(Cancel, at)
			fr.pcsoft.wdjava.core.WDObjet WD_resultat_000 = new fr.pcsoft.wdjava.core.types.WDEntier();
			mWD_progressbar1.setValeur(at_p2);
			WD_resultat_000.setValeur(Cancel_p1);
			
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	class GWDSTC_Static1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335616381700916459l);
			super.setChecksum("1351370672");
			super.setNom("STC_Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("This directory is set in your Local Parameters");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(98, 119);
			super.setTailleInitiale(262, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	class GWDSTC_Static2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335617507072197305l);
			super.setChecksum("1441220228");
			super.setNom("STC_Static2");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("Other options");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(12, 225);
			super.setTailleInitiale(207, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	
	class GWDSHA_Shape2 extends fr.pcsoft.wdjava.ui.champs.forme.WDForme
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3335618787046935822l);
			super.setChecksum("1515712587");
			super.setNom("SHA_Shape2");
			super.setType(20);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 282);
			super.setTailleInitiale(607, 2);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNavigable(false);
			super.setAntiAliasing(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16711680, creerPolice("MS Shell Dlg", -11.0, 0));
			super.setTypeForme(2);
			super.setStyleForme(2, 16777215, 8421504, 16767935, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

/**
 * Procedure form of the manifest export and mail, called by BTN_Button8. The layout is the same as
 * BTN_Button1. The header constants in the fifty-character company field and the twenty-character
 * software-name field differ from those the buttons write.
 */
public void fWD_bPMAIL()
{
initExecProcLocale("BPMAIL");
try{
WDObjet vWD_status = new WDEntier();
WDObjet vWD_field = new WDChaineU();
WDObjet vWD_filetoexport = new WDEntier();
WDObjet vWD_directory = new WDChaineU();
WDObjet vWD_filename = new WDChaineU();
WDObjet vWD_fich = new WDEntier();
WDObjet vWD_buf = new WDChaineU();
WDObjet vWD_todate = new WDChaineU();
WDObjet vWD_quote = new WDChaineU();
WDObjet vWD_quotes = new WDChaineU();
WDObjet vWD_test = new WDChaineU();
WDObjet vWD_customers = new WDChaineU();
WDObjet vWD_toname = new WDChaineU();
WDObjet vWD_add_1 = new WDChaineU();
WDObjet vWD_add_2 = new WDChaineU();
WDObjet vWD_add_3 = new WDChaineU();
WDObjet vWD_add_4 = new WDChaineU();
WDObjet vWD_postcode = new WDChaineU();
WDObjet vWD_service = new WDChaineU();
WDObjet vWD_surcharge = new WDChaineU();
WDObjet vWD_default_service = new WDChaineU();
WDObjet vWD_default_surcharge = new WDChaineU();
WDObjet vWD_default_depot = new WDChaineU();
WDObjet vWD_consignments = new WDEntier();
WDObjet vWD_bpaccount = new WDChaineU();
WDObjet vWD_number = new WDEntier();
WDObjet vWD_product = new WDChaineU();
WDObjet vWD_usecrlf = new WDBooleen();
WDObjet vWD_createasdat = new WDBooleen();
WDObjet vWD_emailto = new WDChaineU();
WDObjet vWD_labelprefix = new WDChaineU();
WDObjet vWD_smtpuser = new WDChaineU();
WDObjet vWD_smtpaddress = new WDChaineU();
WDObjet vWD_server = new WDChaineU();
WDObjet vWD_timeout = new WDEntier();
// The gauge is shown at the start. Its state changes at the end of the procedure on every path.
mWD_progressbar1.setVisible(true);
vWD_status.setValeur(0);
vWD_filetoexport.setValeur(0);
vWD_directory.setValeur("");
vWD_filename.setValeur("");
// convert the entered date (yyyymmdd) into dd/mm/yyyy
vWD_todate.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)));
vWD_quote.setValeur(WDAPIChaine.caract(34));
// the fields in a CSV file are separated by ","
vWD_quotes.setValeur(vWD_quote.opPlus(",").opPlus(vWD_quote));
vWD_test.setValeur("");
vWD_default_service.setValeur("A");
vWD_default_surcharge.setValeur("");
vWD_default_depot.setValeur("BP");
GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
vWD_consignments.setValeur(0);
vWD_bpaccount.setValeur("");
vWD_emailto.setValeur("");
vWD_labelprefix.setValeur("");
vWD_smtpuser.setValeur("");
vWD_smtpaddress.setValeur("");
vWD_server.setValeur("");
// read the account and file settings from the parameters table
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()))
{
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account"))).opDiff(""))
{
vWD_bpaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account"))).opDiff(""))
{
GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service"))).opDiff(""))
{
vWD_default_service.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge"))).opDiff(""))
{
vWD_default_surcharge.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
}
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot"))).opDiff(""))
{
vWD_default_depot.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
}
vWD_usecrlf.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf"));
vWD_createasdat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat"));
// label_prefix is used untrimmed in the docket field.
vWD_labelprefix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix"));
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()))
{
if((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).opDiff(""))
{
vWD_directory.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
if(vWD_createasdat.opEgal(false))
{
vWD_filename.setValeur(vWD_directory.opPlus("customermanifest").opPlus(vWD_bpaccount).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".lck"));
}
else
{
vWD_filename.setValeur(vWD_directory.opPlus("customermanifest").opPlus(vWD_bpaccount).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureSys(),6)).opPlus(".dat"));
}
// Without a non-blank export_directory, vWD_filetoexport stays 0 and nothing is written or sent.
vWD_filetoexport.setValeur(1);
}
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
if(vWD_filetoexport.opEgal(1))
{
vWD_fich.setValeur(WDAPIFichier.fOuvre(vWD_filename.getString(),2563));
// -1 means the file could not be opened.
if(vWD_fich.opEgal(-1))
{
WDAPIDialogue.erreur("Unable to create the BP file",new String[]{WDAPIVM.erreurInfo().getString()});
}
else
{
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1,524288L);
// hTrouve ends the loop at the first record past the chosen date.
while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
{
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal(mWD_EDT_Edit1))
{
vWD_buf.setValeur("");
vWD_customers.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
vWD_toname.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
vWD_add_1.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
vWD_add_2.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
vWD_add_3.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
vWD_add_4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
vWD_postcode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
vWD_service.setValeur(vWD_default_service);
vWD_surcharge.setValeur(vWD_default_surcharge);
// the BP service comes from the on_service field
GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
// non-home deliveries are written as DOMESTIC + DOM_SUB records, home deliveries as HOME + HOME_SUB
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal(false))
{
vWD_buf.setValeur("");
// header record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOMESTIC").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// header record - layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// Docket number formed of the prefix plus 6 digits zero padded (total 14 digits)
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
// Docket 4321 with prefix AB gives 000000AB004321. An empty prefix gives 00000000004321.
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
// 1234567 gives 00000001234567.
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// account
vWD_field.setValeur(WDAPIChaine.gauche(vWD_bpaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch date
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch reference
vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// contact
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 4
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// county
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// postcode
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dead weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// product code (service)
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// surcharge
vWD_field.setValeur("       0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// overnight
vWD_field.setValeur(" 0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// delivery time
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// book in
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// pick up (swap out)
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// IOD
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of pallets
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// date created
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// time created
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 1
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 2
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 1
vWD_field.setValeur("N");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 2
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 3
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
// The DOMESTIC record is 409 characters before any line break.
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
// vWD_number counts records, two per consignment. vWD_consignments counts consignments.
vWD_number.setValeur(vWD_number.opPlus(1));
vWD_buf.setValeur("");
// detail record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("DOM_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - record layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.02").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - despatch number
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - sequence
vWD_field.setValeur("   1");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact name
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact telephone
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IOD e-mail address
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IODType - E - email, N - none
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("E");
}
else
{
vWD_field.setValeur("N");
}
// The DOM_SUB record is 250 characters before any line break.
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
}
else
{
vWD_buf.setValeur("");
// header record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// header record - layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// Docket number formed of the prefix plus 6 digits zero padded (total 14 digits)
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// account
vWD_field.setValeur(WDAPIChaine.gauche(vWD_bpaccount.opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch date
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// collection date - set to the same date
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date"),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// despatch reference
vWD_field.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_useaccount.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")).opPlus(WDAPIChaine.repete(new WDChaineU(" "),18)),18));
// With XXX, the space leaves fourteen characters for the name.
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// address line 4
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// county
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// postcode
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus(WDAPIChaine.repete(new WDChaineU(" "),9)),9));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dead weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// product code (service)
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("   ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))),3));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// stand nominate
vWD_field.setValeur(" 0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// details1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// details2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// securelocation
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// securelocation2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// date created
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// time created
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 1
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 2
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// dim 3
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("    "),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 1
vWD_field.setValeur("N");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// IOD
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 3
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 4 - set to zero
vWD_field.setValeur("0");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 5
vWD_field.setValeur(WDAPIChaine.repete(new WDChaineU(" "),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 6 - swap out
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal(true))
{
vWD_field.setValeur("Y");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// excise 7
vWD_field.setValeur("       0");
// The HOME record is 489 characters before any line break.
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
// repeat as a sub-record
vWD_buf.setValeur("");
// detail record - record type
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("HOME_SUB").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - record layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - despatch number
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal(999999))
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(vWD_labelprefix).opPlus(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6)),14));
}
else
{
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("00000000000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),14));
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - action
vWD_field.setValeur("I");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - sequence
vWD_field.setValeur("   1");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - items
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("    ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))),4));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - weight
vWD_field.setValeur(WDAPIChaine.droite(new WDChaineU("      ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))),6));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - ref2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes1
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - notes2
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus(WDAPIChaine.repete(new WDChaineU(" "),30)),30));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact name
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - contact telephone
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IOD e-mail address
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus(WDAPIChaine.repete(new WDChaineU(" "),40)),40));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// detail record - IODType - E - email, N - none
if(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal(true))
{
vWD_field.setValeur("E");
}
else
{
vWD_field.setValeur("N");
}
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
WDAPIFichier.fEcrit(vWD_fich.getInt(),vWD_buf);
vWD_number.setValeur(vWD_number.opPlus(1));
}
vWD_consignments.setValeur(vWD_consignments.opPlus(1));
}
WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
}
// Closed before the body is read back below.
WDAPIFichier.fFerme(vWD_fich.getInt());
// prepend the header and append the footer
vWD_number.setValeur(vWD_number.opPlus(3));
// vWD_buf is reused for the header. SIMPLEHEAD and PRODVERS share one string.
vWD_buf.setValeur("");
// header record - type of file
vWD_field.setValeur("SIMPLEHEAD");
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// header record - layout
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.01").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// originator
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("ORIGINCO").opPlus(WDAPIChaine.repete(new WDChaineU(" "),50)),50));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of records (right justified, space padded)
vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(vWD_number)),10));
// Four consignments give 11, written as eight spaces then 11.
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// current date in format DDMMYYYY
vWD_field.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"DDMMYYYY"));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// current time
vWD_field.setValeur(WDAPIChaine.gauche(WDAPIDate.heureSys().opPlus("      "),6));
// The header keeps six characters of the system time.
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// location
vWD_field.setValeur(WDAPIChaine.gauche(WDAPINet.netAdresseIP().opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
// need to add CRLF combination
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
// software version
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("PRODVERS").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// software issue
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// software name
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("EXPORTAPP").opPlus(WDAPIChaine.repete(new WDChaineU(" "),20)),20));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// this file header revision is 1.00
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// layout revision
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("2.03").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
// Header first, then the body just closed.
vWD_product.setValeur(vWD_buf.opPlus(WDAPIFichier.fChargeTexte(vWD_filename.getString())));
// footer record - type of file
vWD_buf.setValeur("");
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("FOOTER").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// footer record - layout revision 1.00
vWD_field.setValeur(WDAPIChaine.gauche(new WDChaineU("1.00").opPlus(WDAPIChaine.repete(new WDChaineU(" "),10)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
// number of records (right justified, space padded)
vWD_field.setValeur(WDAPIChaine.droite(WDAPIChaine.repete(new WDChaineU(" "),10).opPlus(WDAPINum.numeriqueVersChaine(vWD_number)),10));
vWD_buf.setValeur(vWD_buf.opPlus(vWD_field));
if(vWD_usecrlf.opEgal(true))
{
vWD_buf.setValeur(vWD_buf.opPlus("\r"+"\n"));
}
vWD_product.setValeur(vWD_product.opPlus(vWD_buf));
// Rewrites the whole file with its header and footer.
WDAPIFichier.fSauveTexte(vWD_filename.getString(),vWD_product);
WDAPIDivers.message(new WDChaineU("Exported ").opPlus(vWD_consignments).opPlus(" consignments").getString());
// then email the file
if(vWD_consignments.opSup(0))
{
// Created here, so it stays 0 when local_parameters has no record, and no mail is sent.
WDObjet vWD_smtpsession = new WDEntier();
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()))
{
// our_account is copied without a non-blank test here.
GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
vWD_emailto.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
}
else
{
vWD_status.setValeur(1);
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
// get the smtp information from the local parameter table
WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean()))
{
vWD_smtpuser.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
vWD_smtpaddress.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
vWD_server.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
// A session handle of 0 is treated as no session.
vWD_smtpsession.setValeur(WDAPIEmail.emailOuvreSessionSMTP(vWD_smtpuser.getString(),vWD_server.getString()));
vWD_timeout.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
// A timeout of 0 becomes 30.
if(vWD_timeout.opEgal(0))
{
vWD_timeout.setValeur(30);
}
WDAPIEmail.emailChangeTimeOut(vWD_timeout.getInt());
}
else
{
vWD_status.setValeur(1);
}
WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
if(vWD_smtpsession.opDiff(0))
{
WDAPIDivers.sablier(true);
WDAPIDivers.message("Attempting to send...please wait");
WDAPIEmail.NbDestinataire.setValeur(1);
WDAPIEmail.Destinataire.get(1).setValeur(vWD_emailto);
WDAPIEmail.NbAttache.setValeur(1);
// The attachment is the manifest path, .lck or .dat depending on createasdat.
WDAPIEmail.Attache.setValeur(vWD_filename);
WDAPIEmail.NbCci.setValeur(0);
WDAPIEmail.Sujet.setValeur(new WDChaineU("BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
WDAPIEmail.Message_2.setValeur(new WDChaineU("BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)).opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(vWD_consignments)).opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus("\r"+"\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"))).opPlus("\r"+"\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"))).opPlus("\r"+"\n"));
WDAPIEmail.AdresseExpediteur.setValeur(vWD_smtpaddress);
WDAPIEmail.Expediteur.setValeur(vWD_smtpaddress);
// On failure, Erreur is turned into readable text.
if(!(WDAPIEmail.emailEnvoieMessage(vWD_smtpuser.getString()).getBoolean()))
{
WDAPIDialogue.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
}
else
{
WDAPIDivers.message("");
}
// The hourglass goes off after the send attempt.
WDAPIDivers.sablier(false);
}
}
}
// This final message replaces the earlier count message.
WDAPIDivers.message(new WDChaineU("Exported ").opPlus(vWD_consignments).opPlus(" consignments to BP").getString());
}
mWD_progressbar1.setEtat(2);
}finally{
finExecProcLocale();
}
}
	public void fWD_pTMAIL() {
		// Brackets the procedure; finExecProcLocale runs in the finally block.
		initExecProcLocale("PTMAIL");
		try {
			// PROCEDURE pTMAIL()
			
			WDObjet vWD_xc = new WDEntier();
			/*
			 x = variable to indicate if file to email is available
			 */
			
			WDObjet vWD_ucsf = new WDChaineU();
			/*
			 server local sharing server directory
			 */
			
			WDObjet vWD_ucf = new WDChaineU();
			/*
			 path and filename for local and server data file
			 */
			
			WDObjet vWD_fhcsvf = new WDEntier();
			/*
			 file handle for file defined above
			 */
			
			WDObjet vWD_rub3 = new WDChaineU();
			WDObjet vWD_rv = new WDChaineU();
			WDObjet vWD_qt = new WDChaineU();
			WDObjet vWD_qta = new WDChaineU();
			WDObjet vWD_ucn = new WDChaineU();
			WDObjet vWD_ucr = new WDChaineU();
			WDObjet vWD_uscq = new WDChaineU();
			WDObjet vWD_ua1wh = new WDChaineU();
			WDObjet vWD_ua2wh = new WDChaineU();
			WDObjet vWD_ua3wh = new WDChaineU();
			WDObjet vWD_ua4wh = new WDChaineU();
			WDObjet vWD_udp = new WDChaineU();
			WDObjet vWD_ups = new WDChaineU();
			WDObjet vWD_cs = new WDChaineU();
			WDObjet vWD_us4wf = new WDChaineU();
			WDObjet vWD_us3wf = new WDChaineU();
			WDObjet vWD_us2wh = new WDChaineU();
			WDObjet vWD_rc = new WDEntier();
			WDObjet vWD_uoe = new WDChaineU();
			WDObjet vWD_ons = new WDChaineU();
			WDObjet vWD_cto = new WDEntier();
			WDObjet vWD_ous = new WDChaineU();
			/*
			 sxtart export, prepare file transfer data
			 */
			
			mWD_progressbar1.setVisible(true);
			vWD_xc.setValeur(0);
			vWD_ucsf.setValeur("");
			vWD_ucf.setValeur("");
			
			// Built from the YYYYMMDD value of EDT_Edit1.
			vWD_rv.setValeur(WDAPIChaine.droite(mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)));
			/*
			 selected date as dd/mm/yyyy
			 */
			
			vWD_qt.setValeur(WDAPIChaine.caract(34));
			/*
			 for quotes around data
			 */
			
			vWD_qta.setValeur(vWD_qt.opPlus(",").opPlus(vWD_qt));
			vWD_ucn.setValeur("");
			vWD_us4wf.setValeur("A");
			vWD_us3wf.setValeur("");
			vWD_us2wh.setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount.setValeur("XXX");
			vWD_rc.setValeur(0);
			vWD_uoe.setValeur("");
			vWD_ons.setValeur("");
			/*
			 read our company parameters that we already have to hand
			 */
			
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1l);
			if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())) {
				//data read ok
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account"))).opDiff("")) {
					GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
				}
				/*
				 use our pt/bp account
				 */
				
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service"))).opDiff("")) {
					vWD_us4wf.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
				}
				/*
				 use our default pt/bp service if specified
				 */
				
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge"))).opDiff("")) {
					vWD_us3wf.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
				}
				/*
				 use our default pt/bp surcharge if specified
				 */
				
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot"))).opDiff("")) {
					vWD_us2wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
				}
				/*
				 use our default pt/bp depot if specified
				 */
				
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1l);
			if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
				//data read ok
				if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).opDiff("")) {
					vWD_ucsf.setValeur(WDAPIChaine.completeRep((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).getString()));
					// Named after vWD_useaccount as set just above. When BTN_Button8 runs, this is
					// the same account the manifest procedure used.
					vWD_ucf.setValeur(vWD_ucsf.opPlus(GWDPBP4JAVA.vWD_useaccount).opPlus(".CSV"));
					/*
					 determine latest filepath and filename to use
					 */
					
					vWD_xc.setValeur(1);
				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			/*
			 end of using local parameters file
			 */
			
			WDAPIDivers.message("");
			
			if (vWD_xc.opEgal(1)) {
				/*
				 only send a file to pt/bp if expected directory found on server (or local pc)
				 */
				
				/*
				 open csv file to write data to - set up this file as a standard file
				 */
				
				vWD_fhcsvf.setValeur(WDAPIFichier.fOuvre(vWD_ucf.getString(),2563));
				
				// -1 means the file could not be opened.
				if (vWD_fhcsvf.opEgal(-1)) {
					WDAPIDialogue.erreur("Unable to create the file",new String [] {WDAPIVM.erreurInfo().getString()});
				}
				else {
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					// hTrouve below ends the loop at the first record past the chosen date.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1,524288l);
					/*
					 find a matching date in consignments
					 */
					
					/*
					 one consignment at a time
					 */
					
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
						vWD_rub3.setValeur("");
						vWD_ucr.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						vWD_uscq.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						vWD_ua1wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						vWD_ua2wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						vWD_ua3wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						vWD_ua4wh.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						vWD_udp.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						vWD_ups.setValeur(vWD_us4wf);
						/*
						 reset default service
						 */
						
						vWD_cs.setValeur(vWD_us3wf);
						/*
						 reset default surcharge
						 */
						
						GWDPBP4JAVA.vWD_useservice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"),WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"),GWDPBP4JAVA.vWD_useservice);
						/*
						 attempt to find pt service and surcharge info bpcode ptabc ptcode
						 if not found then resort to local bp_service file
						 defaults applied already above
						 */
						
						if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean())) {
							vWD_ups.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							vWD_cs.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						}
						else {
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),GWDPBP4JAVA.vWD_useservice);
							if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())) {
								if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service"))).opDiff("")) {
									vWD_ups.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								}
								if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge"))).opDiff("")) {
									vWD_cs.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
								}
							}
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						// The last six digits of the docket with no prefix: 1234567 gives 234567.
						vWD_ucn.setValeur(WDAPIChaine.droite(new WDChaineU("000000").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6));
						// Items and weight are the only fields without quotes.
						vWD_rub3.setValeur(vWD_qt.opPlus(vWD_ucn).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ucr).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_uscq).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua1wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua2wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua3wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ua4wh).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_udp).opPlus(vWD_qt).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).opPlus(",").opPlus(vWD_qt).opPlus(vWD_ups).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_cs).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1")))).opPlus(vWD_qt).opPlus(",").opPlus(vWD_qt).opPlus(vWD_us2wh).opPlus(vWD_qt));
						
						// fEcritLigne ends each line itself.
						WDAPIFichier.fEcritLigne(vWD_fhcsvf.getInt(),vWD_rub3.getString());
						vWD_rc.setValeur(vWD_rc.opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					/*
					 close the exported file
					 */
					
					WDAPIFichier.fFerme(vWD_fhcsvf.getInt());
				}
				/*
				 email the exported file if any consignments were written to it
				 */
				
				WDObjet vWD_xe = new WDEntier();
				vWD_xe.setValeur(0);
				WDObjet vWD_ote = new WDChaineU();
				// The mail step runs only when at least one line was written.
				if (vWD_rc.opSup(0)) {
					
					// Created here, so it stays 0 without a local_parameters record, and then no
					// mail is sent.
					WDObjet vWD_sws = new WDEntier();
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1l);
					if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())) {
						// our_account is copied without a non-blank test here.
						GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
						vWD_ote.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("email_to")));
					}
					else {
						vWD_xe.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					/*
					 get email user, email address and smtp server, then open the smtp session
					 */
					
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1l);
					if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
						vWD_ous.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_username")));
						vWD_uoe.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_address")));
						vWD_ons.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("our_email_server")));
						// A handle of 0 is treated below as no session.
						vWD_sws.setValeur(WDAPIEmail.emailOuvreSessionSMTP(vWD_ous.getString(),vWD_ons.getString()));
						vWD_cto.setValeur(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("communication_timeout"));
						if (vWD_cto.opEgal(0)) {
							/*
							 no timeout entered, use 30 seconds
							 */
							
							vWD_cto.setValeur(30);
						}
						WDAPIEmail.emailChangeTimeOut(vWD_cto.getInt());
					}
					else {
						vWD_xe.setValeur(1);
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					
					if (vWD_sws.opDiff(0)) {
						/*
						 check smtp session open successfully
						 */
						
						WDAPIDivers.sablier(true);
						WDAPIDivers.message("Attempting to send...please wait");
						/*
						 email csv file as attachment
						 */
						
						WDAPIEmail.NbDestinataire.setValeur(1);
						WDAPIEmail.Destinataire.get(1).setValeur(vWD_ote);
						WDAPIEmail.NbAttache.setValeur(1);
						// The CSV written above, by its full path.
						WDAPIEmail.Attache.setValeur(vWD_ucf);
						WDAPIEmail.NbCci.setValeur(0);
						WDAPIEmail.Sujet.setValeur(new WDChaineU("PT/BP Customer Implant data from account ").opPlus(GWDPBP4JAVA.vWD_useaccount));
						WDAPIEmail.Message_2.setValeur(new WDChaineU("PT/BP Data for ").opPlus(WDAPIChaine.droite(mWD_EDT_Edit1,2)).opPlus("/").opPlus(WDAPIChaine.milieu(mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(mWD_EDT_Edit1,4)).opPlus("\r\n").opPlus("\r\n").opPlus("Total number of consignments sent in data = ").opPlus(WDAPINum.numeriqueVersChaine(vWD_rc)).opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus("\r\n").opPlus((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name")))).opPlus("\r\n").opPlus((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone")))).opPlus("\r\n"));
						
						WDAPIEmail.AdresseExpediteur.setValeur(vWD_uoe);
						WDAPIEmail.Expediteur.setValeur(vWD_uoe);
						if (!(WDAPIEmail.emailEnvoieMessage(vWD_ous.getString()).getBoolean())) {
							//Could not send the mail
							WDAPIDialogue.erreur((WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt())).getString());
						}
					}
					else {
						WDAPIDivers.message("Cannot Email");
					}
					// The hourglass goes off on both paths.
					WDAPIDivers.sablier(false);
				}
			}
			
			// Shown whenever the procedure finishes, with 0 when nothing was written.
			WDAPIDivers.message(new WDChaineU("Exported ").opPlus(vWD_rc).opPlus(" consignments to PT").getString());
			
			// The gauge state changes on every path.
			mWD_progressbar1.setEtat(2);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * The window's controls (the first commit holds no copy of this method for dayend: written
	 * as its sibling windows have it). Runs before initialiserObjet.
	 */
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_EDT_Edit1 = new GWDEDT_Edit1();
		mWD_BTN_Button1 = new GWDBTN_Button1();
		mWD_BTN_Button2 = new GWDBTN_Button2();
		mWD_BTN_Button3 = new GWDBTN_Button3();
		mWD_BTN_Button4 = new GWDBTN_Button4();
		mWD_BTN_Button5 = new GWDBTN_Button5();
		mWD_progressbar1 = new GWDprogressbar1();
		mWD_BTN_Button6 = new GWDBTN_Button6();
		mWD_BTN_Button7 = new GWDBTN_Button7();
		mWD_BTN_Button8 = new GWDBTN_Button8();
		mWD_BTN_Button9 = new GWDBTN_Button9();
		mWD_SHA_Shape1 = new GWDSHA_Shape1();
		mWD_EDT_Edit2 = new GWDEDT_Edit2();
		mWD_BTN_Button10 = new GWDBTN_Button10();
		mWD_STC_Static1 = new GWDSTC_Static1();
		mWD_STC_Static2 = new GWDSTC_Static2();
		mWD_SHA_Shape2 = new GWDSHA_Shape2();
	}
	/**
	 * The window itself (no first-commit copy either: as its siblings, the controls in altitude order).
	 */
	public void initialiserObjet()
	{
		super.setNom("dayend");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(620, 330);
		super.setTitre("Day End");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setGFI(true);
		activerEcoute();
		// Each control is initialised before ajouter registers it under the name set by its own
		// setNom.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_EDT_Edit1.initialiserObjet();
		super.ajouter("EDT_Edit1", mWD_EDT_Edit1);
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1", mWD_BTN_Button1);
		mWD_BTN_Button2.initialiserObjet();
		super.ajouter("BTN_Button2", mWD_BTN_Button2);
		mWD_BTN_Button3.initialiserObjet();
		super.ajouter("BTN_Button3", mWD_BTN_Button3);
		mWD_BTN_Button4.initialiserObjet();
		super.ajouter("BTN_Button4", mWD_BTN_Button4);
		mWD_BTN_Button5.initialiserObjet();
		super.ajouter("BTN_Button5", mWD_BTN_Button5);
		mWD_progressbar1.initialiserObjet();
		super.ajouter("progressbar1", mWD_progressbar1);
		mWD_BTN_Button6.initialiserObjet();
		super.ajouter("BTN_Button6", mWD_BTN_Button6);
		mWD_BTN_Button7.initialiserObjet();
		super.ajouter("BTN_Button7", mWD_BTN_Button7);
		mWD_BTN_Button8.initialiserObjet();
		super.ajouter("BTN_Button8", mWD_BTN_Button8);
		mWD_BTN_Button9.initialiserObjet();
		super.ajouter("BTN_Button9", mWD_BTN_Button9);
		mWD_SHA_Shape1.initialiserObjet();
		super.ajouter("SHA_Shape1", mWD_SHA_Shape1);
		mWD_EDT_Edit2.initialiserObjet();
		super.ajouter("EDT_Edit2", mWD_EDT_Edit2);
		mWD_BTN_Button10.initialiserObjet();
		super.ajouter("BTN_Button10", mWD_BTN_Button10);
		mWD_STC_Static1.initialiserObjet();
		super.ajouter("STC_Static1", mWD_STC_Static1);
		mWD_STC_Static2.initialiserObjet();
		super.ajouter("STC_Static2", mWD_STC_Static2);
		mWD_SHA_Shape2.initialiserObjet();
		super.ajouter("SHA_Shape2", mWD_SHA_Shape2);
		super.terminerInitialisation();
	}
	@Override
	public void init() {
		super.init();
		// Fills EDT_Edit1 with today's date after the base init, so a newly opened window proposes
		// the current day for export.
		mWD_EDT_Edit1.setValeur(WDAPIDate.dateSys());
	}
	@Override
	public void priseDeFocus() {
		// Runs each time the window takes focus. Changes made to parameters or local_parameters
		// elsewhere therefore show up when the user comes back.
		super.priseDeFocus();
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1l);
		if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())) {
			// Only an explicit false in allowemail changes the state of BTN_Button3. Nothing here
			// sets it back while the window stays open.
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("allowemail").opEgal(false)) {
				mWD_BTN_Button3.setEtat(4);
			}
			// The same rule applies to allowftp and BTN_Button6.
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("allowftp").opEgal(false)) {
				mWD_BTN_Button6.setEtat(4);
			}
		}
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
		WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1l);
		if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
			if ((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).opDiff("")) {
				// Filled only when export_directory is non-blank. Otherwise the field keeps its
				// last value.
				mWD_EDT_Edit2.setValeur(WDAPIChaine.completeRep((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory"))).getString()));
			}
		}
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
	}
	@Override
	public void activerEcoute() {
		// The focus listener is what makes priseDeFocus run.
		super.activerEcouteurFocus();
	}
}
