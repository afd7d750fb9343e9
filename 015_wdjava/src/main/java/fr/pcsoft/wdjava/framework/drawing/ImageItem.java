/*
 * Draws a BufferedImage into a box given by four coordinates, in a mode chosen by the scaled flag,
 * the scale value and an optional crop. When scaled is set, the image size is converted from
 * pixels at the context resolution to 72-per-inch units, multiplied by the scale percent and cut
 * off at the page edge. Otherwise an optional crop, given in 72-per-inch units, is cut from the
 * source. After that, scale selects fit-and-center (999), fit at the top-left corner (0) or
 * stretch to the box. The setters must run before paint, and applyFilter changes the stored image
 * at the moment it is called.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import fr.pcsoft.wdjava.framework.ihm.image.ImageTransform;

class ImageItem extends DrawElement {
	private final RenderContext context;
	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	private java.awt.image.BufferedImage image;
	/**
	 * A percent when scaled is true; otherwise a mode code read by the switch in paint.
	 */
	private int scale = 0;
	private boolean scaled = false;
	/**
	 * x1, y1, x2, y2 in 72-per-inch units; null means no crop.
	 */
	private int[]  crop = null;

	public ImageItem(final RenderContext renderContext, int gauche, int haut,int droite,int bas) {
		this.left = gauche;
		this.right = droite;
		this.top = haut;
		this.bottom = bas;
		this.context = renderContext;
	}

	public void setImage(java.awt.image.BufferedImage image){
		this.image = image;
	}

	public void setScale(int liScale) {
		this.scale = liScale;
	}

	public void setScaled(boolean lbParam) {
		this.scaled = lbParam;
	}

	public void setCrop(int liX1, int liY1, int liX2, int liY2) {
		this.crop = new int[] {liX1,liY1,liX2,liY2};
	}

	public void applyFilter(boolean abParam) {
			if(abParam){
				// Replaces the stored image at once, so each call with true filters again whatever
				// image is stored at that moment.
				this.image = ImageTransform.filter(image);
			}
	}

	@Override
	public void paint(Graphics2D liGraph) {
		if (liGraph == null) {
			return;
		}
		BufferedImage liImageSrc = this.image;

		if (this.scaled) {
			// Percents of 1 or less and 999 or more are reset to 100, and the field keeps the new
			// value.
			if (this.scale <= 1 || this.scale >= 999) {
				this.scale = 100;
			}
			// Pixels to 72-per-inch units, e.g. 300 px at resolution 150 gives 144, and scale 50
			// then gives 72.
			double lfWpt = this.image.getWidth() * 72.0 / context.resolution();
			double lfHpt = this.image.getHeight() * 72.0 / context.resolution();
			lfWpt *= (this.scale/100.0);
			lfHpt *= (this.scale/100.0);
			double lfPageWidth = context.pageWidth(1);
			double lfPageHeight = context.pageHeight(1);
			// The drawn size is cut down so the image ends at the page width and page height.
			if (lfWpt + this.left > lfPageWidth) {
				lfWpt = lfPageWidth - this.left;
			}
			if (lfHpt + this.top > lfPageHeight) {
				lfHpt = lfPageHeight - this.top;
			}
			liGraph.drawImage(liImageSrc, this.left, this.top, (int)lfWpt, (int)lfHpt, null);
		} else {
			if (this.crop != null) {
				try {
					int liRes = context.resolution();
					// Converts the crop to source pixels, e.g. x 36 at resolution 144 gives 72 px;
					// abs lets the two corners come in either order.
					int liXcrop = this.crop[0] * liRes / 72;
					int liYcrop = this.crop[1] * liRes / 72;
					int liWcrop = Math.abs(this.crop[2] - this.crop[0]) * liRes / 72;
					int liHcrop = Math.abs(this.crop[3] - this.crop[1]) * liRes / 72;
					// Width and height are trimmed to the image edges so getSubimage stays inside
					// the source.
					if (liXcrop + liWcrop > liImageSrc.getWidth()) {
						liWcrop = liImageSrc.getWidth() - liXcrop;
					}
					if (liYcrop + liHcrop > liImageSrc.getHeight()) {
						liHcrop = liImageSrc.getHeight() - liYcrop;
					}
					liImageSrc = liImageSrc.getSubimage(liXcrop, liYcrop, liWcrop, liHcrop);
				} catch (RasterFormatException e) {
					// Ne rien faire, juste le bloc try{}
				}
			}

			// The box includes both edges, hence plus one.
			int liDisplayWidth = Math.abs(this.right - this.left) + 1;
			int liDisplayHeight = Math.abs(this.bottom - this.top) + 1;
			// Ratio of box size to image size per axis; fit modes use the smaller one to keep the
			// aspect ratio, e.g. a 200x100 box and a 400x400 image give 0.5 and 0.25, so 0.25.
			double liWpctDisplay = liDisplayWidth / (double)liImageSrc.getWidth();
			double liHpctDisplay = liDisplayHeight / (double)liImageSrc.getHeight();
			// 999: fit and center, 0: fit at the top left corner, other values: stretch
			switch(this.scale) {
				case 999:
					BufferedImage liImgTrans = ImageTransform.scaleImage(Math.min(liWpctDisplay, liHpctDisplay), liImageSrc);
					int liXd = liDisplayWidth/2 - liImgTrans.getWidth()/2;
					int liYd = liDisplayHeight/2 - liImgTrans.getHeight()/2;
					// The centering offsets are dropped only when the scaled image would overrun
					// both the page width and the page height.
					if (liXd + liImgTrans.getWidth() > context.pageWidth(1) && liYd + liImgTrans.getHeight() > context.pageHeight(1)) {
						liXd = 0;
						liYd = 0;
					}
					liGraph.drawImage(liImgTrans, this.left + liXd, this.top + liYd, liImgTrans.getWidth(), liImgTrans.getHeight(), null);
					break;
				case 0:
					BufferedImage liImgOut = ImageTransform.scaleImage(Math.min(liWpctDisplay, liHpctDisplay), liImageSrc);
					liGraph.drawImage(liImgOut, this.left, this.top, liImgOut.getWidth(), liImgOut.getHeight(), null);
					break;
				default:
					// Stretches the possibly cropped source to the full box, ignoring its aspect
					// ratio.
					liGraph.drawImage(liImageSrc, this.left, this.top, liDisplayWidth, liDisplayHeight, null);
					break;
			}
		}
	}

	@Override
	public boolean isReady() {
		return this.context.isReady(this);
	}

	@Override
	public boolean isPaintable() {
		return true;
	}
}
