/*
 * Builds and runs a window for editing one record of the bp_service data file. creerChamps
 * allocates the four groups and the seven top-level controls. initialiserObjet then sets up the
 * window and initializes and registers each control in a fixed order, and each nested class sets
 * up one control through chained super setter calls. declarerGlobale takes the opening mode from
 * the first window parameter, and init then runs fWD_initializing, which either resets the record
 * for "Creation" or loads it into the controls. BTN_OK writes the controls back and adds or
 * modifies the record according to that mode, while BTN_Cancel and the system close button shut
 * the window. The window-level fields vWD_OpeningMode and vWD_gbModifiedWindow are the state that
 * the setup code and the two button handlers share.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * The window's control and group fields stay null until creerChamps assigns them. initialiserObjet
 * dereferences every one of them without a check, so creerChamps has to run before
 * initialiserObjet or the first group call fails with a NullPointerException.
 */
public class GWDFForm_BP_SERVICE extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre 
{
	/**
	 * In the shown code only mWD_GP_MODIF and mWD_GP_CONTROL get members through setGroupe.
	 * mWD_GP_MODIF holds BTN_OK and BTN_Cancel. mWD_GP_CONTROL holds the 24 fields of the Service
	 * pane, and init switches its state to 1 once the record is loaded.
	 */
	public WDGroupe mWD_GP_MODIF;
	public WDGroupe mWD_GP_BROWSE;
	/**
	 * Group for the 24 Service-pane fields. The two PT-pane fields never call setGroupe, so the
	 * setEtat(1) in init does not reach them through this group.
	 */
	public WDGroupe mWD_GP_CONTROL;
	public WDGroupe mWD_GP_LINK;

