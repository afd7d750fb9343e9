package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.couleur.ColorShades;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.dessin.rendu.DrawContext;
import fr.pcsoft.wdjava.ui.dessin.rendu.DrawContextImpl;
import fr.pcsoft.wdjava.ui.dessin.rendu.DrawModel;
import fr.pcsoft.wdjava.ui.dessin.rendu.DrawState;
import fr.pcsoft.wdjava.ui.dessin.rendu.LineCap;
import fr.pcsoft.wdjava.ui.dessin.rendu.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.rendu.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.rendu.Paint;
import fr.pcsoft.wdjava.ui.dessin.rendu.Pen;
import fr.pcsoft.wdjava.ui.dessin.rendu.Shape;

/**
 * <p>
 * Default drawing surface.
 * </p>
 * <p>
 * The drawing operations are delegated to a {@link DrawContext}; the current pen, paint, color and font
 * are held by a {@link DrawState} object. After each operation which changed the drawing, the
 * {@link DisplayPanel} is asked to refresh the changed area.
 * </p>
 *
 */
public class DefaultDrawSurface implements DrawSurface {

	private DisplayPanel panel = null;	
	
	/**
	 * The internal 2D drawing context.
	 */
	private DrawContext context = null;

	/**
	 * Current state used by the drawing operations (pen, paint, color, font, rotation).
	 */
	private DrawState state = null;

	private boolean shadowEnabled = false;
	
	// Strings
	private static final String[] encodedStrings = {
		decodeString(decodeChars("")), //$NON-NLS-1$
		decodeString(decodeChars(""))  //$NON-NLS-1$
	};
	
	/**
	 * Constructor.
	 *
	 * @param pInstanceSurface instance to visualize things
	 * @param pDrawModel the drawing model to use 
	 */
	public DefaultDrawSurface(DisplayPanel pInstanceSurface,DrawModel pDrawModel) {
		panel = pInstanceSurface;
		context = new DrawContextImpl(pDrawModel);
		state = new DrawState();
	
	}
	/**
	 * Use this drawing model.
	 *
	 * @param pDrawModel the drawing model for drawing the context
	 */
	public void setData(DrawModel pDrawModel) {
		if(context != null) {
			context.setModel(pDrawModel);
		}
	}
	/**
	 * @return the drawing model (used for drawing the context)
	 */
	public final DrawModel getData() {
		return context!=null ? (DrawModel) context.getModel():null;
	}
	/**
	 * @return the context for applying operations
	 */
	public final DrawContext getContext() {
		return context;
	}
	/**
	 * @return the panel to draw on
	 */
	@Override
	public final DisplayPanel getPanel() {
		return panel;
	}
	/**
	 * @return the width of the drawing model
	 */
	@Override
	public final int getWidth() {
		DrawModel drawModel = getData();
		return drawModel!=null ? drawModel.getWidth():0;
	}
	/**
	 * @return the height of the drawing model
	 */
	@Override
	public final int getHeight() {
		DrawModel drawModel = getData();
		return drawModel!=null ? drawModel.getHeight():0;
	}
	/**
	 * @return the flag of the drawing model, <code>false</code> without model
	 */
	public final boolean isClipped() {
		DrawModel drawModel = getData();
		return drawModel!=null ? drawModel.isClipped() : false;
				
	}
	/**
	 * @return the orientation of the drawing model, <b>-1</b> without model
	 */
	public final int getOrientation() {
		DrawModel drawModel = getData();
		return drawModel!=null ? drawModel.getOrientation() : -1;
	}

	/**
	 * Converts the passed style key into a line style.
	 *
	 * @param pLineStyle the style to be converted
	 * @return a line style implementation instance
	 */
	private final LineStyle toLineStyle(int pLineStyle) {
		switch(pLineStyle) {
			case 0:
				return LineStyle.CONTINUOUS;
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
				DebugLog.warn(encodedStrings[1]);
				return LineStyle.CONTINUOUS;
		}		
	}
	
