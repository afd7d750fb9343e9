package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.ViewConfiguration;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.DeviceType;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.device.screen.ScreenSizeProvider;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Classe permettant de retourner des informations d'util sur l'ecran
 */
public class ScreenUtils
{
	/** L'unite pixel */
	public static final int UNIT_PT = 1;
	/** L'unite DPI independent pixel */
	public static final int UNIT_DIP = 2;
	/** L'unite point (1/72 de pouce) */
	public static final int UNIT_CM = 3;
	/** L'unite SP (Scale independent Pixels) */
	public static final int UNIT_SP = 4;

	/** La valeur de densite par defaut */
	public static final int DEFAULT_DENSITY_DPI = 160;

	private final static DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();

	public final static int DP_1;
	public final static int DP_2;
	public final static int DP_3;
	public final static int DP_4;
	public final static int DP_5;
	public final static int DP_6;
	public final static int DP_7;
	public final static int DP_8;
	public final static int DP_9;
	public final static int DP_10;
	public final static int DP_20;
	public final static int DP_30;
	public final static int DP_40;
	public final static int DP_50;

	public final static int TOUCH_SLOP;

	static
	{
		DP_1 = toPixelsWith(1,UNIT_DIP,systemMetrics);
		DP_2 = toPixelsWith(2,UNIT_DIP,systemMetrics);
		DP_3 = toPixelsWith(3,UNIT_DIP,systemMetrics);
		DP_4 = toPixelsWith(4,UNIT_DIP,systemMetrics);
		DP_5 = toPixelsWith(5,UNIT_DIP,systemMetrics);
		DP_6 = toPixelsWith(6,UNIT_DIP,systemMetrics);
		DP_7 = toPixelsWith(7,UNIT_DIP,systemMetrics);
		DP_8 = toPixelsWith(8,UNIT_DIP,systemMetrics);
		DP_9 = toPixelsWith(9,UNIT_DIP,systemMetrics);
		DP_10 = toPixelsWith(10,UNIT_DIP,systemMetrics);
		DP_20 = toPixelsWith(20,UNIT_DIP,systemMetrics);
		DP_30 = toPixelsWith(30,UNIT_DIP,systemMetrics);
		DP_40 = toPixelsWith(40,UNIT_DIP,systemMetrics);
		DP_50 = toPixelsWith(50,UNIT_DIP,systemMetrics);

		TOUCH_SLOP = toPixelsWith(ViewConfiguration.getTouchSlop(), UNIT_DIP, systemMetrics);
	}

	/**
	 * Retourne les DisplayMetrics de base du systeme
	 *
	 * @return <code>DisplayMetrics</code>
	 */
	public final static DisplayMetrics getSystemMetrics() {
		return systemMetrics;
	}

	/**
	 * Retourne le DPI de l'ecran
	 *
	 * @return <code>int</code>
	 */
	public final static int getDensityDpi() {
		return systemMetrics.densityDpi;
	}

	/**
	 * Retourne la valeur en pixels de l'unite donnee en parametre
	 *
	 * @param fUnite_p
	 *          La valeur a convertir
	 * @param iSourceUnite_p
	 *          L'unite source
	 * @return <code>int</code>
	 */
	public final static int toPixelsDefault(float fUnite_p, int iSourceUnite_p) {
		return toPixelsWith(fUnite_p, iSourceUnite_p, systemMetrics);
	}

	/** La valeur en pixels d'une mesure dans une unité d'Android (TypedValue.COMPLEX_UNIT_xxx). */
	public final static int toPixels(float fValeur_p, int iUniteAndroid_p) {
		return (int) android.util.TypedValue.applyDimension(iUniteAndroid_p, fValeur_p, systemMetrics);
	}

	/**
	 * Retourne la valeur en pixels de l'unite donnee en parametre avec la densite ecran donnee
	 *
	 * @param fUnite_p
	 *          La valeur a convertir
	 * @param iSourceUnite_p
	 *          L'unite source
	 * @param displayMetrics_p
	 * @return <code>int</code>
	 */
	public final static int toPixelsWith(float fUnite_p, int iSourceUnite_p,
			DisplayMetrics displayMetrics_p) {
		int iValue = 0;
		switch (iSourceUnite_p) {
			case UNIT_PT:
				iValue = (int) Math.floor(fUnite_p);
				break;
			case UNIT_DIP:
				iValue = (int) Math.floor(fUnite_p * displayMetrics_p.density);
				break;
			case UNIT_CM:
				iValue = (int) Math.floor(fUnite_p * displayMetrics_p.xdpi * 0.013888889f);
				break;
			case UNIT_SP:
				iValue = (int) Math.floor(fUnite_p * displayMetrics_p.scaledDensity);
				break;
			default:
				DebugLog.log(STRINGS[0]);
				iValue = (int) fUnite_p;
				break;
		}
		return iValue;
	}

