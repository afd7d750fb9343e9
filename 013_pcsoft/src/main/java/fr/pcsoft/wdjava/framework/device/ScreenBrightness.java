/*
 * Reads and sets screen brightness as a percentage, writing both the system brightness settings
 * and the current window's override. In setBrightness, the value -1 switches to automatic mode.
 * Any other value is scaled from 0–100 to 0–255, stored, applied to the current window and paired
 * with a BrightnessRestorer that drops the window override when the activity pauses.
 * setAutoBrightness, isAutoBrightness and getBrightness read the same settings, whose keys the two
 * character helpers produce at class load.
 */
package fr.pcsoft.wdjava.framework.device;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ScreenBrightness
{
	public static final int LUMINOSITE_AUTO = -1;

	/**
	 * Key of the brightness mode setting, which holds MODE_MANUAL or MODE_AUTOMATIC.
	 */
	private static final String brightnessModeKey = fromXorChars(toXorChars(""));

	private static final int MODE_MANUAL = 0;

	private static final int MODE_AUTOMATIC = 1;
	private static final String[] encodedStrings = new String[] {
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars(""))};

	public final static void setBrightness(int b)
	{
		Context ctx = ActiviteContext.getContext();
		if (ctx == null)
			return;
		final ContentResolver resolver = ctx.getContentResolver();
		WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		// Automatic mode is written only from the FROYO SDK level up, so on older devices this
		// branch changes nothing.
		if (b == LUMINOSITE_AUTO)
		{
			if (DeviceUtils.getSdkLevel() >= AndroidVersion.FROYO.getNumero())
			{
				Settings.System.putInt(resolver, brightnessModeKey, MODE_AUTOMATIC);
				if (fenetre != null)
				{
					WindowManager.LayoutParams params = fenetre.getActivite().getWindow().getAttributes();
					params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
					fenetre.getActivite().getWindow().setAttributes(params);
				}
			}
		} else
		{
			// Converts the percentage to 0–255 with clamping. For example, 50 gives 127.5, rounded
			// to 128, and the window gets 128/255 ≈ 0.50. 150 gives 382.5, clamped to 255, and
			// negative values other than -1 become 0.
			b = (int)Math.round((Math.min(255d, Math.max(0d, b * ((double)255d / 100d)))));
			if (DeviceUtils.getSdkLevel() >= AndroidVersion.FROYO.getNumero())
				Settings.System.putInt(resolver, brightnessModeKey, MODE_MANUAL);
			Settings.System.putInt(resolver, encodedStrings[0], b);
			if (fenetre != null)
			{
				WindowManager.LayoutParams params = fenetre.getActivite().getWindow().getAttributes();
				params.screenBrightness = b / 255f;
				fenetre.getActivite().getWindow().setAttributes(params);
				// Each manual call adds a new restorer to the current window.
				fenetre.ajouterEcouteurActivite(new BrightnessRestorer(fenetre));
			}
		}
	}

	public final static void setAutoBrightness(boolean autoBrightness)
	{
		if (autoBrightness == isAutoBrightness())
			return;
		// Switching auto off reapplies the stored brightness percentage through setBrightness,
		// which also writes manual mode.
		if (autoBrightness)
			setBrightness(ScreenBrightness.LUMINOSITE_AUTO);
		else
			setBrightness(getBrightness());
	}

	public final static boolean isAutoBrightness()
	{
		// Returns false below FROYO, when there is no context, or when the mode setting is
		// missing. Only the last case is logged.
		if (DeviceUtils.getSdkLevel() >= AndroidVersion.FROYO.getNumero())
		{
			Context ctx = ActiviteContext.getContext();
			if (ctx == null)
				return false;
			final ContentResolver resolver = ctx.getContentResolver();
			try
			{
				return Settings.System.getInt(resolver, brightnessModeKey) == MODE_AUTOMATIC;
			} catch (Settings.SettingNotFoundException e)
			{
				ErrorLog.logException(encodedStrings[1], e);
				return false;
			}
		} else
			return false;
	}

	public final static int getBrightness()
	{
		Context ctx = ActiviteContext.getContext();
		if (ctx == null)
			return LUMINOSITE_AUTO;
		final ContentResolver resolver = ctx.getContentResolver();
		try
		{
			// Converts the 0–255 setting back to a percentage: 128 gives 50.196, rounded to 50. A
			// missing setting or context gives -1.
			return (int)Math.round((Settings.System.getInt(resolver, encodedStrings[0]) / (double)255d * 100d));
		}
		catch (Settings.SettingNotFoundException e)
		{
			return LUMINOSITE_AUTO;
		}
	}

	/**
	 * Only strings of exactly one character are changed, by XOR with 99. Longer and empty strings
	 * pass through unchanged.
	 */
	private static char[] toXorChars(String s)
	{
		char[] result = s.toCharArray();
		// single-character strings get an extra XOR
		if (result.length < 2 && result.length > 0)
			result[0] = (char) (result[0] ^ 99);
		return result;
	}

	private static String fromXorChars(char[] s)
	{
		for (int i = 0, l = s.length; i < l; ++i)
		{
			int mask = 0;
			// XORs each character with a mask chosen by its position modulo 5, then interns the
			// result.
			switch (i % 5)
			{
				case 0:
					mask = 80;				break;
				case 1:
					mask = 115;				break;
				case 2:
					mask = 84;				break;
				case 3:
					mask = 104;				break;
				default:
					mask = 99;
			}
			mask ^= s[i];
			s[i] = (char) mask;
		}
		return new String(s).intern();
	}
}
