/*
 * Opens JDBC connections and answers schema and value queries for the data layer, on top of the
 * inherited JdbcAccess connection and its error fields. open turns an empty or bare driver name
 * into a full connection name, then hands it to the parent. isAutoIncrement and fetchLongValue run
 * one query each on the shared connection; on SQL failure they store the driver code and message
 * in lastErrorCode and lastErrorMessage. Formatting, DDL and conversion calls go to SqlHelper
 * unchanged. Every literal comes from the sm_strings table, which is filled when the class loads.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.DatabaseHandler;
import fr.pcsoft.wdjava.framework.hf.sql.SqlHelper;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.sql.SQLException;
import java.sql.Statement;

public class AlternateJdbcHandler
    extends JdbcAccess
    implements DatabaseHandler
{
    /**
     * Filled once at class initialization, each slot built by prepare and then decode; methods
     * read slots 0 to 10 by fixed index, so inserting or reordering entries changes what every
     * caller gets.
     */
    private static String sm_strings[] = {
                                            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                                            decode(prepare("")), decode(prepare("")), decode(prepare("")),
                                            };

    /**
     * With an empty driverName, a connection name is built from base, or from the application name
     * when base is empty, and sm_strings[5] is put in front. Any other name is passed through if
     * it already starts with sm_strings[3], compared case-insensitively, and is prefixed with
     * sm_strings[5] otherwise.
     */
    public boolean open(String driverName, String server, String database, String base, String login)
    {
        if (driverName.equals("")) //$NON-NLS-1$
        {
            if(base.equals("")) //$NON-NLS-1$
            {
                // With no base given, the application name plus the sm_strings[4] suffix is used,
                // so the dot check below then finds nothing more to add when that suffix holds a
                // dot.
                base = new StringBuffer().append(WDProjet.getInstance().getNomApplication()).append(sm_strings[4]).toString();
            }
            // Si le nom de la base ne contient pas d'extension
            if ( base.indexOf('.') == -1 )
            {
                // The suffix is added only when the name has no dot: "data" gets it, while
                // "data.x" stays as it is.
                base = new StringBuffer().append(base).append(sm_strings[4]).toString();
            }
            driverName =  new StringBuffer().append(sm_strings[5]).append(base).toString(); 

            // When stopRequested is set, this return is skipped and the built name drops into the
            // prefix check below.
            if (!stopRequested)
            {
                return super.open(driverName, server, database, base, login);
            }
        }
        
        // Lower-casing makes the prefix test case-insensitive, so names that already carry the
        // prefix in any case are not prefixed a second time.
        if(driverName.toLowerCase().startsWith(sm_strings[3]))
        {
            return super.open(driverName, server, database, base, login);
        }
        
        return super.open(new StringBuffer().append(sm_strings[5]).append(driverName).toString(), server, database, base, login);
    }

    public String[] getColumnDefinitions(DataSource source)
    {
        return SqlHelper.getColumnDefinitions(source);
    }

    public String formatName(String name)
    {
        return SqlHelper.formatName(name);
    }

    public boolean isAutoIncrement(DataSource src, ColumnInfo col)
    {
        Statement statement = null;
        try
        {
            StringBuffer buf = new StringBuffer();
            // The column and table names go between three table fragments exactly as given, with
            // no quoting or escaping added here.
            buf.append(sm_strings[2]).append(col.getName()).append(sm_strings[1]).append(src.getTableName()).append(sm_strings[0]);

            statement = connection.createStatement();
            statement.executeQuery(buf.toString());
            // The flag is taken from the metadata of result column 1. The return value is fixed
            // before finally runs, so a failed close only changes the error fields.
            return (statement.getResultSet().getMetaData()).isAutoIncrement(1);
        } catch (SQLException se)
        {
            // The driver code and localized message stay in the inherited fields for later reads,
            // and false is reported.
            lastErrorCode = se.getErrorCode();
            lastErrorMessage= se.getLocalizedMessage();
            return false;
        } finally
        {
            if (statement != null)
            {
                try
                {
                    statement.close();
                } catch (SQLException e)
                {
                    lastErrorCode = e.getErrorCode();
                    lastErrorMessage= e.getLocalizedMessage();
                }
            }
        }
    }

    public long fetchLongValue(DataSource src, ColumnInfo col)
    {
        Statement statement = null;
        // Stays 0 when the query returns no row, so 0 can mean either an empty result or a real
        // zero.
        long value = 0L;
        try
        {
            StringBuffer buf = new StringBuffer();
            buf.append(sm_strings[6]).append(col.getName()).append(sm_strings[7]).append(src.getTableName());
            statement = connection.createStatement();
            statement.executeQuery(buf.toString());
            // Only the first column of the first row is read; any further rows are ignored.
            if ((statement.getResultSet()).next()) value = statement.getResultSet().getLong(1);
        } catch (SQLException se)
        {
            lastErrorCode = se.getErrorCode();
            lastErrorMessage= se.getLocalizedMessage();
            value = -1L;
        } finally
        {
            if (statement != null)
            {
                try
                {
                    statement.close();
                } catch (SQLException e)
                {
                    lastErrorCode = e.getErrorCode();
                    lastErrorMessage= e.getLocalizedMessage();
                    // value is returned after finally, so a failure while closing overrides even a
                    // value that was read successfully and yields -1.
                    value = -1L;
                }
            }
        }
        return value;
    }

    @Override
    public String buildMessage(String driverName, String driverMessage, String server, String base, int errorCode)
    {
        return SqlHelper.buildMessage(driverName, driverMessage, server, base, errorCode);
    }

    public String buildTableReference(String server, String database, String login, String base, long errorCode, long lastDriverError, String driverError,
            boolean critical)
    {
        return SqlHelper.buildTableReference(server, database, login, base, errorCode, lastDriverError, driverError, critical);
    }

    public String buildColumnDefinition(DataSource source, ColumnInfo column)
    {
        return SqlHelper.buildColumnDefinition(source, column);
    }

    public Object convertValue(Object src, int wdType)
    {
        return SqlHelper.convertValue(src, wdType);
    }

    public String getDriverClassName()
    {
        return sm_strings[8];
    }

    @Override
    public boolean usesBinaryStreams()
    {
        return false;
    }

    @Override
    public boolean supportsIdentity()
    {
        return true;
    }

    public int getUpdateCount()
    {
        // Reports the code last stored by the error handlers in this class, not a count of updated
        // rows.
        return lastErrorCode;
    }

    @Override
    public boolean supportsGeneratedKeys()
    {
        return false;
    }

    /**
     * Récuperation du code d'erreur à partir du message de l'exception SQL.
     */
    protected int getErrorCode(SQLException e)
    {
        String msg = e.getMessage();
        String lowErrorMsg = msg.toLowerCase();

        // The prefix test runs before the substring test, so a message matching both gives 70018;
        // a message matching neither gives 99.
        if(lowErrorMsg.startsWith(sm_strings[10]))
        {
            return 70018;
        }
        if(lowErrorMsg.indexOf(sm_strings[9]) >= 0)
        {
            return 1;
        }
        return 99;
    }

     private static char[] prepare(String s)
    {
        char[] ca = s.toCharArray();

        // Only arrays shorter than two characters get this extra XOR of their first character with
        // 65; longer input reaches decode untouched.
        if (ca.length < 2)
        {
            ca[0] = (char)(ca[0]^65);
        }

        return (ca);
    }

     private static String decode(char[] ca)
    {
        // décode la chaine passée en paramètre
        char[] chars = ca;
        int m_k = 0;
        for (int len = chars.length; len > m_k; m_k++)
        {
            // Each character is XORed with a key picked by its position mod 5 from 104, 98, 65, 27
            // and 65; index 7 gives 7 % 5 = 2 and so uses 65. The array is changed in place, and
            // the result is interned.
            chars[m_k] = (char)(chars[m_k]^((m_k%5==0?104:(m_k%5==1?98:(m_k%5==2?65:(m_k%5==3?27:65))))));
        }
        return(new String(chars).intern());
    }

}
