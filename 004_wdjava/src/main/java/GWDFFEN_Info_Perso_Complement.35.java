import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// A tab holding the co-borrower's monthly charges (alimony, other charges, real estate rental loan)
// and a co-borrower label, with their setup, entry handling and the recalculation of the total charges.
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;
	/**
	 * The tab holding the co-borrower's charge fields and their label; each charge field keeps the
	 * shared total field up to date.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		public GWDSAIS_Total_Charge_CO mWD_SAIS_Total_Charge_CO = new GWDSAIS_Total_Charge_CO();
		public GWDSAIS_PImmo_CO mWD_SAIS_PImmo_CO = new GWDSAIS_PImmo_CO();
		public GWDSAIS_Credit_Voiture_CO mWD_SAIS_Credit_Voiture_CO = new GWDSAIS_Credit_Voiture_CO();
		public GWDSAIS_Autre_Credit_CO mWD_SAIS_Autre_Credit_CO = new GWDSAIS_Autre_Credit_CO();
		public GWDSAIS_Loyer_CO mWD_SAIS_Loyer_CO = new GWDSAIS_Loyer_CO();
		/**
		 * Alimony entry for the co-borrower, shown in the money mask and right aligned.
		 */
		class GWDSAIS_Pension_Alimentaire_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,119,18);
				// Putting the field in the shared group lets group-wide operations on mWD_GR_RAZ
				// reach it along with its neighbours.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570002167922L);
				super.setChecksum("1070234785");
				super.setNom("SAIS_Pension_Alimentaire_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Pension Alimentaire :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,198);
				super.setTailleInitiale(271,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the co-borrower's alimony member; the same member is read in init and
				// written in modification, so a rename must change all three places.
				super.setLiaisonVariable("COEMPRNTEUR.moPensionAlim_C");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// The tab numbers 12, 13 and 14 set the keyboard order through alimony, rental
				// loan and other charges.
				super.setNumTab(12);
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
				// Zero is shown blank, so a charge that is not entered shows as an empty field
				// rather than 0.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2,2,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2,2);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11,0));
				// Listeners must be switched on before terminerInitialisation; without the
				// modification listener the live total and the write-back to the structure would
				// never run.
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			@Override
			public void init()
			{
				super.init();
				// Loads the field from the co-borrower structure when the field is initialised;
				// the binding declared in initialiserObjet is not relied on for this value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C);
			}
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Seven charge fields are summed left to right, with this field taking its own
				// place in the chain; adding or removing a charge field means updating the same
				// sum in every handler of every field, or the total will differ depending on which
				// field was last left.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						this).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));
				
				// On exit the value is also copied to the field of the same name on the main
				// window's choice tab, so the two windows show the same amount; this copy happens
				// only on leaving the field, not on each keystroke.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pension_Alimentaire_CO.setValeur(WDContexte.getMoiMeme());					}
			@Override
			public void modification()
			{
				super.modification();
				// Each modification writes the field straight into the co-borrower structure
				// before recomputing, so the bound variable stays current even if the field is
				// never left.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C.setValeur(WDContexte.getMoiMeme());
				// The total is recomputed on every modification as well as on exit, so it follows
				// typing live; the same seven-field sum as in sortieChamp must be kept here.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						this).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));}
		}
		public GWDSAIS_Pension_Alimentaire_CO mWD_SAIS_Pension_Alimentaire_CO = new GWDSAIS_Pension_Alimentaire_CO();
		/**
		 * Rental real estate loan entry for the co-borrower.
		 */
		class GWDSAIS_Pret_Immo_Locatif_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,119,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570002299010L);
				super.setChecksum("1070365873");
				super.setNom("SAIS_Pret_Immo_Locatif_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Prêt Immo. Locatif :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,230);
				super.setTailleInitiale(271,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the co-borrower's moPretImmo member, which init, modification and the
				// main-window copy all use for this field.
				super.setLiaisonVariable("COEMPRNTEUR.moPretImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2,2,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2,2);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			@Override
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo);
			}
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Same total as the other fields, with this field in the last position of the
				// chain.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						this));
				
				// Copies the entered amount to the matching field on the main window's choice tab
				// when the field is left.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pret_Immo_Locatif_CO.setValeur(WDContexte.getMoiMeme());					}
			@Override
			public void modification()
			{
				super.modification();
				// Keeps the co-borrower's moPretImmo in step with every edit.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						this));}
		}
		public GWDSAIS_Pret_Immo_Locatif_CO mWD_SAIS_Pret_Immo_Locatif_CO = new GWDSAIS_Pret_Immo_Locatif_CO();
		/**
		 * Other-charges entry for the co-borrower.
		 */
		class GWDSAIS_Autres_Charges_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,119,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570002430082L);
				super.setChecksum("1070496945");
				super.setNom("SAIS_Autres_Charges_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Autres Charges :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,262);
				super.setTailleInitiale(271,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the co-borrower's moAutre_Charges member, shared by init and
				// modification below.
				super.setLiaisonVariable("COEMPRNTEUR.moAutre_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(14);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2,2,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2,2);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			@Override
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges);
				// Autres_Charges is the only field whose init also recomputes the total, so the
				// total shows a sum as soon as this field is loaded, before any user edit; the
				// other fields' init only load their own value.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));
				}
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Here this field takes the second place in the sum, so the chain order differs
				// between fields while the set of seven operands stays the same.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));
				
				// Copies the other-charges amount to the matching field on the main window's
				// choice tab when the field is left.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Charges_CO.setValeur(WDContexte.getMoiMeme());					}
			@Override
			public void modification()
			{
				super.modification();
				// Keeps the co-borrower's moAutre_Charges in step with every edit.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));}
		}
		public GWDSAIS_Autres_Charges_CO mWD_SAIS_Autres_Charges_CO = new GWDSAIS_Autres_Charges_CO();
		/**
		 * The "Co-emprunteur" heading label; it has no events, so its activerEcoute is left empty
		 * on purpose.
		 */
		class GWDCo_emprunteur8 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389786212460378340L);
				super.setChecksum("738064418");
				super.setNom("Co_emprunteur8");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(729,33);
				super.setTailleInitiale(145,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258,-1,creerPolice_GEN("MS Shell Dlg",-19,0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,2,2,0,1),0,0,0,0);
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
		public GWDCo_emprunteur8 mWD_Co_emprunteur8 = new GWDCo_emprunteur8();
	}
}
