package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Classe permettant de modifier des propriétés
 */
public abstract class PropertyAccessor
{
  /**
   * Modifie la valeur de la propriété demandée
   * 
   * @param p_nProperty
   *          Propriété à modifier
   * @param p_bValue
   *          Valeur à renseigner dans la propriété
   * @param p_bEnDyn
   *          Indique si la propriété est modifiée en dynamique
   */
  public final void setValue(EWDPropriete p_nProperty, boolean p_bValue, boolean p_bEnDyn)
  {
    setValue(p_nProperty, new WDBooleen(p_bValue), p_bEnDyn);
  }

  /**
   * Modifie la valeur de la propriété demandée
   * 
   * @param p_nProperty
   *          Propriété à modifier
   * @param p_nValue
   *          Valeur à renseigner dans la propriété
   * @param p_bEnDyn
   *          Indique si la propriété est modifiée en dynamique
   */
  public final void setValue(EWDPropriete p_nProperty, int p_nValue, boolean p_bEnDyn)
  {
    setValue(p_nProperty, new WDEntier4(p_nValue), p_bEnDyn);
  }

  /**
   * Modifie la valeur de la propriété demandée
   * 
   * @param p_nProperty
   *          Propriété à modifier
   * @param p_nValue
   *          Valeur à renseigner dans la propriété
   * @param p_bEnDyn
   *          Indique si la propriété est modifiée en dynamique
   */
  public final void setValue(EWDPropriete p_nProperty, long p_nValue, boolean p_bEnDyn)
  {
    setValue(p_nProperty, new WDEntier8(p_nValue), p_bEnDyn);
  }

  /**
   * Modifie la valeur de la propriété demandée
   * 
   * @param p_nProperty
   *          Propriété à modifier
   * @param p_dValue
   *          Valeur à renseigner dans la propriété
   * @param p_bEnDyn
   *          Indique si la propriété est modifiée en dynamique
   */
  public final void setValue(EWDPropriete p_nProperty, double p_dValue, boolean p_bEnDyn)
  {
    setValue(p_nProperty, new WDReel(p_dValue), p_bEnDyn);
  }

  /**
   * Modifie la valeur de la propriété demandée
   * 
   * @param p_nProperty
   *          Propriété à modifier
   * @param p_sValue
   *          Valeur à renseigner dans la propriété
   * @param p_bEnDyn
   *          Indique si la propriété est modifiée en dynamique
   */
  public final void setValue(EWDPropriete p_nProperty, String p_sValue, boolean p_bEnDyn)
  {
    setValue(p_nProperty, WDObjetAllocator.allocate(p_sValue), p_bEnDyn);
  }

  /**
   * Modifie la valeur de la propriété demandée
   * 
   * @param p_nProperty
   *          Propriété à modifier
   * @param p_varValue
   *          Valeur à renseigner dans la propriété
   * @param p_bEnDyn
   *          Indique si la propriété est modifiée en dynamique
   */
  public abstract void setValue(EWDPropriete p_nProperty, WDObjet p_varValue, boolean p_bEnDyn);

}
