/*
 * Drives a countdown on a message dialog's default button. Each timer tick rewrites that button's
 * label with the ticks left. When the count runs out, the dialog's value is set to the default
 * label, which picks it automatically. If the dialog already has a value, the user answered first
 * and the timer is stopped.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

final class CountdownListener implements ActionListener {
  /**
   * Ticks left before auto-selection, decremented once per tick.
   */
  int remaining;
  final MessageDialog owner;
  final int delay;

  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  CountdownListener(MessageDialog dialog, int timeout) {
    this.owner = dialog;
    this.delay = timeout;
    // The delay is divided by 100 with a floor of 1. A delay of 5000 gives 50 ticks, and a delay
    // of 50 gives 0, raised to 1.
    this.remaining = Math.max(1, this.delay / 100);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Example: with remaining at 2, the first two ticks show 2 and then 1, and the third tick
    // selects the default.
    if (this.remaining <= 0) {
      this.owner.stopTimer();
      this.owner.setValue(this.owner.selectedLabel);
    } else {
      // UNINITIALIZED_VALUE means no choice has been made yet.
      if (this.owner.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
        this.owner.stopTimer();
        return;
      }

      // Guards against a missing or empty button array and a non-JButton option before the cast.
      if (this.owner.buttons != null && this.owner.buttons.length > 0 && this.owner.buttons[this.owner.selectedIndex] instanceof JButton) {
        ((JButton)this.owner.buttons[this.owner.selectedIndex]).setText(this.owner.selectedLabel + STRINGS[1] + this.remaining + STRINGS[0]);
      }

      this.remaining--;
    }
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x68;
    }
    return chars;
  }

  /**
   * Applies a five-key XOR cycle, chosen by index modulo 5, to each character, then interns the
   * string.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 31;
          break;
        case 1:
          key = 57;
          break;
        case 2:
          key = 35;
          break;
        case 3:
          key = 47;
          break;
        default:
          key = 104;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
