/*
 * Keeps a static, lazily created list of Swing timer entries identified by id, with schedule,
 * nextId and cancel synchronized on the class. schedule looks up the procedure by name and
 * replaces any entry that has the same id at the same list position. The new entry is tied to the
 * current window and can be started at once. cancel stops, removes and detaches an entry, and
 * runningId names the timer whose callback is executing.
 */
package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public class TimerManager
{
	/**
	 * maxId only grows: schedule raises it to any larger id, and nextId returns the value after
	 * it.
	 */
	static long	maxId		= 0;
	static ArrayList entries;
	static long		runningId	= -1;

	public static final synchronized long schedule(String procedureName, int duration, long timerId, boolean start)
	{
		WDCallback procedure = WDCallback.chercherProcedure(procedureName, -1);
		// For an unknown procedure name, an error is shown and 0 is returned; the list is left
		// unchanged.
		if (procedure == null) 
		{
			WDAPIJava.afficherErreur(WDMSG.getMessage(ERROR_MESSAGE, procedureName));
			return 0;
		}

		if (entries == null) 
		{
			entries = new ArrayList();
		}		
		// insertionPoint stops at the replaced entry's index, or reaches the list size when no id
		// matches. With ids 3, 7, 9, rescheduling 7 puts the new entry back at index 1.
		int insertionPoint = 0;
		for (Iterator iter = entries.iterator(); iter.hasNext(); ) 
		{
			SwingTimerEntry element = (SwingTimerEntry) iter.next();
			if (element.getId() == timerId)
			{
				element.stop();
				iter.remove();
				break;
			}
			insertionPoint++;
		}
		// The window current at scheduling time becomes the owner, and once it closes the next
		// tick cancels the timer.
		WDFenetre contexte = WDAppelContexte.getContexte().getFenetreEnCours();
		SwingTimerEntry entry = new SwingTimerEntry((int) timerId,duration,procedure,contexte);
		entries.add(insertionPoint,entry);
		// Keeps nextId above ids given explicitly: scheduling id 40 makes the next nextId return
		// 41.
		maxId = Math.max(maxId, timerId);
		if (start) entry.start();
		return timerId;
	}
	
	public static final synchronized long nextId()
	{
		return ++maxId;
	}
	
	public static final synchronized SwingTimerEntry cancel(int timerId)
	{
		if (entries != null) 
		{
			int indiceTimer = 0;
			for (Iterator iter = entries.iterator(); iter.hasNext(); ) 
			{
				SwingTimerEntry element = (SwingTimerEntry) iter.next();
				if (element.getId() == timerId)
				{
					element.stop();
					// Removal uses the counted index, and the method returns at once, so the
					// iterator is not used after the list changes.
					entries.remove(indiceTimer);
					element.detachWindow();
					return element;
				}
				indiceTimer++;
			}
		}
		return null;
	}
	
	public static final int getRunningId()
	{
		// Returns -1 when no callback is running.
		return (int) runningId;
	}

	private static final String ERROR_MESSAGE		= decodeChars(prepareChars(""));

	/* Début code d'obfuscation. */
	private static char[] prepareChars(String s) {
		char[] chars = s.toCharArray();if (chars.length < 2 && chars.length > 0) {chars[0] = (char) (chars[0] ^ 0x7E);}return chars;}

	private static String decodeChars(char[] chars) {
		for (int i = 0, l = chars.length; i < l; i++) {
			switch (i % 5) {
				case 0: chars[i] = (char) (chars[i] ^ 0x58);break;
				case 1: chars[i] = (char) (chars[i] ^ 0x51);break;
				case 2: chars[i] = (char) (chars[i] ^ 0x0F);break;
				case 3: chars[i] = (char) (chars[i] ^ 0x37);break;
				default: chars[i] = (char) (chars[i] ^ 0x7E);break;
			}
		}

		return new String(chars).intern(); 
	}

	/* Fin code d'obfuscation. */
}
