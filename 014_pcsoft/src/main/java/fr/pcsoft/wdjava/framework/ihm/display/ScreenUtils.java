package fr.pcsoft.wdjava.framework.ihm.display;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.layout.Size;
import fr.pcsoft.wdjava.framework.ihm.paint.BitmapImage;
import fr.pcsoft.wdjava.framework.ihm.paint.ImageSource;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public
class ScreenUtils {
	private static String[] decodedStrings = new String[]{charsToString(stringToChars("")),
			charsToString(stringToChars("")),
			charsToString(stringToChars("")), charsToString(stringToChars(""))};
	/**
	 * Facteur d'échelle de la densité de l'écran.
	 */
	static public float ms_fEchelleDPIEcran = Resources.getSystem().getDisplayMetrics().density;

	static public boolean ms_bCreationImgCompatible = true;

	static public
	final int getDensityDpi() {
		int d = (int)(DisplayMetrics.DENSITY_DEFAULT * ms_fEchelleDPIEcran);
		return d;
	}

	/**
	 * Applique le ratio de densité si besoin.
	 */
	static public
	final int scaleByDensity( int px ) {
		return ms_fEchelleDPIEcran != 1 ? (int)Math.floor(px * ms_fEchelleDPIEcran) : px;
	}

	/**
	 * Retourne une taille contenant les dimensions de l'écran en pixels.
	 */
	static public
	final Size getScreenSize() {
		final DisplayMetrics metrics = new DisplayMetrics();

		ActiviteContext.getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new Size(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Applique l'orientation demandée (en degrés) et retourne l'orientation obtenue.
	 */
	static public final int applyOrientation(Activity activity, int nOrientation )
	{
		if( nOrientation == 270 || nOrientation == 90 )
		{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 )
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		return getOrientation(activity);
	}

	static public
	final int getOrientation(Activity activity) {
		if(WDProjet.getInstance().getAPILevel() >= 8) {
			final Display display = activity.getWindowManager().getDefaultDisplay();
			try {
				final Method method = Display.class.getMethod(decodedStrings[0]);
				switch ((Integer)method.invoke(display)) {
					case Surface.ROTATION_90:
						return 270;

					case Surface.ROTATION_180:
						return 180;

					case Surface.ROTATION_270:
						return 90;

					default:
						return 0;
				}
			}
			catch (Exception e) {}
		}

		int nOrientation = activity.getResources().getConfiguration().orientation;
		if(nOrientation == Configuration.ORIENTATION_UNDEFINED) {
			// On tente une autre méthode
			final Display display = activity.getWindowManager().getDefaultDisplay();
			nOrientation = display.getOrientation();

			if (nOrientation == Surface.ROTATION_0) {
				// On déduit l'orientation par les pixels
				final int width = display.getWidth();
				final int height = display.getHeight();

				if (width < height) {
					nOrientation = Configuration.ORIENTATION_PORTRAIT;
					if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 )
						nOrientation = Configuration.ORIENTATION_LANDSCAPE;
				}
				else
					nOrientation = Configuration.ORIENTATION_LANDSCAPE;
			}
		}
		return nOrientation == Configuration.ORIENTATION_LANDSCAPE ? 270 : 0;
	}

	/**
	 * Retourne la hauteur de la barre de statut.
	 *
	 * @return Hauteur de la barre de statut.
	 */
	static public int getStatusBarHeight() {
		try {
			final String CLS_NAME = decodedStrings[2];
			final String FIELD_NAME = decodedStrings[3];
			final Class<?> clazz = Class.forName(CLS_NAME);
			final Field f = clazz.getField(FIELD_NAME);
			if(f == null) {
				return 25;
			}
			f.setAccessible(true);
			return Resources.getSystem().getDimensionPixelSize(f.getInt(null));
		}
		catch (Exception e) {
			DebugLog.logError( decodedStrings[1], e );
			return 25;
		}
	}

	/** 
	 * Permet d'intervertir l'orientation du device.
	 */
	public
	final static void toggleOrientation(Activity activity) {
		activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
	}

	/**
	 * Permet d'appliquer la transformation
	 *
	 * @param source
	 * 		Image source à transformer
	 * @param nTypeTransform
	 * 		Type de transformation demandé
	 * @return l'image ainsi transformée
	 */
	static public
	Bitmap transformBitmap(Bitmap source, int nTypeTransform) {
		switch (nTypeTransform) {
			case 2:
				return noopBitmap(source);

			case 3:
				return keepBitmap(source);

			default:
				return source;
		}
	}

	/**
	 * Ne fait rien de particulier
	 *
	 * @param source
	 * 		Bitmap source à rendre
	 * @return la bitmap d'origine
	 */
	static public
	Bitmap noopBitmap(Bitmap source) {
		return source;
	}

	/**
	 * Retourne la bitmap passée en paramètre.
	 */
	static public
	Bitmap keepBitmap(final Bitmap source) {
		Bitmap targetBitmap = source;
		return targetBitmap;
	}

	/**
	 * Applique un flip
	 * 
	 * @param source
	 * 		Image source
	 * @param nFlip
	 * 		Type de flip à appliquer
	 * 
	 * @return Image inversée
	 */
	static public
	Bitmap applyFlip( Bitmap source, int nFlip ) {
		switch(nFlip) {
			case 1:
				source = flipVertical(source);
				break;
			case 2:
				source = flipHorizontal(source);
				break;

			case 3:
				source = rotate180(source);
				break;

			default:// On laisse tel quel
		}
		return source;
	}

	/**
	 * Flip l'image verticalement
	 * 
	 * @param source
	 * 		L'image à inverser
	 * @return l'image inversée
	 */
	static public
	Bitmap flipVertical( Bitmap source ) {
		Bitmap retour = null;
		if (source != null) {
			Matrix m = new Matrix();
			m.postScale(1, -1);   //Vertical Flip
			m.postTranslate(source.getWidth(), source.getHeight());
			retour = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
		}
		return retour;
	}

	/**
	 * Flip l'image horizontalement
	 * 
	 * @param source
	 * 		Image à flipper
	 * @return Image inversée
	 */
	static public
	Bitmap flipHorizontal( Bitmap source ) {
		Bitmap retour = null;
		if (source != null) {
			Matrix m = new Matrix();
			m.postScale(-1, 1);   //Horizontal Flip
			m.postTranslate(source.getWidth(), source.getHeight());
			retour = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
		}
		return retour;
	}

	/**
	 * Flip l'image à 180.
	 * 
	 * @param source
	 * 		Image à flipper
	 * @return Image inversée
	 */
	static public
	Bitmap rotate180(Bitmap source) {
		Bitmap retour = null;
		if (source != null) {
			Matrix m = new Matrix();
			m.postScale(-1, -1);   //Horizontal and Vertical Flip
			m.postTranslate(source.getWidth(), source.getHeight());
			retour = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
		}
		return retour;
	}

	/**
	 * Redimensionne l'image aux dimensions données.
	 */
	static public
	Bitmap scaleBitmap(final Bitmap source, final int w, final int h) {
		return Bitmap.createScaledBitmap(source, w, h, false);
	}

	static public
	Bitmap cropBitmap(final Bitmap source, int nXorig, int nYorig, int w, int h) {
		return Bitmap.createBitmap(source, nXorig, nYorig, w, h);
	}

	static public
	BitmapImage cropImage(final ImageSource source, int nXorig, int nYorig, int w, int h) {
		return new BitmapImage(cropBitmap((Bitmap)source.getImage(), nXorig, nYorig, w, h));
	}

	/**
	 * Applique une rotation à l'image
	 * 
	 * @param source
	 * 		Image source
	 * @param angle
	 * 		l'angle de la rotation
	 * 
	 * @return l'image tournée
	 */
	static public
	Bitmap rotateBitmap(Bitmap source, int angle) {
		angle = Math.min(360, Math.max(0, angle));// On garantit angle 0 ~ 360
		if ((source == null) || (angle <= 0) || (angle >= 360)) { // Optim
			return source;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/**
	 * Retourne une image vide.
	 * 
	 * @return une image vide.
	 */
	static public ImageSource getEmptyImage() {
		return null;
	}

	/**
	 * Lit le fichier image, le tourne et le réécrit dans le fichier d'origine.
	 * 
	 * @param strPath
	 * 		Le chemin du fichier image.
	 * @param nAngle
	 * 		L'angle de rotation de l'image.
	 */
	public
	static
	void rotateImageFile( final String strPath, final int nAngle )
	{
		// Optimisation
		if( nAngle == 0 || nAngle == 360 )
			return;
		new RotateImageTask( strPath, nAngle ).runWithMemoryRetry();
	}

	/**
	 * @param view
	 * 		La vue cible (TextView)
	 * @param strText
	 * 		Le texte à mesurer
	 * @param bWrapToControl
	 * 		Si vrai : découpage selon la largeur de la vue. Si faux : une ligne par tronçon de texte séparé par \n
	 * @return La taille prise par le texte pour la vue dans les conditions passées
	 */
	public
	static Size measureTextSize( View view, String strText, boolean bWrapToControl )
	{
		int nWidthMAx, nXOrig, nXRead, nXMesureMax, nChecked, nLongorBrut, nLongorMesure, nLongor;
		Size sTaille;
		String[] ltLignes;

		if( !( view instanceof TextView ) || strText == null )
			return new Size( 0, 0 );
		if( strText.equals( "" ) )
			return new Size( 0, 0 );

		nXOrig = 0;
		nXMesureMax = strText.length() - 1;
		// La largeur utilisable
		nWidthMAx = view.getLayoutParams().width - ( ( (TextView) view ).getTotalPaddingLeft() + ( (TextView) view ).getTotalPaddingRight() );
		if( nWidthMAx < 10 )
			return new Size( 0, 0 );
		sTaille = new Size( 0, 0 );
		TextPaint txp = ( (TextView) view ).getPaint();
		txp.getFontMetrics();

		wrap:
		if( bWrapToControl )
		{
			while( nXOrig <= nXMesureMax )
			{
				nLongorBrut = nLongor = nXMesureMax - nXOrig + 1;
				nChecked = 0;
				// Longueur maximale tenant dans la largeur utilisable
				while( nLongor > 0 && txp.measureText( strText, nXOrig, nXOrig + nLongor ) > nWidthMAx )
				{
					nLongor--;
					if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 ) break;
				}
				nLongorMesure = nLongor;
				if( nLongor < nLongorBrut )
				{// Coupure après le dernier espace
					while( nLongor > 0 && !Character.isWhitespace( strText.charAt( nXOrig + nLongor - 1 ) ) )
					{
						nLongor--;
						if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 ) break;
					}
				}
				// Coupure au premier retour à la ligne
				nXRead = 0;
				while( nXRead < nLongor )
				{
					if( strText.charAt( nXOrig + nXRead ) == '\n' )
					{
						nLongor = nXRead;
						nChecked = 1;
						break;
					}
					else
					{
						nXRead++;
					}
					if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 ) break;
				}
				// Pas d'espace pour couper : on garde la longueur mesurée
				if( nLongor < 1 && nChecked == 0 ) nLongor = nLongorMesure;
				if( nLongor > 0 )
				{// Mesure du segment
					sTaille.m_nLargeur = Math.max( sTaille.m_nLargeur, (int) Math.ceil( txp.measureText( strText, nXOrig, nXOrig + nLongor ) ) );
					sTaille.m_nHauteur += ( (TextView) view ).getLineHeight();
				}

				nXOrig += nLongor + nChecked;
				if( nLongor + nChecked < 1 )
					return sTaille;
				if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 )
					break wrap;
			}
			return sTaille;
		}
		// Mesure directe par découpage des \n
		ltLignes = StringUtils.splitLines( StringUtils.normalizeLineBreaks( strText ) );
		for( int ii = 0; ii < ltLignes.length; ii++ )
		{
			sTaille.m_nLargeur = Math.max( sTaille.m_nLargeur, (int) Math.ceil( txp.measureText( ltLignes[ii] ) ) );
			sTaille.m_nHauteur += ( (TextView) view ).getLineHeight();
			if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 ) break;
		}
		return sTaille;
	}

	//----------------------------------------Déchiffrement---------------------------------------/
	private static char[] stringToChars( String decoded )
	{
		char[] decodedchars = decoded.toCharArray();
		// Cas d'une chaîne de moins de 2 caractères
		if( decodedchars.length < 2 && decodedchars.length > 0 )
		{
			decodedchars[0] ^= 0x20;
		}
		return decodedchars;
	}
	private static String charsToString( char[] encoded )
	{
		char[] decodedchars = encoded;
		for( int ii=0; ii < decodedchars.length; ++ii )
		{
			switch ( ii % 5 )
			{
				case 0:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x1B);
					break;
				case 1:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x7E);
					break;
				case 2:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x1F);
					break;
				case 3:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x2E);
					break;
				default:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x20);
					break;
			}
		}

		return new String(decodedchars).intern();
	}
}
