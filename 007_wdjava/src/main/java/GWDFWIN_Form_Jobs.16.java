import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Service group field and the Job tab with its carton and pallet count and weight input fields.
public class GWDFWIN_Form_Jobs extends WDFenetre
{
   public WDGroupe mWD_GR_service;
   /**
    * This is the Job tab. It holds three rows of count and weight input fields for cartons,
    * quarter pallets and half pallets. Each field is bound to a column of the file "jobs".
    */
   class GWDTAB_Job extends WDOnglet
   {
      class GWDEDT_No_Carton extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            // This initialisation sequence appears in every field of the tab. The window and the
            // service group are set before any layout or binding, and terminerInitialisation() is
            // called last, after activerEcoute(). A new setter should go between these two points
            // and not after terminerInitialisation().
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            // mWD_GR_service is read at the moment initialiserObjet runs, not when the field
            // object is constructed. The group must therefore already be assigned on the window by
            // then, or the field is attached to no group.
            super.setGroupe(mWD_GR_service);
            // The label takes x 0 to 103 and the input box starts right at 103 with a width of 36.
            // Together they fit inside the 139-pixel width set by setTailleInitiale. The same
            // holds for the weight fields, where 136 plus 66 equals their width of 202.
            super.setRectLibelle(0,2,103,21);
            super.setRectCompPrincipal(103,2,36,21);
            super.setQuid(2546674006117441944l);
            super.setChecksum("682767657");
            super.setNom("EDT_No_Carton");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("No. Cartons");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The count fields sit in the column at x 49 and the weight fields in the column at x
            // 211. Each row pairs one count field with one weight field at the same y: cartons at
            // 155, quarter pallets at 219 and half pallets at 250.
            super.setPositionInitiale(49,155);
            super.setTailleInitiale(139,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // This binds the field to column no_carton of the file "jobs", and each sibling field
            // binds to its own column. Renaming the field through setNom does not change this
            // binding, so the column name must be edited here as well.
            super.setLiaisonFichier("jobs","no_carton");
            super.setTypeSaisie(1);
            // The mask "9 999" limits the count to four digits shown with a thousands gap, so the
            // largest count that can be entered is 9 999. The quarter and half pallet count fields
            // share the same mask.
            super.setMasqueSaisie(new WDChaineU("9 999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            // The altitude increases by one per field, from 8 to 13, in the order the fields are
            // declared. Keep this sequence unique when inserting a field so that the stacking
            // order stays stable.
            super.setAltitude(8);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            // The tab order runs 7 and 8 for the carton row, then 11 and 12, then 13 and 14.
            // Because of the gap after 8, other controls of the window can receive focus between
            // the carton row and the quarter pallet row.
            super.setNumTab(7);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            // Together with setNullSiVide(false), a zero count is shown as a blank field instead
            // of "0", and an empty field is not turned into null.
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            // The frame image and the scroll images are absolute Windows paths. The same paths are
            // repeated in all six fields, so a move of the template folder must be applied to each
            // copy.
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            // This listener hook is deliberately empty, so no field on this tab reacts to events
            // of its own.
            activerEcoute();
            super.terminerInitialisation();
         }

         /**
          * This override has an empty body. Placing code here makes it run during initialisation,
          * before terminerInitialisation() is called.
          */
         @Override
         public void activerEcoute()
         {
         }
      }

      /**
       * Each field object is created when the tab object is constructed. Its setters only run
       * later, when initialiserObjet is called.
       */
      public GWDEDT_No_Carton mWD_EDT_No_Carton = new GWDEDT_No_Carton();

      class GWDEDT_Wt_Carton extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         // This field has the same initialisation sequence as the carton count field. Only its
         // layout, binding, input type and mask differ.
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,136,21);
            super.setRectCompPrincipal(136,2,66,21);
            super.setQuid(2546674027594642470l);
            super.setChecksum("685131708");
            super.setNom("EDT_Wt_Carton");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Weight Cartons Kg");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(211,155);
            super.setTailleInitiale(202,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonFichier("jobs","wt_carton");
            // Input type 7 is used only by this weight field. Its mask "+999 999,9" allows a sign
            // and one decimal digit, while the quarter and half pallet weights use type 1 with the
            // whole-number mask "999999". A carton weight such as 12,5 is therefore accepted here
            // but could not be typed into the pallet weight fields.
            super.setTypeSaisie(7);
            super.setMasqueSaisie(new WDChaineU("+999 999,9"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(8);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_Wt_Carton mWD_EDT_Wt_Carton = new GWDEDT_Wt_Carton();

      class GWDEDT_No_Q_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,103,21);
            super.setRectCompPrincipal(103,2,36,21);
            super.setQuid(2546674044776810368l);
            super.setChecksum("687430426");
            super.setNom("EDT_No_Q_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("No. Quarter Pallets");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(49,219);
            super.setTailleInitiale(139,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonFichier("jobs","no_q_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("9 999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_No_Q_Pallet mWD_EDT_No_Q_Pallet = new GWDEDT_No_Q_Pallet();

      class GWDEDT_Wt_Q_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,136,21);
            super.setRectCompPrincipal(136,2,66,21);
            super.setQuid(2546674061959042863l);
            super.setChecksum("689793741");
            super.setNom("EDT_Wt_Q_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Weight Quarter Pallets Kg");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(211,219);
            super.setTailleInitiale(202,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // This weight is bound to wt_q_pallet and takes whole numbers of up to six digits
            // only, unlike the carton weight field.
            super.setLiaisonFichier("jobs","wt_q_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("999999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_Wt_Q_Pallet mWD_EDT_Wt_Q_Pallet = new GWDEDT_Wt_Q_Pallet();

      class GWDEDT_No_H_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,103,21);
            super.setRectCompPrincipal(103,2,36,21);
            super.setQuid(2546674083436242811l);
            super.setChecksum("692157214");
            super.setNom("EDT_No_H_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("No. Half Pallets");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(49,250);
            super.setTailleInitiale(139,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonFichier("jobs","no_h_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("9 999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(12);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(13);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_No_H_Pallet mWD_EDT_No_H_Pallet = new GWDEDT_No_H_Pallet();

      class GWDEDT_Wt_H_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,136,21);
            super.setRectCompPrincipal(136,2,66,21);
            super.setQuid(2546674096323507136l);
            super.setChecksum("694519654");
            super.setNom("EDT_Wt_H_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Weight Half Pallets Kg");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(211,250);
            super.setTailleInitiale(202,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // This weight is bound to wt_h_pallet with the same whole-number mask "999999" as the
            // quarter pallet weight.
            super.setLiaisonFichier("jobs","wt_h_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("999999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(13);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(14);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_Wt_H_Pallet mWD_EDT_Wt_H_Pallet = new GWDEDT_Wt_H_Pallet();

   }

}
