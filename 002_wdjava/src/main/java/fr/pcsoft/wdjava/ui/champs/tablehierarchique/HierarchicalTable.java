/*
 * Column table access extended with hierarchy operations: getting a node by row or by parameter
 * object, collapsing or expanding a node, and finding its position.
 */
package fr.pcsoft.wdjava.ui.champs.tablehierarchique;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.ColumnTableAccess;

public interface HierarchicalTable
  extends ColumnTableAccess
{
  public HierarchicalNode getNoeudAt(int p_ligne, boolean p_deployerSiBesoin);
  
  public HierarchicalNode getNoeudAt(WDObjet p_parametres);
  
  public void enroulerNoeud(HierarchicalNode p_noeud);
  
  public void deroulerNoeud(HierarchicalNode p_noeud);
  
  public int getPositionNoeud(HierarchicalNode p_noeud);
}
