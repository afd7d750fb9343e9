/*
 * Modal dialog that puts a source file and a target file side by side, each with its system icon,
 * byte size and formatted last-modified time, under a message naming the target. Four buttons
 * share one ChoiceButtonListener that is built with this dialog. The caller shows it with show3,
 * which blocks while the dialog is modal, then reads the choice through getResult or getResultText
 * and releases the dialog with close. Every text, date pattern and layout constraint comes from
 * the labels table, which is filled when the class loads.
 */
package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.DialogHandle;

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

public class FileConflictDialog extends JDialog implements DialogHandle {
  private JPanel                contentPanel;
  private JPanel                buttonPanel;
  private JButton               yesButton;
  private JButton               noButton;
  private JButton               yesToAllButton;
  private JButton               cancelButton;
  private JLabel                iconLabel;

  /**
   * Starts at 0 and is package-visible, so other classes in this package can set it before the
   * dialog is dismissed.
   */
  int                           result  = 0;
  
  public FileConflictDialog(File sourceFile, File targetFile)
  {
    super();
    FileSystemView fs = FileSystemView.getFileSystemView();
    // Being modal, show3 blocks the caller until the dialog is hidden or disposed.
    this.setModal(true);
    // The window's close box does nothing, so the dialog stays up until code hides or disposes it.
    this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    this.setTitle(MessageBuilder.getMessage(labels[14],new String[]{} ));
    this.setResizable(false);
    contentPanel = new JPanel();
    // The content is a vertical stack of left-aligned rows, ending with the button row.
    BoxLayout layConfirm = new BoxLayout(contentPanel, BoxLayout.Y_AXIS);
    contentPanel.setLayout(layConfirm);
    JPanel alignedPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    // The first row is a message built with the target file's name as its only argument.
    alignedPanel1.add(new JLabel(MessageBuilder.getMessage(labels[9],
            new String[]{targetFile.getName()})));
    contentPanel.add(alignedPanel1);
    contentPanel.add(Box.createVerticalStrut(10));
    alignedPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    alignedPanel1.add(new JLabel(MessageBuilder.getMessage(labels[1],
            new String[]{} )));
    contentPanel.add(alignedPanel1);
    alignedPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    alignedPanel1.add(Box.createHorizontalStrut(15));
    alignedPanel1.add(new JLabel(fs.getSystemIcon(sourceFile)));
    // The row text joins fixed labels with File.length and the formatted lastModified; both return
    // 0 for a missing file, which formats as the epoch.
    alignedPanel1.add(new JLabel(labels[10] + sourceFile.length() + 
            labels[8] + MessageBuilder.getMessage(labels[13],
            new String[]{} ) + labels[3] +
            formatDate(sourceFile.lastModified())));
    contentPanel.add(alignedPanel1);
    
    alignedPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    alignedPanel1.add(new JLabel(MessageBuilder.getMessage(labels[7],
            new String[]{} )));
    contentPanel.add(alignedPanel1);
    alignedPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    alignedPanel1.add(Box.createHorizontalStrut(15));
    alignedPanel1.add(new JLabel(fs.getSystemIcon(targetFile)));
    alignedPanel1.add(new JLabel(labels[10] + targetFile.length() + 
    		labels[8] + MessageBuilder.getMessage(labels[13],
    				new String[]{}) + labels[3] +
    				formatDate(targetFile.lastModified())));
    contentPanel.add(alignedPanel1);
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    // One listener instance serves all four buttons; it gets this dialog in both constructor
    // arguments.
    ChoiceButtonListener cbl = new ChoiceButtonListener(this,this);
    yesButton = new JButton(MessageBuilder.getMessage(labels[11],new String[]{}));
    yesButton.addActionListener(cbl);
    buttonPanel.add(yesButton);
    noButton = new JButton(MessageBuilder.getMessage(labels[2],new String[]{} ));
    noButton.addActionListener(cbl);
    buttonPanel.add(noButton);
    yesToAllButton = new JButton(MessageBuilder.getMessage(labels[6],
            new String[]{} ));
    yesToAllButton.addActionListener(cbl);
    buttonPanel.add(yesToAllButton);
    cancelButton = new JButton(MessageBuilder.getMessage(labels[4],new String[]{} ));
    cancelButton.addActionListener(cbl);
    buttonPanel.add(cancelButton);
    contentPanel.add(Box.createVerticalStrut(10));
    contentPanel.add(buttonPanel);
    // The content panel and the icon label go into the content pane with constraints taken from
    // labels[5] and labels[12].
    getContentPane().add(contentPanel, labels[5]);
    iconLabel = new JLabel();
    iconLabel.setVerticalAlignment(JLabel.TOP);
    iconLabel.setIcon(IconCache.getEditIcon());
    getContentPane().add(iconLabel, labels[12]);
	
	// pack computes the preferred height first; the width is then fixed at 400 and that height
	// kept.
	pack();
    
    setSize(400,getHeight());
    // The dialog is centered on the current window only when the call context has one; otherwise
    // it keeps its default position.
    WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetre != null)
    {
      setLocationRelativeTo(fenetre.getFenetre());
    }
  }


  @Override
  public void close()
  {
    // Dropping the component references before dispose leaves this object holding none of its
    // Swing children after close.
    contentPanel = null;
    buttonPanel = null;
    yesButton = null;
    noButton = null;
    yesToAllButton = null;
    cancelButton = null;
    iconLabel = null;
    this.dispose();
  }

  public void show3()
  {
    // Because the dialog is modal, this returns only after the dialog is hidden or disposed.
    this.show();
  }

  public final int getResult()
  {
    return result;
  }

  public final String getResultText()
  {
    // The result as decimal text, e.g. 0 becomes "0".
    return String.valueOf(getResult());
  }
  
  private String formatDate(long datetime)
  {
  	// Builds a Date from epoch milliseconds and formats it with the pattern in labels[0]; a new
  	// formatter is made on each call, so no formatter state is shared between calls.
  	Date d=new Date();
  	d.setTime(datetime);
  	return new SimpleDateFormat(labels[0]).format(d);
  }
  
  /**
   * Message keys, texts, the date pattern and layout constraints used above, each produced once at
   * class load by decode(toChars(...)).
   */
  private final static String[] labels={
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
            decode(toChars(""))
            };

    private static char[] toChars(String s)
    {
    	// Input shorter than two characters has its first character XORed with 42 before decode
    	// runs.
    	char[] c=s.toCharArray();
        if (c.length<2)
            c[0]^=42;
        return c;
    }

    // XOR-decodes an obfuscated string
    private static String decode(char[] c)
    {
    	// The position modulo 5 picks the key: 0 gives 100, 1 gives 126, 2 gives 64, 3 gives 97
    	// and 4 gives 42; e.g. index 8 gives 8 % 5 = 3 and key 97.
    	for (int i = 0, len=c.length; i < len; i++)
        {
            int k;
            switch(i%((int)5))
            {
                case 0:
                    k = 100;
                    break;

                case 1:
                    k = 126;
                    break;

                case 2:
                    k = 64;
                    break;

                case 3:
                    k = 97;
                    break;

                default:
                    k = 42;
                    break;
            }
            c[i] ^= k;
        }
        
        // Interning makes equal decoded strings the same object.
        return (new String(c)).intern();
    }
}
