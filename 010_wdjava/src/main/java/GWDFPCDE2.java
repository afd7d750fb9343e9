/*
 * Builds a fixed-size window that shows details for a postcode, and fills those details in when
 * the window opens. init() reads a postcode from the shared static GWDPBP4JAVA.vWD_usepostcode and
 * splits it at its first space. It adds the two pieces to a query URL, sends an HTTP request, and
 * cuts five values out of the reply text by searching for opening and closing tags, writing them
 * into the edit fields. Each inner class configures one control: creerChamps creates them, and
 * initialiserObjet sets the window properties, then initialises and registers every control by
 * name before terminerInitialisation. Two buttons close the window on a left click.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Every nested control class calls GWDFPCDE2.this.getWDFenetreThis() to bind itself to this
 * window, and that call requires them to be inner (non-static) classes.
 */
public class GWDFPCDE2 extends WDFenetre
{
	// Déclaration des champs
	public GWDSCSystemButtons	mWD_SCSystemButtons;
	public GWDRadTitle	mWD_RadTitle;
	public GWDBtnSyst_Restore	mWD_BtnSyst_Restore;
	public GWDEDT_Edit5	mWD_EDT_Edit5;
	public GWDEDT_Edit1	mWD_EDT_Edit1;
	public GWDEDT_Edit2	mWD_EDT_Edit2;
	public GWDEDT_Edit3	mWD_EDT_Edit3;
	public GWDEDT_Edit4	mWD_EDT_Edit4;
	public GWDSTC_Static1	mWD_STC_Static1;
	public GWDSTC_Static2	mWD_STC_Static2;
	public GWDBTN_Button1	mWD_BTN_Button1;