	@Override
	public final void dispose() {
		if(context != null) {
			context.dispose();
			context = null;
		}
		
		if(state != null) {
			state.dispose();
			state = null;
		}
		
		panel = null;
	}
	@Override
	public final boolean isDisposed() {
		return (context == null);
	}
	
	@Override
	public final void drawLine(int pXMin,int pYMin,int pXMax,int pYMax,int pLineColor,int pLineWidth) {
		Pen lline = null;

		//prepare the parameters
		int lwidth = (int) (state.getPen() != null ? state.getPen().getWidth() : 1);
		
		if (pLineColor == -9999 && pLineWidth <= 0) {
			//-> Uses the defaults
			if(pLineWidth < 0) {
				pLineWidth = lwidth;
			}
		}
		else {
			pLineWidth = (pLineWidth>0 ? pLineWidth : lwidth);
			lline = context.createPen(pLineWidth);
		}

		state.save(3);

		if(pLineColor != -9999) {
			state.setColor(ColorShades.convert(pLineColor));
		}

		if (lline != null) {
			state.setPen(lline);
		}

		boolean lfinished =  context.drawLine(pXMin,pYMin,pXMax,pYMax, state);
		
		if(lfinished) {
			//refresh the line bounds enlarged by the line width
			int lX = Math.min(pXMin, pXMax) - pLineWidth;
			int lY = Math.min(pYMin, pYMax) - pLineWidth;
			int lWidth = Math.abs(pXMin - pXMax) + 2 * pLineWidth;
			int lHeight = Math.abs(pYMin - pYMax) + 2 * pLineWidth; 
			panel.majAffichage(lX, lY, lWidth, lHeight);
		}
		state.restore(3);
	}
	
	
	@Override
	public final void drawPoint(int pX,int pY,int pColor,int pColorOffset) {
		if (pColor != -9999) {
			pColor = ColorShades.convert(pColor);
		}

		// Uses the defaults
		state.save(3);
		if (pColor != -9999) {
			state.setColor(pColor);
		}

		Pen pen = context.createPen(-1);
		if(shadowEnabled) {
			pen.setColorOffset(pColorOffset);
		}
		state.setPen(pen);
		boolean lfinished =  context.drawPoint(pX, pY, state);
		if (lfinished) {
			panel.majAffichage(pX,pY,1,1);
		}
		state.restore(3);
	}

	private final void applyPaint(int pBackHatchColorValue,int pBackHatch) {
		// Border, line
		Pen lPen = null;
		Paint paint = null;		

		if (pBackHatchColorValue != -9999) {
			int lLineWidth = (int) (state.getPen() != null ? state.getPen().getWidth() : 1);
			lPen = context.createPen(lLineWidth);
		}

		if(pBackHatch != -9999) {
			// Fill color
			int lAlpha = 255; //full opaque
			paint = context.createSolidPaint(ColorShades.convert(pBackHatch),lAlpha);
		}
		
		if (pBackHatchColorValue != -9999) {
			state.setColor(ColorShades.convert(pBackHatchColorValue));
		}

		if (lPen != null) {
			state.setPen(lPen);
		}

		if (paint != null) {
			state.setPaint(paint);
		}
	}
	
	@Override
	public final void fillRect(int pXMin,int pYMin,int pXMax,int pYMax,int pFillColor,int pLineColor) {
		//Get the correct rectangle
		int x = Math.min(pXMin,pXMax);
		int y = Math.min(pYMin,pYMax);
		int width = Math.abs(pXMin - pXMax) - 1;
		int height = Math.abs(pYMin - pYMax) - 1;

		// Uses the defaults
		state.save(7);
		applyPaint(pLineColor,pFillColor);
		boolean lfinished =  context.fillRect(x, y, width, height, state);
		
		if(lfinished) {
			int lThickness = (int) (state.getPen() != null ? state.getPen().getWidth() : 1);
			//repaint area of border plus rect
			panel.majAffichage(x-lThickness,y-lThickness,width+2*lThickness,height+2*lThickness);
		}
		state.restore(7);
	}
	
