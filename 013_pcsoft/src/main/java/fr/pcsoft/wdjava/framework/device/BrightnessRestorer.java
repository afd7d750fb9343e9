/*
 * Undoes a per-window screen brightness override when the window's activity pauses. It then
 * removes itself from the window's activity listeners, so it acts only once.
 */
package fr.pcsoft.wdjava.framework.device;

import android.app.Activity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;

final class BrightnessRestorer implements ActiviteListener
{
	final WDFenetre fenetre;

	BrightnessRestorer(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	public void onStart(Activity activity)
	{
	}

	public void onResume(Activity activity)
	{
	}

	public void onPause(Activity activity)
	{
		// Restore default brightness
		final Window window = fenetre.getActivite().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// -1f equals BRIGHTNESS_OVERRIDE_NONE, so the window returns to the system brightness.
		// Attributes are written back only when an override is present.
		if (params.screenBrightness != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
		{
			params.screenBrightness = -1f;
			window.setAttributes(params);
		}
		fenetre.supprimerEcouteurActivite(this);
	}

	public void onStop(Activity activity)
	{
	}

	public void onFinish(Activity activity)
	{
	}

	public void onCreate(Activity activity)
	{
	}

	public void onSelectOption(Activity activity, MenuItem option)
	{
	}
}
