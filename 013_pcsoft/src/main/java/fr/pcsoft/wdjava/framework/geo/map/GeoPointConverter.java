package fr.pcsoft.wdjava.framework.geo.map;

import android.location.Address;
import android.location.Location;

import com.google.android.maps.GeoPoint;

import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;

/**
 * Utilitaire regroupant des fonctions statiques permettant de convertir une position au format Windev en
 * un point géographique au format Google.
 * <br>
 */
public class GeoPointConverter {

	/**
	 * Retourne une instance de GeoPoint à partir d'une position Windev
	 * <br>
	 * @param position
	 * 		La position Windev.
	 * @return Le point géographique Google.
	 */
	public static final GeoPoint toGeoPoint(WDGeoPosition position) {
		final Location loc = position.getLocation();
		return toGeoPoint(loc.getLatitude(), loc.getLongitude());
	}

	/**
	 * Retourne une instance de GeoPoint à partir d'une instance de Location.
	 * <br>
	 * @param location
	 * 		La localisation Android.
	 * @return Le point géographique Google.
	 */
	public static final GeoPoint toGeoPoint(Location location) {
		return toGeoPoint(location.getLatitude(), location.getLongitude());
	}

	/**
	 * Retourne une instance de GeoPoint à partir d'une instance d'Adresse.
	 * <br>
	 * @param addr
	 * 		L'adresse Android.
	 * @return Le point géographique Google.
	 */
	public static final GeoPoint toGeoPoint(Address addr) {
		return toGeoPoint(addr.getLatitude(), addr.getLongitude());
	}

	/**
	 * Retourne une instance de GeoPoint à partir d'une latitude et longitude exprimé en degrés.
	 * <br>
	 * @param latitude
	 * 		La latitude en degré.
	 * @param longitude
	 * 		La longitude en degré.
	 * @return Le point géographique Google.
	 */
	public static final GeoPoint toGeoPoint(double latitude, double longitude) {
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	/**
	 * Retourne une instance de WDGeoPosition à partir d'un GeoPoint.
	 * <br>
	 * @param geoPoint
	 * 		Le point géographique Google.
	 * @return position
	 * 		La position Windev.
	 */
	public static final WDGeoPosition toWDGeoPosition(GeoPoint geoPoint) {
		WDGeoPosition ret = new WDGeoPosition();
		ret.setLatitude(geoPoint.getLatitudeE6() / 1E6D);
		ret.setLongitude(geoPoint.getLongitudeE6() / 1E6D);
		return ret;
	}

}
