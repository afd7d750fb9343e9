/*
 * Shows a modal dialog asking whether to replace an existing file, with the icon, size and
 * modification date of the old file and of the one about to be written, plus four buttons.
 * showDialog builds the dialog, blocks in show() until it is hidden, then returns the static
 * choice field, which in this class only setChoice writes. All four buttons share one
 * DialogActionListener. Every visible text, both layout constraints and the date pattern come from
 * the static messages table.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

/**
 * Fenetre invitant l'utilisateur a choisir de remplacer un fichier existant.<br />
 * Cette fenetre affiche les informations du fichier existant et du fichier a
 * enregistrer proposant plusieurs possibilitees d'action (cf <code>NON</code>,
 * <code>OUI</code>, <code>TOUS</code> ou <code>ANNULER</code>).<br />
 * La valeur de l'action choisie par l'utilisateur est retournee par cette
 * fenetre:
 * <ul>
 * <li>remplacer ce fichier</li>
 * <li>remplacer tous les fichiers</li>
 * <li>ne pas remplacer ce fichier</li>
 * <li>annuler</li>
 * </ul>
 * 
 * 
 */
class FileOverwriteDialog extends JDialog {

  private JPanel contentPanel;

  private JPanel buttonPanel;

  private JButton yesButton;

  private JButton noButton;

  private JButton yesToAllButton;

  private JButton cancelButton;

  private JLabel iconLabel;

  /**
   * Result codes returned by showDialog; their values are 0, 1, 2 and 4, so 3 is never one of
   * them.
   */
  public final static int NON = 0;

  public final static int OUI = 1;

  public final static int TOUS = 2;

  public final static int ANNULER = 4;

  /**
   * Static, so every dialog shares it and it keeps its value between calls: if a dialog ends
   * without setChoice being called, showDialog returns the previous result, or NON (0) on the
   * first call.
   */
  private static int choice = 0;

  private FileOverwriteDialog(File oldFile, File newFile) {
    FileSystemView fileSystem = FileSystemView.getFileSystemView();

    setModal(true);
    // The title-bar close button does nothing, so the dialog has to be left through its buttons
    // rather than through the window frame.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    setTitle(WDMSG.getFormattedMessageD(messages[4]));
    setResizable(false);

    // Panel principal
    contentPanel = new JPanel();
    // Content is stacked vertically: the prompt naming the new file, a 10-pixel gap, then a
    // heading and an info row for the old file, then the same for the new one.
    BoxLayout layout = new BoxLayout(contentPanel, BoxLayout.Y_AXIS);
    contentPanel.setLayout(layout);

    JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    labelPanel.add(new JLabel(WDMSG.getFormattedMessageDWithOneArg(messages[12], newFile.getName())));
    contentPanel.add(labelPanel);
    contentPanel.add(Box.createVerticalStrut(10));

    labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    labelPanel.add(new JLabel(WDMSG.getFormattedMessageD(messages[9])));
    contentPanel.add(labelPanel);

    labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    labelPanel.add(Box.createHorizontalStrut(15));
    labelPanel.add(new JLabel(fileSystem.getSystemIcon(oldFile)));
    // The row joins the byte count from File.length() and the lastModified() time with fixed
    // message pieces; for a file that does not exist, both calls yield 0, so the row shows size 0
    // and the epoch date.
    labelPanel.add(new JLabel(messages[7] + oldFile.length() + messages[6] + WDMSG.getFormattedMessageD(messages[1]) + messages[0] + formatDate(oldFile.lastModified())));
    contentPanel.add(labelPanel);

    labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    labelPanel.add(new JLabel(WDMSG.getFormattedMessageD(messages[10])));
    contentPanel.add(labelPanel);

    // Info sur le fichier a enregistrer
    labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    labelPanel.add(Box.createHorizontalStrut(15));
    labelPanel.add(new JLabel(fileSystem.getSystemIcon(newFile)));
    labelPanel.add(new JLabel(messages[7] + newFile.length() + messages[6] + WDMSG.getFormattedMessageD(messages[1]) + messages[0] + formatDate(newFile.lastModified())));
    contentPanel.add(labelPanel);

    buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    ActionListener listener = new DialogActionListener(this, this);

    yesButton = new JButton(WDMSG.getFormattedMessageD(messages[5]));
    yesButton.addActionListener(listener);
    buttonPanel.add(yesButton);
    noButton = new JButton(WDMSG.getFormattedMessageD(messages[8]));
    noButton.addActionListener(listener);
    buttonPanel.add(noButton);
    yesToAllButton = new JButton(WDMSG.getFormattedMessageD(messages[3]));
    yesToAllButton.addActionListener(listener);
    buttonPanel.add(yesToAllButton);
    cancelButton = new JButton(WDMSG.getFormattedMessageD(messages[11]));
    cancelButton.addActionListener(listener);
    buttonPanel.add(cancelButton);

    contentPanel.add(Box.createVerticalStrut(10));
    contentPanel.add(buttonPanel);

    // The constraint comes from the message table and is used by the content pane's default
    // BorderLayout, which puts the text column and the icon label in separate regions.
    getContentPane().add(contentPanel, messages[13]);

    // Panel des icones
    iconLabel = new JLabel();
    iconLabel.setVerticalAlignment(SwingConstants.TOP);
    iconLabel.setIcon(IconResources.getIconT());
    getContentPane().add(iconLabel, messages[2]);

    pack();
    // pack() computes the natural height, then the width is forced to 400 pixels and that height
    // is kept.
    setSize(400, getHeight()); // Pour regler la largeur

    // Centers the dialog over the window active in the call context when there is one; otherwise
    // Swing's default placement applies.
    WDFenetre currentWindow = WDAppelContexte.getContexte().getFenetreEnCours();
    if (currentWindow != null) {
      setLocationRelativeTo(currentWindow.getFenetre());
    }

  }

