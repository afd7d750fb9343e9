/*
 * Paints the tab strip and content area of a WDOnglet tab control, either from a loaded tab image
 * or from a configured border. loadTabImages splits one image into a left half drawn behind the
 * selected tab and a right half drawn behind the others. While the left half is set, the basic tab
 * background is skipped, tab width and text position follow the image, and the content area starts
 * near the image bottom. Without an image, the border type from configureBorder chooses between
 * the built border and the basic Swing tab border. paintContentBorder fills the content area, then
 * repaints the tab area over its border with bPaintBorder cleared, and tab fonts come from the
 * owning WDOnglet.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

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
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Classe de gestion de l'onglet dans l'interface graphique
 */
public class OngletTabbedPaneUI extends BasicTabbedPaneUI {

	/**
	 * Right half of the loaded tab image, drawn behind unselected tabs; null when no image is
	 * loaded.
	 */
	private BufferedImage imageDroite     = null;
	/**
	 * Left half, drawn behind the selected tab; whether it is null is what switches painting and
	 * sizing between image mode and border mode.
	 */
	private BufferedImage imageGauche     = null;
	
	private Border        bordure          = null;
	private Color         couleurBordure   = null;
	
	/**
	 * Cleared only while paintContentBorder repaints the tab area, so that pass redraws the
	 * selected tab's border alone.
	 */
	private boolean       bPaintBorder     = true;
	private boolean       isImageTiled     = true;
	/**
	 * Border type from configureBorder: 2 or below paints the built border on tabs, and 17 or 18
	 * add a white gradient to the content fill.
	 */
	private int           typeDeBordure    = 2;    
	
	private WDOnglet	  onglet           = null;
	
	/**
	 * Width in pixels of the middle column repeated to stretch a tab image across a wider tab.
	 */
	private final static int SLICE_WIDTH = 16;
	
	/**
	 * Constructeur de la classe OngletTabbedPaneUI
	 * @param uiOnglet WDOnglet auquel cette instance est associée
	 */
	public OngletTabbedPaneUI(WDOnglet uiOnglet) {
		super();
		onglet = uiOnglet;
		couleurBordure = Color.white;
	}

	/**
	 * Libère toutes les ressources de cette instance.
	 */
	public void releaseResources() {
		imageDroite = null;
		imageGauche = null;
		// A border implementing ReleasableBorder is released before the reference is dropped.
		if (bordure != null){
			if (bordure instanceof ReleasableBorder){
				((ReleasableBorder)bordure).release();
			}
			bordure = null;
		}
		couleurBordure = null;
		
		onglet = null;
	}
	
	/**
	 * Défini la bordure et la couleur associées à la bordure.
	 * @param pTypeBordure int
	 * @param pCouleurFond Color
	 * @param pCouleurHaut Color
	 * @param pCouleurBas Color
	 * @param pEpaisseur int
	 * @param pRayonCoin int
	 */
	public void configureBorder(int pTypeBordure,Color pCouleurFond, Color pCouleurHaut, Color pCouleurBas,int pEpaisseur, int pRayonCoin) {
		bordure      = BorderBuilder.createBorder(pTypeBordure, pCouleurHaut, pCouleurBas, pEpaisseur, pRayonCoin);
		typeDeBordure    = pTypeBordure;
		couleurBordure   = pCouleurFond;
	}

	/**
	 * Charge les images associée à un onglet
	 * @param pCheminImage l'image est composée de 2 images de même taille
	 * à recouper :
	 * <li>la moitié gauche pour le volet actif
	 * <li>la moitié droite pour les volets inactifs
	 * @param pImageEtiree boolean
	 */
	public void loadTabImages(String pCheminImage,boolean pImageEtiree) {
		try {
			// Example: a 120 by 24 image gives two 60 by 24 halves; with an odd width of 121 both
			// halves are still 60 wide and the last column is unused.
			BufferedImage wImage = ImageLoader.loadImage(pCheminImage, 0, 0);
			if (wImage != null){
				wImage = ImageUtil.convertImage(wImage);
				
				// Updated only when an image loads; it decides whether the middle of each half is
				// tiled to the tab width or the half is drawn at its own size.
				isImageTiled = pImageEtiree;
				imageGauche = wImage.getSubimage(0, 0, wImage.getWidth() / 2,wImage.getHeight());
				imageDroite = wImage.getSubimage(wImage.getWidth(null) / 2, 0, wImage.getWidth(null) / 2,wImage.getHeight());
			}
		} catch (Exception e) {
			// Any failure leaves both halves null, so tabs fall back to border or basic painting.
			imageGauche = imageDroite = null;
		}
	}
	
