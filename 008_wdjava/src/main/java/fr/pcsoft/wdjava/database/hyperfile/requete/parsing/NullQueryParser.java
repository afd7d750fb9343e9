package fr.pcsoft.wdjava.database.hyperfile.requete.parsing;

import fr.pcsoft.wdjava.database.sqlformat.SqlValueFormatter;

/**
 * Analyseur SQL qui traduit lui-même les limites de type 1 et refuse celles de type 3 et 4.
 */
public class NullQueryParser
  extends QueryParser
{
  /**
   * Messages décryptés au chargement de la classe
   */
  private final static String[] messages = { //
                                             decryptString( prepareKeyChars( "" ) ), //
                                             decryptString( prepareKeyChars( "" ) ) };

  public NullQueryParser( SqlValueFormatter vIntegratedFormatter )
  {
    super( vIntegratedFormatter );
  }

  @Override
  public String buildLimit( WDDescRequeteWDR.Limit limit )
    throws WDInvalidSQLException
  {
    switch ( limit.getType() )
    {
      case 1:
      {
        checkClause( (WDDescRequeteWDR.Clause) limit );
        return messages[1] + limit.getNbEnregs();
      }
      case 3:
      case 4:
        throw new WDInvalidSQLException( messages[0] );
    }

    return super.buildLimit( limit );
  }

  /**
   * Constitue le tableau de caractères à décrypter.
   * 
   * @param key
   *          Chaîne cryptée
   * @return Tableau de caractères constitué
   */
  private static char[] prepareKeyChars( String key )
  {
    char[] keyChars = key.toCharArray();
    if ( keyChars.length < 2 )
      keyChars[0] ^= '|';
    return keyChars;
  }

  /**
   * Décrypte le tableau en place : chaque caractère est combiné par XOR avec une clef choisie selon son indice.
   * 
   * @param srcChars
   *          Tableau des caractères à décrypter
   * @return Chaine résultante de la décryption pratiquée
   */
  private static String decryptString( char[] srcChars )
  {
    char[] toDecrypt = srcChars;
    char pos;
    int i = 0, max = srcChars.length;
    while ( i < max )
    {
      pos = srcChars[i];

      switch ( i % 5 )
      {
        case 0:
          pos ^= '\u0004';
          break;
        case 1:
          pos ^= 'I';
          break;
        case 2:
          pos ^= '\u0010';
          break;
        case 3:
          pos ^= 'o';
          break;
        default:
          pos ^= '|';
          break;
      }

      toDecrypt[i] = pos;
      i++;
    }
    return new String( toDecrypt ).intern();
  }
}
