package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Interface d'accès aux valeurs des cellules d'une table.<br>
 */
public interface CellRendererCallback
{

  /**
   * Récupère la valeur associée à la cellule (ligne, colonne).<br>
   * @param p_ligne la ligne de la cellule.
   * @param p_colonne la colonne de la cellule.
   * @param p_brute indique si la valeur brute est demandée.
   * @return la valeur de la cellule.
   */
  public WDObjet getValue(int p_ligne, int p_colonne, boolean p_brute);
  
  /**
   * Définit la valeur associée à la cellule de la ligne donnée.<br>
   * @param p_valeur la valeur de la cellule.
   * @param p_ligne la ligne de la cellule.
   * @param p_brute indique si la valeur est une valeur brute.
   */
  public void setValue(Object p_valeur, int p_ligne, boolean p_brute);
}
