/*
 * Android Button for a WDBouton with three jobs. It drops touch and key input while the button's
 * state is 1. It keeps its image drawable's state in step with the view's pressed and focused
 * state. It paints that image over the normal button drawing, at a position code derived from the
 * button's image alignment. onDraw converts the alignment and drawIcon turns the code into a
 * canvas translation before drawing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import fr.pcsoft.wdjava.framework.ihm.util.StrokeMath;

// Bouton gérant le dessin de son image
class BoutonView extends Button {
	final WDBouton bouton;

	BoutonView(WDBouton bouton, Context context) {
		super(context);
		this.bouton = bouton;
	}

	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		super.onMeasure(wSpec, hSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent arg0) {
		// In state 1 the method returns false before reaching super, so the view neither handles
		// nor forwards the event.
		if (this.bouton._getEtat() == 1) {
			return false;
		}
		return super.dispatchTouchEvent(arg0);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (this.bouton._getEtat() == 1) {
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// The image receives the view's current drawable state so a state-list image can show its
		// pressed or focused variant; invalidate forces a redraw with that state.
		if (WDBouton.getImage(this.bouton) != null) {
			WDBouton.getImage(this.bouton).setState(getDrawableState());
			if (WDBouton.getVue(this.bouton) != null) {
				WDBouton.getVue(this.bouton).invalidate();
			}
		}
	}

	// Dessine l'image à la position demandée (1 haut, 3 gauche, 5 droite, 7 bas, sinon centre)
	private void drawIcon(Canvas canvas, Drawable image, int nPos) {
		int compteur = ElementIhm.compteur;
		int compoundPaddingLeft = getCompoundPaddingLeft();
		int compoundPaddingTop = getCompoundPaddingTop();
		int compoundPaddingRight = getCompoundPaddingRight();
		int compoundPaddingBottom = getCompoundPaddingBottom();
		int scrollX = getScrollX();
		int scrollY = getScrollY();
		int right = getRight();
		int left = getLeft();
		int bottom = getBottom();
		int top = getTop();
		// Content box is the view size minus the compound paddings; it centers the image along the
		// axis that nPos does not pin.
		int nHauteur = (((bottom - top) - compoundPaddingBottom) - compoundPaddingTop );
		int nLargeur = (((right - left) - compoundPaddingRight) - compoundPaddingLeft);
		// With no label shown, or an empty label, any alignment becomes 4, which reaches the
		// default branch and centers the image both ways.
		if ((!this.bouton.bAvecLibelle) || WDBouton.getLibelle(this.bouton).equals("")) {
			nPos = 4;
		}
		// save and restore are paired through finally, so the translation never leaks into later
		// drawing, even if draw throws.
		canvas.save();
		try {
			// Each case breaks only when ElementIhm.compteur is 0; otherwise control falls into
			// the following cases and their translations add up.
			switch (nPos) {
			case 1:
				// Top placement is centered horizontally and sits on the top padding. Example:
				// content width 100, compound left padding 10, image width 40, no scroll gives x =
				// 10 + (100-40)/2 = 40.
				canvas.translate((compoundPaddingLeft + scrollX)
						+ (nLargeur - image.getBounds().width()) / 2,
						getPaddingTop() + scrollY);
				if (compteur==0) 
					break;
			case 7:
				// Bottom placement puts the image's lower edge on the bottom padding: y = view
				// height - paddingBottom - image height.
				canvas.translate((compoundPaddingLeft+scrollX)+(nLargeur - image.getBounds().width()) / 2,(bottom - top) - getPaddingBottom()+scrollY - image.getBounds().height());
				if (compteur==0) 
					break;
			case 3:
				// Left placement sits on the left padding and is centered vertically in the
				// content box.
				canvas.translate(getPaddingLeft()+scrollX,(compoundPaddingTop + scrollY)
						+ (nHauteur - image.getBounds().height()) / 2);
				if (compteur==0) 
					break;
			case 5:
				// Right placement puts the image's right edge on the right padding: x = view width
				// - paddingRight - image width.
				canvas.translate((right-left)-getPaddingRight()-image.getBounds().width()+ scrollX,
						(compoundPaddingTop+scrollY)
								+ (nHauteur - image.getBounds().height()) / 2);
				if (compteur==0) 
					break;
			default:
				canvas.translate((compoundPaddingLeft + scrollX)
						+ (nLargeur - image.getBounds().width()) / 2,
						(compoundPaddingTop + scrollY)
								+ (nHauteur - image.getBounds().height()) / 2);
			}
			image.draw(canvas);
		} finally {
			canvas.restore();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable image = WDBouton.getImage(this.bouton);
		if (image != null) {
	    	// The button's image alignment is converted by StrokeMath.getPosition with 16 into the
	    	// position code that drawIcon switches on.
	    	int nAligne = StrokeMath.getPosition(WDBouton.getAlignementImage(this.bouton), 16);
			drawIcon(canvas, image, nAligne);
		}
	}
}
