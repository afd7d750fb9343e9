/*
 * Small fixed-size progress window with a message, a status line, a detail line, an indeterminate
 * bar and a cancel button. Long-running code shows it with showProgress, updates the text through
 * setStatus and setDetail, polls isCancelled to stop early, and ends with closeProgress. The
 * cancel button's listener and the window listener are both built with this dialog.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

class ProgressDialog extends JDialog 
{
	/**
	 * Package-private so listeners in this package can set it. It starts false and is read through
	 * isCancelled.
	 */
	boolean cancelled = false;

	/**
	 * These instance fields read labels, which is declared further down. This works because static
	 * arrays are filled when the class loads, before any instance is built.
	 */
	private final JLabel messageLabel  = new JLabel(WDMSG.getMessage(labels[1]), IconFactory.getIcon6(), SwingConstants.LEFT);
	private final JButton cancelButton = new JButton(WDMSG.getMessage(labels[2]));
	private final JLabel statusLabel  = new JLabel();
	private final JLabel detailLabel  = new JLabel();
	private final JProgressBar progbar = new JProgressBar();

	public ProgressDialog (JFrame parent) 
	{
		//
		progbar.setIndeterminate(true);
		//
		cancelButton.addActionListener(new FlagSettingListener(this) );
		addWindowListener( new ProgressWindowListener(this) );

		// Rows stack top to bottom: the text panel, a 10-pixel gap, the bar with the cancel
		// button, and another 10-pixel gap.
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		//1. Ajoute les labels
		JPanel labelPanel = new JPanel(new BorderLayout()) ;
		labelPanel.add(messageLabel,labels[3]) ;
		labelPanel.add(statusLabel,labels[0]) ;
		labelPanel.add(detailLabel,labels[5]) ;
		getContentPane().add(labelPanel);
		
		getContentPane().add(Box.createVerticalStrut(10));

		//1.1 Ajout la barre de progression
		JPanel centerPanel = new JPanel();
		// Inside the row come 10 pixels of left margin, the bar, 5 pixels, the button and 5 more
		// pixels.
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.X_AXIS));
		centerPanel.add(Box.createHorizontalStrut(10));
		centerPanel.add(progbar);
		centerPanel.add(Box.createHorizontalStrut(5)); 
		//1.1.1 Ajout le bouton
		centerPanel.add(cancelButton);
		centerPanel.add(Box.createHorizontalStrut(5)); 
		getContentPane().add(centerPanel);

		getContentPane().add(Box.createVerticalStrut(10));

		setTitle(WDMSG.getMessage(labels[4]));
		setSize(400, 150);
		setResizable(false);
	}

	public void setStatus(String status) 
	{

		statusLabel.setText(labels[6]+status);
	}

	public void setDetail(String current, String total) 
	{

		// current and total fill the parameters of the message, which follows the same prefix that
		// setStatus uses.
		detailLabel.setText(labels[6]+WDMSG.getMessageParams(labels[7], current, total));
	}

	public boolean isCancelled () 
	{
		return cancelled;
	}

	public void showProgress() 
	{
		setVisible(true);
	}

	public void closeProgress() 
	{
		dispose();
	}
	// :langage
	private static final String[] labels = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
	};

	// D\u00E9chiffrement des cha\u00EEnes constantes
	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2){
			chars[0] ^= 0x68;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0;i<chars.length;i++){
			int key;
			switch(i % 5){
				case 0:
					key = 77;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 9;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 104;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
