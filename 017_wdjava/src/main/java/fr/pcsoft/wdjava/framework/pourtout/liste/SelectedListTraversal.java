package fr.pcsoft.wdjava.framework.pourtout.liste;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Gestion du parcours sur les éléments selectionnés d'une liste.
 */
public class SelectedListTraversal
  extends ListTraversal
{
  /**
   * Index de l'élément sélectionné.
   */
  private int selectedIndex = 0;

  /**
   * Constructeur.
   * 
   * @param _champListeParcours le champ liste sur lequel on s'appuie pour le parcours.
   * @param _parcoursVariable la variable dans laquelle on place la position du parcours.
   * @param _counterVariable la variable dans laquelle on place le compteur de parcours.
   */
  public SelectedListTraversal( WDObjet _champListeParcours , WDObjet _parcoursVariable , WDObjet _counterVariable )
  {
    super( _champListeParcours , _parcoursVariable , _counterVariable );
  }

  /**
   * Methode permettant de tester la suite du parcours et d'affecter les variables.
   */
  @Override
  public boolean testParcours()
  {
    boolean flag = toggleFlag;

    count++;

    selectedIndex++;

    if( ( selectedIndex > 0 ) && ( selectedIndex <= champListe.getNbElementSelectionne() ) )
    {
      position = champListe.getElementSelectionne( selectedIndex );

      if( position > 0 )
      {
        parcoursVariable.setValeur( position );

        if( counterVariable != null )
          counterVariable.setValeur( count );

        return true;
      }
    }

    if( WDObjet.toggleCounter != 0 )
      toggleFlag = !flag;

    return false;
  }
}
