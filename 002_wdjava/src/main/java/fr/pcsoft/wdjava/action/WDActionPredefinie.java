/*
 * Executes a predefined action chosen by an ActionCodes value, and returns true when the action
 * ran or needs nothing. executeActionPredefinie either acts inline or hands the code to a helper.
 * Most helpers work on the current window from WDAppelContexte and return false when there is
 * none. Argument counts are checked up front with checkArgumentCount. External codes go to
 * ExternalActionInvoker, and an unlisted code reports an error and returns false.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.ProcedureManager;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.database.hf.ParcoursHF;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiAware;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;
import fr.pcsoft.wdjava.ui.dialogue.Dialogue;

public class WDActionPredefinie implements ActionCodes {
   /**
    * Index 0 is the argument-count message, filled with the required and actual counts. Index 1 is
    * the unknown-action message, filled with the code.
    */
   private static final String[] errorMessages = new String[]{xorDecodeString(toXorChars("")), xorDecodeString(toXorChars(""))};

   public static boolean executeActionPredefinie(int codeAction, WDObjet[] arguments) {
      switch(codeAction) {
         case CALL_PROCEDURE:
         case CALL_PROCEDURE_ALT:
            checkArgumentCount(1, arguments);
            // The first argument is the procedure name, the rest are its parameters
            WDObjet[] procArgs = new WDObjet[arguments.length - 1];
            System.arraycopy(arguments, 1, procArgs, 0, procArgs.length);
            ProcedureManager.appelerProcedure(arguments[0].getString(), procArgs);
            return true;

         case NO_ACTION:
            return true;

         case CLOSE_WINDOW:
         case MAXIMIZE_WINDOW:
         case ICONIZE_WINDOW:
         case RESTORE_WINDOW:
         case CAPTURE_SCREEN:
         case TOGGLE_MAXIMIZE:
         case CLOSE_WITH_RETURN:
            return windowStateAction(codeAction, arguments);

         case OPEN_MODAL_WINDOW:
            checkArgumentCount(1, arguments);
            // The first argument identifies the window to open, and it is opened in modal mode
            // with no extra parameters.
            FenetreWindow.ouvrirFenetre(arguments[0], ModeOuverture.MODALE, null);
            return true;

         case QUIT_APPLICATION:
            return quitApplicationAction(arguments);

         case BUTTON_ACTION:
            checkArgumentCount(1, arguments);
            // Only a field that implements DelaiAware receives appelPCode(18). Any other object is
            // ignored, and the action still returns true.
            if(arguments[0] instanceof DelaiAware) {
               ((ChampNavigable)arguments[0]).appelPCode(18);
            }
            return true;

         case COPY_FIELD:
         case CUT_FIELD:
         case PASTE_FIELD:
            return editFieldAction(codeAction, arguments);

         case BROWSE_FILE:
         case BROWSE_DIRECTORY:
         case BROWSE_RESULT:
         case BROWSE_OPTION:
            return browseFileAction(codeAction, arguments);

         case RUN_PROCESS:
            return runProcessAction(arguments);

         case CLEAR_WINDOW:
            // Having no current window is not an error here: the action simply does nothing and
            // still reports true.
            FenetreWindow win = (FenetreWindow) WDAppelContexte.getContexte().getFenetreCourante();
            if(win != null) {
               win.raz(true);
            }
            return true;

         case SHOW_MESSAGE:
            checkArgumentCount(1, arguments);
            // The message dialog is shown with no extra button labels, so only the first
            // argument's text matters.
            Dialogue.getInstance().show(0, arguments[0].getString(), new String[0], 0);
            return true;

         case NOOP:
            return true;

         case EXTERNAL_ACTION:
         case EXTERNAL_ACTION_ALT:
         case EXTERNAL_ACTION_SCRIPT:
            return ExternalActionInvoker.dispatchExternal(codeAction, arguments);

         default:
            // Reached for any code not listed above, including codes defined in ActionCodes but
            // not handled here.
            WDErreurManager.declencherErreur(MessageBundle.getMessageAvecParam(errorMessages[1], String.valueOf(codeAction)));
            return false;
      }
   }

   private static boolean browseFileAction(int codeAction, WDObjet[] arguments) {
      FenetreWindow win = (FenetreWindow) WDAppelContexte.getContexte().getFenetreCourante();
      if(win != null) {
         // The browse is performed by the ParcoursHF service, which receives the action code plus
         // the file and item that the window says it is browsing. The service's result becomes the
         // action's result.
         ParcoursHF browser = WDAppelContexte.getService(ParcoursHF.class);
         return browser.executerParcours(codeAction, win.getFichierParcouru(), win.getRubriqueParcourue());
      }
      return false;
   }

   private static boolean quitApplicationAction(WDObjet[] arguments) {
      checkArgumentCount(2, arguments);
      // The first argument asks for a confirmation, the second is its message
      if(!arguments[0].getBoolean() || Dialogue.getInstance().show(2, arguments[1].getString(), new String[0], 1) != 0) {
         WDProjet.getInstance().terminerApplication();
         return true;
      } else {
         return false;
      }
   }

   private static boolean runProcessAction(WDObjet[] arguments) {
      checkArgumentCount(3, arguments);

      try {
         // The command line is the program and its parameters joined by one space, so "editor" and
         // "a.txt" give "editor a.txt". Runtime.exec splits it on whitespace, and the null
         // environment and directory make the child inherit those of the current process.
         Process process = Runtime.getRuntime().exec(arguments[0].getString() + " " + arguments[1].getString(), null, null);

         try {
            // The third argument decides whether to block until the process ends. Either way, a
            // successful start returns true.
            if(arguments[2].getBoolean()) {
               process.waitFor();
            }

            return true;
         } catch (Exception e) {
            // The rethrown exception lands in the outer catch, so a failed start or an interrupted
            // wait both end as false.
            throw e;
         }
      } catch (Exception e) {
         return false;
      }
   }

   private static boolean windowStateAction(int codeAction, WDObjet[] arguments) {
      FenetreWindow win = (FenetreWindow) WDAppelContexte.getContexte().getFenetreCourante();
      if(win != null) {
         // The default case does nothing. Any code reaching this switch still returns true once a
         // window exists.
         switch(codeAction) {
            default:
               break;
            case CLOSE_WINDOW:
               win.ferme(true, true, null);
               break;
            case MAXIMIZE_WINDOW:
               win.maximise();
               break;
            case ICONIZE_WINDOW:
               win.iconise();
               break;
            case RESTORE_WINDOW:
               win.restaure();
               break;
            case CAPTURE_SCREEN:
               win.captureEcran();
               break;
            case TOGGLE_MAXIMIZE:
               // Toggles between the two states by checking whether the window is maximized first.
               if(win.isMaximisee()) {
                  win.restaure();
               } else {
                  win.maximise();
               }
               break;
            case CLOSE_WITH_RETURN:
               // Stores the first argument as the window's return value before closing. With no
               // arguments it closes exactly like CLOSE_WINDOW. As the last case it needs no
               // break.
               if(arguments != null && arguments.length > 0) {
                  win.setValeurRenvoyee(arguments[0]);
               }
               win.ferme(true, true, null);
         }

         return true;
      }
      return false;
   }

   /**
    * A null array counts as size 0. Example: min 2 with one argument reports the message filled
    * with "2" and "1". The method itself only reports and returns nothing.
    */
   protected static void checkArgumentCount(int min, WDObjet[] arguments) {
      int size = 0;
      if(arguments != null) {
         size = arguments.length;
      }
      if(size < min) {
         WDErreurManager.declencherErreur(MessageBundle.getMessageAvecParams(errorMessages[0], String.valueOf(min), String.valueOf(size)));
      }
   }

   private static boolean editFieldAction(int codeAction, WDObjet[] arguments) {
      FenetreWindow fenetre = (FenetreWindow) WDAppelContexte.getContexte().getFenetreCourante();
      if(fenetre == null) {
         return false;
      }
      // The target field is found from the name the window gives through getChampPrecedent,
      // resolved by WDIndirection.get2 with flag 4. A missing window, name or field, or a result
      // that is not a field, returns false without raising an error.
      String nomChamp = fenetre.getChampPrecedent();
      if(nomChamp == null) {
         return false;
      }
      WDObjet nomVar = WDIndirection.get2(nomChamp, 4);
      if(nomVar == null || !nomVar.isChamp()) {
         return false;
      }
      switch(codeAction) {
         case COPY_FIELD:
            ((ChampNavigable)nomVar).copier();
            break;
         case CUT_FIELD:
            ((ChampNavigable)nomVar).couper();
            break;
         case PASTE_FIELD:
            ((ChampNavigable)nomVar).coller();
            break;
         default:
            return false;
      }
      return true;
   }

   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 105;
      }
      return chars;
   }

   // Decodes an obfuscated string with a five-value rotating XOR key
   private static String xorDecodeString(char[] encoded) {
      int len = encoded.length;

      // The XOR happens in the loop's update part, which is why the body is empty. len is re-read
      // each pass but never changes.
      for(int i = 0; len > i; encoded[i] = (char)(encoded[i] ^ (i % 5 == 1?    17: (i % 5 == 0?    123: (i % 5 == 2?    119: (i % 5 == 3?    12: 105))))), 
         len = encoded.length, ++i) {
         ;
      }

      // intern returns the pooled instance, so equal results share one String object.
      return (new String(encoded)).intern();
   }
}
