/*
 * Row view for a WDCombo list: a checkable text line whose colors, font, text and height are
 * pushed in by bindItem. Its row height is forced at measure time, and its own background is
 * painted only when the row is neither selected nor pressed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.CheckedTextView;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

class ComboItemView extends CheckedTextView implements TextItemView {
	final WDCombo combo;
	/**
	 * Row height in pixels forced by onMeasure; it is 48 until bindItem or setCheckedWithHeight
	 * changes it.
	 */
	private int nHeight = 48;
	/**
	 * Fill color painted by onDraw behind unselected, unpressed rows.
	 */
	private int nCouleurFond = Color.WHITE;

	public ComboItemView(WDCombo combo, Context context) {

		super(context);
		this.combo = combo;
		setPadding(4, 0, 4, 0);
		setBackgroundColor(Color.TRANSPARENT);	
		ViewLayoutHelper.setVerticalAlignment(this, 1);			
		setCheckMarkDrawable(17301513);
	}

	public TextView getTextView() {
		return this;
	}

	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		super.onMeasure(wSpec, hSpec);
		// Width comes from the normal measure; height is always replaced by nHeight.
		setMeasuredDimension(getMeasuredWidth(), nHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Selected or pressed rows skip the fill so the list's selector background shows through.
		if (!isSelected() && !isPressed()) {
			canvas.drawColor(nCouleurFond);
		}
		super.onDraw(canvas);
	}

	public void setCheckedWithHeight(boolean checked, int nHeight) {
		this.nHeight = nHeight;
		setChecked(checked);
	}

	public void bindItem(String value, boolean checked, int nCouleurTexte,
			int nCouleurFond, DefaultFont Font, int nHauteurItem) {
		setTextColor(nCouleurTexte);
		setTypeface(Font.getTypeface(), Font.getStyleFlags());
		// The font size is applied in density-independent pixels.
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) Font.getSize());
		nHeight = nHauteurItem;
		setText(value);
		setChecked(checked);
		// The background color is only stored here and takes effect at the next onDraw.
		this.nCouleurFond = nCouleurFond;
	}
}
