import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

public class GWDFviewer extends WDFenetre
{

   public GWDREP mWD_REP;
   public GWDimage mWD_IMAGE;
   public GWDDESC mWD_DESC;
   public GWDIMPRIME mWD_IMPRIME;
   public GWDMAIL mWD_MAIL;
   public GWDCOPIER_IMAGE mWD_COPIER_IMAGE;
   public GWDDIAPO_I mWD_DIAPO_I;
   public GWDDIAPO_L mWD_DIAPO_L;
   public GWDSANSNOM mWD_SANSNOM;
   public GWDIMPRIME_1 mWD_IMPRIME_1;
   public GWDT_PERS mWD_T_PERS;
   public GWDINDEX mWD_INDEX;
   public GWDbilder mWD_bilder;
   public GWDavnoms mWD_avnoms;
   public GWDplus_pers1 mWD_plus_pers1;
   public GWDCOPIER_DESC mWD_COPIER_DESC;

	class GWDALLES extends WDBouton {
      
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setQuid(5500785572151160553L);
         setChecksum("-1442796194");
         setNom("ALLES");
         setType(4);
         setBulle(WDChaineMultilangue.getString("",""));
         setLibelle(WDChaineMultilangue.getString("&Toutes...","&Alles..."));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(69, 504);
         setTailleInitiale(117, 24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(false);
         setNumTab(23);
         setAltitude(25);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0, 0);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("",""),0,2);
         setDessinLisereFocus(true);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-201326592, this.creerPolice("MS Shell Dlg", -11.0, 0));
         setStyleLibelleSurvol(-201326592, this.creerPolice("MS Shell Dlg", -11.0, 0));
         setStyleLibelleEnfonce(-201326592, this.creerPolice("MS Shell Dlg", -11.0, 0));
         setStyleCadreRepos(6,- 234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6,- 234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5,- 234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
         activerEcoute();
     }
      
      public void init() {
         super.init();
         setEtat(4);
         setVisible(true);
     }
      
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         WDObjet local_vWD_w = new WDEntier();
         WDObjet local_vWD_n_bilder = new WDEntier();
         WDObjet local_vWD_base_image = new WDChaine();
         WDObjet local_vWD_fimage = new WDEntier();
         WDObjet local_vWD_tailleg = new WDEntier();
         WDObjet local_vWD_contd = new WDChaine();
         WDObjet local_vWD_result1 = new WDChaine();
         WDObjet local_vWD_tmem = new WDChaine();
         WDObjet local_vWD_num = new WDChaine();
         WDObjet local_vWD_p = new WDChaine();


         WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
         WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
         mWD_T_PERS.setValeur(-1);
         mWD_INDEX.setValeur(-1);

         mWD_DESC.setValeur("");
         mWD_IMAGE.setValeur("");
         GWDPGH_HQVIS.vWD_rech_filtre.setValeur(" ");
         if(mWD_REP.opDiff("")) {
            local_vWD_w.setValeur(0);
            local_vWD_n_bilder.setValeur(0);
            local_vWD_w.setValeur(0);
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_w.opInc();
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_w.opInc();
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_n_bilder.opInc();
               WDAPIDivers.sablier(true);
               if(GWDPGH_HQVIS.vWD_rech_filtre.opEgal("")|mWD_avnoms.opEgal(0)) {
                  WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
               } else {
                  if(!WDAPIMem.memExiste("filtre").getBoolean()) {
                     local_vWD_fimage.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(local_vWD_base_image).getString(),1));
                     if(local_vWD_fimage.opSup(0)) {
                        if(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()).opSup(32000)) {
                           local_vWD_tailleg.setValeur(32000);
                        } else {
                           local_vWD_tailleg.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()));
                        }
                        local_vWD_contd.setValeur(WDAPIFichier.fLit(local_vWD_fimage.getInt(),local_vWD_tailleg.getInt()));
                        local_vWD_contd.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_contd,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")));
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_contd),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                        WDAPIFichier.fFerme(local_vWD_fimage.getInt());
                     }
                  } else {
                     if(WDAPIMem.memRecherche("filtre",local_vWD_base_image).opDiff("")) {
                        local_vWD_tmem.setValeur(WDAPIMem.memRecherche("filtre",local_vWD_base_image));
                        local_vWD_result1.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_tmem,2,new WDChaine("[ref:")),1,new WDChaine("]")));
                        local_vWD_num.setValeur(WDAPIChaine.extraitChaine(local_vWD_result1,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(local_vWD_result1,2,new WDChaine("-"))));
                        local_vWD_p.setValeur(WDAPIChaine.remplace(local_vWD_result1,local_vWD_num.opPlus("-"),new WDChaine("")));
                        local_vWD_num.setValeur(WDAPIChaine.remplace(local_vWD_num,new WDChaine("\u0004"),new WDChaine("")));
                        if(local_vWD_p.opEgal("\u0004")) {
                           local_vWD_p.setValeur("");
                        }
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_tmem),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                     }
                  }
               }
               WDAPIDivers.sablier(false);
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            local_vWD_base_image.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()));
            while(local_vWD_base_image.opDiff("")) {
               local_vWD_n_bilder.opInc();
               WDAPIDivers.sablier(true);
               if(GWDPGH_HQVIS.vWD_rech_filtre.opEgal("")) {
                  WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
               } else {
                  if(!WDAPIMem.memExiste("filtre").getBoolean()) {
                     local_vWD_fimage.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(local_vWD_base_image).getString(),1));
                     if(local_vWD_fimage.opSup(0)) {
                        if(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()).opSup(32000)) {
                           local_vWD_tailleg.setValeur(32000);
                        } else {
                           local_vWD_tailleg.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(local_vWD_base_image).getString()));
                        }
                        local_vWD_contd.setValeur(WDAPIFichier.fLit(local_vWD_fimage.getInt(),local_vWD_tailleg.getInt()));
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_contd),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                        WDAPIFichier.fFerme(local_vWD_fimage.getInt());
                     }
                  } else {
                     if(WDAPIMem.memRecherche("filtre",local_vWD_base_image).opDiff("")) {
                        local_vWD_tmem.setValeur(WDAPIMem.memRecherche("filtre",local_vWD_base_image));
                        local_vWD_result1.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(local_vWD_tmem,2,new WDChaine("[ref:")),1,new WDChaine("]")));
                        local_vWD_num.setValeur(WDAPIChaine.extraitChaine(local_vWD_result1,1,new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(local_vWD_result1,2,new WDChaine("-"))));
                        local_vWD_p.setValeur(WDAPIChaine.remplace(local_vWD_result1,local_vWD_num.opPlus("-"),new WDChaine("")));
                        local_vWD_num.setValeur(WDAPIChaine.remplace(local_vWD_num,new WDChaine("\u0004"),new WDChaine("")));
                        if(local_vWD_p.opEgal("\u0004")) {
                           local_vWD_p.setValeur("");
                        }
                        if(WDAPIChaine.position(WDAPIChaine.majuscule(local_vWD_tmem),WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)) {
                           WDAPIListe.listeAjoute(new WDChaine("bilder"),local_vWD_base_image.getString());
                        }
                     }
                  }
               }
               WDAPIDivers.sablier(false);
               local_vWD_base_image.setValeur(WDAPIFichier.fRep(""));
            }
            if(GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")) {
               if(GWDPGH_HQVIS.vWD_rech_filtre.opEgal(" ")) {
                  WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier","Sortieren", "", "", "")).getString());
               } else {
                  WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString());
               }
            } else {
               WDAPIFenetre.titreEnCours("QuickIdent");
            }
         }
         if(GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")) {
            mWD_T_PERS.setEtat(0);
            mWD_T_PERS.setVisible(true);
            mWD_INDEX.setEtat(0);
            mWD_INDEX.setVisible(true);
            WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"),new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
            WDAPIListe.listeSelectPlus(new WDChaine("index"),new int[]{WDAPIListe.listeCherche(new WDChaine("index"),GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
         } else {
            mWD_T_PERS.setEtat(4);
            mWD_T_PERS.setVisible(true);
            mWD_INDEX.setEtat(4);
            mWD_INDEX.setVisible(true);
         }
         if(WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0)) {
            WDAPIListe.listeSelectPlus(new WDChaine("bilder"),new int[]{1});
            fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
         } else {
            mWD_IMPRIME.setEtat(4);
            mWD_IMPRIME.setVisible(true);
            mWD_MAIL.setEtat(4);
            mWD_MAIL.setVisible(true);
            mWD_COPIER_IMAGE.setEtat(4);
            mWD_COPIER_IMAGE.setVisible(true);
            mWD_COPIER_DESC.setEtat(4);
            mWD_COPIER_DESC.setVisible(true);
            mWD_DIAPO_I.setEtat(4);
            mWD_DIAPO_I.setVisible(true);
            mWD_DIAPO_L.setEtat(4);
            mWD_DIAPO_L.setVisible(true);
            mWD_SANSNOM.setEtat(4);
            mWD_SANSNOM.setVisible(true);
            mWD_IMPRIME_1.setEtat(4);
            mWD_IMPRIME_1.setVisible(true);
         }
      }
      
      public void activerEcoute() {
         activerEcouteurClic();
     }
	}    

	class GWDbilder extends WDListe {
      
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setRectLibelle(0, 0, 187, 13);
         setRectCompPrincipal(0,13,187,242);
         setQuid(3201209606184482238L);
         setChecksum("1084144995");
         setNom("bilder");
         setType(7);
         setBulle(WDChaineMultilangue.getString("",""));
         setLibelle(WDChaineMultilangue.getString("Images", "Bilder"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setCurseurSouris(0);
         setDndCible(0);
         setDndSource(0);
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(6, 55);
         setTailleInitiale(187, 255);
         setValeurInitiale("");
         setPlan(0);
         setClicDroit("");
         setDoubleClic("");
         setCadrageHorizontal(0);
         setAncrage(0);
         setContenuInitial(WDChaineMultilangue.getString("",""));
         setTriee(true);
         setTailleMin(0, 0);
         setTailleMax(134217727, 134217727);
         setVisibleInitial(true);
         setNumTab(24);
         setAltitude(26);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setNombreColonne(1);
         setMultiSelection(false);
         setModeAscenseur(1, 1);
         setLettreAppel(65535);
         setRetourneValeurProgrammation(false);
         setPersistant(false);
         setPresenceLibelle(true);
         setStyleLibelle(-167772160, this.creerPolice("MS Sans Serif", -10.0, 0), 0);
         setCadreExterieur(1, -1, 0,  0, 4, 4);
         setCadreInterne(2, -1, -167772160, -167772160, 4, 4);
         setStyleAscenseur(14, -159383552,- 234881024, -234881024, -218103808, 4, 4);
         setStyleElement(-167772160, -192937984, this.creerPolice("MS Sans Serif", -10.0, 0), 15);
         setStyleSelection(-176160768, -184549376, this.creerPolice("MS Sans Serif", -10.0, 0));
         activerEcoute();
     }
      
      public void selectionLigne() {
         super.selectionLigne();
         GWDPGH_HQVIS.vWD_gspers_encours.setValeur(" ");
         mWD_plus_pers1.setEtat(4);
         fWD_affiche_image_java(get(this));
     }

     public void activerEcoute() {
         activerEcouteurSelection();
     }
	}    

}
