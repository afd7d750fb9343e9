package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.Border;

/**
 * La vue de la jauge horizontale (ou verticale) : la part de la valeur entre les bornes, remplie de la
 * couleur ou de l'image de progression (depuis la gauche, ou depuis le bas), sous le cadre interne.
 */
class JaugeView extends View
{
	private WDJauge jauge;
	private final Paint paint = new Paint();
	private Drawable imageProgression;
	private Border cadreInterne;

	JaugeView(WDJauge jauge, Context context)
	{
		super(context);
		this.jauge = jauge;
	}

	final void setCouleurProgression(int couleur)
	{
		paint.setColor(couleur);
		invalidate();
	}

	final void setImageProgression(Drawable image)
	{
		imageProgression = image;
		invalidate();
	}

	final void setCadreInterne(Border cadre)
	{
		cadreInterne = cadre;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		final int min = jauge.getMinValue(), max = jauge.getMaxValue();
		// During an animation the bar shows the interpolated value, not the target.
		final double valeur = jauge.animation != null && jauge.animation.isRunning() ? jauge.animation.getValeurAffichee() : jauge.getValue();
		final double part = max > min ? (valeur - min) / (max - min) : 0;
		final int largeur = getWidth(), hauteur = getHeight();
		// Vertical fills from the bottom up, horizontal from the left. Example: height 200, part
		// 0.25 puts the top at 150.
		final Rect zone = jauge.isVertical() ? new Rect(0, hauteur - (int) Math.round(hauteur * part), largeur, hauteur) : new Rect(0, 0, (int) Math.round(largeur * part), hauteur);
		// The progress image takes precedence over the progress colour.
		if (imageProgression != null)
		{
			imageProgression.setBounds(zone);
			imageProgression.draw(canvas);
		}
		else
			canvas.drawRect(zone, paint);
		// The inner frame is drawn last, over the fill, on the whole view.
		if (cadreInterne != null)
			cadreInterne.drawRectWithPath(canvas, new Rect(0, 0, largeur, hauteur), null);
	}

	final void release()
	{
		jauge = null;
		imageProgression = null;
		cadreInterne = null;
	}
}
