package fr.pcsoft.wdjava.framework.contexte;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.Stopwatch;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maintains a list of timed operations identified by numeric IDs.
 *
 * <p>Each entry is a {@link Stopwatch} carrying its ID.</p>
 */
public class IdObjectList implements IWDContexteListener {

	/** List of timed operations. */
	private ArrayList entries = null;

	@Override
	public void release() {
		if (this.entries != null) {
			this.entries.clear();
			this.entries = null;
		}
	}

	/**
	 * Starts a stopwatch associated with the given ID.
	 *
	 * <p>If the ID does not already exist, a new entry is created.</p>
	 *
	 * @param id the operation identifier
	 */
	public void acquire(int id) {
		boolean isInterrupted = ContextRegistry.interrupted;
		Stopwatch stopwatch = null;
		int index = this.indexOf(id);
		if (index >= 0) {
			stopwatch = (Stopwatch) this.entries.get(index);
		} else {
			stopwatch = new Stopwatch(id);
			if (this.entries == null) {
				this.entries = new ArrayList();
			}
			this.entries.add(stopwatch);
		}
		if (stopwatch != null) {
			stopwatch.start();
		}
		if (isInterrupted)
			WDObjet.flowCounter++;
	}

	/**
	 * Stops the stopwatch of the given ID and returns its elapsed time.
	 *
	 * <p>Raises an error if the ID does not exist.</p>
	 *
	 * @param id the operation identifier
	 * @return elapsed time
	 */
	public long consume(int id) {
		boolean isInterrupted = ContextRegistry.interrupted;
		int index = this.indexOf(id);
		if (index < 0) {
			ErrorHandler.raise(
					WDMSG.formatMessage1(unknownIdMessageId, String.valueOf(id)),
					"",
					1125);
		}
		Stopwatch stopwatch = (Stopwatch) this.entries.get(index);
		stopwatch.stop();
		long elapsedTime = stopwatch.getElapsedTime();
		boolean condition = WDObjet.flowCounter != 0;
		if (condition) {
			ContextRegistry.interrupted = !isInterrupted;
		}
		return elapsedTime;
	}

	/**
	 * Returns the elapsed time for the given ID without stopping the stopwatch.
	 *
	 * <p>Raises an error if the ID does not exist.</p>
	 *
	 * @param id the operation identifier
	 * @return elapsed time
	 */
	public long peek(int id) {
		int index = this.indexOf(id);
		if (index < 0) {
			ErrorHandler.raise(
                    WDMSG.formatMessage1(unknownIdMessageId, String.valueOf(id)),
					"",
					1125);
		}
		Stopwatch stopwatch = (Stopwatch) this.entries.get(index);
		return stopwatch.getElapsedTime();
	}

	private final int indexOf(int id) {
		if (this.entries != null) {
			int index = 0;
			Iterator iterator = this.entries.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				if (((Stopwatch) iterator.next()).getId() == id) {
					return index;
				}
				++index;
				if (ContextRegistry.interrupted) {
					break;
				}
			} while (true);
		}
		return -1;
	}

    /** Message raised when an ID is not in the list. */
    private static String unknownIdMessageId =  decode(toChars(""));

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
            chars[0] = (char)  (0x3B ^ chars[0]);
        return chars;
    }

    private static String decode(char[] ch){
        for (int i=0; ch.length > i; i++){
            char c = ch[i];
            switch (i % 0x5){
                case 0: c = (char)(c ^ 0x20);break;
                case 1: c = (char)(c ^ 0x43);break;
                case 2: c = (char)(c ^ 0xA);break;
                case 3: c = (char)(c ^ 0x45);break;
                default: c = (char)(c ^ 0x3B);
            }
            ch[i] = c;
        }
        return new String(ch).intern();
    }
}
