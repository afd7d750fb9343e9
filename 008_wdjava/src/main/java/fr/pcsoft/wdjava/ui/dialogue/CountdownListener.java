/*
 * Runs the countdown on a CountdownOptionPane, one step per action event. Each step does one of
 * three things: sets the pane's default option as its value once the count has run out, stops when
 * the pane already holds a value, or writes the remaining count into the default button's label
 * and decrements it. The pane owns the stop method, the options and the default index; this
 * listener keeps only the remaining count.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownListener implements ActionListener
{
   final CountdownOptionPane owner;
   final int delay;
   int remainingSeconds;
   private static final String[] labelParts = {decodeString(toXorChars("")), decodeString(toXorChars(""))};
   
   CountdownListener(CountdownOptionPane dialog, int delay)
   {
      this.owner = dialog;
      this.delay = delay;
      // The starting count is delay / 100, with a minimum of 1. For example, delay 350 gives 3 and
      // delay 50 gives 1.
      this.remainingSeconds = Math.max( 1, delay / 100 );
   }

   public void actionPerformed(ActionEvent evt)
   {
      // This is checked before the value test, so once the count is exhausted the default option
      // is set as the value.
      if (remainingSeconds <= 0)
      {
         owner.stopCountdown();
         owner.setValue(owner.defaultOption);
         return;
      }
      // Any value other than UNINITIALIZED_VALUE means the pane already has an answer, so the
      // countdown stops and leaves that answer unchanged.
      if (owner.getValue() != JOptionPane.UNINITIALIZED_VALUE)
      {
         owner.stopCountdown();
         return;
      }
      // The label is rewritten only when options exist and the default entry is a JButton. For a
      // count of 3, it joins the default option, labelParts[0], 3 and labelParts[1].
      if( owner.options != null && owner.options.length > 0)
         if (owner.options[owner.defaultIndex] instanceof JButton)
            ((JButton) owner.options[owner.defaultIndex]).setText(owner.defaultOption + labelParts[0] + remainingSeconds + labelParts[1]);
      // The count drops after the label is updated. Starting at 3, the labels show 3, 2 and 1, and
      // the fourth event selects the default.
      remainingSeconds--;
   }

   private static char[] toXorChars(String s)
   {
      char[] cs = s.toCharArray();
      
      if( cs.length < 2 )
      {
         cs[0] = (char) ( cs[0] ^ 'b' );
      }
      
      return cs;
   }
   
   // XOR-decodes a string constant
   private static String decodeString(char[] ac)
   {
      for( int i = 0; ac.length > i; i++ )
         ac[i] = (char) ( ac[i] ^ "*=*\\b".charAt(i % 5) );
      return new String(ac).intern();
   }
}
