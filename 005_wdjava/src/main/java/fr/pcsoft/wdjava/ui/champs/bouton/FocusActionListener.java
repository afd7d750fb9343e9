/*
 * Runs a button's click call (18) from an action event while keeping focus rules. If the button
 * does not own the focus, a text component that holds it must pass its input verifier, or the call
 * is dropped. After the call, if the button ended up with the focus and conserverFocus is off,
 * focus goes back to the field that the mother window names as the previous one.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

class FocusActionListener implements ActionListener
{
   final WDBouton bouton;
   
   private static final String messageErreur;
   
   FocusActionListener(WDBouton bouton)
   {
      super();
      this.bouton = bouton;
   }

   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      // A released component only logs the message and makes no call.
      if( bouton.composant==null )
      {
         DebugLog.log( messageErreur );
         return;
      }
      
      // Verification applies only when the button could take the focus from another owner.
      if( !bouton.composant.isFocusOwner() && bouton.composant.isRequestFocusEnabled() )
      {
         // on verifie que le champ de saisie qui a le focus accepte sa saisie
         Component focusPrecedent = DefaultKeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
         // Only text components are checked; any other focus owner never blocks the call.
         if( focusPrecedent!=null && focusPrecedent instanceof JTextComponent )
         {
            JComponent focusComposantPrecedent = (JComponent)focusPrecedent;
            InputVerifier _inputVerifier = focusComposantPrecedent.getInputVerifier();
            // A refused entry returns before call 18, so the button's code does not run.
            if( _inputVerifier!=null && !_inputVerifier.verify(focusComposantPrecedent) )
               return;
         }
      }
      
      bouton.appelPCode( 18 );
     
      // on redonne le focus au champ precedent si le bouton a pris le focus
      if( bouton.composant!=null  && bouton.composant.isFocusOwner() && !bouton.conserverFocus)
      {
         String sNomChampPrecedent = bouton.getFenetreMere().getChampPrecedent();                  
         // A null or empty name leaves the focus on the button.
         if ( sNomChampPrecedent!=null && !sNomChampPrecedent.equals("") )
         {
            WDObjet fils = bouton.getFenetreMere().getChamp(sNomChampPrecedent);
      
         	// Only field objects take the focus; a missing object or one that is not a field is
         	// ignored.
         	if (fils!=null && fils.isChamp())
         	{
               ChampBase newChampPrecedent = (ChampBase)fils;            
               newChampPrecedent.prendreFocus();
         	}
         }
      }     
   }
   
   
   
   
   /**
    * Changes the only character of a one-character string with a fixed value; other lengths pass
    * through unchanged.
    */
   private static final char[] xorChars( String _s )
   {
      char[] c = _s.toCharArray();
      if(c.length<2 && c.length>0)
         c[0] = (char)(c[0]^0x1f);
      return c;
   }

   /**
    * Changes each character in place with one of five values chosen by index modulo 5 and returns
    * the interned string.
    */
   private static final String xorString( char[] c )
   {
      for( int i=0, len=c.length; i<len; i++ )
      {
         int nXor = 0;
         switch( i%5 )
         {
            case 0: nXor=57; break;
            case 1: nXor=70; break;
            case 2: nXor=55; break;
            case 3: nXor=33; break;
            default: nXor=31; break;
         }
         c[i] = (char)(c[i]^nXor);
      }
      return new String(c).intern();
   }

   /**
    * Builds the logged message once, when the class loads.
    */
   static
   {
      messageErreur = FocusActionListener.xorString(FocusActionListener.xorChars(""));
   }
}