	@Override
	public final void drawRect(int pXMin,int pYMin,int pXMax,int pYMax,int pFillColor,int pLineColor) {
		int x = Math.min(pXMin,pXMax);
		int y = Math.min(pYMin,pYMax);
		int width = Math.abs(pXMin - pXMax);
		int height = Math.abs(pYMin - pYMax);

		// Uses the defaults
		state.save(7);
		applyPaint(pLineColor,pFillColor);
		boolean lfinished =  context.drawRect(x, y, width, height, state);
		
		if(lfinished) {
			int lThickness = (int) (state.getPen() != null ? state.getPen().getWidth() : 1);
			//repaint area of border plus rect
			panel.majAffichage(x-lThickness,y-lThickness,width+2*lThickness,height+2*lThickness);
		}
		state.restore(7);
	}
	public void fillBackground(int pClearColor) {
		drawRect(0,0,getWidth(),getHeight(),pClearColor,-1);
	}
	
	@Override
	public final void drawGradientRect(int pXMin,int pYMin,int pXMax,int pYMax,int pStartColor,int pEndColor,int pAngle) {
		int x = Math.min(pXMin,pXMax);
		int y = Math.min(pYMin,pYMax);
		int width  = Math.abs(pXMin - pXMax);
		int height = Math.abs(pYMin - pYMax);

		int angle = Math.abs(pAngle);
		if(angle % 90 != 0) {
			angle +=  (90 - (angle % 90));
		}
		//Norm angle
		boolean swapped = false;
		switch(angle) {
			case 0:
			case 360:
				angle = 0;
				break;				
			case 180:
				angle = 0;
				swapped = true;
				break;
			case 270:
				swapped = true;
				break;
			case 90:
				break;
		}
		
		double rx = Math.abs((pXMax - pXMin) * Math.cos(Math.PI * angle /180));
		double ry = Math.abs((pYMax - pYMin) * Math.sin(Math.PI * angle /180));		

		// Uses the defaults
		state.save(6);
		Paint lpaint = null;
		
		if(swapped) {
			lpaint = context.createGradientPaint(pXMin+(int)rx,pYMin+(int)ry,ColorShades.convert(pStartColor),pXMin,pYMin,ColorShades.convert(pEndColor));
		}
		else {
			lpaint = context.createGradientPaint(pXMin,pYMin,ColorShades.convert(pStartColor),pXMin+(int)rx,pYMin+(int)ry,ColorShades.convert(pEndColor));
		}
		
		state.setPaint(lpaint);
		//gradients don't require a pen...
		state.setPen((Pen)null);
		//paint area
		boolean lfinished =  context.drawRect(x,y,width,height, state);
		
		if(lfinished) {
			panel.majAffichage(x,y,width,height);
		}
		state.restore(6);
	}	
	
	@Override
	public void drawPolyline(int pNumberOfPoints, double[] pPoints, int pFillColor, int pLineColor) {
		/*Check, if we have enough data points*/
		if(pNumberOfPoints<=1) {
			//Points missing...
			return;
		}
		else if(pPoints.length < (pNumberOfPoints-2)*2) {
			WDErreurManager.raiseError(ErrorMessages.getMessage(encodedStrings[0],Integer.toString(pNumberOfPoints)));
		}
		
		int lminX = Integer.MAX_VALUE;
		int lminY = Integer.MAX_VALUE;
		int lmaxX = Integer.MIN_VALUE;
		int lmaxY = Integer.MIN_VALUE;
		
		{
			int lX,lY;
			for(int i=0;i<pNumberOfPoints*2;i++) {
				lX=(int)pPoints[i++];
				lminX = Math.min(lminX, lX);
				lmaxX = Math.max(lmaxX, lX);
				
				lY = (int)pPoints[i];
				lminY = Math.min(lminY, lY);
				lmaxY = Math.max(lmaxY, lY);
			}// end for
		}
		
		// Uses the defaults
		state.save(7);
		applyPaint(pLineColor, pFillColor);
		boolean lfinished =  context.drawPolyline(pPoints, state);
		
		if(lfinished) {
			//update area
			int lThickness = (int) (state.getPen() != null ? state.getPen().getWidth() : 1);
			panel.majAffichage(lminX-lThickness,lminY-lThickness,lminX+lmaxX+2*lThickness,lminY+lmaxY+2*lThickness);
		}
		state.restore(7);
	}
	
