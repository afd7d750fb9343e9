/*
 * Radio button that ignores touch and key events while the parent of its radio-button field
 * reports state 1, and behaves as a plain RadioButton otherwise.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RadioButton;

/**
 * RadioButton pouvant être bloqué en lecture seulement.
 */
 class BlockableRadioButton extends RadioButton
{

	/**
	 *
	 * @param context
	 *           le context de la page
	 */
	BlockableRadioButton(WDBoutonRadio boutonRadio, Context context)
	{
		super(context);
		this.boutonRadio = boutonRadio;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent arg0)
	{
		// The parent state is read again on every event, so a change of that state takes effect at
		// once, with no need to rebuild the view.
		if (this.boutonRadio.champParent != null && this.boutonRadio.champParent._getEtat() == 1)
		{
			return false;
		}
		return super.dispatchTouchEvent(arg0);
	}

	@Override
	public boolean dispatchKeyEvent(@SuppressWarnings("NullableProblems") KeyEvent arg0)
	{
		if (this.boutonRadio.champParent != null && this.boutonRadio.champParent._getEtat() == 1)
		{
			return false;
		}
		return super.dispatchKeyEvent(arg0);
	}

	private final WDBoutonRadio boutonRadio;
}
