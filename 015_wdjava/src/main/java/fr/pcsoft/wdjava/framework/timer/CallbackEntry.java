/*
 * Runs a timer's callback procedure on behalf of a window, while subclasses supply start and stop.
 * execute cancels the timer through TimerManager once its window has closed. Otherwise it sets
 * TimerManager.runningId to this timer's id during the call and resets it to -1 afterwards, even
 * if the call throws.
 */
package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.FocusableError;
import fr.pcsoft.wdjava.framework.exception.ControlHolderError;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public abstract class CallbackEntry
{
	protected int timerId = 0;
	protected WDFenetre window;
	public CallbackEntry(int id,int duration,WDCallback procedure,WDFenetre fenetre)
	{
		timerId = id;
		window = fenetre;
	}
	public void detachWindow()
	{
		window = null;
	}
	protected void execute(WDCallback procedure)
	{
		// A null window means no owning window, so the callback always runs; detachWindow and stop
		// both lead to this case.
		if (window != null && !window.estOuverte())
		{
			TimerManager.cancel(timerId);
			return;
		}
		TimerManager.runningId = timerId;
		try
		{
			procedure.executerProcedureCallback(new WDObjet[0],1);
		}
		catch (ControlHolderError e)
		{
		}
		catch (FocusableError e)
		{
			e.clearControl();
		}
		catch (Exception e)
		{
			WDAPIJava.afficherErreur(e.getMessage());
		}
		finally
		{
			TimerManager.runningId = -1;
		}
	}
	public abstract void stop();
	public abstract void start();	
	public int getId()
	{
		return timerId;
	}
}
