/*
 * Paints a component border from an image by passing it, with the region array and tile sizes, to
 * ImageUtil.drawImageRegions. When stateCount is above 1, the image is read as a horizontal strip
 * of equal frames, and the host's current state picks which frame is drawn. After release the
 * references are dropped and painting does nothing.
 */
package fr.pcsoft.wdjava.ui.border;

import fr.pcsoft.wdjava.ui.util.ImageUtil;
import fr.pcsoft.wdjava.ui.champs.BorderHost;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

public class ImageBorder implements ReleasableBorder
{
	private BorderHost stateSource = null;
	private BufferedImage image = null;
	private int[] regions = null;
	private int tileWidth = 0;
	private int tileHeight = 0;
	private int tileGap = 0;
	private int tileMargin = 0;
	/**
	 * Number of frames placed side by side in the image; 1 means the whole image is drawn.
	 */
	private int stateCount = 1;

	private Insets insets = null;


	public ImageBorder(BorderHost stateSource,BufferedImage image, int[] regions, int tileWidth, int tileHeight,int gap,int margin, int padding, int stateCount)
	{
		this.stateSource = stateSource;
		this.image = image;
	    this.regions = regions;
	    this.tileWidth = tileWidth;
	    this.tileHeight = tileHeight;
	    this.tileGap = gap;
	    this.tileMargin = margin;
	    // The same padding is reported on all four sides by getBorderInsets.
	    this.insets = new Insets(padding,padding,padding,padding);
		this.stateCount = stateCount;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.border.ReleasableBorder#release()
	 */
	public void release()
	{
		this.stateSource = null;
		this.image = null;
		this.regions = null;
		this.insets = null;
	}

	
	/**
	 * @param image the image to set
	 */
	public void setImage(BufferedImage image)
	{
		if(this.image!=null)
		{
			this.image.flush();
			this.image= null;
		}
		this.image = image;
	}
	
	public Insets getBorderInsets(Component c)
	{
		return insets;
	}
	
	public boolean isBorderOpaque()
	{
		return true;
	}
	
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
	    // This early return is also taken after release, which nulls both fields.
	    if (image == null || regions == null)
		{
			return;
		}
		boolean translated = false;
		if (x != 0 || y != 0)
		{
			// Drawing is done from the origin, so the graphics are shifted to the border's
			// position here and shifted back at the end.
			g.translate(x, y);
			translated = true;
		}
		if (stateCount > 1)
		{
	        BufferedImage imgTemp = image;
			int etat = stateSource.getEtatInterne();
			// States are 1-based; any value outside 1..stateCount falls back to the first frame.
			if(etat<1 || etat>stateCount)
			{
				etat=1;
			}

			// retrieve the range of pixels that interest us
			int imageHeight = image.getHeight(null);
			// The frame width comes from integer division. For example, a 300-pixel strip with 3
			// states gives 100, and state 2 starts at x1 = 100; spare pixels from an uneven width
			// are never drawn.
			int imageWidth = image.getWidth(null) / stateCount;
			// correspond to the image starting index
			int x1 = Math.max(0,imageWidth * (etat -1));
			// we extract the sub image that interests us
			imgTemp =ImageUtil.extractSubImage((Image)image, x1, 0, imageWidth, imageHeight);

			ImageUtil.drawImageRegions((Graphics2D)g, imgTemp,
		                regions, width, height,
		                tileWidth, tileHeight,
		                tileGap,tileMargin);
			imgTemp.flush();
		} else
	    {
	    	ImageUtil.drawImageRegions((Graphics2D)g, image,
	                regions, width, height,
	                tileWidth, tileHeight,
	                tileGap,tileMargin);
	    }
		if (translated)
			g.translate(-x, -y);
	}

	public final int getStateCount()
	{
		return stateCount;
	}

}
