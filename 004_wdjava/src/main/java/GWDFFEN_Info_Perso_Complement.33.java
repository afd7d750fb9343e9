import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;

	class GWDONG_SansNom1 extends WDOnglet
	{
		public GWDSAIS_Loyer_EM mWD_SAIS_Loyer_EM = new GWDSAIS_Loyer_EM();
		public GWDSAIS_Pret_Immo_Locatif_EM mWD_SAIS_Pret_Immo_Locatif_EM = new GWDSAIS_Pret_Immo_Locatif_EM();
		public GWDSAIS_Credit_Voiture_EM mWD_SAIS_Credit_Voiture_EM = new GWDSAIS_Credit_Voiture_EM();
		public GWDSAIS_Autre_Credit_EM mWD_SAIS_Autre_Credit_EM = new GWDSAIS_Autre_Credit_EM();
		public GWDSAIS_Pension_Alimentaire_EM mWD_SAIS_Pension_Alimentaire_EM = new GWDSAIS_Pension_Alimentaire_EM();
		public GWDSAIS_Autres_Charges_EM mWD_SAIS_Autres_Charges_EM = new GWDSAIS_Autres_Charges_EM();
		public GWDSAIS_PImmo_EM mWD_SAIS_PImmo_EM = new GWDSAIS_PImmo_EM();
		public GWDSAIS_Credit_Voiture_CO mWD_SAIS_Credit_Voiture_CO = new GWDSAIS_Credit_Voiture_CO();
		public GWDSAIS_Autre_Credit_CO mWD_SAIS_Autre_Credit_CO = new GWDSAIS_Autre_Credit_CO();
		public GWDSAIS_Loyer_CO mWD_SAIS_Loyer_CO = new GWDSAIS_Loyer_CO();
		public GWDSAIS_Pension_Alimentaire_CO mWD_SAIS_Pension_Alimentaire_CO = new GWDSAIS_Pension_Alimentaire_CO();
		public GWDSAIS_Pret_Immo_Locatif_CO mWD_SAIS_Pret_Immo_Locatif_CO = new GWDSAIS_Pret_Immo_Locatif_CO();
		public GWDSAIS_Autres_Charges_CO mWD_SAIS_Autres_Charges_CO = new GWDSAIS_Autres_Charges_CO();

		/**
		 * Borrower total. It is bound to EMPRUNTEUR.moTotal_Charges and is computed from the other
		 * borrower fields, not entered directly.
		 */
		class GWDSAIS_Total_Charge_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 143, 18);
				super.setRectCompPrincipal(143, 2, 116, 18);
				// Joins mWD_GR_RAZ along with the other amount fields, so anything applied to that
				// group reaches this field too.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389788223428287205L);
				super.setChecksum("1661325228");
				super.setNom("SAIS_Total_Charge_EM");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Charges Emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				// Initial state 1 here against 0 on the editable PImmo_CO field. The totals start
				// in a different state from the input fields.
				super.setEtatInitial(1);
				super.setPositionInitiale(195, 294);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				// Binds the field to EMPRUNTEUR.moTotal_Charges. A rename on either side breaks
				// the link.
				super.setLiaisonVariable("EMPRUNTEUR.moTotal_Charges");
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
				// Tab positions 15 and 16 put the two totals after the input fields, whose
				// positions are lower; for example PImmo_CO is 8.
				super.setNumTab(15);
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
				// A zero total is shown blank, so an empty box can mean zero charges.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listeners are registered before terminerInitialisation(). For the totals the
				// hook is empty, so they never react to user edits themselves.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				/* entree initialisation */
				WDContexte.getMoiMeme().setValeur(
						mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM)
								.opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDSAIS_Total_Charge_EM mWD_SAIS_Total_Charge_EM = new GWDSAIS_Total_Charge_EM();

		/**
		 * Static heading for the borrower column.
		 */
		class GWDEmprunteur8 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389786212460247252L);
				super.setChecksum("737933330");
				super.setNom("Emprunteur8");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(281, 32);
				super.setTailleInitiale(171, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDEmprunteur8 mWD_Emprunteur8 = new GWDEmprunteur8();

		/**
		 * Co-borrower total, bound to COEMPRNTEUR.moTotal_Charges and computed from the
		 * co-borrower fields.
		 */
		class GWDSAIS_Total_Charge_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 152, 18);
				super.setRectCompPrincipal(152, 2, 119, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389788661584455734L);
				super.setChecksum("1730829667");
				super.setNom("SAIS_Total_Charge_CO");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Charges Co-emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(651, 294);
				super.setTailleInitiale(271, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The binding name is spelled COEMPRNTEUR, matching the other co-borrower bindings
				// such as COEMPRNTEUR.moPImmo. It must stay identical to them.
				super.setLiaisonVariable("COEMPRNTEUR.moTotal_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				/* entree initialisation */
				WDContexte.getMoiMeme().setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus(mWD_SAIS_Loyer_CO).opPlus(mWD_SAIS_Pension_Alimentaire_CO).opPlus(
								mWD_SAIS_PImmo_CO).opPlus(mWD_SAIS_Pret_Immo_Locatif_CO));
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * In Java's textual initialiser order this field is assigned before mWD_SAIS_PImmo_CO,
		 * which its init() sums, so that reference is still null until line 344 runs.
		 */
		public GWDSAIS_Total_Charge_CO mWD_SAIS_Total_Charge_CO = new GWDSAIS_Total_Charge_CO();

		/**
		 * Editable co-borrower property-loan field. Unlike the totals, it listens for focus and
		 * edits, and keeps both the shared record and mWD_SAIS_Total_Charge_CO in step.
		 */
		class GWDSAIS_PImmo_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 119, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570001643603L);
				super.setChecksum("1069710466");
				super.setNom("SAIS_PImmo_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Prêt Immobilier :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696, 70);
				super.setTailleInitiale(271, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the same record field that init() and modification() read and write
				// explicitly.
				super.setLiaisonVariable("COEMPRNTEUR.moPImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				/* entree initialisation */
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the co-borrower total when focus leaves this field. The sum must list
				// the same seven fields as GWDSAIS_Total_Charge_CO.init(), with this in place of
				// mWD_SAIS_PImmo_CO, or the two totals will disagree.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus(mWD_SAIS_Loyer_CO).opPlus(mWD_SAIS_Pension_Alimentaire_CO).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_CO));
			}

			@Override
			public void modification()
			{
				super.modification();
				// Writes the new amount back into COEMPRNTEUR.moPImmo before recomputing the
				// total, so the shared record and the field agree. The total below reads the field
				// itself, not the record, so this write does not change the sum.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo.setValeur(WDContexte.getMoiMeme());
				// Same seven-field sum as in sortieChamp(), repeated here so the total follows
				// each edit and not only focus exit.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus(mWD_SAIS_Loyer_CO).opPlus(mWD_SAIS_Pension_Alimentaire_CO).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_CO));
			}

			@Override
			public void activerEcoute()
			{
				// The focus and modification listeners are what trigger sortieChamp() and
				// modification() above. Leaving this body empty, as the total fields do, would
				// stop the co-borrower total from updating.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		public GWDSAIS_PImmo_CO mWD_SAIS_PImmo_CO = new GWDSAIS_PImmo_CO();
	}
}
