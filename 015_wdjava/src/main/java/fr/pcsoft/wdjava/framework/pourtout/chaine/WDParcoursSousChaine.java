/*
 * Splits a source string on a separator and hands each piece in turn to the loop variable, one
 * piece per testParcours call. Option bit 2 makes the scan run from start to end; otherwise it
 * starts at the end and yields the pieces in reverse order. Optional variables also receive the
 * 1-based start of the piece and the running count of pieces. The field position is the cursor
 * shared between calls, and a sentinel value ends the loop: length + 1 going up, -1 going down.
 * Overloads without a separator use a tab, and those without options scan from the end.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class WDParcoursSousChaine implements IWDParcours
  {
  private WDObjet variableParcours ;
  private String source ;
  private String separator ;

  /**
   * Going up, this is the start of the next piece. Going down, it is the exclusive end of the next
   * piece, which is why it starts at source.length() rather than length - 1.
   */
  private int position = 0 ;
  private final boolean forward ;

  protected WDObjet countVariable = null ;
  protected WDObjet positionVariable = null ;
  protected long count = 0 ;

  private WDParcoursSousChaine( WDObjet param_variableParcours, WDObjet param_positionVariable, WDObjet param_countVariable,
                                String param_source, String param_separator, boolean param_forward )
    {
    variableParcours = param_variableParcours ;
    source = param_source ;
    separator = param_separator ;
    forward = param_forward ;

    if (!forward)
      position = source.length();

    countVariable = param_countVariable ;
    positionVariable = param_positionVariable ;
    }

  public void release()
    {
    variableParcours = null ;
    source = null ;
    separator = null ;
    countVariable = null ;
    positionVariable = null ;
    }

  @Override
  public void finParcours()
    {
    // nothing
    }

  public WDObjet getVariableParcours()
    {
    return variableParcours ;
    }

  public Object getElementCourant()
    {
    return variableParcours ;
    }

  public WDObjet getSource()
    {
    return new WDChaine( source );
    }

  @Override
  public boolean testParcours()
    {
    // Start index of the piece being returned, reported 1-based through positionVariable.
    int position2 = 0 ;

    if (forward)
      {
      position2 = position ;

      int lFin = source.length();

      // An empty source yields no piece at all, not one empty piece. position only exceeds lFin
      // after the last piece has set the sentinel length + 1.
      if (position>lFin || lFin == 0)
        return false;

      int trouve = source.indexOf( separator, position ) ;

      if (trouve>=0)
        {
        variableParcours.setValeur( source.substring( position, trouve ) );
        // Skips the whole separator, so the next piece starts right after it. With "a,b" and ",",
        // the first call yields "a" and moves position from 0 to 2.
        position = trouve + separator.length();
        }
      else
        {
        variableParcours.setValeur( source.substring( position ) );
        // Sets length + 1 rather than length, so the guard can tell a finished scan from a cursor
        // sitting exactly at the end after a trailing separator. For "a,", the cursor reaches 2
        // after "a"; the next call yields an empty piece, and only then does the scan stop.
        position = source.length() + 1;
        }

      }
    else
      {
      if (position<0 || source.length() == 0)
        return false;

      // Looks for a separator that starts before the current end of the piece. For "a,b", the
      // first call finds the comma at 1 from end 3, yields "b" with position2 at 2, and leaves
      // position at 1.
      int trouve = source.lastIndexOf( separator, position - 1 ) ;

      if (trouve>=0 && trouve<position)
        {
        position2 = trouve + separator.length() ;

        variableParcours.setValeur( source.substring( position2, position ) );
        position = trouve;
        }
      else
        {
        // No separator remains, so the piece runs from the start of the source. With a leading
        // separator, as in ",a", this last piece is empty.
        position2 = 0 ;

        variableParcours.setValeur( source.substring( position2, position ) ) ;
        // Marks the scan as finished, so the next call fails the guard.
        position = -1 ;
        }
      }

    // Counted only after a piece has been produced, so the count variable matches the number of
    // pieces handed out.
    count++ ;
    if (countVariable != null)
      countVariable.setValeur( count ) ;

    if (positionVariable != null)
      positionVariable.setValeur( position2 + 1 ) ;

    return true ;
    }

  //---------------------------------------------------------------------------
  // Construction des différents parcours
  //---------------------------------------------------------------------------

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_positionVariable, WDObjet param_countVariable,
                                      String param_source, String param_separator, int param_options )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, param_countVariable,
                                     param_source, param_separator, (param_options&2) == 2 );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_positionVariable,
                                      String param_source, String param_separator, int param_options )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, null,
                                     param_source, param_separator, (param_options&2) == 2 );
    }

  public static IWDParcours pourTout(WDObjet param_variableParcours,
                                     String param_source, String param_separator, int param_options )
    {
    return new WDParcoursSousChaine( param_variableParcours, null, null,
                                     param_source, param_separator, (param_options&2) == 2 );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_positionVariable, WDObjet param_countVariable,
                                      String param_source, String param_separator )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, param_countVariable,
                                     param_source, param_separator, false );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_positionVariable,
                                      String param_source, String param_separator )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, null,
                                     param_source, param_separator, false );
    }

  public static IWDParcours pourTout(WDObjet param_variableParcours,
                                     String param_source, String param_separator )
    {
    return new WDParcoursSousChaine( param_variableParcours, null, null,
                                     param_source, param_separator, false );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_positionVariable, WDObjet param_countVariable,
                                      String param_source )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, param_countVariable,
                                     param_source, "\t", false );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours, WDObjet param_positionVariable,
                                      String param_source )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, null,
                                     param_source, "\t", false );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours, String param_source )
    {
    return new WDParcoursSousChaine( param_variableParcours, null, null, param_source, "\t", false );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_positionVariable, WDObjet param_countVariable,
                                      String param_source, int param_options )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, param_countVariable,
                                     param_source, "\t", (param_options&2) == 2 );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours, WDObjet param_positionVariable, String param_source,
																																			int param_options )
    {
    return new WDParcoursSousChaine( param_variableParcours, param_positionVariable, null,
                                     param_source, "\t", (param_options&2) == 2 );
    }

  public static IWDParcours pourTout(WDObjet param_variableParcours, String param_source, int param_options )
    {
    return new WDParcoursSousChaine( param_variableParcours, null, null,
                                     param_source, "\t", (param_options&2) == 2 );
    }
  }
