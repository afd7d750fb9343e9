import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre {

    /**
     * Prints one page comparing five loans side by side, one column per loan, read from
     * vWD_COMPAR_EMPRUNT1 to vWD_COMPAR_EMPRUNT5 of the GWDPFox_Simulateur_Mac instance. Each row
     * is one iImprime call whose text starts with a font selector and an X/Y position, then a
     * label, then the five values separated by tabs. Row Y positions climb from 70 to 150 and the
     * legal notice sits at 250, so a new row needs a free Y between its neighbours or it will
     * print over them. The page ends with iSautePage, so calling this again starts the next report
     * on a fresh page.
     */
    public void fWD_pL_imrimeETAT_Montant_Mensualite() {
        // Registers the local procedure under its WinDev name; every exit, including an exception
        // from any print call, reaches finExecProcLocale in the finally block, so the two calls
        // always stay paired.
        initExecProcLocale("PL_imrimeETAT_Montant_Mensualité") ;
        try {
            // One label per loan for the insurance row, A to E matching loans 1 to 5; they are
            // filled only after the monthly rows are printed and read only by the insurance-type
            // row.
            WDObjet vWD_typeAssurance_pretA = new WDChaineU() ;
            WDObjet vWD_typeAssurance_pretB = new WDChaineU() ;
            WDObjet vWD_typeAssurance_pretC = new WDChaineU() ;


            WDObjet vWD_typeAssurance_pretD = new WDChaineU() ;

            WDObjet vWD_typeAssurance_pretE = new WDChaineU() ;

            // Holds the legal notice printed at the bottom of the page.
            WDObjet vWD_info_pret = new WDChaineU() ;


             // *******************************Etat montant et Mensualité ****************


                WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_CourtierPC\\Logo-Horizontal.jpg"), (double) 50, (double) 1, (double) 160, (double) 50, 999) ;


          // *******************************Titre***********************
            WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(
             WDAPIPrint.iPosX((double) 70)).opPlus(WDAPIPrint.iPosY((double) 40)).
             opPlus("Comparatif Mensualités Prêts").getString()) ;

            // Font 7 and the row of underscores draw a rule under the title, started 15 units left
            // of the title so it spans it.
            WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(
             WDAPIPrint.iPosX((double) 55)).opPlus(WDAPIPrint.iPosY((double) 45)).
             opPlus("_______________________________").getString()) ;

              // première ligne***************************Capacité d'emprunt*********
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 80)).opPlus(
             WDAPIPrint.iPosY((double) 70)).opPlus("Capacité d'emprunt:").
             opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).
             opPlus(" €").getString()) ;


              // deuxième ligne***************************  durée du prêt ****
            WDAPIPrint.iImprime(
            ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
            WDAPIPrint.iPosY((double) 80)).opPlus("Durée (mois) :").
            opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").
            opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").
            opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString()) ;


            // troisième ligne****Mensualité hors assurance ****
            WDAPIPrint.iImprime(
            ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
            WDAPIPrint.iPosY((double) 87)).opPlus("Mensualité (hors ass.): :").
            opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").
            getString()) ;


              // Clearing the labels first means each one holds only the text chosen below; every
              // branch then sets it, so none is printed empty.
              vWD_typeAssurance_pretA.setValeur("") ;
              vWD_typeAssurance_pretB.setValeur("") ;
              vWD_typeAssurance_pretC.setValeur("") ;

              vWD_typeAssurance_pretD.setValeur("") ;

              vWD_typeAssurance_pretE.setValeur("") ;

              // A loan whose insurance type equals 2 is labelled "sur C.I."; every other value,
              // including an unset one, falls to "sur CRD". Adding a third insurance type needs
              // its own branch here and in the four tests that follow, or it will be printed as
              // CRD.
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretA.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretA.setValeur("sur CRD") ;
              }
              // Same choice as for loan 1, here for loan 2.
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretB.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretB.setValeur("sur CRD") ;
              }
              // Same choice for loan 3.
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretC.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretC.setValeur("sur CRD") ;
              }

              // Same choice for loan 4.
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretD.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretD.setValeur("sur CRD") ;
              }

              // Same choice for loan 5.
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretE.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretE.setValeur("sur CRD") ;
              }

              // quatrième ligne***************************Type d'assurance *******
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 97)).opPlus("Type d'assurance: :").opPlus(
             "\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretA,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretB,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretC,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretD,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretE,15," ")).getString()) ;


             // cinquième ligne ********Montant mensualité assurance****
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 104)).opPlus("Mensualité Assurance :").
             opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").
             getString()) ;


              // sixième ligne ***************Mensualité assurance incluse *************
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 110)).opPlus("Mensualité (ass. incl.):").
             opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").
             getString()) ;


              // septième ligne ****Garantie du prêt ****
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 117)).opPlus("Garantie prêt :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").
             getString()) ;


             // huitième ligne ***************Frais de dossier avec banque ************
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 124)).opPlus("Frais dossier Bq : :").opPlus(
             "\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").
             getString()) ;


             // neuvième ligne*****************Total des intérêts **********
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 130)).opPlus("Total intérêts :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").
             getString()) ;

              // dixième ligne**********Total de l'assurance **
               WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 137)).opPlus("Total assurance :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").
             getString()) ;

            // onzième ligne**************Total du coût ***
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 143)).opPlus("Coût total prêt :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").
             getString()) ;


           // douzième ligne***************Le TEG ***
           WDAPIPrint.iImprime(
            ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
            WDAPIPrint.iPosY((double) 150)).opPlus("TEG :").opPlus(
            "\t").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").
            getString()) ;

            // treizième ligne***************************** Mention impression *********
            vWD_info_pret.setValeur(
             "Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires\r\n"
             + "financiers – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne \r\n"
             + "constitue pas un accord de crédit, ni une offre de prêt.\r\n") ;
            // The second paragraph is appended to the first rather than replacing it, so both
            // print as one block; the embedded CR LF pairs set the line breaks, since iImprime
            // does not wrap this text itself.
            vWD_info_pret.setValeur(vWD_info_pret.opPlus("Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il \r\n"
             + " n'est pas obtenu, le vendeur doit rembourser les sommes versées.")) ;


            // Font 4 and X 20 give the notice a wider left margin than the table, which starts at
            // X 30; the Y of 250 keeps it clear of the last table row at 150.
            WDAPIPrint.iImprime(
              ((WDObjet) WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX((double) 20)).opPlus(
              WDAPIPrint.iPosY((double) 250)).opPlus(vWD_info_pret).getString()) ;


            // ******************* saut de page *****************
          WDAPIPrint.iSautePage() ;
        } finally {
            // Runs whether the page printed fully or a print call threw, closing what
            // initExecProcLocale opened.
            finExecProcLocale();
        }
    }



}
