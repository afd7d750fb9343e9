/*
 * Acts as a line break for the print cursor. It moves the context's Y down by a line height times
 * spacing and resets X to 0, drawing nothing. The height comes from the last laid-out text line if
 * there is one, otherwise from the current text style's font metrics.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

class LineSpacingBlock extends Primitive
{
	/**
	 * Contexte d'impression
	 */
	private PrintContext context;
	/**
	 * Police d'impression
	 */
	private TextStyle font;
	/**
	 * Interligne de l'impression
	 */
	private int spacing=1;
	public LineSpacingBlock(PrintContext context)
	{
		this.context = context;
	}
	public LineSpacingBlock(PrintContext context, int spacing)
	{
		this(context);
		this.spacing=spacing;
	}
	public void paint(Graphics2D g2d)
	{
		if (context.getLastLayout()!=null) {
			// Hauteur de la dernière ligne mise en page
			int y;
			float th;
			y=context.getY();
			th=context.getLastLayout().getAscent()+context.getLastLayout().getDescent()+context.getLastLayout().getLeading();
			// With ascent 10, descent 3 and leading 1, a spacing of 2 advances by 28.
			th=th*spacing;
			y+=Math.round(th);
			context.setY(y);
			context.setX(0);
		} else {
			font=context.getTextStyle();
			int y = context.getY();
			float lm=0;
			if (g2d!=null) {
				FontMetrics fm=g2d.getFontMetrics(font.getFont());
				lm=fm.getAscent()+fm.getDescent();
			} else {
				// Without graphics, the font's line metrics still give a height, so a measuring
				// pass moves the cursor too.
				LineMetrics pl = font.getFont().getLineMetrics("\n", new FontRenderContext(null, true, true));
				lm = pl.getAscent() + pl.getDescent();
			}
			lm=lm*spacing;
			// This branch rounds up, while the layout branch rounds to the nearest value.
			y+=(int) Math.ceil(lm);
			context.setY(y);
			context.setX(0);
		}
	}
	public boolean isValid() {
		return context.register(this);
	}
	public boolean isVisible() {
		return false;
	}
}
