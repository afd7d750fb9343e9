package fr.pcsoft.wdjava.framework.location;

import android.location.LocationManager;

import fr.pcsoft.wdjava.support.BlockingOperation;

// Opération qui enregistre l'écouteur de position auprès du LocationManager.
class LocationUpdateTask extends BlockingOperation 
{
    final GeoLocator owner;
    final LocationManager locationManager;

   /**
     * Constructeur.
     */
    LocationUpdateTask(GeoLocator owner,LocationManager locationManager) {
        this.owner = owner;
        this.locationManager = locationManager;
    }

    /**
     * Demande les mises à jour de position au LocationManager.
     */
    @Override
    protected void onExecute() {
    	
    	GeoLocator.setListener(owner, new GeoLocationListener(this));
    	locationManager.requestLocationUpdates(owner.getProvider(),0,0,GeoLocator.getListener(owner));
    }
    
    // Signale la fin de l'opération
    static void startListening(LocationUpdateTask task) {
        task.notifyFinished();
    }
    
}
