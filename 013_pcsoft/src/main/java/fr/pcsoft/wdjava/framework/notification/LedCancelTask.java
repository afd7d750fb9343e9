package fr.pcsoft.wdjava.framework.notification;

final class LedCancelTask implements Runnable{

	@Override
	public void run() {
		// On annule le clignotement
		NotificationHelper.cancelLed();

	}
}
