import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Window class for the consignments form: the control group and the input fields of the
// form's tab, each set up in its own initialiserObjet method.
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	/**
	 * Every field on the tab passes this group to setGroupe from its own initialiserObjet, so it
	 * is read at that moment and must already hold the group before any field is initialised.
	 */
	public WDGroupe mWD_GP_CONTROL;

	/**
	 * Tab holding the input fields. Each field is a non-static inner class so it can reach the
	 * window's mWD_GP_CONTROL and getWDFenetreThis. The instances are created by field
	 * initialisers when the tab object is built, but their settings apply only when
	 * initialiserObjet runs.
	 */
	class GWD_Form_ extends WDOnglet
	{
		public GWDCustomers_Ref mWD_Customers_Ref = new GWDCustomers_Ref();
		class GWDCustomers_Ref extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				// The base initialisation comes first and terminerInitialisation comes last. Every
				// setting goes between the two so it is in place before the field completes its
				// setup.
				super.initialiserObjet();
				// This class is inner to the window, so GWDFWIN_Simple_Form_Consignments.this is
				// the window that owns the tab.
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				// The label and the input sit side by side. The label spans 0 to 128 and the input
				// starts at 128 with width 170, so 128 + 170 = 298, the width given to
				// setTailleInitiale below. Change both together.
				setRectCompPrincipal(128, 2, 170, 20);
				setQuid(3027596892349746834L);
				setChecksum("1436123511");
				setNom("Customers_Ref");
				setType(20001);
				setBulle("");
				setLibelle("Customers Ref");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				// Customers_Ref differs from the From fields here (20 against 40) and in its
				// setMasqueSaisie value ("0" against "2").
				setTaille(20);
				setNavigable(true);
				setEtatInitial(0);
				// The fields stack in one column at x = 38, each 30 below the previous one (207,
				// 237, 267 ... 387). With a height of 24 this leaves a gap of 6. Inserting a field
				// means shifting every later y by 30.
				setPositionInitiale(38, 207);
				setTailleInitiale(298, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// The bound item is the lower-case form of the field name in "consignments".
				// Renaming the field with setNom does not change the binding, so both must be
				// edited.
				setLiaisonFichier("consignments", "customers_ref");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				// Altitude rises by one per field in the same top-to-bottom order, from 4 for this
				// field up to 10 for From_County.
				setAltitude(4);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// Only this field is navigable and has a tab number. Every From field uses
				// setNavigable(false) and setNumTab(-1).
				setNumTab(2);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				// The label and input styles are identical across all fields on the tab. Keep them
				// in step when restyling one.
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				// The frame and scroll images are absolute paths repeated word for word in every
				// field. A change of location or skin has to be made in each of the seven fields.
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				// Called before terminerInitialisation so that anything it registers is in place
				// when setup completes.
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Empty: nothing is registered for this field when initialiserObjet calls it.
			 */
			public void activerEcoute()
			{
			}
		};
		public GWDFrom_Name mWD_From_Name = new GWDFrom_Name();
		class GWDFrom_Name extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				// 128 + 172 = 300, matching setTailleInitiale(300, 24). All the From fields use
				// the same pair.
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892349877906L);
				setChecksum("1436254583");
				setNom("From_Name");
				setType(20001);
				setBulle("");
				setLibelle("From");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 237);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_name");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
		public GWDFrom_Address_1 mWD_From_Address_1 = new GWDFrom_Address_1();
		class GWDFrom_Address_1 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350008994L);
				setChecksum("1436385671");
				setNom("From_Address_1");
				setType(20001);
				setBulle("");
				setLibelle("From Address 1");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 267);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_1");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
		public GWDFrom_Address_2 mWD_From_Address_2 = new GWDFrom_Address_2();
		class GWDFrom_Address_2 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350140066L);
				setChecksum("1436516743");
				setNom("From_Address_2");
				setType(20001);
				setBulle("");
				setLibelle("From Address 2");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 297);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_2");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
		public GWDFrom_Address_3 mWD_From_Address_3 = new GWDFrom_Address_3();
		class GWDFrom_Address_3 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350271153L);
				setChecksum("1436647830");
				setNom("From_Address_3");
				setType(20001);
				setBulle("");
				setLibelle("From Address 3");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 327);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_3");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
		public GWDFrom_Address_4 mWD_From_Address_4 = new GWDFrom_Address_4();
		class GWDFrom_Address_4 extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350402225L);
				setChecksum("1436778902");
				setNom("From_Address_4");
				setType(20001);
				setBulle("");
				// The displayed label reads "From Postal Town", while the name and the bound item
				// stay From_Address_4 and from_address_4.
				setLibelle("From Postal Town");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 357);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_address_4");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
		/**
		 * Same settings as the address fields, one row lower at y = 387 with altitude 10.
		 */
		class GWDFrom_County extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setGroupe(mWD_GP_CONTROL);
				setRectLibelle(0, 2, 128, 20);
				setRectCompPrincipal(128, 2, 172, 20);
				setQuid(3027596892350533313L);
				setChecksum("1436909990");
				setNom("From_County");
				setType(20001);
				setBulle("");
				setLibelle("From County");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(40);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(38, 387);
				setTailleInitiale(300, 24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments", "from_county");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(10);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setPresenceLibelle(true);
				setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), 4);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", 
						new int[] {1,4,1,4,0,4,1,4,1}, 
						new int[] {2,2,2,2},
						1, 
						5);
				setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		};
	}
}
