/*
 * Walks the rows of a list control by number, writing 1, 2 and so on up to the current row count
 * into the loop variable on each testParcours call. The constructor converts the given object to a
 * ChampListe and raises an error if that fails or if the control is a combo or a combo column. It
 * then registers the walk on the control through empileParcours. finParcours removes it with
 * depileParcours, so each walk built here needs one matching finParcours call. In the factories,
 * option bit 4 hands the work to WDParcoursChampSelection, which visits only selected rows.
 */
package fr.pcsoft.wdjava.framework.pourtout.champ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.DetailedException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ChampCombo;
import fr.pcsoft.wdjava.framework.ihm.swing.ChampConverter;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDParcoursChamp implements IWDParcours
  {
  protected ChampListe control = null;
  protected WDObjet variableParcours = null;
  /**
   * Current row number, 0 before the first call. WDParcoursChampSelection also writes the selected
   * row here, so getElementCourant reports that row.
   */
  protected int index = 0 ;
  protected WDObjet countVariable = null ;
  protected long count = 0 ;

  protected WDParcoursChamp( WDObjet param_controle, WDObjet param_variableParcours, WDObjet param_countVariable )
    {
    try
      {
      control = (ChampListe) ChampConverter.convert( param_controle, ChampCombo.class );
      }
    catch (DetailedException e)
      {
      WDErreurManager.raiseError( new String[] { WDMSG.getMessage( messageKey ) } ) ;
      }

    // Combo boxes and combo columns are refused with the same message as a failed conversion.
    if (control != null && (control.isCombo() || control.isColonneCombo()))
      WDErreurManager.raiseError( new String[] { WDMSG.getMessage( messageKey ) } ) ;

    variableParcours = param_variableParcours;
    countVariable = param_countVariable ;
    control.empileParcours(this);
    }

  @Override
  public void release()
    {
    control = null ;
    variableParcours = null ;
    countVariable = null ;
    }

  @Override
  public void finParcours()
    {
    control.depileParcours();
    }

  @Override
  public WDObjet getVariableParcours()
    {
    return variableParcours ;
    }

  @Override
  public Object getElementCourant()
    {
    // Returns a new integer holding the row number, not the loop variable itself.
    return new WDEntier(index) ;
    }

  @Override
  public WDObjet getSource()
    {
    return control;
    }

  @Override
  public boolean testParcours()
    {
    // Incremented from 0 before the check, so the first call visits row 1. The row count is read
    // again on each call, so rows added or removed during the walk move its end.
    index++ ;
    count++ ;

    if (index>0 && index<=control.getNbElement())
      {
      if (countVariable != null)
        countVariable.setValeur( count ) ;

      variableParcours.setValeur( index );
      return true ;
      }
    return false;
    }

  //---------------------------------------------------------------------------
  // Construction des différents parcours
  //---------------------------------------------------------------------------

  public static IWDParcours pourTout( WDObjet controle )
    {
    // With no variable supplied by the caller, a fresh integer holds the row number.
    return new WDParcoursChamp( controle, new WDEntier(), null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, int param_options )
    {
    if ((param_options&4) == 4)
      return WDParcoursChampSelection.pourTout( param_controle );
    return new WDParcoursChamp( param_controle, new WDEntier(), null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours, int param_options )
    {
    if ((param_options&4) == 4)
      return WDParcoursChampSelection.pourTout( param_controle, param_variableParcours );
    return new WDParcoursChamp( param_controle, param_variableParcours, null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours, WDObjet param_countVariable, int param_options )
    {
    if ((param_options&4) == 4)
      return WDParcoursChampSelection.pourTout( param_controle, param_variableParcours, param_countVariable );
    return new WDParcoursChamp( param_controle, param_variableParcours, param_countVariable );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours )
    {
    return new WDParcoursChamp( param_controle, param_variableParcours, null );
    }

  public static IWDParcours pourTout( WDObjet param_controle, WDObjet param_variableParcours, WDObjet param_countVariable )
    {
    return new WDParcoursChamp( param_controle, param_variableParcours, param_countVariable );
    }

  private static final String messageKey = decipher(stringToChars(""));

  private static char[] stringToChars(String str){char[] c=str.toCharArray();if(c.length<2)c[0]^=116;return c;}
  private static String decipher(char[] chars){final int m=chars.length;for(int k=0;k<m;k++)switch(k%5){case 0:chars[k]^=124;break;case 1:chars[k]^=33;break;case 2:chars[k]^=38;break;case 3:chars[k]^=122;break;default:chars[k]^=116;}return new String(chars).intern();}
  }
