/*
 * Moves the focus to the next or previous navigable field of the owner's window through one shared
 * instance. Both methods do nothing and return false when navigation is disabled, when there is no
 * window, or when the window has no such field. They return true only after prendreFocus has been
 * called on the field.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public class FocusNavigator extends FocusNavigatorBase
{
    private FocusNavigator() {        
    }

    /**
     * Created on the first getInstance call and reused after that.
     */
    protected static FocusNavigator instance = null;

    public final static FocusNavigator getInstance() {
        if (instance == null) {
            instance = new FocusNavigator();
        }
        return instance;
    }
    
    public boolean focusNext() {
        if(enabled) {
            ChampBase champNavigableSuivant = null;
            Fenetre myWindow = getWindow();
            if(myWindow!=null)
            {
                // Which field comes next is decided entirely by the window.
                champNavigableSuivant = myWindow.getChampNavigableSuivant();
                if(champNavigableSuivant!=null)
                {
                    champNavigableSuivant.prendreFocus();
                    return true;
                }
            } 

        }
        return false;
    }

    public boolean focusPrevious() {
        if(enabled) {
            ChampBase champNavigablePrecedent = null;
            Fenetre myWindow = getWindow();
            if(myWindow!=null)
            {
                champNavigablePrecedent = myWindow.getChampNavigablePrecedent();
                if(champNavigablePrecedent!=null)
                {
                    champNavigablePrecedent.prendreFocus();
                    return true;
                }
            }
        }
        return false;
    }
    
}
