/*
 * When painted, even with a null graphics, makes its FontStyle the context's current style, which
 * LineSpacingItem reads when no metrics are cached; it is always ready and draws nothing.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

class StyleItem extends DrawElement {
	private final RenderContext context;
	private final FontStyle style;

	public StyleItem(final RenderContext renderContext, final FontStyle style) {
		this.context = renderContext;
		this.style = style;
	}

	@Override
	public void paint(Graphics2D g) {
		this.context.setFontStyle(style);
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isPaintable(){
		return false;
	}
}
