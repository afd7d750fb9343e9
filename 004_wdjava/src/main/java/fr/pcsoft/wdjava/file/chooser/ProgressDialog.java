/*
 * Non-modal dialog with a message, the current file name, a count, an indeterminate progress bar
 * and a cancel button. Cancellation is a flag: DialogCloseListener sets cancelled when the window
 * is closed, the cancel button has a SelectionFlagListener bound to this dialog, and isCancelled
 * exposes the flag for polling. The owner calls display, updates the text with setDetailText and
 * setCountText while work goes on, and finally calls close.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

class ProgressDialog extends JDialog
{
	
	/**
	 * Package-visible so DialogCloseListener can set it; nothing in this class ever resets it to
	 * false.
	 */
	boolean					cancelled		= false;

	private final JLabel messageLabel = new JLabel(
			MessageBuilder.getMessage(labels[6],new String[]{}),IconCache.getEditIcon(),JLabel.LEFT);

	private final JButton	cancelButton			= new JButton(
													MessageBuilder.getMessage(labels[7],new String[]{}));

	private final JLabel	fileLabel				= new JLabel();

	private final JLabel	countLabel			= new JLabel();

	private final JProgressBar progressBar = new JProgressBar();

	public ProgressDialog(JFrame parent)
	{
		// Indeterminate, because no progress value is ever set on the bar here.
		progressBar.setIndeterminate(true);
		cancelButton.addActionListener(new SelectionFlagListener(this));
		// windowClosed is delivered after dispose, so calling close also sets cancelled.
		this.addWindowListener(new DialogCloseListener(this));

		getContentPane()
						.setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));

		JPanel p = new JPanel(new BorderLayout());
		// messageLabel, fileLabel and countLabel use the BorderLayout constraints in labels[2],
		// labels[4] and labels[3].
		p.add(messageLabel,labels[2]);
		p.add(fileLabel,labels[4]);
		p.add(countLabel,labels[3]);

		getContentPane().add(p);
		getContentPane().add(Box.createVerticalStrut(10));

		p = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
		p.add(Box.createHorizontalStrut(10));
		p.add(progressBar);
		p.add(Box.createHorizontalStrut(5));
		p.add(cancelButton);
		p.add(Box.createHorizontalStrut(5));

		getContentPane().add(p);
		getContentPane().add(Box.createVerticalStrut(10));
		this.setTitle(MessageBuilder.getMessage(labels[5],new String[]{}));

		// The size is fixed at 400×150 instead of being packed to the content.
		setSize(400,150);
		setResizable(false);
	}

	public void setDetailText(String name)
	{
		// labels[0] is prefixed to the name and the label is updated in place.
		fileLabel.setText(labels[0] + name);

	}

	public void setCountText(String current,String total)
	{
		// The message gets current and total as its two arguments, e.g. "3" and "10".
		countLabel.setText(labels[0] + MessageBuilder.getMessage(labels[1],current,total));
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void display()
	{
		// The dialog is not made modal here, so setVisible returns at once and the caller keeps
		// running while it is shown.
		this.setVisible(true);
	}

	public void close()
	{
		this.dispose();
	}
	
	private final static String[] labels={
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
    	char[] c=s.toCharArray();
        // Input shorter than two characters has its first character XORed with 94 before decode
        // runs.
        if (c.length<2)
            c[0]^=94;
        return c;
    }

    // XOR-decodes an obfuscated string
    private static String decode(char[] c)
    {
    	// The keys by position modulo 5 are 127, 13, 99, 25 and 94, e.g. index 7 gives 7 % 5 = 2
    	// and key 99.
    	for (int i = 0, len=c.length; i < len; i++)
        {
            int k;
            switch(i%((int)5))
            {
	            case 0:
                    k = 127;
                    break;
                case 1:
                    k = 13;
                    break;
                case 2:
                    k = 99;
                    break;
                case 3:
                    k = 25;
                    break;
                default:
                    k = 94;
                    break;
                
            }
            c[i] ^= k;
        }
        
        return (new String(c)).intern();
    }
}
