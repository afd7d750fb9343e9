/*
 * Exception carrying only a message, thrown by NullQueryParser.buildLimit for limit types 3 and 4.
 */
package fr.pcsoft.wdjava.database.hyperfile.requete.parsing;

import fr.pcsoft.wdjava.core.errors.DetailedException;

public class WDInvalidSQLException
  extends DetailedException
{

  public WDInvalidSQLException( String vStr )
  {
    super( vStr );
  }

}
