/*
 * Paints the tabs of a WDOnglet in one of two ways. When loadTabImages succeeds, tabs use a skin
 * image split into selected and unselected halves, stretched with fixed-width end caps. Otherwise
 * they use a BorderStyles border, falling back to base drawing for styles above 2. Text is laid
 * out and painted with the control's active or inactive font. paintContentBorder fills the content
 * area and frames it, then repaints the tab area with tabBorderEnabled off, so the selected tab is
 * drawn over the content border. Several sizing lookups return neutral values when the base class
 * throws a NullPointerException.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.border.BorderStyles;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/*
 * Gestion des volets.
 */
public class CustomTabbedPaneUI extends BasicTabbedPaneUI {
	private BufferedImage unselectedTabImage = null;

	private BufferedImage selectedTabImage = null;

	private static final int TAB_CORNER_WIDTH = 16;

	private Border tabBorder = null;

	private Color contentBackground = null;

	/**
	 * Cleared only while paintContentBorder repaints the tab area, so unselected tab borders are
	 * skipped during that pass.
	 */
	private boolean tabBorderEnabled = true;

	private boolean stretchImages = true;

	private int borderStyle = 2;

	private WDOnglet tabControl = null;

	public CustomTabbedPaneUI(WDOnglet tabControl) {
		this.tabControl = tabControl;
		contentBackground = Color.white;
	}

	public void configureBorder(int borderStyle, Color contentBack, Color fore, Color shadow, int extraL, int extraT) {
		tabBorder = BorderStyles.createBorder(borderStyle, fore, shadow, extraL, extraT);
		this.borderStyle = borderStyle;
		contentBackground = contentBack;
	}

	/**
	 * The left half of the image becomes the selected skin and the right half the unselected one.
	 * For example, a 100x24 image gives two 50x24 halves. A null image keeps the previous skins.
	 * Any exception clears both skins, so painting falls back to borders.
	 */
	public void loadTabImages(String path, boolean stretchImages) {
		try {
			BufferedImage image = ImageUtils.loadBufferedImage(path);
			if (null != image) {
				BufferedImage source = ImageUtils.toBufferedImage(image);
				this.stretchImages = stretchImages;
				selectedTabImage = source.getSubimage(0, 0, source.getWidth() / 2, source.getHeight());
				unselectedTabImage = source.getSubimage(source.getWidth(null) / 2, 0, source.getWidth(null) / 2, source.getHeight());
			}
		} catch (Exception e) {
			selectedTabImage = null;
			unselectedTabImage = null;
		}
	}

	protected void layoutLabel(int tabPlacement, FontMetrics metrics, int tabIndex, String title, Icon icon,
			Rectangle tabRect, Rectangle iconRect, Rectangle textRect, boolean isSelected) {

		FontMetrics fontMetrics = null;

		// The label is measured with the same font paintText will use, so the text rectangle fits
		// the drawn text.
		if (isSelected)
			fontMetrics = tabPane.getGraphics().getFontMetrics(tabControl.getPoliceVoletActif());
		else
			fontMetrics = tabPane.getGraphics().getFontMetrics(tabControl.getPoliceVoletInactif());

		super.layoutLabel(tabPlacement, fontMetrics, tabIndex, title, icon, tabRect, iconRect, textRect,
				isSelected);
	}

	protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title,
			Rectangle textRect, boolean isSelected) {

		Font fontToUse = null;
		int yFromTop = 0;
		if (isSelected) {
			fontToUse = tabControl.getPoliceVoletActif();
		} else {
			fontToUse = tabControl.getPoliceVoletInactif();
			yFromTop = 1;
		}
		// With a skin, text is centered in the image height, and unselected tabs are 1 pixel
		// lower. For example, an image height of 24 and ascent plus descent of 14 give y=5 when
		// selected and 6 when not.
		if (null != selectedTabImage)
			textRect.y = yFromTop + ((selectedTabImage.getHeight() - (metrics.getAscent() + metrics.getDescent())) / 2);
		super.paintText(g, tabPlacement, fontToUse, metrics, tabIndex, title, textRect, isSelected);
	}

	protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
			boolean isSelected) {
		// During the repaint from paintContentBorder, only the selected tab's border is drawn.
		if (false == tabBorderEnabled && false == isSelected)
			return;

		if (null != selectedTabImage) {
			if (isSelected) {
				int imageHeight = selectedTabImage.getHeight();
				int imageWidth = selectedTabImage.getWidth();
				int xFromLeft = x;
				int yFromTop = 0;

				if (stretchImages) {
					// Three-slice stretch: caps of offsetLeft pixels are copied from each end, and
					// a 16-pixel middle slice is tiled between them. For example, a 40-pixel image
					// gives 12-pixel caps; a 100-pixel tab then tiles 76 pixels starting at x+12,
					// with the right cap at x+88.
					int offsetLeft = (selectedTabImage.getWidth() - TAB_CORNER_WIDTH) / 2;
					int xWidth = w - (2 * offsetLeft);
					Graphics2D g2 = (Graphics2D) g;
					// The texture anchor starts at the tab's left edge, so the tiles line up from
					// there.
					g2.setPaint(new TexturePaint(
							selectedTabImage.getSubimage(offsetLeft, 0, TAB_CORNER_WIDTH, imageHeight), new Rectangle(x,
									yFromTop, TAB_CORNER_WIDTH, imageHeight)));
					g2.fillRect(xFromLeft + offsetLeft, yFromTop, xWidth, imageHeight);
					g.drawImage(selectedTabImage.getSubimage(0, 0, offsetLeft, imageHeight), xFromLeft, yFromTop,
							offsetLeft, imageHeight, null);
					g.drawImage(selectedTabImage.getSubimage((imageWidth - offsetLeft), 0, offsetLeft, imageHeight),
							xFromLeft + w - offsetLeft, yFromTop, offsetLeft, imageHeight, null);
				} else {
					g.drawImage(selectedTabImage, xFromLeft, yFromTop, selectedTabImage.getWidth(),
							selectedTabImage.getHeight(), null);
				}
			} else {
				int imageHeight = unselectedTabImage.getHeight();
				int xFromLeft = x;
				// Unselected tabs sit 2 pixels lower than selected ones.
				int yFromTop = 2;

				if (stretchImages) {
					// The unselected skin is stretched 5 pixels wider than the tab. The tiled
					// middle is painted after the left cap and before the right cap.
					int myW = w + 5;
					int offsetLeft = (unselectedTabImage.getWidth() - TAB_CORNER_WIDTH) / 2;
					int xWidth = myW - (2 * offsetLeft);
					Graphics2D g2 = (Graphics2D) g;
					g2.setPaint(new TexturePaint(unselectedTabImage.getSubimage(offsetLeft, 0, TAB_CORNER_WIDTH,
							imageHeight), new Rectangle(x, yFromTop, TAB_CORNER_WIDTH, imageHeight)));
					g.drawImage(unselectedTabImage.getSubimage(0, 0, offsetLeft, imageHeight), xFromLeft, yFromTop,
							offsetLeft, imageHeight, null);
					g2.fillRect(xFromLeft + offsetLeft, yFromTop, xWidth, imageHeight);
					g.drawImage(
							unselectedTabImage.getSubimage((unselectedTabImage.getWidth() - offsetLeft), 0,
									offsetLeft, imageHeight), xFromLeft + myW - offsetLeft, yFromTop, offsetLeft,
							imageHeight, null);
				} else {
					g.drawImage(unselectedTabImage, xFromLeft, yFromTop, unselectedTabImage.getWidth(),
							unselectedTabImage.getHeight(), null);
				}
			}
		} else {
			// Without a skin, styles up to 2 use this class's border, and other styles use the
			// base tab border.
			if (borderStyle <= 2) {
				if (tabBorder != null)
					tabBorder.paintBorder(tabPane, g, x, y, w, h);
			} else {
				super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
			}
		}
	}

	protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
			boolean isSelected) {

		// A skin image covers the tab, so the base background is painted only when there is no
		// skin.
		if (null == selectedTabImage) {
			super.paintTabBackground(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
		}

	}

	/**
	 * Zero insets: paintContentBorder draws its own frame over the whole content area.
	 */
	protected Insets getContentBorderInsets(int tabPlacement) {
		return new Insets(0, 0, 0, 0);
	}

	protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
		int width = tabPane.getWidth();
		int height = tabPane.getHeight();
		int x = 0;
		int y = 0;

		switch (tabPlacement) {
			case LEFT:
				// The content rectangle is the tab pane minus the tab area on the placement side.
				x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
				width -= x;
				break;
			case RIGHT:
				width -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
				break;
			case BOTTOM:
				height -= calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
				break;
			case TOP:
			default:
				// With a skin on top, the content starts 2 pixels above the image bottom, so the
				// content overlaps the tabs by 2 pixels.
				if (null != selectedTabImage) {
					y = selectedTabImage.getHeight() - 2;
				} else {
					y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
				}
				height -= y;
		}

		// Vide d'abord le contenu
		g.setColor(contentBackground);
		g.fillRect(x, y, width, height);

		// Styles 17 and 18 add a vertical gradient from white to the content background. Its
		// coordinates are measured from 0 rather than from y.
		if (borderStyle == 17 || borderStyle == 18) {
			Graphics2D g2 = (Graphics2D) g;
			// On créé un dégradé pour le fond
			Paint fond = new GradientPaint(0, -((height * 15.0f) / 100.0f), Color.white, 0, height, contentBackground,
					false);
			g2.setPaint(fond);
			g2.fillRect(x, y, width, height);
		}

		// Ensuite la bordure
		if (tabBorder != null) {
			tabBorder.paintBorder(tabPane, g, x, y, width, height);
			// Repainting the tab area after the frame lets the selected tab cover the frame line,
			// while the flag keeps unselected borders from being redrawn.
			tabBorderEnabled = false;
			paintTabArea(g, tabPlacement, selectedIndex);
			tabBorderEnabled = true;
		}

	}

	protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex,
			Rectangle iconRect, Rectangle textRect, boolean isSelected) {
		Rectangle tabRect = rects[tabIndex];
		if (tabPane.hasFocus() && isSelected) {
			g.setColor(focus);
			// The dashed focus rectangle surrounds the tab text rather than the whole tab.
			BasicGraphicsUtils.drawDashedRect(g, textRect.x - 2, textRect.y + 1, textRect.width + 4, textRect.height - 1);
		}
	}

	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		int initialSize = super.calculateTabWidth(tabPlacement, tabIndex, metrics);
		// With a skin, each tab is at least 5 pixels narrower than the image. For example, a
		// 40-pixel image gives tabs at least 35 pixels wide.
		if (null != selectedTabImage && initialSize < (selectedTabImage.getWidth() - 5)) {

			return selectedTabImage.getWidth() - 5;
		}

		return initialSize;
	}

	protected LayoutManager createLayoutManager() {
		return new TabbedPaneLayoutManager(this);
	}

	/**
	 * When the base lookup throws a NullPointerException, the tab is treated as having no icon.
	 */
	protected Icon getIconForTab(int xiIconIndex) {
		try {
			return super.getIconForTab(xiIconIndex);
		} catch (NullPointerException e) {
			return null;
		}
	}

	protected Insets getTabAreaInsets(int xiTabPlacement) {
		try {
			return super.getTabAreaInsets(xiTabPlacement);
		} catch (NullPointerException e) {
			// Zero insets stand in when the base insets lookup throws.
			return new Insets(0, 0, 0, 0);
		}
	}

	protected Insets getSelectedTabPadInsets(int xiTabPlacement) {
		try {
			return super.getSelectedTabPadInsets(xiTabPlacement);
		} catch (NullPointerException e) {
			return new Insets(0, 0, 0, 0);
		}
	}

	@Override
	protected int calculateTabHeight(int xiTabPlacement, int xiTabIndex, int xiFontHeight) {
		try {
			return super.calculateTabHeight(xiTabPlacement, xiTabIndex, xiFontHeight);
		} catch (NullPointerException e) {
			// A tab height of zero is returned when the base computation throws.
			return 0;
		}
	}

}
