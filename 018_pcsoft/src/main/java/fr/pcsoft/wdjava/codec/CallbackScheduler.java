/*
 * Keeps a class-locked list of ScheduledCallback timers keyed by numeric id. schedule looks a
 * procedure up by name and reports an error if it is missing; otherwise it replaces any timer with
 * the same id at that timer's position and starts the new timer if asked. cancel stops, removes
 * and releases a timer by id. schedule raises idCounter to the largest id used, so nextId returns
 * an id above all of them.
 */
package fr.pcsoft.wdjava.codec;

import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Planificateur de procédures
 */
public class CallbackScheduler
{
	/**
	 * nextId pre-increments this; for example, scheduling id 7 while it is 3 sets it to 7, so
	 * nextId then returns 8.
	 */
	static long			idCounter	= 0;

	/**
	 * Created on the first successful schedule; only touched under the class lock in schedule and
	 * cancel.
	 */
	static ArrayList		timers;

	static long	 	currentId	= -1;

	public static final synchronized long schedule(final String procedure, final int typeTempo, final long tempo, final boolean actif) 
	{
		// Stays 0 when the procedure is not found.
		long idPlanif = 0;

		WDCallback proc = WDCallback.chercherProcedure(procedure, -1);
		if (proc == null) 
		{
			ErrorReporter.report(WDMSG.getMessageWithArg(errCallback, procedure));
		}
		else
		{
			// Counts entries before a match, so a replacement keeps the old slot; with no match it
			// reaches the list size and the timer is appended.
			int pos = 0;
			if (timers == null)
			{
				timers = new ArrayList();
			}
			else
			{
				// Recherche si on doit remplacer une ancienne procédure à lancer
				for (ScheduledCallback st : (ArrayList<ScheduledCallback>)timers)
				{
					if ( st.getId() == tempo)
					{
						// On arrête l'ancien timer
						st.stop();
						timers.remove(pos);
						// Leaving at once is required: continuing the for-each after remove would
						// throw ConcurrentModificationException.
						break;
					}
					pos++;
				}
			}
			// tempo serves as the timer id, narrowed to int, and the timer is bound to the
			// caller's current window.
			ScheduledCallback st = new ScheduledCallback((int)tempo, typeTempo, proc, WDAppelContexte.getContexte().getFenetreEnCours());
			timers.add(pos, st);
			idCounter = Math.max(idCounter, tempo);
			idPlanif = tempo;
			// Inactive timers are kept in the list but not started.
			if (actif)
			{
				st.start();
			}
		}

		return idPlanif;
	}
	
	public static final synchronized long nextId() {
		
		return ++idCounter;		
	}

	public static final synchronized ScheduledCallback cancel(final int idTempo)
	{
		if (timers != null)
		{
			int pos = 0;
			for (Iterator iterator = timers.iterator(); iterator.hasNext(); pos++)
			{
				ScheduledCallback st = (ScheduledCallback) iterator.next();
				if (st.getId() == idTempo)
				{
					st.stop();
					timers.remove(pos);
					// The caller receives a timer already stopped and released; null means no list
					// yet or no matching id.
					st.release();
					return st;
				}
			}
		}
		return null;
	}

	public static final int getCurrentId() {
		return (int)CallbackScheduler.currentId;
	}
	
	
	// Décode une chaîne masquée par un XOR cyclique
	private static String decodeString(char[] bytes)
	{
		char[] chars = bytes;
		for (int i = 0, l = chars.length; l>i; i++)
		{
			chars[i] ^= stHeader[i % stHeader.length];
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String key)
	{
		char[] chars = key.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 25;		
		}
		return chars;
	}

	private static final byte[] stHeader = {
		123, 8, 44, 16, 25
	};

	/**
	 * Declared after stHeader because static initializers run in text order; it is the message id
	 * that receives the procedure name.
	 */
	private static String errCallback = decodeString(toXorChars(""));
	
}
