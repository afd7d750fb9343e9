package fr.pcsoft.wdjava.core.charset;

/**
 * Chronomètre simple avec démarrage, pause, reprise et remise à zéro.
 *
 * <p>Un seul {@code long} porte soit l'instant de départ (en cours de
 * comptage), soit la durée accumulée (à l'arrêt).</p>
 */
public class Stopwatch {
	/**
	 * Identifiant du chronomètre, choisi par l'appelant.
	 */
	private int id = 0;

	/**
	 * <ul>
	 *   <li><strong>En cours de comptage</strong> : instant de départ
	 *       (en millisecondes).</li>
	 *   <li><strong>À l'arrêt</strong> : durée accumulée.</li>
	 * </ul>
	 */
	private long accumulated = 0;

	/**
	 * {@code true} tant que le chronomètre tourne.
	 */
	private boolean running = false;

	public Stopwatch(int id)
	{
		this.id = id;
	}

	/**
	 * @return Identifiant passé au constructeur.
	 */
	public final int getId()
	{
		return id;
	}

	/**
	 * Démarre (ou redémarre) le chronomètre à partir de l'instant courant.
	 */
	public void start()
	{
		running = true;
		accumulated = System.currentTimeMillis();
	}

	/**
	 * Arrête le chronomètre et remet la durée à zéro.
	 */
	public void reset()
	{
		running = false;
		accumulated = 0;
	}

	/**
	 * Reprend le chronomètre après une pause sans perdre la durée
	 * accumulée. Ne fait rien s'il tourne déjà.
	 *
	 * <p>L'instant de départ devient {@code currentTime - accumulated}.</p>
	 */
	public void resume()
	{
		if( running == true )
		{
			return;
		}
		running = true;
		accumulated = System.currentTimeMillis() - accumulated;
	}

	/**
	 * Suspend le chronomètre et fige la durée écoulée dans
	 * {@link #accumulated}. Sans effet sur la durée si le chronomètre est
	 * déjà arrêté.
	 */
	public void pause()
	{
		accumulated = elapsed();
		running = false;
	}

	/**
	 * @return Durée écoulée en millisecondes : la durée figée si le
	 *         chronomètre est arrêté, sinon le temps depuis l'instant de
	 *         départ.
	 */
	public long elapsed()
	{
		return running == false ? accumulated : System.currentTimeMillis() - accumulated;
	}
}
