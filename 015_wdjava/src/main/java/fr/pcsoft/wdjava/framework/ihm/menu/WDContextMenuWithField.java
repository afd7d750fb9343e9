package fr.pcsoft.wdjava.framework.ihm.menu;

/**
 * Définition d'un menu contextuel contenant un champ...
 */
public interface WDContextMenuWithField
      extends WDContextualMenu {

   /**
    * Fixe le nom du champ associé à ce menu avant ouverture.
    *
    * @param m_nom
    *           Le nom du champ associé au menu contextuel.
    */
   void setNomChampOuverture(String m_nom);

}
