/*
 * Keeps combo.keyDown true while a non-action key such as a letter is held. Action keys such as
 * arrows, function keys or Home leave the flag unchanged, and releasing any one of several held
 * keys sets it false.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyStateTracker extends KeyAdapter 
{
    final WDCombo combo;
	
    KeyStateTracker(WDCombo combo)
	{
		super();
		this.combo = combo;
	}

	public void keyPressed(KeyEvent e) 
    {
        if (e.isActionKey()) 
        {
            return;
        }
        
        combo.keyDown = true;
    }

    public void keyReleased(KeyEvent e) 
    {
        if (e.isActionKey()) 
        {
            return;
        }
        
        combo.keyDown = false;
    }
}
