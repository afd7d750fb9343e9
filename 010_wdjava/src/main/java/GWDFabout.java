/*
 * Builds an about dialog with a fixed layout, as a GWDFabout window holding fifteen controls. Each
 * control is an inner class whose initialiserObjet pushes position, size, caption and style into
 * its library base class and ends with terminerInitialisation. creerChamps creates one instance of
 * each control into the matching field. The window's initialiserObjet then sets the window's own
 * properties, initializes each control in turn and registers it under its name with ajouter; since
 * those fields are assigned only in creerChamps, that call has to come first. Six caption labels
 * hold a %1 placeholder that their init methods fill, mostly from WDAPIExe.exeInfo. Three buttons
 * handle clicks: two close the window and one shows an information dialog.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

@SuppressWarnings("all")
public class GWDFabout extends WDFenetre
{
	/**
	 * The constructor does nothing, so every mWD_ field below stays null until creerChamps assigns
	 * it.
	 */
	public GWDFabout()
	{
	}

	/**
	 * Holds the supercontrol that groups the nested close button; it is assigned in creerChamps
	 * and is the first control the window's initialiserObjet sets up.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;

	/**
	 * Groups one child button: its initialiserObjet sets the group's own properties, then
	 * initializes and registers the child through initialiserSousObjets before finishing itself.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
			/**
			 * Close button nested in the supercontrol; on click it closes the window and then runs
			 * predefined action 1, the same code that setTypeActionPredefinie records for it.
			 */
			class GWDBTN_SYST_CLOSE extends WDBouton
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					// GWDFabout.this reaches the enclosing window instance from this doubly nested
					// class, so the button is bound to the same window as the top-level controls.
					super.setFenetre(GWDFabout.this.getWDFenetreThis());
					super.setQuid(3094836739395042414L);
					super.setChecksum("879449388");
					super.setNom("BTN_SYST_CLOSE");
					super.setType(4);
					super.setBulle("Close");
					super.setLibelle("");
					super.setMenuContextuelSysteme();
					super.setNote("");
					super.setCurseurSouris(0);
					// Not navigable and with tab number -1, this button stays outside the tab
					// numbers 1 to 5 given to the supercontrol, LINK_EMAIL, LINK_SITE, BTN_LICENSE
					// and BTN_OK.
					super.setNavigable(false);
					super.setEtatInitial(0);
					// At x 445 and 24 wide, the right edge lands at 469, the same x as the
					// supercontrol's right edge (397 + 72), which leaves 8 pixels to the window's
					// 477 width.
					super.setPositionInitiale(445, 3);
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
					super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
					super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
					super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
					super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
					super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
					// activerEcoute registers the click listener through activerEcouteurClic; only
					// the three controls whose activerEcoute does this override
					// clicSurBoutonGauche.
					activerEcoute();
					super.terminerInitialisation();
				}
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}
				public void clicSurBoutonGauche()
				{	
					// The base handler runs first, then ferme closes the window, and only after
					// that does predefined action 1 run with a null argument, so anything inserted
					// before ferme would still see the window open.
					super.clicSurBoutonGauche();
					WDAPIFenetre.ferme();
					WDActionPredefinie.executeActionPredefinie(1, null);
				}
			}
			/**
			 * Created by a field initializer, so the child exists as soon as creerChamps
			 * constructs the supercontrol and before initialiserSousObjets touches it.
			 */
			public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * Initializes the child before registering it, and registers it under "BTN_SYST_CLOSE",
		 * the same text the child passes to setNom; renaming one without the other makes the two
		 * names differ.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}
		/**
		 * The order matters: the group's properties and listeners are set first, then
		 * initialiserSousObjets completes the child, and terminerInitialisation comes last, so the
		 * child is finished before the group.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739394976863L);
			super.setChecksum("879400253");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			// Tab number 1 opens the sequence that LINK_EMAIL (2), LINK_SITE (3), BTN_LICENSE (4)
			// and BTN_OK (5) continue.
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(397, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// Unlike every other control here, which caps its size at 134217727, the supercontrol
			// uses Integer.MAX_VALUE for both limits.
			super.setTailleMax(2147483647, 2147483647);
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
		public void activerEcoute()
		{
		}
	}

	public GWDRadTitle mWD_RadTitle;

	/**
	 * Title label with the fixed caption "About"; unlike the information labels below, it has no
	 * init override, so its caption comes only from initialiserObjet.
	 */
	class GWDRadTitle extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395107982L);
			super.setChecksum("879514500");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("About");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(63, 6);
			super.setTailleInitiale(99, 51);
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
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * Image control that the window only creates and registers. At (-100,-18) with size 13 x 12,
	 * its right edge is at -87 and its bottom edge at -6, so the whole control sits at negative
	 * coordinates.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395173533L);
			super.setChecksum("879582331");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-100, -18);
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
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	public GWDIMG_LOGO mWD_IMG_LOGO;

	/**
	 * Logo image whose file is given as its initial value; at y 63 and 180 high its bottom is at
	 * 243, above the caution text that starts at y 262.
	 */
	class GWDIMG_LOGO extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395304652L);
			super.setChecksum("879713450");
			super.setNom("IMG_LOGO");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(21, 63);
			super.setTailleInitiale(130, 180);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\New logo 200x80.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(6);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_NAME mWD_CAP_NAME;

	/**
	 * First of the information labels stacked at x 162: their tops step by 21 pixels through 69,
	 * 90, 111 and 132, then come 153 for the two-row description (ending at 181) and 185 for the
	 * RAM line.
	 */
	class GWDCAP_NAME extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395370219L);
			super.setChecksum("879776737");
			super.setNom("CAP_NAME");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Module Name: %1");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 69);
			super.setTailleInitiale(274, 14);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * super.init() runs first, and only then is the label's value replaced, so the base setup
		 * cannot overwrite the built text.
		 */
		public void init()
		{
			super.init();
			// chaineConstruit builds the value from the control itself, whose caption "Module
			// Name: %1" has one placeholder, and from a one-element argument array: two tab
			// characters followed by what fExtraitChemin returns for exeInfo("Nom") with option
			// 12.
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(WDContexte.getMoiMeme(), new String[]{new WDChaineU("\t\t").opPlus(WDAPIFichier.fExtraitChemin(WDAPIExe.exeInfo("Nom").getString(), 12)).getString()}));
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_VERSION mWD_CAP_VERSION;

	class GWDCAP_VERSION extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395435771L);
			super.setChecksum("879842289");
			super.setNom("CAP_VERSION");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Module Version: %1");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 90);
			super.setTailleInitiale(274, 14);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Same pattern as CAP_NAME, except that exeInfo("VERSION") is appended to the two tabs as
		 * returned, with no path extraction.
		 */
		public void init()
		{
			super.init();
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(WDContexte.getMoiMeme(), new String[]{new WDChaineU("\t\t").opPlus(WDAPIExe.exeInfo("VERSION")).getString()}));
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_COPYRIGHT mWD_CAP_COPYRIGHT;

	class GWDCAP_COPYRIGHT extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395501338L);
			super.setChecksum("879907856");
			super.setNom("CAP_COPYRIGHT");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Copyright: %1");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 111);
			super.setTailleInitiale(274, 14);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Unlike its siblings, this label sets a fixed literal straight through setValeur, without
		 * chaineConstruit and without the tab prefix, so its "%1" caption takes no part in
		 * building the value.
		 */
		public void init()
		{
			super.init();
			WDContexte.getMoiMeme().setValeur("Acme Widgets Co");
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_COMPANY mWD_CAP_COMPANY;

	class GWDCAP_COMPANY extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395566890L);
			super.setChecksum("879973408");
			super.setNom("CAP_COMPANY");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Company: %1");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 132);
			super.setTailleInitiale(274, 14);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Builds its value the same way as CAP_VERSION, from two tabs plus exeInfo("SOCIETE").
		 */
		public void init()
		{
			super.init();
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(WDContexte.getMoiMeme(), new String[]{new WDChaineU("\t\t").opPlus(WDAPIExe.exeInfo("SOCIETE")).getString()}));
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_DESCRIPTION mWD_CAP_DESCRIPTION;

	class GWDCAP_DESCRIPTION extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395632457L);
			super.setChecksum("880038975");
			super.setNom("CAP_DESCRIPTION");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Description: %1");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 153);
			// Twice the 14-pixel height of the other labels, which leaves room for two rows of
			// description text.
			super.setTailleInitiale(274, 28);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Builds its value the same way as CAP_VERSION, from two tabs plus exeInfo("DESCRIPTION").
		 */
		public void init()
		{
			super.init();
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(WDContexte.getMoiMeme(), new String[]{new WDChaineU("\t\t").opPlus(WDAPIExe.exeInfo("DESCRIPTION")).getString()}));
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_RAM mWD_CAP_RAM;

	class GWDCAP_RAM extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395698008L);
			super.setChecksum("880104526");
			super.setNom("CAP_RAM");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("RAM: %1 Mb");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 185);
			super.setTailleInitiale(274, 14);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Fills its placeholder like the other labels but from fixed text; no figure is read from
		 * the system here.
		 */
		public void init()
		{
			super.init();
			// A temporary string is set to "nd" and appended to three tabs, one more than the
			// other labels use, so the single argument for "RAM: %1 Mb" is three tab characters
			// followed by "nd".
			WDObjet mWD___Temp = new WDChaineU();
			mWD___Temp.setValeur("nd");
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(WDContexte.getMoiMeme(), new String[]{new WDChaineU("\t\t\t").opPlus(mWD___Temp).getString()}));
		}
		public void activerEcoute()
		{
		}
	}

	public GWDLINK_EMAIL mWD_LINK_EMAIL;

	/**
	 * Button whose caption is the contact address; activerEcoute is empty and clicSurBoutonGauche
	 * is not overridden, so this class defines no click handling.
	 */
	class GWDLINK_EMAIL extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395763576L);
			super.setChecksum("880170550");
			super.setNom("LINK_EMAIL");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("support@acme-widgets.example");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(31000);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 203);
			super.setTailleInitiale(274, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(12937777, creerPolice("Trebuchet MS", -12.0, 4));
			super.setStyleLibelleSurvol(12937777, creerPolice("Trebuchet MS", -12.0, 4));
			super.setStyleLibelleEnfonce(12937777, creerPolice("Trebuchet MS", -12.0, 4));
			super.setStyleCadreRepos(1, -1, 16777215, 8355711, 4, 4);
			super.setStyleCadreSurvol(1, -1, 16777215, 8355711, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 16777215, 8355711, 4, 4);
			super.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	public GWDLINK_SITE mWD_LINK_SITE;

	/**
	 * Same size and style as LINK_EMAIL, placed 21 pixels lower (224 against 203) and showing the
	 * site address; it also defines no click handler.
	 */
	class GWDLINK_SITE extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395829127L);
			super.setChecksum("880236101");
			super.setNom("LINK_SITE");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("www.acme-widgets.example");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(31000);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(162, 224);
			super.setTailleInitiale(274, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(12937777, creerPolice("Trebuchet MS", -12.0, 4));
			super.setStyleLibelleSurvol(12937777, creerPolice("Trebuchet MS", -12.0, 4));
			super.setStyleLibelleEnfonce(12937777, creerPolice("Trebuchet MS", -12.0, 4));
			super.setStyleCadreRepos(1, -1, 16777215, 8355711, 4, 4);
			super.setStyleCadreSurvol(1, -1, 16777215, 8355711, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 16777215, 8355711, 4, 4);
			super.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	public GWDCAP_CAUTION mWD_CAP_CAUTION;

	/**
	 * Fixed notice text; at x 21 and 332 wide its right edge is at 353, 10 pixels left of the two
	 * buttons at x 363, and its bottom at 313 matches BTN_OK's.
	 */
	class GWDCAP_CAUTION extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395894694L);
			super.setChecksum("880301212");
			super.setNom("CAP_CAUTION");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Caution: this software is protected by international copyright.By installing and using this product, you have agreed to the terms of license agreement.");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(21, 262);
			super.setTailleInitiale(332, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	public GWDBTN_LICENSE mWD_BTN_LICENSE;

	class GWDBTN_LICENSE extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739395960246L);
			super.setChecksum("880367220");
			super.setNom("BTN_LICENSE");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&License");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(363, 262);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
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
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		public void clicSurBoutonGauche()
		{	
			// The base handler runs before the dialog opens.
			super.clicSurBoutonGauche();
			WDAPIDialogue.info("Copyright Acme Widgets Co (c) 2009 - 2015. All rights reserved");
		}
	}

	public GWDBTN_OK mWD_BTN_OK;

	/**
	 * The only button here with setTypeBouton(1); its click closes the window through ferme but,
	 * unlike the supercontrol's close button, runs no predefined action afterwards.
	 */
	class GWDBTN_OK extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFabout.this.getWDFenetreThis());
			super.setQuid(3094836739396025813L);
			super.setChecksum("880432787");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// 289 is 262 + 24 + 3, so this button sits 3 pixels under BTN_LICENSE, and its bottom
			// at 313 leaves 45 pixels to the 358 window height.
			super.setPositionInitiale(363, 289);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Std_Close.gif", 0, 1);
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
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
	}

	/**
	 * The window registers no listeners of its own; click handling lives only in the individual
	 * buttons.
	 */
	public void activerEcoute()
	{
	}
	/**
	 * Creates the controls in the same order that initialiserObjet later initializes and registers
	 * them; as inner classes, each instance is bound to this GWDFabout, which their setFenetre
	 * calls read back through GWDFabout.this.
	 */
	protected void creerChamps()
	{
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_IMG_LOGO = new GWDIMG_LOGO();
		mWD_CAP_NAME = new GWDCAP_NAME();
		mWD_CAP_VERSION = new GWDCAP_VERSION();
		mWD_CAP_COPYRIGHT = new GWDCAP_COPYRIGHT();
		mWD_CAP_COMPANY = new GWDCAP_COMPANY();
		mWD_CAP_DESCRIPTION = new GWDCAP_DESCRIPTION();
		mWD_CAP_RAM = new GWDCAP_RAM();
		mWD_LINK_EMAIL = new GWDLINK_EMAIL();
		mWD_LINK_SITE = new GWDLINK_SITE();
		mWD_CAP_CAUTION = new GWDCAP_CAUTION();
		mWD_BTN_LICENSE = new GWDBTN_LICENSE();
		mWD_BTN_OK = new GWDBTN_OK();
	}
	/**
	 * Sets the window's properties and calls activerEcoute, then for each control runs its
	 * initialiserObjet before ajouter, so every control is complete when registered. Each ajouter
	 * name repeats that control's setNom text, and terminerInitialisation comes only after all
	 * fifteen registrations.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3094836739394845744L);
		super.setChecksum("883307903");
		super.setNom("about");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// Every control fits inside this 477 x 358 area: the rightmost edge used is 469 (the close
		// button) and the lowest is 313 (BTN_OK and CAP_CAUTION).
		super.setTailleInitiale(477, 358);
		super.setTitre("About");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1, 4,1,4,0,4,1,4,1},90,107,142,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56,23,5,5);
		activerEcoute();
		// The supercontrol goes first, and its initialiserObjet also sets up and registers the
		// nested close button before returning.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		mWD_IMG_LOGO.initialiserObjet();
		super.ajouter("IMG_LOGO", mWD_IMG_LOGO);
		mWD_CAP_NAME.initialiserObjet();
		super.ajouter("CAP_NAME", mWD_CAP_NAME);
		mWD_CAP_VERSION.initialiserObjet();
		super.ajouter("CAP_VERSION", mWD_CAP_VERSION);
		mWD_CAP_COPYRIGHT.initialiserObjet();
		super.ajouter("CAP_COPYRIGHT", mWD_CAP_COPYRIGHT);
		mWD_CAP_COMPANY.initialiserObjet();
		super.ajouter("CAP_COMPANY", mWD_CAP_COMPANY);
		mWD_CAP_DESCRIPTION.initialiserObjet();
		super.ajouter("CAP_DESCRIPTION", mWD_CAP_DESCRIPTION);
		mWD_CAP_RAM.initialiserObjet();
		super.ajouter("CAP_RAM", mWD_CAP_RAM);
		mWD_LINK_EMAIL.initialiserObjet();
		super.ajouter("LINK_EMAIL", mWD_LINK_EMAIL);
		mWD_LINK_SITE.initialiserObjet();
		super.ajouter("LINK_SITE", mWD_LINK_SITE);
		mWD_CAP_CAUTION.initialiserObjet();
		super.ajouter("CAP_CAUTION", mWD_CAP_CAUTION);
		mWD_BTN_LICENSE.initialiserObjet();
		super.ajouter("BTN_LICENSE", mWD_BTN_LICENSE);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		super.terminerInitialisation();
	}
}
