package fr.pcsoft.wdjava.ui.scrollbar;

import com.sun.java.swing.plaf.windows.WindowsScrollBarUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;

import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.color.GradientColor;

/**
 * Composant de dessin pour les barres de defilement
 */
public class ThemedScrollBarUI extends WindowsScrollBarUI implements ScrollBarTheme
{
	/**
	 * La bordure du curseur de defilement
	 */
	protected Border border = null;
	/**
	 * Le style de dessin
	 */
	protected int style = 1;
	/**
	 * Si on utilise le dessin de trame de WIndows
	 */
	private boolean useNativeTrack = false;
	/**
	 * La couleur primaire liee au theme
	 */
	private Color baseColor = null;
	/**
	 * Si on utilise le theme gradue
	 */
	boolean gradientThumb = false;
	/**
	 * L'epaisseur de la scrollbar
	 */
	private int scrollSize = 0;
	/**
	 * Cles lues dans UIManager
	 */
	private final static String[] keys = {unscramble(scrambledChars("")),unscramble(scrambledChars(""))};

	/**
	 * Construit un gestionnaire de scrollbar
	 * @param style
	 * @param track
	 * @param thumb
	 * @param base
	 * @param border
	 * @param roundX
	 * @param roundY
	 */
	public ThemedScrollBarUI(int style,Color track,Color thumb,Color base,Color border,int roundX,int roundY) {
		this.trackColor = track;
		this.thumbColor = thumb;
		this.baseColor = base;
		this.useNativeTrack = ((track instanceof SystemColor)
								|| ((track instanceof GradientColor)
										&&((GradientColor) track).isGradient()));
		this.style = style;
		this.border = BorderBuilder.createBorder(style, base, border, roundX, roundY);
		gradientThumb = (style == 17 || style == 18);
		setScrollSize(0);
	}

	/**
	 * Methode permettant de liberer les differentes ressources liees a cet objet
	 */
	public void dispose() {
		if (border!=null) {
			if (border instanceof ReleasableBorder) {
				((ReleasableBorder) border).release();
			}
			border=null;
		}
		baseColor = null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollBarUI#getPreferredSize(javax.swing.JComponent)
	 */
	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		Dimension size = super.getPreferredSize(c);
		if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
			size.width = scrollSize;
		} else {
			size.height = scrollSize;
		}
		return size;
	}

	/**
	 * Methode permettant de recupere la rectangle d'affichage du curseur
	 * @return
	 */
	public Rectangle getThumbRect() {
		return getThumbBounds();
	}

	/**
	 * Methode permettant de definir l'epaisseur de la scrollbar
	 * @param scrollSize
	 */
	public void setScrollSize(int scrollSize) {
		if (scrollSize==0) {
			this.scrollSize = UIManager.getInt(keys[1]);
			if (this.scrollSize<=0) {
				this.scrollSize = 16;
			}
		} else {
			this.scrollSize = scrollSize;
		}
		
	}

	/**
	 * Retourne la couleur resultante en fonction du theme
	 * @return
	 */
	protected Color getThumbColor()
	{
		return thumbColor;
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollBarUI#createIncreaseButton(int)
	 */
	@Override
	protected JButton createIncreaseButton(int orientation)
	{
		return new ScrollArrowButton(this, orientation, UIManager.getColor(keys[0]), ColorShades.shade(ColorShades.shade(baseColor.getRGB()).getRGB()), Color.black, baseColor, this);
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollBarUI#createDecreaseButton(int)
	 */
	@Override
	protected JButton createDecreaseButton(int orientation)
	{
		return new ScrollArrowButton(this, orientation, UIManager.getColor(keys[0]), ColorShades.shade(ColorShades.shade(baseColor.getRGB()).getRGB()), Color.black, baseColor, this);
	}

	/* (non-Javadoc)
	 * @see com.sun.java.swing.plaf.windows.WindowsScrollBarUI#configureScrollBarColors()
	 */
	@Override
	protected void configureScrollBarColors()
	{
		if (useNativeTrack) {
			Color thumb = this.thumbColor;
			super.configureScrollBarColors();
			this.thumbColor = thumb;
		}
	}

	/* (non-Javadoc)
	 * @see com.sun.java.swing.plaf.windows.WindowsScrollBarUI#paintThumb(java.awt.Graphics, javax.swing.JComponent, java.awt.Rectangle)
	 */
	@Override
	protected void paintThumb(Graphics g, JComponent comp,
			Rectangle thumbBounds)
	{
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		g.setColor(thumbColor);
		if (gradientThumb) {
			// Dessin avec un degrade
			Graphics2D g2;
			g2 = (Graphics2D) g;
			GradientPaint gr;
			gr = new GradientPaint(thumbBounds.x, thumbBounds.y - (thumbBounds.height * 15.0F / 100), Color.white, thumbBounds.x, (float) thumbBounds.y + thumbBounds.height, thumbColor, false);
			g2.setPaint(gr);
			g2.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		} else {
			// Dessin de maniere unie
			g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
		if (border!=null) {
			// Dessin de la bordure
			border.paintBorder(comp, g, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollBarUI#paintTrack(java.awt.Graphics, javax.swing.JComponent, java.awt.Rectangle)
	 */
	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds)
	{
		if (useNativeTrack) {
			super.paintTrack(g, c, trackBounds);
		} else {
			g.setColor(trackColor);
			g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollBarUI#createTrackListener()
	 */
	@Override
	protected TrackListener createTrackListener()
	{
		return new ThemedTrackListener(this);
	}
	
	/**
	 * Permet de scrambler une chaine de caractere
	 * @param string
	 * @return
	 */
	private static char[] scrambledChars(String string) {
		char[] c = string.toCharArray();
		if (c.length<2) {
			c[0]^=54;
		}
		return c;
	}

	/**
	 * Permet de de-scrambler un tableau de caracteres
	 * @param chars
	 * @return
	 */
	private static String unscramble(char[] chars) {
		for (int i = 0 , length = chars.length; i < length; i++) {
		    chars[i] = (char) (chars[i] ^ (i%5==0?102:(i%5==1?53:(i%5==2?119:(i%5==3?14:54)))));
		}
		return new String(chars).intern();
	}
}
