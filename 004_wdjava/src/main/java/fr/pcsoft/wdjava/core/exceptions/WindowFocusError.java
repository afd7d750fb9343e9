/*
 * Error that carries a window, whose focus restoreFocus gives back. restoreFocus acts only when
 * the window, or one of its parents, is a Fenetre. On Android, when the current context reports
 * isInState(16, window), focus is posted later through SwingUtil.invokeLater with a FocusRunnable;
 * otherwise prendreFocus is called directly. release() clears the window so that later
 * restoreFocus calls do nothing. As in WindowError, the message and printed trace come from a
 * static two-string table.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.utils.SwingUtil;

import java.io.PrintStream;
import java.io.PrintWriter;

public class WindowFocusError extends Error
{
   /**
    * Cleared by release(); while it is null, restoreFocus does nothing.
    */
   private ListItem m_fenetre = null;

   public WindowFocusError(ListItem fenetre)
   {
      m_fenetre = fenetre;
   }
   
   public void release()
   {
      m_fenetre = null;
   }
   
   @SuppressWarnings("nls")
   @Override
   public String getMessage()
   {
      return WindowFocusError.msg[0];
   }

   @Override
   public void printStackTrace()
   {
      // Aucune trace affichée
   }

   @SuppressWarnings("nls")
   @Override
   public void printStackTrace(PrintStream ps)
   {
      // Prints msg[1] in place of a trace; the other two printStackTrace variants print nothing.
      ps.println(WindowFocusError.msg[1]);
   }

   @Override
   public void printStackTrace(PrintWriter pw)
   {
      // Aucune trace affichée
   }

   public void restoreFocus()
   {
      if (m_fenetre != null)
      {
         // Looks for the window itself or a parent of type Fenetre; when none is found, no focus
         // is taken.
         final ListItem fenetreEnglobante = m_fenetre.getObjOrParentOfType(Fenetre.class);
         if (fenetreEnglobante != null)
         {
            if(PlatformInfo.getOsType() == ApplicationPlatform.ANDROID
               && (WDAppelContexte.getContexte().isInState(16, m_fenetre) 
                     || WDAppelContexte.getContexte().isInState(16, m_fenetre)))
            {
               // Copied to a local so the posted runnable keeps the window even if release()
               // clears the field before the runnable runs.
               final ListItem window = m_fenetre;
               // Prise de focus différée
               SwingUtil.invokeLater(new FocusRunnable(this, window));
            }
            else
            {
               m_fenetre.prendreFocus();
            }
         }
      }
   }

   /**
    * Returns the characters, XOR-ing the first one with 0x3f when there are fewer than two.
    */
   private static char[] encodeChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x3f;
      }
      return chars;
   }

   /**
    * XORs each character in place with keys cycling through 29, 98, 80, 96 and 63 by index modulo
    * 5, then returns the interned string.
    */
   private static String decodeString(char[] chars)
   {
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
         case 0:
            key = 29;
            break;
         case 1:
            key = 98;
            break;
         case 2:
            key = 80;
            break;
         case 3:
            key = 96;
            break;
         default:
            key = 63;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   ////////////////////////////////////////////////////////////////////////
   
   private static final String[] msg =
   {
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
   };
}
