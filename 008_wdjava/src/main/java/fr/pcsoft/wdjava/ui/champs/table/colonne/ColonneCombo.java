package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.ChampCombo;

/**
 * Gives table code control over the drop-down list of a combo column.
 */
public interface ColonneCombo extends ColonneIndexee
{
  /**
   * Enroule la liste déroulante
   */
  void enroule();
  /**
   * Déroule la liste déroulante
   */
  void deroule();
  /**
   * Renvoie la gestion du champ liste déroulante sous-jacent.
   */
  ChampCombo getCombo();
}
