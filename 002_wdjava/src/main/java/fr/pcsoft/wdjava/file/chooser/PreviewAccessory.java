/*
 * Side panel for a file chooser that shows a thumbnail of the current file. A checkbox turns the
 * preview on or off, a combo picks one of three renderings, and a button opens a full-size preview
 * dialog. The listeners and the dialog read the package-visible chooser, currentFile and
 * previewDialog fields directly. release clears every field; the accessory chooser calls it when
 * its default extension is cleared.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.graphics.AffichageEllipse;

//-----------------------------------------------------------------------
//												Formulaire PreviewAccessory
//-----------------------------------------------------------------------

public class PreviewAccessory extends JPanel
{
	// JComponent
	JFileChooser chooser; 
	private JCheckBox previewCheckBox; 
	private JLabel titleLabel ; 
	private JComboBox scaleCombo; 
	private JButton showButton; 
	private JLabel previewLabel ; 

	// Option
	File	currentFile;
	/**
	 * The open full preview, if any; the button listener hides and disposes it before creating the
	 * next one.
	 */
	JDialog	previewDialog;
	
	//-----------------------------------------------------------------------
	public PreviewAccessory( JFileChooser pChooser )
	{
		super();
		this.chooser = pChooser;
		
		setLayout( new BorderLayout() );
		
		JPanel lOptionsPanel = new JPanel();
		lOptionsPanel.setLayout( new BoxLayout( lOptionsPanel,BoxLayout.Y_AXIS ) );
		
		previewCheckBox = new JCheckBox( MessageBundle.getMessage( encodedStrings[3] ) );
		// Preview starts on, so a thumbnail appears without the user ticking the box.
		previewCheckBox.setSelected( true );
		previewCheckBox.addItemListener( new PreviewCheckBoxListener(this) );
		
		JPanel checkBoxPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
		checkBoxPanel.add( previewCheckBox );
		
		titleLabel = new JLabel(MessageBundle.getMessage(encodedStrings[2])+encodedStrings[8]);    
		scaleCombo = new JComboBox();
		// The three entries take indexes 0, 1 and 2, which transformImage reads to pick plain,
		// filtered, or prepared-then-filtered rendering.
		scaleCombo.addItem(MessageBundle.getMessage(encodedStrings[9]));  
		scaleCombo.addItem(MessageBundle.getMessage(encodedStrings[10]));   
		scaleCombo.addItem(MessageBundle.getMessage(encodedStrings[0]));    
		scaleCombo.addItemListener(new PreviewItemListener(this));    
		JPanel titlePanel = new JPanel();   
		titlePanel.add(titleLabel);   
		titlePanel.add(scaleCombo);    
		JPanel showPanel = new JPanel();   
		showButton = new JButton(MessageBundle.getMessage(encodedStrings[6])+encodedStrings[5]);   
		showButton.addActionListener(new PreviewButtonListener(this));    
		// The button stays disabled until updatePreview shows an image.
		showButton.setEnabled(false);    
		showPanel.add(showButton);     
		lOptionsPanel.add( checkBoxPanel );   
		lOptionsPanel.add( titlePanel );    
		add( lOptionsPanel, encodedStrings[7] );   
		JPanel imagePanel = new JPanel(new BorderLayout());   
		imagePanel.setBorder(BorderFactory.createLoweredBevelBorder()); 
		
		previewLabel = new JLabel();   
		previewLabel.setVerticalAlignment(JLabel.CENTER);   
		previewLabel.setHorizontalAlignment(JLabel.CENTER);
		
		imagePanel.add( previewLabel, encodedStrings[4] );  
		add( imagePanel, encodedStrings[4] );    
		add( showPanel, encodedStrings[1] );
		
		// The chooser's property changes go to a listener that is given this panel.
		chooser.addPropertyChangeListener(new ChooserPropertyChangeListener(this));  
	}
	//-----------------------------------------------------------------------
	public void release( )
	{
		chooser = null;
		previewCheckBox = null;
		titleLabel = null;
		scaleCombo = null;
		showButton = null;
		previewLabel = null;
		currentFile = null;
		previewDialog = null;
	}
	//-----------------------------------------------------------------------
	public void updatePreview( File pFichierCourant )
	{
		this.currentFile = pFichierCourant;
		// An image is built only when preview is on and a file is set. Otherwise the icon is
		// cleared and the button disabled.
		if ( previewCheckBox.isSelected() && (currentFile != null) ) 
		{  
			ImageIcon lImage = new ImageIcon(currentFile.getPath() );   
			int width = lImage.getIconWidth();    
			// Images wider than 200 pixels are scaled to width 200; height -1 keeps the aspect
			// ratio, so 800x600 becomes 200x150.
			if ( width > 200 )    
			{
				Image image = lImage.getImage();    
				image = image.getScaledInstance(200,-1,Image.SCALE_DEFAULT);
				 
				lImage = new ImageIcon(image);    
			}    
			// The combo's rendering is applied after scaling, so the thumbnail follows the current
			// choice.
			lImage = new ImageIcon(transformImage(lImage.getImage()));
			previewLabel.setIcon(lImage);  
			showButton.setEnabled(true);  
		}    
		else 
		{   
			previewLabel.setIcon(null); 
			showButton.setEnabled(false); 
		}  
	}
	//-----------------------------------------------------------------------
	public JDialog getPreviewDialog()
	{
		return this.previewDialog;
	}
	//-----------------------------------------------------------------------
	public Image transformImage(Image pImage) 
	{  
		// Index 0 or any unexpected index returns the image unchanged. Indexes 1 and 2 return null
		// for a null image.
		switch (scaleCombo.getSelectedIndex()) 
		{   
			default:    
			return pImage;             
    		case 1:
    			if ( pImage != null )
    			{
    				return(AffichageEllipse.filterImage(pImage));
    			}
    			break;   
    		case 2:
    			if (pImage!=null)
    			{
    				return(AffichageEllipse.filterPreparedImage(AffichageEllipse.prepareImage(pImage)));
    			}
    			break;
		}  
		
		return null;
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
			decodeString(toKeyedChars("")), //  Index: 8
			decodeString(toKeyedChars("")), //  Index: 9
			decodeString(toKeyedChars("")), //  Index: 10
			};

	private static char[] toKeyedChars( String pStr )
	{
		final char[] lChar = pStr.toCharArray();
		if ( lChar.length < 2 )
		{
			lChar[ 0 ] = (char)( lChar[ 0 ] ^ 0x14 );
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
			int lColIdx = 0x14;
			final int lOffset = ( i % 5 );
			switch ( lOffset )
			{
    			case 0 : lColIdx = 0x62; break;
    			case 1 : lColIdx = 0x2a; break;
    			case 2 : lColIdx = 0x10; break;
    			case 3 : lColIdx = 0x5; break;
			}			
			lInfo[ i ] = (char) ( lInfo[ i ] ^ lColIdx );
		}
		return new String( lInfo ).intern();
	}
}