    /**
     * Lays out the text and icon within the specified tab viewRect.
     */
    @Override
	protected void layoutLabel(int tabPlacement, FontMetrics metrics,int tabIndex, String title, Icon icon,Rectangle tabRect, Rectangle iconRect,Rectangle textRect, boolean isSelected ) {
    	
    	FontMetrics wMetrics = null;
    	if (isSelected){
    		// Text is laid out with the same active or inactive font that paintText draws with, so
    		// the measured label matches the drawn one.
    		wMetrics = tabPane.getGraphics().getFontMetrics(onglet.getPoliceVoletActif());
    	}else{
    		wMetrics = tabPane.getGraphics().getFontMetrics(onglet.getPoliceVoletInactif());    		
    	}

    	super.layoutLabel(tabPlacement, wMetrics, tabIndex, title, icon, tabRect, iconRect, textRect, isSelected);
    }

    @Override
	protected void paintText(Graphics g, int tabPlacement,Font font, FontMetrics metrics, int tabIndex,String title, Rectangle textRect,boolean isSelected) {
    	int decalage = 0;
    	Font wFont = null;
    	if (isSelected){
			wFont = onglet.getPoliceVoletActif();
		}else{
			wFont = onglet.getPoliceVoletInactif();
			// Unselected tab text is drawn one pixel lower.
			decalage++;
		}
    	
    	//décalage du texte pour centraliser correctement
    	if (imageGauche != null){
    		// Example: image height 24 and ascent plus descent 14 give y = (24 - 14) / 2 = 5, or 6
    		// for an unselected tab; the metrics used are those passed in, not those of wFont.
    		textRect.y = decalage + (imageGauche.getHeight() - (metrics.getAscent()+metrics.getDescent()))/2;
    	}
    	
    	super.paintText(g, tabPlacement, wFont, metrics, tabIndex, title, textRect, isSelected);
    }
    
	@SuppressWarnings("null")
	@Override
	protected void paintTabBorder(Graphics g, int tabPlacement,
			int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		
		
		// Outside paintContentBorder's second pass every tab is painted; during it only the
		// selected one.
		if (bPaintBorder || isSelected){
			if (imageGauche != null){
				if (isSelected){
					
					int wHauteur = imageGauche.getHeight();
					int wLargeur = imageGauche.getWidth();
					// The selected tab image is drawn from y 0 whatever y is passed in.
					int yR = 0;
					
					if (isImageTiled){
						// Example: a 40 pixel wide half gives w2 = 12; columns 0 to 11 are drawn
						// at x, the last 12 at x + w - 12, and the w - 24 pixels between are
						// filled by repeating the 16 pixel slice starting at column 12.
						int w2   = (imageGauche.getWidth() - SLICE_WIDTH) / 2;
	
						Graphics2D g2  = (Graphics2D) g;
						
						g2.setPaint(new TexturePaint(imageGauche.getSubimage(w2, 0,SLICE_WIDTH, wHauteur),new Rectangle(x, yR, SLICE_WIDTH,wHauteur)));
	
						g2.fillRect(x+w2, yR, w-2*w2, wHauteur);
	
						g.drawImage(imageGauche.getSubimage(0, 0, w2, wHauteur),x, yR, w2, wHauteur,null);
					
						g.drawImage(imageGauche.getSubimage(wLargeur-w2, 0, w2, wHauteur),x+w-w2, yR, w2, wHauteur,null);
					}else{
						g.drawImage(imageGauche,x, yR, imageGauche.getWidth(), imageGauche.getHeight(),null);
					}
				}else{
					int wHauteur = imageDroite.getHeight();
					// Unselected tab images are drawn 2 pixels lower than the selected one.
					int yR = 2;
					
					if (isImageTiled){
						// In tiled mode the unselected image spans 5 pixels more than the tab
						// rectangle.
						w+=5;
						
						int w2   = (imageDroite.getWidth() - SLICE_WIDTH) / 2;
	
						Graphics2D g2  = (Graphics2D) g;
						
						g2.setPaint(new TexturePaint(imageDroite.getSubimage(w2, 0,SLICE_WIDTH, wHauteur),new Rectangle(x, yR, SLICE_WIDTH,wHauteur)));
						g.drawImage(imageDroite.getSubimage(0, 0, w2, wHauteur),x, yR, w2, wHauteur,null);
						g2.fillRect(x+w2, yR, w-2*w2, wHauteur);
	
						g.drawImage(imageDroite.getSubimage(imageDroite.getWidth() - w2, 0, w2, wHauteur),x+w-w2, yR, w2, wHauteur,null);
					}else{
						g.drawImage(imageDroite,x, yR, imageDroite.getWidth(), imageDroite.getHeight(),null);
					}
				}
			}else{
				// Border types up to 2 use the border built by configureBorder, painting nothing
				// if none was configured; higher types use the basic tab border.
				if (typeDeBordure <= 2) {
					if (bordure != null)
						bordure.paintBorder(tabPane, g, x, y, w, h);
				}
				else
					super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
			}
		}
	}

