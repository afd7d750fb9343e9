import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/*
 * The form's "Patrimoine Immobilier" tab: its capital and mortgage input
 * fields, their event handling, and the tab's volet. Members used here and
 * declared elsewhere in the class:
 *
 *   class GWDSAIS_Valeur_RP extends WDChampSaisieSimple
 *   class GWDSAIS_Valeur_Autre extends WDChampSaisieSimple
 *   class GWDSAIS_Total_Valeurs_Biens extends WDChampSaisieSimple
 *   class GWDSAI_Comment_PImmo extends WDChampSaisieMultiLigne
 *   class GWDSEL_AvezVousHypotheque extends WDSelecteur
 *   class GWDSEL_AvezVousBien extends WDSelecteur
 *   public void initialiserSousObjets()
 *   public void initialiserObjet()
 *   public void activerEcoute()
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	class GWDONG_SansNom1 extends WDOnglet
	{
		class GWDSAIS_CRD_RP extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				// Putting the field in the window's GR_RAZ group ties it to whatever the window
				// does to that group; mWD_GR_RAZ must be set before this runs.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378203868809491013L);
				super.setChecksum("-1529135325");
				super.setNom("SAIS_CRD_RP");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Capital Restant D\u00fb RP");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(609, 97);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Binds the field to EMPRUNTEUR.moCRD_RP. init() and the handlers below also read
				// and write that same member directly.
				super.setLiaisonVariable("EMPRUNTEUR.moCRD_RP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// setMiseABlancSiZero(true) shows a zero amount as a blank field rather than "0".
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// getInstance() is called for its side effect only, so that the project object and
				// its static vWD_EMPRUNTEUR exist before the static is read on the next line.
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the borrower's stored moCRD_RP when the field opens;
				// checkType throws or fails if vWD_EMPRUNTEUR is not a GWDCST_Emprunteur.
				WDContexte.getMoiMeme().setValeur(
				        GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_RP);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the total as this field plus SAIS_CRD_Autres on every keystroke and
				// again on focus exit, so the total stays current even when the value is pasted or
				// set without typing. opPlus is called on this field, so the sum is RP + Autres.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(opPlus(GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres));
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the field's current value back into the borrower's moCRD_RP after the
				// total is updated; the field also carries a variable binding to
				// EMPRUNTEUR.moCRD_RP, and this keeps the global value in step between bind and
				// read-back.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_RP
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Same recomputation as on focus exit, run on each modification so the total
				// follows typing live.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(opPlus(GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_RP
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Both listeners are needed: focus drives sortieChamp and modification drives
				// modification; dropping one leaves the total stale for that path.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		class GWDSAIS_CRD_Autres extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378203868809622100L);
				super.setChecksum("-1529004238");
				super.setNom("SAIS_CRD_Autres");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Capital Restant D\u00fb Autres");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(609, 133);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the borrower's moCRD_Autre, the value init() reads and the handlers
				// write.
				super.setLiaisonVariable("EMPRUNTEUR.moCRD_Autre");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(5);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the borrower's moCRD_Autre on opening; getInstance() above
				// makes sure the static borrower object is built first.
				WDContexte.getMoiMeme().setValeur(
				        GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_Autre);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Mirror of the RP field's handler with the operands reversed:
				// SAIS_CRD_RP.opPlus(this) gives RP + Autres, so either field keeps
				// SAIS_Total_CRD_Biens equal to the sum of both.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(GWDONG_SansNom1.this.mWD_SAIS_CRD_RP
				        .opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the edited value into the borrower's moCRD_Autre, matching the field's
				// binding to EMPRUNTEUR.moCRD_Autre.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_Autre
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Live recomputation of the total on each change, identical to the focus-exit
				// step.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(GWDONG_SansNom1.this.mWD_SAIS_CRD_RP
				        .opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_Autre
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Same pair of listeners as the RP field, so both paths refresh the total and save
				// the value.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Read-out of the sum of the two remaining-capital fields. It has no variable binding and
		 * no handlers, so its value only changes when SAIS_CRD_RP or SAIS_CRD_Autres writes it;
		 * typing into it is not saved anywhere and is overwritten by the next edit to either
		 * source.
		 */
		class GWDSAIS_Total_CRD_Biens extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378203868809753172L);
				super.setChecksum("-1528873166");
				super.setNom("SAIS_Total_CRD_Biens");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("TOTAL");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(609, 169);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(6);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				// activerEcoute() must run before terminerInitialisation() so that any listeners
				// exist when the field is finalised; here it registers none.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty so no focus or modification listener is registered; the total is driven
			 * from the two source fields only.
			 */
			@Override
			public void activerEcoute()
			{}
		}

		class GWDSAIS_Montant_Hypotheque extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 117, 18);
				super.setRectCompPrincipal(117, 2, 151, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378206091979544078L);
				super.setChecksum("1142826226");
				super.setNom("SAIS_Montant_Hypotheque");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Montant Hypoth\u00e8que");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(652, 245);
				super.setTailleInitiale(268, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moHypoth\u00e8que");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(9);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the borrower's moHypotheque on opening.
				WDContexte.getMoiMeme().setValeur(
				        GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moHypotheque);
			}

			@Override
			public void modification()
			{
				// Unlike the capital fields, this one only listens for modifications and feeds no
				// total, so it has no sortieChamp handler.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moHypotheque
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is needed because the value is saved on every
				// change and nothing is recomputed on focus exit.
				super.activerEcouteurModification();
			}
		}

		/**
		 * The "Patrimoine Immobilier" volet of the tab. It builds each child field and then
		 * registers it under its field name.
		 */
		class GWDONG_SansNom1_Volet6 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Each child is initialised before ajouterFils registers it, so the volet never
				// holds a half-built field. Children are added in this listed order; the capital
				// fields come after the value, comment and selector fields.
				super.initialiserSousObjets();
				GWDONG_SansNom1.this.mWD_SAIS_Valeur_RP.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_RP", GWDONG_SansNom1.this.mWD_SAIS_Valeur_RP);
				GWDONG_SansNom1.this.mWD_SAIS_Valeur_Autre.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_Autre", GWDONG_SansNom1.this.mWD_SAIS_Valeur_Autre);
				GWDONG_SansNom1.this.mWD_SAIS_Total_Valeurs_Biens.initialiserObjet();
				super.ajouterFils("SAIS_Total_Valeurs_Biens", GWDONG_SansNom1.this.mWD_SAIS_Total_Valeurs_Biens);
				GWDONG_SansNom1.this.mWD_SAI_Comment_PImmo.initialiserObjet();
				super.ajouterFils("SAI_Comment_PImmo", GWDONG_SansNom1.this.mWD_SAI_Comment_PImmo);
				GWDONG_SansNom1.this.mWD_SEL_AvezVousHypotheque.initialiserObjet();
				super.ajouterFils("SEL_AvezVousHypotheque", GWDONG_SansNom1.this.mWD_SEL_AvezVousHypotheque);
				GWDONG_SansNom1.this.mWD_SEL_AvezVousBien.initialiserObjet();
				super.ajouterFils("SEL_AvezVousBien", GWDONG_SansNom1.this.mWD_SEL_AvezVousBien);
				// SAIS_CRD_RP and SAIS_CRD_Autres reference SAIS_Total_CRD_Biens only from their
				// event handlers, not during initialisation, so initialising the total after them
				// is fine.
				GWDONG_SansNom1.this.mWD_SAIS_CRD_RP.initialiserObjet();
				super.ajouterFils("SAIS_CRD_RP", GWDONG_SansNom1.this.mWD_SAIS_CRD_RP);
				GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres.initialiserObjet();
				super.ajouterFils("SAIS_CRD_Autres", GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres);
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.initialiserObjet();
				super.ajouterFils("SAIS_Total_CRD_Biens", GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens);
				GWDONG_SansNom1.this.mWD_SAIS_Montant_Hypotheque.initialiserObjet();
				super.ajouterFils("SAIS_Montant_Hypotheque", GWDONG_SansNom1.this.mWD_SAIS_Montant_Hypotheque);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Patrimoine Immobilier    ");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Sub-objects are created after the volet's own label, state and owning tab are
				// set and before terminerInitialisation, so the children attach to a volet that
				// already knows its tab.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Field instances are created when the tab object is built, but they are only configured
		 * later, when the volet's initialiserSousObjets calls initialiserObjet on each of them.
		 */
		public GWDSAIS_Valeur_RP mWD_SAIS_Valeur_RP = new GWDSAIS_Valeur_RP();
		public GWDSAIS_Valeur_Autre mWD_SAIS_Valeur_Autre = new GWDSAIS_Valeur_Autre();
		public GWDSAIS_Total_Valeurs_Biens mWD_SAIS_Total_Valeurs_Biens = new GWDSAIS_Total_Valeurs_Biens();
		public GWDSAI_Comment_PImmo mWD_SAI_Comment_PImmo = new GWDSAI_Comment_PImmo();
		public GWDSEL_AvezVousHypotheque mWD_SEL_AvezVousHypotheque = new GWDSEL_AvezVousHypotheque();
		public GWDSEL_AvezVousBien mWD_SEL_AvezVousBien = new GWDSEL_AvezVousBien();
		public GWDSAIS_CRD_RP mWD_SAIS_CRD_RP = new GWDSAIS_CRD_RP();
		public GWDSAIS_CRD_Autres mWD_SAIS_CRD_Autres = new GWDSAIS_CRD_Autres();
		public GWDSAIS_Total_CRD_Biens mWD_SAIS_Total_CRD_Biens = new GWDSAIS_Total_CRD_Biens();
		public GWDSAIS_Montant_Hypotheque mWD_SAIS_Montant_Hypotheque = new GWDSAIS_Montant_Hypotheque();
		public GWDONG_SansNom1_Volet6 mWD_ONG_SansNom1_Volet6 = new GWDONG_SansNom1_Volet6();
	}

	public WDGroupe mWD_GR_RAZ;
}
