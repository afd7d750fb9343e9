package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

/** Classe permettant de gérer les ruptures (rupture de début et rupture de fin) */
public abstract class RuptureBoundary
{
  
  private WDRuptureZR start = null;
  private WDRuptureZR end = null;

  /**
   * Constructeur de RuptureBoundary
   * @param p_debut la rupture associée au début
   * @param p_fin la rupture associée à la fin
   */
  RuptureBoundary(WDRuptureZR p_debut,WDRuptureZR p_fin)
  {
    start = p_debut;
    end = p_fin;
  }
  
  /**
   * Permet de virer les objet de start et end    
   */
  public void clear()
  {
    start = null;
    end = null;
  }
  
  /**
   * Permet de récupérer le début
   * @return le début
   */
  public final WDRuptureZR getStart()
  {
    return start;
  }
  
  /**
   * Permet de récupéré la fin
   * @return la fin
   */
  public final WDRuptureZR getEnd()
  {
    return end;
  }
  
  /**
   * Indique si l'élément à la position donnée commence une rupture.
   * @param p_item l'élément testé
   * @param position la position de l'élément
   * @param suivant indique s'il faut aussi tester les ruptures précédentes
   * @return true si l'élément commence une rupture
   */
  public abstract boolean isStart(RowItem p_item, int position, boolean suivant);
  
  /**
   * Indique si l'élément à la position donnée termine une rupture.
   * @param p_item l'élément testé
   * @param position la position de l'élément
   * @param suivant indique s'il faut aussi tester les ruptures précédentes
   * @return true si l'élément termine une rupture
   */
  public abstract boolean isEnd(RowItem p_item, int position, boolean suivant);


}
