/*
 * Declares the two key-state queries that KeyTracker implements.
 */
package fr.pcsoft.wdjava.ui.keyboard;

public abstract class KeyTrackerBase
{
   
    public abstract boolean isKeyDown(int keycode);

    public abstract boolean checkKeyDown(int keycode);
    
   
}
