/*
 * Builds a fixed-size window that checks the indexes of ten data files and shows each file that
 * passes as a ticked checkbox. creerChamps must run before initialiserObjet. The first constructs
 * one inner-class instance per control into the public fields. The second configures each control
 * and registers it with the window under its name. Only the Check button's click handler touches
 * data: it unticks all ten boxes, calls WDAPIHF.hVerifieIndex on each file in turn, ticks the
 * matching box on a zero result and otherwise shows a dialog. The Clear button resets the boxes
 * and the status text, and two separate controls close the window.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Every control is a non-static inner class, so it can only be created through a window instance
 * and reaches that window with GWDFhealthcheck.this. The fields below stay null until creerChamps
 * assigns them. Any code that reads them, including the click handlers, depends on that call
 * having run.
 */
public class GWDFhealthcheck extends WDFenetre
{
	/**
	 * Holds the supercontrol that carries the close button in the top right corner. It is the
	 * first control constructed in creerChamps and the first configured in initialiserObjet.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	/**
	 * checkbox1 to checkbox8 form one column at x 27, with rows 22 pixels apart starting at y 63.
	 * In this file their values change only through setValeur calls in the Check and Clear
	 * handlers.
	 */
	public GWDcheckbox1 mWD_checkbox1;
	public GWDcheckbox2 mWD_checkbox2;
	public GWDcheckbox3 mWD_checkbox3;
	public GWDcheckbox4 mWD_checkbox4;
	public GWDcheckbox5 mWD_checkbox5;
	public GWDcheckbox6 mWD_checkbox6;
	public GWDcheckbox7 mWD_checkbox7;
	public GWDcheckbox8 mWD_checkbox8;
	/**
	 * Button1 runs the check, Button3 clears the results and Button2 closes the window. Down the
	 * button column at x 330 their captions read Check, Clear, Close, which is also their
	 * declaration order here.
	 */
	public GWDButton1 mWD_Button1;
	public GWDButton3 mWD_Button3;
	public GWDButton2 mWD_Button2;
	public GWDStatic1 mWD_Static1;
	/**
	 * checkbox9 and checkbox10 are declared after Static1, but they continue the checkbox column
	 * under checkbox8. They stand for the parameters and ptcodes files, the last two checked by
	 * Button1.
	 */
	public GWDcheckbox9 mWD_checkbox9;
	public GWDcheckbox10 mWD_checkbox10;

