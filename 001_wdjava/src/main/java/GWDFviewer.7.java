import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDPRN.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

public class GWDFviewer extends WDFenetre
{

    public GWDREP mWD_REP;
    public GWDimage mWD_IMAGE;
    public GWDDESC mWD_DESC;
    public GWDL_PERS mWD_L_PERS;
    public GWDCLICAGE1 mWD_CLICAGE1;
    public GWDIMPRIME mWD_IMPRIME;
    public GWDMAIL mWD_MAIL;
    public GWDCOPIER_IMAGE mWD_COPIER_IMAGE;
    public GWDDIAPO_I mWD_DIAPO_I;
    public GWDDIAPO_L mWD_DIAPO_L;
    public GWDSANSNOM mWD_SANSNOM;
    public GWDIMPRIME_1 mWD_IMPRIME_1;
    public GWDbilder mWD_bilder;
    public GWDCOPIER_DESC mWD_COPIER_DESC;


    class GWDLISTE extends WDTable
    {
        public GWDFICHIER mWD_FICHIER;


        public GWDLISTE()
        {
            mWD_FICHIER = new GWDFICHIER();
        }





        public void entreeSaisieLigne()
        {
            super.entreeSaisieLigne();
            WDObjet vWD_IMAGE = (WDObjet) new WDChaine();
            WDObjet vWD_X_REEL = (WDObjet) new WDEntier();
            WDObjet vWD_Y_REEL = (WDObjet) new WDEntier();
            WDObjet vWD_RATIO_X = (WDObjet) new WDReel();
            WDObjet vWD_RATIO_Y = (WDObjet) new WDReel();
            WDObjet vWD_RATIO = (WDObjet) new WDReel();
            WDObjet vWD_H_FICHIER = (WDObjet) new WDEntier();
            WDObjet vWD_T_FICHIER = (WDObjet) new WDEntier();
            WDObjet vWD_CHAINE = (WDObjet) new WDChaine();
            WDObjet vWD_COMMENT = (WDObjet) new WDChaine();
            WDObjet vWD_I = (WDObjet) new WDEntier();
            WDObjet vWD_C = (WDObjet) new WDChaine();
            WDObjet vWD_X_COMMENT = (WDObjet) new WDEntier();
            WDObjet vWD_Y_COMMENT = (WDObjet) new WDEntier();
            WDObjet vWD_X_DIAM = (WDObjet) new WDEntier();
            WDObjet vWD_Y_DIAM = (WDObjet) new WDEntier();
            WDObjet vWD_C_PERS = (WDObjet) new WDChaine();
            WDObjet vWD_X_PERS = (WDObjet) new WDEntier();
            WDObjet vWD_Y_PERS = (WDObjet) new WDEntier();

            if(opSup(0) == true)
            {
                GWDFviewer.this.mWD_IMPRIME.setEtat(0);
                GWDFviewer.this.mWD_IMPRIME.setVisible(true);
                GWDFviewer.this.mWD_MAIL.setEtat(0);
                GWDFviewer.this.mWD_MAIL.setVisible(true);
                GWDFviewer.this.mWD_COPIER_IMAGE.setEtat(0);
                GWDFviewer.this.mWD_COPIER_IMAGE.setVisible(true);
                GWDFviewer.this.mWD_COPIER_DESC.setEtat(0);
                GWDFviewer.this.mWD_COPIER_DESC.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_I.setEtat(0);
                GWDFviewer.this.mWD_DIAPO_I.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_L.setEtat(0);
                GWDFviewer.this.mWD_DIAPO_L.setVisible(true);
                GWDFviewer.this.mWD_SANSNOM.setEtat(0);
                GWDFviewer.this.mWD_SANSNOM.setVisible(true);
                GWDFviewer.this.mWD_SANSNOM.setValeur("X");
                GWDFviewer.this.mWD_IMPRIME_1.setEtat(0);
                GWDFviewer.this.mWD_IMPRIME_1.setVisible(true);
            }
            else
            {
                GWDFviewer.this.mWD_IMPRIME.setEtat(4);
                GWDFviewer.this.mWD_IMPRIME.setVisible(true);
                GWDFviewer.this.mWD_MAIL.setEtat(4);
                GWDFviewer.this.mWD_MAIL.setVisible(true);
                GWDFviewer.this.mWD_COPIER_IMAGE.setEtat(4);
                GWDFviewer.this.mWD_COPIER_IMAGE.setVisible(true);
                GWDFviewer.this.mWD_COPIER_DESC.setEtat(4);
                GWDFviewer.this.mWD_COPIER_DESC.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_I.setEtat(4);
                GWDFviewer.this.mWD_DIAPO_I.setVisible(true);
                GWDFviewer.this.mWD_DIAPO_L.setEtat(4);
                GWDFviewer.this.mWD_DIAPO_L.setVisible(true);
                GWDFviewer.this.mWD_SANSNOM.setEtat(4);
                GWDFviewer.this.mWD_SANSNOM.setVisible(true);
                GWDFviewer.this.mWD_IMPRIME_1.setEtat(4);
                GWDFviewer.this.mWD_IMPRIME_1.setVisible(true);
            }


            WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
            vWD_IMAGE.setValeur(WDAPIBitmap.infoBitmap(GWDFviewer.this.mWD_REP.opPlus(mWD_FICHIER).getString()));
            vWD_X_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMAGE, 2)));
            vWD_Y_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMAGE, 3)));
            vWD_RATIO_X.setValeur(vWD_X_REEL.opDiv(WDAPIFenetre.fenIntLarg(new WDChaine("viewer")).opMoins(250)));
            vWD_RATIO_Y.setValeur(vWD_Y_REEL.opDiv(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(200)));
            if(vWD_RATIO_X.opInf(vWD_RATIO_Y) == true)
            {
                vWD_RATIO.setValeur(vWD_RATIO_Y);
            }
            else
            {
                vWD_RATIO.setValeur(vWD_RATIO_X);
            }
            if(vWD_RATIO.opInf(1) == true)
            {
                vWD_RATIO.setValeur(1);
            }
            GWDFviewer.this.mWD_IMAGE.setLargeur(vWD_X_REEL.opDiv(vWD_RATIO).getInt());
            GWDFviewer.this.mWD_IMAGE.setHauteur(vWD_Y_REEL.opDiv(vWD_RATIO).getInt());
            GWDFviewer.this.mWD_CLICAGE1.setHauteur(GWDFviewer.this.mWD_IMAGE.getHauteur().getInt());
            GWDFviewer.this.mWD_CLICAGE1.setLargeur(GWDFviewer.this.mWD_IMAGE.getLargeur().getInt());
            GWDFviewer.this.mWD_IMAGE.setValeur(GWDFviewer.this.mWD_REP.opPlus(mWD_FICHIER));
            GWDFviewer.this.mWD_DESC.setLigne(GWDFviewer.this.mWD_IMAGE.getLigne().opPlus(GWDFviewer.this.mWD_IMAGE.getHauteur()).getInt());
            GWDFviewer.this.mWD_DESC.setLargeur(GWDFviewer.this.mWD_IMAGE.getLargeur().opPlus(5).getInt());
            GWDFviewer.this.mWD_DESC.setHauteur(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(GWDFviewer.this.mWD_DESC.getLigne()).opMoins(20).getInt());
            GWDFviewer.this.mWD_COPIER_DESC.setLigne(GWDFviewer.this.mWD_DESC.getLigne().getInt());
            vWD_H_FICHIER.setValeur(WDAPIFichier.fOuvre(GWDFviewer.this.mWD_IMAGE.getString(),1));
            if(vWD_H_FICHIER.opSup(0) == true)
            {
                if((WDAPIFichier.fTaille(new WDChaine("").opPlus(GWDFviewer.this.mWD_IMAGE).opPlus("").getString())).opSup(32000) == true)
                {
                    vWD_T_FICHIER.setValeur(32000);
                }
                else
                {
                    vWD_T_FICHIER.setValeur(WDAPIFichier.fTaille(new WDChaine("").opPlus(GWDFviewer.this.mWD_IMAGE).opPlus("").getString()));
                }
                vWD_CHAINE.setValeur(WDAPIFichier.fLit(vWD_H_FICHIER.getInt(), vWD_T_FICHIER.getInt()));
                if(WDAPIChaine.position(vWD_CHAINE, new WDChaine("GHDESC>")).opSup(0) == true)
                {
                    GWDFviewer.this.mWD_DESC.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_CHAINE, 2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")), new WDChaine("<CR>"), new WDChaine("\r\n")));
                }
                else
                {
                    GWDFviewer.this.mWD_DESC.setValeur(/*WDLibelle=Cette image n'a pas été traitée par GenHisto ou Kikéoù.
Si c'était le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient numérotées sur l'image.*/WDChaineMultilangue.getString("Cette image n'a pas été traitée par GenHisto ou Kikéoù.\r\nSi c'était le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient numérotées sur l'image.","Das Bild wurde nicht unter GenHisto oder Kikéoù behandelt.\r\nWäre es der Fall, die Kommentare und die Personen-Liste würden angezeit werdenund die Personen wären auf dem Bild nummeriert.","","",""));
                }
                WDAPIFichier.fFerme(vWD_H_FICHIER.getInt());
            }
            if(WDAPIChaine.position(GWDFviewer.this.mWD_DESC, new WDChaine("L-COMM")).opSup(0) == true)
            {
                WDAPIDessin.dDebutDessin(new WDChaine("image"));
                vWD_COMMENT.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(GWDFviewer.this.mWD_DESC, 2, new WDChaine("L-COMM\r\n")), 1, new WDChaine("L-PERS\r\n")));
                vWD_I.setValeur(1);
                vWD_C.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                while(((vWD_C.opDiff("; \r\n")) & (vWD_C.opDiff("\u0004")) & (vWD_C.opDiff(" \r\n\r\n\r\n"))) == true)
                {
                    vWD_X_COMMENT.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 2, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_Y_COMMENT.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 3, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_X_DIAM.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 4, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_Y_DIAM.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C, 5, new WDChaine(","))).opDiv(vWD_RATIO)));
                    WDAPIDessin.dCercle(vWD_X_COMMENT.getInt(), vWD_Y_COMMENT.getInt(), vWD_X_DIAM.getInt(), vWD_Y_DIAM.getInt(), - 1, 255);
                    WDAPIDessin.dRectangle(vWD_X_COMMENT.opPlus(vWD_X_DIAM).opDiv(2).getInt(), vWD_Y_COMMENT.opPlus(1).getInt(), vWD_X_COMMENT.opPlus(vWD_X_DIAM).opDiv(2).opPlus(18).getInt(), vWD_Y_COMMENT.opPlus(15).getInt(), (255) | (255<<8) | (255<<16), (255) | (255<<8) | (255<<16));
                    WDAPIDessin.dTexte(vWD_X_COMMENT.opPlus(vWD_X_DIAM).opDiv(2).getInt(), vWD_Y_COMMENT.getInt(), WDAPIChaine.extraitChaine(vWD_C, 1, new WDChaine(",")).getString(), 255);
                    vWD_I.opInc();
                    vWD_C.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                }
            }

            if(WDAPIChaine.position(GWDFviewer.this.mWD_DESC, new WDChaine("L-PERS")).opSup(0) == true)
            {

                WDAPIDessin.dDebutDessin(new WDChaine("image"));
                vWD_COMMENT.setValeur(WDAPIChaine.extraitChaine(GWDFviewer.this.mWD_DESC, 2, new WDChaine("L-PERS\r\n")));
                vWD_I.setValeur(1);
                vWD_C_PERS.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                while(((vWD_C_PERS.opDiff(" \r\n")) & (vWD_C_PERS.opDiff("\u0004")) & (vWD_C_PERS.opDiff("\r\n"))) == true)
                {
                    vWD_X_PERS.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C_PERS, 2, new WDChaine(","))).opDiv(vWD_RATIO)));
                    vWD_Y_PERS.setValeur((WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_C_PERS, 3, new WDChaine(","))).opDiv(vWD_RATIO)));
                    WDAPIDessin.dRectangle(vWD_X_PERS.opMoins(4).getInt(), vWD_Y_PERS.opMoins(7).getInt(), vWD_X_PERS.opPlus(12).getInt(), vWD_Y_PERS.opPlus(9).getInt(), (255) | (255<<8) | (255<<16), (255) | (255<<8) | (255<<16));
                    WDAPIDessin.dTexte(vWD_X_PERS.opMoins(6).getInt(), vWD_Y_PERS.opMoins(6).getInt(), WDAPIChaine.extraitChaine(vWD_C_PERS, 1, new WDChaine(",")).getString());
                    WDAPIListe.listeAjoute(new WDChaine("L_PERS"), WDAPIChaine.extraitChaine(vWD_C_PERS, 1, new WDChaine(",")).opPlus(" ").opPlus(WDAPIChaine.extraitChaine(vWD_C_PERS, 2, new WDChaine(":"))).getString());
                    vWD_I.opInc();
                    vWD_C_PERS.setValeur(WDAPIChaine.extraitChaine(vWD_COMMENT, vWD_I.getInt(), new WDChaine(";")));
                }
            }
            else
            {
                WDAPIDessin.dFinDessin(new WDChaine("image"));
            }
            GWDFviewer.this.mWD_IMAGE.setCurseurSouris(new WDChaine("loupe.cur"));
        }


        public void activerEcoute()
        {
            activerEcouteurFocus();
        }
    }


    class GWDIMPRIME_1 extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFviewer.this.getWDFenetreThis());
            setQuid(5500785566713507186L);
            setChecksum("1709485030");
            setNom("IMPRIME_1");
            setType(4);
            setBulle(/*WDLibelle=Imprimer tout*/WDChaineMultilangue.getString("Imprimer tout","Alles drucken"));
            setLibelle(WDChaineMultilangue.getString("",""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("",""));
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(4);
            setPositionInitiale(95, 25);
            setTailleInitiale(26, 24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setNumTab(20);
            setAltitude(22);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setPresenceLibelle(false);
            setImage(/*WDLibelle=C:\MES PROJETS\GH_HQVIS\IMPRIM2-.BMP*/WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP","C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP"), 0, 2);
            setDessinLisereFocus(true);

            setLibelleVAlign(2);
            setLibelleHAlign(1);

            setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", - 9.000000, 0));
            setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", - 9.000000, 0));
            setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", - 9.000000, 0));

            setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
            setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
            setImageFondTroisImage(false);
            setImageFond9Images(false);
            setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 2, 1);
            activerEcoute();
        }

        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDObjet vWD_RESOL_X = (WDObjet) new WDEntier();
            WDObjet vWD_RESOL_Y = (WDObjet) new WDEntier();
            WDObjet vWD_IMG_INFO = (WDObjet) new WDChaine();
            new WDChaine();
            WDObjet vWD_Y_REEL = (WDObjet) new WDEntier();
            new WDEntier();
            WDObjet vWD_X_REEL = (WDObjet) new WDEntier();
            new WDEntier();
            WDObjet vWD_ECHELLE = (WDObjet) new WDReel();
            WDObjet vWD_POSI_X = (WDObjet) new WDEntier();
            WDObjet vWD_POSI_Y = (WDObjet) new WDEntier();
            new WDEntier();
            new WDEntier();
            WDObjet vWD_MM_PIXEL = (WDObjet) new WDReel();
            WDObjet vWD_NAME_IMG = (WDObjet) new WDChaine();
            WDObjet vWD_I = (WDObjet) new WDEntier();

            if(WDAPITable.tableOccurrence(new WDChaine("liste")).opInf(1))
            {
                return;
            }
            if((WDAPIFenetre.ouiNon(new WDChaine(/*WDLibelle=Imprimer*/WDChaineMultilangue.getString("Imprimer","Drucken","","","")).opPlus(" ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIListe.listeOccurrence(new WDChaine("bilder")))).opPlus(" ").opPlus(/*WDLibelle=Images ?*/WDChaineMultilangue.getString("Images ?","Bilder ?","","","")).getString())).opEgal(0))
            {
                return;
            }
            WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"), "tmp.jpg");
            if(WDAPIFichier.fRep("tmp.jpg").opEgal(""))
            {
                WDAPIFenetre.info(new WDChaine(/*WDLibelle=Disque protégé en écriture*/WDChaineMultilangue.getString("Disque protégé en écriture","Laufwerk schreibgeschützt","","","")).opPlus("\r\n").opPlus(/*WDLibelle=L'mpression n'est pas possible*/WDChaineMultilangue.getString("L'mpression n'est pas possible","Druck nicht möglich","","","")).getString());
                return;
            }
            WDAPIFichier.fSupprime("tmp.jpg");
            if(WDAPIPrint.iConfigure().getBoolean())
            {
                WDAPIListe.listeSelectPlus(new WDChaine("bilder"),  new int[] {
                        1});
                while(GWDFviewer.this.mWD_bilder.opInfEgal(WDAPITable.tableOccurrence(new WDChaine("liste"))))
                {
                    WDAPIFichier.fSupprime("tmp.jpg");
                    GWDFviewer.this.fWD_affiche_image_java(GWDFviewer.this.mWD_bilder.get(GWDFviewer.this.mWD_bilder));
                    WDAPIVM.multitache(-100);
                    WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"), "tmp.jpg");
                    vWD_RESOL_X.setValeur(96);
                    vWD_RESOL_Y.setValeur(96);
                    vWD_MM_PIXEL.setValeur((new WDReel(25.400000)).opDiv(vWD_RESOL_X));
                    vWD_IMG_INFO.setValeur(WDAPIBitmap.infoBitmap("tmp.jpg"));
                    if(vWD_IMG_INFO.opDiff("BAD"))
                    {
                        vWD_Y_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMG_INFO, 3)));
                        vWD_X_REEL.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_IMG_INFO, 2)));
                        if(WDAPIPrint.iLargeurPage().opMoins(40).opInf(vWD_MM_PIXEL.opMult(vWD_X_REEL)) == true)
                        {
                            vWD_ECHELLE.setValeur(WDAPIPrint.iLargeurPage().opMoins(40).opDiv(vWD_MM_PIXEL.opMult(vWD_X_REEL)));
                        }
                        else
                        {
                            vWD_ECHELLE.setValeur(1);
                        }
                        vWD_POSI_X.setValeur((WDAPIPrint.iLargeurPage().opMoins(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_X_REEL))).opDiv(2));
                        vWD_POSI_Y.setValeur(20);
                        WDAPIPrint.iImprimeImage("tmp.jpg", vWD_POSI_X.getDouble(), vWD_POSI_Y.getDouble(), vWD_POSI_X.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_X_REEL)).getDouble(), vWD_POSI_Y.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_Y_REEL)).getDouble());
                        WDAPIPrint.iPosY(vWD_POSI_Y.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_Y_REEL)).opPlus(2).getDouble());
                        if(WDAPIChaine.position(GWDFviewer.this.mWD_DESC, new WDChaine("L-PERS")).opSup(1))
                        {
                            vWD_NAME_IMG.setValeur((WDAPIChaine.extraitChaine(GWDFviewer.this.mWD_DESC, 1, new WDChaine("L-PERS"))).opPlus("\r\n"));

                            vWD_I.setValeur(1);
                            while(vWD_I.opInfEgal(WDAPIListe.listeOccurrence(GWDFviewer.this.mWD_L_PERS)))
                            {
                                vWD_NAME_IMG.setValeur(vWD_NAME_IMG.opPlus(GWDFviewer.this.mWD_L_PERS.get(vWD_I)).opPlus(";  "));
                                vWD_I.opInc();
                            }
                        }
                        else
                        {
                            vWD_NAME_IMG.setValeur(GWDFviewer.this.mWD_DESC);
                        }

                        WDAPIPrint.iImprime(WDAPIPrint.iPosX(vWD_POSI_X.getDouble()).opPlus(WDAPIPrint.iPosY(vWD_POSI_Y.opPlus(vWD_ECHELLE.opMult(vWD_MM_PIXEL).opMult(vWD_Y_REEL)).opPlus(2).getDouble())).opPlus("").opPlus(vWD_NAME_IMG).opPlus("").getString());
                    }
                    WDAPIFichier.fSupprime("tmp.jpg");
                    if(GWDFviewer.this.mWD_bilder.opInf(WDAPIListe.listeOccurrence(new WDChaine("bilder"))) == false)
                    {
                        WDAPIPrint.iFinImprime();
                        return;
                    }
                    else
                    {
                        WDAPIPrint.iSautePage();
                        WDAPIListe.listeSelectPlus(new WDChaine("bilder"),  new int[] {

                                GWDFviewer.this.mWD_bilder.opPlus(1).getInt()});
                        WDAPIVM.multitache(-100);
                    }
                }
            }
        }


        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }


}
