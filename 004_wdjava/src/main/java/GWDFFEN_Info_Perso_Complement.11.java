import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
  public WDGroupe mWD_GR_RAZ;

  /**
   * This is the tab that holds the co-borrower's extra details: a marriage date, a family
   * situation and a matrimonial regime. Each of these is two-way bound to the COEMPRNTEUR record
   * of the project.
   */
  class GWDONG_SansNom1 extends WDOnglet
  {
    class GWDSAI_Date_MariageC1 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setRectLibelle(0, 2, 0x4d, 0x15);
        super.setRectCompPrincipal(0x4d, 2, 100, 0x15);
        // The field belongs to the mWD_GR_RAZ group, like both lists on this tab. This is the
        // shared group that the three input controls use.
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2378184025323532797L);
        super.setChecksum("2028823116");
        super.setNom("SAI_Date_MariageC1");
        super.setType(20002);
        super.setBulle("");
        super.setLibelle("Date Mariage");
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x33c, 0x43);
        super.setTailleInitiale(0xb1, 0x19);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(2);
        super.setMotDePasse(false);
        // This binds the field to the dDateMariage member of COEMPRNTEUR, the same member that
        // init and modification read and write by hand.
        super.setLiaisonVariable("COEMPRNTEUR.dDateMariage");
        super.setTypeSaisie(2);
        // The date is held as year, month and day run together, matching the popup calendar below.
        // A date of 14 June 2021 is stored as 20210614, so a change here has to be made in both
        // places.
        super.setFormatMemorise("AAAAMMJJ");
        super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setIndication("");
        // With the calendar button on, creerChampCalendrierPopup builds the picker shown for this
        // field.
        super.setBoutonCalendrier(true);
        super.setNumTab(4);
        super.setModeAscenseur(2, 2);
        super.setDefilementHorizontal(true);
        super.setDefilementVertical(false);
        super.setSaisieObligatoire(false);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setLettreAppel(65535);
        super.setSelectionEnAffichage(true);
        // An empty entry stays an empty value and is not turned into null, so the record member
        // always gets a value back.
        super.setNullSiVide(false);
        super.setPersistant(false);
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(true);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0D, 0), 4, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ProjetMac\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 0xffffff, 1, 5));
        super.setStyleAscenseur9Images(0xffffff, 0xebebeb, "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSaisie(0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0D, 0));

        // The listener is registered before terminerInitialisation, so the field is already wired
        // when its setup is finished.
        activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void init()
      {
        // Only after the base init has run is the current-object context set to this field, so the
        // load from the co-borrower record goes into the date field and not into a stale target.
        super.init();
        // The field starts from the date of the co-borrower record held by the project singleton.
        // checkType fixes the stored value to GWDCST_Emprunteur before the member is read, so the
        // record has to be of that type.
        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateMariage);
      }

      @Override
      public void modification()
      {
        super.modification();
        // This is the reverse of init, so each edit writes the field value back into the same
        // record member. The field and the record stay in step only while both sides name
        // mWD_dDateMariage.
        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateMariage.setValeur(WDContexte.getMoiMeme());
      }

      @Override
      public void activerEcoute()
      {
        // Only modifications are listened to, so the write-back in modification() is what keeps
        // the record current. Without this registration the record keeps its old date after an
        // edit.
        super.activerEcouteurModification();
      }

      /**
       * A new calendar is built on each call. It carries the name of the owning field and uses the
       * same stored date format.
       */
      @Override
      public WDCalendrier creerChampCalendrierPopup()
      {
        return new WDCalendrier()
        {
          @Override
          public void initialiserObjet()
          {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setQuid(2934116095718340824L);
            super.setChecksum("1204068261");
            super.setNom("SAI_Date_MariageC1");
            super.setType(47);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCouleur(0);
            super.setCouleurFond(-1);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(0, 0x1a);
            super.setTailleInitiale(0, 0);
            super.setPlan(0);
            super.setImage("");
            // Empty bounds and empty start and end dates leave every day open to choice.
            super.setBorneMin("");
            super.setBorneMax("");
            super.setTailleMin(0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            // This must match the format set on the owning field. If the two differ, a date picked
            // here is read back wrongly by the field.
            super.setFormatMemorise("AAAAMMJJ");
            super.setAltitude(0);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setMultiselection(false);
            super.setDateDebut("");
            super.setDateFin("");
            super.setNumTab(0);
            // Multiselection is off, so one pick gives exactly one date for the field.
            super.setModeSelection(0);
            super.setLettreAppel(0);
            super.setPremierJourSemaine(1);
            super.setParamJourHorsMois(true, true, true);
            super.setFormatAffichageMois("MMMM AAAA");
            super.setParamBtnAjourdhui(true, "Aujourd'hui");
            super.setPresenceLibelle(false);
            super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -0xf000000, -0xd000000, 0xf0f0f0, 2D, 2D, 1, 1), 0xf0f0f0, 0, creerPolice_GEN("MS Shell Dlg", -11D, 0), -1);
            super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 0xffe7d7, 0x7f6757, -1, 2D, 2D, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11D, 0));
            super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -0xe000000, 2D, 2D, 1, 1), -0xe000000, 0, null);
            super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -0xf000000, 2D, 2D, 1, 1), -0xf000000, 0, null);
            super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, -1, null);
            super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xacffd9, 2D, 2D, 1, 1), 0xacffd9, -1, null);
            super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xacffd9, 2D, 2D, 1, 1), 0xacffd9, -1, null);
            super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xffffff, 2D, 2D, 1, 1), 0xffffff, 0xc0c0c0, creerPolice_GEN("", 0D, 2, 4));
            super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xffe7d7, 2D, 2D, 1, 1), 0xffe7d7, 0xffffff, null);
            super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 0xff, 0xff, -1, 2D, 2D, 1, 1), -1, 0, null);
            super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 0xffe7d7, 0x7f6757, -0xb000000, 2D, 2D, 1, 1), -0xb000000, 0, null);
            super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, 0, "", "");
            super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, -1, null);
            super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 0xffe7d7, 0xffe7d7, -1, 2D, 2D, 1, 1), -1, 0, null);
            super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, -1, null);

            activerEcoute();
            super.terminerInitialisation();
          }
        };
      }
    }

    /**
     * The fields are created when the tab is created. Each control then configures itself through
     * its own initialiserObjet.
     */
    public GWDSAI_Date_MariageC1 mWD_SAI_Date_MariageC1 = new GWDSAI_Date_MariageC1();

    class GWDCo_emprunteur3 extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2378187246605853619L);
        super.setChecksum("2085580222");
        super.setNom("Co_emprunteur3");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Co-emprunteur");
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x2f2, 0x24);
        super.setTailleInitiale(0x91, 0x21);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(0);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0xc58b52, -1, creerPolice_GEN("MS Shell Dlg", -19D, 0), 3, 2, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -0xe000000, -0xd000000, -1, 2D, 2D, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);

        activerEcoute();
        super.terminerInitialisation();
      }

      /**
       * This label has no event handling, so nothing is registered here.
       */
      @Override
      public void activerEcoute()
      {
      }
    }

    public GWDCo_emprunteur3 mWD_Co_emprunteur3 = new GWDCo_emprunteur3();

    class GWDLISTE_Situation_FamilleCo extends WDListe
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2378184025323336158L);
        super.setChecksum("2028535835");
        super.setNom("LISTE_Situation_FamilleCo");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x2a5, 0x46);
        super.setTailleInitiale(0x8d, 0x14);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setLiaisonVariable("COEMPRNTEUR.sSituationFamille");
        // These are the six choices, separated by CR LF. A record value that matches none of them
        // selects no row.
        super.setContenuInitial("Célibataire\r\nPacsé\r\nMarié\r\nDivorcé\r\nVeuf\r\nUnion Libre");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(3);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        super.setNumTab(3);
        super.setMultiSelection(false);
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(65535);
        // As set here, the list hands its value back in the form that the record member stores.
        // init and selectionLigne depend on that form staying the same.
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(0x2d2d2d, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 0xebebeb, 2D, 2D, 1, 1));
        super.setStyleElement(0x2d2d2d, 0xebebeb, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 18);
        super.setStyleAscenseur9Images(0xebebeb, 0xebebeb, "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 0x40c0ff, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));

        activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void init()
      {
        super.init();
        // The list starts from the family situation held in the co-borrower record. The value is
        // expected to be one of the entries given in setContenuInitial.
        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sSituationFamille);
      }

      @Override
      public void selectionLigne()
      {
        super.selectionLigne();
        // Each row selection writes the chosen value straight back into the record, so the record
        // always follows the last pick.
        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sSituationFamille.setValeur(WDContexte.getMoiMeme());
      }

      @Override
      public void activerEcoute()
      {
        // Only selection is listened to, which is the event that triggers selectionLigne. Removing
        // this call stops the write-back to the record.
        super.activerEcouteurSelection();
      }
    }

    public GWDLISTE_Situation_FamilleCo mWD_LISTE_Situation_FamilleCo = new GWDLISTE_Situation_FamilleCo();

    class GWDLISTE_RegimeMatrimonial_CO extends WDListe
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2380046880796560531L);
        super.setChecksum("1336899858");
        super.setNom("LISTE_RegimeMatrimonial_CO");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x2c4, 0x66);
        super.setTailleInitiale(0x8d, 0x14);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setLiaisonVariable("COEMPRNTEUR.sRegimeMatrimonial");
        // These are the eight regime choices, separated by CR LF. Their order is also the row
        // order, because sorting is turned off.
        super.setContenuInitial("Aucun\r\nCommunauté de biens\r\nConcubinage\r\nMeubles et acquêts\r\nRégime Universel\r\nSDB avec société d'acquêts\r\nSéparation des biens\r\nVeuf");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(4);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        // The tab order of this list is 10. The situation list is 3 and the date field is 4.
        super.setNumTab(10);
        super.setMultiSelection(false);
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(65535);
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(0x2d2d2d, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 0xebebeb, 2D, 2D, 1, 1));
        super.setStyleElement(0x2d2d2d, 0xebebeb, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 18);
        super.setStyleAscenseur9Images(0xebebeb, 0xebebeb, "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 0x40c0ff, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));

        activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void init()
      {
        super.init();
        // This works the same way as the situation list, but reads the matrimonial regime member
        // of the same record.
        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegimeMatrimonial);
      }

      @Override
      public void selectionLigne()
      {
        super.selectionLigne();
        // The chosen regime goes back into the record on every selection.
        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegimeMatrimonial.setValeur(WDContexte.getMoiMeme());
      }

      @Override
      public void activerEcoute()
      {
        super.activerEcouteurSelection();
      }
    }

    public GWDLISTE_RegimeMatrimonial_CO mWD_LISTE_RegimeMatrimonial_CO = new GWDLISTE_RegimeMatrimonial_CO();

    class GWDLIB_Situation3 extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2378184025323205086L);
        super.setChecksum("2028402939");
        super.setNom("LIB_Situation3");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Situation");
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x251, 0x46);
        super.setTailleInitiale(100, 20);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(5);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0x2d2d2d, -1, creerPolice_GEN("Trebuchet MS", -11.0D, 0), 3, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);

        activerEcoute();
        super.terminerInitialisation();
      }

      /**
       * This is a static caption, so it registers no listeners.
       */
      @Override
      public void activerEcoute()
      {
      }
    }

    public GWDLIB_Situation3 mWD_LIB_Situation3 = new GWDLIB_Situation3();
  }

}