	/**
	 * <p>GWDSCSystemButtons, SuperChamp : SCSystemButtons
	 * <p>Simulates the system Close button for windows without a title bar.</p>
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		/**
		 * Close button nested inside the supercontrol. Unlike the three buttons in the column, it
		 * has an empty caption, setNavigable(false) and tab number -1. Its only text is the
		 * "Close" tooltip.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				// Every initialiserObjet in this file keeps one order: base initialisation, then
				// property setters, then activerEcoute, then child setup where there is any, and
				// terminerInitialisation last. New setter calls belong between the base call and
				// activerEcoute.
				super.initialiserObjet();
				// Attaches the button to the enclosing window instance rather than to the
				// supercontrol object. Every control in the file passes the same window here.
				super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
				super.setQuid(3028682889959393447L);
				super.setChecksum("-614638895");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Taken in the same coordinates as the supercontrol's position 347, 3 and size 72
				// x 24, the button's right edge is 395 + 24 = 419. That equals the supercontrol's
				// 347 + 72, so the two right edges line up.
				super.setPositionInitiale(395, 3);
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
				// The value 1 set here is the same value the click handler passes to
				// WDActionPredefinie.executeActionPredefinie. A change to one should be matched in
				// the other.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, super.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setStyleLibelleSurvol(-201326592, super.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setStyleLibelleEnfonce(-201326592, super.creerPolice("Trebuchet MS", -11.000000, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// Switches on the listeners defined in activerEcoute below. The call comes after
				// all setters and before terminerInitialisation.
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
				// Enables click delivery, so clicSurBoutonGauche below runs when the button is
				// clicked. Controls whose activerEcoute is empty define no click handler in this
				// file.
				super.activerEcouteurClic();
			}
			
			/**
			 * Calls the base handler first. It then closes the window with WDAPIFenetre.ferme and
			 * finally runs predefined action 1 with a null argument. Button2 performs only the
			 * close step and no predefined action.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}
		}
		 
		/**
		 * Created as part of constructing the supercontrol, so the instance already exists when
		 * initialiserSousObjets configures and registers it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
		
		/**
		 * Configures the child before registering it under "BTN_SYST_CLOSE", the same name its
		 * setNom gives. This follows the pattern the window uses for its own controls.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
		}
		
		@Override
		public void initialiserObjet()
		{
			// Sets the supercontrol's own properties, then calls initialiserSousObjets after
			// activerEcoute. The close button is therefore registered before the supercontrol's
			// terminerInitialisation runs.
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889959327911L);
			super.setChecksum("-614688015");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(1);
			super.setEtatInitial(0);
			// A 72 x 24 box at 347, 3 ends at x 419, inside the 427-pixel window width. Its size
			// is repeated in setTailleUtile below.
			super.setPositionInitiale(347, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Empty, so the supercontrol listens for nothing itself. Clicks in this area are handled
		 * only by the nested close button.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Static caption showing "Healthcheck" in a 102 x 51 box at 57, 6, the same text the window
	 * uses as its title. Its activerEcoute is empty, so it has no handler.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889959458983L);
			super.setChecksum("-614573815");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Healthcheck");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(57, 6);
			super.setTailleInitiale(102, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, super.creerPolice("Trebuchet MS", -13D, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Image control whose initial value is an image path. It has no listener. At position -150,
	 * -18 its 13 x 12 box spans x -150 to -137 and y -18 to -6, entirely left of and above the
	 * origin used by the other controls.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889959524519L);
			super.setChecksum("-614505999");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-150, -18);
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
			super.setStyleLibelle(2960685, super.creerPolice("Trebuchet MS", -11D, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the accounts file. Its one option, labelled Accounts, is ticked by the
	 * Check handler only when that file's check returns 0.
	 */
	class GWDcheckbox1 extends WDInterrupteur
	{
		/**
		 * The sole option of checkbox1. Its setLibelle text is the file label shown next to the
		 * box, because the outer control is configured with setPresenceLibelle(false).
		 */
		class GWDcheckbox1_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Accounts");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Built together with the checkbox object, so it exists before initialiserSousObjets adds
		 * it.
		 */
		public GWDcheckbox1_Option_0 mWD_checkbox1_Option_0 = new GWDcheckbox1_Option_0();
		
