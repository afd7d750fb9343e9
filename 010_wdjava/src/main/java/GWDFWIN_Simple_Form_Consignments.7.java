import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Consignment form window. Its input fields and switches are bound to columns of the consignments
 * file and share the group mWD_GP_CONTROL.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	public WDGroupe mWD_GP_CONTROL;

	/**
	 * Starts unallocated. The service lookup in On_Service only runs while this value equals 0.
	 */
	public WDObjet vWD_gnCurrentbutton=WDVarNonAllouee.ref;

	/**
	 * Tab holding the form fields. The Service field's exit handler reads the items and weight
	 * fields and writes the service text and pallets fields through this tab.
	 */
	class GWD_Form_ extends WDOnglet
	{

		public GWDservicetext mWD_servicetext = new GWDservicetext();

		public GWDEDT_Items mWD_EDT_Items = new GWDEDT_Items();

		public GWDEDT_Weight mWD_EDT_Weight = new GWDEDT_Weight();

		public GWDEDT_Total_Pallets mWD_EDT_Total_Pallets = new GWDEDT_Total_Pallets();

		class GWDTo_Open_lunchtime extends WDInterrupteur
		{
			class GWDTo_Open_lunchtime_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Open lunchtime");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);

					super.setStyleCoche( 3 ,-201326592 ,-192937984 ,-251658240 ,-218103808 );
					super.setStyleLibelleOption( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) );
					super.setStyleLibelleSousOption( 0 ,creerPolice("MS Shell Dlg",-11.0,0) );

					super.terminerInitialisation();
				}
			}
			public GWDTo_Open_lunchtime_Option_0 mWD_To_Open_lunchtime_Option_0 = new GWDTo_Open_lunchtime_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The option has to be added before positionnerOptions, which lays out only the
				// options already added.
				super.ajouterOption( mWD_To_Open_lunchtime_Option_0 );
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0 ,0 ,121 ,25);
				super.setQuid(3027596892353154893l);
				super.setChecksum("1439532938");
				super.setNom("To_Open_lunchtime");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("To open lunchtime");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(522 ,540);
				super.setTailleInitiale(121 ,25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				// Bound to consignments.to_open_lunchtime; the initial value "0" leaves the box
				// unchecked.
				super.setLiaisonFichier("consignments" ,"to_open_lunchtime");
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(29);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);

				super.setStyleLibelle( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) ,3);
				super.setCadreExterieur( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setCadreInterne( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setImageCoche( "" ,1);
				super.setStyleModeVista( 64 ,1 ,1 ,2 ,true ,-176160768);
				super.setBandeauSelectionVista(1 ,-184549376 ,-176160768 ,12566463 ,4 ,4);
				// Listeners and the option are set up before terminerInitialisation closes the
				// switch's setup.
				activerEcoute();
				initialiserSousObjets();

				super.terminerInitialisation();
			}

			/**
			 * No listeners: this switch has no change handler.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDTo_Open_lunchtime mWD_To_Open_lunchtime = new GWDTo_Open_lunchtime();

		class GWDDelivery_instructions_1 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectLibelle(0 ,2 ,128 ,20);
				super.setRectCompPrincipal(128 ,2 ,172 ,20);
				super.setQuid(3027596892353285965l);
				super.setChecksum("1439662642");
				super.setNom("Delivery_instructions_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Instructions 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(396 ,598);
				super.setTailleInitiale(300 ,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Bound to consignments.delivery_instructions_1.
				super.setLiaisonFichier("consignments" ,"delivery_instructions_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(30);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
				super.setModeAscenseur( 2 ,2 );
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage( new WDChaineU("") );
				super.setPresenceLibelle(true);

				super.setStyleLibelle(2960685 ,creerPolice("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(1 ,-1 ,14737632 ,8421504 ,4 ,4);
				super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{1 ,4 ,1 ,4 ,0 ,4 ,1 ,4 ,1} ,new int[]{2 ,2 ,2 ,2} ,1 ,5);
				super.setStyleAscenseur9Images(14737632 ,16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif" ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" ,0);
				super.setStyleSaisie(2960685 ,16511722 ,creerPolice("Trebuchet MS",-11.0,0));
				activerEcoute();

				super.terminerInitialisation();
			}

			/**
			 * No listeners: this field has no handlers.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDDelivery_instructions_1 mWD_Delivery_instructions_1 = new GWDDelivery_instructions_1();

		class GWDDelivery_instructions_2 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectLibelle(0 ,2 ,128 ,20);
				super.setRectCompPrincipal(128 ,2 ,172 ,20);
				super.setQuid(3027596892353417037l);
				super.setChecksum("1439793714");
				super.setNom("Delivery_instructions_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Instructions 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(396 ,628);
				super.setTailleInitiale(300 ,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Bound to consignments.delivery_instructions_2.
				super.setLiaisonFichier("consignments" ,"delivery_instructions_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(31);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(14);
				super.setModeAscenseur( 2 ,2 );
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage( new WDChaineU("") );
				super.setPresenceLibelle(true);

				super.setStyleLibelle(2960685 ,creerPolice("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(1 ,-1 ,14737632 ,8421504 ,4 ,4);
				super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{1 ,4 ,1 ,4 ,0 ,4 ,1 ,4 ,1} ,new int[]{2 ,2 ,2 ,2} ,1 ,5);
				super.setStyleAscenseur9Images(14737632 ,16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif" ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" ,0);
				super.setStyleSaisie(2960685 ,16511722 ,creerPolice("Trebuchet MS",-11.0,0));
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDDelivery_instructions_2 mWD_Delivery_instructions_2 = new GWDDelivery_instructions_2();

		class GWDOn_Service extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectLibelle(0 ,2 ,128 ,20);
				super.setRectCompPrincipal(128 ,2 ,34 ,20);
				super.setQuid(3027596892353548125l);
				super.setChecksum("1439971263");
				super.setNom("On_Service");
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
				super.setPositionInitiale(396 ,207);
				super.setTailleInitiale(162 ,24);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Bound to consignments.on_service, so the checked key is the one stored with the
				// consignment.
				super.setLiaisonFichier("consignments" ,"on_service");
				// Numeric entry; whatever is typed is read back as an integer key when the field
				// is left.
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9999"));
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(32);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur( 2 ,2 );
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage( new WDChaineU("") );
				super.setPresenceLibelle(true);

				super.setStyleLibelle(2960685 ,creerPolice("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(1 ,-1 ,14737632 ,8421504 ,4 ,4);
				super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif" ,new int[]{1 ,4 ,1 ,4 ,0 ,4 ,1 ,4 ,1} ,new int[]{2 ,2 ,2 ,2} ,1 ,5);
				super.setStyleAscenseur9Images(14737632 ,16777215 ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif" ,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif" ,0);
				super.setStyleSaisie(2960685 ,16511722 ,creerPolice("Trebuchet MS",-11.0,0));
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				// This is the only field here that registers a listener at all; it is also the
				// only field with an exit handler.
				super.activerEcouteurFocus();
			}

			@Override
			public void sortieChamp()
			{
				// Base exit handling runs before the lookup.
				super.sortieChamp();
				// The entered value is taken as an integer key, and that integer is used both for
				// the nonzero test and for the search on bp_servicekey.
				WDObjet serviceKey = new WDEntier();
				serviceKey.setValeur(this);
				// Look up the entered service and check the consignment against its limits
				if(serviceKey.opDiff(0) && GWDFWIN_Simple_Form_Consignments.this.vWD_gnCurrentbutton.opEgal(0))
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),serviceKey);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
					{
						// The description is only copied when the key is found.
						GWD_Form_.this.mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
						// A limit of 0 or less means no item check. The test is strict: with a
						// limit of 10, 12 items shows "Exceeds item limit of 10" but exactly 10
						// shows nothing. The message is information only and the entered count is
						// kept.
						if(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0) && GWD_Form_.this.mWD_EDT_Items.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")))
						{
							WDAPIDialogue.info(new WDChaineU("Exceeds item limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")).getString());
						}
						// Same rule for weight: a limit of 0 or less skips the check, and only a
						// weight above the limit gives the message.
						if(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0) && GWD_Form_.this.mWD_EDT_Weight.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")))
						{
							WDAPIDialogue.info(new WDChaineU("Exceeds weight limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")).getString());
						}
						// The service's pallets flag picks the plane of the pallets field: plane 0
						// when the flag is true, plane 1 otherwise. This runs on every successful
						// lookup, so changing the service moves the field again.
						if(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true))
						{
							GWD_Form_.this.mWD_EDT_Total_Pallets.setPlan(0);
						}
						else
						{
							GWD_Form_.this.mWD_EDT_Total_Pallets.setPlan(1);
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					}
					else
					{
						// The service file is closed before the dialog in this branch and after
						// the checks in the other, so it is closed on both the found and not-found
						// paths.
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						WDAPIDialogue.info("Invalid Service");
						// Resetting the key to 0 means the next exit from this field skips the
						// lookup, so the "Invalid Service" message is not shown again until a new
						// key is typed. The description from an earlier valid service is left as
						// it was.
						setValeur(0);
					}
				}
			}
		}
		public GWDOn_Service mWD_On_Service = new GWDOn_Service();

		class GWDInsurance extends WDInterrupteur
		{
			class GWDInsurance_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Insure");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);

					super.setStyleCoche( 3 ,-201326592 ,-192937984 ,-251658240 ,-218103808 );
					super.setStyleLibelleOption( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) );
					super.setStyleLibelleSousOption( 0 ,creerPolice("MS Shell Dlg",-11.0,0) );

					super.terminerInitialisation();
				}
			}
			public GWDInsurance_Option_0 mWD_Insurance_Option_0 = new GWDInsurance_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption( mWD_Insurance_Option_0 );
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
				super.setRectCompPrincipal(0 ,0 ,69 ,25);
				super.setQuid(3027596892353744733l);
				super.setChecksum("1440122778");
				super.setNom("Insurance");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Insuranced");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(520 ,690);
				super.setTailleInitiale(69 ,25);
				super.setValeurInitiale("0");
				super.setPlan(0);
				// Bound to consignments.insurance; starts unchecked.
				super.setLiaisonFichier("consignments" ,"insurance");
				super.setTailleMin(0 ,0);
				super.setTailleMax(134217727 ,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(33);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000);
				super.setNumTab(-1);
				super.setNombreColonne(1);
				super.setLettreAppel(65535);
				super.setColonneProportionnelle(true);
				super.setPersistant(false);
				super.setLibelleMultiligne(false);
				super.setHauteurOptionAuto(true);
				super.setLookVista(false);
				super.setPresenceLibelle(false);

				super.setStyleLibelle( -201326592 ,creerPolice("MS Shell Dlg",-11.0,0) ,3);
				super.setCadreExterieur( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setCadreInterne( 1 ,-1 ,-251658240 ,-218103808 ,4 ,4);
				super.setImageCoche( "" ,1);
				super.setStyleModeVista( 64 ,1 ,1 ,2 ,true ,-176160768);
				super.setBandeauSelectionVista(1 ,-184549376 ,-176160768 ,12566463 ,4 ,4);
				activerEcoute();
				initialiserSousObjets();

				super.terminerInitialisation();
			}

			@Override
			public void modification()
			{
				super.modification();
				// Only checking the box gives the message; unchecking it shows nothing.
				if(opEgal(true))
				{
					WDAPIDialogue.info("Please advise local depot by telephone");
				}
			}

			@Override
			public void activerEcoute()
			{
				// Without this change listener the modification handler above would not be wired
				// up; the other switches register nothing.
				super.activerEcouteurModification();
			}
		}
		public GWDInsurance mWD_Insurance = new GWDInsurance();

	}
}
