/*
 * Moves focus between the options of a group with the arrow keys. Up or left asks the group for
 * the previous option, and down or right asks it for the next one.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Gestion de la navigation par les fléches a l'intérieur du groupe d'option.
 */
class OptionKeyNavigationListener extends KeyAdapter
{
  final ChampOptionGroupe champ;

  OptionKeyNavigationListener(ChampOptionGroupe p_champ)
  {
    super();
    champ = p_champ;
  }

  /*
   * @see KeyListener#keyPressed(KeyEvent)
   */
  @Override
  public void keyPressed( KeyEvent e )
  {
    // A single key code can match only one of the two tests, so each press moves focus at most
    // once.
    if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT)
    {
      champ.groupe.donnerFocusOptionPrecedente();
    }
    if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT)
    {
      champ.groupe.donnerFocusOptionSuivante();
    }
  }
}