	@Override
	public void init()
	{
		// The base initialisation runs before the lookup. The code below writes into the EDT_Edit
		// members, so creerChamps must already have assigned them when init runs, or the setValeur
		// calls would fail on null.
		super.init();

    // vPostcode starts as the fixed request prefix and is later extended into the full request
    // URL, and vResult holds the reply text.
    WDObjet WD_vPostcode = new WDChaineU();
    WDObjet WD_vPostcodePart1 = new WDChaineU();
    WDObjet WD_vPostcodePart2 = new WDChaineU();
    WDObjet WD_vResult = new WDChaineU();
    // vStartPos and vEndPos are reused for every tag, so each pair is recomputed just before the
    // milieu call that uses it.
    WDObjet WD_vStartPos = new WDEntier();
    WDObjet WD_vEndPos = new WDEntier();

    // The prefix ends with the parameter name so the postcode can be appended directly. If the
    // postcode contains no space, position returns 0, the whole lookup is skipped, and the five
    // fields keep their empty initial values.
    WD_vPostcode.setValeur("http://local.yahooapis.com/MapsService/V1/geocode?appid=YOUR_APP_ID&zip=");

    // check if postcode has a space seperator
    if(WDAPIChaine.position(GWDPBP4JAVA.vWD_usepostcode, new WDChaineU(" ")).opDiff(0))
    {
      // split postcode into two pieces -> part1 and part2
      WD_vPostcodePart1.setValeur(WDAPIChaine.gauche(GWDPBP4JAVA.vWD_usepostcode, WDAPIChaine.position(GWDPBP4JAVA.vWD_usepostcode, new WDChaineU(" ")).opMoins(1).getInt()));
      // Only the first space is used. For "AB12 3CD" the length is 8 and the space is at position
      // 5, so part1 is the left 5-1=4 characters, "AB12", and part2 is the right 8-5=3 characters,
      // "3CD". Any further spaces end up in part2. The next step joins the prefix, part1, "%20" (a
      // percent-encoded space) and part2.
      WD_vPostcodePart2.setValeur(WDAPIChaine.droite(GWDPBP4JAVA.vWD_usepostcode, WDAPIChaine.taille(GWDPBP4JAVA.vWD_usepostcode).opMoins(WDAPIChaine.position(GWDPBP4JAVA.vWD_usepostcode, new WDChaineU(" "))).getInt()));
      // URL encode the querystring
      WD_vPostcode.setValeur(WD_vPostcode.opPlus(WD_vPostcodePart1).opPlus("%20").opPlus(WD_vPostcodePart2));

      // request web page
      if(WDAPIHttp.HTTPRequete(WD_vPostcode.getString()).getBoolean())
      {
        // save received page to a character variable
        WD_vResult.setValeur(WDAPIHttp.HTTPDonneResultat(2));

        // look for address
        WD_vStartPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("<Address>")));
        // This point is reached only when HTTPRequete reports success; otherwise all fields stay
        // empty. The reply is searched as plain text without any XML parsing, so each value is
        // whatever lies between the first opening tag and the first closing tag of its name.
        WD_vEndPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("</Address>")));
        // The copy starts at the tag position plus 9, the length of "<Address>", so it begins just
        // after the tag, and its length is the end position minus that start. Example: "<Address>"
        // at 1 and "</Address>" at 20 give start 10 and length 10, which covers characters 10 to
        // 19.
        mWD_EDT_Edit5.setValeur(WDAPIChaine.milieu(WD_vResult, WD_vStartPos.opPlus(9).getInt(), WD_vEndPos.opMoins(WD_vStartPos.opPlus(9)).getInt()));

        // look for city
        WD_vStartPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("<City>")));
        // This uses the same pattern as the address with an offset of 6, the length of "<City>".
        WD_vEndPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("</City>")));
        // The city text goes into EDT_Edit1, the field labelled "Place".
        mWD_EDT_Edit1.setValeur(WDAPIChaine.milieu(WD_vResult, WD_vStartPos.opPlus(6).getInt(), WD_vEndPos.opMoins(WD_vStartPos.opPlus(6)).getInt()));

        // look for state
        WD_vStartPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("<State>")));
        // The offset of 7 is the length of "<State>".
        WD_vEndPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("</State>")));
        // The state text goes into EDT_Edit2, the field labelled "Country".
        mWD_EDT_Edit2.setValeur(WDAPIChaine.milieu(WD_vResult, WD_vStartPos.opPlus(7).getInt(), WD_vEndPos.opMoins(WD_vStartPos.opPlus(7)).getInt()));

        // look for latitude
        WD_vStartPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("<Latitude>")));
        // The offset of 10 is the length of "<Latitude>". The value is copied as text, and no
        // conversion to a number is done.
        WD_vEndPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("</Latitude>")));
        mWD_EDT_Edit3.setValeur(WDAPIChaine.milieu(WD_vResult, WD_vStartPos.opPlus(10).getInt(), WD_vEndPos.opMoins(WD_vStartPos.opPlus(10)).getInt()));

        // look for longitude
        WD_vStartPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("<Longitude>")));
        // The offset of 11 is the length of "<Longitude>". This is the last of the five
        // extractions.
        WD_vEndPos.setValeur(WDAPIChaine.position(WD_vResult, new WDChaineU("</Longitude>")));
        // The longitude goes into EDT_Edit4, which sits beside the latitude field on the same row.
        mWD_EDT_Edit4.setValeur(WDAPIChaine.milieu(WD_vResult, WD_vStartPos.opPlus(11).getInt(), WD_vEndPos.opMoins(WD_vStartPos.opPlus(11)).getInt()));
      }
    }
	}

	/**
	 * The window itself turns on no listening. Only the two button classes enable click handling,
	 * each in its own activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * This method only instantiates the control objects, and none of them is configured here. It
	 * must run before initialiserObjet, which dereferences every member.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SCSystemButtons	=	new GWDSCSystemButtons();
		mWD_RadTitle	=	new GWDRadTitle();
		mWD_BtnSyst_Restore	=	new GWDBtnSyst_Restore();
		mWD_EDT_Edit5	=	new GWDEDT_Edit5();
		mWD_EDT_Edit1	=	new GWDEDT_Edit1();
		mWD_EDT_Edit2	=	new GWDEDT_Edit2();
		mWD_EDT_Edit3	=	new GWDEDT_Edit3();
		mWD_EDT_Edit4	=	new GWDEDT_Edit4();
		mWD_STC_Static1	=	new GWDSTC_Static1();
		mWD_STC_Static2	=	new GWDSTC_Static2();
		mWD_BTN_Button1	=	new GWDBTN_Button1();
	}

	/**
	 * This method sets the window's own properties first, then calls each control's
	 * initialiserObjet and registers the control with ajouter. It calls terminerInitialisation
	 * last, so every control is configured and added before the window's initialisation is
	 * completed.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3046919095178998402L);
		setChecksum("1106422881");
		setNom("PCDE2");
		setType(1);
		setBulle("");
		super.setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(14922381);
		setPositionInitiale(0,0);
		// 482x228 is the window's size. setRedimensionnable(false) below keeps it fixed, and -1 is
		// passed for both the minimum and the maximum size.
		setTailleInitiale(482,228);
		setTitre("Postcode Details");
		super.setTailleMin(-1,-1);
		super.setTailleMax(-1,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(2);
		super.setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMode9Images(new int[]{1,4,1,4,0,4,1,4,1},90,107,142,23);
		setMenuOfficeXP(true);
		setThemeXP(false);
		super.setPersistant(true);
		setGFI(true);
		// This image, like every image in this file, is given as an absolute Windows file path.
		setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		setMargeZoneCliente(56,23,5,5);
		// activerEcoute runs before any child control is initialised, and it is empty in this
		// class.
		activerEcoute();
		// The name given to ajouter is the same string that each control sets for itself with
		// setNom.
		mWD_SCSystemButtons.initialiserObjet();
		ajouter("SCSystemButtons", mWD_SCSystemButtons );
		mWD_RadTitle.initialiserObjet();
		ajouter("RadTitle", mWD_RadTitle );
		mWD_BtnSyst_Restore.initialiserObjet();
		ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore );
		mWD_EDT_Edit5.initialiserObjet();
		ajouter("EDT_Edit5", mWD_EDT_Edit5 );
		mWD_EDT_Edit1.initialiserObjet();
		ajouter("EDT_Edit1", mWD_EDT_Edit1 );
		mWD_EDT_Edit2.initialiserObjet();
		ajouter("EDT_Edit2", mWD_EDT_Edit2 );
		mWD_EDT_Edit3.initialiserObjet();
		ajouter("EDT_Edit3", mWD_EDT_Edit3 );
		mWD_EDT_Edit4.initialiserObjet();
		ajouter("EDT_Edit4", mWD_EDT_Edit4 );
		mWD_STC_Static1.initialiserObjet();
		ajouter("STC_Static1", mWD_STC_Static1 );
		mWD_STC_Static2.initialiserObjet();
		ajouter("STC_Static2", mWD_STC_Static2 );
		mWD_BTN_Button1.initialiserObjet();
		ajouter("BTN_Button1", mWD_BTN_Button1 );
		// This runs only after all eleven controls have been added.
		terminerInitialisation();
	}

	/**
	 * A super-control that groups window-style system buttons. Here it holds a single close
	 * button, which it creates, configures and registers itself.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		/**
		 * This close button has tab number -1, unlike the navigable controls, which take tab
		 * numbers 1 to 7.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
				super.setQuid(3046919099474162478L);
				super.setChecksum("1103859477");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// This 24x24 button at (450,3) lies within the span of its super-control, which
				// sits at (405,3) with a width of 72.
				super.setPositionInitiale(450,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				// 0x7FFFFFF is 134217727 (2^27-1), not Integer.MAX_VALUE, which the super-control
				// passes for the same setting.
				super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				// This predefined action code, 1, is the same code the click handler passes to
				// executeActionPredefinie.
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.0, 0));
				setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				// Enabling click listening here is what pairs with the clicSurBoutonGauche
				// override below. Controls with an empty activerEcoute override no click handler.
				activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs first, then the window is closed, and then
				// predefined action 1 is run with a null argument.
				super.clicSurBoutonGauche();

        WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1,null);
			}
		}


		/**
		 * The button is constructed together with the super-control but is configured and
		 * registered only in initialiserSousObjets.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE	=	new GWDBTN_SYST_CLOSE();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The child button must be initialised before it is added under the name it sets with
			// setNom.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);

		}

		@Override
		public void initialiserObjet()
		{
			// The base setup runs first, and this control's own properties come after it.
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setQuid(3046919095179129599L);
			super.setChecksum("1103810309");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(405,3);
			super.setTailleInitiale(72,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			// This is the only control that passes Integer.MAX_VALUE for its maximum size; the
			// others use 0x7FFFFFF.
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(72,24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Child controls are set up after activerEcoute and before terminerInitialisation, so
			// the close button is in place before the super-control completes.
			initialiserSousObjets();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * A title label that shows the same text as the window title.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setQuid(3046919099474228154L);
			super.setChecksum("1103924697");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Postcode Details");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(56,10);
			super.setTailleInitiale(131,51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			// This is the only label that uses a 13-size font; the rest of the file uses 11.
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * An image control showing the restore-button picture. It takes no clicks, since it has no
	 * click listener.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setQuid(3046919099474293752L);
			super.setChecksum("1103992575");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The initial position has negative coordinates, so it lies left of and above the
			// window's origin.
			super.setPositionInitiale(-41,-18);
			super.setTailleInitiale(13,12);
			// For an image control the initial value is the path of the picture to display.
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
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
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * The Address field. init() writes the text found between the address tags into it.
	 */
	class GWDEDT_Edit5 extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setRectLibelle(0,2,59,20);
			// The label takes 59 pixels and the entry area 299, which add up to the 358 width set
			// by setTailleInitiale.
			super.setRectCompPrincipal(59,2,299,20);
			super.setQuid(3046919099474424902L);
			super.setChecksum("1104120989");
			super.setNom("EDT_Edit5");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(6,63);
			super.setTailleInitiale(358,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			// The tab order runs from the super-control (1), through the five edit fields (2 to
			// 6), to BTN_Button1 (7).
			super.setNumTab(2);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			// This field passes true to setEffacementAutomatique, as do the Place, Country and
			// Longitude fields.
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
			super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
			super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * The Place field. init() fills it with the text between the city tags.
	 */
	class GWDEDT_Edit1 extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setRectLibelle(0,2,59,20);
			super.setRectCompPrincipal(59,2,299,20);
			super.setQuid(3046919099474490470L);
			super.setChecksum("1104186557");
			super.setNom("EDT_Edit1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Place");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// This field sits one row below the Address field, at y 91 compared with 63.
			super.setPositionInitiale(6,91);
			super.setTailleInitiale(358,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(3);
			super.setModeAscenseur(2,2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
			super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
			super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * The Country field. init() fills it with the text between the state tags.
	 */
	class GWDEDT_Edit2 extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setRectLibelle(0,2,59,20);
			super.setRectCompPrincipal(59,2,299,20);
			super.setQuid(3046919099474556037L);
			super.setChecksum("1104252124");
			super.setNom("EDT_Edit2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Country");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// This field is the third of the full-width rows, which sit at y 63, 91 and 118.
			super.setPositionInitiale(6,118);
			super.setTailleInitiale(358,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(4);
			super.setModeAscenseur(2,2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
			super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
			super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * The Latitude field takes the left half of the bottom row.
	 */
	class GWDEDT_Edit3 extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setRectLibelle(0,2,59,20);
			// The label's 59 pixels plus the entry area's 117 equal the 176 width of this
			// half-width field.
			super.setRectCompPrincipal(59,2,117,20);
			super.setQuid(3046919099474621604L);
			super.setChecksum("1104317691");
			super.setNom("EDT_Edit3");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Latitude");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(6,146);
			super.setTailleInitiale(176,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(5);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			// Unlike the other four edit fields, this one passes false to
			// setEffacementAutomatique.
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
			super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
			super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * The Longitude field takes the right half of the bottom row.
	 */
	class GWDEDT_Edit4 extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setRectLibelle(0,2,59,20);
			super.setRectCompPrincipal(59,2,117,20);
			super.setQuid(3046919099474687171L);
			super.setChecksum("1104383258");
			super.setNom("EDT_Edit4");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Longitude");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// x 188 equals the latitude field's x of 6, plus its width of 176, plus a 6-pixel gap,
			// on the same y of 146.
			super.setPositionInitiale(188,146);
			super.setTailleInitiale(176,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(6);
			super.setModeAscenseur(2,2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
			super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
			super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * An asterisk label placed just right of the Address field, which ends at x 6+358=364.
	 * STC_Static2 gives its explanation.
	 */
	class GWDSTC_Static1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setQuid(3046919099474752738L);
			super.setChecksum("1104449281");
			super.setNom("STC_Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("*");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(367,68);
			super.setTailleInitiale(7,20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * This footnote text explains the asterisk shown beside the Address field.
	 */
	class GWDSTC_Static2 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setQuid(3046919099474818290L);
			super.setChecksum("1104514833");
			super.setNom("STC_Static2");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("* May not always be available");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(41,182);
			super.setTailleInitiale(336,20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * A labelled Close button on the Address row. Unlike the system close button, its predefined
	 * action type is 0, and its click handler only closes the window.
	 */
	class GWDBTN_Button1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFPCDE2.this.getWDFenetreThis());
			super.setQuid(3046919099474883857L);
			super.setChecksum("1104580856");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// It shares the row of the Address field and the asterisk, and starts at x 380, just
			// past the asterisk, which ends at 367+7=374.
			super.setPositionInitiale(380,68);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFF,0x7FFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			// The 9-image background mode is switched on before the background image is set.
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Click listening is enabled here, as in the system close button. The other controls'
			// activerEcoute overrides are empty.
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, and then the current window is closed. No
			// predefined action follows.
			super.clicSurBoutonGauche();

      WDAPIFenetre.ferme();
		}
	}
}
