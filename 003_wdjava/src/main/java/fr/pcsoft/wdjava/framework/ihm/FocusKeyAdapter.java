/*
 * Moves keyboard focus between the options of a group: up or left goes to the previous option, and
 * down, right or tab goes to the next one.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Gestionnaire de clavier...
class FocusKeyAdapter extends KeyAdapter
{
    private final OptionLibelle listField;
    
    FocusKeyAdapter( OptionLibelle listField )
    {
        this.listField = listField;
    }
    
    public void keyPressed( KeyEvent e )
    {
        if( e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT )
        {
            this.listField.groupe.donnerFocusOptionPrecedente();
        }
        if( e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_TAB)
        {
            this.listField.groupe.donnerFocusOptionSuivante();
            // Only the forward keys are consumed, so later key listeners and the component's
            // default handling still see up and left, but not down, right or tab.
            e.consume();
        }
    }
}
