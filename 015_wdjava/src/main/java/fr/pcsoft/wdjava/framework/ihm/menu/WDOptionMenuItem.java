package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JMenuItem;

/**
 * Partie commune des options de menus.
 */
public interface WDOptionMenuItem
      extends WDOptionMenuContainer {

   /**
    * Retourne le nom de l'option de menu.
    *
    * @return Le nom de l'option de menu.
    */
   String getNomOptionMenu();

   /**
    * Retourne le numéro de l'option de menu.
    *
    * @return Le numéro de l'option de menu.
    */
   int getNumeroOptionMenu();

   /**
    * Retourne le composant Java correspondant à l'option de menu.
    *
    * @return Le composant Java correspondant à l'option de menu.
    */
   JMenuItem getItem();

   /**
    * Retourne le conteneur du menu.
    *
    * @return Le conteneur de menu.
    */
   WDOptionMenuContainer getConteneurMenu();

   /**
    * Retourne l'option de menu parente si elle existe.
    *
    * @return L'option de menu parente si elle existe, <code>null</code> sinon
    */
   WDOptionMenuItem getOptionMenuParente();
}
