/*
 * Holds a lazily created list of ChainCursor objects and, separately, one iteration mode (forward,
 * backward or none) with a depth counter. find returns the first registered cursor whose matches
 * check accepts the given string and direction, so a later cursor that matches the same string and
 * direction is never returned. release clears every cursor's position data and drops the list; a
 * later register creates a new one.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedList;

/** CursorRegistry
 * Registre de curseurs associés à des chaines
 * 
 */
public class CursorRegistry implements Releasable {
	// Liste des curseurs pour les chaines
	private LinkedList<ChainCursor> cursors = null;
	
	// Mode d'itération en cours
	private boolean forward = false;
	private boolean backward = false;
	// Profondeur d'itération
	private int depth = 0;
	
	
	
	@Override
	public void release() {
    	if(cursors!=null) {
            for(ChainCursor chainCursor : cursors) {
            	chainCursor.clear();
            }
            cursors.clear();
            cursors = null;
    	}
	}

	public void register(ChainCursor cursor) {
		if(cursors==null) {
			cursors = new LinkedList<ChainCursor>();
		}
		cursors.add(cursor);
	}
	
	public void unregister(ChainCursor cursor) {
		if(cursors!=null) {
			cursors.remove(cursor);
		}
	}
	
	public ChainCursor find(WDObjet chaine, boolean ascending) {
		ChainCursor result = null;

		if(cursors!=null) {
        	for(ChainCursor chainCursor : cursors) {
        		if(chainCursor.matches(chaine,ascending)) {
        			// On renvoit le curseur existant
                	result = chainCursor;
                	break;
        		}
        	}
		}
        
        return result;
	}

	/**
	 * Starting either direction sets depth to 1 and clears the other flag, so forward and backward
	 * are never both true; endIteration returns to depth 0.
	 */
	public void beginForward() {
        forward = true;
        backward = false;
        depth = 1;
	}

	public void beginBackward() {
        forward = false;
        backward = true;
        depth = 1;
	}
	
	public void endIteration() {
        forward = false;
        backward = false;
        depth = 0;
	}
	
	public boolean isForward() {
        return forward;
        
	}
	public boolean isBackward() {
        return backward;
        
	}
	public int getDepth() {
        return depth;
	}

	public int incrementDepth() {
        return ++depth;
	}

}
