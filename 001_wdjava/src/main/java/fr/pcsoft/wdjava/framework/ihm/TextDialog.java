/*
 * Shows a modal, fixed-size dialog with read-only wrapped text in a titled scroll panel, and
 * cancel and confirm buttons below it. Each constructor stores the title and message, then calls
 * buildUi, which builds the components, attaches the button and window listeners and ends with
 * show(), so construction returns only after the modal dialog closes. Button captions and the
 * panel title are looked up through WDMSG using entries of encodedStrings. The listeners can read
 * the message back through getMessage.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.ui.font.FontCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class TextDialog 
extends JDialog
{
	private JPanel textPanel;
	private JScrollPane scrollPane;
	private JTextArea textArea;
	private JPanel buttonPanel;
	private JButton confirmButton;
	private JButton cancelButton;
	private JButton disabledButton;
	private String message;
	
	public TextDialog(String title, String message, JDialog owner) 
  {
		super(owner, true);
		
		setTitle(title);
		this.message = message;
		buildUi();
	}
	
	public TextDialog(String title, String message, JFrame owner) 
  {
		super(owner, true);
		
		setTitle(title);
		this.message = message;
		buildUi();
	}

	public TextDialog(String title, String message) {
		
		setTitle(title);
		this.message = message;
		buildUi();
	}
		
	public void buildUi() {
		
		// The two-argument constructor passes no owner to super, so for that path modality comes
		// only from this call.
		setModal(true);
		
		FontCatalog defaultFont = FontCatalog.getDefaultFont();
		
		textPanel = new JPanel(new BorderLayout()); 
		
		textArea = new JTextArea(message);
		textArea.setEditable(false); 
		textArea.setLineWrap(true); 
		textArea.setWrapStyleWord(true); 
		// Non-opaque so the panel background shows through the text area.
		textArea.setOpaque(false); 
		textArea.setFont(defaultFont);
		
		scrollPane = new JScrollPane(textArea); 
		
		TitledBorder border = BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		
		// The etched titled border is wrapped again in a titled border whose title is looked up
		// through WDMSG.
		textPanel.setBorder(BorderFactory.createTitledBorder(border, WDMSG.getMessage(encodedStrings[4])));
		
		
		buttonPanel = new JPanel(); 
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		
		
		confirmButton = new JButton(WDMSG.getMessage(encodedStrings[2]));
		confirmButton.setFont(defaultFont);
		
		
		cancelButton = new JButton(WDMSG.getMessage(encodedStrings[3]));
		cancelButton.setFont(defaultFont); 
		
		
		disabledButton = new JButton(WDMSG.getMessage(encodedStrings[1]));
		disabledButton.setFont(defaultFont);
		disabledButton.setEnabled(false); 
  
		confirmButton.addActionListener(new ConfirmButtonListener(this)); 
  
		cancelButton.addActionListener(new CancelButtonListener(this)); 
  
		this.addWindowListener(new TextDialogWindowListener(this)); 
  
		
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
  	getContentPane().add(Box.createVerticalStrut(5));

		// The layout constraint is taken from encodedStrings[0].
		textPanel.add(scrollPane, encodedStrings[0]);
  	getContentPane().add(textPanel); 
  	   
		getContentPane().add(Box.createVerticalStrut(5));
  	// Two-pixel struts pad both ends, and the glue pushes cancel to the left and confirm to the
  	// right.
  	buttonPanel.add(Box.createHorizontalStrut(2));
 	  buttonPanel.add(cancelButton); 
  	buttonPanel.add(Box.createHorizontalGlue());
  	buttonPanel.add(confirmButton); 
		buttonPanel.add(Box.createHorizontalStrut(2));
  	getContentPane().add(buttonPanel);
  	getContentPane().add(Box.createVerticalStrut(5));
  	disabledButton.setVisible(false);
  	pack(); 
		// The fixed 458x214 size overrides the packed size, and setResizable(false) keeps it;
		// show() then blocks, because the dialog is modal.
		setSize(new Dimension(458, 214));
		setResizable(false);
		show();
	}

	/**
	 * Static accessor so the package's listeners can read the message.
	 */
	static String getMessage(TextDialog textDialog) {
		
		return textDialog.message;
	}
	private static String[] encodedStrings = {
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
	};
	private static char[] toCharArray(String p_strEncodedString) {
		final char[] chars = p_strEncodedString.toCharArray();
		int _xtab = 0;
		if (chars.length < 2) {
			_xtab = 90;
			chars[0] ^= _xtab;			
		}
	  return chars;
	}
	/**
	 * XORs each char in place with one of five keys chosen by its index modulo 5, then interns the
	 * result.
	 */
	private static String decodeString(char[] p_chars){
		for (int i = 0, p_chars_length = p_chars.length; i < p_chars_length; i++) {
			char _xtabChar;
			final char _xchar = p_chars[i];
			switch(i % 5){
				case 0: _xtabChar = 51;break;
				case 1: _xtabChar = 99;break;
				case 2: _xtabChar = 25;break;
				case 3: _xtabChar = 77;break;
				default: _xtabChar = 90;
			}		
			p_chars[i] = (char) (_xchar ^ _xtabChar);
		}
		return new String(p_chars).intern();
	}
}
