import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Jobs
 */
public class GWDFWIN_Form_Jobs extends WDFenetre
{
	/**
	 * Tab control of the jobs form. The twenty controls below are created here, when the tab is
	 * constructed, but are initialised and attached only when the Account pane builds its
	 * children.
	 */
	class GWDTAB_Job extends WDOnglet
	{
		public GWDEDT_Cust_Accref mWD_EDT_Cust_Accref = new GWDEDT_Cust_Accref();
		public GWDEDT_Cust_Name mWD_EDT_Cust_Name = new GWDEDT_Cust_Name();
		public GWDEDT_Cust_Address_1 mWD_EDT_Cust_Address_1 = new GWDEDT_Cust_Address_1();
		public GWDEDT_Cust_Address_2 mWD_EDT_Cust_Address_2 = new GWDEDT_Cust_Address_2();
		public GWDEDT_Cust_Address_3 mWD_EDT_Cust_Address_3 = new GWDEDT_Cust_Address_3();
		public GWDEDT_Cust_Town mWD_EDT_Cust_Town = new GWDEDT_Cust_Town();
		public GWDEDT_Cust_County mWD_EDT_Cust_County = new GWDEDT_Cust_County();
		public GWDEDT_Cust_Postcode mWD_EDT_Cust_Postcode = new GWDEDT_Cust_Postcode();
		public GWDEDT_Cust_Country mWD_EDT_Cust_Country = new GWDEDT_Cust_Country();
		public GWDCBOX_Cust_On_Hold mWD_CBOX_Cust_On_Hold = new GWDCBOX_Cust_On_Hold();
		public GWDEDT_Cust_Contact mWD_EDT_Cust_Contact = new GWDEDT_Cust_Contact();
		public GWDEDT_Cust_Phone mWD_EDT_Cust_Phone = new GWDEDT_Cust_Phone();
		public GWDEDT_Cust_Fax mWD_EDT_Cust_Fax = new GWDEDT_Cust_Fax();
		public GWDEDT_Cust_Email mWD_EDT_Cust_Email = new GWDEDT_Cust_Email();
		public GWDEDT_Cust_Identity mWD_EDT_Cust_Identity = new GWDEDT_Cust_Identity();
		public GWDCOMBO_Accref mWD_COMBO_Accref = new GWDCOMBO_Accref();
		public GWDBTN_pcde mWD_BTN_pcde = new GWDBTN_pcde();
		public GWDEDT_Invoice_Number mWD_EDT_Invoice_Number = new GWDEDT_Invoice_Number();
		public GWDCBOX_Invoiced mWD_CBOX_Invoiced = new GWDCBOX_Invoiced();
		public GWDCBOX_OK_to_delete mWD_CBOX_OK_to_delete = new GWDCBOX_OK_to_delete();

		/**
		 * Account pane of the tab. It owns no controls of its own and attaches the enclosing tab's
		 * fields as its children.
		 */
		class GWDTAB_Job_Volet1 extends WDVoletOnglet
		{
			/**
			 * Each child is initialised before it is attached, so the pane always receives a fully
			 * configured control. The string key given to ajouterFils is the name the child is
			 * registered under. A key that differs from the one the child is looked up by leaves
			 * that child unreachable by name. Adding a control to this pane takes both a field on
			 * the tab and a pair of lines here.
			 */
			@Override
			public void initialiserSousObjets()
			{
				// The base pane sets up its own children first, and the tab's controls are
				// appended after them.
				super.initialiserSousObjets();
				
				mWD_EDT_Cust_Accref.initialiserObjet();
				super.ajouterFils("EDT_Cust_Accref", mWD_EDT_Cust_Accref);
		
				mWD_EDT_Cust_Name.initialiserObjet();
				super.ajouterFils("EDT_Cust_Name", mWD_EDT_Cust_Name);
		
				mWD_EDT_Cust_Address_1.initialiserObjet();
				super.ajouterFils("EDT_Cust_Address_1", mWD_EDT_Cust_Address_1);
		
				mWD_EDT_Cust_Address_2.initialiserObjet();
				super.ajouterFils("EDT_Cust_Address_2", mWD_EDT_Cust_Address_2);
		
				mWD_EDT_Cust_Address_3.initialiserObjet();
				super.ajouterFils("EDT_Cust_Address_3", mWD_EDT_Cust_Address_3);
		
				mWD_EDT_Cust_Town.initialiserObjet();
				super.ajouterFils("EDT_Cust_Town", mWD_EDT_Cust_Town);
		
				mWD_EDT_Cust_County.initialiserObjet();
				super.ajouterFils("EDT_Cust_County", mWD_EDT_Cust_County);
		
				mWD_EDT_Cust_Postcode.initialiserObjet();
				super.ajouterFils("EDT_Cust_Postcode", mWD_EDT_Cust_Postcode);
		
				mWD_EDT_Cust_Country.initialiserObjet();
				super.ajouterFils("EDT_Cust_Country", mWD_EDT_Cust_Country);
		
				mWD_CBOX_Cust_On_Hold.initialiserObjet();
				super.ajouterFils("CBOX_Cust_On_Hold", mWD_CBOX_Cust_On_Hold);
		
				mWD_EDT_Cust_Contact.initialiserObjet();
				super.ajouterFils("EDT_Cust_Contact", mWD_EDT_Cust_Contact);
		
				mWD_EDT_Cust_Phone.initialiserObjet();
				super.ajouterFils("EDT_Cust_Phone", mWD_EDT_Cust_Phone);
		
				mWD_EDT_Cust_Fax.initialiserObjet();
				super.ajouterFils("EDT_Cust_Fax", mWD_EDT_Cust_Fax);
		
				mWD_EDT_Cust_Email.initialiserObjet();
				super.ajouterFils("EDT_Cust_Email", mWD_EDT_Cust_Email);
		
				mWD_EDT_Cust_Identity.initialiserObjet();
				super.ajouterFils("EDT_Cust_Identity", mWD_EDT_Cust_Identity);
		
				mWD_COMBO_Accref.initialiserObjet();
				super.ajouterFils("COMBO_Accref", mWD_COMBO_Accref);
		
				mWD_BTN_pcde.initialiserObjet();
				super.ajouterFils("BTN_pcde", mWD_BTN_pcde);
		
				mWD_EDT_Invoice_Number.initialiserObjet();
				super.ajouterFils("EDT_Invoice_Number", mWD_EDT_Invoice_Number);
		
				mWD_CBOX_Invoiced.initialiserObjet();
				super.ajouterFils("CBOX_Invoiced", mWD_CBOX_Invoiced);
		
				mWD_CBOX_OK_to_delete.initialiserObjet();
				super.ajouterFils("CBOX_OK_to_delete", mWD_CBOX_OK_to_delete);
		
			};

