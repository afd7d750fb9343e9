/*
 * Asks the user, in a modal dialog, what to do when one file would replace another. It shows the
 * name, size and modification date of both files with their system icons, and offers four buttons.
 * showDialog builds the dialog and blocks in show() until it is hidden, then returns the static
 * result. All four buttons share one DialogButtonListener, and setResult is the package-level way
 * to store the choice. Because result is static and showDialog never resets it, a dialog closed
 * without setResult returns the value left by the previous call, which is NON at first.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.FlowLayout;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

class ConflictDialog extends JDialog
{
   /**
    * These are the result codes held in result. Their values are 0, 1, 2 and 4, not consecutive,
    * so callers should compare against these names rather than assume a range.
    */
   public static final int NON = 0;
   public static final int OUI = 1;
   public static final int TOUS = 2;
   public static final int ANNULER = 4;
   private static int result = NON;

   private JPanel contentPanel;
   private JPanel buttonPanel;
   private JButton noButton;
   private JButton yesButton;
   private JButton cancelButton;
   private JButton yesAllButton;
   private JLabel iconLabel;
   
   /**
    * Message keys, literal fragments, the date pattern and layout constraints, built once when the
    * class loads. The constructor and formatDate read them by fixed index, so reordering the array
    * changes which text appears where.
    */
   private static String texts[] = {decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")) };

   /**
   * Constructeur privé
   */
   private ConflictDialog(File newFile, File oldFile)
   {
      FileSystemView fsv = FileSystemView.getFileSystemView();
      // The dialog is modal, so show() in showDialog does not return until it is hidden. With
      // DO_NOTHING_ON_CLOSE the title-bar close button does nothing, which leaves the buttons as
      // the only way out.
      setModal(true);
      setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      setTitle(WDMSG.getErrorMessage(texts[10]));
      setResizable(false);
      contentPanel = new JPanel();
      BoxLayout b = new BoxLayout(contentPanel, BoxLayout.Y_AXIS);
      contentPanel.setLayout(b);
      // Messages
      JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
      // The first message is formatted with the old file's name only; the new file appears below
      // just through its icon and details.
      p.add(new JLabel(WDMSG.formatErrorMessage(texts[4], oldFile.getName())));
      contentPanel.add(p);
      contentPanel.add(Box.createVerticalStrut(10));
      p = new JPanel(new FlowLayout(FlowLayout.LEFT));
      p.add(new JLabel(WDMSG.getErrorMessage(texts[11])));
      contentPanel.add(p);
      p = new JPanel(new FlowLayout(FlowLayout.LEFT));
      p.add(Box.createHorizontalStrut(15));
      p.add(new JLabel(fsv.getSystemIcon(newFile)));
      // File.length() gives the size in bytes and lastModified() gives milliseconds since the
      // epoch. Both are 0 for a missing file, so it shows size 0 and the epoch date.
      p.add(new JLabel(texts[1] + newFile.length() + texts[7] + WDMSG.getErrorMessage(texts[13]) + texts[8] + formatDate(newFile.lastModified())));
      contentPanel.add(p);
      p = new JPanel(new FlowLayout(FlowLayout.LEFT));
      p.add(new JLabel(WDMSG.getErrorMessage(texts[9])));
      contentPanel.add(p);
      p = new JPanel(new FlowLayout(FlowLayout.LEFT));
      p.add(Box.createHorizontalStrut(15));
      p.add(new JLabel(fsv.getSystemIcon(oldFile)));
      p.add(new JLabel(texts[1] + oldFile.length() + texts[7] + WDMSG.getErrorMessage(texts[13]) + texts[8] + formatDate(oldFile.lastModified())));

      contentPanel.add(p);
      // Boutons
      DialogButtonListener dbl = new DialogButtonListener(this, this);
      buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      noButton = new JButton(WDMSG.getErrorMessage(texts[2]));
      noButton.addActionListener(dbl);
      buttonPanel.add(noButton);
      yesButton = new JButton(WDMSG.getErrorMessage(texts[6]));
      yesButton.addActionListener(dbl);
      buttonPanel.add(yesButton);
      cancelButton = new JButton(WDMSG.getErrorMessage(texts[12]));
      cancelButton.addActionListener(dbl);
      buttonPanel.add(cancelButton);
      yesAllButton = new JButton(WDMSG.getErrorMessage(texts[5]));
      yesAllButton.addActionListener(dbl);
      buttonPanel.add(yesAllButton);
      contentPanel.add(Box.createVerticalStrut(10));
      contentPanel.add(buttonPanel);
      // contentPanel and iconLabel go into the content pane with constraints taken from texts,
      // which places the icon beside the messages. The icon is top-aligned so it stays level with
      // the first line.
      getContentPane().add(contentPanel, texts[14]);
      iconLabel = new JLabel();
      iconLabel.setVerticalAlignment(SwingConstants.TOP);
      iconLabel.setIcon(IconCatalog.getCachedIcon19());
      getContentPane().add(iconLabel, texts[3]);
      // pack() computes the natural height, then the width is forced to 400 pixels while that
      // height is kept.
      pack();
      setSize(400, getHeight());
      // The dialog is centred on the current framework window when there is one; otherwise the
      // default position is kept.
      WDFenetre e = WDAppelContexte.getContexte().getFenetreEnCours();
      if (e != null)
         setLocationRelativeTo(e.getFenetre());
   }
   
   /**
   * Formate une date en une chaîne
   */
   private String formatDate(long lDate)
   {
      // A new SimpleDateFormat is built with the pattern in texts[0] on each call, using the
      // default locale and time zone, so no formatter instance is shared between calls.
      Date dt = new Date();
      dt.setTime(lDate);
      
      SimpleDateFormat sdf = new SimpleDateFormat(texts[0]);
      return sdf.format(dt);
   }

   /**
   * Affiche le dialogue et retourne le resultat de l'utilisateur
   */
   public static int showDialog(File newFile, File oldFile)
   {
      WDAppelContexte c = WDAppelContexte.getContexte();
      WDFenetre e = c.getFenetreEnCours();
      
      // show() blocks here because the dialog is modal, so result is read only after the user has
      // closed it.
      new ConflictDialog(newFile, oldFile).show();
      
      return result;
   }
   
   /**
   * Initialise le résultat à retourner
   */
   static int setResult(int iResult)
   {
      // Stores the choice in the static field shared by every dialog and returns it unchanged; for
      // example, setResult(TOUS) returns 2.
      result = iResult;
      return result;
   }
   //--------------------------------------------------------------------------------------
   // xorChars
   //--------------------------------------------------------------------------------------
   private static char[] xorChars(String s)
   {
      // A one-character string has its character XORed with a constant before decode runs. Longer
      // strings pass through unchanged.
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] = (char)(chars[0] ^ 94);
      return chars;
   }
   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
   private static String decode(char[] enc)
   {
      // Each character is XORed with one of five constants chosen by its index modulo 5. The
      // result is interned so that equal texts share one instance.
      for (int i=0, len=enc.length; i<len; i++)
      {
         switch (i % 5)
         {
            case 0: enc[i] = (char)(enc[i] ^ 109); break;
            case 1: enc[i] = (char)(enc[i] ^ 6); break;
            case 2: enc[i] = (char)(enc[i] ^ 14); break;
            case 3: enc[i] = (char)(enc[i] ^ 5); break;
            default: enc[i] = (char)(enc[i] ^ 94); break;
         }
      }
      return new String(enc).intern();
   }
}