		/**
		 * Adds the one option, then calls positionnerOptions, so the layout is computed with the
		 * option already in place. The same sequence appears in every checkbox class in this file.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox1_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			// The 149 x 23 rectangle matches the setTailleInitiale size below. Resizing the
			// control means changing both.
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889959655591L);
			super.setChecksum("-614376295");
			super.setNom("checkbox1");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// First row of the checkbox column. Each later checkbox up to checkbox9 is 22 pixels
			// lower: 63, 85, 107 and so on.
			super.setPositionInitiale(27, 63);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab numbers run 2 to 9 down checkbox1 to checkbox8. Buttons follow at 10 to 12, and
			// checkbox9 and checkbox10 take 13 and 14.
			super.setNumTab(2);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			// The option is attached after activerEcoute and before terminerInitialisation,
			// matching the child step in the supercontrol.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the alternativedeliveryaddresses file, labelled Alt Del Address. Its
	 * setup matches checkbox1 except for name, position, altitude, tab number and identifiers.
	 */
	class GWDcheckbox2 extends WDInterrupteur
	{
		class GWDcheckbox2_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// This label is the same text the Check handler uses in its dialogs for this file.
				super.setLibelle("Alt Del Address");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox2 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox2_Option_0 mWD_checkbox2_Option_0 = new GWDcheckbox2_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox2_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889959721127L);
			super.setChecksum("-614310759");
			super.setNom("checkbox2");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Second row: 63 + 22 = 85.
			super.setPositionInitiale(27, 85);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab number 3, one after checkbox1.
			super.setNumTab(3);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the bp_gazetteer file. The Check handler ticks it on a zero result and
	 * names the file "Gazetteer" in its dialogs, not with the option label.
	 */
	class GWDcheckbox3 extends WDInterrupteur
	{
		class GWDcheckbox3_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("BP Gazetteer");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox3 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox3_Option_0 mWD_checkbox3_Option_0 = new GWDcheckbox3_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox3_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889959786663L);
			super.setChecksum("-614245223");
			super.setNom("checkbox3");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Third row: 85 + 22 = 107.
			super.setPositionInitiale(27, 107);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the bp_service file. The Check handler ticks it on a zero result and
	 * calls the file "Services" in its dialogs.
	 */
	class GWDcheckbox4 extends WDInterrupteur
	{
		class GWDcheckbox4_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("BP Service");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox4 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox4_Option_0 mWD_checkbox4_Option_0 = new GWDcheckbox4_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox4_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889959852199L);
			super.setChecksum("-614179687");
			super.setNom("checkbox4");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Fourth row: 107 + 22 = 129.
			super.setPositionInitiale(27, 129);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the consignments file, ticked by the Check handler when that file
	 * returns 0.
	 */
	class GWDcheckbox5 extends WDInterrupteur
	{
		class GWDcheckbox5_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Consignments");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox5 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox5_Option_0 mWD_checkbox5_Option_0 = new GWDcheckbox5_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox5_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889959917735L);
			super.setChecksum("-614114151");
			super.setNom("checkbox5");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Fifth row: 129 + 22 = 151.
			super.setPositionInitiale(27, 151);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the local_parameters file. The label and the dialog texts both read
	 * Local Parameters.
	 */
	class GWDcheckbox6 extends WDInterrupteur
	{
		class GWDcheckbox6_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Local Parameters");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox6 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox6_Option_0 mWD_checkbox6_Option_0 = new GWDcheckbox6_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox6_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889959983271L);
			super.setChecksum("-614048615");
			super.setNom("checkbox6");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Sixth row: 151 + 22 = 173.
			super.setPositionInitiale(27, 173);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the login file, ticked by the Check handler when that file returns 0.
	 */
	class GWDcheckbox7 extends WDInterrupteur
	{
		class GWDcheckbox7_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Login");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox7 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox7_Option_0 mWD_checkbox7_Option_0 = new GWDcheckbox7_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox7_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889960048807L);
			super.setChecksum("-613983079");
			super.setNom("checkbox7");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Seventh row: 173 + 22 = 195.
			super.setPositionInitiale(27, 195);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the nextnumber file. It is the last of the eight boxes declared before
	 * the buttons.
	 */
	class GWDcheckbox8 extends WDInterrupteur
	{
		class GWDcheckbox8_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Next Number");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox8 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox8_Option_0 mWD_checkbox8_Option_0 = new GWDcheckbox8_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox8_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889960114343L);
			super.setChecksum("-613917543");
			super.setNom("checkbox8");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Eighth row: 195 + 22 = 217.
			super.setPositionInitiale(27, 217);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Check button at the top of the button column, 330, 63, level with checkbox1. Its handler
	 * runs all ten file checks one after another inside a single click.
	 */
	class GWDButton1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889960179879L);
			super.setChecksum("-613852463");
			super.setNom("Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Check");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 63);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Std_ok.gif", 0, 1);
			super.setStyleLibelleRepos(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleLibelleSurvol(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleLibelleEnfonce(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 6316128, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			// Enables click delivery so clicSurBoutonGauche runs on a click.
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before any of the check logic.
			super.clicSurBoutonGauche();
			// hVerifieIndex result: 0 = index OK, 1 = index corrupted, 2 = error during the test, 3 = not supported
			WDObjet vErreur = new WDEntier();

			// Shows the starting status text. All ten boxes are then unticked before the first
			// check.
			WDAPIDivers.message("Checking .....please wait");
			// Because every box is reset here, a box ends ticked only if its file returned 0
			// during this run. A pass from an earlier run cannot survive a failure now.
			mWD_checkbox1.setValeur(false);
			mWD_checkbox2.setValeur(false);
			mWD_checkbox3.setValeur(false);
			mWD_checkbox4.setValeur(false);
			mWD_checkbox5.setValeur(false);
			mWD_checkbox6.setValeur(false);
			mWD_checkbox7.setValeur(false);
			mWD_checkbox8.setValeur(false);
			mWD_checkbox9.setValeur(false);
			mWD_checkbox10.setValeur(false);

			// Each of the ten blocks keeps one pattern. It resolves the file name with
			// getFichierSansCasseNiAccent, stores the hVerifieIndex code in the single reused
			// vErreur, ticks the box on 0 and shows a dialog on 1, 2 or 3. Any other code leaves
			// the box unticked without a dialog. In this first block the status text is set after
			// the check returns; the later blocks set it before.
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("accounts")));
			WDAPIDivers.message("Checking Accounts");
			// Worked case: if accounts returns 1, checkbox1 stays false and the reindex dialog
			// appears. The handler then carries on with the next file, because no branch stops the
			// sequence.
			if (vErreur.opEgal(0))
			{
				mWD_checkbox1.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Accounts index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				// hErreur is read inside this branch, right after the failing call and before the
				// next file is checked, so the text is about this failure. The message is built
				// with opPlus on a WDChaineU and handed over with getString.
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Accounts ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Accounts. Function not supported on this type of file");
			}
			// Requests a repaint after each file, so the updated box and status text can show
			// before the next check starts. Every block ends with this call.
			WDAPIFenetre.multitacheRepeint();

			// Second file, alternativedeliveryaddresses, whose result goes to checkbox2.
			WDAPIDivers.message("Checking Alternative Delivery Address");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox2.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Alt Del Address index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				// Same error-text pattern as the accounts block, with hErreur read immediately
				// inside the branch.
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Alt Del Address ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Alt Del Address. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Third file, bp_gazetteer, whose result goes to checkbox3.
			WDAPIDivers.message("Checking BP Gazetteer");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox3.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Gazetteer index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Gazetteer  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Gazetteer. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Fourth file, bp_service, whose result goes to checkbox4.
			WDAPIDivers.message("Checking Service");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("bp_service")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox4.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Services index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Services  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Services. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Fifth file, consignments, whose result goes to checkbox5.
			WDAPIDivers.message("Checking Consignments");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("consignments")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox5.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Consignments index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Consignments ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Consignments. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Sixth file, local_parameters, whose result goes to checkbox6.
			WDAPIDivers.message("Checking Local Parameters");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox6.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Local Parameters index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Local Parameters  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Local Parameters. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Seventh file, login, whose result goes to checkbox7.
			WDAPIDivers.message("Checking Login");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("login")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox7.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Login index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Login  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Login. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Eighth file, nextnumber, whose result goes to checkbox8.
			WDAPIDivers.message("Checking Next Number");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox8.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Next Number index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Next Number  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Next Number. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Ninth file, parameters, whose result goes to checkbox9. The box label says
			// Parameters, while the dialogs say Global Parameters.
			WDAPIDivers.message("Checking Parametersr");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("parameters")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox9.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("Global Parameters index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on Global Parameters  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("Global Parameters. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// Tenth and last file, ptcodes, whose result goes to checkbox10.
			WDAPIDivers.message("Checking PT Codes");
			vErreur.setValeur(WDAPIHF.hVerifieIndex(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));
			if (vErreur.opEgal(0))
			{
				mWD_checkbox10.setValeur(true);
			}
			else if (vErreur.opEgal(1))
			{
				WDAPIDialogue.info("PT Codes index corrupted. Reindex the file");
			}
			else if (vErreur.opEgal(2))
			{
				WDAPIDialogue.info(new WDChaineU("Hyper File error on PT Codes  ").opPlus(WDAPIHF.hErreur()).opPlus(" during the test").getString());
			}
			else if (vErreur.opEgal(3))
			{
				WDAPIDialogue.info("PT Codes. Function not supported on this type of file");
			}
			WDAPIFenetre.multitacheRepeint();

			// The final status text stays shown until another run replaces it or the Clear handler
			// sets it to an empty string.
			WDAPIDivers.message("Check complete");
		}
	}

