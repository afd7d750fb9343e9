/*
 * Resolves names and values given at run time into UI objects such as fields, windows, lists,
 * repeat zones and arrays, and checks their kind against numeric type codes. A name goes through
 * findObjet, which walks dotted paths using findObjetByName for the first segment and findFils for
 * the rest. getObjetOrThrow adds the empty-name rule and raises an exception. The typed getters
 * funnel through getObjet or verifChampListe, which turn those exceptions into error reports and
 * return null. verifierType maps codes to kind predicates for both lookups and getters, and the
 * shared WDObjetLocator.interruptFlag changes how paths and scopes are searched.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauBase;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDObjetException;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.ComposantChamp;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDAttribut;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

/**
 * Abstract base for locators: subclasses inherit every lookup and check, and the protected
 * constructor limits direct creation to subclasses and this package.
 */
abstract class ObjetLocatorBase {
   /**
    * Type code that verifierType accepts for every object; intermediate path lookups pass the
    * literal -1 for the same effect.
    */
   protected static final int TYPE_ANY = -1;
   protected static ObjetLocatorBase INSTANCE = null;
   /**
    * Message texts used by position in the reports below, built once at class load; strings[1]
    * heads most reports, and strings[7] takes the offending object's type name plus a second
    * formatted text.
    */
   private static String[] strings = new String[]{
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars(""))
   };

   protected ObjetLocatorBase() {
   }

   /**
    * A null or empty name yields null without any report; the error for an unresolved name is
    * produced by callers such as getObjetOrThrow.
    */
   public WDObjet findObjet(String nom, int typeDemande) {
      WDObjet objet;
      if (nom != null && !nom.equals("")) {
         // 46 is the char code of '.', so only dotted names take the path walk; a plain name goes
         // straight to findObjetByName with the requested type.
         if (nom.indexOf(46) != -1) {
            // Malformed paths are answered with null rather than reported.
            if (nom.indexOf(strings[8]) != -1 || nom.startsWith(
                  "") || nom.endsWith(""))
            {
               return null;
            }

            StringTokenizer tokenizer = new StringTokenizer(nom, "");
            int nbTokens = tokenizer.countTokens();
            // The first segment is searched across all the context scopes with any type, because
            // it is only a container for the rest of the path.
            objet = this.findObjetByName(tokenizer.nextToken(), -1);

            // nbTokens counts the tokens not yet read, and the loop stops at 1 so exactly one is
            // left for the typed lookup; with 4 tokens, one is read here, two by the loop, and the
            // fourth at the end.
            --nbTokens;
            while (objet != null && nbTokens > 1) {
               objet = findFils(tokenizer.nextToken(), objet, -1);
               --nbTokens;
               // A nonzero interrupt flag ends the walk early, so the final lookup then takes the
               // next unread token rather than the last one.
               if (WDObjetLocator.interruptFlag != 0) {
                  break;
               }
            }

            if (objet != null) {
               // Only the last segment is checked against typeDemande, so intermediate containers
               // may be of any kind.
               objet = findFils(tokenizer.nextToken(), objet, typeDemande);
            }
         } else {
            objet = this.findObjetByName(nom, typeDemande);
         }
      } else {
         objet = null;
      }

      return objet;
   }

   /**
    * Searches up to four scopes in order and stops at the first that returns an object, then
    * checks that object's type.
    */
   public WDObjet findObjetByName(String nom, int typeDemande) {
      // The flag is read once, so every pass of this call sees the same value.
      int interruptFlag = WDObjetLocator.interruptFlag;
      ObjetWDBase wdObjTrouve = null;
      ObjetWDBase objResultat = null;
      WDContexte contexte = WDAppelContexte.getContexte();
      nom = nom.toLowerCase();
      int loopCounter = 0;

      // Search order: children of the current object, its siblings, children of the current window, open windows
      while (wdObjTrouve == null && loopCounter < 4) {
         ++loopCounter;
         // With the flag at zero each pass tries one scope and breaks; with it nonzero a case
         // falls through into the later ones, so a later scope's result, even null, overwrites an
         // earlier match in the same pass.
         switch (loopCounter) {
            case 1:
               // Without a current object, break leaves the switch even when the flag is set, and
               // the next pass moves on to the following scope.
               if (contexte.getObjetEnCours() == null) {
                  break;
               }
               wdObjTrouve = contexte.getObjetEnCours().getFils(nom);
               if (interruptFlag == 0) {
                  break;
               }
            case 2:
               if (contexte.getObjetEnCours() == null) {
                  break;
               }
               wdObjTrouve = contexte.getObjetEnCours().getFrere(nom);
               if (interruptFlag == 0) {
                  break;
               }
            case 3:
               if (contexte.getFenetreEnCours() == null) {
                  break;
               }
               wdObjTrouve = contexte.getFenetreEnCours().getFils(nom, typeDemande);
               if (interruptFlag == 0) {
                  break;
               }
            case 4:
               // Only windows already open count; a window known to the project but closed is
               // treated as not found.
               wdObjTrouve = WDProjet.getInstance().getFenetre(nom, true);
               if (wdObjTrouve != null && !((WDFenetre) wdObjTrouve).estOuverte()) {
                  wdObjTrouve = null;
               }
         }

         // The loop ends once any scope yields an object, so an object of the wrong type found
         // early makes the result null without trying the later scopes.
         if (wdObjTrouve != null) {
            objResultat = wdObjTrouve;
            if (!this.verifierType(wdObjTrouve, typeDemande)) {
               objResultat = null;
            }
         }
      }

      return objResultat;
   }

   /**
    * Only windows and nodes have children here; any other parent gives null, and objet must not be
    * null.
    */
   public static WDObjet findFils(String nom, WDObjet objet, int typeDemande) {
      ObjetWDBase fils = null;
      if (objet.isFenetre()) {
         fils = ((WDFenetre) objet).getFils(nom, typeDemande);
      } else if (objet.isNoeud()) {
         fils = ((ComposantChamp) objet).getFils(nom, typeDemande);
      }

      return fils;
   }

   /**
    * Null and empty names both mean the current object; other names go through WDIndirection.
    * Failures are reported and give null.
    */
   public static final ObjetWDBase findObjetAPCode(WDObjet objet) {
      ObjetWDBase objetAPCode = null;
      if (objet == null) {
         objet = new WDChaine("");
      }

      int interruptFlag = WDObjetLocator.interruptFlag;
      if (objet.isChaine()) {
         WDChaine chaine = (WDChaine) objet;
         if (chaine.getString().equals("")) {
            objet = WDAppelContexte.getContexte().getObjetEnCours();
            // With the interrupt flag set, an empty name is looked up through the indirection
            // instead of using the current object.
            if (interruptFlag != 0) {
               objet = WDIndirection.get(chaine.getString(), 4);
            }
         } else {
            objet = WDIndirection.get(chaine.getString(), 4);
         }

         // The report includes the name that could not be resolved.
         if (objet == null) {
            ErrorReporter.report(WDMSG.getMessageWithArg(strings[1], "") + "\n" + WDMSG.getMessageWithArg(strings[0],
                  chaine.getString()));
         }
      }

      // A resolved object that does not carry code is reported with its type name, and null is
      // returned.
      if (objet.isObjetAPCode()) {
         objetAPCode = (ObjetWDBase) objet;
      } else {
         ErrorReporter.report(WDMSG.getMessageWithArg(strings[1], "") + "\n" + WDMSG.getMessageWithTwoArgs(strings[7],
               objet.getNomType(), WDMSG.getFormattedMessageC(strings[9])));
      }

      return objetAPCode;
   }

   /**
    * An empty name means the current object of the calling context, and any other name goes
    * through findObjet. A null result becomes a WDObjetException whose message callers wrap into
    * their own reports.
    */
   public WDObjet getObjetOrThrow(String nom, int typeDemande) throws WDObjetException {
      WDObjet objetRecherche = null;
      if (nom.equals("")) {
         objetRecherche = WDAppelContexte.getContexte().getObjetEnCours();
      } else {
         objetRecherche = this.findObjet(nom, typeDemande);
      }

      if (objetRecherche == null) {
         throw new WDObjetException(WDMSG.getMessageWithArg(strings[0], nom));
      } else {
         return objetRecherche;
      }
   }

   public boolean verifierType(WDObjet objetCourant, int typeDemande) {
      boolean trouve = false;
      // Each code from 1001 to 1023 maps to one kind predicate; codes not listed, such as 1019,
      // fall to default and match nothing.
      switch (typeDemande) {
         case TYPE_ANY:
            trouve = true;
            break;
         case 1001:
            trouve = objetCourant.isArbre();
            break;
         case 1002:
            trouve = objetCourant.isListe();
            break;
         case 1003:
            trouve = objetCourant.isTable();
            break;
         case 1004:
            trouve = objetCourant.isColonne();
            break;
         case 1005:
            trouve = objetCourant.isChampListe();
            break;
         case 1006:
            trouve = objetCourant.isColonneCombo();
            break;
         case 1007:
            trouve = objetCourant.isLibelle();
            break;
         case 1008:
            trouve = objetCourant.isCombo();
            break;
         case 1009:
            trouve = objetCourant.isBouton();
            break;
         case 1010:
            trouve = objetCourant.isChampImage();
            break;
         case 1011:
            trouve = objetCourant.isMenuContextuel();
            break;
         case 1012:
            trouve = objetCourant.isForme();
            break;
         case 1013:
            trouve = objetCourant.isListeImage();
            break;
         case 1014:
            trouve = objetCourant.isZoneRepetee();
            break;
         case 1015:
            // Code 1015 also accepts a field whose first attribute is a repeat-zone attribute, so
            // callers may pass the field itself; getObjet then swaps in that attribute.
            if (objetCourant.isChamp()) {
               WDAttribut attribut = ((ChampBase) objetCourant).getPremierAttribut();
               if (attribut != null && attribut instanceof WDAttributZR) {
                  trouve = true;
                  break;
               }
            }

            trouve = objetCourant.isAttributZR();
            break;
         case 1016:
            // 1016 matches either a table or a repeat zone.
            trouve = objetCourant.isTable() || objetCourant.isZoneRepetee();
            break;
         case 1017:
            trouve = objetCourant.isTableHierarchique();
            break;
         case 1018:
            trouve = objetCourant.isChampFenetreInterne();
            break;
         case 1020:
            trouve = objetCourant.isOptionMenu();
            break;
         case 1021:
            trouve = objetCourant.isChamp();
            break;
         case 1022:
            trouve = objetCourant.isCalendrier();
            break;
         case 1023:
            trouve = objetCourant.isChampCamera();
            break;
         default:
            trouve = false;
      }

      return trouve;
   }

   public WDAbstractChampListe getChampListe(WDObjet wdObjet, boolean memOnly) {
      // An empty primitive name is passed, so the report names no calling primitive.
      return verifChampListe(wdObjet, "", memOnly);
   }

   public WDAbstractChampListe verifChampListe(WDObjet wdObjet, String objPrimitive, boolean memOnly) {
      WDAbstractChampListe liste = null;
      // A null argument becomes an empty name, which getObjetOrThrow resolves to the current
      // object.
      if (wdObjet == null) {
         wdObjet = new WDChaine("");
      }

      try {
         if (wdObjet.isChaine()) {
            // Names are resolved with any type, so that the list-kind check below is what reports
            // a mismatch.
            wdObjet = this.getObjetOrThrow(wdObjet.getString(), -1);
         }

         if (wdObjet.isChampListe()) {
            liste = (WDAbstractChampListe) wdObjet;
         } else {
            checkObjetType(wdObjet, 1005);
         }

         // When memOnly is false, only in-memory lists are accepted. liste is assigned before this
         // check, so the caller still receives it after the error is reported.
         if (!memOnly && !liste.isMemoire()) {
            throw new WDObjetException(WDMSG.getMessageWithTwoArgs(strings[24], wdObjet.getNom().getString(),
                  liste.getNomType()));
         }
      } catch (WDObjetException e) {
         // Errors are reported here instead of thrown; objPrimitive identifies the calling
         // primitive in the report.
         ErrorReporter.report(WDMSG.getMessageWithArg(strings[1], "") + "\n" + e.getMessage(), "", objPrimitive);
      }

      return liste;
   }

   public WDListe getListe(WDObjet objet, String objPrimitive) {
      // 1002 is the list code that verifierType tests with isListe.
      return (WDListe) this.getObjet(objet, objPrimitive, 1002);
   }

   public WDListe getListe(WDObjet objet) {
      return this.getListe(objet, "");
   }

   public WDImage getImage(WDObjet objet) {
      // 1010 is the image-field code.
      return (WDImage) this.getObjet(objet, "", 1010);
   }

   /**
    * Accepts a window as is, an object with code by the string of its value, or a name where empty
    * means the current window; anything else is reported and gives null.
    */
   public WDAbstractFenetre getFenetre2(WDObjet objet, boolean modeRecherche, boolean verifierOuverte) {

      if (objet == null) {
         objet = new WDChaine("");
      }

      WDAbstractFenetre fenetre;
      if (objet.isFenetre()) {
         fenetre = (WDAbstractFenetre) objet;
      } else if (objet.isObjetAPCode()) {
         // modeRecherche is passed to the project lookup and nowhere else in this method.
         fenetre = WDProjet.getInstance().getFenetre(objet.getValeur().getString(), modeRecherche);
         if (fenetre == null) {
            ErrorReporter.report(WDMSG.getMessageWithArg(strings[2], objet.getNom().getString()));
         }
      } else if (objet.isChaine()) {
         fenetre = objet.getString().equals("") ? WDAppelContexte.getContexte().getFenetreEnCours() : WDProjet.getInstance().getFenetre(objet.getString(), modeRecherche);
         if (fenetre == null) {
            ErrorReporter.report(WDMSG.getMessageWithArg(strings[6], objet.getString()) + "\n" + strings[5] + WDMSG.getMessageWithArg(strings[3], objet.getString()));
         }
      } else {
         ErrorReporter.report(WDMSG.getMessageWithArg(strings[1], "") + "\n" + WDMSG.getMessageWithTwoArgs(strings[7],
               objet.getNomType(), WDMSG.getFormattedMessageC(strings[4])));
         fenetre = null;
      }

      // The open-state check runs only on request, after the window has been resolved.
      if (verifierOuverte) {
         if (!fenetre.estOuverte()) {
            ErrorReporter.report(WDMSG.getMessageWithArg(strings[2], objet.getString()));
         }
      }

      return fenetre;
   }

   public WDZoneRepetee getZoneRepetee(WDObjet objet, String objPrimitive) {
      // 1014 is the repeat-zone code; this getter and the next report failures through getObjet.
      return (WDZoneRepetee) this.getObjet(objet, objPrimitive, 1014);
   }

   public WDZoneRepetee getZoneRepetee(WDObjet objet) {
      return (WDZoneRepetee) this.getObjet(objet, "", 1014);
   }

   public WDObjet getZoneRepetee(String nom) {
      // This lookup by name goes straight to findObjet, so a missing zone gives null without a
      // report.
      return this.findObjet(nom, 1014);
   }

   public WDAttributZR getAttributZR(WDObjet objet) {
      return this.getAttributZR(objet, "");
   }

   public WDAttributZR getAttributZR(WDObjet objet, String objPrimitive) {
      // An empty name means the current object of the context.
      if (objet.isChaine() && objet.opEgal("")) {
         objet = WDAppelContexte.getContexte().getObjetEnCours();
      }

      // A field is replaced by its first attribute so that the 1015 check sees the attribute; a
      // field without attributes is passed on unchanged.
      if (objet != null && objet.isChamp()) {
         WDAttribut attribut = ((ChampBase) objet).getPremierAttribut();
         if (attribut != null) {
            objet = attribut;
         }
      }

      return (WDAttributZR) this.getObjet(objet, objPrimitive, 1015);
   }

   public WDChampFenetreInterne getChampFenetreInterne(WDObjet objet) {
      // 1018 is the internal-window field code, and 1021 below accepts any field.
      return (WDChampFenetreInterne) this.getObjet(objet, "", 1018);
   }

   public final ChampBase getChamp(WDObjet objet) {
      return (ChampBase) this.getObjet(objet, "", 1021);
   }

   /**
    * Shared path for the typed getters: a null argument becomes an empty name, strings are
    * resolved with any type, then the kind is checked against typeDemande.
    */
   protected WDObjet getObjet(WDObjet objet, String objPrimitive, int typeDemande) {
      if (objet == null) {
         objet = new WDChaine("");
      }

      try {
         if (objet.isChaine()) {
            objet = this.getObjetOrThrow(objet.getString(), -1);
         }

         if (!this.verifierType(objet, typeDemande)) {
            checkObjetType(objet, typeDemande);
         } else if (typeDemande == 1015 && objet.isChamp()) {
            return ((ChampBase) objet).getPremierAttribut();
         }

         return objet;
      } catch (WDObjetException e) {
         // Errors are reported through WDAPIJava, and null is returned to the caller.
         WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[1], "") + "\n" + e.getMessage(), "", objPrimitive);
         return null;
      }
   }

   public static IWDTableau getTableau(WDObjet objet, int typeDemande, boolean doitEtreAlloue) {
      return getTableau(objet, "", typeDemande, doitEtreAlloue);
   }

   /**
    * A null argument returns null without a report. An unallocated array is reported when
    * doitEtreAlloue is set but is still returned. Any non-array is reported with typeDemande in
    * the message and gives null.
    */
   public static IWDTableau getTableau(WDObjet objet, String objPrimitive, int typeDemande, boolean doitEtreAlloue) {
      if (objet == null) {
         return null;
      } else if (objet.isTableau()) {
         if (doitEtreAlloue && !((IWDTableau) objet).isAlloue()) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[23]), "", objPrimitive, 0);
         }

         return (IWDTableau) objet;
      } else {
         WDAPIJava.reportError(WDMSG.getMessageWithArg(strings[1], "" + typeDemande) + "\n" + WDMSG.getMessageWithTwoArgs(strings[7], objet.getNomType(), WDMSG.getFormattedMessageC(strings[22])), "", objPrimitive, 0);
         return null;
      }
   }

   public static WDTableauBase getTableauSimple(WDObjet objet, int typeDemande, boolean doitEtreAlloue) {
      return getTableauSimple(objet, "", typeDemande, doitEtreAlloue);
   }

   /**
    * Like getTableau but rejects associative arrays and reports through ErrorReporter, so the
    * result can be cast to WDTableauBase.
    */
   public static WDTableauBase getTableauSimple(WDObjet objet, String objPrimitive, int typeDemande, boolean doitEtreAlloue) {
      if (objet == null) {
         return null;
      } else if (objet.isTableau() && !objet.isTableauAssociatif()) {
         if (doitEtreAlloue && !((IWDTableau) objet).isAlloue()) {
            ErrorReporter.report(WDMSG.getFormattedMessage(strings[23]), "", objPrimitive, 0);
         }

         return (WDTableauBase) objet;
      } else {
         ErrorReporter.report(WDMSG.getMessageWithArg(strings[1], "" + typeDemande) + "\n" + WDMSG.getMessageWithTwoArgs(strings[7], objet.getNomType(), WDMSG.getFormattedMessageC(strings[22])), "", objPrimitive, 0);
         return null;
      }
   }

   private static final void checkObjetType(WDObjetException dummy) {
   }
}
