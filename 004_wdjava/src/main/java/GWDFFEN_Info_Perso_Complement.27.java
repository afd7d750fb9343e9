import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window holding the co-borrower's income fields; each field mirrors one member of COEMPRNTEUR and
 * recomputes the income total whenever it changes or loses focus.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	

	public WDGroupe mWD_GR_RAZ;
	
	
	/**
	 * The salary, allowance and housing-aid field classes are declared after the first four
	 * fields, so their instances are created later; the sums read them through fields that are
	 * only valid once the whole tab is constructed.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		public GWDSAIS_R_Pension_Alimentaire_CO mWD_SAIS_R_Pension_Alimentaire_CO = new GWDSAIS_R_Pension_Alimentaire_CO();
		public GWDSAIS_Revenu_Locatif_CO mWD_SAIS_Revenu_Locatif_CO = new GWDSAIS_Revenu_Locatif_CO();
		public GWDSAIS_Autres_Revenus_CO mWD_SAIS_Autres_Revenus_CO = new GWDSAIS_Autres_Revenus_CO();
		public GWDSAIS_Total_Revenus_CO mWD_SAIS_Total_Revenus_CO = new GWDSAIS_Total_Revenus_CO();

		class GWDSAIS_Salaires_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,214,18);
				super.setRectCompPrincipal(214,2,106,18);
				// Joins the GR_RAZ group shared by the income fields, so they can be acted on
				// together.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2400849480002661514L);
				super.setChecksum("-535843464");
				super.setNom("SAIS_Salaires_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus mensuels (ann\u00e9e en cours) :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,61);
				super.setTailleInitiale(320,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				// Binding to COEMPRNTEUR.moSalaire; init() and modification() also read and write
				// the member directly.
				super.setLiaisonVariable("COEMPRNTEUR.moSalaire");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new  WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order runs salary (10), allowances (11), housing aid (12).
				super.setNumTab(10);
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
				super.setMasqueAffichage(new  WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero amount shows as blank, so an unset income displays empty while still
				// adding 0 to the total.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0, 0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				
				// Listeners must be registered before terminerInitialisation, otherwise focus-exit
				// and change events never reach sortieChamp and modification.
				activerEcoute();
				
				super.terminerInitialisation();
				
			}
			
			@Override
			public void init()
			{
				super.init();
				// Loads the field from COEMPRNTEUR.moSalaire when the window opens; checkType
				// fails if the global is not a GWDCST_Emprunteur.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moSalaire);

			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The total is the sum of all six income fields, this one included; change the
				// addends here and in modification() together, and in the sibling fields too, or
				// the total will depend on which field was edited last.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(this).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));

				// Copies the value to the matching field on the main window's ONG_CHOIX tab, which
				// is done only on focus exit, so that window lags until the user leaves this
				// field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Salaires_CO.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Pushes the value to the main window on every change as well, so the main window
				// tracks typing here, unlike the allowance and housing-aid fields, which only push
				// on exit.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Salaires_CO.setValeur(WDContexte.getMoiMeme());
				// Writes the typed value back to COEMPRNTEUR.moSalaire so the shared borrower
				// object matches the screen before the total is recomputed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moSalaire.setValeur(WDContexte.getMoiMeme());
				// Same six-field sum as on focus exit, recomputed on each keystroke so the total
				// stays current while typing.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(this).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
			}

			
			@Override
			public void activerEcoute()
			{				
				// Focus events drive sortieChamp, change events drive modification; without both,
				// the total and the main window stop being kept in step.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			
			}
			
		}
		
		/**
		 * Created after its class so the sums in the sibling fields find it through this member.
		 */
		public GWDSAIS_Salaires_CO mWD_SAIS_Salaires_CO = new GWDSAIS_Salaires_CO();

		class GWDSAIS_Alloc_Famille_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,214,18);
				super.setRectCompPrincipal(214,2,106,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389769360118372062L);
				super.setChecksum("1847769725");
				super.setNom("SAIS_Alloc_Famille_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Allocations Familiales Mensuelles :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,148);
				super.setTailleInitiale(320,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moAllocFamille");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new  WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(11);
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
				super.setMasqueAffichage(new  WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0, 0,0);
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
				// Initial value comes from COEMPRNTEUR.moAllocFamille.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				
				// The same six addends as the salary field, with this field in place of the
				// allowance term; keep the lists identical.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(this).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
				// Allowances are pushed to the main window only on focus exit, never in
				// modification().
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Alloc_Famille_CO.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Writes back to COEMPRNTEUR.moAllocFamille on every change.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(this).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
			}

			
			@Override
			public void activerEcoute()
			{				
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			
			}
			
		}
		
		public GWDSAIS_Alloc_Famille_CO mWD_SAIS_Alloc_Famille_CO = new GWDSAIS_Alloc_Famille_CO();

		class GWDSAIS_Aide_Logement_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,214,18);
				super.setRectCompPrincipal(214,2,106,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389769360118503150L);
				super.setChecksum("1847900813");
				super.setNom("SAIS_Aide_Logement_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Aide Personnalis\u00e9e Logement Mensuelle :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,177);
				super.setTailleInitiale(320,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moAideLogement");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new  WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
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
				super.setMasqueAffichage(new  WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0, 0,0);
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
				// Initial value comes from COEMPRNTEUR.moAideLogement.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				
				// Six-field sum with this field standing for housing aid.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(this).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
				// Housing aid reaches the main window only on focus exit.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Aide_Logement_CO.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Writes back to COEMPRNTEUR.moAideLogement on every change before the total is
				// refreshed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(this).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
			}

			
			@Override
			public void activerEcoute()
			{				
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			
			}
			
		}
		
		public GWDSAIS_Aide_Logement_CO mWD_SAIS_Aide_Logement_CO = new GWDSAIS_Aide_Logement_CO();

	}

}
