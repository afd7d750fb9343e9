/*
 * Frames a view with an image resource: the inherited rectangle fill in colour or gradient is
 * painted first, then the drawable is stretched over the same box. getDrawable loads the drawable
 * on first use and keeps it until release, copy or setResourceName clears it. The level value acts
 * as the frame thickness: it is the maximum border width and is added to each inherited margin. No
 * outline is drawn, and the paint gets no stroke settings.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Cette classe est utiliser pour la création de cadres utilisant un Drawable (image...).
 */
public class DrawableCadre extends StrokeBorder {
	private Drawable d=null;
	
	private String nomImage;
	
	private int state=0;
	
	private int level=0;
	
	public DrawableCadre(String nomImage, int color, int state, int level) {
		super(color);
		this.nomImage=nomImage;
		this.state=state;
		this.level=level;
	}	

	public DrawableCadre(String nomImage, IWDDegrade degrade, int state, int level) {
		super(degrade);
		this.nomImage=nomImage;
		this.state=state;
		this.level=level;
	}	

	@Override
	public void release() {
		d=null;
	}

	@Override
	public Border copy() {
		DrawableCadre b=(DrawableCadre)super.copy();
		// With the field cleared, the copy loads its own Drawable on first draw instead of sharing
		// this one's bounds and alpha.
		b.d=null; // Le drawable sera rechargé à la demande.
		return b;
	}
	
	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height) {
		// Pas de contour.
	}

	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height, Path rgnPath) {
		super.drawAt(canvas, left, top,width,height,rgnPath);
		Drawable dr=getDrawable();
		if(dr!=null) {
			dr.setBounds(left,top,left+width,top+height);
			dr.setAlpha(alpha);
			dr.draw(canvas);
		}
	}

	public final Drawable getDrawable() {
		if(d==null && !StringUtils.isEmpty(nomImage)) {
			d=DrawableCadre.loadDrawable(nomImage,state); 
			// Clearing the name after a failed load stops every later draw from retrying;
			// setResourceName is the way to try again.
			if(d==null) nomImage=null; // Evite de retenter le chargement.
		}
		return d;
	}

	@Override
	public int getStrokeColor() {
		return 0;
	}

	public final int getLevel() {
		return level;
	}
	public final void setResourceName(String imageName) {
		d=null;
		nomImage=imageName;
	}
	public final String getResourceName() {
		return nomImage;
	}
	
	private static final Drawable loadDrawable(String nomImg, int etats) {
		Drawable drawable=BitmapLoader.getDrawable(nomImg);
		// Sélection de l'état de l'image (au plus le 4ème)
		if(drawable!=null && etats>1 && drawable instanceof StateListDrawable) {
			((StateListDrawable)drawable).selectDrawable(Math.min(3, etats-1));
		}
		return drawable;
	}
	@Override
	public void setDashStyle(int nDashStyle) {
		// Pas disponible.
	}
	@Override
	public int getStyle() {
		return 0;
	}
	
	@Override
	protected boolean usesStroke() {
		return false;
	}
	
	@Override
	public int getMaxBorderWidth() {
		return getLevel();
	}
	
	@Override
	public int getLeft() {
		// An inherited left margin of 2 with level 4 gives 6.
		return super.getLeft()+getLevel();
	}
	
	@Override
	public int getTop() {
		return super.getTop()+getLevel();
	}
	
	@Override
	public int getRight() {
		return super.getRight()+getLevel();
	}
	
	@Override
	public int getBottom() {
		return super.getBottom()+getLevel();
	}
}
