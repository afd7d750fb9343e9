import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Financial-assets tab of the window: its input fields, the code that sets them up
// and the code that keeps their totals in step.
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	
	/**
	 * Tab control that holds the financial-assets pane and the property-value fields. All
	 * cross-field totals are computed from the members declared at the end of this class.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		/**
		 * Pane "Patrimoine Financier". It creates and registers the borrower and co-borrower asset
		 * fields and their totals.
		 */
		class GWDONG_SansNom1_Volet5 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Each child is initialised before ajouterFils registers it under its name. The
				// names passed must match the setNom of each field.
				super.initialiserSousObjets();
				mWD_Emprunteur6.initialiserObjet();
				super.ajouterFils("Emprunteur6", mWD_Emprunteur6);
				mWD_Co_emprunteur6.initialiserObjet();
				super.ajouterFils("Co_emprunteur6", mWD_Co_emprunteur6);
				mWD_SAIS_Valeur_Mobi_Placement_CO.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_Mobi_Placement_CO", mWD_SAIS_Valeur_Mobi_Placement_CO);
				mWD_SAIS_Compte_Epargne_CO.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Epargne_CO", mWD_SAIS_Compte_Epargne_CO);
				mWD_SAIS_Compte_Autre_CO.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Autre_CO", mWD_SAIS_Compte_Autre_CO);
				mWD_SAIS_Compte_Total_CO.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Total_CO", mWD_SAIS_Compte_Total_CO);
				mWD_SAIS_Compte_Total2.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Total2", mWD_SAIS_Compte_Total2);
				mWD_SAI_Comment_PFinanc.initialiserObjet();
				super.ajouterFils("SAI_Comment_PFinanc", mWD_SAI_Comment_PFinanc);
				mWD_SAIS_Compte_Total.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Total", mWD_SAIS_Compte_Total);
				mWD_SAIS_Compte_Autre.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Autre", mWD_SAIS_Compte_Autre);
				mWD_SAIS_Compte_Epargne.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Epargne", mWD_SAIS_Compte_Epargne);
				mWD_SAIS_Valeur_Mobi_Placement.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_Mobi_Placement", mWD_SAIS_Valeur_Mobi_Placement);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Ties this pane to the enclosing tab control instance.
				setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				setLibelle("Patrimoine Financier");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				setNom("");
				// Sub-objects are built after the tab's own properties are set, and
				// terminerInitialisation runs last, once all children exist.
				initialiserSousObjets();
				terminerInitialisation();
			}
		}// FIN GWDCADRE Onglet (Volet)
		
		
		
		/**
		 * Money field for the borrower's securities. Editing it refreshes Compte_Total and
		 * Compte_Total2 and stores the value in EMPRUNTEUR.moPF_VMP.
		 */
		class GWDSAIS_Valeur_Mobi_Placement extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378198851906543343L);
				super.setChecksum("-1910282435");
				super.setNom("SAIS_Valeur_Mobi_Placement");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Valeurs Mobilière de placement");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(164, 71);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The binding name must match the member that init and the handlers read and
				// write.
				super.setLiaisonVariable("EMPRUNTEUR.moPF_VMP");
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
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				// Emptying the field does not make its value null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero amount is displayed as an empty field, not as 0.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listening is switched on before terminerInitialisation, so focus exit and
				// modification reach the handlers below.
				activerEcoute();
				terminerInitialisation();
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
				// Loads the field from the shared EMPRUNTEUR record. The handlers below write it
				// back there, so both stay the single source of the value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Compte_Total must be set before Compte_Total2, because Total2 reads
				// Compte_Total. Swapped, Total2 would add the old total. Example: Autre 100,
				// Epargne 250 and this field 50 give Compte_Total 400. With Compte_Total_CO at
				// 300, Total2 becomes 700.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(mWD_SAIS_Compte_Epargne).opPlus(this));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				// The returned instance is discarded. vWD_EMPRUNTEUR is then reached through the
				// class, not through that instance.
				GWDPFox_Simulateur_Mac.getInstance();
				// The totals are recomputed before the typed value is written back to
				// EMPRUNTEUR.moPF_VMP. The next init reloads the field from that member, so an
				// edit is kept only through this write.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Same recalculation as in sortieChamp, so totals follow each keystroke as well as
				// the exit. Keep the two handlers identical, or the totals shown will depend on
				// how the user leaves the field.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(mWD_SAIS_Compte_Epargne).opPlus(this));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
		}// FIN GWDCADRE Champ de saisie
		
		
		/**
		 * Money field for the estimated main-residence value. Editing it refreshes
		 * Total_Valeurs_Biens and stores the value in EMPRUNTEUR.moValeurRP.
		 */
		class GWDSAIS_Valeur_RP extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378203843037910901L);
				super.setChecksum("-1530911667");
				super.setNom("SAIS_Valeur_RP");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Montant Estimé RP");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(190, 97);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moValeurRP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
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
				terminerInitialisation();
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
				// Initial value comes from EMPRUNTEUR.moValeurRP, the member that sortieChamp and
				// modification update.
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurRP);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// This field plus Valeur_Autre gives Total_Valeurs_Biens. Valeur_Autre computes
				// the same sum with the operands in the other order, so either field gives the
				// same total: 1000 and 200 make 1200.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(opPlus(mWD_SAIS_Valeur_Autre));
				GWDPFox_Simulateur_Mac.getInstance();
				// The write-back to moValeurRP comes after the total is updated, matching the
				// other fields of this tab.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurRP.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Same steps as sortieChamp, so the property total follows typing as well as
				// leaving the field.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(opPlus(mWD_SAIS_Valeur_Autre));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurRP.setValeur(WDContexte.getMoiMeme());
			}
		}// FIN GWDCADRE Champ de saisie
		
		
		/**
		 * Money field for other estimated property. Editing it refreshes Total_Valeurs_Biens and
		 * stores the value in EMPRUNTEUR.moValeurAutre.
		 */
		class GWDSAIS_Valeur_Autre extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378203843038041988L);
				super.setChecksum("-1530780580");
				super.setNom("SAIS_Valeur_Autre");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Montant Estimé Autres");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(190, 133);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moValeurAutre");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(2);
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
				terminerInitialisation();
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
				// Initial value comes from EMPRUNTEUR.moValeurAutre, the same member that the
				// handlers below update.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurAutre);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// RP plus this field. This mirrors the sum in GWDSAIS_Valeur_RP, so editing either
				// field refreshes Total_Valeurs_Biens.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(mWD_SAIS_Valeur_RP.opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurAutre.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Same steps as sortieChamp. Change both handlers together.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(mWD_SAIS_Valeur_RP.opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurAutre.setValeur(WDContexte.getMoiMeme());
			}
		}// FIN GWDCADRE Champ de saisie
		
		
		
		public GWDEmprunteur6 mWD_Emprunteur6 = new GWDEmprunteur6();
		
		public GWDCo_emprunteur6 mWD_Co_emprunteur6 = new GWDCo_emprunteur6();
		
		public GWDSAIS_Valeur_Mobi_Placement_CO mWD_SAIS_Valeur_Mobi_Placement_CO = new GWDSAIS_Valeur_Mobi_Placement_CO();
		
		public GWDSAIS_Compte_Epargne_CO mWD_SAIS_Compte_Epargne_CO = new GWDSAIS_Compte_Epargne_CO();
		
		public GWDSAIS_Compte_Autre_CO mWD_SAIS_Compte_Autre_CO = new GWDSAIS_Compte_Autre_CO();
		
		public GWDSAIS_Compte_Total_CO mWD_SAIS_Compte_Total_CO = new GWDSAIS_Compte_Total_CO();
		
		public GWDSAIS_Compte_Total2 mWD_SAIS_Compte_Total2 = new GWDSAIS_Compte_Total2();
		
		public GWDSAI_Comment_PFinanc mWD_SAI_Comment_PFinanc = new GWDSAI_Comment_PFinanc();
		
		public GWDSAIS_Compte_Total mWD_SAIS_Compte_Total = new GWDSAIS_Compte_Total();
		
		public GWDSAIS_Compte_Autre mWD_SAIS_Compte_Autre = new GWDSAIS_Compte_Autre();
		
		public GWDSAIS_Compte_Epargne mWD_SAIS_Compte_Epargne = new GWDSAIS_Compte_Epargne();
		
		public GWDSAIS_Total_Valeurs_Biens mWD_SAIS_Total_Valeurs_Biens = new GWDSAIS_Total_Valeurs_Biens();
		
		public GWDSAIS_Valeur_Mobi_Placement mWD_SAIS_Valeur_Mobi_Placement = new GWDSAIS_Valeur_Mobi_Placement();
		
		/**
		 * The pane is declared after most of the fields it registers, so they already exist when
		 * its initialiserSousObjets runs.
		 */
		public GWDONG_SansNom1_Volet5 mWD_ONG_SansNom1_Volet5 = new GWDONG_SansNom1_Volet5();
		
		public GWDSAIS_Valeur_RP mWD_SAIS_Valeur_RP = new GWDSAIS_Valeur_RP();
		
		public GWDSAIS_Valeur_Autre mWD_SAIS_Valeur_Autre = new GWDSAIS_Valeur_Autre();
	}// FIN GWDCADRE Onglet (Classeur)
	
	
	
	/**
	 * Group shared by the three money fields through setGroupe. It is assigned outside this tab,
	 * and the fields read it during initialiserObjet.
	 */
	public WDGroupe mWD_GR_RAZ;
}
