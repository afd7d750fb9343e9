package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.CancelControleException;
import fr.pcsoft.wdjava.framework.exception.ControlHolderError;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public abstract class CallbackEntry
{
	protected int timerId = 0;
	protected ParentWindow window;
	public CallbackEntry(int id,int duration,WDCallback procedure,ParentWindow fenetre)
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
		catch (CancelControleException e)
		{
			e.clearControl();
		}
		catch (Exception e)
		{
			WDErreurManager.a(e.getMessage());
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
