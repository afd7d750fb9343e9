/*
 * Shows a small window for printing one day's consignment labels. It has a date field that starts
 * at the system date, a Print button, and two ways to close. Print first configures the printer
 * from record 1 of local_parameters, then asks for confirmation. If confirmed, it walks the
 * consignments records whose despatch_date matches the date field and, for each one, steps the
 * shared GWDPBP4JAVA.vWD_gnUseitem from 1 up to that record's items count. creerChamps must build
 * the control instances before the window's initialiserObjet configures and registers them, and
 * init then fills in the date.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Window class holding one inner class per control and one public field per control instance; the
 * inner classes reach the window through GWDFprintalllabels.this, so they can only be created from
 * an instance of this window.
 */
public class GWDFprintalllabels extends WDFenetre
{
	 /**
	  * Super-control grouping the title-bar style buttons; unlike the window's own controls, its
	  * single child is created eagerly by the field initializer below and is configured only when
	  * initialiserSousObjets runs.
	  */
	 class GWDSCSystemButtons extends WDSuperChamp
	{
		/**
		 * Close button inside the super-control; its click handler closes the window and then runs
		 * predefined action 1, the same code this button registers through
		 * setTypeActionPredefinie.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				// Each control's initialiserObjet follows the same order: the framework base setup
				// first, then the owning window and every property, then activerEcoute, and
				// terminerInitialisation last, so listeners are in place before initialisation is
				// closed.
				super.initialiserObjet();
				super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
				super.setQuid(3107028395164743614L);
				super.setChecksum("1140269243");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(232,3);
				super.setTailleInitiale(24,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("Trebuchet MS",-11,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("Trebuchet MS",-11,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("Trebuchet MS",-11,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs before the window is closed, so anything the
				// framework does on click still happens for this button.
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				// Runs after ferme, so the predefined action is triggered even though the window
				// close has already been requested.
				WDActionPredefinie.executeActionPredefinie(1,null);
			}

			/**
			 * Registers the click listener; without it clicSurBoutonGauche would not be reached
			 * for this button.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Built when the super-control itself is constructed, so the field is never null by the
		 * time initialiserSousObjets dereferences it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE=new GWDBTN_SYST_CLOSE();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The child is configured before being added under the name BTN_SYST_CLOSE, matching
			// the configure-then-ajouter order the window uses for its own controls.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
			super.setQuid(3107028395164678078L);
			super.setChecksum("1140220123");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(184,3);
			super.setTailleInitiale(72,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(72,24);
			super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			// Children are configured after the super-control's own properties and listener
			// registration but before terminerInitialisation, so the group is complete when its
			// initialisation is finished.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Empty on purpose for the group itself: only the contained close button listens for
		 * clicks.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}
	 /**
	  * Static caption control repeating the window title; it has no listeners and is only
	  * configured.
	  */
	 class GWDRadTitle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
			super.setQuid(3107028395164809150L);
			super.setChecksum("1140334323");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Labels for day");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(82,6);
			super.setTailleInitiale(119,51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS",-13,0),3);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	 /**
	  * Image control with no listeners; it is configured and registered like the others but reacts
	  * to nothing.
	  */
	 class GWDBtnSyst_Restore extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
			super.setQuid(3107028395164874686L);
			super.setChecksum("1140402139");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-313,-18);
			super.setTailleInitiale(13,12);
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
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,2960685,0,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
	 /**
	  * Date entry field whose value is the search key for the Print button; init overwrites the
	  * empty initial value with the system date.
	  */
	 class GWDEDT_Edit1 extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
			// Label and input rectangles split the field horizontally: the label spans x 0 to 54
			// and the input starts at 54 with width 79, ending at 133 inside the 146-wide control.
			super.setRectLibelle(0,2,54,20);
			super.setRectCompPrincipal(54,2,79,20);
			super.setQuid(3107028395165005758L);
			super.setChecksum("1140623397");
			super.setNom("EDT_Edit1");
			super.setType(20002);
			super.setBulle("");
			super.setLibelle("Date");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6,63);
			super.setTailleInitiale(146,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(2);
			// Stored value is kept as year, month, day digits, while the mask below shows
			// day/month/year, so the search key passed to hLitRecherche is in the stored form
			// rather than what the user sees.
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(2);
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
			super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11,0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Returns a new calendar control on each call rather than caching one, each configured
		 * with the same name and stored date format as the edit field.
		 */
		@Override
		public WDCalendrier creerChampCalendrierPopup()
		{
			return new WDCalendrier()
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
					super.setQuid(2681734986651593002L);
					super.setChecksum("844278959");
					super.setNom("EDT_Edit1");
					super.setType(47);
					super.setBulle("");
					super.setLibelle("");
					super.setMenuContextuelSysteme();
					super.setNote("");
					super.setCouleur(0);
					super.setCouleurFond(-1);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(0,0);
					super.setTailleInitiale(0,0);
					super.setPlan(0);
					super.setImage("");
					super.setBorneMin("");
					super.setBorneMax("");
					super.setTailleMin(0,0);
					super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					// Same stored format as the edit field, so a date picked here round-trips into
					// the field without conversion.
					super.setFormatMemorise("AAAAMMJJ");
					super.setAltitude(0);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setMultiselection(false);
					super.setDateDebut("");
					super.setDateFin("");
					super.setNumTab(0);
					super.setModeSelection(0);
					super.setLettreAppel(0);
					super.setPremierJourSemaine(1);
					super.setParamJourHorsMois(true,true,true);
					super.setFormatAffichageMois("MMMM AAAA");
					super.setParamBtnAjourdhui(true,"");
					super.setPresenceLibelle(false);
					super.setStyleCadreCalendrier(creerCadre(2,-251658240,-218103808,4,4),15790320,0,creerPolice("MS Shell Dlg",-13,0),-1);
					super.setStyleDefaut(creerCadre(2,16771031,8349527,4,4),-1,0,creerPolice("MS Shell Dlg",-13,0));
					super.setStyleLignePaire(creerCadre(1,-251658240,-218103808,4,4),-234881024,-1,null);
					super.setStyleLigneImpaire(creerCadre(1,-251658240,-218103808,4,4),-251658240,-1,null);
					super.setStyleSamedi(creerCadre(1,-251658240,-218103808,4,4),-1,-1,null);
					super.setStyleDimanche(creerCadre(1,-251658240,-218103808,4,4),11337689,-1,null);
					super.setStyleJourFerie(creerCadre(1,-251658240,-218103808,4,4),11337689,-1,null);
					super.setStyleJourHorsBorne(creerCadre(1,-251658240,-218103808,4,4),16777215,12632256,creerPolice("MS Shell Dlg",-13,2,4));
					super.setStyleJourHorsMois(creerCadre(1,-251658240,-218103808,4,4),16771031,12632256,null);
					super.setStyleAjourdhui(creerCadre(2,255,255,4,4),-1,-1,null);
					super.setStyleJourSelectionne(creerCadre(2,16771031,8349527,4,4),-184549376,-1,null);
					super.setStyleBtnSuivPrec(creerCadre(17,-251658240,-218103808,4,4),-1,0,creerPolice("MS Shell Dlg",-13,0));
					super.setStyleBtnAjourdhui(creerCadre(17,-251658240,-218103808,4,4),-1,-1,null);
					super.setStyleLibJourSemaine(creerCadre(13,16771031,16771031,4,4),-1,0,null);
					super.setStyleLibMois(creerCadre(1,-251658240,-218103808,4,4),-1,-1,null);
					activerEcoute();
					super.terminerInitialisation();
				}
			};
		}
	}
	 /**
	  * Print button; its click handler holds the whole printer setup and label loop, then closes
	  * the window whether or not the user confirmed.
	  */
	 class GWDBTN_Button1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
			super.setQuid(3107028395165071294L);
			super.setChecksum("1140596923");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Print");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(167,63);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Locals for one consignment: docket number, current item counter, item total and the
			// saved file position; the docket and position use the 64-bit integer type.
			WDObjet vLD_docket=new WDEntier8();
			WDObjet vLD_item=new WDEntier();
			WDObjet vLD_items=new WDEntier();
			WDObjet vLD_position=new WDEntier8();
			
			// Printer configuration comes from record 1 of local_parameters, which is opened, read
			// and closed within this block.
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
			// hEnDehors is true when record 1 could not be read, so an empty parameters file falls
			// back to the no-argument printer configuration.
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
			{
				
				WDAPIPrint.iConfigure();
			}
			else
			{
				
				// The label_printer value is trimmed before testing; a blank or all-space value
				// also falls back to the no-argument form, and otherwise the trimmed name is
				// passed to iConfigure.
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer")).opDiff(""))
				{
					
					WDAPIPrint.iConfigure(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer")).getString());
				}
				else
				{
					
					WDAPIPrint.iConfigure();
				}
			}
			// Closed before the confirmation dialog, so the parameters file is not held open while
			// waiting on the user.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			
			// Only a dialog result of 1 enters the label run; any other answer skips straight to
			// the message call and the window close below.
			if (WDAPIDialogue.ouiNon("Print all labels?").opEgal(1))
			{
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				// Keyed search on despatch_date using the date field's stored value; hTrouve then
				// reports whether the current record still matches, ending the loop at the first
				// non-match or at the end of the file.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),mWD_EDT_Edit1);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
				{
					// Position is saved before per-item work so the scan can resume from this
					// exact record afterwards.
					vLD_position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("consignments")));
					// items drives the inner loop count: for items = 3 the counter takes 1, 2 and
					// 3 and the body runs three times; for 0 or a negative value it never runs.
					vLD_items.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"));
					vLD_docket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"));
					// Shows the docket number of the consignment being processed before its items
					// are handled.
					WDAPIDivers.message(vLD_docket.getString());
					// one label per item of the consignment
					vLD_item.setValeur(1);
					while (vLD_item.opInfEgal(vLD_items))
					{
						// Publishes the current item number in GWDPBP4JAVA's shared field before
						// the calls that follow, so anything reading it sees 1, 2, … up to items
						// in turn.
						GWDPBP4JAVA.vWD_gnUseitem.setValeur(vLD_item);
						// Called twice per item with false and then true, in that order, around no
						// other work.
						WDAPIPrint.iFenetreAbandon(false);
						WDAPIPrint.iFenetreAbandon(true);
						vLD_item.opInc();
					}
					// Restores the saved record before hLitSuivant, so the next read continues
					// from this consignment even if anything run for the items moved the current
					// record.
					WDAPIHF.hRetourPosition(vLD_position.getInt());
					// Called once per consignment, between restoring the position and reading the
					// next matching record.
					WDAPIFenetre.multitacheRepeint();
					// Advances along the same despatch_date key used by hLitRecherche; the while
					// condition then rechecks hTrouve.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"),WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
				}
				// consignments is only opened and closed inside the confirmed branch, so a "no"
				// answer never touches that file.
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
			}
			// Runs on both paths, after the last docket was shown in the confirmed case.
			WDAPIDivers.message();
			// The window closes after every Print click, whether or not labels were processed.
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	 /**
	  * Plain close button: its click runs the base handler and then closes the window, with no
	  * other action.
	  */
	 class GWDBTN_Button2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFprintalllabels.this.getWDFenetreThis());
			super.setQuid(3107028395165136830L);
			super.setChecksum("1140662459");
			super.setNom("BTN_Button2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(167,93);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11,0));
			super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
			super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
			super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Control fields stay null until creerChamps assigns them; initialiserObjet and the Print
	 * handler dereference them.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	
	public GWDRadTitle mWD_RadTitle;
	
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	
	public GWDBTN_Button1 mWD_BTN_Button1;
	
	public GWDBTN_Button2 mWD_BTN_Button2;
	/**
	 * After the base init, the date field is set to the system date, so the search key defaults to
	 * the current day until the user edits it.
	 */
	@Override
	public void init()
	{
		super.init();
		mWD_EDT_Edit1.setValeur(WDAPIDate.dateSys());
	}
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Builds every control instance; it must run before initialiserObjet, which calls methods on
	 * each of these fields and would otherwise fail on null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SCSystemButtons=new GWDSCSystemButtons();
		mWD_RadTitle=new GWDRadTitle();
		mWD_BtnSyst_Restore=new GWDBtnSyst_Restore();
		mWD_EDT_Edit1=new GWDEDT_Edit1();
		mWD_BTN_Button1=new GWDBTN_Button1();
		mWD_BTN_Button2=new GWDBTN_Button2();
	}
	/**
	 * Sets the window's own properties and listeners first, then configures each control and
	 * registers it with ajouter under its name, in creation order.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3107028395164547006L);
		super.setChecksum("1142234820");
		super.setNom("printalllabels");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(264,190);
		super.setTitre("Labels for day");
		super.setTailleMin(-1,-1);
		super.setTailleMax(-1,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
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
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
		super.setMargeZoneCliente(56,23,5,5);
		activerEcoute();
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons",mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle",mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
		mWD_EDT_Edit1.initialiserObjet();
		super.ajouter("EDT_Edit1",mWD_EDT_Edit1);
		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1",mWD_BTN_Button1);
		mWD_BTN_Button2.initialiserObjet();
		super.ajouter("BTN_Button2",mWD_BTN_Button2);
		// Called after the last ajouter, so the window's initialisation is closed only when every
		// control is registered.
		super.terminerInitialisation();
	}
}
