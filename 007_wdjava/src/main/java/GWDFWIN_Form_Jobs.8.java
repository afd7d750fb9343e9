import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Form window whose tab holds five single-line edit fields, each bound to one column of the "jobs"
 * file. Each field is an inner class so it can reach the enclosing window through
 * GWDFWIN_Form_Jobs.this.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre
{
	/**
	 * Tab container for the collection fields. The fields are created when this tab is
	 * instantiated, but their properties are applied only when initialiserObjet runs on each one.
	 */
	class GWDTAB_Job extends WDOnglet
	{
		class GWDEDT_Collection_Fax extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs first so that every setter below overrides a
				// default rather than being reset by it.
				super.initialiserObjet();
				// Attaches the field to the enclosing window before any geometry or style is
				// applied.
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label occupies x 0 to 118 and the input area starts at x 118 and is 244
				// wide. 118 + 244 = 362, which matches the width given to setTailleInitiale below.
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338576007L);
				this.setChecksum("850375319");
				this.setNom("EDT_Collection_Fax");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Fax");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				// Maximum input length in characters. It differs per field: 50 here, 128 for
				// email, 50 for description, 30 for reference and 50 for remarks. Keep it no
				// larger than the bound column.
				this.setTaille(50);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// Fields are stacked 31 pixels apart: y is 344, 375, 406, 437 and 468. Each field
				// is 25 high, which leaves a 6-pixel gap. Moving one field means shifting the
				// others to keep this spacing.
				this.setPositionInitiale(6, 344);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				// Binds the field to column "collection_fax" of file "jobs". Renaming either
				// string without changing the data file breaks reading and saving of this value.
				this.setLiaisonFichier("jobs", "collection_fax");
				this.setTypeSaisie(0);
				// The input mask is "0" here and on the email and reference fields, and "2" on
				// description and remarks. The choice is per field, so copying settings between
				// fields changes how input is masked.
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				// 134217727 is 2^27 − 1, used as the upper bound in both dimensions so that
				// resizing is effectively unlimited.
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				// Altitude and tab number both run 11 to 15 in top-to-bottom order. Keyboard
				// navigation therefore follows the visual order; keep the two in step when
				// reordering.
				this.setAltitude(11);
				// The first value is 0 and the other four are 1000, the same on all five fields.
				// Changing one field alone makes it resize differently from its neighbours.
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(11);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				// An empty entry is stored as an empty value rather than as null.
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				// These are absolute template paths on the build machine. If the files are not
				// present at run time, the inner frame cannot load its image.
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// Must come before terminerInitialisation so that listeners are registered while
				// the field is still being set up. The override below is empty, so no events are
				// hooked here.
				activerEcoute();
				// Ends initialisation. Property setters called after this point act on a field
				// that is already live, not on its initial state.
				this.terminerInitialisation();
			}
			/**
			 * Left empty: this field reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Created at construction time, so initialiserObjet must still be called before the field
		 * is used. The same holds for the other four fields below.
		 */
		public GWDEDT_Collection_Fax mWD_EDT_Collection_Fax = new GWDEDT_Collection_Fax();
		/**
		 * Same layout and style as the fax field, but bound to "collection_email" with a length of
		 * 128.
		 */
		class GWDEDT_Collection_Email extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338641543L);
				this.setChecksum("850440855");
				this.setNom("EDT_Collection_Email");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Email");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(128);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 375);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_email");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(12);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(12);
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
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Email mWD_EDT_Collection_Email = new GWDEDT_Collection_Email();
		/**
		 * Bound to "collection_description"; it uses input mask "2".
		 */
		class GWDEDT_Collection_Description extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338707079L);
				this.setChecksum("850506391");
				this.setNom("EDT_Collection_Description");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Description");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(50);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 406);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_description");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("2"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(13);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(13);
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
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Description mWD_EDT_Collection_Description = new GWDEDT_Collection_Description();
		/**
		 * Bound to "collection_reference" and has the shortest length, 30.
		 */
		class GWDEDT_Collection_Reference extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338772615L);
				this.setChecksum("850571927");
				this.setNom("EDT_Collection_Reference");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Reference");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(30);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 437);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_reference");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(14);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(14);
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
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Reference mWD_EDT_Collection_Reference = new GWDEDT_Collection_Reference();
		/**
		 * Bound to "collection_remarks" and is the last field in both position and tab order, at
		 * 15. It uses input mask "2".
		 */
		class GWDEDT_Collection_Remarks extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338838151L);
				this.setChecksum("850637463");
				this.setNom("EDT_Collection_Remarks");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Remarks");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(50);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 468);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_remarks");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("2"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(15);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(15);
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
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Remarks mWD_EDT_Collection_Remarks = new GWDEDT_Collection_Remarks();
	}
}
