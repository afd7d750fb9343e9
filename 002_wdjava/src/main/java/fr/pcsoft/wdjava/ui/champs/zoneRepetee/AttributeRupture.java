package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.WDObjet;

/** Classe permettant de gérer les ruptures sur les attributs */
public class AttributeRupture
extends RuptureBoundary
{
  /**Permet de gérer l'attribut dans les ruptures */
  private WDAttributZR attribute = null;
  final RepeteeModel repeteeModel;
  
  /**
   * Constructeur de l'AttributeRupture
   * @param debut la rupture associée au début
   * @param fin la rupture associée à la fin
   */
  public AttributeRupture(RepeteeModel param,WDRuptureZR debut,WDRuptureZR fin,WDAttributZR attr)
  {
    super(debut,fin);
    repeteeModel = param;
    attribute = attr;
  }
  
  /**
   * Permet de vider attribute
   */
  @Override
  public void clear()
  {
    super.clear();
    attribute = null;
  }
  
  /**
   * Indique si l'élément commence une rupture : première position ou valeur de l'attribut
   * différente de l'élément précédent.
   * @param p_item l'élément testé
   * @param position la position de l'élément
   * @param counter indique s'il faut aussi tester la rupture précédente
   * @return true si l'élément commence une rupture
   */
  @Override
  public boolean isStart(RowItem p_item,int position,boolean counter)
  {
    if (position == 0)
      return true;
    //on regarde s'il y'a différence de valeur
    int indexAttribute = attribute.getIndiceAttribut();
    RowItem rowItem = (RowItem)repeteeModel.rows.getItem(position - 1);
    WDObjet previous = rowItem.getValue(indexAttribute);
    WDObjet current = p_item.getValue(indexAttribute);
    if (current.opDiff(previous))
      return true;
    if (!counter)
      return false;
    int index = repeteeModel.ruptures.indexOf(this);
    return index > 0 ? repeteeModel.ruptures.get(index - 1).isStart(p_item,position,counter) : false;
    
  }
  
  /** 
   * Indique si l'élément termine une rupture : dernière position ou valeur de l'attribut
   * différente de l'élément suivant.
   * @return true si l'élément termine une rupture
   */
  @Override
  public boolean isEnd(RowItem p_item,int position,boolean counter)
  {
    int size =repeteeModel.rows.getSize() - 1;
    if (position >= size)
      return true;
    //on regarde s'il y'a différence
    int indexAttribute = attribute.getIndiceAttribut();
    RowItem rowItem = (RowItem)repeteeModel.rows.getItem(position + 1);
    WDObjet next = rowItem.getValue(indexAttribute);
    WDObjet itemCurrent = p_item.getValue(indexAttribute);
    if (itemCurrent.opDiff(next))
      return true;
    if (!counter)
      return false;
    int index = repeteeModel.ruptures.indexOf(this);
    return index > 0 ? repeteeModel.ruptures.get(index - 1).isEnd(p_item,position,counter) : false;
  }

}
