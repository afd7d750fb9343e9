/*
 * Declares what a database connection component offers: committing, checking the link, opening
 * data access in a given mode, getting message text by code, comparing two values under an
 * operator code, and creating query links by name, for a table, or from expressions with optional
 * key, where and order clauses.
 */
package fr.pcsoft.wdjava.framework.query;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.core.Component;
import fr.pcsoft.wdjava.framework.binding.Link;

public interface DatabaseConnection extends Component
{
   void commit();
   
   boolean isConnected();

   WDDataAccess openDataAccess(String p_name, AccessMode p_type);
   
   String getMessage(int p_code);
   
   /**
    * The right operand is passed before the left one.
    */
   boolean evaluate(int p_operator, WDObjet p_right, WDObjet p_left);
   
   Link createQueryByName(String p_name);

   Link createQueryFor(String p_table, String p_link);

   Link createQueryOn(String p_expression, String p_link, String p_file, String p_column, String p_value);

   Link createQueryFull(String p_expression, String p_link, String p_file, String p_column, String p_value, String p_key, String p_where, String p_orderby);
}
