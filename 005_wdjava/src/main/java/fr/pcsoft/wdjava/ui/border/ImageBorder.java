/*
 * Draws a component border by stretching a sliced image with ImageUtils.drawSlicedImage, using the
 * four slice widths and the shape array given at construction. When stateCount is above 1, the
 * image is read as a horizontal strip of equal-width thumbnails, one per state, and paintBorder
 * cuts out the thumbnail for the source field's current state before drawing. The insets are the
 * same margin on all four sides. clear() drops every reference, after which paintBorder draws
 * nothing.
 */
package fr.pcsoft.wdjava.ui.border;

import fr.pcsoft.wdjava.ui.champs.StatefulField;
import fr.pcsoft.wdjava.ui.util.ImageUtils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

public class ImageBorder implements CustomBorder
{
  private StatefulField source = null;
  private BufferedImage image = null;
  private int[] shape= null;
  private int sliceLeft = 0;
  private int sliceTop = 0;
  private int sliceRight = 0;
  private int sliceBottom  = 0;
  private int stateCount = 1;
  private Insets borderInsets = null;
  
  public ImageBorder(StatefulField source,BufferedImage image,int[] shape,int sliceLeft,int sliceTop,int sliceRight,int sliceBottom,int margin,int stateCount)
  {
    super();
    this.source = source;
    this.image = image;
    this.shape = shape;
    this.sliceLeft = sliceLeft;
    this.sliceTop = sliceTop;
    this.sliceRight = sliceRight;
    this.sliceBottom = sliceBottom;
    // One margin value fills all four sides, so the border reserves the same space on every edge.
    this.borderInsets = new Insets(margin,margin,margin,margin);
    this.stateCount = stateCount;
  }
  
  public void clear()
  {
    source = null;
    image = null;
    shape = null;
    borderInsets = null;
  }
  
  public void setImage(BufferedImage bi)
  {
    // Flushes the previous image so its cached resources are released before it is replaced.
    if (image != null)
    {
      image.flush();
      image = null;
    }
    image = bi;
  }
  
  public Insets getBorderInsets(Component c)
  {
    // Returns null after clear() has run.
    return borderInsets;
  }

  public boolean isBorderOpaque()
  {
    // Declares the border fully opaque to Swing, so it does not expect anything behind the border
    // to show through.
    return  true;
  }

  public void paintBorder(Component c,Graphics g,int x,int y,int width,int height)
  {
    // Both the image and the shape are required; the source field is read only in the multi-state
    // branch.
    if (image  != null && shape != null)
    {
    	boolean translate=false;
      // Moves the origin to (x, y) so the slices are drawn from 0,0, and undoes the move after
      // drawing.
      if (x!= 0 || y != 0)
      {
    	  g.translate(x, y);
    	  translate=true;
      }
    	
      if (stateCount > 1)
      {        
        BufferedImage transformedImage = image;
        
        int currentState = source.getEtatInterne();
        // An out-of-range state (0, negative or above stateCount) falls back to the first
        // thumbnail.
        if (currentState <1 || currentState >stateCount)
        {
          currentState =1;
        }
        // L'image contient une vignette par état, juxtaposées horizontalement.
        int iHeight = image.getHeight(null);
        // Integer division: a 301-pixel strip with 3 states gives 100-pixel thumbnails, and the
        // last column is ignored; state 2 then starts at ix = 100.
        int iWidth = image.getWidth(null)/stateCount;
        int ix = Math.max(0,iWidth*(currentState-1));
        
        transformedImage = ImageUtils.extractSubImage((Image)image,ix,0,iWidth,iHeight);
        ImageUtils.drawSlicedImage((Graphics2D)g,transformedImage,shape,width,height,sliceLeft,sliceTop,sliceRight,sliceBottom);
        // The extracted thumbnail is made anew on each paint, so it is flushed right after
        // drawing.
        transformedImage.flush();
      }
      else
      {
        ImageUtils.drawSlicedImage((Graphics2D)g,image,shape,width,height,sliceLeft,sliceTop,sliceRight,sliceBottom);
      }
      if (translate)
    	  g.translate(-x, -y);
    }
  }
  
  public final int getStateCount()
  {
    return this.stateCount;
  }  
}
