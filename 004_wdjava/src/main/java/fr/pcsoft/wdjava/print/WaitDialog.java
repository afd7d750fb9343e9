/*
 * Shows a wait window while printing. It has a centred read-only message with a page count, an
 * italic label and one button whose listener cancels the job through PrintManager. show disables
 * the current application window, makes the dialog visible and starts a thread that repaints every
 * 100 ms while the dialog stays visible; hide re-enables that window. Repaints asked for off the
 * Swing event thread are queued there through RepaintTask, and refreshText writes the print
 * manager's page count into the message. The UI strings are decoded once, when the class loads.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class WaitDialog implements Runnable {

  /**
   * Kept as a template so refreshText can substitute a fresh page count each time; the pane shows
   * only the substituted copy.
   */
  private String message = null;

  /**
   * Le bouton de la boite de dialogue
   */
  private final JButton okButton;

  /**
   * Le message d'attente
   */
  private final JTextPane messagePane;

  /**
   * La fenêtre parent
   */
  private Window owner;

  /**
   * La boite de dialogue d'attente
   */
  private final JDialog dialog = new JDialog();

  /**
   * By use: [0], [2], [3] and [4] are message keys for the default title, the button, the label
   * and the default message, [1] is a font name, and [5] is the log text for page-count errors.
   */
  private static final String[] strings;

  /**
   * Used only in refreshText, as the text in the message that is replaced by the page count.
   */
  private static final String title;

  static {
    String[] arrayOfString = new String[6];

    title = xorDecode(toXorChars(""));
    arrayOfString[0] = xorDecode(toXorChars(""));

    arrayOfString[1] = xorDecode(toXorChars(""));

    arrayOfString[2] = xorDecode(toXorChars(""));

    arrayOfString[3] = xorDecode(toXorChars(""));

    arrayOfString[4] = xorDecode(toXorChars(""));

    arrayOfString[5] = xorDecode(toXorChars(""));

    strings = arrayOfString;
  }

  public WaitDialog(String p_title, String p_message) {

    // An empty title falls back to the localized message for strings[0].
    dialog.setTitle(StringComparator.isEmpty(p_title) ? MessageBuilder.getMessage(strings[0], new String[0]) : p_title);

    // 0 is DO_NOTHING_ON_CLOSE, so the title-bar close box is ignored and the dialog only goes
    // away through hide or close.
    dialog.setDefaultCloseOperation(0);
    dialog.setResizable(false);
    dialog.setLocationRelativeTo(null);

    messagePane = new JTextPane();

    JScrollPane localJScrollPane = new JScrollPane(messagePane);

    // 21 is VERTICAL_SCROLLBAR_NEVER and 31 is HORIZONTAL_SCROLLBAR_NEVER, so the message pane
    // never shows scroll bars.
    localJScrollPane.setVerticalScrollBarPolicy(21);

    localJScrollPane.setHorizontalScrollBarPolicy(31);

    localJScrollPane.setBackground(Color.WHITE);
    localJScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    // The default message gets a leading newline, which moves its text down to the pane's second
    // line.
    message = (StringComparator.isEmpty(p_message) ? "\n" + MessageBuilder.getMessage(strings[4], new String[0])
        : p_message);

    messagePane.setText(message);

    messagePane.setOpaque(true);
    messagePane.setBackground(Color.white);
    messagePane.setEditable(false);
    messagePane.setFocusable(false);

    StyledDocument localStyledDocument = messagePane.getStyledDocument();
    SimpleAttributeSet localSimpleAttributeSet = new SimpleAttributeSet();
    // Alignment 1 is ALIGN_CENTER, applied over the whole document as it stands at this point.
    StyleConstants.setAlignment(localSimpleAttributeSet, 1);
    localStyledDocument.setParagraphAttributes(0, localStyledDocument.getLength(),
        localSimpleAttributeSet, false);

    JPanel localJPanel = new JPanel();
    // Axis 0 is X_AXIS, so five-pixel struts sit on either side of the scroll pane.
    localJPanel.setLayout(new BoxLayout(localJPanel, 0));
    localJPanel.add(Box.createHorizontalStrut(5));
    localJPanel.add(localJScrollPane);
    localJPanel.add(Box.createHorizontalStrut(5));

    // Axis 1 is Y_AXIS: the message, label and button rows are stacked top to bottom, with
    // vertical glue last.
    dialog.getContentPane().setLayout(new BoxLayout(dialog.getContentPane(), 1));

    dialog.getContentPane().add(Box.createVerticalStrut(5));
    dialog.getContentPane().add(localJPanel);
    dialog.getContentPane().add(Box.createVerticalStrut(5));

    JPanel localJPanel1 = new JPanel();
    localJPanel1.setLayout(new FlowLayout(1));

    // Alignment 0 centres the label text; FlowLayout(1) on the rows is CENTER.
    JLabel localJLabel = new JLabel(MessageBuilder.getMessage(strings[3], new String[0]), 0);

    // Style 2 is Font.ITALIC, at 12 points.
    localJLabel.setFont(new Font(strings[1], 2, 12));

    localJPanel1.add(localJLabel);

    dialog.getContentPane().add(localJPanel1);

    JPanel localJPanel2 = new JPanel();

    localJPanel2.setLayout(new FlowLayout(1));

    okButton = new JButton(MessageBuilder.getMessage(strings[2], new String[0]));

    okButton.addActionListener(new CloseButtonListener(this));

    localJPanel2.add(okButton);

    dialog.getContentPane().add(localJPanel2);
    dialog.getContentPane().add(Box.createVerticalGlue());

    // A fixed 280 by 170 size, which setResizable(false) keeps unchanged.
    dialog.setSize(new Dimension(280, 170));
  }

  /**
   * Releases the dialog's native resources; re-enabling the owner window is left to hide.
   */
  public final void close() {
    if (dialog != null) {
      dialog.dispose();
    }
  }

  private void setOwner(Window p_owner) {
    owner = p_owner;
  }

  public final boolean isShowing() {
    return (dialog != null) && (dialog.isVisible());
  }

  public void show() {
    // Returning early keeps a second show from starting a second repaint thread.
    if (isShowing()) {
      return;
    }

    // Casts the call context's current window to WDFenetre and keeps the AWT window behind it as
    // the owner.
    setOwner(((WDFenetre) WDAppelContexte.getContexte().getCurrentWindow()).getFenetre());

    refreshText();

    dialog.setVisible(true);

    okButton.requestFocus();

    // Disabling the owner blocks input to it until hide; update paints both windows at once
    // instead of waiting for the event queue.
    if (owner != null) {
      owner.setEnabled(false);
      owner.update(owner.getGraphics());
    }
    dialog.update(dialog.getGraphics());

    // The repaint loop runs on its own thread and ends by itself once isShowing turns false.
    new Thread(this).start();
  }

  public void hide() {
    if (isShowing()) {
      dialog.setVisible(false);
    }

    if (owner != null) {
      owner.setEnabled(true);
      owner.update(owner.getGraphics());
    }
  }

  public void run() {
    // Polls every 100 ms; an interrupt only cuts one sleep short, and the loop stops only when the
    // dialog is hidden or disposed.
    while (isShowing()) {
      try {
        repaint();

        Thread.sleep(100L);
      } catch (InterruptedException localInterruptedException) {
      }
    }
  }

  public void repaint() {
    // Swing components are touched on the event dispatch thread, so calls from the polling thread
    // are queued there instead.
    if (SwingUtilities.isEventDispatchThread()) {
      if (dialog != null) {
        dialog.repaint();
      }
    } else {
      SwingUtilities.invokeLater(new RepaintTask(this));
    }
  }

  public void refreshText() {
    // The count stays 0 if PrintManager throws; the error is logged and the message is still
    // shown.
    int i = 0;
    try {
      i = PrintManager.getInstance().getPageCount();
    } catch (BaseException localBaseException) {
      DebugAssert.logError(strings[5], localBaseException);
    }
    // Example: with three pages counted, each occurrence of the marker in the template becomes
    // "3".
    messagePane.setText(
        StringComparator.replace(message, title, String.valueOf(i)));
  }

  /**
   * Décode une chaîne masquée par un XOR sur une clé de 5 caractères.
   */
  private static String xorDecode(char[] arrayOfChar)

  {
    for (int i = 0, len = arrayOfChar.length; i < len; i++) {
      arrayOfChar[i] = ((char) (arrayOfChar[i] ^ "\t-Bv\023".charAt(i % 5)));
    }
    return new String(arrayOfChar).intern();
  }

  private static char[] toXorChars(String paramString) {
    char[] arrayOfChar = paramString.toCharArray();

    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 19));
    }
    return arrayOfChar;
  }

}
