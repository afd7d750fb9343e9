import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFWIN_Form_Account
        extends WDFenetre {
    class GWDSC_Form extends WDSuperChamp {
        public GWDEDT_Account_Renewal mWD_EDT_Account_Renewal = new GWDEDT_Account_Renewal();
        public GWDEDT_Account_Notes mWD_EDT_Account_Notes = new GWDEDT_Account_Notes();
        public GWDEDT_Account_Identity mWD_EDT_Account_Identity = new GWDEDT_Account_Identity();
        public GWDEDT_Account_Password mWD_EDT_Account_Password = new GWDEDT_Account_Password();
        public GWDEDT_Account_Reminder_1 mWD_EDT_Account_Reminder_1 = new GWDEDT_Account_Reminder_1();
        public GWDEDT_Account_Reminder_2 mWD_EDT_Account_Reminder_2 = new GWDEDT_Account_Reminder_2();
        public GWDIMG_Account_Logo mWD_IMG_Account_Logo = new GWDIMG_Account_Logo();
        public GWDSTC_NoName1 mWD_STC_NoName1 = new GWDSTC_NoName1();

        class GWDEDT_Account_Notes extends WDChampSaisieMultiLigne {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 68);
                super.setRectCompPrincipal(107, 2, 257, 68);
                super.setQuid(2544144850295485403L);
                super.setChecksum("776942688");
                super.setNom("EDT_Account_Notes");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Notes");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 71);
                super.setTailleInitiale(364, 72);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonFichier("account", "account_notes");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(16);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
                super.setModeAscenseur(2, 0);
                super.setDefilementHorizontal(false);
                super.setDefilementVertical(true);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDEDT_Account_Identity extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 186, 21);
                super.setQuid(2544144850295550939L);
                super.setChecksum("777000366");
                super.setNom("EDT_Account_Identity");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Identity");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(20);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 149);
                super.setTailleInitiale(293, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonFichier("account", "account_identity");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(17);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDEDT_Account_Password extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 186, 21);
                super.setQuid(2544144850295616475L);
                super.setChecksum("777065902");
                super.setNom("EDT_Account_Password");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Password");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(30);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 180);
                super.setTailleInitiale(293, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonFichier("account", "account_password");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("2"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(18);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDEDT_Account_Reminder_1 extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 257, 21);
                super.setQuid(2544144850295682011L);
                super.setChecksum("777131438");
                super.setNom("EDT_Account_Reminder_1");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Account Reminder 1");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 211);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonFichier("account", "account_reminder_1");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(19);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDEDT_Account_Reminder_2 extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 257, 21);
                super.setQuid(2544144850295747547L);
                super.setChecksum("777196974");
                super.setNom("EDT_Account_Reminder_2");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Account Reminder 2");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 242);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonFichier("account", "account_reminder_2");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(20);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDIMG_Account_Logo extends WDChampImage {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setQuid(2546279955802945587L);
                super.setChecksum("732641940");
                super.setNom("IMG_Account_Logo");
                super.setType(30001);
                super.setBulle("");
                super.setLibelle("Logo");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(501, 294);
                super.setTailleInitiale(100, 100);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setLiaisonFichier("account", "account_logo");
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setTransparence(1);
                super.setPositionImage(10);
                super.setSymetrie(0);
                super.setLettreAppel(0);
                super.setZoneClicage(true);
                super.setOrientationExif(false);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDSTC_NoName1 extends WDLibelle {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setQuid(2546280187734837926L);
                super.setChecksum("736298069");
                super.setNom("STC_NoName1");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("Logo");
                super.setNote("");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                super.setPositionInitiale(395, 294);
                super.setTailleInitiale(100, 20);
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(22);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setAnimationInitiale(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setTypeAnimation(2);
                super.setCouleurClignotement(-1);
                super.setDureeAnimation(300);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }
}
}
