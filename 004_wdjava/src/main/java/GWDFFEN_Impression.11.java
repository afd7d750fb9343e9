import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Print window whose local procedure lays out a single-page loan buy-back report from the current
 * loan (vWD_ENCOURS), the buy-back loan (vWD_RACHAT) and computed fields of the main window's
 * choice tab.
 */
public class GWDFFEN_Impression extends WDFenetre {

	/**
	 * Code du procedure locale : {@code PL_ETAT_Rachat}
	 */
	public void fWD_pL_ETAT_Rachat()
	{
		// Must run before any other step so the matching finExecProcLocale in the finally block
		// always pairs with it, even when a print call throws.
		initExecProcLocale("PL_ETAT_Rachat");
		try
		{
			// These three text holders are reused: typeAssurance and typeDiffere are set once for
			// the current loan and set again for the buy-back loan, so each value must be printed
			// before it is overwritten.
			WDObjet typeAssurance=new WDChaineU();
			WDObjet typeDiffere=new WDChaineU();
			WDObjet mentions=new WDChaineU();
			// Impression du logo
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_CourtagePC\\Logo-Horizontal.jpg"),50.0,1.0,160.0,50.0,999);
			// iImprime (titre)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Rachat de Pr\u00eat").getString());
			// iImprime (ligne)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0)).opPlus(WDAPIPrint.iPosY(45.0)).opPlus("_______________________________").getString());
			// iImprime (tit_pret)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(60.0)).opPlus("Caracteristique du Pr\u00eat en cours :").getString());
			// iImprime (capital)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).getString());
			// iImprime (duree)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(77.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
			// iImprime (taux)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(84.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xTaux,2))).getString());
			// iImprime (date_echeance)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Premi\u00e8re \u00e9ch\u00e9ance :").opPlus("\t").opPlus(WDAPIDate.dateVersChaine(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_dEchance)).getString());
			// iImprime (mensualite)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(105.0)).opPlus("Mensualit\u00e9 (hors ass.):").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" \u20ac").getString());
			// iImprime (total_interet)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(112.0)).opPlus("Total int\u00e9rets :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" \u20ac").getString());
			// iImprime (nombre_mois_ecoule)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Nombre mois \u00e9coul\u00e9s :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_MOIS_ECOULES).opPlus(" ").getString());
			// iImprime (interet_restant)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(127.0)).opPlus("Int\u00e9rets restant :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_INTERETS_RESTANT,2))).opPlus(" \u20ac").getString());
			// A type of 1 prints "remaining capital"; any other value, including 0 or an unset
			// one, falls back to "initial capital".
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(1, 0)) {
				typeAssurance.setValeur("Sur Capital Restant D\u00fb");
			} else {
				typeAssurance.setValeur("Sur Capital Initial");
			}
			// iImprime (TYPE_ASS)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Type d'assurance : :").opPlus("\t").opPlus(typeAssurance).getString());
			// iImprime (Mensualite_Assurance)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(77.0)).opPlus("Mensualit\u00e9 assurance : :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" \u20ac").getString());
			// The deferral type is read only when the deferral length is above 0; with 0 months
			// the report says there is no deferral whatever mWD_nTypeDiffere holds.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xNbDiffere.opSup(0)) {
				// Type 1 is printed as a total deferral; every other value is printed as partial.
				if (GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_nTypeDiffere.opEgal(1, 0)) {
					typeDiffere.setValeur("Diff\u00e9r\u00e9 Total");
				} else {
					typeDiffere.setValeur("Diff\u00e9r\u00e9  Partiel");
				}
			} else {
				typeDiffere.setValeur("Pas de Diff\u00e9r\u00e9");
			}
			// iImprime (TYPE_DIFFERE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(84.0)).opPlus("Type de Diff\u00e9r\u00e9 ::").opPlus("\t").opPlus(typeDiffere).getString());
			// iImprime (Duree_Differe)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Dur\u00e9e Diff\u00e9r\u00e9 (mois)  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xNbDiffere,2))).opPlus(" \u20ac").getString());
			// iImprime (MENSUALITE_ASS_INCL)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(105.0)).opPlus("Mensualit\u00e9 (ass. incl.):  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" \u20ac").getString());
			// iImprime (TOTAL_ASSURANCE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(112.0)).opPlus("Total assurance :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" \u20ac").getString());
			// iImprime (Mois restant)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Nombre de mois restant :").opPlus("\t").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance).getString());
			// iImprime (Assurance Reste)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(127.0)).opPlus("Assurance restante :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_ASSURANCE_RESTANTE,2))).opPlus(" \u20ac").getString());
			// Section heading for the buy-back fees. It uses font 8 and X 10, like the other
			// headings, while the detail lines use font 5 at X 30 or X 100.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(140.0)).opPlus("Frais de Rachat :").getString());
			// iImprime (Penalite_Rachat)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(147.0)).opPlus("P\u00e9nalit\u00e9 de rachat :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_MONTANT_PENALITES_RACHAT,2))).getString());
			// iImprime (Cout_Garantie)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(154.0)).opPlus("Garantie pr\u00eat :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" \u20ac").getString());
			// iImprime (Frais_Bq)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(154.0)).opPlus("Frais dossier Bq :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" \u20ac").getString());
			// iImprime (Infos)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(160.0)).opPlus("Caracterique du pr\u00eat de rachat :").getString());
			// iImprime (capital)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(167.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).getString());
			// iImprime (duree)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(174.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
			// iImprime (taux)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(181.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xTaux,2))).getString());
			// iImprime (date_echeance)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(188.0)).opPlus("Premi\u00e8re \u00e9ch\u00e9ance :").opPlus("\t").opPlus(WDAPIDate.dateVersChaine(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_dEchance)).getString());
			// iImprime (M_HA)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(195.0)).opPlus("Mensualit\u00e9 (hors ass.):").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" \u20ac").getString());
			// iImprime (total_interet)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(202.0)).opPlus("Total int\u00e9rets :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" \u20ac").getString());
			// iImprime (Total_Cout)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(209.0)).opPlus("Cout total pr\u00eat :").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moTotal_Cout)).opPlus(" \u20ac").getString());
			// Same rule as for the current loan, now applied to the buy-back loan. It overwrites
			// the text already printed above, which is safe only because that text has already
			// been sent to the printer.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(1, 0)) {
				typeAssurance.setValeur("Sur Capital Restant D\u00fb");
			} else {
				typeAssurance.setValeur("Sur Capital Initial");
			}
			// iImprime (TYPE_ASS)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(167.0)).opPlus("Type d'assurance : :").opPlus("\t").opPlus(typeAssurance).getString());
			// iImprime (M_ASS)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(174.0)).opPlus("Mensualit\u00e9 assurance : :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" \u20ac").getString());
			// Same deferral rule as for the current loan: the type is only looked at when the
			// buy-back loan's deferral length is positive.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xNbDiffere.opSup(0)) {
				if (GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_nTypeDiffere.opEgal(1, 0)) {
					typeDiffere.setValeur("Diff\u00e9r\u00e9 Total");
				} else {
					typeDiffere.setValeur("Diff\u00e9r\u00e9  Partiel");
				}
			} else {
				typeDiffere.setValeur("Pas de Diff\u00e9r\u00e9");
			}
			// iImprime (TYPE_DIFFERE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(181.0)).opPlus("Type de Diff\u00e9r\u00e9 ::").opPlus("\t").opPlus(typeDiffere).getString());
			// iImprime (Duree_Differe)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(188.0)).opPlus("Dur\u00e9e Diff\u00e9r\u00e9 (mois)  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xNbDiffere,2))).opPlus(" \u20ac").getString());
			// iImprime (MENSUALITE_ASS_INCL)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(195.0)).opPlus("Mensualit\u00e9 (ass. incl.):  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" \u20ac").getString());
			// iImprime (TOTAL_ASSURANCE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(202.0)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" \u20ac").getString());
			// iImprime (LIB_TEG)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(209.0)).opPlus("TEG :").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xTEG).getString());
			// The gains block reads values already computed in the main window's choice tab rather
			// than recomputing them from the two loans, so those fields must be filled before this
			// procedure runs.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(217.0)).opPlus("Gains financiers de l'operation de rachat :").getString());
			// Each gain is rounded to 2 decimals and then passed through fWD_pltaille, for example
			// 1234.567 prints as the formatted form of 1234.57.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(227.0)).opPlus("Gain sur int\u00earets  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Difference_Interets_Rachat,2))).opPlus(" \u20ac").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(234.0)).opPlus("Gain sur assurance  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Difference_Assurance_Rachat,2))).opPlus(" \u20ac").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(240.0)).opPlus("Gain total sur Pr\u00eat  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Gain_Rachat,2))).opPlus(" \u20ac").getString());
			// Mentions légales en bas de page
			mentions.setValeur("Simulation sans valeur contractuelle fournie \u00e0 titre indicatif sur la base des conditions en vigueur \u00e0 ce jour chez nos partenaires\r\n"+
			"financiers \u2013 sous r\u00e9serve de justification des informations fournies et du respect de la r\u00e9glementation en vigueur - Ce document ne \r\n"+
			"constitue pas un accord de cr\u00e9dit, ni une offre de pr\u00eat.\r\n");
			// The second paragraph is appended to the first with opPlus and the result is stored
			// back into mentions. Calling setValeur with only the new text would drop the first
			// paragraph.
			mentions.setValeur(mentions.opPlus("Pour tout cr\u00e9dit immobilier, vous \u00eates prot\u00e9g\u00e9s par un d\u00e9lai de r\u00e9flexion de 10 jours. L'achat est subordonn\u00e9 \u00e0 l'obtention du pr\u00eat. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes vers\u00e9es."));
			// Printed at Y 240 with the small font 4, the same Y as the "total gain" line above it
			// but at X 20 instead of X 30. The embedded CRLF pairs split the notice over several
			// lines.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX(20.0)).opPlus(WDAPIPrint.iPosY(240.0)).opPlus(mentions).getString());
			// Saut de page après l'impression
			WDAPIPrint.iSautePage();
		} finally
		{
			// Runs on both normal and exceptional exit so the local-procedure context opened by
			// initExecProcLocale is always closed; iSautePage is skipped when an earlier call
			// throws.
			finExecProcLocale();
		}
	}

}
