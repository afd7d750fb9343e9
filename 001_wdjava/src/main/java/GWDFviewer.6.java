import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

/**
 * <p>
 * Définition de la classe fenêtre : GWDFviewer.
 * </p>
 */
public class GWDFviewer extends WDFenetre {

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
  public GWDbilder mWD_bilder;
  public GWDCOPIER_DESC mWD_COPIER_DESC;


    class GWDSANSNOM extends WDBouton {

      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFviewer.this.getWDFenetreThis());
        setQuid(5500785567985560884L);
        setChecksum("-1313428568");
        setNom("SANSNOM");
        setType(4);
        setBulle(WDChaineMultilangue.getString("Cacher/Afficher les N\u00b0", "Nr Anzeigen/Entfernen"));
        setLibelle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(4);
        setPositionInitiale(196,107);
        setTailleInitiale(24,24);
        setPlan(0);
        setClicDroit("");
        setAncrage(0);
        setImageEtat(1);
        setImageFondEtat(1);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        setVisibleInitial(true);
        setNumTab(18);
        setAltitude(20);
        setTauxAncrage(1000,1000,1000,1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setTailleHalo(0,0);
        setPresenceLibelle(true);
        setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\ECRITUR-.BMP",
                "C:\\MES PROJETS\\GH_HQVIS\\ECRITUR-.BMP"),0,2);
        setDessinLisereFocus(true);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setStyleLibelleRepos(255,creerPolice("Arial",-13.0,1));
        setStyleLibelleSurvol(255,creerPolice("Arial",-13.0,1));
        setStyleLibelleEnfonce(255,creerPolice("Arial",-13.0,1));
        setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
        setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
        setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
        setImageFondTroisImage(false);
        setImageFond9Images(false);
        setImageFond(WDChaineMultilangue.getString("", ""),1,0,2,1);
        activerEcoute();
      }
      public void activerEcoute() {
        activerEcouteurClic();
      }
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        new WDBooleen();
        WDObjet infoImage = new WDChaine();
        WDObjet largeurImage = new WDEntier();
        WDObjet hauteurImage = new WDEntier();
        WDObjet rapportLargeur = new WDReel();
        WDObjet rapportHauteur = new WDReel();
        WDObjet rapport = new WDReel();
        WDObjet tailleALire = new WDEntier();
        WDObjet idFichier = new WDEntier();
        WDObjet contenuFichier = new WDChaine();
        WDObjet listeElements = new WDChaine();
        WDObjet indice = new WDEntier();
        WDObjet personne = new WDChaine();
        WDObjet xPersonne = new WDEntier();
        WDObjet yPersonne = new WDEntier();
        WDObjet commentaire = new WDChaine();
        WDObjet x1 = new WDEntier();
        WDObjet y1 = new WDEntier();
        WDObjet x2 = new WDEntier();
        WDObjet y2 = new WDEntier();
        // The button toggles: when numbers are showing (flag false), it ends the drawing and
        // clears its own text. Otherwise it shows "X" and redraws everything from the file.
        if (GWDPGH_HQVIS.vWD_yadesnum.opEgal(false)) {
          WDAPIDessin.dFinDessin(new WDChaine("image"));
          setValeur(" ");
          GWDPGH_HQVIS.vWD_yadesnum.setValeur(true);
        }
        else {
          setValeur("X");
          GWDPGH_HQVIS.vWD_yadesnum.setValeur(false);
          // Image size comes from the file at REP plus the selected bilder entry. The size is then
          // taken from fields 2 and 3 of the returned info string.
          infoImage.setValeur(WDAPIBitmap.infoBitmap(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()));
          largeurImage.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(infoImage, 2)));
          hauteurImage.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(infoImage, 3)));
          // Ratio of image size to the window's inner area minus a 250 by 200 margin. Example: an
          // image 1500 wide in a window 1000 wide gives 1500 / (1000 - 250) = 2.0. A window 250
          // wide or less makes this divisor zero or negative.
          rapportLargeur.setValeur(largeurImage.opDiv(WDAPIFenetre.fenIntLarg(new WDChaine("viewer")).opMoins(250)));
          rapportHauteur.setValeur(hauteurImage.opDiv(WDAPIFenetre.fenIntHaut(new WDChaine("viewer")).opMoins(200)));
          // Keeps the larger of the two ratios, so the image fits the free area on both axes.
          // Example: ratios 2.0 and 1.5 give 2.0.
          if (rapportLargeur.opInf(rapportHauteur)) {
            rapport.setValeur(rapportHauteur);
          }
          else {
            rapport.setValeur(rapportLargeur);
          }
          // The ratio never drops below 1: small images are never enlarged, and stored coordinates
          // are then drawn unchanged.
          if (rapport.opInf(1)) {
            rapport.setValeur(1);
          }
          WDAPIDessin.dDebutDessin(new WDChaine("image"));
          // The file read for the description is the path held in IMAGE, not the REP-plus-bilder
          // path measured above. If both do not name the same file, the markers drawn are placed
          // against the wrong image.
          idFichier.setValeur(WDAPIFichier.fOuvre(mWD_IMAGE.getString(),1));
          // When the file cannot be opened, DESC keeps its earlier text. The person and comment
          // blocks below are then still parsed from that text.
          if (idFichier.opSup(0)) {
            // lit au plus 32000 octets du fichier pour y chercher la description
            if (WDAPIFichier.fTaille(new WDChaine("").opPlus(mWD_IMAGE).opPlus("").getString()).opSup(32000)) {
              tailleALire.setValeur(32000);
            }
            else {
              tailleALire.setValeur(WDAPIFichier.fTaille(new WDChaine("").opPlus(mWD_IMAGE).opPlus("").getString()));
            }
            contenuFichier.setValeur(WDAPIFichier.fLit(idFichier.getInt(),tailleALire.getInt()));
            if (WDAPIChaine.position(contenuFichier,new WDChaine("GHDESC>")).opSup(0)) {
              // Keeps the text between "GHDESC>" and "<GHDESC". Stored "<CR>" markers are turned
              // into real line breaks, and the L-PERS and L-COMM parsing below depends on those
              // breaks.
              mWD_DESC.setValeur(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(contenuFichier,2,new WDChaine("GHDESC>")),1,new WDChaine("<GHDESC")),new WDChaine("<CR>"),new WDChaine("\r\n")));
            }
            else {
              mWD_DESC.setValeur(WDChaineMultilangue.getString("Cette image n'a pas été traitée par GenHisto ou Kikèoù.\r\nSi c'était le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient numérotées sur l'image.", "Das Bild wurde nicht unter GenHisto oder Kikèoù behandelt.\r\nWäre es der Fall, die Kommentare und die Personen-Liste würden angezeit werdenund die Personen wären auf dem Bild nummeriert.", "", "", ""));
            }
            WDAPIFichier.fFerme(idFichier.getInt());
          }
          // PRISE EN COMPTE DES PERSONNES
          if (WDAPIChaine.position(mWD_DESC,new WDChaine("L-PERS")).opSup(0)) {
            // Drawing is started again here although it already began above. The person and
            // comment blocks each start their own drawing.
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            listeElements.setValeur(WDAPIChaine.extraitChaine(mWD_DESC,2,new WDChaine("L-PERS\r\n")));
            indice.setValeur(1);
            personne.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            // Loop ends on the first entry equal to " \r\n", "\r\n" or "\004", the value
            // extractChaine is taken to give once the index passes the last ";" field. A list with
            // none of these endings never stops, so the end-of-list tokens must stay in step with
            // what writes the L-PERS block.
            while (personne.opDiff(" \r\n") & personne.opDiff("\004") & personne.opDiff("\r\n")){
              // Stored person coordinates are in image pixels. Dividing by the ratio puts them in
              // displayed pixels. Example: x 600 with ratio 2.0 is drawn at 300.
              xPersonne.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(personne,2,new WDChaine(",")))
                                                  .opDiv(rapport));
              yPersonne.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(personne,3,new WDChaine(",")))
                                                  .opDiv(rapport));
              // White box from (x-4, y-7) to (x+12, y+9), 16 by 16 pixels, under the label drawn
              // at (x-6, y-6). Each entry is read as "name,x,y".
              WDAPIDessin.dRectangle(xPersonne.opMoins(4).getInt(),yPersonne.opMoins(7).getInt(),
                                     xPersonne.opPlus(12).getInt(),yPersonne.opPlus(9).getInt(),
                                     (int)16777215,16777215);
              WDAPIDessin.dTexte(xPersonne.opMoins(6).getInt(),yPersonne.opMoins(6).getInt(),WDAPIChaine.extraitChaine(personne,1,new WDChaine(",")).getString(),(int)0); // Nom
              indice.opInc();
              personne.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            }
          }
          else {
            // Without a person list, drawing is ended before comments are handled, and the comment
            // block starts drawing again only if it finds "L-COMM".
            WDAPIDessin.dFinDessin(new WDChaine("image"));
          }
          if (WDAPIChaine.position(mWD_DESC,new WDChaine("L-COMM")).opSup(0)) {
            WDAPIDessin.dDebutDessin(new WDChaine("image"));
            // Takes the text after "L-COMM\r\n" and keeps only what comes before "L-PERS\r\n", so
            // comments read after persons never pick up person entries.
            listeElements.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(mWD_DESC,2,new WDChaine("L-COMM\r\n")),1,new WDChaine("L-PERS\r\n")));
            indice.setValeur(1);
            commentaire.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            // Comment entries end on different tokens than persons ("; \r\n", " \r\n\r\n\r\n" or
            // "\004"), because the L-COMM slice is cut off just before "L-PERS\r\n" and carries
            // that block's trailing blank lines.
            while (commentaire.opDiff("; \r\n") & commentaire.opDiff("\004") & commentaire.opDiff(" \r\n\r\n\r\n")){
              // Each comment entry is read as "text,x1,y1,x2,y2". All four coordinates are scaled
              // by the same ratio as the persons.
              x1.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,2,new WDChaine(",")))
                                                  .opDiv(rapport));
              y1.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,3,new WDChaine(",")))
                                                  .opDiv(rapport));
              x2.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,4,new WDChaine(",")))
                                                  .opDiv(rapport));
              y2.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(commentaire,5,new WDChaine(",")))
                                                  .opDiv(rapport));
              WDAPIDessin.dCercle(x1.getInt(),y1.getInt(),
                                  x2.getInt(),y2.getInt(),
                                  -1,255);
              // The label box starts at the horizontal middle of the circle. Example: x1 100 and
              // x2 140 give 120, so the box runs from 120 to 138 and sits at y1+1 to y1+15.
              WDAPIDessin.dRectangle(x1.opPlus(x2).opDiv(2).getInt(),y1.opPlus(1).getInt(),
                                     x1.opPlus(x2).opDiv(2).opPlus(18).getInt(),y1.opPlus(15).getInt(),
                                     (int)16777215,16777215);
              WDAPIDessin.dTexte(x1.opPlus(x2).opDiv(2).getInt(),y1.getInt(),WDAPIChaine.extraitChaine(commentaire,1,new WDChaine(",")).getString(),255);
              indice.opInc();
              commentaire.setValeur(WDAPIChaine.extraitChaine(listeElements,indice.getInt(),new WDChaine(";")));
            }
          }
          // An empty message is shown after all drawing is done.
          WDAPIDivers.message("");
        }
      }
    }


  /**
   * A hidden table with three text columns: FICHIER, CHRONO and SIGN.
   */
  class GWDLISTE extends WDTable {


    class GWDFICHIER extends WDColonneTexteSimple {

      public void initialiserObjet() {
        super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("MS Sans Serif",7.5,false,false);
        setQuid(5500785572543000391L);
        setNom("FICHIER");
        setType(20001);
        setBulle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setEtatInitial(1);
        setLargeurInitiale(186);
        setTitre(WDChaineMultilangue.getString("Fichier", "Datei"));
        setClicDroit("");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(true);
        setTauxAncrageLargeur(0);
        setAjustable(true);
        setAvecRecherche(false);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setModeAscenseur(2,2);
        setSaisieObligatoire(false);
        setMotDePasse(false);
        setTaille(120);
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
        setEllipse(0);
        activerEcoute();
      }
      public void activerEcoute() {
      }
    }
    public GWDFICHIER mWD_FICHIER = new GWDFICHIER();


    class GWDCHRONO extends WDColonneTexteSimple {

      public void initialiserObjet() {
        super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("MS Sans Serif",7.5,false,false);
        setQuid(5500785572291145543L);
        setNom("CHRONO");
        setType(20001);
        setBulle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setEtatInitial(1);
        setLargeurInitiale(100);
        setTitre(WDChaineMultilangue.getString("Chrono", "Chrono"));
        setClicDroit("");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(true);
        setTauxAncrageLargeur(0);
        setAjustable(true);
        setAvecRecherche(false);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setModeAscenseur(2,2);
        setSaisieObligatoire(false);
        setMotDePasse(false);
        setTaille(12);
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
        setEllipse(0);
        activerEcoute();
      }
      public void activerEcoute() {
      }
    }
    public GWDCHRONO mWD_CHRONO = new GWDCHRONO();


    class GWDSIGN extends WDColonneTexteSimple {

      public void initialiserObjet() {
        super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("MS Sans Serif",7.5,false,false);
        setQuid(5500785571427905351L);
        setNom("SIGN");
        setType(20001);
        setBulle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setEtatInitial(1);
        setLargeurInitiale(100);
        setTitre(WDChaineMultilangue.getString("Signature", "Signatur"));
        setClicDroit("");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(true);
        setTauxAncrageLargeur(0);
        setAjustable(true);
        setAvecRecherche(false);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setModeAscenseur(2,2);
        setSaisieObligatoire(false);
        setMotDePasse(false);
        setTaille(20);
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0", "0")));
        setEllipse(0);
        activerEcoute();
      }
      public void activerEcoute() {
      }
    }
    public GWDSIGN mWD_SIGN = new GWDSIGN();

    /**
     * Columns are added to the table before each column initialises itself, and the add order sets
     * the column order.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      ajouterColonne("FICHIER",mWD_FICHIER);
      ajouterColonne("CHRONO",mWD_CHRONO);
      ajouterColonne("SIGN",mWD_SIGN);
      mWD_FICHIER.initialiserObjet();
      mWD_CHRONO.initialiserObjet();
      mWD_SIGN.initialiserObjet();
    }
    public void initialiserObjet() {
      super.initialiserObjet();
		setFenetre(GWDFviewer.this.getWDFenetreThis());
		setNouvellePolice("",0.0,false,false);
        setQuid(5500785568176794463L);
        setChecksum("-1122192709");
        setNom("LISTE");
        setType(9);
        setBulle(WDChaineMultilangue.getString("", ""));
        setLibelle(WDChaineMultilangue.getString("", ""));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCurseurSouris(0);
        setCouleur(-167772160);
        setCouleurFond(0);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(6);
        setYInitial(323);
        setLargeurInitiale(194);
        setHauteurInitiale(232);
        setValeurInitiale("");
        setPlan(2);
        setClicDroit("");
        setDoubleClic("");
        setAncrage(0);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(Integer.MAX_VALUE);
        setHauteurMax(Integer.MAX_VALUE);
        setVisibleInitial(false);
        setNumTab(19);
        setAltitude(21);
        setHauteurLigne(15);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setAscenseurHorizontal(1);
        setAscenseurVertical(0);
        setModeSelection(5);
        setSaisieEnCascade(false);
        setLettreAppel(65535);
        setNumColonneAncree(0);
        setRetourLigneParEntree(false);
        setEnregistrementSortieLigne(true);
        setPersistant(false);
        setPresenceLibelle(false);
        setStyleLibelle(-167772160,"MS Sans Serif",-10.0,false,false,3);
        setCadreExterieur(2,-234881024,0,0,4,4);
        setCadreInterne(1,-1,0,0,4,4);
        setStyleAscenseur(14,-159383552,-234881024,-234881024,-218103808,4,4,0);
        setStyleSelection(16777215,-184549376,creerPolice("MS Sans Serif",-10.0,0));
        setCouleurFondLignePaire(15269887);
        setCouleurFondLigneImpaire(16777215);
        setCouleurLignePaire(-167772160);
        setCouleurLigneImpaire(-167772160);
        setStyleSeparateurVerticaux(false,0);
        setStyleSeparateurHorizontaux(false,0);
        setCadreTitreColonne(6,20,-234881024,-234881024,-218103808,4,4,true);
        setStyleTitreColonne(-167772160,"MS Sans Serif",-10.0,false,false,0,false);
        setDessinerLigneVide(true);
        activerEcoute();
        // Sub-objects are set up only after the table's own properties and listeners are in place.
        initialiserSousObjets();
      }
      
      
      public void entreeChamp() {
      super.entreeChamp();
        // When the table value is below 1, all action buttons are set to state 4 and made visible
        // together. They must stay in step with the same state used by SANSNOM's initial setup.
        if (opInf(1)) {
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
    }
}
