/*
 * Draws a bitmap onto a print page in one of three sizing modes. When enabled, the image is scaled
 * by a percentage of its size in 72-per-inch units, using the context resolution, and clipped at
 * the context's max X and Y. Otherwise an optional crop, given in 72-per-inch units, is cut out
 * first. Then scalePercent chooses among three layouts: fit proportionally (0), fit and center
 * (999), or stretch to the box from (x,y) to (endX,endY). setGrayscale converts the image held at
 * that moment, so it only has an effect after setImage.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import fr.pcsoft.wdjava.ui.image.ImageUtils;

class ImageElement implements PrintElement {
	
	private int x=0;
	private int y=0;
	private int endX=0;
	private int endY=0;
	private BufferedImage image;
	private int scalePercent=0;
	private boolean enabled = false;
	private int[] cropBounds = null;
	
	public ImageElement(int p_iX, int p_iY, int p_iEndX, int p_iEndY) {
		x = p_iX;
		endX = p_iEndX;
		y = p_iY;
		endY = p_iEndY;
	}
		
	public void draw(Graphics2D p_oGraphics, PaintContext p_oPaintContext) {
		if ( p_oGraphics==null )
			return;
		BufferedImage oImage = image;
		if (enabled) {
			// Values of 1 or less, or 999 and above, fall back to 100. The field itself is
			// overwritten, so later draws also use 100.
			if (scalePercent <= 1 || scalePercent >= 999)
				scalePercent = 100;
			// Pixels become 72-per-inch units. A 300-pixel-wide image at resolution 300 is 72
			// wide, and at scale 50 it draws 36 wide.
			double dImageWidth = (oImage.getWidth() * 72d / p_oPaintContext.getResolution());
			double dImageHeight = (oImage.getHeight() * 72d / p_oPaintContext.getResolution());
			double dRealWidth = (dImageWidth * (scalePercent / 100d));
			double dRealHeight = (dImageHeight * (scalePercent / 100d));
			double dXcut = p_oPaintContext.getMaxX();
			double dYcut = p_oPaintContext.getMaxY();
			// Clips the image so it ends at the context's max X or Y instead of running past it.
			if (dRealWidth + x > dXcut)
				dRealWidth = dXcut - x;
			if (dRealHeight + y > dYcut)
				dRealHeight = dYcut - y;
			p_oGraphics.drawImage(oImage, x, y, (int) dRealWidth,
					(int) dRealHeight, null);
			return;
		}else if (cropBounds != null) {
			try {
				double resolution = p_oPaintContext.getResolution();
				// Crop bounds are in 72-per-inch units and are scaled to pixels, so 36 at
				// resolution 144 becomes pixel 72. Width and height come from absolute differences
				// and are then shortened to stay inside the image.
				int x1 =	(int) (cropBounds[0] * resolution / 72);
				int y1 =	(int) (cropBounds[1] * resolution / 72);
				int w =		(int) (Math.abs(cropBounds[2] - cropBounds[0]) * resolution / 72);
				int h =		(int) (Math.abs(cropBounds[3] - cropBounds[1]) * resolution / 72);
				if ( (x1 + w) > oImage.getWidth() )
					w = oImage.getWidth() - x1;
				if ( (y1 + h) > oImage.getHeight() )
					h = oImage.getHeight() - y1;
				// A rectangle that is still outside the raster, such as a negative origin or zero
				// size, makes getSubimage throw RasterFormatException. The exception is swallowed
				// and the uncropped image is drawn.
				oImage = oImage.getSubimage(x1, y1, w, h);
			} catch(RasterFormatException e) {	
			}
		}
		
		// The box size counts both end coordinates, so x=10 and endX=19 give a width of 10.
		int iWidth  = Math.abs(endX - x) + 1;
		int iHeight = Math.abs(endY - y) + 1;

		// These are box-to-image ratios, and their minimum fits the whole image. A 100x50 box and
		// a 200x200 image give 0.5 and 0.25, so the scale is 0.25.
		double dogx = iWidth / (double) oImage.getWidth();
		double dogy = iHeight / (double) oImage.getHeight();

		// 0 : image réduite proportionnellement, 999 : image réduite et centrée
		switch (scalePercent) {
			case 0:
				BufferedImage oScaledImage = ImageUtils.scale(Math.min(dogx, dogy), oImage);
				p_oGraphics.drawImage(oScaledImage, (int) x, (int) y, oScaledImage.getWidth(), oScaledImage.getHeight(), null);
				break;
			case 999:
				oScaledImage = ImageUtils.scale(Math.min(dogx, dogy), oImage);
				// Centers the image inside the box. If the centered image would pass both max X
				// and max Y, it goes back to the box corner.
				int xcomp = (int) (iWidth / 2 - oScaledImage.getWidth()	/ 2);
				int ycomp = (int) (iHeight / 2 - oScaledImage.getHeight() / 2);

				if (xcomp + oScaledImage.getWidth() > p_oPaintContext.getMaxX()
						&& ycomp + oScaledImage.getHeight() > p_oPaintContext.getMaxY()) {
					xcomp = 0;
					ycomp = 0;
				}
				p_oGraphics.drawImage(oScaledImage, (int) x + xcomp, (int) y + ycomp,
						oScaledImage.getWidth(), oScaledImage.getHeight(), null);
				break;
			default:
				// Any other scalePercent stretches the image to the box without keeping its aspect
				// ratio.
				p_oGraphics.drawImage(oImage, (int) x, (int) y, iWidth, iHeight, null);
				break;
		}
	}

	public void setImage(BufferedImage p_oImage) {
		image = p_oImage;
	}

	public void setScalePercent(int p_iScalePercent) {
		scalePercent = p_iScalePercent;
	}

	public void setEnabled(boolean p_bEnabled) {
		enabled = p_bEnabled;
	}

	public void setCropBounds(int p_iX1, int p_iY1, int p_iX2, int p_iY2) {
		cropBounds = new int[]{p_iX1, p_iY1, p_iX2, p_iY2};
	}

	public void setGrayscale(boolean p_bGrayscale) {
		if ( p_bGrayscale )
			image = ImageUtils.toGrayscale(image);
	}
	
	public boolean isSkippable() {		
		return false;
	}

	public boolean isPrintable() {		
		return true;
	}
}
