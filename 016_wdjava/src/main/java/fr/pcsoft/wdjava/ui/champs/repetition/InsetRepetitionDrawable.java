/*
 * Inset drawable whose bounds are shrunk vertically to the span of an attached repetition view's
 * content view; with no view attached it acts as a zero-inset wrapper.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ViewGroup;

class InsetRepetitionDrawable extends InsetDrawable {

	private WDAbstractZRRenderer.AbstractRepetitionView repetitionView = null;

	public InsetRepetitionDrawable(Drawable drawable) {
		super(drawable,0);
	}

	/**
	 *	Définit la vue propriétaire de ce drawable afin de gérer sa position.
	 */
	public final void setRepetitionView(WDAbstractZRRenderer.AbstractRepetitionView view) {
		repetitionView = view;
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		if (repetitionView != null) {
			ViewGroup puppet = repetitionView.getContentView();
			// Example: content view spanning 10 to 90 in a 100-high view turns bounds 0..100 into
			// 10..90.
			top += puppet.getTop();
			bottom -= repetitionView.getHeight()-puppet.getBottom();
		}
		super.setBounds(left, top, right, bottom);
	}

}
