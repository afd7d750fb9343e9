/*
 * Paints a frame from an image cut into slices, where the image can hold several visual states
 * side by side. The constructor stores the image, the slice sizes, the four margins, a fixed inset
 * of borderSize on every side, and the state count. paintBorder draws nothing until setStateSource
 * has been called. It then reads the current state from that source and draws either one state's
 * section or the whole image. release clears the state source, so later painting returns early.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.champs.StateSource;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

public class ImageCadre extends AbstractCadre implements StatefulCadre {
	private StateSource stateSource = null;
	private BufferedImage image = null;
	private int[] slices = null;
	private int marginLeft = 0;
	private int marginTop = 0;
	private int marginRight = 0;
	private int marginBottom = 0;
	private int stateCount = 1;
	private Insets insets = null;

	public ImageCadre(int thickness,BufferedImage imageSource,int[] cornerSizes,int marginLeft,int marginTop,int marginRight,int marginBottom,int borderSize,int stateCount) {
		super(thickness);
		image = imageSource;		
		slices = cornerSizes;
		this.marginLeft = marginLeft;
		this.marginTop = marginTop;
		this.marginRight = marginRight;
		this.marginBottom = marginBottom;
		insets = new Insets(borderSize,borderSize,borderSize,borderSize);
		this.stateCount = stateCount;
	}

	@Override
	public void release() {
		stateSource = null;
		image = null;
		slices = null;
		insets = null;
	}

	/**
	 * The previous image is flushed before it is replaced, so its cached resources are freed.
	 */
	public void setImage(BufferedImage bmp){
		if(image!=null) {
			image.flush();
			image=null;
		}
		image = bmp;
	}

	public Insets getBorderInsets(Component c) {
		return insets;
	}

	public boolean isBorderOpaque() {
		return true;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		if(stateSource == null) {
			return;
		}
		if(image != null && slices!=null) {
			
			// drawSlices only receives the width and height, so the origin is moved to (x, y)
			// first. It is moved back afterwards, so later painting on the same Graphics is not
			// shifted.
			boolean translated = false;
			if(x!=0 || y !=0) {
				g.translate(x, y);
				translated = true;
			}
			/*				
			 * Il s'agit d'une image de cadre qui contient 
			 * de façon horizontale suivant le cas les images de différent états
			 */
			if(stateCount > 1) {
				BufferedImage subImage = image;								
				int state = stateSource.getEtatInterne();
				// Any state outside 1..stateCount falls back to the first section. For example, 0
				// or stateCount + 1 both become 1.
				if(state < 1 || state > stateCount) {
					// Etat par défaut : premier
					state = 1;
				}
				int imageHeight = image.getHeight(null);
				// Integer division sets the section width. For example, width 300 with 3 states
				// gives 100, and state 2 starts at column 100. With width 301, the last column is
				// never drawn.
				int sectionSize = image.getWidth(null)/stateCount;
				int sectionStart =  Math.max(0,sectionSize * (state - 1));
				BufferedImage currentImage = ImageConverter.cropImage((Image) image, sectionStart, 0, sectionSize, imageHeight);
				ImageConverter.drawSlices((Graphics2D)g, currentImage,slices, width, height, marginLeft, marginTop, marginRight, marginBottom);
				// The cropped section is rebuilt on every paint and flushed right after drawing.
				currentImage.flush();				
			}else {
				ImageConverter.drawSlices((Graphics2D)g, image,slices, width, height, marginLeft, marginTop, marginRight, marginBottom);
			}
			if(translated) {
				g.translate(-x, -y);
			}
		}
	}

	public int getStateCount() {
		return stateCount;
	}
	
	public void setStateSource(StateSource stateSource) {
		this.stateSource = stateSource;
	}
	
	public final BufferedImage getImage() {
		return image;
	}
}
