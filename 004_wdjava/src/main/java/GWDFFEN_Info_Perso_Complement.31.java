import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
	public WDGroupe mWD_GR_RAZ;

	/**
	 * Tab holding the borrower's monthly charge fields. Each charge field pushes its value to the
	 * EMPRUNTEUR variable and the main window, and recomputes Total_Charge_EM.
	 */
	class GWDONG_SansNom1 extends WDOnglet {

		public GWDSAIS_Loyer_EM mWD_SAIS_Loyer_EM = new GWDSAIS_Loyer_EM();

		public GWDSAIS_Pension_Alimentaire_EM mWD_SAIS_Pension_Alimentaire_EM = new GWDSAIS_Pension_Alimentaire_EM();

		public GWDSAIS_Autres_Charges_EM mWD_SAIS_Autres_Charges_EM = new GWDSAIS_Autres_Charges_EM();

		public GWDSAIS_PImmo_EM mWD_SAIS_PImmo_EM = new GWDSAIS_PImmo_EM();

		/**
		 * Total_Charge_EM is created before the three inner-class fields below. Their handlers
		 * read it only after events fire, when all fields exist.
		 */
		public GWDSAIS_Total_Charge_EM mWD_SAIS_Total_Charge_EM = new GWDSAIS_Total_Charge_EM();

		class GWDSAIS_Pret_Immo_Locatif_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 116, 18);
				// All charge fields share the window's GR_RAZ group.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389786096488172855L);
				super.setChecksum("730021903");
				super.setNom("SAIS_Pret_Immo_Locatif_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Pr\u00eat Immo. Locatif :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231, 226);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPretImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order among the charge fields: Pret_Immo_Locatif is 2, Credit_Voiture is 3
				// and Autre_Credit is 4.
				super.setNumTab(2);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				// With setNullSiVide(false), an emptied field does not become null, so the opPlus
				// chains that include it keep working.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// With setMiseABlancSiZero(true), a zero amount is shown as an empty field rather
				// than as 0.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.000000,2.000000,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.000000,2.000000,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.000000,2.000000);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0));
				// Listener registration happens before terminerInitialisation, inside
				// initialiserObjet, so each field is wired as it is set up.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.moPretImmo, the same member named in
				// setLiaisonVariable, so the field opens with the borrower's stored amount.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moPretImmo);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// Recomputes the total from all seven charge fields, with this field in the
				// Pret_Immo_Locatif slot. The same seven-term sum is repeated in every charge
				// field's exit and modification handlers, so adding or removing a charge means
				// editing each copy.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(this));
				// Copies this field's value to the field of the same name on the main window's
				// ONG_CHOIX tab, so both windows show the same amount once the user leaves the
				// field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pret_Immo_Locatif_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				// Writes the value into EMPRUNTEUR.moPretImmo before the total is recomputed, so
				// the borrower record is updated on every keystroke and not only when focus
				// leaves.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moPretImmo.setValeur(WDContexte.getMoiMeme());
				// Recomputes the total again because modification can fire without a later exit
				// from the field. The result matches the sum in sortieChamp.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(this));
			}

			@Override
			public void activerEcoute() {
				// Registers the focus and modification listeners; sortieChamp and modification
				// above are the handlers these listeners drive.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Field declared after its class. It is initialised in declaration order with the other
		 * tab members and referenced by every sibling's total.
		 */
		public GWDSAIS_Pret_Immo_Locatif_EM mWD_SAIS_Pret_Immo_Locatif_EM = new GWDSAIS_Pret_Immo_Locatif_EM();

		class GWDSAIS_Credit_Voiture_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 116, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389786096488303942L);
				super.setChecksum("730152990");
				super.setNom("SAIS_Credit_Voiture_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Cr\u00e9dit Voiture :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231, 98);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moCreditVoiture");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.000000,2.000000,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.000000,2.000000,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.000000,2.000000);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// Initial value comes from EMPRUNTEUR.moCreditVoiture, matching
				// setLiaisonVariable.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// Same seven-term total as in the other fields, here with this field in the
				// Credit_Voiture slot. The order of terms differs between fields, but the set of
				// terms is the same.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(this).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// Mirrors the value to the matching field on the main window's ONG_CHOIX tab.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Credit_Voiture_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				// Stores the value in EMPRUNTEUR.moCreditVoiture before the total is refreshed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(this).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		public GWDSAIS_Credit_Voiture_EM mWD_SAIS_Credit_Voiture_EM = new GWDSAIS_Credit_Voiture_EM();

		class GWDSAIS_Autre_Credit_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 116, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389786096488435014L);
				super.setChecksum("730284062");
				super.setNom("SAIS_Autre_Credit_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Autre Cr\u00e9dit :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231, 130);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moAutreCredit");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.000000,2.000000,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.000000,2.000000,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.000000,2.000000);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// Initial value comes from EMPRUNTEUR.moAutreCredit, matching setLiaisonVariable.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// The unqualified opPlus is called on this field, so Autre_Credit is the first
				// term of the sum. The other six charges follow.
				mWD_SAIS_Total_Charge_EM.setValeur(opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// Mirrors the value to the matching field on the main window's ONG_CHOIX tab.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autre_Credit_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				// Stores the value in EMPRUNTEUR.moAutreCredit, then refreshes the total.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit.setValeur(WDContexte.getMoiMeme());
				// Same sum as in sortieChamp, starting from this field.
				mWD_SAIS_Total_Charge_EM.setValeur(opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		public GWDSAIS_Autre_Credit_EM mWD_SAIS_Autre_Credit_EM = new GWDSAIS_Autre_Credit_EM();
	}

}
