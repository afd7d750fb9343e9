/*
 * Turns drawing commands, given as integer coordinates and packed colors, into calls on a Painter,
 * and keeps the current DrawStyle (pen color, stroke, fill shader, font and rotation). Each shape
 * method changes the style only for its own duration, between save and restore calls that use the
 * same mask. Colors go through ColorUtils, and -9999 means "keep the current color". When the
 * painter reports that it drew, the DrawingTarget is asked to repaint either the affected
 * rectangle or the whole surface. setFont, drawStyled and paintStyled change the style for good,
 * and release must be the last call.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.DrawingTarget;
import fr.pcsoft.wdjava.framework.ihm.canvas.BitmapCanvasHolder;
import fr.pcsoft.wdjava.framework.ihm.canvas.DrawStyle;
import fr.pcsoft.wdjava.framework.ihm.canvas.PaintSource;
import fr.pcsoft.wdjava.framework.ihm.canvas.Painter;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.PainterBase;
import fr.pcsoft.wdjava.framework.ihm.canvas.StrokeStyle;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.widget.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.widget.StyleFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class DrawingSurface
{
	/**
	 * Receives the repaint requests (majAffichage) after each successful drawing call.
	 */
	private DrawingTarget		canvas		= null;
	private PainterBase drawer = null;
	private DrawStyle state = null;
	/**
	 * When true, drawPoint, drawStyled and paintStyled apply their alpha argument to the stroke or
	 * fill they set.
	 */
	private boolean hasBorder = false;
	private static final String errorFormat = decodeString(xorChars(""));

	/**
	 * The first argument is the repaint target, and the second is the bitmap holder that the
	 * Painter draws into.
	 */
	public DrawingSurface(DrawingTarget aCanvasMock,
			BitmapCanvasHolder canvas)
	{
		this.canvas = aCanvasMock;
		drawer =new Painter(canvas);
		state = new DrawStyle();
	}

	public void setPen(BitmapCanvasHolder canvas)
	{
		if(drawer!=null)
			drawer.setTarget(canvas);
	}
	
	public final BitmapCanvasHolder getPen()
	{
		// Casts back whatever target the painter holds, so it assumes setPen and the constructor
		// only ever supplied a BitmapCanvasHolder.
		return (BitmapCanvasHolder)drawer.getTarget();
	}
	
	public PainterBase getDrawer()
	{
		return drawer;
	}

	public DrawingTarget getCanvas()
	{
		return canvas;
	}

	/**
	 * Most other methods use drawer and state without null checks, so no drawing call should
	 * follow this one.
	 */
	public final void release()
	{
		if (drawer != null)
		{
			drawer.flush();
			drawer = null;
		}
		if (state != null)
		{
			// Reset and set the state to null
			state.reset();
			state = null;
		}
		canvas = null;
	}

	public void drawLine(int x1,
			int y1,
			int x2,
			int y2,
			int color,
			int stroke)
	{
		StrokeStyle cell = null;
		// Get the current actual stroke
		int outterStroke = (int)(state.getStroke() != null?state.getStroke()
				.getWidth() : 1);
		// With no color and no positive width, no stroke cell is built; a negative width is only
		// used for the repaint margin, and zero stays zero.
		if ((color == -9999) && (stroke <= 0))
		{
				if (stroke < 0)
					stroke = outterStroke;
		}
		else
		{
			if (stroke <= 0)
			{
				stroke = outterStroke;
			}
			cell =drawer.getCell(stroke);
		}
		state.save(3);
		if (color != -9999)
		{
			state.setColor(ColorUtils.convertColor(color));
		}
		if (cell != null)
			state.setStroke(cell);
		if (drawer.drawLine(x1,y1,x2,y2,state))
		{
			// The repaint box grows by the stroke on each side, e.g. (10,20)-(30,5) with stroke 2
			// gives x=8, y=3, width 24, height 19.
			canvas.majAffichage(Math.min(x1,x2) - stroke,
					Math.min(y1,y2) - stroke,
					Math.abs(x1 - x2) + 2 * stroke,
					Math.abs(y1 - y2) + 2 * stroke);
		}
		// Reset the color and stroke to their original value
		state.restore(3);
	}

	public void drawPoint(int x,
			int y,
			int color,
			int alpha)
	{
		if (color != -9999)
			color = ColorUtils.convertColor(color);
		state.save(3);
		
		if (color != -9999)
			state.setColor(color);
		// Builds a fresh cell for each point, so the alpha set here does not change the saved
		// stroke.
		StrokeStyle cell  = drawer.getCell(-1);
		if(hasBorder)
			cell.setAlpha(alpha);
		state.setStroke(cell);

		if (drawer.drawPoint(x,y,state))
		{
			canvas.majAffichage(x,y,1,1);
		}
		state.restore(3);
	}

	/**
	 * Applies the pen color and the fill color to the current state.
	 * 
	 * @param color
	 *            - the pen color, -9999 to keep the current one
	 * @param colorFond
	 *            - the fill color, -9999 to keep the current one
	 */
	private final void applyStyle(int color,int colorFond)
	{
		StrokeStyle cell = null;
		PaintSource style = null;
		// Get the current actual stroke
		if (color != -9999)
			cell = drawer.getCell((int)(state.getStroke() != null ? state.getStroke().getWidth() : 1));
		// A fill shader is built only when a fill color is given; otherwise the current shader
		// stays in effect.
		if (colorFond != -9999)
			style = drawer.getStyle(ColorUtils.convertColor(colorFond));

		if (color != -9999)
			state.setColor(ColorUtils.convertColor(color));
		if (cell != null)
			state.setStroke(cell);
		if(style!=null)
			state.setShader(style);

	}

	public void drawRectangle(int x1,
			int y1,
			int x2,
			int y2,
			int colorFond,
			int color)
	{
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		// Width and height are one less than the corner distance, e.g. (0,0)-(10,5) draws a 9 by 4
		// rectangle; fillRectangle uses the full distance.
		int width = Math.abs(x1-x2) - 1;
		int height = Math.abs(y1-y2) - 1;
		
		// Mask 7 is wider than drawLine's 3 because applyStyle may also replace the shader.
		state.save(7);
		applyStyle(color,colorFond);
		if (drawer.drawRect(x,y,width,height,state))
		{
			int stroke = (int)(state.getStroke() != null ? state.getStroke().getWidth() : 1);
			canvas.majAffichage(x - stroke,y - stroke,width + 2 * stroke,height + 2 * stroke);
		}
		state.restore(7);
	}

	public void drawRotatedRectangle(int x1,
			int y1,
			int x2,
			int y2,
			int colorFond,
			int color,
			int angle)
	{
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		int i = Math.abs(x1 - x2);
		int j = Math.abs(y1 - y2);

		// Calculate the shader enddX and enddY
		int nbQuadrans = Math.abs(angle);
		// The angle's magnitude is rounded up to the next multiple of 90, e.g. 45 becomes 90 and
		// -100 becomes 180.
		if (nbQuadrans % 90 != 0)
		{
			// Rounds the angle to the superior quadran
			nbQuadrans += 90 - nbQuadrans % 90;
		}
		boolean changeFillDblSens = false;
		// 180 becomes 0 with the gradient reversed, 270 keeps its value and is reversed, and 360
		// becomes 0.
		switch (nbQuadrans)
		{
			case 180:
				nbQuadrans = 0;
				changeFillDblSens = true;
				break;
			case 270:
				changeFillDblSens = true;
				break;
			case 360:
				nbQuadrans = 0;
				break;
			default:
				break;
		}
		// At 0 the gradient runs across the full width (enddX=|x2-x1|, enddY=0); at 90 or 270 it
		// runs over the full height.
		double enddX = Math.abs((x2 - x1) * Math.cos(2 * Math.PI * nbQuadrans / 360.0));
		double enddY = Math.abs((y2 - y1) * Math.sin(2 * Math.PI * nbQuadrans / 360.0));
		state.save(6);

		// Specify the position and properties of the gradient within the shader
		PaintSource fillStyle = null;
		// Reversing swaps which corner gets the fill color and which gets the pen color.
		if (changeFillDblSens)
			fillStyle = drawer.createStyle(x1 + (int) enddX,y1 + (int) enddY,ColorUtils.convertColor(colorFond),x1,y1,ColorUtils.convertColor(color));
		else
			fillStyle = drawer.createStyle(x1,y1,ColorUtils.convertColor(colorFond),x1 + (int) enddX,y1 + (int) enddY,ColorUtils.convertColor(color));
		state.setShader(fillStyle);
		// The stroke is cleared so that only the gradient fill is painted, with no outline.
		state.setStroke( (StrokeStyle)null);
		if (drawer.fillRect(x,y,i,j,state))
		{
			canvas.majAffichage(x,y,i,j);
		}
		state.restore(6);
	}

	public void drawArc(int x1,
			int y1,
			int x2,
			int y2,
			int startX,
			int startY,
			int endX,
			int endY,
			int colorFond,
			int color,
			int mode)
	{
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		int i = Math.abs(x1 - x2);
		int j = Math.abs(y1 - y2);
		// Find the center of the ellipse by dividing by 2 (an integer so the value "floored")
		double centerX = x + i / 2;
		double centerY = y + j / 2;
		// Find the angle of the beginning and end
		double startAngle = Math.atan2((centerY - startY) * i,(startX - centerX) * j);

		// The result is the sweep from the start to the end, moved into (0, 2π]; e.g. a start to
		// the right of the center and an end above it give 0 and 90 degrees.
		double endAngle = Math.atan2((centerY - endY) * i,(endX - centerX) * j) - startAngle;
		if (endAngle <= 0)
		{
			endAngle += 2 * Math.PI;
		}
		int startDeg = (int) Math.toDegrees(startAngle);
		int endDeg = (int) Math.toDegrees(endAngle);

		// Save the state
		state.save(mode != 1 ? 7 : 3);
		applyStyle(color,colorFond);

		if (drawer.drawArc(x,y,i,j,startDeg,endDeg,mode,state))
		{
			int stroke = (int)(state.getStroke() != null ?state.getStroke().getWidth() : 1);
			canvas.majAffichage(x - stroke,y - stroke,i + 2 * stroke,j + 2 * stroke);
		}
		state.restore(mode != 1 ? 7 : 3);
	}

	public void drawText(int x,
			int y,
			String text,
			int color,
			boolean clip)
	{
		if (color != -9999)
			color = ColorUtils.convertColor(color);
		state.save(3);
		if (color != -9999)
			state.setColor(color);
		int[] bounds = new int[4];
		// The drawer fills bounds with the x, y, width and height of the text it drew.
		if (drawer.drawText(x,y,text,color,clip,state,bounds))
		{
			// The bounds only hold for unrotated text, so rotated text repaints the whole surface.
			if(state.getRotation()==0.0)
				canvas.majAffichage(bounds[0],bounds[1],bounds[2],bounds[3]);
			else
				canvas.majAffichage();
		}
		state.restore(3);
	}

	public void floodFill(int x,
			int y,
			int color)
	{
		if (color == -9999)
		{
			// use the style already set for the brush
			if (state.getShader() == null)
			{
				color = RgbColor.getDefault()
						.getValue();
			}
		}
		else
		{
			color = ColorUtils.convertColor(color);
		}
		if (drawer.hitTest(x,y,color))
		{
			canvas.majAffichage();
		}
	}

	public void setFont(String font,
			int size,
			int attr,
			int angle)
	{
		// The attribute bits 8, 4, 2 and 16 become the four boolean flags of createFont, in that
		// order.
		state.setFont(StyleFactory.createFont(font,size,(attr & 8) == 8,
				(attr & 4) == 4,(attr & 2) == 2,
				(attr & 0x10) == 16));
		if (angle != 0)
		{
			// Negative angles are moved into 0..359 first, and the stored rotation is 360 minus
			// that value; e.g. 90 gives 270 degrees (3π/2) and -90 gives 90 degrees.
			if (angle < 0)
				angle = 360 + angle;
			state.setRotation(Math.toRadians(360 - angle));
		}
		else
			state.setRotation(0.0);
	}
	
	public void setHasBorder(boolean aValue)
	{
		hasBorder = aValue;
	}
	
	public boolean flushIfDirty()
	{
		if (drawer.isEnabled())
		{
			canvas.majAffichage();
			return true;
		}
		return false;
	}
	
	public boolean fillScreen(int x,
			int y,
			int color)
	{
		boolean fillScreen = false;

		// The origin combined with a non-zero color is handled as a whole-surface case through
		// isSupported; any other point goes through isInside.
		if ((x == 0) && (y == 0) && (color != 0))
		{
			fillScreen = drawer.isSupported(color);
		}
		else
		{
			fillScreen = drawer.isInside(x,y,color);
		}
		if(fillScreen)
		{
			canvas.majAffichage();
		}
		return fillScreen;
	}
	
	public void drawStyled(int color,
			int style,
			int width,
			int alpha)
	{
		StrokeStyle cell  = null;
		// Unlike the shape methods, this changes the color and stroke without saving, so they stay
		// for later drawing calls.
		if (state != null)
		{
			state.setColor(ColorUtils.convertColor(color));
			// getCellAt, which takes the style, is used only when the drawer is visible, the width
			// is 1 or the style is 5; otherwise getCell builds a plain stroke of the given width.
			if ((drawer.isVisible()) || ((width == 1) || (style == 5)))
			{
				cell = drawer.getCellAt(width,style);
			}
			else
			{
				cell = drawer.getCell(width);
			}
			if(hasBorder && cell!=null)
				cell.setAlpha(alpha);
			state.setStroke(cell);
		}
	}
	
	public void paintStyled(int colorFond,
			int fillType,
			int pattern,
			int alpha)
	{
		int color = ColorUtils.convertColor(colorFond);
		PaintSource style = null;
		if (state != null)
		{
			// Type 0 sets a solid fill, 1 clears the fill, 2 sets a patterned fill, and any other
			// value returns without touching the shader.
			switch(fillType)
			{
				case 0:
					style = drawer.getStyle(color);
					break;
				case 1:
					style = null;
					break;
				case 2:
					style = drawer.findStyle(color,pattern);
					break;
				default:
					return;
			}
			if(hasBorder && style!=null)
				style.setAlpha(alpha);
			state.setShader(style);
		}
	}

	public void drawPolyline(int aCount,
			int[] aPointsTab,
			int aColorFond,
			int aColor)
	{
		if (aCount <= 1)
			return;
		if (aPointsTab.length < (aCount - 2) * 2)
		{
			WDErreurManager.raiseError(WDMSG.formatMessage(errorFormat,String.valueOf(aCount)));
		}
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		// Each pass reads one x,y pair: i advances once inside the body and once in the header, so
		// aCount points use 2*aCount entries.
		for (int i = 0; i < aCount * 2; ++i)
		{
			int x = aPointsTab[i++];
			minX = Math.min(minX,x);
			maxX = Math.max(maxX,x);
			int y = aPointsTab[i];
			minY = Math.min(minY,y);
			maxY = Math.max(maxY,y);
		}
		state.save(7);
		applyStyle(aColor,aColorFond);
		// The whole point array is passed to the drawer, not only the first aCount pairs.
		if (drawer.drawPoints(aPointsTab,state))
		{
			int stroke = (int)(state.getStroke() != null ? state.getStroke().getWidth() : 1);
			canvas.majAffichage(minX - stroke,minY - stroke,minX + maxX + 2 * stroke,minY + maxY + 2 * stroke);
		}
		state.restore(7);
	}

	public void fillRectangle(int x1,
			int y1,
			int x2,
			int y2,
			int colorFond,
			int color)
	{
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		int width = Math.abs(x1-x2);
		int height = Math.abs(y1-y2);

		// Save the state
		state.save(7);

		applyStyle(color,colorFond);
		// The full corner distance is filled here, e.g. (0,0)-(10,5) fills 10 by 5, while
		// drawRectangle outlines 9 by 4.
		if (drawer.fillRect(x,y,width,height,state))
		{
			int stroke = (int)(state.getStroke() != null ? state.getStroke().getWidth() : 1);
			canvas.majAffichage(x - stroke,y - stroke,width + 2 * stroke,height + 2 * stroke);
		}
		state.restore(7);
	}
	
	/**
	 * First decoding step of an encoded string.
	 * 
	 * @param	value	Encoded value.
	 * 
	 * @return	Corresponding characters.
	 */
	private static char[] xorChars(String value)
	{
		char[] result = value.toCharArray();
		if(result.length < 2)
		{
			result[0] ^= 0x49;
		}
		return result;
	}
	
	/**
	 * Decodes the given characters with a rotating xor key.
	 *
	 * @param	encoded	Encoded characters.
	 *
	 * @return	Decoded string.
	 */
	private static String decodeString(char[] encoded)
	{
		// Each character is XORed with one of five keys, chosen by its index modulo 5, so the key
		// pattern repeats every five characters.
		for (int i = 0; i < encoded.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 111;
					break;
				case 1:
					key = 37;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 47;
					break;
				default:
					key = 73;
					break;
			}
			encoded[i] = (char) (encoded[i] ^ key);
		}
		// Interning returns the canonical String instance for the decoded text.
		return new String(encoded).intern();
	}
}
