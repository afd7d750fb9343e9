package fr.pcsoft.wdjava.framework.pourtout.liste;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Gestion du parcours d'une liste.
 */
public class ListTraversal
  implements IWDParcours
{
  static
  {
    char[] caTmp = xorToChars( "" );
    errorMessage = xorToString( caTmp );
  }

  /**
   * Champ Liste associe.
   */
  protected WDAbstractChampListe champListe = null;

  /**
   * Variable dans laquelle on place la position de parcours.
   */
  protected WDObjet parcoursVariable = null;

  /**
   * Position du parcours.
   */
  protected int position = 0;

  /**
   * Variable dans laquelle on place le compteur de parcours.
   */
  protected WDObjet counterVariable = null;

  /**
   * Compteur de parcours.
   */
  protected long count = 0;

  /**
   * Constructeur.
   * 
   * @param _champListeParcours le champ liste sur lequel on s'appuie pour le parcours.
   * @param _parcoursVariable la variable dans laquelle on place la position du parcours.
   * @param _counterVariable la variable dans laquelle on place le compteur de parcours.
   */
  public ListTraversal( WDObjet _champListeParcours , WDObjet _parcoursVariable , WDObjet _counterVariable )
  {
    boolean flag = toggleFlag;

    try
    {
      champListe = WDObjetFinder.getInstance().verifChampListe( _champListeParcours , "" , true );
    }
    catch( WDException e )
    {
      WDAPIJava.raiseError( WDMSG.getMessage( errorMessage ) );
    }

    if( ( champListe != null ) && ( champListe.isCombo() || champListe.isColonneCombo() ) )
      WDAPIJava.raiseError( WDMSG.getMessage( errorMessage ) );

    parcoursVariable = _parcoursVariable;
    counterVariable = _counterVariable;

    champListe.empileParcours( this );

    if( flag )
      WDObjet.toggleCounter++;
  }

  /**
   * Permet de finir un parcours sur un champ liste.
   */
  @Override
  public void finParcours()
  {
    champListe.depileParcours();
  }

  /**
   * Renvoi la variable utilisee pour le parcours.
   */
  public WDObjet getVariableParcours()
  {
    return parcoursVariable;
  }

  /**
   * Renvoi la position en cours du parcours (position dans la liste sous jacente).
   * 
   * @return position en cours du parcours.
   */
  public final int getPosition()
  {
    return position;
  }

  /**
   * Methode permettant de tester la suite du parcours et d'affecter les variables.
   */
  @Override
  public boolean testParcours()
  {
    position++;

    count++;

    if( ( position > 0 ) && ( position <= champListe.getNbElement() ) )
    {
      if( counterVariable != null )
        counterVariable.setValeur( count );

      parcoursVariable.setValeur( position );

      return true;
    }
    else
      return false;
  }

  /**
   * Indicateur bascule a la fin d'un parcours des elements selectionnes.
   */
  public static boolean toggleFlag = false;

  /**
   * Message d'erreur du parcours.
   */
  private static String errorMessage;

  private static char[] xorToChars( final String s )
  {
    char[] caTmp = s.toCharArray();
    if( caTmp.length < 2 )
      caTmp[0] ^= 28;
    return caTmp;
  }

  private static String xorToString( final char[] caTmp )
  {
    for( int i = 0, length = caTmp.length; i < length; i++ )
    {
      final int iKey;
      switch( i % 5 )
      {
        case 0:
          iKey = 'y';
          break;
        case 1:
          iKey = 'e';
          break;
        case 2:
          iKey = 'O';
          break;
        case 3:
          iKey = 27;
          break;
        default:
          iKey = 28;
          break;
      }
      caTmp[i] ^= iKey;
    }
    return new String( caTmp ).intern();
  }

}