	/**
	 * Clear button in the middle of the column at 330, 92, 29 pixels below Check. Its 24-pixel
	 * height leaves a 5-pixel gap.
	 */
	class GWDButton3 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889960245415L);
			super.setChecksum("-613786927");
			super.setNom("Button3");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Clear");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 92);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Remov.gif", 0, 1);
			super.setStyleLibelleRepos(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleLibelleSurvol(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleLibelleEnfonce(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 6316128, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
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
			super.clicSurBoutonGauche();
			// An empty message clears the status text left by a check run. The handler then
			// unticks all ten boxes. It does not touch any data file.
			WDAPIDivers.message("");
			mWD_checkbox1.setValeur(false);
			mWD_checkbox2.setValeur(false);
			mWD_checkbox3.setValeur(false);
			mWD_checkbox4.setValeur(false);
			mWD_checkbox5.setValeur(false);
			mWD_checkbox6.setValeur(false);
			mWD_checkbox7.setValeur(false);
			mWD_checkbox8.setValeur(false);
			mWD_checkbox9.setValeur(false);
			mWD_checkbox10.setValeur(false);
		}
	}

	/**
	 * Close button at the bottom of the column, 330, 121. Its right edge at 330 + 80 = 410 stays
	 * inside the 427-pixel window.
	 */
	class GWDButton2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889960310951L);
			super.setChecksum("-613721391");
			super.setNom("Button2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 121);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// Uses predefined action type 0, while the supercontrol's close button uses 1. Closing
			// here comes entirely from the click handler.
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Std_Close.gif", 0, 1);
			super.setStyleLibelleRepos(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleLibelleSurvol(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleLibelleEnfonce(0, super.creerPolice("Trebuchet MS", -12D, 0));
			super.setStyleCadreRepos(1, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632, 6316128, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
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
			super.clicSurBoutonGauche();
			// Only closes the window. Unlike the supercontrol's close button, it runs no
			// predefined action afterwards.
			WDAPIFenetre.ferme();
		}
	}

	/**
	 * Static help text under the checkbox column. Its 387 x 54 box at 18, 293 ends at y 347, below
	 * checkbox10, whose row ends at 262 + 23 = 285.
	 */
	class GWDStatic1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setQuid(3028682889960376487L);
			super.setChecksum("-613656311");
			super.setNom("Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// The doubled \r\n places an empty line between the two sentences inside the label.
			super.setLibelle("This process checks the health of the data files on your computer. \r\n\r\nIf there is a problem then go into Utilities and repair the files concerned.");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 293);
			super.setTailleInitiale(387, 54);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, super.creerPolice("Trebuchet MS", -11D, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the parameters file. It sits under checkbox8 in the same column but is
	 * declared after the buttons and the help text.
	 */
	class GWDcheckbox9 extends WDInterrupteur
	{
		class GWDcheckbox9_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Parameters");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox9 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox9_Option_0 mWD_checkbox9_Option_0 = new GWDcheckbox9_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox9_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3028682889960442023L);
			super.setChecksum("-613589863");
			super.setNom("checkbox9");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Ninth row: 217 + 22 = 239.
			super.setPositionInitiale(27, 239);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab number 13 comes after the three buttons' 10 to 12. Keyboard tab order therefore
			// reaches Check, Clear and Close before this box.
			super.setNumTab(13);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Checkbox control for the ptcodes file and the last row of the column. Its identifier values
	 * follow a different pattern from the other nine controls.
	 */
	class GWDcheckbox10 extends WDInterrupteur
	{
		class GWDcheckbox10_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("PT Codes");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.setStyleLibelleSousOption(0, super.creerPolice("MS Shell Dlg", -11D, 0));
				super.terminerInitialisation();
			}
		}
		 
		/**
		 * Created with the checkbox10 object and attached in initialiserSousObjets below.
		 */
		public GWDcheckbox10_Option_0 mWD_checkbox10_Option_0 = new GWDcheckbox10_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_checkbox10_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFhealthcheck.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,149,23);
			super.setQuid(3029006534668197528L);
			super.setChecksum("1128618213");
			super.setNom("checkbox10");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("&Check box");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Tenth row: 239 + 23 = 262, one pixel further than the 22-pixel step used above.
			super.setPositionInitiale(27, 262);
			super.setTailleInitiale(149, 23);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(14);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-201326592, super.creerPolice("MS Shell Dlg", -11D, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\ActivVISTA Lite_Cbox_Anim.gif", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Empty at window level. All click handling in this file lives in Button1, Button3, Button2
	 * and the supercontrol's close button.
	 */
	@Override
	public void activerEcoute()
	{
	}
		
	/*
	* Procédure de création des attributs de la fenêtre.
	*/
	@Override
	protected void creerChamps()
	{
		//création des champs
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		// As with SCSystemButtons on the line above, every control is only constructed here.
		// Configuration happens later in the window's initialiserObjet, which dereferences these
		// fields, so this method must run first or that call would throw a NullPointerException.
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_checkbox1 = new GWDcheckbox1();
		mWD_checkbox2 = new GWDcheckbox2();
		mWD_checkbox3 = new GWDcheckbox3();
		mWD_checkbox4 = new GWDcheckbox4();
		mWD_checkbox5 = new GWDcheckbox5();
		mWD_checkbox6 = new GWDcheckbox6();
		mWD_checkbox7 = new GWDcheckbox7();
		mWD_checkbox8 = new GWDcheckbox8();
		mWD_Button1 = new GWDButton1();
		mWD_Button3 = new GWDButton3();
		mWD_Button2 = new GWDButton2();
		mWD_Static1 = new GWDStatic1();
		// checkbox9 and checkbox10 are constructed last, following the field declaration order.
		// initialiserObjet configures them in that same order.
		mWD_checkbox9 = new GWDcheckbox9();
		mWD_checkbox10 = new GWDcheckbox10();
	}
	
	/*
	* Procédure exécutée lors de l'initialisation de la classe healthcheck.
	*/
	@Override
	public void initialiserObjet()
	{
		// Window properties are set before any control is touched. Controls refer back to the
		// window through setFenetre during their own setup.
		super.setQuid(3028682889959196824L);
		super.setChecksum("-610610333");
		super.setNom("healthcheck");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// The window is 427 x 380 and setRedimensionnable(false) below keeps it fixed. The content
		// fits inside it: the button column reaches x 410 and the help text ends at y 347.
		super.setTailleInitiale(427, 380);
		super.setTitre("Healthcheck");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1,4,1,4,0,4,1,4,1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		// The window's empty activerEcoute runs before its controls are initialised.
		activerEcoute();
		//Initialisation des champs
		mWD_SCSystemButtons.initialiserObjet();
		// Each control is configured and then registered. The string passed to ajouter repeats the
		// setNom value of that control, here "SCSystemButtons", so renaming a control means
		// changing both.
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		// checkbox1 to checkbox8 are registered in ascending order, matching their tab numbers 2
		// to 9.
		mWD_checkbox1.initialiserObjet();
		super.ajouter("checkbox1",mWD_checkbox1);
		mWD_checkbox2.initialiserObjet();
		super.ajouter("checkbox2",mWD_checkbox2);
		mWD_checkbox3.initialiserObjet();
		super.ajouter("checkbox3",mWD_checkbox3);
		mWD_checkbox4.initialiserObjet();
		super.ajouter("checkbox4",mWD_checkbox4);
		mWD_checkbox5.initialiserObjet();
		super.ajouter("checkbox5",mWD_checkbox5);
		mWD_checkbox6.initialiserObjet();
		super.ajouter("checkbox6",mWD_checkbox6);
		mWD_checkbox7.initialiserObjet();
		super.ajouter("checkbox7",mWD_checkbox7);
		mWD_checkbox8.initialiserObjet();
		super.ajouter("checkbox8",mWD_checkbox8);
		// The buttons are registered in field order Button1, Button3, Button2, which is also their
		// top-to-bottom order on screen.
		mWD_Button1.initialiserObjet();
		super.ajouter("Button1",mWD_Button1);
		mWD_Button3.initialiserObjet();
		super.ajouter("Button3",mWD_Button3);
		mWD_Button2.initialiserObjet();
		super.ajouter("Button2",mWD_Button2);
		mWD_Static1.initialiserObjet();
		super.ajouter("Static1",mWD_Static1);
		mWD_checkbox9.initialiserObjet();
		super.ajouter("checkbox9",mWD_checkbox9);
		mWD_checkbox10.initialiserObjet();
		super.ajouter("checkbox10",mWD_checkbox10);
		// Runs last, after all seventeen controls are configured and registered with the window.
		super.terminerInitialisation();
	}
}
