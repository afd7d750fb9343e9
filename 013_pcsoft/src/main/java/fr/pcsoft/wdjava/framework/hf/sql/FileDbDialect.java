/*
 * Adapts SQL generation to one database engine reached through the inherited JDBC connection.
 * Table, column, constraint and range text, name prefixes and value conversion are handed to
 * SqlDialectHelper, while table naming and two queries are done here. isAutoIncrement and
 * getMaxValue run a query on connection and, on failure, store the SQLException's code and
 * localized message in the inherited lastErrorCode and lastErrorMessage fields that
 * getLastErrorCode later returns. mapErrorCode turns exception messages into the framework codes
 * 70018, 1 or 99.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

import fr.pcsoft.wdjava.framework.hf.ColumnDef;
import fr.pcsoft.wdjava.framework.hf.QueryComponent;
import fr.pcsoft.wdjava.framework.hf.TableDef;
import fr.pcsoft.wdjava.framework.hf.common.SqlDialectHelper;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.sql.SQLException;
import java.sql.Statement;

public class FileDbDialect extends AbstractSqlDialect implements QueryComponent
{
  public FileDbDialect()
  {
  }

  @Override
  public String getAutoIncrementSuffix()
  {
    return LITERALS[7];
  }

  @Override
  public int getLastErrorCode()
  {
    // Nothing in this class clears lastErrorCode after a successful call, so it holds the code of
    // the latest recorded failure.
    return lastErrorCode;
  }

  @Override
  public boolean supportsSequences()
  {
    return true;
  }

  @Override
  public boolean isCaseSensitive()
  {
    return false;
  }

  @Override
  public boolean isQuoteRequired()
  {
    return false;
  }

  @Override
  public boolean prefixTable(String sName, String sAlias, String sDestTable, String sDestAlias, String sForeignKey)
  {
    // When no name is given, one is built from the destination table; the reassigned sDestTable is
    // also what reaches super.prefixTable.
    if (sName.equals(""))
    {
      /* sans nom, il est construit à partir du nom de l'application */
      if (sDestTable.equals(""))
      {
        sDestTable = WDProjet.getInstance().getNomApplication() + LITERALS[10];
      }
      // A destination without a '.' gets LITERALS[10] appended, and this test also runs on a name
      // just built from the application name.
      if (sDestTable.indexOf('.') == -1)
      {
        sDestTable = sDestTable + LITERALS[10];
      }
      sName = LITERALS[8] + sDestTable;
    }
    else if (!sName.toLowerCase().startsWith(LITERALS[9]))
    {
      sName = LITERALS[8] + sName;
    }
    return super.prefixTable(sName, sAlias, sDestTable, sDestAlias, sForeignKey);
  }

  @Override
  public String[] buildCreateStatements(TableDef oTableDef)
  {
    return SqlDialectHelper.buildCreateStatements(oTableDef);
  }

  @Override
  public String formatColumnDefinition(TableDef oTableDef, ColumnDef oColumnDef)
  {
    return SqlDialectHelper.formatColumnDefinition(oTableDef, oColumnDef);
  }

  @Override
  public String prefixName(String sIndexName)
  {
    return SqlDialectHelper.prefixName(sIndexName);
  }

  @Override
  public String buildConstraint(String sTableName, String sColumnName, String sConstraintName, String sConstraintType, int iCheckValue)
  {
    return SqlDialectHelper.buildConstraint(sTableName, sColumnName, sConstraintName, sConstraintType, iCheckValue);
  }

  @Override
  public String buildRange(String sTableName, String sColumnName, String sConstraintName, String sConstraintType, long dLowerValue, long dUpperValue, String sForeignTable, boolean bCascadeDelete)
  {
    return SqlDialectHelper.buildRange(sTableName, sColumnName, sConstraintName, sConstraintType, dLowerValue, dUpperValue, sForeignTable, bCascadeDelete);
  }

  @Override
  public boolean isAutoIncrement(TableDef oTableDef, ColumnDef oColumnDef)
  {
    Statement oStatement = null;
    try
    {
      StringBuffer oSqlBuffer = new StringBuffer();
      // The query is LITERALS[4], the column name, LITERALS[3], the qualified table name from
      // getName(true, this) and LITERALS[2]; only column 1 of the result metadata is inspected.
      oSqlBuffer.append(LITERALS[4]).append(oColumnDef.getName()).append(LITERALS[3]).append(oTableDef.getName(true, this)).append(LITERALS[2]);
      /* Création d'un statement */
      oStatement = connection.createStatement();
      oStatement.executeQuery(oSqlBuffer.toString());
      
      return oStatement.getResultSet().getMetaData().isAutoIncrement(1);
    }
    catch (SQLException e)
    {
      lastErrorCode = e.getErrorCode();
      lastErrorMessage = e.getLocalizedMessage();
      // A false result covers both a column that does not auto-increment and a failed query.
      return false;
    }
    finally
    {
      try
      {
        if (oStatement != null)
        {
          oStatement.close();
        }
      }
      catch (SQLException e)
      {
        // A failure to close is recorded but does not change the value already being returned.
        lastErrorCode = e.getErrorCode();
        lastErrorMessage = e.getLocalizedMessage();
      }
    }
  }

  @Override
  public long getMaxValue(TableDef oTableDef, ColumnDef oColumnDef)
  {
    long lCurrentValue = 0;
    Statement oStatement = null;
    try
    {
      StringBuffer oSqlBuffer = new StringBuffer();
      oSqlBuffer.append(LITERALS[6]).append(oColumnDef.getName()).append(LITERALS[5]).append(oTableDef.getName(true, this));
      
      /* Création d'un statement */
      oStatement = connection.createStatement();
      oStatement.executeQuery(oSqlBuffer.toString());

      // When the query returns no row the method returns 0, which callers cannot tell apart from a
      // stored maximum of 0.
      if (oStatement.getResultSet().next())
      {
        lCurrentValue = oStatement.getResultSet().getLong(1);
      }
    }
    catch (SQLException e)
    {
      lastErrorCode = e.getErrorCode();
      lastErrorMessage = e.getLocalizedMessage();
      // -1 marks any failure.
      return -1;
    }
    finally
    {
      try
      {
        if (oStatement != null)
        {
          oStatement.close();
        }
      }
      catch (SQLException e)
      {
        lastErrorCode = e.getErrorCode();
        lastErrorMessage = e.getLocalizedMessage();
        // Returning from finally overrides any earlier return, so a close failure yields -1 even
        // after the value was read.
        return -1;
      }
    }

    return lCurrentValue;
  }

  @Override
  public Object convertValue(Object oValue, int iColumnType)
  {
    return SqlDialectHelper.convertValue(oValue, iColumnType);
  }

  @Override
  protected int mapErrorCode(SQLException exception)
  {
    // The prefix test runs first, so a message that both starts with LITERALS[1] and contains
    // LITERALS[0] maps to 70018; any other message maps to 99.
    String sErrorMessage = exception.getMessage().toLowerCase();
    if (sErrorMessage.startsWith(LITERALS[1]))
    {
      return 70018;
    }
    else if (sErrorMessage.indexOf(LITERALS[0]) >= 0)
    {
      return 1;
    }
    return 99;
  }

  /** Chaînes décodées au chargement de la classe */
  private static final String[] LITERALS = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

  /**
   * Préparer la chaîne avant décodage
   */
  private static char[] toChars(String data)
  {
    char[] cData = data.toCharArray();
    if (cData.length < 2)
    {
      // A one-character input is XORed with 86 before decode, whose XOR key repeats every five
      // characters.
      cData[0] ^= 86;
    }
    return cData;
  }

  /**
   * Décryptage des données
   */
  private static String decode(char[] data)
  {
    int cLen = data.length;
    for (int i = 0; i < cLen; i++)
    {
      char cc = data[i];
      switch (i % 5)
      {
        case 0:
          cc ^= 'u';
          break;
        case 1:
          cc ^= 'P';
          break;
        case 2:
          cc ^= '%';
          break;
        case 3:
          cc ^= '\027';
          break;
        default:
          cc ^= 'V';
          break;
      }
      data[i] = cc;
    }
    return (new String(data)).intern();
  }
}
