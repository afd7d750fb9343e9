/*
 * Holds a mutable X/Y offset pair tied to the paint context it was created for. The context is
 * fixed at construction, while the offsets can be changed through the setters.
 */
package fr.pcsoft.wdjava.print.draw;

class PageOffset {

	final PaintContext paintContext;
	private int offsetX=0;
	private int offsetY=0;

	public PageOffset(PaintContext ctx, int p_iOffsetX, int p_iOffsetY) {
		paintContext = ctx;
		offsetX = p_iOffsetX;
		offsetY = p_iOffsetY;
	}
	
	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}
	
	public int getOffsetY() {
		return offsetY;
	}
	
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}
}
