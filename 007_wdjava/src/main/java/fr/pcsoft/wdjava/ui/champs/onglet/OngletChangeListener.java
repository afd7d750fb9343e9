/*
 * Reacts to selection changes on the owner's tabbed pane. It gives the pane focus and, unless the
 * owner marks the change as internal, notifies the owner and then its parent container.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.ChampContainer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OngletChangeListener
    implements ChangeListener
{
  final WDOnglet	owner;

  OngletChangeListener(WDOnglet owner)
  {
    this.owner= owner;
  }

  @Override
  public void stateChanged(ChangeEvent p_e)
  {
    // Focus is taken before the internal-change test, so internal changes also move focus.
    owner.tabbedPane.grabFocus();
    // pas de notification lors d'un changement interne
    if(!owner.internalChange)
    {
      owner.onModifChamp();
      // The owner is called with code 17 first, then its parent, if there is one.
      owner.appelPCode(17);
      if(owner.parentChamp!=null)
      {
        ( (ChampContainer)owner.parentChamp).appelPCode(17);
      }
    }
  }
}
