import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFmain extends WDFenetre
{

	//{ Liste des champs de la fenêtre
	public GWDButton5 mWD_Button5;
	public GWDButton7 mWD_Button7;
	public GWDButton8 mWD_Button8;
	public GWDButton9 mWD_Button9;
	public GWDButton10 mWD_Button10;
	public GWDButton6 mWD_Button6;
	public GWDButton11 mWD_Button11;
	public GWDButton12 mWD_Button12;
	public GWDButton13 mWD_Button13;
	public GWDButton14 mWD_Button14;
	public GWDButton15 mWD_Button15;
	public GWDButton16 mWD_Button16;
	public GWDButton17 mWD_Button17;
	public GWDButton18 mWD_Button18;
	public GWDButton19 mWD_Button19;
	public GWDButton20 mWD_Button20;
	public GWDM_Menu mWD__Menu;
	//}

	//{ Liste des menus de la fenêtre
	class GWDM_Menu extends WDMenuPrincipal
	{

		public GWDMOPT_Menu mWD_OPT_Menu = new GWDMOPT_Menu(false);
		public GWDMOPT_Edit mWD_OPT_Edit = new GWDMOPT_Edit(true);
		public GWDMOPT_Window mWD_OPT_Window = new GWDMOPT_Window(true);
		public GWDMOPT_Setup mWD_OPT_Setup = new GWDMOPT_Setup(false);
		public GWDMOPT_Actions mWD_OPT_Actions = new GWDMOPT_Actions(false);

		//{ Liste des options du menu
		class GWDMOPT_Utilities extends WDOptionMenu
		{
			public GWDMOPT_Export_Jobs_SUB0 mWD_OPT_Export_Jobs_SUB0 = new GWDMOPT_Export_Jobs_SUB0(false);
			public GWDMOPT_Separator1_SUB0 mWD_OPT_Separator1_SUB0 = new GWDMOPT_Separator1_SUB0(true);
			class GWDMOPT_Purge_SUB0 extends WDOptionMenu
			{
				class GWDMOPT_Items_that_are_invoiced_SUB1 extends WDOptionMenu
				{
					public GWDMOPT_Items_that_are_invoiced_SUB1(boolean AObjetPrivet) { super(AObjetPrivet); }
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2546351274035557422L);
						super.setNom("OPT_Items_that_are_invoiced");
						super.setType(40001);
						super.setLibelle("Items that are invoiced only");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH18134b.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(14);
						activerEcoute();
					}
					@Override
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						//Script de "OPT_Items_that_are_invoiced"
						WDObjet LWD_Accref = new WDChaineA();
						WDObjet LWD_CustAcc = new WDChaineA();
						WDObjet LWD_Bill = new WDChaineA();
						LWD_Accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
						LWD_CustAcc.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						LWD_Bill.setValeur("");
						// Only user level 2 may purge. Every other level returns here with no
						// prompt and no message, so the option does nothing for them.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
							// ouiNon gives 1 for Yes. Any other answer, including closing the
							// dialog, leaves the table untouched.
							if (WDAPIDialogue.ouiNon("This will delete all items that are invoiced. OK?").opEgal(1))
							{
								WDObjet LWD_True = new WDBooleen();
								LWD_True.setValeur(true);
								WDObjet LWD_SQL = new WDChaineU();
								// quotes in the account are doubled so they stay inside the SQL literal
								LWD_SQL.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Invoiced = %2"), new String[]{LWD_CustAcc.getString().replace("'", "''") , LWD_True.getString()}));
								// The statement runs as query "query1" on connection "BigBoy" with
								// mode 0. Only the boolean result is checked, so "Done" does not
								// tell how many rows went. Zero matching rows also reports "Done"
								// as long as the query succeeds.
								if (WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("BigBoy").getString(), 0, LWD_SQL.getString()).getBoolean()) {
									WDAPIDialogue.info("Done");
								} else {
									WDAPIDialogue.info("Failed");
								}
							}
						}
					}
					@Override
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
				}
				public GWDMOPT_Items_that_are_invoiced_SUB1 mWD_OPT_Items_that_are_invoiced_SUB1 = new GWDMOPT_Items_that_are_invoiced_SUB1(true);
				class GWDMOPT_Items_that_are_delivered_SUB1 extends WDOptionMenu
				{
					public GWDMOPT_Items_that_are_delivered_SUB1(boolean AObjetPrivet) { super(AObjetPrivet); }
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2546351321280339953L);
						super.setNom("OPT_Items_that_are_delivered");
						super.setType(40001);
						super.setLibelle("Items that are delivered only");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13360.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(15);
						activerEcoute();
					}
					@Override
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						//Script de "OPT_Items_that_are_delivered"
						WDObjet LWD_Accref = new WDChaineA();
						WDObjet LWD_CustAcc = new WDChaineA();
						WDObjet LWD_Bill = new WDChaineA();
						LWD_Accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
						LWD_CustAcc.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						LWD_Bill.setValeur("");
						// Same level-2 gate as the invoiced purge. Other levels get no feedback.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
							if (WDAPIDialogue.ouiNon("This will delete all items that are delivered. OK?").opEgal(1))
							{
								WDObjet LWD_True = new WDBooleen();
								LWD_True.setValeur(true);
								WDObjet LWD_SQL = new WDChaineU();
								// quotes in the account are doubled so they stay inside the SQL literal
								LWD_SQL.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Delivered = %2"), new String[]{LWD_CustAcc.getString().replace("'", "''") , LWD_True.getString()}));
								// Runs on the same "query1" name and "BigBoy" connection. Only
								// success or failure reaches the user.
								if (WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("BigBoy").getString(), 0, LWD_SQL.getString()).getBoolean()) {
									WDAPIDialogue.info("Done");
								} else {
									WDAPIDialogue.info("Failed");
								}
							}
						}
					}
					@Override
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
				}
				public GWDMOPT_Items_that_are_delivered_SUB1 mWD_OPT_Items_that_are_delivered_SUB1 = new GWDMOPT_Items_that_are_delivered_SUB1(true);
				class GWDMOPT_Items_OK_to_delete_only_SUB1 extends WDOptionMenu
				{
					public GWDMOPT_Items_OK_to_delete_only_SUB1(boolean AObjetPrivet) { super(AObjetPrivet); }
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2546364287787717736L);
						super.setNom("OPT_Items_OK_to_delete_only");
						super.setType(40001);
						super.setLibelle("Items OK to delete only");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH01680.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(16);
						activerEcoute();
					}
					@Override
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						//Script de "OPT_Items_OK_to_delete_only"
						WDObjet LWD_Accref = new WDChaineA();
						WDObjet LWD_CustAcc = new WDChaineA();
						WDObjet LWD_Bill = new WDChaineA();
						LWD_Accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
						LWD_CustAcc.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						LWD_Bill.setValeur("");
						// Same level-2 gate and Yes check as the other purge options.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
							if (WDAPIDialogue.ouiNon("This will delete all items that are OK to delete. OK?").opEgal(1))
							{
								WDObjet LWD_True = new WDBooleen();
								LWD_True.setValeur(true);
								WDObjet LWD_SQL = new WDChaineU();
								// quotes in the account are doubled so they stay inside the SQL literal
								LWD_SQL.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.OK_to_delete = %2"), new String[]{LWD_CustAcc.getString().replace("'", "''") , LWD_True.getString()}));
								if (WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("BigBoy").getString(), 0, LWD_SQL.getString()).getBoolean()) {
									WDAPIDialogue.info("Done");
								} else {
									WDAPIDialogue.info("Failed");
								}
							}
						}
					}
					@Override
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
				}
				public GWDMOPT_Items_OK_to_delete_only_SUB1 mWD_OPT_Items_OK_to_delete_only_SUB1 = new GWDMOPT_Items_OK_to_delete_only_SUB1(true);
				public GWDMOPT_Purge_SUB0(boolean AObjetPrivet) { super(AObjetPrivet); }
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(2546351205315736881L);
					super.setNom("OPT_Purge");
					super.setType(40001);
					super.setLibelle("Purge ");
					super.setEtat(0);
					super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH12205.png");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(13);
					activerEcoute();
					// Child options are initialised only after this option's own settings. That
					// way each child can attach to a submenu that already has its window,
					// container and number set.
					initialiserSousObjets();
				}
				@Override
				public void initialiserSousObjets()
				{
					// Each child is initialised before it is added. The add order fixes the
					// display order: invoiced, then delivered, then OK to delete.
					mWD_OPT_Items_that_are_invoiced_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Items_that_are_invoiced_SUB1);
					mWD_OPT_Items_that_are_delivered_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Items_that_are_delivered_SUB1);
					mWD_OPT_Items_OK_to_delete_only_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Items_OK_to_delete_only_SUB1);
				}
			}
			public GWDMOPT_Purge_SUB0 mWD_OPT_Purge_SUB0 = new GWDMOPT_Purge_SUB0(false);
			/**
			 * Unlike the other options, this one passes an extra true to the base constructor.
			 */
			public GWDMOPT_Utilities(boolean AObjetPrivet) { super(AObjetPrivet, true); }
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2544107871221932487L);
				super.setNom("OPT_Utilities");
				super.setType(40001);
				super.setLibelle("Utilities");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(8);
				activerEcoute();
				initialiserSousObjets();
			}
			@Override
			public void initialiserSousObjets()
			{
				// Export, then separator, then Purge is the order the entries appear under
				// Utilities.
				mWD_OPT_Export_Jobs_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Export_Jobs_SUB0);
				mWD_OPT_Separator1_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Separator1_SUB0);
				mWD_OPT_Purge_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Purge_SUB0);
			}
		}
		public GWDMOPT_Utilities mWD_OPT_Utilities = new GWDMOPT_Utilities(false);
		//}
		@Override
		public void initialiserSousObjets()
		{
			// Each top-level menu is initialised, then added. The add order gives the
			// left-to-right order of the menu bar, with Utilities last.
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
			mWD_OPT_Utilities.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Utilities);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2544107871221342663L);
			super.setNom("_Menu");
			super.setType(40001);
			// Rest and hover styles use the same colours and font, so hovering does not change how
			// an option looks.
			super.setStyleOptionRepos(-150994944, -16777215, GWDFmain.this.creerPolice_GEN("Tahoma", -11.0, 0));
			super.setStyleOptionSurvol(-150994944, -16777215, GWDFmain.this.creerPolice_GEN("Tahoma", -11.0, 0));
			// This turns on the window's focus listener, not a menu listener. That listener is
			// what makes priseDeFocus show the user banner.
			GWDFmain.this.activerEcoute();
			// The menu bar sits at 6, 28 inside the window.
			setPositionMenu(6, 28);
			initialiserSousObjets();
		}
	}
	//}

	@Override
	public void priseDeFocus()
	{
		// Each time the window gains focus, the message bar shows who is logged in. Levels 1, 2
		// and 3 each get their own text. Any other level leaves the bar unchanged.
		super.priseDeFocus();
		//Script de la fenêtre - Prise de focus
if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
	WDAPIDivers.message("ZiPZAP : 1");
} else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
	// Level 2 shows the master account and level, for example "Master  : <account> : 2".
	WDAPIDivers.message(new WDChaineU("Master  : ").opPlus(GWDPLogistics_Manager_4_Java.vWD_myaccount).opPlus(" : ").opPlus(WDAPINum.numeriqueVersChaine(GWDPLogistics_Manager_4_Java.vWD_myuserlevel)).getString());
} else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3)) {
	// Level 3 also shows the customer sub-account.
	WDAPIDivers.message(new WDChaineU("Master : ").opPlus(GWDPLogistics_Manager_4_Java.vWD_myaccount).opPlus(" Sub : ").opPlus(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount).opPlus(" : ").opPlus(WDAPINum.numeriqueVersChaine(GWDPLogistics_Manager_4_Java.vWD_myuserlevel)).getString());
}
	}

	@Override
	public void activerEcoute()
	{
		// Only focus events are listened to at window level. Menu selections are wired separately,
		// by each option's activerEcoute.
		super.activerEcouteurFocus();
	}

	@Override
	protected void creerChamps()
	{
		// All controls and the menu must exist here before initialiserObjet runs, because that
		// method calls each field without a null check.
		mWD_Button5 = new GWDButton5();
		mWD_Button7 = new GWDButton7();
		mWD_Button8 = new GWDButton8();
		mWD_Button9 = new GWDButton9();
		mWD_Button10 = new GWDButton10();
		mWD_Button6 = new GWDButton6();
		mWD_Button11 = new GWDButton11();
		mWD_Button12 = new GWDButton12();
		mWD_Button13 = new GWDButton13();
		mWD_Button14 = new GWDButton14();
		mWD_Button15 = new GWDButton15();
		mWD_Button16 = new GWDButton16();
		mWD_Button17 = new GWDButton17();
		mWD_Button18 = new GWDButton18();
		mWD_Button19 = new GWDButton19();
		mWD_Button20 = new GWDButton20();
		mWD__Menu = new GWDM_Menu();
	}

	@Override
	public void initialiserObjet()
	{
		// The window's own properties are set first, and its controls are added after. The
		// controls are attached to an already configured window.
		super.setQuid(2544107871220621767L);
		super.setChecksum("1376764241");
		super.setNom("main");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// The window is 896 by 595. The client area set below is 894 by 539, which is 2 narrower
		// and 56 shorter.
		super.setTailleInitiale(896, 595);
		super.setTitre("Logistics Manager");
		// -1, -1 is passed as the minimum size; the maximum is 20000 by 19998. The window is also
		// not resizable.
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 19998);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(894, 539);
		// The listener is enabled before the controls are added, so focus events are wired even
		// while the controls are still being built.
		activerEcoute();
		//Liste des champs de la fenêtre
		mWD_Button5.initialiserObjet();
		super.ajouter("Button5", mWD_Button5);
		mWD_Button7.initialiserObjet();
		super.ajouter("Button7", mWD_Button7);
		mWD_Button8.initialiserObjet();
		super.ajouter("Button8", mWD_Button8);
		mWD_Button9.initialiserObjet();
		super.ajouter("Button9", mWD_Button9);
		mWD_Button10.initialiserObjet();
		super.ajouter("Button10", mWD_Button10);
		mWD_Button6.initialiserObjet();
		super.ajouter("Button6", mWD_Button6);
		mWD_Button11.initialiserObjet();
		super.ajouter("Button11", mWD_Button11);
		mWD_Button12.initialiserObjet();
		super.ajouter("Button12", mWD_Button12);
		mWD_Button13.initialiserObjet();
		super.ajouter("Button13", mWD_Button13);
		mWD_Button14.initialiserObjet();
		super.ajouter("Button14", mWD_Button14);
		mWD_Button15.initialiserObjet();
		super.ajouter("Button15", mWD_Button15);
		mWD_Button16.initialiserObjet();
		super.ajouter("Button16", mWD_Button16);
		mWD_Button17.initialiserObjet();
		super.ajouter("Button17", mWD_Button17);
		mWD_Button18.initialiserObjet();
		super.ajouter("Button18", mWD_Button18);
		mWD_Button19.initialiserObjet();
		super.ajouter("Button19", mWD_Button19);
		mWD_Button20.initialiserObjet();
		super.ajouter("Button20", mWD_Button20);
		// The menu goes last, after all the buttons, and is attached as the main menu rather than
		// as a control.
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		// terminerInitialisation must stay last, after every control and the menu have been added.
		super.terminerInitialisation();
	}

	public boolean isUniteAffichageLogique()
	{
		// Returning false means the window's sizes and positions are not in logical display units.
		return false;
	}

}
