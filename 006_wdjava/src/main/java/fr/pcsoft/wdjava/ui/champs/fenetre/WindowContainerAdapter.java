package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.BaseChamp;

/**
 * Field group whose getWindow returns the FenetreControl given at construction, tying the group to
 * that window.
 */
class WindowContainerAdapter extends fr.pcsoft.wdjava.ui.champs.ChampGroup
{
  final FenetreControl owner;
  
  WindowContainerAdapter(FenetreControl feFenetreControl)
  {
    owner = feFenetreControl;
  }
  
  @Override
  public BaseChamp getWindow()
  {
    return owner;
  }
}//Class
