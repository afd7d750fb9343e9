/*
 * Runs an SQL statement over this connection's JDBC link and exposes its result as a cursor for
 * the SQL functions, mirroring the cursor state into the shared WDAPISQL fields (Erreur,
 * MesErreur, EnCours, EnDehors, NbCol, NbLig, TitreCol). execute picks a PreparedStatement when
 * the text holds file parameters and a plain Statement otherwise, then setResultSet records the
 * column count. The first navigation call runs load, which copies the JDBC rows into the rows list
 * as text, and later moves only shift rowIndex over that cache and push the current row into the
 * bound fields. getColumnText, getColumnString, getColumnWDString, hasNextRow and fillList instead
 * read the live JDBC cursor, so they compete with load for the same rows. The static pendingSql
 * and lastError are shared by every instance.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.AbstractChampListe;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SqlResultSet
  extends SQLRequest
{
  /**
   * Number of cached rows; fetchRows sets it to rows.size() and reset puts it back to 0.
   */
  protected int rowCount = 0;
  /**
   * Cached rows as Object[] arrays with one entry per column, filled by fetchRows; null until load
   * or after reset.
   */
  protected ArrayList rows;
  /**
   * Zero-based index of the current cached row, -1 before the first move; the public row number is
   * rowIndex + 1.
   */
  protected int rowIndex = -1;
  private ResultSet resultSet;
  private Statement statement;
  /**
   * Last SQL failure of this instance, read by updateStatus to fill Erreur and MesErreur.
   */
  private SQLException error = null;
  /**
   * Static slot for failures from metadata and header reads, shared by every instance and never
   * read back in this class.
   */
  private static SQLException lastError = null;
  /**
   * Pattern taken from strings[13], used by formatDate; the instance initializer runs after the
   * static strings array exists, so the index is valid here.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat(strings[13]);
  private SimpleDateFormat timeFormat = new SimpleDateFormat(strings[14]);
  /**
   * Working copy of the SQL text during execute's file-parameter scan; extractFileParam replaces
   * it as it removes each declaration, and because it is static, every instance shares it.
   */
  private static StringBuffer pendingSql;
  
  /** connexion JDBC propriétaire, posée par AbstractSQLConnection.addRequest */
  protected SqlDirectConnection connection;

  /**
   * Keeps a typed reference only when the owner is a SqlDirectConnection; execute, hasNextRow and
   * the error paths cast connection to that type and call getJdbcConnection or handleError on it.
   */
  public void setConnection(AbstractSQLConnection owner)
  {
    super.setConnection(owner);
    if (owner instanceof SqlDirectConnection) this.connection = (SqlDirectConnection)owner;
  }

  /** le texte de la dernière requête exécutée (toSqlText) */
  private String texteSql = "";

  public SqlResultSet(String sql)
  {
    super(sql);
    this.resultSet = null;
  }
  
  /**
   * Open means a JDBC result set is attached; an update that returns no result set leaves this
   * false, so the cursor functions treat it as empty.
   */
  public boolean isOpen()
  {
    return this.resultSet != null;
  }
  
  /**
   * Returns the 1-based row number once rows are loaded, e.g. rowIndex 2 gives 3, and 0 before
   * load.
   */
  public int getRowNumber()
  {
    if (isLoaded()) {
      return this.rowIndex + 1;
    }
    return 0;
  }
  
  public int getRowCount()
  {
    return this.rowCount;
  }
  
  /**
   * Drains the JDBC cursor into rows, turning cells into text by their java.sql.Types code; load
   * must first create the rows list. The cursor ends up after its last row, so the live-cursor
   * readers find nothing left afterwards.
   */
  protected void fetchRows()
    throws SQLException
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    while (this.resultSet.next())
    {
      Object[] row = new Object[getColumnCount()];
      int j = 0;
      while (j < getColumnCount())
      {
        // The metadata is asked again for every cell, so a wide result makes one metadata call per
        // column per row.
        int columnType = this.resultSet.getMetaData().getColumnType(j + 1);
        // 2005 = CLOB, 91 = DATE, 92 = TIME, -4/2004/-3/-2 = binary types
        columnValue:
        {
          if (columnType == 2005)
          {
            String val = "";
            Clob clo = this.resultSet.getClob(j + 1);
            if (clo != null) {
              // getSubString is 1-based and the length is cast to int, so the whole CLOB is read
              // in one string.
              val = clo.getSubString(1L, (int)clo.length());
            }
            row[j] = val;
            if (!loopGuard) {
              break columnValue;
            }
          }
          if (columnType == 91)
          {
            row[j] = formatDate(this.resultSet.getDate(j + 1));
            if (!loopGuard) {
              break columnValue;
            }
          }
          if (columnType == 92)
          {
            row[j] = formatTime(this.resultSet.getTime(j + 1));
            if (!loopGuard) {
              break columnValue;
            }
          }
          if ((columnType == -4) || (columnType == 2004) || (columnType == -3) || (columnType == -2))
          {
            String text = this.resultSet.getString(j + 1);
            if (text != null)
            {
              // binary values are cut at the first NUL character
              int pos = text.indexOf('\000');
              if (pos != -1) {
                text = text.substring(0, pos);
              }
            }
            row[j] = text;
            if (loopGuard) {
              row[j] = this.resultSet.getString(j + 1);
            }
          }
          else
          {
            row[j] = this.resultSet.getString(j + 1);
          }
        }
        j++;
        if (loopGuard) {
          break;
        }
      }
      // A row is appended only after all its columns are read, so a SQLException partway leaves
      // out the unfinished row and skips the count update below.
      this.rows.add(row);
      if (loopGuard) {
        break;
      }
    }
    // NbLig and rowCount follow the cached size, e.g. 3 fetched rows give 3 in both, and an empty
    // result resets both to 0.
    if ((this.rows != null) && (this.rows.size() != 0))
    {
      WDAPISQL.NbLig.setValeur(this.rows.size());
      this.rowCount = this.rows.size();
      if (!loopGuard) {
        return;
      }
    }
    WDAPISQL.NbLig.setValeur(0);
    this.rowCount = 0;
  }
  
  /**
   * Closes the result set before its statement; a failure is stored in error instead of thrown.
   * The cached rows and resultSet reference are kept, so isOpen still answers true afterwards.
   */
  public void close()
  {
    try
    {
      if (this.resultSet != null) {
        this.resultSet.close();
      }
      if (this.statement != null) {
        this.statement.close();
      }
    }
    catch (SQLException err)
    {
      this.error = err;
    }
  }
  
  /**
   * Stores the result and, when it is not null, reads its column count into columnCount and NbCol;
   * a metadata failure goes to error and leaves columnCount as it was.
   */
  @Override
  public void setResultSet(ResultSet result)
  {
    this.resultSet = result;
    if (this.resultSet != null) {
      try
      {
        columnCount = this.resultSet.getMetaData().getColumnCount();
        WDAPISQL.NbCol.setValeur(columnCount);
      }
      catch (SQLException err)
      {
        this.error = err;
      }
    }
  }
  
  public ResultSet getResultSet()
  {
    return this.resultSet;
  }
  
  public void setError(SQLException err)
  {
    this.error = err;
  }
  
  public SQLException getError()
  {
    return this.error;
  }
  

  public void setStatement(Statement statement)
  {
    this.statement = statement;
  }
  
  public Statement getStatement()
  {
    return this.statement;
  }
  
  /**
   * Copies the cursor state into the WDAPISQL globals: error code and message, then out-of-range
   * flag, current row, column and row counts, and column titles.
   */
  public void updateStatus()
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    // With no stored error, Erreur takes the value in strings[1] and MesErreur is cleared.
    if (getError() == null)
    {
      WDAPISQL.Erreur.setValeur(strings[1]);
      WDAPISQL.MesErreur.setValeur("");
      if (loopGuard)
      {
        WDAPISQL.Erreur.setValeur(String.valueOf(getError().getErrorCode()));
        WDAPISQL.MesErreur.setValeur(SqlDirectConnection.getErrorMessage(getError()));
      }
    }
    else
    {
      WDAPISQL.Erreur.setValeur(String.valueOf(getError().getErrorCode()));
      WDAPISQL.MesErreur.setValeur(SqlDirectConnection.getErrorMessage(getError()));
    }
    // A closed cursor reports out of range with every count at 0 and an empty TitreCol, and then
    // returns when loopGuard is false.
    if (!isOpen())
    {
      WDAPISQL.EnDehors.setValeur(true);
      WDAPISQL.EnCours.setValeur(0);
      WDAPISQL.NbCol.setValeur(0);
      WDAPISQL.NbLig.setValeur(0);
      WDAPITableau.tableauSupprimeTout(WDAPISQL.TitreCol);
      if (!loopGuard) {
        return;
      }
    }
    WDAPISQL.EnDehors.setValeur(isOutOfRange());
    WDAPISQL.EnCours.setValeur(getRowNumber());
    WDAPISQL.NbCol.setValeur(getColumnCount());
    WDAPISQL.NbLig.setValeur(getRowCount());
    

    // TitreCol is rebuilt with one slot per column before the labels are written, so its size
    // always follows NbCol.
    WDAPISQL.TitreCol = new fr.pcsoft.wdjava.framework.WDTableauSimple(1, new int[] { WDAPISQL.NbCol.getInt() }, 0, 19);
    

    for (int i = 0; i < WDAPISQL.NbCol.getInt(); i++)
    {
      WDAPISQL.TitreCol.get(i + 1).setValeur(getColumnLabel2(i + 1));
      if (loopGuard) {
        break;
      }
    }
  }
  
  /**
   * Splits rowValues on the pattern in strings[0] and writes the pieces into the cached row at
   * 1-based index, padding with empty strings; e.g. two pieces for a three-column row give [a, b,
   * ""]. Extra pieces beyond the column count are dropped.
   */
  public void setRowFromText(String rowValues, int index)
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    if (rowValues == null) {
      rowValues = "";
    }
    // String.split takes a regular expression, so strings[0] is matched as a pattern, not as
    // literal text.
    String[] tabValues = rowValues.split(strings[0]);
    int j = 0;
    Object[] row = (Object[])this.rows.get(index - 1);
    for (int i = 0; i < row.length; i++)
    {
      if (j < tabValues.length)
      {
        row[i] = tabValues[(j++)];
        if (loopGuard) {
          row[i] = "";
        }
      }
      else
      {
        row[i] = "";
      }
      if (loopGuard) {
        break;
      }
    }
  }
  
  /**
   * Parameters are passed to the base class only when a result set is attached; otherwise they are
   * ignored.
   */
  public void bindParameters(WDObjet[] params)
  {
    if (isOpen()) {
      super.bindParameters(params);
    }
  }
  
  /**
   * Writes column i of the current cached row into boundFields[i], or an empty string when there
   * are no rows or the cursor is before the first row; null slots are skipped.
   */
  @Override
  protected void updateBoundFields()
  {
    if ((this.boundFields != null) && (this.rows != null))
    {
      int i = 0;
      do
      {
        if (i >= this.boundFields.length) {
          return;
        }
        if (this.boundFields[i] != null)
        {
          String value = "";
          // rowIndex may still be -1 before the first move, which this check guards against before
          // indexing rows.
          if ((this.rows.size() > 0) && (this.rowIndex >= 0))
          {
            Object objRow = ((Object[])this.rows.get(this.rowIndex))[i];
            if (objRow != null) {
              value = objRow.toString();
            }
          }
          this.boundFields[i].setValeur(value);
        }
        i++;
      } while (!WDAPISQL.loopGuard);
    }
  }
  
  /**
   * Takes a 1-based row number without bounds checks and without refreshing EnCours or the bound
   * fields.
   */
  public void setRowIndex(int index)
  {
    this.rowIndex = (index - 1);
  }
  
  /**
   * Loads on first use, then moves one row forward; at the end, e.g. rowIndex 2 with 3 rows, it
   * only flags out of range and keeps rowIndex, so a following previous move resumes from the last
   * row.
   */
  public void moveNext()
    throws SQLException
  {
    if (!isLoaded()) {
      load();
    }
    // rows is non-null here when load ran; a closed cursor leaves rows null because load does
    // nothing in that case.
    if (this.rowIndex + 1 >= this.rows.size())
    {
      WDAPISQL.EnDehors.setValeur(true);
      this.outOfRange = true;
      if (!WDAPISQL.loopGuard)
      {
        updateBoundFields();
        return;
      }
    }
    // EnCours gets the 1-based number, so moving from index 0 to 1 publishes 2.
    this.rowIndex += 1;
    WDAPISQL.EnCours.setValeur(this.rowIndex + 1);
    WDAPISQL.EnDehors.setValeur(false);
    this.outOfRange = false;
    updateBoundFields();
  }
  
  /**
   * Mirror of moveNext: at the first row it flags out of range and keeps rowIndex 0 instead of
   * going to -1.
   */
  public void movePrevious()
    throws SQLException
  {
    if (!isLoaded()) {
      load();
    }
    if (this.rowIndex - 1 < 0)
    {
      WDAPISQL.EnDehors.setValeur(true);
      this.outOfRange = true;
      if (!WDAPISQL.loopGuard)
      {
        updateBoundFields();
        return;
      }
    }
    this.rowIndex -= 1;
    WDAPISQL.EnCours.setValeur(this.rowIndex + 1);
    WDAPISQL.EnDehors.setValeur(false);
    this.outOfRange = false;
    updateBoundFields();
  }
  
  /**
   * Marks the cursor loaded and refetches every remaining JDBC row into a fresh list; a closed
   * cursor leaves rows and loadState unchanged.
   */
  public void load()
    throws SQLException
  {
    if (isOpen())
    {
      this.loadState = 1;
      this.rows = new ArrayList();
      fetchRows();
    }
  }
  
  /**
   * Jumps to a 1-based row of the cached rows without loading them; 0, a negative number or one
   * above the size only flags out of range and keeps the old rowIndex, e.g. moveTo(4) with 3 rows.
   */
  public void moveTo(int index)
  {
    if ((this.rows == null) || (index <= 0) || (index > this.rows.size()))
    {
      WDAPISQL.EnDehors.setValeur(true);
      this.outOfRange = true;
    }
    else
    {
      this.rowIndex = (index - 1);
      WDAPISQL.EnCours.setValeur(this.rowIndex + 1);
      WDAPISQL.EnDehors.setValeur(false);
      this.outOfRange = false;
      if (WDAPISQL.loopGuard)
      {
        WDAPISQL.EnDehors.setValeur(true);
        this.outOfRange = true;
      }
    }
    // The bound fields are refreshed in both branches, so an invalid jump pushes the old current
    // row again.
    updateBoundFields();
  }
  
  /**
   * Loads on first use and goes to the last cached row; an empty result flags out of range and
   * leaves rowIndex unchanged.
   */
  public void moveLast()
    throws SQLException
  {
    if (!isLoaded()) {
      load();
    }
    if ((this.rows == null) || (this.rows.size() == 0))
    {
      WDAPISQL.EnDehors.setValeur(true);
      this.outOfRange = true;
    }
    else
    {
      // With 5 rows, rowIndex becomes 4 and EnCours is set to 5.
      this.rowIndex = (this.rows.size() - 1);
      WDAPISQL.EnCours.setValeur(this.rows.size());
      WDAPISQL.EnDehors.setValeur(false);
      this.outOfRange = false;
      if (WDAPISQL.loopGuard)
      {
        WDAPISQL.EnDehors.setValeur(true);
        this.outOfRange = true;
      }
    }
    updateBoundFields();
  }
  
  /**
   * Loads on first use and goes to row index 0, publishing EnCours 1; an empty result flags out of
   * range.
   */
  public void moveFirst()
    throws SQLException
  {
    if (!isLoaded()) {
      load();
    }
    if ((this.rows == null) || (this.rows.size() == 0))
    {
      WDAPISQL.EnDehors.setValeur(true);
      this.outOfRange = true;
    }
    else
    {
      this.rowIndex = 0;
      WDAPISQL.EnCours.setValeur(1);
      WDAPISQL.EnDehors.setValeur(false);
      this.outOfRange = false;
      if (WDAPISQL.loopGuard)
      {
        WDAPISQL.EnDehors.setValeur(true);
        this.outOfRange = true;
      }
    }
    updateBoundFields();
  }
  
  /**
   * Returns the JDBC label of a 1-based column, or an empty string when the metadata call fails;
   * the failure goes to the static lastError. A null result set is not checked here.
   */
  public String getColumnLabel2(int i)
  {
    try
    {
      return getResultSet().getMetaData().getColumnLabel(i);
    }
    catch (SQLException e)
    {
      lastError = e;
    }
    return "";
  }
  
  /**
   * Records the text for toSqlText, runs it on the JDBC connection and attaches any result set; it
   * returns true on success, while a SQLException is stored, passed to the connection's
   * handleError and gives false.
   */
  public boolean execute(String strSql)
  {
    texteSql = strSql;
    boolean loopGuard = WDAPISQL.loopGuard;
    try
    {
      // Only statements whose trimmed, lowercased text begins with strings[12] or strings[11] go
      // through the file-parameter path.
      String strSqlLowerCase = strSql.trim().toLowerCase();
      if ((strSqlLowerCase.startsWith(strings[12])) || (strSqlLowerCase.startsWith(strings[11])))
      {
        ArrayList files = new ArrayList();
        // The scan edits the static pendingSql, so the text sent to prepareStatement is the one
        // left after every file declaration has been removed.
        pendingSql = new StringBuffer(strSql);
        // Each call resumes one character past the last match, and extractFileParam returns -1
        // when no more declarations exist, which ends the loop.
        int i = extractFileParam(files, 0);
        while (i != -1)
        {
          i = extractFileParam(files, i + 1);
          if (loopGuard) {
            break;
          }
        }
        String nativeSql = pendingSql.toString();
        // Every file found becomes one positional parameter of this statement, in the order the
        // scan found them.
        PreparedStatement preparedStatement = ((SqlDirectConnection)connection).getJdbcConnection().prepareStatement(nativeSql);
        i = 1;
        // Parameter indexes are 1-based and follow the files list, e.g. the second declaration
        // binds to index 2.
        for (FileParameter fichierTmp : (ArrayList<FileParameter>)files)
        {
          bind:
          {
            // a missing file is passed as its path
            if (!fichierTmp.getFile().exists())
            {
              preparedStatement.setString(i, fichierTmp.getFile().getPath());
              if (!loopGuard) {
                break bind;
              }
            }
            // Text files are streamed as characters with the file length as count; if opening the
            // reader fails, the parameter is bound as an empty string.
            if (fichierTmp.isText())
            {
              try
              {
                preparedStatement.setCharacterStream(i, new FileReader(fichierTmp.getFile()), (int)fichierTmp.getFile().length());
                break bind;
              }
              catch (Exception e)
              {
                preparedStatement.setString(i, "");
                if (!loopGuard) {
                  break bind;
                }
              }
            }
            try
            {
              // Non-text files are streamed as bytes; an open failure binds an empty string so the
              // statement still has a value at that index.
              preparedStatement.setBinaryStream(i, new FileInputStream(fichierTmp.getFile()), (int)fichierTmp.getFile().length());
            }
            catch (Exception e)
            {
              preparedStatement.setString(i, "");
            }
          }
          i++;
          if (loopGuard) {
            break;
          }
        }
        files.clear();
        // executeUpdate is used, so on this path getResultSet is typically null and the cursor
        // reports closed after the statement runs.
        preparedStatement.executeUpdate();
        setResultSet(preparedStatement.getResultSet());
        setStatement(preparedStatement);
        if (!loopGuard) {
          return true;
        }
      }
      // Plain SQL runs through a new Statement; execute works for queries and updates alike and
      // getResultSet returns null for updates.
      Statement stmt = ((SqlDirectConnection)connection).getJdbcConnection().createStatement();
      stmt.execute(strSql);
      setResultSet(stmt.getResultSet());
      setStatement(stmt);
      return true;
    }
    catch (SQLException err)
    {
      setError(err);
      ((SqlDirectConnection)connection).handleError(err);
    }
    return false;
  }
  

  /**
   * Returns 1 when the cursor is closed or has no further JDBC row, otherwise 0; the check moves
   * the live cursor forward one row.
   */
  public WDEntier getRowStatus()
  {
    if (!isOpen()) {
      return new WDEntier(1);
    }
    if (!hasNextRow()) {
      return new WDEntier(1);
    }
    return new WDEntier(0);
  }
  
  /**
   * Advances the live JDBC cursor as a side effect, so calling it consumes a row that load or
   * fillList would otherwise read. A null result set is not checked here.
   */
  public boolean hasNextRow()
  {
    try
    {
      if (getResultSet().next()) {
        return true;
      }
      return false;
    }
    catch (SQLException err)
    {
      setError(err);
      ((SqlDirectConnection)connection).handleError(err);
    }
    return false;
  }
  
  /**
   * Reads a 1-based column of the current cached row, e.g. rowIndex 0 and column 2 read
   * rows[0][1]; any out-of-range column or row gives an empty string.
   */
  public String getCellValue(int column)
  {
    if ((isOpen()) && (column > 0) && (column <= getColumnCount()) && (this.rowIndex >= 0) && (this.rowIndex < this.rows.size()))
    {
      Object objRow = ((Object[])this.rows.get(this.rowIndex))[(column - 1)];
      if (objRow != null) {
        return objRow.toString();
      }
      return "";
    }
    return "";
  }
  
  /**
   * Reads a 1-based column from the live JDBC row, not the cache; getRow() is 0 when there is no
   * current row, which gives an empty string.
   */
  public String getColumnText(int i)
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    String result = "";
    try
    {
      // The same column-type handling as fetchRows applies, so the text matches what the cache
      // would hold for that cell.
      if ((this.resultSet == null) || (this.resultSet.getRow() == 0)) {
        return "";
      }
      if ((i < 1) || (i > getColumnCount())) {
        return "";
      }
      int columnType = this.resultSet.getMetaData().getColumnType(i);
      columnValue:
      {
        if (columnType == 2005)
        {
          Clob clo = this.resultSet.getClob(i);
          if (clo == null) {
            break columnValue;
          }
          result = clo.getSubString(1L, (int)clo.length());
          if (!loopGuard) {
            break columnValue;
          }
        }
        if (columnType == 91)
        {
          result = formatDate(this.resultSet.getDate(i));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if (columnType == 92)
        {
          result = formatTime(this.resultSet.getTime(i));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if ((columnType == -4) || (columnType == 2004) || (columnType == -3) || (columnType == -2))
        {
          result = this.resultSet.getString(i);
          if (result != null)
          {
            int pos = result.indexOf('\000');
            if (pos != -1)
            {
              result = result.substring(0, pos);
              if (loopGuard) {
                result = this.resultSet.getString(i);
              }
            }
          }
        }
        else
        {
          result = this.resultSet.getString(i);
        }
      }
      // wasNull refers to the last getter called, so an SQL NULL gives an empty string even when
      // formatDate or formatTime produced text.
      if (!this.resultSet.wasNull()) {
        return result;
      }
      return "";
    }
    catch (SQLException err)
    {
      ((SqlDirectConnection)connection).handleError(err);
      lastError = err;
    }
    return "";
  }
  
  /**
   * Same reading as getColumnText, but a failure is stored in this instance's error rather than in
   * the static lastError.
   */
  public String getColumnString(int i)
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    String result = "";
    try
    {
      if ((this.resultSet == null) || (this.resultSet.getRow() == 0)) {
        return "";
      }
      if ((i < 1) || (i > getColumnCount())) {
        return "";
      }
      int columnType = this.resultSet.getMetaData().getColumnType(i);
      columnValue:
      {
        if (columnType == 2005)
        {
          Clob clo = this.resultSet.getClob(i);
          if (clo == null) {
            break columnValue;
          }
          result = clo.getSubString(1L, (int)clo.length());
          if (!loopGuard) {
            break columnValue;
          }
        }
        if (columnType == 91)
        {
          result = formatDate(this.resultSet.getDate(i));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if (columnType == 92)
        {
          result = formatTime(this.resultSet.getTime(i));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if ((columnType == -4) || (columnType == 2004) || (columnType == -3) || (columnType == -2))
        {
          result = this.resultSet.getString(i);
          if (result != null)
          {
            int pos = result.indexOf('\000');
            if (pos != -1)
            {
              result = result.substring(0, pos);
              if (loopGuard) {
                result = this.resultSet.getString(i);
              }
            }
          }
        }
        else
        {
          result = this.resultSet.getString(i);
        }
      }
      if (!this.resultSet.wasNull()) {
        return result;
      }
      return "";
    }
    catch (SQLException err)
    {
      setError(err);
      ((SqlDirectConnection)connection).handleError(err);
    }
    return "";
  }
  
  /**
   * Same reading as getColumnString, but the value is wrapped in a WDChaine and binary columns are
   * built from the JDBC byte stream rather than cut at the first NUL.
   */
  public WDChaine getColumnWDString(int i)
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    WDChaine wdc = new WDChaine("");
    try
    {
      if ((this.resultSet == null) || (this.resultSet.getRow() == 0)) {
        return wdc;
      }
      if ((i < 1) || (i > getColumnCount())) {
        return wdc;
      }
      int columnType = this.resultSet.getMetaData().getColumnType(i);
      columnValue:
      {
        if (columnType == 2005)
        {
          Clob clo = this.resultSet.getClob(i);
          if (clo == null) {
            break columnValue;
          }
          wdc.setValeur(clo.getSubString(1L, (int)clo.length()));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if (columnType == 91)
        {
          wdc.setValeur(formatDate(this.resultSet.getDate(i)));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if (columnType == 92)
        {
          wdc.setValeur(formatTime(this.resultSet.getTime(i)));
          if (!loopGuard) {
            break columnValue;
          }
        }
        if ((columnType == -4) || (columnType == 2004) || (columnType == -3) || (columnType == -2))
        {
          // For binary columns the WDChaine is built from getBinaryStream instead of the string
          // value.
          wdc = new WDChaine(this.resultSet.getBinaryStream(i));
          if (loopGuard) {
            wdc.setValeur(this.resultSet.getString(i));
          }
        }
        else
        {
          wdc.setValeur(this.resultSet.getString(i));
        }
      }
      if (!this.resultSet.wasNull()) {
        return wdc;
      }
      return new WDChaine("");
    }
    catch (SQLException err)
    {
      setError(err);
      ((SqlDirectConnection)connection).handleError(err);
      return new WDChaine("");
    }
  }
  
  /**
   * Joins the 1-based column labels with the separator in strings[15]; withFormat adds a tab and
   * the type description from the column type and display size. A metadata failure returns an
   * empty string and sets lastError.
   */
  public String getColumnHeaders(boolean withFormat)
  {
    StringBuffer result = new StringBuffer("");
    try
    {
      ResultSet resultSet = getResultSet();
      if (resultSet != null)
      {
        ResultSetMetaData meta = resultSet.getMetaData();
        int j = 0;
        do
        {
          if (j >= meta.getColumnCount()) {
            break;
          }
          if (j > 0) {
            result.append(strings[15]);
          }
          result.append(meta.getColumnLabel(j + 1));
          if (withFormat) {
            result.append("\t").append(SqlDirectConnection.getTypeDescription(meta.getColumnType(j + 1), meta.getColumnDisplaySize(j + 1)));
          }
          j++;
        } while (!WDAPISQL.loopGuard);
      }
    }
    catch (SQLException e)
    {
      lastError = e;
      result = new StringBuffer("");
    }
    return result.toString();
  }
  
  /**
   * Replaces the cached row at a 1-based number with the pieces of value; a number outside
   * 1..rowCount sets EnDehors and signals an error built from the request name and row count.
   */
  public void setCellValue(int row, String value)
  {
    if (isOpen())
    {
      if ((row < 1) || (row > getRowCount()))
      {
        WDAPISQL.EnDehors.setValeur(true);
          WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[5], WDMSG.getString(strings[3])) + "\n" + 
                  WDMSG.formatMessage4(strings[4], row + "", requestName, "", getRowCount() + ""));
      }
      if (value == null) {
        value = "";
      }
      setRowFromText(value, row);
    }
  }
  
  /**
   * Wraps moveFirst for the SQL functions: a SQLException is stored and sent to handleError, and a
   * missing result set sets EnDehors and the out-of-range flag.
   */
  public void firstRow()
  {
    if (getResultSet() != null) {
      try
      {
        moveFirst();
        return;
      }
      catch (SQLException err)
      {
        setError(err);
        ((SqlDirectConnection)connection).handleError(err);
        if (!WDAPISQL.loopGuard) {
          return;
        }
      }
    }
    WDAPISQL.EnDehors.setValeur(true);
    setOutOfRange(true);
  }
  
  public void lastRow()
  {
    if (getResultSet() != null) {
      try
      {
        moveLast();
        return;
      }
      catch (SQLException err)
      {
        setError(err);
        ((SqlDirectConnection)connection).handleError(err);
        if (!WDAPISQL.loopGuard) {
          return;
        }
      }
    }
    WDAPISQL.EnDehors.setValeur(true);
    setOutOfRange(true);
  }
  
  public void nextRow()
  {
    if (getResultSet() != null) {
      try
      {
        moveNext();
        return;
      }
      catch (SQLException err)
      {
        setError(err);
        ((SqlDirectConnection)connection).handleError(err);
        if (!WDAPISQL.loopGuard) {
          return;
        }
      }
    }
    WDAPISQL.EnDehors.setValeur(true);
    setOutOfRange(true);
  }
  
  public void previousRow()
  {
    if (getResultSet() != null) {
      try
      {
        movePrevious();
        return;
      }
      catch (SQLException err)
      {
        setError(err);
        ((SqlDirectConnection)connection).handleError(err);
        if (!WDAPISQL.loopGuard) {
          return;
        }
      }
    }
    WDAPISQL.EnDehors.setValeur(true);
    setOutOfRange(true);
  }
  
  /**
   * Loads on first use, then jumps to a 1-based row; a load failure is reported but moveTo still
   * runs and then flags out of range because rows is still null.
   */
  public void goToRow(int row)
  {
    if (getResultSet() != null)
    {
      if (!isLoaded()) {
        try
        {
          load();
        }
        catch (SQLException err)
        {
          setError(err);
          ((SqlDirectConnection)connection).handleError(err);
        }
      }
      moveTo(row);
      if (!WDAPISQL.loopGuard) {
        return;
      }
    }
    WDAPISQL.EnDehors.setValeur(true);
    setOutOfRange(true);
  }
  
  /**
   * Appends the live JDBC rows to a list or table control as tab-separated text, up to maxrows
   * rows with 0 meaning no limit; rows already taken by load or hasNextRow are not seen.
   */
  public void fillList(AbstractChampListe objLst, int maxrows)
  {
    boolean loopGuard = WDAPISQL.loopGuard;
    WDTable objTab = null;
    if (objLst.isTable()) {
      objTab = (WDTable)objLst;
    }
    if (getResultSet() != null) {
      try
      {
        StringBuffer sb = new StringBuffer("");
        // getRow() counts rows from the start of the result, so with maxrows 10 the loop stops
        // after the JDBC cursor reaches row 10, including rows taken earlier.
        while ((maxrows == 0) || (getResultSet().getRow() < maxrows))
        {
          if (!getResultSet().next()) {
            break;
          }
          int i;
          if (objTab != null)
          {
            // A table receives at most as many columns as it has, e.g. 5 result columns into a
            // 3-column table give 3 values per line.
            i = Math.min(getColumnCount(), objTab.getNbColonne());
            if (loopGuard) {
              i = getColumnCount();
            }
          }
          else
          {
            i = getColumnCount();
          }
          for (int j = 0; j < i; j++)
          {
            if (j > 0) {
              sb.append("\t");
            }
            String val = "";
            int columnType = getResultSet().getMetaData().getColumnType(j + 1);
            columnValue:
            {
              if (columnType == 2005)
              {
                Clob clo = getResultSet().getClob(j + 1);
                if (clo == null) {
                  break columnValue;
                }
                val = clo.getSubString(1L, (int)clo.length());
                if (!loopGuard) {
                  break columnValue;
                }
              }
              if (columnType == 91)
              {
                val = formatDate(this.resultSet.getDate(j + 1));
                if (!loopGuard) {
                  break columnValue;
                }
              }
              if (columnType == 92)
              {
                val = formatTime(this.resultSet.getTime(j + 1));
                if (!loopGuard) {
                  break columnValue;
                }
              }
              if ((columnType == -4) || (columnType == 2004) || (columnType == -3) || (columnType == -2))
              {
                val = this.resultSet.getString(j + 1);
                if (val != null)
                {
                  int pos = val.indexOf('\000');
                  if (pos != -1)
                  {
                    val = val.substring(0, pos);
                    if (loopGuard) {
                      val = getResultSet().getString(j + 1);
                    }
                  }
                }
              }
              else
              {
                val = getResultSet().getString(j + 1);
              }
            }
            if (val != null) {
              sb.append(val);
            }
            if (loopGuard) {
              break;
            }
          }
          // The programmatic-selection flag is on only for the duration of the add.
          objLst.setSelectionParProgrammation(true);
          objLst.ajouterElement(sb.toString());
          objLst.setSelectionParProgrammation(false);
          sb = new StringBuffer("");
          if (loopGuard) {
            return;
          }
        }
      }
      catch (SQLException err)
      {
        setError(err);
        ((SqlDirectConnection)connection).handleError(err);
      }
    }
  }
  
  /**
   * A null date gives the text in strings[2]; otherwise dateFormat applies the pattern from
   * strings[13].
   */
  private String formatDate(Date date)
  {
    if (date == null) {
      return strings[2];
    }
    return this.dateFormat.format(date);
  }
  
  /**
   * A null time gives strings[2]; a formatted time has strings[6] appended.
   */
  private String formatTime(Time time)
  {
    if (time == null) {
      return strings[2];
    }
    return this.timeFormat.format(time) + strings[6];
  }
  
  // Looks for a file parameter in pendingSql from pos on; when found, records it in files
  // and removes its declaration from pendingSql. Returns the position found, or -1.
  private static int extractFileParam(ArrayList files, int pos)
  {
    StringBuffer sb = pendingSql;
    // The search runs on a lowercased copy, so the keyword in strings[8] is matched without regard
    // to case, while the positions are still valid for the original buffer.
    int startPos = sb.toString().toLowerCase().indexOf(strings[8], pos);
    if (startPos != -1) {
      try
      {
        // A declaration spans from the keyword to the next closing brace; with no brace nothing is
        // recorded, but startPos is still returned.
        int endPos = sb.toString().indexOf('}', startPos);
        if (endPos != -1)
        {
          String fichierJSon = sb.substring(startPos, endPos + 1).trim().toLowerCase();
          
          // Only a declaration matching the pattern in strings[7] is recorded; one that does not
          // match stays in the SQL text and the scan moves on past it.
          if (fichierJSon.matches(strings[7]))
          {
            int guillemetA = sb.indexOf("", startPos);
            int guillemetB = sb.indexOf("", guillemetA + 1);
            
            String nomFichier = sb.substring(guillemetA + 1, guillemetB);
            FileParameter file = new FileParameter(new File(WDAPIFichier.formaterChemin(nomFichier)));
            // When the declaration matches strings[9], the word after the file name decides the
            // text flag: it is set only when that word equals strings[10].
            if (fichierJSon.matches(strings[9]))
            {
              int posIsBlob = fichierJSon.indexOf("", guillemetB + 1 - startPos);
              if (posIsBlob != -1)
              {
                int blobStart = posIsBlob + 1;
                int blobEnd = fichierJSon.indexOf("", blobStart);
                String mot = fichierJSon.substring(blobStart, blobEnd).trim().toLowerCase();
                file.setText(mot.equals(strings[10]));
              }
            }
            files.add(file);
            // The declaration, from startPos through the closing brace, is cut out of the SQL
            // text, and the rest is joined around the insert.
            pendingSql = new StringBuffer("").append(sb.toString().substring(0, startPos)).append("").append(sb.toString().substring(endPos + 1, sb.length()));
          }
        }
      }
      catch (Exception ignored) {}
    }
    // startPos is returned whether or not a declaration was recorded, e.g. a keyword at 20 makes
    // the caller resume at 21, and -1 stops the scan; any exception while parsing is dropped.
    return startPos;
  }
  
  /**
   * Stores err on the given instance and returns it, so a caller can set and throw in one
   * expression.
   */
  static SQLException setErrorStatic(SqlResultSet result, SQLException err)
  {
    result.error = err;
    return err;
  }
  
  // XORs each character with a key chosen by its position modulo 5
  private static String decodeString(char[] ca)
  {
    for (int i = 0; i < ca.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 0x10;
        break;
      case 1: 
        key = 0x64;
        break;
      case 2: 
        key = 0x5C;
        break;
      case 3: 
        key = 0x3A;
        break;
      default: 
        key = 0x46;
        break;
      }
      ca[i] = ((char)(ca[i] ^ key));
    }
    // intern() makes equal decoded texts share one String instance.
    return new String(ca).intern();
  }
  
  // --- SQLRequest : les fonctions SQL sur les lignes chargées de ce curseur JDBC ---

  public boolean bindParameter(String requete)
  {
    return execute(requete);
  }

  /**
   * Closes the JDBC objects and clears the cache, index, count and state flags, so the next move
   * loads again.
   */
  public void reset()
  {
    close();
    this.rows = null;
    this.rowIndex = -1;
    this.rowCount = 0;
    loadState = 0;
    m_state = 0;
    outOfRange = false;
  }

  public String getColumnValue(int index)
  {
    return getCellValue(index);
  }

  public WDEntier getCount()
  {
    return new WDEntier(getRowCount());
  }

  /** Modifie une colonne de la ligne en cours. */
  public void setValue(int index, String value)
  {
    // Edits only the cached current row; nothing is written back to the database. Invalid indexes
    // or no current row leave the cache unchanged.
    if ((this.rows != null) && (this.rowIndex >= 0) && (this.rowIndex < this.rows.size()) && (index > 0) && (index <= getColumnCount())) {
      ((Object[])this.rows.get(this.rowIndex))[(index - 1)] = (value == null ? "" : value);
    }
  }

  public String getColumnName(int index)
  {
    return getColumnLabel2(index);
  }

  public String getColumnTitle(int index)
  {
    return getColumnLabel2(index);
  }

  public WDChaine getWDValue(int index)
  {
    return new WDChaine(getCellValue(index));
  }

  /**
   * Returns the text last passed to execute, whatever the value of full.
   */
  public String toSqlText(boolean full)
  {
    return texteSql;
  }

  public void open()
  {
    firstRow();
  }

  public void closeCursor()
  {
    close();
  }

  public void next()
  {
    nextRow();
  }

  /**
   * first, last and seek set m_state to 1 before moving; next and previous leave it unchanged.
   */
  public void first()
  {
    m_state = 1;
    firstRow();
  }

  public void last()
  {
    m_state = 1;
    lastRow();
  }

  public void previous()
  {
    previousRow();
  }

  public void seek(int position)
  {
    m_state = 1;
    goToRow(position);
  }

  public String getColumnNames(boolean detailed)
  {
    return getColumnHeaders(detailed);
  }

  public void updateInfo()
  {
    updateStatus();
  }

  /**
   * A one-character input is XORed with 0x46 before decodeString processes it; longer or empty
   * inputs pass through unchanged.
   */
  private static char[] toCharArray(String str)
  {
    char[] ca = str.toCharArray();
    if (ca.length < 2 && ca.length > 0)
    {
      ca[0] = ((char)(ca[0] ^ 0x46));
    }
    return ca;
  }
  
  /**
   * Text constants read by index throughout the class, such as the split separator at 0, the date
   * and time patterns at 13 and 14 and the header separator at 15; they are built once when the
   * class is initialized.
   */
  private static String[] strings = { decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")) };
}
