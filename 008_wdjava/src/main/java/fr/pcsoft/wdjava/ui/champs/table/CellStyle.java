package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.Font;

class CellStyle
{
	private Color foreground;
	private Color background;
	private Font font;
	private int alignment;
	final RowModelBase owner;

	CellStyle(RowModelBase owner)
	{
		this.owner = owner;
		foreground=null;
		background=null;
		font = null;
		alignment = 0;
	}
	
	/**
	 * RAZ des propri\u00E9t\u00E9s
	 */
	public void reset()
	{
		foreground=null;
		background=null;
		font=null;
	}

	/**
	 * D\u00E9fini la couleur de texte
	 * @param pCouleur La couleur d'avant plan
	 */
	public final void setForeground(Color pCouleur)
	{
		foreground=pCouleur;
	}

	/**
	 * Renvoie la couleur de texte
	 * @return La couleur d'avant plan
	 */
	public final Color getForeground()
	{
		return foreground;
	}

	/**
	 * D\u00E9fini la couleur de fond
	 * @param pCouleur La couleur d'arri\u00E8re plan
	 */
	public final void setBackground(Color pCouleur)
	{
		background=pCouleur;
	}

	/**
	 * Renvoie la couleur de fond
	 * @return La couleur d'arri\u00E8re plan
	 */
	public final Color getBackground()
	{
		return background;
	}

	/**
	 * D\u00E9fini la police
	 * @param pFont La police de caract\u00E8res
	 */
	public final void setFont(Font pFont)
	{
		font=pFont;
	}

	/**
	 * Renvoie la police
	 * @return La police de caract\u00E8res
	 */
	public final Font getFont()
	{
		return font;
	}

	/**
	 * D\u00E9fini l'alignement
	 * @param pAlignment L'alignement
	 */
	public final void setAlignment(int pAlignment)
	{
		alignment = pAlignment;
	}

	/**
	 * Renvoie l'alignement du texte
	 * @return L'alignement du texte
	 */
	public final int getAlignment()
	{
		return alignment;
	}

}