	/**
	 * Convertit une valeur dans l'unite donnee en une valeur DP
	 *
	 * @param fValeur_p
	 * @param iUnite_p
	 * @return <code>float</code>
	 */
	public final static float toDp(float fValeur_p,	int iUnite_p,DisplayMetrics metrics_p)
	{
		switch (iUnite_p)
		{
			default:
				DebugLog.log(STRINGS[0]);
			case UNIT_DIP:
				return fValeur_p;
			case UNIT_PT:
				return fValeur_p/metrics_p.density;
			case UNIT_CM:
				return fValeur_p*metrics_p.xdpi*0.013888889f/metrics_p.density;
			case UNIT_SP:
				return fValeur_p*(metrics_p.scaledDensity/metrics_p.density);
		}
	}

	/**
	 * Retourne la valeur en DP de l'unite donnee en parametre
	 *
	 * @param fUnite_p
	 *          La valeur a convertir
	 * @param iSourceUnite_p
	 *          L'unite source
	 * @return <code>float</code>
	 */
	public final static float toDpDefault(float fUnite_p, int iSourceUnite_p) {
		return toDp(fUnite_p, iSourceUnite_p, systemMetrics);
	}

	/**
	 * Convertit une valeur dans l'unite donnee en une valeur SP
	 *
	 * @param fValeur_p
	 * @param iUnite_p
	 * @return <code>float</code>
	 */
	public final static float toSp(float fValeur_p, int iUnite_p, DisplayMetrics metrics_p){
		switch (iUnite_p) {
			default:
				DebugLog.log(STRINGS[0]);
			case UNIT_SP:
				return fValeur_p;
			case UNIT_PT:
				return (fValeur_p / metrics_p.scaledDensity);
			case UNIT_CM:
				return (fValeur_p * metrics_p.xdpi * 0.013888889f / metrics_p.scaledDensity);
			case UNIT_DIP:
				return (fValeur_p * (metrics_p.density / metrics_p.scaledDensity));
		}
	}

	/**
	 * Retourne la valeur en SP de l'unite donnee en parametre
	 *
	 * @param fUnite_p
	 *          La valeur a convertir
	 * @param iSourceUnite_p
	 *          L'unite source
	 * @return <code>float</code>
	 */
	public final static float toSpDefault(float fUnite_p, int iSourceUnite_p) {
		return toSp(fUnite_p, iSourceUnite_p, systemMetrics);
	}

	/**
	 * Retourne la valeur en points de l'unite donnee en parametre
	 *
	 * @param fValeur_p
	 *          La valeur a convertir
	 * @param iSourceUnite_p
	 *          L'unite source
	 * @return <code>float</code>
	 */
	public final static float toPoints(float fValeur_p, int iSourceUnite_p,
			DisplayMetrics displayMetrics_p) {
		switch (iSourceUnite_p) {
			default:
				DebugLog.log(STRINGS[0]);
			case UNIT_CM:
				return fValeur_p;
			case UNIT_PT:
				return fValeur_p / (displayMetrics_p.xdpi * 0.013888889f);
			case UNIT_DIP:
				return fValeur_p * displayMetrics_p.density / (displayMetrics_p.xdpi * 0.013888889f);
			case UNIT_SP:
				return (fValeur_p * displayMetrics_p.scaledDensity)/(displayMetrics_p.xdpi * 0.013888889f);
		}
	}

	/**
	 * Retourne la valeur en points de l'unite donnee en parametre
	 *
	 * @param fValeur_p
	 *          La valeur a convertir
	 * @param iSourceUnite_p
	 *          L'unite source
	 * @return <code>float</code>
	 */
	public final static float toPointsDefault(float fValeur_p, int iSourceUnite_p) {
		return toPoints(fValeur_p, iSourceUnite_p, systemMetrics);
	}

