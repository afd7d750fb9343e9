import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Main window of the gallery. The GWDoglParametres tab below writes every checkbox and text change
 * into vWD_gf_strConf as soon as it happens.
 */
public class GWDFfenPrincipale extends WDFenetre
{
  /**
   * Titre and Sous-titre join this group in their initialiserObjet(), so it must be assigned
   * before they initialise. intAfficherEntete switches the whole group on or off through setEtat.
   */
  public WDGroupe mWD_grpEntete;
  /**
   * Starts as null. Every modification() handler in the tab casts this field to GWDCConfiguration
   * without checking it first. It must therefore hold a GWDCConfiguration before the user touches
   * any control. If it is still null, the handlers throw instead of saving the setting.
   */
  public WDObjet vWD_gf_strConf=null;
  /**
   * Parameters tab. Its controls reach the window and its configuration through fenetrePrincipale,
   * so that field must be set before any child's initialiserObjet() runs.
   */
  static class GWDoglParametres extends WDOnglet
  {
    private GWDFfenPrincipale fenetrePrincipale;
    /**
     * intFermer's handler reads this field, so it must be assigned before that checkbox can fire.
     */
    public GWDsaiMessageFermeture mWD_saiMessageFermeture;
    /**
     * Checkbox that saves the "show count even when the folder is empty" setting into the
     * configuration.
     */
    static class GWDintAfficherSiVide extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintAfficherSiVide(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        /**
         * Every control follows the same order. super.initialiserObjet() runs first, then
         * setFenetre, then the design properties, and activerEcoute() runs last. The listener is
         * therefore attached only after the initial value of "0" has been set.
         */
        public void initialiserObjet()
        {
          super.initialiserObjet();
          // This dereferences onglet.fenetrePrincipale, which throws if the tab has not been
          // attached to its window yet.
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762653738007955544L);
          setChecksum("699759664");
          setNom("intAfficherSiVide");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          // Sits in the right column at x 449, with width 324, so it reaches x 773. The next
          // checkbox sits 29 px lower, at y 306.
          setXInitial(449);
          setYInitial(277);
          setLargeurInitiale(324);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(23);
          setAltitude(5);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Afficher ce nombre même si le dossier est vide");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Stores the state as the text "true" or "false" rather than as a boolean, so whatever
         * reads mWD_sbAfficherNbSiVide must compare strings. The checked value comes from the
         * object currently being handled in the call context, not from a field of this class.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherNbSiVide.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Checkbox that saves the "expand folders automatically" setting, using the same string
     * encoding as intAfficherSiVide.
     */
    static class GWDintDeroulerTout extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintDeroulerTout(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762653965683349438L);
          setChecksum("741886923");
          setNom("intDeroulerTout");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(449);
          setYInitial(306);
          setLargeurInitiale(324);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(24);
          setAltitude(6);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Dérouler automatiquement les dossiers");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Writes "true" or "false" into mWD_sbDeroulerTout, in the same way as the other
         * checkboxes.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbDeroulerTout.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Framed caption that visually encloses the Maintenance controls. It spans y 171 to 344 (171 +
     * 173), which contains intFermer at y 192 and the message field, whose bottom edge is at 220 +
     * 117 = 337.
     */
    static class GWDlibZoneMaintenance extends WDLibelle
    {
        private final GWDoglParametres onglet;
        GWDlibZoneMaintenance(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762655026627288510L);
          setChecksum("828903218");
          setNom("libZoneMaintenance");
          setType(3);
          setBulle("");
          setLibelle("Maintenance");
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setEtatInitial(0);
          setXInitial(12);
          setYInitial(171);
          setLargeurInitiale(424);
          setHauteurInitiale(173);
          setPlan(0);
          setCadrageHorizontal(0);
          setCadrageVertical(0);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setAltitude(7);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setTypeAnimation(2);
          setCouleurClignotement(-1);
          setDureeAnimation(300);
          setAnimationInitiale(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(23,-1,8421504,0,4,4);
          activerEcoute();
        }
        /**
         * Left empty on purpose. A caption registers no modification listener, so it never reports
         * changes.
         */
        public void activerEcoute()
        {
            
        }
    }
    /**
     * Checkbox that turns closing the gallery on or off. It also enables or disables the
     * closing-message field.
     */
    static class GWDintFermer extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintFermer(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762570507300100125L);
          setChecksum("-2131853246");
          setNom("intFermer");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(19);
          setYInitial(192);
          setLargeurInitiale(410);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(9);
          setAltitude(8);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Fermer la galerie");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Two effects happen from one event. First the string flag is saved. Then
         * saiMessageFermeture's state is set to 0 when the box is checked and to 4 when it is not.
         * Both branches read getObjetEnCours() separately, so they see the same current object
         * only while this handler is running.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbFermer.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
          // The state is driven only from this handler. The message field keeps its initial state
          // until the checkbox is changed at least once.
          onglet.mWD_saiMessageFermeture.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDEntier(0):new WDEntier(4)).getInt());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Multi-line closing message. Its value is copied into mWD_ssMessageFermeture on every
     * modification.
     */
    static class GWDsaiMessageFermeture extends WDChampSaisieMultiLigne
    {
        private final GWDoglParametres onglet;
        GWDsaiMessageFermeture(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          // The caption takes the top 16 px, matching setYInterne(16), so the text area starts
          // below it.
          setRectLibelle(0,0,408,16);
          setXInterne(0);
          setYInterne(16);
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762571194628589916L);
          setChecksum("-1998124165");
          setNom("saiMessageFermeture");
          setType(20001);
          setBulle("");
          setLibelle("Message de fermeture :");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setDndCible(0);
          setDndSource(0);
          setTypeSaisie(0);
          setMasqueSaisie(new WDEntier(0));
          setTaille(0);
          setCouleur(-167772160);
          setCouleurFond(16777215);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(19);
          setYInitial(220);
          setLargeurInitiale(408);
          setHauteurInitiale(117);
          setValeurInitiale("");
          setPlan(0);
          setClicDroit("");
          setCadrageHorizontal(0);
          setMotDePasse(false);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(10);
          setAltitude(9);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setDefilementHorizontal(false);
          setDefilementVertical(true);
          setAscenseurHorizontal(2);
          setAscenseurVertical(0);
          setSaisieObligatoire(false);
          setEffacementAutomatique(true);
          setFinSaisieAutomatique(false);
          setLettreAppel(65535);
          setSelectionEnAffichage(true);
          setNullSiVide(false);
          setPersistant(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,0);
          setCadreExterieur(1,-1,-251658240,-218103808,4,4);
          setCadreInterne(2,-1,8421504,0,4,4);
          setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
          activerEcoute();
        }
        /**
         * Passes the current object itself to setValeur rather than a string built from it. This
         * differs from the checkboxes, which build new WDChaine values.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssMessageFermeture.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Framed caption around the header controls. It spans y 76 to 154 (76 + 78), which contains
     * Titre, ending at 97 + 22 = 119, and Sous-titre, ending at 124 + 22 = 146.
     */
    static class GWDlibZoneEntete extends WDLibelle
    {
        private final GWDoglParametres onglet;
        GWDlibZoneEntete(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762657118348348532L);
          setChecksum("900890575");
          setNom("libZoneEntete");
          setType(3);
          setBulle("");
          setLibelle("Entête");
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setEtatInitial(0);
          setXInitial(12);
          setYInitial(76);
          setLargeurInitiale(768);
          setHauteurInitiale(78);
          setPlan(0);
          setCadrageHorizontal(0);
          setCadrageVertical(0);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setAltitude(10);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setTypeAnimation(2);
          setCouleurClignotement(-1);
          setDureeAnimation(300);
          setAnimationInitiale(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(23,-1,8421504,0,4,4);
          activerEcoute();
        }
        /**
         * Left empty on purpose, as in libZoneMaintenance. Captions never raise modification().
         */
        public void activerEcoute()
        {
            
        }
    }
    /**
     * Gallery title input. It is a member of mWD_grpEntete, so intAfficherEntete enables or
     * disables it together with Sous-titre.
     */
    static class GWDsaiTitre extends WDChampSaisieSimple
    {
        private final GWDoglParametres onglet;
        GWDsaiTitre(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          // Needs fenetrePrincipale.mWD_grpEntete to be non-null at this point. Otherwise the
          // field is not attached to the group that intAfficherEntete toggles.
          setGroupe(onglet.fenetrePrincipale.mWD_grpEntete);
          // The caption is 123 px wide and the input starts at internal x 123. With
          // setXInitial(155), the editable part therefore begins at window x 278.
          setRectLibelle(0,2,123,18);
          setXInterne(123);
          setYInterne(2);
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762570176462170590L);
          setChecksum("2037664862");
          setNom("saiTitre");
          setType(20001);
          setBulle("");
          setLibelle("Titre de la galerie :");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setDndCible(0);
          setDndSource(0);
          setTypeSaisie(0);
          setMasqueSaisie(new WDEntier(0));
          setTaille(0);
          setCouleur(-167772160);
          setCouleurFond(16777215);
          setNavigable(true);
          setEtatInitial(0);
          // x 155 places this field to the right of intAfficherEntete, which ends at 19 + 130 =
          // 149.
          setXInitial(155);
          setYInitial(97);
          setLargeurInitiale(409);
          setHauteurInitiale(22);
          setValeurInitiale("");
          setPlan(0);
          setClicDroit("");
          setCadrageHorizontal(0);
          setMotDePasse(false);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(7);
          setAltitude(11);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setDefilementHorizontal(true);
          setDefilementVertical(false);
          setAscenseurHorizontal(2);
          setAscenseurVertical(2);
          setSaisieObligatoire(false);
          setEffacementAutomatique(true);
          setFinSaisieAutomatique(false);
          setLettreAppel(65535);
          setSelectionEnAffichage(true);
          setNullSiVide(false);
          setPersistant(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,262144);
          setCadreExterieur(1,-1,-251658240,-218103808,4,4);
          setCadreInterne(2,-1,8421504,0,4,4);
          setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
          activerEcoute();
        }
        /**
         * Copies the current object into mWD_ssTitre on each edit. The framework runs this after
         * super.modification().
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssTitre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Subtitle input. It uses the same group, caption width and save path as saiTitre, but is
     * wider (618 px) and sits one row lower at y 124.
     */
    static class GWDsaiSousTitre extends WDChampSaisieSimple
    {
        private final GWDoglParametres onglet;
        GWDsaiSousTitre(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setGroupe(onglet.fenetrePrincipale.mWD_grpEntete);
          setRectLibelle(0,2,123,18);
          setXInterne(123);
          setYInterne(2);
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762570318274177828L);
          setChecksum("2115751365");
          setNom("saiSousTitre");
          setType(20001);
          setBulle("");
          setLibelle("Sous-titre de la galerie :");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setDndCible(0);
          setDndSource(0);
          setTypeSaisie(0);
          setMasqueSaisie(new WDEntier(0));
          setTaille(0);
          setCouleur(-167772160);
          setCouleurFond(16777215);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(155);
          setYInitial(124);
          setLargeurInitiale(618);
          setHauteurInitiale(22);
          setValeurInitiale("");
          setPlan(0);
          setClicDroit("");
          setCadrageHorizontal(0);
          setMotDePasse(false);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(8);
          setAltitude(12);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setDefilementHorizontal(true);
          setDefilementVertical(false);
          setAscenseurHorizontal(2);
          setAscenseurVertical(2);
          setSaisieObligatoire(false);
          setEffacementAutomatique(true);
          setFinSaisieAutomatique(false);
          setLettreAppel(65535);
          setSelectionEnAffichage(true);
          setNullSiVide(false);
          setPersistant(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,262144);
          setCadreExterieur(1,-1,-251658240,-218103808,4,4);
          setCadreInterne(2,-1,8421504,0,4,4);
          setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
          activerEcoute();
        }
        /**
         * Saves into mWD_ssSousTitre on each change, as saiTitre does for the title.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssSousTitre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Checkbox that shows or hides the header section. Its handler changes both the configuration
     * and the group that contains Titre and Sous-titre.
     */
    static class GWDintAfficherEntete extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintAfficherEntete(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762657595089895002L);
          setChecksum("901068212");
          setNom("intAfficherEntete");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          // Placed at x 19 with width 130, leaving a 6 px gap before the Titre field at x 155.
          setXInitial(19);
          setYInitial(96);
          setLargeurInitiale(130);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          // The tab order (25) and altitude (13) continue the sequence of the tab's other
          // controls. Altitudes rise by one for each control in the order they are declared.
          setNumTab(25);
          setAltitude(13);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Afficher l'entête");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Saves "true" or "false" into mWD_sbAfficherEntete, then sets the header group's state to
         * 0 when checked and 4 when unchecked. This is the same mapping intFermer applies to the
         * closing message. Because the group is changed rather than each field, both header inputs
         * follow the checkbox together.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherEntete.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
          // The group reflects the checkbox only after a change event. At start-up its state comes
          // from elsewhere, not from this handler.
          onglet.fenetrePrincipale.mWD_grpEntete.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDEntier(0):new WDEntier(4)).getInt());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
  }
}
