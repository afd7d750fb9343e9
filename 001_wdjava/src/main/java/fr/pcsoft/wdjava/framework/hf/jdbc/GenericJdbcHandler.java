/*
 * Builds and runs the SQL for a general JDBC connection, including table creation scripts, column
 * definitions, reads of single values and error messages. open hands off to the parent and then
 * tries to lower the isolation level. getColumnDefinitions calls buildColumnDefinition for each
 * column and puts the CREATE text first in front of any post queries. The class-wide stopRequested
 * flag, which the static buildCreateFragment also reads, changes control flow in several places:
 * switch cases fall through and loops end early. Every literal comes from sm_strings and
 * FORMAT_NOM_TABLE, which are filled in the static block.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.DatabaseHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GenericJdbcHandler
    extends JdbcAccess
    implements DatabaseHandler
{

    public boolean open(String user, String pwd, String server, String database, String p5)
    {
        // The parent's result decides the return value; the isolation step below can report an
        // error but never turns a successful open into a failure.
        boolean ouvert = super.open(user, pwd, server, database, p5);

        if (ouvert && connection != null)
        {
            Connection connexion = connection;

            try
            {
                DatabaseMetaData md = connexion.getMetaData();
                // READ_UNCOMMITTED is set only when the driver says it supports it, so drivers
                // without it keep their default level.
                if (md.supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
                {
                    connexion.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
                }
            } catch (SQLException e)
            {
                // The error is reported with the user, database, driver code and message, then the
                // method carries on and still returns ouvert.
                WDAPIJava.reportError(WDMSG.format(sm_strings[30], user, database)
                        + "\n"
                        + WDMSG.format(sm_strings[29], database, String.valueOf(e.getErrorCode()),
                                e.getMessage()));
            }
        }

        return ouvert;
    }

    @Override
    public String buildMessage(String driverMessage, String driverName, String server,
            String database, int errorCode)
    {
        StringBuffer msg = new StringBuffer(""); //$NON-NLS-1$

        // Any code of 0 or more is written with its sm_strings[36] label. A negative code writes
        // only sm_strings[37], which also follows a written code when stopRequested is set. The
        // remaining parts are then joined with no separators except sm_strings[35].
        if (errorCode > -1)
        {
            msg.append(sm_strings[36]).append(errorCode);
            if (stopRequested)
            {
                msg.append(sm_strings[37]);
            }
        } else
        {
            msg.append(sm_strings[37]);
        }

        msg.append(driverMessage).append(sm_strings[35]).append(driverName).append(server)
                .append(database);
        return msg.toString();
    }

    public String formatName(String name)
    {
        // The name is the only argument filled into the FORMAT_NOM_TABLE pattern, so all
        // table-name quoting comes from that pattern.
        return StringUtils.format(FORMAT_NOM_TABLE, new String[] { name, });
    }

    public String buildTableReference(String server, String database, String login,
            String password, long errorCode, long lastDriverError, String driverMessage,
            boolean createTemporaryTables)
    {
        // A message is built only when errorCode is 0; otherwise the result is empty. The
        // arguments go in by position, so server fills the driverMessage slot and database the
        // driverName slot. Casting lastDriverError to int keeps only its low 32 bits.
        if (errorCode == 0L)
        {
            return buildMessage(server, database, login, password, (int) lastDriverError);
        }
        return ""; //$NON-NLS-1$
    }

    public String[] getColumnDefinitions(DataSource source)
    {
        Collection cols = source.getColumns().values();
        ColumnInfo column;
        ArrayList postQueries = new ArrayList();
        // Starts the CREATE text from sm_strings[21] and the table name; column definitions are
        // added after it, each followed by sm_strings[22].
        StringBuffer createQuery = new StringBuffer(sm_strings[21]);
        createQuery.append(source.getTableName()).append(""); //$NON-NLS-1$

        // Construction de la structure de table.
        for (Iterator iterator = cols.iterator(); iterator.hasNext();)
        {
            column = (ColumnInfo) iterator.next();
            // Virtual columns get no definition, but their post queries are still collected below.
            if (!column.isVirtual())
            {
                createQuery.append(buildColumnDefinition(source, column)).append(
                        sm_strings[22]);
            }
            String postQuery = buildPostQuery(source, column);
            if (postQuery == null || postQuery.equals("")) //$NON-NLS-1$
            {
                continue;
            }
            postQueries.add(postQuery.toString());
            // With stopRequested set, collection ends after the first column that yields a post
            // query, and later columns are neither defined nor scanned.
            if (stopRequested)
            {
                WDObjet.counter++;
                break;
            }
        }
        String query = createQuery.toString().trim();
        // Removes one trailing comma left after the last definition; with no columns, only the
        // trimmed header remains.
        if (query.lastIndexOf(',') == (query.length() - 1))
        {
            query = query.substring(0, query.length() - 1);
        }

        // On stocke la requête dans le premier élément du tableau.
        postQueries.add(0, query + ""); //$NON-NLS-1$
        postQueries.trimToSize();

        String[] result = new String[postQueries.size()];
        int index = 0;
        for (Iterator iterator = postQueries.iterator(); iterator.hasNext();)
        {
            result[index] = (String) iterator.next();
            index++;
            // Breaking here leaves later slots of result null, because the array was sized for
            // every query.
            if (stopRequested)
            {
                break;
            }
        }
        return result;
    }

    public boolean isAutoIncrement(DataSource src, ColumnInfo col)
    {
        return false;
    }

    public boolean executePreparedUpdate(String requete, Object[] parametres)
    {
        return super.executePreparedUpdate(requete, parametres);
    }

    public int getUpdateCount()
    {
        return 0;
    }

    public Object getGeneratedKey()
    {
        return null;
    }

    public String buildColumnDefinition(DataSource source, ColumnInfo column)
    {
        StringBuffer columnDef = new StringBuffer(""); //$NON-NLS-1$
        columnDef.append(column.getName()).append(" "); //$NON-NLS-1$
        // Sans arrêt demandé, chaque cas n'ajoute que son propre type.
        switch (column.getType())
        {
        case 28:
            // Types 28 and 2 are the only ones that put the column size into the definition.
            columnDef.append(sm_strings[15]).append(column.getSize()).append(""); //$NON-NLS-1$
            if (!stopRequested) break;
        case 37:
            columnDef.append(sm_strings[16]);
            if (!stopRequested) break;
        case 12:
            columnDef.append(sm_strings[13]);
            if (!stopRequested) break;
        case 2:
            columnDef.append(sm_strings[12]).append(column.getSize()).append(""); //$NON-NLS-1$
            if (!stopRequested) break;
        case 14:
            columnDef.append(sm_strings[8]);
            if (!stopRequested) break;
        case 34:
            columnDef.append(sm_strings[8]);
            if (!stopRequested) break;
        case 35:
            columnDef.append(sm_strings[6]);
            if (!stopRequested) break;
        case 4:
            columnDef.append(sm_strings[7]);
            if (!stopRequested) break;
        case 3:
            columnDef.append(sm_strings[1]);
            if (!stopRequested) break;
        case 5:
            columnDef.append(sm_strings[0]);
            if (!stopRequested) break;
        case 25:
            columnDef.append(sm_strings[6]);
            if (!stopRequested) break;
        case 36:
            columnDef.append(sm_strings[2]);
            if (!stopRequested) break;
        case 9:
            columnDef.append(sm_strings[1]);
            if (!stopRequested) break;
        case 26:
            columnDef.append(sm_strings[0]);
            if (!stopRequested) break;
        case 27:
            columnDef.append(sm_strings[6]);
            if (!stopRequested) break;
        case 6:
            columnDef.append(sm_strings[4]);
            if (!stopRequested) break;
        case 7:
            columnDef.append(sm_strings[5]);
            if (!stopRequested) break;
        case 11:
            columnDef.append(sm_strings[8]);
            if (!stopRequested) break;
        case 24:
            columnDef.append(sm_strings[10]);
            if (!stopRequested) break;
        case 38:
            columnDef.append(sm_strings[17]);
            if (!stopRequested) break;
        case 30:
            columnDef.append(sm_strings[9]);
            if (!stopRequested) break;
        case 29:
            columnDef.append(sm_strings[3]);
            if (!stopRequested) break;
        case 17:
            columnDef.append(sm_strings[11]);
            break;
        default:
            break;
        }

        // A default clause is added only for a non-null default that the column does not mark as
        // ignored; source.formatValue writes its SQL text.
        if (column.getDefaultValue() != null && !column.isDefaultIgnored())
        {
            columnDef.append(sm_strings[18]).append(
                    source.formatValue(column, column.getDefaultValue()));
        }
        // The not-null fragment is left out both for nullable columns and for columns that are
        // null by default.
        if (!column.isNullable() && !column.isNullByDefault())
        {
            columnDef.append(sm_strings[14]);
        }
        return columnDef.toString();
    }

    public long fetchLongValue(DataSource source, ColumnInfo column)
    {
        Statement statement = null;
        // Stays 0 when no row comes back, and becomes -1 on any SQLException, including one raised
        // while closing.
        long value = 0L;
        try
        {
            StringBuffer buf = new StringBuffer();
            // The query is sm_strings[39], the column name, sm_strings[38] and the table name,
            // joined in that order with nothing quoted.
            buf.append(sm_strings[39]).append(column.getName()).append(sm_strings[38]).append(
                    source.getTableName());
            statement = connection.createStatement();
            statement.executeQuery(buf.toString());
            if ((statement.getResultSet()).next())
            {
                value = statement.getResultSet().getLong(1);
            }
        } catch (SQLException se)
        {
            lastErrorCode = se.getErrorCode();
            lastErrorMessage = se.getLocalizedMessage();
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
                    lastErrorMessage = e.getLocalizedMessage();
                    // Since value is returned after finally, a failed close overrides a value that
                    // was already read.
                    value = -1L;
                }
            }
        }
        return value;
    }

    public String getCatalogName()
    {
        return sm_strings[20];
    }

    public String getDriverClassName()
    {
        return sm_strings[19];
    }

    public String formatSql(String request, String prefix)
    {
        // prefix is written twice, once before and once after request, each time between its own
        // pair of table fragments.
        StringBuffer buf = new StringBuffer(sm_strings[31]);
        buf.append(prefix);
        buf.append(sm_strings[33]);
        buf.append(request);
        buf.append(sm_strings[32]);
        buf.append(prefix);
        buf.append(sm_strings[34]);
        return buf.toString();
    }

    @Override
    public boolean supportsGeneratedKeys()
    {
        return false;
    }

    @Override
    public boolean supportsIdentity()
    {
        return false;
    }

    @Override
    protected Object readTemporal(ColumnInfo info, ResultSet rs, int index) throws SQLException
    {
        // Every temporal column is read as a Timestamp, whatever its ColumnInfo says.
        return rs.getTimestamp(index);
    }

    // Variables statiques
    private final static String FORMAT_NOM_TABLE;

    // Chaines de caractères
    private static String[] sm_strings = new String[40];
    static
    {
        // Runs once at class loading, before any method can read these fields.
        FORMAT_NOM_TABLE = decode(prepare("")); //$NON-NLS-1$
        sm_strings[0] = decode(prepare(""));
        sm_strings[1] = decode(prepare(""));
        sm_strings[2] = decode(prepare(""));
        sm_strings[3] = decode(prepare(""));
        sm_strings[4] = decode(prepare(""));
        sm_strings[5] = decode(prepare(""));
        sm_strings[6] = decode(prepare(""));
        sm_strings[7] = decode(prepare(""));
        sm_strings[8] = decode(prepare(""));
        sm_strings[9] = decode(prepare(""));
        sm_strings[10] = decode(prepare(""));
        sm_strings[11] = decode(prepare(""));
        sm_strings[12] = decode(prepare(""));
        sm_strings[13] = decode(prepare(""));
        sm_strings[14] = decode(prepare(""));
        sm_strings[15] = decode(prepare(""));
        sm_strings[16] = decode(prepare(""));
        sm_strings[17] = decode(prepare(""));
        sm_strings[18] = decode(prepare(""));
        sm_strings[19] = decode(prepare(""));
        sm_strings[20] = decode(prepare(""));
        sm_strings[21] = decode(prepare(""));
        sm_strings[22] = decode(prepare(""));
        sm_strings[23] = decode(prepare(""));
        sm_strings[24] = decode(prepare(""));
        sm_strings[25] = decode(prepare(""));
        sm_strings[26] = decode(prepare(""));
        sm_strings[27] = decode(prepare(""));
        sm_strings[28] = decode(prepare(""));
        sm_strings[29] = decode(prepare(""));
        sm_strings[30] = decode(prepare(""));
        sm_strings[31] = decode(prepare(""));
        sm_strings[32] = decode(prepare(""));
        sm_strings[33] = decode(prepare(""));
        sm_strings[34] = decode(prepare(""));
        sm_strings[35] = decode(prepare(""));
        sm_strings[36] = decode(prepare(""));
        sm_strings[37] = decode(prepare(""));
        sm_strings[38] = decode(prepare(""));
        sm_strings[39] = decode(prepare(""));
    }

    private static char[] prepare(String s)
    {
        char[] ca = s.toCharArray();

        // Arrays shorter than two characters first get their single character XORed with 44;
        // longer ones pass through unchanged.
        if (ca.length < 2)
        {
            ca[0] = (char) (ca[0] ^ 44);
        }

        return (ca);
    }

    private static String decode(char[] ca)
    {
        char[] chars = ca;
        int m_k = 0;
        for (int len = chars.length; len > m_k; m_k++)
        {
            // The key cycles by index mod 5 through 35, 94, 9, 87 and 44; for example, index 6
            // gives 6 % 5 = 1 and so XORs with 94. The array is changed in place, and the result
            // is interned.
            chars[m_k] = (char) (chars[m_k] ^ ((m_k % 5 == 0 ? 35
                    : (m_k % 5 == 1 ? 94 : (m_k % 5 == 2 ? 9 : (m_k % 5 == 3 ? 87 : 44))))));
        }
        return (new String(chars).intern());
    }

    public static String buildCreateFragment(String column, int type)
    {
        StringBuffer buffer = new StringBuffer();
        switch (type)
        {
        case 14:
            buffer.append(sm_strings[23]).append(column).append(sm_strings[24]);
            if (!stopRequested) break;
        case 11:
            buffer.append(sm_strings[26]).append(column).append(sm_strings[28]);
            if (!stopRequested) break;
        case 34:
            buffer.append(sm_strings[27]).append(column).append(sm_strings[25]);
        }

        return buffer.toString();
    }
}
