/*
 * Builds a fixed-size window that looks up an address from a postcode: the user types a postcode,
 * presses Find, and the result fields fill from an XML geocoding response fetched over HTTP. Each
 * control is an inner class whose initialiserObjet sets its layout, style and identity, then calls
 * activerEcoute and terminerInitialisation. The window's creerChamps constructs every control, and
 * its initialiserObjet then initializes each one and registers it under its name in a fixed order.
 * The Find handler reads the postcode field, removes one inner space, sends the request, and on
 * success copies tag contents by occurrence into five output fields. Two buttons close the window:
 * the one inside the system-button supercontrol, and the one labeled Close.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Holds one public field per control; the inner control classes reach this window through
 * GWDFfindpcde.this, both to attach themselves and, in the Find handler, to read and write sibling
 * fields.
 */
public class GWDFfindpcde extends WDFenetre
		{
		////////////////////////////////////////////////////////////////////////////
		// Déclaration des champs
		public GWDSCSystemButtons mWD_SCSystemButtons;
		public GWDRadTitle mWD_RadTitle;
		public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
		/**
		 * EDT_Edit5, EDT_Edit1, EDT_Edit2, EDT_Edit3 and EDT_Edit4 are the output fields labeled
		 * Address, Place, Country, Latitude and Longitude; within this class only the Find handler
		 * writes them.
		 */
		public GWDEDT_Edit5 mWD_EDT_Edit5;
		public GWDEDT_Edit1 mWD_EDT_Edit1;
		public GWDEDT_Edit2 mWD_EDT_Edit2;
		public GWDEDT_Edit3 mWD_EDT_Edit3;
		public GWDEDT_Edit4 mWD_EDT_Edit4;
		public GWDSTC_Static1 mWD_STC_Static1;
		public GWDSTC_Static2 mWD_STC_Static2;
		/**
		 * EDT_Edit0 is the postcode input and the only field the Find handler reads.
		 */
		public GWDEDT_Edit0 mWD_EDT_Edit0;
		public GWDBTN_Button1 mWD_BTN_Button1;
		public GWDBTN_Button2 mWD_BTN_Button2;

		////////////////////////////////////////////////////////////////////////////
		// Déclaration des classes 
		class GWDSCSystemButtons extends WDSuperChamp
			{
			////////////////////////////////////////////////////////////////////////////
			// Déclaration des sous classes 
			class GWDBTN_SYST_CLOSE extends WDBouton
				{

				@Override
				public void initialiserObjet()
					{
					super.initialiserObjet();
					// Binds the control to the enclosing window instance; every control in this
					// class makes the same call before setting any other property.
					this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
					this.setQuid(3046922790294966413L);
					this.setChecksum("-1747210289");
					this.setNom("BTN_SYST_CLOSE");
					this.setType(4);
					this.setBulle("Close");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("");
					this.setCurseurSouris(0);
					this.setNavigable(false);
					this.setEtatInitial(0);
					// The button spans x 360 to 384, and 360 plus 24 gives the same right edge as
					// the supercontrol's 312 plus 72.
					this.setPositionInitiale(360, 3);
					this.setTailleInitiale(24, 24);
					this.setPlan(0);
					this.setImageEtat(1);
					this.setImageFondEtat(5);
					this.setTailleMin(0, 0);
					this.setTailleMax(134217727, 134217727);
					this.setVisibleInitial(true);
					this.setAltitude(1);
					this.setAncrageInitial(0, 1000, 1000, 500, 1000);
					// Takes -1, while every other control here that sets a tab number uses a value
					// from 1 to 9.
					this.setNumTab(-1);
					this.setLettreAppel(1073741824);
					this.setTypeBouton(0);
					// The predefined action code 1 set here is the same code the click handler
					// passes to executeActionPredefinie.
					this.setTypeActionPredefinie(1);
					this.setTailleHalo(0, 0);
					this.setBoutonOnOff(false);
					this.setDessinLisereFocus(false);
					this.setLibelleVAlign(1);
					this.setLibelleHAlign(1);
					this.setPresenceLibelle(false);
					this.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
					this.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11., 0));
					this.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11., 0));
					this.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11., 0));
					this.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
					this.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
					this.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
					this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
					// The listener is registered before terminerInitialisation, so the button can
					// receive clicks once initialization ends.
					activerEcoute();
					terminerInitialisation();
					}

				@Override
				public void clicSurBoutonGauche()
					{
					// Runs the inherited click behaviour first, then closes the current window,
					// then executes predefined action 1 with a null argument; the Close button
					// further down only closes the window.
					super.clicSurBoutonGauche();
					WDAPIFenetre.ferme();
					WDActionPredefinie.executeActionPredefinie(1, null);
					}

				@Override
				public void activerEcoute()
					{
					// Registering the click listener is what routes left clicks to
					// clicSurBoutonGauche above; controls with an empty activerEcoute register
					// nothing.
					super.activerEcouteurClic();
					}

				}

			////////////////////////////////////////////////////////////////////////////
			// Déclaration des champs
			public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

			@Override
			public void initialiserSousObjets()
				{
				// Initializes the child button and only then adds it under "BTN_SYST_CLOSE", the
				// same name the child gives itself with setNom.
				super.initialiserSousObjets();
				mWD_BTN_SYST_CLOSE.initialiserObjet();
				ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
				}

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922790294900705L);
				this.setChecksum("-1747259581");
				this.setNom("SCSystemButtons");
				this.setBulle("");
				this.setMenuContextuelSysteme();
				this.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window"
						+ " title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
				// Tab number 4 places the supercontrol after the postcode field, Find and Close (1
				// to 3) and before the result fields (5 to 9).
				this.setNumTab(4);
				this.setEtatInitial(0);
				// The supercontrol occupies x 312 to 384 in a window 392 wide, leaving 8 pixels on
				// the right.
				this.setPositionInitiale(312, 3);
				this.setTailleInitiale(72, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(1);
				this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				this.setPersistant(false);
				// Usable size equals the initial size of 72 by 24, so the close button fills only
				// the rightmost 24 pixels of it.
				this.setTailleUtile(72, 24);
				this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				// Sub-objects are initialized and added inside this call, before
				// terminerInitialisation, so the child exists before the supercontrol finishes
				// setting up.
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
				}

			/**
			 * Left empty, so the supercontrol registers no events of its own; clicks are handled
			 * by its close button.
			 */
			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Static title label; it shows the same text the window sets as its title in
		 * initialiserObjet.
		 */
		class GWDRadTitle extends WDLibelle
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922790295032011L);
				this.setChecksum("-1747145147");
				this.setNom("RadTitle");
				this.setType(3);
				this.setBulle("");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				// Duplicates the window title text; changing one does not update the other.
				this.setLibelle("Find Address from Postcode");
				this.setNote("");
				this.setCurseurSouris(0);
				this.setEtatInitial(0);
				this.setPositionInitiale(57, 7);
				// At 292 by 51 from position (57, 7), the label reaches y 58, just above the
				// postcode row at y 63.
				this.setTailleInitiale(292, 51);
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setCadrageVertical(0);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(2);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(32768);
				this.setAnimationInitiale(false);
				this.setTypeAnimation(2);
				this.setCouleurClignotement(-1);
				this.setDureeAnimation(300);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13., 0), 3);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Image control whose value is an image file path rather than text.
		 */
		class GWDBtnSyst_Restore extends WDChampImage
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922790295097563L);
				this.setChecksum("-1747077315");
				this.setNom("BtnSyst_Restore");
				this.setType(30001);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(false);
				this.setEtatInitial(0);
				// Both coordinates are negative, so the control starts above and to the left of
				// the window's origin.
				this.setPositionInitiale(-185, -18);
				this.setTailleInitiale(13, 12);
				// The initial value is the path of the image to display.
				this.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
				this.setPlan(0);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(3);
				this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				this.setTransparence(1);
				this.setPositionImage(1);
				this.setSymetrie(0);
				this.setLettreAppel(0);
				this.setZoneClicage(true);
				this.setOrientationExif(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11., 0), -1);
				this.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		class GWDEDT_Edit5 extends WDChampSaisieSimple
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				// The label takes 59 pixels and the input starts at x 59 with width 299; 59 plus
				// 299 gives the 358 total width set below.
				this.setRectLibelle(0, 2, 59, 20);
				this.setRectCompPrincipal(59, 2, 299, 20);
				this.setQuid(3046922790295228775L);
				this.setChecksum("-1746948839");
				this.setNom("EDT_Edit5");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Address");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(0);
				this.setNavigable(true);
				this.setEtatInitial(1);
				// Result rows sit at y 93, 121, 148 and 176, under the postcode row at y 63.
				this.setPositionInitiale(6, 93);
				this.setTailleInitiale(358, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(4);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				// Tab numbers 5 to 9 run through Address, Place, Country, Latitude and Longitude
				// in screen order.
				this.setNumTab(5);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice("Trebuchet MS", -11., 0), 4);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				this.setCadreInterne(23, -1, 8421504, 0, 2, 2);
				this.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
				this.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11., 0));
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Place field, filled by the Find handler from the third long_name occurrence.
		 */
		class GWDEDT_Edit1 extends WDChampSaisieSimple
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 59, 20);
				// Same split as the Address field: 59 for the label plus 299 for the input gives
				// 358.
				this.setRectCompPrincipal(59, 2, 299, 20);
				this.setQuid(3046922790295294343L);
				this.setChecksum("-1746883271");
				this.setNom("EDT_Edit1");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Place");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(0);
				this.setNavigable(true);
				this.setEtatInitial(1);
				this.setPositionInitiale(6, 121);
				this.setTailleInitiale(358, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(5);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(6);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice("Trebuchet MS", -11., 0), 4);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				this.setCadreInterne(23, -1, 8421504, 0, 2, 2);
				this.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
				this.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11., 0));
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Country field, filled by the Find handler from the fourth long_name occurrence.
		 */
		class GWDEDT_Edit2 extends WDChampSaisieSimple
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 59, 20);
				this.setRectCompPrincipal(59, 2, 299, 20);
				this.setQuid(3046922790295359910L);
				this.setChecksum("-1746817704");
				this.setNom("EDT_Edit2");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Country");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(0);
				this.setNavigable(true);
				this.setEtatInitial(1);
				// At y 148, one row below Place at y 121.
				this.setPositionInitiale(6, 148);
				this.setTailleInitiale(358, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(6);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(7);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice("Trebuchet MS", -11., 0), 4);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				this.setCadreInterne(23, -1, 8421504, 0, 2, 2);
				this.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
				this.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11., 0));
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Latitude field, filled from the first lat tag of the response.
		 */
		class GWDEDT_Edit3 extends WDChampSaisieSimple
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 59, 20);
				// Narrower than the fields above: 59 for the label plus 117 for the input gives
				// the 176 width set below, so Latitude and Longitude fit side by side.
				this.setRectCompPrincipal(59, 2, 117, 20);
				this.setQuid(3046922790295425477L);
				this.setChecksum("-1746752137");
				this.setNom("EDT_Edit3");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Latitude");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(0);
				this.setNavigable(true);
				this.setEtatInitial(1);
				// From x 6 with width 176, the field ends at x 182, leaving a 6 pixel gap before
				// Longitude at x 188.
				this.setPositionInitiale(6, 176);
				this.setTailleInitiale(176, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(7);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(8);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				// Passes false here, while every other edit field in this window passes true.
				this.setEffacementAutomatique(false);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice("Trebuchet MS", -11., 0), 4);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				this.setCadreInterne(23, -1, 8421504, 0, 2, 2);
				this.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
				this.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11., 0));
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Longitude field, filled from the first lng tag of the response.
		 */
		class GWDEDT_Edit4 extends WDChampSaisieSimple
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 59, 20);
				this.setRectCompPrincipal(59, 2, 117, 20);
				this.setQuid(3046922790295491044L);
				this.setChecksum("-1746686570");
				this.setNom("EDT_Edit4");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Longitude");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(0);
				this.setNavigable(true);
				this.setEtatInitial(1);
				// Shares row y 176 with Latitude; 188 plus 176 gives a right edge of 364, matching
				// the full-width fields (6 plus 358).
				this.setPositionInitiale(188, 176);
				this.setTailleInitiale(176, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(8);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(9);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice("Trebuchet MS", -11., 0), 4);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				this.setCadreInterne(23, -1, 8421504, 0, 2, 2);
				this.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
				this.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11., 0));
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Asterisk label linked to the footnote label STC_Static2.
		 */
		class GWDSTC_Static1 extends WDLibelle
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922790295556611L);
				this.setChecksum("-1746620547");
				this.setNom("STC_Static1");
				this.setType(3);
				this.setBulle("");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setLibelle("*");
				this.setNote("");
				this.setCurseurSouris(0);
				this.setEtatInitial(0);
				// Placed at x 367, just right of the Address field, which ends at 6 plus 358, that
				// is 364.
				this.setPositionInitiale(367, 98);
				this.setTailleInitiale(7, 20);
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setCadrageVertical(0);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(9);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setAnimationInitiale(false);
				this.setTypeAnimation(2);
				this.setCouleurClignotement(-1);
				this.setDureeAnimation(300);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11., 0), 3);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Footnote text for the asterisk shown beside the Address field.
		 */
		class GWDSTC_Static2 extends WDLibelle
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922790295622194L);
				this.setChecksum("-1746554964");
				this.setNom("STC_Static2");
				this.setType(3);
				this.setBulle("");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setLibelle("* May not always be available");
				this.setNote("");
				this.setCurseurSouris(0);
				this.setEtatInitial(0);
				// At y 212, below the Latitude/Longitude row, which ends at 176 plus 24, that is
				// 200.
				this.setPositionInitiale(41, 212);
				this.setTailleInitiale(336, 20);
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setCadrageVertical(0);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(10);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setAnimationInitiale(false);
				this.setTypeAnimation(2);
				this.setCouleurClignotement(-1);
				this.setDureeAnimation(300);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11., 0), 3);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Postcode input read by the Find handler.
		 */
		class GWDEDT_Edit0 extends WDChampSaisieSimple
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 59, 20);
				// 59 for the label plus 107 for the input gives the 166 width set below, so the
				// field ends at x 172, before the Find button at x 197.
				this.setRectCompPrincipal(59, 2, 107, 20);
				this.setQuid(3046922790295687761L);
				this.setChecksum("-1746489853");
				this.setNom("EDT_Edit0");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Postcode");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 63);
				this.setTailleInitiale(166, 24);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("8"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(11);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				// Tab number 1, so keyboard focus order starts at the postcode field, then moves
				// to Find (2) and Close (3).
				this.setNumTab(1);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice("Trebuchet MS", -11., 0), 4);
				this.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				this.setCadreInterne(23, -1, 8421504, 0, 2, 2);
				this.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
				this.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11., 0));
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void activerEcoute()
				{
				}

			}

		/**
		 * Find button that performs the HTTP lookup on click.
		 */
		class GWDBTN_Button1 extends WDBouton
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922790295753329L);
				this.setChecksum("-1746423373");
				this.setNom("BTN_Button1");
				this.setType(4);
				this.setBulle("");
				this.setLibelle("Find");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// Sits on the postcode row at y 63; 197 plus 80 ends at 277, 4 pixels before the
				// Close button at 281.
				this.setPositionInitiale(197, 63);
				this.setTailleInitiale(80, 24);
				this.setPlan(0);
				this.setImageEtat(5);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(12);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(2);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				// Uses 0 here, unlike the system close button's 1, and the click handler below
				// runs no predefined action.
				this.setTypeActionPredefinie(0);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(true);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(5);
				this.setPresenceLibelle(true);
				this.setImage("C:\\My Projects\\BP4JAVA\\Btn_Search.gif", 0, 2);
				this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11., 0));
				this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11., 0));
				this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11., 0));
				this.setStyleCadreRepos(2, -1, 14737632, 8421504, 4, 4);
				this.setStyleCadreSurvol(2, -1, 14737632, 8421504, 4, 4);
				this.setStyleCadreEnfonce(2, -1, 14737632, 8421504, 4, 4);
				this.setImageFond9Images();
				this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
				}

			/**
			 * Executes the button action
			 * 
			 * The button is clicked on by pressing the left mouse button
			 */
			@Override
			public void clicSurBoutonGauche() {
				// Every working variable is created fresh on each click, so no lookup state
				// survives between clicks.
				super.clicSurBoutonGauche();
				WDObjet postcode = new WDChaineA();
				WDObjet url = new WDChaineU();
				WDObjet part1 = new WDChaineU();
				WDObjet part2 = new WDChaineU();
				WDObjet buffer = new WDBuffer();
				WDObjet xml = new WDChaineA();
				
				/*
				 * Strip the surrounding spaces from the postcode
				 * 
				 * @input[in]   A text control called EDT_Edit0, the one containing
				 *              the input postcode.
				 * @output[out] String variable postcode
				 */
				postcode.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Edit0));
				
				//Reset the xml field
				xml.setValeur("");
				
				/*
				 * Test whether there is a whitespace in the middle of the postcode
				 * 
				 * @input[in]   A pasted or typed string
				 * @output[out] part1 string and part2 string
				 */
				if (WDAPIChaine.position(postcode, new WDChaineU(" ")).opDiff(0)) {
					// Position reports 0 when there is no space, and then this whole block,
					// including the request, is skipped and the output fields keep their previous
					// values. Otherwise part1 keeps the characters before the first space. For
					// example "AB1 2CD" has length 7 with the space at 4, so part1 is the left 3
					// characters, "AB1".
					part1.setValeur(WDAPIChaine.gauche(postcode, WDAPIChaine.position(postcode, new WDChaineU(" ")).opMoins(1).getInt()));
					// Keeps length minus space position characters from the right; for "AB1 2CD"
					// that is 7 minus 4, the 3 characters "2CD". With two spaces, as in "A B C",
					// only the first is dropped: "A" plus "B C".
					part2.setValeur(WDAPIChaine.droite(postcode, WDAPIChaine.taille(postcode).opMoins(WDAPIChaine.position(postcode, new WDChaineU(" "))).getInt()));
					// Joins the two parts without the space, so "AB1 2CD" becomes "AB12CD" before
					// it is placed in the query string of the geocoding service's XML endpoint.
					postcode.setValeur(part1.opPlus(part2));
					
					/*
					 * Constructs the URL based on the input from the text input
					 * 
					 * @input[in]   EDT_Edit0
					 * @output[out] String url
					 */
					url.setValeur(new WDChaineU("http://maps.googleapis.com/maps/api/geocode/xml?address=").opPlus(postcode).opPlus("&sensor=true"));
					
					/*
					 * Send an HTTP query synchronously
					 * 
					 * @input[in]    String url
					 * @output[out]  Boolean: true when the query succeeded
					 */
					if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
						//Reads the result of the HTTP query
						buffer.setValeur(WDAPIHttp.HTTPDonneResultat(2));
						// Copies the response buffer into the string variable; every extraction
						// below reads that same string again through getString.
						xml.setValeur(buffer); 
					    
						/*
						 * Extract the content of XML tags into the fields
						 * 
						 * @input[in]   String variable xml
						 * @output[out] EDT_Edit5, EDT_Edit1, EDT_Edit2, EDT_Edit3, EDT_Edit4
						 */
						mWD_EDT_Edit5.setValeur(WDAPIXmlClassic.xmlExtraitChaine(xml.getString(), "long_name", 2));
						
						// Extraction is by occurrence count, not by component type: the first
						// long_name is never used, the second goes to Address, the third to Place
						// and the fourth to Country. Which value lands in each field therefore
						// depends only on the order in which the response lists its components.
						mWD_EDT_Edit1.setValeur(WDAPIXmlClassic.xmlExtraitChaine(xml.getString(), "long_name", 3));
						
						// The fourth long_name occurrence fills the Country field.
						mWD_EDT_Edit2.setValeur(WDAPIXmlClassic.xmlExtraitChaine(xml.getString(), "long_name", 4));
						
						// Takes the first lat occurrence; the response may hold more than one, and
						// only the first is read.
						mWD_EDT_Edit3.setValeur(WDAPIXmlClassic.xmlExtraitChaine(xml.getString(), "lat", 1));
						
						// Takes the first lng occurrence, paired with the latitude read just
						// above.
						mWD_EDT_Edit4.setValeur(WDAPIXmlClassic.xmlExtraitChaine(xml.getString(), "lng", 1));
						}
					}
				}

			@Override
			public void activerEcoute()
				{
				// Registers the click listener; without it the Find handler would not be reached
				// by left clicks.
				super.activerEcouteurClic();
				}

			}

		/**
		 * Close button placed on the postcode row next to Find.
		 */
		class GWDBTN_Button2 extends WDBouton
			{

			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				this.setFenetre(GWDFfindpcde.this.getWDFenetreThis());
				this.setQuid(3046922794590786207L);
				this.setChecksum("-1746357790");
				this.setNom("BTN_Button2");
				this.setType(4);
				this.setBulle("");
				this.setLibelle("Close");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// At x 281 with width 80, it ends at 361, inside the 392-pixel window.
				this.setPositionInitiale(281, 63);
				this.setTailleInitiale(80, 24);
				this.setPlan(0);
				this.setImageEtat(5);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(13);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(3);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(0);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(5);
				this.setPresenceLibelle(true);
				this.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
				this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11., 0));
				this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11., 0));
				this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11., 0));
				this.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
				this.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
				this.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
				this.setImageFond9Images();
				this.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
				}

			@Override
			public void clicSurBoutonGauche()
				{
				super.clicSurBoutonGauche();
				// Only closes the window, unlike the system close button, which also runs
				// predefined action 1.
				WDAPIFenetre.ferme();
				}

			@Override
			public void activerEcoute()
				{
				// Registers the click listener that drives the close handler above.
				super.activerEcouteurClic();
				}

			}

		/**
		 * Left empty, so the window itself registers no events; each button registers its own.
		 */
		@Override
		public void activerEcoute()
			{
			}

		/*
		 * Creates fields
		 */
		@Override
		protected void creerChamps() {
			// Only constructs the controls; their properties are set later in initialiserObjet,
			// which dereferences these fields. The fields therefore stay null until this method
			// has run, and initialiserObjet depends on it having run first.
			mWD_SCSystemButtons = new GWDSCSystemButtons();
			mWD_RadTitle = new GWDRadTitle();
			mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
			mWD_EDT_Edit5 = new GWDEDT_Edit5();
			mWD_EDT_Edit1 = new GWDEDT_Edit1();
			mWD_EDT_Edit2 = new GWDEDT_Edit2();
			mWD_EDT_Edit3 = new GWDEDT_Edit3();
			mWD_EDT_Edit4 = new GWDEDT_Edit4();
			mWD_STC_Static1 = new GWDSTC_Static1();
			mWD_STC_Static2 = new GWDSTC_Static2();
			mWD_EDT_Edit0 = new GWDEDT_Edit0();
			mWD_BTN_Button1 = new GWDBTN_Button1();
			mWD_BTN_Button2 = new GWDBTN_Button2();
		}

		@Override
		public void initialiserObjet() {
			// Window-level properties are set through super, before any control is initialized.
			super.setQuid(3046922790294769337L);
			super.setChecksum("-1744437180");
			super.setNom("findpcde");
			super.setType(1);
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCouleur(0);
			super.setCouleurFond(14922381);
			super.setPositionInitiale(0, 0);
			// At 392 by 258 the window contains every control: the rightmost edge is 384
			// (supercontrol) and the lowest bottom is 232 (footnote at 212 plus 20).
			super.setTailleInitiale(392, 258);
			// Same text as the RadTitle label.
			super.setTitre("Find Address from Postcode");
			super.setTailleMin(-1, -1);
			super.setTailleMax(-1, -1);
			super.setVisibleInitial(true);
			super.setBarreDeMessage(false);
			super.setPositionFenetre(2);
			super.setBarreDeTitre(true);
			super.setTypeCadre(2);
			// Not resizable, yet it can be dragged by its background, per the next setting.
			super.setRedimensionnable(false);
			super.setDeplacementParLeFond(true);
			super.setMode9Images(new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107, 142, 23);
			super.setMenuOfficeXP(true);
			super.setThemeXP(false);
			super.setPersistant(false);
			super.setGFI(true);
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
			super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
			super.setMargeZoneCliente(56, 23, 5, 5);
			// Listener setup for the window happens before any child is added.
			activerEcoute();
			// Each control is initialized before ajouter registers it, so it is fully configured
			// when added; the order matches creerChamps.
			mWD_SCSystemButtons.initialiserObjet();
			ajouter("SCSystemButtons", mWD_SCSystemButtons);

			mWD_RadTitle.initialiserObjet();
			ajouter("RadTitle", mWD_RadTitle);

			mWD_BtnSyst_Restore.initialiserObjet();
			ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);

			mWD_EDT_Edit5.initialiserObjet();
			ajouter("EDT_Edit5", mWD_EDT_Edit5);

			mWD_EDT_Edit1.initialiserObjet();
			ajouter("EDT_Edit1", mWD_EDT_Edit1);

			mWD_EDT_Edit2.initialiserObjet();
			ajouter("EDT_Edit2", mWD_EDT_Edit2);

			mWD_EDT_Edit3.initialiserObjet();
			ajouter("EDT_Edit3", mWD_EDT_Edit3);

			mWD_EDT_Edit4.initialiserObjet();
			ajouter("EDT_Edit4", mWD_EDT_Edit4);

			mWD_STC_Static1.initialiserObjet();
			ajouter("STC_Static1", mWD_STC_Static1);

			mWD_STC_Static2.initialiserObjet();
			ajouter("STC_Static2", mWD_STC_Static2);

			// The postcode field is added eleventh, although its tab number is 1.
			mWD_EDT_Edit0.initialiserObjet();
			ajouter("EDT_Edit0", mWD_EDT_Edit0);

			mWD_BTN_Button1.initialiserObjet();
			ajouter("BTN_Button1", mWD_BTN_Button1);

			mWD_BTN_Button2.initialiserObjet();
			ajouter("BTN_Button2", mWD_BTN_Button2);

			// Called once, after all thirteen controls have been initialized and added.
			terminerInitialisation();
		}
	}
