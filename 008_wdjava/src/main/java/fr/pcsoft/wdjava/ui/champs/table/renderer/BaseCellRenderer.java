/*
 * Base Swing cell renderer for one WDTable column: the panel itself is returned as the renderer
 * component. getTableCellRendererComponent first lets the subclass configure colours, font,
 * opacity and value, and then records a fill style. paintComponent reads that style to draw a
 * gradient or pattern over the panel background. Because fillStyle is written during the renderer
 * call and read during painting, a cell must be configured before it is painted. Subclasses
 * provide the layout, the configure step, the inner text component and the field lookup.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class BaseCellRenderer extends JPanel implements TableCellRenderer, CellValueProvider {
	protected WDTable  table;
	protected WDColonne  column;
	/**
	 * Style read by paintComponent. It holds the value of the last cell configured, and 0 means no
	 * extra fill.
	 */
	private int fillStyle = 0;
	
	public BaseCellRenderer(WDTable table, WDColonne column) {
		this.table = table;
		this.column = column;
		// paintComponent only fills while opaque, and subclasses' configure receives this panel,
		// so it can turn opacity off for rows with a transparent background.
		setOpaque(true);
	}

	/**
	 * Clears both references, so getTableCellRendererComponent must not be called afterwards,
	 * because it dereferences this.column and this.table.
	 */
	public void release(){
		table  = null;
		column = null;
	}
	
	public final WDTable getTable() {
		return table;
	}
	
	public final WDColonne getColumn() {
		return column;
	}
	
	public BaseCellRenderer asRenderer(){
		return this;
	}
	
	protected abstract void initLayout();

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// For a hidden column nothing is configured and the previous content and fillStyle are
		// kept.
		if (this.column.isVisible()){
			configure(this, value, row, column, isSelected);
			// Selected rows, and rows at or past the model's unselected row count, get style 0, so
			// no fill is painted over them.
			if (!isSelected && row < this.table.getTableModele().getRowCount(false)) {
				fillStyle = this.table.getStyleRemplissageCellule(this.column, row, false);
			}else{
				fillStyle = 0;
			}
		}
		return this;
	}	
	
	public abstract void configure(JComponent component, Object value, int row, int column, boolean isSelected);
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (isOpaque()){
			Graphics2D g2d = (Graphics2D) g;

			Paint paint = null;

			// 1 is a gradient over the full height, 2 is two stacked gradients, 100 to 105 map to
			// pattern indexes 0 to 5, and any other value draws nothing beyond the plain
			// background.
			switch (fillStyle) {
			case 1: {
				Color colorB = getBackground();
				Color colorH = ColorShades.blend(Color.white.getRGB(), colorB.getRGB(), 80);
				paint = (Paint) PaintFactory.createGradient(6, ColorShades.darken(colorB.getRGB()).getRGB(), colorH.getRGB(), getHeight());
				break;
			}

			case 2: {
				// Integer half height: for a 21-pixel cell h is 10, so the two bands cover 20
				// pixels and the last row keeps the plain background.
				int h = getHeight()/2;
				// Haut
				Color colorB = getBackground();
				Color colorH = ColorShades.blend(Color.white.getRGB(), colorB.getRGB(), 80);
				g2d.setPaint((Paint) PaintFactory.createGradient(6, ColorShades.darken(colorB.getRGB()).getRGB(), colorH.getRGB(), h));
				g2d.fillRect(0,0,getWidth(),h);
				// Bas
				Paint brushBas = (Paint) PaintFactory.createGradient(6, colorH.getRGB(), colorB.getRGB(), h);
				// The lower gradient is built for height h from y = 0, so the origin is shifted to
				// the band top and then shifted back, leaving the Graphics untranslated. The
				// return skips the common fill below.
				g2d.translate(0,h);
				g2d.setPaint(brushBas);
				g2d.fillRect(0,0,getWidth(),h);
				g2d.translate(0,-h);
				return;
			}

			case 100: 
				// Patterns take the inner text component's foreground colour, not the panel's.
				paint = PaintFactory.createPattern(0, getComponent().getForeground().getRGB());
				break;

			case 101:
				paint = PaintFactory.createPattern(1, getComponent().getForeground().getRGB());
				break;

			case 102:
				paint = PaintFactory.createPattern(2, getComponent().getForeground().getRGB());
				break;

			case 103:
				paint = PaintFactory.createPattern(3, getComponent().getForeground().getRGB());
				break;

			case 104:
				paint = PaintFactory.createPattern(4, getComponent().getForeground().getRGB());
				break;

			case 105: 
				paint = PaintFactory.createPattern(5, getComponent().getForeground().getRGB());
				break;

			default:
				// Aucun style de fond
				return;
			}
			if (paint != null){
				g2d.setPaint(paint);
				g2d.fillRect(0,0,getWidth(),getHeight());
			}
		}
	}
	
	public abstract JComponent getComponent();

    public abstract <T extends ChampBase> T getChamp(Class<T> classe);
}
