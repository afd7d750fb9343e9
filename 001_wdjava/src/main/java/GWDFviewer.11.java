import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDJauge;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

public class GWDFviewer extends WDFenetre {
    public GWDREP mWD_REP;
    public GWDDESC mWD_DESC;
    public GWDL_PERS mWD_L_PERS;
    public GWDT_PERS mWD_T_PERS;
    public GWDINDEX mWD_INDEX;
    public GWDALLES mWD_ALLES;
    public GWDbilder mWD_bilder;
    public GWDplus_pers1 mWD_plus_pers1;
    public WDObjet vWD_fich = new WDChaine();

    class GWDVALID_1 extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3201218411247959329L);
            setChecksum("1464665968");
            setNom("VALID_1");
            setType(4);
            setBulle(WDChaineMultilangue.getString("Images GHIF chrono.","GHIF Bilder Chronologisch"));
            setLibelle(WDChaineMultilangue.getString("&Trier","&Sortieren"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(11, 373);
            setTailleInitiale(117, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setNumTab(-1);
            setAltitude(27);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(1);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("",""), 0, 2) ;
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
            setImageFondTroisImage(false);
            setImageFond9Images(false);
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1) ;
            activerEcoute();
        }
        public void init() {
            super.init();
            setVisible(true);
            setEtat(4);
        }
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet vWD_ind=new WDChaine();
            WDObjet vWD_totfichier=new WDEntier();
            WDObjet vWD_nomFichier=new WDChaine();

            if (mWD_REP.opEgal("")) {
                return;
            }
            if (mWD_bilder.opSup(0)) {
                vWD_ind.setValeur(mWD_bilder.get(mWD_bilder));
            } else {
                vWD_ind.setValeur(1);
            }
            // count the jpg and png images of the folder
            vWD_totfichier.setValeur(0);
            vWD_nomFichier.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.jpg").getString()));
            while (vWD_nomFichier.opDiff("")) {
                vWD_totfichier.opInc();
                vWD_nomFichier.setValeur(WDAPIFichier.fRep(""));
            }
            vWD_nomFichier.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.png").getString()));
            while (vWD_nomFichier.opDiff("")) {
                vWD_totfichier.opInc();
                vWD_nomFichier.setValeur(WDAPIFichier.fRep(""));
            }
            if (!WDAPIMem.memExiste("filtre").getBoolean()
                    && vWD_totfichier.opSup(1000) & !WDAPIMem.memExiste("filtre").getBoolean()) {
                if (WDAPIFenetre.ouiNon(WDAPINum.numeriqueVersChaine(vWD_totfichier).opPlus(" ").opPlus(WDChaineMultilangue.getString("Images","Bilder","","","")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Attention, la préparation au triage/fitlration peut être longue.\r\nContinuer?","Achtung, das Vorbereiten zum Filtrieren/Sortieren kann länger dauern.\r\nFortstzen?","","","")).getString()).opEgal(0)) {
                    return;
                }
            }
            GWDPGH_HQVIS.vWD_rech_filtre.setValeur(" ");
            fWD_cree_mem_l();
            mWD_T_PERS.setEtat(0);
            mWD_T_PERS.setVisible(true);
            mWD_INDEX.setEtat(0);
            mWD_INDEX.setVisible(true);
            mWD_ALLES.setEtat(0);
            mWD_ALLES.setVisible(true);
            WDAPIVM.executeTraitement(mWD_ALLES, 18);
            WDAPIListe.listeSelectPlus(mWD_bilder, new int[] {WDAPIListe.listeCherche(mWD_bilder, vWD_ind.getString()).getInt()});
            fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
        }
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    class GWDJauge1 extends WDJauge {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 187, 14);
            setQuid(3201945567752974894L);
            setChecksum("-1468195707");
            setNom("Jauge1");
            setType(10);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setCouleur(-184549376);
            setCouleurFond(13160660);
            setNavigable(false);
            setEtatInitial(0);
            setXInitial(6);
            setYInitial(316);
            setLargeurInitiale(187);
            setHauteurInitiale(14);
            setValeurInitiale("0");
            setPlan(0);
            setAncrage(0);
            setBorneMin("0");
            setBorneMax("100");
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(-1);
            setAltitude(28);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setSymetrie(false);
            setPresenceLibelle(true);
            setStyleLibelle(-201326592, "MS Shell Dlg", -11.0, false, false, 4);
            setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            setCadreInterne(4, -234881024, -251658240, -218103808, 4, 4);
            setOrientation(0);
            setImage(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setStyleJauge(-184549376, 255, 16711680, true);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDJauge2 extends WDJauge {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 187, 14);
            setQuid(3201954329942725733L);
            setChecksum("-1011726668");
            setNom("Jauge2");
            setType(10);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setCouleur(-184549376);
            setCouleurFond(13160660);
            setNavigable(false);
            setEtatInitial(0);
            setXInitial(6);
            setYInitial(336);
            setLargeurInitiale(187);
            setHauteurInitiale(14);
            setValeurInitiale("0");
            setPlan(0);
            setAncrage(0);
            setBorneMin("0");
            setBorneMax("100");
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(-1);
            setAltitude(29);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setSymetrie(false);
            setPresenceLibelle(true);
            setStyleLibelle(-201326592, "MS Shell Dlg", -11.0, false, false, 4);
            setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            setCadreInterne(4, -234881024, -251658240, -218103808, 4, 4);
            setOrientation(0);
            setImage(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1) ;
            setStyleJauge(-184549376, 255, 16711680, true);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDREGION extends WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(5500785571768102727L);
            setChecksum("-1825854476");
            setNom("REGION");
            setType(3);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("Nom","Name"));
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(233, 31);
            setTailleInitiale(75, 23);
            setPlan(0);
            setCadrageHorizontal(1);
            setCadrageVertical(1);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(30);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setAnimationInitiale(false);
            setPresenceLibelle(true);
            setStyleLibelle(-167772160, 15269887, creerPolice("Arial", -13.0, 1), 3);
            setCadreExterieur(2, 15269887, 0, 0, 4, 4);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDLIB_Libelle extends WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3203055192573000008L);
            setChecksum("1371293786");
            setNom("LIB_Libellé");
            setType(3);
            setBulle(WDChaineMultilangue.getString("","")) ;
            setLibelle(WDChaineMultilangue.getString("Filtrer","Filtrieren"));
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(11, 357);
            setTailleInitiale(59, 14);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(31);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setAnimationInitiale(false);
            setPresenceLibelle(true);
            setStyleLibelle(-167772160, -1, creerPolice("Arial", -11.0, 1), 3);
            setCadreExterieur(1, -1, 0, 0, 4, 4);
            activerEcoute();
        }
        public void activerEcoute() {}
    }

    class GWDmod_pers extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3204927102553780353L);
            setChecksum("1396156377");
            setNom("mod_pers");
            setType(4);
            setBulle(WDChaineMultilangue.getString("Modifier le nom de la personne","Personenname bearbeiten"));
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(193, 547);
            setTailleInitiale(24, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setNumTab(25);
            setAltitude(32);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01055cb.png","C:\\MES PROJETS\\GH_HQVIS\\VST01055cb.png"), 0, 2) ;
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
            setImageFondTroisImage(false);
            setImageFond9Images(false);
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1) ;
            activerEcoute();
        }
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet vWD_prenom=new WDChaine();
            WDObjet vWD_p=new WDChaine();
            WDObjet vWD_nouveauNom=new WDChaine();
            WDObjet vWD_Liste=new WDChaine();
            WDObjet vWD_i=new WDEntier();
            WDObjet vWD_j=new WDEntier();
            WDObjet vWD_chaine=new WDChaine();
            WDObjet vWD_nombreEspace=new WDEntier();

            if (mWD_L_PERS.opInf(1)) {
                return;
            }
            GWDPGH_HQVIS.vWD_gspers_encours.setValeur(" ");
            mWD_plus_pers1.setEtat(4);
            vWD_prenom.setValeur(WDAPIChaine.sansEspace(mWD_L_PERS.get(mWD_L_PERS)));
            if (WDAPIChaine.position(vWD_prenom, new WDChaine(" ")).opInf(1)) {
                vWD_prenom.setValeur(WDAPIChaine.remplace(vWD_prenom, new WDChaine("..."), new WDChaine(" ...")));
            }
            vWD_p.setValeur(WDAPIChaine.extraitChaine(vWD_prenom, 1, new WDChaine(" ")));
            vWD_prenom.setValeur(WDAPIChaine.sansEspace(vWD_prenom));
            vWD_nouveauNom.setValeur(WDAPIFenetre.ouvre(GWDPGH_HQVIS.ms_Project.mWD_N_pers));
            vWD_Liste.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")));
            vWD_i.setValeur(1);
            vWD_j.setValeur(1);
            vWD_chaine.setValeur(WDAPIChaine.extraitChaine(vWD_Liste, vWD_i.getInt(), new WDChaine(";")));
            vWD_nombreEspace.setValeur(1);
            vWD_chaine.setValeur(WDAPIChaine.extraitChaine(vWD_Liste, vWD_i.getInt(), new WDChaine(";")));
            while ((vWD_chaine.opDiff(" \r\n") & vWD_chaine.opDiff("\u0004")) & vWD_chaine.opDiff("\r\n")) {
                if (WDAPIChaine.val(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWD_chaine, 1, new WDChaine(",")))).opEgal(WDAPIChaine.val(vWD_p))) {
                    mWD_DESC.setValeur(WDAPIChaine.remplace(mWD_DESC, vWD_chaine, WDAPIChaine.extraitChaine(vWD_chaine, 1, new WDChaine(":")).opPlus(": ").opPlus(vWD_nouveauNom)));
                    WDAPIListe.listeModifie(mWD_L_PERS, WDAPINum.numeriqueVersChaine(mWD_L_PERS).opPlus(" ").opPlus(vWD_nouveauNom).getString());
                    if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff("") && WDAPIListe.listeCherche(mWD_T_PERS, vWD_nouveauNom.getString()).opInf(1)) {
                        WDAPIListe.listeAjoute(mWD_T_PERS, vWD_nouveauNom.getString());
                    }
                }
                vWD_i.opInc();
                vWD_chaine.setValeur(WDAPIChaine.extraitChaine(vWD_Liste, vWD_i.getInt(), new WDChaine(";")));
            }
            fWD_exec_exiftool();
        }
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    class GWDplus_pers extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(3204944978634469500L);
            setChecksum("1822963734");
            setNom("plus_pers");
            setType(4);
            setBulle(WDChaineMultilangue.getString("Ajouter une personne","Person einfügen"));
            setLibelle(WDChaineMultilangue.getString("","")) ;
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("","")) ;
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(193, 573);
            setTailleInitiale(24, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setNumTab(26);
            setAltitude(33);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01043b.png","C:\\MES PROJETS\\GH_HQVIS\\VST01043b.png"), 0, 2) ;
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
            setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
            setImageFondTroisImage(false);
            setImageFond9Images(false);
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1) ;
            activerEcoute();
        }
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDAPIFenetre.info(WDChaineMultilangue.getString("Pour ajouter une personne, cliquer sur la personne sur l'image","Um eine Person einzufügen bitte zuerst die Person auf dem Bild anklicken","","",""));
        }
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

}
