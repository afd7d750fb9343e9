package fr.pcsoft.wdjava.ui.champs.tablehierarchique;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.List;

public interface HierarchicalNode
{

  /**
   * Permet de définir le tooltip du noeud.<br>
   * @param p_tooltip le tooltip du noeud.
   */
  void setTooltip(String p_tooltip);

  public WDChaine getLabel();
  
  public void setLabel(String p_label);
  
  public WDChaine getTooltip();
  
  public boolean isExpanded();
  
  public Object[] getCells();
  
  public List getChildren();
  
  public Object getCell(int p_indice);
  
}
