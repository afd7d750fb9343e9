package fr.pcsoft.wdjava.framework.hf.schema;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.DeviceInfo;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.MemorySizes;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDConversionException;
import fr.pcsoft.wdjava.framework.hyperfile.AbstractDatabase;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileContext;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.RowHandler;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.Iterator;

/**
 * Access layer to an SQLite database, based on AbstractDatabase.
 */
public class SqliteConnection extends AbstractDatabase
{

	/** Current database handle. */
	private SQLiteDatabase database = null;
	/** Active result cursor, null when no query result is pending. */
	private Cursor cursor = null;
	private long lastInsertId = 0;

	/**
	 * Strings decoded from the obfuscation table.
	 */
	private static String[] encodedStrings;


  static
  {
    encodedStrings = new String[] {
       decodeString( toXorChars( "" ) ) //00
      ,decodeString( toXorChars( "" ) ) //01
      ,decodeString( toXorChars( "" ) ) //02
      ,decodeString( toXorChars( "" ) ) //03
      ,decodeString( toXorChars( "" ) ) //04
      ,decodeString( toXorChars( "" ) ) //05
      ,decodeString( toXorChars( "" ) ) //06
      ,decodeString( toXorChars( "" ) ) //07
      ,decodeString( toXorChars( "" ) ) //08
      ,decodeString( toXorChars( "" ) ) //09
      ,decodeString( toXorChars( "" ) ) //10
      ,decodeString( toXorChars( "" ) ) //11
      ,decodeString( toXorChars( "" ) ) //12
      ,decodeString( toXorChars( "" ) ) //13
      ,decodeString( toXorChars( "" ) ) //14
      ,decodeString( toXorChars( "" ) ) //15
      ,decodeString( toXorChars( "" ) ) //16
      ,decodeString( toXorChars( "" ) ) //17
      ,decodeString( toXorChars( "" ) ) //18
      ,decodeString( toXorChars( "" ) ) //19
    };
  }

	/**
	 * Closes this AbstractDatabase instance.
	 */
	@Override
	public void reset()
	{
		super.reset();
		if( isConnected() )
		{
			close();
		}
		this.cursor = null;
		this.database = null;
	}