  static public int showDialog(File oldFile, File newFile) {
    FileOverwriteDialog dialog = new FileOverwriteDialog(oldFile, newFile);
    // Because the dialog is modal, show() returns only after it has been hidden, and only then is
    // the static choice read.
    dialog.show();
    return choice;
  }

  private String formatDate(long date) {
    Date dte = new Date();
    dte.setTime(date);
    // A new formatter is built on each call from the pattern in messages[14] and applied to the
    // millisecond timestamp.
    SimpleDateFormat formatter = new SimpleDateFormat(messages[14]);
    return formatter.format(dte);
  }

  /**
   * Stores the value that showDialog reads back, and returns it so the call can be used inside an
   * expression.
   */
  static int setChoice(int choice) {
    FileOverwriteDialog.choice = choice;
    return choice;
  }
  private static char[] toXorChars(String s) {
    char[] result = s.toCharArray();
    if (result.length < 2)
      result[0] ^= 13;
    return result;
  }
  
  private static String decodeString(char[] result) {
    for (int i = 0, len = result.length; i < len; i++) {
      switch (i%5) {
        case 0 : result[i] ^= 'U'; break; 
        case 1 : result[i] ^= 18; break;
        case 2 : result[i] ^= 'n'; break; 
        case 3 : result[i] ^= 45; break; 
        default: result[i] ^= 13; break;
      }
    }
    return new String(result).intern();
  }

  /**
   * Entries are used by position: 4 is the title; 5, 8, 3 and 11 are the button labels; 12 is the
   * prompt that takes the new file's name; 9 and 10 are the two file headings; 7, 6, 1 and 0 are
   * the pieces of each info row; 13 and 2 are layout constraints; 14 is the date pattern.
   */
  private static String[] messages  =
  { decodeString(toXorChars("")), //0
    decodeString(toXorChars("")), //1
    decodeString(toXorChars("")), //2
    decodeString(toXorChars("")), //3
    decodeString(toXorChars("")), //4
    decodeString(toXorChars("")), //5
    decodeString(toXorChars("")), //6
    decodeString(toXorChars("")), //7
    decodeString(toXorChars("")), //8
    decodeString(toXorChars("")), //9
    decodeString(toXorChars("")), //10
    decodeString(toXorChars("")), //11
    decodeString(toXorChars("")), //12
    decodeString(toXorChars("")), //13
    decodeString(toXorChars("")) //14
  };

}
