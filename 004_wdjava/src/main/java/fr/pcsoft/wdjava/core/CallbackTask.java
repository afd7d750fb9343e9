/*
 * Runs a WDCallback's invoke with the stored options, exception and parameters as a
 * SignallingTask. It clears the owner's currentTask once invoke finishes.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.support.SignallingTask;

/**
 * Tâche exécutant le callback puis effaçant la tâche en cours du callback.
 */
class CallbackTask extends SignallingTask<WDObjet>
{
	final int nOptions;
	final BaseException exception;
	final WDObjet [] finalParameters;
	final WDCallback owner;
	
	CallbackTask(WDCallback p_owner, int p_nOptions, BaseException p_exception, WDObjet [] p_finalParameters)
	{
		owner=p_owner;
		nOptions=p_nOptions;
		exception=p_exception;
		finalParameters=p_finalParameters;
	}

  public WDObjet call() throws Exception
  {
  	try
  	{
  		return owner.invoke(nOptions,exception,finalParameters);
  	}
  	finally
  	{
  		// Placed in finally so currentTask is cleared even when invoke throws.
  		owner.currentTask=null;
  	}
  }

}
