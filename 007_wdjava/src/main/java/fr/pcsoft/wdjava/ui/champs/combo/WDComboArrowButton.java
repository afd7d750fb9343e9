package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Classe pour personnaliser le bouton de la liste
 * déroulante du champ combo 
 */
public class WDComboArrowButton
extends BasicArrowButton
{
	/**
	 * Taille préférée pour le bouton
	 */
	private final int preferredWidth = 16;
	
	
    /** Le cadre du bouton */
	protected Border border = null;
	/** La couleur du cadre */
	private Color borderColor = null;
    /** La couleur du fond du bouton */
	private Color background = null;
	/** La présence d'un dégradé */
	private boolean gradient = false;
	/** Contructeur */
    public WDComboArrowButton(
    							int direction,
    							Color background,
    							Color shadow,
    							Color darkShadow,
    							Color anEtchedBorderColor,
    							Color aBkgdColor2,
    							int aBorderIndex,
    							int aCornerArc,
    							int aBorderWidth
    						 )
    {
    	super(direction, background,shadow,darkShadow,anEtchedBorderColor);
    	borderColor = anEtchedBorderColor;
        this.background = background;

        if (this.background.getAlpha() == 0) {
            setOpaque(false);
        }
        
        border = WDCadreFactory.createBorder(aBorderIndex, borderColor, aBkgdColor2, aCornerArc, aBorderWidth);
        if ((aBorderIndex == 17)
        	|| (aBorderIndex == 18))
        {
        	gradient = true;
        }
        // Cadre géré dans paint()
        setBorder(null);
    }
    
    public void release()
    {
        if (border!=null)
        {
            if (border instanceof CadreBorder)
            {
                ((CadreBorder)border).release();
            }
            border = null;
        }
        
        borderColor = null;
        background = null;
    }
    
	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicArrowButton#getPreferredSize()
	 */
	public Dimension getPreferredSize()
	{
		Dimension dim = super.getPreferredSize();
		
		dim.width= preferredWidth;
		
		return dim;
	}
    
	/*
	 * @see javax.swing.plaf.basic.BasicArrowButton#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g)
	{
        // Sauver la couleur graphique initiale
        Color s=g.getColor();

        final boolean isEnabled = isEnabled();
        final int w = getSize().width;
        final int h = getSize().height;

        g.setColor(background);
        if (gradient)
        {
            // Le gradient se fait verticalement
            Graphics2D g2d=(Graphics2D) g;
            g2d.setPaint(new GradientPaint(
                                   0, -(h*15)/100f, Color.white,
                                   0, h, background,
                                   false));
            g2d.fillRect(0, 0, w, h);
        }
        else
        {
            g.fillRect(0, 0, w, h);
        }
        
        // Ajout du cadre
        if (border!=null)
        {
            border.paintBorder(this, g, 0, 0, w, h);
        }

        // Redessiner le triangle
        if (h >= 5 && w >= 5)
        {
            int size;
            size = Math.min((h - 4) / 3, (w - 4) / 3);
            size = Math.max(size, 2);
            paintTriangle(g, (w - size) / 2 + 1, (h - size) / 2, size, direction, isEnabled);
        }

        // Rétablir la couleur initiale
        g.setColor(s);
	}
}