	/**
	 * Convertit une valeur vers une autre unite
	 *
	 * @param fValeur_p
	 * @param iSourceUnite_p
	 * @param iDestinationUnite_p
	 *
	 * @return <code>float</code>
	 */
	public final static float convertUnits(float fValeur_p, int iSourceUnite_p, int iDestinationUnite_p,
																				 DisplayMetrics displayMetrics_p) {
		float fValeurConvertie = fValeur_p;
		switch (iDestinationUnite_p) {
			case UNIT_PT:
				fValeurConvertie = Math.round(toPixelsWith(fValeur_p, iSourceUnite_p, systemMetrics));
				break;
			case UNIT_DIP:
				fValeurConvertie = Math.round(toDp(fValeur_p, iSourceUnite_p, systemMetrics));
				break;
			case UNIT_CM:
				fValeurConvertie = toPixelsWith(fValeur_p, iSourceUnite_p, systemMetrics);
				break;
			case UNIT_SP:
				fValeurConvertie = Math.round(toSp(fValeur_p, iSourceUnite_p, systemMetrics));
				break;
			default:
				DebugLog.log(STRINGS[0]);
				break;
		}
		return fValeurConvertie;
	}

	/**
	 * Convertit une valeur vers une autre unite avec les densites d'affichage par defaut
	 *
	 * @param fValeur_p
	 * @param iSourceUnite_p
	 * @param iDestinationUnite_p
	 *
	 * @return <code>float</code>
	 */
	public final static float convertUnitsDefault(float fValeur_p, int iSourceUnite_p,
			int iDestinationUnite_p) {
		return convertUnits(fValeur_p, iSourceUnite_p, iDestinationUnite_p, systemMetrics);
	}

	/**
	 * Convertit une valeur vers l'unite d'affichage
	 *
	 * @param fValeur_p
	 * @param iSourceUnite_p
	 *
	 * @return <code>float</code>
	 */
	public final static float convertToDisplayUnit(float fValeur_p, int iSourceUnite_p) {
		FenetreInterface fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
		int iUniteAffichage = ScreenUtils.UNIT_PT;
		if (fenetreEnCours != null) {
			iUniteAffichage = fenetreEnCours.getDisplayUnit();
		}
		else if (WDProjet.getInstance().isUniteAffichageLogique()) {
			iUniteAffichage = ScreenUtils.UNIT_DIP;
		}
		return iSourceUnite_p != iUniteAffichage ? convertUnitsDefault(fValeur_p, iSourceUnite_p,
				iUniteAffichage) : fValeur_p;
	}

