import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

/**
 * Window holding a tab of property fields; each control is bound to a field of the shared PROJET
 * object, and the lists, entry field and selector join the group mWD_GR_RAZ.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
  public WDGroupe mWD_GR_RAZ;

  /**
   * Tab container whose members are built as inner classes and created when the tab is
   * constructed, each configured by its own initialiserObjet.
   */
  class GWDONG_SansNom1 extends WDOnglet {
    class GWDLISTE_Obj_Pret1 extends WDListe {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        // Joining mWD_GR_RAZ lets the window act on this list together with the other grouped
        // controls; the two labels are not in the group.
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2393497368055473595L);
        super.setChecksum("-352396449");
        super.setNom("LISTE_Obj_Pret1");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(177, 191);
        super.setTailleInitiale(136, 20);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        // The binding name must match the PROJET member read in init and written in
        // selectionLigne, mWD_sObjetPret1, or screen and data drift apart.
        super.setLiaisonVariable("PROJET.sObjetPret1");
        // Entries are separated by CRLF; the first entry "--" stands for no choice, so a project
        // with no loan object shows that line.
        super.setContenuInitial("--\r\nAppartement\r\nCommerce\r\nDuplex\r\nFond de commerce\r\nGrange\r\nImmeuble\r\nMaison de village\r\nMaison de ville\r\nMas\r\nMurs commerciaux\r\nNu propri\u00e9t\u00e9\r\nParts sociales\r\nTerrain\r\nTerrain + Construction\r\nTravaux\r\nUsufruit\r\nVilla");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(14);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        super.setNumTab(10);
        super.setMultiSelection(false);
        // setRetourneValeurProgrammation(false) decides what the list hands back when read from
        // code; init and selectionLigne move the value through getMoiMeme, so any change here also
        // changes what is stored in PROJET.
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(0xffff);
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 15461355, 2.0, 2.0, 1, 1));
        super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
        super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
        // The listener must be attached before terminerInitialisation so the control is complete
        // with its handler in place.
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        v moiMeme = WDContexte.getMoiMeme();
        // getInstance is called first so the project singleton and its static vWD_PROJET exist
        // before being read.
        GWDPFox_Simulateur_Mac.getInstance();
        // checkType casts vWD_PROJET to GWDCST_Projet; a project of another type fails here rather
        // than writing to the wrong object.
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret1);
      }
      @Override
      public void selectionLigne() {
        super.selectionLigne();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret1.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurSelection();
      }
    }
    public GWDLISTE_Obj_Pret1 mWD_LISTE_Obj_Pret1 = new GWDLISTE_Obj_Pret1();
    class GWDLIB_Cat_Prof9 extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2393498330227986263L);
        super.setChecksum("-252559685");
        super.setNom("LIB_Cat_Prof9");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Type :");
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(134, 217);
        super.setTailleInitiale(44, 20);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(15);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void activerEcoute() {
      }
    }
    public GWDLIB_Cat_Prof9 mWD_LIB_Cat_Prof9 = new GWDLIB_Cat_Prof9();
    class GWDLISTE_Type extends WDListe {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2393498330228117350L);
        super.setChecksum("-252426774");
        super.setNom("LISTE_Type");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(177, 218);
        super.setTailleInitiale(136, 20);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        // Bound to PROJET.sType_Bien, the same member read in init and written in selectionLigne
        // below.
        super.setLiaisonVariable("PROJET.sType_Bien");
        // "--" again means unset, and ">F6" covers every size above F6, so the list needs no
        // open-ended entry.
        super.setContenuInitial("--\r\nStudio\r\nF1\r\nF2\r\nF3\r\nF4\r\nF5\r\nF6\r\n>F6");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(16);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        super.setNumTab(11);
        super.setMultiSelection(false);
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(0xffff);
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 15461355, 2.0, 2.0, 1, 1));
        super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
        super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        v moiMeme = WDContexte.getMoiMeme();
        GWDPFox_Simulateur_Mac.getInstance();
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sType_Bien);
      }
      @Override
      public void selectionLigne() {
        super.selectionLigne();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sType_Bien.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurSelection();
      }
    }
    public GWDLISTE_Type mWD_LISTE_Type = new GWDLISTE_Type();
    class GWDSAIS_Nbe_Pieces extends WDChampSaisieSimple {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        // Caption takes the first 85 pixels and the edit area starts at 85 and is 94 wide, ending
        // at 179, the control's full width.
        super.setRectLibelle(0, 2, 85, 18);
        super.setRectCompPrincipal(85, 2, 94, 18);
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2393498755527627776L);
        super.setChecksum("-154634372");
        super.setNom("SAIS_Nbe_Pieces");
        super.setType(20004);
        super.setBulle("= 6\u00a0553,01 F\r\n");
        super.setLibelle("Nbr Pi\u00e8ces :");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(134, 245);
        super.setTailleInitiale(179, 22);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(2);
        super.setMotDePasse(false);
        // Bound to PROJET.nNbr_Piece; mask "99" below limits entry to two digits, so values run 0
        // to 99.
        super.setLiaisonVariable("PROJET.nNbr_Piece");
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new WDChaineU("99"));
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(17);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(12);
        super.setModeAscenseur(2, 2);
        super.setDefilementHorizontal(true);
        super.setDefilementVertical(false);
        super.setSaisieObligatoire(false);
        // setMiseABlancSiZero(true) further down shows 0 as blank, so a project with no room count
        // displays an empty field, not "0".
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setLettreAppel(0);
        super.setSelectionEnAffichage(true);
        // setNullSiVide(false) keeps an emptied field from handing back null, so modification
        // always writes a value into nNbr_Piece.
        super.setNullSiVide(false);
        super.setPersistant(false);
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(0);
        super.setMiseABlancSiZero(true);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 0xffffff, 2.0, 2.0, 1, 1));
        super.setStyleAscenseur(2, 14215660, 16635331, 0xffffff, 0x7f7f7f, 2.0, 2.0);
        super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        v moiMeme = WDContexte.getMoiMeme();
        GWDPFox_Simulateur_Mac.getInstance();
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nNbr_Piece);
      }
      @Override
      public void modification() {
        super.modification();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nNbr_Piece.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurModification();
      }
    }
    public GWDSAIS_Nbe_Pieces mWD_SAIS_Nbe_Pieces = new GWDSAIS_Nbe_Pieces();
    class GWDSEL_AncienNeuf extends WDSelecteur {
      /**
       * Option 0 returns "0" for Ancien; the returned strings, not the option order, are what
       * reach nAncien_Neuf.
       */
      class GWDSEL_AncienNeuf_Option_0 extends WDBoutonRadio {
        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setLibelle("Ancien");
          super.setImage("");
          super.setSousLibelle("");
          super.setHauteurOption(0);
          super.setValeurRenvoyee(new WDChaineU("0"));
          super.setNom("");
          super.setStyleCoche(14, 2960685, 12566463, 0xb4b4b4, 0xb4b4b4);
          super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.terminerInitialisation();
        }
      }
      public GWDSEL_AncienNeuf_Option_0 mWD_SEL_AncienNeuf_Option_0 = new GWDSEL_AncienNeuf_Option_0();
      /**
       * Option 1 returns "1" for Neuf, matching setValeurInitiale("1") so the selector starts on
       * Neuf.
       */
      class GWDSEL_AncienNeuf_Option_1 extends WDBoutonRadio {
        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setLibelle("Neuf");
          super.setImage("");
          super.setSousLibelle("");
          super.setHauteurOption(0);
          super.setValeurRenvoyee(new WDChaineU("1"));
          super.setNom("");
          super.setStyleCoche(14, 2960685, 12566463, 0xb4b4b4, 0xb4b4b4);
          super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.terminerInitialisation();
        }
      }
      public GWDSEL_AncienNeuf_Option_1 mWD_SEL_AncienNeuf_Option_1 = new GWDSEL_AncienNeuf_Option_1();
      @Override
      public void initialiserSousObjets() {
        // Options are added in order 0 then 1 and only then positioned, since positionnerOptions
        // lays out whatever options are already added.
        super.initialiserSousObjets();
        super.ajouterOption(mWD_SEL_AncienNeuf_Option_0);
        super.ajouterOption(mWD_SEL_AncienNeuf_Option_1);
        positionnerOptions();
      }
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setRectCompPrincipal(0, 0, 188, 24);
        super.setQuid(2393499752419483095L);
        super.setChecksum("304763870");
        super.setNom("SEL_AncienNeuf");
        super.setType(6);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(413, 191);
        super.setTailleInitiale(188, 24);
        // Initial value "1" selects Neuf until init overwrites it with PROJET.nAncien_Neuf.
        super.setValeurInitiale("1");
        super.setPlan(0);
        super.setLiaisonVariable("PROJET.nAncien_Neuf");
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(18);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNumTab(16);
        super.setLettreAppel(0xffff);
        super.setPersistant(false);
        super.setParamOptions(false, 2, false, true, false);
        super.setLookVista(false);
        // The selector returns the option's value string ("0" or "1") rather than its position,
        // which is what init and modification pass to and from PROJET.
        super.setValeurRenvoyeeParProgrammation(true);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1));
        super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif", 6);
        super.setStyleModeVista(0x40, 1, 1, 2, false, 0xffffff);
        super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 14983806, 1, 5));
        activerEcoute();
        // Options are attached after the listener and before terminerInitialisation, so the
        // selector is finished with both options present.
        initialiserSousObjets();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        v moiMeme = WDContexte.getMoiMeme();
        GWDPFox_Simulateur_Mac.getInstance();
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAncien_Neuf);
      }
      @Override
      public void modification() {
        super.modification();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAncien_Neuf.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurModification();
      }
    }
    public GWDSEL_AncienNeuf mWD_SEL_AncienNeuf = new GWDSEL_AncienNeuf();
    class GWDLIB_Cat_Prof10 extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2393500088439345416L);
        super.setChecksum("1317175814");
        super.setNom("LIB_Cat_Prof10");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Zone g\u00e9ographique :");
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(409, 221);
        super.setTailleInitiale(114, 20);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(19);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void activerEcoute() {
      }
    }
    public GWDLIB_Cat_Prof10 mWD_LIB_Cat_Prof10 = new GWDLIB_Cat_Prof10();
  }
}
