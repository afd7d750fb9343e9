import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFWIN_Form_Jobs extends WDFenetre
{
	class GWDTAB_Job extends WDOnglet
  	{
	class GWDEDT_Collection_Date extends WDChampSaisieSimple
   	{
         /**
          * Builds the calendar that appears when the field's calendar button is pressed;
          * setBoutonCalendrier(true) below turns that button on. The popup reuses the name
          * "EDT_Collection_Date" but has its own Quid.
          */
         public WDCalendrier creerChampCalendrierPopup()
   		{
   			return new WDCalendrier()
   			{
   				public void initialiserObjet()
   				{
   					super.initialiserObjet();
   					
   					// The popup takes its window from the outer form, so it belongs to the same
   					// window as the field that opens it.
   					super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   					
    				super.setQuid(2544426587322585051L);
   					super.setChecksum("834404893");
   					
    				super.setNom("EDT_Collection_Date");
   					super.setType(47);
   					super.setBulle("");
   					super.setLibelle("");
   					super.setMenuContextuelSysteme();
   					super.setNote("");
   					super.setCouleur(0x0);
   					super.setCouleurFond(-1);
   					super.setNavigable(true);
   					super.setEtatInitial(0);
   					super.setPositionInitiale(0x0, 0x0);
   					super.setTailleInitiale(0x0, 0x0);
   					super.setPlan(0);
   					super.setImage("");
   					super.setBorneMin("");
   					super.setBorneMax("");
   					super.setTailleMin(0x0, 0x0);
   					super.setTailleMax(0x7fffffff, 0x7fffffff);
   					super.setVisibleInitial(true);
   					// The popup calendar must store the same "AAAAMMJJ" format as the edit field
   					// it opens from, or a picked date would not match the field's value.
   					super.setFormatMemorise("AAAAMMJJ");
   					super.setAltitude(0x0);
   					super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   					super.setMultiselection(false);
   					super.setDateDebut("");
   					super.setDateFin("");
   					super.setNumTab(0x0);
   					super.setModeSelection(0);
   					super.setLettreAppel(0);
   					super.setPremierJourSemaine(1);
   					// Three true flags for days outside the shown month; they work with
   					// setStyleJourHorsMois below, which sets how those days are drawn.
   					super.setParamJourHorsMois(true, true, true);
   					super.setFormatAffichageMois("MMMM AAAA");
   					// "today" is the caption of the jump-to-today button.
   					super.setParamBtnAjourdhui(true, "today");
   					super.setPresenceLibelle(false);
   					super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 4, 4, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1);
    				super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 4, 4, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
    				super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 4, 4, 1, 1), -234881024, -1, null);
    				super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 4, 4, 1, 1), -251658240, -1, null);
    				super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
    				super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
    				super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
    				super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 4, 4, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.0, 2, 4));
    				super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 4, 4, 1, 1), 16771031, 12632256, null);
    				super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 4, 4, 1, 1), -1, -1, null);
    				super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 4, 4, 1, 1), -184549376, -1, null);
    				super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, 0);
    				super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
    				super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 4, 4, 1, 1), -1, 0, null);
    				super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
    				
    				// The popup calls activerEcoute before terminerInitialisation, the same order
    				// the field classes use.
    				activerEcoute();
    				
    				super.terminerInitialisation();
   				}
   			};
   		}
        
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   			
    		// The label takes the first 118 pixels and the input starts at x 118; 118 + 114 = 232,
    		// the full width set by setTailleInitiale. Any change to one width needs the total
    		// adjusted to match.
    		super.setRectLibelle(0x0, 0x2, 118, 21);
    		super.setRectCompPrincipal(118, 2, 114, 21);
   			super.setQuid(2544426587338903687L);
   			super.setChecksum("850795921");
   			
    		super.setNom("EDT_Collection_Date");
   			super.setType(20002);
   			super.setBulle("");
   			super.setLibelle("Available On Date");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			super.setDndCible(0);
   			super.setDndSource(0);
   			super.setTaille(0x0);
   			super.setNavigable(true);
   			super.setEtatInitial(0);
   			// This field sits at y 0x1f3 (499), one row above the time field at 0x212 (530). The
   			// Now button shares this row at x 0xf3 (243), just right of the 6 + 232 = 238 pixel
   			// edge.
   			super.setPositionInitiale(0x6, 0x1f3);
   			super.setTailleInitiale(232, 25);
   			super.setValeurInitiale("");
   			super.setPlan(0);
   			super.setCadrageHorizontal(0);
   			super.setMotDePasse(false);
   			super.setLiaisonFichier("jobs", "collection_date");
   			super.setTypeSaisie(2);
   			// Display and storage differ: the user types "JJ/MM/AAAA" (for example 25/12/2023),
   			// while the value kept and bound to "collection_date" is "AAAAMMJJ" (20231225).
   			// Changing one without the other alters what reaches the column.
   			super.setFormatMemorise("AAAAMMJJ");
   			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x10);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setEllipse(0x0);
   			super.setIndication("");
   			super.setBoutonCalendrier(true);
   			super.setNumTab(0x10);
   			super.setModeAscenseur(2, 2);
   			super.setDefilementHorizontal(true);
   			super.setDefilementVertical(false);
   			super.setSaisieObligatoire(false);
   			super.setEffacementAutomatique(true);
   			super.setFinSaisieAutomatique(false);
   			// 0xffff here and on the other fields, while the popup calendar uses 0.
   			super.setLettreAppel(0xffff);
   			super.setSelectionEnAffichage(true);
   			// With false, an empty field is not written as NULL.
   			super.setNullSiVide(false);
   			super.setPersistant(false);
   			super.setMasqueAffichage(new WDChaineU(""));
   			super.setRetraitGauche(0x2);
   			super.setMiseABlancSiZero(false);
   			super.setPresenceLibelle(true);
   			super.setStyleLibelle( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
   			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0xffffff&0xff000000|0x00ffffff&0x00ffffff,1,5));
   			super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
   			super.setStyleSaisie( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			
   			activerEcoute();
   			
    		super.terminerInitialisation();
   		}
   		
   		public void activerEcoute()
   		{	   				
    	}
     }
     
     /**
      * Each control is created when the tab object is built; the Now button's handler reaches the
      * two edit fields through these members.
      */
     public GWDEDT_Collection_Date mWD_EDT_Collection_Date = new  GWDEDT_Collection_Date();
     
  	/**
  	 * The time input that pairs with the date field; it is bound to "collection_time" in the
  	 * "jobs" file.
  	 */
  	class GWDEDT_Collection_Time extends WDChampSaisieSimple
   	{
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   			
    		super.setRectLibelle(0x0, 0x2, 118, 21);
    		// 118 + 96 = 214, matching setTailleInitiale(214, 25).
    		super.setRectCompPrincipal(118, 2, 96, 21);
   			super.setQuid(2544426587338969223L);
   			super.setChecksum("850907918");
   			
    		super.setNom("EDT_Collection_Time");
   			super.setType(20003);
   			super.setBulle("");
   			super.setLibelle("Available At Time");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			super.setDndCible(0);
   			super.setDndSource(0);
   			super.setTaille(0x0);
   			super.setNavigable(true);
   			super.setEtatInitial(0);
   			super.setPositionInitiale(0x6, 0x212);
   			super.setTailleInitiale(214, 25);
   			super.setValeurInitiale("");
   			super.setPlan(0);
   			super.setCadrageHorizontal(0);
   			super.setMotDePasse(false);
   			super.setLiaisonFichier("jobs", "collection_time");
   			super.setTypeSaisie(3);
   			// Input follows the "HH:MM" mask, for example 14:05, and is kept as "HHMM", 1405, in
   			// "collection_time".
   			super.setFormatMemorise("HHMM");
   			super.setMasqueSaisie(new WDChaineU("HH:MM"));
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x11);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setEllipse(0x0);
   			super.setIndication("");
   			// The time field has no calendar button, unlike the date field.
   			super.setBoutonCalendrier(false);
   			super.setNumTab(0x11);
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
   			super.setRetraitGauche(0x2);
   			super.setMiseABlancSiZero(false);
   			super.setPresenceLibelle(true);
   			super.setStyleLibelle( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
   			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0xffffff&0xff000000|0x00ffffff&0x00ffffff,1,5));
   			super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
   			super.setStyleSaisie( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			
   			activerEcoute();
   			
    		super.terminerInitialisation();
   		}
   		
   		public void activerEcoute()
   		{	   				
    	}
     }
     
     public GWDEDT_Collection_Time mWD_EDT_Collection_Time = new  GWDEDT_Collection_Time();
     
  	/**
  	 * A single-checkbox switch bound to "jobs.collected". It starts at "0", unchecked.
  	 */
  	class GWDCBOX_Collected extends WDInterrupteur
   	{
		
		// Gestion des options
  		class GWDCBOX_Collected_Option_0 extends WDCaseACocher
   		{
  			public void initialiserObjet()
   			{
   				super.initialiserObjet();

    			super.setLibelle("We have collected");
    			super.setImage("");
    			super.setSousLibelle("");
    			super.setHauteurOption(0x0);
    			super.setStyleCoche(0xf, 0x2d2d2d, 0xffffff&0xff000000|0x00ffffff&0x00ffffff, 0xc000c&0xff000000|0x000c000c&0x00ffffff, 0xc000c&0xff000000|0x000c000c&0x00ffffff);
    			super.setStyleLibelleOption( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
    			super.setStyleLibelleSousOption( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
    			
    			super.terminerInitialisation();
   			}
   			
   		}
		
  		public GWDCBOX_Collected_Option_0 mWD_CBOX_Collected_Option_0 = new GWDCBOX_Collected_Option_0();

   		/**
   		 * The option has to be added before positionnerOptions lays it out, and initialiserObjet
   		 * calls this only after the switch's own settings are in place.
   		 */
   		public void initialiserSousObjets()
  		{	
  			super.initialiserSousObjets();
  				
  			super.ajouterOption(mWD_CBOX_Collected_Option_0);
  			positionnerOptions();
  		}
   	   		
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   					
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   				
  			// The label box is 1 pixel high and setPresenceLibelle(false) is set below, so the
  			// "Collected" caption does not show; the option's own text "We have collected" is what
  			// appears.
  			super.setRectLibelle(0x0, 0x0, 125, 0x1);
  			super.setRectCompPrincipal(0x1, 0x1, 123, 26);
   			super.setQuid(2544426587339034759L);
   			super.setChecksum("850835439");
   			
    		super.setNom("CBOX_Collected");
   			super.setType(5);
   			super.setBulle("");
   			super.setLibelle("Collected");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			// Not navigable and with tab number -1, so tabbing skips this switch; the Now button
   			// is set up the same way.
   			super.setNavigable(false);
   			super.setEtatInitial(0);
   			// Same row as the time field (0x212), to the right of it at x 243.
   			super.setPositionInitiale(0xf3, 0x212);
   			super.setTailleInitiale(125, 28);
   			super.setValeurInitiale("0");
   			super.setPlan(0);
   			super.setLiaisonFichier("jobs", "collected");
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x12);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setNumTab(-1);
   			super.setLettreAppel(0xffff);
   			super.setPersistant(false);
   			super.setParamOptions(false, 0x1, true, true, false);
   			super.setLookVista(false);
   			super.setPresenceLibelle(false);
   			super.setStyleLibelle( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0),-1);
   			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 0x6);
   			super.setStyleModeVista(0x40, 0x1, 0x1, 0x2, true, 16777215);
   			super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
   			
   			activerEcoute();
   		
   			// Sub-objects are set up after activerEcoute and before terminerInitialisation, so the
   			// option is in place before the switch finishes initialising.
   			initialiserSousObjets();
   			super.terminerInitialisation();
   		}
   		
   		public void activerEcoute()
   		{	   				
    	}
        	
    }
     
     public GWDCBOX_Collected mWD_CBOX_Collected = new GWDCBOX_Collected();
     
  	/**
  	 * The "Now" button next to the date field. A click fills both collection fields with the
  	 * current system date and time.
  	 */
  	class GWDBTN_colldate extends WDBouton
  	{
		
  		public void initialiserObjet()
   		{
   			super.initialiserObjet();
       	
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   	
    			super.setQuid(2546350556773100118L);
   			super.setChecksum("1030399437");
   			
    			super.setNom("BTN_colldate");
   			super.setType(4);
   			super.setBulle("");
   			super.setLibelle("Now");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			super.setNavigable(false);
   			super.setEtatInitial(0);
   			super.setPositionInitiale(0xf3, 0x1f3);
  			// 0x3c is 60 pixels wide and 24 high.
  			super.setTailleInitiale(0x3c, 24);
   			super.setPlan(0);
   			super.setImageEtat(1);
   			super.setImageFondEtat(5);
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x13);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setNumTab(-1);
   			super.setLettreAppel(0xffff);
   			super.setTypeBouton(0);
   			super.setTypeActionPredefinie(0);
   			super.setTailleHalo(0x0, 0x0);
   			super.setBoutonOnOff(false);
   			super.setDessinLisereFocus(true);
   			super.setLibelleVAlign(0x1);
   			super.setLibelleHAlign(0x1);
   			super.setPresenceLibelle(true);
   			super.setImage("", 0x0, 0x1);
   			super.setStyleLibelleRepos( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			super.setStyleLibelleSurvol( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			super.setStyleLibelleEnfonce( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 0x4, 0x4, 1, 1));
   			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 0x4, 0x4, 1, 1));
   			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 0x4, 0x4, 1, 1));
   			super.setImageFond9Images();
   			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",0x1,0x0,0x1,0x6);
   			
   			activerEcoute();
   
    		super.terminerInitialisation();
   		}
   	
  		// Fills the collection date and time with the current system date and time
  		public void clicSurBoutonGauche()
  		{
  			// The base handler runs before the two fields are filled, so both values are written
  			// even if the base click handling fails to change them.
  			super.clicSurBoutonGauche();
  			
  			// Date and time are read by two separate calls, so a click just before midnight can
  			// pair one day's date with the next day's time, or the reverse.
  			mWD_EDT_Collection_Date.setValeur(WDAPIDate.dateSys());
  			// The time field stores "HHMM", so any seconds in the system time do not survive into
  			// the "collection_time" column.
  			mWD_EDT_Collection_Time.setValeur(WDAPIDate.heureSys());
  		}
  		
  		public void activerEcoute()
   		{	   				
    		// Without this registration the clicSurBoutonGauche override is never called, so the
    		// Now button does nothing; the other fields keep their activerEcoute empty.
    		super.activerEcouteurClic();
    	}
     }
     
     public GWDBTN_colldate mWD_BTN_colldate = new GWDBTN_colldate();
  
	}
}
