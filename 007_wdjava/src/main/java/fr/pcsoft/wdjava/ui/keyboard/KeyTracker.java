/*
 * Tracks which keys are currently held down by watching the key events it receives as a
 * KeyEventDispatcher. It keeps the codes of pressed keys in a list and removes them again on
 * release. The single instance is created lazily by getInstance.
 */
package fr.pcsoft.wdjava.ui.keyboard;

import fr.pcsoft.wdjava.ui.utils.KeyStateReporter;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class KeyTracker extends KeyTrackerBase implements KeyEventDispatcher
{
    private KeyTracker() {
    }
    
    protected static KeyTracker instance = null;
    
    public final static KeyTracker getInstance() {
        if (instance == null) {
            instance = new KeyTracker();
        }
        return instance;
    }
    
    /**
     * Contains each held key code once; the list only changes when dispatchKeyEvent runs.
     */
    private ArrayList pressedKeys = new ArrayList(5);
    
    public boolean isKeyDown(int keyCode) {
        return pressedKeys.contains(new Integer(keyCode));
    }
    
    /**
     * KeyStateReporter.report is called with the code before the pressed-key list is queried.
     */
    public boolean checkKeyDown(int keyCode) {
        KeyStateReporter.report(keyCode);
        return isKeyDown(keyCode);
    }
    
    /**
     * Returning false lets every event continue through normal dispatch. KEY_TYPED and other
     * events are ignored.
     */
    public boolean dispatchKeyEvent(KeyEvent e) {
        Integer code;
        switch(e.getID())
        {
            case KeyEvent.KEY_PRESSED:
                code = new Integer(e.getKeyCode());
                // Repeated KEY_PRESSED events for a held key do not add duplicates.
                if(!pressedKeys.contains(code)) {
                    pressedKeys.add(code);
                }                
                break;
            case KeyEvent.KEY_RELEASED:
                code = new Integer(e.getKeyCode());
                // Because code is an Integer, remove(Object) is chosen and the code is removed by
                // value, not as an index.
                pressedKeys.remove(code);
                break;
        }
        return false;
    }
}
