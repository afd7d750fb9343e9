/*
 * Draws successive pieces of text at a moving pen position on the renderer's canvas, using the
 * paints and flags of the renderer's current state.
 */
package fr.pcsoft.wdjava.ui.canvas;

class TextRun implements TextSink {
	private float posX;
	private float posY;
	final SvgRenderer renderer;

	public TextRun(SvgRenderer renderer, float x, float y) {
		super();
		this.renderer = renderer;
		posX = x;
		posY = y;
	}

	public final float getPosX() {
		return posX;
	}

	public final float getPosY() {
		return posY;
	}

	public final void setPosition(float x, float y) {
		posX = x;
		posY = y;
	}

	@Override
	public void draw(String text) {
		if (renderer.state.style.visible) {
			if (renderer.state.fill) {
				renderer.canvas.drawText(text, posX, posY, renderer.state.fillPaint);
			}
			if (renderer.state.stroke) {
				renderer.canvas.drawText(text, posX, posY, renderer.state.strokePaint);
			}
		}
		posX += renderer.state.fillPaint.measureText(text);
	}
}
