/*
 * Context that also carries an associated object, which reset clears along with the inherited
 * state.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.WDWindow;

class ObjectContext extends Context 
{
    private WDObjet	object = null;
    private String text=""; 

    public ObjectContext(int code, WDWindow owner)
    {
        super(code, owner);
    }

    @Override
    public void reset()
    {
        super.reset();
        object = null;
    }

   
}
