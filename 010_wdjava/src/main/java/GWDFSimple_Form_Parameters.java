/*
 * Defines a fixed-size window that shows and edits the record of the "parameters" data file. The
 * record holds company identity, address lines, default items, weight and service, collection and
 * delivery instruction lines, and several on/off settings. Every text input and every switch is
 * bound to one item of that file, so fichierVersEcran fills the screen from the file's current
 * item values and ecranVersFichier copies the screen back before hAjoute or hModifie writes them.
 * The caller's first argument, kept in vWD_OpeningMode as "Creation" or "Modif", decides both how
 * the window initialises and what the OK button writes. vWD_gbModifiedWindow starts false, turns
 * true only after a successful write, and is handed back as the window's result by OK and Cancel.
 * Two helper buttons fill fields: one through a service picker window and a project-wide variable,
 * one by looking up the postcode in the "bp_gazetteer" file.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Window class. Its public control fields are null until creerChamps assigns them, and each
 * becomes a usable control only after initialiserObjet has configured and registered it. The
 * window variables vWD_OpeningMode and vWD_gbModifiedWindow are filled by declarerGlobale. Every
 * control is a non-static inner class, so its handlers reach sibling fields, the window variables
 * and the fWD_ procedures directly.
 */
public class GWDFSimple_Form_Parameters extends WDFenetre
{
	/**
	 * Groupage des champs de la fenetre
	 */
	public WDGroupe mWD_GP_MODIF;
	public WDGroupe mWD_GP_BROWSE;
	/**
	 * The Our_* inputs, BP_Account and Default_Service join GP_CONTROL through setGroupe during
	 * their own initialisation, and BTN_OK and BTN_Cancel join GP_MODIF. The EDT_ inputs, the
	 * switches and the remaining buttons join no group. The group objects must exist before those
	 * controls are initialised, and creerChamps guarantees this by creating them first.
	 */
	public WDGroupe mWD_GP_CONTROL;
	public WDGroupe mWD_GP_LINK;

	/**
	 * One field per control, assigned in creerChamps and configured in initialiserObjet in the
	 * order declared here. Click handlers read and write sibling controls through these fields:
	 * the postcode check writes into mWD_Our_Address_4 and mWD_EDT_Our_County, and the service
	 * picker writes into mWD_Default_Service.
	 */
	public GWDSHA_Shape1 mWD_SHA_Shape1;
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDOur_Name mWD_Our_Name;
	public GWDOur_Address_1 mWD_Our_Address_1;
	public GWDOur_Address_2 mWD_Our_Address_2;
	public GWDOur_Address_3 mWD_Our_Address_3;
	public GWDOur_Address_4 mWD_Our_Address_4;
	public GWDOur_Postcode mWD_Our_Postcode;
	public GWDOur_Telephone mWD_Our_Telephone;
	public GWDOur_Fax mWD_Our_Fax;
	public GWDOur_Email mWD_Our_Email;
	public GWDOur_VAT_Number mWD_Our_VAT_Number;
	public GWDBP_Account mWD_BP_Account;
	public GWDDefault_Service mWD_Default_Service;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Button1 mWD_BTN_Button1;
	public GWDEDT_Our_Contact mWD_EDT_Our_Contact;
	public GWDEDT_Our_County mWD_EDT_Our_County;
	public GWDEDT_Default_items mWD_EDT_Default_items;
	public GWDEDT_Default_weight mWD_EDT_Default_weight;
	public GWDEDT_Collection_instructions_1 mWD_EDT_Collection_instructions_1;
	public GWDEDT_Collection_instructions_2 mWD_EDT_Collection_instructions_2;
	public GWDEDT_Delivery_instructions_1 mWD_EDT_Delivery_instructions_1;
	public GWDEDT_Delivery_instructions_2 mWD_EDT_Delivery_instructions_2;
	public GWDEDT_Our_Account mWD_EDT_Our_Account;
	public GWDCBOX_Use_PT mWD_CBOX_Use_PT;
	public GWDEDT_Default_PT_Service mWD_EDT_Default_PT_Service;
	public GWDEDT_Default_PT_Surcharge mWD_EDT_Default_PT_Surcharge;
	public GWDEDT_Default_PT_Depot mWD_EDT_Default_PT_Depot;
	public GWDCBOX_UseCRLF mWD_CBOX_UseCRLF;
	public GWDEDT_Email_to mWD_EDT_Email_to;
	public GWDCBOX_CreateAsDAT mWD_CBOX_CreateAsDAT;
	public GWDCBOX_AllowEmail mWD_CBOX_AllowEmail;
	public GWDCBOX_AllowFTP mWD_CBOX_AllowFTP;
	public GWDEDT_Label_Prefix mWD_EDT_Label_Prefix;
	public GWDBTN_Button6 mWD_BTN_Button6;

	/**
	 * Spécification des sous-objets de la fenêtre
	 */
	
	class GWDSHA_Shape1 extends WDForme
	{
		/**
		 * The shape handles no events, so this listener hook stays empty. initialiserObjet still
		 * calls it, so the shape follows the same setup sequence as the interactive controls.
		 */
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		/**
		 * Decorative shape, 441 by 257 at (355, 210), so it covers x 355 to 796 and y 210 to 467,
		 * overlapping part of the right-hand input column. Its altitude 1 is the lowest value set
		 * in this window; the other controls take 2 to 39 in registration order.
		 */
		public void initialiserObjet()
		{
			// Base initialisation comes before any setter and terminerInitialisation comes last.
			// Every control class in this window keeps that bracket, with activerEcoute called
			// just before the final step.
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(3091485788613183883l);
			super.setChecksum("761026333");
			super.setNom("SHA_Shape1");
			super.setType(20);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(355, 210);
			super.setTailleInitiale(441, 257);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// 2147483647 is Integer.MAX_VALUE for both dimensions; most other controls pass
			// 134217727 here, which is 2^27 − 1.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNavigable(false);
			super.setAntiAliasing(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x00ff0000, creerPolice("MS Shell Dlg", -11.0, 0));
			super.setTypeForme(3);
			super.setStyleForme(1, 16777215, 16767935, false);
			 
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};

