/*
 * Connects to a database through java.sql's DriverManager and runs SQL on one shared Statement
 * field that links calls together. executeQuery with pbGetNext true and executePreparedUpdate
 * leave their statement in that field, so a later fetchRows, fetchRecords, fetchInt or
 * getGeneratedKey can read its results and then close it. SQL failures are recorded in the
 * inherited errorCode and errorMessage and signalled by a false, null or -1 return, while
 * connection failures go to WDAPIJava.reportError. Result columns are converted by JDBC type into
 * wrappers, strings, dates or WDChaine values. The static abortFlag is polled inside loops to stop
 * work early.
 */
package fr.pcsoft.wdjava.framework.database;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.hyperfile.AbstractDatabase;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.RowHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.MemorySizes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;

/**
 * Abstract base class for databases accessed through JDBC
 */
public abstract class JdbcDatabase extends AbstractDatabase
{
  /**
   * Set by connect; null before that and after release or disconnectQuietly. Each execute method
   * returns false at once while it is null.
   */
  protected Connection connection = null;

  // The current SQL statement
  private Statement statement = null;

  /**
   * @wddoc
   * <P>
   * Common method to all WDDatabases for releasing them
   * </P>
   */
  @Override
  public void release()
  {
    // The parent release runs first; the connection is closed only if it is still open, so an
    // already closed connection is not closed twice.
    super.release();
    if (isConnected())
    {
      disconnect();
    }
    // Clearing both references makes isConnected and isOpen report false, and makes the fetch
    // methods return their empty results (0 or null) instead of reading a stale statement.
    connection = null;
    statement = null;
  }

  /**
   * @wddoc
   * <P>
   * Common method to all WDDatabases for connecting them
   * </P>
   */
  @Override
  public boolean connect(String pConnectString, String pUserName, String pPassword, String pName, String pDriverName)
  {
    // loadDriver only reports failures and never throws, so getConnection is still attempted after
    // a missing driver.
    loadDriver(pDriverName, pName, pConnectString);
    try
    {
      connection = DriverManager.getConnection(pConnectString, pUserName, pPassword);
    }
    catch (SQLException pSQLException)
    {
      // The report has two lines: the connection failure (template 1 with the connect string and
      // name) and a detail line (template 0) with the vendor error code and the driver's message.
      WDAPIJava.reportError(WDMSG.formatMessage2(messages[1], pConnectString, pName) + '\n'
          + WDMSG.formatMessage3(messages[0], pName, String.valueOf(pSQLException.getErrorCode()), pSQLException.getMessage()));
    }
    catch (Exception pOtherException)
    {
      // Non-SQL exceptions raised by the driver get only the first line, because they carry no
      // vendor error code.
      WDAPIJava.reportError(WDMSG.formatMessage2(messages[1], pConnectString, pName));
    }
    // The name is stored even when the connection failed; only the return value tells the caller
    // whether connection is usable.
    databaseName = pName;
    return connection != null;
  }

  /**
   * Chargement du driver JDBC
   *
   * @param pDriverName
   *          Nom de la classe du driver.
   * @param pName
   *          Nom de la connexion.
   * @param pConnectString
   *          chaine de connexion
   */
  public void loadDriver(String pDriverName, String pName, String pConnectString)
  {
    // Both catch branches build the same two-line report, so a missing jar and a missing driver
    // class look the same to the user.
    try
    {
      // Loading the class runs its static initializer, which is how pre-JDBC-4 drivers register
      // themselves with DriverManager before getConnection looks for one that accepts the URL.
      Class.forName(pDriverName);
    }
    catch (NoClassDefFoundError pNoClassDefFoundError)
    {
      // Jar de support JDBC non présent
      WDAPIJava.reportError(WDMSG.formatMessage2(messages[1], pName, pConnectString) + '\n'
          + WDMSG.formatMessage1(messages[6], pDriverName));
    }
    catch (ClassNotFoundException pClassNotFoundException)
    {
      // classe driver non trouvée
      WDAPIJava.reportError(WDMSG.formatMessage2(messages[1], pName, pConnectString) + '\n'
          + WDMSG.formatMessage1(messages[6], pDriverName));
    }
  }

