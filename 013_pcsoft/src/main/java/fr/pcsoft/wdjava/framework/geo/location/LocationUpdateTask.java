package fr.pcsoft.wdjava.framework.geo.location;

import android.location.LocationManager;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

/**
 * Tâche de récupération de position par le gestionnaire de localisation.
 */
class LocationUpdateTask extends ResultTask {

	/**
	 * Le gestionnaire de localisation utilisé.
	 */
	final LocationManager locationManager;

	/**
	 * Le positionneur.
	 */
	final Positionneur geoService;

	/**
	 * @param geoService
	 * 		Le positionneur.
	 * @param locationManager
	 * 		Le gestionnaire de localisation.
	 */
	LocationUpdateTask(Positionneur geoService, LocationManager locationManager) {
		this.geoService = geoService;
		this.locationManager = locationManager;
	}

	/**
	 * Procédure de démarrage de la demande de localisation.
	 */
	protected void startLocationUpdates() {
		geoService.listener = new PositionListener(this);

		locationManager.requestLocationUpdates(geoService.getProvider(), 0L, 0.0F, geoService.listener);
	}
}
