/*
 * Drives a countdown on a CountdownOptionPane. On each timer event it picks the pane's default
 * option once the count has run out, or stops if a choice was already made. Otherwise it rewrites
 * the default button's label with the remaining count and decrements it.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownTickListener implements ActionListener {
   int remaining;
   final int nDelai;
   final CountdownOptionPane optionPane;
   private static final String[] keys;


   CountdownTickListener(CountdownOptionPane optionPane, int nDelai) {
     this.optionPane = optionPane;
     this.nDelai = nDelai;
     // Number of ticks before the default is chosen, never below 1: nDelai 250 gives 2, and nDelai
     // 50 gives 1.
     this.remaining = Math.max(1, nDelai / 100);
   }

   public void actionPerformed(ActionEvent event) {
      // With remaining at 2, ticks one and two show 2 and 1 on the button, and tick three selects
      // the default.
      if (this.remaining <= 0) {
         this.optionPane.stopTimer();
         this.optionPane.setValue(this.optionPane.defaultOption);
      } else {
         Object valeur = this.optionPane.getValue();
         // Any value other than UNINITIALIZED_VALUE means a choice was already made, so the
         // countdown stops without overriding it.
         if (valeur != JOptionPane.UNINITIALIZED_VALUE) {
            this.optionPane.stopTimer();
         } else {
            // The label is only rewritten when the pane has buttons and the one at the default
            // index is a JButton; the count still decreases either way.
            if (this.optionPane.optionButtons != null && this.optionPane.optionButtons.length > 0 && this.optionPane.optionButtons[this.optionPane.defaultOptionIndex] instanceof JButton) {
               ((JButton)this.optionPane.optionButtons[this.optionPane.defaultOptionIndex]).setText(this.optionPane.defaultOption + keys[1] + this.remaining + keys[0]);
            }

            --this.remaining;
         }
      }

   }

   static {
      String[] msg = new String[2];
      msg[0] = decodeXor(toXorChars(""));
      msg[1] = decodeXor(toXorChars(""));
      keys = msg;
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 103;
      }

      return chars;
   }

   private static String decodeXor(char[] chars) {
      int key = 0;
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         switch(i % 5) {
         case 0:
            key = 43;
            break;
         case 1:
            key = 29;
            break;
         case 2:
            key = 109;
            break;
         case 3:
            key = 84;
            break;
         default:
            key = 103;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
