package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import fr.pcsoft.wdjava.ui.style.GraduationStyle;

/**
 * La vue de la jauge circulaire, dans le cercle inscrit dans le champ : le fond, l'arc de la valeur, les
 * graduations et leurs valeurs, l'aiguille avec son ombre et son support, sous le cadre interne. Le cadran va
 * de l'angle minimal à l'angle maximal de la jauge (en millièmes de tour, depuis le haut, dans le sens des
 * aiguilles d'une montre ; un tour entier sans angles), à l'envers si le sens est inversé.
 */
class JaugeCirculaireView extends View
{
	private WDJaugeCirculaire jauge;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	JaugeCirculaireView(WDJaugeCirculaire jauge, Context context)
	{
		super(context);
		this.jauge = jauge;
	}

	/** L'angle (en degrés, celui du canevas) de la part p du cadran. */
	private double angle(double p)
	{
		// Without a valid angle range (max not above min) the dial is the whole turn, from 0 to 1.
		final double debut = jauge.facteurMax > jauge.facteurMin ? jauge.facteurMin : 0, fin = jauge.facteurMax > jauge.facteurMin ? jauge.facteurMax : 1;
		// The factor times 360 gives canvas degrees; -90 moves 0 from the right to the top.
		// Example: debut 0.125, fin 0.875, p 0.5 gives 0.5 of a turn, so 90 degrees, straight
		// down.
		return (debut + (fin - debut) * (jauge.sensInverse ? 1 - p : p)) * 360 - 90;
	}

	private void trait(Canvas canvas, float cx, float cy, double degres, float r1, float r2, float dx)
	{
		final double a = Math.toRadians(degres);
		canvas.drawLine(cx + dx + (float) (r1 * Math.cos(a)), cy + dx + (float) (r1 * Math.sin(a)), cx + dx + (float) (r2 * Math.cos(a)), cy + dx + (float) (r2 * Math.sin(a)), paint);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		final int min = jauge.getMinValue(), max = jauge.getMaxValue();
		// With no range (max not above min) the part is 0 and the needle rests at the start.
		final double part = max > min ? (double) (jauge.getValue() - min) / (max - min) : 0;
		final float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(jauge.couleurFond);
		canvas.drawCircle(cx, cy, r, paint);

		// The arc rectangle is inset by half the stroke so the thick arc stays inside the circle.
		final float demi = (float) jauge.epaisseurLcd / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float) jauge.epaisseurLcd);
		paint.setColor(jauge.couleurLcd);
		final double debut = angle(0), valeur = angle(part);
		// drawArc sweeps clockwise from its start, so it starts at the smaller angle; this also
		// covers the reversed direction.
		canvas.drawArc(new RectF(cx - r + demi, cy - r + demi, cx + r - demi, cy + r - demi), (float) Math.min(debut, valeur), (float) Math.abs(valeur - debut), false, paint);

		paint.setStrokeWidth(1);
		final GraduationStyle style = (GraduationStyle) jauge.graduations;
		// nbGraduations intervals give nbGraduations + 1 ticks, both ends included; zero or less
		// draws none.
		for (int i = 0; i <= jauge.nbGraduations && jauge.nbGraduations > 0; i++)
		{
			paint.setColor(jauge.couleurGraduation);
			final double a = angle((double) i / jauge.nbGraduations);
			trait(canvas, cx, cy, a, r - (float) jauge.longueurGraduation, r, 0);
			if (style != null)
			{
				style.applyTo(paint);
				paint.setStyle(Paint.Style.FILL);
				// Integer division: min 0, max 100, 3 graduations, i 1 gives "33".
				final String texte = String.valueOf(min + (max - min) * i / jauge.nbGraduations);
				// The label sits inside the tick, one text size further toward the centre.
				final float rt = r - (float) jauge.longueurGraduation - paint.getTextSize();
				canvas.drawText(texte, cx + (float) (rt * Math.cos(Math.toRadians(a))) - paint.measureText(texte) / 2, cy + (float) (rt * Math.sin(Math.toRadians(a))), paint);
				// The stroke style is restored because the next tick is a line.
				paint.setStyle(Paint.Style.STROKE);
			}
		}

		paint.setStrokeWidth(jauge.epaisseurAiguille);
		paint.setColor(jauge.ombreAiguille);
		// The shadow is drawn first, 2 px right and down, then the needle over it.
		trait(canvas, cx, cy, valeur, 0, r * 0.9f, 2);
		paint.setColor(jauge.couleurAiguille);
		trait(canvas, cx, cy, valeur, 0, r * 0.9f, 0);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(jauge.couleurSupport);
		// Without a support radius, the support is twice the needle thickness.
		canvas.drawCircle(cx, cy, jauge.rayonSupport > 0 ? (float) jauge.rayonSupport : jauge.epaisseurAiguille * 2, paint);
		if (jauge.cadreInterne != null)
			jauge.cadreInterne.drawRectWithPath(canvas, new Rect(0, 0, getWidth(), getHeight()), null);
	}

	final void release()
	{
		jauge = null;
	}
}