			/**
			 * The order matters. The base object is set up first, then the pane is tied to the
			 * enclosing tab, then its children are built, and only then is initialisation closed.
			 * Calling terminerInitialisation before initialiserSousObjets would close the pane
			 * with no children attached.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds this pane to the outer GWDTAB_Job instance rather than to a new tab, so
				// the pane and the fields it attaches belong to the same tab object.
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				
				super.setLibelle("Account");
				
				super.setEtatInitial(0);
			
				super.setVisibleInitial(true);
				super.setImage("");
				
				initialiserSousObjets();
				
				super.terminerInitialisation();
			}
		};
		
		/**
		 * Account
		 */
		public GWDTAB_Job_Volet1 mWD_TAB_Job_Volet1 = new GWDTAB_Job_Volet1();
		/**
		 * The four Collect controls below are declared on the tab but are not attached by the
		 * Account pane's initialiserSousObjets.
		 */
		class GWDEDT_Collect_Name extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label and input rectangles sit side by side. The label is 0 to 118, and the
				// input starts at 118 and is 244 wide. Together they are 118 + 244 = 362 wide,
				// matching the width in setTailleInitiale. Change them together.
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587337920647L);
				super.setChecksum("849719959");
				super.setNom("EDT_Collect_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				// The four Collect fields are stacked 31 apart at y = 38, 69, 100 and 131, all at
				// x = 6. With a height of 25, that leaves a gap of 6 between them.
				super.setPositionInitiale(6,38);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// Binds the value to the collect_name item of the jobs file. The item name must
				// match the data file, or the binding has nothing to read or write.
				super.setLiaisonFichier("jobs","collect_name");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order follows the on-screen order from top to bottom: Name 1, Address 1
				// gives 2, Address 2 gives 3, Address 3 gives 4. Renumber these when moving a
				// field.
				super.setNumTab(1);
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
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				// Called before terminerInitialisation, so any listeners would be in place once
				// the control is finished. The override here is empty, so none are registered.
				activerEcoute();
				
				super.terminerInitialisation();
			}

			/**
			 * Intentionally empty, so this control reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			};
		}
		public GWDEDT_Collect_Name mWD_EDT_Collect_Name = new GWDEDT_Collect_Name();
		/**
		 * Declared before Collect_Address_1 in this file, but it is positioned, tab-ordered and
		 * bound as the second address line.
		 */
		class GWDEDT_Collect_Address_2 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587338051719L);
				super.setChecksum("849851031");
				super.setNom("EDT_Collect_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				super.setPositionInitiale(6,100);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// Bound to the collect_address_2 item of the jobs file.
				super.setLiaisonFichier("jobs","collect_address_2");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude here is 2, while Collect_Address_1 has 3, so the z-order of these two
				// does not follow their top-to-bottom order. Tab order and position do follow it.
				super.setAltitude(2);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			};
		}
		public GWDEDT_Collect_Address_2 mWD_EDT_Collect_Address_2 = new GWDEDT_Collect_Address_2();
		class GWDEDT_Collect_Address_1 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587337986183L);
				super.setChecksum("849785495");
				super.setNom("EDT_Collect_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				super.setPositionInitiale(6,69);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// Bound to the collect_address_1 item of the jobs file.
				super.setLiaisonFichier("jobs","collect_address_1");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			};
		}
		public GWDEDT_Collect_Address_1 mWD_EDT_Collect_Address_1 = new GWDEDT_Collect_Address_1();
		/**
		 * The control name is EDT_Collection_Address_3 and the bound item is collection_address_3,
		 * whereas the other three use the collect_ prefix. Code that refers to this control or
		 * item must use these exact names.
		 */
		class GWDEDT_Collection_Address_3 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587338117255L);
				super.setChecksum("849916567");
				super.setNom("EDT_Collection_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				super.setPositionInitiale(6,131);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// The item name is collection_address_3, not collect_address_3. It must match the
				// item as it exists in the jobs file.
				super.setLiaisonFichier("jobs","collection_address_3");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// The last of the four Collect fields in tab order.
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			};
		}
		/**
		 * Fields are created in declaration order when the tab is constructed, so every control
		 * exists before any initialiserObjet call reaches it.
		 */
		public GWDEDT_Collection_Address_3 mWD_EDT_Collection_Address_3 = new GWDEDT_Collection_Address_3();
	};
}
