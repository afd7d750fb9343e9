/*
 * Runnable queued when a countdown ends; it runs code 18 on the button only if its Swing component
 * still exists.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

class CountdownTick implements Runnable
{
	final CountdownListener listener;

	CountdownTick( CountdownListener countdownListener )
	{
		listener = countdownListener;
	}

	public void run()
	{
		if( listener.button.boutonSwing != null )
		{
			listener.button.appelPCode(18);
		}
	}
}
