/**
 * Window class for the jobs form. Each edit control below is an inner class so that its
 * initialiserObjet can reach the enclosing window through GWDFWIN_Form_Jobs.this.
 */
public class GWDFWIN_Form_Jobs extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * Tab page that owns the six collection address edit controls. Each control's instance is
	 * created in the field right after its class, so all six exist once the tab object is built.
	 */
	class GWDTAB_Job extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet
	{
		/**
		 * Edit control for the collection town, bound to the jobs file. The other five controls
		 * follow the same setup pattern and differ only in name, binding, size, position, tab
		 * order, altitude and mask.
		 */
		class GWDEDT_Collection_Town extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs first. Every setter below overwrites a default it
				// may have set, so moving this call later would undo them.
				super.initialiserObjet();
				// Links the control to the enclosing window before any geometry or style is
				// applied, because those settings belong to the window's layout.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label takes x 0 to 118, and the input area starts at x 118 with width 244.
				// Together they span 362 pixels, which matches the initial width set below. Keep
				// the two in step when resizing.
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338182791L);
				super.setChecksum("849982103");
				super.setNom("EDT_Collection_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Town");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Maximum length of the entered text. The postcode control uses 10 instead of 50.
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				// The controls are stacked at x 6, each 31 pixels below the previous one (town
				// 162, county 193, postcode 224), except country, which sits 27 below postcode at
				// 251. Moving one control means checking the others for overlap.
				super.setPositionInitiale(6,162);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the control to column collection_town of file jobs. The column name must
				// match the data file exactly, or the value will not load or save.
				super.setLiaisonFichier("jobs","collection_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				// Both limits are 134217727, which is 2^27 - 1. In effect the control has no upper
				// size limit.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude and tab number do not follow the same order. Here town is altitude 5
				// and tab 5, but county and postcode have swapped altitudes (7 and 6) against tabs
				// (6 and 7). Keyboard order therefore follows tab numbers, not stacking.
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order across the tab is town 5, county 6, postcode 7, country 8, contact 9,
				// phone 10. This matches the vertical layout even though the declaration order
				// does not.
				super.setNumTab(5);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				// With this false, an empty field is not turned into null. An untouched field
				// stays an empty string in the bound column.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				// The inner frame and scrollbar images are loaded from absolute Windows paths. On
				// a machine without those files, the look depends on how the frame factory handles
				// a missing image.
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				// Listener hookup happens after every property is set and before
				// terminerInitialisation, so any handler added to activerEcoute would see a fully
				// configured control.
				activerEcoute();
				// Must stay the last call. Every setting has to be in place before initialisation
				// is finished.
				super.terminerInitialisation();
			}

			/**
			 * No events are handled for this control, so the override is left empty.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Creating the instance here, in a field initialiser, means it is built together with the
		 * tab object.
		 */
		public GWDEDT_Collection_Town mWD_EDT_Collection_Town = new GWDEDT_Collection_Town();
		/**
		 * Postcode control. It is narrower than the others, with a 109-pixel input area (118 + 109
		 * = 227 initial width) and a maximum length of 10.
		 */
		class GWDEDT_Collection_Postcode extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				// The input width of 109 plus the 118-pixel label gives the 227 set as the initial
				// width.
				super.setRectCompPrincipal(118,2,109,21);
				super.setQuid(2544426587338313863L);
				super.setChecksum("850113175");
				super.setNom("EDT_Collection_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Postcode");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,224);
				super.setTailleInitiale(227,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude 6 places this control below county (7) in stacking, even though it
				// comes after county in tab order (7 after 6).
				super.setAltitude(6);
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_Postcode mWD_EDT_Collection_Postcode = new GWDEDT_Collection_Postcode();
		/**
		 * County control. It sits between town and postcode on screen and in tab order, but its
		 * altitude is 7, above postcode's 6.
		 */
		class GWDEDT_Collection_County extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338248327L);
				super.setChecksum("850047639");
				super.setNom("EDT_Collection_County");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection County");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,193);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_County mWD_EDT_Collection_County = new GWDEDT_Collection_County();
		/**
		 * Country control. It is placed 27 pixels below postcode instead of the usual 31, which
		 * leaves less vertical gap above it.
		 */
		class GWDEDT_Collection_Country extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338379399L);
				super.setChecksum("850178711");
				super.setNom("EDT_Collection_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Country");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,251);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_Country mWD_EDT_Collection_Country = new GWDEDT_Collection_Country();
		/**
		 * Contact control, bound to collection_contact. It is 31 pixels below country, with tab
		 * number 9.
		 */
		class GWDEDT_Collection_Contact extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338444935L);
				super.setChecksum("850244247");
				super.setNom("EDT_Collection_Contact");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Contact");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,282);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_contact");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_Contact mWD_EDT_Collection_Contact = new GWDEDT_Collection_Contact();
		/**
		 * Phone control. It is the only one of the six with input mask "0" rather than "2".
		 * Copying another control's setup onto it would change that mask.
		 */
		class GWDEDT_Collection_Phone extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338510471L);
				super.setChecksum("850309783");
				super.setNom("EDT_Collection_Phone");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Phone");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,313);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_phone");
				super.setTypeSaisie(0);
				// Differs from the "2" mask used by the other five controls. Keep it when copying
				// settings between these controls.
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Last control on the tab. It has the highest tab number (10) and the highest altitude
		 * (10).
		 */
		public GWDEDT_Collection_Phone mWD_EDT_Collection_Phone = new GWDEDT_Collection_Phone();
	}}
