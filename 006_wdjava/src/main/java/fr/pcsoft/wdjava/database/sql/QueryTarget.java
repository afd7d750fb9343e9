package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.database.DatabaseItem;

/**
 * Cible des requêtes et parcours.
 */
public interface QueryTarget 
  extends DatabaseItem
{
  
  /**
   * Retourne le nom de la source de données.
   * @return le nom de la source de données.
   */
  public String getName();
  
  /**
   * Retourne l'élément désigné par son nom
   * @param sName le nom de l'élément recherché
   * @return l'élément recherché
   */
  public <T extends StateInfo> T getItem(String sName);
  
  /**
   * Recherche l'élément désigné par son nom
   * @param sName le nom de l'élément recherché
   * @return l'élément trouvé
   */
  public <T extends StateInfo> T findItem(String sName);

  /**
   * Retourne le parcours associé à la requête
   * @param bPrioriteJnl option du parcours
   * @return le parcours associé à cette requête
   */
  public IWDParcours getParcours(boolean bPrioriteJnl);

}
