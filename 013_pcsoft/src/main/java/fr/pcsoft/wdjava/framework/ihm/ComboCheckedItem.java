package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.CheckedTextView;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.style.font.DefaultFontStyle;
import fr.pcsoft.wdjava.framework.ihm.view.ViewHelper;

/**
 * Vue pour les items de liste à cocher.
 */
 class ComboCheckedItem extends CheckedTextView implements ItemRenderer
{
	/**
	 * Constructeur.
	 * 
	 * @param context
	 *            le contexte de la page
	 */
	public ComboCheckedItem(WDCombo combo, Context context)
	{
		super(context);
		this.combo = combo;
		super.setPadding(4, 0, 4, 0);
		super.setBackgroundColor(Color.TRANSPARENT);
		ViewHelper.setVerticalAlign(this, 1);
		super.setCheckMarkDrawable(17301513);
	}

	@Override
	public TextView asTextView()
	{
		return this;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The measured height is always hauteur, 48 by default, whatever the text needs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// On impose la hauteur de l'item
		this.setMeasuredDimension(this.getMeasuredWidth(), this.hauteur);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The background colour is painted only when the item is neither selected nor pressed, so
		// those states keep what is drawn beneath.
		if (!this.isSelected() && !this.isPressed())
			canvas.drawColor(this.couleurFond);
		super.onDraw(canvas);
	}

	/**
	 * Cette méthode est appelée lorsque l'item passe coché ou non coché.
	 * 
	 * @param checked
	 *            indique si la case est à coché
	 * @param itemHeight
	 *            la hauteur de l'item en pixels
	 */
	public void setCheckedAndHeight(boolean checked, int itemHeight)
	{
		// The height only takes effect at the next measure.
		this.hauteur = itemHeight;
		setChecked(checked);
	}

	public void setItem(String text, boolean checked, int textColor, int bgColor,
	        DefaultFontStyle fontStyle, int height)
	{
		this.setTextColor(textColor);
		this.setTypeface(fontStyle.getTypeface(), fontStyle.getFlags());
		this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontStyle.getSize());

		this.hauteur = height;
		this.setText(text);
		setChecked(checked);
		this.couleurFond = bgColor;
	}

	private int hauteur = 48;

	@SuppressWarnings({"UnusedDeclaration"})
	private final WDCombo combo;
	/**
	 * -1 is 0xFFFFFFFF, opaque white.
	 */
	private int couleurFond = -1;
}
