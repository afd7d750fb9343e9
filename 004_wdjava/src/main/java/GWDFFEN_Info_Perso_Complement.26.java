import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{

	///#GENERATED_CODE
	public WDGroupe mWD_GR_RAZ;   

	/**
	 * Tab page holding the monthly income fields. Each income field keeps the total field equal to
	 * the sum of six fields: rental income, housing aid, family allowance, salaries, other income
	 * and alimony.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{

		///#GENERATED_CODE
		public GWDSAIS_Salaires_EM mWD_SAIS_Salaires_EM = new GWDSAIS_Salaires_EM();   
		public GWDSAIS_Revenu_Locatif_EM mWD_SAIS_Revenu_Locatif_EM = new GWDSAIS_Revenu_Locatif_EM();   
		public GWDSAIS_Aide_Logement_EM mWD_SAIS_Aide_Logement_EM = new GWDSAIS_Aide_Logement_EM();   
		public GWDSAIS_Total_Revenus_EM mWD_SAIS_Total_Revenus_EM = new GWDSAIS_Total_Revenus_EM();   
	
		/**
		 * Family allowance field, bound to EMPRUNTEUR.moAllocFamille and mirrored on the main
		 * window's choice tab.
		 */
		class GWDSAIS_Alloc_Famille_EM extends WDChampSaisieSimple
		{

			///#GENERATED_CODE
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// The window and group are set before any layout or style values. mWD_GR_RAZ must
				// already be assigned when this runs, or the field joins a null group.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389767190422168626L);
				super.setChecksum("1110050264");
				super.setNom("SAIS_Alloc_Famille_EM");
				super.setType(20005);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Allocations Familiales Mensuelles :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input length is capped at 32 characters. The size range is open above, because
				// the maximum width and height are Integer.MAX_VALUE.
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// The three income fields share the same 320x22 size and sit 58 px apart
				// vertically (148, 206, 264). Tab number and altitude rise together (4, 5, 6), so
				// keyboard order follows screen order.
				super.setPositionInitiale(240, 148);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moAllocFamille");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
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
				// Zero is shown as blank. Because null-if-empty is off, an empty field stays an
				// empty value rather than null when it is summed.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listeners are enabled before terminerInitialisation. This lets the focus and
				// modification events that call sortieChamp and modification reach this field.
				activerEcoute();
				super.terminerInitialisation();
			} 
		
		
			@Override
			public void init()
			{
				super.init();
				// The shown value comes from the borrower record, not from setValeurInitiale,
				// which is empty.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille);
			} 
		
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving the field recomputes the total and copies the value to the main window.
				// Example: salaries 1500 + allowance 200 + housing aid 100, others empty, gives a
				// total of 1800.
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(this).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Alloc_Famille_EM.setValeur(WDContexte.getMoiMeme());
			} 
		
			@Override
			public void modification()
			{
				super.modification();
				// Each keystroke keeps three places in step: the main window copy, the borrower
				// record and the total. Skip any one and they drift apart until the next exit from
				// the field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Alloc_Famille_EM.setValeur(WDContexte.getMoiMeme());
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(this).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			} 
		
		}
		

		public GWDSAIS_Alloc_Famille_EM mWD_SAIS_Alloc_Famille_EM = new GWDSAIS_Alloc_Famille_EM();   
	
		/**
		 * Alimony field, bound to EMPRUNTEUR.moPensionAlim_R. Its sum places this field last.
		 * opPlus chains are added left to right, so the order changes no amounts.
		 */
		class GWDSAIS_R_Pension_Alimentaire_EM extends WDChampSaisieSimple
		{

			///#GENERATED_CODE
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389767194717267010L);
				super.setChecksum("1110181353");
				super.setNom("SAIS_R_Pension_Alimentaire_EM");
				super.setType(20005);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Pension Alimentaire Mensuelle :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240, 206);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPensionAlim_R");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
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
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R);
			} 
		
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving the field pushes the value to the main window's alimony field after the
				// total is updated.
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_R_Pension_Alimentaire_EM.setValeur(WDContexte.getMoiMeme());
			} 
		
			@Override
			public void modification()
			{
				super.modification();
				// While typing, only the borrower record and the total change here. The main
				// window copy is updated by sortieChamp.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(this));
			} 
		
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			} 
		
		}
		

		public GWDSAIS_R_Pension_Alimentaire_EM mWD_SAIS_R_Pension_Alimentaire_EM = new GWDSAIS_R_Pension_Alimentaire_EM();   
	
		/**
		 * Other-income field, bound to EMPRUNTEUR.moAutre_Revenus. It is the last income field
		 * declared.
		 */
		class GWDSAIS_Autres_Revenus_EM extends WDChampSaisieSimple
		{

			///#GENERATED_CODE
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389767194717398082L);
				super.setChecksum("1110312425");
				super.setNom("SAIS_Autres_Revenus_EM");
				super.setType(20005);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Autres Revenus Mensuels :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240, 264);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moAutre_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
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
				// After loading its own value, init also recomputes the total. The total therefore
				// reflects whatever the other fields hold at that moment; a field not yet loaded
				// counts as its current value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus);
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving this field only recomputes the total. The main window copy is written on
				// each modification instead.
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void modification()
			{
				super.modification();
				// The main window copy is written first, then the record, then the total. None of
				// these steps reads another's result, so swapping them changes nothing.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Revenus_EM.setValeur(WDContexte.getMoiMeme());
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			} 
		
		}
		

		public GWDSAIS_Autres_Revenus_EM mWD_SAIS_Autres_Revenus_EM = new GWDSAIS_Autres_Revenus_EM();   
	}

}
