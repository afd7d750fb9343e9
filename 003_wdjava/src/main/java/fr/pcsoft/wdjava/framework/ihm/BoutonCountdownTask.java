/*
 * Counts down on a button's label and then clicks the button, run as a java.util.TimerTask. The
 * constructor saves the current label and turns the delay into a tick count. Each run() lowers the
 * count and shows the original label followed by the count between two fixed fragments. When the
 * count reaches zero or below, it fires a left click and calls cancel(), which puts the original
 * label back before stopping the task.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.TimerTask;

class BoutonCountdownTask
      extends TimerTask {

   int                  compteur;
   String               libelleOriginal;
   private final WDBouton   bouton;

   private static String[] fragmentsLibelle = new String[] { BoutonCountdownTask
         .fromXorChars(BoutonCountdownTask
               .toXorChars("")),
         BoutonCountdownTask
               .fromXorChars(BoutonCountdownTask
                     .toXorChars(""))
   };

   public BoutonCountdownTask(final WDBouton b, final int __delai) {

      bouton = b;
      compteur = 0;
      libelleOriginal = bouton.getLibelle().getString();
      // The delay is divided by 100 with integer division: a delay of 2500 gives 25, so the first
      // run shows 24. A delay under 100 gives 0, so the first run shows -1 and clicks at once.
      compteur = __delai / 100;
   }

   @Override
   public void run() {

      compteur--;
      bouton.setLibelle(libelleOriginal + fragmentsLibelle[1] + compteur + fragmentsLibelle[0]);
      if (compteur <= 0) {
         bouton.clicSurBoutonGauche();
         cancel();
      }
   }

   @Override
   public boolean cancel() {
      bouton.setLibelle(libelleOriginal);
      return super.cancel();
   }

   private static char[] toXorChars(final String s) {
      final char[] a = s.toCharArray();
      if (a.length < 2 && a.length > 0) {
         a[0] ^= 120;
      }
      return a;
   }

   //=========================================================================
   private static String fromXorChars(final char[] a) {
      for (int _index = 0, i = a.length; i > _index; ++_index) {
         a[_index] ^= (_index % 5 == 0 ? 7 : _index % 5 == 1 ? 28 : _index % 5 == 2 ? 36 : _index % 5 == 3 ? 48 : 120);
      }
      return new String(a).intern();
   }
   //=========================================================================
}