	@Override
	public final void drawArc(int pXMin,int pYMin,int pXMax,int pYMax,int pStartX,int pStartY,int pEndX,int pEndY,int pFillColor,int pLineColorValue,int pLinesStyle) {
		int x = Math.min(pXMin,pXMax);
		int y = Math.min(pYMin,pYMax);
		int width = Math.abs(pXMin - pXMax);
		int height = Math.abs(pYMin - pYMax);

		double centerX = x + width / 2;
		double centerY = y + height / 2;
		double dx1 = pStartX - centerX;
		double dy1 = centerY - pStartY;
		double dx2 = pEndX - centerX;
		double dy2 = centerY - pEndY;
		// get angle to the start of the arc
		double angle1 = Math.atan2(width * dy1,height * dx1);
		// get the amount of the arc
		double angle2 = Math.atan2(width * dy2,height * dx2) - angle1;
		if (angle2 <= 0) {
			angle2 += 2 * Math.PI;
		}
		int lstartAngle = (int)Math.toDegrees(angle1);
		int arc = (int)Math.toDegrees(angle2);

		// Uses the defaults
		state.save(pLinesStyle!=1 ? 7 : 3);
		applyPaint(pLineColorValue,pFillColor);
		
		boolean lfinished =  context.drawArc(x, y, width, height, lstartAngle, arc, pLinesStyle, state);
		
		if(lfinished) {
			//update area
			int lThickness = (int) (state.getPen() != null ? state.getPen().getWidth() : 1);
			panel.majAffichage(x-lThickness,y-lThickness,width+2*lThickness,height+2*lThickness);
		}		
		state.restore(pLinesStyle!=1 ? 7 : 3);
	}

	@Override 
	public final void drawText(int pXMin,int pYMin,String pText,int pColor,boolean pUseBox) {
		if(pColor != -9999) {
			pColor = ColorShades.convert(pColor);
		}

		// Uses the defaults
		state.save(3);
		if(pColor != -9999) {
			state.setColor(pColor);
		}

		int[] linkSize = new int[4];
		boolean lfinished =  context.drawText(pXMin, pYMin,pText,pUseBox, state,linkSize);
		
		if(lfinished) {
			if(state.getRotation() == 0) {
				//not rotated: refresh the text bounds only
				panel.majAffichage(linkSize[0], linkSize[1], linkSize[2], linkSize[3]);
			}
			else {
				//rotated text: refresh the whole surface
				panel.majAffichage();
			}
		}
		state.restore(3);
	}

	@Override	
	public boolean fillShape(Shape pShape, int pXMin, int pYMin, int pWidth, int pHeight) {
		return getContext().fillShape(pShape, pXMin, pYMin, pWidth, pHeight);
	}

	@Override	
	public boolean drawShape(Shape pShape, int pXMin, int pYMin, int pWidth, int pHeight) {
		return getContext().drawShape(pShape, pXMin, pYMin, pWidth, pHeight);
	}
	
	@Override
	public final void floodFill(int pStartX, int pStartY, int pPaintStyle) {
		if(pPaintStyle == -9999) {
			//no color given: use the default color when no paint is set
			if(state.getPaint() == null) {
				pPaintStyle = ColorWrapper.getInstance().getDefaultColor();
			}
		}
		else {
			pPaintStyle = ColorShades.convert(pPaintStyle);			
		}
		boolean lfinished = context.floodFill(pStartX, pStartY,pPaintStyle);
		
		if(lfinished) {
			//refresh the whole surface
			panel.majAffichage();
		}
	}	
		
