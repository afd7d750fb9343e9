import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Savings account fields of the co-borrower and their totals.
// Declared in other parts of this class:
// class GWDSAIS_Valeur_Mobi_Placement_CO extends WDChampSaisieSimple
// class GWDSAIS_Compte_Total extends WDChampSaisieSimple
// public void initialiserObjet()
// public void activerEcoute()
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
  public WDGroupe mWD_GR_RAZ;

   class GWDONG_SansNom1 extends WDOnglet
   {
      public GWDSAIS_Valeur_Mobi_Placement_CO mWD_SAIS_Valeur_Mobi_Placement_CO = new GWDSAIS_Valeur_Mobi_Placement_CO();

      public GWDSAIS_Compte_Total mWD_SAIS_Compte_Total = new GWDSAIS_Compte_Total();

       /**
        * Co-borrower savings-account field. Any change here is summed into Total_CO and then into
        * the overall Total2, and is stored back into the co-borrower's moPF_CE.
        */
       class GWDSAIS_Compte_Epargne_CO extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 156, 18);
            super.setRectCompPrincipal(156, 2, 155, 18);
            // All these fields belong to the GR_RAZ group, which lets them be handled together as
            // a group.
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200067737513964L);
            super.setChecksum("-1555056299");
            super.setNom("SAIS_Compte_Epargne_CO");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("Comptes Epargnes");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(654, 107);
            super.setTailleInitiale(311, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // Binds the field to COEMPRNTEUR.moPF_CE. The handlers below also copy the value to
            // and from mWD_moPF_CE explicitly.
            super.setLiaisonVariable("COEMPRNTEUR.moPF_CE");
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
            // Zero is shown blank, so an empty field and a zero amount look the same to the user.
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
            super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
            super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void init()
         {
            super.init();
            // Loads the field from the co-borrower's moPF_CE at init time, in addition to the
            // variable binding declared in initialiserObjet. checkType casts the global to
            // GWDCST_Emprunteur before the member is read.
            WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE);
         }


        public void sortieChamp()
         {
            super.sortieChamp();
            // Total_CO is rebuilt from all three co-borrower fields (other accounts + this field +
            // securities). Keep the same three terms in every handler that writes Total_CO, or the
            // total drifts depending on which field was edited last.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Autre_CO.opPlus(this).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            // This must run after the Total_CO update above, because Total2 reads the freshly
            // written Total_CO. Swapping the two lines would leave Total2 one edit behind.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            // Writes the field's value back into the co-borrower structure so that other screens
            // see the edit. The same value is loaded in init(), so the field and moPF_CE stay in
            // step in both directions.
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
         }


        public void modification()
         {
            super.modification();
            // Same recomputation as on leaving the field, repeated on every modification so the
            // totals follow each keystroke. The order of the three statements matters here for the
            // same reason as in sortieChamp.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Autre_CO.opPlus(this).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
         }


        /**
         * Focus and modification listeners are both needed. sortieChamp and modification are the
         * handlers that keep the totals and the stored value in step.
         */
        public void activerEcoute()
         {
            super.activerEcouteurFocus();
            super.activerEcouteurModification();
         }
      }

      public GWDSAIS_Compte_Epargne_CO mWD_SAIS_Compte_Epargne_CO = new GWDSAIS_Compte_Epargne_CO();

       /**
        * Co-borrower "other accounts" field. It mirrors the savings field: it sums into Total_CO,
        * cascades into Total2 and stores its value into moPF_Autre.
        */
       class GWDSAIS_Compte_Autre_CO extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 156, 18);
            super.setRectCompPrincipal(156, 2, 155, 18);
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200067737645051L);
            super.setChecksum("-1554925212");
            super.setNom("SAIS_Compte_Autre_CO");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("Autres");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(654, 143);
            super.setTailleInitiale(311, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonVariable("COEMPRNTEUR.moPF_Autre");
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
            super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
            super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
            super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void init()
         {
            super.init();
            // Initial value comes from the co-borrower's moPF_Autre.
            WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre);
         }


        public void sortieChamp()
         {
            super.sortieChamp();
            // Same three terms as the savings handler, only with this field first. Addition order
            // does not change the total, but the set of terms must stay identical in both classes.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(this.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Epargne_CO).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            // Runs after Total_CO is refreshed, so Total2 includes this edit.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            // Persists the edit into moPF_Autre, the variable this field is bound to and loads
            // from in init().
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
         }


        public void modification()
         {
            super.modification();
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(this.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Epargne_CO).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            // Keeps moPF_Autre current on every modification, not only when focus leaves the
            // field.
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
         }


        public void activerEcoute()
         {
            super.activerEcouteurFocus();
            super.activerEcouteurModification();
         }
      }

      public GWDSAIS_Compte_Autre_CO mWD_SAIS_Compte_Autre_CO = new GWDSAIS_Compte_Autre_CO();

       /**
        * Co-borrower total (savings + other + securities). It is written only by the handlers of
        * the input fields and has no variable binding, so it is never saved back to the structure.
        */
       class GWDSAIS_Compte_Total_CO extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 156, 18);
            super.setRectCompPrincipal(156, 2, 155, 18);
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200067737776139L);
            super.setChecksum("-1554794124");
            super.setNom("SAIS_Compte_Total_CO");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("TOTAL");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            // Initial state 1, unlike the editable fields which use 0. activerEcoute is empty, so
            // edits typed here trigger no recomputation.
            super.setEtatInitial(1);
            super.setPositionInitiale(654, 179);
            super.setTailleInitiale(311, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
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
            super.setNumTab(8);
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
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void activerEcoute()
         {
         }
      }

      public GWDSAIS_Compte_Total_CO mWD_SAIS_Compte_Total_CO = new GWDSAIS_Compte_Total_CO();

       /**
        * Combined total: the Compte_Total field plus the co-borrower total Total_CO.
        */
       class GWDSAIS_Compte_Total2 extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 76, 18);
            super.setRectCompPrincipal(76, 2, 155, 18);
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200110689555954L);
            super.setChecksum("-1552687259");
            super.setNom("SAIS_Compte_Total2");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("TOTAL");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            super.setEtatInitial(1);
            super.setPositionInitiale(454, 243);
            super.setTailleInitiale(231, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setTypeSaisie(4);
            super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(9);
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
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void init()
         {
            super.init();
            // Computed once at init from the two totals. Later updates come only from the
            // input-field handlers, so a change to Compte_Total alone does not refresh this field
            // from here.
            WDContexte.getMoiMeme().setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
         }


        public void activerEcoute()
         {
         }
      }

      public GWDSAIS_Compte_Total2 mWD_SAIS_Compte_Total2 = new GWDSAIS_Compte_Total2();

   }

}
