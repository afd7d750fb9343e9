package fr.pcsoft.wdjava.framework.ihm.border;

import fr.pcsoft.wdjava.framework.ihm.EtatInterne;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.border.Border;

/**
 * Bordure dessinée à partir d'une image
 */
public class ImageBorder implements Border {

	private EtatInterne owner = null;

	private BufferedImage image = null;
	
	private int [] stateRegions = null;

	private int insetLeft = 0;
	private int insetTop = 0;
	private int insetRight = 0;
	private int insetBottom = 0;
	
	private int stateCount = 1;

	private Insets borderInsets = null;
	
	/**
	 * Constructeur de bordure d'images
	 */
	public ImageBorder(EtatInterne owner, BufferedImage image, int[] stateRegions, int insetLeft, int insetTop, int insetRight, int insetBottom, int arrowSize, int stateCount) {
		
		this.owner = owner;
		this.image = image;
		this.stateRegions = stateRegions;
		this.insetLeft = insetLeft;
		this.insetTop = insetTop;
		this.insetRight = insetRight;
		this.insetBottom = insetBottom;
		this.borderInsets = new Insets(arrowSize, arrowSize, arrowSize, arrowSize);
		this.stateCount = stateCount;
	}
	
	/**
	 * Change l'image associée à cette bordure
	 * @param newImage
	 */
	public void setImage(BufferedImage newImage) {
		
		// On libere l'ancienne image
		if (this.image != null) {
			
			this.image.flush();
			this.image = null;
		}
		
		this.image = newImage;
	}

	public Insets getBorderInsets(Component c) {
		
		return borderInsets;
	}

	public boolean isBorderOpaque() {
		
		return true;
	}
	
	public void paintBorder( Component c , Graphics g , int x , int y , int width , int height )
	{
		if( image == null || stateRegions == null)
		 return;

		// est-ce que l'on doit translater la zone de dessin ?
		boolean gTranslated = false;
	        
		if( x != 0 || y != 0 )
		{
			g.translate( x , y );
			gTranslated = true;
		}

		// L'image contient une vignette par état : on dessine celle de l'état interne du composant
		if( stateCount > 1) {
			
			BufferedImage srcImage = this.image;
			
			int state = owner.getEtatInterne();
			if (state < 1 || state > stateCount )
				state = 1;
			
			int imageHeight = this.image.getHeight(null);
			int imageWidth = this.image.getWidth(null) / stateCount;
			
			int startX = Math.max(0, imageWidth * (state - 1));
			
			srcImage = ImageTools.copySubimage(this.image, startX, 0, imageWidth, imageHeight);

			ImageTools.drawNineSlice((Graphics2D)g, srcImage, stateRegions, width, height, insetLeft, insetTop, insetRight, insetBottom);

			srcImage.flush();
			srcImage = null;
		}
		else
			ImageTools.drawNineSlice((Graphics2D)g, image, stateRegions, width, height, insetLeft, insetTop, insetRight, insetBottom);
		
		// remise à zero de la translation de la zone de dessin
		if( gTranslated)
			g.translate( -x , -y );
	}
}
