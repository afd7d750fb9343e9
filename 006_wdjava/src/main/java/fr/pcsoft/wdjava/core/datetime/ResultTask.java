/*
 * Wraps call() so it can run as a Runnable, keeping its value or its exception for a later
 * getResult.
 */
package fr.pcsoft.wdjava.core.datetime;

import java.util.concurrent.Callable;

public abstract class ResultTask<T> implements Runnable,Callable<T> {

	private T result = null; // tache qui produit un resultat après son exécution
	private Exception exception = null;
	
	@Override
	public void run() {
		try {
			setResult(call());
		} catch (Exception e) {
			exception = e;
		}
	}
	
	private final void setResult(T result) {
		this.result = result; 
	}
	
	public final T getResult() throws Exception {
		// A stored exception is rethrown in place of the result.
		if(exception!=null) {
			throw exception;
		}
		
		return result;
	}
	
}
