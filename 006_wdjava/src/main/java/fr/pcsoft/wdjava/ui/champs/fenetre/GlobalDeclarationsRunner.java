/*
 * ChampListener that runs global declarations for models added to the owner; child-added
 * notifications are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.champs.modelechamp.ModeleChamp;

class GlobalDeclarationsRunner implements ChampListener
{
  final FenetreChamp owner;
  
  GlobalDeclarationsRunner(FenetreChamp feFenetreControl)
  {
    owner = feFenetreControl;
  }

  @Override
  public void onChildAdded(PropertyBase woFenetre)
  {
  }

  @Override
  public void onElementAdded(IChamp co)
  {
    // Other field types are skipped, so only ModeleChamp instances have
    // executerDeclarationGlobales run when they are added.
    if(co instanceof ModeleChamp)
    {
      ((ModeleChamp)co).executerDeclarationGlobales();
    }//if(
  }
  
}//Class
