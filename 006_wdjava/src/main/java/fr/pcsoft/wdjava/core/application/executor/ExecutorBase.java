/*
 * Keeps a process-wide list of started executor tasks and starts procedures or object methods
 * through the subclass hook startTask. The initExecAuto*_GEN entry points normalise the occurrence
 * count, task count and execution mode. startExecution then builds a callback keyed by the name
 * plus keySuffix, asks the subclass for a task, registers it, and either runs it at once or hands
 * it to a scheduler. stopExecution rebuilds the same key to find and stop a task, and removeTask
 * unregisters and detaches a task when it releases itself.
 */
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.ProcedureName;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.poo.ClassInstance;
import fr.pcsoft.wdjava.thread.SwingThreads;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class ExecutorBase
{
	/**
	 * Registry of live tasks, created by the first addTask; while it is still null, removal and
	 * lookup do nothing.
	 */
	private static LinkedList<ExecutorTask>	aTasks	= null;

	protected ExecutorBase()
	{
	}

	/**
	 * Reached through ExecutorTask.releaseTask; detach runs under the same lock as findTask, so no
	 * lookup can see the task while its handle is being dropped.
	 */
	static final void removeTask(ExecutorTask pTask)
	{
		if (aTasks != null)
		{
			synchronized (aTasks)
			{
				aTasks.remove(pTask);
				pTask.detach();
			}
		}
	}

	private final static void addTask(ExecutorTask pTask)
	{
		// A null task is ignored, so the list never holds null entries.
		if (pTask == null)
			return;
		if (aTasks == null)
			aTasks = new LinkedList<ExecutorTask>();
		synchronized (aTasks)
		{
			aTasks.add(pTask);
		}
	}

	/**
	 * Linear search under the list lock that returns the first task whose callback equals
	 * pCallback, or null; WDCallback equality alone decides the match.
	 */
	protected final static ExecutorTask findTask(WDCallback pCallback)
	{
		if (aTasks != null)
		{
			synchronized (aTasks)
			{
				Iterator<ExecutorTask> nIT = aTasks.iterator();
				ExecutorTask nWDT;
				while (nIT.hasNext())
				{
					nWDT = nIT.next();
					if (pCallback.equals(nWDT.getCallback()))
						return nWDT;
				}
			}
		}
		return null;
	}

	public final static void stopExecution(ProcedureName pName)
	{
		String nID = pName.toString();
		// An empty name falls back to the procedure now running in the call context; if that is
		// empty too, nothing is stopped.
		if (StringUtils.isNullOrEmpty(nID))
		{
			nID = WDAppelContexte.getContexte().getProcedureName();
			if (StringUtils.isNullOrEmpty(nID))
				return;
		}
		// The key must be built exactly as in startExecution (name plus keySuffix), or equals
		// never finds the task.
		ExecutorTask nTask = findTask(WDCallback.forName(nID + keySuffix, -1));
		if (nTask != null)
			nTask.stop();
	}

	public final void initExecAutoProcedure_GEN(String pProcName, int pNumOccurence, long pNbTaches, int pModeExecution, int pPriorite, WDObjet... pParams)
	{
		// An occurrence count of 0 means no limit and becomes Integer.MAX_VALUE.
		if (pNumOccurence == 0)
			pNumOccurence = Integer.MAX_VALUE;
		// The task count is made positive and scaled by 10, so -3 gives 30. A positive mode is
		// scaled by 10, so 2 gives 20, while 0 and negative codes pass unchanged so that
		// startExecution can still recognise -1 and -2.
		startExecution(pProcName, pNumOccurence, 10*(int)Math.abs(pNbTaches), (pModeExecution>0)?pModeExecution*10:pModeExecution, pPriorite, null, pParams);
	}

	public final void initExecAutoMethode_GEN(String pMethodeName, int pNumOccurence, long pNbTaches, int pModeExecution, int pPriorite, ClassInstance pRefClass, WDObjet... pParams)
	{
		if (pNumOccurence == 0)
			pNumOccurence = Integer.MAX_VALUE;
		// Same normalisation as for procedures; the instance is passed on so the callback is bound
		// to it.
		startExecution(pMethodeName, pNumOccurence, 10*(int)Math.abs(pNbTaches), (pModeExecution>0)?pModeExecution*10:pModeExecution, pPriorite, pRefClass, pParams);
	}

	private final void startExecution(String pName, int pNumOccurence, int pNbTaches, int pModeExecution, int pPriorite, ClassInstance pClass, WDObjet... pParams)
	{
		// The callback arity is the number of parameters, or 0 when pParams is null.
		WDCallback nCB = WDCallback.create(pName + ExecutorBase.keySuffix, ((pParams == null) ? 0 : pParams.length), (WDObjet) pClass, true);

		ExecutorTask nTask = startTask(nCB, pNumOccurence, pNbTaches, pPriorite, pParams);
		if (nTask != null)
		{
			// The task is registered before it runs, so stopExecution can find it while it is
			// running.
			addTask(nTask);
			// Mode 0 runs the task synchronously on the caller. Mode -1 schedules it and mode -2
			// dispatches it through the call context. Any other value delays it by its absolute
			// value through SwingThreads.runLater; for example, mode 2 arrives here as 20.
			if (pModeExecution != 0)
			{
				Runnable nRunnable = new TaskRunnable(this, nTask);
				if (pModeExecution == -1)
					WDAppelContexte.getContexte().scheduleRunnable(nRunnable);
				else if ((pModeExecution == -2))
					WDAppelContexte.getContexte().dispatchRunnable(nRunnable);
				else
					SwingThreads.runLater(nRunnable, Math.abs(pModeExecution));
			}
			else
				nTask.execute();
		}
	}

	/**
	 * Subclasses create the concrete task; returning null stops startExecution before it registers
	 * or runs anything.
	 */
	protected abstract ExecutorTask startTask(WDCallback pCallback, int pNumOccurence, int pNbTaches, int pPriorite, WDObjet... pParams);

	/**
	 * Suffix added to every callback name; start and stop share it, so both build the same key.
	 */
	private final static String keySuffix = decode(decode(""));

	/**
	 * First decoding pass: a single-character value has that character XORed with a fixed key, and
	 * a longer value passes through unchanged.
	 */
	private static char[] decode(String value) {
		char[] tab = value.toCharArray();
		if(tab.length < 2)
			tab[0] = (char) (tab[0] ^ (char)91);
		return tab;
	}
	
	@SuppressWarnings("fallthrough")
	private static String decode(char[] tab) {		
		for(int i = 0,l=tab.length;i<l;i++) {
			switch(i%5) {
				case 0:
					tab[i] = (char) (tab[i] ^ (char)53);
					continue;
				case 1:
					tab[i] = (char) (tab[i] ^ (char)118);
					continue;
				case 2:
					tab[i] = (char) (tab[i] ^ (char)92);
					continue;
				case 3:
					tab[i] = (char) (tab[i] ^ (char)35);
					continue;
				default:
					tab[i] = (char) (tab[i] ^ (char)91);
					continue;
			}
		}
		return new String(tab).intern();
	}
}
