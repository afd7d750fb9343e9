/*
 * Runnable that revalidates the owner window's menu bar when run, doing nothing if the window has
 * none.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class MenuBarRevalidator implements Runnable
{
  final WDFenetre owner;
  
  MenuBarRevalidator(WDFenetre feFenetre)
  {
    owner = feFenetre;
  }
  
  public void run()
  {
    if(owner.barreMenu!=null)
    {
      owner.barreMenu.revalidate();
    }//if(
  }
}//Class
