/*
 * Keeps a static registry of tasks and starts tasks that subclasses build through createTask. The
 * initExec*_GEN entry points map priority 0 to Integer.MAX_VALUE, scale the time values by 10, and
 * then call startTask. startTask registers the task and either runs it at once, hands it to the
 * call context's runLater or runDeferred, or launches it through ThreadLauncher, depending on
 * intervalleMinimum. executeForContext looks up a registered task by a callback name built from a
 * context name plus suffix and calls notifyEvent on it. endTask unregisters a task, and all access
 * to the list's contents is synchronised on the list itself.
 */
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.oop.Methode;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.thread.ThreadLauncher;

import java.util.LinkedList;

public abstract class Executor
{
   /**
    * Shared by every Executor instance and created lazily by addTask; while it is null, findTask
    * returns null and endTask does nothing.
    */
   private static LinkedList<Task> tasks = null;
   
   /**
    * Appended to names so that the callback name startTaskByName registers a task under matches
    * the one executeForContext searches for.
    */
   public static final String suffix = decodeString(encodeChars(""));

   protected Executor()
   {
   }

   /**
    * Removal and the onRemove hook run inside the same lock, so onRemove completes before any
    * other locked access to the list.
    */
   protected static final void endTask(final Task task)
   {
      if (tasks != null)
      {
         synchronized (tasks)
         {
            tasks.remove(task);
            task.onRemove();
         }
      }
   }

   private static final void addTask(final Task task)
   {
      if(task != null)
      {
         if(tasks == null)
         {
            tasks = new LinkedList<Task>();
         }
         synchronized (tasks)
         {
            tasks.add(task);
         }
      }
   }

   /**
    * Matches on callback name only and returns the first registered task whose callback name
    * equals the given one; if the searched callback has a null name, nothing matches and the
    * method returns null.
    */
   protected static final Task findTask(final WDCallback callback)
   {
      if(tasks != null)
      {
         synchronized (tasks)
         {
            for (Task task : tasks)
            {
               final WDCallback cb = task.getCallback();
               if(callback.getName() != null && callback.getName().equals(cb.getName()))
               {
                  return task;
               }
            }
         }
      }
      return null;
   }
   
   public static final void executeForContext(ParcoursCallback p)
   {
      // Uses the string form of p as the context name; when p is null or gives an empty string,
      // the current call context's name is used instead.
      String contexteNom = p != null ? p.toString() : null;
      if(StringComparator.isNullOrEmpty(contexteNom))
      {
         contexteNom = WDAppelContexte.getContexte().getContextName();
         if(StringComparator.isNullOrEmpty(contexteNom))
         {
            // Erreur d'obtention du nom du contexte, on n'a plus rien à faire
            return;
         }
      }
      // The lookup key is the context name plus suffix, with -1 as the second create argument; a
      // task is notified only when its callback name matches that key.
      final Task task = findTask(WDCallback.create(contexteNom +
                                           Executor.suffix, 
                                           -1));
      // Déclenchement de l'exécution automatique du contexte cible
      if(task!=null)
      {
         task.notifyEvent();
      }
   }

   /**
    * The absolute wait time is multiplied by 10. A positive interval is also multiplied by 10,
    * while 0 and negative values pass through unchanged because startTask reads 0, -1 and -2 as
    * dispatch modes. Example: tempsAttente -3 gives 30, intervalleMinimum 5 gives 50, and -1 stays
    * -1.
    */
   public final void initExecAutoProcedure_GEN(final String procedureName, final int priorite,
	                                             long tempsAttente, final int intervalleMinimum,
	                                             final int modeExecution, final WDObjet... arg)
	{
	   // on applique le 1/10eme de seconde sur les valeurs de temps 
		startTaskByName(procedureName, priorite == 0 ? Integer.MAX_VALUE : priorite, 
		      (int) Math.abs(tempsAttente) *10, (intervalleMinimum > 0 ? intervalleMinimum*10 : intervalleMinimum), 
		                modeExecution, null, arg);
	}

