/*
 * Contract for a drawing surface that fills and strokes shapes, text and images using a
 * GraphicState. It also holds a Disposable context set through setContext, tests pixels and
 * points, and switches antialiasing and double buffering. It gives pen and fill styles and manages
 * Translucent layers, which can be created, fetched by index or found at a point.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

public interface RenderTarget
{
	/**
	 * Mode codes taken by setFill and isSupported. MODE_BOTH is 3, which equals MODE_FILL |
	 * MODE_STROKE.
	 */
	public final static int MODE_NONE = 0;
	public final static int MODE_FILL = 1;
	public final static int MODE_STROKE = 2;
	public final static int MODE_BOTH = 3;
	public final static int MODE_CLIP = 4;
	public final static int MODE_TEXT = 5;

	/**
	 * Horizontal alignment codes start at 1, so 0 is not one of them.
	 */
	public final static int ALIGN_LEFT = 1;
	public final static int ALIGN_CENTER = 2;
	public final static int ALIGN_RIGHT = 3;

	public void setContext(Disposable oContext);
	public Disposable getContext();
	public void flush();
	public void setFill(GraphicState oState,int iMode);
	public boolean fillRect(int x,int y,int width,int height,GraphicState e);
	public boolean fillPoint(int x,int y,GraphicState e);
	public boolean drawRect(int x,int y,int width,int height,GraphicState e);
	public boolean drawOval(int x,int y,int width,int height,GraphicState e);
	public boolean fillPolygon(int[] xpoints,GraphicState e);
	public boolean fillArc(int x,int y,int width,int height,int startAngle,int arcAngle,int mode,GraphicState e);
	public boolean drawText(int origin,int x,String text,int angle,boolean lineBreak,GraphicState e,int[] textSize);
	public boolean drawImage2(ImageSource image,int x,int y,int width,int height);
	public boolean drawImageClipped(ImageSource image,int x,int y,int width,int height);
	public boolean testPixel(int x,int y,int color);
	public void setAntialias(boolean enable);
	public boolean isAntialias();
	public void setDoubleBuffered(boolean enable);
	public boolean isDoubleBuffered();
	public boolean isSupported(int iMode);
	public boolean isInside(int x,int y,int flag);
	public PaintStyle getPen(int type);
	public PaintStyle getFillStyle(int x,int y);

	/**
	 * Layers are Translucent, so callers adjust their alpha and then apply them.
	 */
	public Translucent getLayer(int indice);
	public Translucent createLayer(int x,int y,int width,int height,int color,int alpha);
	public Translucent findLayer(int x,int y);
}
