package fr.pcsoft.wdjava.ui.champs.tablehierarchique;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.ColumnsAccess;

public interface HierarchicalTable extends ColumnsAccess
{
  /**
   * Retourne le noeud à l'index demandé.
   * 
   * @param index l'index à rechercher
   * @return le noeud trouvé
   */
  public TreeNode getNoeudAt(int index,boolean callable);

  /**
   * Retourne le noeud correspondant à l'objet fourni.
   */
  public TreeNode getNoeudAt(WDObjet obj);
  
  public void enroulerNoeud(TreeNode p_elem);

  public void deroulerNoeud(TreeNode p_elem);

  /**
   * Retourne l'index dans la table du noeud fourni en paramètre.
   * 
   * @param noeud
   *            le noeud à rechercher
   * @return l'index du noeud dans la table
   */
  public int getPositionNoeud(TreeNode noeud);

}
