package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JMenuItem;

/**
 * Interface implémentée par les options de menu.
 */
public interface OptionMenu extends WDOptionMenuContainer
{ 
  /**
   * Retourne le nom de l'option de menu.
   * @return le nom de l'option de menu.
   */
  String getNomOptionMenu();
  
  /**
   * Retourne le numéro de l'option de menu.
   * @return le numéro de l'option de menu.
   */
  public int getNumeroOptionMenu();
  
  /**
   * Retourne l'item de l'option de menu.
   * @return l'item de l'option de menu.
   */
  public JMenuItem getItem();
  
  /**
   * Retourne le conteneur de l'option de menu.
   * @return le conteneur de l'option de menu.
   */
  public WDOptionMenuContainer getConteneurMenu();
  
  /**
   * Retourne l'option de menu parente.
   * @return l'option de menu parente.
   */
  public OptionMenu getOptionMenuParente();
}
