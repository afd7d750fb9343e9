/*
 * Tracks which keys are held down. As a KeyEventDispatcher it adds the key code on each
 * KEY_PRESSED and removes it on KEY_RELEASED, and isKeyDown looks the code up in that list.
 * getInstance supplies a shared instance, which learns of keys only through dispatchKeyEvent, so
 * it must be registered as a dispatcher before isKeyDown can report true. checkKey first passes
 * the code to ExportSupport.processKeyCode.
 */
package fr.pcsoft.wdjava.ui.keys;

import fr.pcsoft.wdjava.ui.support.ExportSupport;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class KeyPressTracker extends KeyPressState implements KeyEventDispatcher {
	/**
	 * Instance unique de KeyPressTracker (singleton).
	 */
	protected static KeyPressTracker instance = null;
    
	/**
	 * Liste des codes de touches actuellement enfoncées.
	 */
	private ArrayList pressedKeys = new ArrayList(5);
    
	/**
	 * Constructeur privé (singleton).
	 */
	private KeyPressTracker() {
		super();
	}

    /**
     * Retourne l'instance unique.
     * @return l'instance unique.
     */
    public final static KeyPressTracker getInstance() {
    	if (instance == null) { 
    		instance = new KeyPressTracker(); 
    	} 

    	return(instance); 
    }
    
    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.ui.keys.KeyPressState#isKeyDown(int)
     */
    @Override
    public boolean isKeyDown(int keyCode) {
    	// contains compares with equals, so a new Integer finds the stored one with the same
    	// value.
    	return pressedKeys.contains(new Integer(keyCode));
    }

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.ui.keys.KeyPressState#checkKey(int)
     */
    @Override
    public boolean checkKey(int keyCode) {
    	ExportSupport.processKeyCode(keyCode);
    	return isKeyDown(keyCode);
    }
    
    /* (non-Javadoc)
     * @see java.awt.KeyEventDispatcher#dispatchKeyEvent(java.awt.event.KeyEvent)
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
    	Integer keyCode;

		switch (event.getID()) { 
			case KeyEvent.KEY_PRESSED: 
				keyCode = new Integer(event.getKeyCode()); 
				
		    	// Repeated KEY_PRESSED events for a held key would otherwise add the code again.
		    	if (pressedKeys.contains(keyCode) == false) {
		    		pressedKeys.add(keyCode);
		    	}
		    	
		        break; 
		        
			case KeyEvent.KEY_RELEASED: 
				keyCode = new Integer(event.getKeyCode()); 
				
				// keyCode is an Integer, so this calls remove(Object) and deletes by value, not by
				// index.
				pressedKeys.remove(keyCode); 
				
			    break; 
		} 
		
		// On laisse Java gérer l'évènement
		return false; 
    }
}