	@Override
	protected void paintTabBackground(Graphics g, int tabPlacement,int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		// With an image the border pass draws the whole tab, so no basic background is painted
		// under it.
		if (imageGauche == null)
			super.paintTabBackground(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
	}

	@Override
	protected Insets getContentBorderInsets(int arg0) {
		// No content insets, so the content area reaches the tab area.
		return new Insets(0,0,0,0);
	}
	
	@Override
	protected void paintContentBorder( Graphics g, int tabPlacement,int selectedIndex ) {

		int width = tabPane.getWidth();
		int height = tabPane.getHeight();
		int x = 0, y = 0;

		switch( tabPlacement ) {
		  case LEFT:
		    x += calculateTabAreaWidth( tabPlacement, runCount, maxTabWidth );
		    width -= x;
		    break;
		  case RIGHT:
		    width -= calculateTabAreaWidth( tabPlacement, runCount, maxTabWidth );
		    break;
		  case BOTTOM:
		    height -= calculateTabAreaHeight( tabPlacement, runCount, maxTabHeight );
		    break;
		  case TOP:
		  default:
			  if (imageGauche != null){
				  // With a tab image, content starts 2 pixels above the image bottom and overlaps
				  // the tab strip; an image height of 24 gives y = 22.
				  y = imageGauche.getHeight() - 2;
			  }else{
				  y += calculateTabAreaHeight( tabPlacement, runCount, maxTabHeight );     
			  }
		    height -= y;
		}
		

    
	    {
	      g.setColor( couleurBordure );
	      g.fillRect( x, y, width, height );
	      // dégradé depuis le blanc pour les types de bordure 17 et 18
	      if (typeDeBordure == 17 || typeDeBordure == 18) {
			  Graphics2D g2  = (Graphics2D) g;
			  // The gradient runs from white at 15 percent of the height above y 0 to the fill
			  // color at y = height; a height of 200 puts white at -30.
			  g2.setPaint( new GradientPaint( 0, -(height*15f)/100, Color.white, 0, height, couleurBordure, false ) );
			  g2.fillRect(x,y, width,height );
	      }
	      if( bordure != null ) {
	        bordure.paintBorder( tabPane, g, x, y, width, height );
	
	        // Paint tabs
	        bPaintBorder = false;
	        // Tabs are painted again over the content border so it does not hide them; with
	        // bPaintBorder false only the selected tab's border is redrawn, and the flag is
	        // restored afterwards.
	        paintTabArea( g, tabPlacement, selectedIndex );
	        bPaintBorder = true;
	      }
	    }
	}
	
	@Override
	protected void paintFocusIndicator(Graphics g, int tabPlacement,
			Rectangle[] rects, int tabIndex, Rectangle iconRect,
			Rectangle textRect, boolean isSelected) {
		// The dashed rectangle is drawn only on the selected tab while the pane has focus, 2
		// pixels wider than the text on each side.
		if (  !tabPane.hasFocus() || !isSelected )
			return;
		g.setColor( focus );
		BasicGraphicsUtils.drawDashedRect(g, textRect.x-2, textRect.y+1 , textRect.width+4, textRect.height-1);
	}
	
	@Override
	protected int calculateTabWidth(int tabPlacement, int tabIndex,FontMetrics metrics) {
		int rWidth = super.calculateTabWidth(tabPlacement, tabIndex, metrics);
		if (imageGauche != null){
			// With an image a tab is never narrower than the image half minus 5; a 60 pixel half
			// makes a 40 pixel tab 55 wide.
			if (rWidth < (imageGauche.getWidth() - 5)){
				return imageGauche.getWidth() - 5;
			}
		}
		return rWidth;
	}
	
	@Override
	protected LayoutManager createLayoutManager() {
		// Tabs are laid out by OngletTabLayout, which receives this UI.
		return new OngletTabLayout(this);
	}
	
	@Override
	protected Icon getIconForTab(int tabIndex){
		// A NullPointerException from the basic lookup yields no icon.
		try {
			return super.getIconForTab(tabIndex);
		}
		catch(NullPointerException e){
			return null;
		}
	}

	@Override
	protected Insets getTabAreaInsets(int tabPlacement) {
		try {
			// When the basic UI throws NullPointerException, empty insets are returned instead of
			// letting it reach the caller.
			return super.getTabAreaInsets(tabPlacement);
		} catch (NullPointerException e) {
			return new Insets(0,0,0,0);
		}
	}

	@Override
	protected Insets getSelectedTabPadInsets(int tabPlacement) {
		try {
			return super.getSelectedTabPadInsets(tabPlacement);
		} catch (NullPointerException e) {
			return new Insets(0,0,0,0);
		}
	}

	@Override
	protected int calculateTabHeight(int tabPlacement, int tabIndex,int fontHeight) {
		try {
			// The same fallback for tab height gives 0.
			return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight);
		} catch (NullPointerException e) {
			return 0;
		}
	}
}
