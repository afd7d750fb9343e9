/*
 * Timer listener that counts a button down. On each tick, while the button's window is open, it
 * shows the original label followed by the remaining count. Once the count is spent, it stops the
 * delay and queues a BlinkRestoreTask to run the button's code. If the window is closed or absent,
 * it only stops the delay. nCount2 carries state from one tick to the next.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Gestionnaire d'évènement du Timer du délai du bouton : affiche le décompte dans le libellé puis déclenche le code du
 * bouton.
 */
class BlinkAction implements ActionListener
{
   /**
    * Nombre de déclenchement du Timer restant.
    */
   int nCount2;
   /**
    * Libellé du bouton (celui d'origine).
    */
   private final String libelleOrigine;
   /**
    * Délai du bouton.
    */
   final int nDelai;
   /**
    * Lien sur le bouton.
    */
   final WDBouton bouton;

   BlinkAction(WDBouton _bouton, int _nDelai)
   {
      bouton = _bouton;
      nDelai = _nDelai;
      // At least one tick is counted: a delay of 2500 gives 25 and a delay of 50 gives 1.
      nCount2 = Math.max(1, nDelai / 100);
      // The label is read once here, so each tick appends the count to the original text and not
      // to a label that already carries an earlier count.
      libelleOrigine = bouton.getLibelle().getString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent _e)
   {
      if (bouton.fenetre != null && bouton.fenetre.estOuverte())
      {
         // Starting from 3, the ticks show 3, 2 and 1, and the fourth tick fires the code.
         if (nCount2 <= 0)
         {
            bouton.arreterDelai();
            // The delay is stopped before the code is queued, and invokeLater runs that code after
            // the current timer event returns.
            SwingUtilities.invokeLater(new BlinkRestoreTask(this));
         }
         else
         {
            bouton.setLibelle(libelleOrigine + chaines[1] + nCount2 + chaines[0]);
         }
         nCount2--;
      }
      else
      {
         bouton.arreterDelai();
      }
   }

   private static char[] preparer(String _s)
   {
      char[] c = _s.toCharArray();
      if (c.length < 2)
      {
         c[0] = (char) (c[0] ^ 'V');
      }
      return c;
   }

   private static String dechiffrer(char[] _c)
   {
      // Each character is XORed with one of five keys, chosen by its index modulo 5, and the
      // result is interned.
      for (int i = 0, n = _c.length; i < n; i++)
      {
         int k = 0;
         switch (i % 5)
         {
            case 0 :
               k = '#';
               break;
            case 1 :
               k = 'E';
               break;
            case 2 :
               k = '{';
               break;
            case 3 :
               k = '\"';
               break;
            default :
               k = 'V';
               break;
         }
         _c[i] = (char) (_c[i] ^ k);
      }
      return new String(_c).intern();
   }

   private static final String chaines[] = new String[] { dechiffrer(preparer("")), dechiffrer(preparer("")) };

}
