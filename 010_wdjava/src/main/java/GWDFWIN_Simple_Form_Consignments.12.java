import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre {

    // Tab page of the consignments form: its input fields, its buttons for looking up addresses
    // and verifying postcodes, and its image.
    class GWD_Form_ extends WDOnglet {

        public GWDAccount_Ref mWD_Account_Ref = new GWDAccount_Ref();

        public GWDFrom_Name mWD_From_Name = new GWDFrom_Name();

        public GWDFrom_Address_1 mWD_From_Address_1 = new GWDFrom_Address_1();

        public GWDFrom_Address_2 mWD_From_Address_2 = new GWDFrom_Address_2();

        public GWDFrom_Address_3 mWD_From_Address_3 = new GWDFrom_Address_3();

        public GWDFrom_Address_4 mWD_From_Address_4 = new GWDFrom_Address_4();

        public GWDFrom_County mWD_From_County = new GWDFrom_County();

        public GWDFrom_Postcode mWD_From_Postcode = new GWDFrom_Postcode();

        public GWDFrom_Telephone mWD_From_Telephone = new GWDFrom_Telephone();

        public GWDFrom_Contact mWD_From_Contact = new GWDFrom_Contact();

        public GWDTo_Postcode mWD_To_Postcode = new GWDTo_Postcode();

        /**
         * BTN_Button6 switches this image's plane to reflect the last postcode check.
         */
        public GWDIMG_Image1 mWD_IMG_Image1 = new GWDIMG_Image1();

        /**
         * Button labelled Help: hands To_Postcode to window PCDE2.
         */
        class GWDBTN_Button10 extends WDBouton {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3046919903440834767L);
                super.setChecksum("1911647601");
                super.setNom("BTN_Button10");
                super.setType(4);
                super.setBulle("Help with Postcode");
                super.setLibelle("Help");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(797, 418);
                super.setTailleInitiale(53, 24);
                super.setPlan(0);
                super.setImageEtat(1);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(53);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setTailleHalo(0, 0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(true);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(1);
                super.setPresenceLibelle(true);
                super.setImage("", 0, 1);
                super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
                super.setImageFond9Images();
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
                // Only a click listener is registered, and it is the sole way the click handler is
                // reached.
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche() {
                super.clicSurBoutonGauche();
                // An empty or blank To_Postcode does nothing.
                if (WDAPIChaine.sansEspace(GWD_Form_.this.mWD_To_Postcode).opDiff("")) {
                    // The trimmed postcode reaches window PCDE2 only through this global, so it
                    // must be set before the window opens.
                    GWDPBP4JAVA.vWD_usepostcode.setValeur(WDAPIChaine.sansEspace(GWD_Form_.this.mWD_To_Postcode));
                    WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_PCDE2);
                }
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        public GWDBTN_Button10 mWD_BTN_Button10 = new GWDBTN_Button10();

        /**
         * Button that fills the From_ fields from an alternative delivery address of the account
         * in Account_Ref.
         */
        class GWDBTN_Button4 extends WDBouton {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3028638520643986304L);
                super.setChecksum("1377078608");
                super.setNom("BTN_Button4");
                super.setType(4);
                super.setBulle("Look up Alternative Address");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(341, 237);
                super.setTailleInitiale(24, 24);
                super.setPlan(0);
                super.setImageEtat(5);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(54);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setTailleHalo(0, 0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(false);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(5);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
                super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
                super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
                super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
                super.setImageFond9Images();
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche() {
                super.clicSurBoutonGauche();
                WDObjet accountRef = new WDChaineU();
                // This is cleared first so that a record number left by an earlier lookup is not
                // taken as a new choice. Any value other than 0 after the window closes is treated
                // as the chosen record id.
                GWDPBP4JAVA.vWD_gnRelatedrecord.setValeur(0);
                accountRef.setValeur(WDAPIChaine.sansEspace(GWD_Form_.this.mWD_Account_Ref));
                // An empty account reference does nothing: no filter is set, no window opens, and
                // the form fields keep their values.
                if (WDAPIChaine.sansEspace(accountRef).opDiff("")) {
                    // The filter limits the file to this account's rows while the accounts window
                    // is open.
                    WDAPIHF.hFiltreIdentique(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
                            WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), accountRef);
                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    // The filter is removed and the global is read right after this call, so this
                    // relies on the window having closed when ouvre returns.
                    WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    // Closing and reopening drops the filter state before the lookup by record id.
                    WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    if (GWDPBP4JAVA.vWD_gnRelatedrecord.opDiff(0)) {
                        WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"),
                                WDAPIHF.getRubriqueSansCasseNiAccent("alternativedeliveryaddressesid"),
                                GWDPBP4JAVA.vWD_gnRelatedrecord);
                        // If no row has that id, the form fields are left as they were.
                        if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"))
                                .getBoolean()) {
                            // Every From_ field is overwritten from the chosen row. Account_Ref
                            // and To_Postcode are untouched.
                            GWD_Form_.this.mWD_From_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_name"));
                            GWD_Form_.this.mWD_From_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_1"));
                            GWD_Form_.this.mWD_From_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_2"));
                            GWD_Form_.this.mWD_From_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_3"));
                            GWD_Form_.this.mWD_From_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_address_4"));
                            GWD_Form_.this.mWD_From_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_county"));
                            GWD_Form_.this.mWD_From_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_postcode"));
                            GWD_Form_.this.mWD_From_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_contact"));
                            GWD_Form_.this.mWD_From_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")
                                    .getRubriqueSansCasseNiAccent("alt_phone"));
                        }
                        // The file is closed whether or not the row was found.
                        WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
                    }
                }
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        public GWDBTN_Button4 mWD_BTN_Button4 = new GWDBTN_Button4();

        /**
         * Button labelled Verify: looks up From_Postcode in bp_gazetteer and fills the town and
         * county fields.
         */
        class GWDBTN_Button6 extends WDBouton {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3028718849411975388L);
                super.setChecksum("1371749307");
                super.setNom("BTN_Button6");
                super.setType(4);
                super.setBulle("Validate Postcode");
                super.setLibelle("Verify");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(297, 417);
                super.setTailleInitiale(80, 24);
                super.setPlan(0);
                super.setImageEtat(5);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(55);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setTailleHalo(0, 0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(true);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(4);
                super.setPresenceLibelle(true);
                super.setImage("C:\\My Projects\\BP4JAVA\\VST04170.png", 0, 2);
                super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
                super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
                super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
                super.setImageFond9Images();
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche() {
                super.clicSurBoutonGauche();
                WDObjet postcode = new WDChaineU();
                WDObjet searchKey = new WDChaineU();
                WDObjet spacePosition = new WDEntier();
                WDObjet outwardPart = new WDChaineU();
                WDObjet inwardFirstChar = new WDChaineU();
                postcode.setValeur(WDAPIChaine.sansEspace(GWD_Form_.this.mWD_From_Postcode));
                spacePosition.setValeur(0);
                outwardPart.setValeur("");
                inwardFirstChar.setValeur("");
                // Only leading and trailing spaces are removed, so the inner space that splits the
                // postcode survives and is searched for below. An all-blank field counts as empty.
                if (WDAPIChaine.sansEspace(postcode).opDiff("")) {
                    spacePosition.setValeur(WDAPIChaine.position(postcode, new WDChaineU(" ")));
                    // A postcode with no space, such as "SW1A1AA", skips the lookup entirely. No
                    // message is shown, the image plane stays as it was, and only the focus change
                    // at the end still happens.
                    if (spacePosition.opDiff(0)) {
                        // Gazetteer key: the part before the space followed by the first character after it
                        outwardPart.setValeur(postcode);
                        // Positions are 1-based, so for "SW1A 1AA" the space is at 5 and the left
                        // 4 characters give "SW1A"; with the "1" after the space the key is
                        // "SW1A1". "AB1 2CD" has its space at 4 and gives "AB12". "M1 1AE" has its
                        // space at 3, so the left 3 characters keep the space and the key is "M1
                        // 1". Changing either branch changes which gazetteer rows can match.
                        if (spacePosition.opSup(3)) {
                            outwardPart.setValeur(WDAPIChaine.gauche(postcode, spacePosition.opMoins(1).getInt()));
                        } else {
                            outwardPart.setValeur(WDAPIChaine.gauche(postcode, spacePosition.getInt()));
                        }
                        // After trimming, a space is never the last character, so at least one
                        // character follows it.
                        inwardFirstChar.setValeur(WDAPIChaine.milieu(postcode, spacePosition.opPlus(1).getInt(), 1));
                        searchKey.setValeur(outwardPart.opPlus(inwardFirstChar));
                        WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
                        // Only the first row whose bp_postcode equals the key is read. Postal town
                        // and county come from that row alone.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),
                                WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), searchKey);
                        if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")).getBoolean()) {
                            GWD_Form_.this.mWD_From_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")
                                    .getRubriqueSansCasseNiAccent("bp_postaltown"));
                            GWD_Form_.this.mWD_From_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer")
                                    .getRubriqueSansCasseNiAccent("bp_county"));
                            // The file is closed on both paths, so each click opens it afresh and
                            // leaves it closed.
                            WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
                            // Image1 goes to plane 0 on a match, and to plane 1 on no match or an
                            // empty postcode.
                            GWD_Form_.this.mWD_IMG_Image1.setPlan(0);
                        } else {
                            WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
                            GWD_Form_.this.mWD_IMG_Image1.setPlan(1);
                            WDAPIDialogue.info("Cannot match postcode");
                        }
                    }
                } else {
                    GWD_Form_.this.mWD_IMG_Image1.setPlan(1);
                }
                // Focus returns to the telephone field after every click, whatever the outcome.
                WDAPIDivers.repriseSaisie(GWD_Form_.this.mWD_From_Telephone);
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        public GWDBTN_Button6 mWD_BTN_Button6 = new GWDBTN_Button6();

        /**
         * Image field showing a fixed picture, with no event handlers.
         */
        class GWDIMG_Image2 extends WDChampImage {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
                super.setQuid(3029087694529722651L);
                super.setChecksum("-1006828912");
                super.setNom("IMG_Image2");
                super.setType(30001);
                super.setBulle("");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(624, 417);
                super.setTailleInitiale(24, 24);
                super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\VST01610.png");
                super.setPlan(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(56);
                super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                super.setTransparence(1);
                super.setPositionImage(2);
                super.setSymetrie(0);
                super.setLettreAppel(0);
                super.setZoneClicage(true);
                super.setOrientationExif(false);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.0, 0), -1);
                super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
                activerEcoute();
                super.terminerInitialisation();
            }

            /**
             * No listener is registered, so this image handles no events.
             */
            @Override
            public void activerEcoute() {}
        }

        public GWDIMG_Image2 mWD_IMG_Image2 = new GWDIMG_Image2();
    }
}
