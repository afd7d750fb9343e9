/*
 * Draws a BufferedImage on a page of a PrintContext inside the box (x1,y1)-(x2,y2). The setters
 * choose the image, fit mode, scaling, crop and transparency before paint runs, and paint draws
 * nothing when given null graphics. With scaled set, fitMode is a percentage of the image's
 * natural size in points, clipped at the page edge. Otherwise an optional crop is applied first,
 * then fitMode 0 fits the image with its aspect ratio kept, 999 also centres it, and any other
 * value stretches it to the box.
 */
package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

class ImageBlock extends Primitive
{
	/**
	 * Point haut gauche de l'image
	 */
	private int x1=0;
	private int y1=0;
	/**
	 * Point bas droite de l'image
	 */
	private int x2=0;
	private int y2=0;
	/**
	 * Image à dessiner
	 */
	private BufferedImage image;
	/**
	 * Mode d'adaptation
	 */
	private int fitMode=0;
	/**
	 * Image redimensionné
	 */
	private boolean scaled=false;
	/**
	 * Rectangle de découpage
	 */
	private int[] cropRect = null;
	/**
	 * Transparence
	 */
	private boolean filtered = false;
	/**
	 * Contexte de d'edition
	 */
	private PrintContext context;
	/**
	 * Constructeur d'objet
	 * @param context
	 */
	public ImageBlock(PrintContext context,int x1,int y1,int x2,int y2) {
		this.x1=x1;
		this.x2=x2;
		this.y1=y1;
		this.y2=y2;
		this.context=context;
	}
	public void paint(Graphics2D g2d) {
		if (g2d != null) {
			BufferedImage drawnImage=image;
			if (filtered) {
				drawnImage=ImageUtils.makeTransparent(drawnImage);
			}
			if (scaled) {
				// The reset is written back into the field, so every later paint of this block
				// also uses 100.
				if (fitMode<=1 || fitMode>=999) {
					// Pourcentage hors limites : on revient à 100 %
					fitMode = 100;
				}

                // Taille de l'image en points selon la résolution du contexte
                double lImageWidth=image.getWidth()*72.0/context.getResolution();
                // Pixels become points through resolution: 600 px at 300 dpi is 600*72/300 = 144
                // pt, and a fitMode of 50 gives 72 pt.
                double lTargetWidth=lImageWidth*(fitMode/100d);
                double lImageHeight=image.getHeight()*72.0/context.getResolution();
                double lTargetHeight=lImageHeight*(fitMode/100d);
                double maxWidth = context.getPageWidth(1);
                double maxHeight = context.getPageHeight(1);
                // Keeps the right edge on the page: with x1=500, a page 595 wide and a target of
                // 144, the width becomes 95.
                if (lTargetWidth+x1>maxWidth)
                    lTargetWidth=maxWidth-x1;
                if (lTargetHeight + y1 > maxHeight) {
                    lTargetHeight=maxHeight-y1;
                }
                g2d.drawImage(drawnImage, x1, y1, (int) lTargetWidth, (int) lTargetHeight, null);
			} else {
				if (cropRect != null) {
					try {
						int resX=context.getResolution();
						// cropRect is in points and is converted to pixels with integer division:
						// 36 pt at 300 dpi gives 36*300/72 = 150 px.
						int cx=cropRect[0]*resX/72;
						int cy=cropRect[1]*resX/72;
						// abs() allows the crop edges to be given in either order.
						int cw=Math.abs(cropRect[2]-cropRect[0])*resX/72;
						int ch=Math.abs(cropRect[3]-cropRect[1])*resX/72;
						// Trims the crop so it cannot run past the image's right or bottom edge.
						if ((cx+cw)>drawnImage.getWidth()){
							cw=drawnImage.getWidth()-cx;
						}
						if ((cy+ch)>drawnImage.getHeight()){
							ch=drawnImage.getHeight()-cy;
						}
						// getSubimage throws RasterFormatException for a region outside the image,
						// for example a negative origin; the catch then draws the uncropped image.
						drawnImage=drawnImage.getSubimage(cx,cy,cw,ch);
					} catch (RasterFormatException exc){
						// On laisse l'image entière
					}
				}
				// Bounds are inclusive: x1=10 and x2=109 give a width of 100.
				int targetWidth = Math.abs(x2 - x1) + 1;
				int targetHeight = Math.abs(y2 - y1) + 1;
				double xFactor = (double) targetWidth / drawnImage.getWidth();
				double yFactor = (double) targetHeight / drawnImage.getHeight();
				switch (fitMode) {
					// Adapte l'image à la taille de la zone
					case 0: {
						// The smaller factor keeps the aspect ratio: a 200x200 image in a 100x50
						// box gives factors 0.5 and 0.25, so 0.25 and a 50x50 result.
						double factor = Math.min(xFactor, yFactor);
						BufferedImage b = ImageUtils.scaleCopy(factor,drawnImage);
						g2d.drawImage(b, x1, y1, b.getWidth(), b.getHeight(), null);
						break;
						}
					// Centre l'image adaptée dans la zone,
					// et la place en haut à gauche si elle dépasse la page
					case 999: {
						BufferedImage b;
						double factor = Math.min(xFactor, yFactor);
						b = ImageUtils.scaleCopy(factor,drawnImage);
						int dx = targetWidth / 2 - b.getWidth() / 2;
						int dy = targetHeight / 2 - b.getHeight() / 2;
						// Falls back to the top-left corner only when both the width and the
						// height overflow the page.
						if (dx + b.getWidth() > context.getPageWidth(1) && dy + b.getHeight() > context.getPageHeight(1)){
							dx = dy = 0;
						}
						g2d.drawImage(b, x1 + dx, y1 + dy, b.getWidth(), b.getHeight(), null);
						break;
						}
					default:
						// Stretches to the whole box, ignoring the aspect ratio.
						g2d.drawImage(drawnImage, x1, y1, targetWidth, targetHeight, null);
					}
			}
		}
	}
	public void setImage(BufferedImage picture) {
		image=picture;
	}
	public void setFitMode(int value){
		this.fitMode=value;
	}
	public void setScaled(boolean b) {
		this.scaled=b;
	}
    public void setCropRect(int left, int top,int right,int bottom) {
        cropRect=new int[]{left,top,right,bottom};
    }
	public void setFiltered(boolean b) {
		filtered = b;
	}
	public boolean isValid() {
		return context.register(this);
	}
	public boolean isVisible() {
		return true;
	}
}
