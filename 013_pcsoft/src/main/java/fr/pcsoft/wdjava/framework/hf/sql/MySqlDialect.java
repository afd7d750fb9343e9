/*
 * Produces MySQL DDL and runs two single-column queries over the inherited JDBC connection.
 * buildCreateStatements walks the table's columns once, calling formatColumnDefinition for each
 * plain column while it collects primary-key and index clauses in a second buffer, which is
 * appended after the column list. Fixed text comes from the LITERALS table, decoded when the class
 * loads. Query failures store the driver's code and message in the inherited fields, and
 * getLastErrorCode turns the stored code into the framework codes 1, 70018, 3 or 99.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

import fr.pcsoft.wdjava.framework.hf.ColumnDef;
import fr.pcsoft.wdjava.framework.hf.QueryComponent;
import fr.pcsoft.wdjava.framework.hf.TableDef;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class MySqlDialect extends AbstractSqlDialect implements QueryComponent
{
  public MySqlDialect()
  {
  }

  /**
   * Formater la définition de la colonne selon les spécificités du SGBD
   */
  @Override
  public String formatColumnDefinition(TableDef oTableDef, ColumnDef oColumnDef)
  {
    // bApplyCapacity becomes false for types whose text must not be followed by a default value:
    // type 2 longer than 256, and types 24 and 38.
    boolean bApplyCapacity = true;
    StringBuffer oSqlColumnNameBuffer = new StringBuffer("");
    oSqlColumnNameBuffer.append(oColumnDef.getName()).append(" ");

    /* formater la définition du type de donnée */
    switch (oColumnDef.getType())
    {
      case 2:
      {
        int iCapacity = oColumnDef.getSize();
        // A type 2 column of up to 256 is written as LITERALS[19] followed by its size, so size
        // 100 gives LITERALS[19] + "100"; size 300 switches to LITERALS[17] with no size.
        if (iCapacity > 256)
        {
          oSqlColumnNameBuffer.append(LITERALS[17]);
          bApplyCapacity = false;
          break;
        }
        oSqlColumnNameBuffer.append(LITERALS[19]).append(iCapacity).append("");
        break;
      }
      case 3:
        oSqlColumnNameBuffer.append(LITERALS[20]);
        break;
      case 4:
        oSqlColumnNameBuffer.append(LITERALS[36]);
        break;
      case 5:
        oSqlColumnNameBuffer.append(LITERALS[38]);
        break;
      case 6:
        oSqlColumnNameBuffer.append(LITERALS[32]);
        break;
      case 7:
      // Several codes share a type text: 7 and 41, 4 and 37, 5 and 35.
      case 41:
        oSqlColumnNameBuffer.append(LITERALS[34]);
        break;
      case 9:
        oSqlColumnNameBuffer.append(LITERALS[37]);
        break;
      case 11:
        oSqlColumnNameBuffer.append(LITERALS[26]);
        break;
      case 12:
        oSqlColumnNameBuffer.append(LITERALS[16]);
        break;
      case 14:
        oSqlColumnNameBuffer.append(LITERALS[30]);
        break;
      case 17:
        oSqlColumnNameBuffer.append(LITERALS[28]);
        break;
      case 24:
        oSqlColumnNameBuffer.append(LITERALS[25]);
        bApplyCapacity = false;
        break;
      case 25:
        oSqlColumnNameBuffer.append(LITERALS[23]);
        break;
      case 26:
        oSqlColumnNameBuffer.append(LITERALS[29]);
        break;
      case 27:
        oSqlColumnNameBuffer.append(LITERALS[18]);
        break;
      case 28:
        // Type 28 always writes its size, with no 256 limit.
        oSqlColumnNameBuffer.append(LITERALS[19]).append(oColumnDef.getSize()).append("");
        break;
      case 29:
        oSqlColumnNameBuffer.append(LITERALS[33]);
        break;
      case 30:
        oSqlColumnNameBuffer.append(LITERALS[21]);
        break;
      case 34:
        oSqlColumnNameBuffer.append(LITERALS[35]);
        break;
      case 35:
        oSqlColumnNameBuffer.append(LITERALS[38]);
        break;
      case 36:
        oSqlColumnNameBuffer.append(LITERALS[31]);
        break;
      case 37:
        oSqlColumnNameBuffer.append(LITERALS[36]);
        break;
      case 38:
        oSqlColumnNameBuffer.append(LITERALS[22]);
        bApplyCapacity = false;
        break;
      // An unlisted type code adds nothing after the name and its trailing space.
      default:
        break;
    }

    // A default and the mandatory clause exclude each other: when a default is written,
    // LITERALS[24] is not; when the default is suppressed, a mandatory column falls through to
    // LITERALS[24].
    if (oColumnDef.getDefaultValue() != null && bApplyCapacity)
    {
      oSqlColumnNameBuffer.append(LITERALS[27]).append(formatValue(oColumnDef, oColumnDef.getDefaultValue(), 0));
    }
    else if (oColumnDef.isMandatory())
    {
      oSqlColumnNameBuffer.append(LITERALS[24]);
    }

    return oSqlColumnNameBuffer.toString();
  }

  public String getSeparator()
  {
    return LITERALS[7];
  }

  @Override
  public String prefixName(String sName)
  {
    // The prefix is put in front with no separator.
    return LITERALS[0] + sName;
  }

  @Override
  public String buildConstraint(String sTableName, String sColumnName, String sConstraintName, String sConstraintType, int iCheckValue)
  {
    StringBuffer oSqlBuffer = new StringBuffer("");
    oSqlBuffer.append(LITERALS[2]).append(sTableName).append(LITERALS[3]).append(sColumnName).append(sConstraintName).append(sConstraintType);
    // A check value of -1 or below leaves out both LITERALS[1] and the number.
    if (iCheckValue > -1)
    {
      oSqlBuffer.append(LITERALS[1]).append(iCheckValue);
    }
    return oSqlBuffer.toString();
  }

  @Override
  public String buildRange(String sTableName, String sColumnName, String sConstraintName, String sConstraintType, long dLowerValue, long dUpperValue, String sForeignTable, boolean bCascadeDelete)
  {
    StringBuffer oSqlBuffer = new StringBuffer("");

    // Bounds are written in decimal, lower first, separated by LITERALS[4]; column, constraint
    // name and type are joined without separators.
    oSqlBuffer.append(LITERALS[2]).append(sTableName).append(LITERALS[3]).append(sColumnName).append(sConstraintName).append(sConstraintType).append(LITERALS[1]).append(dLowerValue).append(LITERALS[4]).append(dUpperValue);

    return oSqlBuffer.toString();
  }

  @Override
  public String getAutoIncrementSuffix()
  {
    return LITERALS[15];
  }

  @Override
  public int getLastErrorCode()
  {
    // lastErrorCode holds the value stored from SQLException.getErrorCode(); 1062, 1146 and 1054
    // become 1, 70018 and 3, and every other value, including 0 when nothing was recorded, becomes
    // 99.
    switch (lastErrorCode)
    {
      case 1062:
        return 1;

      case 1146:
        return 70018;
      case 1054:
        return 3;
      default:
        return 99;
    }
  }

  @Override
  public boolean qualifyName(String sTableName, int iCapacity)
  {
    // Only a positive capacity is appended, after LITERALS[1]; 0 or a negative value leaves the
    // name as given.
    if (iCapacity > 0)
    {
      sTableName = sTableName + LITERALS[1] + iCapacity;
    }
    return super.qualifyName(sTableName, iCapacity);
  }

  @Override
  public String[] buildCreateStatements(TableDef oTableDef)
  {
    StringBuffer oSqlBuffer = new StringBuffer(LITERALS[12]);
    oSqlBuffer.append(oTableDef.getName(true, this)).append("");

    // Constraint clauses are gathered separately so that they can follow every column definition.
    StringBuffer oConstraintBuffer = new StringBuffer();

    // bHavePrimaryKey makes the first primary-key column open the key clause with LITERALS[11],
    // while later ones get LITERALS[13].
    boolean bHavePrimaryKey = false;
    Iterator<ColumnDef> oColumnDefIterator = oTableDef.getColumns().values().iterator();
    ColumnDef oTmpColumnDef = null;
    while (oColumnDefIterator.hasNext())
    {
      oTmpColumnDef = oColumnDefIterator.next();

      // Composite-key columns get no column definition, only a constraint entry.
      if (!oTmpColumnDef.isCompositeKey())
      {
        oSqlBuffer.append(formatColumnDefinition(oTableDef, oTmpColumnDef));
        oSqlBuffer.append(LITERALS[4]);
      }

      /* construire la construction de la contrainte */
      if (oTmpColumnDef.isPrimaryKey())
      {
        if (!bHavePrimaryKey)
        {
          oConstraintBuffer.append(LITERALS[11]);
          bHavePrimaryKey = true;
        }
        else
        {
          oConstraintBuffer.append(LITERALS[13]);
        }
      }
      else if (oTmpColumnDef.isAutoId())
      {
        // An auto-id column opens the key clause only if no primary key exists yet, either in this
        // loop or in the table. For example, an auto-id met before a declared key column gets
        // LITERALS[13], and the key column then still gets LITERALS[11].
        if (bHavePrimaryKey || oTableDef.hasPrimaryKey())
        {
          oConstraintBuffer.append(LITERALS[13]);
        }
        else
        {
          oConstraintBuffer.append(LITERALS[11]);
          bHavePrimaryKey = true;
        }
      }
      else if (oTmpColumnDef.getIndexType() == 1)
      {
        oConstraintBuffer.append(LITERALS[13]);
      }
      else if (oTmpColumnDef.getIndexType() == 2)
      {
        oConstraintBuffer.append(LITERALS[10]);
      }

      // A composite key lists its sub-column names in the sub-column map's key order, separated by
      // LITERALS[4].
      if (oTmpColumnDef.isCompositeKey())
      {
        oConstraintBuffer.append(oTmpColumnDef.getName()).append("");
        int iIndex = 0;
        Iterator<String> oSubTableColumnNameIterator = oTmpColumnDef.getSubColumns().keySet().iterator();
        while (oSubTableColumnNameIterator.hasNext())
        {
          if (iIndex > 0)
          {
            oConstraintBuffer.append(LITERALS[4]);
          }
          oConstraintBuffer.append(oSubTableColumnNameIterator.next());
          iIndex++;
        }
        oConstraintBuffer.append("");
      }
      else if (oTmpColumnDef.isIndexed() || oTmpColumnDef.isPrimaryKey())
      {
        oConstraintBuffer.append("").append(oTmpColumnDef.getName());

        // A type 2 column longer than 256 adds its size and LITERALS[14] after its name in the
        // clause.
        if (oTmpColumnDef.getType() == 2 && oTmpColumnDef.getSize() > 256)
        {
          oConstraintBuffer.append("").append(oTmpColumnDef.getSize()).append(LITERALS[14]);
        }
        else
        {
          oConstraintBuffer.append("");
        }
      }
    }

    /* Ajouter la construction de la clause primaire et des index */
    String sSql = oSqlBuffer.toString().trim();
    // The trimmed column list loses one trailing ',' if it has one, so it joins the constraint
    // text directly.
    if (sSql.lastIndexOf((int) ',') == (sSql.length() - 1))
    {
      sSql = sSql.substring(0, (sSql.length() - 1));
    }

    sSql = sSql + oConstraintBuffer.toString().trim();
    // All the DDL is returned as a one-element array.
    return new String[] { sSql + "" };
  }

  @Override
  public boolean isAutoIncrement(TableDef oTableDef, ColumnDef oColumnDef)
  {
    Statement oStatement = null;
    try
    {
      StringBuffer oSqlBuffer = new StringBuffer();
      // The query is LITERALS[8], the column, LITERALS[3], the qualified table name and
      // LITERALS[9]; only column 1's metadata flag is read, and false also means the query failed.
      oSqlBuffer.append(LITERALS[8]).append(oColumnDef.getName()).append(LITERALS[3]).append(oTableDef.getName(true, this)).append(LITERALS[9]);
      /* Création d'un statement */
      oStatement = connection.createStatement();
      oStatement.executeQuery(oSqlBuffer.toString());

      return (oStatement.getResultSet().getMetaData().isAutoIncrement(1));

    }
    catch (SQLException e)
    {
      lastErrorCode = e.getErrorCode();
      lastErrorMessage = e.getLocalizedMessage();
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
        lastErrorCode = e.getErrorCode();
        // A close failure is recorded without changing the result.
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
      // The query is LITERALS[5], the column, LITERALS[6] and the qualified table name; no row
      // gives 0, and any failure gives -1.
      oSqlBuffer.append(LITERALS[5]).append(oColumnDef.getName()).append(LITERALS[6]).append(oTableDef.getName(true, this));

      /* Création d'un statement */
      oStatement = connection.createStatement();
      oStatement.executeQuery(oSqlBuffer.toString());

      if (oStatement.getResultSet().next())
      {
        lCurrentValue = oStatement.getResultSet().getLong(1);
      }
    }
    catch (SQLException e)
    {
      lastErrorCode = e.getErrorCode();
      lastErrorMessage = e.getLocalizedMessage();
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
        // Returning from finally replaces any earlier result, so a close failure gives -1 even
        // after a value was read.
        return -1;
      }
    }

    return lCurrentValue;
  }

  @Override
  public boolean supportsSequences()
  {
    return true;
  }

  /** Chaînes décodées au chargement de la classe */
  private static final String[] LITERALS = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                                             decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                                             decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                                             decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

  /**
   * Préparer la chaîne avant décodage
   */
  private static char[] toChars(String data)
  {
    char[] cData = data.toCharArray();
    if (cData.length < 2)
    {
      // A one-character input is XORed with 87 before decode.
      cData[0] ^= 87;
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
      // Each character is XORed with one of five keys chosen by its position modulo 5, so index 3
      // uses 'Q'.
      switch (i % 5)
      {
        case 0:
          cc ^= '+';
          break;
        case 1:
          cc ^= '\"';
          break;
        case 2:
          cc ^= '\026';
          break;
        case 3:
          cc ^= 'Q';
          break;
        default:
          cc ^= 'W';
          break;
      }
      data[i] = cc;
    }
    // Equal decoded strings share one interned instance.
    return (new String(data)).intern();
  }
}
