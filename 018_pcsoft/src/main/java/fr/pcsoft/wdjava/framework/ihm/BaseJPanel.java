package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.fill.PatternCache;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.image.DecoupeurImage;
import fr.pcsoft.wdjava.framework.ihm.image.ImageDecoupeur;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

/**
 * A layered pane with image rendering capabilities.
 * Provides a container for images with support for various alignment,
 * scaling, tiling, and clipping options.
 */
public class BaseJPanel extends JLayeredPane
{
	/**
	 * TILE_SIZE is the width of the central strip repeated by tiled drawing and used for the
	 * automatic nine-slice size.
	 */
	static final int TILE_WIDTH = 16, TILE_HEIGHT = 10, TILE_SIZE = 16;
	
	/** Horizontal offset for image positioning (pixels). */
	private int m_offsetX = 0;
	
	/** Vertical offset for image positioning (pixels). */
	private int m_offsetY = 0;
	
	/** Image width used for drawing (pixels). */
	private int m_imageWidth = 0;
	
	/** Image height used for drawing (pixels). */
	private int m_imageHeight = 0;
	
	/** Current scale factor for the image. */
	private double m_scale = 1.0;
	
	/** Current image to be displayed on the panel. */
	private BufferedImage m_img = null;
	
	/** Alignment mode for the image display. */
	private int m_alignment = 78;
	
	/** Whether the image is tiled. */
	private boolean m_bTiled = false;
	
	/** Layout of the image. */
	private int m_layout = 0;
	
	/** Fit mode. */
	private byte m_fitMode = 0;
	
	/** Image flip mode. */
	private byte m_iFlipMode = 1;
	
	/** Clip region for 9-slice scaling. */
	private int[] m_clipRegion = null;
	
	// Tile rendering parameters for clipRegion scaling
	/** Source X parameter for 9-slice scaling. */
	private int m_tileSrcX = 0;
	
	/** Source Y parameter for 9-slice scaling. */
	private int m_tileSrcY = 0;
	
	/** Tile width for 9-slice scaling (-1 for automatic). */
	private int m_tileDstX = 0;
	
	/** Tile height for 9-slice scaling (-1 for automatic). */
	private int m_tileDstY = 0;
	/** Paint background gradient. */
	private boolean m_bPaintbkgnd =false;
	
	/**
	 * Drawn by paint() in the bottom-right corner, above the children.
	 */
	private Image m_decoration = null;

	/**
	 * Constructs a new custom panel with no background.
	 * Registers a component listener on the panel.
	 */
	public BaseJPanel()
	{
		// Not opaque, so the parent shows wherever no image or background is painted.
		setOpaque( false );
		addComponentListener( new ComponentResizeListener( this ) );
	}
	
	/**
	 * Drops the image, clip region and overlay without flushing the image; only setImage flushes.
	 * m_alignment and m_layout are kept.
	 */
	public void reset()
	{
		m_img = null;
		m_clipRegion = null;
		m_decoration = null;
	}
	
	/**
	 * Sets the image to be rendered by this panel.
	 * Automatically flushes any previous image resources.
	 * @param img Buffered image to set as panel content
	 * @param bFlip If true, the image is flipped according to the current flip mode
	 */
	public void setImage( BufferedImage img , boolean bFlip )
	{
		// The old image's cached resources are flushed before the new one is stored.
		if ( m_img != null )
		{
			m_img.flush();
			m_img = null;
		}
		
		m_img = img;
		// Uses the flip mode current at this call; a later setImageType does not flip the stored
		// image again.
		if ( m_img != null && bFlip )
			m_img = GraphicsUtils.flipByMode( m_img, m_iFlipMode );
	}
	
	/**
	 * Retrieves the current image being displayed by the panel.
	 * @return Current buffered image, or null if no image is set
	 */
	public BufferedImage getImage()
	{
		return m_img;
	}
	
	/**
	 * Sets the image alignment and layout.
	 * Converts the alignment format to an alignment mode and stores the format as layout.
	 * @param align Alignment format constant to apply
	 */
	public void setAlignment( int align )
	{
		// The converted value drives sizing. The raw value is kept as layout, whose bits
		// updateOffset reads for centre or right/bottom placement.
		int oldAlign = ImageDecoupeur.convertirAlignement( align );
		applyAlignment( oldAlign );
		setLayout( align );
	}
	
