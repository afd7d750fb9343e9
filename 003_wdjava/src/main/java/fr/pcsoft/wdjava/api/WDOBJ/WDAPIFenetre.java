/*
 * Static window functions for a runtime built on Swing, each published under a French name with an
 * English alias that only forwards to it. Message boxes (yes/no, OK/cancel, information) are built
 * on CountdownDialog, titled by and owned by the context's current window. Functions that act on
 * one window pass their argument through resolveWindow, which accepts a window object, a window
 * name looked up in the current project, or an empty string meaning the current window. Geometry,
 * display state, repaint, reset and graying functions then work on that WDFenetre or its frame.
 * The strings table, filled once at class load, supplies the button labels and error-message
 * formats, and the static WDAPIDivers.singleLine flag changes several branches and loops.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.CountdownDialog;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Point;
import java.awt.Window;

import javax.swing.JFrame;

public class WDAPIFenetre {
   /**
    * Table of labels and message keys, indexed by fixed positions throughout the class. Each entry
    * passes a literal through toXorChars and then fromXorChars, and the result is interned. Being
    * a static initialiser, it runs before any method can read an index.
    */
   private static String[] strings = new String[]{fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};

   /**
    * No default index is given, so the first button is preselected.
    */
   public static WDEntier ouiNon(String message) {
      return new WDEntier(askYesNo(message, 0));
   }

   /**
    * defaultAnswer is the value the caller wants preselected, mapped to a button position. When
    * singleLine is clear, 0 maps to index 1 (second button) and 1 maps to index 0, because
    * askYesNo returns 1 for the first button. When singleLine is set, every case falls through to
    * default, so the first button is always preselected.
    */
   public static WDEntier ouiNon(int defaultAnswer, String message) {
      boolean singleLine = WDAPIDivers.singleLine;
      int defaultIndex;
      switch(defaultAnswer) {
      case 0:
         defaultIndex = 1;
         if (!singleLine) {
            break;
         }
      case 1:
         defaultIndex = 0;
         if (!singleLine) {
            break;
         }
      default:
         defaultIndex = 0;
      }

      return new WDEntier(askYesNo(message, defaultIndex));
   }

   /**
    * A boolean is turned into the same 0/1 answer that the int overload takes, then run through
    * the same fall-through switch. For example, defaultYes=false gives answer 0, which becomes
    * index 1 when singleLine is clear.
    */
   public static WDEntier ouiNon(boolean defaultYes, String message) {
      int answer = 0;
      boolean singleLine = WDAPIDivers.singleLine;
      if (defaultYes) {
         answer = 1;
      }

      int defaultIndex;
      switch(answer) {
      case 0:
         defaultIndex = 1;
         if (!singleLine) {
            break;
         }
      case 1:
         defaultIndex = 0;
         if (!singleLine) {
            break;
         }
      default:
         defaultIndex = 0;
      }

      return new WDEntier(askYesNo(message, defaultIndex));
   }

   /**
    * Each extra line is appended after a newline. When WDAPIDivers.singleLine is set, the loop
    * stops after the first extra line. An empty lines array leaves the message unchanged.
    */
   public static WDEntier ouiNon(String message, String[] lines) {
      StringBuffer buffer = new StringBuffer(message);
      int index = 0;

      while(index < lines.length) {
         buffer.append("\n").append(lines[index]);
         ++index;
         if (WDAPIDivers.singleLine) {
            break;
         }
      }

      return new WDEntier(askYesNo(buffer.toString(), 0));
   }

   /**
    * Combines the int default mapping of ouiNon(int, String) with line joining. Here the flag is
    * read once into a local, so both the switch and the loop see the same value.
    */
   public static WDEntier ouiNon(int defaultAnswer, String message, String[] lines) {
      int index = 0;
      boolean singleLine = WDAPIDivers.singleLine;
      int defaultIndex;
      switch(defaultAnswer) {
      case 0:
         defaultIndex = 1;
         if (!singleLine) {
            break;
         }
      case 1:
         defaultIndex = 0;
         if (!singleLine) {
            break;
         }
      default:
         defaultIndex = 0;
      }

      StringBuffer buffer = new StringBuffer(message);

      while(index < lines.length) {
         buffer.append("\n").append(lines[index]);
         ++index;
         if (singleLine) {
            break;
         }
      }

      return new WDEntier(askYesNo(buffer.toString(), defaultIndex));
   }

   /**
    * Unlike the other boolean overload, this one maps directly (true gives index 0, false gives
    * index 1) and does not depend on singleLine.
    */
   public static WDEntier ouiNon(boolean defaultYes, String message, String[] lines) {
      int defaultIndex = 0;
      if (!defaultYes) {
         defaultIndex = 1;
      }

      StringBuffer buffer = new StringBuffer(message);
      int index = 0;

      while(index < lines.length) {
         buffer.append("\n").append(lines[index]);
         ++index;
         if (WDAPIDivers.singleLine) {
            break;
         }
      }

      return new WDEntier(askYesNo(buffer.toString(), defaultIndex));
   }

   /**
    * The English yesNo overloads forward to the matching ouiNon overload unchanged.
    */
   public static WDEntier yesNo(String message) {
      return ouiNon(message);
   }

   public static WDEntier yesNo(int defaultAnswer, String message) {
      return ouiNon(defaultAnswer, message);
   }

   public static WDEntier yesNo(boolean defaultYes, String message) {
      return ouiNon(defaultYes, message);
   }

   public static WDEntier yesNo(String message, String[] lines) {
      return ouiNon(message, lines);
   }

   public static WDEntier yesNo(int defaultAnswer, String message, String[] lines) {
      return ouiNon(defaultAnswer, message, lines);
   }

   public static WDEntier yesNo(boolean defaultYes, String message, String[] lines) {
      return ouiNon(defaultYes, message, lines);
   }

   /**
    * Index 0 preselects the OK button. The result is true only if the first button is chosen.
    */
   public static WDBooleen okAnnuler(String message) {
      return new WDBooleen(askOkCancel(message, 0));
   }

   /**
    * defaultOk=false preselects the second button.
    */
   public static WDBooleen okAnnuler(boolean defaultOk, String message) {
      int defaultIndex = defaultOk ? 0 : 1;
      return new WDBooleen(askOkCancel(message, defaultIndex));
   }

   /**
    * Joins lines the same way as the ouiNon overloads, stopping after the first extra line when
    * singleLine is set.
    */
   public static WDBooleen okAnnuler(String message, String[] lines) {
      StringBuffer buffer = new StringBuffer(message);
      int index = 0;

      while(index < lines.length) {
         buffer.append("\n").append(lines[index]);
         ++index;
         if (WDAPIDivers.singleLine) {
            break;
         }
      }

      return new WDBooleen(askOkCancel(buffer.toString(), 0));
   }

   public static WDBooleen okAnnuler(boolean defaultOk, String message, String[] lines) {
      int defaultIndex = defaultOk ? 0 : 1;
      StringBuffer buffer = new StringBuffer(message);
      int index = 0;

      while(index < lines.length) {
         buffer.append("\n").append(lines[index]);
         ++index;
         if (WDAPIDivers.singleLine) {
            break;
         }
      }

      return new WDBooleen(askOkCancel(buffer.toString(), defaultIndex));
   }

   /**
    * The English okCancel overloads only forward to okAnnuler.
    */
   public static WDBooleen okCancel(String message) {
      return okAnnuler(message);
   }

   public static WDBooleen okCancel(boolean defaultOk, String message) {
      return okAnnuler(defaultOk, message);
   }

   public static WDBooleen okCancel(String message, String[] lines) {
      return okAnnuler(message, lines);
   }

   public static WDBooleen okCancel(boolean defaultOk, String message, String[] lines) {
      return okAnnuler(defaultOk, message, lines);
   }

   public static void info(String message) {
      showInfo(message);
   }

   /**
    * Builds the same newline-joined text as the question boxes, then shows it with a single
    * button.
    */
   public static void info(String message, String[] lines) {
      StringBuffer buffer = new StringBuffer(message);
      int index = 0;

      while(index < lines.length) {
         buffer.append("\n").append(lines[index]);
         ++index;
         if (WDAPIDivers.singleLine) {
            break;
         }
      }

      showInfo(buffer.toString());
   }

   /**
    * Opens the window with mode 2 and no return value. The same mode is used by utilise.
    */
   public static void ouvreSoeur(WDObjet target) {
      resolveWindow(target, WDMSG.getString(strings[12])).ouvre(2, (WDObjet[])null);
   }

   public static void ouvreSoeur(WDObjet target, WDObjet[] parameters) {
      resolveWindow(target, WDMSG.getString(strings[12])).ouvre(2, parameters);
   }

   public static void openSister(WDObjet target) {
      ouvreSoeur(target);
   }

   public static void openSister(WDObjet target, WDObjet[] parameters) {
      ouvreSoeur(target, parameters);
   }

   /**
    * Opens the window with mode 1, then reads the window's stored return value once ouvre comes
    * back. That value is what ferme(target, value) stores.
    */
   public static WDObjet ouvre(WDObjet target) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[26]));
      fenetre.ouvre(1, (WDObjet[])null);
      return fenetre.getValeurRenvoyee();
   }

   public static WDObjet ouvre(WDObjet target, WDObjet[] parameters) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[26]));
      fenetre.ouvre(1, parameters);
      return fenetre.getValeurRenvoyee();
   }

   /**
    * These aliases drop the return value of ouvre.
    */
   public static void open(WDObjet target) {
      ouvre(target);
   }

   public static void open(WDObjet target, WDObjet[] parameters) {
      ouvre(target, parameters);
   }

   /**
    * Closes the current window, and does nothing if the context has none.
    */
   public static void ferme() {
      if (WDAppelContexte.getContexte().getFenetreEnCours() != null) {
         WDAppelContexte.getContexte().getFenetreEnCours().ferme();
      }

   }

   public static void ferme(WDObjet target) {
      resolveWindow(target, WDMSG.getString(strings[19])).ferme();
   }

   /**
    * With singleLine clear, a non-null returnValue is stored and returned after closing. With a
    * null returnValue, or with singleLine set, the stored value is replaced by an empty WDChaine
    * before closing, while the argument itself is still returned.
    */
   public static WDObjet ferme(WDObjet target, WDObjet returnValue) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[19]));
      if (returnValue != null) {
         fenetre.setValeurRenvoyee(returnValue);
         if (!WDAPIDivers.singleLine) {
            fenetre.ferme();
            return returnValue;
         }
      }

      fenetre.setValeurRenvoyee(new WDChaine(""));
      fenetre.ferme();
      return returnValue;
   }

   public static void close() {
      ferme();
   }

   public static void close(WDObjet target) {
      ferme(target);
   }

   public static WDObjet close(WDObjet target, WDObjet returnValue) {
      return ferme(target, returnValue);
   }

   /**
    * Returns whatever setImageFond reports, wrapped as a WDBooleen. The mode is passed through
    * unchanged.
    */
   public static WDBooleen fenImageFond(WDObjet target, String image, int mode) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[18]));
      return new WDBooleen(fenetre.setImageFond(image, mode));
   }

   public static WDBooleen winBackgroundImage(WDObjet target, String image, int mode) {
      return fenImageFond(target, image, mode);
   }

   /**
    * Inner height is read from the container's main component, not from the outer Window used by
    * fenExtHaut, so borders and title bar are left out.
    */
   public static WDEntier fenIntHaut(WDObjet target) {
      int height = resolveWindow(target, WDMSG.getString(strings[21])).getConteneur().getCompPrincipal().getHeight();
      return new WDEntier(height);
   }

   /**
    * The empty string makes resolveWindow choose the current window. The other no-argument
    * geometry functions use the same call.
    */
   public static WDEntier fenIntHaut() {
      return fenIntHaut(new WDChaine(""));
   }

   public static WDEntier winIntHeight(WDObjet target) {
      return fenIntHaut(target);
   }

   public static WDEntier winIntHeight() {
      return fenIntHaut();
   }

   public static WDEntier fenIntLarg(WDObjet target) {
      int width = resolveWindow(target, WDMSG.getString(strings[29])).getConteneur().getCompPrincipal().getWidth();
      return new WDEntier(width);
   }

   public static WDEntier fenIntLarg() {
      return fenIntLarg(new WDChaine(""));
   }

   public static WDEntier winIntWidth(WDObjet target) {
      return fenIntLarg(target);
   }

   public static WDEntier winIntWidth() {
      return fenIntLarg();
   }

   /**
    * Reads the screen position of the main component. AWT's getLocationOnScreen throws
    * IllegalComponentStateException when the component is not showing.
    */
   public static WDEntier fenIntPosX(WDObjet target) {
      Point location = resolveWindow(target, WDMSG.getString(strings[24])).getConteneur().getCompPrincipal().getLocationOnScreen();
      return new WDEntier((int)location.getX());
   }

   public static WDEntier fenIntPosX() {
      return fenIntPosX(new WDChaine(""));
   }

   public static WDEntier winIntXPos(WDObjet target) {
      return fenIntPosX(target);
   }

   public static WDEntier winIntXPos() {
      return fenIntPosX();
   }

   public static WDEntier fenIntPosY(WDObjet target) {
      Point location = resolveWindow(target, WDMSG.getString(strings[0])).getConteneur().getCompPrincipal().getLocationOnScreen();
      return new WDEntier((int)location.getY());
   }

   public static WDEntier fenIntPosY() {
      return fenIntPosY(new WDChaine(""));
   }

   public static WDEntier winIntYPos(WDObjet target) {
      return fenIntPosY(target);
   }

   public static WDEntier winIntYPos() {
      return fenIntPosY();
   }

   /**
    * Outer sizes and positions use the top-level Window returned by getFenetre, so they include
    * the frame decorations.
    */
   public static WDEntier fenExtHaut(WDObjet target) {
      Window window = resolveWindow(target, WDMSG.getString(strings[25])).getFenetre();
      return new WDEntier(window.getHeight());
   }

   public static WDEntier fenExtHaut() {
      return fenExtHaut(new WDChaine(""));
   }

   public static WDEntier winOutHeight(WDObjet target) {
      return fenExtHaut(target);
   }

   public static WDEntier winOutHeight() {
      return fenExtHaut();
   }

   public static WDEntier fenExtLarg(WDObjet target) {
      Window window = resolveWindow(target, WDMSG.getString(strings[20])).getFenetre();
      return new WDEntier(window.getWidth());
   }

   public static WDEntier fenExtLarg() {
      return fenExtLarg(new WDChaine(""));
   }

   public static WDEntier winOutWidth(WDObjet target) {
      return fenExtLarg(target);
   }

   public static WDEntier winOutWidth() {
      return fenExtLarg();
   }

   /**
    * Screen X of the top-level window, truncated from double to int.
    */
   public static WDEntier fenExtPosX(WDObjet target) {
      Window window = resolveWindow(target, WDMSG.getString(strings[28])).getFenetre();
      return new WDEntier((int)window.getLocationOnScreen().getX());
   }

   public static WDEntier fenExtPosX() {
      return fenExtPosX(new WDChaine(""));
   }

   public static WDEntier winOutXPos(WDObjet target) {
      return fenExtPosX(target);
   }

   public static WDEntier winOutXPos() {
      return fenExtPosX();
   }

   public static WDEntier fenExtPosY(WDObjet target) {
      Window window = resolveWindow(target, WDMSG.getString(strings[23])).getFenetre();
      return new WDEntier((int)window.getLocationOnScreen().getY());
   }

   public static WDEntier fenExtPosY() {
      return fenExtPosY(new WDChaine(""));
   }

   public static WDEntier winOutYPos(WDObjet target) {
      return fenExtPosY(target);
   }

   public static WDEntier winOutYPos() {
      return fenExtPosY();
   }

   /**
    * Repaints the current window's main component, and does nothing when no window is current.
    */
   public static void fenRepeint() {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      if (current != null) {
         current.getConteneur().getCompPrincipal().repaint();
      }

   }

   /**
    * Unlike the no-argument form, there is no null check on the resolved window.
    */
   public static void fenRepeint(WDObjet target) {
      resolveWindow(target, WDMSG.getString(strings[22])).getConteneur().getCompPrincipal().repaint();
   }

   public static void winRedraw() {
      fenRepeint();
   }

   public static void winRedraw(WDObjet target) {
      fenRepeint(target);
   }

   /**
    * setState(1) is Frame.ICONIFIED. The cast requires the current window's frame to be a JFrame.
    */
   public static void iconise() {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      if (current != null) {
         ((JFrame)current.getFenetre()).setState(1);
      }

   }

   public static void iconise(WDObjet target) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[1]));
      ((JFrame)fenetre.getFenetre()).setState(1);
   }

   public static void iconize(WDObjet target) {
      iconise(target);
   }

   public static void iconize() {
      iconise();
   }

   /**
    * Extended state 6 is Frame.MAXIMIZED_BOTH, meaning maximised both horizontally and vertically.
    */
   public static void maximise(WDObjet target) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[17]));
      ((JFrame)fenetre.getFenetre()).setExtendedState(6);
   }

   public static void maximise() {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      if (current != null) {
         ((JFrame)current.getFenetre()).setExtendedState(6);
      }

   }

   public static void maximize(WDObjet target) {
      maximise(target);
   }

   public static void maximize() {
      maximise();
   }

   /**
    * Extended state 0 is Frame.NORMAL, which leaves both the iconified and the maximised state.
    */
   public static void restaure(WDObjet target) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[16]));
      ((JFrame)fenetre.getFenetre()).setExtendedState(0);
   }

   public static void restaure() {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      if (current != null) {
         ((JFrame)current.getFenetre()).setExtendedState(0);
      }

   }

   public static void restore(WDObjet target) {
      restaure(target);
   }

   public static void restore() {
      restaure();
   }

   /**
    * The count comes from the current window and is 0 when there is none.
    */
   public static WDEntier nombreFenetre() {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      return current != null ? new WDEntier(current.getNbFenetreOuverte()) : new WDEntier(0);
   }

   public static WDEntier windowsCount() {
      return nombreFenetre();
   }

   /**
    * The flag is inverted before it reaches the container, so the default raz() ends up calling
    * the container with true.
    */
   public static void raz(boolean keepInitialValues) {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      if (current != null) {
         current.getConteneur().raz(!keepInitialValues);
      }

   }

   public static void raz() {
      raz(false);
   }

   public static void reset(boolean keepInitialValues) {
      raz(keepInitialValues);
   }

   public static void reset() {
      raz();
   }

   /**
    * Maps the frame state to 2 for fully maximised (6), 1 for iconified, and 0 otherwise. A null
    * window (possible only if the error report returns) gives 0.
    */
   public static WDEntier fenTaille(WDObjet target) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      if (fenetre != null) {
         if (((JFrame)fenetre.getFenetre()).getExtendedState() == 6) {
            return new WDEntier(2);
         } else {
            return ((JFrame)fenetre.getFenetre()).getState() == 1 ? new WDEntier(1) : new WDEntier(0);
         }
      } else {
         return new WDEntier(0);
      }
   }

   public static WDEntier fenTaille() {
      return fenTaille(new WDChaine(""));
   }

   /**
    * Returns the state held before the change, encoded as in fenTaille(target), but here iconified
    * is tested on the extended state.
    */
   public static WDEntier fenTaille(WDObjet target, int newState) {
      int size = 0;
      boolean singleLine = WDAPIDivers.singleLine;
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      if (fenetre != null) {
         if (((JFrame)fenetre.getFenetre()).getExtendedState() == 6) {
            size = 2;
         } else if (((JFrame)fenetre.getFenetre()).getExtendedState() == 1) {
            size = 1;
         }

         // With singleLine clear, each case sets one state: 0 normal, 1 iconified, 2 maximised.
         // With singleLine set, case 0 falls through both later cases and case 1 falls into case
         // 2, so the frame ends maximised. Other values change nothing.
         switch(newState) {
         case 0:
            ((JFrame)fenetre.getFenetre()).setExtendedState(0);
            if (!singleLine) {
               break;
            }
         case 1:
            ((JFrame)fenetre.getFenetre()).setExtendedState(1);
            if (!singleLine) {
               break;
            }
         case 2:
            ((JFrame)fenetre.getFenetre()).setExtendedState(6);
         }

         return new WDEntier(size);
      } else {
         return new WDEntier(0);
      }
   }

   /**
    * Returns 1 when the first button is chosen and 0 for the second button or any other index,
    * such as the dialog being dismissed. The title and owner come from the current window when
    * there is one, otherwise they are an empty title and no owner.
    */
   private static int askYesNo(String message, int defaultIndex) {
      int choice = 0;
      Object[] buttons = new Object[]{WDMSG.formatFallback(strings[3]), WDMSG.formatFallback(strings[2])};
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      String title = "";
      Window owner = null;
      if (current != null) {
         title = current.getTitre().getString();
         owner = current.getFenetre();
      }

      // Libellés absents : les boutons standard
      if (buttons[0].toString().length() == 0) buttons = null;
      // With null buttons no initial value is passed, so defaultIndex only takes effect when
      // custom labels are used. It must be 0 or 1 to index the two-entry array.
      CountdownDialog dialog = new CountdownDialog(message, 2, 0, buttons, buttons == null ? null : buttons[defaultIndex], title, owner);
      dialog.showDialog();
      switch(dialog.getSelectedIndex()) {
      case 0:
         return 1;
      case 1:
         return 0;
      default:
         return 0;
      }
   }

   /**
    * Same construction as askYesNo, with the OK and cancel labels taken from other table entries.
    * Only index 0 yields true.
    */
   private static boolean askOkCancel(String message, int defaultIndex) {
      int choice = 0;
      Object[] buttons = new Object[]{WDMSG.formatFallback(strings[14]), WDMSG.formatFallback(strings[13])};
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      String title = "";
      Window owner = null;
      if (current != null) {
         title = current.getTitre().getString();
         owner = current.getFenetre();
      }

      // Libellés absents : les boutons standard
      if (buttons[0].toString().length() == 0) buttons = null;
      CountdownDialog dialog = new CountdownDialog(message, 2, 0, buttons, buttons == null ? null : buttons[defaultIndex], title, owner);
      dialog.showDialog();
      switch(dialog.getSelectedIndex()) {
      case 0:
         return true;
      case 1:
         return false;
      default:
         return false;
      }
   }

   /**
    * A single-button dialog, titled by and owned by the current window when there is one.
    */
   private static void showInfo(String message) {
      WDFenetre current = WDAppelContexte.getContexte().getFenetreEnCours();
      String title = "";
      Window owner = null;
      if (current != null) {
         title = current.getTitre().getString();
         owner = current.getFenetre();
      }

      CountdownDialog dialog = new CountdownDialog(message, 1, title, owner);
      dialog.showDialog();
      // La boîte refermée, la fenêtre en cours reste celle qui l'a affichée (même pas encore visible)
      if (current != null) WDAppelContexte.getContexte().setFenetreEnCours(current);
   }

   /**
    * Turns the argument into a window or reports an error through WDAPIJava.signalerErreur.
    * functionName only fills the header line of each error text.
    */
   private static WDFenetre resolveWindow(WDObjet target, String functionName) {
      WDFenetre fenetre = null;
      // null is treated like an empty string, which means the current window.
      if (target == null) {
         target = new WDChaine("");
      }

      if (target.isFenetre()) {
         fenetre = (WDFenetre)target;
      } else {
         String header;
         // This report does not stop the method: a value that is also a string is still looked up
         // below.
         if (target.isObjetAPCode()) {
            header = WDMSG.formatMessage1(strings[7], functionName);
            WDAPIJava.signalerErreur(header + "\n" + WDMSG.formatMessage1(strings[9], target.getNom().getString()));
         }

         // An empty string selects the context's current window. Any other string is looked up by
         // name in the current project.
         if (target.isChaine()) {
            if (target.getString().equals("")) {
               fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
            } else {
               fenetre = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(target.getString());
            }

            // A failed lookup reports the unknown name. If the report returns, null is passed on
            // to the caller.
            if (fenetre == null) {
               header = WDMSG.formatMessage1(strings[7], functionName);
               WDAPIJava.signalerErreur(header + "\n" + WDMSG.formatMessage1(strings[8], target.getString()) + "\n" + strings[5] + WDMSG.formatMessage1(strings[11], target.getString()));
            }
         } else {
            // Any value that is neither a window nor a string is reported with its type name.
            header = WDMSG.formatMessage1(strings[7], functionName);
            WDAPIJava.signalerErreur(header + "\n" + WDMSG.formatMessage1(strings[6], "") + "\n" + WDMSG.formatMessage2(strings[4], target.getNomType(), WDMSG.formatTertiary(strings[10])));
         }
      }

      // Non-null whenever the argument is a window or names an existing one. Callers such as
      // fenIntHaut dereference the result directly, while fenTaille and fenEtat test it for null.
      return fenetre;
   }

   /**
    * null text is treated as empty before the fixed prefix from entry 27 is prepended.
    */
   private static String withPrefix(String text) {
      if (text == null) {
         text = "";
      }

      return strings[27] + text;
   }

   /**
    * Only a one-character string is changed, by XOR-ing its single char. Longer and empty inputs
    * come back as their plain char arrays.
    */
   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 106);
      }

      return chars;
   }

   /**
    * XORs each char in place with a key picked by index modulo 5, so index 7 uses the key of case
    * 2. The interned String shares storage with equal literals.
    */
   private static String fromXorChars(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         chars[i] = (char)(chars[i] ^ switch(i % 5) {
            case 0 -> 77;
            case 1 -> 79;
            case 2 -> 54;
            case 3 -> 58;
            default -> 106;
         });
      }

      return (new String(chars)).intern();
   }

   // 001 : titre de la fenêtre en cours ; dimensions d'une fenêtre
   public static void titreEnCours(String titre) {
      // Does nothing when no window is current.
      WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
      if (fenetre != null)
         fenetre.setTitre(titre);
   }

   /**
    * Sets the outer size of the top-level window, skipping a missing window or frame.
    */
   public static void fenTaille(WDObjet target, int largeur, int hauteur) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      if (fenetre != null && fenetre.getFenetre() != null)
         fenetre.getFenetre().setSize(largeur, hauteur);
   }

   // 017 : Utilise : la fenêtre ouverte, les autres fenêtres ouvertes du projet fermées
   public static void utilise(WDObjet target) {
      // Opens the target in mode 2 like ouvreSoeur. Then every other open project window is
      // closed, compared by reference so the target itself stays open.
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[26]));
      fenetre.ouvre(2, (WDObjet[])null);
      fr.pcsoft.wdjava.framework.projet.WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
      for (java.util.Iterator noms = projet.getLstFenetre(); noms.hasNext();) {
         WDFenetre autre = projet.getFenetre((String)noms.next());
         if (autre != fenetre && autre.estOuverte())
            autre.ferme();
      }
   }

   // 015, 017, 018 : état d'une fenêtre, rectangle de son écran, repeint, grisage des fenêtres inaccessibles (GFI)
   public static WDEntier fenEtat(WDObjet target) {
      // 8 stands for a missing or closed window, and an open window reports its own getEtat value.
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      return fenetre == null || !fenetre.estOuverte() ? new WDEntier(8) : fenetre.getEtat();
   }

   public static WDEntier fenEtat() {
      return fenEtat(new WDChaine(""));
   }

   /**
    * State 8 closes the window and any other value goes to setEtat. The result is read back
    * through fenEtat, so after a close it is 8 once estOuverte is false.
    */
   public static WDEntier fenEtat(WDObjet target, int etat) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      if (fenetre == null || !fenetre.estOuverte())
         return new WDEntier(8);
      if (etat == 8)
         fenetre.ferme();
      else
         fenetre.setEtat(etat);
      return fenEtat(fenetre);
   }

   public static WDChaine fenRectangleEcran(WDObjet target, int options) {
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      if (fenetre == null || fenetre.getFenetre() == null)
         return new WDChaine("");
      // Bit 0 of options is passed as a boolean to calculerRectangle, and other bits are ignored.
      java.awt.Rectangle r = fr.pcsoft.wdjava.framework.ihm.support.ImageScaler.calculerRectangle(fenetre.getFenetre(), (options & 0x01) == 0x01);
      // Corners are tab-separated as left, top, right, bottom. For example, x=10, y=20, width=300,
      // height=200 gives "10\t20\t310\t220".
      return new WDChaine(r.x + "\t" + r.y + "\t" + (r.x + r.width) + "\t" + (r.y + r.height));
   }

   public static WDChaine fenRectangleEcran(WDObjet target) {
      return fenRectangleEcran(target, 0);
   }

   public static WDChaine fenRectangleEcran() {
      return fenRectangleEcran(new WDChaine(""), 0);
   }

   /**
    * multitacheRepeint only forwards to fenRepeint, with the same current-window rules.
    */
   public static void multitacheRepeint(WDObjet target) {
      fenRepeint(target);
   }

   public static void multitacheRepeint() {
      fenRepeint();
   }

   /**
    * A null target switches graying for all project windows, keeping the current rate. Otherwise
    * only the resolved window changes, and its previous flag is returned, or false when there is
    * no window.
    */
   public static WDBooleen fenActiveGFI(WDObjet target, boolean actif) {
      if (target == null)
         return new WDBooleen(WDFenetre.setGFIFenProjet(actif, WDFenetre.getTauxGrisageGFI()));
      WDFenetre fenetre = resolveWindow(target, WDMSG.getString(strings[15]));
      boolean ancien = fenetre != null && fenetre.getGFI();
      if (fenetre != null)
         fenetre.setGFI(actif);
      return new WDBooleen(ancien);
   }

   public static WDBooleen fenActiveGFI(boolean actif) {
      return fenActiveGFI(null, actif);
   }

   /**
    * Returns whatever setTauxGrisageGFI reports, wrapped as an integer.
    */
   public static WDEntier fenTauxGFI(int taux) {
      return new WDEntier(WDFenetre.setTauxGrisageGFI(taux));
   }

   public static WDEntier fenTauxGFI() {
      return new WDEntier(WDFenetre.getTauxGrisageGFI());
   }

   /** Le grisage de toutes les fenêtres (un booléen, avec son taux) ou d'une fenêtre. */
   public static WDBooleen fenEffetInactif(WDObjet target, WDObjet taux) {
      // A boolean first argument means the whole project, with taux read as the rate. Otherwise
      // the first argument is a window and taux is read as its on/off flag.
      if (target.isBooleen())
         return new WDBooleen(WDFenetre.setGFIFenProjet(target.getBoolean(), taux.getInt()));
      return fenActiveGFI(target, taux.getBoolean());
   }

   public static WDBooleen fenEffetInactif(WDObjet actif) {
      // The flag is wrapped as a WDBooleen, so the call always takes the project-wide branch, with
      // a rate of 25.
      return fenEffetInactif(new WDBooleen(actif.getBoolean()), new WDEntier(25));
   }

   // 001, 017, 018 : la fenêtre source d'un champ fenêtre interne et sa taille utile (015 les tient dans WDAPIFenetreInterne)
   public static void changeFenetreSource(WDObjet champ, WDObjet fenetre, WDObjet[] parametres) {
      // The internal-window functions forward to WDAPIFenetreInterne. The two-argument form passes
      // null parameters.
      WDAPIFenetreInterne.changeFenetreSource(champ, fenetre, parametres);
   }

   public static void changeFenetreSource(WDObjet champ, WDObjet fenetre) {
      WDAPIFenetreInterne.changeFenetreSource(champ, fenetre, null);
   }

   /**
    * Width and height go unchanged to WDAPIFenetreInterne.fenTailleUtile.
    */
   public static void fenTailleUtile(WDObjet champ, int largeur, int hauteur) {
      WDAPIFenetreInterne.fenTailleUtile(champ, largeur, hauteur);
   }
}
