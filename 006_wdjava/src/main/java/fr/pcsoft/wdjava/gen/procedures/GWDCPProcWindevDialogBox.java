package fr.pcsoft.wdjava.gen.procedures;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * Procédures d'initialisation d'une boîte de dialogue : le message, les boutons et l'image.
 */
public class GWDCPProcWindevDialogBox extends WDCollProc {
  // DECLARATION_GLOBALE
  public static WDObjet vWD__nLargeurTotaleBoutons = null;
  public static WDObjet vWD__nNombreBoutons = null;
  public static WDObjet vWD__sNomFenetre = null;
  public static WDObjet vWD__sNomControleTitre = null;
  public static WDObjet vWD__sNomBoutonDefaut = null;
  public static WDObjet vWD__sNomControleMessage = null;
  // FIN_DECLARATION_GLOBALE


  private final static String[] gsInfosFichier=
  {
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  	decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),decodeString(toCharsForDecoding("")),
  };

  
  /**
   * Initialisation des variables globales au chargement de la classe
   */
  static
  {
    GWDCProcWindevDialogBox_Init();
  }

  public static void GWDCProcWindevDialogBox_Init()
  {

    // INITIALISATION_GLOBALE_VARIABLES
    vWD__nLargeurTotaleBoutons=new WDEntier();
    vWD__nLargeurTotaleBoutons.setValeur(0);
    vWD__nNombreBoutons=new WDEntier();
    vWD__nNombreBoutons.setValeur(1);
    vWD__sNomFenetre=new WDChaine();
    vWD__sNomFenetre.setValeur(gsInfosFichier[31]);
    vWD__sNomControleTitre=new WDChaine();
    vWD__sNomControleTitre.setValeur(gsInfosFichier[18]);
    vWD__sNomBoutonDefaut=new WDChaine();
    vWD__sNomBoutonDefaut.setValeur(gsInfosFichier[15]);
    vWD__sNomControleMessage=new WDChaine();
    vWD__sNomControleMessage.setValeur(gsInfosFichier[20]);
    // FIN_INITIALISATION_GLOBALE_VARIABLES
  }



  /**
   * Initialise la boîte de dialogue : titre, boutons, image, taille de la fenêtre,
   * valeur renvoyée et bouton qui reçoit le focus.
   *
   * @param _sNomFenetre
   * @param _sTitre
   * @param _sMessage
   * @param _sBoutons
   * @param _vRetour
   * @param _nBoutonDefaut
   * @param _nIcone
   * @param _nIconeLibelle
   * @param _nStyleBouton
   */
  public static void fWD_winDevQuestionInit(WDObjet _sNomFenetre,
                                            WDObjet _sTitre,
                                            WDObjet _sMessage,
                                            WDObjet _sBoutons,
                                            WDObjet _vRetour,
                                            WDObjet _nBoutonDefaut,
                                            WDObjet _nIcone,
                                            WDObjet _nIconeLibelle,
                                            WDObjet _nStyleBouton)
  {
    initExecProcGlobale(gsInfosFichier[22]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _nI = new WDEntier();
      WDObjet _sControle = new WDChaine();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

        // CODE_PROCEDURE

      //On affiche le titre de la fenêtre
      vWD__sNomFenetre.setValeur(_sNomFenetre);
      WDIndirection.get(vWD__sNomFenetre.getString(), 1).setTitre(_sTitre.getString());

      //Le titre utilisé peut être de deux types :
      //   - soit on utilise le libelle du contrôle "Titre" de la fenêtre que l'on a défini
      //   - soit on utilise la fenêtre elle-même (titre de la fenêtre)

      //On utilise par défaut le nom de contrôle défini comme étant le contrôle Titre
      vWD__sNomControleTitre.setValeur(gsInfosFichier[18]);

      //On regarde d'abord si ce contrôle existe dans la fenêtre
      if(WDAPIDivers_Commun.champExiste(vWD__sNomControleTitre.getString()).getBoolean())
      {
        //Il existe : on le met à jour
        WDIndirection.get(vWD__sNomControleTitre.getString(), 4).setValeur(_sTitre);
      }

      if(WDAPIDivers_Commun.champExiste(gsInfosFichier[21]).getBoolean())
      {
        vWD__sNomControleTitre.setValeur(gsInfosFichier[21]);
        WDIndirection.get(vWD__sNomControleTitre.getString(), 4).setValeur(_sTitre);
      }
      if(WDAPIDivers_Commun.champExiste(gsInfosFichier[17]).getBoolean())
      {
        vWD__sNomControleTitre.setValeur(gsInfosFichier[17]);
        WDIndirection.get(vWD__sNomControleTitre.getString(), 4).setValeur(_sTitre);
      }

      //On utilise par défaut le nom de contrôle défini comme étant le contrôle Message
      vWD__sNomControleMessage.setValeur(gsInfosFichier[20]);

      //On regarde si un de ces contrôles existe dans la fenêtre
      //On ne conserve que le nouveau nom s'il existe
      if(WDAPIDivers_Commun.champExiste(gsInfosFichier[19]).getBoolean()){
         
        vWD__sNomControleMessage.setValeur(gsInfosFichier[19]);
      }
      if(WDAPIDivers_Commun.champExiste(gsInfosFichier[16]).getBoolean()){
         
        vWD__sNomControleMessage.setValeur(gsInfosFichier[16]);
      }


      //On regarde s'il est possible de définir le bouton par défaut
      //Il suffit qu'un contrôle de la fenêtre commence par le nom du bouton par défaut

      _nI.setValeur(1);
      _sControle.setValeur(WDAPIDivers_Commun.enumereChamp(vWD__sNomFenetre,_nI.getInt()));
      while(_sControle.opDiff("")){
         
        if(_sControle.opCommencePar(gsInfosFichier[15])) {
          // Le bon controle est trouvé
          vWD__sNomBoutonDefaut.setValeur(_sControle);
          break;
        }
        _nI.opInc();
        _sControle.setValeur(WDAPIDivers_Commun.enumereChamp(vWD__sNomFenetre,_nI.getInt()));
      }

      //Affichage des boutons
      fWD_winDevQuestion_AfficherBoutons(_sBoutons,_nBoutonDefaut,_nStyleBouton);

      //Initialisation de l'image
      fWD_winDevQuestion_AfficherImage(_nIcone,_nIconeLibelle);

      //Réinitialisation de la taille de la fenêtre
      fWD_winDevQuestion_RedimensionnerFenetre(_sMessage);

      //Centrage des boutons
      fWD_winDevQuestion_CentrerBoutons();

      //Gestion de la variable Retour
      WDIndirection.get(vWD__sNomFenetre.getString(), 1).setValeurRenvoyee(_vRetour);

      //On déclenche le focus sur le bouton principal
      if(WDAPIDivers_Commun.champExiste(vWD__sNomBoutonDefaut.getString()).getBoolean()){
         
        WDAPIDivers_Commun.ecranPremier(vWD__sNomBoutonDefaut);
      } else {
        WDAPIDivers_Commun.ecranPremier(new WDChaine(gsInfosFichier[5]).opPlus(_nBoutonDefaut));
      }

      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Crée et libelle les boutons à partir de la liste des intitulés, puis calcule leur largeur totale.
   * @param _sBoutons
   * @param _nBoutonDefaut
   * @param _nStyleBouton
   */
  public static void fWD_winDevQuestion_AfficherBoutons(WDObjet _sBoutons,WDObjet _nBoutonDefaut,WDObjet _nStyleBouton)
  {
    initExecProcGlobale(gsInfosFichier[4]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _nStyle = _nStyleBouton.getClone();
      WDObjet _sSEPARATEUR_BOUTONS = new WDChaineA();
      WDObjet _nPAS = new WDEntier();
      WDObjet _nI = new WDEntier();
      WDObjet _sContenu = new WDChaine();
      WDObjet _sNomBouton = new WDChaine();
      WDObjet _sNouvelIntitule = new WDChaine();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

        // CODE_PROCEDURE

      //On réinitialise la valeur globale à 0
      vWD__nLargeurTotaleBoutons.setValeur(0);

      //On définit les paramètres d'utilisation
      _sSEPARATEUR_BOUTONS.setValeur(WDAPIChaine.caract(8));
      _nPAS.setValeur(1);
        // le PAS correspond au pas à utiliser lors du parcours de boucle

      //Calcul du nombre de boutons à afficher
      vWD__nNombreBoutons.setValeur((WDAPIChaine.chaineOccurrence(_sBoutons,_sSEPARATEUR_BOUTONS).opPlus(1)).opDiv(_nPAS));

      //Gestion du bouton par défaut lorsqu'un style est indiqué
      if(_nStyle.opSup(0) && _nBoutonDefaut.opInfEgal(0)){
         
        _nBoutonDefaut.setValeur(1);
      }

      //Parcours du nombre de boutons
      for(_nI.setValeur(1) ;_nI.opInfEgal(vWD__nNombreBoutons) ; _nI.opInc()){
        //On extrait la chaine à utiliser
        _sContenu.setValeur(WDAPIChaine.extraitChaine(_sBoutons,(new WDEntier(1)).opPlus((_nI.opMoins(1)).opMult(_nPAS)).getInt(),_sSEPARATEUR_BOUTONS));

        //On regarde si l'on a besoin de créer le contrôle
        _sNomBouton.setValeur(new WDChaine(gsInfosFichier[5]).opPlus(_nI));
        if(_nI.opSup(1))
        {
          if(!WDAPIDivers_Commun.champExiste(_sNomBouton.getString()).getBoolean())
          {
            //On clone le bouton1 en suivant le même nommage
            WDAPIDivers.champClone(new WDChaine(gsInfosFichier[6]),_sNomBouton.getString());
          }
        }

        //On réinitialise tous les paramètres (libellé du contrôle, numéro de tabulation et largeur)
        WDIndirection.get(_sNomBouton.getString(), 4).setNumTab(_nI.getInt());
        WDIndirection.get(_sNomBouton.getString(), 4).setLibelle(_sContenu.getString());
        if(_nStyle.opSup(0) && _nI.opEgal(_nBoutonDefaut))
        {
          _sNouvelIntitule.setValeur((WDIndirection.get(_sNomBouton.getString(), 4).getLibelle().opPlus(gsInfosFichier[3])).opPlus(WDAPINum.numeriqueVersChaine(_nStyle,"")).opPlus(gsInfosFichier[2]));
        }
        else
        {
          _sNouvelIntitule.setValeur(WDIndirection.get(_sNomBouton.getString(), 4).getLibelle());
        }

        //On renseigne la nouvelle largeur du bouton

        WDIndirection.get(_sNomBouton.getString(), 4).setLargeur((WDAPINum.max(new WDObjet[]{new WDEntier(80), (WDAPIDivers_Commun.texteLargeur(WDIndirection.get(_sNomBouton.getString(), 4),_sNouvelIntitule.getString(),0)).opPlus(24)})).getInt());

        //On incrémente la largeur totale des boutons
        vWD__nLargeurTotaleBoutons.setValeur(vWD__nLargeurTotaleBoutons.opPlus(WDIndirection.get(_sNomBouton.getString(), 4).getLargeur()));

      }

      //On renseigne la valeur de Retour
      WDIndirection.get(vWD__sNomFenetre.getString(), 1).setValeurRenvoyee(vWD__nNombreBoutons);

      //On incrémente la taille nécessaire pour afficher tous les boutons sous forme linéaire
      vWD__nLargeurTotaleBoutons.setValeur(vWD__nLargeurTotaleBoutons.opPlus((vWD__nNombreBoutons.opMoins(1)).opMult(12)));

      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Avertissement sonore (sans traitement).
   */
  public static void fWD_winDevQuestion_AvertissementSonore()
  {
    initExecProcGlobale(gsInfosFichier[34]);
      // VARIABLES_LOCALES_PROCEDURE
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE

      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Bouton par défaut (sans traitement).
   */
  public static void fWD_winDevQuestion_BoutonDefaut()
  {
    initExecProcGlobale(gsInfosFichier[0]);
      // VARIABLES_LOCALES_PROCEDURE
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Procédure de centrage des boutons
   */
  public static void fWD_winDevQuestion_CentrerBoutons()
  {
    initExecProcGlobale(gsInfosFichier[14]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _nXDecalage = new WDEntier();
      WDObjet _nI = new WDEntier();
      WDObjet _sNomBouton = new WDChaine();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {
        // CODE_PROCEDURE
      _nXDecalage.setValeur(0);

      //définition du x de départ (à gauche) = (LargeurFenêtreTotale - LargeurUtiliséePourAfficherBoutons)/2
      _nXDecalage.setValeur((WDIndirection.get(vWD__sNomFenetre.getString(), 1).getLargeur().opMoins(vWD__nLargeurTotaleBoutons)).opDiv(2));
      for(_nI.setValeur(1);_nI.opInfEgal(vWD__nNombreBoutons); _nI.opInc())
      {

        // On déplace chaque bouton
        _sNomBouton.setValeur(new WDChaine(gsInfosFichier[5]).opPlus(_nI));

        //Renseignement du x du bouton
        WDIndirection.get(_sNomBouton.getString(), 4).setX(_nXDecalage.getInt());

        //on incrémente le prochain x selon le x du bouton précédent ajouté à la longueur du contrôle
        _nXDecalage.setValeur(_nXDecalage.opPlus(WDIndirection.get(_sNomBouton.getString(), 4).getLargeur().opPlus(12)));
      }
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Gestion de la taille de la fenêtre et des éléments dynamiques
   * @param _sMessage
   */
  public static void fWD_winDevQuestion_RedimensionnerFenetre(WDObjet _sMessage)
  {
    initExecProcGlobale(gsInfosFichier[28]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _nLargeurMaximale = new WDEntier();
      WDObjet _nLargeurMinimale = new WDEntier();
      WDObjet _nLargeurNouvelleMessage = new WDEntier();
      WDObjet _nHauteurNouvelleMessage = new WDEntier();
      WDObjet _nLargeurNouvelleFenetre = new WDEntier();
      WDObjet _nHauteurNouvelleFenetre = new WDEntier();
      WDObjet _nLargeurMinimaleAvecTitre = new WDEntier();
      WDObjet _nDecalageHaut = new WDEntier();
      WDObjet _sNomImage = new WDChaine();
      WDObjet _sNomIcone = new WDChaine();
      WDObjet _nXDecalageImageCompatibleAPI = new WDEntier();
      WDObjet _nYDecalage = new WDEntier();
      WDObjet _nI = new WDEntier();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE
      //Largeur maximale autorisée pour la fenêtre
      _nLargeurMaximale.setValeur(800);

      //Définition des valeurs de mesure de la fenêtre
      _nLargeurMinimale.setValeur(0);
      _nLargeurNouvelleMessage.setValeur(0);
      _nHauteurNouvelleMessage.setValeur(0);
      _nLargeurNouvelleFenetre.setValeur(0);
      _nHauteurNouvelleFenetre.setValeur(0);

      //Largeur minimale : largeur des boutons avec une marge,
      //ou largeur du titre avec une marge si elle est plus grande
      _nLargeurMinimale.setValeur(vWD__nLargeurTotaleBoutons.opPlus(100));
      if(WDAPIDivers_Commun.champExiste(vWD__sNomControleTitre.getString()).getBoolean())
      {
        _nLargeurMinimaleAvecTitre.setValeur(WDAPIDivers_Commun.texteLargeur(vWD__sNomControleTitre,WDContexte.getMoiMeme().getTitre().getString(),0));
      }
      else
      {
        _nLargeurMinimaleAvecTitre.setValeur((WDAPIDivers_Commun.texteLargeur(vWD__sNomControleMessage, WDContexte.getMoiMeme().getTitre().getString(),0)).opPlus(50));
      }

      //On redéfinit la taille si c'est nécessaire
      if(_nLargeurMinimale.opInf(_nLargeurMinimaleAvecTitre.opPlus(100)))
      {
        _nLargeurMinimale.setValeur(_nLargeurMinimaleAvecTitre.opPlus(100));
      }
      if(_nLargeurMinimale.opInf(200))
      {
        _nLargeurMinimale.setValeur(200);
      }
      //On définit la nouvelle largeur utilisée
      fWD_winDevQuestionCalculeMeilleureDimensionTexte(_nLargeurNouvelleMessage,_nHauteurNouvelleMessage,_sMessage);


      //Hauteur réservée au bouton par défaut
      _nDecalageHaut.setValeur(0);

      //Si le bouton par défaut existe, on réserve sa hauteur et sa largeur
      if(WDAPIDivers_Commun.champExiste(vWD__sNomBoutonDefaut.getString()).getBoolean())
      {
        _nDecalageHaut.setValeur(WDIndirection.get(vWD__sNomBoutonDefaut.getString(), 4).getHauteur());
        _nHauteurNouvelleMessage.setValeur(_nHauteurNouvelleMessage.opMoins(20));
        _nLargeurNouvelleMessage.setValeur(WDAPINum.max(new WDObjet[]{_nLargeurNouvelleMessage, WDIndirection.get(vWD__sNomBoutonDefaut.getString(), 4).getLargeur()}));
      }

      //Si la hauteur du texte est inférieure à celle du contrôle de référence, on l'agrandit
      if((_nHauteurNouvelleMessage.opPlus(_nDecalageHaut)).opPlus(6).opInf(WDIndirection.get(gsInfosFichier[29], 4).getHauteur()))
      {
        _nHauteurNouvelleMessage.setValeur(((WDIndirection.get(gsInfosFichier[29], 4).getHauteur()).opMoins(_nDecalageHaut)).opMoins(6));
      }

      //On calcule la taille de la fenêtre, qui prend tout juste la taille du texte
      _nLargeurNouvelleFenetre.setValeur((_nLargeurNouvelleMessage.opPlus(WDIndirection.get(vWD__sNomFenetre.getString(), 1).getLargeur())).opMoins(WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getLargeur()));
      if(_nLargeurNouvelleFenetre.opInf(_nLargeurMinimale))
      {
        _nLargeurNouvelleFenetre.setValeur(_nLargeurMinimale);
      }

      //On limite la largeur de la fenêtre
      if(_nLargeurNouvelleFenetre.opSup(_nLargeurMaximale))
      {
        _nLargeurNouvelleFenetre.setValeur(_nLargeurMaximale);
      }


      _nHauteurNouvelleFenetre.setValeur((((WDIndirection.get(vWD__sNomFenetre.getString(), 1).getHauteur()).opPlus(_nHauteurNouvelleMessage)).opPlus(_nDecalageHaut)).opMoins(WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getHauteur()));
      if(_nDecalageHaut.opSup(0))
      {
        _nHauteurNouvelleFenetre.setValeur(_nHauteurNouvelleFenetre.opPlus(6));
      }


      WDAPIFenetre.fenTaille(new WDChaine(""),_nLargeurNouvelleFenetre.getInt(),_nHauteurNouvelleFenetre.getInt());

      //La fenêtre a été redimensionnée
      //On redimensionne maintenant la taille du texte
      WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setHauteur(_nHauteurNouvelleMessage.getInt());

      //On renseigne le message du contrôle
      WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setValeur(_sMessage);

      _sNomImage.setValeur(gsInfosFichier[24]);
      if(WDAPIDivers_Commun.champExiste(gsInfosFichier[26]).getBoolean())
      {
        _sNomImage.setValeur(gsInfosFichier[26]);
      }

      _sNomIcone.setValeur(gsInfosFichier[27]);
      if(WDAPIDivers_Commun.champExiste(gsInfosFichier[25]).getBoolean())
      {
        _sNomIcone.setValeur(gsInfosFichier[25]);
      }


      //Gestion de l'image
      //  On applique ce décalage horizontal à l'image, au titre et au message, ce qui permettra de centrer cette zone
      _nXDecalageImageCompatibleAPI.setValeur(( _nLargeurNouvelleFenetre.opMoins(WDIndirection.get(gsInfosFichier[29], 4).getLargeur().opPlus(WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getLargeur()))).opDiv(3));
      WDIndirection.get(_sNomImage.getString(), 4).setX(_nXDecalageImageCompatibleAPI.getInt());
      WDIndirection.get(_sNomIcone.getString(), 4).setX(_nXDecalageImageCompatibleAPI.getInt());
      WDIndirection.get(gsInfosFichier[29], 4).setX(_nXDecalageImageCompatibleAPI.getInt());
      WDIndirection.get(gsInfosFichier[23], 4).setX(_nXDecalageImageCompatibleAPI.getInt());
      WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setX(new WDEntier(2).opMult(_nXDecalageImageCompatibleAPI).opPlus(WDIndirection.get(_sNomImage.getString(), 4).getLargeur()).getInt());

      //Placement du bouton par défaut sous le message
      if(WDAPIDivers_Commun.champExiste(vWD__sNomBoutonDefaut.getString()).getBoolean())
      {
        WDIndirection.get(vWD__sNomBoutonDefaut.getString(), 4).setX(WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getX().getInt());
        WDIndirection.get(vWD__sNomBoutonDefaut.getString(), 4).setY((WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getY().opPlus(_nHauteurNouvelleMessage)).opMoins(6).getInt());
      }

      //On doit modifier toutes les positions d'éléments, en fonction du nouveau placement en Y du texte
      _nYDecalage.setValeur((_nHauteurNouvelleMessage.opMoins(WDIndirection.get(_sNomImage.getString(), 4).getHauteur())).opDiv(2));
      if(_nYDecalage.opInf(0))
      {
        _nYDecalage.setValeur(0);
      }

      //Décalage de la position de l'image
      WDIndirection.get(_sNomImage.getString(), 4).setY((WDIndirection.get(_sNomImage.getString(), 4).getY().opPlus(_nYDecalage)).getInt());
      WDIndirection.get(_sNomIcone.getString(), 4).setY((WDIndirection.get(_sNomIcone.getString(), 4).getY().opPlus(_nYDecalage)).getInt());

      //On déplace aussi la position du titre et du texte
      WDIndirection.get(gsInfosFichier[29], 4).setY((WDIndirection.get(gsInfosFichier[29], 4).getY().opPlus(_nYDecalage)).getInt());
      WDIndirection.get(gsInfosFichier[23], 4).setY((WDIndirection.get(gsInfosFichier[23], 4).getY().opPlus(_nYDecalage)).getInt());

      //Les boutons suivants prennent le Y du contrôle de référence
      for(_nI.setValeur(2) ;_nI.opInfEgal(vWD__nNombreBoutons); _nI.opInc())
      {
        WDIndirection.get((new WDChaine(gsInfosFichier[5]).opPlus(_nI)).getString(), 4).setY(WDIndirection.get(gsInfosFichier[30], 4).getY().getInt());
      }
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Ferme la fenêtre en renvoyant la valeur indiquée.
   * @param _vRetour
   */
  public static void fWD_winDevQuestionFerme(WDObjet _vRetour)
  {
    initExecProcGlobale(gsInfosFichier[1]);
      // VARIABLES_LOCALES_PROCEDURE
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE
      WDAPIFenetre_Commun.ferme(vWD__sNomFenetre,_vRetour);
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Affiche le contrôle image correspondant à l'icône demandée.
   * @param _nIcone
   * @param _sTexteIconeLibelle
   */
  public static void fWD_winDevQuestion_AfficherImage(WDObjet _nIcone,WDObjet _sTexteIconeLibelle)
  {
    initExecProcGlobale(gsInfosFichier[9]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _sNomContrôleImage = new WDChaine();
      WDObjet _sNomControleImageParDefaut = new WDChaine();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE
      //Contrôle image utilisé par défaut
      _sNomContrôleImage.setValeur(vWD__sNomFenetre.opPlus(gsInfosFichier[13]));
      if(WDAPIDivers_Commun.champExiste(vWD__sNomFenetre.opPlus(gsInfosFichier[11]).getString()).getBoolean())
      {
        _sNomContrôleImage.setValeur(vWD__sNomFenetre.opPlus(gsInfosFichier[11]));
      }

      //On définit le nom par défaut pour les icones
      _sNomControleImageParDefaut.setValeur(vWD__sNomFenetre.opPlus(gsInfosFichier[8]));
      if(WDAPIDivers_Commun.champExiste(vWD__sNomFenetre.opPlus(gsInfosFichier[12]).getString()).getBoolean())
      {
        _sNomControleImageParDefaut.setValeur(vWD__sNomFenetre.opPlus(gsInfosFichier[12]));
      }

      //On cache tous les contrôles images par défaut
      WDIndirection.get(_sNomContrôleImage.getString(), 4).setVisible(false);
      WDIndirection.get(vWD__sNomFenetre.opPlus(gsInfosFichier[7]).getString(), 4).setVisible(false);
      WDIndirection.get(vWD__sNomFenetre.opPlus(gsInfosFichier[10]).getString(), 4).setVisible(false);
      WDIndirection.get(_sNomControleImageParDefaut.getString(), 4).setVisible(false);

      //Focus des valeurs de Style
      //Cas de l'image libre
      if(!_nIcone.opDiff(0))
      {
        WDIndirection.get(_sNomControleImageParDefaut.getString(), 4).setValeur(_sTexteIconeLibelle);
        WDIndirection.get(_sNomControleImageParDefaut.getString(), 4).setVisible(true);
      }
      else
      {
        if(fWD___bBitPresent(_nIcone,new WDEntier(32)).getBoolean() && fWD___bBitPresent(_nIcone,new WDEntier(16)).getBoolean())
        {
          WDIndirection.get(_sNomContrôleImage.getString(), 4).setVisible(true);
        }
        else if(fWD___bBitPresent(_nIcone,new WDEntier(32)).getBoolean())
        {
          WDIndirection.get(vWD__sNomFenetre.opPlus(gsInfosFichier[7]).getString(), 4).setVisible(true);
        }
        else if(fWD___bBitPresent(_nIcone,new WDEntier(64)).getBoolean())
        {
          WDIndirection.get(vWD__sNomFenetre.opPlus(gsInfosFichier[10]).getString(), 4).setVisible(true);
        }
      }
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Calcule la meilleure dimension que puisse avoir le texte du message
   * @param _nEmplacementLargeur
   * @param _nEmplacementHauteur
   * @param _sTexte
   */
  public static void fWD_winDevQuestionCalculeMeilleureDimensionTexte(WDObjet _nEmplacementLargeur,WDObjet _nEmplacementHauteur,WDObjet _sTexte)
  {
    initExecProcGlobale(gsInfosFichier[33]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _nLargeurInitiale = new WDEntier();
      WDObjet _nHauteurInitiale = new WDEntier();
      WDObjet _nLargeurEvaluee = new WDEntier();
      WDObjet _nHauteurEvaluee = new WDEntier();
      WDObjet _nRatioReference = new WDMonetaire();
      WDObjet _nI = new WDEntier();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE

        // On récupère les paramètres du contrôle
      _nLargeurInitiale.setValeur(WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getLargeur());
      _nHauteurInitiale.setValeur(WDIndirection.get(vWD__sNomControleMessage.getString(), 4).getHauteur());

        // On affiche le texte
      WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setLargeur(1000);
      _nLargeurEvaluee.setValeur((WDAPIDivers_Commun.texteLargeur(vWD__sNomControleMessage,_sTexte.getString(),1)).opPlus(40));
      _nHauteurEvaluee.setValeur((WDAPIDivers_Commun.texteHauteur(vWD__sNomControleMessage,_sTexte.getString(),1)).opPlus(20));

        //Le début se fait sans restriction, on affiche le message comme il se doit
      _nEmplacementLargeur.setValeur(_nLargeurEvaluee);
      _nEmplacementHauteur.setValeur(_nHauteurEvaluee);
        //On calcule le premier RATIO
      _nRatioReference.setValeur(_nEmplacementLargeur.opDiv(_nEmplacementHauteur));

      _nI.setValeur(0);
        //Tant qu'un réglage optimal n'est pas trouvé, on boucle (limite à 10 essais)
      while( _nRatioReference.opSup(2) && _nI.opInf(10))
      {
          //On réduit la largeur du contrôle
        if(_nEmplacementLargeur.opSup(100))
        {
          WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setLargeur(_nEmplacementLargeur.opMoins(100).getInt());
        }
        else
        {
          WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setLargeur(_nEmplacementLargeur.opMoins(50).getInt());
        }

          //on recalcule avec la nouvelle largeur
        _nLargeurEvaluee.setValeur((WDAPIDivers_Commun.texteLargeur(vWD__sNomControleMessage,_sTexte.getString(),1)).opPlus(40));
        _nHauteurEvaluee.setValeur((WDAPIDivers_Commun.texteHauteur(vWD__sNomControleMessage,_sTexte.getString(),1)).opPlus(20));

          //On défini un nouveau ratio
        _nRatioReference.setValeur(_nLargeurEvaluee.opDiv(_nHauteurEvaluee));

        //On ne continue l'optimisation que s'il y a un réel changement de ratio
        if(_nRatioReference.opInf(1.4d) || _nEmplacementLargeur.opEgal(_nLargeurEvaluee))
        {
          break;
        }

          //on redéfinit la dimension du texte
        _nEmplacementLargeur.setValeur(_nLargeurEvaluee);
        _nEmplacementHauteur.setValeur(_nHauteurEvaluee);

        _nI.opInc();
      }

      //On restaure la taille du contrôle
      WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setLargeur(_nLargeurInitiale.getInt());
      WDIndirection.get(vWD__sNomControleMessage.getString(), 4).setHauteur(_nHauteurInitiale.getInt());
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }

  /**
   * Indique si le bit donné par la puissance de 2 est présent dans les paramètres.
   * @param _nParametres
   * @param _nPuissance2
   * @return
   */
  public static WDObjet fWD___bBitPresent(WDObjet _nParametres,WDObjet _nPuissance2)
  {
    initExecProcGlobale(gsInfosFichier[32]);
      // VARIABLES_LOCALES_PROCEDURE
      WDObjet _nCalcul = new WDEntier();
      // FIN_VARIABLES_LOCALES_PROCEDURE

    try {

      // CODE_PROCEDURE
      if(_nParametres.opEgal(_nPuissance2))
      {
        return((new WDBooleen(true)));
      }
      else
      { //sinon, on vérifie que le quotient est impair
        _nCalcul.setValeur(_nParametres.opDiv(_nPuissance2));
        return((WDAPIDiversSTD_Commun.estImpair(_nCalcul)));
      }
      // FIN_CODE_PROCEDURE

    }
    finally {
      finExecProcGlobale();
    }
  }


  /**
   * Prépare une chaîne pour {@link #decodeString(char[])} : pour une chaîne de moins de deux caractères,
   * le premier caractère est combiné par <code>xor</code> avec <code>0x3D</code>.
   *
   * @param  code
   *         Les caractères à convertir.
   * @return  Le tableau de caractères transcodés.
   */
  private static char[] toCharsForDecoding(String code)
  {
     final char[] data = code.toCharArray();
     if(data.length<2)
     {
       data[0] ^= 0x3D;
     }
     return data;
  }

  /**
   * Décode les caractères par un <code>xor</code> avec un motif cyclique de 5 valeurs.
   *
   * @param  code
   *         Les caractères codés (notamment à l'aide de la méthode {@link #toCharsForDecoding}).
   * @return  La chaine de caractères décodée, internée.
   */
  private static String decodeString(char[] code)
  {
     final int len = code.length;
     for(int i = 0; i<len; i++)
     {
       final int rang = i%5;
       final int masque = rang==0 ? 0x51 : rang==1 ? 0x59 : rang==2 ? 0x16 : rang==3 ? 0x76 : 0x3D;
       code[i] = (char)(code[i]^masque);
     }

     return (new String(code).intern());
  }





}
