/*
 * Runnable that runs an owner's destructor between its start and end hooks, with the layout
 * refresher's timing flag switched off for the call.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.ihm.graphics.LayoutRefresher;

class DestructorRunner implements Runnable
{
  private final WDClasse owner;

  DestructorRunner(WDClasse owner_p)
  {
    owner=owner_p;
  }

  @Override
  public void run()
  {
    owner.initExecDestructeurClasse();
    boolean sauvEtatTemporisation_l=LayoutRefresher.ms_bTemporisationActive;
    try
    {
      LayoutRefresher.ms_bTemporisationActive=false;
      owner.destructeur();
    }
    finally
    {
      // The finally block restores the saved flag and runs the end hook even when the destructor
      // throws.
      LayoutRefresher.ms_bTemporisationActive=sauvEtatTemporisation_l;
      owner.finExecDestructeurClasse();
    }
  }// ---
}
