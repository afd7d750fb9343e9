/*
 * Window listener for a message box looked up by name. hideButtons finds two controls whose names
 * join msgBoxName with each buttonNames entry, using WDIndirection.get2 with option 4. It hides
 * each control that exists and is a button. unregister removes this listener from the window it is
 * given. The name parts are built once when the class loads, and msgBoxName is fixed at
 * construction.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

final class MessageBoxWindowListener implements FenetreListener
{
   private static final String[] buttonNames;
   final String msgBoxName;

   MessageBoxWindowListener(String msgBoxName)
   {
      this.msgBoxName = msgBoxName;
   }

   // Hides the two buttons of the message box looked up by name
   public void hideButtons(FenetreChamp __this)
   {
      // Entry 1 is looked up before entry 0. A null result or a non-button control is skipped, so
      // one lookup failing does not stop the other.
      ChampBase firstButton = (ChampBase) WDIndirection.get2(msgBoxName + "" + buttonNames[1], 4);
      if (firstButton != null && firstButton.isBouton())
      {
         firstButton.setVisible(false);
      }
      firstButton = (ChampBase) WDIndirection.get2(msgBoxName + "" + buttonNames[0], 4);
      if (firstButton != null && firstButton.isBouton())
      {
         firstButton.setVisible(false);
      }
   }

   public void unregister(FenetreChamp __this)
   {
      // Passes this instance itself, so the listener removed is the one whose unregister was
      // called.
      __this.supprimerEcouteurFenetre(this);
   }

   private static char[] toXorChars(String s)
   {
      char[] cs = s.toCharArray();
      
      if( cs.length < 2 )
      {
         cs[0] = (char) ( cs[0] ^ 'Z' );
      }
      
      return cs;
   }
   
   // XOR-decodes a string constant
   private static String decodeString(char[] ac)
   {
      for( int i = 0; ac.length > i; i++ )
         ac[i] = (char) ( ac[i] ^ "d\013\0304Z".charAt(i % 5) );
      return new String(ac).intern();
   }

   static
   {
      // Entries 0 and 1 are the two name parts that hideButtons appends to msgBoxName.
      String[] arrayOfString = new String[2];
      arrayOfString[0] = decodeString(toXorChars(""));
      arrayOfString[1] = decodeString(toXorChars(""));
      buttonNames = arrayOfString;
   }
}
