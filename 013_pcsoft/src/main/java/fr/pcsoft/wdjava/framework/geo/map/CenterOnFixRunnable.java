package fr.pcsoft.wdjava.framework.geo.map;

/**
 * Runnable utilisé pour lancer le centrage de la carte sur la dernière localisation reçue une fois le positionnement lancé.
 * <br>
 */
class CenterOnFixRunnable implements Runnable {

	/**
	 * Overlay de localisation.
	 */
	final GeoLocationOverlay overlay;

	CenterOnFixRunnable(GeoLocationOverlay overlay) {
		this.overlay = overlay;
	}

	/**
	 * A l'exécution du Runnable on centre la carte.
	 */
	@Override
	public void run() {
		// Dès que le premier fix a été reçu on centre la carte dessus!
		overlay.centerOn(overlay.getMyLocation());
	}
}
