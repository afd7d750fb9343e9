import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * This is the consignments form window. Each control is a nested class, and its instance is
 * created as a field when the enclosing object is built.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre {

	public WDGroupe mWD_GP_CONTROL;
	/**
	 * This tab holds the sender-side fields: postcode, telephone, email, contact, the lunchtime
	 * switch and collection time. The first four sit 30 units apart, from y = 417 to 507, followed
	 * by the switch at 539 and the time at 568.
	 */
	class GWD_Form_ extends WDOnglet {

		/**
		 * Each control instance is created at field initialisation, in declaration order.
		 */
		public GWDFrom_County mWD_From_County = new GWDFrom_County();
		class GWDFrom_Postcode extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				// The base initialiserObjet runs first and terminerInitialisation runs last. Every
				// setter sits between the two calls, and any new setter belongs there too.
				super.initialiserObjet();
				// These control classes are inner, non-static classes because they reach the
				// window through the enclosing instance. They also read mWD_GP_CONTROL from that
				// instance, so they cannot be moved out or made static without passing both in.
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				// The entry area starts where the 128-wide label ends (x = 128) and is 94 wide, so
				// label plus entry give the 222 width set by setTailleInitiale below. Widening one
				// means updating the other.
				super.setRectCompPrincipal(128,  2,  94,  20);		 		
				super.setQuid(3027596892350664385L);		 		
				super.setChecksum("1437041062");		 		
				super.setNom("From_Postcode");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Postcode");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(9);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  417);		 		
				super.setTailleInitiale(222,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				// The link to the consignments data goes by these two strings, not by the name
				// given with setNom. Renaming the control leaves the link unchanged.
				super.setLiaisonFichier("consignments", "from_postcode");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("8"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				// Altitudes 11 to 16 follow the order of the fields on this tab.
				super.setAltitude(11);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				// activerEcoute is empty in this class, so nothing is attached here. Anything
				// later added to it runs before terminerInitialisation.
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Postcode mWD_From_Postcode = new GWDFrom_Postcode();
		class GWDFrom_Telephone extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				// The split is 128 + 170 = 298, the initial width set below.
				super.setRectCompPrincipal(128,  2,  170,  20);		 		
				super.setQuid(3027596892350795472L);		 		
				super.setChecksum("1437172149");		 		
				super.setNom("From_Telephone");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Telephone");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(20);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  447);		 		
				super.setTailleInitiale(298,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_telephone");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("0"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(12);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Telephone mWD_From_Telephone = new GWDFrom_Telephone();
		class GWDFrom_Email extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				// The split is 128 + 172 = 300, matching setTailleInitiale(300, 24). From_Contact
				// uses the same split.
				super.setRectCompPrincipal(128,  2,  172,  20);		 		
				super.setQuid(3027596892350926544L);		 		
				super.setChecksum("1437303221");		 		
				super.setNom("From_Email");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Email");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(30);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  477);		 		
				super.setTailleInitiale(300,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_email");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("0"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(13);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Email mWD_From_Email = new GWDFrom_Email();
		class GWDFrom_Contact extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				super.setRectCompPrincipal(128,  2,  172,  20);		 		
				super.setQuid(3027596892351057632L);		 		
				super.setChecksum("1437434309");		 		
				super.setNom("From_Contact");		 		
				super.setType(20001);		 		
				super.setBulle("");		 		
				super.setLibelle("From Contact");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(40);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  507);		 		
				super.setTailleInitiale(300,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_contact");		 		
				super.setTypeSaisie(0);		 		
				super.setMasqueSaisie(new WDChaineU("2"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(14);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Contact mWD_From_Contact = new GWDFrom_Contact();
		class GWDFrom_Open_Lunchtime extends WDInterrupteur {
			/**
			 * This is the switch's only option. Its label repeats the switch's own label, which is
			 * not shown because setPresenceLibelle(false) is set on the switch.
			 */
			class GWDFrom_Open_Lunchtime_Option_0 extends WDCaseACocher {

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Open lunchtime");		 		
					super.setImage("");		 		
					super.setSousLibelle("");		 		
					super.setHauteurOption(0);		 		
					super.setStyleCoche(3,  -201326592,  -192937984,  -251658240,  -218103808);		 		
					super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11d, 0));		 		
					super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11d, 0));		 		
					super.terminerInitialisation();
				} 
			}

			/**
			 * The option instance exists before initialiserSousObjets adds it to the switch.
			 */
			public GWDFrom_Open_Lunchtime_Option_0 mWD_From_Open_Lunchtime_Option_0 = new GWDFrom_Open_Lunchtime_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The option is added before positionnerOptions so that it is part of the layout.
				// With one option and setNombreColonne(1), it sits in a single column.
				super.ajouterOption(mWD_From_Open_Lunchtime_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				// No label area is reserved here, since setPresenceLibelle(false) is set below.
				// The main area therefore covers the whole 131 x 25 control.
				super.setRectCompPrincipal(0,  0,  131,  25);		 		
				super.setQuid(3027596892351254240L);		 		
				super.setChecksum("1437632285");		 		
				super.setNom("From_Open_Lunchtime");		 		
				super.setType(5);		 		
				super.setBulle("");		 		
				super.setLibelle("Open lunchtime");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(165,  539);		 		
				super.setTailleInitiale(131,  25);		 		
				// The text fields on this tab start with "", but this switch starts with "0".
				super.setValeurInitiale("0");		 		
				super.setPlan(0);		 		
				super.setLiaisonFichier("consignments", "from_open_lunchtime");		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(15);		 		
				super.setAncrageInitial(8,  1000,  1000,  1000,  1000);		 		
				super.setNumTab(-1);		 		
				super.setNombreColonne(1);		 		
				super.setLettreAppel(65535);		 		
				super.setColonneProportionnelle(true);		 		
				super.setPersistant(false);		 		
				super.setLibelleMultiligne(false);		 		
				super.setHauteurOptionAuto(true);		 		
				super.setLookVista(false);		 		
				super.setPresenceLibelle(false);		 		
				// The label style is still set even though the label is hidden by
				// setPresenceLibelle(false) just above.
				super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11d, 0), 3);		 		
				super.setCadreExterieur(1,  -1,  -251658240,  -218103808,  4,  4);		 		
				super.setCadreInterne(1,  -1,  -251658240,  -218103808,  4,  4);		 		
				super.setImageCoche("", 1);		 		
				super.setStyleModeVista(64,  1,  1,  2,  true,  -176160768);		 		
				super.setBandeauSelectionVista(1,  -184549376,  -176160768,  12566463,  4,  4);
				
				activerEcoute();
				// Sub-objects are set up after this control's own properties and before
				// terminerInitialisation. That way the option is already attached when
				// initialisation completes.
				initialiserSousObjets();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Open_Lunchtime mWD_From_Open_Lunchtime = new GWDFrom_Open_Lunchtime();
		class GWDFrom_Collection_Time extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());		 		
				super.setGroupe(mWD_GP_CONTROL);		 		
				super.setRectLibelle(0,  2,  128,  20);		 		
				// The split is 128 + 48 = 176, the initial width below. As in the other fields,
				// the 20-high areas start at y = 2 inside the 24-high control.
				super.setRectCompPrincipal(128,  2,  48,  20);		 		
				super.setQuid(3027596892351385312L);		 		
				super.setChecksum("1437901372");		 		
				super.setNom("From_Collection_Time");		 		
				super.setType(20003);		 		
				super.setBulle("");		 		
				super.setLibelle("From collection time");		 		
				super.setMenuContextuelSysteme();		 		
				super.setNote("");		 		
				super.setCurseurSouris(0);		 		
				super.setDndCible(0);		 		
				super.setDndSource(0);		 		
				super.setTaille(0);		 		
				super.setNavigable(false);		 		
				super.setEtatInitial(0);		 		
				super.setPositionInitiale(38,  568);		 		
				super.setTailleInitiale(176,  24);		 		
				super.setValeurInitiale("");		 		
				super.setPlan(0);		 		
				super.setCadrageHorizontal(0);		 		
				super.setMotDePasse(false);		 		
				super.setLiaisonFichier("consignments", "from_collection_time");		 		
				super.setTypeSaisie(3);		 		
				// The stored format HHMM has no colon while the entry mask HH:MM has one, so a
				// time entered as 09:30 is held as 0930. Keep the two in step when changing
				// either.
				super.setFormatMemorise("HHMM");		 		
				super.setMasqueSaisie(new WDChaineU("HH:MM"));		 		
				super.setTailleMin(0, 0);		 		
				super.setTailleMax(134217727,  134217727);		 		
				super.setVisibleInitial(true);		 		
				super.setAltitude(16);		 		
				// The first anchoring value is 0 here, while every other control on this tab uses
				// 8.
				super.setAncrageInitial(0,  1000,  1000,  1000,  1000);		 		
				super.setEllipse(0);		 		
				super.setIndication("");		 		
				super.setBoutonCalendrier(false);		 		
				super.setNumTab(-1);		 		
				super.setModeAscenseur(2,  2);		 		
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
				super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11d, 0), 4);		 		
				super.setCadreExterieur(1,  -1,  14737632,  8421504,  4,  4);		 		
				super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1,  4,  1,  4,  0,  4,  1,  4,  1}, new int[] { 2,  2,  2,  2 }, 1, 5);		 		
				super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);		 		
				super.setStyleSaisie(2960685,  16511722, creerPolice("Trebuchet MS", -11d, 0));		 		
				activerEcoute();
				super.terminerInitialisation();
			} 

			@Override
			public void activerEcoute() {
			}		
		}
		
		public GWDFrom_Collection_Time mWD_From_Collection_Time = new GWDFrom_Collection_Time();
	}
	
}
