import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

// Print procedure for the Duo loan summary and a helper that pads a value to a fixed width.
public class GWDFFEN_Impression extends WDFenetre {
	/**
	 * Prints the Duo summary page: a heading, the short loan in the column at X 30, the long loan
	 * at X 100, combined totals, and one line per row of the synthesis looper. The page is ejected
	 * at the end.
	 */
	public void fWD_pL_ETAT_Duo() {
	    initExecProcLocale("PL_ETAT_Duo");
	    try {
	        
	        
	        // This variable holds the current Y position of the synthesis rows.
	        WDObjet wDN1nature_ligne = new WDEntier4();
	        
	        WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ExempleCreditPC\\Logo-Horizontal.jpg"), 50d, 1d, 160d, 50d, 999);
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70d)).opPlus(WDAPIPrint.iPosY(40d)).opPlus("Prêt Duo").getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55d)).opPlus(WDAPIPrint.iPosY(45d)).opPlus("_______________________________").getString());
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(70d)).opPlus("Caractéristiques des prêts duo :").getString());
	        
	        
	        // Amounts are rounded to 2 decimals and then padded to 10 characters, so that they
	        // line up after the tab.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(80d)).opPlus("Capital emprunté :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).getString());
	        // The month count and the insurance instalment are printed as they are, without
	        // rounding or padding, so they do not follow the column alignment of the other
	        // amounts.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(87d)).opPlus("Durée (mois) :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(94d)).opPlus("Taux d'intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_xTaux, 2))).opPlus(" %").getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(101d)).opPlus("Mensualité assurance :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(108d)).opPlus("Total intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(115d)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).getString());
	        
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(80d)).opPlus("Capital emprunté :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(87d)).opPlus("Durée (mois) :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(94d)).opPlus("Taux d'intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_xTaux, 2))).opPlus(" %").getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(101d)).opPlus("Mensualité assurance :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(108d)).opPlus("Total intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(115d)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).getString());
	        
	        
	        // These are the sums of the short and long loans, rounded after adding them rather
	        // than adding two rounded values.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40d)).opPlus(WDAPIPrint.iPosY(122d)).opPlus("Total intérêt Duo:").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Interets.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Interets), 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40d)).opPlus(WDAPIPrint.iPosY(129d)).opPlus("Total assurance Duo :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance), 2))).getString());
	        // The equivalent rate uses the amount, duration and rate of vWD_DUO_ref, together with
	        // the combined interest of both loans. The result is printed unpadded, followed by
	        // "€".
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(60d)).opPlus(WDAPIPrint.iPosY(136d)).opPlus("Total intérêts équivalent :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().fWD_calcul_Taux_Moyen(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_ref.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_ref.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite, GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Interets.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Interets), GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_ref.checkType(GWDCST_Pret.class).mWD_xTaux)).opPlus("€").getString());
	        
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(141d)).opPlus("Synthèse du plan de financement :").getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(150d)).opPlus("N° :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mens. Prêt 1").opPlus("\t").opPlus("Mens. Prêt 2").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
	        
	        
	        // Each row of the summary is printed 7 units below the previous one
	        wDN1nature_ligne.setValeur(150);
	        // The row count comes from ZR_SYNTHESE_DUO only. The loop also reads the same row
	        // numbers from ZR_SYNTHESE_LISSAGE, so that looper must have at least as many rows.
	        WDEntier4 wDnbOccurrences = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO));
	        // Looper rows are numbered from 1 up to and including the count. If the looper is
	        // empty, no rows are printed.
	        for (WDObjet wDrang=new WDEntier4(1);wDrang.opInfEgal(wDnbOccurrences);wDrang.opInc()) {
	            
	            // The increment comes before printing, so the first row lands at 157, just below
	            // the column header at 150.
	            wDN1nature_ligne.setValeur(wDN1nature_ligne.opPlus(7));
	            // The first two columns come from the Duo looper and the last four from the
	            // smoothing looper, matching the header printed above.
	            WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(wDN1nature_ligne.getDouble())).opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO.get(wDrang).get("SAI_ZR_Palier10")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO.get(wDrang).get("SAI_ZR_Palier1")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier2")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier3")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier4")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier5")).getString());
	        
	        }
	        
	        // This ends the page so that later printing starts on a new sheet.
	        WDAPIPrint.iSautePage();
	        
	        
	    } finally {
	        // This runs even when printing throws, so every initExecProcLocale call is matched by
	        // a closing call.
	        finExecProcLocale();
	    }
	}
	/**
	 * Left-pads a value with dots so that its text is 10 characters wide, letting printed amounts
	 * line up in a column. For example, "1234.5" (6 characters) becomes "....1234.5". A value that
	 * is already 10 characters or longer is returned unchanged, with no dots and no truncation.
	 */
	public WDObjet fWD_pltaille(WDObjet ww_msmontant) {
	    initExecProcLocale("pltaille");
	    try {
	        
	        /* Declaration des variables locales */
	        WDObjet wD_lg=new WDEntier4();
	        WDObjet wD_montant = new WDChaineU();
	        WDObjet wDrang = new WDEntier4();
	        
	        
	        // The pad count is 10 minus the text length. It goes to zero or below for long values,
	        // and the loop below then runs no times.
	        wD_lg.setValeur(((WDObjet) new WDEntier4(10)).opMoins(WDAPIChaine.taille(ww_msmontant)));
	        //En fonction de la taille l'aaffichage en format texte est calculé afin de former l'impression
	        wD_montant.setValeur("");
	        wDrang.setValeur(new WDEntier4(1));
	        // The count starts at 1 and stops at wD_lg inclusive, so exactly wD_lg dots are added.
	        while (wDrang.opInfEgal(wD_lg)) {
	            
	            wD_montant.setValeur(wD_montant.opPlus("."));
	            wDrang.opInc();
	            
	        }
	        
	        // The value goes after the dots, which right-aligns it within the 10-character field.
	        wD_montant.setValeur(wD_montant.opPlus(ww_msmontant));
	        
	        return (wD_montant);
	    } finally {
	        finExecProcLocale();
	    }
	}
}
