/*
 * Keeps a static, lazily created list of ScheduledCallback entries, each built from a procedure
 * looked up by name, and lets callers add, replace and remove them by identifier. Both
 * scheduleProcedure and removeEntry stop an entry before dropping it from the list. The methods
 * that change the list or lastId share the class lock.
 */
package fr.pcsoft.wdjava.convert;

import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public class CallbackScheduler
{
	static long lastId=0;
	static ArrayList entries;
	static long currentId=-1;

	/**
	 * The callDelay value is compared with getId() and returned, so it acts as the entry's
	 * identifier. An unknown procedure raises an error and returns 0. Example: with ids [3,5,7],
	 * scheduling 5 stops the old entry and puts the new one back at index 1; scheduling 9 finds no
	 * match, so insertIndex reaches the list size and the entry is appended.
	 */
	public final static synchronized long scheduleProcedure(String procName, int allowReentry, long callDelay, boolean start) {
  	WDCallback callback=WDCallback.chercherProcedure(procName,-1);
  	if (callback==null) {
  		ErrorRaiser.throwError(WDMSG.getMessage(messageTemplate,procName));
  		return 0;
  	}
		if (entries==null) entries=new ArrayList();

		// On ajoute le planning callback nouvellement créé:
		// un planning existant de même identifiant est arrêté, le nouveau est inséré à sa position
		int insertIndex=0;
		for (Object obj : entries) {
			if (((ScheduledCallback)obj).getId()==callDelay) {
				((ScheduledCallback)obj).stop();
				entries.remove(insertIndex);
				break;
			}
			insertIndex++;
		}
  	ScheduledCallback scb=new ScheduledCallback((int)callDelay,allowReentry,callback,WDAppelContexte.getContexte().getFenetreEnCours());

		entries.add(insertIndex,scb);
		// Raising lastId to at least this identifier makes later nextId calls return a larger one:
		// after scheduling 7 while lastId is 2, nextId returns 8.
		lastId=Math.max(lastId, callDelay);
    if (start) scb.start();
		return callDelay;
	}
	
	public final static synchronized long nextId() {
		lastId+=1;
		return lastId;
	}
	
	/**
	 * Returns the stopped, removed entry whose getId matches, or null when none matches or nothing
	 * was ever scheduled.
	 */
	public final static synchronized ScheduledCallback removeEntry(int callDelay) {
		ScheduledCallback entry;
		if (entries!=null) {
			int index=0;
			for (Object obj : entries) {
				entry=(ScheduledCallback)obj;
				if (entry.getId()==callDelay) {
					entry.stop();
					entries.remove(index);
					return entry;
				}
				index++;
			}
		}
		return null;
	}

	public final static int getCurrentId() { return (int)currentId; }

	
  private static char[] decodeChars(String source) {
    char [] cs=source.toCharArray();
    if (cs.length<2) cs[0]^=46;
    return cs;
  }
  /**
   * XORs each char in place with a key picked by its index modulo 5 and returns the interned
   * result.
   */
  private static String decodeString(char [] cs) {
    for (int i=0,size=cs.length;i<size;i++) {
      char key;
      switch (i%5) {
        case 0: key= 104; break;
        case 1: key=  22; break;
        case 2: key=   7; break;
        case 3: key=  11; break;
        default: key =46; break;
      }
      cs[i]^=key;
    }
    return new String(cs).intern();
  }
  private static String messageTemplate = decodeString(decodeChars(""));
}
