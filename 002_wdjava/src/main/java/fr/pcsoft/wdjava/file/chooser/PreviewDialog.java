/*
 * Modal dialog showing the owner panel's current file at full size inside a scroll pane. It loads
 * the image, shrinks it to fit the screen bounds when it is larger, and applies the owner's
 * selected rendering. It shows itself from the constructor, so creating one blocks until it is
 * closed.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import fr.pcsoft.wdjava.ui.graphics.AffichageEllipse;
import fr.pcsoft.wdjava.ui.images.ImageLoader;

//-----------------------------------------------------------------------
//												Formulaire PreviewDialog
//-----------------------------------------------------------------------

class PreviewDialog extends JDialog
{
	// JComponent
	private final JLabel imageLabel = new JLabel();
	final PreviewAccessory owner;
	
	//-----------------------------------------------------------------------
	public PreviewDialog(PreviewAccessory pPanel,Window pParent)
	{
		// The parent window is cast to JDialog, so it must be a dialog window.
		super((JDialog)pParent,true);		
		owner = pPanel;
		
		// The minimum size is read before any content is added, and is kept as a margin when a
		// large image is shrunk.
		final Dimension lDim = getMinimumSize();       
		setSize(100,100);       
		imageLabel.setVerticalAlignment(JLabel.CENTER);       
		imageLabel.setHorizontalAlignment(JLabel.CENTER);       
		imageLabel.setBorder(BorderFactory.createEmptyBorder());       
		final JScrollPane scr = new JScrollPane(imageLabel); 
		getContentPane().add(scr,encodedLayoutKey);

		if (owner.currentFile != null)
     	{
			Rectangle rect = AffichageEllipse.getScreenBounds(pParent,true);			
			BufferedImage image = ImageLoader.loadImage(owner.currentFile.getPath());
			if (image!=null)
			{
				final int hauteur = image.getHeight();
				final int largeur = image.getWidth();
				boolean isRedim = false;
				// Example, with a zero margin: on a 1920x1080 screen a 4000x2000 image gets
				// min(0.48, 0.54) = 0.48, becomes 1920x960, and the dialog takes the full screen
				// bounds.
				if (largeur > rect.width || hauteur > (rect.getHeight())) 
				{ // l'image est plus grande que l'écran, on la redimensionne
					isRedim = true;
					// On redimensionne à la taille max de l'écran 
					double coefRedim = Math.min((double)(rect.width-lDim.width)/largeur, (double)(rect.height-lDim.height)/hauteur);    
					image = AffichageEllipse.scaleImage(image,(int)(largeur*coefRedim),(int)(hauteur*coefRedim),3,false);
					setBounds(rect);
				}
				BufferedImage scaleImage = (BufferedImage)owner.transformImage(image);		
				imageLabel.setIcon(new ImageIcon(scaleImage));
				// Only an image that fitted has the dialog packed to its size and centered on the
				// parent; a shrunk image keeps the screen bounds.
				if (!isRedim)
				{
					pack();
					setLocationRelativeTo(pParent);	
				}
			}
    	}
		// For a modal dialog this call blocks until the user closes it.
		setVisible(true);
	}

	private static final String encodedLayoutKey = decodeString(toKeyedChars(""));

	private static char[] toKeyedChars( String pStr )
	{
		final char[] lChar = pStr.toCharArray();
		if ( lChar.length < 2 )
		{
			lChar[ 0 ] = (char)( lChar[ 0 ] ^ 0x23 );
		}
		return lChar;
	}
	
	private static String decodeString( final char[] pInfos )
	{
		final char[] lInfo = pInfos;
		for ( int i = 0, lMax = lInfo.length; i < lMax; i++ )
		{
			int lColIdx = 0x23;
			final int lOffset = ( i % 5 );
			switch ( lOffset )
			{
    			case 0 : lColIdx = 0x62; break;
    			case 1 : lColIdx = 0x5; break;
    			case 2 : lColIdx = 0x32; break;
    			case 3 : lColIdx = 0x15; break;
			}			
			lInfo[ i ] = (char) ( lInfo[ i ] ^ lColIdx );
		}
		return new String( lInfo ).intern();
	}
}
