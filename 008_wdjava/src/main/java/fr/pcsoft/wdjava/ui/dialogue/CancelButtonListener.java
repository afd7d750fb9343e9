/*
 * Handles a click on the cancel button of a dialogue pane by calling, through reflection, a static
 * method that takes one WDObjet. It passes the return value stored at the pane's nBoutonAnnulation
 * index. Unlike ButtonCallbackListener, it uses that index as is, without subtracting one. A
 * failure goes to the debug log instead of the error manager. The call runs between beginEvent(18)
 * and endEvent on the current context.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

class CancelButtonListener implements ActionListener
{
   final DialoguePane owner;
   final ChampBase bouton;
   private static final String[] lookupNames;
   static
   {
   
      String[] arrayOfString = new String[3];
      arrayOfString[0] = decodeString(toXorChars(""));
      arrayOfString[1] = decodeString(toXorChars(""));
      arrayOfString[2] = decodeString(toXorChars(""));
      lookupNames = arrayOfString;
   }

   CancelButtonListener(DialoguePane dialoguePane, ChampBase bouton)
   {
      this.owner = dialoguePane;
      this.bouton = bouton;
   }

   public void actionPerformed(ActionEvent pEvent)
   {
      WDAppelContexte.getContexte().beginEvent(18, bouton);
      try
      {
         // Here entry 2 names the class and entry 1 the method. Entry 0 is used only as the log
         // tag in the catch block.
         Class lookupClass = Class.forName(lookupNames[2]);
         Method m = lookupClass.getMethod(lookupNames[1], new Class[] { WDObjet.class });
         m.invoke(null, new Object[] { new WDEntier(owner.tabValeursRetour[owner.nBoutonAnnulation]) });
      }
      catch (Exception e1)
      {
         DebugLog.logError(lookupNames[0], e1);
      }
      finally
      {
         // Runs on success and on failure alike, so every beginEvent above is matched.
         WDAppelContexte.getContexte().endEvent();
      }
   }

   private static char[] toXorChars(String s)
   {
      char[] cs = s.toCharArray();
      
      if( cs.length < 2 )
      {
         cs[0] = (char) ( cs[0] ^ '\002' );
      }
      
      return cs;
   }
   
   // XOR-decodes a string constant
   private static String decodeString(char[] ac)
   {
      for( int i = 0; ac.length > i; i++ )
         ac[i] = (char) ( ac[i] ^ "h24\177\002".charAt(i % 5) );
      return new String(ac).intern();
   }
}
