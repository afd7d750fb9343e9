/*
 * Check box that drops touch and key input while the parent of its check-box field reports state
 * 1, and otherwise dispatches normally.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;

/**
 * CheckBox pouvant être bloqué en lecture seule.
 */
 class BlockableCheckBox extends CheckBox
{

	/**
	 *
	 * @param context
	 *           le context de la page
	 */
	BlockableCheckBox(WDCaseACocher cocher, Context context)
	{
		super(context);
		this.cocher = cocher;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent arg0)
	{
		// Returning false leaves the event unhandled, so the box cannot toggle; with no parent the
		// input is always let through.
		if (this.cocher.champParent != null && this.cocher.champParent._getEtat() == 1)
		{
			return false;
		}
		return super.dispatchTouchEvent(arg0);
	}

	@Override
	public boolean dispatchKeyEvent(@SuppressWarnings("NullableProblems") KeyEvent arg0)
	{
		if (this.cocher.champParent != null && this.cocher.champParent._getEtat() == 1)
		{
			return false;
		}
		return super.dispatchKeyEvent(arg0);
	}

	private final WDCaseACocher cocher;
}
