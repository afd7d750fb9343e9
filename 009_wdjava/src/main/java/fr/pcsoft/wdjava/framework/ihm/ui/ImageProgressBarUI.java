/*
 * Progress bar UI that paints the filled part of a determinate bar with an image when one is set,
 * and falls back to the basic painting otherwise. The filled length comes from getAmountFull.
 * Horizontal bars grow from the left inset and vertical bars grow up from the bottom. imageStyle
 * chooses how the image covers that area: 77 tiles it, 69 stretches it, and any other value draws
 * it at natural size clipped to the area.
 */
package fr.pcsoft.wdjava.framework.ihm.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class ImageProgressBarUI extends BasicProgressBarUI
{
	private BufferedImage image;

	/**
	 * The default 78 falls into the clipped, natural-size branch.
	 */
	private int imageStyle = 78;

	@Override
	protected void paintDeterminate(Graphics g, JComponent c)
	{
		if (image != null)
		{
			Graphics2D g2D = (Graphics2D) g;

			Insets b = progressBar.getInsets(); // area for border
			// The bar area is the component size minus the border insets.
			int barRectWidth = progressBar.getWidth() - (b.right + b.left);
			int barRectHeight = progressBar.getHeight() - (b.top + b.bottom);
			// amount of progress to draw
			int amountFull = getAmountFull(b, barRectWidth, barRectHeight);

			if (progressBar.getOrientation() == JProgressBar.HORIZONTAL)
			{
				int x = b.left;
				int y = b.top;
				switch (imageStyle)
				{
					case 77 : // image repetee
					{
						// The texture is anchored at the bar origin, so the tiles line up with the
						// top-left inset corner.
						TexturePaint imagePaint = new TexturePaint(
						    image, new Rectangle(x, y,
						                         image.getWidth(), image.getHeight()));
						g2D.setPaint(imagePaint);
						g2D.fillRect(x, y, amountFull, barRectHeight);
						break;
					}
					case 69 : // image etiree
						g2D.drawImage(image, x, y, amountFull, barRectHeight, null);
						break;
					default :
					{
						// The clip is saved and restored so that later painting is not limited to
						// the filled area.
						Shape savedClip = g2D.getClip();
						g2D.setClip(x, y, amountFull, barRectHeight);
						g2D.drawImage(image, x, y, image.getWidth(), image.getHeight(), null);
						g2D.setClip(savedClip);
						break;
					}
				}
			}
			else
			{
				int x = b.left;
				// Vertical bars fill upward. With a 100-pixel bar and amountFull 30, the fill
				// starts 70 pixels below the top inset.
				int y = b.top + (barRectHeight - amountFull);
				switch (imageStyle)
				{
					case 77 : // image repetee
					{
						TexturePaint imagePaint = new TexturePaint(
						    image, new Rectangle(x, y,
						                         image.getWidth(), image.getHeight()));
						g2D.setPaint(imagePaint);
						g2D.fillRect(x, y, barRectWidth, amountFull);
						break;
					}

					case 69 : // image etiree
					{
						g2D.drawImage(image, x, y, barRectWidth,
								amountFull, null);
						break;
					}
					default :
					{
						Shape savedClip = g2D.getClip();
						g2D.setClip(x, y, barRectWidth, amountFull);
						// The image is drawn from the computed y, so its top edge moves with the
						// fill level.
						g2D.drawImage(image, x, y, image.getWidth(), image.getHeight(), null);
						g2D.setClip(savedClip);
						break;
					}
				}
			}
		}
		else
		{
			super.paintDeterminate(g, c);
		}
	}

	public void setImage(BufferedImage img, int style)
	{
		// The previous image is flushed before it is replaced. Passing a null img returns painting
		// to the basic UI.
		if (image != null)
		{
			image.flush();
			image = null;
		}


		image = img;
		imageStyle = style;
	}

	public int getImageStyle()
	{
		return imageStyle;
	}
}
