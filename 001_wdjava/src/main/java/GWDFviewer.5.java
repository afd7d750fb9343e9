import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFviewer extends WDFenetre
{
   public GWDREP	mWD_REP;

   public GWDimage	mWD_IMAGE;

   public GWDDESC	mWD_DESC;

   public GWDDIAPO_I	mWD_DIAPO_I;

   public GWDbilder	mWD_bilder;

   public GWDJauge1	mWD_Jauge1;

   public GWDJauge2	mWD_Jauge2;

   public GWDREGION	mWD_REGION;

   class GWDDIAPO_I extends WDBouton
   {
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setQuid(5500785566834027687L);
         setChecksum("1830005531");
         setNom("DIAPO_I");
         setType(4);
         setBulle(WDChaineMultilangue.getString("Diapo", "Diapo"));
         setLibelle(WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(4);
         setPositionInitiale(196, 82);
         setTailleInitiale(24, 24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setNumTab(16);
         setAltitude(18);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0, 0);
         setPresenceLibelle(false);
         setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\ENGRENA-.BMP", "C:\\MES PROJETS\\GH_HQVIS\\ENGRENA-.BMP"), 0, 2);
         setDessinLisereFocus(true);
         setLibelleVAlign(2);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
         activerEcoute();
      }

      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         WDObjet l_variable = new WDChaine();
         WDObjet l_zconten = new WDEntier();
         WDObjet l_chaine = new WDEntier();
         WDObjet l_beezeater = new WDReel();
         WDObjet l_yo = new WDReel();
         WDObjet l_ok = new WDReel();
         WDObjet l_boite = new WDChaine();
         WDObjet l_number = new WDEntier();
         WDObjet l_l_pers = new WDEntier();
         WDObjet l_user = new WDChaine();
         WDObjet i = new WDEntier();
         WDObjet stop = new WDBooleen();
         WDObjet l_truc = new WDEntier();
         WDObjet l_bobo = new WDEntier();
         WDObjet l_point = new WDChaine();
         WDObjet l_xx = new WDEntier();
         WDObjet l_yy = new WDEntier();
         WDObjet l_toto = new WDEntier();
         WDObjet l_zz2 = new WDEntier();
         WDAPIDivers.message(WDChaineMultilangue.getString("Tenir Ctrl pressé pour terminer", "CTRL gedrückt halten zum Beenden", "", "", ""));

         l_variable.setValeur(WDAPIBitmap.infoBitmap(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()));
         mWD_IMAGE.setValeur(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)));

         l_zconten.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_variable, 2)));
         l_chaine.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_variable, 3)));

         // scale factor so that the bitmap fits in the window, never below 1
         l_beezeater.setValeur(l_zconten.opDiv(WDAPIFenetre.fenIntLarg(new WDChaine("viewer")).opMoins(250)));
         l_yo.setValeur(l_chaine.opDiv(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(200)));
         if (l_beezeater.opInf(l_yo))
         {
            l_ok.setValeur(l_yo);
         }
         else
         {
            l_ok.setValeur(l_beezeater);
         }
         if (l_ok.opInf(1))
         {
            l_ok.setValeur(1);
         }

         WDAPIDessin.dFinDessin(new WDChaine("image"));
         WDAPIDessin.dDebutDessin(new WDChaine("image"));

         if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(0))
         {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            l_boite.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")));
            l_number.setValeur(1);
            l_l_pers.setValeur(1);
            l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));

            // count the entries to set the gauge range
            while (l_user.opDiff(" \r\n") & l_user.opDiff("\u0004") & l_user.opDiff("\r\n"))
            {
               if (WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":")).opDiff("..."))
               {
                  l_l_pers.opInc();
               }
               l_number.opInc();
               l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
            mWD_Jauge1.setBorneMin(new WDEntier(1));
            mWD_Jauge1.setBorneMax(l_l_pers);

            l_number.setValeur(1);
            i.setValeur(1);
            l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            stop.setValeur(false);

            // show each entry's region in turn until Ctrl is held down
            while (l_user.opDiff(" \r\n") & l_user.opDiff("\u0004") & l_user.opDiff("\r\n") & !stop.getBoolean())
            {
               if (WDAPIChaine.sansEspace(
                     WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":"))).opDiff("....")
                     & WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":"))).opDiff("..."))
               {
                  l_truc.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(","))).opDiv(l_ok));
                  l_bobo.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 3, new WDChaine(","))).opDiv(l_ok));
                  WDAPIDessin.dFinDessin(new WDChaine("image"));
                  WDAPIDessin.dDebutDessin(new WDChaine("image"));
                  WDAPIDessin.dTexte(l_truc.getInt(), l_bobo.getInt(), "X", 0xFF);
                  GWDCPProcedures_globales_de_GH_HQVIS.fWD_affregion(l_truc, l_bobo.opPlus(17), new WDChaine("image"), WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(":")));
                  i.opInc();
                  mWD_Jauge1.setValeur(i);
                  WDAPIVM.multitache(-200);
                  if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean())
                  {
                     stop.setValeur(true);
                  }
               }
               l_number.opInc();
               l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
            mWD_REGION.setVisible(false);
         }
         else
         {
            WDAPIDessin.dFinDessin(new WDChaine("image"));
         }

         WDAPIDessin.dFinDessin(new WDChaine("image"));
         WDAPIDessin.dDebutDessin(new WDChaine("image"));

         if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(0))
         {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            l_boite.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-PERS\r\n")));

            l_number.setValeur(1);
            l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));

            while (l_user.opDiff(" \r\n") & l_user.opDiff("\u0004") & l_user.opDiff("\r\n"))
            {

               l_truc.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 2, new WDChaine(","))).opDiv(l_ok));
               l_bobo.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_user, 3, new WDChaine(","))).opDiv(l_ok));

               WDAPIDessin.dRectangle(l_truc.opMoins(4).getInt(), l_bobo.opMoins(7).getInt(), l_truc.opPlus(12).getInt(), l_bobo.opPlus(9).getInt(),
                     0x00FFFFFF, 0x00FFFFFF);

               WDAPIDessin.dTexte(l_truc.opMoins(6).getInt(), l_bobo.opMoins(6).getInt(),
                     WDAPIChaine.extraitChaine(l_user, 1, new WDChaine(",")).getString(), 0);

               l_number.opInc();
               l_user.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
         }
         else
         {
            WDAPIDessin.dFinDessin(new WDChaine("image"));
         }

         // annotations of the L-COMM section
         if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-COMM")).opSup(0))
         {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            l_boite.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(mWD_DESC, 2, new WDChaine("L-COMM\r\n")), 1, new WDChaine("L-PERS\r\n")));
            l_number.setValeur(1);
            l_point.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            while (l_point.opDiff("; \r\n") & l_point.opDiff("\u0004") & l_point.opDiff(" \r\n\r\n\r\n"))
            {
               l_xx.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 2, new WDChaine(","))).opDiv(l_ok));
               l_yy.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 3, new WDChaine(","))).opDiv(l_ok));
               l_toto.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 4, new WDChaine(","))).opDiv(l_ok));
               l_zz2.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(l_point, 5, new WDChaine(","))).opDiv(l_ok));
               WDAPIDessin.dCercle(l_xx.getInt(), l_yy.getInt(), l_toto.getInt(), l_zz2.getInt(), -1, 0xFF);
               WDAPIDessin.dRectangle((l_xx.opPlus(l_toto)).opDiv(2).getInt(), l_yy.opPlus(1).getInt(), ((l_xx.opPlus(l_toto)).opDiv(2)).opPlus(18).getInt(), l_yy.opPlus(15).getInt(), 0x00FFFFFF, 0x00FFFFFF);
               WDAPIDessin.dTexte((l_xx.opPlus(l_toto)).opDiv(2).getInt(), l_yy.getInt(), WDAPIChaine.extraitChaine(l_point, 1, new WDChaine(",")).getString(), 0xFF);

               l_number.opInc();
               l_point.setValeur(WDAPIChaine.extraitChaine(l_boite, l_number.getInt(), new WDChaine(";")));
            }
         }

         WDAPIDivers.message("");
         mWD_Jauge1.setValeur(0);
      }

      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }

   class GWDDIAPO_L extends WDBouton
   {
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFviewer.this.getWDFenetreThis());
         setQuid(5500785568238791910L);
         setChecksum("-1060197542");
         setNom("DIAPO_L");
         setType(4);
         setBulle(WDChaineMultilangue.getString("Diapo", "Diapo"));
         setLibelle(WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(4);
         setPositionInitiale(65, 25);
         setTailleInitiale(26, 24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setNumTab(17);
         setAltitude(19);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0, 0);
         setPresenceLibelle(false);
         setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\FILM1-.BMP", "C:\\MES PROJETS\\GH_HQVIS\\FILM1-.BMP"), 0, 2);
         setDessinLisereFocus(true);
         setLibelleVAlign(2);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
         setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
         activerEcoute();
      }

      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         WDObjet l_bpetitb = new WDBooleen();
         if (WDAPIFenetre.ouiNon(WDChaineMultilangue.getString("Commencer au début?", "Beim 1. Bild anfangen?", "", "", "")).opEgal(0x01))
         {
            WDAPIListe.listeSelectPlus(mWD_bilder, new int[]{1});
         }
         mWD_Jauge2.setBorneMin(mWD_bilder);
         mWD_Jauge2.setBorneMax(WDAPIListe.listeOccurrence(new WDChaine("bilder")));

         // slide show over the list, stopped by holding Ctrl
         while (mWD_bilder.opInfEgal(WDAPIListe.listeOccurrence(new WDChaine("bilder"))))
         {
            fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));

            WDAPIDivers.message(WDChaineMultilangue.getString("Tenir Ctrl pressé pour terminer", "CTRL gedrückt halten zum Beenden", "", "", ""));

            WDAPIVM.multitache(-200);
            l_bpetitb.setValeur(false);
            if (WDAPIDiversSTD.toucheEnfoncee(17).getBoolean())
            {
               l_bpetitb.setValeur(true);
               break;
            }

            WDAPIDivers.message(WDChaineMultilangue.getString("Tenir Ctrl pressé pour terminer", "CTRL gedrückt halten zum Beenden", "", "", ""));

            // runs the click code of DIAPO_I for the current picture
            WDAPIVM.executeTraitement(mWD_DIAPO_I, 18);

            if (mWD_bilder.opInf(WDAPIListe.listeOccurrence(new WDChaine("bilder"))))
            {
               WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[]{mWD_bilder.opPlus(1).getInt()});
            }
            else
            {
               break;
            }
            mWD_Jauge2.setValeur(mWD_bilder);
         }
         mWD_Jauge2.setValeur(0);
         WDAPIDivers.message("");
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }}
