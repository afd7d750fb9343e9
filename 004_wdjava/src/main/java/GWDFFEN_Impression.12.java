import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre {
  /**
   * Prints the monthly repayment table for the buy-back: logo, title, underline, column headers,
   * then one line per row of the schedule table.
   */
  public void fWD_pL_ETAT_Amortissement_Rachat(){
    initExecProcLocale("PL_ETAT_Amortissement_Rachat"); //$NON-NLS-1$
    try {
      WDObjet[] refContexteCode = { new WDEntier4() };
      WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg" //$NON-NLS-1$
          ), 50.0, 1.0, 160.0, 50.0, 999);
      //LIGNE 3: Impression du titre---Ajuster les positions pour l'état
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(40.0))
          .opPlus("Rachat : Tableau d'amortissement mensuel").getString()); //$NON-NLS-1$
      //Impression d'une ligne de soulignement
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7))
          .opPlus(WDAPIPrint.iPosX(55.0))
          .opPlus(WDAPIPrint.iPosY(45.0))
          .opPlus("________________________________________").getString()); //$NON-NLS-1$
      //LIGNE 6: impression des entêtes de colonne
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(60.0))
          .opPlus("N° :") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Echeance") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mensualité HA") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Intérêts Mensuels") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Capital Amorti") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Assur. Mensuelle") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Coût Total Amorti") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Coût Total Assur.") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Coût Total Prêt") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Cap. Restant Dû").getString()); //$NON-NLS-1$
      //Debut impression tableau---Impression des résultats de simulation
      refContexteCode[0].setValeur(73);
      // Takes the number of rows in the monthly schedule once. Rows added while printing are not
      // included, and with zero rows the loop is skipped.
      WDObjet[] refContexteCode_0_1 = { new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT)) };
      WDObjet[] refContexteCode_0_2 = { new WDEntier4(1) };
      // Prints rows 1 to the last row inclusive. Unlike the smoothing report, there is no page
      // break here, so every row goes on one page. At 7 units per row from 80, row n lands at 73 +
      // 7n.
      while (refContexteCode_0_2[0].opInfEgal(refContexteCode_0_1[0])) {
        //Ajuster les positions pour l'état
        refContexteCode[0].setValeur(refContexteCode[0].opPlus(7));
        // Column 10 is printed first as the row number, then columns 1 to 9 in order, unformatted.
        // Reordering them would misalign the values under the headers.
        WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
            .opPlus(WDAPIPrint.iPosX(10.0))
            .opPlus(WDAPIPrint.iPosY(refContexteCode[0].getDouble()))
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier10")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier1")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier2")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier3")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier4")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier5")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier6")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier7")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier8")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier9")).getString()); //$NON-NLS-1$
        refContexteCode_0_2[0].opInc();
      } // fin du pour
      // Ends the page so any later output starts on a fresh sheet.
      WDAPIPrint.iSautePage();
    }
    finally {
      // Runs even when printing throws, so the matching initExecProcLocale call is always closed.
      finExecProcLocale();
    }
  }
  /**
   * Prints the loan smoothing report: logo, title, the main loan's characteristics, then the
   * financing summary table with page breaks and repeated headers.
   */
  public void fWD_pL_ETAT_Lissage(){
    initExecProcLocale("PL_ETAT_Lissage"); //$NON-NLS-1$
    try {
      WDObjet[] refContexteCode = { new WDEntier4() };
      //Impression de l'image d'en-tête
      WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg" //$NON-NLS-1$
          ), 50.0, 1.0, 160.0, 50.0, 999);
      //LIGNE 3: Impression du titre---Ajuster les positions pour l'état
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(40.0))
          .opPlus("Lissage de Prêts").getString()); //$NON-NLS-1$
      //Impression d'une ligne de soulignement
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7))
          .opPlus(WDAPIPrint.iPosX(55.0))
          .opPlus(WDAPIPrint.iPosY(45.0))
          .opPlus("_______________________________").getString()); //$NON-NLS-1$
      // Section heading above the characteristics block. Those values sit in two columns at X 30
      // and X 100, on rows 80 and 87.
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(70.0))
          .opPlus("Caracteristique prêt principal :").getString()); //$NON-NLS-1$
      //Impression des caractéristiques
      WDObjet ligneCapital = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(30.0))
          .opPlus(WDAPIPrint.iPosY(80.0))
          .opPlus("Capital emprunté :") //$NON-NLS-1$
          .opPlus("\t");
      // Ensures the singleton exists before its static vWD_LISSAGE is read on the next line. The
      // same applies to the calls below.
      GWDPFox_Simulateur_Mac.getInstance();
      // The borrowed amount is rounded to 2 decimals before being passed to fWD_pltaille.
      WDAPIPrint.iImprime(ligneCapital
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).getString());
      WDObjet ligneDuree = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(30.0))
          .opPlus(WDAPIPrint.iPosY(87.0))
          .opPlus("Durée (mois) :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      // The number of monthly payments is passed without rounding.
      WDAPIPrint.iImprime(ligneDuree
          .opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString());
      WDObjet ligneTaux = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(100.0))
          .opPlus(WDAPIPrint.iPosY(80.0))
          .opPlus("Taux d'intérêt :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      // The rate is rounded to 2 decimals, and the percent sign is appended after fWD_pltaille.
      WDAPIPrint.iImprime(ligneTaux
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_xTaux,2))).opPlus(" %").getString()); //$NON-NLS-1$
      WDObjet ligneAssurance = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(100.0))
          .opPlus(WDAPIPrint.iPosY(87.0))
          .opPlus("Mensualité assurance :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      // The insurance payment is printed as stored. It is neither rounded nor passed through
      // fWD_pltaille, unlike the other amounts.
      WDAPIPrint.iImprime(ligneAssurance
          .opPlus(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
      WDObjet ligneTotalInterets = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(100.0))
          .opPlus("Total intérêt :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneTotalInterets
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).getString());
      WDObjet ligneTotalAssurance = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(107.0))
          .opPlus("Total assurance :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneTotalAssurance
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).getString());
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(120.0))
          .opPlus("Synthèse du plan de FINANCEMENT :").getString()); //$NON-NLS-1$
      // First-page column headers at Y 130. The table rows are spaced from this position.
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(130.0))
          .opPlus("N° :") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Echeance") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mensualité HA") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 1") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 2") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 3") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 4") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Totale HA") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Totale AI").getString()); //$NON-NLS-1$
      //Debut impression tableau---Impression des résultats de simulation
      refContexteCode[0].setValeur(130);
      // Takes the row count once before the loop. With zero rows only the header prints, and the
      // loop body never runs.
      WDObjet[] refContexteCode_0_1 = { new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE)) };
      WDObjet[] refContexteCode_0_2 = { new WDEntier4(1) };
      // Row index is 1-based and inclusive of the last occurrence. It is incremented only at the
      // end of the body, so a loop that leaves early would repeat a row.
      while (refContexteCode_0_2[0].opInfEgal(refContexteCode_0_1[0])) {
        //Ajuster les positions pour l'état
        refContexteCode[0].setValeur(refContexteCode[0].opPlus(6));
        // Breaks to a new page before rows 22, 62, 102, and so on every 40 rows. Row 21 ends the
        // first page: 130 + 21*6 = 256. Each later page takes 40 rows, starting at 37 + 6 = 43, so
        // row 61 lands at 37 + 40*6 = 277. The single | evaluates every comparison, and none of
        // them has side effects. Past row 382 no further breaks occur, so longer tables run off
        // the page.
        if (refContexteCode_0_2[0].opEgal(22,0) | refContexteCode_0_2[0].opEgal(62,0) | refContexteCode_0_2[0].opEgal(102,0) | refContexteCode_0_2[0].opEgal(142,0) |
            refContexteCode_0_2[0].opEgal(182,0) | refContexteCode_0_2[0].opEgal(222,0) | refContexteCode_0_2[0].opEgal(262,0) | refContexteCode_0_2[0].opEgal(302,0) |
            refContexteCode_0_2[0].opEgal(342,0) | refContexteCode_0_2[0].opEgal(382,0)) {
          WDAPIPrint.iSautePage();
          // Resets the Y cursor so the next increment of 6 places this page's first row at 43,
          // below the repeated header at 30. It must be set before the header is printed and
          // before the row, or the row would continue from the previous page's position.
          refContexteCode[0].setValeur(37);
          // Repeats the column headers on every new page. The text must stay identical to the
          // first-page header so the tab-separated columns line up.
          WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
              .opPlus(WDAPIPrint.iPosX(10.0))
              .opPlus(WDAPIPrint.iPosY(30.0))
              .opPlus("N° :") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Echeance") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mensualité HA") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 1") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 2") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 3") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 4") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Totale HA") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Totale AI").getString()); //$NON-NLS-1$
        } // FIN SI
        // Column 10 is printed first as the row number, then column 1, then columns 2 to 9
        // formatted with "8.2f" (8 wide, 2 decimals). The order must match the header labels.
        WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5))
            .opPlus(WDAPIPrint.iPosX(10.0))
            .opPlus(WDAPIPrint.iPosY(refContexteCode[0].getDouble()))
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier10")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier1")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier2"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier3"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier4"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier5"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier6"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier7"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier8"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier9"),"8.2f")).getString()); //$NON-NLS-1$  //$NON-NLS-2$
        refContexteCode_0_2[0].opInc();
      } // fin du pour
      // Ends the last page of the table so later output starts on a fresh sheet.
      WDAPIPrint.iSautePage();
    }
    finally {
      // Runs even when printing throws, so the matching initExecProcLocale call is always closed.
      finExecProcLocale();
    }
  }
}
