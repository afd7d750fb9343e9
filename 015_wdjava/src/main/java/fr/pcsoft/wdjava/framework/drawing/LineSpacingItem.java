/*
 * Moves the context's cursor down by one or more text lines without drawing anything: y grows by
 * the line height times the multiplier, and x is reset to 0. The line height comes from the
 * context's cached metrics when they exist. Otherwise it comes from the current font style,
 * measured on the graphics when one is given, or through a new FontRenderContext when the graphics
 * is null.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;

class LineSpacingItem extends DrawElement {
	private final RenderContext context;
	private FontStyle style;
	private int lineSpacing = 1;

	public LineSpacingItem(final RenderContext renderContext) {
		this.context = renderContext;
	}

	public LineSpacingItem(final RenderContext renderContext, final int liLineSpacing) {
		this.context = renderContext;
		this.lineSpacing = liLineSpacing;
	}

	@Override
	public void paint(Graphics2D liGraph) {

		if (context.getCachedMetrics() != null) {
			final int liCurrentY = this.context.getCursorY();
			// The cached path adds leading and rounds to the nearest integer, while the fallback
			// leaves out leading and rounds up, so the two paths can differ.
			float lfLineSpacing = context.getCachedMetrics().getAscent() + context.getCachedMetrics().getDescent() + context.getCachedMetrics().getLeading();
			lfLineSpacing *= lineSpacing;
			// E.g. ascent 10, descent 3, leading 2 and multiplier 2 move y down by 30.
			context.setY(liCurrentY + Math.round(lfLineSpacing));
			context.setX(0);
		} else {
			this.style = context.getFontStyle();
			final int liCurrentY = this.context.getCursorY();
			float lfLineSpacing = 0;
			if (liGraph != null) {
				final java.awt.FontMetrics liFm = liGraph.getFontMetrics(this.style.getFont());
				lfLineSpacing = liFm.getAscent() + liFm.getDescent();
			} else {
				// With no graphics, the font is measured under a null transform with antialiasing
				// and fractional metrics on.
				final java.awt.font.LineMetrics lm = style.getFont().getLineMetrics("\n", new FontRenderContext(null, true, true));
				lfLineSpacing = lm.getAscent() + lm.getDescent();
			}
			lfLineSpacing *= lineSpacing;
			context.setY(liCurrentY + (int)Math.ceil(lfLineSpacing));
			context.setX(0);

		}
	}

	@Override
	public boolean isReady() {
		return this.context.isReady(this);
	}

	@Override
	public boolean isPaintable() {
		// Returns false; painting it only moves the cursor.
		return false;
	}

}