  @Override
  public boolean disconnect()
  {

    // Statement close errors are swallowed by the inner try so that the connection is still
    // closed; only a connection close error reaches the report below.
    try
    {
      if (statement != null)
      {
        try
        {
          statement.close();
        }
        catch (SQLException pSQLException)
        {
        }
      }
      if (connection != null)
      {
        // The fields are not cleared here, so afterwards isConnected relies on isClosed() to
        // report false.
        connection.close();
      }
    }
    catch (SQLException pSQLException)
    {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[2]) + '\n'
          + WDMSG.formatMessage3(messages[0], "", String.valueOf(pSQLException.getErrorCode()), pSQLException.getMessage()));
    }
    // True is returned even when closing failed; the failure is only visible through the reported
    // error.
    return true;
  }

  /**
   * Same test as isConnected; a SQLException from isClosed() counts as not open rather than
   * propagating.
   */
  @Override
  public boolean isOpen()
  {
    try
    {
      return connection != null && !connection.isClosed();
    }
    catch (SQLException pSQLException)
    {
      return false;
    }
  }

  @Override
  public String getIdentifierQuote()
  {
    // The quote string is fetched from the metadata once and cached in identifierQuote. Later
    // calls skip the metadata query, even after a reconnect, as long as the cache is set.
    if (identifierQuote == null && connection != null)
    {
      try
      {
        // Per the JDBC contract, drivers that do not support quoted identifiers return a single
        // space here, not an empty string.
        identifierQuote = connection.getMetaData().getIdentifierQuoteString();
      }
      catch (SQLException pSQLException)
      {
        // Caching an empty string on failure stops every later call from retrying the metadata
        // query and logging again.
        identifierQuote = "";
        DebugLog.logError(messages[5], pSQLException);
      }
    }
    // Without a connection nothing is cached, so a call made after connect still queries the
    // metadata.
    return identifierQuote == null ? "" : identifierQuote;
  }

  @Override
  public String formatSqlText(String pQuotes, String pColumnName, String pOperateur, String pValue, int pFlags)
  {
    // On retourne la chaine concaténée.
    StringBuffer lBuffer = new StringBuffer("");
    // The pieces are joined with no separators and no escaping of pValue; pFlags is not used.
    // Example: quotes "'" and operator "=" yield template 3, "'", template 4, the column name,
    // "=", then the value.
    lBuffer.append(messages[3]).append(pQuotes).append(messages[4]).append(pColumnName).append(pOperateur).append(pValue);
    return lBuffer.toString();
  }

  @Override
  public boolean isConnected()
  {
    try
    {
      return (connection != null && !connection.isClosed());
    }
    catch (SQLException pSQLException)
    {
      return false;
    }
  }

  /**
   * Zero is returned for every JDBC database; subclasses override this to supply a limit.
   */
  @Override
  public int getRowLimit()
  {
    return 0;
  }

  /**
   * Reads an error code from a SQLException or a subclass
   */
  protected int errorCodeOf(SQLException pSQLException)
  {
    // Every error path in this class reads the code through this hook, so a subclass can override
    // it to extract a vendor-specific code from a chained or subclassed exception.
    return pSQLException.getErrorCode();
  }

  /**
   * @wddoc
   * <P>
   * Execute a list of SQL commands with <CODE>Statement</CODE>. Return
   * <I>true</I> if OK.
   * </P>
   */
  @Override
  public boolean executeBatch(String[] pBatch)
  {
    // The commands run one after another on a single Statement, not through JDBC addBatch. The
    // first SQLException stops the loop and leaves the earlier commands executed.
    Statement lStmt = null;
    if (connection == null)
    {
      return false;
    }
    try
    {
      lStmt = connection.createStatement();
      for (int i = 0; i < pBatch.length; i++)
      {
        lStmt.execute(pBatch[i]);
        // Checked after each command, so an abort request stops the batch between commands and the
        // method still returns true.
        if (abortFlag != 0)
        {
          break;
        }
      }
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      return false;
    }
    finally
    {
      if (lStmt != null)
      {
        // The shared field is cleared so a fetch call after the batch finds no result from before
        // it.
        statement = null;
        try
        {
          lStmt.close();
        }
        catch (SQLException pSQLException)
        {
          errorCode = errorCodeOf(pSQLException);
          errorMessage = pSQLException.getLocalizedMessage();
          // A return inside finally overrides the try's outcome, so a close failure turns a
          // successful batch into false and skips clearError.
          return false;
        }
      }
    }
    // The error state is reset only when every step, including the close, succeeded.
    clearError();
    return true;
  }

  /**
   * @wddoc
   * <P>
   * Execute a SQL command with <CODE>Statement</CODE>. Return <I>true</I> if
   * OK.
   * </P>
   */
  @Override
  public boolean executeQuery(String pSQL, boolean pbGetNext)
  {
    // With pbGetNext true the statement stays open in the shared field for fetchRows, fetchRecords
    // or fetchInt. With false it is closed at once, which suits commands whose results are not
    // read.
    Statement lStmt = null;
    if (connection == null)
    {
      return false;
    }
    try
    {
      lStmt = connection.createStatement();
      // execute accepts any SQL; any result set is fetched later through getResultSet on the
      // stored statement.
      lStmt.execute(pSQL);
      // Stored only after execute succeeds, so a failing query never replaces the field with a
      // broken statement.
      statement = lStmt;
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      // Forcing the flag false makes the finally block close the failed statement. Example:
      // execute throws, so the flag becomes false, finally closes lStmt and clears the field, and
      // false is returned.
      pbGetNext = false;
      return false;
    }
    finally
    {
      if (!pbGetNext && lStmt != null)
      {
        // Cleared before closing so that a close failure still leaves no closed statement in the
        // field.
        statement = null;
        try
        {
          lStmt.close();
        }
        catch (SQLException pSQLException)
        {
          errorCode = errorCodeOf(pSQLException);
          errorMessage = pSQLException.getLocalizedMessage();
          return false;
        }
      }
    }
    clearError();
    return true;
  }

  /**
   * Binds the parameters from the parameter list onto the given prepared
   * statement.
   *
   * @param pPrepStmt
   *          The prepared statement that we assign values to.
   * @param pParams
   *          The parameter values.
   * @return the streams opened for the parameters
   * @throws SQLException
   */
  private InputStream[] bindParameters(PreparedStatement pPrepStmt, Object[] pParams) throws SQLException
  {
    // The returned array parallels pParams and holds each stream opened for binding, with null
    // elsewhere. The caller must close them after execution, because the driver reads the streams
    // when the statement runs.
    InputStream[] lBlobStreams = new InputStream[pParams.length];
    // JDBC parameter indexes start at 1, so i runs from 1 to the length and the value is pParams[i
    // - 1]. Entries that are not WDObjet are left unbound.
    for (int i = 1; i <= pParams.length; i++)
    {
      if (pParams[i - 1] instanceof WDObjet)
      {
        boolean lbUseFile = true;
        // A binary memo is sent as a stream over its bytes or as a byte array, depending on
        // usesBinaryStreams.
        if (((WDObjet) pParams[i - 1]).isMemoBinaire())
        {
          byte[] lValue = ((WDObjet) pParams[i - 1]).getDonneeBinaire();
          if (usesBinaryStreams())
          {
            lBlobStreams[i - 1] = new ByteArrayInputStream(lValue);
            pPrepStmt.setBinaryStream(i, lBlobStreams[i - 1], lValue.length);
            if (!lbUseFile)
              pPrepStmt.setBytes(i, lValue);
          }
          else
          {
            pPrepStmt.setBytes(i, lValue);
          }
          // Marks the parameter as bound so that the file and plain-string paths below are
          // skipped.
          lbUseFile = false;
        }
        if (lbUseFile)
        {
          // Otherwise the value's text is treated as a file path; if such a file exists, its
          // content is bound instead of the text.
          File txtFile = FileUtils.toFile(((WDObjet) pParams[i - 1]).getString());
          if (txtFile.exists())
          {
            try
            {
              lBlobStreams[i - 1] = new FileInputStream(txtFile);
              if (usesBinaryStreams())
              {
                // The stream stays in lBlobStreams so that executePreparedUpdate or
                // executeUpdateWithBindings closes it after execution.
                pPrepStmt.setBinaryStream(i, lBlobStreams[i - 1], (int) txtFile.length());
                lbUseFile = false;
              }
              else
              {
                // Without streams the file is read fully into memory. The FileInputStream opened
                // above is still in lBlobStreams and is closed by the caller.
                try
                {
                  byte[] lValue = FileUtils.readBytes(txtFile.getPath());
                  pPrepStmt.setBytes(i, lValue);
                  lbUseFile = false;
                }
                catch (WDFileException pWDFileException)
                {
                  // If reading fails, the parameter falls through to the plain-string path and the
                  // path text itself is bound.
                  lbUseFile = true;
                }
              }
            }
            catch (FileNotFoundException pFileNotFoundException)
            {
            }
          }
        }
        // Reached for plain text, for paths that do not exist and for failed reads. The text is
        // bound as bytes in the platform default charset.
        if (lbUseFile)
        {
          String lValue = ((WDObjet) pParams[i - 1]).getString();
          // Text longer than 4000 characters is cut. Example: a 4500-character value binds only
          // its first 4000 characters.
          if (lValue.length() > 4000) {
            lValue = lValue.substring(0, 4000);
          }
          pPrepStmt.setBytes(i, lValue.getBytes());
        }
      }
      // An abort stops binding, which leaves the remaining parameters unbound.
      if (abortFlag != 0)
      {
        break;
      }
    }
    return lBlobStreams;
  }

  /**
   * @wddoc
   * <P>
   * Executes a database update / insert using JDBC Prepared statements with
   * parameter substitution. (That is the ? for each parameter in the
   * statement.)
   * </P>
   *
   * @param pSql
   *          The SQL with the ? markers for parameter substitution. Ex:
   *          &quot;insert into mytable (c1, c2, c3) values (?, ?, ?)&quot;
   * @param pParams
   *          The parameter values.
   * @return TRUE if the update / insert was successful, FALSE otherwise
   */
  @Override
  public boolean executePreparedUpdate(String pSql, Object[] pParams)
  {
    // Unlike executeUpdateWithBindings, a successful statement is left open in the shared field so
    // that getGeneratedKey can read its keys and then close it.
    PreparedStatement lPreparedStatement = null;
    InputStream[] lBlobStreams = null;

    if (connection == null)
    {
      return false;
    }

    try
    {
      // RETURN_GENERATED_KEYS is requested only when supportsGeneratedKeys allows it; subclasses
      // whose drivers reject the flag override that method.
      if (supportsGeneratedKeys())
      {
        lPreparedStatement = connection.prepareStatement(pSql, Statement.RETURN_GENERATED_KEYS);
      }
      else
      {
        lPreparedStatement = connection.prepareStatement(pSql);
      }
      // The bound streams must stay open until executeUpdate has consumed them, which is why they
      // are closed only in finally.
      lBlobStreams = bindParameters(lPreparedStatement, pParams);
      lPreparedStatement.executeUpdate();
      // store the statement so we can fetch generated key, if desired
      statement = lPreparedStatement;
    }
    catch (SQLException pSQLException)
    {
      // On failure the statement is closed here rather than kept, so getGeneratedKey finds no
      // statement from this call.
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      try
      {
        if (lPreparedStatement != null)
        {
          lPreparedStatement.close();
        }
      }
      catch (SQLException pSQLException2)
      {
        // This keeps the error from the failed update as the recorded error, not the one from the
        // close.
        errorCode = errorCodeOf(pSQLException);
        errorMessage = pSQLException.getLocalizedMessage();
      }
      return false;
    }
    finally
    {
      // The streams are closed on success and on failure alike, after the driver has read them;
      // close errors are ignored.
      if (lBlobStreams != null)
      {
        for (int i = 0; i < lBlobStreams.length; i++)
        {
          if (lBlobStreams[i] != null)
          {
            try
            {
              lBlobStreams[i].close();
            }
            catch (IOException pIOException)
            {
            }
          }
          if (abortFlag != 0)
          {
            break;
          }
        }
      }
    }
    clearError();
    return true;
  }

  /**
   * Executes a database update / insert, return <I>true</I> if OK.
   *
   * @param pSql
   *          the SQL to be executed
   * @param pFlags
   *          not used
   * @return boolean TRUE if executed without any problem, otherwise FALSE
   */
  @Override
  public boolean executeUpdate(String pSql, int pFlags)
  {
    // pFlags is ignored. The statement is always closed and the shared field is not touched, so a
    // pending query result stays readable.
    Statement lStmt = null;
    if (connection == null)
    {
      return false;
    }
    try
    {
      lStmt = connection.createStatement();
      // Whether the SQL produced an update count or rows is not checked; only an exception counts
      // as failure.
      lStmt.executeUpdate(pSql);
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      return false;
    }
    finally
    {
      if (lStmt != null)
      {
        try
        {
          lStmt.close();
        }
        catch (SQLException pSQLException)
        {
          errorCode = errorCodeOf(pSQLException);
          errorMessage = pSQLException.getLocalizedMessage();
          // As in executeBatch, a close failure returned from finally replaces a successful
          // outcome with false.
          return false;
        }
      }
    }
    clearError();
    return true;
  }

  /**
   * @wddoc
   * <P>
   * Executes a database update / insert using JDBC Prepared statements with
   * parameter substitution. (That is the ? for each parameter in the
   * statement.)
   * </P>
   *
   * @param pSql
   *          The SQL with the ? markers for parameter substitution. Ex:
   *          &quot;insert into mytable (c1, c2, c3) values (?, ?, ?)&quot;
   * @param pFlags
   *          not used
   * @param pParams
   *          The parameter values.
   * @return TRUE if the update / insert was successful, FALSE otherwise
   */
  @Override
  public boolean executeUpdateWithBindings(String pSql, int pFlags, Object[] pParams)
  {
    // Binds parameters the same way as executePreparedUpdate but asks for no generated keys. The
    // statement is always closed and the shared field is left as it was.
    PreparedStatement lPreparedStatement = null;
    InputStream[] lBlobStreams = null;
    if (connection == null)
    {
      return false;
    }
    try
    {
      // Prepared without RETURN_GENERATED_KEYS, so getGeneratedKey has nothing to read after this
      // method.
      lPreparedStatement = connection.prepareStatement(pSql);
      lBlobStreams = bindParameters(lPreparedStatement, pParams);
      lPreparedStatement.executeUpdate();
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      return false;
    }
    finally
    {
      if (lBlobStreams != null)
      {
        for (int i = 0; i < lBlobStreams.length; i++)
        {
          if (lBlobStreams[i] != null)
          {
            try
            {
              lBlobStreams[i].close();
            }
            catch (IOException pIOException)
            {
            }
          }
          if (abortFlag != 0)
          {
            break;
          }
        }
      }
      // The statement is closed only after its streams, whatever the execution outcome.
      if (lPreparedStatement != null)
      {
        try
        {
          lPreparedStatement.close();
        }
        catch (SQLException pSQLException)
        {
          errorCode = errorCodeOf(pSQLException);
          errorMessage = pSQLException.getLocalizedMessage();
          return false;
        }
      }
    }
    clearError();
    return true;
  }

  /**
   * pValue is returned unchanged and pValue2 is ignored; subclasses override this to apply their
   * own escaping.
   */
  @Override
  public String escapeString(String pValue, String pValue2)
  {
    return pValue;
  }

  /**
   * Returning false from an override makes executePreparedUpdate prepare its statement without
   * RETURN_GENERATED_KEYS.
   */
  public boolean supportsGeneratedKeys()
  {
    return true;
  }

  /**
   * Chooses streamed or byte-array transfer for binary data, both when binding parameters and when
   * reading columns through readChaine.
   */
  public boolean usesBinaryStreams()
  {
    return true;
  }

  @Override
  public Object getGeneratedKey()
  {
    // Returns any key generated by a DB during an insert

    if (statement != null)
    {
      // Reads the shared statement left by executePreparedUpdate, so it must be called after that
      // update and before any call that replaces or closes the statement.
      ResultSet rs = null;
      try
      {
        rs = statement.getGeneratedKeys();
        // Only the first column of the first generated row is returned; keys of any further rows
        // are not read.
        if (rs.next())
        {
          return rs.getObject(1);
        }
      }
      catch (SQLException pSQLException)
      {
        errorCode = errorCodeOf(pSQLException);
        errorMessage = pSQLException.getLocalizedMessage();
        return null;
      }
      finally
      {
        // This runs after rs.getObject has produced the return value, so closing the result set
        // does not lose the key.
        if (rs != null)
        {
          try
          {
            rs.close();
          }
          catch (SQLException pSQLException)
          {
          }
        }
        // The statement is closed and cleared in every case, so a second call returns null. A
        // close failure returns null from finally and discards a key already read.
        try
        {
          statement.close();
          statement = null;
        }
        catch (SQLException pSQLException)
        {
          errorCode = errorCodeOf(pSQLException);
          errorMessage = pSQLException.getLocalizedMessage();
          return null;
        }
      }
    }
    // Reached when there is no stored statement or the driver produced no generated row.
    return null;
  }

  /**
   * Reads all rows of the current result set
   *
   * @param dest
   *          the data source with the column descriptions for each column
   * @param pResultHandler
   *          the handler receiving each row
   * @return the number of rows read, or -1 on error
   */
  @Override
  public int fetchRows(HyperFileSourceData dest, RowHandler pResultHandler)
  {
    // Requires a statement left open by executeQuery with pbGetNext true. Without one it returns
    // 0, and after reading it always closes and clears that statement.
    ResultSet resultSet = null;
    if (statement == null)
    {
      return 0;
    }
    int rowCount = 0;
    try
    {
      resultSet = statement.getResultSet();
      // A rough byte estimate built from fixed per-type sizes and string or WDChaine sizes; it is
      // used only to tune the reply row count below.
      int totalMemory = 0;
      while (resultSet.next())
      {
        // The row array has a slot for every described column, virtual ones included; virtual
        // slots stay null.
        Object[] row = new Object[dest.getColumns().size()];
        int iCol = 0;
        int rowMemory = 0;
        for (ColumnDescription column : (Collection<ColumnDescription>) dest.getColumns().values())
        {
          String strValue;
          if (column.isVirtual())
          {
            // The result set has no columns for virtual descriptions, so each one seen moves later
            // result-set indexes down by one.
            ++iCol;
            continue;
          }
          int pos = column.getPosition();
          // The +1 turns the zero-based position into a one-based JDBC index. Example: position 2
          // after one virtual column gives colPos 2. This lines up only if the columns are
          // iterated in position order.
          int colPos = pos - iCol + 1;
          // The value is chosen by the column's JDBC type, not by the declared type of the
          // description. Unknown types fall to the string default below.
          switch (resultSet.getMetaData().getColumnType(colPos))
          {
            case Types.BIGINT:
            {
              row[pos] = new Long(resultSet.getLong(colPos));
              // Each fixed-size case adds a constant estimate: 16 for most wrapped numbers, 12 for
              // a Byte, 24 for date and time objects, and 8 for an unknown object.
              rowMemory += 16;
              break;
            }
            case Types.BIT:
            {
              // BIT is read as a Byte, not a Boolean, so a set bit arrives as 1.
              row[pos] = new Byte(resultSet.getByte(colPos));
              rowMemory += 12;
              break;
            }
            case Types.BOOLEAN:
            {
              row[pos] = new Boolean(resultSet.getBoolean(colPos));
              rowMemory += 16;
              break;
            }
            case Types.BLOB:
            {
              // BLOB, BINARY, LONGVARBINARY and VARBINARY columns all become WDChaine values
              // through readChaine, sized by their own sizeOf.
              row[pos] = readChaine(resultSet, colPos);
              rowMemory += ((WDChaine) row[pos]).sizeOf();
              break;
            }
            case Types.BINARY:
            {
              row[pos] = readChaine(resultSet, colPos);
              rowMemory += ((WDChaine) row[pos]).sizeOf();
              break;
            }
            case Types.NUMERIC:
            {
              row[pos] = new Long(resultSet.getLong(colPos));
              rowMemory += 16;
              break;
            }
            case Types.CLOB:
            {
              Clob cb = resultSet.getClob(colPos);
              String lStr = "";
              if (cb != null)
              {
                // Clob positions start at 1, so this reads from the first character through the
                // full length.
                lStr = cb.getSubString((long) 1, (int) cb.length());
              }
              row[pos] = lStr;
              rowMemory += MemorySizes.stringSize(lStr);
              break;
            }
            case Types.CHAR:
            {
              strValue = resultSet.getString(colPos);
              row[pos] = strValue;
              rowMemory += MemorySizes.stringSize(strValue);
              break;
            }
            case Types.DATE:
            {
              row[pos] = resultSet.getDate(colPos);
              rowMemory += 24;
              break;
            }
            case Types.DECIMAL:
            {
              // DECIMAL is read as a Double, so its exact decimal scale is not kept.
              row[pos] = new Double(resultSet.getDouble(colPos));
              rowMemory += 16;
              break;
            }
            case Types.FLOAT:
            {
              row[pos] = new Float(resultSet.getFloat(colPos));
              rowMemory += 16;
              break;
            }
            case Types.INTEGER:
            {
              row[pos] = new Integer(resultSet.getInt(colPos));
              rowMemory += 16;
              break;
            }
            case Types.JAVA_OBJECT:
            {
              row[pos] = resultSet.getObject(colPos);
              rowMemory += 8;
              break;
            }
            case Types.LONGVARBINARY:
            {
              row[pos] = readChaine(resultSet, colPos);
              rowMemory += ((WDChaine) row[pos]).sizeOf();
              break;
            }
            case Types.LONGVARCHAR:
            {
              strValue = resultSet.getString(colPos);
              row[pos] = strValue;
              rowMemory += MemorySizes.stringSize(strValue);
              break;
            }
            case Types.NULL:
            {
              // A column whose type is NULL gets no getter call and adds nothing to the estimate.
              row[pos] = null;
              break;
            }
            case Types.DOUBLE:
            {
              row[pos] = new Double(resultSet.getDouble(colPos));
              rowMemory += 16;
              break;
            }
            case Types.SMALLINT:
            {
              row[pos] = new Short(resultSet.getShort(colPos));
              rowMemory += 16;
              break;
            }
            case Types.TIME:
            {
              row[pos] = resultSet.getTime(colPos);
              rowMemory += 24;
              break;
            }
            case Types.TIMESTAMP:
            {
              // The timestamp is read according to the column's own type, so a time or date column
              // backed by a TIMESTAMP gets a Time or Date object.
              row[pos] = readColumnValue(column, resultSet, colPos);
              rowMemory += 24;
              break;
            }
            case Types.VARBINARY:
            {
              row[pos] = readChaine(resultSet, colPos);
              rowMemory += ((WDChaine) row[pos]).sizeOf();
              break;
            }
            case Types.VARCHAR:
            {
              strValue = resultSet.getString(colPos);
              row[pos] = strValue;
              rowMemory += MemorySizes.stringSize(strValue);
              break;
            }
            default:
            {
              strValue = resultSet.getString(colPos);
              row[pos] = strValue;
              rowMemory += MemorySizes.stringSize(strValue);
              break;
            }
          }
          // test if the last value found was 'NULL' ie. database null value
          if (resultSet.wasNull())
          {
            // A SQL NULL replaces whatever the getter returned, such as 0 from getInt or false
            // from getBoolean, with null.
            row[pos] = null;
            rowMemory = 0;
          }
          // An abort stops reading columns; the row is still handed over with its remaining slots
          // null.
          if (abortFlag != 0)
          {
            break;
          }
        }
        totalMemory += rowMemory;
        // The handler receives each row with its zero-based index in arrival order.
        pResultHandler.addRow(row, rowCount);
        ++rowCount;
        if (abortFlag != 0)
        {
          break;
        }
      }
      // Skipped when nothing was counted, which avoids dividing by zero on an empty result.
      if (!(totalMemory == 0 || rowCount == 0))
      {
        final float maxTransmitMemory = 0.9f * 1024 * 1024; // 0.9 * Mega
        int averageMemoryUsage = (int) (totalMemory / rowCount);
        // The target is about 0.9 MiB (943718.4 bytes) divided by the average row size, clamped to
        // 10..500. Example: a 2000-byte average gives 471 rows, 50 bytes gives 500 and 200000
        // bytes gives 10.
        int newReplyRowCount = (int) Math.min(500, Math.max(10, maxTransmitMemory / averageMemoryUsage));
        pResultHandler.setReplyRowCount(newReplyRowCount);
      }
      resultSet.close();
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      return -1;
    }
    finally
    {
      // Runs on success and on error, so the statement's results can be read once only.
      if (statement != null)
      {
        try
        {
          statement.close();
        }
        catch (SQLException pSQLException)
        {
        }
        statement = null;
      }
    }
    return rowCount;
  }

  public WDChaine readChaine(ResultSet resultSet, int position) throws SQLException
  {
    // Streamed or byte-array reading follows usesBinaryStreams, matching how bindParameters sends
    // binary data.
    if (usesBinaryStreams())
    {
      return new WDChaine(resultSet.getBinaryStream(position));
    }
    else
    {
      // reading the bytes directly instead of via a stream
      return new WDChaine(resultSet.getBytes(position));
    }
  }

  /**
   * For a HyperFileSource column type (i.e. a type in the WL world), reads the
   * value for the column as an object from the result set.
   *
   * @param pDest
   *          the column
   * @param pResultSet
   *          the result set
   * @param pPos
   *          the position in the result set
   * @return the object read.
   * @throws SQLException
   */
  protected Object readColumnValue(ColumnDescription pDest, ResultSet pResultSet, int pPos) throws SQLException
  {
    Object obj;
    // The choice depends on the column's own type code, not the JDBC type, and follows the same
    // codes as convertValue.
    switch (pDest.getType())
    {
      case 11: // time
        obj = pResultSet.getTime(pPos);
        break;
      case 14: // date
        obj = pResultSet.getDate(pPos);
        break;
      default:
        obj = pResultSet.getTimestamp(pPos);
        break;
    }
    return obj;
  }

  /**
   * Reads an integer from the first row of the current result set
   *
   * @return the integer selected from the result set
   */
  @Override
  public Integer fetchInt(int pPos, boolean pClosestmt)
  {
    // Reads column pPos of the first row of the stored statement's result. Without a stored
    // statement it returns null.
    ResultSet resultSet = null;
    if (statement == null)
    {
      return null;
    }
    try
    {
      resultSet = statement.getResultSet();
      resultSet.next();
      int value = resultSet.getInt(pPos);
      return new Integer(value);
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      return null;
    }
    finally
    {
      // With pClosestmt true the result set and statement are closed and cleared. With false they
      // stay open, so a later call reads on from the same result set.
      if (pClosestmt)
      {
        if (statement != null)
        {
          try
          {
            if (resultSet != null) {
              resultSet.close();
            }
            statement.close();
            statement = null;
          }
          catch (SQLException pSQLException)
          {
          }
        }
      }
    }
  }

  /**
   * Convert an object of the given type to an object that the WD langauge can
   * use.
   *
   * @param pObj
   *          The object we are going to convert
   * @param pType
   *          the type of the object
   * @return the converted object
   */
  @Override
  public Object convertValue(Object pObj, int pType)
  {
    // Null passes through unchanged, and types other than the three handled codes return the
    // object as it is.
    if (pObj == null) return null;
    switch (pType)
    {
      case 34: // date and time
        // Date-and-time columns are formatted whichever of the three java.sql time classes the
        // driver returned; other objects fall back to toString.
        if (pObj instanceof Timestamp)
        {
          pObj = DatabaseNames.formatTimestamp((Timestamp) pObj);
        }
        else if (pObj instanceof java.sql.Date)
        {
          pObj = DatabaseNames.formatTimestamp((java.sql.Date) pObj);
        }
        else if (pObj instanceof Time)
        {
          pObj = DatabaseNames.formatTimestamp((Time) pObj);
        }
        else
        {
          pObj = pObj.toString();
        }
        break;
      case 14: // date
        // Date columns accept a java.sql.Date or a Timestamp; a Time is not converted and falls to
        // toString.
        if (pObj instanceof java.sql.Date)
        {
          pObj = DatabaseNames.formatDate((java.sql.Date) pObj);
        }
        else if (pObj instanceof Timestamp)
        {
          pObj = DatabaseNames.formatDate((Timestamp) pObj);
        }
        else
        {
          pObj = pObj.toString();
        }
        break;
      case 11: // time
        // Time columns accept a Time or a Timestamp; a java.sql.Date is not converted and falls to
        // toString.
        if (pObj instanceof Time)
        {
          pObj = DatabaseNames.formatTime((Time) pObj);
        }
        else if (pObj instanceof Timestamp)
        {
          pObj = DatabaseNames.formatTime((Timestamp) pObj);
        }
        else
        {
          pObj = pObj.toString();
        }
        break;
      default:
        break;
    }
    return pObj;
  }

  /**
   * Reads one row of the current result set
   *
   * @param pColumns
   *          array of column descriptions
   * @param pRequestedColumnsCount
   *          size of the returned array
   * @param pSkip
   *          number of times the result set is advanced before reading the row
   *
   * @return the Object array with the row values ordered by column
   *         descriptions
   */
  @Override
  public Object[] fetchRecords(Object[] pColumns, int pRequestedColumnsCount, int pSkip)
  {
    // Advances the stored result set pSkip times and reads the row it lands on, so pSkip 1 reads
    // the first row and pSkip 3 the third. The statement is closed afterwards in every case.
    ResultSet resultSet = null;
    Object[] records = null;

    if (statement == null)
    {
      return records;
    }
    try
    {
      resultSet = statement.getResultSet();
      int rowCount = 0;
      boolean isntAtEnd = true;
      // If the result ends early the loop stops with rowCount below pSkip. Example: an empty
      // result with pSkip 3 advances once, so no row is read and null is returned.
      while (isntAtEnd && rowCount < pSkip)
      {
        isntAtEnd = resultSet.next();
        ++rowCount;
        if (abortFlag != 0)
        {
          // An abort while skipping also leaves rowCount short, so no row is read.
          break;
        }
      }
      if (rowCount >= pSkip)
      {
        // Sized by the caller's count rather than pColumns.length, so every non-virtual position
        // must be below pRequestedColumnsCount.
        records = new Object[pRequestedColumnsCount];
        int virtualColumnCount = 0;
        int i = 0;
        while (i < pColumns.length)
        {
          String strValue;
          ColumnDescription c = (ColumnDescription) pColumns[i];
          if (c.isVirtual())
          {
            ++virtualColumnCount;
            ++i;
            continue;
          }
          int pos = c.getPosition();
          // Same virtual-column shift as in fetchRows: each virtual description seen earlier moves
          // the result-set index down by one.
          int colPos = pos - virtualColumnCount + 1;
          switch (resultSet.getMetaData().getColumnType(colPos))
          {
            case Types.BIGINT:
              records[pos] = new Long(resultSet.getLong(colPos));
              break;
            case Types.BIT:
              records[pos] = new Byte(resultSet.getByte(colPos));
              break;
            case Types.BOOLEAN:
              records[pos] = new Boolean(resultSet.getBoolean(colPos));
              break;
            // Unlike fetchRows, binary columns are not read here and come back as null.
            case Types.BLOB:
              records[pos] = null;
              break;
            case Types.BINARY:
              records[pos] = null;
              break;
            case Types.NUMERIC:
              records[pos] = new Long(resultSet.getLong(colPos));
              break;
            case Types.CLOB:
              Clob cb = resultSet.getClob(colPos);
              strValue = "";
              if (cb != null)
              {
                strValue = cb.getSubString((long) 1, (int) cb.length());
              }
              records[pos] = strValue;
              break;
            case Types.CHAR:
              strValue = resultSet.getString(colPos);
              records[pos] = strValue;
              break;
            case Types.DATE:
              records[pos] = resultSet.getDate(colPos);
              break;
            case Types.DECIMAL:
              records[pos] = new Double(resultSet.getDouble(colPos));
              break;
            case Types.FLOAT:
              records[pos] = new Float(resultSet.getFloat(colPos));
              break;
            case Types.INTEGER:
              records[pos] = new Integer(resultSet.getInt(colPos));
              break;
            case Types.JAVA_OBJECT:
              records[pos] = resultSet.getObject(colPos);
              break;
            case Types.LONGVARBINARY:
              records[pos] = null;
              break;
            case Types.LONGVARCHAR:
              strValue = resultSet.getString(colPos);
              records[pos] = strValue;
              break;
            case Types.NULL:
              records[pos] = null;
              break;
            case Types.DOUBLE:
              records[pos] = new Double(resultSet.getDouble(colPos));
              break;
            case Types.SMALLINT:
              records[pos] = new Short(resultSet.getShort(colPos));
              break;
            case Types.TIME:
              records[pos] = resultSet.getTime(colPos);
              break;
            case Types.TIMESTAMP:
              // Timestamps are returned as read, without the per-column choice that fetchRows
              // makes through readColumnValue.
              records[pos] = resultSet.getTimestamp(colPos);
              break;
            case Types.VARBINARY:
              records[pos] = null;
              break;
            case Types.VARCHAR:
              records[pos] = resultSet.getString(colPos);
              break;
            default:
              records[pos] = resultSet.getString(colPos);
              break;
          }
          // Turns the default values getters return for SQL NULL into null.
          if (resultSet.wasNull())
          {
            records[pos] = null;
          }
          ++i;
          if (abortFlag != 0)
          {
            break;
          }
        }
      }
    }
    catch (SQLException pSQLException)
    {
      errorCode = errorCodeOf(pSQLException);
      errorMessage = pSQLException.getLocalizedMessage();
      return null;
    }
    finally
    {
      if (statement != null)
      {
        try
        {
          // The result set is fetched from the statement again for closing, and is closed before
          // the statement that owns it.
          if (statement.getResultSet() != null)
          {
            statement.getResultSet().close();
          }
          statement.close();
          statement = null;
        }
        catch (SQLException pSQLException)
        {
          errorCode = errorCodeOf(pSQLException);
          errorMessage = pSQLException.getLocalizedMessage();
          // A close failure returns null from finally and discards the row already read.
          return null;
        }
      }
    }
    // The error state is cleared even when no row was read and null is returned.
    clearError();
    return records;
  }

  @Override
  public void disconnectQuietly()
  {
    try
    {
      // Unlike disconnect, both references are nulled after closing, so later calls see no
      // connection.
      if (statement != null)
      {
        statement.close();
        statement = null;
      }
      if (connection != null && !connection.isClosed())
      {
        connection.close();
        connection = null;
      }
    }
    catch (SQLException pSQLException)
    {
      // A failure closing the statement skips closing the connection, which then stays open and
      // referenced.
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[2]) + '\n'
          + WDMSG.formatMessage3(messages[0], "", String.valueOf(pSQLException.getErrorCode()), pSQLException.getMessage()));
    }
  }

  // Field to abort the execution of the SQL functions.
  public static int abortFlag = 0;

  private static char[] toXorChars(
                                   String pValue)
  {
    // Works on a fresh character array so that xorDecode can change it in place.
    char[] values = pValue.toCharArray();
    if (values.length < 2)
      values[0]^=0x16;
    return values;
  }

  private static String xorDecode(
                                  char[] pValue)
  {
    // Each character is XORed in place with one of five keys chosen by its index modulo 5; the
    // result is interned, so equal texts share one String instance.
    for (int i = 0,iMax = pValue.length; i < iMax; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 68;
          break;
        case 1:
          key = 70;
          break;
        case 2:
          key = 117;
          break;
        case 3:
          key = 35;
          break;
        default:
          key = 22;
          break;
      }
      pValue[i]^=key;
    }
    return new String(pValue).intern();
  }

  /**
   * Indexed as used across the class: 0 and 1 build connection error reports, 2 the disconnect
   * error, 3 and 4 the fixed pieces in formatSqlText, 5 the metadata log message and 6 the
   * missing-driver report.
   */
  private static String[] messages = {
                                      xorDecode(toXorChars("")),// 0
                                      xorDecode(toXorChars("")),// 1
                                      xorDecode(toXorChars("")),// 2
                                      xorDecode(toXorChars("")),// 3
                                      xorDecode(toXorChars("")),// 4
                                      xorDecode(toXorChars("")),// 5
                                      xorDecode(toXorChars(""))// 6
  };
}
