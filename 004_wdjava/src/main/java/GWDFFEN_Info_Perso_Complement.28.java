import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

// This file holds the income input fields of the tab, with their initialisation,
// focus and change handling.
// Members used here, declared in the rest of the class:
//   class GWDSAIS_Salaires_CO extends WDChampSaisieSimple
//   class GWDSAIS_Alloc_Famille_CO extends WDChampSaisieSimple
//   class GWDSAIS_Aide_Logement_CO extends WDChampSaisieSimple
//   class GWDSAIS_Total_Revenus_CO extends WDChampSaisieSimple
//   public void initialiserObjet()
//   public void activerEcoute()
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {

	class GWDONG_SansNom1 extends WDOnglet {

		public GWDSAIS_Salaires_CO mWD_SAIS_Salaires_CO = new GWDSAIS_Salaires_CO();

		public GWDSAIS_Alloc_Famille_CO mWD_SAIS_Alloc_Famille_CO = new GWDSAIS_Alloc_Famille_CO();

		public GWDSAIS_Aide_Logement_CO mWD_SAIS_Aide_Logement_CO = new GWDSAIS_Aide_Logement_CO();

		public GWDSAIS_Total_Revenus_CO mWD_SAIS_Total_Revenus_CO = new GWDSAIS_Total_Revenus_CO();

		/**
		 * Input field for the co-borrower's monthly alimony, bound to COEMPRNTEUR.moPensionAlim_R;
		 * editing it keeps the bound variable, the tab's income total and the matching field on
		 * the main window in step.
		 */
		class GWDSAIS_R_Pension_Alimentaire_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 214, 18);
				this.setRectCompPrincipal(214, 2, 106, 18);
				// Membership in mWD_GR_RAZ lets the whole group be handled at once; mWD_GR_RAZ
				// must already be assigned when this runs, or the field joins a null group.
				this.setGroupe(mWD_GR_RAZ);
				this.setQuid(2389769360118634222L);
				this.setChecksum("1848031885");
				this.setNom("SAIS_R_Pension_Alimentaire_CO");
				this.setType(20005);
				this.setBulle("= 6\u00a0553,01 F\r\n");
				this.setLibelle("Pension Alimentaire Mensuelle :");
				this.setMenuContextuelSysteme();
				this.setNote("", "");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(32);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(696, 206);
				this.setTailleInitiale(320, 22);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(1);
				this.setMotDePasse(false);
				// The binding name must match the member read in init() and written in
				// modification(), otherwise the screen and the shared co-borrower record drift
				// apart.
				this.setLiaisonVariable("COEMPRNTEUR.moPensionAlim_R");
				this.setTypeSaisie(4);
				this.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(14);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				this.setLettreAppel(0);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(0);
				// A zero amount shows as blank, so an empty field and a zero income look the same
				// to the user while still adding 0 to the total.
				this.setMiseABlancSiZero(true);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				this.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				this.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Calls the override below, which turns on focus and change listeners; without it
				// sortieChamp() and modification() never fire.
				this.activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// getInstance() is called for its side effect only; the record is then read
				// through the static vWD_COEMPRNTEUR.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// The total adds all six income fields of this tab, including this one; each field
				// repeats the same sum, so a new income field must be added to every copy or the
				// total misses it.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(this));
				// Copying on exit only, not on each keystroke, keeps the main window updated once
				// per edit.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_R_Pension_Alimentaire_CO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(this));
			}

			@Override
			public void activerEcoute() {
				// Only focus and modification listeners are enabled; other events of this field
				// are not handled.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Fields are created as members of the tab; their initialiserObjet() reads mWD_GR_RAZ of
		 * the enclosing window, not a value captured at construction.
		 */
		public GWDSAIS_R_Pension_Alimentaire_CO mWD_SAIS_R_Pension_Alimentaire_CO = new GWDSAIS_R_Pension_Alimentaire_CO();

		/**
		 * Input field for the co-borrower's monthly rental income, bound to
		 * COEMPRNTEUR.moRevenuLoc; same behaviour as the alimony field.
		 */
		class GWDSAIS_Revenu_Locatif_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 214, 18);
				this.setRectCompPrincipal(214, 2, 106, 18);
				this.setGroupe(mWD_GR_RAZ);
				this.setQuid(2389769360118765309L);
				this.setChecksum("1848162972");
				this.setNom("SAIS_Revenu_Locatif_CO");
				this.setType(20005);
				this.setBulle("= 6\u00a0553,01 F\r\n");
				this.setLibelle("Revenus Locatifs Mensuels :");
				this.setMenuContextuelSysteme();
				this.setNote("", "");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(32);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(696, 235);
				this.setTailleInitiale(320, 22);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(1);
				this.setMotDePasse(false);
				this.setLiaisonVariable("COEMPRNTEUR.moRevenuLoc");
				this.setTypeSaisie(4);
				this.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(15);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				this.setLettreAppel(0);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(0);
				this.setMiseABlancSiZero(true);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				this.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				this.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// init() does not recompute the total here; only the other-income field refreshes
				// it at start.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// Same six-field sum, starting from this field instead of the rental-income
				// member, so the result matches the other copies.
				mWD_SAIS_Total_Revenus_CO.setValeur(this.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				// Mirrors the value into the main window's rental-income field so both windows
				// show the same amount.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Revenu_Locatif_CO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited amount back to moRevenuLoc before the total is rebuilt.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(this.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		public GWDSAIS_Revenu_Locatif_CO mWD_SAIS_Revenu_Locatif_CO = new GWDSAIS_Revenu_Locatif_CO();

		/**
		 * Input field for the co-borrower's other monthly income, bound to
		 * COEMPRNTEUR.moAutre_Revenus.
		 */
		class GWDSAIS_Autres_Revenus_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 214, 18);
				this.setRectCompPrincipal(214, 2, 106, 18);
				this.setGroupe(mWD_GR_RAZ);
				this.setQuid(2389769360118896381L);
				this.setChecksum("1848294044");
				this.setNom("SAIS_Autres_Revenus_CO");
				this.setType(20005);
				this.setBulle("= 6\u00a0553,01 F\r\n");
				this.setLibelle("Autres Revenus Mensuels :");
				this.setMenuContextuelSysteme();
				this.setNote("", "");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(32);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(696, 264);
				this.setTailleInitiale(320, 22);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(1);
				this.setMotDePasse(false);
				this.setLiaisonVariable("COEMPRNTEUR.moAutre_Revenus");
				this.setTypeSaisie(4);
				this.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(16);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				this.setLettreAppel(0);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(0);
				this.setMiseABlancSiZero(true);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				this.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				this.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// After loading its own value, this field also refreshes the total, so the total
				// is filled when the window opens and not only after a first edit.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus);
				// Fields declared after this one in the tab may not be loaded yet when this runs,
				// in which case their current value, blank or zero, goes into the sum; the next
				// exit or edit of any income field corrects it.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				// Mirrors the value into the main window's other-income field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Revenus_CO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited amount back to moAutre_Revenus, then rebuilds the total.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		public GWDSAIS_Autres_Revenus_CO mWD_SAIS_Autres_Revenus_CO = new GWDSAIS_Autres_Revenus_CO();
	}

	/**
	 * Shared group that every income field joins in initialiserObjet(); it has to be set before
	 * those fields are initialised.
	 */
	public WDGroupe mWD_GR_RAZ;

}