	/**
	 * Supercontrol that hosts the close button. Its initialiserObjet sets up the container and
	 * then calls initialiserSousObjets before terminerInitialisation, so the child button is
	 * configured and registered while the container is still being initialized.
	 */
	class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		/**
		 * Only child of the supercontrol. It is the only control in the window given a nonzero
		 * predefined-action type; BTN_OK and BTN_Cancel pass 0 to setTypeActionPredefinie.
		 */
		class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
  			public void initialiserObjet()
  			{

				// Every nested control class here opens initialiserObjet with
				// super.initialiserObjet and closes it with super.terminerInitialisation, with all
				// property setters in between. Moving a setter outside that bracket takes it out
				// of the initialization sequence the other controls follow.
				super.initialiserObjet();
				// Attaches the button to the enclosing window instance through the outer this.
				// Every control class makes this call except the checkbox option classes, whose
				// parent controls make it instead.
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setQuid(3027581241815577513L);
				super.setChecksum("1762778082");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// At 616,3 with size 24x24, the button's right edge is at 616+24 = 640. The
				// supercontrol also reaches 640 with 568+72, so the button sits flush with the
				// container's right side.
				super.setPositionInitiale(616, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				// Anchoring differs from every other control in the window. This call passes 0
				// first and 500 in the fourth slot, while all the others pass 1000 in the last
				// four slots.
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				// The predefined-action code 1 set here is the same code clicSurBoutonGauche
				// passes to executeActionPredefinie, so the property and the handler stay in step.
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
				super.setStyleCadreRepos(1, -1, -251658240 , -218103808, 4, 4);
				super.setStyleCadreSurvol(1, -1, -251658240 , -218103808, 4, 4);
				super.setStyleCadreEnfonce(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				// Here activerEcoute calls activerEcouteurClic before terminerInitialisation. Only
				// the three button classes put code in activerEcoute; all other overrides in the
				// window are empty.
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs first, then the window closes. Unlike BTN_OK and
				// BTN_Cancel, this ferme call passes no arguments, so vWD_gbModifiedWindow is not
				// handed over. Predefined action 1 then runs with a null second argument.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(
					1,
				null );
			}

			/**
			 * Arming the click listener is the only thing this override does. initialiserObjet
			 * calls it just before terminerInitialisation.
			 */
			@Override
	  		public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Unlike the window's own control fields, this child is created by a field initializer
		 * when the supercontrol is constructed. It therefore already exists when
		 * initialiserSousObjets dereferences it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		@Override
		public void initialiserSousObjets()
  		{
			// The child is initialized before ajouter registers it, so the container receives a
			// fully configured button under the name "BTN_SYST_CLOSE", the same name the button
			// gives itself with setNom.
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		/**
		 * Sets up the container itself. Tab number 8 and altitude 1 are its values; altitude 1 is
		 * the lowest of the values 1 to 7 that the seven top-level controls receive, which follow
		 * the order in which the window adds them.
		 */
		public void initialiserObjet()
  		{
			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027581241815511977L);
			super.setChecksum("1762728962");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(8);
			super.setEtatInitial(0);
			super.setPositionInitiale(568, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// The maximum size here is Integer.MAX_VALUE in both directions, while every other
			// control that sets a maximum passes 134217727.
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			// The useful size repeats the 72x24 initial size, matching the 568..640 horizontal
			// span worked out for the close button.
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
			// The container's own activerEcoute is empty, so click handling lives only in the
			// child button. initialiserSousObjets runs after it and before terminerInitialisation,
			// which finishes the container only once its child is in place.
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
	 * Assigned in creerChamps and initialized first among the controls in the window's
	 * initialiserObjet.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;


	/**
	 * Static caption that shows the window title text. It has no handlers and no file binding, so
	 * it plays no part in loading or saving the record.
	 */
	class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
  		{

			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027581241815774121L);
			super.setChecksum("1762974234");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			// Text input type 0 with mask "0" is the same pair the free-text entry fields use.
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Simple Form BP_SERVICE");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Placed at 94,18, near the top of the window and above the tab, which starts at y=65.
			super.setPositionInitiale(94, 18);
			super.setTailleInitiale(0, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			// setEllipse gets 32768 here and in RadTitle1, while the entry fields pass 0.
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			// Animation type 2 with a duration of 300 is configured, but
			// setAnimationInitiale(false) is passed before it. The same three values appear on
			// RadTitle1.
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			// The font size is -13.0, larger in magnitude than the -11.0 used by every field,
			// button and tab caption. Both title captions share this style call.
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
  		public void activerEcoute()
		{
		}
	}

	/**
	 * Assigned in creerChamps; it is the second control added, with altitude 2.
	 */
	public GWDRadTitle mWD_RadTitle;


	/**
	 * Image control without click handling, because its activerEcoute is empty. Its value is set
	 * to an image file path, not to a record item, so it is not linked to bp_service.
	 */
	class GWDBtnSyst_Restore extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
  		{
			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027581241815905193L);
			super.setChecksum("1763107586");
			super.setNom("BtnSyst_Restore");
			// Type code 30001 is specific to this image control; no other class in the window uses
			// it.
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The initial y is negative (-18), so part of the control starts above the 0 row used
			// by the window's setPositionInitiale.
			super.setPositionInitiale(87, -18);
			super.setTailleInitiale(13, 12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			// Transparency, image position and symmetry are set only on this image control, before
			// the caption style calls shared with the other controls.
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			// setZoneClicage(true) is set, yet activerEcoute arms no listener, so the shown code
			// has no handler for clicks on this image.
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 2960685 , 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
  		public void activerEcoute()
		{
		}
	}

	/**
	 * Assigned in creerChamps; added third with altitude 3.
	 */
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;


	/**
	 * Tab control holding the form. Its 26 field controls and both panes are fields of this class,
	 * created by field initializers when creerChamps constructs the tab. The panes reach the
	 * fields through GWD_Form_.this: pane 1 ("Service") initializes 24 of them and pane 2 ("PT")
	 * the other 2.
	 */
	class GWD_Form_ extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet
	{
		/**
		 * Numeric key field with mask "9 999". setRectLibelle reserves 0..126 and
		 * setRectCompPrincipal starts the entry at x=126 with width 34, so 126+34 gives the 160
		 * width passed to setTailleInitiale. Every entry field on both panes uses the same
		 * 126-wide split.
		 */
		class GWDBP_ServiceKey extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				// Joins mWD_GP_CONTROL, which creerChamps created and the window's
				// initialiserObjet named before the tab's setup reaches this line. Group
				// membership is what init's setEtat(1) acts on.
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241816036265L);
				super.setChecksum("1763282383");
				super.setNom("BP_ServiceKey");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Service");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Fields in the left column sit at x=38 and move down 30 per row: 107, 137, 167,
				// 197 and 227 for the first five fields. The checkbox rows that follow move to
				// x=160.
				super.setPositionInitiale(38, 107);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the control to item "bp_servicekey" of file "bp_service". Throughout the
				// form, each item name is the control's name in lower case, and the file name is
				// the same "bp_service" string that BTN_OK passes to hAjoute and hModifie.
				super.setLiaisonFichier("bp_service", "bp_servicekey");
				// Input type 1 with a digit mask marks the numeric fields, while the free-text
				// fields use type 0 with mask "0". setTaille is 0 on every masked numeric field
				// and positive on the text ones: 40, 20, 1 and 4.
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab numbers 1 to 24 on this pane follow the order in which the pane initializes
				// its fields, and altitude rises in the same steps from 1 to 24. A new field has
				// to fit into both sequences and into the pane's initialiserSousObjets list.
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				// setLettreAppel gets 65535 on every field, checkbox and the OK and Cancel
				// buttons. The close button passes 1073741824 and the image control 0.
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				// The nine-entry layout array {1,4,1,4,0,4,1,4,1} passed here is identical on
				// every entry field and on the window's setMode9Images, so the frames of fields
				// and window follow the same pattern.
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				// Entry text and background colours are the same two values on every entry field
				// in both panes.
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		/**
		 * Created with the tab. It is initialized only by pane 1's initialiserSousObjets, not by
		 * the tab itself.
		 */
		public GWDBP_ServiceKey mWD_BP_ServiceKey = new GWDBP_ServiceKey();

		/**
		 * Free-text description field with setTaille(40). Its entry width of 174 gives 126+174 =
		 * 300, the width in its setTailleInitiale. Its first anchoring value is 8, as on the short
		 * description and both PT fields, while the numeric fields pass 0.
		 */
		class GWDBP_Service_Description extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 174, 20);
				super.setQuid(3027581241816101801L);
				super.setChecksum("1763301458");
				super.setNom("BP_Service_Description");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Service description");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// setTaille(40) is the largest value among the entry fields, against 20 on the
				// short description.
				super.setTaille(40);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 137);
				super.setTailleInitiale(300, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_service_description");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(2);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Service_Description mWD_BP_Service_Description = new GWDBP_Service_Description();

		/**
		 * Short free-text field on the third row at y=167. An entry width of 124 gives 126+124 =
		 * 250 for its setTailleInitiale.
		 */
		class GWDBP_ShortDesc extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 124, 20);
				super.setQuid(3027581241816167337L);
				super.setChecksum("1763366994");
				super.setNom("BP_ShortDesc");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Short description");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Half the 40 given to the full description field.
				super.setTaille(20);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 167);
				super.setTailleInitiale(250, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_shortdesc");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_ShortDesc mWD_BP_ShortDesc = new GWDBP_ShortDesc();

		/**
		 * Two-digit numeric field with mask "99". An entry width of 25 gives 126+25 = 151.
		 */
		class GWDBP_Service_Level extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 25, 20);
				super.setQuid(3027581241816232873L);
				super.setChecksum("1763478991");
				super.setNom("BP_Service_Level");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Service level");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 197);
				super.setTailleInitiale(151, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_service_level");
				super.setTypeSaisie(1);
				// The "99" mask is shared with Delivery_Days, Product_Type, Surcharge_Product_Type
				// and Discount_Type. Surcharge_Type uses "+99".
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(4);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Service_Level mWD_BP_Service_Level = new GWDBP_Service_Level();

		/**
		 * Two-digit numeric field and the narrowest entry at 16, so 126+16 = 142. It is the last
		 * entry row at x=38 before the first checkbox pair.
		 */
		class GWDBP_Delivery_Days extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 16, 20);
				super.setQuid(3027581241816298409L);
				super.setChecksum("1763544527");
				super.setNom("BP_Delivery_Days");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Delivery days");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 227);
				super.setTailleInitiale(142, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_delivery_days");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(5);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Delivery_Days mWD_BP_Delivery_Days = new GWDBP_Delivery_Days();

		/**
		 * Checkbox control built as a WDInterrupteur holding one WDCaseACocher option. The option
		 * shows the text "Timed", while the control itself calls setPresenceLibelle(false). It is
		 * bound to item "bp_timed" with initial value "0".
		 */
		class GWDBP_Timed extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			/**
			 * The option sets only its own text, tick style and fonts. It makes no window or group
			 * call; the parent control makes those.
			 */
			class GWDBP_Timed_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Timed");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			/**
			 * Created with its parent. It is handed over in the parent's initialiserSousObjets,
			 * not registered by name like the pane fields.
			 */
			public GWDBP_Timed_Option_0 mWD_BP_Timed_Option_0 = new GWDBP_Timed_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				// The single option is added before positionnerOptions runs, so the layout is
				// computed with the option list complete.
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Timed_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				// The option area 0,0,62,25 covers the whole 62x25 control. There is no
				// setRectLibelle call because the control's own caption is switched off.
				super.setRectCompPrincipal(0, 0, 62, 25);
				super.setQuid(3027581241816363945L);
				super.setChecksum("1763564970");
				super.setNom("BP_Timed");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Timed");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Checkboxes sit at x=160 and move down 31 per row, where the entry fields move
				// 30: 257 and 288 here, then 439, 470, 501, 532 and 563 in the second block.
				super.setPositionInitiale(160, 257);
				super.setTailleInitiale(62, 25);
				// The initial value "0" is the same on all seven checkbox controls.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_timed");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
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
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
				super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
				super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
				activerEcoute();
				// initialiserSousObjets runs after every setter above, so positionnerOptions sees
				// the final size and the single-column setting. terminerInitialisation follows
				// once the option is in place.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Timed mWD_BP_Timed = new GWDBP_Timed();

		/**
		 * Second checkbox control, one row below Timed at y=288, 75 wide, tab 7, bound to
		 * "bp_saturday". Its structure matches GWDBP_Timed.
		 */
		class GWDBP_Saturday extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_Saturday_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Saturday");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			/**
			 * Created with the parent and added by its initialiserSousObjets.
			 */
			public GWDBP_Saturday_Option_0 mWD_BP_Saturday_Option_0 = new GWDBP_Saturday_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Saturday_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 75, 25);
				super.setQuid(3027581241816429481L);
				super.setChecksum("1763630506");
				super.setNom("BP_Saturday");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Saturday");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(160, 288);
				super.setTailleInitiale(75, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_saturday");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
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
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_Saturday mWD_BP_Saturday = new GWDBP_Saturday();

		/**
		 * Numeric field with mask "9 999" that brings the entry column back to x=38 at y=319,
		 * after the two checkboxes. 126+46 gives its width of 172.
		 */
		class GWDBP_Weight_Limit extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 46, 20);
				super.setQuid(3027581241816495033L);
				super.setChecksum("1763741151");
				super.setNom("BP_Weight_Limit");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Weight Limit");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 319);
				super.setTailleInitiale(172, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_weight_limit");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Weight_Limit mWD_BP_Weight_Limit = new GWDBP_Weight_Limit();

		/**
		 * Same geometry and mask as Weight_Limit, one entry row (30) lower at y=349, with tab 9
		 * and altitude 9.
		 */
		class GWDBP_Item_Limit extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 46, 20);
				super.setQuid(3027581241816560569L);
				super.setChecksum("1763806687");
				super.setNom("BP_Item_Limit");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Item limit");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 349);
				super.setTailleInitiale(172, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_item_limit");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(9);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Item_Limit mWD_BP_Item_Limit = new GWDBP_Item_Limit();

		/**
		 * Numeric field with the same 160 width as the key field (126+34), at y=379.
		 */
		class GWDBP_Set_Weight extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241816626105L);
				super.setChecksum("1763872223");
				super.setNom("BP_Set_Weight");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Set Weight");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 379);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_set_weight");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Set_Weight mWD_BP_Set_Weight = new GWDBP_Set_Weight();

		/**
		 * Last of the four "9 999" fields in the middle block, at y=409. The second run of
		 * checkboxes starts 30 below it at 439.
		 */
		class GWDBP_Set_Items extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241816691641L);
				super.setChecksum("1763937759");
				super.setNom("BP_Set_Items");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Set Items");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 409);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_set_items");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(11);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Set_Items mWD_BP_Set_Items = new GWDBP_Set_Items();

		/**
		 * Checkbox control for "bp_collections", 84 wide at y=439, opening the five-row checkbox
		 * block that runs to y=563.
		 */
		class GWDBP_Collections extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_Collections_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Collections");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDBP_Collections_Option_0 mWD_BP_Collections_Option_0 = new GWDBP_Collections_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Collections_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 84, 25);
				super.setQuid(3027581241816757177L);
				super.setChecksum("1763958202");
				super.setNom("BP_Collections");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Collections");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(160, 439);
				super.setTailleInitiale(84, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_collections");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(12);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_Collections mWD_BP_Collections = new GWDBP_Collections();

		/**
		 * Checkbox control for "bp_home", 61 wide, one checkbox step lower at y=470.
		 */
		class GWDBP_Home extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_Home_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Home");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDBP_Home_Option_0 mWD_BP_Home_Option_0 = new GWDBP_Home_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Home_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 61, 25);
				super.setQuid(3027581241816822713L);
				super.setChecksum("1764023738");
				super.setNom("BP_Home");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Home");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(160, 470);
				super.setTailleInitiale(61, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_home");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(13);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_Home mWD_BP_Home = new GWDBP_Home();

		/**
		 * Checkbox control for "bp_international", 91 wide at y=501.
		 */
		class GWDBP_International extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_International_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("International");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDBP_International_Option_0 mWD_BP_International_Option_0 = new GWDBP_International_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_International_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 91, 25);
				super.setQuid(3027581241816888249L);
				super.setChecksum("1764089274");
				super.setNom("BP_International");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("International");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(160, 501);
				super.setTailleInitiale(91, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_international");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(14);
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
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_International mWD_BP_International = new GWDBP_International();

		/**
		 * Checkbox control for "bp_carriage_forwards" at y=532. At 118 it is the widest checkbox,
		 * because of its longer text.
		 */
		class GWDBP_Carriage_Forwards extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_Carriage_Forwards_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Carriage Forwards");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDBP_Carriage_Forwards_Option_0 mWD_BP_Carriage_Forwards_Option_0 = new GWDBP_Carriage_Forwards_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Carriage_Forwards_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 118, 25);
				super.setQuid(3027581241816953785L);
				super.setChecksum("1764154810");
				super.setNom("BP_Carriage_Forwards");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Carriage Forwards");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(160, 532);
				super.setTailleInitiale(118, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_carriage_forwards");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(15);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_Carriage_Forwards mWD_BP_Carriage_Forwards = new GWDBP_Carriage_Forwards();

		/**
		 * Last checkbox in the left column, 64 wide at y=563. Product_Type follows 31 lower at
		 * 594.
		 */
		class GWDBP_Pallets extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_Pallets_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Pallets");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDBP_Pallets_Option_0 mWD_BP_Pallets_Option_0 = new GWDBP_Pallets_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Pallets_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 64, 25);
				super.setQuid(3027581241817019321L);
				super.setChecksum("1764220346");
				super.setNom("BP_Pallets");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Pallets");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(160, 563);
				super.setTailleInitiale(64, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_pallets");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(16);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_Pallets mWD_BP_Pallets = new GWDBP_Pallets();

		/**
		 * Two-digit numeric field where 126+24 gives 150. It sits at y=594, the same row as
		 * Collect_Point in the right-hand column at x=336.
		 */
		class GWDBP_Product_Type extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 24, 20);
				super.setQuid(3027581241817084857L);
				super.setChecksum("1764330975");
				super.setNom("BP_Product_Type");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Product Type");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 594);
				super.setTailleInitiale(150, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_product_type");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Product_Type mWD_BP_Product_Type = new GWDBP_Product_Type();

		/**
		 * Numeric field and the only one with a sign prefix in its mask ("+99"). Its geometry
		 * matches the other 150-wide type fields.
		 */
		class GWDBP_Surcharge_Type extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 24, 20);
				super.setQuid(3027581241817150393L);
				super.setChecksum("1764396511");
				super.setNom("BP_Surcharge_Type");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Surcharge Type");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 624);
				super.setTailleInitiale(150, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_surcharge_type");
				super.setTypeSaisie(1);
				// The leading plus in "+99" is the only difference from the mask of the
				// neighbouring type fields.
				super.setMasqueSaisie(new WDChaineU("+99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(18);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Surcharge_Type mWD_BP_Surcharge_Type = new GWDBP_Surcharge_Type();

		/**
		 * Two-digit type field at y=654, with the same 126+24 split as Product_Type.
		 */
		class GWDBP_Surcharge_Product_Type extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 24, 20);
				super.setQuid(3027581241817215929L);
				super.setChecksum("1764462047");
				super.setNom("BP_Surcharge_Product_Type");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Surcharge product type");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 654);
				super.setTailleInitiale(150, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_surcharge_product_type");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(19);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Surcharge_Product_Type mWD_BP_Surcharge_Product_Type = new GWDBP_Surcharge_Product_Type();

		/**
		 * Last row of the left column at y=684. Max_Depth, at 685 in the right column, shares the
		 * row.
		 */
		class GWDBP_Discount_Type extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 24, 20);
				super.setQuid(3027581241817281465L);
				super.setChecksum("1764527583");
				super.setNom("BP_Discount_Type");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Discount Type");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 684);
				super.setTailleInitiale(150, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_discount_type");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(20);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Discount_Type mWD_BP_Discount_Type = new GWDBP_Discount_Type();

		/**
		 * The only checkbox in the right-hand column at x=336, 92 wide at y=594, and the only one
		 * placed away from x=160.
		 */
		class GWDBP_Collect_Point extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			class GWDBP_Collect_Point_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
  				{
					super.initialiserObjet();
					super.setLibelle("Collect Point");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDBP_Collect_Point_Option_0 mWD_BP_Collect_Point_Option_0 = new GWDBP_Collect_Point_Option_0();

			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_BP_Collect_Point_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0, 0, 92, 25);
				super.setQuid(3027581241817347001L);
				super.setChecksum("1764548026");
				super.setNom("BP_Collect_Point");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Collect Point");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(336, 594);
				super.setTailleInitiale(92, 25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("bp_service", "bp_collect_point");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(21);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, -251658240 , -218103808, 4, 4);
				super.setCadreInterne(1, -1, -251658240 , -218103808, 4, 4);
				super.setImageCoche("", 1);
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

		public GWDBP_Collect_Point mWD_BP_Collect_Point = new GWDBP_Collect_Point();

		/**
		 * First of three numeric fields at x=336: Max_Length, Max_Width and Max_Depth. These three
		 * alone pass 2 to setCadrageHorizontal; every other entry field passes 0. Rows are at 625,
		 * 655 and 685.
		 */
		class GWDBP_Max_Length extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241817412537L);
				super.setChecksum("1764658655");
				super.setNom("BP_Max_Length");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Max Length");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(336, 625);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				// The value 2 here, in place of 0, is the only layout difference from the
				// left-column "9 999" fields.
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_max_length");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(22);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Max_Length mWD_BP_Max_Length = new GWDBP_Max_Length();

		/**
		 * Same as Max_Length, 30 lower at y=655, with tab 23.
		 */
		class GWDBP_Max_Width extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241817478073L);
				super.setChecksum("1764724191");
				super.setNom("BP_Max_Width");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Max Width");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(336, 655);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_max_width");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(23);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(23);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Max_Width mWD_BP_Max_Width = new GWDBP_Max_Width();

		/**
		 * Last field of the Service pane at y=685, tab 24, altitude 24. It is the final entry in
		 * pane 1's initialiserSousObjets.
		 */
		class GWDBP_Max_Depth extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_CONTROL);
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241817543609L);
				super.setChecksum("1764789727");
				super.setNom("BP_Max_Depth");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Max Depth");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(336, 685);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "bp_max_depth");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(24);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(24);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDBP_Max_Depth mWD_BP_Max_Depth = new GWDBP_Max_Depth();

		/**
		 * Pane captioned "Service". Its initialiserObjet sets up the pane and then calls
		 * initialiserSousObjets, so all 24 children are configured before the pane's
		 * terminerInitialisation.
		 */
		class GWD_Form__Volet1 extends fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
  			{
				// In the shown code this list is the only place these 24 fields are initialized
				// and added. Its order matches tab numbers 1 to 24, and each name string equals
				// the name the control sets with setNom.
				super.initialiserSousObjets();
				// Each child is set up before ajouterFils receives it, the same
				// initialize-then-add order the window and the tab use for their own children.
				GWD_Form_.this.mWD_BP_ServiceKey.initialiserObjet();
				super.ajouterFils("BP_ServiceKey", GWD_Form_.this.mWD_BP_ServiceKey);
				GWD_Form_.this.mWD_BP_Service_Description.initialiserObjet();
				super.ajouterFils("BP_Service_Description", GWD_Form_.this.mWD_BP_Service_Description);
				GWD_Form_.this.mWD_BP_ShortDesc.initialiserObjet();
				super.ajouterFils("BP_ShortDesc", GWD_Form_.this.mWD_BP_ShortDesc);
				GWD_Form_.this.mWD_BP_Service_Level.initialiserObjet();
				super.ajouterFils("BP_Service_Level", GWD_Form_.this.mWD_BP_Service_Level);
				GWD_Form_.this.mWD_BP_Delivery_Days.initialiserObjet();
				super.ajouterFils("BP_Delivery_Days", GWD_Form_.this.mWD_BP_Delivery_Days);
				GWD_Form_.this.mWD_BP_Timed.initialiserObjet();
				super.ajouterFils("BP_Timed", GWD_Form_.this.mWD_BP_Timed);
				GWD_Form_.this.mWD_BP_Saturday.initialiserObjet();
				super.ajouterFils("BP_Saturday", GWD_Form_.this.mWD_BP_Saturday);
				GWD_Form_.this.mWD_BP_Weight_Limit.initialiserObjet();
				super.ajouterFils("BP_Weight_Limit", GWD_Form_.this.mWD_BP_Weight_Limit);
				GWD_Form_.this.mWD_BP_Item_Limit.initialiserObjet();
				super.ajouterFils("BP_Item_Limit", GWD_Form_.this.mWD_BP_Item_Limit);
				GWD_Form_.this.mWD_BP_Set_Weight.initialiserObjet();
				super.ajouterFils("BP_Set_Weight", GWD_Form_.this.mWD_BP_Set_Weight);
				GWD_Form_.this.mWD_BP_Set_Items.initialiserObjet();
				super.ajouterFils("BP_Set_Items", GWD_Form_.this.mWD_BP_Set_Items);
				GWD_Form_.this.mWD_BP_Collections.initialiserObjet();
				super.ajouterFils("BP_Collections", GWD_Form_.this.mWD_BP_Collections);
				GWD_Form_.this.mWD_BP_Home.initialiserObjet();
				super.ajouterFils("BP_Home", GWD_Form_.this.mWD_BP_Home);
				GWD_Form_.this.mWD_BP_International.initialiserObjet();
				super.ajouterFils("BP_International", GWD_Form_.this.mWD_BP_International);
				GWD_Form_.this.mWD_BP_Carriage_Forwards.initialiserObjet();
				super.ajouterFils("BP_Carriage_Forwards", GWD_Form_.this.mWD_BP_Carriage_Forwards);
				GWD_Form_.this.mWD_BP_Pallets.initialiserObjet();
				super.ajouterFils("BP_Pallets", GWD_Form_.this.mWD_BP_Pallets);
				GWD_Form_.this.mWD_BP_Product_Type.initialiserObjet();
				super.ajouterFils("BP_Product_Type", GWD_Form_.this.mWD_BP_Product_Type);
				GWD_Form_.this.mWD_BP_Surcharge_Type.initialiserObjet();
				super.ajouterFils("BP_Surcharge_Type", GWD_Form_.this.mWD_BP_Surcharge_Type);
				GWD_Form_.this.mWD_BP_Surcharge_Product_Type.initialiserObjet();
				super.ajouterFils("BP_Surcharge_Product_Type", GWD_Form_.this.mWD_BP_Surcharge_Product_Type);
				GWD_Form_.this.mWD_BP_Discount_Type.initialiserObjet();
				super.ajouterFils("BP_Discount_Type", GWD_Form_.this.mWD_BP_Discount_Type);
				GWD_Form_.this.mWD_BP_Collect_Point.initialiserObjet();
				super.ajouterFils("BP_Collect_Point", GWD_Form_.this.mWD_BP_Collect_Point);
				GWD_Form_.this.mWD_BP_Max_Length.initialiserObjet();
				super.ajouterFils("BP_Max_Length", GWD_Form_.this.mWD_BP_Max_Length);
				GWD_Form_.this.mWD_BP_Max_Width.initialiserObjet();
				super.ajouterFils("BP_Max_Width", GWD_Form_.this.mWD_BP_Max_Width);
				GWD_Form_.this.mWD_BP_Max_Depth.initialiserObjet();
				super.ajouterFils("BP_Max_Depth", GWD_Form_.this.mWD_BP_Max_Depth);
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				// Links the pane to its tab through getWDOngletThis before the children are added.
				// The outer window is not set here, because the tab has already received it.
				super.setOnglet(GWD_Form_.this.getWDOngletThis());
				super.setLibelle("Service");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Created with the tab. Added first by the tab's initialiserSousObjets, so it becomes pane
		 * 1.
		 */
		public GWD_Form__Volet1 mWD__Form__Volet1 = new GWD_Form__Volet1();

		/**
		 * First field of the PT pane. It has no setGroupe call, so init's setEtat(1) on
		 * mWD_GP_CONTROL does not apply to it through the group. It uses setTaille(1), y=122 and
		 * tab number 25.
		 */
		class GWDPT_Service extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241817609145L);
				super.setChecksum("1764808802");
				super.setNom("PT_Service");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("PT Service ");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// setTaille(1) is the smallest positive size given to a text field; the PT
				// surcharge field gets 4.
				super.setTaille(1);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 122);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "pt_service");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(25);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDPT_Service mWD_PT_Service = new GWDPT_Service();

		/**
		 * Second PT-pane field, 30 below the first at y=152, with setTaille(4), altitude 2 and tab
		 * 26. Like PT_Service it is bound to bp_service and has no group.
		 */
		class GWDPT_Surcharge extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 20);
				super.setRectCompPrincipal(126, 2, 34, 20);
				super.setQuid(3027581241817674681L);
				super.setChecksum("1764874338");
				super.setNom("PT_Surcharge");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Pt Surcharge");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(4);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(38, 152);
				super.setTailleInitiale(160, 24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("bp_service", "pt_surcharge");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(26);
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[]{ 2, 2, 2, 2 }, 1, 5);
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
	  		public void activerEcoute()
			{
			}
		}

		public GWDPT_Surcharge mWD_PT_Surcharge = new GWDPT_Surcharge();

		/**
		 * Pane captioned "PT" holding the two PT fields. Its setup order is the same as pane 1:
		 * the pane's properties first, then its children, then terminerInitialisation.
		 */
		class GWD_Form__Volet2 extends fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
  			{
				super.initialiserSousObjets();
				// PT_Service is added before PT_Surcharge, matching their tab numbers 25 and 26.
				GWD_Form_.this.mWD_PT_Service.initialiserObjet();
				super.ajouterFils("PT_Service", GWD_Form_.this.mWD_PT_Service);
				GWD_Form_.this.mWD_PT_Surcharge.initialiserObjet();
				super.ajouterFils("PT_Surcharge", GWD_Form_.this.mWD_PT_Surcharge);
			}

			@Override
			public void initialiserObjet()
  			{
				super.initialiserObjet();
				super.setOnglet(GWD_Form_.this.getWDOngletThis());
				super.setLibelle("PT");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		public GWD_Form__Volet2 mWD__Form__Volet2 = new GWD_Form__Volet2();

		/**
		 * Panes are set up and added in order, 1 then 2. Each pane's initialiserObjet has already
		 * set up its children, so ajouterVolet receives complete panes.
		 */
		@Override
		public void initialiserSousObjets()
  		{
			super.initialiserSousObjets();
			mWD__Form__Volet1.initialiserObjet();
			super.ajouterVolet(mWD__Form__Volet1);
			mWD__Form__Volet2.initialiserObjet();
			super.ajouterVolet(mWD__Form__Volet2);
		}

		/**
		 * The tab is placed at 18,65 with size 513x659, so it reaches x=531 and y=724 inside the
		 * 648x752 window. The OK and Cancel buttons at x=550 lie to its right.
		 */
		@Override
		public void initialiserObjet()
  		{
			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027581241817740217L);
			super.setChecksum("1764946258");
			super.setNom("_Form_");
			super.setType(16);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleurFond(-1);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 65);
			super.setTailleInitiale(513, 659);
			super.setValeurInitiale(1);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			// The only control here that passes true to setPersistant. The window and the other
			// controls that make the call pass false.
			super.setPersistant(true);
			super.setImageEtat(1);
			super.setStyleVoletActif(2960685, 12632256, creerPolice("Trebuchet MS", -11.0, 0), 1, 0, 0);
			super.setStyleVoletInactif(2960685, 12632256, creerPolice("Trebuchet MS", -11.0, 0), 1, 0, 0);
			super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Tab_Top.png", true);
			super.setPresenceLibelle(false);
			super.setCadreExterieur(2, 16511724, 15120786, 6699282, 4, 4);
			activerEcoute();
			// The tab sets up its panes, and through them all 26 fields, before its own
			// terminerInitialisation. The window's single call to the tab's initialiserObjet
			// therefore builds the whole form tree.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
  		public void activerEcoute()
		{
		}
	}

	public GWD_Form_ mWD__Form_;

	/**
	 * Save button in group mWD_GP_MODIF at 550,75, beside the tab. Its click handler is the only
	 * code in the window that adds or modifies a bp_service record.
	 */
	class GWDBTN_OK extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
  		{
			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_MODIF);
			super.setQuid(3027581241817936825L);
			super.setChecksum("1765137394");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(550, 75);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(26);
			super.setLettreAppel(65535);
			// Button type 1 here, while BTN_Cancel passes 3 and the close button 0.
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632 , 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632 , 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632 , 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the save logic.
			super.clicSurBoutonGauche();

			// fWD_rADSave calls ecranVersFichier and returns a WDBooleen true when that call
			// returns. If its result compares equal to false, only the info message is shown:
			// nothing is written and ferme is not called.
			if (fWD_rADSave().opEgal(false)) {

				WDAPIDialogue.info("Record backup canceled");
			}
			else {
				// A second ecranVersFichier call follows the one inside fWD_rADSave and runs
				// before the mode test.
				WDAPIFenetre.ecranVersFichier();

				// Branches on the opening mode text. "Creation" adds the record and "Modif"
				// modifies it. Any other value, for example a window opened with "View", writes
				// nothing and goes straight to ferme with vWD_gbModifiedWindow still false.
				if (vWD_OpeningMode.opEgal("Creation")) {

					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					// ErreurDetectee is read right after hAjoute. When it is true, the message
					// joins the fixed prefix to hErreurInfo(), and return leaves the handler
					// before ferme. The window is therefore not closed here and the flag keeps its
					// earlier value.
					if (WDObjet.ErreurDetectee.getBoolean()) {

						WDAPIDialogue.info(new WDChaineU("Unable to add record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
						return;
					}
					else {
						// The flag becomes true only after a write that reports no error. That
						// value is what the final ferme, or a later Cancel, hands over.
						vWD_gbModifiedWindow.setValeur(true);
					}
				}
				else {
					if (vWD_OpeningMode.opEgal("Modif")) {

						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						// The same error check as the add branch, with its own message. The window
						// is not closed and the flag is not set.
						if (WDObjet.ErreurDetectee.getBoolean()) {

							WDAPIDialogue.info(new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
							return;
						}
						else {
							vWD_gbModifiedWindow.setValeur(true);
						}
					}
				}

				// Reached after a successful add or modify, or when the mode matches neither
				// value. It passes an empty string and the flag object to ferme, the same pair
				// BTN_Cancel and fWD_initializing use.
				WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
			}
		}

		@Override
  		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDBTN_OK mWD_BTN_OK;

	/**
	 * Cancel button in group mWD_GP_MODIF, 30 below BTN_OK at 550,105. It only closes the window.
	 */
	class GWDBTN_Cancel extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
  		{

			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setGroupe(GWDFForm_BP_SERVICE.this.mWD_GP_MODIF);
			super.setQuid(3027581241818002361L);
			super.setChecksum("1765202930");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(550, 105);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(27);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 14737632 , 8421504, 4, 4);
			super.setStyleCadreSurvol(1, -1, 14737632 , 8421504, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 14737632 , 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes with the current flag, which declarerGlobale sets to false. Only a successful
			// write in BTN_OK turns it true, so after a failed OK the flag passed here is still
			// false.
			WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
		}

		@Override
  		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDBTN_Cancel mWD_BTN_Cancel;

	/**
	 * Second static caption, with text "Amend Services" at 62,11 and size 187x51. It passes 0 to
	 * setCadrageHorizontal where RadTitle passes 1, and its anchoring starts with 0 where
	 * RadTitle's starts with 8.
	 */
	class GWDRadTitle1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
  		{

			super.initialiserObjet();
			super.setFenetre(GWDFForm_BP_SERVICE.this.getWDFenetreThis());
			super.setQuid(3027581344911331979L);
			super.setChecksum("1779317012");
			super.setNom("RadTitle1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Amend Services");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(62, 11);
			super.setTailleInitiale(187, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632 , 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
  		public void activerEcoute()
		{
		}
	}

	/**
	 * Assigned in creerChamps; the last control added, with altitude 7.
	 */
	public GWDRadTitle1 mWD_RadTitle1;

	/**
	 * Holds WDVarNonAllouee.ref until declarerGlobale replaces it. fWD_initializing and BTN_OK's
	 * handler both read it, so they depend on declarerGlobale having run first.
	 */
	public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;
	/**
	 * Replaced in declarerGlobale by a fresh WDBooleen set to false. It is set true only in
	 * BTN_OK's success branches and is passed to every ferme call that takes arguments.
	 */
	public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;

	/**
	 * Loads the bound record into the controls. initExecProcLocale and finExecProcLocale bracket
	 * the body, and the finally block makes the closing call run even when fichierVersEcran
	 * throws, so each opening call is matched by a closing one.
	 */
	public void fWD_rADDisplay()
	{
		initExecProcLocale("RADDisplay");
		try {
			WDAPIFenetre.fichierVersEcran();
		}
		finally	{
			finExecProcLocale();
		}
	}
	/**
	 * Resets the controls with raz. fWD_initializing calls it in Creation mode, so its own bracket
	 * sits inside the "Initializing" bracket.
	 */
	public void fWD_rADClear()
	{
		initExecProcLocale("RADClear");
		try {
			WDAPIDivers.raz();
		}
		finally	{
			finExecProcLocale();
		}
	}
	/**
	 * The return sits inside the try. Java computes the true result, runs the finally and its
	 * finExecProcLocale, and only then returns. If ecranVersFichier throws, no value is returned
	 * and the exception propagates to BTN_OK's handler.
	 */
	public WDObjet fWD_rADSave()
	{
		initExecProcLocale("RADSave");
		try {
			WDAPIFenetre.ecranVersFichier();
			return(new WDBooleen(true));
		}
		finally	{
			finExecProcLocale();  
		}
	}

	/**
	 * Runs from init after super.init, and again uses the initExecProcLocale and finExecProcLocale
	 * bracket around its whole body.
	 */
	public void fWD_initializing()
	{
		initExecProcLocale("Initializing");
		try {
			// The single & is Java's non-short-circuit operator, so hNbEnr runs even when the mode
			// is not "Modif". With "Modif" and 0 records, the message is shown and ferme is
			// called. With "Modif" and 5 records, both steps are skipped. With "Creation", the
			// block is skipped whatever the count.
			if (vWD_OpeningMode.opEgal("Modif") & WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).opEgal(0)) {

				WDAPIDialogue.info("No record found in file.");
				// No return follows, so after ferme the method goes on to the Creation test, which
				// is false in Modif mode, and then reaches fichierVersEcran.
				WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);

			}
		
			if (vWD_OpeningMode.opEgal("Creation")) {

				// In Creation mode the file buffer is reset with hRaz and the controls are then
				// cleared through fWD_rADClear, both before fichierVersEcran.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
				this.fWD_rADClear();

			}
		
			// Runs in every mode, including right after the Creation reset, so the controls show
			// whatever the buffer holds at that point.
			WDAPIFenetre.fichierVersEcran();
		}
		finally	{
			finExecProcLocale();
		}
	}


	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] p_sousObjets)
	{
		// The base declaration runs before the window's own two variables are assigned and
		// registered.
		super.declarerGlobale(p_sousObjets);
		// The first window parameter is the opening mode; defaults to creation.
		int nb=(p_sousObjets!=null)?p_sousObjets.length:0;
		// A null array or one of length 0 gives nb = 0 and the "Creation" default. An array like
		// {"Modif", x} gives nb = 2, and only element 0 is used. The element object itself is
		// assigned, not a string built from it.
		if (0<nb) {
			vWD_OpeningMode=p_sousObjets[0];
		}
		else {
			vWD_OpeningMode=new WDChaineU("Creation");
		}
		// Registered under "OpeningMode" only after the value is chosen, so the registered object
		// and the field are the same reference.
		super.ajouterVariableGlobale("OpeningMode",vWD_OpeningMode);
		// Each call creates a new WDBooleen and sets it to false before registering it as
		// "gbModifiedWindow", so every opening starts with the flag cleared.
		vWD_gbModifiedWindow=new WDBooleen();
		vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow",vWD_gbModifiedWindow);
	}


  /**
   * The base init runs, then the record load in fWD_initializing, then the state change on
   * mWD_GP_CONTROL. That state is therefore applied after the controls have received the record.
   */
  @Override
  public void init() 
  {
    super.init();
    fWD_initializing();
    mWD_GP_CONTROL.setEtat(1);    
  }


  /**
   * Empty at window level; click listeners are armed only in the three button classes.
   */
  @Override
  public void activerEcoute()
  {
  }


  /**
   * Allocates the groups first and then the seven top-level controls. The 26 form fields, both
   * panes and the close button are not created here: field initializers create them when GWD_Form_
   * and GWDSCSystemButtons are constructed on the lines below.
   */
  protected void creerChamps ()
  {
    mWD_GP_MODIF = new WDGroupe();
    mWD_GP_BROWSE = new WDGroupe();
    mWD_GP_CONTROL = new WDGroupe();
    mWD_GP_LINK = new WDGroupe();
    mWD_SCSystemButtons = new GWDSCSystemButtons();
    mWD_RadTitle = new GWDRadTitle();
    mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
    mWD__Form_ = new GWD_Form_();
    mWD_BTN_OK = new GWDBTN_OK();
    mWD_BTN_Cancel = new GWDBTN_Cancel();
    mWD_RadTitle1 = new GWDRadTitle1();
  }


	@Override
	public void initialiserObjet()
	{

		// Unlike the nested control classes, this initialiserObjet does not open with
		// super.initialiserObjet. It starts directly with the window's own setters.
		super.setQuid(3027581241815380905L);
		super.setChecksum("1770747659");
		super.setNom("Form_BP_SERVICE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// The 648x752 initial size holds the tab's span (to 531,724) and the close-button area
		// ending at x=640.
		super.setTailleInitiale(648, 752);
		super.setTitre("Simple Form BP_SERVICE");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		// The same nine-entry array the entry fields pass to setCadreInterne9Images.
		super.setMode9Images(new int[]{ 1, 4, 1, 4, 0, 4, 1, 4, 1 }, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
		activerEcoute();
		// Groups are named and registered before any control, so the group objects already carry
		// their names when the controls' setGroupe calls receive them.
		mWD_GP_MODIF.init("GP_MODIF");
		ajouter("GP_MODIF",mWD_GP_MODIF);
		mWD_GP_BROWSE.init("GP_BROWSE");
		ajouter("GP_BROWSE",mWD_GP_BROWSE);
		mWD_GP_CONTROL.init("GP_CONTROL");
		ajouter("GP_CONTROL",mWD_GP_CONTROL);
		mWD_GP_LINK.init("GP_LINK");
		ajouter("GP_LINK",mWD_GP_LINK);
		// Controls are initialized in altitude order 1 to 7, and each is registered with ajouter
		// under its setNom name only after its initialiserObjet returns. The _Form_ step builds
		// the whole tab tree, including all 26 fields.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		mWD__Form_.initialiserObjet();
		super.ajouter("_Form_", mWD__Form_);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_RadTitle1.initialiserObjet();
		super.ajouter("RadTitle1", mWD_RadTitle1);
		// Ends window setup once every group and control is registered. init, which loads or
		// clears the record, is a separate override.
		super.terminerInitialisation();
	}
}
