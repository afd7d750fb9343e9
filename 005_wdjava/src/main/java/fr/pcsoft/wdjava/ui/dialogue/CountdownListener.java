package fr.pcsoft.wdjava.ui.dialogue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Listener du compte à rebours de la boîte de message.<br>
 *
 */
class CountdownListener implements ActionListener {
   /**
    * Décompte toutes les 100mS
    */
   int countdown;
   /**
    * Temps en mS du compte à rebours.
    */

   final int delay;
   /**
    * référence sur la boîte de dialogue.
    */
   final MessageDialog dialog;

   private static final String[] stringTable;
   static {
      stringTable = new String[]{xorDecode(xorEncode("")), xorDecode(xorEncode(""))}; //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Constructeur.<br>
    *
    * @param dialog
    *           Fenêtre du message monitoré.
    * @param delay
    *           temps du compte à rebour en milliseconde.
    */
   CountdownListener(final MessageDialog dialog, final int delay) {
      // Donne une valeur par défaut si le temps de contrôle est inférieur à 100ms
      this.countdown = Math.max(1, delay / 100);
      this.delay = delay;
      this.dialog = dialog;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      // Si le timer a expiré, on le stoppe et on force la valeur à renvoyer
      if (this.countdown <= 0) {
         this.dialog.stopTimer();
         this.dialog.setValue(this.dialog.selectedLabel);
      } else if (this.dialog.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
         this.dialog.stopTimer();
      } else {
         if (this.dialog.buttons != null && this.dialog.buttons.length > 0 && this.dialog.buttons[this.dialog.selectedIndex] instanceof JButton) {
            // On décompte le temps sur le bouton associé.
            ((JButton) this.dialog.buttons[this.dialog.selectedIndex]).setText(this.dialog.selectedLabel + stringTable[1] + this.countdown + stringTable[0]);
         }
         this.countdown--;
      }
   }

   private static char[] xorEncode(String sData) {
      char[] array = sData.toCharArray();
      if (array.length < 2 && array.length > 0)
         array[0] ^= 0x29;
      return array;
   }

   private static String xorDecode(char[] array) {
      for (int i = 0, count = array.length; i < count; i++)
         array[i] ^= (i % 5 == 0) ? 0x2F : (i % 5 == 1) ? 0x6A : (i % 5 == 2) ? 0x2D : (i % 5 == 3) ? 0x71 : 0x29;
      return new String(array).intern();
   }
}
