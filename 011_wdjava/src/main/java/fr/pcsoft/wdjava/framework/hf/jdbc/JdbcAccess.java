/*
 * Wraps one JDBC Connection for a RequeteHF subclass: open loads the driver class and connects,
 * the execute methods run SQL, and the reader methods turn results into Java values for HyperFile
 * records. The private statement field links the two sides: executeAndKeep with p_keep true, or
 * executePrepared, leaves it set, and fillRecords, getColumnValue, getIntColumn, fetchRange or
 * getGeneratedKey read from it and then close it. SQLExceptions are caught, not rethrown:
 * statement errors fill errorCode and errorMessage and return false, null or -1, while connection
 * errors are reported through WDAPIJava.erreur. User-visible text and SQL fragments come from a
 * messages table built at class load.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.misc.DateUtil;
import fr.pcsoft.wdjava.misc.MemorySize;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.hf.CurseurHF;
import fr.pcsoft.wdjava.framework.hf.RequeteHF;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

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

public abstract class JdbcAccess extends RequeteHF
{
	// Connexion JDBC
	protected Connection connection = null;
	
	// Statement
	private Statement statement = null;
	
	public static int counter = 0;
	
	/**
	 * Returns true only if DriverManager handed back a connection; errors are shown to the user,
	 * not thrown.
	 */
	public boolean open(String url, String user, String password, String database, String driver)
	{
		// Chargement du driver JDBC
		loadDriver(driver, database, url);
		
		// Connection au serveur JDBC
		try {
			connection = DriverManager.getConnection(url, user, password);
		}
		catch(SQLException e) {
			WDAPIJava.erreur(WDMSG.formatMessage(messages[21], url, database)+"\n"+WDMSG.formatMessage(messages[22], database, String.valueOf(e.getErrorCode()), e.getMessage()));
		}
		catch(Exception e) {
			WDAPIJava.erreur(WDMSG.formatMessage(messages[21], url, database));
		}
		// Stored even when the connection failed.
		databaseName = database;
		return connection!=null;
	}
	
	/**
	 * Loads the driver class by name; a missing class is reported through WDAPIJava.erreur and the
	 * method returns normally, so open still tries to connect.
	 */
	public void loadDriver(String p_driver, String p_database, String p_url)
	{
		try {
			Class.forName(p_driver);
		}
		catch(NoClassDefFoundError | ClassNotFoundException e) {
			// Impossible d'instancier et charger la classe/driver
			WDAPIJava.erreur(WDMSG.formatMessage(messages[21], p_database, p_url)+"\n"+WDMSG.formatMessage(messages[23], p_driver));
		}
	}
	
	/**
	 * Always returns true, even when closing raised an SQLException that was reported.
	 */
	public boolean close2()
	{
		// Fermeture de la connection JDBC
		try {
			if(connection!=null) {
				connection.close();
			}
		}
		catch(SQLException e) {
			WDAPIJava.erreur(WDMSG.getMessage(messages[24])+"\n"+WDMSG.formatMessage(messages[22], "", String.valueOf(e.getErrorCode()), e.getMessage()));
		}
		return true;
	}

	/**
	 * Any SQLException from isClosed is taken to mean the connection is not open.
	 */
	public boolean isOpen()
	{
		try {
			if(connection == null) {
				return false;
			}
			else {
				return !connection.isClosed();
			}
		}
		catch(SQLException e) {
		}
		return false;
	}
	
    /**
     * Concatenates, in order: messages[26], the description, messages[25], the user name, the
     * table and the extra parameter, with no separator between user name and table; p_nLongueurMax
     * is not used here.
     */
    public String buildTableName(String p_description, String p_username, String p_table, String p_extraParam, int p_nLongueurMax)
    {
    	StringBuffer sb = new StringBuffer("");
    	sb.append(messages[26]).append(p_description).append(messages[25]).append(p_username).append(p_table).append(p_extraParam);
    	return sb.toString();
    }
    
    public boolean isConnected()
	{
    	try {
			return connection!=null && !connection.isClosed();
		}
    	catch(SQLException e) {
		}
    	return false;
	}
    
    /**
     * Base value of 0; subclasses may override it.
     */
    public int getDefaultFetchSize()
    {
    	return 0;
    }

	/**
	 * Runs every script on one shared Statement, in array order; the first failure stops the loop,
	 * but the scripts before it have already been sent.
	 */
	public boolean executeScripts(String[] p_script)
	{
		if(connection==null) {
			return false;
		}
		Statement ps = null;
		try {
			ps = connection.createStatement();
			for(int i=0; i<p_script.length; i++) {
				ps.execute(p_script[i]);
			}
		}
		catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return false;
		}
		finally {
			if(ps!=null) {
				// Drops any statement kept by an earlier executeAndKeep, so later reads find
				// nothing to read.
				statement = null;
				try {
					ps.close();
				}
				catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return false;
				}
			}
		}
		// Reached only when every script and the close succeeded.
		afterExecute();
		return true;
	}

	/**
	 * With p_keep true the Statement and its result stay in the field for a reader method; with
	 * false it is closed at once.
	 */
	public boolean executeAndKeep(String p_sql, boolean p_keep)
	{
		if(connection==null) {
			return false;
		}
		Statement ps = null;
		try {
			ps = connection.createStatement();
			ps.execute(p_sql);
			// Set only after execute succeeds, so a failed query never leaves a statement to read.
			statement = ps;
		}
		catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return false;
		}
		finally {
			// Le statement n'est conservé que si demandé
			if(!p_keep && ps!=null) {
				statement = null;
				try {
					ps.close();
				}
				catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return false;
				}
			}
		}
		afterExecute();
		return true;
	}

	/**
	 * Runs an update with bound parameters and keeps the PreparedStatement so that getGeneratedKey
	 * can read the new key afterwards.
	 */
	public boolean executePrepared(String p_sql, Object[] parameters)
	{
		if(connection==null) {
			return false;
		}
		PreparedStatement ps = null;
		FileInputStream fis = null;
		try {
			// RETURN_GENERATED_KEYS is requested only when supportsGeneratedKeys allows it;
			// without it, getGeneratedKeys may yield no rows.
			if(supportsGeneratedKeys()) {
				ps = connection.prepareStatement(p_sql, Statement.RETURN_GENERATED_KEYS);
			}
			else {
				ps = connection.prepareStatement(p_sql);
			}
			
			// JDBC parameter indexes start at 1, so index i binds parameters[i-1]; only WDChaine
			// entries are bound by this loop, others are skipped.
			for(int i=1; i<=parameters.length; i++) {
				if(parameters[i-1] instanceof WDChaine) {
					WDChaine str = (WDChaine)parameters[i-1];
					boolean isDone = false;
					// Binary content is bound as bytes; otherwise the text is tried as a file path
					// and, if the file exists, its content is streamed.
					if(str.getDonneeBinaire()!=null) {
						ps.setBytes(i, ((WDChaine)parameters[i-1]).getDonneeBinaire());
					}
					else {
						// Vérification que la chaine contient le chemin d'un fichier existant
						java.io.File in = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(str.getString()));
						if(in.exists()) {
							try {
								fis = new FileInputStream(in);
								// The file length is cast to int for setBinaryStream.
								ps.setBinaryStream(i, fis, (int)in.length());
								isDone = true;
							}
							catch(FileNotFoundException e) {
							}
						}
					}
					// Falls back to binding the plain text when there was no binary data and no
					// readable file.
					if(!isDone) {
						ps.setString(i, str.getString());
					}
				}			
			}
			
			ps.executeUpdate();
			// Kept so that getGeneratedKey can ask this statement for the generated key.
			statement = ps;
		}
		catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return false;
		}
		finally
		{
			// The file stream is closed once the update has run, whether it succeeded or not.
			if(fis!=null) {
				try {
					fis.close();
				}
				catch(IOException e) {
				}
			}
		}
		afterExecute();
		return true;
	}

	/**
	 * Runs one statement through executeUpdate and always closes it; the statement field is left
	 * untouched, and p_sqlOption is not read.
	 */
	public boolean executeUpdate(String p_sql, int p_sqlOption)
	{
		if(connection==null) {
			return false;
		}
		Statement ps = null;
		try {
			ps = connection.createStatement();
			ps.executeUpdate(p_sql);
		}
		catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return false;
		}
		finally {
			if(ps!=null) {
				try {
					ps.close();
				}
				catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return false;
				}
			}
		}
		afterExecute();
		return true;
	}
	
	/**
	 * Base version returns the SQL unchanged; subclasses may override it.
	 */
	public String translate(String sql, String p_extraFormat)
    {
		return sql;
    }

	public boolean supportsGeneratedKeys()
	{
		return true;
	}

	/**
	 * Returns column 1 of the first generated-key row, or null; the kept statement is closed
	 * either way, so this works once per execute.
	 */
	public Object getGeneratedKey()
	{
		if(statement!=null) {
			Object result;
			try {
				ResultSet rs = statement.getGeneratedKeys();
				if(rs.next()) {
					result = rs.getObject(1);
				}
				else {
					result = null;
				}
			}
			catch(SQLException e) {
				errorCode = e.getErrorCode();
				errorMessage = e.getLocalizedMessage();
				result = null;
			}
			finally
			{
				// On ferme le statement qui ne sera pas rejoué
				try {
					statement.close();
					statement = null;
				}
				catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return null;
				}
			}
			return result;
		}
		return null;
	}
	
	/**
	 * Loads every remaining row of the kept result into p_cursor and returns the row count, 0 when
	 * nothing was kept, or -1 on an SQLException.
	 */
	public int fillRecords(FichierHyperFile p_file, CurseurHF p_cursor)
	{
    	// Statement valide ?
    	if(statement==null) {
    		return 0; // aucun enregistrement
    	}
    	int nAverageRecordSize = 0; // Taille moyenne d'un enregistrement en mémoire
		int nRecordCount = 0; // Nombre d'enregistrements chargés
    	try
    	{
    		// Récupération du ResultSet
			ResultSet rs = statement.getResultSet();
			// The byte counts added per column below are fixed estimates of the memory taken by
			// each value, used only to size the cursor's blocks.
			int nTotalSize = 0;
			while(rs.next()) {
				int nRecordSize = 0;
				// Enregistrement suivant
				Object[] record = new Object[p_file.getRubriques().size()];
				for(Colonne c : (Collection<Colonne>)p_file.getRubriques().values()) {
					if(c.isVirtual()) {
						continue;
					}
					// Colonne indexes are 0-based, while JDBC columns start at 1, hence n+1 for
					// the result set.
					int n = c.getIndex();
					switch(rs.getMetaData().getColumnType(n+1))
					{
					case Types.BIT:
						record[n] = new Byte(rs.getByte(n+1));
						nRecordSize += 12;
						break;
					case Types.BIGINT:
					// NUMERIC is read as a Long here, while getColumnValue reads it as a Double.
					case Types.NUMERIC:
						record[n] = new Long(rs.getLong(n+1));
						nRecordSize += 16;
						break;
					case Types.LONGVARBINARY:
					case Types.VARBINARY:
					case Types.BINARY:
					case Types.BLOB:
					{
						InputStream is = rs.getBinaryStream(n+1);
						// Transformation de l'InputStream en Chaine WLangage
						WDChaine str = new WDChaine(is);
						record[n] = str;
						nRecordSize += str.sizeOf();
						break;
					}
					case Types.NULL:
						// La colonne contient un null
						record[n] = null;
						break;
					case Types.CHAR:
					case Types.VARCHAR:
					case Types.LONGVARCHAR:
						{
							String str = rs.getString(n+1);
							record[n] = str;
							nRecordSize += MemorySize.sizeOf(str);
						}
						break;
					case Types.DECIMAL:
					case Types.DOUBLE:
						record[n] = new Double(rs.getDouble(n+1));
						nRecordSize += 16;
						break;
					case Types.INTEGER:
						record[n] = new Integer(rs.getInt(n+1));
						nRecordSize += 16;
						break;
					case Types.SMALLINT:
						record[n] = new Short(rs.getShort(n+1));
						nRecordSize += 16;
						break;
					case Types.FLOAT:
						record[n] = new Float(rs.getFloat(n+1));	
						nRecordSize += 16;
						break;
					case Types.BOOLEAN:
						record[n] = new Boolean(rs.getBoolean(n+1));
						nRecordSize += 16;
						break;
					case Types.DATE:
						record[n] = rs.getDate(n+1);
						nRecordSize += 24;
						break;
					case Types.TIME:
						record[n] = rs.getTime(n+1);
						nRecordSize += 24;
						break;
					case Types.TIMESTAMP:
						record[n] = rs.getTimestamp(n+1);
						nRecordSize += 24;
						break;
					case Types.JAVA_OBJECT:
						record[n] = rs.getObject(n+1);
						nRecordSize += 8;
						break;
					case Types.CLOB:
					{
						String str = "";
						Clob clob = rs.getClob(n+1);
						if(clob!=null) {
							str = clob.getSubString(1, (int)clob.length()); // Récuperation du Clob en chaine
						}
						record[n] = str;
						nRecordSize += MemorySize.sizeOf(str);
						break;
					}
					default:
					{
						String str = rs.getString(n+1);
						record[n] = str;
						nRecordSize += MemorySize.sizeOf(str);
						break;
					}
					}
					// Gestion des valeurs à NULL
					if(rs.wasNull()) {
						record[n] = null;
						nRecordSize = 0;
					}
				}

				nTotalSize += nRecordSize;
				nRecordCount++;

				// Enregistrement suivant
				p_cursor.addRecord(record, nRecordCount-1);
			}
			// Example: an average of 1,000 bytes per row gives 3,145,728 / 1,000 = 3,145, capped
			// to a block size of 500; an average of 100,000 bytes gives 31; an average of
			// 1,000,000 bytes gives 3, raised to the floor of 10.
			if(nTotalSize!=0 && nRecordCount!=0) {
				// On essaye de réserver à peu près 3Mo pour le
				// chargement
				nAverageRecordSize = nTotalSize / nRecordCount;
				if(nAverageRecordSize!=0) {
					p_cursor.setBlockSize(Math.min(500, Math.max(10, (3*1024*1024)/nAverageRecordSize)));
				}
			}
			// Fermeture du ResultSet (et donc du flux)
			rs.close();
			// On ferme le statement qui ne sera pas rejoué
			statement.close();
			statement = null;
    	}
    	catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return -1;
		}
		return nRecordCount;
	}
	
	/**
	 * Moves to the next row and returns its column p_number, passed straight to getInt, so it is
	 * 1-based, unlike the 0-based p_colNumber of getColumnValue.
	 */
	public Integer getIntColumn(int p_number, boolean p_free)
	{
		if(statement==null) {
			return null;
		}
		try {
			// Récuperation de la colonne demandée
			statement.getResultSet().next();
			int n = statement.getResultSet().getInt(p_number);
			return new Integer(n);
		}
		catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return null;
		}
		finally
		{
			// With p_free the result and statement are closed after the read; without it, a later
			// call reads the following row.
			if(p_free && statement!=null) {
				try {
					statement.getResultSet().close();
					statement.close();
					statement = null;
				}
				catch(SQLException e) {
				}
			}
		}
	}
	
	/**
	 * Moves to the next row and converts the value of column p_colNumber, counted from 0, by its
	 * JDBC type; with p_free the statement is then closed.
	 */
	public Object getColumnValue(int p_colNumber, boolean p_free)
	{
		// Statement valide ?
		if(statement==null) {
    		return null; // aucun enregistrement
    	}
		Object result = null;
		try {
			// Récupération du ResultSet
			ResultSet rs = statement.getResultSet();
			// Enregistrement suivant
			rs.next();
			int n = p_colNumber;
			// No wasNull check is made here, so a SQL NULL in a numeric, boolean or BIT column
			// comes back as 0 or false, not null.
			switch(rs.getMetaData().getColumnType(n+1))
			{
			case Types.BIT:
				result = new Byte(rs.getByte(n+1));
				break;
			case Types.BIGINT:
				result = new Long(rs.getLong(n+1));
				break;
			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
			case Types.BLOB:
			{
				InputStream in = rs.getBinaryStream(n+1);
				// Transformation de l'InputStream en Chaine WLangage
				WDChaine str = new WDChaine(in);
				result = str;
				break;
			}
			case Types.NULL:
				// La colonne contient un null
				result = null;
				break;
			// VARCHAR and LONGVARCHAR are not listed but still reach getString through the default
			// branch.
			case Types.CHAR:
				result = rs.getString(n+1);
				break;
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.DOUBLE:
				result = new Double(rs.getDouble(n+1));
				break;
			case Types.INTEGER:
				result = new Integer(rs.getInt(n+1));
				break;
			case Types.SMALLINT:
				result = new Short(rs.getShort(n+1));
				break;
			case Types.FLOAT:
				result = new Float(rs.getFloat(n+1));
				break;
			case Types.BOOLEAN:
				result = new Boolean(rs.getBoolean(n+1));
				break;
			case Types.DATE:
				result = rs.getDate(n+1);
				break;
			case Types.TIME:
				result = rs.getTime(n+1);
				break;
			case Types.TIMESTAMP:
				result = rs.getTimestamp(n+1);
				break;
			case Types.JAVA_OBJECT:
				result = rs.getObject(n+1);
				break;
			case Types.CLOB:
			{
				String str = "";
				Clob clob = rs.getClob(n+1);
				if(clob!=null) {
					str = clob.getSubString(1, (int)clob.length()); // Récuperation du Clob en chaine
				}
				result = str;
				break;
			}
			default:
			{
				String str = rs.getString(n+1);
				result = str;
				break;
			}
			}
		}
		catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return null;
		}
		finally
		{
			if(p_free && statement!=null) {
				try {
					statement.getResultSet().close();
					statement.close();
					statement = null;
				}
				catch(SQLException e) {
				}
			}
		}
		return result;
	}
	
    /**
     * Formats date and time values by column type code; codes other than 11, 14 and 34 return the
     * value unchanged, and null always returns null.
     */
    public Object convertValue(Object value, int colType)
    {
    	if(value == null) return null;
    	switch(colType) {
    	case 11:
    		break;
    	// Example for code 14: a java.sql.Date goes to formatFull; a Timestamp falls through to
    	// code 34 and goes to formatTime; a Time reaches formatDay below; anything else becomes
    	// its toString.
    	case 14:
    		if(value instanceof Date) {
    			return DateUtil.formatFull((Date)value);
    		}
    		// Pas de break : on teste aussi le Timestamp
    	case 34:
    		if(value instanceof Timestamp) {
    			return DateUtil.formatTime((Timestamp)value);
    		}
    		break;
    	default:
    		return value;
    	}
    	// Reached for code 11, or for 14 and 34 when no earlier test matched.
    	if(value instanceof Time) {
    		return DateUtil.formatDay((Time)value);
    	}
    	return value.toString();
    }
	
    /**
     * Builds the column clause: name, a space, the SQL type fragment chosen by the column's type
     * code, then either a default value or the auto-increment fragment.
     */
    public String buildColumnDefinition(FichierHyperFile p_nFich, Colonne p_col)
    {
    	StringBuffer sb = new StringBuffer("");
    	sb.append(p_col.getName()).append(" ");
    	
    	// Type de la colonne
		switch(p_col.getType())
		{
		// Codes 2 and 28 append the column size after the type fragment; a type code with no case
		// appends nothing.
		case 2:
			sb.append(messages[3]).append(p_col.getSize()).append("");
			break;
		case 3:
			sb.append(messages[14]);
			break;
		case 4:
			sb.append(messages[13]);
			break;
		case 5:
			sb.append(messages[9]);
			break;
		case 6:
			sb.append(messages[7]);
			break;
		case 7:
			sb.append(messages[12]);
			break;
		case 9:
			sb.append(messages[6]);
			break;
		case 11:
			sb.append(messages[4]);
			break;
		case 12:
			sb.append(messages[19]);
			break;
		case 14:
			sb.append(messages[1]);
			break;
		case 17:
			sb.append(messages[16]);
			break;
		case 24:
			sb.append(messages[17]);
			break;
		case 25:
			sb.append(messages[2]);
			break;
		case 26:
			sb.append(messages[8]);
			break;
		case 27:
			sb.append(messages[20]);
			break;
		case 28:
			sb.append(messages[3]).append(p_col.getSize()).append("");
			break;
		case 29:
			sb.append(messages[18]);
			break;
		case 30:
			sb.append(messages[18]);
			break;
		case 34:
			sb.append(messages[11]);
			break;
		case 35:
			sb.append(messages[9]);
			break;
		case 36:
			sb.append(messages[5]);
			break;
		case 37:
			sb.append(messages[13]);
			break;
		case 38:
			sb.append(messages[0]);
			break;
		default :
			break;
		}
		
		// A default value wins: auto-increment is written only when there is no default, or it is
		// ignored.
		if(p_col.getDefaultValue()!=null && !p_col.isDefaultValueIgnored()) {
			// Valeur par défaut
			sb.append(messages[10]);
			Object value = p_nFich.formaterValeur(p_col, p_col.getDefaultValue());
			sb.append(value);	
		}
		else if(p_col.isAutoIncrement()) {
			sb.append(messages[15]);
		}
    	return sb.toString();
    }
    
	/**
	 * Positions on row p_offset, counted by calls to next, so p_offset 3 reads the third row, then
	 * fills a record of size p_colSize; the statement is closed whatever the outcome.
	 */
	public Object[] fetchRange(Object[] p_columns, int p_colSize, int p_offset)
	{
    	// Statement valide ?
    	if(statement==null) {
    		return null; // aucun enregistrement
    	}
    	Object[] record = null;
    	try
    	{
    		// Récuperation du ResultSet
			ResultSet rs = statement.getResultSet();
			// On se positionne sur le bon enregistrement
			int n = 0;
			System.currentTimeMillis();
			boolean isAvailable = true;
			while(isAvailable && n<p_offset) {
				isAvailable = rs.next();
				n++;
			}
			if(n>=p_offset) {
				record = new Object[p_colSize];
				for(int i=0; i<p_columns.length; i++) {
					// Values are read by result-set position i+1 but stored at the Colonne's own
					// index, so p_colSize must exceed the largest such index.
					int nColNumber = ((Colonne)p_columns[i]).getIndex();
					switch(rs.getMetaData().getColumnType(i+1))
					{
					case Types.BIT:
						record[nColNumber] = new Byte(rs.getByte(i+1));
						break;
					case Types.BIGINT:
					case Types.NUMERIC:
						record[nColNumber] = new Long(rs.getLong(i+1));
						break;
					case Types.LONGVARBINARY:
					case Types.VARBINARY:
					case Types.BINARY:
					// Binary columns are not read here; their slot is left null.
					case Types.BLOB:
						record[nColNumber] = null;
						break;
					case Types.NULL:
						// La colonne contient un null
						record[nColNumber] = null;
						break;
					case Types.CHAR:
					case Types.VARCHAR:
					case Types.LONGVARCHAR:
						record[nColNumber] = rs.getString(i+1);
						break;
					case Types.DECIMAL:
					case Types.DOUBLE:
						record[nColNumber] = new Double(rs.getDouble(i+1));
						break;
					case Types.INTEGER:
						record[nColNumber] = new Integer(rs.getInt(i+1));
						break;
					case Types.SMALLINT:
						record[nColNumber] = new Short(rs.getShort(i+1));
						break;
					case Types.FLOAT:
						record[nColNumber] = new Float(rs.getFloat(i+1));
						break;
					case Types.BOOLEAN:
						record[nColNumber] = new Boolean(rs.getBoolean(i+1));
						break;
					case Types.DATE:
						record[nColNumber] = rs.getDate(i+1);
						break;
					case Types.TIME:
						record[nColNumber] = rs.getTime(i+1);
						break;
					case Types.TIMESTAMP:
						record[nColNumber] = rs.getTimestamp(i+1);
						break;
					case Types.JAVA_OBJECT:
						record[nColNumber] = rs.getObject(i+1);
						break;
					case Types.CLOB:
					{
						String str = "";
						Clob clob = rs.getClob(i+1);
						if(clob!=null) {
							str = clob.getSubString(1, (int)clob.length()); // Récuperation du Clob en chaine
						}
						record[nColNumber] = str;
						break;
					}
					default:
					{
						String str = rs.getString(i+1);
						record[nColNumber] = str;
						break;
					}
					}
					if(rs.wasNull()) {
						record[nColNumber] = null;
					}
				}
			}
    	}
    	catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return null;
		}
		finally
		{
			if(statement!=null) {
				try {
					if(statement.getResultSet()!=null)
					{
						statement.getResultSet().close();
					}
					statement.close();
					statement = null;
				}
				catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return null;
				}
			}
		}
		// Only reached after a successful read and close.
		afterExecute();
		return record;
	}
	
	// Décodage des messages stockés chiffrés par XOR
	private static char[] xorChars(String s)
	{
		char[] chars = s.toCharArray();
		// Only a single-character string is changed here, with its one character XORed before
		// xorDecode runs; other strings pass through unchanged.
		if(chars.length < 2 && chars.length > 0) chars[0] = (char)(chars[0] ^ (char)0x30);
		return chars;
	}

	/**
	 * XORs each character in place with one of five keys chosen by position modulo 5, then interns
	 * the resulting string.
	 */
	private static String xorDecode(char[] chars)
	{
		for(int i = 0, n = chars.length; i < n; i++)
		{
			char[] array = chars;
			int index = i;
			char current = array[index];
			char key;
			switch(i % 5)
			{
				case 0:
					key = (char)0x34;
					break;
				case 1:
					key = (char)0x24;
					break;
				case 2:
					key = (char)0x3c;
					break;
				case 3:
					key = (char)0x6e;
					break;
				default:
					key = (char)0x30;
			}
			array[index] = (char)(current ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Built once when the class loads, with 27 entries read by fixed index: 0 to 20 by
	 * buildColumnDefinition, 21 to 24 in error reports, 25 and 26 by buildTableName.
	 */
	private static String[] messages = {
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars(""))
	};
}
