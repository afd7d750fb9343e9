package fr.pcsoft.wdjava.core.charset;

/**
 * Variante de {@link Task} qui, à la fin de {@link #run()}, réveille tous
 * les threads en attente sur l'instance
 * ({@code synchronized(task) { task.wait(); }}).
 */
public abstract class NotifyingTask<T> extends Task<T>{

	@Override
	public void run() {
		try {
			super.run();
		}
		finally{
			synchronized( this ){
				// Réveille tous les threads en attente, pas seulement un.
				notifyAll();
			}
		}
	}
}
