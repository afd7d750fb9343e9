/*
 * A modal dialog that shows a message built from the new file's name, then the size and
 * last-modified date of the existing file and of the new file, each with its system icon, above
 * four buttons. All four buttons share one DialogButtonListener that is given this dialog. Callers
 * construct the dialog, call display, which blocks because the dialog is modal, then read
 * getSelectedIndex or getSelectedIndexText and finally call close. The visible texts come from the
 * labels array, decoded once at class load; entries are either passed to MessageBundle as keys or
 * concatenated directly.
 */
package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.ressources.IconRepository;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.DialogHost;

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

/**
 * Affiche les choix possible pour une surcharge de fichier.
 */
public class OverwriteDialog
    extends JDialog
    implements DialogHost
{

    // The result of the dialog.
    int result = 0;
    // The individual panels.
    private JPanel contentPanel;
    /**
     * The panels, buttons and icon label are held as fields so that close can clear them before
     * dispose.
     */
    private JPanel buttonPanel;
    private JButton overwriteButton;
    private JButton skipButton;
    private JButton cancelButton;
    private JButton renameButton;
    private JLabel iconLabel;

    // Strings used by the dialog.
    private static final String[] labels = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    /**
     * Constructs a dialog box informing the user the supplied File exists and indicating overwrite
     * mode.
     */
    public OverwriteDialog(
        final File existing,
        final File newfile)
    {
        // A single FileSystemView supplies the system icon shown beside each file's details.
        final FileSystemView fsv = FileSystemView.getFileSystemView();

        // Being modal, the dialog blocks display until it is hidden. With DO_NOTHING_ON_CLOSE the
        // title-bar close button does not end it, and result stays at its initial 0 until the
        // listener sets it.
        setModal(true);
        // setting default closing operation
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setTitle(MessageBundle.getString(labels[7]));

        setResizable(false);

        // content panel
        contentPanel = new JPanel();
        // The Y_AXIS BoxLayout stacks the rows top to bottom: the message row, a 10-pixel gap, a
        // text row and a details row for the existing file, the same pair for the new file,
        // another gap, and then the buttons.
        final BoxLayout bl = new BoxLayout(contentPanel, BoxLayout.Y_AXIS);
        contentPanel.setLayout(bl);

        // Each row gets its own left-aligned FlowLayout panel, so its contents sit at the left
        // edge rather than being spread by the box.
        JPanel tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // MessageBundle.format inserts the new file's name into the message for labels[0].
        tmpPanel.add(new JLabel(MessageBundle.format(labels[0], newfile.getName())));
        contentPanel.add(tmpPanel);
        contentPanel.add(Box.createVerticalStrut(10));

        tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tmpPanel.add(new JLabel(MessageBundle.getString(labels[5])));
        contentPanel.add(tmpPanel);

        tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // The 15-pixel strut indents the icon and details relative to the text row above.
        tmpPanel.add(Box.createHorizontalStrut(15));
        tmpPanel.add(new JLabel(fsv.getSystemIcon(existing)));
        // The details text is built by concatenation: labels[8], the length in bytes from
        // File.length, labels[12], the bundle text for labels[9], labels[4] and the formatted
        // last-modified date. The new file's row below follows the same pattern.
        tmpPanel.add(new JLabel(labels[8] + existing.length() + labels[12] + MessageBundle.getString(labels[9])
                + labels[4] + formatDate(existing.lastModified())));
        contentPanel.add(tmpPanel);

        tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tmpPanel.add(new JLabel(MessageBundle.getString(labels[10])));
        contentPanel.add(tmpPanel);

        tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tmpPanel.add(Box.createHorizontalStrut(15));
        tmpPanel.add(new JLabel(fsv.getSystemIcon(newfile)));
        tmpPanel.add(new JLabel(labels[8] + newfile.length() + labels[12] + MessageBundle.getString(labels[9])
                + labels[4] + formatDate(newfile.lastModified())));
        contentPanel.add(tmpPanel);

        // button panel
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        // One listener is shared by all four buttons. It tells them apart by action command, which
        // for a JButton defaults to the button's text.
        final DialogButtonListener dbl = new DialogButtonListener(
            this,
            this);

        overwriteButton = new JButton(MessageBundle.getString(labels[2]));
        overwriteButton.addActionListener(dbl);
        buttonPanel.add(overwriteButton);

        skipButton = new JButton(MessageBundle.getString(labels[11]));
        skipButton.addActionListener(dbl);
        buttonPanel.add(skipButton);

        cancelButton = new JButton(MessageBundle.getString(labels[6]));
        cancelButton.addActionListener(dbl);
        buttonPanel.add(cancelButton);

        renameButton = new JButton(MessageBundle.getString(labels[3]));
        renameButton.addActionListener(dbl);
        buttonPanel.add(renameButton);

        // construct the dialog
        contentPanel.add(Box.createVerticalStrut(10));
        contentPanel.add(buttonPanel);
        // The content pane of a JDialog uses BorderLayout by default, so labels[13] here and
        // labels[1] below act as the BorderLayout constraints for the content panel and the icon.
        getContentPane().add(
            contentPanel,
            labels[13]);

        // add an icon
        iconLabel = new JLabel();
        // Top alignment keeps the icon level with the first row instead of centred beside the
        // whole dialog.
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        iconLabel.setIcon(IconRepository.getExitIcon());
        getContentPane().add(
            iconLabel,
            labels[1]);

        // pack computes the natural size, and then the width is forced to 400 pixels while the
        // packed height is kept.
        pack();
        setSize(
            400,
            getHeight());

        // Position the dialog relative to the current window
        WDFenetre wdFenRef = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
        // When the call context has a current window, the dialog is centred over its frame;
        // otherwise it keeps the default location.
        if (wdFenRef != null)
            setLocationRelativeTo(wdFenRef.getFenetre());
    }

    /**
     * anti-memory leak.
     */
    public void close()
    {
        // The components are released before dispose. The result field is kept, so
        // getSelectedIndex still works after close.
        contentPanel = null;
        buttonPanel = null;
        overwriteButton = null;
        skipButton = null;
        cancelButton = null;
        renameButton = null;
        iconLabel = null;
        dispose();
    }

    /**
     * Display dialog.
     */
    public void display()
    {
        // show is the older form of setVisible(true); because the dialog is modal, the call
        // returns only after the dialog is hidden.
        show();
    }

    /**
     * Returns the code of the button selected when the dialog was closed.
     * 
     * @return code of the selected button
     */
    public final int getSelectedIndex()
    {
        return result;
    }

    /**
     * Returns the code of the button selected when the dialog was closed, as text.
     * 
     * @return code of the selected button as text
     */
    public final String getSelectedIndexText()
    {
        // Returns the same code as decimal text, so a code of 4 becomes "4".
        return String.valueOf(getSelectedIndex());
    }

    /**
     * Formats a long millis date into a human-readable date.
     * 
     * @param lasModified - long
     * @return String - the formatted date String
     */
    private String formatDate(
        final long lasModified)
    {
        // lastModified is in milliseconds since the epoch. File.lastModified returns 0 when the
        // time cannot be read, and that value formats as the epoch itself.
        final Date date = new Date();
        date.setTime(lasModified);
        // labels[14] supplies the SimpleDateFormat pattern, and a new formatter is created on each
        // call.
        final SimpleDateFormat formatter = new SimpleDateFormat(labels[14]);
        return formatter.format(date);
    }

    /**
     * Turns an encoded string constant into chars.
     */
    private static char[] toChars(
        final String s)
    {
        final char[] chars = s.toCharArray();
        // A one-char constant is XORed here with 0x76 and then XORed again by decode with the
        // index-0 key.
        if (chars.length < 2)
        {
            chars[0] ^= 0x76;
        }
        return chars;
    }

    /**
     * Decodes the chars of an encoded string constant.
     */
    private static String decode(
        final char[] chars)
    {
        // Each char is XORed with a key chosen by its index modulo 5; for example, index 6 uses
        // the key for 6 % 5 = 1, which is 82.
        for (int i = 0; i < chars.length; i++)
        {
            final int key;
            switch (i % 5)
            {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 118;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes each decoded constant share the pooled instance of any equal string.
        return new String(chars).intern();
    }

}