	/**
	 * Applique l'orientation
	 *
	 * @param activity_p
	 * @param iOrientation_p
	 * @return <code>int</code>
	 */
	public final static int applyOrientation(Activity activity_p, int iOrientation_p)
	{
		if (iOrientation_p == Configuration.ORIENTATION_LANDSCAPE) {
			activity_p.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else {
			activity_p.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		return getCurrentOrientation(activity_p);
	}

	/**
	 * Retourne l'orientation actuelle
	 *
	 * @param activity_p
	 * @return <code>int</code>
	 */
	public final static int getCurrentOrientation(Activity activity_p)
	{
		int iCurrentOrientation = activity_p.getResources().getConfiguration().orientation;
		if (iCurrentOrientation == Configuration.ORIENTATION_UNDEFINED)
		{
			Display ecran = activity_p.getWindowManager().getDefaultDisplay();
			int iRotation = ecran.getOrientation();
			if (iRotation == Surface.ROTATION_0) {
				if (ecran.getWidth() < ecran.getHeight()) {
					iCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
				}
				else {
					iCurrentOrientation = Configuration.ORIENTATION_LANDSCAPE;
				}
			}
			else
			{
				// Sinon la valeur de rotation est retournee telle quelle
				iCurrentOrientation = iRotation;
			}
		}
		return iCurrentOrientation;
	}

	/**
	 * Applique la rotation en type WLangage
	 *
	 * @param activity_p
	 * @param iRotation_p
	 * @return <code>int</code>
	 */
	public final static int applyRotation(Activity activity_p, int iRotation_p) {
		int orientation = Configuration.ORIENTATION_PORTRAIT;
		if (iRotation_p == 270 || iRotation_p == 90) {
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		}
		applyOrientation(activity_p, orientation);
		return getRotationDegrees(activity_p);
	}

	/**
	 * Retourne la rotation en degres
	 *
	 * @param activity_p
	 * @return <code>int</code>
	 */
	public final static int getRotationDegrees(Activity activity_p) {
		// Recuperation de la rotation actuelle par reflexion
		if (DeviceUtils.getSdkVersion() >= AndroidVersion.FROYO.getNumero()) {
			Display ecran = activity_p.getWindowManager().getDefaultDisplay();
			try {
				Method gMethod = Display.class.getMethod(STRINGS[1]);
				int iRotation = (Integer) gMethod.invoke(ecran);
				switch (iRotation) {
					case Surface.ROTATION_0:
						return 0;
					case Surface.ROTATION_90:
						return 90;
					case Surface.ROTATION_180:
						return 180;
					case Surface.ROTATION_270:
						return 270;
				}
			}
			catch (Exception e) {
				DebugLog.logError(STRINGS[2], e);
			}
		}
		return getCurrentOrientation(activity_p) == Configuration.ORIENTATION_LANDSCAPE ? 270 : 0;
	}

	/**
	 * Retourne la hauteur de la status bar
	 *
	 * @return <code>int</code>
	 */
	public static final int getStatusBarHeight() {
		try {
			Class<?> c = Class.forName(STRINGS[3]);
			Field field = c.getField(STRINGS[4]);
			if (field == null) {
				return 25;
			}
			field.setAccessible(true);
			// Recuperation de la taille de la barre de statut
			return Resources.getSystem().getDimensionPixelSize(field.getInt(null));
		}
		catch (Exception e) {
			DebugLog.log(STRINGS[5]);
			return 25;
		}
	}

	/**
	 * Retourne la hauteur de l'action bar
	 *
	 * @return <code>int</code>
	 */
	public static final int getActionBarHeight() {
		if (DeviceUtils.getSdkVersion() >= AndroidVersion.HONEYCOMB.getNumero()) {
			return toPixelsDefault(48, UNIT_DIP);
		}
		if (DeviceUtils.isDevice(DeviceType.KINDLE_FIRE)) {
			return 60;
		}
		return 0;
	}

	/**
	 * Inverse l'orientation de l'ecran
	 * @param activity_p
	 */
	public static final void flipOrientation(Activity activity_p) {
		int iCurrentOrientation = activity_p.getRequestedOrientation();
		switch (iCurrentOrientation) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
				iCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
				break;
			default:
				return;
		}
		activity_p.setRequestedOrientation(iCurrentOrientation);
	}


	/**
	 * Retourne la diagonale de l'ecran en pouces
	 *
	 * @return la diagonale en pouces
	 */
	public final static double getScreenDiagonalInches() {
		Point taille = ScreenSizeProvider.getInstance().getScreenSize(true);
		// La taille de l'ecran en pouces
		float h = taille.x / systemMetrics.xdpi;
		float v = taille.y / systemMetrics.ydpi;
		// Longueur de la diagonale
		return Math.sqrt(Math.pow(h, 2) + Math.pow(v, 2));
	}

	/** Initialisation des chaines de caracteres */

	private final static String[] STRINGS = {decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars(""))};

	//1ere classe de caracteres
	private final static int CLASS_A = 0;
	//2eme classe de caracteres
	private final static int CLASS_B = CLASS_A +1;
	//3me classe de caracteres
	private final static int CLASS_C = CLASS_B+1;
	//4me classe de caracteres
	private final static int CLASS_D = CLASS_C+1;
	//5me classe de caracteres
	private final static int CLASS_E = CLASS_D+1;

	//Nombre de classe de caracteres
	private final static int CLASS_COUNT = CLASS_E+1;


	private static char[] prepareChars (final String s) {
		final char[] chars = s.toCharArray();
		if ( chars.length == 1 ) {
			chars[0] ^= 40;
		}
		return chars;
	}

	private static String decodeString(final char[] chars) {
		final int length = chars.length;
		final char[] data = chars;
		char c;
		for ( int i = 0; length > i; i++ ) {
			c = data[i];
			switch ( i % CLASS_COUNT ) {
				case CLASS_A:
					c = (char) ( c ^ 117 );
					break;
				case CLASS_B:
					c = (char) ( c ^ 48 );
					break;
				case CLASS_C:
					c = (char) ( c ^ 60 );
					break;
				case CLASS_D:
					c = (char) ( c ^ 84 );
					break;
				default:
					c =  (char) ( c ^ 40 );
					break;
			}
			data[i] = c;
		}
		return new String(data).intern();
	}
}
