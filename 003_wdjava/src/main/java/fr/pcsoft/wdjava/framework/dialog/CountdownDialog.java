/*
 * Shows a message dialog that can close itself after a delay. The constructors set the message,
 * type, title and parent window, and the second one also sets the buttons and the initial choice.
 * If the call context has a non-zero close delay, showDialog finds the default button, stores its
 * index and text, and starts a CountdownTask that reads them back through the static helpers at
 * the end. getSelectedIndex is meant to be called after showDialog returns, to turn the closing
 * value into a button index.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.Container;
import java.awt.Window;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CountdownDialog extends JOptionPane
{
   /**
    * JOptionPane wraps long message strings at the count returned by getMaxCharactersPerLineCount,
    * so messages break at 100 characters.
    */
   private int maxLineLength = 100;
   private String title = "";
   private Window parent = null;

   /**
    * These three fields are filled only by showDialog when a countdown runs; CountdownTask reads
    * them, and getSelectedIndex compares against defaultText.
    */
   private Object[] buttons = null;
   private int defaultIndex = 0;
   private String defaultText = "";
   public static boolean drapeau;

   public CountdownDialog(String s, int i, String s1, Window window)
   {
      boolean drapeau1 = drapeau;
      setMessage(s);
      setMessageType(i);

      title = s1;
      parent = window;

      if (WDObjet.drapeau)
         drapeau = !drapeau1;
   }

   public CountdownDialog(String s, int i, int j, Object[] aobj, Object obj, String s1, Window window)
   {
      boolean drapeau1 = drapeau;
      setMessage(s);
      setMessageType(i);
      title = s1;

      setOptionType(j);
      setOptions(aobj);
      setInitialValue(obj);
      parent = window;

      if (drapeau1)
         WDObjet.drapeau = !WDObjet.drapeau;
   }

   @Override
   public int getMaxCharactersPerLineCount()
   {
      return maxLineLength;
   }

   public void showDialog()
   {
      boolean drapeau1 = drapeau;

      // The dialog is built first so that its button components exist before they are looked up
      // below.
      javax.swing.JDialog dlg = createDialog(parent, title);

      selectInitialValue();

      // On lance un compte à rebours s'il est différent de 0, pour permettre un
      // Fermeture automatique du dialogue
      if (WDAppelContexte.getContexte()!=null && WDAppelContexte.getContexte().getDelaiAvantFermeture() != 0)
      {
         // The pane's second child is treated as the button panel, and its children become the
         // buttons whose labels the countdown updates.
         buttons = ((Container) getComponent(1)).getComponents();

         // Recherche du bouton par défaut
         recherche:
         {
            // With no initial value, the first button becomes the default.
            if (getInitialValue() == null)
            {
               defaultIndex = 0;
               defaultText = ((JButton) buttons[0]).getText();

               if (!drapeau1)
                  break recherche;
            }

            // Otherwise the default is the button whose label equals the initial value's text, so
            // for options {"Yes","No"} with initial "No", index 1 is chosen.
            for (int i = 0; i < buttons.length; i++)
            {
               if ((buttons[i] instanceof JButton) && getInitialValue().toString().equals(((JButton) buttons[i]).getText()))
               {
                  defaultIndex = i;
                  defaultText = ((JButton) buttons[i]).getText();

                  if (!drapeau1)
                     break;
               }

               if (drapeau1)
                  break;
            }
         }

         int delaiAvantFermeture = WDAppelContexte.getContexte().getDelaiAvantFermeture();
         CountdownTask timerTask = new CountdownTask(this, delaiAvantFermeture);
         // The first tick runs at once and then one runs every 1000 ms. The task is scheduled
         // before show(), because show() on the modal dialog blocks until it closes.
         new Timer().schedule(timerTask, 0, 1000);
      }

      dlg.show();
   }

   public int getSelectedIndex()
   {
      // A null value means the dialog closed without a choice, which maps to index 2 for
      // yes/no/cancel and 1 otherwise.
      if (getValue() == null)
         if (getOptionType() == JOptionPane.YES_NO_CANCEL_OPTION)
            return 2;
         else
            return 1;

      // Boutons standard (libellés vides) : la valeur est l'indice du bouton
      if (getValue() instanceof Integer)
         return ((Integer) getValue()).intValue();

      // Par défaut, le premier choix
      int selectedIndex = 0;
      Object[] options = getOptions();

      if (options != null)
         for (int i = 0; i < options.length; i++)
         {
            // A custom option is matched by its text. A value equal to defaultText (set by the
            // countdown on auto-close) also counts as a match.
            if (getValue().toString().equals(options[i].toString()) || getValue().toString().equals(defaultText))
               selectedIndex = i;

            if (drapeau)
               break;
         }

      return selectedIndex;
   }

   // /////////////////////////////////////////////////////////////////////////////
   // Partie privée
   // /////////////////////////////////////////////////////////////////////////////
   static String getDefaultText(CountdownDialog countdownDialog)
   {
   // These package-level accessors let CountdownTask read private state without making it public.
   return countdownDialog.defaultText;
   }

   // /////////////////////////////////////////////////////////////////////////////
   static int getDefaultIndex(CountdownDialog countdownDialog)
   {
   return countdownDialog.defaultIndex;
   }

   // /////////////////////////////////////////////////////////////////////////////
   static Object[] getButtons(CountdownDialog countdownDialog)
   {
   return countdownDialog.buttons;
   }
}