	@Override
	public void setFont(String pName,int pSize,int pStyle,int pRotateAngle) {
		state.setFont(FontFactory.createCachedFont(pName,pSize,(pStyle & 8)==8,(pStyle & 4)==4,(pStyle & 2)==2,(pStyle & 0x10)==16));
		//the rotation is stored as the inverse angle (360 - angle) in radians
		if(pRotateAngle != 0) {
			if(pRotateAngle<0) {
				pRotateAngle = 360+pRotateAngle;
			}
			state.setRotation(Math.toRadians(360-pRotateAngle));
		}
		else {
			state.setRotation((double)0);
		}
	}

	@Override	
	public final boolean flush() {
		if(context.flush()) {
			panel.majAffichage();
			return true;
		}
		return false;
	}

	@Override	
	public boolean setClip(Shape pClipRegion, double pSanityBoundClip) {
		return getContext().setClip(pClipRegion, pSanityBoundClip);
	}

	@Override
	public final boolean clearRect(int pX,int pY,int pColorValue) {
		boolean lfinished = false;

		boolean all = pX == 0 && pY == 0;
		if(all && pColorValue != 0) {
			lfinished =  context.clear(pColorValue);
		}
		else {
			lfinished = context.clearRect(pX, pY, pColorValue);
		}
		if(lfinished) {
			panel.majAffichage();
		}
		return lfinished;
	}
	
	@Override
	public final void setPen(int pLineColorValue,int pLineDashStyleKey,int pLineWidth,int pColorOffset) {
		if(state != null) {
			LineStyle lLineStyle = toLineStyle(pLineDashStyleKey);
			
			state.setColor(ColorShades.convert(pLineColorValue));
			
			Pen pen = null;
			if (!context.usesStyledPens() && pLineWidth != 1 && lLineStyle != LineStyle.INVISIBLE) {
				pen = context.createPen(pLineWidth);
			}
			else {
				pen = context.createStyledPen(pLineWidth, lLineStyle, LineCap.BUTT,LineJoin.MITER);
			}

			if(shadowEnabled && pen != null) {
				//Apply color shifting
				pen.setColorOffset(pColorOffset);
			}
			state.setPen(pen);
		}		
	}
	
	@Override
	public final void setFillStyle(int pFillColor,int pFillStyle,int pFillParam,int pColorOffset) {
		int lfillColorValue = ColorShades.convert(pFillColor);
		
		if(state != null) {
			Paint paint = null;
			switch(pFillStyle) {
				case 0:
					//opaque solid color
					paint = context.createSolidPaint(lfillColorValue,0xFF);
					break;
				case 1:
					//no fill
					paint = null;
					break;
				case 2:
					paint = context.createHatchPaint(lfillColorValue,pFillParam);
					break;
				default:
					//unknown style: keep the current paint
					return;
			}
			if(shadowEnabled && paint != null) {
				paint.setColorOffset(pColorOffset);
			}
			state.setPaint(paint);
		}
	}
	
	@Override
	public final void setShadowEnabled(boolean pShadowEnabled) {
		shadowEnabled = pShadowEnabled;
	}
	
	@Override
	public void setAntialiasing(boolean pEnableAntiAliasing) {
		getContext().setAntialiasing(pEnableAntiAliasing);
	}
	
	public void setTransparent(boolean pTransparentDrawing) {
		getContext().setTransparent(pTransparentDrawing);		
	}
	
	private static char[] decodeChars(String value) {
		char[] chars = value.toCharArray();
		if(chars.length < 2) {
			chars[0] ^= (char)0x0012;
		}
		return chars;
	}
	
 	private static String decodeString(char[] buffer) {
		for(int i=0,len=buffer.length;i<len;i++) {
			switch (i%5) {
				case 0:
					buffer[i] ^= (char)0x0061;
					break;
				case 1:
					buffer[i] ^= (char)0x0055;
					break;
				case 2:
					buffer[i] ^= (char)0x0008;
					break;
				case 3:
					buffer[i] ^= (char)0x003D;
					break;
				default:
					buffer[i] ^= (char)0x0012;
					break;
			}
		}
		return new String(buffer).intern();
	}

}
