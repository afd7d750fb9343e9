/*
 * Runnable that showLedLight posts with a delay to switch the LED notification off again.
 */
package fr.pcsoft.wdjava.framework.notification;

final class CancelLedTask implements Runnable
{
	public void run()
	{
		NotificationHelper.cancelLedLight();
	}
}
