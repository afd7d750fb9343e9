/*
 * A progress window for a long operation, with an indeterminate bar, a message with an icon,
 * labels for the current file and the counts, and a cancel button. Cancelling only raises a flag:
 * FlagSetterListener and DialogWindowListener are given this dialog, setCancelled is the
 * package-level setter, and the running code has to poll isCancelled. The dialog is not made
 * modal, so display returns at once. The caller can then keep calling setFileName and setDetail,
 * and finally close, which disposes the window.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

class ProgressDialog extends JDialog
{
   private boolean cancelled = false;
   /**
    * These initializers read strings, which is static and therefore already built by the time any
    * instance is created.
    */
   private JLabel messageLabel = new JLabel(WDMSG.getErrorMessage(strings[5]), IconCatalog.getCachedIcon19(), SwingConstants.LEFT);
   private JButton cancelButton = new JButton(WDMSG.getErrorMessage(strings[3]));
   private JLabel fileLabel = new JLabel();
   private JLabel countLabel = new JLabel();
   private JProgressBar progressBar = new JProgressBar();

   /**
    * Message keys, label prefixes and BorderLayout constraints, read by fixed index.
    */
   private static String[] strings = {decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars(""))};

   public ProgressDialog(JFrame owner)
   {
      // The bar is indeterminate, so no percentage is ever shown; progress appears only through
      // the labels.
      progressBar.setIndeterminate(true);
      cancelButton.addActionListener(new FlagSetterListener(this));
      addWindowListener(new DialogWindowListener(this));

      // Mise en page
      getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
      
      JPanel p2 = new JPanel(new BorderLayout());
      p2.add(messageLabel, strings[2]);
      p2.add(fileLabel, strings[7]);
      p2.add(countLabel, strings[4]);
      getContentPane().add(p2);
      getContentPane().add(Box.createVerticalStrut(10));

      p2 = new JPanel();
      BoxLayout b2 = new BoxLayout(p2, BoxLayout.X_AXIS);
      p2.setLayout(b2);
      p2.add(Box.createHorizontalStrut(10));
      p2.add(progressBar);
      p2.add(Box.createHorizontalStrut(5));
      p2.add(cancelButton);
      p2.add(Box.createHorizontalStrut(5));
      getContentPane().add(p2);
      getContentPane().add(Box.createVerticalStrut(10));
      setTitle(WDMSG.getErrorMessage(strings[6]));
      // A fixed size is set instead of calling pack(), so long file names or messages do not
      // enlarge the window.
      setSize(400, 150);
      setResizable(false);
   }

   public void setFileName(String path)
   {
      fileLabel.setText(strings[1] + path);
   }

   public void setDetail(String added, String left)
   {
      // added and left are inserted as the two arguments of the message in strings[0], after the
      // same prefix the file label uses.
      countLabel.setText(strings[1] + WDMSG.formatErrorMessage(strings[0], added, left));
   }

   public boolean isCancelled()
   {
      return cancelled;
   }
   
   public void display()
   {
      setVisible(true);
   }
   
   public void close()
   {
      dispose();
   }
   /**
    * Returns the flag it has just stored. Nothing in this class sets the flag back to false.
    */
   static boolean setCancelled(ProgressDialog d, boolean cancel)
   {
      d.cancelled = cancel;
      return d.cancelled;
   }

   //--------------------------------------------------------------------------------------
   // xorChars
   //--------------------------------------------------------------------------------------
   private static char[] xorChars(String s)
   {
      char[] chars = s.toCharArray();
      // Empty strings are left as they are; only a one-character string is XORed here before
      // decode.
      if (chars.length < 2 && chars.length > 0) chars[0] = (char)(chars[0] ^ 114);
      return chars;
   }
   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
   private static String decode(char[] enc)
   {
      // Each character is XORed with one of five constants chosen by its index modulo 5, then the
      // string is interned.
      for (int i=0, len=enc.length; i<len; i++)
      {
         switch (i % 5)
         {
            case 0: enc[i] = (char)(enc[i] ^ 47); break;
            case 1: enc[i] = (char)(enc[i] ^ 92); break;
            case 2: enc[i] = (char)(enc[i] ^ 32); break;
            case 3: enc[i] = (char)(enc[i] ^ 89); break;
            default: enc[i] = (char)(enc[i] ^ 114); break;
         }
      }
      return new String(enc).intern();
   }
}
