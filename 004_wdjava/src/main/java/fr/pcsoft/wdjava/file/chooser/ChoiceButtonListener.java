/*
 * Turns a click in a file-conflict dialog into a number stored on that dialog, then hides the
 * dialog so the code waiting on it can read the number. It identifies each button by comparing the
 * button's action command with a localized label that MessageBuilder fetches from one of four
 * keys.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import fr.pcsoft.wdjava.core.io.MessageBuilder;

class ChoiceButtonListener implements ActionListener {
   public JDialog dialog ;
   final FileConflictDialog conflictDialog ;
   /**
    * Four label keys, built once at class load by the helpers below. actionPerformed looks up each
    * key's text to find out which button was clicked.
    */
   private static final String[] labelKeys = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};

   public ChoiceButtonListener(FileConflictDialog argConflictDialog, JDialog dialog) {
      this.conflictDialog = argConflictDialog;
      this.dialog = dialog;
   }

   /**
    * The four checks are separate ifs, not else-ifs, so if two keys gave the same text the last
    * match would win. Key 1 sets result to 1, key 0 to 0, key 3 to 4 and key 2 to 2. A command
    * that matches none of them leaves result unchanged.
    */
   public void actionPerformed(ActionEvent e) {
      if(e.getActionCommand().equals(MessageBuilder.getMessage(labelKeys[1], new String[0]))) {
         this.conflictDialog.result = 1;
      }

      if(e.getActionCommand().equals(MessageBuilder.getMessage(labelKeys[0], new String[0]))) {
         this.conflictDialog.result = 0;
      }

      if(e.getActionCommand().equals(MessageBuilder.getMessage(labelKeys[3], new String[0]))) {
         this.conflictDialog.result = 4;
      }

      if(e.getActionCommand().equals(MessageBuilder.getMessage(labelKeys[2], new String[0]))) {
         this.conflictDialog.result = 2;
      }

      // The dialog is hidden even when no label matched, so any button closes it.
      this.conflictDialog.setVisible(false);
   }

   // XOR-decodes the constant strings
   private static char[] decodeChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 7);
      }

      return chars;
   }

   /**
    * XORs each char with a key chosen by its index mod 5 and interns the result, so equal strings
    * share one instance. For example, index 6 gives 6 mod 5 = 1 and so uses key 87.
    */
   private static String decodeString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 81;
            break;
         case 1:
            key = 87;
            break;
         case 2:
            key = 115;
            break;
         case 3:
            key = 70;
            break;
         default:
            key = 7;
         }

         chars[i] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }
}
