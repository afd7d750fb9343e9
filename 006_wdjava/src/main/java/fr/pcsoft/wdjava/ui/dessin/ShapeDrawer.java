/*
 * Draws lines, shapes, text, pixels and images onto a DrawingHost through a DrawingTarget, using
 * one PaintState for color, stroke, fill, font and rotation. Most shape methods follow the same
 * order. They save part of the paint state, apply temporary colors or strokes, and draw. When the
 * target reports that it drew something, they refresh the host over a rectangle widened by the
 * stroke width. Finally they restore the paint state with the same mask they saved.
 * drawLineSegment, drawSolidPixel and drawLabel change the paint without saving it, so what they
 * set carries over to later draw calls. dispose releases the target and the paint, and the other
 * methods use both without checking, so it has to be the last call.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.color.ColorSettings;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.dessin.graphics.ColorPaint;
import fr.pcsoft.wdjava.ui.dessin.graphics.DrawingTarget;
import fr.pcsoft.wdjava.ui.dessin.graphics.DrawingTargetImpl;
import fr.pcsoft.wdjava.ui.dessin.graphics.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.graphics.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.PaintState;
import fr.pcsoft.wdjava.ui.dessin.graphics.RenderContext;
import fr.pcsoft.wdjava.ui.dessin.graphics.DrawingItem;
import fr.pcsoft.wdjava.ui.dessin.graphics.LineCap;
import fr.pcsoft.wdjava.ui.dessin.graphics.StrokePaint;
import fr.pcsoft.wdjava.ui.font.FontFactory;

// Colors equal to -9999 mean "no color given".
public class ShapeDrawer
	implements Drawable
{
	private DrawingHost surface = null;
  	private DrawingTarget drawer = null;
  	private PaintState paint = null;
  	private boolean invertMode = false;
    private static final String[] messages = { decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };

	public ShapeDrawer(DrawingHost surface, RenderContext ctx)
	{
		this.surface = surface;
    	// The target gets true unless the host is a BaseChamp whose display unit is something
    	// other than 2.
    	this.drawer = new DrawingTargetImpl(ctx,this.surface instanceof BaseChamp?((BaseChamp)this.surface).getDisplayUnit()==2:true);
    	this.paint = new PaintState();
	}

	public void setContext(RenderContext ctx)
	{
		if(this.drawer!=null)
		{
			this.drawer.setContext(ctx);
		}
	}

	public final RenderContext getContext()
	{
		return this.drawer!=null?(RenderContext)this.drawer.getContext():null;
	}

	public final DrawingTarget getDrawer()
	{
		return this.drawer;
	}

	public final DrawingHost getSurface()
    {
	    return this.surface;
    }

	public final int getWidth()
	{
		RenderContext renderContext = getContext();
    	return renderContext!=null?renderContext.getWidth():0;
	}
	public final int getHeight()
	{
		RenderContext renderContext = getContext();
    	return renderContext!=null?renderContext.getHeight():0;
    }

	public final boolean isVisible()
	{
		RenderContext renderContext = getContext();
		return renderContext!=null?renderContext.isVisible():false;
	}

	public final int getCount()
	{
		RenderContext renderContext = getContext();
		// Returns -1 when there is no context, which sets it apart from a real count of 0.
		return renderContext!=null?renderContext.getCount():-1;
	}

    private final LineStyle toLineStyle(int style)
    {
    	// Codes 1 to 5 map to dashed, dotted and invisible styles. 0 gives a continuous line
    	// without a warning. Any other code logs a warning and also gives a continuous line.
    	switch(style)
    	{
			case 0:
				break;
			case 1:
				return LineStyle.DASH;
			case 2:
				return LineStyle.DASH_AND_DOT;
			case 3:
				return LineStyle.DOT_AND_DASH;
			case 4:
				return LineStyle.DASH_AND_DOUBLE_DOT;
			case 5:
				return LineStyle.INVISIBLE;
			default:
				DebugLog.logWarning(messages[1]);
				break;
		}
		return LineStyle.CONTINUOUS;
    }

	@Override
	public final void dispose()
    {
		if(this.drawer!=null)
		{
			this.drawer.release();
			this.drawer = null;
		}
		if(this.paint!=null)
		{
			this.paint.release();
			this.paint = null;
		}
	    this.surface = null;
    }

	@Override
	public final boolean isDisposed()
    {
	    // Only the target is tested, because dispose clears it together with the paint.
	    return this.drawer==null;
    }

    @Override
	public final void drawLine(int xSrc, int ySrc, int xDest, int yDest, int color, int thickness)
    {
    	StrokePaint stroke = null;
    	// The width of the current stroke, or 1 when no stroke is set. It stands in for a
    	// non-positive thickness.
    	int defaultSize = (int)(this.paint.getStroke()!=null?this.paint.getStroke().getWidth():1.0);
    	// A new stroke is built only when a color or a positive thickness is given. With neither,
    	// a negative thickness still becomes defaultSize, but only for the refresh rectangle
    	// below, and 0 stays 0.
    	if(color!=-9999 || thickness>0)
    	{
    		if(thickness<=0)
    			thickness 	= defaultSize;
    		stroke			= this.drawer.createStroke(thickness);
    	}
    	else
    	if(thickness<0)
			thickness	= defaultSize;
    	this.paint.save(3);
		if(color!=-9999)
			this.paint.setColor(ColorUtil.toNativeColor(color));
		if(stroke!=null)
			this.paint.setStroke(stroke);
		// The refresh rectangle is the line's bounding box grown by thickness on every side. For
		// (10,20) to (30,5) with thickness 2 it is x 8, y 3, width 24, height 19.
		if(this.drawer.drawLine(xSrc, ySrc, xDest, yDest, this.paint))
			this.surface.majAffichage(Math.min(xSrc, xDest)-thickness,Math.min(ySrc, yDest)-thickness, Math.abs(xSrc - xDest) + 2*thickness, Math.abs(ySrc - yDest) + 2*thickness);
		this.paint.restore(3);
    }

    @Override
	public final void drawPoint(int xSrc, int ySrc, int color, int thickness)
    {
    	// The color is converted once here and then used directly as the native color.
    	if(color!=-9999)
			color	= ColorUtil.toNativeColor(color);
		this.paint.save(3);
		if(color!=-9999)
			this.paint.setColor(color);
		StrokePaint stroke 	= drawer.createStroke(-1);
		// In invert mode the thickness argument is passed as the invert value, not as a size.
		if(invertMode)
			stroke.setInvertColor(thickness);
		this.paint.setStroke(stroke);
    	if(this.drawer.drawPoint(xSrc, ySrc, this.paint))
	    	this.surface.majAffichage(xSrc, ySrc, 1, 1);
    	this.paint.restore(3);
    }

    private final void applyColors(int colorPenStroke, int colorBrushStroke)
    {
		StrokePaint strokePaint = null;
		ColorPaint colorPaint = null;

    	// A pen color gives a new stroke at the current width, so the color changes but the
    	// thickness is kept. A brush color gives an opaque solid fill with alpha 255. Callers save
    	// the paint first, because these settings would otherwise stay in place.
    	if(colorPenStroke!=-9999)
    	{
			strokePaint 	= this.drawer.createStroke((int)(this.paint.getStroke()!=null?this.paint.getStroke().getWidth():1.0));
    	}
        if(colorBrushStroke!=-9999)
        {
			colorPaint = this.drawer.createSolidPaint(ColorUtil.toNativeColor(colorBrushStroke),255);
        }
    	if(colorPenStroke!=-9999)
			this.paint.setColor(ColorUtil.toNativeColor(colorPenStroke));
		if(strokePaint!=null)
			this.paint.setStroke(strokePaint);
		if(colorPaint!=null)
			this.paint.setFill(colorPaint);
    }

    @Override
	public final void fillRectangle(int xSrc, int ySrc, int xDest, int yDest, int fillColor, int strokeColor)
    {
    	int xMin = Math.min(xSrc, xDest);
		int yMin = Math.min(ySrc, yDest);
		// Both sizes are one less than in drawRectangle. For (0,0) to (10,5) the fill is 9 by 4,
		// while drawRectangle uses 10 by 5.
		int w	 = Math.abs(xSrc - xDest)-1;
		int h	 = Math.abs(ySrc - yDest)-1;

		this.paint.save(7);
    	this.applyColors(strokeColor,fillColor);
		if(this.drawer.fillRectangle(xMin, yMin,w,h, this.paint))
		{
			// The stroke is read after applyColors, so the refresh margin uses the stroke that was
			// actually drawn with.
			int thickness = (int)(this.paint.getStroke()!=null?this.paint.getStroke().getWidth():1.0);
			this.surface.majAffichage(xMin-thickness,yMin-thickness, w+2*thickness, h+2*thickness);
		}
		this.paint.restore(7);
    }

    public void drawFrame(int color)
    {
        // Covers the whole context, with color passed as the fill argument and -1 as the stroke
        // color.
        drawRectangle(0,0,getWidth(),getHeight(),color,-1);
    }

    @Override
	public final void drawRectangle(int xSrc, int ySrc, int xDest, int yDest, int fillColor, int strokeColor)
    {
    	int xMin = Math.min(xSrc, xDest);
		int yMin = Math.min(ySrc, yDest);
		int w	 = Math.abs(xSrc - xDest);
		int h	 = Math.abs(ySrc - yDest);

		this.paint.save(7);
    	this.applyColors(strokeColor,fillColor);
		if(this.drawer.drawRectangle(xMin, yMin,w,h, this.paint))
		{
			int thickness = (int)(this.paint.getStroke()!=null?this.paint.getStroke().getWidth():1.0);
			this.surface.majAffichage(xMin-thickness,yMin-thickness, w+2*thickness, h+2*thickness);
		}
		this.paint.restore(7);
    }

    @Override
	public final void drawRotatedRectangle(int xSrc, int ySrc, int xDest, int yDest, int startColor, int endColor, int degrees)
    {
    	int xMin 		  = Math.min(xSrc, xDest);
		int yMin 		  = Math.min(ySrc, yDest);
		int w	 		  = Math.abs(xSrc - xDest);
		int h	 		  = Math.abs(ySrc - yDest);
		double translateX;
		double translateY;
		degrees 		  = Math.abs(degrees);
		// Round the angle up to a multiple of 90 degrees.
		if(degrees%90!=0)
		{
			degrees	+= (90-degrees%90);
		}
		boolean invert	= false;
		// After rounding, 180 becomes 0 with the ends swapped, 360 becomes 0, 270 keeps its angle
		// with the ends swapped, and 90 stays as it is. For example, 100 rounds up to 180 and so
		// gives a reversed horizontal gradient.
		switch(degrees)
		{
			case 360:
				degrees=0;
				break;
			case 180:
				degrees=0;
				invert=true;
				break;
			case 270:
				invert=true;
				break;
		}
		// The gradient runs along the width scaled by |cos| and along the height scaled by |sin|.
		// At 0 it ends at (xSrc+|dx|, ySrc), which is horizontal. At 90 the cosine term truncates
		// to 0, so it ends at (xSrc, ySrc+|dy|), which is vertical.
		translateX		= Math.abs((xDest-xSrc)*Math.cos((degrees * 2 * Math.PI) / 360.0d));
		translateY		= Math.abs((yDest-ySrc)*Math.sin((degrees * 2 * Math.PI) / 360.0d));
    	ColorPaint gradient;
    	this.paint.save(6);
    	if(invert)
    		gradient 			= this.drawer.createGradient(xSrc + (int)translateX,ySrc + (int)translateY,ColorUtil.toNativeColor(startColor),xSrc,ySrc,ColorUtil.toNativeColor(endColor));
		else
			gradient 			= this.drawer.createGradient(xSrc,ySrc,ColorUtil.toNativeColor(startColor),xSrc + (int)translateX,ySrc + (int)translateY,ColorUtil.toNativeColor(endColor));
		this.paint.setFill(gradient);
		// No stroke is used, so only the gradient fill is drawn and the refresh rectangle is not
		// grown.
		this.paint.setStroke(null);
		if(this.drawer.drawRectangle(xMin, yMin,w,h, this.paint))
			this.surface.majAffichage(xMin, yMin,w,h);
		this.paint.restore(6);
    }

    public void drawPolyline(int nCount, double[] points, int colorBrushStroke, int colorPenStroke)
    {
    	if (nCount <= 1)
    		return;
    	// points needs at least nCount x,y pairs.
    	if(points.length<nCount*2)
			WDErreurManager.raiseError(MessageFormatter.format(messages[0], String.valueOf(nCount)));
    	int x,y,width,height;
    	x	       = Integer.MAX_VALUE;
	    y	       = Integer.MAX_VALUE;
	    width		  = Integer.MIN_VALUE;
	    height       = Integer.MIN_VALUE;
    	int count 		= nCount * 2;
    	// Points are stored as consecutive x, y pairs.
    	for(int i=0;i<count;i++)
    	{
    		int tmp = (int)points[i++];
    		x 		= Math.min(x, tmp);
    		width	= Math.max(width, tmp);
    		tmp		= (int)points[i];
    		y 		= Math.min(y,tmp);
    		height  = Math.max(height, tmp);
    	}
    	this.paint.save(7);
    	// The arguments are swapped here because applyColors takes the pen color first.
    	this.applyColors(colorPenStroke,colorBrushStroke);
    	if(this.drawer.drawPolygon(points, this.paint))
		{
    		int thickness = (int)(this.paint.getStroke()!=null?this.paint.getStroke().getWidth():1.0);
			this.surface.majAffichage(x-thickness,y-thickness, x+width+2*thickness, y+height+2*thickness);
		}
		this.paint.restore(7);
    }

    @Override
	public final void drawArc(int xSrc, int ySrc, int xDest, int yDest, int xArcStart, int yArcStart, int xArcEnd, int yArcEnd, int backgroundColor, int borderColor, int closure)
    {
    	int xMin = Math.min(xSrc, xDest);
		int yMin = Math.min(ySrc, yDest);
		int w	 = Math.abs(xSrc - xDest);
		int h	 = Math.abs(ySrc - yDest);

		// Recherche des angles départ/arrivé de l'arc.
    	double cx = xMin + w / 2;
        double cy = yMin + h / 2;
        double a = w;
        double b = h;

        double ax = xArcStart-cx;
        // y is measured upward from the center, so angles grow counter-clockwise.
        double ay = cy-yArcStart;

        double bx = xArcEnd-cx;
        double by = cy-yArcEnd;

        double q1 = a*ay;
        double q2 = ax*b;
        double q3 = a*by;
        double q4 = bx*b;

        // Angles départs=cercle de départ,   Angles arrivés=cercle d'arrivé.
        double angle1 = Math.atan2(q1,q2);
        double angle2 = Math.atan2(q3,q4);
        double dangle = angle2 - angle1;

        // This keeps the sweep in (0, 2π], so equal start and end points give a full ellipse. For
        // a 100 by 100 box at the origin, start (100,50) gives 0 and end (50,0) gives π/2, so the
        // sweep is 90 degrees.
        if(dangle <= 0.0)
            dangle += 2.0 * Math.PI;

        int arcX	= (int)Math.toDegrees(angle1);
        int arcY	= (int)Math.toDegrees(dangle);
        // The save mask depends on closure, and restore uses the same choice.
        this.paint.save(closure != 1?7:3);
		this.applyColors(borderColor,backgroundColor);
		if(this.drawer.drawArc(xMin, yMin,w,h,arcX,arcY,closure, this.paint))
		{
			int thickness = (int)(this.paint.getStroke()!=null?this.paint.getStroke().getWidth():1.0);
			this.surface.majAffichage(xMin-thickness,yMin-thickness, w+2*thickness, h+2*thickness);
		}
		this.paint.restore(closure != 1?7:3);
    }

    @Override
	public final void drawText(int x, int y, String text, int couleur, boolean isHTML)
    {
    	this.paint.save(3);
		if(couleur!=-9999)
			this.paint.setColor(ColorUtil.toNativeColor(couleur));
		else
		{
			// When no color is given and the current color is 0, text is drawn with -16777216
			// (0xFF000000) so it is still visible.
			if(paint.getColor()==0)
				this.paint.setColor(-16777216);
		}
		int dirty[] 		= new int[4];
    	if(drawer.drawText(x, y, text, isHTML, this.paint, dirty))
		{
    		// drawText fills dirty with the text's bounds. When a rotation is set, the whole
    		// surface is refreshed instead.
    		if(this.paint.getRotation()==0.0)
    			this.surface.majAffichage(dirty[0], dirty[1], dirty[2], dirty[3]);
    		else
    			this.surface.majAffichage();
		}
    	this.paint.restore(3);
    }

    public boolean drawImage(DrawingItem image, int x, int y, int width, int height)
    {
    	return getDrawer().drawImage(image, x, y, width, height);
    }

    public boolean drawImageCopy(DrawingItem image, int x, int y, int width, int height)
    {
    	return getDrawer().copyImage(image, x, y, width, height);
    }

    public final void fillPixel(int x, int y, int color)
    {
    	if(color!=-9999)
			color	= ColorUtil.toNativeColor(color);
    	else
    	{
    		// When a fill is already set, -9999 is passed to floodFill unchanged. Only without a
    		// fill does the default color from ColorSettings take its place.
    		if(paint.getFill()==null)
    			color=ColorSettings.getInstance().getDefaultColor();
    	}
    	if(drawer.floodFill(x, y, color))
			surface.majAffichage();
    }

    public void drawLabel(String text, int nbLettre, int flags, int angle)
    {
    	// Flag bits are turned into font style bits: 8 becomes 1, 4 becomes 2, 2 becomes 4 and
    	// 0x10 becomes 8. For example, flags 0x0C gives style 3.
    	this.paint.setFont(FontFactory.createFont(text, FontFactory.convertSize(nbLettre, surface instanceof BaseChamp?(BaseChamp)surface:null),((flags & 8)>0?1:0)+((flags & 4)>0?2:0)+((flags & 2)>0?4:0)+((flags & 0x10)>0?8:0)));
    	if(angle!=0)
    	{
    		// A negative angle is first moved into 0 to 360, and the rotation is then stored as
    		// 360 minus the angle. So -90 becomes 270 and gives a rotation of 90 degrees, in
    		// radians. The rotation stays in place for later drawText calls.
    		if(angle<0)
    			angle = 360 + angle;
        	this.paint.setRotation(Math.toRadians(360-angle));
    	}
    	else
    	{
    		this.paint.setRotation(0.0);
    	}
    }

    @Override
	public final boolean flush()
    {
    	// When a flush succeeds, the whole surface is refreshed.
    	if(this.drawer.flush())
    	{
    		this.surface.majAffichage();
    		return true;
    	}
    	return false;
    }


    public boolean drawImageScaled(DrawingItem image, double zoom)
    {
    	return getDrawer().drawImageScaled(image, zoom);
    }

    @Override
	public final boolean drawPixel(int x, int y, int color)
    {
    	boolean ret;
		// A non-zero color at (0,0) fills the whole background instead of setting one pixel.
		if(x==0 && y==0 && color!=0)
	    	ret = this.drawer.fillBackground(color);
		else
			ret = this.drawer.setPixel(x, y, color);
		if(ret)
			this.surface.majAffichage();
    	return ret;
    }

    public final void drawLineSegment(int lineColor, int startLine, int lineWidth, int endLine)
    {
		if(this.paint!=null)
		{
			// startLine is used as the line style code, and endLine is used as the invert value in
			// invert mode.
			LineStyle lineStyle = this.toLineStyle(startLine);
			this.paint.setColor(ColorUtil.toNativeColor(lineColor));
			StrokePaint stroke	= null;
			// A styled stroke with butt caps and miter joins is used when the target requires it,
			// for width 1, or for the invisible style. In other cases a plain stroke of lineWidth
			// is used.
			if(this.drawer.forceStyledStroke() || lineWidth==1 || lineStyle==LineStyle.INVISIBLE)
				stroke	 = this.drawer.createStyledStroke(lineWidth, lineStyle, LineCap.BUTT, LineJoin.MITER);
			else
				stroke 	= this.drawer.createStroke(lineWidth);
			if(invertMode && stroke!=null)
				stroke.setInvertColor(endLine);
			this.paint.setStroke(stroke);
    	}
    }

    public final void drawSolidPixel(int color, int alphaMode, int alphaValue, int invert)
    {
    	int rgbValue	= ColorUtil.toNativeColor(color);
    	if(this.paint!=null)
		{
			ColorPaint colorPaint = null;
			// Mode 0 sets an opaque fill, mode 1 clears the fill, mode 2 sets a fill with
			// alphaValue, and any other mode leaves the paint unchanged.
			switch(alphaMode)
			{
				case 0:
					colorPaint	= this.drawer.createSolidPaint(rgbValue,255);
					break;
				case 1:
					break;
				case 2:
					colorPaint	= this.drawer.createAlphaPaint(rgbValue,alphaValue);
					break;
				default:
					return;

			}
			if(invertMode && colorPaint!=null)
				colorPaint.setInvertColor(invert);
			this.paint.setFill(colorPaint);
    	}
    }

    @Override
	public final void setInvertMode(boolean mode)
    {
		// Read by drawPoint, drawLineSegment and drawSolidPixel, which then mark their stroke or
		// fill to invert.
		this.invertMode = mode;
	}

    @Override
	public void setAntialiasing(boolean value)
    {
	    getDrawer().setAntialiasing(value);
    }

    @Override
	public void setVisible(boolean value)
    {
    	this.getDrawer().setVisible(value);
    }


    private static char[] toCharBuffer(String s) {
        final char[] buffer = s.toCharArray();
        if(buffer.length < 2) {
            final int index = 0;
            buffer[index] = (char)(buffer[index] ^ 'H');
        }
        return buffer;
    }

    /**
     * XORs each character with a five-character key that repeats along the buffer, then interns
     * the resulting string.
     */
    private static String decodeString(char[] buffer) {
        final char[] chars = {'1', 'y', '1', 'h', 'H'};
        for(int i = 0, length = buffer.length; i < length; i++)
        {
            buffer[i] = (char)(buffer[i] ^ chars[(i % chars.length)]);
        }
        return new String(buffer).intern();
    }
}
