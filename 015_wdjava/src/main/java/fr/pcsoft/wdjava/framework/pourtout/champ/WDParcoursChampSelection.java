/*
 * Walks only the selected rows of a list control. selectionIndex counts from 1 to the number of
 * selected rows, and each value is turned into a row number through getElementSelectionne. The
 * inherited constructor registers the walk on the control, so the parent's finParcours still has
 * to be called.
 */
package fr.pcsoft.wdjava.framework.pourtout.champ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class WDParcoursChampSelection extends WDParcoursChamp
  {
  private int selectionIndex = 0 ;

  private WDParcoursChampSelection( WDObjet param_controle, WDObjet param_variableParcours,
                                    WDObjet param_countVariable )
    {
    super( param_controle, param_variableParcours, param_countVariable );
    }

  @Override
  public boolean testParcours()
    {
    // Counted before the checks, so the call that ends the walk is counted too. The count variable
    // is only written on success.
    count++ ;

    selectionIndex++ ;
    if (selectionIndex>0 && selectionIndex<=control.getNbElementSelectionne())
      {
      // The row number is stored in the inherited index, so getElementCourant reports the selected
      // row.
      index = control.getElementSelectionne( selectionIndex ) ;

      // A row number that is not positive ends the walk, even if selection slots remain.
      if (index > 0)
        {
        variableParcours.setValeur( index );
        if (countVariable != null)
          countVariable.setValeur( count ) ;
        return true ;
        }
      }
    return false;
    }

  //---------------------------------------------------------------------------
  // Construction des différents parcours
  //---------------------------------------------------------------------------

  public static IWDParcours pourTout( WDObjet param_controle )
    {
    return new WDParcoursChampSelection( param_controle, new WDEntier(), null );
    }

  /**
   * The option word is ignored; every overload builds the same kind of walk.
   */
  public static IWDParcours pourTout( WDObjet param_controle, int param_options )
    {
    return new WDParcoursChampSelection( param_controle, new WDEntier(), null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours, int param_options )
    {
    return new WDParcoursChampSelection( param_controle, param_variableParcours, null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours, WDObjet param_countVariable, int param_options )
    {
    return new WDParcoursChampSelection( param_controle, param_variableParcours, param_countVariable );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours )
    {
    return new WDParcoursChampSelection( param_controle, param_variableParcours, null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours, WDObjet param_countVariable )
    {
    return new WDParcoursChampSelection( param_controle, param_variableParcours, param_countVariable );
    }
  }
