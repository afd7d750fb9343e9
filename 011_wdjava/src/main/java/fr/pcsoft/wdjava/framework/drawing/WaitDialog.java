/*
 * Shows a progress dialog for a PrintContext. show disables the current application window, makes
 * the dialog visible and starts a thread that repaints it every 10 ms. hide disposes the dialog,
 * sets it to null, which ends that loop, and re-enables the parent window. setMessage passes the
 * message, defaultStyle and the owner's progress to WDAPIJava.substitute and displays the result.
 * The button cancels the owner through CloseListener before hiding.
 */
package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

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
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class WaitDialog
	implements
		Runnable
{
	/**
	 * These instance initialisers read the static strings array, which class initialisation fills
	 * before any instance is created.
	 */
	private String title = WDMSG.getErrorMessage(strings[0]);
	private String message = "\n"+WDMSG.getErrorMessage(strings[5]);
	private String caption = WDMSG.getErrorMessage(strings[2]);
	private String buttonText = WDMSG.getErrorMessage(strings[4]);
	private JTextPane textPane;
	private JButton okButton;
	private JScrollPane scrollPane;
	private JLabel captionLabel;
	private JDialog dialog = new JDialog();
	private PrintContext owner;
	private Window parentWindow;
	private static final String defaultStyle = xorDecode( toXorChars( "" ) );

	public WaitDialog(PrintContext _owner)
	{
		this.owner = _owner;

		dialog.setTitle(title);
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.setResizable(false);
		// The window's close control does nothing, so the user leaves the dialog through the
		// button.
		dialog.setLocationRelativeTo(null);

		textPane = new JTextPane();
		scrollPane = new javax.swing.JScrollPane(textPane);
		scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBackground(Color.WHITE);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		textPane.setText(strings[1]);
		textPane.setOpaque(true);
		textPane.setBackground(Color.white);
		textPane.setEditable(false);
		textPane.setFocusable(false);
        // Centres the paragraphs of the initial text.
        StyledDocument doc = textPane.getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
        doc.setParagraphAttributes(0, doc.getLength(), center, false);
		javax.swing.JPanel temp = new javax.swing.JPanel();
		temp.setLayout(new BoxLayout(temp, BoxLayout.X_AXIS));
		temp.add(Box.createHorizontalStrut(5));
		temp.add(scrollPane);
		temp.add(Box.createHorizontalStrut(5));

		dialog.getContentPane().setLayout(
			new BoxLayout(dialog.getContentPane(), BoxLayout.Y_AXIS));

		dialog.getContentPane().add(Box.createVerticalStrut(5));
		dialog.getContentPane().add(temp);
		dialog.getContentPane().add(Box.createVerticalStrut(5));

		temp = new javax.swing.JPanel();
		temp.setLayout(new FlowLayout(FlowLayout.CENTER));
		captionLabel = new JLabel(caption, SwingConstants.CENTER);
		Font font = new Font(strings[3], Font.ITALIC, 12);
		captionLabel.setFont(font);
		temp.add(captionLabel);

		dialog.getContentPane().add(temp);

		temp = new javax.swing.JPanel();
		temp.setLayout(new FlowLayout(FlowLayout.CENTER));
		okButton = new JButton(buttonText);
		okButton.addActionListener(new CloseListener(this));

		temp.add(okButton);

		dialog.getContentPane().add(temp);
		dialog.getContentPane().add(Box.createVerticalGlue());
		dialog.setSize(new Dimension(280, 170));
	}

	// Les mÃ©thodes publiques
	public void run()
	{
		// Loops until hide sets dialog to null. Any exception, including an interrupted sleep, is
		// swallowed, so the loop keeps running.
		while (dialog != null)
		{
			try
			{
				this.repaint();
				Thread.sleep(10);
			}
			catch(Exception exception)
			{
				;
			}
		}
	}

	public void repaint()
	{
		// Off the event thread, the work is queued through RefreshTask, which calls this method
		// again on the event thread.
		if(SwingUtilities.isEventDispatchThread())
		{
			if (dialog != null)
			{
				dialog.update(dialog.getGraphics());
			}
		}
		else
		{
			SwingUtilities.invokeLater(new RefreshTask(this));
		}
	}

	public void show()
	{
		// A call while the dialog is already visible does nothing, so each showing starts one
		// repaint thread.
		if (!dialog.isVisible())
		{
			// The current window is captured before showing, so hide can re-enable it later.
			setParentWindow(WDAppelContexte.getContexte().getFenetreEnCours().getFenetre());
			dialog.setVisible(true);
			// setMessage runs after setVisible and replaces the constructor's text with the
			// substituted progress message.
			setMessage(this.message);
			okButton.requestFocus();
			if (parentWindow != null)
			{
				parentWindow.setEnabled(false);
				parentWindow.update(parentWindow.getGraphics());
			}
			dialog.update(dialog.getGraphics());
			new Thread(this).start();
		}
	}

	public void hide()
	{
		if (dialog != null)
		{
			dialog.dispose();
			// Nulling dialog stops the run loop and turns repaint into a no-op. The null check
			// lets hide run twice without failing.
			dialog = null;
		}
		if (parentWindow != null)
		{
			parentWindow.setEnabled(true);
			parentWindow.update(parentWindow.getGraphics());
		}
	}

	public void setTitle(String _title)
	{
		title = _title;
		dialog.setTitle(_title);
	}

	public void setMessage(String _message)
	{
		message = _message;
		// message keeps the raw text, so refreshMessage can redo the substitution with the owner's
		// latest progress.
		String result = WDAPIJava.substitute(_message, defaultStyle, owner.getProgress()+"");
		textPane.setText(result);
	}

	public void refreshMessage()
	{
		setMessage(message);
	}

	private void setParentWindow(Window _parent)
	{
		parentWindow = _parent;
	}
    /**
     * Entries 0, 2, 4 and 5 are keys looked up with WDMSG for the title, caption, button and
     * message. Entry 1 is the initial pane text, and entry 3 is the caption font name.
     */
    private static String strings[] = {xorDecode( toXorChars( "" )),
    	xorDecode( toXorChars( "" )), xorDecode( toXorChars( "" )),
    	xorDecode( toXorChars( "" )), xorDecode( toXorChars( "" )),
    	xorDecode( toXorChars( "" ))};

	/**
	 * Static accessor that CloseListener uses to reach the owner.
	 */
	static PrintContext getOwner(WaitDialog _this)
    {
        return _this.owner;
    }

	// Déchiffrement des chaînes constantes
	private static char[] toXorChars(String _text)
	{
		char[] chars = _text.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x24;
		}
		return chars;
	}

	private static String xorDecode(char[] _chars)
	{
		// Each character is XORed with one of five fixed keys chosen by its index modulo 5, and
		// the resulting string is interned.
		for (int i = 0; i < _chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 123;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 58;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 36;
					break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}
