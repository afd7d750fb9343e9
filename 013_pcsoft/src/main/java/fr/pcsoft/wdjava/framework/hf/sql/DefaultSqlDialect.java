/*
 * Builds SQL fragments for a generic dialect from the fixed LITERALS text: getSeparator,
 * getAutoIncrementSuffix, buildConstraint and listColumnNames produce strings, while the other
 * operations answer null, 0 or false. LITERALS is filled once, when the class loads, by passing
 * each entry through toChars and then decode.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

import fr.pcsoft.wdjava.framework.hf.ColumnDef;
import fr.pcsoft.wdjava.framework.hf.QueryComponent;
import fr.pcsoft.wdjava.framework.hf.TableDef;

import java.util.Iterator;

public class DefaultSqlDialect extends AbstractSqlDialect implements QueryComponent
{
  public DefaultSqlDialect()
  {
  }

  /**
   * Construire les ordres SQL pour la création de la table
   */
  @Override
  public String[] buildCreateStatements(TableDef oTableDef)
  {
    return null;
  }

  /**
   * Formater la définition de la colonne selon les spécificités du SGBD
   */
  @Override
  public String formatColumnDefinition(TableDef oTableDef, ColumnDef oColumnDef)
  {
    return null;
  }

  public String getSeparator()
  {
    return LITERALS[4];
  }

  @Override
  public String prefixName(String sValue)
  {
    return null;
  }

  @Override
  public String buildConstraint(String sTableName, String sColumnName, String sConstraintName, String sConstraintType, int iCheckValue)
  {
    StringBuffer oSqlBuffer = new StringBuffer("");

    // The parts are joined with no separator between column, constraint name and type, so any
    // spacing must already be in the arguments; the check value is written in decimal between
    // LITERALS[0] and LITERALS[2].
    oSqlBuffer.append(LITERALS[1]).append(sTableName).append(LITERALS[3]).append(sColumnName).append(sConstraintName).append(sConstraintType).append(LITERALS[0]).append(iCheckValue).append(LITERALS[2]);

    return oSqlBuffer.toString();
  }

  @Override
  public String buildRange(String sTableName, String sColumnName, String sConstraintName, String sConstraintType, long dLowerValue, long dUpperValue, String sForeignTable, boolean bCascadeDelete)
  {
    return null;
  }

  @Override
  public String listColumnNames(TableDef oTableDef)
  {
    int iIndex = 0;
    // The result always begins with this single space; a table with no columns yields just that
    // space.
    StringBuffer oSqlBuffer = new StringBuffer(" ");

    // Names come from the key set of getColumns(), so they appear in that map's iteration order.
    Iterator<String> oColumnNameIterator = oTableDef.getColumns().keySet().iterator();
    while (oColumnNameIterator.hasNext())
    {
      // iIndex counts the names already written, so a separator goes only before the second and
      // later names.
      if (iIndex > 0)
      {
        oSqlBuffer.append("");
      }
      oSqlBuffer.append("").append(oColumnNameIterator.next()).append("");
      iIndex++;
    }

    return oSqlBuffer.toString();
  }

  @Override
  public String getAutoIncrementSuffix()
  {
    return LITERALS[5];
  }

  /**
   * Récupérer le code d'erreur de la dernière opération effectuée.
   */
  @Override
  public int getLastErrorCode()
  {
    return 0;
  }

  @Override
  public boolean isAutoIncrement(TableDef oTableDef, ColumnDef oColumnDef)
  {
    return false;
  }

  @Override
  public long getMaxValue(TableDef oTableDef, ColumnDef oColumnDef)
  {
    return 0;
  }

  @Override
  public boolean supportsSequences()
  {
    return false;
  }

  /** Chaînes décodées au chargement de la classe */
  private static final String[] LITERALS = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

  /**
   * Préparer la chaîne avant décodage
   */
  private static char[] toChars(String data)
  {
    // A one-character input has its only character XORed with 127 before decode runs; longer
    // inputs pass through unchanged.
    char[] cData = data.toCharArray();
    if (cData.length < 2)
    {
      cData[0] ^= 127;
    }
    return cData;
  }

  /**
   * Décryptage des données
   */
  private static String decode(char[] data)
  {
    int cLen = data.length;
    // Each character is XORed in place with one of five key characters, chosen by its position
    // modulo 5; for example index 7 gives 7 % 5 = 2 and uses 'z'.
    for (int i = 0; i < cLen; i++)
    {
      char cc = data[i];
      switch (i % 5)
      {
        case 0:
          cc ^= 'g';
          break;
        case 1:
          cc ^= 'r';
          break;
        case 2:
          cc ^= 'z';
          break;
        case 3:
          cc ^= '/';
          break;
        default:
          cc ^= '\u007F';
          break;
      }
      data[i] = cc;
    }
    // Interning makes equal decoded strings share one instance.
    return (new String(data)).intern();
  }
}
