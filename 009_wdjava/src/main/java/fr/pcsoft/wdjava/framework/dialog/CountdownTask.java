/*
 * Counts down on a dialog button: each run relabels the chosen button of its TimedOptionPane owner
 * with the stored label plus the remaining count. When the count runs out, it sets the pane's
 * value to that label, which the dialog from createDialog takes as a choice and closes on. It
 * reads the buttons, index and label through the owner's static accessors on every run.
 */
package fr.pcsoft.wdjava.framework.dialog;

import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownTask extends TimerTask {
    int remaining;

    private final TimedOptionPane owner;

    public CountdownTask(TimedOptionPane owner, int delay) {
        this.owner = owner;
        remaining = 0;
        // The delay becomes a tick count by dividing by 100 and is raised to at least 1: a delay
        // of 3000 gives 30 ticks, and one of 50 gives 0 and then 1.
        remaining = delay / 100;
        remaining = Math.max(1, remaining);
    }

    public void run() {
        if (remaining <= 0) {
            // cancel() only stops later runs, so this run still relabels the button below.
            this.cancel();
            owner.setValue(TimedOptionPane.getTitle(owner));
        }
        // A value other than UNINITIALIZED_VALUE means a choice was already made, so the timer
        // stops.
        if (owner.getValue() != JOptionPane.UNINITIALIZED_VALUE)
            this.cancel();
        if ((TimedOptionPane.getButtons(owner) != null) && (TimedOptionPane.getButtons(owner).length > 0)
                && (TimedOptionPane.getButtons(owner)[TimedOptionPane.getButtonIndex(owner)] instanceof JButton)) {
            ((JButton) TimedOptionPane.getButtons(owner)[TimedOptionPane.getButtonIndex(owner)]).setText(TimedOptionPane.getTitle(owner) + encodedStrings[1] +
                    remaining + encodedStrings[0]);
            remaining--;
        }
    }

    private static String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    private static char[] toXorChars(String s) {
        char[] result = s.toCharArray();
        if (result.length < 2) {
            result[0] ^= 39;
        }
        return result;
    }

    // Decodes an obfuscated string with a repeating five-key XOR.
    private static String xorDecode(char[] array) {
        for (int i = 0; i < (array.length); i++) {
            switch (i % 5) {
                case 0:
                    array[i] ^= 14;
                    break;
                case 1:
                    array[i] ^= 16;
                    break;
                case 2:
                    array[i] ^= 26;
                    break;
                case 3:
                    array[i] ^= 113;
                    break;
                default:
                    array[i] ^= 39;
            }
        }
        return new String(array).intern();
    }
}
