package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Interface pour les implémentations de colonne permettant de
 * spécifier la taille de ligne variable de la table.
 */
public interface RowHeightColumn extends Column
{
  
  /**
   * Permet de calculer la hauteur à adopter par une ligne pour l'affichage des données de la colonne. 
   * 
   * @param p_iLine le numéro de la ligne à calculer.
   * @return la hauteur à adopter pour la ligne.
   */
  public double calculerHauteurLigne(int p_iLine);
}
