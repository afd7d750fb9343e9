package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Interface de base permettant de mettre en commun des méthodes pour le combo s'appuyant sur du code WD.
 * 
 */
public interface ComboContainer extends ChampSaisie
{
  /**
   * Renvoie une ligne du type item
   * @param _strAffiche Texte affiché.
   * @param _strCode Texte code interne.
   * @return le nouvel item créé.
   */
  Object creerItem(String _strAffiche, String _strCode);

  /**
   * Méthode appelée lorsque le combo est refermé.
   */
  void enroule();

  /**
   * Méthode appelée lorsque le combo est déroulé.
   */
  void deroule();
}
