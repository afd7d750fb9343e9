/*
 * Timer listener behind a button countdown. Each tick while the mother window is open shows the
 * saved label plus the remaining count. When the count has run out, the next tick stops the delay
 * and queues the button's click call on the event thread. The count starts at delai/100 with a
 * minimum of 1: 2500 gives ticks showing 25 down to 1, and then the click on the 26th tick.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class DelaiActionListener implements ActionListener
{
   final WDBouton bouton;
   int compteur;
   final int delai;

   private final String libelle;
   
   /**
    * Two fixed pieces placed after the label and around the count, built once when the class
    * loads.
    */
   private static final String[] morceauxLibelle = { DelaiActionListener.xorString(DelaiActionListener.xorChars("")), DelaiActionListener.xorString(DelaiActionListener.xorChars("")) };

   DelaiActionListener(WDBouton bouton, int iDelai)
   {
      super();
      this.bouton = bouton;
      this.delai = iDelai;
      this.compteur = Math.max(1, iDelai / 100);
      this.libelle = this.bouton.getLibelle().getString();
   }


   @Override
   public void actionPerformed(ActionEvent e)
   {
      // A closed or missing window stops the countdown without any click.
      if ( bouton.getFenetreMere() != null && bouton.getFenetreMere().isOuverte() )
      {
         if( compteur<=0 )
         {
            bouton.arreterDelai();
            // The call runs after this timer event returns, with the delay already stopped.
            SwingUtilities.invokeLater( new ClicDifere(this) );
         }
         else
         {
            bouton.setLibelle(libelle+morceauxLibelle[1]+compteur+morceauxLibelle[0]);
         }
         compteur--;
      }
      else
         bouton.arreterDelai();
   }


   /**
    * Changes the only character of a one-character string with a fixed value; empty or longer
    * strings pass through unchanged.
    */
   private static final char[] xorChars( String _s )
   {
      char[] c = _s.toCharArray();
      if(c.length<2 && c.length>0)
         c[0] = (char)(c[0]^0x4d);
      return c;
   }

   /**
    * Changes each character in place with one of five fixed values chosen by index modulo 5, then
    * returns the interned string.
    */
   private static final String xorString( char[] c )
   {
      for( int i=0, len=c.length; i<len; i++ )
      {
         int nXor = 0;
         switch( i%5 )
         {
            case 0: nXor=44; break;
            case 1: nXor=28; break;
            case 2: nXor=10; break;
            case 3: nXor=24; break;
            default: nXor=77; break;
         }
         c[i] = (char)(c[i]^nXor);
      }
      return new String(c).intern();
   }

}
