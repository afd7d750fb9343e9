import fr.pcsoft.wdjava.core.context.WDContexte;

public class GWDFFEN_Info_Perso_Complement extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
      {//DEBUT PARTIE DECLARATION
      public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_RAZ;

      /**
       * Tab page holding the children details for borrower and co-borrower plus two caption
       * labels. The four entry fields all join group mWD_GR_RAZ, so an action on that group
       * reaches every one of them.
       */
      class GWDONG_SansNom1 extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet
            {//DEBUT Page GWDONG_SansNom1

            /**
             * Entry field for the borrower's children ages, bound to EMPRUNTEUR.sAgeEnfant. The
             * label takes the first 71 pixels and the input the next 181, giving the 252-pixel
             * width set below.
             */
            class GWDSAI_Age_Enfants1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Age_Enfants1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,71,21);
                        super.setRectCompPrincipal(71,2,181,21);
                        // Joins the shared group mWD_GR_RAZ; the group must be created on the
                        // window before this runs, since the field only stores the reference.
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025323794972L);

                        super.setChecksum("2028992369");
                        super.setNom("SAI_Age_Enfants1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Age Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(283,125);
                        super.setTailleInitiale(252,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("EMPRUNTEUR.sAgeEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        // Altitude rises by one per control on this page (11 to 16), fixing their
                        // stacking order where they overlap.
                        super.setAltitude(11);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        // Tab order on this page runs 5 (borrower count), 6 (borrower ages), 7
                        // (co-borrower count), 8 (co-borrower ages), so reordering fields means
                        // renumbering all four.
                        super.setNumTab(6);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        // Listeners are attached before terminerInitialisation so that
                        // modification() is wired when the field finishes setting up; without
                        // activerEcoute the edits would never reach the borrower structure.
                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        // Only the modification listener is enabled, so modification() below is
                        // the sole path by which typed values leave this field.
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // The field shows the borrower's children-ages value when the page is
                        // initialised; modification() writes edits back to the same member, so
                        // init and modification must name the same variable or edits land
                        // elsewhere.
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Writes the current field value back into the borrower structure on every
                        // change; this is the other half of the two-way binding declared by
                        // setLiaisonVariable("EMPRUNTEUR.sAgeEnfant").
                        GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Age_Enfants1 GWDSAI_Age_Enfants1
                  public GWDSAI_Age_Enfants1 mWD_SAI_Age_Enfants1=new GWDSAI_Age_Enfants1();


            /**
             * Entry field for the co-borrower's number of children, bound to
             * COEMPRNTEUR.nNombreEnfant. Label 84 pixels plus input 59 pixels gives the 143-pixel
             * width.
             */
            class GWDSAI_Nbre_EnfantC1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Nbre_EnfantC1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,84,21);
                        super.setRectCompPrincipal(84,2,59,21);
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025323926060L);

                        super.setChecksum("2029123457");
                        super.setNom("SAI_Nbre_EnfantC1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Nbres Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        // Placed at y=128, three pixels below the borrower fields at y=125, on the
                        // right-hand co-borrower column starting at x=593.
                        super.setPositionInitiale(593,128);
                        super.setTailleInitiale(143,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("COEMPRNTEUR.nNombreEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(12);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        super.setNumTab(7);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // Reads from vWD_COEMPRNTEUR, not vWD_EMPRUNTEUR: this field belongs to
                        // the co-borrower column, and its checkType target is still
                        // GWDCST_Emprunteur, so both parties share one structure type.
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Co-borrower's child count is written back here; keep the variable in
                        // step with setLiaisonVariable("COEMPRNTEUR.nNombreEnfant") and with
                        // init(), or the value shown and the value stored diverge.
                        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Nbre_EnfantC1 GWDSAI_Nbre_EnfantC1
                  public GWDSAI_Nbre_EnfantC1 mWD_SAI_Nbre_EnfantC1=new GWDSAI_Nbre_EnfantC1();


            /**
             * Entry field for the co-borrower's children ages, bound to COEMPRNTEUR.sAgeEnfant;
             * same 71 + 181 = 252 pixel layout as the borrower's ages field.
             */
            class GWDSAI_Age_EnfantsC1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Age_EnfantsC1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,71,21);
                        super.setRectCompPrincipal(71,2,181,21);
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025324057147L);

                        super.setChecksum("2029254544");
                        super.setNom("SAI_Age_EnfantsC1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Age Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        // Sits right of the co-borrower count field: 593 + 143 = 736, leaving a
                        // 17-pixel gap to x=753.
                        super.setPositionInitiale(753,128);
                        super.setTailleInitiale(252,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("COEMPRNTEUR.sAgeEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(13);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        super.setNumTab(8);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // Co-borrower's children ages are loaded from vWD_COEMPRNTEUR; the field's
                        // name ends in C1 for the co-borrower column, while the matching borrower
                        // field ends in 1 only.
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Stores the edited text in the co-borrower's sAgeEnfant; must stay on
                        // vWD_COEMPRNTEUR so the borrower's ages in GWDSAI_Age_Enfants1 are not
                        // overwritten.
                        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Age_EnfantsC1 GWDSAI_Age_EnfantsC1
                  public GWDSAI_Age_EnfantsC1 mWD_SAI_Age_EnfantsC1=new GWDSAI_Age_EnfantsC1();


            /**
             * Entry field for the borrower's number of children, bound to
             * EMPRUNTEUR.nNombreEnfant; first in tab order on this page.
             */
            class GWDSAI_Nbre_Enfant1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Nbre_Enfant1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,84,21);
                        super.setRectCompPrincipal(84,2,59,21);
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025323663885L);

                        super.setChecksum("2028861282");
                        super.setNom("SAI_Nbre_Enfant1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Nbres Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        // Borrower column starts at x=123, aligned with the two labels below; 123
                        // + 143 = 266, leaving 17 pixels before the ages field at x=283.
                        super.setPositionInitiale(123,125);
                        super.setTailleInitiale(143,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("EMPRUNTEUR.nNombreEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(14);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        super.setNumTab(5);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // Borrower's child count is loaded here; the field reads and writes the
                        // same member as its binding "EMPRUNTEUR.nNombreEnfant".
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Writes the edited count back to the borrower; paired with init() above.
                        GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Nbre_Enfant1 GWDSAI_Nbre_Enfant1
                  public GWDSAI_Nbre_Enfant1 mWD_SAI_Nbre_Enfant1=new GWDSAI_Nbre_Enfant1();


            /**
             * Static caption "Situation"; it has no binding and no listeners, so activerEcoute is
             * left empty.
             */
            class GWDLIB_Situation2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
                  {//DEBUT Composant GWDLIB_Situation2
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setQuid(2378184025322746271L);

                        super.setChecksum("2027944124");
                        super.setNom("LIB_Situation2");
                        super.setType(3);
                        super.setBulle("");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setLibelle("Situation");
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(123,67);
                        super.setTailleInitiale(100,20);
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setCadrageVertical(1);
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(15);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setAnimationInitiale(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS",-11d,0),3,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,0,1),0,0,0,0);
                        super.setTypeAnimation(2);
                        super.setCouleurClignotement(-1);
                        super.setDureeAnimation(300);
                        super.setMiseABlancSiZero(true);

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  /**
                   * Captions take no input, so nothing is registered; the call from
                   * initialiserObjet is kept so all controls follow the same setup order.
                   */
                  public void activerEcoute()
                        {
                        }

                  }//FIN OBJET GWDLIB_Situation2 GWDLIB_Situation2
                  public GWDLIB_Situation2 mWD_LIB_Situation2=new GWDLIB_Situation2();


            /**
             * Static caption "Régime Matrimonial", placed 32 pixels below the "Situation" caption
             * at the same x=123.
             */
            class GWDLIB_Situation4 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
                  {//DEBUT Composant GWDLIB_Situation4
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setQuid(2380045111164306868L);

                        super.setChecksum("1231169911");
                        super.setNom("LIB_Situation4");
                        super.setType(3);
                        super.setBulle("");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setLibelle("Régime Matrimonial");
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(123,99);
                        super.setTailleInitiale(100,20);
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setCadrageVertical(1);
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(16);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setAnimationInitiale(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS",-11d,0),3,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,0,1),0,0,0,0);
                        super.setTypeAnimation(2);
                        super.setCouleurClignotement(-1);
                        super.setDureeAnimation(300);
                        super.setMiseABlancSiZero(true);

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        }

                  }//FIN OBJET GWDLIB_Situation4 GWDLIB_Situation4
                  public GWDLIB_Situation4 mWD_LIB_Situation4=new GWDLIB_Situation4();

            }//FIN Page GWDONG_SansNom1
      }//FIN PARTIE DECLARATION
