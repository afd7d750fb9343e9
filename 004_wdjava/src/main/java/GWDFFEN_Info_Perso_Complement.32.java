import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;

	class GWDONG_SansNom1 extends WDOnglet
	{
		public GWDSAIS_Loyer_EM mWD_SAIS_Loyer_EM = new GWDSAIS_Loyer_EM();

		public GWDSAIS_Pret_Immo_Locatif_EM mWD_SAIS_Pret_Immo_Locatif_EM = new GWDSAIS_Pret_Immo_Locatif_EM();

		public GWDSAIS_Credit_Voiture_EM mWD_SAIS_Credit_Voiture_EM = new GWDSAIS_Credit_Voiture_EM();

		public GWDSAIS_Autre_Credit_EM mWD_SAIS_Autre_Credit_EM = new GWDSAIS_Autre_Credit_EM();

		public GWDSAIS_Total_Charge_EM mWD_SAIS_Total_Charge_EM = new GWDSAIS_Total_Charge_EM();

		/**
		 * Nom : SAIS_Pension_Alimentaire_EM
		 * Uniquité : 2389786096488566102
		 */
		class GWDSAIS_Pension_Alimentaire_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// The field is attached to the enclosing window instance rather than the tab, so
				// the outer class's window context resolves for it.
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,107,18);
				setRectCompPrincipal(107,2,116,18);
				// All three fields share group GR_RAZ, so any action applied to the group reaches
				// every one of them.
				setGroupe(mWD_GR_RAZ);
				setQuid(2389786096488566102L);
				setChecksum("730415150");
				setNom("SAIS_Pension_Alimentaire_EM");
				setType(20005);
				setBulle("= 6\u00a0553,01 F\r\n");
				setLibelle("Pension Alimentaire :");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(32);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(231,194);
				setTailleInitiale(259,22);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(1);
				setMotDePasse(false);
				// The bound variable name must match the record member used in init and
				// modification; otherwise binding and manual sync target different data.
				setLiaisonVariable("EMPRUNTEUR.moPensionAlim_C");
				setTypeSaisie(4);
				// A money mask with type 4 means the value is handled as currency; along with
				// setMiseABlancSiZero(true), a zero amount is shown blank, not as 0.
				setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// Tab order runs 5, 6, 7 for alimony, other charges and property loan; new fields
				// must avoid these numbers to keep keyboard order.
				setNumTab(5);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0), 4, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();

				// terminerInitialisation comes after all setters, and activerEcoute comes just
				// before it, so listeners are in place once the field is finalised.
				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v chaineInit = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// The field starts from the borrower record's moPensionAlim_C, the same member
				// that modification writes back to, so reopening the window shows the last edit.
				chaineInit.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The total is the sum of seven fields: other credit, other charges, car credit,
				// rent, alimony (this), property loan and rental property loan. Each field repeats
				// the same sum with itself in its own slot, so adding or removing a charge field
				// means editing every copy of this expression.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(this).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// On exit, the value is copied to the field of the same name in the ONG_CHOIX tab
				// of the main window, so both windows show the same figure. This sync happens only
				// on exit, not on each keystroke.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pension_Alimentaire_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// Every edit writes the typed value straight into the shared borrower record, so
				// the record follows the field without waiting for exit. The total is then
				// recomputed, so it reflects the new value at once.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(this).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
				// Only focus and modification listeners are enabled. Without the focus listener
				// sortieChamp would not fire, and without the modification listener the record and
				// total would not update while typing.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}
		/**
		 * Each field is created when the tab is built, but the sums refer to siblings that may be
		 * declared later; the sums run only from events and init, after all the fields exist.
		 */
		public GWDSAIS_Pension_Alimentaire_EM mWD_SAIS_Pension_Alimentaire_EM = new GWDSAIS_Pension_Alimentaire_EM();

		/**
		 * Nom : SAIS_Autres_Charges_EM
		 * Uniquité : 2389786096488697174
		 */
		class GWDSAIS_Autres_Charges_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,107,18);
				setRectCompPrincipal(107,2,116,18);
				setGroupe(mWD_GR_RAZ);
				setQuid(2389786096488697174L);
				setChecksum("730546222");
				setNom("SAIS_Autres_Charges_EM");
				setType(20005);
				setBulle("= 6\u00a0553,01 F\r\n");
				setLibelle("Autres Charges :");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(32);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(231,258);
				setTailleInitiale(259,22);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(1);
				setMotDePasse(false);
				setLiaisonVariable("EMPRUNTEUR.moAutre_Charges");
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(6);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0), 4, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();

				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v chaineInit = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				
				chaineInit.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges);
				// Unlike the other fields, this init also recomputes the charge total, so the
				// total is already populated when the bound value of this field is loaded. The six
				// other fields it sums may not have run their own init yet, so the total can be
				// partial until a later exit or edit recomputes it.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// This mirrors the other-charges value into the main window's ONG_CHOIX tab on
				// exit, the same way the alimony field does.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Charges_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// The typed value is stored in moAutre_Charges, the same member that init reads
				// and that the variable binding names.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges.setValeur(WDContexte.getMoiMeme());
				// The sum matches the one in the alimony field, with this field in the second
				// slot; the seven fields must stay in step across all copies.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}
		public GWDSAIS_Autres_Charges_EM mWD_SAIS_Autres_Charges_EM = new GWDSAIS_Autres_Charges_EM();

		/**
		 * Nom : SAIS_PImmo_EM
		 * Uniquité : 2389786745038347437
		 */
		class GWDSAIS_PImmo_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,107,18);
				setRectCompPrincipal(107,2,116,18);
				setGroupe(mWD_GR_RAZ);
				setQuid(2389786745038347437L);
				setChecksum("740134940");
				setNom("SAIS_PImmo_EM");
				setType(20005);
				setBulle("= 6\u00a0553,01 F\r\n");
				setLibelle("Pr\u00eat Immobilier :");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(32);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(231,66);
				setTailleInitiale(259,22);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(1);
				setMotDePasse(false);
				setLiaisonVariable("EMPRUNTEUR.moPImmo");
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(7);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0), 4, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();

				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v chaineInit = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				
				chaineInit.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Unlike the alimony and other-charges fields, property loan pushes no value to
				// the main window on exit; it only refreshes the total.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// The value is written to moPImmo in the shared borrower record before the total
				// is recomputed, so the record is current even if the total update fails.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo.setValeur(WDContexte.getMoiMeme());
				// Here this field takes the sixth slot of the seven-term sum.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}
		public GWDSAIS_PImmo_EM mWD_SAIS_PImmo_EM = new GWDSAIS_PImmo_EM();

	}
}
