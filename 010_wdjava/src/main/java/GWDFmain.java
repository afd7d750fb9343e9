/*
 * Builds the application's main window: three buttons that imitate the title-bar buttons, a title
 * label, an image control and an eight-entry menu bar whose options open other project windows or
 * prepare small data files. At opening, init sets the title and maximises the window. It then
 * finds the data directory through a local.dat file in the current directory, opens a setup
 * window, and checks a licence flag, closing the window when the licence stays 0. creerChamps
 * instantiates the controls, initialiserObjet configures and registers them, and each container
 * attaches its children in initialiserSousObjets. Shared state sits in static fields of
 * GWDPBP4JAVA.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenuSeparateur;

/**
 * Window subclass in which every control is an inner class that configures itself through
 * inherited setters; inner classes bind themselves to this window through
 * GWDFmain.this.getWDFenetreThis().
 */
public class GWDFmain extends WDFenetre
{
	/**
	 * Window-opening routine, and the order of its steps matters. startdirectory must be set
	 * before lookfor is built from it. The local.dat handle is closed before the createfiles
	 * window opens. The parameters file is opened only after that. The outcome is left in the
	 * shared GWDPBP4JAVA.vWD_datadirectory and GWDPBP4JAVA.vWD_licenceok.
	 */
	public void init()
	{
		// Inherited initialisation comes first; everything below works on the window it has set
		// up.
		super.init();
		// Locals are framework value objects written through setValeur and read back with getInt
		// or getString; parametersfile and taille are only used in the branch where local.dat
		// already exists.
		WDObjet vWD_parametersfile=new WDChaineU();
		WDObjet vWD_taille=new WDEntier();
		WDObjet vWD_datesys=new WDChaineU();
		WDObjet vWD_calculdate=new WDEntier();
		WDObjet vWD_j=new WDChaineU();
		WDObjet vWD_Message=new WDChaineU();
		WDObjet vWD_VersionWindows=new WDChaineU();
		// Holds the result of fOuvre or fCree; -1 is the failure value tested below, and the same
		// variable is closed after both branches.
		WDObjet vWD_handle=new WDEntier();
		// main - When Initializing Window 
		WDContexte.getMoiMeme().setTitre(new WDChaineU("Swiftline Implant in Java V.").opPlus(WDAPIExe.exeInfo("VERSION")).getString());
		// Called without arguments, so it acts on the window being opened and overrides the 1280
		// by 1024 size given in initialiserObjet.
		WDAPIFenetre.maximise();
		// datesys is handled as an eight-character YYYYMMDD string: the slicing below takes the
		// year from characters 1 to 4, the month from 5 and 6 and the day from the last two.
		vWD_datesys.setValeur(WDAPIDate.dateSys());
		// Turned into an integer first, because entierVersJourEnLettre works on that integer form
		// to give the weekday name stored in vWD_j.
		vWD_calculdate.setValeur(WDAPIDate.dateVersEntier(vWD_datesys));
		vWD_j.setValeur(WDAPIDate.entierVersJourEnLettre((vWD_calculdate).getInt()));
		// Reorders the date behind the weekday name: for a system date YYYYMMDD, droite(...,2)
		// gives DD, milieu(...,5,2) gives MM and gauche(...,4) gives YYYY, so the text reads
		// "Today is <weekday> DD/MM/YYYY".
		vWD_Message.setValeur(new WDChaineU("Today is ").opPlus(vWD_j).opPlus(" ").opPlus(WDAPIChaine.droite(vWD_datesys,2)).opPlus("/").opPlus(WDAPIChaine.milieu(vWD_datesys,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(vWD_datesys,4)));
		// completeRep makes sure the current directory ends with a path separator, so appending a
		// bare file name on the next steps yields a path inside that directory.
		GWDPBP4JAVA.vWD_startdirectory.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()));
		vWD_VersionWindows.setValeur(WDAPIChaine.majuscule(WDAPIChaine.sansEspace(WDAPISys.sysVersionWindows())));
		// local.dat is always looked for in the start directory; its first line names the data
		// directory.
		GWDPBP4JAVA.vWD_lookfor.setValeur(GWDPBP4JAVA.vWD_startdirectory.opPlus("local.dat"));
		// Opened with mode 1 and tested against -1; when local.dat cannot be opened, the else
		// branch recreates it instead of reporting an error.
		vWD_handle.setValeur(WDAPIFichier.fOuvre(GWDPBP4JAVA.vWD_lookfor.getString(),1));
		// Existing local.dat: its first line becomes the data directory, and only the presence of
		// parameters.FIC there is checked; nothing is written back to local.dat.
		if(vWD_handle.opDiff(-1))
		{
			// Only the first line is read; any further lines of local.dat are ignored.
			GWDPBP4JAVA.vWD_datadirectory.setValeur(WDAPIFichier.fLitLigne(vWD_handle.getInt()));
			// Normalised the same way as the start directory, since the stored line may lack a
			// trailing separator; without it, parameters.FIC below would be glued onto the folder
			// name.
			GWDPBP4JAVA.vWD_datadirectory.setValeur(WDAPIChaine.completeRep(GWDPBP4JAVA.vWD_datadirectory.getString()));
			// Spaces are stripped before the file name is appended, so a padded line still
			// produces a usable path; the stripped value is not copied back into datadirectory.
			vWD_parametersfile.setValeur(WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_datadirectory).opPlus("parameters.FIC"));
			// The size itself is not used later; only its sign matters in the test below.
			vWD_taille.setValeur(WDAPIFichier.fTaille(vWD_parametersfile.getString()));
			// A negative size is treated as "no data files yet" and only shown as information; 0
			// or more passes silently, and init carries on in both cases.
			if(vWD_taille.opInf(0))
				WDAPIDialogue.info(new WDChaineU("Warning - no data files yet in ").opPlus(GWDPBP4JAVA.vWD_datadirectory).getString());
			
		}
		else
		{
			// No readable local.dat: create it in the start directory and record the start
			// directory as the data directory, so the next start takes the branch above.
			vWD_handle.setValeur(WDAPIFichier.fCree(GWDPBP4JAVA.vWD_lookfor.getString()));
			GWDPBP4JAVA.vWD_datadirectory.setValeur(GWDPBP4JAVA.vWD_startdirectory);
			// The write result is checked; on failure an error names the local.dat path and the
			// window is asked to close, but ferme does not end this method, so fFerme, the
			// createfiles window and the licence check below still execute.
			if(!WDAPIFichier.fEcritLigne(vWD_handle.getInt(),GWDPBP4JAVA.vWD_datadirectory.getString()).getBoolean())
			{
				WDAPIDialogue.erreur(new WDChaineU("Cannot write file ").opPlus(GWDPBP4JAVA.vWD_lookfor).getString());
				WDAPIFenetre.ferme();
			}
			
		}
		// Shared exit of both branches: whichever handle fOuvre or fCree returned is closed here.
		WDAPIFichier.fFerme(vWD_handle.getInt());
		// Opened once local.dat is settled, so vWD_datadirectory has been set on every path before
		// this window runs, and before the parameters file is opened below.
		WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_createfiles);
		// Vérification de la validation
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		// Any is_licenced value other than true counts as unlicensed. In both branches the
		// parameters file is closed first, so it is never left open while the password window is
		// shown or after init ends.
		if(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("is_licenced").opDiff(true))
		{
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			// The next line reads the shared GWDPBP4JAVA.vWD_licenceok once this call returns; if
			// it is still 0 the main window is closed, and any other value keeps it open.
			WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_passwindow);
			if(GWDPBP4JAVA.vWD_licenceok.opEgal(0))
				WDAPIFenetre.ferme();
			
		}
		else
		{
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			// Licensed case: licenceok is forced to 1 here, so after init it is 1 whenever
			// is_licenced was true, whatever it held before.
			GWDPBP4JAVA.vWD_licenceok.setValeur(1);
		}
		
	}
	
	/**
	 * Registers no listeners for the window itself; it is still called from initialiserObjet and
	 * from the menu's initialiserObjet, so anything added here runs twice.
	 */
	public void activerEcoute()
	{
	}
	
	/**
	 * Assigned in creerChamps and null until then.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	/**
	 * Container for the three title-style buttons; its 72 by 24 size is exactly three 24 by 24
	 * buttons side by side.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		/**
		 * Each child is configured before it is registered, under the same name its own setNom
		 * uses; registration order is close, maximize, minimize.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
			mWD_BTN_SYST_MAXIMIZE.initialiserObjet();
			super.ajouter("BTN_SYST_MAXIMIZE",mWD_BTN_SYST_MAXIMIZE);
			mWD_BTN_SYST_MINIMIZE.initialiserObjet();
			super.ajouter("BTN_SYST_MINIMIZE",mWD_BTN_SYST_MINIMIZE);
		}
		
		/**
		 * Created when the container is constructed, but configured only when
		 * initialiserSousObjets runs.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE=new GWDBTN_SYST_CLOSE();
		/**
		 * Close button: tooltip "Close", predefined action 1, rightmost of the three.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			/**
			 * Turns on click listening, which is what routes left clicks to clicSurBoutonGauche
			 * below.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			/**
			 * The inherited initialiserObjet runs first and terminerInitialisation last, with
			 * activerEcoute just before it; the same frame appears in every control of this
			 * window.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds the button to the enclosing main window rather than to the container that
				// holds it.
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setQuid(3003534977795632682L);
				super.setChecksum("1202120816");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// x positions step by 24, the button width: minimize at 1195, maximize at 1219 and
				// close at 1243, so the three sit edge to edge with close on the right.
				super.setPositionInitiale(1243,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude differs per button: 1 for close, 2 for maximize, 3 for minimize.
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				// The predefined action code here, 1, is the same value passed to
				// executeActionPredefinie in the click handler; keep both in step when changing
				// either.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				// No label is shown, which is why the empty setLibelle and the three identical
				// label styles below have no visible effect.
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("Trebuchet MS",-11.,0));
				// Frame styles are identical for the rest, hover and pressed states.
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				// All three buttons share this one background image; only the foreground image set
				// above differs between them.
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Runs the inherited click handling, then closes the current window, then runs
			 * predefined action 1, in that order.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1,null);
				
			}
			
		}
		
		/**
		 * Maximize button: tooltip "Increase", predefined action 35, middle of the three.
		 */
		public GWDBTN_SYST_MAXIMIZE mWD_BTN_SYST_MAXIMIZE=new GWDBTN_SYST_MAXIMIZE();
		class GWDBTN_SYST_MAXIMIZE extends WDBouton
		{
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setQuid(3003534977795698218L);
				super.setChecksum("1202186352");
				super.setNom("BTN_SYST_MAXIMIZE");
				super.setType(4);
				super.setBulle("Increase");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Sits one button width (24) to the left of close at 1243.
				super.setPositionInitiale(1219,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				// Same code, 35, as the one passed to executeActionPredefinie in the click
				// handler.
				super.setTypeActionPredefinie(35);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Maximise.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Unlike the close button, this handler does not call ferme; it only delegates to
			 * predefined action 35 after the inherited handling.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDActionPredefinie.executeActionPredefinie(35,null);
				
			}
			
		}
		
		/**
		 * Minimize button: tooltip "Minimize", predefined action 7, leftmost of the three.
		 */
		public GWDBTN_SYST_MINIMIZE mWD_BTN_SYST_MINIMIZE=new GWDBTN_SYST_MINIMIZE();
		class GWDBTN_SYST_MINIMIZE extends WDBouton
		{
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setQuid(3003534977795763754L);
				super.setChecksum("1202251888");
				super.setNom("BTN_SYST_MINIMIZE");
				super.setType(4);
				super.setBulle("Minimize");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Leftmost position, 4 to the right of the container's own x of 1191.
				super.setPositionInitiale(1195,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				// Same code, 7, as the one passed to executeActionPredefinie in the click handler.
				super.setTypeActionPredefinie(7);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Minimize.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("Trebuchet MS",-11.,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Only the inherited handling and predefined action 7; no window is closed or opened
			 * here.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDActionPredefinie.executeActionPredefinie(7,null);
				
			}
			
		}
		
		/**
		 * Configures the container, then builds its children, and only then calls
		 * terminerInitialisation, so the buttons are registered before the container finishes
		 * initialising.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(3003534977795567146L);
			super.setChecksum("1202071696");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			// Tab number 1 for the container, while each button sets -1.
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(1191,3);
			// 72 by 24 equals three 24 by 24 buttons; the same size is passed to setTailleUtile
			// below.
			super.setTailleInitiale(72,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			// Maximum size uses Integer.MAX_VALUE here, where the child controls use 134217727.
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(72,24);
			super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			// Children are initialised after the container's own listener hook and before it
			// completes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * No listeners on the container; clicks are handled by each button's own class.
		 */
		public void activerEcoute()
		{
		}
		
	}
	
	/**
	 * Assigned in creerChamps.
	 */
	public GWDRadTitle mWD_RadTitle;
	/**
	 * Static title label; activerEcoute is empty, so it reacts to no events.
	 */
	class GWDRadTitle extends WDLibelle
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(3003534977795829290L);
			super.setChecksum("1202316968");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Fixed text, independent of the versioned title that init puts on the window.
			super.setLibelle("Swiftline Implant in Java");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,6);
			super.setTailleInitiale(292,51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS",-13.,0),3);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	/**
	 * Image control with a restore picture; it registers no listeners, so nothing in this class
	 * responds to clicks on it.
	 */
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	class GWDBtnSyst_Restore extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(3003534977795960362L);
			super.setChecksum("1202450320");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(447,-18);
			super.setTailleInitiale(13,12);
			// The initial value is the image file path, which is how this control receives its
			// picture.
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11.,0),-1);
			super.setCadreExterieur(1,-1,2960685,0,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	/**
	 * Main menu bar; assigned in creerChamps and attached with ajouterMenuPrincipal rather than
	 * ajouter.
	 */
	public GWDM_Menu mWD__Menu;
	/**
	 * Every option below, at any depth, passes GWDM_Menu.this to setConteneurMenu, so all of them
	 * point at this one menu object rather than at their direct parent. The whole option tree is
	 * built by field initialisers when this object is constructed.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		/**
		 * Top-level order is File, Edit, Window, Setup, Actions, Reports, Utilities, Help; each
		 * option is configured, which builds its own sub-options, before it is added.
		 */
		public void initialiserSousObjets()
		{
			mWD_OPT_Menu.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Menu);
			mWD_OPT_Edit.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Edit);
			mWD_OPT_Window.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Window);
			mWD_OPT_Setup.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Setup);
			mWD_OPT_Actions.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Actions);
			mWD_OPT_Reports.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Reports);
			mWD_OPT_Utilities.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Utilities);
			mWD_OPT_Help.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Help);
		}
		
		/**
		 * Constructed with false: in this menu, options that own sub-options pass false and
		 * options without any pass true.
		 */
		public GWDMOPT_Menu mWD_OPT_Menu=new GWDMOPT_Menu(false);
		/**
		 * "File" menu holding Print Setup and Close.
		 */
		class GWDMOPT_Menu extends WDOptionMenu
		{
			/**
			 * Sub-option order is Print Setup then Close; numbers 2 and 3 happen to follow it
			 * here, but elsewhere they do not.
			 */
			public void initialiserSousObjets()
			{
				mWD_OPT_Print_Setup_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Print_Setup_SUB0);
				mWD_OPT_Close_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Close_SUB0);
			}
			
			public GWDMOPT_Print_Setup_SUB0 mWD_OPT_Print_Setup_SUB0=new GWDMOPT_Print_Setup_SUB0(true);
			class GWDMOPT_Print_Setup_SUB0 extends WDOptionMenu
			{
				/**
				 * Leaf options turn on selection listening, which is what makes
				 * selectionOptionMenu below run when the user picks them.
				 */
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				/**
				 * Options below the top level call the one-argument super constructor; only
				 * top-level options pass an extra true.
				 */
				public GWDMOPT_Print_Setup_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				/**
				 * setNumero gives each option a number unique across this menu (1 to 55 with
				 * gaps); placement comes from the ajouterOptionMenu sequence instead.
				 */
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003535269965543792L);
					super.setNom("OPT_Print_Setup");
					super.setType(40001);
					super.setLibelle("Print Setup");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(2);
					activerEcoute();
				}
				
				/**
				 * Opens the printer configuration dialog and changes nothing else.
				 */
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDAPIPrint.iConfigure();
					
				}
				
			}
			
			public GWDMOPT_Close_SUB0 mWD_OPT_Close_SUB0=new GWDMOPT_Close_SUB0(true);
			class GWDMOPT_Close_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Close_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003535308620389202L);
					super.setNom("OPT_Close");
					super.setType(40001);
					super.setLibelle("Close");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(3);
					activerEcoute();
				}
				
				/**
				 * Closes the current window, the same call the close button makes before its
				 * predefined action.
				 */
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDAPIFenetre.ferme();
					
				}
				
			}
			
			/**
			 * Top-level constructor: every top-level option here passes true as the second
			 * argument.
			 */
			public GWDMOPT_Menu(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			/**
			 * Options with children call the inherited activerEcoute, since they do not override
			 * it, and then build their children; they have no selectionOptionMenu of their own.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535020745774284L);
				super.setNom("OPT_Menu");
				super.setType(40001);
				super.setLibelle("File");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(1);
				activerEcoute();
				initialiserSousObjets();
			}
			
		}
		
		public GWDMOPT_Edit mWD_OPT_Edit=new GWDMOPT_Edit(true);
		/**
		 * "Edit" and "Window" have no sub-options, no listener override and no handler, and they
		 * are the only options set to state 4 instead of 0.
		 */
		class GWDMOPT_Edit extends WDOptionMenu
		{
			public GWDMOPT_Edit(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535420292645266L);
				super.setNom("OPT_Edit");
				super.setType(40001);
				super.setLibelle("Edit");
				super.setEtat(4);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(4);
				activerEcoute();
			}
			
		}
		
		public GWDMOPT_Window mWD_OPT_Window=new GWDMOPT_Window(true);
		/**
		 * Same shape as Edit: state 4, no children and no selection handler.
		 */
		class GWDMOPT_Window extends WDOptionMenu
		{
			public GWDMOPT_Window(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535441767617717L);
				super.setNom("OPT_Window");
				super.setType(40001);
				super.setLibelle("Window");
				super.setEtat(4);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(5);
				activerEcoute();
			}
			
		}
		
		public GWDMOPT_Setup mWD_OPT_Setup=new GWDMOPT_Setup(false);
		/**
		 * Setup holds nested submenus for accounts, gazetteer and services, two separators, and
		 * direct entries for the next number and the two parameter forms.
		 */
		class GWDMOPT_Setup extends WDOptionMenu
		{
			/**
			 * Display order is Accounts, Gazetteer, Services, separator, Set Next Number,
			 * separator, Global, Local, while their numbers run 13, 14, 17, 29, 28, 16, 11, 12, so
			 * numbers do not drive placement.
			 */
			public void initialiserSousObjets()
			{
				mWD_OPT_Accounts_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Accounts_SUB0);
				mWD_OPT_Gazetteer_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Gazetteer_SUB0);
				mWD_OPT_Services_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Services_SUB0);
				mWD_OPT__1_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT__1_SUB0);
				mWD_OPT_Next_Number_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Next_Number_SUB0);
				mWD_OPT___SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT___SUB0);
				mWD_OPT_Global_Parameters_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Global_Parameters_SUB0);
				mWD_OPT_Local_Parameters_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Local_Parameters_SUB0);
			}
			
			public GWDMOPT_Accounts_SUB0 mWD_OPT_Accounts_SUB0=new GWDMOPT_Accounts_SUB0(false);
			/**
			 * Accounts submenu: browse, import, a separator, then alternative addresses.
			 */
			class GWDMOPT_Accounts_SUB0 extends WDOptionMenu
			{
				/**
				 * Order Browse (21), Import (22), separator (36), Alternative Addresses (35).
				 */
				public void initialiserSousObjets()
				{
					mWD_OPT_Browse_Accounts_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Browse_Accounts_SUB1);
					mWD_Import_Accounts_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_Import_Accounts_SUB1);
					mWD_OPT__3_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT__3_SUB1);
					mWD_OPT_Alternative_Addresses_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Alternative_Addresses_SUB1);
				}
				
				public GWDMOPT_Browse_Accounts_SUB1 mWD_OPT_Browse_Accounts_SUB1=new GWDMOPT_Browse_Accounts_SUB1(true);
				class GWDMOPT_Browse_Accounts_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Browse_Accounts_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3003852435402564328L);
						super.setNom("OPT_Browse_Accounts");
						super.setType(40001);
						super.setLibelle("Browse Accounts");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(21);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the accounts table window held in GWDPBP4JAVA.ms_Project, the
						// registry through which every menu handler here reaches other windows.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Table_Accounts);
						
					}
					
				}
				
				public GWDMImport_Accounts_SUB1 mWD_Import_Accounts_SUB1=new GWDMImport_Accounts_SUB1(true);
				class GWDMImport_Accounts_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMImport_Accounts_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2679147629464641922L);
						super.setNom("Import_Accounts");
						super.setType(40001);
						super.setLibelle("Import Accounts");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(22);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the accounts import window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_importaccounts);
						
					}
					
				}
				
				public GWDMOPT__3_SUB1 mWD_OPT__3_SUB1=new GWDMOPT__3_SUB1(true);
				/**
				 * Separators derive from WDOptionMenuSeparateur, define no handler and usually
				 * show "-" as their label.
				 */
				class GWDMOPT__3_SUB1 extends WDOptionMenuSeparateur
				{
					public GWDMOPT__3_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3029015079783267643L);
						super.setNom("OPT__3");
						super.setType(40001);
						super.setLibelle("-");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(36);
						activerEcoute();
					}
					
				}
				
				public GWDMOPT_Alternative_Addresses_SUB1 mWD_OPT_Alternative_Addresses_SUB1=new GWDMOPT_Alternative_Addresses_SUB1(true);
				class GWDMOPT_Alternative_Addresses_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Alternative_Addresses_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3029015062603328727L);
						super.setNom("OPT_Alternative_Addresses");
						super.setType(40001);
						super.setLibelle("Alternative Addresses");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(35);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the alternative delivery addresses table window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Table_Alternativedeliveryaddresses);
						
					}
					
				}
				
				public GWDMOPT_Accounts_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003535781071227415L);
					super.setNom("OPT_Accounts");
					super.setType(40001);
					super.setLibelle("Accounts");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(13);
					activerEcoute();
					// Sub-options are built after this option's own properties are set.
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT_Gazetteer_SUB0 mWD_OPT_Gazetteer_SUB0=new GWDMOPT_Gazetteer_SUB0(false);
			/**
			 * Gazetteer submenu: browse then import, numbered 18 and 15, again not in display
			 * order.
			 */
			class GWDMOPT_Gazetteer_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Browse_gazetteer_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Browse_gazetteer_SUB1);
					mWD_OPT_Import_gazetteer_file_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Import_gazetteer_file_SUB1);
				}
				
				public GWDMOPT_Browse_gazetteer_SUB1 mWD_OPT_Browse_gazetteer_SUB1=new GWDMOPT_Browse_gazetteer_SUB1(true);
				class GWDMOPT_Browse_gazetteer_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Browse_gazetteer_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3003801919830632973L);
						super.setNom("OPT_Browse_gazetteer");
						super.setType(40001);
						super.setLibelle("Browse gazetteer");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(18);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the gazetteer browsing window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Browse_Gazetteer);
						
					}
					
				}
				
				public GWDMOPT_Import_gazetteer_file_SUB1 mWD_OPT_Import_gazetteer_file_SUB1=new GWDMOPT_Import_gazetteer_file_SUB1(true);
				class GWDMOPT_Import_gazetteer_file_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Import_gazetteer_file_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3003535909920799911L);
						super.setNom("OPT_Import_gazetteer_file");
						super.setType(40001);
						super.setLibelle("Import gazetteer file");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(15);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the gazetteer file import window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_importBPgaz);
						
					}
					
				}
				
				public GWDMOPT_Gazetteer_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003535824021041150L);
					super.setNom("OPT_Gazetteer");
					super.setType(40001);
					super.setLibelle("Gazetteer");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(14);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT_Services_SUB0 mWD_OPT_Services_SUB0=new GWDMOPT_Services_SUB0(false);
			/**
			 * Services submenu: browse, import, and PT Convert.
			 */
			class GWDMOPT_Services_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Browse_Services_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Browse_Services_SUB1);
					mWD_OPT_Import_Services_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Import_Services_SUB1);
					mWD_OPT_PT_Convert_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_PT_Convert_SUB1);
				}
				
				public GWDMOPT_Browse_Services_SUB1 mWD_OPT_Browse_Services_SUB1=new GWDMOPT_Browse_Services_SUB1(true);
				class GWDMOPT_Browse_Services_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Browse_Services_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3003801984255484570L);
						super.setNom("OPT_Browse_Services");
						super.setType(40001);
						super.setLibelle("Browse Services");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(19);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the services table window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Table_BP_SERVICE);
						
					}
					
				}
				
				public GWDMOPT_Import_Services_SUB1 mWD_OPT_Import_Services_SUB1=new GWDMOPT_Import_Services_SUB1(true);
				class GWDMOPT_Import_Services_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Import_Services_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3003802027205299101L);
						super.setNom("OPT_Import_Services");
						super.setType(40001);
						super.setLibelle("Import Services");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(20);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the services import window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_importservices);
						
					}
					
				}
				
				public GWDMOPT_PT_Convert_SUB1 mWD_OPT_PT_Convert_SUB1=new GWDMOPT_PT_Convert_SUB1(true);
				class GWDMOPT_PT_Convert_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_PT_Convert_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3029008042638539669L);
						super.setNom("OPT_PT_Convert");
						super.setType(40001);
						super.setLibelle("PT Convert");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(34);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the PT codes table window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Table_PTCODES);
						
					}
					
				}
				
				public GWDMOPT_Services_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003801855406043146L);
					super.setNom("OPT_Services");
					super.setType(40001);
					super.setLibelle("Services");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(17);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT__1_SUB0 mWD_OPT__1_SUB0=new GWDMOPT__1_SUB0(true);
			/**
			 * Separator between the three submenus and the Set Next Number entry.
			 */
			class GWDMOPT__1_SUB0 extends WDOptionMenuSeparateur
			{
				public GWDMOPT__1_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3027596398292208654L);
					super.setNom("OPT__1");
					super.setType(40001);
					super.setLibelle("-");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(29);
					activerEcoute();
				}
				
			}
			
			public GWDMOPT_Next_Number_SUB0 mWD_OPT_Next_Number_SUB0=new GWDMOPT_Next_Number_SUB0(true);
			/**
			 * Set Next Number: prepares the nextnumber file before opening its form.
			 */
			class GWDMOPT_Next_Number_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Next_Number_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3027588623643045995L);
					super.setNom("OPT_Next_Number");
					super.setType(40001);
					super.setLibelle("Set Next Number");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(28);
					activerEcoute();
				}
				
				/**
				 * Guarantees that record 1 of nextnumber exists before the form opens: read record
				 * 1, and if hEnDehors reports that no such record was found, add one. The file is
				 * closed before the form opens.
				 */
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean())
					{
						// Seeds numbertouse with 1 in the record buffer that hAjoute writes on the
						// next line; a file that already has record 1 keeps its value.
						WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").setValeur(1);
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
						
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
					// The form receives "Modif" as its single parameter, the same argument the two
					// parameter options below pass to their forms.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Simple_Form_NextNumber,new WDObjet[]{new WDChaineU("Modif")});
					
				}
				
			}
			
			public GWDMOPT___SUB0 mWD_OPT___SUB0=new GWDMOPT___SUB0(true);
			/**
			 * Separator between Set Next Number and the two parameter forms.
			 */
			class GWDMOPT___SUB0 extends WDOptionMenuSeparateur
			{
				public GWDMOPT___SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003536665936932628L);
					super.setNom("OPT__");
					super.setType(40001);
					super.setLibelle("-");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(16);
					activerEcoute();
				}
				
			}
			
			public GWDMOPT_Global_Parameters_SUB0 mWD_OPT_Global_Parameters_SUB0=new GWDMOPT_Global_Parameters_SUB0(true);
			class GWDMOPT_Global_Parameters_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Global_Parameters_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003535673696823618L);
					super.setNom("OPT_Global_Parameters");
					super.setType(40001);
					super.setLibelle("Global Parameters");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(11);
					activerEcoute();
				}
				
				/**
				 * Same guard as Set Next Number, applied to the parameters file, but no field is
				 * set before hAjoute, so the added record holds whatever the buffer contains.
				 */
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
					{
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
						
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Simple_Form_Parameters,new WDObjet[]{new WDChaineU("Modif")});
					
				}
				
			}
			
			public GWDMOPT_Local_Parameters_SUB0 mWD_OPT_Local_Parameters_SUB0=new GWDMOPT_Local_Parameters_SUB0(true);
			class GWDMOPT_Local_Parameters_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Local_Parameters_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3003535716646637478L);
					super.setNom("OPT_Local_Parameters");
					super.setType(40001);
					super.setLibelle("Local Parameters");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(12);
					activerEcoute();
				}
				
				/**
				 * Same guard on local_parameters; the form opened is mWD_Form_Local_Parameters,
				 * not one of the Simple_Form windows.
				 */
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
					if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
					{
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
						
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Form_Local_Parameters,new WDObjet[]{new WDChaineU("Modif")});
					
				}
				
			}
			
			public GWDMOPT_Setup(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			/**
			 * Top-level option number 6, built with its full subtree.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535450357685877L);
				super.setNom("OPT_Setup");
				super.setType(40001);
				super.setLibelle("Setup");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(6);
				activerEcoute();
				initialiserSousObjets();
			}
			
		}
		
		public GWDMOPT_Actions mWD_OPT_Actions=new GWDMOPT_Actions(false);
		/**
		 * Actions: consignments submenu, separator, Day Start, Day End, separator, Postcode
		 * Locator.
		 */
		class GWDMOPT_Actions extends WDOptionMenu
		{
			public void initialiserSousObjets()
			{
				mWD_OPT_Consignments_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Consignments_SUB0);
				mWD_OPT__2_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT__2_SUB0);
				mWD_OPT_Day_Start_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Day_Start_SUB0);
				mWD_OPT_Day_End_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Day_End_SUB0);
				mWD_OPT__5_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT__5_SUB0);
				mWD_OPT_Postcode_Locator_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Postcode_Locator_SUB0);
			}
			
			public GWDMOPT_Consignments_SUB0 mWD_OPT_Consignments_SUB0=new GWDMOPT_Consignments_SUB0(false);
			/**
			 * Consignments submenu with two browse entries.
			 */
			class GWDMOPT_Consignments_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Browse_Consignments_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Browse_Consignments_SUB1);
					mWD_OPT_Browse_by_date_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Browse_by_date_SUB1);
				}
				
				public GWDMOPT_Browse_Consignments_SUB1 mWD_OPT_Browse_Consignments_SUB1=new GWDMOPT_Browse_Consignments_SUB1(true);
				class GWDMOPT_Browse_Consignments_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Browse_Consignments_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3092217002810272311L);
						super.setNom("OPT_Browse_Consignments");
						super.setType(40001);
						super.setLibelle("Browse Consignments");
						super.setEtat(0);
						// Browse Consignments and Browse by date are the only menu options in this
						// window with an image set; all others pass an empty string.
						super.setImage("C:\\My Projects\\BP4JAVA\\SXP13345.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(43);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the consignments table window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Table_Consignments);
						
					}
					
				}
				
				public GWDMOPT_Browse_by_date_SUB1 mWD_OPT_Browse_by_date_SUB1=new GWDMOPT_Browse_by_date_SUB1(true);
				class GWDMOPT_Browse_by_date_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Browse_by_date_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3102171431455542701L);
						super.setNom("OPT_Browse_by_date");
						super.setType(40001);
						super.setLibelle("Browse by date");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\BP4JAVA\\VST01060.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(49);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the window that filters consignments by date.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_filterconsbydate);
						
					}
					
				}
				
				public GWDMOPT_Consignments_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3027270295901039019L);
					super.setNom("OPT_Consignments");
					super.setType(40001);
					super.setLibelle("Consignments");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(23);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT__2_SUB0 mWD_OPT__2_SUB0=new GWDMOPT__2_SUB0(true);
			class GWDMOPT__2_SUB0 extends WDOptionMenuSeparateur
			{
				public GWDMOPT__2_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3028698460760873381L);
					super.setNom("OPT__2");
					super.setType(40001);
					super.setLibelle("-");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(32);
					activerEcoute();
				}
				
			}
			
			public GWDMOPT_Day_Start_SUB0 mWD_OPT_Day_Start_SUB0=new GWDMOPT_Day_Start_SUB0(true);
			class GWDMOPT_Day_Start_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Day_Start_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3028698413516025160L);
					super.setNom("OPT_Day_Start");
					super.setType(40001);
					super.setLibelle("Day Start");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(30);
					activerEcoute();
				}
				
				/**
				 * Shows an information message only; no window opens and no file is touched.
				 */
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDAPIDialogue.info("Not needed in this version");
					
				}
				
			}
			
			public GWDMOPT_Day_End_SUB0 mWD_OPT_Day_End_SUB0=new GWDMOPT_Day_End_SUB0(true);
			class GWDMOPT_Day_End_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Day_End_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3028698447875902447L);
					super.setNom("OPT_Day_End");
					super.setType(40001);
					super.setLibelle("Day End");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(31);
					activerEcoute();
				}
				
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Opens the day-end window.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_dayend);
					
				}
				
			}
			
			public GWDMOPT__5_SUB0 mWD_OPT__5_SUB0=new GWDMOPT__5_SUB0(true);
			class GWDMOPT__5_SUB0 extends WDOptionMenuSeparateur
			{
				public GWDMOPT__5_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3046923649346821590L);
					super.setNom("OPT__5");
					super.setType(40001);
					super.setLibelle("-");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(42);
					activerEcoute();
				}
				
			}
			
			public GWDMOPT_Postcode_Locator_SUB0 mWD_OPT_Postcode_Locator_SUB0=new GWDMOPT_Postcode_Locator_SUB0(true);
			class GWDMOPT_Postcode_Locator_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Postcode_Locator_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3046923168258337235L);
					super.setNom("OPT_Postcode_Locator");
					super.setType(40001);
					super.setLibelle("Postcode Locator");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(41);
					activerEcoute();
				}
				
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Opens the postcode lookup window.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_findpcde);
					
				}
				
			}
			
			public GWDMOPT_Actions(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535476127625826L);
				super.setNom("OPT_Actions");
				super.setType(40001);
				super.setLibelle("Actions");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(7);
				activerEcoute();
				initialiserSousObjets();
			}
			
		}
		
		public GWDMOPT_Reports mWD_OPT_Reports=new GWDMOPT_Reports(false);
		/**
		 * Reports: Standard Manifest and Labels for a day.
		 */
		class GWDMOPT_Reports extends WDOptionMenu
		{
			public void initialiserSousObjets()
			{
				mWD_OPT_Manifest_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Manifest_SUB0);
				mWD_OPT_Labels_for_a_day_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Labels_for_a_day_SUB0);
			}
			
			public GWDMOPT_Manifest_SUB0 mWD_OPT_Manifest_SUB0=new GWDMOPT_Manifest_SUB0(true);
			class GWDMOPT_Manifest_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Manifest_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3028700402188188929L);
					super.setNom("OPT_Manifest");
					super.setType(40001);
					super.setLibelle("Standard Manifest");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(33);
					activerEcoute();
				}
				
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Opens the manifest printing window.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_printthemanifest);
					
				}
				
			}
			
			public GWDMOPT_Labels_for_a_day_SUB0 mWD_OPT_Labels_for_a_day_SUB0=new GWDMOPT_Labels_for_a_day_SUB0(true);
			class GWDMOPT_Labels_for_a_day_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Labels_for_a_day_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3107026165763722342L);
					super.setNom("OPT_Labels_for_a_day");
					super.setType(40001);
					super.setLibelle("Labels for a day");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(50);
					activerEcoute();
				}
				
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Opens the window that prints all labels.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_printalllabels);
					
				}
				
			}
			
			public GWDMOPT_Reports(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535527667311301L);
				super.setNom("OPT_Reports");
				super.setType(40001);
				super.setLibelle("Reports");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(8);
				activerEcoute();
				initialiserSousObjets();
			}
			
		}
		
		public GWDMOPT_Utilities mWD_OPT_Utilities=new GWDMOPT_Utilities(false);
		/**
		 * Utilities: data directory, file utilities submenu, separator, import and export
		 * submenus, a second separator, then validation and delete submenus.
		 */
		class GWDMOPT_Utilities extends WDOptionMenu
		{
			public void initialiserSousObjets()
			{
				mWD_OPT_Data_Directory_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Data_Directory_SUB0);
				mWD_OPT_File_Utilities_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_File_Utilities_SUB0);
				mWD_OPT__6_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT__6_SUB0);
				mWD_OPT_Import_CSV_file_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Import_CSV_file_SUB0);
				mWD_OPT_Export_files_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Export_files_SUB0);
				mWD_OPT_Separator_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Separator_SUB0);
				mWD_OPT_Validation_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Validation_SUB0);
				mWD_OPT_Delete_Data_for_Day_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Delete_Data_for_Day_SUB0);
			}
			
			public GWDMOPT_Data_Directory_SUB0 mWD_OPT_Data_Directory_SUB0=new GWDMOPT_Data_Directory_SUB0(true);
			class GWDMOPT_Data_Directory_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_Data_Directory_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3027272766111854411L);
					super.setNom("OPT_Data_Directory");
					super.setType(40001);
					super.setLibelle("Data Directory");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(24);
					activerEcoute();
				}
				
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Opens the changedirectory window; init itself takes the data directory only
					// from local.dat.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_changedirectory);
					
				}
				
			}
			
			public GWDMOPT_File_Utilities_SUB0 mWD_OPT_File_Utilities_SUB0=new GWDMOPT_File_Utilities_SUB0(false);
			/**
			 * File Utilities submenu: Healthcheck then Filefix.
			 */
			class GWDMOPT_File_Utilities_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Healthcheck_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Healthcheck_SUB1);
					mWD_OPT_Filefix_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Filefix_SUB1);
				}
				
				public GWDMOPT_Healthcheck_SUB1 mWD_OPT_Healthcheck_SUB1=new GWDMOPT_Healthcheck_SUB1(true);
				class GWDMOPT_Healthcheck_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Healthcheck_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3027272830536838078L);
						super.setNom("OPT_Healthcheck");
						super.setType(40001);
						super.setLibelle("Healthcheck");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(26);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the healthcheck window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_healthcheck);
						
					}
					
				}
				
				public GWDMOPT_Filefix_SUB1 mWD_OPT_Filefix_SUB1=new GWDMOPT_Filefix_SUB1(true);
				class GWDMOPT_Filefix_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Filefix_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3027272869191617952L);
						super.setNom("OPT_Filefix");
						super.setType(40001);
						super.setLibelle("Filefix");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(27);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the filefix window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_filefix);
						
					}
					
				}
				
				public GWDMOPT_File_Utilities_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3027272809061668910L);
					super.setNom("OPT_File_Utilities");
					super.setType(40001);
					super.setLibelle("File Utilities");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(25);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT__6_SUB0 mWD_OPT__6_SUB0=new GWDMOPT__6_SUB0(true);
			class GWDMOPT__6_SUB0 extends WDOptionMenuSeparateur
			{
				public GWDMOPT__6_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3094736645094088199L);
					super.setNom("OPT__6");
					super.setType(40001);
					super.setLibelle("-");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(45);
					activerEcoute();
				}
				
			}
			
			public GWDMOPT_Import_CSV_file_SUB0 mWD_OPT_Import_CSV_file_SUB0=new GWDMOPT_Import_CSV_file_SUB0(false);
			/**
			 * Import files submenu holding a single option.
			 */
			class GWDMOPT_Import_CSV_file_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_PT_CSV_file_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_PT_CSV_file_SUB1);
				}
				
				public GWDMOPT_PT_CSV_file_SUB1 mWD_OPT_PT_CSV_file_SUB1=new GWDMOPT_PT_CSV_file_SUB1(true);
				class GWDMOPT_PT_CSV_file_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_PT_CSV_file_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3094743083638685006L);
						super.setNom("OPT_PT_CSV_file");
						super.setType(40001);
						super.setLibelle("Import Transaction File");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(46);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// The option is listed and selectable but only shows an information
						// message.
						WDAPIDialogue.info("Not available in Java");
						
					}
					
				}
				
				public GWDMOPT_Import_CSV_file_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3094736593554402677L);
					super.setNom("OPT_Import_CSV_file");
					super.setType(40001);
					super.setLibelle("Import files");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(44);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT_Export_files_SUB0 mWD_OPT_Export_files_SUB0=new GWDMOPT_Export_files_SUB0(false);
			/**
			 * Export files submenu holding a single option.
			 */
			class GWDMOPT_Export_files_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Export_Accounts_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Export_Accounts_SUB1);
				}
				
				public GWDMOPT_Export_Accounts_SUB1 mWD_OPT_Export_Accounts_SUB1=new GWDMOPT_Export_Accounts_SUB1(true);
				class GWDMOPT_Export_Accounts_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Export_Accounts_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2384957868436635928L);
						super.setNom("OPT_Export_Accounts");
						super.setType(40001);
						super.setLibelle("Export Accounts");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(54);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens mWD_WIN_Browse_Accounts, a different window from the
						// mWD_WIN_Table_Accounts opened by Browse Accounts.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Browse_Accounts);
						
					}
					
				}
				
				public GWDMOPT_Export_files_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(2384957825486035870L);
					super.setNom("OPT_Export_files");
					super.setType(40001);
					super.setLibelle("Export files");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(53);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT_Separator_SUB0 mWD_OPT_Separator_SUB0=new GWDMOPT_Separator_SUB0(true);
			/**
			 * Labelled "Separator" rather than "-", but still a WDOptionMenuSeparateur with no
			 * handler.
			 */
			class GWDMOPT_Separator_SUB0 extends WDOptionMenuSeparateur
			{
				public GWDMOPT_Separator_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(2384957889911543279L);
					super.setNom("OPT_Separator");
					super.setType(40001);
					super.setLibelle("Separator");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(55);
					activerEcoute();
				}
				
			}
			
			public GWDMOPT_Validation_SUB0 mWD_OPT_Validation_SUB0=new GWDMOPT_Validation_SUB0(false);
			class GWDMOPT_Validation_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Account_Addresses_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Account_Addresses_SUB1);
				}
				
				public GWDMOPT_Account_Addresses_SUB1 mWD_OPT_Account_Addresses_SUB1=new GWDMOPT_Account_Addresses_SUB1(true);
				/**
				 * Named OPT_Account_Addresses but labelled "Services"; it opens the checkservices
				 * window.
				 */
				class GWDMOPT_Account_Addresses_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Account_Addresses_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(3101457427273490592L);
						super.setNom("OPT_Account_Addresses");
						super.setType(40001);
						super.setLibelle("Services");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(48);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_checkservices);
						
					}
					
				}
				
				public GWDMOPT_Validation_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3101457392913481656L);
					super.setNom("OPT_Validation");
					super.setType(40001);
					super.setLibelle("Validation");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(47);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT_Delete_Data_for_Day_SUB0 mWD_OPT_Delete_Data_for_Day_SUB0=new GWDMOPT_Delete_Data_for_Day_SUB0(false);
			/**
			 * Delete Data for Day submenu holding only Selective Delete.
			 */
			class GWDMOPT_Delete_Data_for_Day_SUB0 extends WDOptionMenu
			{
				public void initialiserSousObjets()
				{
					mWD_OPT_Selective_Delete_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Selective_Delete_SUB1);
				}
				
				public GWDMOPT_Selective_Delete_SUB1 mWD_OPT_Selective_Delete_SUB1=new GWDMOPT_Selective_Delete_SUB1(true);
				class GWDMOPT_Selective_Delete_SUB1 extends WDOptionMenu
				{
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
					
					public GWDMOPT_Selective_Delete_SUB1(boolean isSousMenu)
					{
						super(isSousMenu);
					}
					
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2359650826542644912L);
						super.setNom("OPT_Selective_Delete");
						super.setType(40001);
						super.setLibelle("Selective Delete");
						super.setEtat(0);
						super.setImage("");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(52);
						activerEcoute();
					}
					
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						// Opens the selective data deletion window.
						WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_deldata);
						
					}
					
				}
				
				public GWDMOPT_Delete_Data_for_Day_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(2359650762117202524L);
					super.setNom("OPT_Delete_Data_for_Day");
					super.setType(40001);
					super.setLibelle("Delete Data for Day");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(51);
					activerEcoute();
					initialiserSousObjets();
				}
				
			}
			
			public GWDMOPT_Utilities(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535549142283657L);
				super.setNom("OPT_Utilities");
				super.setType(40001);
				super.setLibelle("Utilities");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(9);
				activerEcoute();
				initialiserSousObjets();
			}
			
		}
		
		public GWDMOPT_Help mWD_OPT_Help=new GWDMOPT_Help(false);
		/**
		 * Help menu holding only About.
		 */
		class GWDMOPT_Help extends WDOptionMenu
		{
			public void initialiserSousObjets()
			{
				mWD_OPT_About_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_About_SUB0);
			}
			
			public GWDMOPT_About_SUB0 mWD_OPT_About_SUB0=new GWDMOPT_About_SUB0(true);
			class GWDMOPT_About_SUB0 extends WDOptionMenu
			{
				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}
				
				public GWDMOPT_About_SUB0(boolean isSousMenu)
				{
					super(isSousMenu);
				}
				
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(3036426408266629245L);
					super.setNom("OPT_About");
					super.setType(40001);
					super.setLibelle("About");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(40);
					activerEcoute();
				}
				
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Opens the about window.
					WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_about);
					
				}
				
			}
			
			public GWDMOPT_Help(boolean isSousMenu)
			{
				super(isSousMenu,true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3003535557732351739L);
				super.setNom("OPT_Help");
				super.setType(40001);
				super.setLibelle("Help");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(10);
				activerEcoute();
				initialiserSousObjets();
			}
			
		}
		
		/**
		 * Sets the bar's fonts and position, calls the window's listener hook, then builds every
		 * top-level option and, through them, the whole tree.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(3003534977796025898L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(0,-16777215,FontFactory.creerPolice("Tahoma",-11.,0));
			super.setStyleOptionSurvol(0,-16777215,FontFactory.creerPolice("Tahoma",-11.,0));
			// This is the window's activerEcoute, which is empty, not a hook of the menu itself.
			GWDFmain.this.activerEcoute();
			setPositionMenu(50,32);
			initialiserSousObjets();
		}
		
	}
	
	/**
	 * Only delegates to the superclass; the controls are created in creerChamps.
	 */
	public GWDFmain()
	{
		super();
	}
	
	/**
	 * Instantiates the four top-level controls; their nested children come from field initialisers
	 * during these constructions. initialiserObjet dereferences these fields, so it relies on them
	 * having been assigned here.
	 */
	protected void creerChamps()
	{
		mWD_SCSystemButtons=new GWDSCSystemButtons();
		mWD_RadTitle=new GWDRadTitle();
		mWD_BtnSyst_Restore=new GWDBtnSyst_Restore();
		mWD__Menu=new GWDM_Menu();
	}
	
	/**
	 * Sets the window's properties, then initialises and registers each control in a fixed order
	 * with the menu last, and calls terminerInitialisation only after all of them.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3003534977795436058L);
		super.setChecksum("1213442377");
		super.setNom("main");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0,0);
		// Initial size 1280 by 1024; init maximises the window anyway.
		super.setTailleInitiale(1280,1024);
		// Fixed title; init replaces it with one that appends the executable version.
		super.setTitre("Swiftline Implant in Java");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1,4,1,4,0,4,1,4,1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
		super.setPoigneeRedimensionnement("");
		super.setMargeZoneCliente(56,23,5,5);
		activerEcoute();
		mWD_SCSystemButtons.initialiserObjet();
		// Each registration name equals the control's own setNom value.
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		mWD__Menu.initialiserObjet();
		// The menu is initialised last and attached through ajouterMenuPrincipal, not ajouter,
		// unlike the other three controls.
		ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}
	
}
