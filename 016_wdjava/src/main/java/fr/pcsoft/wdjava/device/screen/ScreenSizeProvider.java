package fr.pcsoft.wdjava.device.screen;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * La taille de l'écran de l'appareil, en pixels.
 */
public class ScreenSizeProvider
{
	private static final ScreenSizeProvider instance = new ScreenSizeProvider();

	public static ScreenSizeProvider getInstance() {
		return instance;
	}

	/**
	 * @param bReelle true : tout l'écran (barres du système comprises) ; false : la surface laissée à l'application.
	 */
	public Point getScreenSize(boolean bReelle) {
		// A new Point on each call, so the caller may change it.
		Point taille = new Point();
		Activity activite = ActivityProvider.getCurrentActivity();
		if (activite != null) {
			// getRealSize includes the system bars. getSize leaves them out.
			Display ecran = activite.getWindowManager().getDefaultDisplay();
			if (bReelle)
				ecran.getRealSize(taille);
			else
				ecran.getSize(taille);
		}
		else {
			// Without an activity the system metrics are used, whatever bReelle asks.
			DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
			taille.set(metrics.widthPixels, metrics.heightPixels);
		}
		return taille;
	}
}
