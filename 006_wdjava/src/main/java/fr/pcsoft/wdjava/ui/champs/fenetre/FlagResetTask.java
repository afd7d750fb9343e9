/*
 * Runnable whose run sets the shared FlagHolder's flag back to false.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class FlagResetTask 
  implements Runnable
{
  final FlagHolder state;
  
  FlagResetTask(FlagHolder etat)
  {
    state = etat;
  }

  public void run()
  {
    state.flag = false;
  }
}//Class
