import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{
 // Impression de la page de synthèse de la simulation du prêt principal
 public void fWD_pl_imprimeETAT_Echeances()
 {
  // Opens the local-procedure context. It is closed in the finally block, so it is released even
  // if a print call throws.
  initExecProcLocale("Pl_imprimeETAT_Echeances");
  try
  {
   WDObjet sLibelleZone = new WDChaineU();
   WDObjet sLibelleDPE = new WDChaineU();
   WDObjet sMentions = new WDChaineU();
   WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_CourtierPC\\Logo-Horizontal.jpg"),
     50.0, 1.0, 160.0, 50.0, 999);
   // Each printed line is a single string: the font code, then the X and Y position codes, then
   // the text. Reordering the opPlus chain changes which font and position apply to the text.
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0))
     .opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Simulation du Pr\u00eat :").getString());
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0))
     .opPlus(WDAPIPrint.iPosY(45.0)).opPlus("_______________________________").getString());
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0))
     .opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Caract\u00e9ristique du Pr\u00eat :").getString());
   WDObjet ligneCapital = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t");
   // getInstance is called before every read of a GWDPFox_Simulateur_Mac static field. This
   // ordering is repeated throughout the method, so keep it when adding lines.
   GWDPFox_Simulateur_Mac.getInstance();
   // Amounts are rounded to 2 decimals before fWD_pltaille formats them. For example, 150000.456
   // prints as 150000.46 followed by " €".
   WDAPIPrint.iImprime(ligneCapital.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,
     2))).opPlus(" \u20ac").getString());
   // The number of tab stops after each label differs so that values line up in one column.
   // Shorter labels get extra tabs.
   WDObjet ligneDuree = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneDuree.opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite))
     .getString());
   WDObjet ligneTaux = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(94.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTaux.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xTaux,
     2))).opPlus(" %").getString());
   WDObjet lignePremiereEcheance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Premi\u00e8re \u00e9ch\u00e9ance :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(lignePremiereEcheance.opPlus(WDAPIDate.dateVersChaine(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_dEchance))
     .getString());
   WDObjet ligneMensualiteHA = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(115.0)).opPlus("Mensualit\u00e9 (hors ass.):").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneMensualiteHA.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,
     2))).opPlus(" \u20ac").getString());
   // Libellé de la zone géographique (1 = A, 2 = B1, 3 = B2, sinon C)
   GWDPFox_Simulateur_Mac.getInstance();
   // Any zone value other than 1, 2 or 3 falls through to "C". This includes an empty or
   // unexpected value.
   if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(1, 0))
   {
    sLibelleZone.setValeur("A");
   }
   else
   {
    GWDPFox_Simulateur_Mac.getInstance();
    if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(2, 0))
    {
     sLibelleZone.setValeur("B1");
    }
    else
    {
     GWDPFox_Simulateur_Mac.getInstance();
     if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(3, 0))
     {
      sLibelleZone.setValeur("B2");
     }
     else
     {
      sLibelleZone.setValeur("C");
     }
    }
   }
   // Libellé de la classe DPE (1 = A à D, 2 = E, 3 = F, sinon G)
   GWDPFox_Simulateur_Mac.getInstance();
   // Code 1 groups four DPE classes into one label. Any value other than 1, 2 or 3 prints as "G".
   if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(1, 0))
   {
    sLibelleDPE.setValeur("A, B, C ou D");
   }
   else
   {
    GWDPFox_Simulateur_Mac.getInstance();
    if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(2, 0))
    {
     sLibelleDPE.setValeur("E");
    }
    else
    {
     GWDPFox_Simulateur_Mac.getInstance();
     if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(3, 0))
     {
      sLibelleDPE.setValeur("F");
     }
     else
     {
      sLibelleDPE.setValeur("G");
     }
    }
   }
   // X = 100 starts the right-hand column. Its Y values (80, 87, 94, 100) match the left-hand rows
   // so both columns read side by side.
   WDObjet ligneTypeAssurance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Type d'assurance : :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTypeAssurance.opPlus(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sTypeBien)
     .getString());
   WDObjet ligneMensualiteAssurance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Mensualit\u00e9 assurance : :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneMensualiteAssurance.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTypeDiffere = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(94.0)).opPlus("Type de Diff\u00e9r\u00e9 ::").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTypeDiffere.opPlus(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sTypeBien)
     .getString());
   WDObjet ligneDureeDiffere = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Dur\u00e9e Diff\u00e9r\u00e9 (mois)  :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // The deferral duration is rounded like an amount but printed with no unit suffix.
   WDAPIPrint.iImprime(ligneDureeDiffere.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xNbDiffere,
     2))).getString());
   // Placed at Y = 110, between the left column's 100 and 115 rows. It does not share a row with
   // either.
   WDObjet ligneMensualiteAI = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(110.0)).opPlus("Mensualit\u00e9 (ass. incl.):  :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneMensualiteAI.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,
     2))).opPlus(" \u20ac").getString());
   // Section heading in font 8 at X = 10, matching the earlier "Caractéristique" heading. The
   // detail lines below it are indented to X = 30 or X = 100.
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0))
     .opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Cout du Pr\u00eat :").getString());
   WDObjet ligneGarantie = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(130.0)).opPlus("Garantie pr\u00eat :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneGarantie.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneAutresFrais = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(137.0)).opPlus("Autres frais :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneAutresFrais.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moAutresFrais,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTotalInterets = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(144.0)).opPlus("Total int\u00e9r\u00eats :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTotalInterets.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneCoutTotal = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(150.0)).opPlus("Co\u00fbt total pr\u00eat :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneCoutTotal.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneFraisBq = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(130.0)).opPlus("Frais dossier Bq : :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneFraisBq.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTotalAssurance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(144.0)).opPlus("Total assurance :").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTotalAssurance.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,
     2))).opPlus(" \u20ac").getString());
   // Three tabs because "TEG :" is the shortest label in the right-hand column.
   WDObjet ligneTEG = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(150.0)).opPlus("TEG :").opPlus("\t").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // Rates (taux, TEG) carry " %" while money fields carry " €". Keep this suffix consistent with
   // the field type when adding lines.
   WDAPIPrint.iImprime(ligneTEG.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xTEG,
     2))).opPlus(" %").getString());
   // Mentions légales en bas de page
   sMentions.setValeur("Simulation sans valeur contractuelle fournie \u00e0 titre indicatif sur la base des conditions en vigueur \u00e0 ce jour chez nos partenaires\r\nfinanciers \u2013 sous r\u00e9serve de justification des informations fournies et du respect de la r\u00e9glementation en vigueur - Ce document ne \r\nconstitue pas un accord de cr\u00e9dit, ni une offre de pr\u00eat.\r\n");
   // The second paragraph is appended to the first rather than replacing it. The embedded \r\n
   // sequences set the printed line breaks, because the block is printed as a single string.
   sMentions.setValeur(sMentions.opPlus("Pour tout cr\u00e9dit immobilier, vous \u00eates prot\u00e9g\u00e9s par un d\u00e9lai de r\u00e9flexion de 10 jours. L'achat est subordonn\u00e9 \u00e0 l'obtention du pr\u00eat. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes vers\u00e9es."));
   // Font 4 at Y = 250 places the legal notice near the bottom of the page, below all data rows
   // (the last is at Y = 150).
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX(20.0))
     .opPlus(WDAPIPrint.iPosY(250.0)).opPlus(sMentions).getString());
   // Ends the page so that any later printing starts on a fresh sheet and does not overlap this
   // layout.
   WDAPIPrint.iSautePage();
  }
  finally
  {
   // Must stay in finally to pair with initExecProcLocale on every exit path, including
   // exceptions.
   finExecProcLocale();
  }
 }
}