	/**
	 * Refreshes the image alignment if no clip region is set.
	 */
	public void refresh()
	{
		// Skipped with a nine-slice region, because paint then ignores offsets and scale.
		if ( m_clipRegion == null && m_img != null )
		{
			applyAlignment( m_alignment );
		}
	}
	
	/**
	 * Applies the specified alignment mode to the current image.
	 * Handles different alignment modes including tiling, stretching,
	 * and various fitting strategies.
	 * @param align Alignment mode to apply
	 */
	public void applyAlignment( int align )
	{
		// When the flag is set, every case falls through to the following ones and to default, so
		// sizing ends at natural size.
		boolean go = WDFlags.controlFlag;
		
		if ( m_img != null )
		{
			// Unknown codes get natural size. m_alignment still ends up as the given code, because
			// line 255 overwrites the 78 set by default.
			switch ( align )
			{
				// No alignment - display image at natural size
				case 78:
					setNaturalSize();
					if ( !go ) break;
					
					// Center the image in the panel
				case 67:
					centerImage();
					if ( !go ) break;
					
					// Stretch image to fill entire panel area
				case 69:
					stretchToFill();
					if ( !go ) break;
					
					// Position image at the top-left corner
				case 77:
					placeAtOrigin();
					if ( !go ) break;
					
					// Fit image entirely within panel without cropping
				case 5:
					fitInside( false );
					if ( !go ) break;
					
					// Scale image to cover entire panel area and center it (may crop)
				case 8:
					coverCenter();
					if ( !go ) break;
					
					// Scale image to cover entire panel area (may crop)
				case 7:
					coverArea();
					if ( !go ) break;
					
					// Fit image within panel and center it
				case 72:
					fitCenter( false );
					if ( !go ) break;
					
					// Fit image proportionally without enlarging it
				case 9:
					fitInside( true );
					if ( !go ) break;
					
					// Fit image only if larger than panel, then center
				case 10:
					fitCenter( true );
					if ( !go ) break;
				default:
					m_alignment = 78;
					setNaturalSize();
			}
		}
		
		// Stored even without an image, so refresh() can apply it once an image is set.
		m_alignment = align;
	}
	
	/**
	 * Sets the layout mode for positioning the image within the panel.
	 * @param layout Layout mode to apply
	 */
	public void setLayout( int layout )
	{
		m_layout = layout;
	}
	
	/**
	 * Retrieves the current layout mode.
	 * @return Current layout mode
	 */
	public int getLayoutMode()
	{
		return m_layout;
	}
	
	/**
	 * Retrieves the current alignment mode.
	 * @return Current alignment mode
	 */
	public int getAlignment()
	{
		return m_alignment;
	}
	
	/**
	 * Sets the fit mode.
	 * @param fitMode Fit mode
	 */
	public void setFitMode( byte fitMode )
	{
		m_fitMode = fitMode;
	}
	
	/**
	 * Gets the current fit mode.
	 * @return Current fit mode
	 */
	public byte getFitMode()
	{
		return m_fitMode;
	}
	
	/**
	 * Sets the image flip mode.
	 * @param type Image flip mode
	 */
	public void setImageType( byte type )
	{
		m_iFlipMode = type;
	}
	
	/**
	 * Gets the current image flip mode.
	 * @return Current image flip mode
	 */
	public byte getImageType()
	{
		return  m_iFlipMode;
	}
	
	/**
	 * Updates the image offset based on current layout settings.
	 * Calculates horizontal and vertical offsets for image positioning.
	 */
	public void updateOffset()
	{
		boolean go = WDFlags.controlFlag;
		
		// 0x10000 centres vertically and 0x20000 places at the bottom; 0x40000 and 0x80000 do the
		// same horizontally. Centre wins when both are set. Example: panel height 100, image
		// height 40, scale 1 gives 30 centred or 60 at the bottom. Offsets go negative when the
		// scaled image is larger than the panel. With the flag set they are forced to 0.
		if ( ( m_layout & 0xf0000 & 0x10000 ) == 65536 )
		{
			m_offsetY = getHeight() / 2 - (int)( m_imageHeight * m_scale ) / 2;
			if ( go ) m_offsetY = 0;
		}
		else if ( ( m_layout & 0xf0000 & 0x20000 ) == 131072 )
		{
			m_offsetY = getHeight() - (int) ( m_imageHeight * m_scale );
			if ( go ) m_offsetY = 0;
		}
		else
		{
			m_offsetY = 0;
		}
		
		if ( ( m_layout & 0xf0000 & 0x40000 ) == 262144 )
		{
			m_offsetX = getWidth() / 2 - (int)( m_imageWidth * m_scale ) / 2;
			if ( go ) m_offsetX = 0;
		}
		else if ( ( m_layout & 0xf0000 & 0x80000 ) == 524288 )
		{
			m_offsetX = getWidth() - (int) ( m_imageWidth * m_scale );
			if ( go ) m_offsetX = 0;
		}
		else
		{
			m_offsetX = 0;
		}
	}
	
