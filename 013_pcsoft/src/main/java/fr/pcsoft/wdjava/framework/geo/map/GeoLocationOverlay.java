package fr.pcsoft.wdjava.framework.geo.map;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.MenuItem;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe permettant de gérer l'overlay de localisation sur la carte Google et son changement de position.
 * <br>
 * Une instance de cette classe a comme fonction de gérer l'affichage de la position actuelle sur une carte Google et l'action à
 * effectuer lors d'un changement de position.
 * <br>
 */
public class GeoLocationOverlay extends MyLocationOverlay implements ActiviteListener {
	private MapView mapView = null;
	private WDCallback locationCallback = null;
	private static final String logTag = xorCharsToString(stringToXorChars(""));

	/**
	 * Constructeur de l'overlay
	 * <br>
	 * @param context
	 * 		CONTEXT.
	 * @param mapView
	 * 		MAPVIEW.
	 */
	public GeoLocationOverlay(Context context, MapView mapView) {
		super(context, mapView);
		this.mapView = mapView;
		// On l'ajoute aux overlays de la carte!
		mapView.getOverlays().add(this);
		mapView.postInvalidate(); // We need to redraw the canvas.
	}

	/**
	 * Procédure de libération de ressources de l'overlay.
	 * <br>Arrêt des listener pour se positionner.
	 */
	public void release() {
		// On arrête le pistage de la position.
		stopTracking();
		if (mapView != null) {
			mapView.getOverlays().remove(this);
			mapView = null;
		}
	}

	/**
	 * Procédure permettant d'activer le positionneur.
	 * <br>
	 * @return TRUE si le démarrage s'est correctement lancé, sinon FALSE.
	 * @see MyLocationOverlay#enableMyLocation()
	 */
	public final boolean startTracking() {
		boolean ret = true;
		// On démarre la récupération de la localisation que si elle ne l'ait pas encore!
		if (!isMyLocationEnabled()) {
			ret = enableMyLocation();
			if (ret == true) {
				// On lance l'appel au centrage une fois que la première localisation est arrivée.
				runOnFirstFix(new CenterOnFixRunnable(this));
			}
		}
		return ret;
	}

	/**
	 * Procédure permettant d'arrêter la demande de localisation.
	 * <br>
	 */
	private final void stopTracking() {
		if (isMyLocationEnabled()) {
			disableMyLocation();
		}
	}

	/**
	 * Permet d'arrêter la demande de localisation si la mise en pause de l'activité est demandé.
	 * <br>
	 * @param activite
	 * 		ACTIVITE.
	 */
	public void onPause(Activity activite) {
		stopTracking();
	}

	/**
	 * Permet de relancer la demande de localisation à la reprise de l'activité.
	 * <br>
	 * @param activite
	 * 		ACTIVITE.
	 */
	public void onResume(Activity activite) {
		startTracking();
	}

	@Override
	public void onStart(Activity activite) {
		// Rien de spécial.
	}

	@Override
	public void onCreate(Activity activite) {
		// Rien de spécial.
	}

	@Override
	public void onSelectOption(Activity activite, MenuItem menuItem) {
		// Rien de spécial.
	}

	@Override
	public void onStop(Activity activite) {
		// Rien de spécial.
	}

	@Override
	public void onFinish(Activity activite) {
		// Rien de spécial.
	}

	/**
	 * Procédure permettant d'activer la rotation de la boussole depuis l'icone de l'overlay.
	 * <br>
	 * @param enable
	 * 		true pour activer la mise à jour, sinon false.
	 * @see MyLocationOverlay#enableCompass()
	 * @see MyLocationOverlay#disableCompass()
	 */
	public final void setCompassEnabled(boolean enable) {
		if (enable) {
			this.enableCompass();
		}
		else {
			this.disableCompass();
		}
	}

	/**
	 * Indique le callback à exécuter lors d'un changement de position.
	 * <br>
	 * @param nomCallback
	 * 		La procédure callback recevant en premier paramètre la nouvelle position (WDGeoPosition).
	 * 		<br>La procédure retourne un booléen indiquant si le recentrage de la vue sur la position doit suivre.
	 * 		<br>Si elle ne retourne rien, la vue est recentrée.
	 *      <br>Si la fonction est null ou vide alors le callback est supprimé;
	 */
	public void setCallbackName(String nomCallback) {
		if (nomCallback != null && !nomCallback.equals("")) {
			if (locationCallback != null) {
				locationCallback.release();
			}
			locationCallback = WDCallback.chercherProcedure(nomCallback, -1);
			if (locationCallback == null) {
				WDErreurManager.a(new String[]{WDMSG.getMessage(logTag, nomCallback)});
			}
		}
		else {
			locationCallback = null;
		}
	}

	/**
	 * Fonction permettant de centrer l'affichage de la carte autour d'une position géographique.
	 * <br>
	 * @param geoPoint
	 * 		La position géographique.
	 */
	final void centerOn(GeoPoint geoPoint) {
		mapView.getController().animateTo(geoPoint);
	}

	@Override
	public synchronized void onLocationChanged(Location location) {
		// On repasse dans la gestion interne de l'overlay.
		super.onLocationChanged(location);
		// Puis on recentre si cela a été demandé automatiquement la vue sur la nouvelle position.
		// Par défaut à true, puis la valeur renvoyée par le callback s'il en renvoie une.
		boolean center = true;
		// Si la fonction callback est indiquée alors on l'exécute.
		if (locationCallback != null) {
			final int nbParam = locationCallback.getNbParametre();
			final WDObjet[] param = new WDObjet[nbParam];
			if (nbParam >= 1) {
				final WDGeoPosition pos = new WDGeoPosition(location);
				pos.setValid(true);
				param[0] = pos;
			}
			try {
				// On appelle le callback qui peut empêcher le recentrage de la vue sur la position!
				// On appelle la fonction en synchronisant sur le moniteur de l'overlay.
				final WDObjet retour = (WDObjet) locationCallback.executerProcedureCallback(param, 0);
				if (retour != null) {
					center = retour.getBoolean();
				}
			}
			catch (Exception e) {
				WDErreurManager.a(e.getMessage());
			}
		}
		// Si la vue peut être déplacée sur la localisation alors on y procède.
		try {
			if (center) {
				centerOn(GeoPointConverter.toGeoPoint(location));
			}
		}
		catch (Exception e) {
			throw e;
		}
	}

	// Déchiffrement des chaînes constantes de la classe.
	private static char[] stringToXorChars(String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x1e;
		}
		return chars;
	}

	private static String xorCharsToString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 15;
				break;
			case 1:
				key = 85;
				break;
			case 2:
				key = 29;
				break;
			case 3:
				key = 97;
				break;
			default:
				key = 30;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
