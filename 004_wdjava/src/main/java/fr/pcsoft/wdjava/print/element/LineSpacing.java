/*
 * Moves the print position down by a number of lines and back to the left edge, drawing nothing.
 */
package fr.pcsoft.wdjava.print.element;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

class LineSpacing implements PrintElement {
	private StyledFont font;

	private int lines = 1;

	public LineSpacing(int l_nbLines) {
		this.lines = l_nbLines;
	}

	/**
	 * Rendu de l'élément.<br>
	 * Lors du paint.
	 *
	 * @param l_panel   L'objet graphique à la vol.
	 * @param l_context Le context associé.
	 */
	@Override
	public void paint(Graphics2D l_panel,PrintContext l_context) {
		// The last TextLayout recorded in the context sets the line height: ascent 10, descent 3,
		// leading 1 and 2 lines move Y by 28.
		if(l_context.getLastLayout()!=null) {
			l_context.setY(l_context.getY()+Math.round((l_context.getLastLayout().getAscent() + l_context.getLastLayout().getDescent()+l_context.getLastLayout().getLeading()) * lines));
			l_context.setX(0);
		}
		else {
			font = l_context.getStyledFont();
			float heightpadding = 0;
			int l_x= l_context.getY();
			// Without a recorded layout, the height is the context font's ascent plus descent. It
			// comes from the graphics' metrics or, with no graphics, from an antialiased
			// fractional-metrics render context, and the total is rounded up.
			if(l_panel!=null)
			{
				FontMetrics fm = l_panel.getFontMetrics(font.getFont());
				heightpadding=fm.getAscent() + fm.getDescent();
			}
			else
			{
				LineMetrics lm = font.getFont().getLineMetrics("\n", new FontRenderContext(null,true,true));
				heightpadding=lm.getAscent() + lm.getDescent();
			}

			l_context.setY(l_x+(int) Math.ceil(heightpadding*lines));
			l_context.setX(0);
		}
	}

	@Override
	public boolean isLayoutOnly() {
		return false;
	}
	@Override
	public boolean isPaintable() {
		return false;
	}

}
