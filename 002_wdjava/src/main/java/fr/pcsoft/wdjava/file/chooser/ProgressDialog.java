/*
 * Modeless progress window with an indeterminate bar, a message, the current file name, a status
 * line and a cancel button. Callers update the file and status text while work runs and poll
 * isCancelled. The cancel button and window closing go to listeners given this dialog. The flag is
 * package-visible and is read here only through isCancelled.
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
import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.core.ressources.IconLoader;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

//-----------------------------------------------------------------------
//												Formulaire ProgressDialog
//-----------------------------------------------------------------------

class ProgressDialog extends JDialog
{
	// Est-ce que le traitement a été interrompu ?
	boolean cancelled = false;
	
	// JComponent
	private final JLabel messageLabel = new JLabel(MessageFormatter.getMessage(encodedStrings[6]),IconLoader.getIcon18(),SwingConstants.LEFT);
	private final JButton cancelButton = new JButton(MessageFormatter.getMessage(encodedStrings[5]));
	private final JLabel fileLabel = new JLabel();
	private final JLabel statusLabel = new JLabel();
	private final JProgressBar progressBar = new JProgressBar();
	
	//-----------------------------------------------------------------------
	public ProgressDialog(JFrame desktopFrame)
	{
		// The no-argument JDialog constructor makes a modeless dialog with no owner.
		super();
		// The bar has no range to fill, so progress is reported only as text through setStatus.
		progressBar.setIndeterminate(true);   
		
		cancelButton.addActionListener(new DismissListener(this)); 
		addWindowListener(new ClosedWindowListener(this)); 
		// Vertical stack: the three labels, a 10-pixel gap, the bar and button row, then another
		// 10-pixel gap.
		getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));    
		JPanel topPanel = new JPanel(new BorderLayout()); 
		// Each label is placed at the layout position given by a class constant, with NORTH,
		// CENTER or SOUTH used when that constant is empty.
		topPanel.add(messageLabel,encodedStrings[4].length() > 0 ? encodedStrings[4] : BorderLayout.NORTH);      
		topPanel.add(fileLabel,encodedStrings[7].length() > 0 ? encodedStrings[7] : BorderLayout.CENTER);
		topPanel.add(statusLabel,encodedStrings[2].length() > 0 ? encodedStrings[2] : BorderLayout.SOUTH);  
		getContentPane().add(topPanel);  
		getContentPane().add(Box.createVerticalStrut(10));   
		JPanel bottomPanel = new JPanel();  
		bottomPanel.setLayout(new BoxLayout(bottomPanel,BoxLayout.X_AXIS));
		
		bottomPanel.add(Box.createHorizontalStrut(10));  
		bottomPanel.add(progressBar); bottomPanel.add(Box.createHorizontalStrut(5));   
		bottomPanel.add(cancelButton); bottomPanel.add(Box.createHorizontalStrut(5));   
		getContentPane().add(bottomPanel);      
		getContentPane().add(Box.createVerticalStrut(10));   
		setTitle(MessageFormatter.getMessage(encodedStrings[3]));  
		// Fixed at 400x150, so long file names are not given more room.
		setSize(400,150); 
		setResizable(false);
	}

	//-----------------------------------------------------------------------
	public void setFileName(String pFichier) 
	{
		// The name is shown after this class's prefix constant.
		fileLabel.setText(encodedStrings[0] + pFichier);
	}
	//-----------------------------------------------------------------------
	public void setStatus(String pCourant,String pTotal) 
	{
		// Current and total arrive as strings and are inserted into the status pattern by the
		// formatter, for example setStatus("3", "10").
		statusLabel.setText(encodedStrings[0] + MessageFormatter.formatWithParams(encodedStrings[1],pCourant,pTotal));
	}
	//-----------------------------------------------------------------------
	public boolean isCancelled() 
	{
		return(cancelled);
	}
	//-----------------------------------------------------------------------
	public void showDialog() 
	{
		setVisible(true);
	}
	//-----------------------------------------------------------------------
	public void closeDialog()
	{
		// dispose releases the window's native resources; a later showDialog makes it displayable
		// again.
		dispose();
	}
	
	private static final String[] encodedStrings = new String[] {
			decodeString(toKeyedChars("")), //  Index: 0
			decodeString(toKeyedChars("")), //  Index: 1
			decodeString(toKeyedChars("")), //  Index: 2
			decodeString(toKeyedChars("")), //  Index: 3
			decodeString(toKeyedChars("")), //  Index: 4
			decodeString(toKeyedChars("")), //  Index: 5
			decodeString(toKeyedChars("")), //  Index: 6
			decodeString(toKeyedChars("")), //  Index: 7
			};

	private static char[] toKeyedChars( String pStr )
	{
		final char[] lChar = pStr.toCharArray();
		// Only a one-character array has its first character changed here.
		if ( lChar.length < 2 && lChar.length > 0 )
		{
			lChar[ 0 ] = (char)( lChar[ 0 ] ^ 0x33 );
		}
		return lChar;
	}
	
	/**
	 * Each character is XORed with one of five values picked by its index modulo 5, and the
	 * resulting string is interned.
	 */
	private static String decodeString( final char[] pInfos )
	{
		final char[] lInfo = pInfos;
		for ( int i = 0, lMax = lInfo.length; i < lMax; i++ )
		{
			int lColIdx = 0x33;
			final int lOffset = ( i % 5 );
			switch ( lOffset )
			{
    			case 0 : lColIdx = 0x1e; break;
    			case 1 : lColIdx = 0x2a; break;
    			case 2 : lColIdx = 0xb; break;
    			case 3 : lColIdx = 0x26; break;
			}			
			lInfo[ i ] = (char) ( lInfo[ i ] ^ lColIdx );
		}
		return new String( lInfo ).intern();
	}
}
