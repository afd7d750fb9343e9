/*
 * Handles a click on one button of a dialogue pane by calling, through reflection, a static method
 * that takes one WDObjet and passing it the return value stored for that button. The class name
 * and method name come from a static table built when the class loads. The pane supplies
 * tabValeursRetour, and the button's 1-based index picks the entry. Each call runs between
 * beginEvent and endEvent on the current WDAppelContexte, and any exception is handed to
 * WDErreurManager.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

/**
 * Button action listener that dispatches button clicks via reflection (similar to CancelButtonListener).
 */
class ButtonCallbackListener implements ActionListener
{
   final DialoguePane owner;
   final ChampBase bouton;
   /**
    * The button's position, counted from 1. actionPerformed reads tabValeursRetour[indice - 1], so
    * indice 1 maps to entry 0.
    */
   final int indice;
   private static final String[] lookupNames;
   static
   {
   
      String[] arrayOfString = new String[2];
      arrayOfString[0] = decodeString(toXorChars(""));
      arrayOfString[1] = decodeString(toXorChars(""));
      lookupNames = arrayOfString;
   }

   ButtonCallbackListener(DialoguePane owner, ChampBase bouton, int indice)
   {
      this.owner = owner;
      this.bouton = bouton;
      this.indice = indice;
   }

   public void actionPerformed(ActionEvent pEvent)
   {
      // Opens an event of kind 18 for this button. The finally block closes it even when the
      // lookup or the invoked method throws.
      WDAppelContexte.getContexte().beginEvent(18, bouton);
      try
      {
         // Entry 0 names the class and entry 1 the method. The method must be public with a single
         // WDObjet parameter, and it is invoked with a null receiver, so it has to be static.
         Class lookupClass = Class.forName(lookupNames[0]);
         Method m = lookupClass.getMethod(lookupNames[1], new Class[] { WDObjet.class });
         m.invoke(null, new Object[] { new WDEntier(owner.tabValeursRetour[indice - 1]) });
      }
      catch (Exception e)
      {
         WDErreurManager.handle(e);
      }
      finally
      {
         WDAppelContexte.getContexte().endEvent();
      }
   }

   private static char[] toXorChars(String s)
   {
      char[] cs = s.toCharArray();
      
      if( cs.length < 2 )
      {
         cs[0] = (char) ( cs[0] ^ 45 );
      }
      
      return cs;
   }
   
   // XOR-decodes a string constant
   private static String decodeString(char[] ac)
   {
      for( int i = 0; ac.length > i; i++ )
         ac[i] = (char) ( ac[i] ^ "4,8\n-".charAt(i % 5) );
      return new String(ac).intern();
   }
}
