/*
 * Dispatches a numeric predefined action code, with its WDObjet parameters, to the code that
 * carries it out, and returns whether it was carried out. executeActionPredefinie switches on the
 * code and either acts inline or hands off to a private helper: window, clipboard, record
 * navigation or quit. Codes 20, 21 and 29 go to WDActionPredefinieSysteme. The window, clipboard
 * and navigation helpers work on the window returned by the current WDAppelContexte and return
 * false when there is none. checkParameters guards the handlers that index params, and the two
 * message templates in strings serve the unknown-code and parameter-count errors.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDActionPredefinie {
   /**
    * Codes accepted by executeActionPredefinie; its switch matches them by literal value, so
    * changing a constant here also means changing the matching case there.
    */
   public static final int ACT_AUCUNE = 0;
   public static final int ACT_FERMER_FENETRE = 1;
   public static final int ACT_QUITTER_APPLICATION = 2;
   public static final int ACT_OUVRIR_FENETRE = 3;
   public static final int ACT_MAXIMISER_FENETRE = 6;
   public static final int ACT_ICONISER_FENETRE = 7;
   public static final int ACT_RESTAURER_FENETRE = 8;
   public static final int ACT_COPIER = 9;
   public static final int ACT_COUPER = 10;
   public static final int ACT_COLLER = 11;
   public static final int ACT_EXEC_PCODE_CLIC = 15;
   public static final int ACT_LECTURE_PREMIER_ENREG = 16;
   public static final int ACT_LECTURE_ENREG_PREC = 17;
   public static final int ACT_LECTURE_ENREG_SUIVANT = 18;
   public static final int ACT_LECTURE_DERNIER_ENREG = 19;
   public static final int ACT_ENVOI_EMAIL = 20;
   public static final int ACT_LANCE_SITE_WEB = 21;
   public static final int ACT_COPIE_ECRAN = 27;
   public static final int ACT_LANCER_EXECUTABLE = 28;
   public static final int ACT_TOURNER_ECRAN = 29;
   public static final int ACT_VIDER_CHAMP_SAISIE = 31;
   public static final int ACT_MESSAGE_INFO = 33;
   public static final int ACT_OUVRE_FEN_MCU = 34;
   public static final int ACT_BASCULER_FENETRE = 35;
   public static final int ACT_EXEC_PROCEDURE = 1000;
   public static final int ACT_EXEC_PROCEDURE_GLOBALE = 1001;
   public static final int ACT_FERMER_FENETRE_VALEUR_RETOUR = 36;
   /**
    * Copied into a local at the start of the helpers; while it is zero, each handled case in their
    * switches returns as soon as its action is done.
    */
   public static int debugFlag;
   /**
    * Message templates: index 0 is formatted with an unsupported action code, index 1 with the
    * expected and actual parameter counts.
    */
   private static String[] strings;

   /**
    * Returns true when the action was dispatched. Any code without a handler raises an error
    * through ErrorHandler and returns false; ACT_AUCUNE and ACT_OUVRE_FEN_MCU do nothing and still
    * report success.
    */
   public static boolean executeActionPredefinie(int typeAction, WDObjet[] params) {
      switch(typeAction) {
      case 0:
         return true;
      case 1:
      case 6:
      case 7:
      case 8:
      case 27:
      case 35:
      case 36:
         return executeWindowAction(typeAction, params);
      case 2:
         return quitApplication(params);
      case 3:
         // At least one parameter is required before params[0] is read as the window to open.
         checkParameters(1, params);
         WDFenetre.ouvrirFenetre(params[0], 2, null);
         return true;
      case 4:
      case 5:
      case 12:
      case 13:
      case 14:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 30:
      case 32:
      default:
         // Reached for every code without a handler, including the gaps below 36 that have no
         // constant.
         ErrorHandler.raise(WDMSG.formatMessage1(strings[0], String.valueOf(typeAction)));
         return false;
      case 9:
      case 10:
      case 11:
         return executeClipboardAction(typeAction, params);
      case 15:
         checkParameters(1, params);
         // Runs the code referenced by params[0] through the VM.
         WDAPIVM.executeTraitement(params[0], 18);
         return true;
      case 16:
      case 17:
      case 18:
      case 19:
         return executeRecordNavigation(typeAction, params);
      case 20:
      case 21:
      case 29:
         return WDActionPredefinieSysteme.executeExtra(typeAction, params);
      case 28:
         return executePcodeClick(params);
      case 31:
         WDAPIFenetre.raz();
         return true;
      case 33:
         checkParameters(1, params);
         WDAPIFenetre.info(params[0].getString());
         return true;
      case 34:
         // Accepted but performs no work here.
         return true;
      case 1000:
      case 1001:
         checkParameters(1, params);
         // The first parameter is the procedure, the rest are its arguments
         WDObjet[] procedureParams = new WDObjet[params.length - 1];
         // Example: params of length 3 gives procedureParams of length 2 holding params[1] and
         // params[2]; with only the procedure supplied, the argument array is empty.
         System.arraycopy(params, 1, procedureParams, 0, procedureParams.length);
         WDAPIVM.executeTraitement(params[0], 10, procedureParams);
         return true;
      }
   }

   /**
    * Resolves the name returned by the current window's getChampPrecedent through WDIndirection
    * and, if it names a field, calls its paste, cut or copy method. Returns false when there is no
    * window, no name, or the resolved object is not a field.
    */
   private static boolean executeClipboardAction(int actionType, WDObjet[] params) {
      int debug = debugFlag;
      WDAbstractFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
      if (fen != null) {
         String prev = fen.getChampPrecedent();
         if (prev != null) {
            WDObjet obj = WDIndirection.get2(prev, 4);
            // isChamp is checked before the cast to ChampConteneur so that a non-field object is
            // rejected instead of cast.
            if (obj != null && obj.isChamp()) {
               switch(actionType) {
               case 11:
                  ((ChampConteneur)obj).coller();
                  if (debug == 0) {
                     return true;
                  }
               case 10:
                  ((ChampConteneur)obj).couper();
                  if (debug == 0) {
                     return true;
                  }
               case 9:
                  ((ChampConteneur)obj).copier();
                  if (debug == 0) {
                     return true;
                  }
                  return false;
               default:
                  return false;
               }
            }
         }
      }

      return false;
   }

   /**
    * Reads the first, previous, next or last record of the file the current window browses, keyed
    * on its browsed item, and returns the HF call's result as a boolean. The current window is
    * cast to WDFenetre, so any other window type throws ClassCastException.
    */
   private static boolean executeRecordNavigation(int navType, WDObjet[] params) {
      WDFenetre wf = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
      if (wf != null) {
         switch(navType) {
         case 16:
            return WDAPIHF.hLitPremier(wf.getFichierParcouru(), wf.getRubriqueParcourue()).getBoolean();
         case 17:
            return WDAPIHF.hLitPrecedent(wf.getFichierParcouru(), wf.getRubriqueParcourue()).getBoolean();
         case 18:
            return WDAPIHF.hLitSuivant(wf.getFichierParcouru(), wf.getRubriqueParcourue()).getBoolean();
         case 19:
            return WDAPIHF.hLitDernier(wf.getFichierParcouru(), wf.getRubriqueParcourue()).getBoolean();
         }
      }

      return false;
   }

   /**
    * Needs two parameters. When params[0] is true, the question in params[1] is asked with ouiNon,
    * and a result of 0 leaves the program running and returns false. Otherwise finProgramme ends
    * the program and true is returned.
    */
   private static boolean quitApplication(WDObjet[] params) {
      checkParameters(2, params);
      // First parameter asks for confirmation, second is the question shown
      if (params[0].getBoolean() && WDAPIFenetre.ouiNon(params[1].getString()).getInt() == 0) {
         return false;
      } else {
         WDAPIVM.finProgramme();
         return true;
      }
   }

   private static boolean executePcodeClick(WDObjet[] params) {
      return false;
   }

   /**
    * Closes, closes with a return value, maximises, restores, iconises, toggles or captures the
    * screen of the current window. Returns false only when there is no current window; every
    * handled or unhandled code otherwise yields true.
    */
   private static boolean executeWindowAction(int actionType, WDObjet[] attachedObjects) {
      int debug = debugFlag;
      WDAbstractFenetre actualAbstractFenetre = WDAppelContexte.getContexte().getFenetreEnCours();
      if (actualAbstractFenetre != null) {
         switch(actionType) {
         case 1:
            actualAbstractFenetre.ferme(true, true, null);
            if (debug == 0) {
               return true;
            }
         case 36:
            // A null or empty array closes the window without setting a return value.
            if (attachedObjects != null && attachedObjects.length > 0) {
               actualAbstractFenetre.setValeurRenvoyee(attachedObjects[0]);
            }

            actualAbstractFenetre.ferme(true, true, null);
            if (debug == 0) {
               return true;
            }
         case 6:
            actualAbstractFenetre.maximise();
            if (debug == 0) {
               return true;
            }
         case 8:
            actualAbstractFenetre.restaure();
            if (debug == 0) {
               return true;
            }
         case 7:
            actualAbstractFenetre.iconise();
            if (debug == 0) {
               return true;
            }
         case 35:
            // Toggle: a maximised window is restored and any other window is maximised.
            if (actualAbstractFenetre.isMaximisee()) {
               actualAbstractFenetre.restaure();
               if (debug == 0) {
                  return true;
               }
            }

            actualAbstractFenetre.maximise();
            if (debug == 0) {
               return true;
            }
         case 27:
            actualAbstractFenetre.captureEcran();
            return true;
         default:
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * A null array counts as zero parameters, and extra parameters are accepted. Example:
    * expectedCount 2 with a one-element array formats the count message with "2" and "1".
    */
   protected static void checkParameters(int expectedCount, WDObjet[] actual) {
      int debug = debugFlag;
      int actualCount = 0;
      if (actual != null) {
         actualCount = actual.length;
      }

      if (actualCount < expectedCount) {
         ErrorHandler.raise(WDMSG.formatMessage2(strings[1], String.valueOf(expectedCount), String.valueOf(actualCount)));
      }

      if (debug != 0) {
         WDObjet.debugFlag++;
      }

   }

   /**
    * Returns the string's characters; only a one-character string has that character XORed with 9
    * before decode runs.
    */
   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 9);
      }

      return chars;
   }

   // Decodes an obfuscated string constant with a 5-byte rolling XOR key
   private static String decode(char[] data) {
      int i = 0;

      for(int len = data.length; i < len; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 63;
            break;
         case 1:
            key = 46;
            break;
         case 2:
            key = 102;
            break;
         case 3:
            key = 91;
            break;
         default:
            key = 9;
            break;
         }
         data[i] = (char)(data[i] ^ key);
      }

      // Interning makes equal results share one String instance.
      return (new String(data)).intern();
   }

   static {
      // Built once at class load, before any action can format one of these messages.
      strings = new String[]{decode(toChars("")), decode(toChars(""))};
   }
}