	/**
	 * Sets a 9-slice clip region for the image.
	 * Used for advanced scaling with edge preservation.
	 * @param clipRegion Array of clip region coordinates
	 */
	public void setClipRegion( int[] clipRegion )
	{
		m_clipRegion = clipRegion;
	}
	
	/**
	 * Retrieves the current clip region.
	 * @return Current clip region array
	 */
	public int[] getClipRegion()
	{
		return m_clipRegion;
	}
	
	 /**
	  * Slice parameters passed to drawNineSlice. A destination value of -1 makes paint compute
	  * both sizes.
	  */
	 public void setTileBounds( int srcX, int srcY, int dstX, int dstY )
	 {
		 m_tileSrcY = srcY;
		 m_tileSrcX = srcX;
		 m_tileDstY = dstY;
		 m_tileDstX = dstX;
	 }
	 
	 public int getSourceX()
	 {
		return m_tileSrcX; 
	 }
	 public int getSourceY()
	 {
		return m_tileSrcY; 
	 }
	 public int getDestX()
	 {
		return m_tileDstX; 
	 }
	 public int getDestY()
	 {
		return m_tileDstY; 
	 }
	

	/**
	 * Paints the panel with the current image.
	 * Handles various alignment modes, tiling, and clip region rendering.
	 * When no image is set, paints a background gradient if background painting is enabled.
	 * @param g Graphics context for drawing operations
	 */
	public void paintComponent( Graphics g )
	{
		boolean go = WDFlags.controlFlag;
		
		super.paintComponent( g );
		
		int panelW = getWidth();
		int panelH = getHeight();
		
		if ( m_img != null )
		{
			int imgW = m_img.getWidth();
			int imgH = m_img.getHeight();
			
			// The nine-slice path ignores offsets and scale. A same-size image is drawn as is at
			// the origin.
			if ( m_clipRegion != null )
			{
				// On ne veut pas redimensionner une image si la destination a les memes dimensions
				if ( ( imgW != panelW  || imgH != panelH ) )
				{
					int tileW = m_tileDstX;
					int tileH = m_tileDstY;
					if ( tileW == -1 || tileH == -1 )
					{
						// Example: a 48-pixel-high image gives (48 - 16) / 2 = 16 for both. Images
						// 16 pixels high or less give 0.
						tileH = tileW = Math.max( 0, (imgH - TILE_SIZE) / 2 );
					}
					GraphicsUtils.drawNineSlice( (Graphics2D) g, m_img, m_clipRegion, panelW, panelH, m_tileSrcX, m_tileSrcY, tileW, tileH );
				}
				else
				{
					g.drawImage( m_img, 0, 0, null );
				}
			}
			else if ( m_alignment != 77 )
			{
				// Left and right caps of width w are drawn unscaled, and the 16-pixel middle strip
				// is repeated between them. Example: image width 100 gives w = 42, strip x 42..57,
				// right cap from source x 58..99 drawn at panelW - 42.
				if ( m_bTiled && (imgW != panelW) )
				{
					int w = (imgW - TILE_SIZE) / 2;
					Graphics2D g2 = (Graphics2D) g;
					BufferedImage center = GraphicsUtils.cropImage( m_img, w, 0, TILE_SIZE, imgH );
					g2.setPaint( new TexturePaint( center, new Rectangle( w, m_offsetY, TILE_SIZE, imgH ) ) );
				
					g2.fillRect( w, m_offsetY, panelW - 2 * w, imgH );
				
					center.flush();
				
					g.drawImage( m_img, m_offsetX, m_offsetY, m_offsetX + w, m_offsetY + m_imageHeight, 0, 0, w, imgH, null );
					g.drawImage( m_img, panelW - w, m_offsetY, panelW - w + w, m_offsetY + m_imageHeight, w + TILE_SIZE, 0, w + TILE_SIZE + w, imgH, null );
				}
				else
				{
					// For alignment 69, m_imageWidth and m_imageHeight hold the panel size with
					// scale 1, so this call stretches the image.
					g.drawImage( m_img, m_offsetX, m_offsetY, (int)( m_imageWidth * m_scale ), (int)( m_imageHeight * m_scale ), null );
				}
			}
			else
			{
				// On ne veut pas redimensionner une image si la destination a les memes dimensions
				if ( ( imgW != panelW  || imgH != panelH ) )
				{
					Graphics2D g2 = (Graphics2D)g;
					
					// Remplit le fond avec une texture de l'image
					g2.setPaint(new TexturePaint(m_img, new Rectangle(m_offsetX, m_offsetY, imgW, imgH)));
					g2.fillRect( m_offsetX, m_offsetY, panelW, panelH);
					if (go)
						g.drawImage(m_img, 0, 0, null);
				}
				else
				{
					g.drawImage( m_img, 0, 0, null );
				}
			}
			
			// With an image present, the background gradient is painted only when the flag is set.
			if ( !go ) return;
		}
		
		if ( m_bPaintbkgnd )
		{
			Color bkgndColor = getBackground();
			
			// The panel is non-opaque by default, so the gradient base is normally the system
			// control colour.
			if ( !isOpaque() )
				bkgndColor = SystemColor.control;
			
			Graphics2D g2 = (Graphics2D) g;
			// The gradient runs from a white-blended tint of the base colour to the base colour
			// over the panel height.
			Color c2 = ColorUtil.blend( Color.white.getRGB(), bkgndColor.getRGB(), 90 );
			g2.setPaint( (Paint) PatternCache.getGradientPattern( 6, c2.getRGB(), bkgndColor.getRGB(), panelH ) );
			g2.fillRect( 0, 0, panelW, panelH );
		}
	}
	
