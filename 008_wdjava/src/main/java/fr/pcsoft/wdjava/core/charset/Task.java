package fr.pcsoft.wdjava.core.charset;

import java.util.concurrent.Callable;

/**
 * Tâche {@link Callable} exécutable comme {@link Runnable}, qui conserve le
 * résultat de {@link #call()} ou l'exception levée.
 *
 * <p><strong>Mode d'utilisation type :</strong>
 * <pre>
 * Task&lt;String&gt; task = new Task&lt;String&gt;() {
 *     public String call() { ... }
 * };
 * task.run();
 * try {
 *     String data = task.getResult();
 * } catch(Exception e) { ... }
 * </pre>
 */
public abstract class Task<T> implements Runnable, Callable<T> {
	/**
	 * Résultat de {@link #call()}. {@code null} tant que le calcul n'est
	 * pas terminé ou s'il a échoué.
	 */
	private T result = null;

	/**
	 * Exception levée pendant {@link #call()}, {@code null} si la tâche
	 * s'est terminée normalement. Relancée par {@link #getResult()}.
	 */
	private Exception error = null;

	@Override
	public void run() {
		try {
			setResult(call());
		} catch (Exception e) {
			// Conservée pour getResult().
			error = e;
		}
	}

	private final void setResult(T value) {
		result = value;
	}

	/**
	 * Récupère le résultat de {@link #call()}. Lève l'exception conservée
	 * si {@code call()} a échoué.
	 *
	 * @return Valeur de retour de {@code call()}.
	 * @throws Exception Exception levée par {@code call()}.
	 */
	public final T getResult() throws Exception {
		if (error != null){
			throw error;
		}else{
			return result;
		}
	}
}
