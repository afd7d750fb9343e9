import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
   /**
    * Tab control with two panes. Every child control is a field of this class, so it is built with
    * the tab but only configured when a pane's initialiserSousObjets calls its initialiserObjet.
    */
   class GWD_Form_ extends WDOnglet
   {
      public GWD_Form__Volet1 mWD__Form__Volet1 = new GWD_Form__Volet1();
      public GWDEDT_HomeDetails1 mWD_EDT_HomeDetails1 = new GWDEDT_HomeDetails1();
      public GWDEDT_HomeDetails2 mWD_EDT_HomeDetails2 = new GWDEDT_HomeDetails2();
      /**
       * Optional text field bound to column securelocation1 of file consignments.
       * setSaisieObligatoire(false) matches the help text, which says these fields apply only to
       * home delivery.
       */
      class GWDEDT_SecureLocation1 extends WDChampSaisieSimple
      {
         public void initialiserObjet()
         {
            super.initialiserObjet();
            // The window comes from the enclosing form instance, which is why these control
            // classes are inner, non-static classes.
            super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 128, 20);
            // The label strip is 0 to 128 and the input area is 128 to 386 (128 + 258). That fills
            // the 386-wide control set below, and 2 + 20 = 22 fits the height of 24.
            super.setRectCompPrincipal(128, 2, 258, 20);
            super.setQuid(3086887214649106621l);
            super.setChecksum("1035057118");
            super.setNom("EDT_SecureLocation1");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Secure location 1");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(30);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Location 1 sits at y 177 and location 2 at y 207. With a height of 24, that leaves a
            // 6-pixel gap. Moving one field means moving the other to keep the spacing.
            super.setPositionInitiale(39, 177);
            super.setTailleInitiale(386, 24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("consignments", "securelocation1");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            // Tab order 24 is followed directly by 25 on EDT_SecureLocation2. Keep the pair
            // consecutive so keyboard focus goes from one field to the next.
            super.setNumTab(24);
            super.setModeAscenseur(2, 2);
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
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
            super.setCadreExterieur(1, (-1), 14737632, 8421504, 4, 4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
            super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
            super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
            // The listener hook runs before terminerInitialisation. Its body is empty here, so
            // this control registers no handlers.
            activerEcoute();
            super.terminerInitialisation();
         }
         /**
          * Left empty, so the field attaches no event handlers.
          */
         public void activerEcoute() { }
      }
      public GWDEDT_SecureLocation1 mWD_EDT_SecureLocation1 = new GWDEDT_SecureLocation1();
      /**
       * Copy of EDT_SecureLocation1 bound to column securelocation2. Only its quid, checksum,
       * name, caption, position, altitude and tab order differ.
       */
      class GWDEDT_SecureLocation2 extends WDChampSaisieSimple
      {
         public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 128, 20);
            super.setRectCompPrincipal(128, 2, 258, 20);
            super.setQuid(3086887279073761750l);
            super.setChecksum("1035202822");
            super.setNom("EDT_SecureLocation2");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Secure location 2");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(30);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(39, 207);
            super.setTailleInitiale(386, 24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            // Each field must bind to a distinct column; two fields on the same column would write
            // over each other's value.
            super.setLiaisonFichier("consignments", "securelocation2");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(25);
            super.setModeAscenseur(2, 2);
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
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
            super.setCadreExterieur(1, (-1), 14737632, 8421504, 4, 4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] { 2, 2, 2, 2 }, 1, 5);
            super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
            super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() { }
      }
      public GWDEDT_SecureLocation2 mWD_EDT_SecureLocation2 = new GWDEDT_SecureLocation2();
      /**
       * Static help label placed to the right of the input fields, at x 448. The input fields end
       * at 39 + 386 = 425.
       */
      class GWDSTC_Static2 extends WDLibelle
      {
         public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
            super.setQuid(3086889813622462919l);
            super.setChecksum("1553200397");
            super.setNom("STC_Static2");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            // The text uses \r\n line breaks. The 101-pixel height has to fit all three lines at
            // the Trebuchet MS font set below.
            super.setLibelle("These are to give additional help. They only apply if using the HOME delivery.\r\nHome details are to give additional delivery information.\r\nSecure details are to allow drop off at neighbours etc.");
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(448, 118);
            super.setTailleInitiale(422, 101);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setAnimationInitiale(false);
            super.setTypeAnimation(2);
            super.setCouleurClignotement((-1));
            super.setDureeAnimation(300);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, (-1), creerPolice("Trebuchet MS", -11, 0), 3);
            super.setCadreExterieur(1, (-1), 14737632, 8421504, 4, 4);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() { }
      }
      public GWDSTC_Static2 mWD_STC_Static2 = new GWDSTC_Static2();
      /**
       * The pane reaches its child controls through the enclosing tab instance because the
       * children are fields of GWD_Form_, not of the pane. Each child is initialised before
       * ajouterFils so the pane receives a fully configured control.
       */
      class GWD_Form__Volet2 extends WDVoletOnglet
      {
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
            mWD_EDT_HomeDetails1.initialiserObjet();
            super.ajouterFils("EDT_HomeDetails1", mWD_EDT_HomeDetails1);
            mWD_EDT_HomeDetails2.initialiserObjet();
            super.ajouterFils("EDT_HomeDetails2", mWD_EDT_HomeDetails2);
            mWD_EDT_SecureLocation1.initialiserObjet();
            super.ajouterFils("EDT_SecureLocation1", mWD_EDT_SecureLocation1);
            mWD_EDT_SecureLocation2.initialiserObjet();
            super.ajouterFils("EDT_SecureLocation2", mWD_EDT_SecureLocation2);
            mWD_STC_Static2.initialiserObjet();
            super.ajouterFils("STC_Static2", mWD_STC_Static2);
         }
         public void initialiserObjet()
         {
            super.initialiserObjet();
            // This binds the pane to the tab instance that owns it. It must run before
            // initialiserSousObjets so the children are attached to a pane that already knows its
            // tab.
            super.setOnglet(GWD_Form_.this.getWDOngletThis());
            super.setLibelle("Home Delivery Additional");
            super.setEtatInitial(0);
            super.setVisibleInitial(true);
            super.setImage("");
            // Children are set up after the pane's own properties and before
            // terminerInitialisation, which always comes last.
            initialiserSousObjets();
            super.terminerInitialisation();
         }
      }
      public GWD_Form__Volet2 mWD__Form__Volet2 = new GWD_Form__Volet2();
      /**
       * Panes are configured and added in this order: pane 1, then pane 2.
       */
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
         mWD__Form__Volet1.initialiserObjet();
         super.ajouterVolet(mWD__Form__Volet1);
         mWD__Form__Volet2.initialiserObjet();
         super.ajouterVolet(mWD__Form__Volet2);
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
         super.setQuid(3027596892353875805l);
         super.setChecksum("1440258866");
         super.setNom("_Form_");
         super.setType(16);
         super.setBulle("");
         super.setLibelle("");
         super.setMenuContextuelSysteme();
         super.setNote("");
         super.setCurseurSouris(0);
         super.setCouleurFond(-1);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(18, 75);
         super.setTailleInitiale(880, 644);
         super.setValeurInitiale(1);
         super.setPlan(0);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(5);
         super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
         super.setNumTab(19);
         super.setLettreAppel(65535);
         super.setPersistant(true);
         super.setImageEtat(1);
         super.setStyleVoletActif(2960685, 12632256, creerPolice("Trebuchet MS", -11, 0), 1, 0, 0);
         super.setStyleVoletInactif(2960685, 12632256, creerPolice("Trebuchet MS", -11, 0), 1, 0, 0);
         super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Tab_Top.png", true);
         super.setPresenceLibelle(false);
         super.setCadreExterieur(2, 16511724, 15120786, 6699282, 4, 4);
         activerEcoute();
         // Sub-panes are built only after the tab's own properties and listener hook are in place.
         // terminerInitialisation follows them so the tab completes after all its panes.
         initialiserSousObjets();
         super.terminerInitialisation();
      }
      public void activerEcoute() { }
   }
}
