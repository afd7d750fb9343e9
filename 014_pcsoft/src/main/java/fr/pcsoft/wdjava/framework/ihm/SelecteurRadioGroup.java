/*
 * A RadioGroup that does not lay out its children and measures itself at exactly its layout params
 * width and height. Layout params must therefore be set before the first measure pass.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.RadioGroup;

class SelecteurRadioGroup extends RadioGroup {
	final WDSelecteur selecteur;

	SelecteurRadioGroup(WDSelecteur selecteur, Context context) {
		super(context);
		this.selecteur = selecteur;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getLayoutParams().width,getLayoutParams().height);
	}
}
