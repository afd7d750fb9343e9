/*
 * Walks through successive occurrences of a pattern inside a source string, one per testParcours
 * call, and writes the 1-based start of each match into the loop variable. The constructor reads
 * two option words. Bit 0x0002 of the first word picks an upward scan. Bits 0x0004 and 0x0002 of
 * the second word pick exact matching and StringSearch.findAlternate in place of
 * StringSearch.find. The cursor in position is the only search state kept between calls: it starts
 * at 0 when scanning upward and at the last character otherwise. The static pourTout overloads
 * differ only in which of the count variable and option words they pass, filling any they omit
 * with null or 0.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.text.StringSearch;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class WDParcoursOccurrence
        implements IWDParcours
  {
  private WDObjet variableParcours ;
  private String source ;
  private String pattern ;

  /**
   * Index where the next search starts. It becomes negative once a downward scan has passed index
   * 0, or at once on an empty source, and that ends the loop.
   */
  private int position = 0 ;
  private final boolean forward ;
  private final boolean exactMatch ;
  private final boolean alternateSearch;

  protected WDObjet countVariable = null ;
  /**
   * Counts testParcours calls, including the last one that finds nothing. The count variable only
   * receives the value after a match, so it reads 1, 2, 3 for the first, second and third match.
   */
  protected long count = 0 ;

  private WDParcoursOccurrence( WDObjet param_variableParcours, WDObjet param_countVariable,
                                String param_pattern, String param_source, int param_parametres, int param_parametres2)
    {
    variableParcours = param_variableParcours ;
    pattern = param_pattern;
    source = param_source ;
    forward = (param_parametres & 0x0002) == 0x0002;
    exactMatch = (param_parametres2 & 0x0004) == 0x0004;
    alternateSearch = (param_parametres2 & 0x0002) == 0x0002;

    // On an empty source this sets position to -1, so the first testParcours returns false without
    // searching.
    if (!forward)
    	position = source.length()-1;

    countVariable = param_countVariable ;
    }

  private WDParcoursOccurrence( WDObjet param_variableParcours, WDObjet param_countVariable, String param_pattern, String param_source, int param_parametres)
  {
  	this(param_variableParcours, param_countVariable, param_pattern, param_source, param_parametres, 0);
  }

  @Override
  public void release()
    {
    variableParcours = null ;
    source = null ;
    pattern = null;
    countVariable = null ;
    }

  @Override
  public void finParcours()
    {
    // nothing
    }

  @Override
  public WDObjet getVariableParcours()
    {
    return variableParcours ;
    }

  @Override
  public Object getElementCourant()
    {
    return variableParcours ;
    }

  @Override
  public WDObjet getSource()
    {
    return new WDChaine( source );
    }

  @Override
  public boolean testParcours()
    {
    // Incremented before the end check, so every call is counted, even one that returns false.
    count++ ;

    int trouve = 0 ;
    if (position<0)
    	return false;

    // Both search helpers get the same arguments; only the option bit read in the constructor
    // chooses which one runs.
    if (alternateSearch)
    	trouve = StringSearch.findAlternate(source, pattern, position, exactMatch, !forward);
    else
    	trouve = StringSearch.find(source, pattern, position, exactMatch, !forward);

    if (trouve>=0)
    	{
      // Turns the 0-based index into the 1-based position exposed to the loop: a match at index 0
      // gives 1.
      variableParcours.setValeur( trouve + 1 );

      // Moves by one character rather than by the pattern length, so the next search may start
      // inside the match just found. Downward, a match at index 0 leaves position at -1, and the
      // next call stops at the guard above.
      if (forward)
      	position = trouve+1;
      else
        position = trouve-1;

      if (countVariable != null)
        countVariable.setValeur( count ) ;
      return true ;
   	}
    return false;
    }

  //---------------------------------------------------------------------------
  // Construction des différents parcours
  //---------------------------------------------------------------------------

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_countVariable, String param_pattern,
                                      String param_source, int param_options )
    {
    return new WDParcoursOccurrence( param_variableParcours, param_countVariable,
    																																						param_pattern, param_source, param_options );
    }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
                                      WDObjet param_countVariable, String param_pattern,
                                      String param_source, int param_options, int param_options2 )
  {
  return new WDParcoursOccurrence( param_variableParcours, param_countVariable,
  																																						param_pattern, param_source, param_options, param_options2 );
  }

  public static IWDParcours pourTout( WDObjet param_variableParcours,
																																						WDObjet param_countVariable, String param_pattern,
																																						String param_source )
  {
  // Option word 0 leaves bit 0x0002 clear, so the overloads without options scan from the end of
  // the source.
  return new WDParcoursOccurrence( param_variableParcours, param_countVariable,
  																																					param_pattern, param_source, 0 );
  }

  public static IWDParcours pourTout(WDObjet param_variableParcours, String param_pattern,
                                     String param_source, int param_options )
   {
   return new WDParcoursOccurrence( param_variableParcours, null, param_pattern, param_source, param_options );
   }

  public static IWDParcours pourTout(WDObjet param_variableParcours, String param_pattern,
                                     String param_source, int param_options, int param_options2 )
  {
  return new WDParcoursOccurrence( param_variableParcours, null, param_pattern, param_source, param_options, param_options2 );
  }

  public static IWDParcours pourTout(WDObjet param_variableParcours, String param_pattern,
                                     String param_source )
  {
	  return new WDParcoursOccurrence( param_variableParcours, null, param_pattern, param_source, 0 );
	  }
  }
