/*
 * Draws a slider and turns touches and arrow keys into values for its WDPotentiometre. The track
 * is a centred band one third of the view's cross size, filled by a background image or frame. The
 * value part runs from the left, or from the bottom when vertical, and is filled by a progress
 * image or the inner frame. Ticks come from the field's options, and the cursor is a circle at the
 * value position. Each setter stores its value and invalidates the view so the next onDraw uses
 * it.
 */
package fr.pcsoft.wdjava.ui.champs.potentiometre;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.Border;

/**
 * La vue du potentiomètre : sa piste (l'image de fond ou le cadre), la part de la valeur (l'image de
 * progression ou le cadre interne), ses graduations (avant, après) et son curseur, que l'utilisateur
 * déplace au toucher (de gauche à droite, ou de bas en haut) ou aux flèches.
 */
class PotentiometerView extends View
{
	private WDPotentiometre potar;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Border cadre, cadreInterne;
	private Drawable imageFond, imageProgression;
	/** Les indicateurs de style du potentiomètre (aucun fichier ne dit ce que chacun dessine : la vue en dessine un). */
	private int styleFlags;

	PotentiometerView(WDPotentiometre potar, Context context)
	{
		super(context);
		this.potar = potar;
	}

	static void setCadre(PotentiometerView vue, Border cadre)
	{
		vue.cadre = cadre;
		vue.invalidate();
	}

	static void setInnerCadre(PotentiometerView vue, Border cadre)
	{
		vue.cadreInterne = cadre;
		vue.invalidate();
	}

	static void setStyleFlags(PotentiometerView vue, int flags)
	{
		vue.styleFlags = flags;
		vue.invalidate();
	}

	static void setBackgroundImage(PotentiometerView vue, Drawable image)
	{
		vue.imageFond = image;
		vue.invalidate();
	}

	static void setProgressImage(PotentiometerView vue, Drawable image)
	{
		vue.imageProgression = image;
		vue.invalidate();
	}

	/** La part (0 à 1) de la valeur entre les bornes. */
	private double getPart()
	{
		// Equal or reversed bounds give 0, which avoids a division by zero. For example, min 10,
		// max 30 and value 15 give 0.25.
		final int min = potar.getMinValue(), max = potar.getMaxValue();
		return max > min ? (potar.getValue() - min) / (double) (max - min) : 0;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		final int largeur = getWidth(), hauteur = getHeight();
		final boolean vertical = potar.isVertical();
		// The track is centred across the view. For example, a horizontal view 300 by 60 gets a
		// band 20 high, from y 20 to 40.
		final int epaisseur = (vertical ? largeur : hauteur) / 3;
		final Rect piste = vertical ? new Rect((largeur - epaisseur) / 2, 0, (largeur + epaisseur) / 2, hauteur) : new Rect(0, (hauteur - epaisseur) / 2, largeur, (hauteur + epaisseur) / 2);
		// The position is measured along the full length. Vertical positions are later counted up
		// from the bottom. For example, a part of 0.25 on a width of 300 gives x 75.
		final int position = (int) Math.round(getPart() * (vertical ? hauteur : largeur));
		final Rect part = vertical ? new Rect(piste.left, hauteur - position, piste.right, hauteur) : new Rect(0, piste.top, position, piste.bottom);
		dessiner(canvas, piste, imageFond, cadre);
		dessiner(canvas, part, imageProgression, cadreInterne);
		paint.setColor(android.graphics.Color.DKGRAY);
		for (int i = 0; i <= potar.graduations && potar.graduations > 0; i++)
		{
			// Horizontal ticks are spread over width minus 1, so the last one lands on the last
			// pixel column. For example, a width of 201 with 4 graduations gives x 0, 50, 100, 150
			// and 200.
			final float pas = (vertical ? hauteur : largeur - 1) * i / (float) potar.graduations;
			// Option bit 2 draws ticks from the top or left edge to the track. Bit 4 draws them
			// from the track to the opposite edge.
			if ((potar.getOptions() & 2) != 0)
				canvas.drawLine(vertical ? 0 : pas, vertical ? hauteur - pas : 0, vertical ? piste.left : pas, vertical ? hauteur - pas : piste.top, paint);
			if ((potar.getOptions() & 4) != 0)
				canvas.drawLine(vertical ? piste.right : pas, vertical ? hauteur - pas : piste.bottom, vertical ? largeur : pas, vertical ? hauteur - pas : hauteur, paint);
		}
		// The cursor's radius equals the track thickness, and it uses the same dark grey as the
		// ticks.
		canvas.drawCircle(vertical ? largeur / 2f : position, vertical ? hauteur - position : hauteur / 2f, epaisseur, paint);
	}

	private static void dessiner(Canvas canvas, Rect zone, Drawable image, Border bord)
	{
		// An image takes priority over the border. With neither set, the zone is left undrawn.
		if (image != null)
		{
			image.setBounds(zone);
			image.draw(canvas);
		}
		else if (bord != null)
			bord.drawRectWithPath(canvas, zone, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// When disabled, the event is not consumed.
		if (!isEnabled())
			return false;
		final boolean vertical = potar.isVertical();
		// Y is inverted so the top of a vertical slider is the maximum. For example, x 50 on a
		// width of 200 with bounds 0 to 100 gives 25.
		final double part = vertical ? 1 - event.getY() / getHeight() : event.getX() / getWidth();
		final int min = potar.getMinValue(), max = potar.getMaxValue();
		// The part is clamped to 0..1, so touches outside the view pin the value to a bound.
		// Passing true makes a real change run the field's modification code.
		potar.setValue(min + (int) Math.round(Math.max(0, Math.min(1, part)) * (max - min)), true);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Right and Up add 1, Left and Down subtract 1, and other keys go to the default handling.
		final int pas = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP ? 1 : keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? -1 : 0;
		if (pas == 0)
			return super.onKeyDown(keyCode, event);
		// setValue clamps the result, so at a bound the value stays the same and no modification
		// runs.
		potar.setValue(potar.getValue() + pas, true);
		return true;
	}

	final void release()
	{
		potar = null;
		cadre = cadreInterne = null;
		imageFond = imageProgression = null;
	}
}
