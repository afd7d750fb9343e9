/*
 * Swing tab-pane look for a WDOnglet that can skin its tabs with one image cut into two halves:
 * the left half is for the selected tab and the right half for unselected ones. With no image
 * loaded, tabs fall back to the CadreBorder or to the Basic painting. paintContentBorder fills the
 * content area, paints the frame, then repaints the tab area with borderVisible cleared, so only
 * the selected tab is drawn again over the frame. Label fonts come from the owning WDOnglet.
 * Several size and inset overrides turn a NullPointerException from the base class into zero or
 * null results.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.cadre.WrappedCadre;
import fr.pcsoft.wdjava.ui.flags.ImageConverter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class OngletPaneUI
		extends BasicTabbedPaneUI
{
  /**
   * Right half of the loaded image, painted on unselected tabs.
   */
  private BufferedImage	rightImage	= null;
  /**
   * Left half of the loaded image, painted on the selected tab. When it is null, the base
   * painting, sizing and text placement are used.
   */
  private BufferedImage	leftImage		= null;
  private CadreBorder		cadre				= null;
  /**
   * True for three-slice stretching to the tab width; false draws each half at its natural size.
   */
  private boolean				tiled				= true;
  private Color					background	= null;

  /**
   * Cleared only while paintContentBorder repaints the tab area, so that unselected tab borders
   * are skipped.
   */
  private boolean				borderVisible= true;

  private WDOnglet			onglet			= null;

  public OngletPaneUI(WDOnglet p_onglet)
  {
    onglet= p_onglet;
    background= Color.white;
  }

  public void reset()
  {
    rightImage= null;
    leftImage= null;
    // release is called only for a frame that is still set, and the frame is then dropped.
    if(cadre!=null)
    {
      if(cadre instanceof CadreBorder)
      {
        cadre.release();
      }
      cadre= null;
    }
    background= null;
    onglet= null;
  }

  public void setCadre(CadreBorder p_cadre)
  {
    cadre= p_cadre;
    // The content background is recomputed from the frame each time a frame is set, replacing the
    // white set by the constructor.
    background= ColorUtils.canonical(cadre.getThickness());
  }

  public void loadImages(String p_image,boolean p_bTile)
  {
    try
    {
      BufferedImage image= ImageConverter.loadImage(p_image);
      // If loading returns null, the previous halves and the tiled flag are kept.
      if(image!=null)
      {
        BufferedImage imageConfigured= ImageConverter.convertImage(image);
        tiled= p_bTile;
        // Halves use width/2. For a 201-pixel-wide image, left covers columns 0 to 99 and right
        // covers 100 to 199, so the last column is dropped.
        leftImage= imageConfigured.getSubimage(0,0,imageConfigured.getWidth()/2,imageConfigured.getHeight());
        rightImage= imageConfigured.getSubimage(imageConfigured.getWidth(null)/2,0,imageConfigured.getWidth(null)/2,imageConfigured.getHeight());
      }
    }
    catch(Exception e)
    {
      // Any failure while loading or splitting clears both halves, which puts the pane back on the
      // base painting.
      leftImage= null;
      rightImage= null;
    }
  }

  @Override
  protected void layoutLabel(int p_tabPlacement, FontMetrics p_metrics, int p_tabIndex, String p_title, Icon p_icon,
      Rectangle p_tabRect, Rectangle p_iconRect, Rectangle p_textRect, boolean p_isSelected)
  {
    // Metrics come from the active or inactive font, so the label rectangle matches the font that
    // paintText draws with.
    FontMetrics fm;
    if(p_isSelected)
    {
      fm= tabPane.getGraphics().getFontMetrics(onglet.getPoliceVoletActif());
    }
    else
    {
      fm= tabPane.getGraphics().getFontMetrics(onglet.getPoliceVoletInactif());
    }
    super.layoutLabel(p_tabPlacement,fm,p_tabIndex,p_title,p_icon,p_tabRect,p_iconRect,p_textRect,p_isSelected);
  }

  @Override
  protected void paintText(Graphics p_g, int p_tabPlacement, Font p_font, FontMetrics p_metrics, int p_tabIndex,
      String p_title, Rectangle p_textRect, boolean p_isSelected)
  {
    int yOffset= 0;
    Font font;
    if(p_isSelected)
    {
      font= onglet.getPoliceVoletActif();
    }
    else
    {
      font= onglet.getPoliceVoletInactif();
      // Unselected labels are drawn one pixel lower than the selected one.
      yOffset= 1;
    }

    if(leftImage!=null)
    {
      // Centres the text in the image height. With a 30-pixel image and ascent plus descent of 14,
      // y is 8, or 9 when unselected.
      p_textRect.y= yOffset+(leftImage.getHeight()-(p_metrics.getAscent()+p_metrics.getDescent()))/2;
    }

    super.paintText(p_g,p_tabPlacement,font,p_metrics,p_tabIndex,p_title,p_textRect,p_isSelected);
  }

  @Override
  protected void paintTabBorder(Graphics p_g, int p_tabPlacement, int p_tabIndex, int p_x, int p_y, int p_w, int p_h,
      boolean p_isSelected)
  {
    // While paintContentBorder repaints the tab area, unselected tabs are not drawn again.
    if(!borderVisible&&!p_isSelected)
    {
      return;
    }
    if(leftImage!=null)
    {
      if(!p_isSelected)
      {
        // Three-slice layout: each end cap is (halfWidth - 16) / 2 pixels wide, and the 16 pixels
        // just after the left cap are repeated across the middle.
        int sliceWidth= 16;
        if(tiled)
        {
          Graphics2D g2D= (Graphics2D)p_g;
          // For a 100-pixel half, w is 84 and each cap is 42, so a 120-pixel unselected tab gets
          // 41 pixels of middle fill and its right cap at p_x + 83.
          int w= rightImage.getWidth()-sliceWidth;
          int y= 2;
          int h= rightImage.getHeight();

          int p_w1= w/2;

          Rectangle rect= new Rectangle(p_x,y,sliceWidth,h);
          // The texture is anchored at p_x, so the strip repeats every 16 pixels from the tab's
          // left edge.
          TexturePaint texture= new TexturePaint(rightImage.getSubimage(p_w1,0,sliceWidth,h),rect);
          g2D.setPaint(texture);
          p_g.drawImage(rightImage.getSubimage(0,0,p_w1,h),p_x,y,p_w1,h,null);
          g2D.fillRect(p_x+p_w1,y,p_w+5-2*p_w1,h);
          p_g.drawImage(rightImage.getSubimage(rightImage.getWidth()-p_w1,0,p_w1,h),p_x+p_w+5-p_w1,y,p_w1,h,null);
        }
        else
        {
          // Unselected skins start at y = 2, two pixels lower than the selected skin at y = 0.
          p_g.drawImage(rightImage,p_x,2,rightImage.getWidth(),rightImage.getHeight(),null);
        }
      }
      else
      {
        int sliceWidth= 16;
        if(tiled)
        {
          Graphics2D g2D= (Graphics2D)p_g;

          int w= leftImage.getWidth()-sliceWidth;
          int y= 0;
          int h= leftImage.getHeight();

          int p_w1= w/2;

          Rectangle rect= new Rectangle(p_x,y,sliceWidth,h);
          TexturePaint texture= new TexturePaint(leftImage.getSubimage(p_w1,0,sliceWidth,h),rect);
          g2D.setPaint(texture);

          // For the selected tab, the fill spans p_w - 2 * cap. A 120-pixel tab with 42-pixel caps
          // gets 36 pixels from p_x + 42, and its right cap at p_x + 78.
          g2D.fillRect(p_x+p_w1,y,p_w-2*p_w1,h);
          p_g.drawImage(leftImage.getSubimage(0,0,p_w1,h),p_x,y,p_w1,h,null);
          p_g.drawImage(leftImage.getSubimage(leftImage.getWidth()-p_w1,0,p_w1,h),p_x+p_w-p_w1,y,p_w1,h,null);
        }
        else
        {
          p_g.drawImage(leftImage,p_x,0,leftImage.getWidth(),leftImage.getHeight(),null);
        }
      }
    }
    else
    {
      // Only a wrapped LineBorder or EmptyBorder frame paints the tab outline itself; other frames
      // leave it to the Basic painting.
      if(cadre instanceof WrappedCadre&&(((WrappedCadre)cadre).getBorder() instanceof LineBorder||((WrappedCadre)cadre).getBorder() instanceof EmptyBorder))
      {
        cadre.paintBorder(tabPane,p_g,p_x,p_y,p_w,p_h);
      }
      else
      {
        super.paintTabBorder(p_g,p_tabPlacement,p_tabIndex,p_x,p_y,p_w,p_h,p_isSelected);
      }
    }
  }

  @Override
  protected void paintTabBackground(Graphics p_g, int p_tabPlacement, int p_tabIndex, int p_x, int p_y, int p_w, int p_h,
      boolean p_isSelected)
  {
    // With a skin image, the image drawn in paintTabBorder covers the tab, so no background is
    // painted.
    if(leftImage==null)
    {
      super.paintTabBackground(p_g,p_tabPlacement,p_tabIndex,p_x,p_y,p_w,p_h,p_isSelected);
    }
  }

  @Override
  protected Insets getContentBorderInsets(int p_tabPlacement)
  {
    // No content insets, so the content reaches the pane edges and the frame is drawn inside them
    // in paintContentBorder.
    return new Insets(0,0,0,0);
  }

  @Override
  protected void paintContentBorder(Graphics g, int p_tabPlacement, int p_selectedIndex)
  {
    int w= tabPane.getWidth();
    int h= tabPane.getHeight();
    int x= 0;
    int y= 0;

    // Computes the content rectangle by removing the tab area on the side where the tabs are
    // placed.
    switch(p_tabPlacement)
    {
    case LEFT:
      x+= calculateTabAreaWidth(p_tabPlacement,runCount,maxTabWidth);
      w-= x;
      break;
    case RIGHT:
      w-= calculateTabAreaWidth(p_tabPlacement,runCount,maxTabWidth);
      break;
    case BOTTOM:
      h-= calculateTabAreaHeight(p_tabPlacement,runCount,maxTabHeight);
      break;
    case TOP:
    default:
      if(leftImage!=null)
      {
        // With a skin on top, the content starts two pixels above the image's bottom edge. A
        // 30-pixel image gives y = 28.
        y= leftImage.getHeight()-2;
      }
      else
      {
        y+= calculateTabAreaHeight(p_tabPlacement,runCount,maxTabHeight);
      }
      h-= y;
    }

    g.setColor(background);
    g.fillRect(x,y,w,h);

    if(cadre.isHighlighted())
    {
      Graphics2D g2D= (Graphics2D)g;
      float dh= h*15/100f;
      // The gradient runs from white at -15% of h down to the background at h, in pane
      // coordinates. For h = 200 it spans from -30 to 200.
      GradientPaint gp= new GradientPaint(0,-dh,Color.white,0,h,background,false);
      g2D.setPaint(gp);
      g2D.fillRect(x,y,w,h);
    }

    if(cadre!=null)
    {
      // Order matters: the frame is painted first, then the tab area is repainted over it.
      cadre.paintBorder(tabPane,g,x,y,w,h);
      // redraw the tab area over the border, skipping unselected tab borders
      borderVisible= false;
      paintTabArea(g,p_tabPlacement,p_selectedIndex);
      borderVisible= true;
    }
  }

  @Override
  protected void paintFocusIndicator(Graphics p_g, int p_tabPlacement, Rectangle[] p_rects, int p_tabIndex,
      Rectangle p_iconRect, Rectangle p_textRect, boolean p_isSelected)
  {
    // Only the selected tab shows a focus mark, and only while the pane has focus.
    if(!tabPane.hasFocus()||!p_isSelected)
    {
      return;
    }
    p_g.setColor(focus);
    // The dashed rectangle extends two pixels past the text on each side and starts one pixel
    // below it.
    BasicGraphicsUtils.drawDashedRect(p_g,p_textRect.x-2,p_textRect.y+1,p_textRect.width+4,p_textRect.height-1);
  }

  @Override
  protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics)
  {
    int currentWidth= super.calculateTabWidth(tabPlacement,tabIndex,metrics);
    if(leftImage==null)
    {
      return currentWidth;
    }
    int width= leftImage.getWidth();

    // With a skin, tabs are at least (half width - 5) wide. A 100-pixel half makes a 60-pixel tab
    // 95 wide, while a 120-pixel tab keeps its width.
    int minWidth= width-5;

    return currentWidth<minWidth ? minWidth:currentWidth;
  }

  @Override
  protected LayoutManager createLayoutManager()
  {
    // Uses OngletLayout, so NullPointerExceptions raised during layout are absorbed.
    return new OngletLayout(this);
  }

  @Override
  protected Icon getIconForTab(int p_tabIndex)
  {
    try
    {
      return super.getIconForTab(p_tabIndex);
    }
    catch(NullPointerException npe)
    {
      // Treats a failed icon lookup as a tab without an icon.
      return null;
    }
  }

  @Override
  protected Insets getTabAreaInsets(int p_tabPlacement)
  {
    try
    {
      return super.getTabAreaInsets(p_tabPlacement);
    }
    catch(NullPointerException npe)
    {
      // Falls back to zero tab-area insets when the base lookup fails.
      return new Insets(0,0,0,0);
    }
  }

  @Override
  protected Insets getSelectedTabPadInsets(int p_tabPlacement)
  {
    try
    {
      return super.getSelectedTabPadInsets(p_tabPlacement);
    }
    catch(NullPointerException npe)
    {
      // Falls back to no extra padding for the selected tab when the base lookup fails.
      return new Insets(0,0,0,0);
    }
  }

  @Override
  protected int calculateTabHeight(int p_tabPlacement, int p_tabIndex, int p_fontHeight)
  {
    try
    {
      return super.calculateTabHeight(p_tabPlacement,p_tabIndex,p_fontHeight);
    }
    catch(NullPointerException npe)
    {
      // A failed height computation yields a zero-height tab.
      return 0;
    }
  }

  private static final int	SLICE_WIDTH	= 16;

}
