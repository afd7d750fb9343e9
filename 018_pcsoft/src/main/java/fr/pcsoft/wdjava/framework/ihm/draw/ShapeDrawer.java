/*
 * Draws rectangles, points, ellipses, gradient ovals, polygons, arcs, text and pixel tests onto a
 * WDAbstractImage through a Canvas render target, then asks the image to redraw the touched area.
 * Each drawing method saves the GraphicState pen, changes its color, stroke or paint for that one
 * call, draws, and restores the pen, so calls leave no style behind; floodFill, drawLine and
 * setFont instead change the pen lastingly. The value -9999 for a color means "keep the pen's
 * current color or paint". The static flag mirrored is read by many branches and is flipped by
 * drawRotatedRect whenever WDObjet.stateCounter is non-zero, while drawArc raises that counter
 * when the flag is set, so the order of these calls changes later results. After release the pen
 * and drawer are null and most methods must not be called.
 */
package fr.pcsoft.wdjava.framework.ihm.draw;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractImage;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.Canvas;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.GraphicState;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.ImageGraphicsContext;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.PaintStyle;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.RenderTarget;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.Translucent;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.widget.color.CouleurWD;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ShapeDrawer {
	private WDAbstractImage image = null;
	private RenderTarget drawer = null;
	private GraphicState pen = null;
	private boolean outline = false;
	
	public static boolean mirrored;
	
	/**
	 * Wraps the given context in a new Canvas and starts with a fresh pen; setContext later swaps
	 * the context inside that same Canvas.
	 */
	public ShapeDrawer(WDAbstractImage image,ImageGraphicsContext context) {
		this.image = image;
		
		drawer = new Canvas(context);
		pen = new GraphicState();
	}

	public void setContext(ImageGraphicsContext context) {
		if(drawer != null) {
			drawer.setContext(context);
		}
	}
	
	public final ImageGraphicsContext getContext() {
		return (ImageGraphicsContext) drawer.getContext();
	}
	
	public RenderTarget getDrawer() {
		return drawer;
	}
	
	
	public WDAbstractImage getImage() {
		return image;
	}
	
	/**
	 * Flushes pending drawing and resets the pen before dropping all references; calling it twice
	 * is harmless because of the null checks.
	 */
	public final void release() {
		if(drawer != null) {
			drawer.flush();
			drawer = null;
		}
		if(pen != null) {
			pen.reset();
			pen = null;
		}
		image = null;
	}
	
	/**
	 * The stroke is replaced only when a real color or a positive width is given; a negative width
	 * with the -9999 color reuses the current thickness, but only for the refresh margin.
	 */
	public void drawRect(int x1,int y1,int x2,int y2,int iCouleur,int iNbPix) {
		PaintStyle outlineStyle = null;
		int oldThickness = (int)(pen.getStroke() != null?pen.getStroke().getStrokeWidth():1);
		if(iCouleur == -9999 && iNbPix <= 0) {
			if(iNbPix < 0) {
				iNbPix = oldThickness;
			}
		} else {
			outlineStyle = drawer.getPen(iNbPix > 0?iNbPix:oldThickness);
		}
		
		pen.saveState(3);
		
		if(iCouleur != -9999) {
			pen.setColor(ColorUtil.convertColor(iCouleur));
		}
		if(outlineStyle != null) {
			pen.setStroke(outlineStyle);
		}
		if(drawer.drawRect(x1,y1,x2,y2,pen)) {
			// The refresh box grows by the width on every side, e.g. (10,20)-(30,5) with width 2
			// refreshes x 8, y 3, w 24, h 19.
			image.majAffichage(Math.min(x1,x2) - iNbPix,Math.min(y1,y2) - iNbPix,Math.abs(x1-x2) + 2*iNbPix,Math.abs(y1-y2) + 2*iNbPix);
		}
		pen.restoreState(3);
	}
	
	public void drawPoint(int x,int y,int iCouleur,int cap) {
		if(iCouleur != -9999) {
			iCouleur = ColorUtil.convertColor(iCouleur);
		}
		pen.saveState(3);
		
		if(iCouleur != -9999) {
			pen.setColor(iCouleur);
		}

		// The point's stroke comes from getPen(-1), and the cap is applied only when outline mode
		// is on.
		PaintStyle style = drawer.getPen(-1);

		if(outline) {
			style.setCap(cap);
		}		
		pen.setStroke(style);
		if(drawer.fillPoint(x, y, pen)) {
			image.majAffichage(x,y,1,1);
		}
		pen.restoreState(3);
	}

	
	/**
	 * Callers must save the pen first, since this overwrites color, stroke and paint; the stroke
	 * is rebuilt at the current width only when a contour color is given.
	 */
	private final void applyStyle(int iCouleurContour,int iCouleurFond) {
		PaintStyle outlineStyle = null;
		Translucent paint = null;
		if(iCouleurContour != -9999) {
			outlineStyle = drawer.getPen((int)(pen.getStroke() != null?pen.getStroke().getStrokeWidth():1));
		} 
		if(iCouleurFond != -9999) {
			paint = drawer.getLayer(ColorUtil.convertColor(iCouleurFond));
		}
		
		if(iCouleurContour != -9999) {
			pen.setColor(ColorUtil.convertColor(iCouleurContour));
		}
		if(outlineStyle != null) {
			pen.setStroke(outlineStyle);
		}
		if(paint != null) {
			pen.setPaint(paint);
		}		
	}
	
	public void fillRect(int x1,int y1,int x2,int y2,int iCouleurFond,int iCouleurContour) {
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		// Width and height are one less than the corner span, so (0,0)-(10,10) fills a 9 by 9
		// area.
		int w = Math.abs(x1-x2) - 1;
		int h = Math.abs(y1-y2) - 1;
		
		pen.saveState(7);
		
		applyStyle(iCouleurContour, iCouleurFond);
		
		if(drawer.fillRect(x,y,w,h,pen)) {
			int strokeWidth = (int)(pen.getStroke() != null?pen.getStroke().getStrokeWidth():1);
			image.majAffichage(x - strokeWidth,y - strokeWidth,w+2*strokeWidth,h+2*strokeWidth);
		}
		pen.restoreState(7);
	}	
	
	public void drawEllipse(int x1,int y1,int x2,int y2,int iCouleurFond,int iCouleurContour) {
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		int w = Math.abs(x1-x2);
		int h = Math.abs(y1-y2);

		pen.saveState(7);
		
		applyStyle(iCouleurContour, iCouleurFond);
		if(drawer.drawOval(x,y,w,h,pen)) {
			int strokeWidth = (int)(pen.getStroke() != null?pen.getStroke().getStrokeWidth():1);
			image.majAffichage(x - strokeWidth,y - strokeWidth,w+2*strokeWidth,h+2*strokeWidth);
		}
		
		pen.restoreState(7);
	}
	
	public void drawRotatedRect(int x1,int y1,int x2,int y2,int iCouleurDebut,int iCouleurFin,int angle) {
		boolean mirror = mirrored;
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		int w = Math.abs(x1-x2);
		int h = Math.abs(y1-y2);
		boolean seconde = false;
		int iAngle = Math.abs(angle);
		
		// Angles are rounded up to the next multiple of 90, e.g. 45 becomes 90 and 100 becomes
		// 180; 90 is not in the switch and stays as it is.
		if((iAngle%90) != 0) {
			iAngle += (90 - (iAngle%90));
		}
		// 180 and 270 degrees reverse the direction of the gradient
		switch(iAngle) {
			case 0:
				if(mirror) {
					seconde = true;
				}
				break;
			case 180: 
				iAngle = 0;
				seconde = true;
				break;
			case 270: 
				seconde = true;
				if(mirror) {
					iAngle = 0;
				}
				break;
			case 360: 
				iAngle = 0;
				break;
		}
		
		// The gradient ends at (x1+|dx·cos|, y1+|dy·sin|); with corners (0,0)-(40,20), angle 0
		// gives (40,0) and angle 90 gives (0,20), and seconde swaps start and end.
		double radians = 2*Math.PI*iAngle/360.0;
		
		double tanX = Math.abs((x2-x1)*Math.cos(radians));
		double tanY = Math.abs((y2-y1)*Math.sin(radians));
		
		pen.saveState(6);
		
		Translucent paint = null;
		if(seconde) {
			paint = drawer.createLayer(x1+(int)(tanX), y1+(int)(tanY), ColorUtil.convertColor(iCouleurDebut), x1, y1, ColorUtil.convertColor(iCouleurFin));
		} else {
			paint = drawer.createLayer(x1, y1, ColorUtil.convertColor(iCouleurDebut), x1+(int)(tanX), y1+(int)(tanY), ColorUtil.convertColor(iCouleurFin));
		}
		pen.setPaint(paint);
		// The stroke is cleared so that only the gradient paint is applied to the oval.
		pen.setStroke(null);
		
		if(drawer.drawOval(x,y,w,h,pen)) {
			image.majAffichage(x,y,w,h);
		}
		
		pen.restoreState(6);
		
		// The shared flag is flipped only while WDObjet.stateCounter is non-zero, which changes
		// the branches of every later call that reads mirrored.
		if(WDObjet.stateCounter != 0) {
			mirrored = !mirror;
		}
	}
	
	/**
	 * Message key used when the point array is too short for n.
	 */
	private static String errorKey = xorToString(xorChars(""));
	
	public void drawPolygon(int n,int[] tPoints,int iCouleurFond,int iCouleurContour) {
		if(n<=1) {
			return;
		}
		// The error is reported, but drawing still goes on afterwards.
		if(tPoints.length<(n-2)*2) {
			ErrorReporter.report(WDMSG.getMessageWithArg(errorKey,String.valueOf(n)));
		}
		int xMin = Integer.MAX_VALUE;
		int yMin = Integer.MAX_VALUE;
		int xMax = Integer.MIN_VALUE;
		int yMax = Integer.MIN_VALUE;
		
		int i=0;
		// Scans x,y pairs for the bounding box; the loop runs at least once and stops after n
		// pairs, or after the first pair when mirrored is set.
		do {
			int coord = tPoints[i++];
			xMin = Math.min(xMin,coord);
			xMax = Math.max(xMax,coord);
			coord = tPoints[i];
			yMin = Math.min(yMin,coord);
			yMax = Math.max(yMax,coord);
			i++;
		} while(!mirrored && i<n*2);
		
		pen.saveState(7);
		applyStyle(iCouleurContour, iCouleurFond);
		if(drawer.fillPolygon(tPoints,pen)) {
			int strokeWidth = (int)(pen.getStroke() != null?pen.getStroke().getStrokeWidth():1);
			image.majAffichage(xMin - strokeWidth,yMin - strokeWidth,xMin+xMax+2*strokeWidth,yMin+yMax+2*strokeWidth);
		}
		pen.restoreState(7);
	}
	
	public void drawArc(int x1,int y1,int x2,int y2,int xStart,int yStart,int xEnd,int yEnd,int iCouleurFond,int iCouleurContour,int iStyle) {
		boolean mirror = mirrored;
		int x = Math.min(x1,x2);
		int y = Math.min(y1,y2);
		int w = Math.abs(x1-x2);
		int h = Math.abs(y1-y2);
		// w/2 and h/2 use integer division, so a width of 101 puts the center 50 pixels in.
		double xc = x + w/2;
		double yc = y + h/2;
		// Offsets are scaled by the other axis and y is negated, giving angles on the ellipse
		// counterclockwise from the right; box (0,0)-(100,50) with start (100,25) and end (50,0)
		// yields a start of 0 and a sweep of 90 degrees.
		double angle1 = Math.atan2(w*(yc-yStart), h*(xStart-xc));
		double angle2 = Math.atan2(w*(yc-yEnd), h*(xEnd-xc)) - angle1;
		// The sweep is kept in (0, 2π], so equal start and end points draw a full turn.
		if(angle2<=0) {
			angle2+=2*Math.PI;
		}		
		int iAngle = (int)Math.toDegrees(angle1);
		int iNbAngle = (int)Math.toDegrees(angle2);
		// Style 1 saves and restores with a different argument than the other styles, and the same
		// argument must be used on both sides.
		pen.saveState(iStyle != 1?7:3);
		
		applyStyle(iCouleurContour, iCouleurFond);
		if(drawer.fillArc(x,y,w,h,iAngle,iNbAngle,iStyle,pen)) {
			int strokeWidth = (int)(pen.getStroke() != null?pen.getStroke().getStrokeWidth():1);
			image.majAffichage(x - strokeWidth,y - strokeWidth,w+2*strokeWidth,h+2*strokeWidth);
		}
		pen.restoreState(iStyle != 1?7:3);
		if(mirror) {
			WDObjet.stateCounter++;
		}
	}	
	
	public void drawText(int x,int y,String chaine,int iCouleur,boolean bRotation) {
		if(iCouleur != -9999) {
			iCouleur = ColorUtil.convertColor(iCouleur);
		}
		pen.saveState(3);
		
		if(iCouleur != -9999) {
			pen.setColor(iCouleur);
		}

		// The drawer fills bounds with the x, y, width and height of the drawn text, used for the
		// refresh when there is no rotation.
		int bounds[] = new int[4]; 
		
		if(drawer.drawText(x, y, chaine, iCouleur, bRotation,pen,bounds)) {
			if(pen.getRotation() == 0) {
				image.majAffichage(bounds[0], bounds[1], bounds[2], bounds[3]);
				if(mirrored) {
					image.majAffichage();
				}
			} else {
				image.majAffichage();
			}
		}
		pen.restoreState(3);
	}
	
	public void drawImage(int x,int y,int iCouleur) {
		// With -9999, the default color is used only when the pen has no paint; otherwise the
		// value passes on unchanged unless mirrored is set.
		if(iCouleur == -9999) {
			if(pen.getPaint() == null) {
				iCouleur = CouleurWD.getDefault().getValue();
			}				
			if(mirrored) {
				iCouleur = ColorUtil.convertColor(iCouleur);
			}
		} else {
			iCouleur = ColorUtil.convertColor(iCouleur);
		}
		if(drawer.testPixel(x,y,iCouleur)) {
			image.majAffichage();
		}
	}
	
	public void setFont(String chaineNomPolice,int iTaillePolice,int iStyle,int iAngle) {
		// Each flag of ConvertisseurTaille.createFont is taken from one bit of iStyle: 8, 4, 2 and
		// 16, in that order.
		pen.setFont(ConvertisseurTaille.createFont(chaineNomPolice,iTaillePolice,(iStyle&8) == 8, (iStyle&4) == 4, (iStyle&2) == 2, (iStyle&16) == 16));
		if(iAngle != 0) {
			if(iAngle < 0) {
				// Negative angles are moved into 0..359, e.g. -90 becomes 270, and the rotation
				// stored is 360 minus that, here 90 degrees in radians.
				iAngle = 360 + iAngle;
			}
			pen.setRotation(Math.toRadians(360 - iAngle));
			// A non-zero rotation is kept only while mirrored is false; otherwise, as for angle 0,
			// it is reset to 0.
			if(!mirrored) {
				return;
			}
		}
		pen.setRotation(0.0);
	}
	
	/**
	 * Redraws the whole image only when the drawer is double buffered, and reports whether it did.
	 */
	public boolean refresh() {
		boolean refreshed = drawer.isDoubleBuffered();
		if(refreshed) {
			image.majAffichage();
		}
		return refreshed;
	}
	
	
	public boolean fillPath(int xTarget,int yTarget,int iCouleur) {
		boolean inside = false;
		// At the origin with a non-zero color the drawer is only asked whether the color is
		// supported, unless mirrored forces the inside test.
		if(xTarget != 0 || yTarget != 0 || iCouleur == 0) {
			inside = drawer.isInside(xTarget,yTarget,iCouleur);
		} else {
			inside = drawer.isSupported(iCouleur);
			if(mirrored) {
				inside = drawer.isInside(xTarget,yTarget,iCouleur); 
			} 
		}		
		if(inside) {
			image.majAffichage();
		}
		return inside;
	}

	public void floodFill(int iCouleurContour,int type,int pointSize,int capStyle) {
		if(pen != null) {
			pen.setColor(ColorUtil.convertColor(iCouleurContour));
			PaintStyle style = null;
			// A plain pen of pointSize is used only without antialiasing, a size other than 1 and
			// a type other than 5; every other case uses the drawer's fill style.
			if(!drawer.isAntialias() && pointSize != 1 && type != 5) {
				style = drawer.getPen(pointSize);
			} else {
				style = drawer.getFillStyle(pointSize,type);
			}	
			if(outline && style != null) {
				style.setCap(capStyle);
			}
			pen.setStroke(style);
		}
	}
	
	public void drawLine(int iCouleur,int type,int opacite,int alpha) {
		iCouleur = ColorUtil.convertColor(iCouleur);
		if(pen != null) {
			Translucent layer = null;
			// Types 0 to 2 pick a layer, any other type returns at once and leaves the paint as it
			// was; type 1 sets the paint to null unless mirrored is set.
			switch(type) {
				case 0: layer = drawer.getLayer(iCouleur); break;
				case 1: 
					if(mirrored) {
						layer = drawer.findLayer(iCouleur,opacite); 
					}
					break;
				case 2: layer = drawer.findLayer(iCouleur,opacite); break;
				default: return;
			}
			if(outline && layer != null) {
				layer.setAlpha(alpha);
			}
			pen.setPaint(layer);
		}
	}	
	
	/**
	 * The outline flag decides whether cap styles and alpha values are applied in drawPoint,
	 * floodFill and drawLine.
	 */
	final public void setOutline(boolean outline) {
		this.outline = outline;
	}

	// Decodes an obfuscated string literal
	private static char[] xorChars(String v) {
		char[] chars = v.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 126;
		}
		return chars;
	}

	/**
	 * Changes the array in place, one character at a time, and returns the result as an interned
	 * String.
	 */
	private static String xorToString(char[] sArray) {
		for (int iIndex = 0, length = sArray.length; length > iIndex; iIndex++) {
			sArray[iIndex] ^= (iIndex % 5 == 0) ? 104 : (iIndex % 5 == 1) ? 38 : (iIndex % 5 == 2) ? 110 : (iIndex % 5 == 3) ? 7 : 126;
		}
		return new String(sArray).intern(); 
	}	
}
