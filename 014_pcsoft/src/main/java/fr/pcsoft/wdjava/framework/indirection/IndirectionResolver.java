package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSeven;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDAttribut;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.ObjetContainer;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

/**
 * Classe permettant de résoudre les différentes formes d'indirections
 * disponibles.
 * <p>
 */
abstract class IndirectionResolver {
   protected static final int TYPE_ANY                          = -1;

   private static String[]    encodedStrings                    =
         new String[] {
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode("")),
               toXorChars(xorDecode(""))};

   protected static IndirectionResolver instance                    = null;

   protected IndirectionResolver() {
      // Rien a faire
   }

   /**
    * Retourne la variable associée à un nom.<br>
    * <p>
    * <ul>
    * <li>Recherche la variable associée au nom donné.</li>
    * <li>Si le nom est constitué de plusieurs termes, la recherche se fait en
    * cascade.</li>
    * </ul>
    * <p>
    * 
    * @param pNomVar
    *           Le nom de la variable.
    * @param pTypeAttendu
    *           Le type de variable attendu.
    * @return L'objet associé à la variable trouvée ou <code>null</code> si la
    *         variable n'est pas trouvée.
    */
   public WDObjet getVariable(String pNomVar, int pTypeAttendu) {
      if (pNomVar == null || pNomVar.equals("")) {
         return null;
      }

      // Quelle est la forme de l'indirection ????
      WDObjet result;
      if (pNomVar.indexOf('.') != -1) {
         // Le nom de la variable est constitué de plusieurs termes
         if (pNomVar.indexOf(encodedStrings[5]) != -1 || pNomVar.startsWith("") || pNomVar.endsWith("")) {
            return null;
         }

         // découpage par catégorie
         StringTokenizer st = new StringTokenizer(pNomVar, "");

         // recherche de la variable
         int nbCat = st.countTokens();
         result = rechercherVariable(st.nextToken(), TYPE_ANY);
         for (nbCat--; result != null && nbCat > 1; nbCat--) {
            result = getChildControl(st.nextToken(), result, TYPE_ANY);
         }
         if (result != null) {
            result = getChildControl(st.nextToken(), result, pTypeAttendu);
         }
      } else {
         // le nom de la variable est constitué d'un seul terme
         result = rechercherVariable(pNomVar, pTypeAttendu);
      }
      return result;
   }

   public WDObjet rechercherVariable(String pNomVar, int pTypeAttendu) {
      ElementIhm varResult = null;
      ElementIhm varTrouvee = null;

      WDContexte contexte = WDAppelContexte.getContexte();
      pNomVar = pNomVar.toLowerCase();
      // la recherche s'arrête dès qu'un élément est trouvé, même s'il n'a
      // pas le type attendu
      for (int nQuoi = 0; varTrouvee == null && nQuoi < 4;) {
         switch (++nQuoi) {
            case 1:
               if (contexte.getObjetEnCours() != null) {
                  // recherche dans les sous-contrôles
                  varTrouvee = contexte.getObjetEnCours().getFils(pNomVar);
               }
               break;

            case 2:
               if (contexte.getObjetEnCours() != null) {
                  // recherche dans les contôles frères
                  varTrouvee = contexte.getObjetEnCours().getFrere(pNomVar);
               }
               break;

            case 3:
               if (contexte.getFenetreEnCours() != null) {
                  // recherche dans les contrôles fenêtre
                  varTrouvee = contexte.getFenetreEnCours().getFils(pNomVar, pTypeAttendu);
               }
               break;

            case 4:
               // recherche dans les fenêtres du projet, seules les fenêtres
               // ouvertes sont retenues
               varTrouvee = WDProjet.getInstance().getFenetre(pNomVar, true);
               if (varTrouvee != null && !((WDFenetre) varTrouvee).estOuverte()) {
                  varTrouvee = null;
               }
               break;

            default:
               break;
         }
         if (varTrouvee != null) {
            // La variable existe, mais est-elle correcte ?
            varResult = varTrouvee;
            if (!verifierType(varTrouvee, pTypeAttendu)) {
               varResult = null;
            }
         }
      }

      return varResult;
   }

   /**
    * Retourne le fils d'un objet donné.
    * <p>
    * 
    * @param pNomObjet
    *           Le nom de l'objet à retourner.
    * @param pObjetParent
    *           L'objet parent dont on recherche le fils.
    * @param pTypeAttendu
    *           Le type de variable attendu dans la hiérarchie.
    * @return L'objet fils ou <code>null</code> si aucun objet fils ne
    *         correspond.
    */
   public static WDObjet getChildControl(String pNomObjet, WDObjet pObjetParent, int pTypeAttendu) {
      ElementIhm ctrTrouve = null;

      if (pObjetParent.isFenetre()) {
         // le contexte est une fenêtre donc on recherche le fils en
         // conséquence
         ctrTrouve = ((WDFenetre) pObjetParent).getFils(pNomObjet, pTypeAttendu);
      } else if (pObjetParent.isNoeud()) {
         ctrTrouve = ((ObjetContainer) pObjetParent).getFils(pNomObjet, pTypeAttendu);
      }
      return ctrTrouve;
   }

   /**
    * Retourne le contrôle associé à la valeur d'un objet.<br>
    * <p>
    * 
    * @param pObjet
    *           L'objet à évaluer.
    * @return Le contrôle correspondant à la variable contenue dans la valeur.
    */
   public final static ElementIhm resolveControl(WDObjet pObjet) {
      ElementIhm result = null;
      if (pObjet == null) {
         pObjet = new WDChaine("");
      }
      // Une chaîne vide désigne l'objet en cours, sinon le nom contenu
      // dans la chaîne est résolu.
      if (pObjet.isChaine()) {
         WDChaine nomChampStr = (WDChaine) pObjet;
         if (nomChampStr.getString().equals("")) {
            pObjet = WDAppelContexte.getContexte().getObjetEnCours();
         } else {
            pObjet = WDIndirection.get2(nomChampStr.getString(), 4);
         }
         if (pObjet == null) {
            ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[2], "")
                  + "\n"
                  + WDMSG.formatMessage1(encodedStrings[0], nomChampStr.getString()));
         }
      }
      if (pObjet.isObjetAPCode()) {
         result = (ElementIhm) pObjet;
      } else {
         ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[2], "")
               + "\n"
               + WDMSG.formatMessage2(encodedStrings[1], pObjet.getNomType(), WDMSG
                     .getErrorMessage(encodedStrings[6])));
      }
      return result;
   }

   /**
    * Evalue la valeur de la chaîne associée au paramètre spécifié et en
    * recherche le champ correspondant. Génère une exception si le champ n'est
    * pas trouvé.
    * <p>
    * 
    * @param pNomChamp
    *           Le nom du champ à rechercher.
    * @param pTypeAttendu
    *           Le type de champ recherché.
    * @return L'objet trouvé.
    * @throws WDExceptionSeven
    *            Exception levée si le champ n'est pas trouvé.
    */
   public WDObjet getChampByName(String pNomChamp, int pTypeAttendu) throws WDExceptionSeven {
      WDObjet result = null;

      if (pNomChamp.equals("")) {
         result = WDAppelContexte.getContexte().getObjetEnCours();
      } else {
         result = getVariable(pNomChamp, pTypeAttendu);
      }

      if (result == null) {
         throw new WDExceptionSeven(WDMSG.formatMessage1(encodedStrings[0], pNomChamp));
      }
      return result;
   }

   /**
    * Vérifie le type de l'objet spécifié.
    * <p>
    * <ul>
    * <li>
    * <code>TYPE_ANY</code> signifie que tout type est accepté.</li>
    * </ul>
    * <p>
    * 
    * @param pObjet
    *           L'objet à contrôler.
    * @param pTypeAttendu
    *           Le type attendu.
    * @return <code>true</code> si le type correspond, <code>false</code> sinon.
    */
   public boolean verifierType(WDObjet pObjet, int pTypeAttendu) {
      boolean result = false;

      // Voit si cela correspond au type demandé
      switch (pTypeAttendu) {
         case TYPE_ANY:
            // Aucun type particulier.
            result = true;
            break;
         case 1001:
            result = pObjet.isArbre();
            break;
         case 1002:
            result = pObjet.isListe();
            break;
         case 1003:
            result = pObjet.isTable();
            break;
         case 1004:
            result = pObjet.isColonne();
            break;
         case 1005:
            result = pObjet.isChampListe();
            break;
         case 1006:
            result = pObjet.isColonneCombo();
            break;
         case 1007:
            result = pObjet.isLibelle();
            break;
         case 1008:
            result = pObjet.isCombo();
            break;
         case 1009:
            result = pObjet.isBouton();
            break;
         case 1010:
            result = pObjet.isChampImage();
            break;
         case 1011:
            result = pObjet.isMenuContextuel();
            break;
         case 1012:
            result = pObjet.isForme();
            break;
         case 1013:
            result = pObjet.isListeImage();
            break;
         case 1014:
            result = pObjet.isZoneRepetee();
            break;
         case 1015:
            // un champ dont le premier attribut est un attribut de zone
            // répétée est accepté
            if (pObjet.isChamp()) {
               WDAttribut premier = ((ChampConteneur) pObjet).getPremierAttribut();
               if (premier != null && premier instanceof WDAttributZR) {
                  result = true;
                  break;
               }
            }
            result = pObjet.isAttributZR();
            break;
         case 1016:
            result = pObjet.isTable() || pObjet.isZoneRepetee();
            break;
         case 1017:
            result = pObjet.isTableHierarchique();
            break;
         case 1018:
            result = pObjet.isChampFenetreInterne();
            break;
         case 1020:
            result = pObjet.isOptionMenu();
            break;
         case 1021:
            result = pObjet.isChamp();
            break;
         case 1022:
            result = pObjet.isCalendrier();
            break;
         case 1023:
            result = pObjet.isChampCamera();
            break;
         default:
            break;
      }
      return result;
   }

   /**
    * Contrôle le champ associé au paramètre et signale une erreur si celui-ci
    * n'est pas un champ-liste.
    * <p>
    * Si <code>pAcceptMemory</code> vaut <code>false</code>, une erreur est
    * aussi signalée si le champ n'est pas un champ liste mémoire.<br>
    * <p>
    * 
    * @param pChamp
    *           Le paramètre à contrôler.
    * @param pAcceptMemory
    *           Indique si un champ liste qui n'est pas mémoire est accepté.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé.
    * @see verifChampListe
    */
   public WDAbstractChampListe verifChampListe(WDObjet pChamp, boolean pAcceptMemory) {
      return verifChampListe(pChamp, "", pAcceptMemory);
   }

   public WDAbstractChampListe verifChampListe(WDObjet pChamp, String pTitre, boolean pAcceptMemory) {
      WDAbstractChampListe result = null;
      if (pChamp == null) {
         pChamp = new WDChaine("");
      }

      try {
         if (pChamp.isChaine()) {
            pChamp = getChampByName(pChamp.getString(), TYPE_ANY);
         }
         // Si c'est un champ liste standard, alors ça va.

         if (pChamp.isChampListe()) {
            result = (WDAbstractChampListe) pChamp;
         } else {
            throwTypeError(pChamp, 1005);
         }

         if (!pAcceptMemory && !result.isMemoire()) {
            throw new WDExceptionSeven(WDMSG
                  .formatMessage2(encodedStrings[19],
                        pChamp.getNom().getString(),
                        result.getNomType()));
         }
      } catch (WDExceptionSeven e) {
         ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[2], "")
               + "\n"
               + e.getMessage(), "", pTitre);
      }
      return result;
   }

   /**
    * Contrôle le champ associé au paramètre et signale une erreur si celui-ci
    * n'est pas une liste.
    * <p>
    * 
    * @param pListe
    *           Le paramètre à contrôler.
    * @param pTitre
    *           Le titre de l'erreur si une exception est générée.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé.
    */
   public WDListe verifListe(WDObjet pListe, String pTitre) {
      return (WDListe) validateType(pListe, pTitre, 1002);
   }

   public WDListe verifListe(WDObjet pListe) {
      return verifListe(pListe, "");
   }

   /**
    * Contrôle le champ associé au paramètre et signale une erreur si celui-ci
    * n'est pas un champ-image.
    * <p>
    * 
    * @param pChamp
    *           Le paramètre à contrôler.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé.
    */
   public WDImage verifChampImage(WDObjet pChamp) {
      return (WDImage) validateType(pChamp, "", 1010);
   }

   /**
    * Contrôle la fenêtre associée au paramètre et signale une erreur si
    * celle-ci n'est pas trouvée.
    * <p>
    * 
    * @param pObjet
    *           Le paramètre à contrôler.
    * @param pPopupWindow
    *           Transmis à la recherche de la fenêtre dans le projet.
    * @param pVerifOuverte
    *           Indique s'il faut vérifier si la fenêtre est ouverte.
    * @return La fenêtre associée ou <code>null</code> si elle ne trouvée.
    */
   public WDAbstractFenetre verifChampFenetre(WDObjet pObjet, boolean pPopupWindow, boolean pVerifOuverte) {
      WDAbstractFenetre result = null;
      if (pObjet == null) {
         pObjet = new WDChaine("");
      }

      if (pObjet.isFenetre()) {
         // vérifie si l'objet est une fenêtre
         result = (WDAbstractFenetre) pObjet;
      } else if (pObjet.isObjetAPCode()) {
         // sinon regarde si l'objet est un APCode
         result = WDProjet.getInstance().getFenetre(pObjet.getValeur().getString(), pPopupWindow);
         if (result == null) {
            ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[24], pObjet.getNom().getString()));
         }
      } else if (pObjet.isChaine()) {
         if (pObjet.getString().equals("")) {
            result = WDAppelContexte.getContexte().getFenetreEnCours();
         } else {
            result = WDProjet.getInstance().getFenetre(pObjet.getString(), pPopupWindow);
         }
         if (result == null) {
            ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[22], pObjet.getString())
                  + "\n"
                  + encodedStrings[23]
                  + WDMSG.formatMessage1(encodedStrings[21], pObjet.getString()));
         }
      } else {
         ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[2], "")
               + "\n"
               + WDMSG.formatMessage2(encodedStrings[1], pObjet.getNomType(), WDMSG
                     .getErrorMessage(encodedStrings[20])));
      }
      if (pVerifOuverte && !result.estOuverte()) {
         ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[24], pObjet.getString()));
      }
      return result;
   }

   /**
    * Contrôle le champ de zone répétée associé au paramètre et signale une
    * erreur si celui-ci n'est pas une zone répétée.
    * <p>
    * 
    * @param pZR
    *           Le paramètre à contrôler.
    * @param pTitre
    *           Titre de l'erreur si une exception est levée.
    * @return La zone répétée associée ou <code>null</code> si elle n'est pas
    *         trouvée.
    */
   public WDZoneRepetee verifZoneRepetee(WDObjet pZR, String pTitre) {
      return (WDZoneRepetee) validateType(pZR, pTitre, 1014);
   }

   public WDZoneRepetee verifZoneRepetee(WDObjet pZR) {
      return (WDZoneRepetee) validateType(pZR, "", 1014);
   }

   /**
    * Retourne la zone répetée correspondant au nom passé en paramètre.
    * <p>
    * 
    * @param pZR
    *           Le nom de la zone répétée.
    * @return La zone répétée correspondant au nom passé en paramètre ou
    *         <code>null</code> si elle n'est pas trouvée.
    */
   public WDObjet rechercherZoneRepetee(String pZR) {
      return getVariable(pZR, 1014);
   }

   /**
    * Contrôle le champ associé au paramètre et signale une erreur si celui-ci
    * n'est pas associé à un attribut de zone répétée.
    * <p>
    * 
    * @param pAttr
    *           Le paramètre à contrôler.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé.
    */
   public WDAttributZR verifAttributZoneRepetee(WDObjet pAttr) {
      return verifAttributZoneRepetee(pAttr, "");
   }

   public WDAttributZR verifAttributZoneRepetee(WDObjet pAttr, String pTitre) {
      // une chaîne vide désigne l'objet courant
      if (pAttr.isChaine() && pAttr.opEgal("")) {
         pAttr = WDAppelContexte.getContexte().getObjetEnCours();
      }
      // si c'est un champ, le premier attribut est prioritaire et utilisé
      if (pAttr != null && pAttr.isChamp()) {
         WDObjet premier = ((ChampConteneur) pAttr).getPremierAttribut();
         if (premier != null) {
            pAttr = premier;
         }
      }
      return (WDAttributZR) validateType(pAttr, pTitre, 1015);
   }

   /**
    * Contrôle le champ associé au paramètre et signale une erreur si celui-ci
    * n'est pas un champ-fenêtre interne
    * <p>
    * 
    * @param pObjet
    *           Le paramètre à contrôler.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé.
    */
   public WDChampFenetreInterne verifChampFenetreInterne(WDObjet pObjet) {
      return (WDChampFenetreInterne) validateType(pObjet, "", 1018);
   }

   /**
    * Contrôle le champ associé au paramètre et signale une erreur si celui-ci
    * n'est pas un champ.
    * <p>
    * 
    * @param pObjet
    *           Le paramètre à contrôler.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé.
    */
   public final ChampConteneur verifChamp(WDObjet pObjet) {
      return (ChampConteneur) validateType(pObjet, "", 1021);
   }

   /**
    * Effectue le typage demandé du paramètre donné.
    * <p>
    * <ul>
    * <li>Cette méthode assure que le paramètre est valide ou signale une
    * erreur.</li>
    * <li>Si un attribut de zone répétée est attendu et que le paramètre est
    * un champ, son premier attribut est retourné.</li>
    * </ul>
    * <p>
    * 
    * @param pParamIHM
    *           Le paramètre à contrôler.
    * @param pTitre
    *           Le titre de l'erreur si une exception doit être levée.
    * @param pTypeAttendu
    *           Le type attendu pour le paramètre.
    * @return Le champ associé ou <code>null</code> s'il n'est pas trouvé ou si
    *         le type n'est pas correct.
    */
   protected WDObjet validateType(WDObjet pParamIHM, String pTitre, int pTypeAttendu) {
      if (pParamIHM == null) {
         pParamIHM = new WDChaine("");
      }

      try {
         if (pParamIHM.isChaine()) {
            pParamIHM = getChampByName(pParamIHM.getString(), -1);
         }
         // Voit si cela correspond au type demandé
         if (verifierType(pParamIHM, pTypeAttendu)) {
            if ((pTypeAttendu == 1015) && pParamIHM.isChamp()) {
               // Si l'on teste un attribut de zone répétée, mais que
               // le paramètre est un champ, alors la fonction doit
               // retourner le premier attribut de la zone répètée.
               return ((ChampConteneur) pParamIHM).getPremierAttribut();
            }
            return pParamIHM;
         } else {
            throwTypeError(pParamIHM, pTypeAttendu);
         }
      } catch (WDExceptionSeven e) {
         WDAPIJava.reportError(WDMSG.formatMessage1(encodedStrings[2], "")
               + "\n"
               + e.getMessage(), "", pTitre);
      }
      return null;
   }

   /**
    * Contrôle le tableau associé au paramètre donné.
    * <p>
    * 
    * @param pTab
    *           Le paramètre à contrôler.
    * @param pIndexParam
    *           Le numéro du paramètre à contrôler.
    * @param pTestAlloc
    *           Indique si le tableau doit être alloué.
    * @return Le tableau associé ou <code>null</code> si le paramètre n'est pas
    *         un tableau.
    */
   public static IWDTableau verifTableau(WDObjet pTab, int pIndexParam, boolean pTestAlloc) {
      return verifTableau(pTab, "", pIndexParam, pTestAlloc);
   }

   public static IWDTableau verifTableau(WDObjet pTab, String pTitre, int pIndexParam, boolean pTestAlloc) {
      IWDTableau result;

      if (pTab == null) {
         result = null;
      } else if (pTab.isTableau()) {
         // fait un contrôle minimal et convertit le type
         result = (IWDTableau) pTab;
         if (pTestAlloc && !result.isAlloue()) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[4]), "", pTitre, 0);
         }
      } else {
         // Signale l'erreur
         WDAPIJava.reportError(WDMSG.formatMessage1(encodedStrings[2], "" + pIndexParam)
               + "\n"
               + WDMSG.formatMessage2(encodedStrings[1], pTab.getNomType(), WDMSG.getErrorMessage(encodedStrings[3])), "", pTitre,
               0);
         result = null;
      }
      return result;
   }

   /**
    * Contrôle le tableau associé au paramètre donné et signale une erreur
    * s'il s'agit d'un tableau associatif.
    * <p>
    * 
    * @param pTab
    *           Le paramètre à contrôler.
    * @param pIndexParam
    *           Le numéro du paramètre à contrôler.
    * @param pTestAlloc
    *           Indique si le tableau doit être alloué.
    * @return Le tableau associé ou <code>null</code> si le paramètre n'est pas
    *         un tableau ou s'il s'agit d'un tableau associatif.
    */
   public static WDTableau verifTableauNonAssoc(WDObjet pTab, int pIndexParam, boolean pTestAlloc) {
      return verifTableauNonAssoc(pTab, "", pIndexParam, pTestAlloc);
   }

   public static WDTableau verifTableauNonAssoc(WDObjet pTab, String pTitre, int pIndexParam,
         boolean pTestAlloc) {
      WDTableau result;

      if (pTab == null) {
         result = null;
      } else if (pTab.isTableau() && !pTab.isTableauAssociatif()) {
         // fait un contrôle minimal et convertit le type
         if (pTestAlloc && !((IWDTableau) pTab).isAlloue()) {
            ErrorHandler.raise(WDMSG.getFormattedMessage(encodedStrings[4]), "", pTitre, 0);
         }
         result = (WDTableau) pTab;
      } else {
         // Signale l'erreur
         ErrorHandler.raise(WDMSG.formatMessage1(encodedStrings[2], "" + pIndexParam)
               + "\n"
               + WDMSG.formatMessage2(encodedStrings[1], pTab.getNomType(), WDMSG.getErrorMessage(encodedStrings[3])), "", pTitre,
               0);
         result = null;
      }
      return result;
   }

   /**
    * Génère une exception complète et explicite lors du contrôle de type d'un
    * paramètre.
    * <p>
    * 
    * @param pParamIHM
    *           Le paramètre contrôlé.
    * @param pTypeAttendu
    *           Le type attendu.
    * @throws WDExceptionSeven
    *            Toujours génèrée.
    */
   private final static void throwTypeError(WDObjet pParamIHM, int pTypeAttendu)
         throws WDExceptionSeven {
      String msgErreur = "";

      if (pParamIHM.isObjetAPCode()) {
         // Erreur de propriété ou méthode associée à un champ
         // fourni en paramètre.
         switch (pTypeAttendu) {
            case 1002:
            case 1005:
               msgErreur = WDMSG.formatMessage1(encodedStrings[9], pParamIHM
                     .getNom()
                     .getString());
               break;
            case 1008:
               msgErreur = WDMSG.formatMessage1(encodedStrings[17], pParamIHM.getNom().getString());
               break;
            case 1014:
               msgErreur = WDMSG.formatMessage2(encodedStrings[10], pParamIHM
                     .getNom()
                     .getString(), pParamIHM.getNomType());
               break;
            case 1015:
               msgErreur = WDMSG.formatMessage2(encodedStrings[13], pParamIHM
                     .getNom()
                     .getString(), pParamIHM
                     .getNomType());
               break;
            case 1016:
               msgErreur = WDMSG.formatMessage2(encodedStrings[15], pParamIHM
                     .getNom()
                     .getString(), pParamIHM
                     .getNomType());
               break;
            case 1003:
            case 1011:
            case 1017:
               msgErreur = WDMSG.formatMessage2(encodedStrings[7], pParamIHM
                     .getNom()
                     .getString(), DatabaseNames
                     .getNomTypeControle(pTypeAttendu));
               break;
            case 1004:
               msgErreur = WDMSG.formatMessage1(encodedStrings[18], pParamIHM
                     .getNom()
                     .getString())
                     + "\n"
                     + WDMSG.formatMessage1(encodedStrings[12], pParamIHM
                     .getNomType());
               break;
            case 1018:
               msgErreur = WDMSG.formatMessage2(encodedStrings[8], pParamIHM
                     .getNom()
                     .getString(), pParamIHM
                     .getNomType());
               break;
            default:
               msgErreur = WDMSG.formatMessage2(encodedStrings[14], pParamIHM
                     .getNom()
                     .getString(), DatabaseNames
                     .getNomTypeControle(pTypeAttendu));
               break;
         }
      } else {
         switch (pTypeAttendu) {
            default:
               msgErreur = WDMSG.formatMessage2(encodedStrings[1], pParamIHM.getNomType(), WDMSG
                     .getErrorMessage(encodedStrings[6]));
               break;
            case 1012:
            case 1010:
               msgErreur = WDMSG.formatMessage3(encodedStrings[16], pParamIHM.getNom().getString(), WDMSG
                     .getErrorMessage(encodedStrings[11]), pParamIHM.getNomType());
               break;
         }
      }

      throw new WDExceptionSeven(msgErreur);
   }

   private static char[] xorDecode(String pIn) {
      char[] chars = pIn.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] ^= 0x24;
      }
      return chars;
   }

   private static String toXorChars(final char[] pIn) {
      char[] tabs = pIn;
      int nSize = tabs.length;
      for (int i = 0; i < nSize; i++) {
         switch (i % 5) {
            case 0:
               tabs[i] ^= 's';
               break;
            case 1:
               tabs[i] ^= 'l';
               break;
            case 2:
               tabs[i] ^= 0x1e;
               break;
            case 3:
               tabs[i] ^= 'I';
               break;
            default:
               tabs[i] ^= '$';
               break;
         }
      }

      return new String(tabs).intern();
   }
}
