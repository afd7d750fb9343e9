/*
 * Counts down to an automatic close of an OptionDialogue. A Swing timer calls actionPerformed on
 * each tick. Each tick relabels the default button with the remaining tick count. When the count
 * reaches zero, it stops the timer and sets the dialog's value to that button's initial label. It
 * reads the buttons, focusIndex and initialLabel fields, which the dialog fills before it starts
 * the timer.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class DialogueCountdown implements ActionListener
  {
    int remainingTicks;
    final int delay;
    final OptionDialogue optionDialogue;
    
    DialogueCountdown(OptionDialogue pOptionDialogue, int pDelay)
    {
      optionDialogue = pOptionDialogue;
      this.delay = pDelay;
      // The tick count is the delay divided by 100, and never less than 1: 2500 gives 25 and 50
      // gives 1.
      remainingTicks = Math.max(1, delay / 100);
    }
    public void actionPerformed(ActionEvent e)
    {
      if (remainingTicks<=0)
      {
        optionDialogue.stopTimer();
        optionDialogue.setValue(optionDialogue.initialLabel);
        return;
      }
      
      // Any value other than UNINITIALIZED_VALUE means the dialog already holds a choice, so the
      // countdown ends without overwriting it.
      if (optionDialogue.getValue() != JOptionPane.UNINITIALIZED_VALUE)
      {
        optionDialogue.stopTimer();
        return;
      }
      
      // Refresh the button label to show the countdown
      if (optionDialogue.buttons != null && optionDialogue.buttons.length > 0
          && optionDialogue.buttons[optionDialogue.focusIndex] instanceof JButton)
      {
        ((JButton) optionDialogue.buttons[optionDialogue.focusIndex]).setText(optionDialogue.initialLabel + encodedStrings[1] + remainingTicks + encodedStrings[0]);
      }
      remainingTicks--;
    }

    private static final String[] encodedStrings = new String[] { xorDecode(toXorChars("")),
                                                                 xorDecode(toXorChars("")) };

    private static char[] toXorChars(String s)
    {
      char[] charArray = s.toCharArray();
      if (charArray.length<2)
        charArray[0] ^= 0x71;
      return charArray;
    }

    private static String xorDecode(char[] encodedText)
    {
      int l = encodedText.length;
      for (int i=0;i<l;i++)
      {
        encodedText[i] ^= switch (i % 5)
        {
          case 0 -> 0x26;
          case 1 -> 0x5b;
          case 2 -> 0x38;
          case 3 -> 0x7c;
          default -> 0x71;
        };
      }
      return new String(encodedText).intern();
    }
  }