	/**
	 * Paints the panel with additional decoration image overlay.
	 * Calls parent paint method and draws decoration at bottom-right corner.
	 * @param g Graphics context for drawing operations
	 */
	public void paint( Graphics g )
	{
		super.paint( g );
		
		if ( m_decoration != null )
		{
			int panelW = getWidth();
			int panelH = getHeight();
			// Clamped at 0 so an overlay larger than the panel stays at the top-left. Example:
			// panel 100x50 with a 20x20 overlay draws it at (80, 30).
			g.drawImage( m_decoration, Math.max( 0, panelW - m_decoration.getWidth( null ) ), Math.max( 0, panelH - m_decoration.getHeight( null ) ), null );
		}
	}
	
	/**
	 * Sets the image to its natural size without scaling.
	 * Resets scale to 1.0 and updates offset accordingly.
	 */
	public void setNaturalSize()
	{
		m_imageWidth = m_img.getWidth();
		m_imageHeight = m_img.getHeight();
		m_scale = 1.0;
		updateOffset();
	}
	
	/**
	 * Centers the image within the panel without scaling.
	 * Calculates offset to position image at panel center.
	 */
	public void centerImage()
	{
		int panelW = getWidth();
		int panelH = getHeight();
		// Does not call updateOffset, so the layout bits are ignored. Example: panel width 200,
		// image width 50 gives offsetX 75.
		m_offsetX = panelW / 2 - m_img.getWidth( null ) / 2;
		m_offsetY = panelH / 2 - m_img.getHeight( null ) / 2;
		m_scale = 1.0;
		m_imageWidth = m_img.getWidth();
		m_imageHeight = m_img.getHeight();
	}
	
	/**
	 * Stretches the image to fill the entire panel area.
	 * May distort image proportions but fills available space.
	 */
	public void stretchToFill()
	{
		m_offsetX = 0;
		m_offsetY = 0;
		m_scale = 1.0;
		m_imageWidth = getWidth();
		// Proportions are not kept: the scale stays 1 and the panel size becomes the drawn size.
		m_imageHeight = getHeight();
	}
	
	/**
	 * Places the image at the top-left corner without scaling.
	 */
	public void placeAtOrigin()
	{
		m_offsetX = 0;
		m_offsetY = 0;
		m_scale = 1.0;
		m_imageWidth = m_img.getWidth();
		m_imageHeight = m_img.getHeight();
	}
	
