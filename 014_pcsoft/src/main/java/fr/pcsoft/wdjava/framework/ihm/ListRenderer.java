/*
 * Draws one list row as a TextView. bindItem sets the text colour, font, row height, text and
 * selected state, and it stores the background colour. onDraw then paints that colour before the
 * text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;

/**
 * La ligne d'une liste : la valeur affichée de l'élément, sur le fond de la ligne (sélectionnée : checked).
 */
class ListRenderer extends TextView implements TextItemView {
	final WDListe liste;
	private int nHeight = 48;
	private int nCouleurFond = 0;

	public ListRenderer(WDListe liste, Context context) {
		super(context);
		this.liste = liste;
		setPadding(4, 0, 4, 0);
	}

	public TextView getTextView() {
		return this;
	}

	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		super.onMeasure(wSpec, hSpec);
		// Keeps the measured width but always forces the height to the last bound row height,
		// ignoring hSpec. That height is 48 until bindItem runs.
		setMeasuredDimension(getMeasuredWidth(), nHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The fill is painted first so that the text drawn by super.onDraw appears on top of it.
		// The colour is 0 until an item is bound.
		canvas.drawColor(nCouleurFond);
		super.onDraw(canvas);
	}

	public void bindItem(String value, boolean checked, int nCouleurTexte,
			int nCouleurFond, DefaultFont Font, int nHauteurItem) {
		setTextColor(nCouleurTexte);
		setTypeface(Font.getTypeface(), Font.getStyleFlags());
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) Font.getSize());
		nHeight = nHauteurItem;
		setText(value);
		setSelected(checked);
		this.nCouleurFond = nCouleurFond;
	}
}
