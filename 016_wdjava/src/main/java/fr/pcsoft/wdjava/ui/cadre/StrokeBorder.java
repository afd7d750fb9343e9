package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

/**
 * Holds the one Paint and the background source, either a solid colour or a gradient, shared by
 * the concrete frame shapes. The rectangle fill here is the default background; subclasses add
 * their outline. Stroke width and dash effect live on the paint and change only when usesStroke is
 * true.
 */
public abstract class StrokeBorder extends ShapeBorder {
	/**
	 * La couleur du fond de la forme à dessiner.
	 */
	protected int color=0;
	/**
	 * Le degrade à utiliser pour le fond du cadre.
	 */
	protected IWDDegrade degrade=null;
	/**
	 * Null after release; setColorFilter checks for this, but the draw methods do not.
	 */
	protected Paint paint=null;
	
	public StrokeBorder(int fillColor) {
		super();
		color=fillColor;
		// initPaint runs inside this constructor, before any subclass field is set, so overrides
		// of initPaint and usesStroke must not depend on subclass fields.
		initPaint();
	}

	public StrokeBorder(IWDDegrade d) {
		super();
		degrade=d;
		initPaint();
	}
	
	protected void initPaint() {
		paint=new Paint();
		if(usesStroke()) {
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setStrokeJoin(Paint.Join.MITER);
			paint.setStrokeMiter(ScreenUtils.DP_1);
			paint.setStrokeWidth(ScreenUtils.DP_1);
		}
	}
	
	@Override
	public void release() {
		paint=null;
		if(degrade!=null) {
			degrade.release();
			degrade=null;
		}
	}	
	
	@Override
	public Border copy() {
		StrokeBorder copy=(StrokeBorder)super.copy();
		copy.paint=paint!=null?new Paint(paint):null;
		// A new Paint and a copied gradient keep the copy independent of this instance.
		copy.degrade=degrade!=null?degrade.copy():null;
		return copy;
	}
	
	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height,Path rgnPath) {
		final int right=left+width;
		final int bottom=top+height;
		boolean bCanDraw=false;
		if(degrade!=null) {
			// Le dégrade est prioritaire sur la couleur d'arrière plan
			paint.setAlpha(alpha);
			paint.setShader(degrade.getShader(width,height));
			bCanDraw=true;
		} else if(color!=0) {
			paint.setShader(null);
			paint.setColor(color);
			paint.setAlpha(alpha);
			bCanDraw=true;
		}
		if(bCanDraw) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(left,top,right,bottom,paint);
		}
		if(degrade!=null) {
			paint.setShader(null);		
		}
		if(rgnPath!=null) {
			rgnPath.addRect(left,top,right,bottom,Path.Direction.CW);
		}
	}

	@Override
	public void setFillColor(int newColor) {
		color=newColor;
		// The gradient is dropped so the new colour takes effect, because the gradient has
		// priority when drawing.
		degrade=null;
	}
	
	@Override
	public int getFillColor() {
		return degrade!=null?degrade.getColor():color;
	}

	/**
	 * Associe un dégradé au fond du cadre.
	 *
	 * @param d le dégradé à utiliser pour le fond du cadre.
	 */
	public void setDegrade(IWDDegrade d) {
		degrade=d;
	}
	
	/**
	 * @return le dégradé utilisé pour le fond du cadre ou <code>null</code> si le cadre utilise une couleur unie.
	 */
	public IWDDegrade getDegrade() {
		return degrade;
	}
	
	@Override
	public void setDashStyle(int nDashStyle) {
		if(usesStroke()) {
			// Dash lengths scale with the width read here, so setSpacing must come first. With a 2
			// px width, style 2 gives 6 on and 2 off, style 3 gives 2 and 2, and style 4 gives 6,
			// 2, 2, 2. Other styles leave the effect unchanged.
			final float strokeWidth = paint.getStrokeWidth();
			switch(nDashStyle) {
			case 1 :
				paint.setPathEffect(null);
				break;
			case 2 :
				paint.setPathEffect(new DashPathEffect(new float[]{strokeWidth*3,strokeWidth}, 0));
				break;
			case 3 :
				paint.setPathEffect(new DashPathEffect(new float[]{strokeWidth,strokeWidth}, 0));
				break;
			case 4 :
				paint.setPathEffect(new DashPathEffect(new float[]{strokeWidth*3,strokeWidth,strokeWidth,strokeWidth}, 0));
				break;
			}
		}
	}

	@Override
	public void setSpacing(int spacing) {
		if(usesStroke()) {
			paint.setStrokeWidth(spacing);
		}
	}

	@Override
	public int getMaxBorderWidth() {
		return usesStroke()?(int)paint.getStrokeWidth():0;
	}

	protected boolean usesStroke() {
		return true;
	}
	
	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if(paint!=null) {
			paint.setColorFilter(colorFilter);
		}
	}

}