	/**
	 * Applies the same scaling as the name-based overload, but the callback comes from the
	 * internal procedure, sized by the argument count (0 when arg is null), and no source method
	 * is forwarded.
	 */
	public final void initExecAutoProcedure_GEN(final WDProcedureInterne proc,
			final int priorite, long tempsAttente,
			final int intervalleMinimum, final int modeExecution,
			final WDObjet... arg)
	{
		startTask(proc.getCallback(true, arg != null ? arg.length : 0), 
		             priorite == 0 ? Integer.MAX_VALUE : priorite,  (int) Math.abs(tempsAttente) * 10,
		          (intervalleMinimum > 0 ? intervalleMinimum * 10 : intervalleMinimum), modeExecution, null, arg);
	}

	/**
	 * Method variant of the name-based path: it applies the same scaling and forwards
	 * sourceSelect, which startTaskByName attaches to the callback as its object.
	 */
	public final void initExecAutoMethode_GEN(final String methodName, final int priorite,
	                                            long tempsAttente, final int intervalleMinimum,                                            
                                               int modeExecution, final Methode sourceSelect,
                                               final WDObjet... arg)
	{
	   // on applique le 1/10eme de seconde sur les valeurs de temps 
      startTaskByName(methodName, priorite == 0 ? Integer.MAX_VALUE : priorite, 
            (int) Math.abs(tempsAttente) * 10,
            (intervalleMinimum > 0 ? intervalleMinimum * 10 : intervalleMinimum), 
            modeExecution, sourceSelect, arg);
	}
	
	/**
	 * The callback name is taskName plus suffix, its size is the argument count (0 for a null
	 * array), and sourceSelect is the associated object.
	 */
	private void startTaskByName(String taskName, int priorite, int tempsAttente, 
        final int intervalleMinimum, int modeExecution, final Methode sourceSelect, final WDObjet... arg)
	{   
      final WDCallback fc = WDCallback.createWithObject(taskName + suffix, arg != null ? arg.length : 0,
          (WDObjet) sourceSelect, true);
      startTask(fc, priorite, tempsAttente, intervalleMinimum, 
            modeExecution, sourceSelect, arg);
	}

   /**
    * The task is registered before it is dispatched, so executeForContext can find it even while
    * it is still waiting to run; when createTask returns null, nothing is registered or run.
    */
   private final void startTask(final WDCallback fc, int priorite, int tempsAttente, 
         final int intervalleMinimum, int modeExecution, final Methode sourceSelect, final WDObjet... arg)
   {
      final Task task = createTask(fc, priorite, tempsAttente, modeExecution, arg);
      if (task != null)
      {
         addTask(task);
         switch (intervalleMinimum)
         {
         case 0:
            // We just execute it!
            task.execute();
            break;

         // -1 hands the task to the context's runLater and -2 to its runDeferred; in both cases it
         // is wrapped in a TaskRunnable that only calls execute.
         case -1:
            WDAppelContexte.getContexte().runLater(new TaskRunnable(this, task));
            break;

         case -2:
            WDAppelContexte.getContexte().runDeferred(new TaskRunnable(this, task));
            break;

         default:
            // Every other value lands here, for example 50 from an input of 5, and unscaled values
            // below -2 as well; the absolute value is passed to ThreadLauncher.
            ThreadLauncher.launch(new TaskRunnable(this, task), Math.abs(intervalleMinimum));
            break;
         }
      }
   }

   /**
    * Subclass hook that builds the concrete Task; returning null skips both registration and
    * execution.
    */
   protected abstract Task createTask(WDCallback fc, int priorite, int tempsAttente, int modeExecution, WDObjet... arg);

   /**
    * Returns the string's characters, XOR-ing the first one with 0x28 when the array has fewer
    * than two elements.
    */
   private static char[] encodeChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x28;
      }
      return chars;
   }

   /**
    * XORs each character in place with a key picked by index modulo 5, cycling through 48, 91, 35,
    * 11 and 40 (index 7 uses 35), then returns the interned string.
    */
   private static String decodeString(char[] chars)
   {
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
         case 0:
            key = 48;
            break;
         case 1:
            key = 91;
            break;
         case 2:
            key = 35;
            break;
         case 3:
            key = 11;
            break;
         default:
            key = 40;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
