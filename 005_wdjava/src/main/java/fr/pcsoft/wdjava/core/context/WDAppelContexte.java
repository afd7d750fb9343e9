/*
 * Hands out context elements by class through a ContextHolder. It uses the shared static holder,
 * except when the project runs multithreaded and the caller is a ContextThread, which supplies its
 * own holder. getContexte() and getContext use lookup, while getContexte with a class uses obtain.
 * getHolder always returns the shared holder, whatever the thread.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.thread.ContextThread;

/*
 * WDAppelContexte distribue le contexte courant
 * à l'ensemble du projet.
 */
public class WDAppelContexte {
	
	private final static ContextHolder holder = new ContextHolder( );
	
	public final static WDContexte getContexte() {
		return currentHolder( ).lookup(WDContexte.class);
	}

	public final static <T extends ContextElement> T getContext(Class<T> p_class) {
		return currentHolder( ).lookup(p_class);
	}
	
	public final static <T extends ContextElement> T getContexte(Class<T> p_class) {
		return currentHolder( ).obtain(p_class);
	}
	
	public static final ContextHolder getHolder( ) {
		return holder;
	}
	
	// In multithread mode, a context thread carries its own holder.
	private static final ContextHolder currentHolder( ) {
		final WDProjet projet = WDProjet.getInstance( );
		// A missing project instance falls back to the shared holder.
		if( projet!=null && projet.isMultiThread( ) ) {
			final Thread currentThread = Thread.currentThread( );
			if( currentThread instanceof ContextThread ) {
				return ((ContextThread)currentThread).getContextHolder( );
			}
		}
		return holder;
	}
	
}
// Fin Fichier
