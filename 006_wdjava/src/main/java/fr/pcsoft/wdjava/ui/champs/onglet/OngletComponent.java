package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampConteneur;

/**
 * Interface de description d'un onglet.
 *
 */
public interface OngletComponent extends ChampConteneur {

  /**
   * Obtient le volet contenant le champ donné.
   * 
   * @param composant
   *          Le champ contenu dans le volet recherché.
   * @return Le volet associé au champ.
   */
  Volet getVoletFromChamp(Champ composant);

}
