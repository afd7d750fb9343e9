package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.ElementFenetre;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;

/**
 * Interface de description d'un volet d'onglet.
 */
public interface Volet extends ElementFenetre  {

  /**
   * Obtient la position et la taille d'un volet.
   * 
   * @return La position et la taille du volet courant.
   */
  int[] getPositionVolet();

  /**
   * Ajoute un champ en tant que fils du volet.
   * 
   * @param nomFils
   *          Le nom du champ à ajouter.
   * @param champ
   *          Le champ à ajouter.
   */
  void ajouterFils(String nomFils, BaseChamp champ);

}
