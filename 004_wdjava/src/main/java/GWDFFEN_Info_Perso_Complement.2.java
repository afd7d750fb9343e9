import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

// Window class. Here: the simple input fields of the "complement" tab, each bound to a field
// of the co-borrower data.
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	// Déclaration des contrôles WLangage
	public WDGroupe mWD_GR_RAZ;

	/**
	 * Tab holding the co-borrower's "complement" input fields. Each field is an inner class whose
	 * instance is created along with the tab. Each one loads its bound member of COEMPRNTEUR in
	 * init() and writes it back in modification().
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{

		/**
		 * Input field for COEMPRNTEUR.sComplement. Its layout, style and listener setup follow the
		 * same pattern as the sibling fields below, so a change to one usually belongs in all
		 * five.
		 */
		class GWDSAI_ComplementCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs before any property is set, so the setters below
				// are applied on top of the defaults rather than being reset by them.
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The label and input rectangles sit side by side and together fill the field
				// width. Here 83 + 329 = 412, the width passed to setTailleInitiale. Keep the
				// three values consistent when resizing.
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 329, 21);
				// This reads mWD_GR_RAZ from the window at initialisation time, so the group must
				// already be assigned when initialiserObjet runs.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977570219L);
				super.setChecksum("1064214071");
				super.setNom("SAI_ComplémentCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Complément");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576, 219);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binding name must name the same member that init() reads and modification()
				// writes (mWD_sComplement). Renaming one side without the other breaks the link
				// between the field and the data.
				super.setLiaisonVariable("COEMPRNTEUR.sComplement");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				// 134217727 is 2^27 - 1, the same upper bound on every field here.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order value. The order across the five fields is Complément 14, Ville 16,
				// Mobile 18, E-Mail 19, Pays 29.
				super.setNumTab(14);
				super.setModeAscenseur(2, 2);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				// Listeners are activated just before initialisation is finished, so
				// modification() is wired up before the field becomes live.
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				// The base init runs first, then the bound value is copied in, so the field shows
				// the stored data rather than the empty initial value.
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// The return value is discarded. The call is kept before the static
				// vWD_COEMPRNTEUR is read; keep that order in both init() and modification().
				GWDPFox_Simulateur_Mac.getInstance();
				// checkType(GWDCST_Emprunteur.class) gives typed access to the co-borrower object
				// before its member is read.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement);
			}

			@Override
			public void modification()
			{
				// The base handler runs first, then the current field value is pushed into the
				// bound member, so the data follows every edit.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is enabled. This is what makes modification()
				// fire on user edits; other events are not listened to.
				super.activerEcouteurModification();
			}

		};
		/**
		 * Created with the tab instance. It is exposed publicly so other code can reach the
		 * control.
		 */
		public GWDSAI_ComplementCO mWD_SAI_ComplementCO = new GWDSAI_ComplementCO();

		/**
		 * Input field bound to COEMPRNTEUR.sVille, with the same load and store pattern as the
		 * complement field.
		 */
		class GWDSAI_VilleCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				// The rectangles fill the field width: 43 + 138 = 181, the width passed to
				// setTailleInitiale.
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977701291L);
				super.setChecksum("1064345143");
				super.setNom("SAI_VilleCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ville");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Ville, Pays and Mobile share x = 807 and are stacked at y = 250, 278 and 309.
				super.setPositionInitiale(807, 250);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Must match mWD_sVille, the member used in init() and modification().
				super.setLiaisonVariable("COEMPRNTEUR.sVille");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sVille into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sVille on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_VilleCO mWD_SAI_VilleCO = new GWDSAI_VilleCO();

		/**
		 * Input field bound to COEMPRNTEUR.sPays, with the same pattern as the fields above.
		 */
		class GWDSAI_PaysCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364978684331L);
				super.setChecksum("1065328183");
				super.setNom("SAI_PaysCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Pays");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(807, 278);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Must match mWD_sPays, the member used in init() and modification().
				super.setLiaisonVariable("COEMPRNTEUR.sPays");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// The tab order value 29 is higher than Mobile's 18 and E-Mail's 19, so Pays comes
				// after them in the sequence even though it sits above Mobile on screen.
				super.setNumTab(29);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// False here and in Mobile, while Complément, Ville and E-Mail pass true.
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sPays into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sPays on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_PaysCO mWD_SAI_PaysCO = new GWDSAI_PaysCO();

		/**
		 * Input field bound to COEMPRNTEUR.sMobile. It differs from its siblings in setTaille (14)
		 * and its input mask ("21").
		 */
		class GWDSAI_MobileCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977832363L);
				super.setChecksum("1064476215");
				super.setNom("SAI_MobileCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Mobile");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// This is the only field besides E-Mail with a non-zero setTaille value. Keep it
				// aligned with whatever the bound sMobile is expected to hold.
				super.setTaille(14);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(807, 309);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Must match mWD_sMobile, the member used in init() and modification().
				super.setLiaisonVariable("COEMPRNTEUR.sMobile");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("21"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(18);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sMobile into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sMobile on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_MobileCO mWD_SAI_MobileCO = new GWDSAI_MobileCO();

		/**
		 * Input field bound to COEMPRNTEUR.sEmail. It uses setTaille 260 and input mask "17",
		 * where the plain fields use 0 and "0".
		 */
		class GWDSAI_E_MailCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The rectangles fill the field width: 83 + 329 = 412, the width passed to
				// setTailleInitiale, matching the complement field.
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 329, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977897899L);
				super.setChecksum("1064541751");
				super.setNom("SAI_E_MailCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("E-Mail");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(260);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// x is 577 here and 576 for the complement field, so the two wide fields are
				// offset by one pixel.
				super.setPositionInitiale(577, 339);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name is sEmail while the control is named E_MailCO. The member used
				// in code is mWD_sEmail, and the two must match.
				super.setLiaisonVariable("COEMPRNTEUR.sEmail");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("17"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(19);
				super.setModeAscenseur(2, 2);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sEmail into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sEmail on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_E_MailCO mWD_SAI_E_MailCO = new GWDSAI_E_MailCO();

	};

}
