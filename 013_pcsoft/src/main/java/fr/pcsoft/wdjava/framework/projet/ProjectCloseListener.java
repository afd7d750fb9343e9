/*
 * Redeclares the project-close callback of WDAbstractProjet.IEcouteurFermetureProjet in this
 * package.
 */
package fr.pcsoft.wdjava.framework.projet;

public interface ProjectCloseListener extends WDAbstractProjet.IEcouteurFermetureProjet
{
   public abstract void onFermetureProjet();
}
