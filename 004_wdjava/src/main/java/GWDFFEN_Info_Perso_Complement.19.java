import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

@SuppressWarnings({"unused"})
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{

	public WDGroupe mWD_GR_RAZ;

	// Tab control for this window. Its amount fields keep Total_CO and Total2 consistent whenever
	// the co-borrower securities value is edited.
	class GWDONG_SansNom1 extends WDOnglet
	{
		public GWDEmprunteur5 mWD_Emprunteur5=new GWDEmprunteur5();
		public GWDCo_emprunteur5 mWD_Co_emprunteur5=new GWDCo_emprunteur5();
		public GWDSAI_Anciennete4 mWD_SAI_Anciennete4=new GWDSAI_Anciennete4();
		public GWDSAI_Anciennete1 mWD_SAI_Anciennete1=new GWDSAI_Anciennete1();
		public GWDSAIS_Compte_Epargne_CO mWD_SAIS_Compte_Epargne_CO=new GWDSAIS_Compte_Epargne_CO();
		public GWDSAIS_Compte_Autre_CO mWD_SAIS_Compte_Autre_CO=new GWDSAIS_Compte_Autre_CO();
		public GWDSAIS_Compte_Total_CO mWD_SAIS_Compte_Total_CO=new GWDSAIS_Compte_Total_CO();
		public GWDSAIS_Compte_Total2 mWD_SAIS_Compte_Total2=new GWDSAIS_Compte_Total2();
		public GWDSAIS_Compte_Total mWD_SAIS_Compte_Total=new GWDSAIS_Compte_Total();
		public GWDSAI_Bq_actuelle mWD_SAI_Bq_actuelle =new GWDSAI_Bq_actuelle();

		public GWDSAI_Bq_actuelle1 mWD_SAI_Bq_actuelle1=new GWDSAI_Bq_actuelle1();

		class GWDONG_SansNom1_Volet4 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Children are each initialised before they are attached under their field name;
				// the names given to ajouterFils match the field names set in each control.
				super.initialiserSousObjets();
				mWD_Emprunteur5.initialiserObjet();
				super.ajouterFils("Emprunteur5", mWD_Emprunteur5);
				mWD_Co_emprunteur5.initialiserObjet();
				super.ajouterFils("Co_emprunteur5", mWD_Co_emprunteur5);
				mWD_SAI_Anciennete4.initialiserObjet();
				super.ajouterFils("SAI_Anciennete4", mWD_SAI_Anciennete4);
				mWD_SAI_Anciennete1.initialiserObjet();
				super.ajouterFils("SAI_Anciennete1", mWD_SAI_Anciennete1);
				mWD_SAI_Bq_actuelle.initialiserObjet();
				super.ajouterFils("SAI_Bq_actuelle", mWD_SAI_Bq_actuelle);
				mWD_SAI_Bq_actuelle1.initialiserObjet();
				super.ajouterFils("SAI_Bq_actuelle1", mWD_SAI_Bq_actuelle1);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds this pane to the enclosing tab control instance; it has to be set before
				// the pane's children are initialised in initialiserSousObjets.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Informations Bancaires");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Children are initialised last, after the pane's own label, state and visibility
				// are set.
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_SansNom1_Volet4 mWD_ONG_SansNom1_Volet4=new GWDONG_SansNom1_Volet4();

		/**
		 * Static label above the main borrower's column; it has no event handling.
		 */
		class GWDEmprunteur6 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378191687881993045L);
				super.setChecksum("-1929430678");
				super.setNom("Emprunteur6");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle("Emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(291,32);
				super.setTailleInitiale(171,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle( 12946258, -1,creerPolice_GEN("MS Shell Dlg", -19.0, 0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEmprunteur6 mWD_Emprunteur6=new GWDEmprunteur6();

		/**
		 * Static label above the co-borrower's column; it has no event handling.
		 */
		class GWDCo_emprunteur6 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378191687882124133L);
				super.setChecksum("-1929299590");
				super.setNom("Co_emprunteur6");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(742,33);
				super.setTailleInitiale(145,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle( 12946258, -1,creerPolice_GEN("MS Shell Dlg", -19.0, 0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCo_emprunteur6 mWD_Co_emprunteur6=new GWDCo_emprunteur6();

		/**
		 * Co-borrower securities amount. It is loaded from and saved to COEMPRNTEUR.moPF_VMP and
		 * feeds the co-borrower and overall totals.
		 */
		class GWDSAIS_Valeur_Mobi_Placement_CO extends WDChampSaisieSimple
		{
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// getInstance is called for its effect only: it makes sure the project object
				// exists before its static vWD_ members are read on the next line.
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the shared co-borrower value when it is created, so the
				// window opens showing the current moPF_VMP rather than the empty initial value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Total_CO is recomputed from the three co-borrower amounts (Autre + Epargne +
				// this field), and Total2 is then computed from it, so this order matters. With
				// Autre 1000, Epargne 2000 and this field 500, Total_CO becomes 3500 and Total2
				// becomes Total + 3500.
				mWD_SAIS_Compte_Total_CO.setValeur(mWD_SAIS_Compte_Autre_CO.opPlus(mWD_SAIS_Compte_Epargne_CO).opPlus(this));
				// Total2 must be computed after Total_CO is refreshed, or it would add the stale
				// co-borrower total.
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into the bound co-borrower member, so leaving the
				// field keeps the shared COEMPRNTEUR state in step with what is displayed.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void modification()
			{
				super.modification();
				// Same recalculation as on field exit, run on every change, so the totals follow
				// each keystroke rather than waiting for focus to leave.
				mWD_SAIS_Compte_Total_CO.setValeur(mWD_SAIS_Compte_Autre_CO.opPlus(mWD_SAIS_Compte_Epargne_CO).opPlus(this));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,156,18);
				super.setRectCompPrincipal(156,2,155,18);
				// Puts the field in the window's GR_RAZ group together with the two bank fields.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378200067737382892L);
				super.setChecksum("-1555187371");
				super.setNom("SAIS_Valeur_Mobi_Placement_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n"+"Par défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\n"+"Cette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Valeurs Mobilière de placement");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(654,71);
				super.setTailleInitiale(311,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The bound variable named here is the same member that init reads and
				// sortieChamp/modification write, so changing one without the others would split
				// the display from the stored value.
				super.setLiaisonVariable("COEMPRNTEUR.moPF_VMP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU( "MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order on this pane: SAI_Bq_actuelle is 1, SAI_Bq_actuelle1 is 3 and this
				// field is 4.
				super.setNumTab(4);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				// With this set to false, an emptied field is not turned into null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU( ""));
				super.setRetraitGauche(0);
				// Blank-if-zero is on, so a zero amount is shown as an empty field.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN( 2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.000000);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// Both focus and modification listeners are turned on, so sortieChamp and
				// modification both fire and both run the total recalculation.
				super.activerEcouteurModification();
			}
		}
		public GWDSAIS_Valeur_Mobi_Placement_CO mWD_SAIS_Valeur_Mobi_Placement_CO=new GWDSAIS_Valeur_Mobi_Placement_CO();

		/**
		 * Main borrower's current bank. It is stored in EMPRUNTEUR.sBanquePrincipale.
		 */
		class GWDSAI_Bq_actuelle extends WDChampSaisieSimple
		{
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the main borrower's bank name into the field at creation; this field reads
				// EMPRUNTEUR, while SAI_Bq_actuelle1 reads COEMPRNTEUR.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Every change is copied straight back to EMPRUNTEUR.sBanquePrincipale; there is
				// no exit handler, so the stored value matches the field after each keystroke.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,103,21);
				super.setRectCompPrincipal(103,2,309,21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378191559027438409L);
				super.setChecksum("-1934966920");
				super.setNom("SAI_Bq_actuelle");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Banque Actuelle ");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(129,78);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sBanquePrincipale");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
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
				super.setMasqueAffichage(new WDChaineU( ""));
				super.setRetraitGauche(2);
				// Blank-if-zero is off for the bank name fields, unlike the amount field.
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is turned on here, which matches this class
				// overriding modification and not sortieChamp.
				super.activerEcouteurModification();
			}
		}

		/**
		 * Co-borrower's current bank. It is stored in COEMPRNTEUR.sBanquePrincipale and sits to
		 * the right of the main borrower's field, at the same height.
		 */
		class GWDSAI_Bq_actuelle1 extends WDChampSaisieSimple
		{
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Same as SAI_Bq_actuelle but bound to the co-borrower: it reads
				// COEMPRNTEUR.sBanquePrincipale.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies each change back into the co-borrower's bank name.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,103,21);
				super.setRectCompPrincipal(103,2,309,21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378191580503984113L);
				super.setChecksum("-1933257691");
				super.setNom("SAI_Bq_actuelle1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Banque Actuelle ");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(594,78);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sBanquePrincipale");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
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
				super.setMasqueAffichage(new WDChaineU( ""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}


	}
}
