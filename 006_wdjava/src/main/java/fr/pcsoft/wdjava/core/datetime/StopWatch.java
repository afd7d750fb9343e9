package fr.pcsoft.wdjava.core.datetime;

public class StopWatch
{
	public StopWatch(int pTimerID)
	{
		timerId = pTimerID;
	}

	public final int getTimerId()
	{
		return timerId;
	}

	/** identifiant du timer */
	private int			timerId				= 0;
	/** temps écoulé en ms */
	private long		elapsedMillis		= 0;
	/** flag d'état intermédiaire */
	private boolean		running				= false;

	/**
	 * lancement du timer
	 */
	public void start()
	{
		running = true;
		elapsedMillis = System.currentTimeMillis();
	}

	/**
	 * remise à zéro du timer
	 */
	public void reset()
	{
		running = false;
		elapsedMillis = 0;
	}

	/**
	 * reprise d'un timer arrêté
	 */
	public void resume()
	{
		if (running)
			return;
		running = true;
		long nNow = System.currentTimeMillis();
		elapsedMillis = nNow - elapsedMillis;
	}

	/**
	 * arrêt du timer
	 */
	public void stop()
	{
		elapsedMillis = getElapsedMillis();
		running = false;
	}

	/**
	 * retourne le temps écoulé en ms depuis la dernière remise à 0
	 */
	public long getElapsedMillis()
	{
		if (running)
			return (System.currentTimeMillis() - elapsedMillis);
		else
			return elapsedMillis;
	}
}