	/**
	 * Opens or creates the SQLite database.
	 *
	 * When the database name is empty or matches the file name, the database is opened in the
	 * application's database folder; otherwise it is opened from the resolved file path,
	 * creating the file if needed.
	 *
	 * @param _dialect Path of the database file (may be empty).
	 * @param _iniPath Database filename.
	 * @return true if the database was opened.
	 */
	@Override
	public boolean open(String _dialect, String _dbName, String hfDbName, String _iniPath, String _host)
	{
		try
		{
			if(this.database != null)
			{
				DebugLog.logMessage(encodedStrings[9]);
				this.database.close();
			}
			if(_iniPath.equals(""))
			{
				_iniPath = DatabaseNames.toFileName(WDProjet.getInstance().getNomApplication(), false) + encodedStrings[6];
			}
			boolean bInternal = _iniPath.equalsIgnoreCase(_dialect) || _dialect.equals("");
			if(bInternal)
			{
        String dbName = DatabaseNames.extractFileName(_iniPath);
        File rep = new File(DeviceInfo.getDatabaseFile(),dbName);
        if( rep.exists() )
        {
          _iniPath = dbName;
        }
				this.database = ActivityHolder.getCurrentActivity().openOrCreateDatabase(_iniPath, 0, null);
			}
			if(!bInternal || TableDdlBuilder.debugFlag)
			{
				_dialect = StringUtils.replace(_dialect, encodedStrings[4], FileUtils.normalizePath(HyperFileContext.getInstance().getDataPath()));
				File file = FileUtils.toFile(_dialect);
				if(!file.exists() && _dialect.length() > 0 && _dialect.charAt(0) != File.separatorChar)
				{
					file = new File(FileUtils.addSeparator(DeviceInfo.getDatabaseFile().getPath()) + _dialect);
				}
				if(!file.exists())
				{
					boolean okCreate = false ;
					try
					{
						file.getParentFile().mkdirs();
						okCreate = file.createNewFile();
					}catch (Exception e)
					{
						DebugLog.logError(encodedStrings[8],e);
					}
					if(!okCreate)
					{
						ErrorHandler.raise(WDMSG.formatMessage(encodedStrings[10], file.getPath()));
					}
				}
				this.database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY|SQLiteDatabase.NO_LOCALIZED_COLLATORS|SQLiteDatabase.OPEN_READONLY);
			}
			super.databaseName = _iniPath;
		}
		catch(SQLiteException e)
		{
			WDAPIJava.reportError(WDMSG.formatMessage(encodedStrings[5], "", _iniPath) + "\n" + WDMSG.formatMessage(encodedStrings[7], _iniPath, "", e.getMessage()));
		}
		return this.database != null;
	}

	/**
	 * Closes the connection.
	 */
	@Override
	public boolean close()
	{
		if(this.cursor != null)
		{
			this.cursor.close();
			this.cursor = null;
		}
		if(isOpen())
		{
			this.database.close();
			if(TableDdlBuilder.debugFlag)
			{
				DebugLog.logMessage(encodedStrings[15]);
			}
		}
		else
		{
      DebugLog.logMessage(encodedStrings[15]);
		}
		boolean closed;
		if(closed = (this.database == null || !this.database.isOpen()))
		{
			this.database = null;
		}
		return closed;
	}

	/**
	 * Indicates if the connection is open
	 */
	@Override
	public boolean isOpen()
	{
		return this.database != null && this.database.isOpen();
	}

	/**
	 * Indicates if the database is connected
	 */
	@Override
	public boolean isConnected()
	{
		return isOpen();
	}
	
	/**
	 * Retourne le type de base actuellement géré par cette connexion.
	 * 
	 * @return Une chaine indiquant le type de base géré par cette connexion.
	 */
	@Override
	public String getDialect()
	{
		return "";
	}

	/**
	 * Builds the statements for the given file.
	 */
	@Override
	public String[] buildQueryStrings( HyperFileSourceData hf)
	{
		return TableDdlBuilder.buildStatements(hf);
	}


	/**
	 * Builds the 'field sql' of the query for a hyperFile field
	 * @param _hf The hyperfile
	 * @param _field The field
	 */
	@Override
	public String buildFieldSql( HyperFileSourceData _hf, ColumnDescription _field)
	{
		return TableDdlBuilder.buildColumnDefinition(_hf, _field);
	}

  @Override
  public String escapeName(String name)
  {
    return TableDdlBuilder.prependKeyword(name);
  }

	/**
	 * Builds hyperfile index
	 * @param indexName The index name
	 * @param tableName The table name
	 * @param fieldsString The index fields names as string 
	 * @param _type The index type
	 * @param _options The index options
	 */
	@Override
	public String buildColumnSql( String indexName, String tableName, String fieldsString, String _type, int _options)
	{
		return TableDdlBuilder.buildConstraint(indexName, tableName, fieldsString, _type, _options);
	}
	
	@Override
	public String buildTableSql(String hfName, String tableName, String hfDescSQL, String tableKey, long rangeStart, long rangeEnd, String hfDbName,boolean bNothingBefore)
	{
		return TableDdlBuilder.buildRangeClause(hfName, tableName, hfDescSQL, tableKey, rangeStart, rangeEnd, hfDbName,bNothingBefore);
	}

	/**
	 * Executes a SQL request.
	 * A query result is kept in the current cursor when bTransaction is set.
	 */
	@Override
	public boolean execute(String sqlRequest, boolean bTransaction)
	{
		if(!isOpen())
		{
			DebugLog.logMessage(encodedStrings[2]);
			return false;
		}
		android.database.Cursor ce = null ;
		try
		{
			if(bTransaction || sqlRequest.trim().toUpperCase().startsWith(encodedStrings[3]))
			{
				this.cursor = ce = this.database.rawQuery(sqlRequest, null);
			}else
			{
				this.database.execSQL(sqlRequest);
			}
		}
		catch(SQLiteException e)
		{
			this.errorCode = toErrorCode(e);
			this.errorMessage = e.getLocalizedMessage();
			bTransaction = false;
			return false;
		}
		finally
		{
			if(!bTransaction && ce != null)
			{
				this.cursor = null;
				try
				{
					ce.close();
				}
				catch(SQLiteException e)
				{
					this.errorCode = toErrorCode(e);
					this.errorMessage = e.getLocalizedMessage();
					return false;
				}
			}
		}
		clearError();
		return true;
	}

	@Override
	public boolean executeAll(String[] _requests)
	{
		for(String sqlRequest : _requests)
		{
			if(!execute(sqlRequest, false))
			{
				return false;
			}
			if(TableDdlBuilder.debugFlag)
			{
				break;
			}
		}
		return true;
	}

	/**
	 * Executes a SQL request with parameters.
	 * @param sqlRequest The request
	 */
	public boolean executeStatement(String sqlRequest, Object[] params, int queryType, boolean bQuery)
	{
		if(!isOpen())
		{
			DebugLog.logMessage(encodedStrings[2]);
			return false;
		}
		SQLiteStatement statement=null;
		try
		{
			statement = this.database.compileStatement(sqlRequest);
			if(params != null && params.length > 0)
			{
				bindArgs(statement, params);
			}
			if(bQuery)
			{
				statement.execute();
				if(TableDdlBuilder.debugFlag)
				{
					this.lastInsertId = statement.executeInsert();
				}
			}
			else
			{
				this.lastInsertId = statement.executeInsert();
			}
		}
		catch(SQLiteException e)
		{
			this.errorCode = toErrorCode(e);
			this.errorMessage = e.getLocalizedMessage();
			return false;
		}
		finally
		{
			if(statement != null)
			{
				statement.close();
			}
		}
		clearError();
		return true;
	}

	@Override
	public boolean executeWithArgs(String insertSqlString, Object[] params)
	{
		return executeStatement(insertSqlString, params, 0, false);
	}

	@Override
	public boolean executeAndGetId(String insertSqlString, int i, Object[] params)
	{
		return executeStatement(insertSqlString, params, i, true);
	}
	
	@Override
	public boolean executeSimple(String sSQL, int i)
	{
		return executeStatement(sSQL, null, i, true);
	}
	
	/**
	 * Utility function for execute function (binds parameters).
	 * @param statement The statement compiled
	 * @param params The parameters
	 * @throws SQLiteException
	 */
	private void bindArgs(SQLiteStatement statement, Object[] params) throws SQLiteException
	{
		int i = 1;
		int nCount = params.length;
		boolean bDebug = TableDdlBuilder.debugFlag;
		while(i <= nCount)
		{
			if(params[i - 1] instanceof WDObjet)
			{
				boolean bDone = false;
				byte[] binData=null;
				if( ((WDObjet)params[i - 1]).isMemoBinaire())
				{
					binData = ((WDObjet)params[i - 1]).getDonneeBinaire();
					bDone = true;
				}
				else
				{
					String szFile = ((WDObjet)params[i-1]).getString();
					try
					{
						binData = FileUtils.toBytes(szFile);
						bDone=true;
					}
					catch(WDConversionException hfe)
					{
						DebugLog.logError(encodedStrings[17], hfe);
					}
				}
				if(!bDone)
				{
					statement.bindBlob(i, ((WDObjet)params[i - 1]).getString().getBytes());
				}
				if(bDone || bDebug)
				{
					if(binData !=null && binData.length > 0)
					{
						statement.bindBlob(i, binData);
						if(bDebug)
						{
							statement.bindNull(i);
						}
					}
					else
					{
						statement.bindNull(i);
					}
				}
			}
			i++;
			if(bDebug)
			{
				break;
			}
		}
	}

	/**
	 * Returns the key of the last record inserted.
	 * @return The key as a long object
	 */
	@Override
	public Object getLastInsertId()
	{
		return new Long(this.lastInsertId);
	}

	/**
	 * Reads all records of the current cursor and passes their values to the row handler.
	 * @param _hf The hyperfile
	 * @param rowHandler The rowHandler receiving the values
	 * @return The number of records read
	 */
	@Override
	public int fetchRows( HyperFileSourceData _hf, RowHandler rowHandler)
	{
		boolean bDebug = TableDdlBuilder.debugFlag;
		int nRecordsRead = 0;
		int nMemorySize = 0;
		if(!isOpen())
		{
			DebugLog.logMessage(encodedStrings[1]);
			return 0;
		}
		if(this.cursor != null && !this.cursor.isClosed())
		{
			try
			{
				while(this.cursor.moveToNext())
				{
					Object[] data = new Object[_hf.getColumns().size()];
					int nRecordSize = 0;
					int num = 0;
					Iterator<ColumnDescription> it = _hf.getColumns().values().iterator();
					while(it.hasNext())
					{
						ColumnDescription desc = (ColumnDescription)it.next();
						if(desc.isExcluded())
						{
							num++;
							if(!bDebug)
							{
								continue;
							}
						}
						int nPos = desc.getIndex();
						int nPosDestination = nPos - num;
						switch(desc.getType())
						{
							case 9:
							case 36:
							case 37:
							case 3:
							case 4:
								data[nPos] = this.cursor.getShort(nPosDestination);
								nRecordSize += 16;
								if(!bDebug) break;
							case 5:
							case 26:
							case 38:
								data[nPos] = this.cursor.getInt(nPosDestination);
								nRecordSize += 16;
								if(!bDebug) break;
							case 6:
								data[nPos] = this.cursor.getFloat(nPosDestination);
								nRecordSize += 16;
								if(!bDebug) break;
							case 7:
								data[nPos] = this.cursor.getDouble(nPosDestination);
								nRecordSize += 16;
								if(!bDebug) break;
							case 24:
							case 25:
							case 27:
								data[nPos] = this.cursor.getLong(nPosDestination);
								nRecordSize += 16;
								if(!bDebug) break;
							case 28:
							case 29:
							case 30:
								WDChaine chaine = new WDChaine(this.cursor.getBlob(nPosDestination));
								data[nPos] = chaine;
								nRecordSize += chaine.sizeOf();
								if(!bDebug) break;
							case 100:
								data[nPos] = this.cursor.getDouble(nPosDestination);
								nRecordSize += 16;
								if(!bDebug) break;
							case 99:
								if(!bDebug) break;
							default:
								String val = this.cursor.getString(nPosDestination);
								data[nPos] = val;
								nRecordSize += MemorySizes.stringSize(val);
						}
						if(this.cursor.isNull(nPosDestination))
						{
							data[nPos] = null;
							nRecordSize = 0;
						}
						if(bDebug)
						{
							break;
						}
					}
					nMemorySize += nRecordSize;
					rowHandler.addRow(data, nRecordsRead++);
					if(bDebug)
					{
						break;
					}
				}
				if(nMemorySize != 0 && nRecordsRead != 0)
				{
					// Adjusts the handler's block size to the average record size
					int nRecordsCount = nMemorySize / nRecordsRead;
					int memoryPerRecord = (int)Math.min(500.0f, Math.max(10.0f, 943718.4f/(float)nRecordsCount));
					rowHandler.setBatchSize(memoryPerRecord);
				}
			}
			catch(SQLiteException e)
			{
				this.errorCode = toErrorCode(e);
				this.errorMessage = e.getLocalizedMessage();
				return -1;
			}
			finally
			{
				if(this.cursor != null)
				{
					this.cursor.close();
					this.cursor = null;
				}
			}
		}
		else
		{
			DebugLog.logMessage(encodedStrings[0]);
		}
		return nRecordsRead;
	}

	/**
	 * Reads a value from the current cursor.
	 * @param position The position
	 * @param fieldType The field type
	 * @return The value
	 */
	private final Object readValue(int position, int fieldType)
	{
		if(this.cursor.isNull(position))
		{
			return null;
		}
		switch(fieldType)
		{
			case 5:
			case 26:
			case 38:
				return Integer.valueOf(this.cursor.getInt(position));
			case 9:
			case 36:
			case 37:
			case 3:
			case 4:
				return Short.valueOf(this.cursor.getShort(position));
			case 24:
			case 25:
			case 27:
				return Long.valueOf(this.cursor.getLong(position));
			case 7:
				return Double.valueOf(this.cursor.getDouble(position));
			case 6:
				return Float.valueOf(this.cursor.getFloat(position));
			case 28:
			case 29:
			case 30:
				return new WDChaine(this.cursor.getBlob(position));
			case 99:
			case 100:
				return null;
			default:
				return this.cursor.getString(position);
		}
	}

	/**
	 * Reads an integer field of the next record in the cursor.
	 * @param position The position
	 * @param bCloseCursor Option to close the cursor after.
	 * @return The value as Integer
	 */
	@Override
	public Integer fetchIntValue(int position, boolean bCloseCursor)
	{
		position--;
		if(!isOpen())
		{
			DebugLog.logMessage(encodedStrings[12]);
			return Integer.valueOf(0);
		}
		if(this.cursor != null && !this.cursor.isClosed())
		{
			try
			{
				this.cursor.moveToNext();
				int value = this.cursor.getInt(position);
				return new Integer(value);
			}
			catch(SQLiteException e)
			{
				this.errorCode = toErrorCode(e);
				this.errorMessage = e.getLocalizedMessage();
			}
			finally
			{
				if(bCloseCursor && this.cursor != null)
				{
					this.cursor.close();
					this.cursor = null;
				}
			}
			return null;
		}
		DebugLog.logMessage(encodedStrings[13]);
		return Integer.valueOf(0);
	}

	/**
	 * Moves the cursor forward to the requested record and reads its field values.
	 */
	@Override
	public Object[] fetchRecord( Object[] fields, int nFields, int startingFieldIndex)
	{
		boolean bDebug = TableDdlBuilder.debugFlag;
		Object[] values=null;

		if(!isOpen())
		{
			DebugLog.logMessage(encodedStrings[12]);
			return null;
		}
		if(this.cursor == null || this.cursor.isClosed())
		{
			DebugLog.logMessage(encodedStrings[13]);
			return null;
		}
		try
		{
			int i = 0;
			int num = 0;
			boolean hasNext = true;
			while(hasNext && i < startingFieldIndex)
			{
				hasNext = this.cursor.moveToNext();
				i++;
				if(bDebug)
				{
					break;
				}
			}
			if(i >= startingFieldIndex)
			{
				values = new Object[nFields];
				for(int j = 0; j < fields.length; j++)
				{
					ColumnDescription dfd = (ColumnDescription)fields[j];
					if(dfd.isExcluded())
					{
						num++;
						if(!bDebug)
						{
							continue;
						}
					}
					int position = dfd.getIndex() - num;
					values[dfd.getIndex()] = readValue(position, dfd.getType());
					if(bDebug)
					{
						break;
					}
				}
			}
		}
		catch(SQLiteException e)
		{
			this.errorCode = toErrorCode(e);
			this.errorMessage = e.getLocalizedMessage();
			return null;
		}
		finally
		{
			if(this.cursor != null)
			{
				this.cursor.close();
				this.cursor = null;
			}
		}
		clearError();		
		return values;
	}

	/**
	 * Maps an SQLite exception to an error code.
	 * @param e
	 */
	private final int toErrorCode(SQLiteException e)
	{
		if(e.getMessage().toLowerCase().startsWith(encodedStrings[11]))
		{
			return 70018;
		}
		return 99;
	}

	@Override
	public int getErrorCode()
	{
		return this.errorCode;
	}

	/**
	 * Converts the passed value with the passed type depending on the database
	 * @param value
	 * @param _type
	 */
	@Override
	public Object convertValue(Object value, int _type)
	{
		return TableDdlBuilder.convertValue(value, _type);
	}

	/**
	 * Returns the adapter's code.
	 */
	@Override
	public String getTypeName()
	{
		return encodedStrings[16];
	}

	/**
	 * Closes the Cursor and the connection.
	 */
	@Override
	public void closeAll()
	{
		try
		{
			if(this.cursor != null)
			{
				this.cursor.close();
				this.cursor = null;
			}
			if(this.database != null)
			{
				this.database.close();
				this.database = null;
			}
		}
		catch(SQLiteException sqle)
		{
			WDAPIJava.reportError(WDMSG.getMessage(encodedStrings[14]) + "\n" + WDMSG.formatMessage(encodedStrings[7], "", String.valueOf(0), sqle.getMessage()));
		}
	}

	@Override
	public String normalizeName(String sName, String sExtension)
	{
		return sName;
	}

	@Override
	public boolean supportsTransactions()
	{		
		return true;
	}

	@Override
	public boolean supportsField(HyperFileSourceData hf, ColumnDescription field)
	{
		return true;
	}

	/**
	 * Returns the next value of an identity colum for an empty file (a file with no record).
	 * @param hf
	 * @param field
	 */
	@Override
	public long getNextId(HyperFileSourceData hf, ColumnDescription field)
	{
		if(!isOpen())
		{
			DebugLog.logMessage(encodedStrings[2]);
			return -1L;
		}
		long id = 0L;
		SQLiteStatement statement = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(encodedStrings[19]);
			sb.append(field.getName());
			sb.append(encodedStrings[18]);
			sb.append(hf.getTableName(true, this));
			statement = this.database.compileStatement(sb.toString());
			id = statement.simpleQueryForLong();
			return id+1;
		}
		catch(SQLiteException e)
		{
			this.errorCode = toErrorCode(e);
			this.errorMessage = e.getLocalizedMessage();
			return -1L;
		}
		finally
		{
			if(statement != null)
			{
				statement.close();
			}
		}
	}
	
	private static char[] toXorChars( String sXor )
	{
		// réencodage simple:
		char[] retVal = sXor.toCharArray();
		if( retVal.length<2 )
		{
			retVal[0] ^= 0x5A;
		}
		return retVal;
	}
	
	private static String decodeString( char[] cipher )
	{
		int nMax = cipher.length;
		char[] retVal = cipher;
		for( int i = 0 ; i<nMax ; i++ )
		{
			char c;
			switch (i % 5)
			{
				case 0:
					c = 71;
					break;
				case 1:
					c = 53;
					break;
				case 2:
					c = 82;
					break;
				case 3:
					c = 123;
					break;
				default:
					c = 90;
					break;
			}
			retVal[i] = (char) (cipher[i] ^ c);
		}
		return new String( retVal ).intern();
	}

}
