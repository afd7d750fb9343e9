/*
 * Swing table cell renderer that draws the cells of one column with this opaque panel, which is
 * returned for every cell. getTableCellRendererComponent lets the subclass's prepareRenderer set
 * colours, font and value. It then records a fill style from the table, and paintComponent reads
 * that style to lay a vertical gradient or a pattern over the background. Because one panel serves
 * all cells, each call must reset whatever the previous cell changed.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.dessin.paint.GradientPaintFactory;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class BaseCellRenderer extends JPanel implements TableCellRenderer,ChampCellRenderer
{

	protected WDTable 				table 					= null;
	protected WDColonne				column 					= null;
	/**
	 * Written by getTableCellRendererComponent and read by paintComponent, so it holds the value
	 * for the last cell rendered; 0 means only the plain background.
	 */
	private int						styleRemplissage		= 0;

	public BaseCellRenderer(WDTable pTable,WDColonne pColumn)
	{
		super();
		table = pTable;
		column = pColumn;
		setOpaque(true);
	}

	/**
	 * Drops the table and column references; the renderer must not render again afterwards, since
	 * rendering reads both.
	 */
	public void release()
	{
		table = null;
		column = null;
	}
	
	public final WDTable getTable()
	{
		return table;
	}

	public final WDColonne getColumn()
	{
		return column;
	}

	public BaseCellRenderer getSelf()
	{
		return this;
	}

	protected abstract void initLayout();

	public Component getTableCellRendererComponent(JTable pTable,Object pValue,boolean pSelected,boolean pHasFocus,int pRow,int pColumn)
	{
		// A hidden column skips preparation, so the panel keeps the state the previous cell left.
		if (column.isVisible())
		{
			prepareRenderer(this,pValue,pRow,pColumn,pSelected);
			// Selected cells and rows past the model's row count get no fill, so the selection
			// colour or plain background stays visible.
			if (pSelected||pRow>=table.getTableModele().getRowCount(false))
			{
				styleRemplissage = 0;
			}
			else
			{
				styleRemplissage = table.getStyleRemplissageCellule(column,pRow,false);
			}
		}
		return this;
	}

	public abstract void prepareRenderer(JComponent pComp,Object pValue,int pRow,int pCol,boolean pSelected);

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (isOpaque())
		{
			Graphics2D g2d = (Graphics2D) g;
			Paint pag = null;
			int h2;
			Color c0, c1;
			// 1 and 2: vertical gradients, 100 to 105: patterns drawn with the foreground colour
			switch (styleRemplissage)
			{
				case 1:
					h2 = getHeight();
					c0 = getBackground();
					c1 = ColorUtils.blend(Color.white.getRGB(),c0.getRGB(),80);
					pag = (Paint)GradientPaintFactory.createGradient(6,ColorUtils.darker(c0.getRGB()).getRGB(),c1.getRGB(),h2);
					break;
				case 2:
					// Two half-height gradients: the darker background blends to the light colour
					// in the top half, then back to the background below. The translate makes the
					// second gradient start at its own top and is undone afterwards. With a height
					// of 21, h2 is 10, so rows 0 to 19 are filled and the last row keeps the
					// background from super.
					h2 = getHeight() / 2;
					c0 = getBackground();
					c1 = ColorUtils.blend(Color.white.getRGB(),c0.getRGB(),80);
					pag = (Paint)GradientPaintFactory.createGradient(6,ColorUtils.darker(c0.getRGB()).getRGB(),c1.getRGB(),h2);
					g2d.setPaint(pag);
					g2d.fillRect(0,0,getWidth(),h2);
					pag = (Paint)GradientPaintFactory.createGradient(6,c1.getRGB(),c0.getRGB(),h2);
					g2d.translate(0,h2);
					g2d.setPaint(pag);
					g2d.fillRect(0,0,getWidth(),h2);
					g2d.translate(0,-h2);
					return;
				case 100:
					pag = GradientPaintFactory.createPattern(0,getRenderComponent().getForeground().getRGB());
					break;
				case 101:
					pag = GradientPaintFactory.createPattern(1,getRenderComponent().getForeground().getRGB());
					break;
				case 102:
					pag = GradientPaintFactory.createPattern(2,getRenderComponent().getForeground().getRGB());
					break;
				case 103:
					pag = GradientPaintFactory.createPattern(3,getRenderComponent().getForeground().getRGB());
					break;
				case 104:
					pag = GradientPaintFactory.createPattern(4,getRenderComponent().getForeground().getRGB());
					break;
				case 105:
					pag = GradientPaintFactory.createPattern(5,getRenderComponent().getForeground().getRGB());
					break;
			}

			// Any style not listed leaves pag null, and only the background painted by super
			// shows.
			if (pag!=null)
			{
				g2d.setPaint(pag);
				g2d.fillRect(0,0,getWidth(),getHeight());
			}
		}
	}

	public abstract JComponent getRenderComponent();

	public abstract <T extends ChampBase> T findChamp(Class<T> pClass);
}
