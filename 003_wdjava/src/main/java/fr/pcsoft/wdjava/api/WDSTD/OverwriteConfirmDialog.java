/*
 * A modal dialog asking whether to replace target with source. It shows each file's system icon,
 * byte size and last-modified time above Yes, All, No and Cancel buttons. confirm builds the
 * dialog and shows it; because the dialog is modal, show blocks until it closes, and confirm then
 * returns the static dialogResult. One ModalButtonListener serves all four buttons, and
 * setDialogResult is the only writer of that result here. confirm never resets the result, so it
 * returns whatever value was last stored.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.FlowLayout;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileSystemView;

class OverwriteConfirmDialog extends JDialog {
   /**
    * Result codes returned by confirm: NON 0, OUI 1, TOUS 2, ANNULER 4.
    */
   public static final int NON = 0;
   public static final int OUI = 1;
   public static final int TOUS = 2;
   public static final int ANNULER = 4;
   /**
    * Static, so all dialogs share one result; it starts as NON.
    */
   private static int dialogResult = 0;
   private JPanel contentPanel;
   private JPanel buttonPanel;
   private JButton yesButton;
   private JButton allButton;
   private JButton noButton;
   private JButton cancelButton;
   private JLabel iconLabel;
   private static String[] decodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   private OverwriteConfirmDialog(File source, File target) {
      FileSystemView fsv = FileSystemView.getFileSystemView();
      // Modality is what makes confirm's show call wait for the user.
      this.setModal(true);
      // 0 is DO_NOTHING_ON_CLOSE, so the window's close control does not close the dialog.
      this.setDefaultCloseOperation(0);
      this.setTitle(WDMSG.getMessage(decodedStrings[3]));
      this.setResizable(false);
      this.contentPanel = new JPanel();
      BoxLayout topPanelLayout = new BoxLayout(this.contentPanel, 1);
      this.contentPanel.setLayout(topPanelLayout);
      JPanel messagePanel = new JPanel(new FlowLayout(0));
      // The question names only the target file; the two rows below show details for both files.
      messagePanel.add(new JLabel(WDMSG.formatMessage(decodedStrings[4], target.getName())));
      this.contentPanel.add(messagePanel);
      this.contentPanel.add(Box.createVerticalStrut(10));
      JPanel aFileLabelPanel = new JPanel(new FlowLayout(0));
      aFileLabelPanel.add(new JLabel(WDMSG.getMessage(decodedStrings[0])));
      this.contentPanel.add(aFileLabelPanel);
      JPanel aFilePanel = new JPanel(new FlowLayout(0));
      aFilePanel.add(Box.createHorizontalStrut(15));
      // The source file's row comes first and the target's row second; the rows are otherwise
      // built the same way.
      aFilePanel.add(new JLabel(fsv.getSystemIcon(source)));
      // The row text is joined from fixed pieces, the length in bytes and formatTime's output.
      // File.length and lastModified give 0 for a missing file.
      aFilePanel.add(new JLabel(decodedStrings[9] + source.length() + decodedStrings[11] + WDMSG.getMessage(decodedStrings[8]) + decodedStrings[1] + this.formatTime(source.lastModified())));
      this.contentPanel.add(aFilePanel);
      JPanel bFileLabelPanel = new JPanel(new FlowLayout(0));
      bFileLabelPanel.add(new JLabel(WDMSG.getMessage(decodedStrings[13])));
      this.contentPanel.add(bFileLabelPanel);
      JPanel bFilePanel = new JPanel(new FlowLayout(0));
      bFilePanel.add(Box.createHorizontalStrut(15));
      bFilePanel.add(new JLabel(fsv.getSystemIcon(target)));
      bFilePanel.add(new JLabel(decodedStrings[9] + target.length() + decodedStrings[11] + WDMSG.getMessage(decodedStrings[8]) + decodedStrings[1] + this.formatTime(target.lastModified())));
      this.contentPanel.add(bFilePanel);
      // FlowLayout(2) is RIGHT, so the buttons line up on the right.
      this.buttonPanel = new JPanel(new FlowLayout(2));
      // One shared listener handles all four buttons, so it must tell them apart from the event it
      // receives.
      ModalButtonListener agbal = new ModalButtonListener(this, this);
      this.yesButton = new JButton(WDMSG.getMessage(decodedStrings[5]));
      this.yesButton.addActionListener(agbal);
      this.buttonPanel.add(this.yesButton);
      this.allButton = new JButton(WDMSG.getMessage(decodedStrings[2]));
      this.allButton.addActionListener(agbal);
      this.buttonPanel.add(this.allButton);
      this.noButton = new JButton(WDMSG.getMessage(decodedStrings[12]));
      this.noButton.addActionListener(agbal);
      this.buttonPanel.add(this.noButton);
      this.cancelButton = new JButton(WDMSG.getMessage(decodedStrings[7]));
      this.cancelButton.addActionListener(agbal);
      this.buttonPanel.add(this.cancelButton);
      this.contentPanel.add(Box.createVerticalStrut(10));
      this.contentPanel.add(this.buttonPanel);
      this.getContentPane().add(this.contentPanel, decodedStrings[6]);
      this.iconLabel = new JLabel(IconFactory.getIcon14());
      this.iconLabel.setVerticalAlignment(1);
      this.getContentPane().add(this.iconLabel, decodedStrings[10]);
      this.pack();
      // pack computes the natural height, then the width is fixed at 400 px.
      this.setSize(400, this.getHeight());
      WDFenetre aFenetre = WDAppelContexte.getContexte().getFenetreEnCours();
      // With no current window, the dialog keeps Swing's default position.
      if (aFenetre != null) {
         this.setLocationRelativeTo(aFenetre.getFenetre());
      }

   }

   public static int confirm(File source, File target) {
      WDAppelContexte.getContexte().getFenetreEnCours();
      (new OverwriteConfirmDialog(source, target)).show();
      // Read after the modal show returns.
      return dialogResult;
   }

   private String formatTime(long theTime) {
      Date aDate = new Date();
      aDate.setTime(theTime);
      // A new SimpleDateFormat is built on each call from the pattern in entry 14; a time of 0
      // formats as the epoch.
      return (new SimpleDateFormat(decodedStrings[14])).format(aDate);
   }

   static int setDialogResult(int dialogResult) {
      // Returns the stored value so callers can chain it.
      return OverwriteConfirmDialog.dialogResult = dialogResult;
   }

  // Helpers for the XOR-encoded string constants
  private static char[] toXorChars(String var0) {
    char[] chars = var0.toCharArray();
    // A one-character input has its only char XORed with 57 before xorDecode runs.
    if (chars.length < 2 && chars.length > 0)
      chars[0] ^= 57;
    return chars;
  }

  private static String xorDecode(char[] chars) {
    for (int i = 0, len = chars.length; i < len; i++) {
      // Each char is XORed with one of five key values chosen by index mod 5, then the result is
      // interned.
      chars[i] ^= switch (i % 5) {
        case 0 -> 74;
        case 1 -> 61;
        case 2 -> 36;
        case 3 -> 18;
        default -> 57;
      };
    }
    return new String(chars).intern();
  }
}
