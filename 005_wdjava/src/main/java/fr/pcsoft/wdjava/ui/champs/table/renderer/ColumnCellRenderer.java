/*
 * Base renderer for a column's cells: one opaque JPanel that is reused for every cell.
 * getTableCellRendererComponent lets the subclass fill the panel through prepareRenderer and asks
 * the table for that row's fill style. paintComponent then draws a gradient or hatch over the
 * normal background according to that style. Subclasses supply the real component, resetState and
 * getFeature.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintFactory;
import fr.pcsoft.wdjava.ui.utils.ColorUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class ColumnCellRenderer extends JPanel implements TableCellRenderer, ColumnRenderer {
	protected WDTable table;
	protected WDColonne column;
	/**
	 * Set on each render call and read by the next paint; 0 or any unlisted value adds nothing to
	 * the background.
	 */
	private int fillStyle = 0; // Style de remplissage de la cellule

	/**
	 * Constructeur d'un renderer de colonne.
	 * 
	 * @param table      table WL sous-jacente.
	 * @param colonne    colonne WL associée à ce renderer.
	 */
	public ColumnCellRenderer(WDTable table,WDColonne colonne) {
		super();
		this.table = table;
		this.column = colonne;
		// Opacity is required, since paintComponent draws the fill only when isOpaque() is true.
		setOpaque(true);
	}
    
    /**
     * Méthode permettant d'effacer les références à la table WL et à la colonne WL sous-jacentes
     * qui sont détenues par ce renderer.
     */
    public void clearReferences() {
    	table = null;
    	column = null;
    }
    
    /**
     * Méthode retournant la table WL sous-jacente à ce renderer.
     * @return table WL.
     */
    public final WDTable getTable() {
		return table;
	}
	
    /**
     * Méthode retournant la colonne WL sous-jacente à ce renderer.
     * @return colonne WL.
     */
	public final WDColonne getColonne() {
		return column;
	}
	
	public ColumnCellRenderer asRenderer() {
		return this;
	}
	
	protected abstract void resetState();
	
	/**
	 * The table and column parameters shadow the fields: this.table and this.column are the WL
	 * objects, while column here is the view index.
	 */
	public Component getTableCellRendererComponent(final JTable table,
														 final Object value,
														 final boolean isSelected,
														 final boolean hasFocus,
														 final int row,
														 final int column) {
		// For a hidden column, nothing is prepared and fillStyle keeps its last value.
		if (this.column.isVisible()) {
			prepareRenderer(this,value,row,column,isSelected);
			// Selected rows and rows at or past getDataRowCount(false) get style 0; e.g. with 5
			// data rows, row 5 gets no fill.
			if (!isSelected && row < this.table.getTableModele().getDataRowCount(false))
				fillStyle = this.table.getStyleRemplissageCellule(this.column,row,false);
			else
				fillStyle = 0;
		}
		return this;
	}
	
	public abstract void prepareRenderer(JComponent renderer, Object value, int row, int column, boolean isSelected);
	
	@Override
	protected void paintComponent(Graphics g) {
		// The super call paints the plain background first, so the fill below is drawn over it.
		super.paintComponent(g);
		if (isOpaque()) {
			Paint p = null;
			Graphics2D g2d = (Graphics2D) g;
			switch (fillStyle) {
				case 1:
				case 2:
					Color couleurFin, couleurDebut;
					int largeur;
					Paint currentPaint;
					// Style 1 draws one gradient over the full height, running from a shade of the
					// background to the background mixed with white.
					if (fillStyle == 1) {
						largeur = getHeight();
						couleurFin = getBackground();
						couleurDebut = ColorUtil.mix(Color.white.getRGB(),couleurFin.getRGB(),80);
						currentPaint = (Paint) PaintFactory.createGradientPaint(
								  6,
								  ColorUtil.shade(couleurFin.getRGB()).getRGB(),
								  couleurDebut.getRGB(),
								  largeur);
						p = (Paint) currentPaint;
					} else {
						// Style 2 draws two bands of half the height; e.g. a height of 21 gives
						// bands of 10 px, and the last pixel keeps the plain background.
						largeur = getHeight() / 2;
						couleurFin = getBackground();
						couleurDebut = ColorUtil.mix(Color.white.getRGB(),couleurFin.getRGB(),80);
						currentPaint = (Paint) PaintFactory.createGradientPaint(
								  6,
								  ColorUtil.shade(couleurFin.getRGB()).getRGB(),
								  couleurDebut.getRGB(),
								  largeur);
						g2d.setPaint(currentPaint);
						g2d.fillRect(0,0,getWidth(),largeur);
						currentPaint = (Paint) PaintFactory.createGradientPaint(
												  6,
												  couleurDebut.getRGB(),
												  couleurFin.getRGB(),
												  largeur);
						// The translate makes the second band start at the midpoint, and
						// translating back restores the Graphics for later painting.
						g2d.translate(0,largeur);
						g2d.setPaint(currentPaint);
						g2d.fillRect(0,0,getWidth(),largeur);
						g2d.translate(0,-largeur);
						// Both halves are already painted, so the method returns and skips the
						// shared full fill at the end.
						return;
					}
					break;
				// Styles 100 to 105 select hatch patterns 0 to 5, drawn in the renderer
				// component's foreground colour.
				case 100:
					p = PaintFactory.createHatchPaint(0,
									   getRendererComponent().getForeground().getRGB());
					break;
				case 101:
					p = PaintFactory.createHatchPaint(1,
									   getRendererComponent().getForeground().getRGB());
					break;
				case 102:
					p = PaintFactory.createHatchPaint(2,
									   getRendererComponent().getForeground().getRGB());
					break;
				case 103:
					p = PaintFactory.createHatchPaint(3,
									   getRendererComponent().getForeground().getRGB());
					break;
				case 104:
					p = PaintFactory.createHatchPaint(4,
									   getRendererComponent().getForeground().getRGB());
					break;
				case 105:
					p = PaintFactory.createHatchPaint(5,
									   getRendererComponent().getForeground().getRGB());
					break;
				default:
					// Any other style leaves the plain background as it is.
					return;
			}
			if (p != null) {
				g2d.setPaint(p);
				g2d.fillRect(0,0,getWidth(),getHeight());
			}
		}
	}
	
	public abstract JComponent getRendererComponent();
	public abstract <T extends IChamp> T getFeature(Class<T> classDesignee);

}
