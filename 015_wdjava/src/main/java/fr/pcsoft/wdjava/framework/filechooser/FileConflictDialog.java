/*
 * Shows a modal dialog listing two files, each with its system icon, length and last-modified
 * date, above four buttons that share one DialogButtonListener. A caller constructs it and calls
 * showDialog(), which blocks until a button hides the dialog. The caller then reads
 * getResultIndex() or getResultText() and finally calls close() to drop the components and dispose
 * the window. All visible texts come from m_scrambledTexts, used either directly or as WDMSG
 * message keys.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.msgbox.MessageBox;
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

// Modal dialog comparing two files and letting the user pick an action
public class FileConflictDialog extends JDialog implements MessageBox
{

	/**
	 * m_result starts at 0 and keeps that value unless the listener matches a button's text.
	 */
	public FileConflictDialog(File file, File file1)
	{
		m_result = 0;
		FileSystemView fsv = FileSystemView.getFileSystemView();
		setModal(true);
		// 0 is DO_NOTHING_ON_CLOSE, so the window's close box does not dismiss the dialog; only
		// the buttons hide it.
		setDefaultCloseOperation(0);
		setTitle(WDMSG.getMessage(m_scrambledTexts[8]));
		setResizable(false);

		contentPanel = new JPanel();
		// Axis 1 stacks the rows vertically; each row is a left-aligned FlowLayout(0) panel.
		BoxLayout boxlayout = new BoxLayout(contentPanel, 1);
		contentPanel.setLayout(boxlayout);

		JPanel p1 = new JPanel(new FlowLayout(0));
		// The heading names only file1, while the two detail rows below describe file first and
		// then file1.
		p1.add(new JLabel(WDMSG.formatMessage(m_scrambledTexts[12], file1.getName())));
		contentPanel.add(p1);
		contentPanel.add(Box.createVerticalStrut(10));

		p1 = new JPanel(new FlowLayout(0));
		p1.add(new JLabel(WDMSG.getMessage(m_scrambledTexts[10])));
		contentPanel.add(p1);

		p1 = new JPanel(new FlowLayout(0));
		p1.add(Box.createHorizontalStrut(15));
		p1.add(new JLabel(fsv.getSystemIcon(file)));
		// The size shown is the raw file.length() in bytes, joined with fixed texts. A file whose
		// modification time is unknown gives lastModified() 0, which formatDate renders as the
		// epoch date.
		p1.add(new JLabel(m_scrambledTexts[2] + file.length() + m_scrambledTexts[7] + WDMSG.getMessage(m_scrambledTexts[9]) + m_scrambledTexts[5] + formatDate(file.lastModified())));
		contentPanel.add(p1);

		p1 = new JPanel(new FlowLayout(0));
		p1.add(new JLabel(WDMSG.getMessage(m_scrambledTexts[6])));
		contentPanel.add(p1);

		p1 = new JPanel(new FlowLayout(0));
		p1.add(Box.createHorizontalStrut(15));
		p1.add(new JLabel(fsv.getSystemIcon(file1)));
		p1.add(new JLabel(m_scrambledTexts[2] + file1.length() + m_scrambledTexts[7] + WDMSG.getMessage(m_scrambledTexts[9]) + m_scrambledTexts[5] + formatDate(file1.lastModified())));
		contentPanel.add(p1);

		// FlowLayout 2 right-aligns the buttons; the shared listener tells them apart only by
		// their text.
		buttonPanel = new JPanel(new FlowLayout(2));
		DialogButtonListener dialogbuttonlistener = new DialogButtonListener(this, this);
		cancelButton = new JButton(WDMSG.getMessage(m_scrambledTexts[13]));
		cancelButton.addActionListener(dialogbuttonlistener);
		buttonPanel.add(cancelButton);
		ignoreAllButton = new JButton(WDMSG.getMessage(m_scrambledTexts[11]));
		ignoreAllButton.addActionListener(dialogbuttonlistener);
		buttonPanel.add(ignoreAllButton);
		yesButton = new JButton(WDMSG.getMessage(m_scrambledTexts[0]));
		yesButton.addActionListener(dialogbuttonlistener);
		buttonPanel.add(yesButton);
		noButton = new JButton(WDMSG.getMessage(m_scrambledTexts[1]));
		noButton.addActionListener(dialogbuttonlistener);
		buttonPanel.add(noButton);

		contentPanel.add(Box.createVerticalStrut(10));
		contentPanel.add(buttonPanel);

		// A JDialog content pane uses BorderLayout by default, so the two strings at indexes 3 and
		// 4 act as region names.
		getContentPane().add(contentPanel, m_scrambledTexts[3]);
		iconLabel = new JLabel();
		// Alignment 1 is TOP, which pins the icon to the top of its region.
		iconLabel.setVerticalAlignment(1);
		iconLabel.setIcon(IconFactory.getDialogIcon());
		getContentPane().add(iconLabel, m_scrambledTexts[4]);
		// pack() sizes the dialog to its content; the width is then fixed at 400 while the packed
		// height is kept.
		pack();
		setSize(400, getHeight());
		// Centres the dialog over the current window when there is one; otherwise it keeps the
		// default position.
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		if(fenetre != null)
			setLocationRelativeTo(fenetre.getFenetre());
	}

	/**
	 * The result code as decimal text, for example 4 becomes "4".
	 */
	public final String getResultText()
	{
		return String.valueOf(getResultIndex());
	}

	/**
	 * A new SimpleDateFormat is built on each call from the pattern at index 14, so no formatter
	 * instance is shared between calls.
	 */
	private String formatDate(long l)
	{
		Date date = new Date();
		date.setTime(l);
		return new SimpleDateFormat(m_scrambledTexts[14]).format(date);
	}

	/**
	 * m_result is not cleared, so the result can still be read after close(); dispose() releases
	 * the window resources.
	 */
	public void close()
	{
		contentPanel = null;
		buttonPanel = null;
		cancelButton = null;
		ignoreAllButton = null;
		yesButton = null;
		noButton = null;
		iconLabel = null;
		dispose();
	}

	/**
	 * show() on a modal dialog blocks until setVisible(false) is called, which
	 * DialogButtonListener does.
	 */
	public void showDialog()
	{
		show();
	}

	public final int getResultIndex()
	{
		return m_result;
	}

	/* Scrambled strings, decoded when the class is loaded */
	private static final String m_scrambledTexts[] = { 
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars(""))
	};

	/**
	 * Same XOR loop as in DialogButtonListener but with its own five-char key; each entry of
	 * m_scrambledTexts passes through it once at class load.
	 */
	private static String fromScrambledChars(char[] rawChars)
	{
		int keyLen = 5;
		char[] key = new char[] { 
			(char)0x66, // 'f'
			(char)0x47, // 'G'
			(char)0x43, // 'C'
			(char)0x12, // device control 2
			(char)0x56  // 'V'
		};
		char[] result = rawChars;
		int len = result.length;
		for (int i = 0; len > i; i++)
		{
			result[i] ^= key[i % keyLen];
		}
		return new String(result).intern();
	}

	private static char[] toScrambledChars(String plainText)
	{
		char[] result = plainText.toCharArray();
		if(result.length < 2) result[0] ^= 0x56;
		return result;
	}

	private JPanel contentPanel;
	private JPanel buttonPanel;
	private JButton cancelButton;
	private JButton ignoreAllButton;
	private JButton yesButton;
	private JButton noButton;
	private JLabel iconLabel;
	/**
	 * Package-private so that DialogButtonListener can write it directly.
	 */
	int m_result;
}
