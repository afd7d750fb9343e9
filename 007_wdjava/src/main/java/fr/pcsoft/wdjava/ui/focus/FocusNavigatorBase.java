/*
 * Holds the owner container and an enabled flag for focus navigation, and finds the window that
 * owns the owner.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public abstract class FocusNavigatorBase
{
    
    private ChampContainer owner = null;
    
    /**
     * True by default; subclasses check this flag before moving the focus.
     */
    protected boolean enabled = true;
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Returns the owner itself when it is a window, otherwise the owner's parent window, and null
     * when there is no owner.
     */
    public Fenetre getWindow() {
        ChampContainer container = getOwner();
        if (container!=null) {
            if (container.isFenetre()) {
                return (Fenetre) container;
            }
            return (Fenetre) container.getFenetreMere();
        }
        return null;
    }
    
    public final void setOwner(ChampContainer value) {
        owner = value;
    }
    
    public final ChampContainer getOwner() {
        return owner;
    }

}
