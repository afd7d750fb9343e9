package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Implemented by columns whose content sets the row height.
 */
public interface ColonneMultiligne extends ColonneIndexee
{
  /**
   * Calcule la hauteur d'une ligne dans la table
   * 
   * @param p_iIdxLigne Indice de la ligne dont il faut calculer la hauteur
   * @return Hauteur en Pixel
   */
  double calculerHauteurLigne(int p_iIdxLigne);
}
