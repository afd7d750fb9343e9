/*
 * A Windows-look scroll bar UI that draws its thumb and arrow buttons with a theme colour, an
 * optional gradient and a border built by WDCadreFactory from the frame type. The constructor
 * fixes the colours, border and thickness, and getPreferredSize forces the cross-axis size to that
 * thickness. The track is filled with trackColor unless that colour is a system colour; in that
 * case the Windows colours and painting are kept, but thumbColor is preserved. The arrow buttons
 * are ThemedArrowButton instances that read this UI's colour and border. Drags go through
 * ThumbTrackDragListener, and dispose releases the border.
 */
package fr.pcsoft.wdjava.ui.scroll;

import com.sun.java.swing.plaf.windows.WindowsScrollBarUI;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.ColorValue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class ThemedScrollBarUI extends WindowsScrollBarUI implements ThemeStyle
{
  protected Border border = null;
  protected int cadreType = 1;
  private boolean flatTrack=false;
  private Color baseColor=null;
  boolean  gradientThumb=false;
  private int thickness=0;

  /**
   * Two UIManager keys built once, at class load, by decodeString. Index 0 supplies the default
   * thickness and index 1 the arrow buttons' background.
   */
  private static final String lookupKeys[]=
  {
    decodeString(decodeChars("")),
    decodeString(decodeChars(""))
  };

  public ThemedScrollBarUI(int _cadreType, Color _trackColor, Color _thumbColor, Color _baseColor, Color _cadreColor, int _thick, int _radius)
  {
    trackColor=_trackColor;
    thumbColor=_thumbColor;
    baseColor=_baseColor;
    // A track colour counts as a system colour when it is an AWT SystemColor or a ColorValue
    // flagged as system.
    flatTrack=_trackColor instanceof SystemColor || (_trackColor instanceof ColorValue && ((ColorValue)_trackColor).isSystem());
    cadreType=_cadreType;
    border=WDCadreFactory.createBorder(_cadreType, _baseColor, _cadreColor, _thick, _radius);
    // Frame types 17 and 18 switch the thumb and both buttons to gradient painting.
    if(cadreType==17 || cadreType==18) {
    	gradientThumb=true;
    }
    // 0 selects the look-and-feel default thickness.
    setThickness(0);
  }
  
  public void dispose()
  {
	  // The button factories need baseColor, so they must not run after this. Once border is null,
	  // paintThumb simply skips the outline.
	  if(border!=null) {
		  if(border instanceof CadreBorder) {
			  ((CadreBorder)border).release();
		  }
		  border=null;
	  }
	  baseColor=null;
  }
  
  @Override
  public Dimension getPreferredSize(JComponent c) {
	  Dimension dimension=super.getPreferredSize(c);
	  // Only the cross-axis size is replaced; the length along the scroll axis stays as the
	  // superclass computes it.
	  if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
    	dimension.width=this.thickness;
      } else {
    	  dimension.height=this.thickness;
      }
	  return dimension;
  }
  
  public Rectangle getThumbRect() {
	  return getThumbBounds();
  }
  
  public void setThickness(int value) {
	  if(value==0) {
		  // UIManager.getInt returns 0 when the entry is missing or not an Integer, which leads to
		  // the 16-pixel fallback below.
		  thickness= UIManager.getInt(lookupKeys[0]);
		  if(thickness<=0) {
			  thickness=16;		  
		  }
	  } else {
		  thickness=value;
	  }
  }
  
  protected Color getThumbColor() {
	 return thumbColor; 
  }
  @Override
  protected javax.swing.JButton createIncreaseButton(int orientation) {
    // The button's shadow is baseColor darkened twice, its dark shadow is black and its highlight
    // is baseColor itself.
    return new ThemedArrowButton(this, orientation, UIManager.getColor(lookupKeys[1]), ColorUtils.darker(ColorUtils.darker(baseColor.getRGB()).getRGB()), java.awt.Color.black, baseColor, this);
  }

  @Override
  protected javax.swing.JButton createDecreaseButton(int orientation) {
    return new ThemedArrowButton(this, orientation, UIManager.getColor(lookupKeys[1]), ColorUtils.darker(ColorUtils.darker(baseColor.getRGB()).getRGB()), java.awt.Color.black, baseColor, this);
  }

  @Override
  protected void configureScrollBarColors()
  {
    // The superclass sets the Windows colours, including thumbColor, so the theme thumb colour is
    // saved and restored around it. For non-system tracks nothing runs, and the constructor's
    // colours stay.
    if(flatTrack) {
      Color tc=thumbColor;
      super.configureScrollBarColors();
      thumbColor=tc;
    }
  }

  @Override
  protected void paintThumb(java.awt.Graphics g, JComponent c, Rectangle thumbBounds)
  {
    // Disabled bars and empty thumbs draw nothing here, leaving only the track visible.
    if (!thumbBounds.isEmpty() && scrollbar.isEnabled()) {
      g.setColor(thumbColor);
      if(gradientThumb) {
        java.awt.Graphics2D g2=(java.awt.Graphics2D)g;
        // The gradient is anchored to the thumb, starting 15% of its height above the top. For
        // example, a thumb at y 40 with height 60 goes from white at y 31 to thumbColor at y 100.
        g2.setPaint(new GradientPaint(thumbBounds.x, thumbBounds.y-thumbBounds.height*15/100.0f, Color.WHITE, thumbBounds.x, (float) thumbBounds.y+thumbBounds.height, thumbColor, false));
        g2.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
      }else {
        g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
      }
      if(border!=null) {
        border.paintBorder(c, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
      }
    }
  }

  @Override
  protected void paintTrack(java.awt.Graphics g, JComponent c, Rectangle trackBounds) {
    // System track colours keep the Windows track painting; any other track colour is a flat fill.
    if(flatTrack) {
      super.paintTrack(g, c, trackBounds);
    }else {
      g.setColor(trackColor);
      g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
    }
  }

  @Override
  protected TrackListener createTrackListener() {
		// The custom listener handles thumb dragging with pixel clamping between the buttons.
		return new ThumbTrackDragListener(this);
  }
  
  private static char[] decodeChars(String str)
  {
    char[] chars=str.toCharArray();
    if(chars.length<2) {
      chars[0]^=0xf;
    }
    return chars;
  }

  /**
   * XORs each character in place with one of five keys, chosen by position modulo 5, then returns
   * the interned string.
   */
  private static String decodeString(final char[] buffer) {
    for (int i = 0,max=buffer.length; max > i; ++i) {
      // Sélection de la clé à appliquer
      int key;
      switch (i % 5) {
	      case 0:
	        key = 0x10;
	        break;

	      case 1:
	        key = 0x52;
	        break;

	      case 2:
	        key = 0x11;
	        break;

	      case 3:
	        key = 0x33;
	        break;

	      default:
	        key = 0xF;
	        break;
      }

      // Application de la clé au caractère
      buffer[i] ^= key;
    }
    return new String(buffer).intern();
  }

}
