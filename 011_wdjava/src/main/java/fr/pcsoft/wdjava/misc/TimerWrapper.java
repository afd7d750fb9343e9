package fr.pcsoft.wdjava.misc;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import javax.swing.Timer;

/**
 * Classe encapsulant le timer Swing
 */
public class TimerWrapper {
	// Le timer Swing à encapsuler
	private Timer     timer     = null;
	// Identifiant du timer
	private int       timerId   = 0;
	// Référence sur la fenêtre parente. Ce champ permet d'arrêter le timer
	// quand la fenêtre est fermée.
	private WDFenetre window    = null;

	/**
	 * Constructeur.
	 * @param id Identifiant du timer
	 * @param ms Intervalle en centièmes de seconde.
	 * @param action Action en cas de déclenchement du timer.
	 * @param fenetre Fenêtre parente du timer, permettant de supprimer le timer quand cette fenêtre est refermée.
	 */
	public TimerWrapper(int id, int ms, WDCallback action, WDFenetre fenetre) {
		timerId = id;
		window = fenetre;
		timer = new Timer(ms * 10, new TimerListener(this, action));
	}

	/**
	 * Retourne l'identifiant du timer encapsulant le timer Swing.
	 * @return Identifiant du timer encapsulant le timer Swing.
	 */
	public int getTimerId() {
		return timerId;
	}

	/**
	 * Démarre le timer.
	 */
	public void start() {
		timer.start();
	}

	/**
	 * Arrête le timer.
	 */
	public void stop() {
		timer.stop();
		window = null;
	}

	/**
	 * Retourne la frame du timer.
	 * @return Frame parente.
	 */
	static WDFenetre windowOf(TimerWrapper timerWDWrapper) {
		return timerWDWrapper.window;
	}

	/**
	 * Retourne l'identifiant du timer.
	 * @return Identifiant du timer.
	 */
	static int timerIdOf(TimerWrapper timerWDWrapper) {
		return timerWDWrapper.timerId;
	}

}
