package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Point;

import javax.swing.JMenuBar;

/**
 * Définition d'un container de menu.
 */
public interface WDMenuBarContainer
      extends WDMenuStyled {

   /**
    * Retourne la barre de menu.
    *
    * @return La barre de menu.
    */
   JMenuBar getBarreMenu();

   /**
    * Retourne la position du menu.
    *
    * @return La position du menu.
    */
   Point getPositionMenu();
}
