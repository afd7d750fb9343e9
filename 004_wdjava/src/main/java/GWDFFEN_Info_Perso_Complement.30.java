import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement
		extends
			WDFenetre
{
	public WDGroupe mWD_GR_RAZ;

	class GWDONG_SansNom1
			extends
				WDOnglet
	{
		/**
		 * Income fields for the borrower (EM suffix) and co-borrower (CO suffix) are created with
		 * the tab so the pane and the handlers below can reach them.
		 */
		public GWDSAIS_Salaires_EM mWD_SAIS_Salaires_EM = new GWDSAIS_Salaires_EM();
		public GWDSAIS_Revenu_Locatif_EM mWD_SAIS_Revenu_Locatif_EM = new GWDSAIS_Revenu_Locatif_EM();
		public GWDSAIS_Aide_Logement_EM mWD_SAIS_Aide_Logement_EM = new GWDSAIS_Aide_Logement_EM();
		public GWDSAIS_Alloc_Famille_EM mWD_SAIS_Alloc_Famille_EM = new GWDSAIS_Alloc_Famille_EM();
		public GWDSAIS_R_Pension_Alimentaire_EM mWD_SAIS_R_Pension_Alimentaire_EM = new GWDSAIS_R_Pension_Alimentaire_EM();
		public GWDSAIS_Autres_Revenus_EM mWD_SAIS_Autres_Revenus_EM = new GWDSAIS_Autres_Revenus_EM();
		public GWDSAIS_Total_Revenus_EM mWD_SAIS_Total_Revenus_EM = new GWDSAIS_Total_Revenus_EM();
		public GWDSAIS_Salaires_EM1 mWD_SAIS_Salaires_EM1 = new GWDSAIS_Salaires_EM1();
		public GWDSAIS_RFR_EM mWD_SAIS_RFR_EM = new GWDSAIS_RFR_EM();
		public GWDEmprunteur7 mWD_Emprunteur7 = new GWDEmprunteur7();
		public GWDSAIS_Salaires_CO mWD_SAIS_Salaires_CO = new GWDSAIS_Salaires_CO();
		public GWDSAIS_Alloc_Famille_CO mWD_SAIS_Alloc_Famille_CO = new GWDSAIS_Alloc_Famille_CO();
		public GWDSAIS_Aide_Logement_CO mWD_SAIS_Aide_Logement_CO = new GWDSAIS_Aide_Logement_CO();
		public GWDSAIS_R_Pension_Alimentaire_CO mWD_SAIS_R_Pension_Alimentaire_CO = new GWDSAIS_R_Pension_Alimentaire_CO();
		public GWDSAIS_Revenu_Locatif_CO mWD_SAIS_Revenu_Locatif_CO = new GWDSAIS_Revenu_Locatif_CO();
		public GWDSAIS_Autres_Revenus_CO mWD_SAIS_Autres_Revenus_CO = new GWDSAIS_Autres_Revenus_CO();
		public GWDSAIS_Total_Revenus_CO mWD_SAIS_Total_Revenus_CO = new GWDSAIS_Total_Revenus_CO();
		public GWDSAIS_RFR_CO mWD_SAIS_RFR_CO = new GWDSAIS_RFR_CO();
		public GWDSAIS_NET_1_CO mWD_SAIS_NET_1_CO = new GWDSAIS_NET_1_CO();
		public GWDCo_emprunteur7 mWD_Co_emprunteur7 = new GWDCo_emprunteur7();
		public GWDSAIS_Pret_Immo_Locatif_EM mWD_SAIS_Pret_Immo_Locatif_EM = new GWDSAIS_Pret_Immo_Locatif_EM();
		public GWDSAIS_Credit_Voiture_EM mWD_SAIS_Credit_Voiture_EM = new GWDSAIS_Credit_Voiture_EM();
		public GWDSAIS_Autre_Credit_EM mWD_SAIS_Autre_Credit_EM = new GWDSAIS_Autre_Credit_EM();
		public GWDSAIS_Pension_Alimentaire_EM mWD_SAIS_Pension_Alimentaire_EM = new GWDSAIS_Pension_Alimentaire_EM();
		public GWDSAIS_Autres_Charges_EM mWD_SAIS_Autres_Charges_EM = new GWDSAIS_Autres_Charges_EM();
		public GWDSAIS_PImmo_EM mWD_SAIS_PImmo_EM = new GWDSAIS_PImmo_EM();
		public GWDSAIS_Total_Charge_EM mWD_SAIS_Total_Charge_EM = new GWDSAIS_Total_Charge_EM();
		public GWDSAI_Comment_Revenu mWD_SAI_Comment_Revenu = new GWDSAI_Comment_Revenu();

		class GWDONG_SansNom1_Volet7
				extends
					WDVoletOnglet
		{

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Each child is fully initialised before ajouterFils registers it under its name,
				// so lookups by name never return a half-built field. Charge fields, the rent and
				// the charge comment are not registered on this pane.
				mWD_SAIS_Salaires_EM.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_EM",mWD_SAIS_Salaires_EM);
				mWD_SAIS_Revenu_Locatif_EM.initialiserObjet();
				super.ajouterFils("SAIS_Revenu_Locatif_EM",mWD_SAIS_Revenu_Locatif_EM);
				mWD_SAIS_Aide_Logement_EM.initialiserObjet();
				super.ajouterFils("SAIS_Aide_Logement_EM",mWD_SAIS_Aide_Logement_EM);
				mWD_SAIS_Alloc_Famille_EM.initialiserObjet();
				super.ajouterFils("SAIS_Alloc_Famille_EM",mWD_SAIS_Alloc_Famille_EM);
				mWD_SAIS_R_Pension_Alimentaire_EM.initialiserObjet();
				super.ajouterFils("SAIS_R_Pension_Alimentaire_EM",mWD_SAIS_R_Pension_Alimentaire_EM);
				mWD_SAIS_Autres_Revenus_EM.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Revenus_EM",mWD_SAIS_Autres_Revenus_EM);
				mWD_SAIS_Total_Revenus_EM.initialiserObjet();
				super.ajouterFils("SAIS_Total_Revenus_EM",mWD_SAIS_Total_Revenus_EM);
				mWD_SAIS_Salaires_EM1.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_EM1",mWD_SAIS_Salaires_EM1);
				mWD_SAIS_RFR_EM.initialiserObjet();
				super.ajouterFils("SAIS_RFR_EM",mWD_SAIS_RFR_EM);
				mWD_Emprunteur7.initialiserObjet();
				super.ajouterFils("Emprunteur7",mWD_Emprunteur7);
				mWD_SAIS_Salaires_CO.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_CO",mWD_SAIS_Salaires_CO);
				mWD_SAIS_Alloc_Famille_CO.initialiserObjet();
				super.ajouterFils("SAIS_Alloc_Famille_CO",mWD_SAIS_Alloc_Famille_CO);
				mWD_SAIS_Aide_Logement_CO.initialiserObjet();
				super.ajouterFils("SAIS_Aide_Logement_CO",mWD_SAIS_Aide_Logement_CO);
				mWD_SAIS_R_Pension_Alimentaire_CO.initialiserObjet();
				super.ajouterFils("SAIS_R_Pension_Alimentaire_CO",mWD_SAIS_R_Pension_Alimentaire_CO);
				mWD_SAIS_Revenu_Locatif_CO.initialiserObjet();
				super.ajouterFils("SAIS_Revenu_Locatif_CO",mWD_SAIS_Revenu_Locatif_CO);
				mWD_SAIS_Autres_Revenus_CO.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Revenus_CO",mWD_SAIS_Autres_Revenus_CO);
				mWD_SAIS_Total_Revenus_CO.initialiserObjet();
				super.ajouterFils("SAIS_Total_Revenus_CO",mWD_SAIS_Total_Revenus_CO);
				mWD_SAIS_RFR_CO.initialiserObjet();
				super.ajouterFils("SAIS_RFR_CO",mWD_SAIS_RFR_CO);
				mWD_SAIS_NET_1_CO.initialiserObjet();
				super.ajouterFils("SAIS_NET_1_CO",mWD_SAIS_NET_1_CO);
				mWD_Co_emprunteur7.initialiserObjet();
				super.ajouterFils("Co_emprunteur7",mWD_Co_emprunteur7);
				mWD_SAI_Comment_Revenu.initialiserObjet();
				super.ajouterFils("SAI_Comment_Revenu",mWD_SAI_Comment_Revenu);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Attaches this pane to the enclosing tab control before its children are added,
				// so the children are registered under a pane that already knows its tab.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Informations Revenus  ");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Children must be created and registered before terminerInitialisation, which
				// closes the pane's setup.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

		}
		/**
		 * Created after the income fields above, which the pane registers during its own
		 * initialisation.
		 */
		public GWDONG_SansNom1_Volet7 mWD_ONG_SansNom1_Volet7 = new GWDONG_SansNom1_Volet7();

		class GWDSAI_Comment_Charge
				extends
					WDChampSaisieMultiLigne
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,126,107);
				super.setRectCompPrincipal(126,2,817,107);
				// Belongs to group GR_RAZ, so operations applied to that group also reach this
				// field.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2389792347808628824L);
				super.setChecksum("-1421942252");
				super.setNom("SAI_Comment_Charge");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires Charges :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(69,318);
				super.setTailleInitiale(950,111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sCommentCharge");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1, used here as an effectively unlimited maximum size.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur(2,1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				// Listeners are switched on before terminerInitialisation so no edit is missed
				// once the field is live.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Fills the comment from EMPRUNTEUR.sCommentCharge when the field starts;
				// checkType guards the cast of the shared record to the borrower structure.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentCharge);
			}

			@Override
			public void modification()
			{
				super.modification();
				// getInstance() is called first so the static borrower record is in place before
				// it is written.
				GWDPFox_Simulateur_Mac.getInstance();
				// Every edit of the comment goes straight into EMPRUNTEUR.sCommentCharge; there is
				// no separate save step for this text.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentCharge.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only modification is listened to, since this field has no focus-exit handling.
				super.activerEcouteurModification();
			}

		}
		public GWDSAI_Comment_Charge mWD_SAI_Comment_Charge = new GWDSAI_Comment_Charge();

		class GWDSAIS_Loyer_EM
				extends
					WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,116,18);
				// In group GR_RAZ like the comment field, so group-wide operations also cover the
				// rent.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2389786096488041767L);
				super.setChecksum("729890815");
				super.setNom("SAIS_Loyer_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Loyer \u00e0 payer :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231,162);
				super.setTailleInitiale(259,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moLoyer");
				super.setTypeSaisie(4);
				// Money input uses the system currency mask together with input type 4.
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				// 2147483647 is Integer.MAX_VALUE, used as an effectively unlimited maximum size.
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// Shows an empty field instead of zero when no rent is entered; the value used in
				// the sums is still zero.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// getInstance() is called for its side effect of making sure the project object
				// exists before its static vWD_EMPRUNTEUR is read on the next line.
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the field from the shared EMPRUNTEUR record when the field starts, so it
				// shows whatever the rest of the program last stored rather than the empty initial
				// value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the borrower's total charges whenever focus leaves this field,
				// summing the other credit, other charges, car credit, this rent, alimony paid,
				// the property loan and the rental-property loan. The same sum is repeated in
				// modification(), so a charge field added to one formula must be added to the
				// other, or the total will differ depending on which event fired last.
				mWD_SAIS_Total_Charge_EM.setValeur(((((((((mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM)).opPlus(mWD_SAIS_Credit_Voiture_EM)).opPlus(this)).opPlus(mWD_SAIS_Pension_Alimentaire_EM)).opPlus(mWD_SAIS_PImmo_EM)).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM)))));
				// Mirror the rent into the main window's field
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Loyer_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited rent back to EMPRUNTEUR.moLoyer, which is the variable named
				// in setLiaisonVariable, so the field and the shared borrower record stay in step
				// on every keystroke.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer.setValeur(WDContexte.getMoiMeme());
				// Keeps the total live while typing. It runs after the rent is written to
				// EMPRUNTEUR, so the stored rent and the displayed total come from the same value;
				// the stored total itself is not written here, only the total field.
				mWD_SAIS_Total_Charge_EM.setValeur(((((((((mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM)).opPlus(mWD_SAIS_Credit_Voiture_EM)).opPlus(this)).opPlus(mWD_SAIS_Pension_Alimentaire_EM)).opPlus(mWD_SAIS_PImmo_EM)).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM)))));
			}

			@Override
			public void activerEcoute()
			{
				// Focus listening is what makes sortieChamp fire; without it the total and the
				// main-window mirror would only update through modification().
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_Loyer_EM mWD_SAIS_Loyer_EM = new GWDSAIS_Loyer_EM();
	}
}
