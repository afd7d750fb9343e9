package fr.pcsoft.wdjava.ui.menu;

/**
 * Interface pour gérer les objets contenant un champ d'ouverture.
 */
public interface OpeningFieldHolder extends ContextMenuOwner
{
  /**
   * Affecte le nom du champ d'ouverture.
   * @param nomChampOuverture le nom du champ d'ouverture.
   */
  public void setNomChampOuverture(String nomChampOuverture);
}
