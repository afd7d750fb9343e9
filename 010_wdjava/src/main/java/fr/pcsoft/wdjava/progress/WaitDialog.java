package fr.pcsoft.wdjava.progress;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class WaitDialog implements Runnable {
	
	/**
	 * Le dialogue de progression affiché à l'écran 
	 */
	private final JDialog dialog = new JDialog();
	
	/**
	 * La zone de texte affichant le message 
	 */
	private final JTextPane messagePane;
	
	private final JButton cancelButton;
	
	private String message = null;
	
	private Window owner;	
	
	/**
	 * Marqueur remplacé dans le message par le nombre renvoyé par le gestionnaire
	 */
	private static final String countFormat = decode(toKeyChars(""));
	
	private static final String encodedStrings[] = {
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")) };
	
	/**
	 * Le constructeur de la boite de dialogue de progression
	 * @param par_sTitle le texte a afficher dans la barre de titre de la fenêtre
	 * @param par_iMessage le message a afficher dans la boite de dialogue
	 */
	public WaitDialog(String par_sTitle, String par_iMessage) {
		
		dialog.setTitle(StringUtils.isEmpty(par_sTitle)?Messages.getMessage(encodedStrings[5]):par_sTitle);
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.setResizable(false);
		dialog.setLocationRelativeTo(null);
		
		messagePane = new JTextPane();
		JScrollPane scrollPane = new JScrollPane(messagePane);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBackground(Color.white);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

		message = StringUtils.isEmpty(par_iMessage)?"\n"+Messages.getMessage(encodedStrings[2]):par_iMessage;
		messagePane.setText(message);
		
		messagePane.setOpaque(true);
		messagePane.setBackground(Color.white);
		messagePane.setEditable(false);
		messagePane.setFocusable(false);
		
		StyledDocument doc = messagePane.getStyledDocument();
		SimpleAttributeSet center = new SimpleAttributeSet();
		StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
		doc.setParagraphAttributes(0, doc.getLength(), center, false);

		JPanel scrollPanePanel = new JPanel();
		scrollPanePanel.setLayout(new BoxLayout(scrollPanePanel, BoxLayout.X_AXIS));
		scrollPanePanel.add(Box.createHorizontalStrut(5));
		scrollPanePanel.add(scrollPane);
		scrollPanePanel.add(Box.createHorizontalStrut(5));
		
		dialog.getContentPane().setLayout(new BoxLayout(dialog.getContentPane(),BoxLayout.Y_AXIS));
		dialog.getContentPane().add(Box.createVerticalStrut(5));
		dialog.getContentPane().add(scrollPanePanel);
		dialog.getContentPane().add(Box.createVerticalStrut(5));

		JPanel warningPanel = new JPanel();
		warningPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		JLabel l = new JLabel(Messages.getMessage(encodedStrings[4]),SwingConstants.CENTER);
		l.setFont(new Font(encodedStrings[1],Font.ITALIC,12));		
		warningPanel.add(l);
		dialog.getContentPane().add(warningPanel);

		JPanel cancelPanel = new JPanel();
		cancelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		cancelButton = new JButton(Messages.getMessage(encodedStrings[3]));
		cancelButton.addActionListener(new CancelListener(this));
		cancelPanel.add(cancelButton);
		dialog.getContentPane().add(cancelPanel);
		
		dialog.getContentPane().add(Box.createVerticalGlue());
		
		dialog.setSize(new Dimension(280,170));
	}
	
	public final void close() {
		if (dialog!=null) {
			dialog.dispose();
		}		
	}
	
	private void setOwner(Window owner) {
		this.owner = owner;
	}
	
	public final boolean isShowing() {
		return dialog!=null?dialog.isVisible():false;
	}
	
	public void show() {
		if (!isShowing()) {
			setOwner(((WDFenetre) WDAppelContexte.getContexte().getCurrentWindow()).getFenetre());

			updateMessage();
			
			dialog.setVisible(true);
			cancelButton.requestFocus();
			
			if (owner!=null) {
				owner.setEnabled(false);
				owner.update(owner.getGraphics());
			}					

			dialog.update(dialog.getGraphics());
			
			new Thread(this).start();
		}
	}
	
	public void hide() {
		if (isShowing()) {
			dialog.setVisible(false);
		}	
		
		if (owner!=null) {
			owner.setEnabled(true);
			owner.update(owner.getGraphics());
		}			

	}

	public void run() {
		while (isShowing()) {
			try {				
				refresh();
				Thread.sleep(100);
			}
			catch ( InterruptedException ioe ) {
			}			
		}
	}
	
	public void refresh() {
		if (SwingUtilities.isEventDispatchThread()) {
			if (dialog != null) {
				dialog.repaint();
			}
		}
		else {
			SwingUtilities.invokeLater(new RepaintTask(this));
		}
	}
	
	public void updateMessage() {
		
		int nb = 0;
		
		try {
			nb = ProgressManager.getInstance().getCount();
		}
		catch (ProgressException pe) {
			 DebugLog.logError( encodedStrings[0], pe ) ;
		}
		
		messagePane.setText(StringUtils.replace(message,countFormat,String.valueOf(nb)));
	}
	
	/**
	 * Décode une chaine de caractères codée, préparée par la méthode {@link #toKeyChars(String) toKeyChars()}.
	 * @param par_chars le tableau de caractères correspondant à la chaine codée.
	 * @return la chaine décodée.
	 */
	private static String decode(char[] par_chars) {
		for (int i=0,max=par_chars.length; i<max; i++) {
			par_chars[i]^=i%5==0?0x18:i%5==1?0x4b:i%5==2?0x26:i%5==3?0x13:0x9;
		}
		return new String(par_chars).intern();
	}
	
	/**
	 * Convertit une chaine codée en tableau de caractères avant décodage.
	 * @param par_sString la chaine de caractères à convertir.
	 * @return la tableau de caractères correspondant.
	 */
	private static char[] toKeyChars(String par_sString) {
		char[] result = par_sString.toCharArray();
		if (result.length<2) {
			result[0]^=0x9; // XOR supplémentaire pour les chaines d'un seul caractère.
		}
		return result;
	}	
}
