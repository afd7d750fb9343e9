import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window holding the "jobs" form. Each field is an inner class so its setup can reach this window
 * through GWDFWIN_Form_Jobs.this.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre {
	/**
	 * Tab page whose fields are created by the field initializers below, so they exist as soon as
	 * a GWDTAB_Job instance is constructed.
	 */
	class GWDTAB_Job extends WDOnglet {
		/**
		 * Town text field, bound to column cust_town of "jobs". The County, Postcode, Country and
		 * Contact fields follow the same pattern, so a layout change usually has to be repeated in
		 * all of them.
		 */
		class GWDEDT_Cust_Town extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Attaches the field to the enclosing window instance rather than to the tab, the
				// same as every other field here.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label takes 118 px and the input starts at x=118 and is 246 px wide: 118 +
				// 246 = 364, the width passed to setTailleInitiale.
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337199751L);
				super.setChecksum("848999063");
				super.setNom("EDT_Cust_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Town");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Town, County, Country and Contact pass 50 here, while Postcode passes 10.
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				// Fields are stacked 31 px apart: 212, 243, 274, 305. Moving one field means
				// shifting the ones below it.
				super.setPositionInitiale(6,212);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the field to file "jobs", column "cust_town". A column rename in the data
				// file must be matched here.
				super.setLiaisonFichier("jobs","cust_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude and tab number both run 6 to 9 across Town, County, Postcode and
				// Country, so the tab order follows the vertical order.
				super.setAltitude(6);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				// Called before terminerInitialisation. The override below is empty, so no
				// listeners are registered for this field.
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Built when the tab is constructed; it needs a live outer instance because the class is
		 * an inner class.
		 */
		public GWDEDT_Cust_Town mWD_EDT_Cust_Town=new GWDEDT_Cust_Town();
		class GWDEDT_Cust_County extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337265287L);
				super.setChecksum("849064599");
				super.setNom("EDT_Cust_County");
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
				super.setPositionInitiale(6,243);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_County mWD_EDT_Cust_County=new GWDEDT_Cust_County();
		class GWDEDT_Cust_Postcode extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				// Postcode is narrower: 118 + 116 = 234, matching setTailleInitiale(234,25).
				super.setRectCompPrincipal(118, 2,116,21);
				super.setQuid(2544426587337330823L);
				super.setChecksum("849130135");
				super.setNom("EDT_Cust_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Postcode");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// 10 here against 50 in the other text fields.
				super.setTaille(10);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				super.setPositionInitiale(6,274);
				super.setTailleInitiale(234,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_Postcode mWD_EDT_Cust_Postcode=new GWDEDT_Cust_Postcode();
		class GWDEDT_Cust_Country extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337396359L);
				super.setChecksum("849195671");
				super.setNom("EDT_Cust_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Country");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				super.setPositionInitiale(6,305);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(9);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_Country mWD_EDT_Cust_Country=new GWDEDT_Cust_Country();
		/**
		 * "On hold" switch bound to column cust_on_hold. Its visible text comes from the single
		 * option below, not from the switch's own label.
		 */
		class GWDCBOX_Cust_On_Hold extends WDInterrupteur {
			/**
			 * The only option of the switch. It only sets text and style, and it has no window or
			 * binding of its own.
			 */
			class GWDCBOX_Cust_On_Hold_Option_0 extends WDCaseACocher {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("On hold");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Created in a field initializer, so it already exists when initialiserSousObjets adds
			 * it.
			 */
			public GWDCBOX_Cust_On_Hold_Option_0 mWD_CBOX_Cust_On_Hold_Option_0=new GWDCBOX_Cust_On_Hold_Option_0();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Cust_On_Hold_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// A 70 x 1 label area, consistent with setPresenceLibelle(false) further down. The
				// option text is what is shown.
				super.setRectLibelle(0, 0,70,1);
				// The inner area is inset by 1 px on each side: 1 + 68 + 1 = 70 wide and 1 + 26 +
				// 1 = 28 high, matching setTailleInitiale(70,28).
				super.setRectCompPrincipal(1, 1,68,26);
				super.setQuid(2544426587337461895L);
				super.setChecksum("849262575");
				super.setNom("CBOX_Cust_On_Hold");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("On hold");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				// Not navigable and numTab -1, so the switch is left out of the tab sequence. The
				// next field, Contact, uses tab number 10 while its altitude is 11.
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Placed at x=124, the same x where the input boxes of the text fields start (6 +
				// 118). This lines it up with them, with no label column of its own.
				super.setPositionInitiale(124,336);
				super.setTailleInitiale(70,28);
				// Starts as "0", which is the value held until the bound record is loaded.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs","cust_on_hold");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				// The switch label is hidden. Re-enabling it would show "On hold" twice, once here
				// and once on the option.
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// Sub-objects are set up after the switch itself is configured and before
				// terminerInitialisation, so the option is registered while initialisation is
				// still open.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDCBOX_Cust_On_Hold mWD_CBOX_Cust_On_Hold=new GWDCBOX_Cust_On_Hold();
		class GWDEDT_Cust_Contact extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337592967L);
				super.setChecksum("849392279");
				super.setNom("EDT_Cust_Contact");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Account Contact");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				// Starts 34 px below the switch at 336: its 28 px height plus a 6 px gap.
				super.setPositionInitiale(6,370);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Bound to column cust_contact of "jobs", although the label reads "Account
				// Contact".
				super.setLiaisonFichier("jobs","cust_contact");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_Contact mWD_EDT_Cust_Contact=new GWDEDT_Cust_Contact();
	}

}