	/**
	 * Scales the image to fit within the panel while maintaining aspect ratio.
	 * Optionally prevents enlargement beyond original size.
	 * @param noenlarge If true, prevents scaling beyond original size
	 */
	public void fitInside( boolean noenlarge )
	{
		// Example: panel 200x100, image 400x100 gives min(0.5, 1.0) = 0.5. Placement comes from
		// the layout bits in updateOffset.
		m_scale = Math.min( getWidth() / (double) m_img.getWidth(), getHeight() / (double) m_img.getHeight() );
		
		if ( noenlarge && m_scale > 1.0 )
		{
			m_scale = 1.0;
		}
		
		m_imageWidth = m_img.getWidth( null );
		m_imageHeight = m_img.getHeight( null );
		
		updateOffset();
	}
	
	/**
	 * Scales the image to cover the entire panel area.
	 * May crop image but ensures panel is completely filled.
	 */
	public void coverArea()
	{
		// Example: panel 200x100, image 400x100 gives max(0.5, 1.0) = 1.0, so the right half falls
		// outside the panel.
		m_scale = Math.max( getWidth() / (double) m_img.getWidth(), getHeight() / (double) m_img.getHeight() );
		
		m_imageWidth = m_img.getWidth( null );
		m_imageHeight = m_img.getHeight( null );
		
		updateOffset();
	}
	
	/**
	 * Scales the image to fit the panel (the smaller of the two ratios) and centers it.
	 * @param noenlarge If true, prevents scaling beyond original size
	 */
	public void fitCenter( boolean noenlarge )
	{
		boolean go = WDFlags.controlFlag ;
		
		// Uses the width ratio when it is the smaller of the two, otherwise the height ratio;
		// with the flag set, always the height ratio. Example: panel 100x200, image 50x50 gives
		// 2.0, or 1.0 with noenlarge and offsets 25, 75.
		m_scale = getWidth() / (double) m_img.getWidth() < getHeight() / (double) m_img.getHeight() && !go ? getWidth() / (double) m_img.getWidth() : getHeight() / (double) m_img.getHeight();
		
		if ( noenlarge && m_scale > 1.0 )
		{
			m_scale = 1.0;
		}
		
		int panelW = getWidth();
		int panelH = getHeight();
		
		m_offsetX = (int)( panelW / 2 - ( m_img.getWidth() * m_scale ) / 2 );
		m_offsetY = (int)( panelH / 2 - ( m_img.getHeight() * m_scale ) / 2 );
		
		m_imageWidth = m_img.getWidth();
		m_imageHeight = m_img.getHeight();
	}
	
	/**
	 * Scales the image to cover the entire panel and centers it.
	 * Uses maximum scale to ensure panel is completely filled.
	 */
	public void coverCenter()
	{
		// Example: panel 200x100, image 100x100 gives scale 2.0, offsetX 0, offsetY -50, so the
		// top and bottom are cropped.
		m_scale = Math.max( (double) getWidth() / m_img.getWidth(), (double) getHeight() / m_img.getHeight() );
		
		int panelW = getWidth();
		int panelH = getHeight();
		
		m_offsetX = (int)( panelW / 2 - ( m_img.getWidth() * m_scale ) / 2 );
		m_offsetY = (int)( panelH / 2 - ( m_img.getHeight() * m_scale ) / 2 );
		
		m_imageWidth = m_img.getWidth();
		m_imageHeight = m_img.getHeight();
	}
	
	/**
	 * Sets whether the image should be tiled across the panel.
	 * @param tiled If true, image will be tiled
	 */
	public void setTiled( boolean tiled )
	{
		m_bTiled = tiled;
	}
	
	/**
	 * Checks if the image is currently set to be tiled.
	 * @return True if tiling is enabled, false otherwise
	 */
	public boolean isTiled()
	{
		return m_bTiled;
	}
	
	/**
	 * Sets whether the panel should paint a background gradient.
	 * @param paintBackground If true, background gradient is painted
	 */
	public void setPaintBackground( boolean paintBackground )
	{
		m_bPaintbkgnd = paintBackground;
	}
	
	/**
	 * Sets an overlay decoration image to be painted over the main image.
	 * BufferedImages are first processed by DecoupeurImage.
	 * @param decoration Image decoration to overlay (can be null to remove decoration)
	 */
	public void setOverlay( Image decoration )
	{
		if ( decoration != null && decoration instanceof BufferedImage )
			decoration = DecoupeurImage.prepareOverlay( (BufferedImage) decoration );
			
		m_decoration = decoration;
	}
}
