/*
 * Builds a modal dialog comparing two files: a header naming the destination, then a row for the
 * source and a row for the destination, each with the platform icon, byte size and last-modified
 * date, and finally four buttons that all share one DialogButtonListener. Every visible text, the
 * date pattern and the layout constraints are taken by fixed index from textTable, mostly as
 * MessageBundle keys. A caller constructs it and calls show2, which blocks until the dialog is
 * hidden, then reads getResult or getText2 and calls close to release the components. The result
 * is the count field, which code in this class never changes from 0.
 */
package fr.pcsoft.wdjava.file.preview;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.ressources.ResourceIcons;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.Dialogue;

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
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

public class FileCompareDialog extends JDialog implements Dialogue {

  /**
   * Package-private so classes in the same package can set it; getResult and getText2 read it, and
   * close leaves it intact, so the value can still be read after closing.
   */
  int count = 0;

  private JPanel contentPanel;
  private JPanel buttonPanel;

  private JButton firstButton;
  private JButton secondButton;
  private JButton thirdButton;
  private JButton fourthButton;


  private JLabel iconLabel;


  /**
   * Entries are looked up by fixed index across the class (message keys, label fragments, layout
   * constraints at indices 1 and 5, date pattern at 14), so inserting or reordering entries shifts
   * which text lands where.
   */
  private final static String textTable[] = {

      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
  };

  public FileCompareDialog(File source, File destination) {
    // The shared file system view supplies the platform icon shown next to each file.
    FileSystemView fsv = FileSystemView.getFileSystemView();

    // Modal, so show2 does not return until the dialog is hidden; with DO_NOTHING_ON_CLOSE the
    // window's close box has no effect of its own.
    setModal(true);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setTitle(MessageBundle.getString(FileCompareDialog.textTable[9]));
    setResizable(false);

    contentPanel = new JPanel();
    BoxLayout boxGrid = new BoxLayout(contentPanel, BoxLayout.Y_AXIS);
    contentPanel.setLayout(boxGrid);

    JPanel panelLine1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    // The destination's short name is formatted into the header message; only the destination is
    // named, and the source appears only through its icon, size and date.
    panelLine1.add(new JLabel(MessageBundle.getFormattedString(FileCompareDialog.textTable[6],destination.getName())));
    contentPanel.add(panelLine1);
    contentPanel.add(Box.createVerticalStrut(10));

    JPanel panelLine2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    panelLine2.add(new JLabel(MessageBundle.getString(FileCompareDialog.textTable[2])));
    contentPanel.add(panelLine2);
    JPanel panelSource = new JPanel(new FlowLayout(FlowLayout.LEFT));
    panelSource.add(Box.createHorizontalStrut(15));
    panelSource.add(new JLabel(fsv.getSystemIcon(source)));
    // File.length gives the size in bytes and is 0 for a missing file, so a missing source shows
    // size 0 and, through lastModified returning 0, the epoch date.
    panelSource.add(new JLabel(FileCompareDialog.textTable[3] + source.length() + FileCompareDialog.textTable[10] + MessageBundle.getString(FileCompareDialog.textTable[11]) + FileCompareDialog.textTable[12]+ formatDate(source.lastModified())));
    contentPanel.add(panelSource);

    JPanel panelLine3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    panelLine3.add(new JLabel(MessageBundle.getString(FileCompareDialog.textTable[8])));
    contentPanel.add(panelLine3);
    JPanel panelDestination = new JPanel(new FlowLayout(FlowLayout.LEFT));
    panelDestination.add(Box.createHorizontalStrut(15));
    panelDestination.add(new JLabel(fsv.getSystemIcon(destination)));
    panelDestination.add(new JLabel(FileCompareDialog.textTable[3] + destination.length() + FileCompareDialog.textTable[10] + MessageBundle.getString(FileCompareDialog.textTable[11]) + FileCompareDialog.textTable[12] + formatDate(destination.lastModified())));
    contentPanel.add(panelDestination);

    buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    // One listener instance is attached to all four buttons, so adding a button means attaching
    // this same listener to keep the same handling.
    DialogButtonListener bl = new DialogButtonListener(this, this);

    firstButton = new JButton(MessageBundle.getString(FileCompareDialog.textTable[0]));
    firstButton.addActionListener(bl);
    buttonPanel.add(firstButton);

    secondButton = new JButton(MessageBundle.getString(FileCompareDialog.textTable[4]));
    secondButton.addActionListener(bl);
    buttonPanel.add(secondButton);

    thirdButton = new JButton(MessageBundle.getString(FileCompareDialog.textTable[7]));
    thirdButton.addActionListener(bl);
    buttonPanel.add(thirdButton);

    fourthButton = new JButton(MessageBundle.getString(FileCompareDialog.textTable[13]));
    fourthButton.addActionListener(bl);
    buttonPanel.add(fourthButton);

    contentPanel.add(Box.createVerticalStrut(10));
    contentPanel.add(buttonPanel);

    // The content panel and the icon label go into the content pane under two different constraint
    // strings, so they sit in separate regions of its layout.
    getContentPane().add(contentPanel, FileCompareDialog.textTable[5]);

    iconLabel = new JLabel();
    iconLabel.setVerticalAlignment(SwingConstants.TOP);
    iconLabel.setIcon(ResourceIcons.getDialogIcon());

    getContentPane().add(iconLabel, FileCompareDialog.textTable[1]);

    // pack fixes the height from the rows' preferred sizes, then the width is forced to 400 pixels
    // while keeping that height, so long names or dates may be cut off.
    pack();
    setSize(400, getHeight());

    // The current application window is cast to WDFenetre; when there is none, the dialog keeps
    // its default placement instead of being centered on it.
    WDFenetre contexte=(WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
    if(contexte!=null) {
      setLocationRelativeTo(contexte.getFenetre());
    }
    
  }

  /**
   * Drops the component references before dispose, so the dialog is not meant to be shown again
   * after this call.
   */
  public void close() {
    contentPanel = null;
    buttonPanel = null;
    firstButton = null;
    secondButton = null;
    thirdButton = null;
    fourthButton = null;
    iconLabel = null;

    dispose();
  }

  public void show2() {
    show();
  }

  public final int getResult() {
    return count;
  }

  /**
   * Returns the result as decimal text, for example 0 gives "0".
   */
  public final String getText2() {
    return String.valueOf(getResult());
  }

  /**
   * Wraps the millisecond timestamp in a Date and formats it with the pattern at textTable[14]; a
   * fresh formatter is built on each call.
   */
  private String formatDate(long date)
  {
    Date thedate = new Date();
    thedate.setTime(date);

    SimpleDateFormat dateFormat = new SimpleDateFormat(FileCompareDialog.textTable[14]);
    return dateFormat.format(thedate);
  }



  /**
   * Turns the string into a char array that decodeString then changes in place; for a
   * one-character string that character is first XORed with 104.
   */
  private static char[] decodeChars(String str) {
    char[] buf = str.toCharArray();
    if (buf.length < 2) {
      buf[0] ^= 104;
    }
    return buf;
  }

  /**
   * XORs each character in place with one of five fixed values chosen by its position modulo 5,
   * then interns the resulting string so equal table entries share one instance.
   */
  private static String decodeString(char c[]) {
    for (int i = 0, len = c.length; i < len; i++) {
      c[i] ^= ((i % 5) == 0) ? 113 :
          ((i % 5) == 1) ? 102 : ((i % 5) == 2) ? 15 : ((i % 5) == 3) ? 14 : 104;
    }
    return new String(c).intern();
  }

}
