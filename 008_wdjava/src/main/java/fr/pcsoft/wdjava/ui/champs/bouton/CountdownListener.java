/*
 * Timer listener that counts down on the button's label and clicks it when the count runs out.
 * Each tick stops the delay if the window is gone or closed. Otherwise it shows the base label
 * with the remaining count, or clicks once the count reaches zero.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Gestion du timer de bouton.
 */
class CountdownListener implements ActionListener {
   /**
    * Libellé initial du bouton.
    */
   private final String baseLibelle;
   final int delai;
   int remainingTicks;
   final WDBouton bouton;

   /**
    * Constructeur.
    *
    * @param pBouton
    *           Bouton associé.
    * @param pDelai
    *           Délai du bouton.
    */
   CountdownListener(WDBouton pBouton, int pDelai) {
      bouton = pBouton;
      delai = pDelai;
      // Counts at least one tick; for example a delay of 2500 gives 25 and a delay of 50 gives 1.
      remainingTicks = Math.max(1, delai / 100);
      baseLibelle = bouton.getLibelle().getString();
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      if (bouton.fenetre == null || !bouton.fenetre.estOuverte()) {
         bouton.arreterDelai();
      } else {
         // Starting from N, the labels show N down to 1, and the click comes on firing N + 1.
         if (remainingTicks <= 0) {
            bouton.arreterDelai();
            // Clic différé une fois le délai arrêté
            SwingUtilities.invokeLater(new ClickRunnable(this));
         } else {
            bouton.setLibelle(baseLibelle + countdownSeparators[0] + remainingTicks + countdownSeparators[1]);
         }
         remainingTicks--;
      }
   }
   private static char[] xorToChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] ^= 43; // 43 = '+'
      return chars;
   }

   private static String xorDecode(char[] data) {
      final char[] keyPattern = {86, 26, 80, 46, 43};
      int len = data.length;
      for (int i = 0; i < len; i++) {
         data[i] ^= keyPattern[i % keyPattern.length];
      }
      return new String(data).intern();
   }

   private static final String[] countdownSeparators = {xorDecode(xorToChars("")), xorDecode(xorToChars(""))};
}