	/**
	 * Super-control that carries the window's close button. Unlike the plain controls it owns a
	 * child. initialiserSousObjets configures BTN_SYST_CLOSE and registers it under that name, and
	 * initialiserObjet calls initialiserSousObjets only after its own setters and activerEcoute,
	 * just before terminerInitialisation.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
@Override
		public void initialiserSousObjets()
		{
			// The parent's sub-object setup runs first, then the child is configured before it is
			// added. This is the same initialise-then-add order the window uses for its own
			// controls.
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
			
		}
		/**
		 * Image button with no visible label; its click handler is the only behaviour in this
		 * super-control.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			/**
			 * Calls ferme with no arguments, so this path hands no result back, whereas BTN_OK and
			 * BTN_Cancel pass vWD_gbModifiedWindow; a caller reading the window's result gets
			 * nothing from here. After the close request it runs predefined action 1, the same
			 * number given to setTypeActionPredefinie during initialisation.
			 */
			public void clicSurBoutonGauche()
			{
				// Base click processing runs before the handler's own steps; every button in this
				// window does this first.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
 			}
			public void activerEcoute()
			{
				super.activerEcouteurClic();

			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(3027275042666694212l);
				super.setChecksum("-577710080");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// 773 is 725 + 48, so this 24-wide button ends at x 797, flush with the right edge
				// of the 72-wide super-control placed at x 725. Both sit 3 pixels from the top.
				super.setPositionInitiale(773, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,500,1000);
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
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				super.setStyleLibelleRepos(0xf4000000, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(0xf4000000, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(0xf4000000, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, 0xf1000000, 0xf3000000, 4, 4);
				super.setStyleCadreSurvol(1, -1, 0xf1000000, 0xf3000000, 4, 4);
				super.setStyleCadreEnfonce(1, -1, 0xf1000000, 0xf3000000, 4, 4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
				 
 				activerEcoute();
				super.terminerInitialisation();
			}
		};
		/**
		 * The field initializer creates the button when the super-control is constructed in
		 * creerChamps, so the button already exists when initialiserSousObjets configures and adds
		 * it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE=new GWDBTN_SYST_CLOSE();
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}

		/**
		 * Places the super-control at (725, 3) with size 72 by 24 and a useful area of the same
		 * size. Its tab number 24 comes right after BTN_Cancel's 23.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(3027275042666628676l);
			super.setChecksum("-577759200");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(24);
			super.setEtatInitial(0);
			super.setPositionInitiale(725, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			// The first anchoring value 4 is shared with BTN_OK, BTN_Cancel and BtnSyst_Restore,
			// while the form inputs and the other buttons use 0.
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, 0xf1000000, 0xf3000000, 4, 4);
 			activerEcoute();
			// Children are added after activerEcoute and before terminerInitialisation, so the
			// close button belongs to the super-control by the time its initialisation completes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	};
	
	/**
	 * Static label showing "Parameters", the same text as the window title set in the window's
	 * initialiserObjet. It has no handler.
	 */
	class GWDRadTitle extends WDLibelle
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(3027275042666890820l);
			super.setChecksum("-577513928");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Parameters");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Placed at (56, 7), 219 by 51. Its font size -13 differs from the -11 used by every
			// other text style in the window.
			super.setPositionInitiale(56, 7);
			super.setTailleInitiale(219, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, -1, creerPolice("Trebuchet MS", -13.0, 0), 3);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Image control whose value, set by setValeurInitiale, is an image file path rather than text.
	 * It has no click handling.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(3027275042667021892l);
			super.setChecksum("-577380576");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(824, -18);
			super.setTailleInitiale(13, 12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			// The last argument is 255<<24 | 255<<16 | 255<<8 | 255. Shifts bind tighter than |,
			// so this is 0xFFFFFFFF, which as a Java int equals -1.
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 255 << 24 | 255 << 16 | 255 << 8 | 255);
			super.setCadreExterieur(1, -1, 0x2d2d2d, 0, 4, 4);
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Single-line text input for the company name, bound to the our_name item. Its layout, styling
	 * and behaviour flags form the template repeated by the text inputs below, which differ mainly
	 * in position, group, size, mask, binding and tab number.
	 */
	class GWDOur_Name extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			// Joins GP_CONTROL. mWD_GP_CONTROL must already hold a group; this is true because
			// creerChamps creates the groups before any control and the window initialises them
			// before calling this method.
			super.setGroupe(mWD_GP_CONTROL);
			// The label occupies x 0 to 82 of the control and the input starts at 82 with width
			// 218. 82 + 218 = 300, the width given to setTailleInitiale, so changing one rectangle
			// means adjusting the other or the overall size to keep them consistent.
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042670364244l);
			super.setChecksum("-574040960");
			super.setNom("Our_Name");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Name");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			// Input size 50, the same as the address, town, county, phone, fax and contact inputs.
			// Our_Email uses 128, and the account and code inputs use smaller values.
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			// This binding to parameters.our_name lets fichierVersEcran load the control from the
			// file's current item values. It also lets ecranVersFichier copy the control back
			// before hAjoute or hModifie writes the record.
			super.setLiaisonFichier("parameters","our_name");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			// Tab number 1 starts the keyboard order. The left column runs 1 to 16 down to the
			// default weight and the right column continues with 17 to 21. Then come OK 22, Cancel
			// 23, the system buttons 24, CBOX_Use_PT 25 and the label prefix 26. Every control
			// given tab -1 is also set not navigable.
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * First of four address lines bound to our_address_1 to our_address_4. All four share
	 * GP_CONTROL, size 50 and the 82/218 label-input split, and they sit 30 pixels apart from y
	 * 105 to 195.
	 */
	class GWDOur_Address_1 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042670495331l);
			super.setChecksum("-573909873");
			super.setNom("Our_Address_1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address 1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 105);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_address_1");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	class GWDOur_Address_2 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042670626419l);
			super.setChecksum("-573778785");
			super.setNom("Our_Address_2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address 2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// y 135 keeps the 30-pixel step of the left column's first rows: 75, 105, 135, 165,
			// 195 and County's 225.
			super.setPositionInitiale(18, 135);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_address_2");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	class GWDOur_Address_3 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042670757491l);
			super.setChecksum("-573647713");
			super.setNom("Our_Address_3");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Address 3");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 165);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			// Bound to our_address_3. Apart from its label, position, tab 4 and altitude 8, its
			// configuration matches Our_Address_2 setting for setting.
			super.setLiaisonFichier("parameters","our_address_3");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Bound to our_address_4 although it is labelled "Town". The postcode check in BTN_Button6
	 * writes the gazetteer's bp_postaltown item into it, replacing whatever the user typed when a
	 * match is found.
	 */
	class GWDOur_Address_4 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042670888578l);
			super.setChecksum("-573516626");
			super.setNom("Our_Address_4");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Town");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 195);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_address_4");
			super.setTypeSaisie(0);
			// Its input mask string is "2" rather than the "0" used by the other address lines;
			// EDT_Default_PT_Service and EDT_Default_PT_Surcharge use the same string.
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Postcode input bound to our_postcode, with input size 10. BTN_Button6 reads its text as the
	 * source of the gazetteer lookup key.
	 */
	class GWDOur_Postcode extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			// 82 + 94 = 176, the control width, so the control ends at x 194 and leaves room for
			// the Verify button, which starts at x 197 on the same row.
			super.setRectCompPrincipal(82,2,94,20);
			super.setQuid(3027275042671019650l);
			super.setChecksum("-573385554");
			super.setNom("Our_Postcode");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Postcode");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(10);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 253);
			super.setTailleInitiale(176, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_postcode");
			super.setTypeSaisie(0);
			// The mask string "8" is shared with BP_Account, EDT_Our_Account and
			// EDT_Default_PT_Depot.
			super.setMasqueSaisie(new WDChaineU("8"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			// Tab 7 follows EDT_Our_County's 6 even though County is registered much later.
			// Keyboard order follows the screen rows, not the declaration or registration order.
			super.setNumTab(7);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	class GWDOur_Telephone extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042671150722l);
			super.setChecksum("-573254482");
			super.setNom("Our_Telephone");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Phone");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// y 319 leaves a gap after the contact row at 283. From here the rows step by 26 or
			// 30: 345, 375, 405, 435, 465, 496 and 527.
			super.setPositionInitiale(18, 319);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_telephone");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Fax input bound to our_fax, with the same size, split and mask as the phone input; tab 10.
	 */
	class GWDOur_Fax extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042671281826l);
			super.setChecksum("-573123378");
			super.setNom("Our_Fax");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Fax");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 345);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_fax");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Email input with size 128, the largest among the company-detail inputs; tab 11.
	 */
	class GWDOur_Email extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3027275042671412913l);
			super.setChecksum("-572992291");
			super.setNom("Our_Email");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Email");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(128);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 375);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_email");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * VAT number bound to our_vat_number, with size 15. 82 + 164 = 246 gives its control width,
	 * and the label text "VAT " keeps a trailing space.
	 */
	class GWDOur_VAT_Number extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,164,20);
			super.setQuid(3027275042671543985l);
			super.setChecksum("-572861219");
			super.setNom("Our_VAT_Number");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("VAT ");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(15);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 405);
			super.setTailleInitiale(246, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_vat_number");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Account input bound to bp_account, with size 10 and mask "8". 82 + 64 = 146 gives its width.
	 */
	class GWDBP_Account extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,64,20);
			super.setQuid(3027275042671675073l);
			super.setChecksum("-572730131");
			super.setNom("BP_Account");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("BP Account");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(10);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 435);
			super.setTailleInitiale(146, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","bp_account");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("8"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(13);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Numeric-style input for the default service, bound to default_service. It uses type 20004,
	 * input type 1 and size 0, unlike the text inputs with type 20001 and input type 0.
	 * BTN_Button1 writes the picked service into it.
	 */
	class GWDDefault_Service extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_CONTROL);
			super.setRectLibelle(0,2,82,20);
			// 82 + 48 = 130, so the control ends at x 148 and the picker button starts 3 pixels
			// later at x 151.
			super.setRectCompPrincipal(82,2,48,20);
			super.setQuid(3027275042671806160l);
			super.setChecksum("-572552583");
			super.setNom("Default_Service");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("Default service");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 465);
			super.setTailleInitiale(130, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","default_service");
			super.setTypeSaisie(1);
			// This mask " 9999" has a leading space, unlike the "9999" used by EDT_Default_items
			// and EDT_Default_weight.
			super.setMasqueSaisie(new WDChaineU(" 9999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(14);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Button that saves the form and closes the window; it sits in GP_MODIF with Cancel.
	 */
	class GWDBTN_OK extends WDBouton
	{
		/**
		 * Saves in three stages: the fWD_rADSave check, a screen-to-file copy, and a write chosen
		 * by vWD_OpeningMode. A failed stage shows a message and returns with the window still
		 * open. Only a completed path reaches the close, which hands vWD_gbModifiedWindow back to
		 * the caller.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// If fWD_rADSave reports false, the handler stops with a notice and writes nothing,
			// leaving the window open and the flag unchanged.
			if(fWD_rADSave().opEgal(false))
			{
				WDAPIDialogue.info("Record backup canceled");
				return;
			}
			// Copies every bound control into the parameters file's current item values. hAjoute
			// and hModifie below write those values, so this copy must come before them.
			WDAPIFenetre.ecranVersFichier();
			// This local shadows the window field of the same name but refers to the same object,
			// the mode set in declarerGlobale.
			WDObjet vWD_OpeningMode = GWDFSimple_Form_Parameters.this.vWD_OpeningMode;
			// Exact string comparison with "Creation", the value declarerGlobale uses when no
			// argument is passed.
			if(vWD_OpeningMode.opEgal("Creation"))
			{
				// Adds the current item values of the parameters file as a new record.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				// The error flag is read right after hAjoute so that it reflects this write.
				if(WDObjet.ErreurDetectee.getBoolean())
				{
					// Joins a fixed message with the text from hErreurInfo. Returning here keeps
					// the window open with the values still on screen, so the user can correct
					// them and press OK again.
					WDAPIDialogue.info(new WDChaineU("Unable to add record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
					return;
				}

				// The flag turns true only after a successful add, and the window closes right
				// after. The caller therefore sees true only when a record was written.
				vWD_gbModifiedWindow.setValeur(true);
			}
			else
			{
				// A mode string other than "Creation" or "Modif" skips both writes. The window
				// still closes and returns the flag unchanged, which is false unless it was set
				// earlier.
				if(vWD_OpeningMode.opEgal("Modif"))
				{
					// Overwrites the current record of the parameters file with the copied values.
					// That is the record whose values fWD_initializing put on screen when the
					// window opened.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
					if(WDObjet.ErreurDetectee.getBoolean())
					{
						WDAPIDialogue.info(new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
						return;
					}

					vWD_gbModifiedWindow.setValeur(true);
				}
			}
			// Closes with an empty first value and the modified flag as the window's result; every
			// path that does not return early ends here.
			WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
 			
		}
		/**
		 * Buttons with a click handler call activerEcouteurClic here; controls without handlers
		 * leave this method empty.
		 */
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_MODIF);
			super.setQuid(3027275042671937232l);
			super.setChecksum("-572467060");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// OK and Cancel are stacked at x 707, at y 75 and 105, level with the first two rows
			// of the left column.
			super.setPositionInitiale(707, 75);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(22);
			super.setLettreAppel(0xffff);
			// Button type 1 here, while Cancel uses 3 and the other buttons 0.
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif",0,1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	class GWDBTN_Cancel extends WDBouton
	{
		/**
		 * Closes without copying the screen to the file, so edits made in the window are not
		 * written by this handler. The result is vWD_gbModifiedWindow, which declarerGlobale set
		 * to false.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
 			
		}
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GP_MODIF);
			super.setQuid(3027275042672068336l);
			super.setChecksum("-572335956");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(707, 105);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(23);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif",0,1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Small image button beside Default_Service that picks a service through another window.
	 */
	class GWDBTN_Button1 extends WDBouton
	{
		/**
		 * Uses the project-level variable GWDPBP4JAVA.vWD_gnUsebpservice as a mailbox: it is reset
		 * to 0, the service window is opened, and any value other than 0 afterwards is taken as
		 * the chosen service. Example: if the variable reads 3 when the check runs,
		 * Default_Service becomes 3; if it still reads 0, Default_Service keeps its previous
		 * value.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Resetting to 0 first keeps a value left over from an earlier pick from being taken
			// as a new choice.
			GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(0);
			WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_Vision_BP_SERVICE);
			// The test runs after ouvre returns, so a value is seen only if the opened window has
			// set the variable by then.
			if(GWDPBP4JAVA.vWD_gnUsebpservice.opDiff(0))
			{
				mWD_Default_Service.setValeur(GWDPBP4JAVA.vWD_gnUsebpservice);
			}
 			
		}
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(3027275545341496931l);
			super.setChecksum("-414080876");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// x 151 is 3 pixels right of Default_Service, which ends at 18 + 130 = 148; both sit
			// on the row at y 465.
			super.setPositionInitiale(151, 465);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif",0,1);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Contact name input bound to our_contact. Unlike the Our_* inputs it joins no group.
	 */
	class GWDEDT_Our_Contact extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3028657012794939564l);
			super.setChecksum("-601141315");
			super.setNom("EDT_Our_Contact");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Contact");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// y 283 places it below the postcode row, and tab 8 keeps it right after Postcode in
			// keyboard order.
			super.setPositionInitiale(18, 283);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_contact");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * County input bound to our_county, with no group. BTN_Button6 writes the gazetteer's
	 * bp_county item into it on a match.
	 */
	class GWDEDT_Our_County extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,218,20);
			super.setQuid(3028657042859914826l);
			super.setChecksum("-600937118");
			super.setNom("EDT_Our_County");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("County");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(50);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// y 225 puts it between Town at 195 and Postcode at 253, and tab 6 follows that screen
			// position.
			super.setPositionInitiale(18, 225);
			super.setTailleInitiale(300, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_county");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(6);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Numeric-style input for the default item count, bound to default_items, with mask "9999",
	 * input type 1 and size 0.
	 */
	class GWDEDT_Default_items extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,82,20);
			// 82 + 34 = 116, the control width.
			super.setRectCompPrincipal(82,2,34,20);
			super.setQuid(3028668169928112603l);
			super.setChecksum("-1792954225");
			super.setNom("EDT_Default_items");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("Default items");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 496);
			super.setTailleInitiale(116, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","default_items");
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("9999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(15);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Same configuration as EDT_Default_items except for its binding default_weight, its row at y
	 * 527, tab 16 and altitude 23.
	 */
	class GWDEDT_Default_weight extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,82,20);
			super.setRectCompPrincipal(82,2,34,20);
			super.setQuid(3028668354665029875l);
			super.setChecksum("-1739630638");
			super.setNom("EDT_Default_weight");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("Default weight");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18, 527);
			super.setTailleInitiale(116, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","default_weight");
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("9999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(16);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * First right-hand column input. Its label is 131 wide and its input 186, and 131 + 186 = 317
	 * is the control width. It has size 30 and is bound to collection_instructions_1.
	 */
	class GWDEDT_Collection_instructions_1 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,186,20);
			super.setQuid(3028671833917817007l);
			super.setChecksum("-1410398917");
			super.setNom("EDT_Collection_instructions_1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Collection instructions 1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 75);
			super.setTailleInitiale(317, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","collection_instructions_1");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	class GWDEDT_Collection_instructions_2 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,186,20);
			super.setQuid(3028671915522411942l);
			super.setChecksum("-1410182587");
			super.setNom("EDT_Collection_instructions_2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Collection instructions 2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The rows at y 75, 105, 135 and 165 for the two collection and two delivery lines
			// mirror the first four rows of the left column.
			super.setPositionInitiale(368, 105);
			super.setTailleInitiale(317, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","collection_instructions_2");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * The delivery lines share the 30-character size and the 131/186 split with the collection
	 * lines. They are bound to delivery_instructions_1 and _2, with tabs 19 and 20.
	 */
	class GWDEDT_Delivery_instructions_1 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,186,20);
			super.setQuid(3028671988537068759l);
			super.setChecksum("-1409969785");
			super.setNom("EDT_Delivery_instructions_1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Delivery instructions 1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 135);
			super.setTailleInitiale(317, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","delivery_instructions_1");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(26);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	class GWDEDT_Delivery_instructions_2 extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,186,20);
			super.setQuid(3028672083026568078l);
			super.setChecksum("-1409750956");
			super.setNom("EDT_Delivery_instructions_2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Delivery instructions 2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(30);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 165);
			super.setTailleInitiale(317, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","delivery_instructions_2");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(27);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Input labelled "Our PT account", bound to our_account, with size 6 and mask "8". Tab 21
	 * makes it the last right-column entry before OK.
	 */
	class GWDEDT_Our_Account extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			// 131 + 94 = 225, so the control ends at x 593, and CBOX_Use_PT starts at x 600 on
			// nearly the same row (224 against 225).
			super.setRectCompPrincipal(131,2,94,20);
			super.setQuid(3029127082720191216l);
			super.setChecksum("-1961425528");
			super.setNom("EDT_Our_Account");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Our PT account");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(6);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 225);
			super.setTailleInitiale(225, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","our_account");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("8"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(28);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(21);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Single-option switch bound to the use_pt item. Its option object is built at construction
	 * and added in initialiserSousObjets, which initialiserObjet calls after the setters. Unlike
	 * the other switches it stays navigable, with tab 25.
	 */
	class GWDCBOX_Use_PT extends WDInterrupteur
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		/**
		 * The switch's only option. It carries the visible text "Use PT", since the switch itself
		 * shows no label.
		 */
		class GWDCBOX_Use_PT_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Use PT");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0x2d2d2d, 0xffffff, 8421504, 8421504);
				super.setStyleLibelleOption(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
 				super.terminerInitialisation();
			}
		};
		/**
		 * The field initializer creates the option when the switch is constructed, so the option
		 * exists before initialiserSousObjets adds it.
		 */
		public GWDCBOX_Use_PT_Option_0 mWD_CBOX_Use_PT_Option_0=new GWDCBOX_Use_PT_Option_0();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The option is added before positionnerOptions, so the layout step sees the complete
			// option list.
			ajouterOption(mWD_CBOX_Use_PT_Option_0);
			positionnerOptions();
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,64,26);
			super.setQuid(3029130656539612899l);
			super.setChecksum("-1554791917");
			super.setNom("CBOX_Use_PT");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(600, 224);
			super.setTailleInitiale(64, 26);
			// Initial value "0" is what the switch holds before fichierVersEcran loads the use_pt
			// item.
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("parameters","use_pt");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(29);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(25);
			super.setNombreColonne(1);
			super.setLettreAppel(0xffff);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0x2d2d2d, 4, 4);
			super.setCadreInterne(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
			super.setStyleModeVista(64, 1, 1, 2, true, 0xf5800000);
			super.setBandeauSelectionVista(1, 0xf5000000, 0xf5800000, 12566463, 4, 4);
 			activerEcoute();
			// Options are added after activerEcoute and before terminerInitialisation, the same
			// order as the system-button super-control.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * One-character input labelled "Default PT service", bound to default_pt_service, with tooltip
	 * "Normally A B C". Like the other PT defaults it is not navigable and has tab -1.
	 */
	class GWDEDT_Default_PT_Service extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			// 131 + 16 = 147, the control width.
			super.setRectCompPrincipal(131,2,16,20);
			super.setQuid(3029371830022793580l);
			super.setChecksum("924838557");
			super.setNom("EDT_Default_PT_Service");
			super.setType(20001);
			super.setBulle("Normally A B C");
			super.setLibelle("Default PT service");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(1);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 253);
			super.setTailleInitiale(147, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","default_pt_service");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(30);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Bound to default_pt_surcharge, with size 4 and mask "2". 131 + 45 = 176 gives its width.
	 */
	class GWDEDT_Default_PT_Surcharge extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,45,20);
			super.setQuid(3029371928858052139l);
			super.setChecksum("975849331");
			super.setNom("EDT_Default_PT_Surcharge");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Default PT surcharge");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(4);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 283);
			super.setTailleInitiale(176, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","default_pt_surcharge");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(31);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Bound to default_pt_depot, with size 6 and mask "8". It has the same 176 width as the
	 * surcharge input and sits one row lower, at y 314.
	 */
	class GWDEDT_Default_PT_Depot extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,45,20);
			super.setQuid(3029389636897189621l);
			super.setChecksum("864829528");
			super.setNom("EDT_Default_PT_Depot");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Default PT depot");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(6);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 314);
			super.setTailleInitiale(176, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","default_pt_depot");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("8"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(32);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Single-option switch bound to usecrlf, whose option text is "Use CRLF at end of data files".
	 * Its structure matches CBOX_Use_PT, but it is not navigable and has tab -1.
	 */
	class GWDCBOX_UseCRLF extends WDInterrupteur
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		class GWDCBOX_UseCRLF_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Use CRLF at end of data files");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0x2d2d2d, 0xffffff, 8421504, 8421504);
				super.setStyleLibelleOption(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
 				super.terminerInitialisation();
			}
		};
		public GWDCBOX_UseCRLF_Option_0 mWD_CBOX_UseCRLF_Option_0=new GWDCBOX_UseCRLF_Option_0();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_CBOX_UseCRLF_Option_0);
			positionnerOptions();
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,172,26);
			super.setQuid(3091463124326908231l);
			super.setChecksum("1017159556");
			super.setNom("CBOX_UseCRLF");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// x 499 plus width 172 ends at 671, and CBOX_CreateAsDAT begins 6 pixels later at 677
			// on nearly the same row.
			super.setPositionInitiale(499, 349);
			super.setTailleInitiale(172, 26);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("parameters","usecrlf");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(33);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(0xffff);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0x2d2d2d, 4, 4);
			super.setCadreInterne(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
			super.setStyleModeVista(64, 1, 1, 2, true, 0xf5800000);
			super.setBandeauSelectionVista(1, 0xf5000000, 0xf5800000, 12566463, 4, 4);
 			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Recipient address input bound to email_to, with size 100. At x 368 with width 415 (131 +
	 * 284) it ends at 783, the widest input in the window. It is not navigable and has tab -1.
	 */
	class GWDEDT_Email_to extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			super.setRectCompPrincipal(131,2,284,20);
			super.setQuid(3091469786033500001l);
			super.setChecksum("1229475413");
			super.setNom("EDT_Email_to");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Send Email to");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(100);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 406);
			super.setTailleInitiale(415, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","email_to");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(34);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Single-option switch "Create as DAT" bound to createasdat; not navigable, tab -1.
	 */
	class GWDCBOX_CreateAsDAT extends WDInterrupteur
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		class GWDCBOX_CreateAsDAT_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Create as DAT");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0x2d2d2d, 0xffffff, 8421504, 8421504);
				super.setStyleLibelleOption(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
 				super.terminerInitialisation();
			}
		};
		public GWDCBOX_CreateAsDAT_Option_0 mWD_CBOX_CreateAsDAT_Option_0=new GWDCBOX_CreateAsDAT_Option_0();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_CBOX_CreateAsDAT_Option_0);
			positionnerOptions();
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,102,26);
			super.setQuid(3091475344356469491l);
			super.setChecksum("1864766541");
			super.setNom("CBOX_CreateAsDAT");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(677, 350);
			super.setTailleInitiale(102, 26);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("parameters","createasdat");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(35);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(0xffff);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0x2d2d2d, 4, 4);
			super.setCadreInterne(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
			super.setStyleModeVista(64, 1, 1, 2, true, 0xf5800000);
			super.setBandeauSelectionVista(1, 0xf5000000, 0xf5800000, 12566463, 4, 4);
 			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Switch "Allow Email" bound to allowemail, at (497, 379), just above the EDT_Email_to row at
	 * y 406.
	 */
	class GWDCBOX_AllowEmail extends WDInterrupteur
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		class GWDCBOX_AllowEmail_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Allow Email");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0x2d2d2d, 0xffffff, 8421504, 8421504);
				super.setStyleLibelleOption(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
 				super.terminerInitialisation();
			}
		};
		public GWDCBOX_AllowEmail_Option_0 mWD_CBOX_AllowEmail_Option_0=new GWDCBOX_AllowEmail_Option_0();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_CBOX_AllowEmail_Option_0);
			positionnerOptions();
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,83,26);
			super.setQuid(3091480120888779979l);
			super.setChecksum("-1901522307");
			super.setNom("CBOX_AllowEmail");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(497, 379);
			super.setTailleInitiale(83, 26);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("parameters","allowemail");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(36);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(0xffff);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0x2d2d2d, 4, 4);
			super.setCadreInterne(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
			super.setStyleModeVista(64, 1, 1, 2, true, 0xf5800000);
			super.setBandeauSelectionVista(1, 0xf5000000, 0xf5800000, 12566463, 4, 4);
 			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Switch "Allow FTP" bound to allowftp, at (497, 432), below the email row.
	 */
	class GWDCBOX_AllowFTP extends WDInterrupteur
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		class GWDCBOX_AllowFTP_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Allow FTP");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0x2d2d2d, 0xffffff, 8421504, 8421504);
				super.setStyleLibelleOption(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
 				super.terminerInitialisation();
			}
		};
		public GWDCBOX_AllowFTP_Option_0 mWD_CBOX_AllowFTP_Option_0=new GWDCBOX_AllowFTP_Option_0();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_CBOX_AllowFTP_Option_0);
			positionnerOptions();
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,76,26);
			super.setQuid(3091480258327961665l);
			super.setChecksum("-1901294061");
			super.setNom("CBOX_AllowFTP");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(497, 432);
			super.setTailleInitiale(76, 26);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("parameters","allowftp");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(37);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(0xffff);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 2);
			super.setCadreExterieur(1, -1, 8421504, 0x2d2d2d, 4, 4);
			super.setCadreInterne(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif",1);
			super.setStyleModeVista(64, 1, 1, 2, true, 0xf5800000);
			super.setBandeauSelectionVista(1, 0xf5000000, 0xf5800000, 12566463, 4, 4);
 			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Prefix input bound to label_prefix, with size 8 and mask "5", which no other input uses. It
	 * is navigable with tab 26, the last in keyboard order.
	 */
	class GWDEDT_Label_Prefix extends WDChampSaisieSimple
	{
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,131,20);
			// 131 + 106 = 237, the control width.
			super.setRectCompPrincipal(131,2,106,20);
			super.setQuid(3096264317945718378l);
			super.setChecksum("1020743160");
			super.setNom("EDT_Label_Prefix");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Label prefix");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(8);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 487);
			super.setTailleInitiale(237, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setLiaisonFichier("parameters","label_prefix");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("5"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(38);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setLettreAppel(0xffff);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1,4,1,4,0,4,1,4,1}, new int[]{2,2,2,2}, 1, 5);
			super.setStyleAscenseur9Images(0xe0e0e0, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSaisie(0x2d2d2d, 0xfbf2ea, creerPolice("Trebuchet MS", -11.0, 0));
 			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	/**
	 * Verify button beside the postcode that fills Town and County from the bp_gazetteer file.
	 */
	class GWDBTN_Button6 extends WDBouton
	{
		/**
		 * Builds a lookup key from the postcode and reads the first bp_gazetteer record whose
		 * bp_postcode matches it. With the first space at 1-based position p, the key is the p − 1
		 * characters before the space when p is greater than 3. Otherwise it is the first p
		 * characters, including the space, plus the one character after the space. An empty
		 * postcode or one without a space does nothing, and a failed match shows "Cannot match
		 * postcode".
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// position is an integer wrapper and the other four locals are string wrappers; all
			// are filled below.
			WDObjet codePostal=new WDChaineU();
			WDObjet cle=new WDChaineU();
			WDObjet position=new WDEntier();
			WDObjet partie1=new WDChaineU();
			WDObjet partie2=new WDChaineU();
			// codePostal receives Our_Postcode's text as returned by sansEspace. The steps below
			// still search this text for a space, so a space inside the postcode must remain for
			// the lookup to run.
			codePostal.setValeur(WDAPIChaine.sansEspace(mWD_Our_Postcode));
			position.setValeur(0);
			partie1.setValeur("");
			partie2.setValeur("");
			// An empty postcode skips the whole lookup without any message.
			if(WDAPIChaine.sansEspace(codePostal).opDiff(""))
			{
				// position gives the 1-based index of the first space, or 0 when there is none;
				// with 0 nothing is looked up and no message is shown.
				position.setValeur(WDAPIChaine.position(codePostal,new WDChaineU(" ")));
				if(position.opDiff(0))
				{
					// Starting value for partie1; both branches below replace it.
					partie1.setValeur(codePostal);
					// Worked example: "SW1A 1AA" has its space at 5, which is greater than 3, so
					// partie1 = the left 4 characters = "SW1A", partie2 stays empty, and the key
					// is "SW1A".
					if(position.opSup(3))
					{
						partie1.setValeur(WDAPIChaine.gauche(codePostal,position.opMoins(1).getInt()));
					}
					else
					{
						// Worked example: "B1 1AA" has its space at 3, so partie1 = the left 3
						// characters = "B1 " including the space, partie2 = 1 character from
						// position 4 = "1", and the key is "B1 1".
						partie1.setValeur(WDAPIChaine.gauche(codePostal,position.getInt()));
						partie2.setValeur(WDAPIChaine.milieu(codePostal,position.opPlus(1).getInt(),1));
					}
					// The key is the concatenation of the two parts. In the first branch partie2
					// is empty, so the key is just the part before the space.
					cle.setValeur(partie1.opPlus(partie2));
					// Opens bp_gazetteer before the search; both outcomes below close it again.
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					// Reads the first record whose bp_postcode item matches cle; hEnDehors
					// afterwards tells whether no record was found.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),cle);
					// A record was found, so its town and county are copied into the form before
					// the file is closed. These values reach the parameters file only when OK
					// later runs ecranVersFichier.
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")).getBoolean())
					{
						mWD_Our_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown"));
						mWD_EDT_Our_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county"));
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
 					}
					else
					{
						// No match: the file is closed first and then the user is told; Town and
						// County keep their current values.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						WDAPIDialogue.info("Cannot match postcode");
 					}
				}
			}
 			
		}
		@SuppressWarnings("unused")
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(3105185338629527460l);
			super.setChecksum("970683489");
			super.setNom("BTN_Button6");
			super.setType(4);
			super.setBulle("Validate Postcode");
			super.setLibelle("Verify");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// x 197 is 3 pixels right of Our_Postcode's end at 18 + 176 = 194, on the same row at
			// y 253.
			super.setPositionInitiale(197, 253);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(39);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST04170.png",0,2);
			super.setStyleLibelleRepos(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x2d2d2d, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		
	};
	
	
	
	/**
	 * Loads the file's current item values into every bound control. initExecProcLocale and
	 * finExecProcLocale bracket the call, and the finally block ends the bracket even when
	 * fichierVersEcran throws.
	 */
	@SuppressWarnings("unused")
	public void fWD_rADDisplay()
	{
		initExecProcLocale("RADDisplay");
		try
		{
			WDAPIFenetre.fichierVersEcran();
		} finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Resets the window's controls through raz inside the same bracket; fWD_initializing calls it
	 * when opening in "Creation" mode.
	 */
	@SuppressWarnings("unused")
	public void fWD_rADClear()
	{
		initExecProcLocale("RADClear");
		try
		{
			WDAPIDivers.raz();
		} finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Copies the screen into the parameters item values and returns a boolean wrapper set to true.
	 * finExecProcLocale runs in the finally block after the return value has been built. BTN_OK
	 * compares this result with false before it writes anything.
	 */
	@SuppressWarnings("unused")
	public WDObjet fWD_rADSave()
	{
		initExecProcLocale("RADSave");
		try
		{
			WDAPIFenetre.ecranVersFichier();
			return(new WDBooleen(true));
		} finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Prepares the form according to vWD_OpeningMode, then loads the file's current item values
	 * into the controls. In "Modif" mode with an empty parameters file it tells the user and
	 * requests a close. In "Creation" mode it resets the file's item values and the controls
	 * first, so the final load shows the reset values.
	 */
	@SuppressWarnings("unused")
	public void fWD_initializing()
	{
		initExecProcLocale("Initializing");
		try
		{
			// Java's & on two booleans evaluates both sides, so hNbEnr counts the parameters
			// records even when the mode is not "Modif".
			if(vWD_OpeningMode.opEgal("Modif")&WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("parameters")).opEgal(0))
			{
				WDAPIDialogue.info("No record found in file.");
				WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
			}
			if(vWD_OpeningMode.opEgal("Creation"))
			{
				// Resets the parameters file's item values before the controls are cleared and
				// reloaded, so a new record does not start from the values of the last record
				// read.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				fWD_rADClear();
			}
			// Runs in every mode after any clearing, so the controls end up showing the file's
			// current item values.
			WDAPIFenetre.fichierVersEcran();
		} finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Receives the window's call arguments. The first one, when present, becomes vWD_OpeningMode;
	 * a null or empty array counts as zero arguments and gives "Creation", and further arguments
	 * are ignored. Both variables are registered by name, "OpeningMode" and "gbModifiedWindow",
	 * only after they hold their values.
	 */
	public void declarerGlobale(WDObjet[] appelDeGlobale)
	{
		super.declarerGlobale(appelDeGlobale);
		int nbParametre=0;
		// A null argument array is treated like an empty one, so nbParametre stays 0.
		if(appelDeGlobale!=null)
		{
			nbParametre=appelDeGlobale.length;
		}
		if(0<nbParametre)
		{
			// The argument object is stored by reference; fWD_initializing and BTN_OK later
			// compare it with "Creation" and "Modif".
			vWD_OpeningMode=appelDeGlobale[0];
		}
		else
		{
			vWD_OpeningMode=new WDChaineU("Creation");
		}
		super.ajouterVariableGlobale("OpeningMode",vWD_OpeningMode);

		// A fresh boolean set to false; only a successful add or modify in BTN_OK sets it true.
		vWD_gbModifiedWindow=new WDBooleen();
		vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow",vWD_gbModifiedWindow);
	}
	
	/**
	 * super.init runs first, then fWD_initializing applies the opening mode and loads the record
	 * into the controls.
	 */
	@SuppressWarnings("unused")
	public void init()
	{
		super.init();
		fWD_initializing();
	}
	
	@SuppressWarnings("unused")
	public void activerEcoute()
	{
	}
	
	/**
	 * Both window variables start as WDVarNonAllouee.ref and receive their objects in
	 * declarerGlobale. fWD_initializing, BTN_OK and BTN_Cancel read them.
	 */
	public WDObjet vWD_OpeningMode=WDVarNonAllouee.ref;
	public WDObjet vWD_gbModifiedWindow=WDVarNonAllouee.ref;
	/**
	 * Création des champs de la fenêtre
	 */


	protected void creerChamps()
	{
		// Groups are created before any control because several controls call setGroupe with them
		// during initialisation. Each control is only constructed here and configured later in
		// initialiserObjet, which dereferences these fields and so needs this method to have run
		// first.
		mWD_GP_MODIF=new WDGroupe();
		mWD_GP_BROWSE=new WDGroupe();
		mWD_GP_CONTROL=new WDGroupe();
		mWD_GP_LINK=new WDGroupe();
		// The construction order matches the field declarations and the registration order in
		// initialiserObjet.
		mWD_SHA_Shape1=new GWDSHA_Shape1();
		mWD_SCSystemButtons=new GWDSCSystemButtons();
		mWD_RadTitle=new GWDRadTitle();
		mWD_BtnSyst_Restore=new GWDBtnSyst_Restore();
		mWD_Our_Name=new GWDOur_Name();
		mWD_Our_Address_1=new GWDOur_Address_1();
		mWD_Our_Address_2=new GWDOur_Address_2();
		mWD_Our_Address_3=new GWDOur_Address_3();
		mWD_Our_Address_4=new GWDOur_Address_4();
		mWD_Our_Postcode=new GWDOur_Postcode();
		mWD_Our_Telephone=new GWDOur_Telephone();
		mWD_Our_Fax=new GWDOur_Fax();
		mWD_Our_Email=new GWDOur_Email();
		mWD_Our_VAT_Number=new GWDOur_VAT_Number();
		mWD_BP_Account=new GWDBP_Account();
		mWD_Default_Service=new GWDDefault_Service();
		mWD_BTN_OK=new GWDBTN_OK();
		mWD_BTN_Cancel=new GWDBTN_Cancel();
		mWD_BTN_Button1=new GWDBTN_Button1();
		mWD_EDT_Our_Contact=new GWDEDT_Our_Contact();
		mWD_EDT_Our_County=new GWDEDT_Our_County();
		mWD_EDT_Default_items=new GWDEDT_Default_items();
		mWD_EDT_Default_weight=new GWDEDT_Default_weight();
		mWD_EDT_Collection_instructions_1=new GWDEDT_Collection_instructions_1();
		mWD_EDT_Collection_instructions_2=new GWDEDT_Collection_instructions_2();
		mWD_EDT_Delivery_instructions_1=new GWDEDT_Delivery_instructions_1();
		mWD_EDT_Delivery_instructions_2=new GWDEDT_Delivery_instructions_2();
		mWD_EDT_Our_Account=new GWDEDT_Our_Account();
		mWD_CBOX_Use_PT=new GWDCBOX_Use_PT();
		mWD_EDT_Default_PT_Service=new GWDEDT_Default_PT_Service();
		mWD_EDT_Default_PT_Surcharge=new GWDEDT_Default_PT_Surcharge();
		mWD_EDT_Default_PT_Depot=new GWDEDT_Default_PT_Depot();
		mWD_CBOX_UseCRLF=new GWDCBOX_UseCRLF();
		mWD_EDT_Email_to=new GWDEDT_Email_to();
		mWD_CBOX_CreateAsDAT=new GWDCBOX_CreateAsDAT();
		mWD_CBOX_AllowEmail=new GWDCBOX_AllowEmail();
		mWD_CBOX_AllowFTP=new GWDCBOX_AllowFTP();
		mWD_EDT_Label_Prefix=new GWDEDT_Label_Prefix();
		mWD_BTN_Button6=new GWDBTN_Button6();
	}

	/**
	 * Sets the window's own properties, then initialises and registers the four groups, then every
	 * control. Each control is initialised before being added under the name it passes to setNom,
	 * and the altitudes 1 to 39 follow this registration order.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3027275042666497604l);
		super.setChecksum("-571313503");
		super.setNom("Simple_Form_Parameters");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0x000000);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		// Fixed 805 by 579 size; the system-button super-control ends at x 797 and EDT_Email_to at
		// 783, both inside this width.
		super.setTailleInitiale(805, 579);
		super.setTitre("Parameters");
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
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);
 		activerEcoute();
		// Groups are initialised and added before the controls, whose initialisation calls
		// setGroupe with them.
		mWD_GP_MODIF.init("GP_MODIF");
		ajouter("GP_MODIF",mWD_GP_MODIF);
		mWD_GP_BROWSE.init("GP_BROWSE");
		ajouter("GP_BROWSE",mWD_GP_BROWSE);
		mWD_GP_CONTROL.init("GP_CONTROL");
		ajouter("GP_CONTROL",mWD_GP_CONTROL);
		mWD_GP_LINK.init("GP_LINK");
		ajouter("GP_LINK",mWD_GP_LINK);
		// From here each control takes the same two steps, initialise then add, and the name
		// passed to ajouter matches the control's setNom value.
		mWD_SHA_Shape1.initialiserObjet();
		super.ajouter("SHA_Shape1",mWD_SHA_Shape1);
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		mWD_Our_Name.initialiserObjet();
		super.ajouter("Our_Name",mWD_Our_Name);
		mWD_Our_Address_1.initialiserObjet();
		super.ajouter("Our_Address_1",mWD_Our_Address_1);
		mWD_Our_Address_2.initialiserObjet();
		super.ajouter("Our_Address_2",mWD_Our_Address_2);
		mWD_Our_Address_3.initialiserObjet();
		super.ajouter("Our_Address_3",mWD_Our_Address_3);
		mWD_Our_Address_4.initialiserObjet();
		super.ajouter("Our_Address_4",mWD_Our_Address_4);
		mWD_Our_Postcode.initialiserObjet();
		super.ajouter("Our_Postcode",mWD_Our_Postcode);
		mWD_Our_Telephone.initialiserObjet();
		super.ajouter("Our_Telephone",mWD_Our_Telephone);
		mWD_Our_Fax.initialiserObjet();
		super.ajouter("Our_Fax",mWD_Our_Fax);
		mWD_Our_Email.initialiserObjet();
		super.ajouter("Our_Email",mWD_Our_Email);
		mWD_Our_VAT_Number.initialiserObjet();
		super.ajouter("Our_VAT_Number",mWD_Our_VAT_Number);
		mWD_BP_Account.initialiserObjet();
		super.ajouter("BP_Account",mWD_BP_Account);
		mWD_Default_Service.initialiserObjet();
		super.ajouter("Default_Service",mWD_Default_Service);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK",mWD_BTN_OK);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1",mWD_BTN_Button1);
		mWD_EDT_Our_Contact.initialiserObjet();
		super.ajouter("EDT_Our_Contact",mWD_EDT_Our_Contact);
		mWD_EDT_Our_County.initialiserObjet();
		super.ajouter("EDT_Our_County",mWD_EDT_Our_County);
		mWD_EDT_Default_items.initialiserObjet();
		super.ajouter("EDT_Default_items",mWD_EDT_Default_items);
		mWD_EDT_Default_weight.initialiserObjet();
		super.ajouter("EDT_Default_weight",mWD_EDT_Default_weight);
		mWD_EDT_Collection_instructions_1.initialiserObjet();
		super.ajouter("EDT_Collection_instructions_1",mWD_EDT_Collection_instructions_1);
		mWD_EDT_Collection_instructions_2.initialiserObjet();
		super.ajouter("EDT_Collection_instructions_2",mWD_EDT_Collection_instructions_2);
		mWD_EDT_Delivery_instructions_1.initialiserObjet();
		super.ajouter("EDT_Delivery_instructions_1",mWD_EDT_Delivery_instructions_1);
		mWD_EDT_Delivery_instructions_2.initialiserObjet();
		super.ajouter("EDT_Delivery_instructions_2",mWD_EDT_Delivery_instructions_2);
		mWD_EDT_Our_Account.initialiserObjet();
		super.ajouter("EDT_Our_Account",mWD_EDT_Our_Account);
		mWD_CBOX_Use_PT.initialiserObjet();
		super.ajouter("CBOX_Use_PT",mWD_CBOX_Use_PT);
		mWD_EDT_Default_PT_Service.initialiserObjet();
		super.ajouter("EDT_Default_PT_Service",mWD_EDT_Default_PT_Service);
		mWD_EDT_Default_PT_Surcharge.initialiserObjet();
		super.ajouter("EDT_Default_PT_Surcharge",mWD_EDT_Default_PT_Surcharge);
		mWD_EDT_Default_PT_Depot.initialiserObjet();
		super.ajouter("EDT_Default_PT_Depot",mWD_EDT_Default_PT_Depot);
		mWD_CBOX_UseCRLF.initialiserObjet();
		super.ajouter("CBOX_UseCRLF",mWD_CBOX_UseCRLF);
		mWD_EDT_Email_to.initialiserObjet();
		super.ajouter("EDT_Email_to",mWD_EDT_Email_to);
		mWD_CBOX_CreateAsDAT.initialiserObjet();
		super.ajouter("CBOX_CreateAsDAT",mWD_CBOX_CreateAsDAT);
		mWD_CBOX_AllowEmail.initialiserObjet();
		super.ajouter("CBOX_AllowEmail",mWD_CBOX_AllowEmail);
		mWD_CBOX_AllowFTP.initialiserObjet();
		super.ajouter("CBOX_AllowFTP",mWD_CBOX_AllowFTP);
		mWD_EDT_Label_Prefix.initialiserObjet();
		super.ajouter("EDT_Label_Prefix",mWD_EDT_Label_Prefix);
		mWD_BTN_Button6.initialiserObjet();
		super.ajouter("BTN_Button6",mWD_BTN_Button6);
		// Completes the window's initialisation only after every group and control has been
		// registered.
		super.terminerInitialisation();
	}
}
