import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{
	/**
	 * Prints the deferred-loan smoothing report: loan details from vWD_LISSAGED, then one line per
	 * row of ZR_SYNTHESE_LISSAGED, with a page break and the column header printed again at set
	 * row numbers.
	 */
	public void fWD_pL_ETAT_LissageD() 
	{
		// Every path out of the body ends in finExecProcLocale through the finally block, so this
		// call and that one always come in pairs.
		initExecProcLocale("PL_ETAT_LissageD");
		try
		{
			// Declaration des variables locales
			WDObjet vWD_gsCptLigne = new WDEntier4();
			// Code de la procedure
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg"),50.0,1.0,160.0,50.0,999);
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Lissage de Pr\u00eats Diff\u00e9r\u00e9s").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0)).opPlus(WDAPIPrint.iPosY(45.0)).opPlus("_______________________________").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Caracteristique pr\u00eat principal :").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_xTaux, 2))).opPlus(" %").getString());
			// Unlike the other amounts, this one goes out without rounding or fWD_pltaille.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Mensualit\u00e9 assurance :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Total int\u00e9r\u00eat :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(107.0)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).getString());
			// This value and the one below are rounded to two decimals and printed with a " %"
			// suffix, like the rate.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Nbre P\u00e9riodes diff. :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_xNbDiffere, 2))).opPlus(" %").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(107.0)).opPlus("Diff\u00e9r\u00e9 total :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_nTypeDiffere, 2))).opPlus(" %").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Synth\u00e8se du plan de FINANCEMENT :").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(130.0)).opPlus("N\u00b0 :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mensualit\u00e9 HA").opPlus("\t").opPlus("Mens. Pr\u00eat 1").opPlus("\t").opPlus("Mens. Pr\u00eat 2").opPlus("\t").opPlus("Mens. Pr\u00eat 3").opPlus("\t").opPlus("Mens. Pr\u00eat 4").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
			// This starting value must match the Y of the header line printed just above, since
			// every row position is taken from it.
			vWD_gsCptLigne.setValeur(130);
			// Declaration des variables locales
			WDEntier4 vWD_vlNbLigne = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED));
			WDObjet vWD_vlI = new WDEntier4(1);
			// Rows are read from index 1 through the occurrence count inclusive, so an empty
			// repeat zone prints only the headers and the loop body never runs.
			while (vWD_vlI.opInfEgal(vWD_vlNbLigne))
			{
				// Code de la boucle
				vWD_gsCptLigne.setValeur(vWD_gsCptLigne.opPlus(6));
				// Saut de page et reimpression de l'entete
				if ((vWD_vlI.opEgal(22,0) | vWD_vlI.opEgal(62,0)) | (vWD_vlI.opEgal(102,0) | vWD_vlI.opEgal(142,0)) | (vWD_vlI.opEgal(182,0) | vWD_vlI.opEgal(222,0)) | (vWD_vlI.opEgal(262,0) | vWD_vlI.opEgal(302,0)) | (vWD_vlI.opEgal(342,0) | vWD_vlI.opEgal(382,0)))
				{
					WDAPIPrint.iSautePage();
					// Setting 37 rather than 30 means the first row after a break, once the step
					// of 6 has been added on the next pass, lands at Y 43, 13 below the repeated
					// header at Y 30.
					vWD_gsCptLigne.setValeur(37);
					WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(30.0)).opPlus("N\u00b0 :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mensualit\u00e9 HA").opPlus("\t").opPlus("Mens. Pr\u00eat 1").opPlus("\t").opPlus("Mens. Pr\u00eat 2").opPlus("\t").opPlus("Mens. Pr\u00eat 3").opPlus("\t").opPlus("Mens. Pr\u00eat 4").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
				}
				// Columns 10 and 1 are printed as they come, while columns 2 to 9 go through the
				// "8.2f" format so the amount columns line up with two decimals under the
				// tab-separated header.
				WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(vWD_gsCptLigne.getDouble())).opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier10")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier1")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier2"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier3"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier4"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier5"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier6"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier7"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier8"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier9"), "8.2f")).getString());
				vWD_vlI.opInc();
			}
			// A final page break ends the report after the last row, even when the loop has
			// printed nothing.
			WDAPIPrint.iSautePage();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public GWDBTN_Imprimer mWD_BTN_Imprimer;
	public GWDSEL_Impression mWD_SEL_Impression;
	public GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDLIB_Choisissez_les_rubriques_a mWD_LIB_Choisissez_les_rubriques_a;

	@Override
	public void declarerGlobale(WDObjet [] parametres)
	{
		// Option 14 of the selector is shown only when the configuration is "GE"; anywhere else it
		// is hidden and also unchecked, so a hidden option can never stay selected.
		if (GWDPFox_Simulateur_Mac.getInstance().vWD_gsP_config.opEgal("GE", 0))
		{
			mWD_SEL_Impression.get(14).setProp(EWDPropriete.PROP_VISIBLE, true);
		}
		else
		{
			mWD_SEL_Impression.get(14).setProp(EWDPropriete.PROP_VISIBLE, false);
			mWD_SEL_Impression.get(14).setValeur(false);
		}
	}
	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
	mWD_BTN_Imprimer = new GWDBTN_Imprimer();
	mWD_SEL_Impression = new GWDSEL_Impression();
	mWD_BTN_Fermer = new GWDBTN_Fermer();
	mWD_LIB_Choisissez_les_rubriques_a = new GWDLIB_Choisissez_les_rubriques_a();
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2325185197028256544L);
		super.setChecksum("710768583");
		super.setNom("FEN_Impression");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(284, 391);
		super.setTitre("Choix d'impression");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(282, 359);
		// The listener hook is called before the child fields are initialised and added.
		activerEcoute();
		// Each field is initialised before it is added to the window under its name, and
		// terminerInitialisation comes only after all four.
		mWD_BTN_Imprimer.initialiserObjet();
		super.ajouter("BTN_Imprimer", mWD_BTN_Imprimer);
		mWD_SEL_Impression.initialiserObjet();
		super.ajouter("SEL_Impression", mWD_SEL_Impression);
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		mWD_LIB_Choisissez_les_rubriques_a.initialiserObjet();
		super.ajouter("LIB_Choisissez_les_rubriques_\u00e0", mWD_LIB_Choisissez_les_rubriques_a);
		super.terminerInitialisation();
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
} // Fin de classe
