/*
 * Wraps one JDBC Connection behind the DatabaseBase operations: loading a driver and connecting,
 * reporting whether the connection is closed, listing tables and columns as delimited text, and
 * switching auto-commit or rolling back. A failing JDBC call does not propagate its SQLException;
 * the exception is stored in one static slot that all instances share. updateErrorState later
 * turns that slot into WDAPISQL.Erreur and MesErreur and refreshes WDAPISQL.Base. connect clears
 * the slot first, so any error present afterwards comes from that call or a later one.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class JdbcConnection extends DatabaseBase
{
	public static WDChaine Base;
	public static WDEntier Connexion;
	public static WDChaine Erreur;
	public static WDChaine MesErreur;
	public static WDBooleen EnDehors;
	public static WDEntier EnCours;
	public static WDEntier NbCol;
	public static WDEntier NbLig;
	public static WDBooleen RecupEnCours;
	public static WDArray TitreCol;
	private Connection connection;
	/**
	 * Last SQLException recorded by any instance; because it is static, one connection's failure
	 * shows up through another instance's updateErrorState. It is null when nothing has failed
	 * since the last connect.
	 */
	private static SQLException oSQLException;
	/**
	 * Positional table of message keys and literals used by every method below; it is filled once
	 * in the static initializer.
	 */
	private static String[] strings;

	public JdbcConnection()
	{
		super();
		connection = null;
	}
	
	public void setConnection(Connection connection)
	{
		this.connection = connection;
	}
	
	public Connection getConnection()
	{
		return connection;
	}
	
	public void setLastException(SQLException exception)
	{
		oSQLException = exception;
	}

	/**
	 * The connection is not used here; the request text alone goes to a new LocalSqlCursor.
	 */
	public SqlCursorBase openQuery(String request)
	{
		
		return new LocalSqlCursor(request);
	}

	public boolean connect(
	  String cs,
	  String user,
	  String password,
	  String locale,
	  String dateFormat,
	  String driverName,
	  String encryptionKey)
	{
		// (re)initialise l'exception sql pour le cas où il n'y en a pas levé
		oSQLException = null;

		// Becomes true only if driverName is non-null and Class.forName succeeds; a null
		// driverName skips the connection attempt and returns false with no message.
		boolean driverLoaded = false; 
		try
		{
			if (driverName!=null)
			{
				// Loading the class lets the driver register itself with DriverManager, which must
				// happen before getConnection below.
				Class.forName(driverName);
				driverLoaded = true;
			}
		} catch (NoClassDefFoundError e)
		{
			String msgBD = WDMSG.getMessageWithOneArg(strings[33], WDMSG.getMessage(strings[32]));
			WDAPIJava.throwError(msgBD+"\n"+WDMSG.getMessageWithOneArg(strings[35], driverName));
		}
		catch (ClassNotFoundException e)
		{
			String msgBD = WDMSG.getMessageWithOneArg(strings[33], WDMSG.getMessage(strings[32]));
			WDAPIJava.throwError(msgBD+"\n"+WDMSG.getMessageWithOneArg(strings[35], driverName));
		}

		if (driverLoaded)
		{
			try
			{
				setConnection(DriverManager.getConnection(cs, user, password));
				if (connection!=null)
				{
					// met à jour la variable WLangue
					DatabaseMetaData databaseMetaData = connection.getMetaData();
					WDAPISQL.Base.setValeur(databaseMetaData.getDatabaseProductName());
				}
				// Returns true whenever getConnection does not throw; an SQLException is only
				// recorded, and the caller reads it through updateErrorState.
				return true;
			} catch (SQLException e)
			{
				oSQLException = e;
			}
			catch (Exception e)
			{
				// Any other exception from the driver is reported through throwError with a
				// generic message rather than stored in the slot.
				String msgBD = WDMSG.getMessageWithOneArg(strings[33], WDMSG.getMessage(strings[32]));
				WDAPIJava.throwError(msgBD+"\n"+WDMSG.getFormattedMessage(strings[34]));
			}
		}
		return false;
	}

	public boolean isClosed()
	{
		// A connection that was never opened counts as closed.
		if (connection==null) {
			return true;
		}
		
		try
		{
			return connection.isClosed();
		} catch (SQLException e)
		{
			// A failure while probing is recorded, and the connection is then reported as closed.
			oSQLException = e;
			return true;
		}
	}

	public void close()
	{
		try
		{
			// Requires a connection set by connect or setConnection.
			connection.close();
		} catch (SQLException e)
		{
			oSQLException = e;
		}
	}

	/**
	 * Builds a multi-line message: two localized headings, the vendor error code between fixed
	 * separators, another heading, then the driver's localized text. The parameter hides the
	 * static slot of the same name.
	 */
	public static String describeError(SQLException oSQLException)
	{
		StringBuffer ret = new StringBuffer("");
		ret.append(WDMSG.getFormattedMessageD(strings[10])+"\n");
		ret.append(WDMSG.getFormattedMessageD(strings[9])+strings[12]);
		ret.append(oSQLException.getErrorCode());
		ret.append(strings[11]);
		ret.append(WDMSG.getFormattedMessageD(strings[13])+"\n");
		ret.append(oSQLException.getLocalizedMessage());
		return ret.toString();
	}
	
	/**
	 * With no recorded error, MesErreur is emptied and Erreur gets strings[8], the same value
	 * Erreur starts with. Otherwise MesErreur gets describeError's text and Erreur gets the error
	 * code as decimal text. Base is then refreshed from the connection metadata.
	 */
	public void updateErrorState(String contextMessage)
	{
		// Cas ou il n'y a pas d'erreur
		if (oSQLException == null)
		{
			WDAPISQL.MesErreur.setValeur("");
			WDAPISQL.Erreur.setValeur(strings[8]);
		}
		else
		{
			WDAPISQL.MesErreur.setValeur(describeError(oSQLException));
			WDAPISQL.Erreur.setValeur(String.valueOf(oSQLException.getErrorCode()));
		}
		
		if (connection==null) {
			WDAPISQL.Base.setValeur("");
		}
		else
		{
			try
			{
				DatabaseMetaData notPatchedDatabaseMetaData = connection.getMetaData();
				WDAPISQL.Base.setValeur(notPatchedDatabaseMetaData.getDatabaseProductName());
			} catch (SQLException e)
			{
				// This metadata failure is stored after Erreur and MesErreur were already
				// published, so it only appears on the next call.
				oSQLException = e;
				return;
			}
		}
	}

	/**
	 * Returns the names of the columns matching tableName, joined by strings[1]. When includeType
	 * is set, each name is followed by a tab and the label from sqlTypeName.
	 */
	public WDChaine getColumnNames(String tableName, boolean includeType)
	{
		StringBuffer ret = new StringBuffer("");
		try
		{
			DatabaseMetaData databaseMetaData = connection.getMetaData();
			ResultSet colonnes = databaseMetaData.getColumns(null,null, tableName, null);
			if (colonnes!=null)
			{
				while (colonnes.next())
				{
					// Skipping the separator on row 1 gives "A", then sep+"B", and so on, with no
					// leading separator.
					if (colonnes.getRow()>1)
					{
						ret.append(strings[1]);
					}
					ret.append(colonnes.getString(strings[6]));
					if (includeType)
					{
						ret.append("\t").append(sqlTypeName(colonnes.getInt(strings[7]), colonnes.getInt(strings[5])));
					}
				}
			}
		} catch (SQLException e)
		{
			oSQLException = e;
			// On failure, any partial text is dropped, an empty string is returned and the error
			// is left in the slot.
			ret = new StringBuffer("");
		}
		return new WDChaine(ret.toString());
	}

	/**
	 * Maps a java.sql.Types code to a label from the table; CHAR, VARCHAR, LONGVARCHAR, CLOB,
	 * DATE, TIME and TIMESTAMP append the precision, for example VARCHAR with precision 50 gives
	 * strings[31] followed by "50". Unlisted codes give "". BIT and BOOLEAN share one label, as do
	 * LONGVARBINARY and BLOB.
	 */
	public static String sqlTypeName(int sqlType, int precision) throws SQLException
	{
		String chaine = "";
		switch (sqlType)
		{
			case Types.BIT:
				chaine = strings[25];
				break;
			case Types.TINYINT:
				chaine = strings[30];
				break;
			case Types.BIGINT:
				chaine = strings[28];
				break;
			case Types.LONGVARBINARY:
				chaine = strings[19];
				break;
			case Types.VARBINARY:
				chaine = strings[21];
				break;
			case Types.BINARY:
				chaine = strings[22];
				break;
			case Types.LONGVARCHAR:
				chaine = strings[18]+precision;
				break;
			case Types.CHAR:
				chaine = strings[31]+precision;
				break;
			case Types.NUMERIC:
				chaine = strings[14];
				break;
			case Types.DECIMAL:
				chaine = strings[17];
				break;
			case Types.INTEGER:
				chaine = strings[20];
				break;
			case Types.SMALLINT:
				chaine = strings[15];
				break;
			case Types.FLOAT:
				chaine = strings[23];
				break;
			case Types.REAL:
				chaine = strings[16];
				break;
			case Types.DOUBLE:
				chaine = strings[27];
				break;
			case Types.VARCHAR:
				chaine = strings[31]+precision;
				break;
			case Types.BOOLEAN:
				chaine = strings[25];
				break;
			case Types.DATE:
				chaine = strings[29]+precision;
				break;
			case Types.TIME:
				chaine = strings[26]+precision;
				break;
			case Types.TIMESTAMP:
				chaine = strings[24]+precision;
				break;
			case Types.BLOB:
				chaine = strings[19];
				break;
			case Types.CLOB:
				chaine = strings[18]+precision;
				break;

			default:
				break;
		}

		return chaine;
	}

	/**
	 * Lists the table names joined by strings[1], optionally each with a tab and its type. When
	 * onlyViewWithTable is set, it keeps only rows whose type column equals strings[0] or
	 * strings[2].
	 */
	public WDChaine getTableNames(boolean includeType, boolean onlyViewWithTable)
	{
		StringBuffer ret = new StringBuffer("");
		try
		{
			DatabaseMetaData databaseMetaData = getConnection().getMetaData();
			ResultSet tables = databaseMetaData.getTables(null, null, "", null);
			if (tables!=null)
			{
				while (tables.next())
				{
					if (onlyViewWithTable)
					{
						if (!tables.getString(strings[3]).equals(strings[0]) && !tables.getString(strings[3]).equals(strings[2])) {
							continue;
						}
					}
					if (tables.getRow()>1)
					{
						ret.append(strings[1]);
					}
					ret.append(tables.getString(strings[4]));
					if (includeType)
					{
						ret.append("\t").append(tables.getString(strings[3]));
					}
				}
			}
		} catch (SQLException e)
		{
			oSQLException = e;
			ret = new StringBuffer("");
		}
		return new WDChaine(ret.toString());
	}

	/**
	 * Action 1 turns auto-commit off, starting a manual transaction. Action 2 turns it back on,
	 * which under JDBC commits pending work. Action 3 rolls back. Any other value does nothing and
	 * returns true; an SQLException returns false and is stored in the slot.
	 */
	public boolean transactionControl(int action)
	{
		boolean ret = true;
		try
		{
			if (action==1)
			{
				getConnection().setAutoCommit(false);
			}
			else if (action==2)
			{
				getConnection().setAutoCommit(true);
			}
			else if (action==3) {
				getConnection().rollback();
			}
		} catch (SQLException e)
		{
			ret = false;
			oSQLException = e;
		}
		return ret;
	}

	// première étape du décodage : chaîne d'un seul caractère masquée par 0x4c
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		// Only strings shorter than two characters get the 0x4c mask; longer ones pass through
		// unchanged.
		if (chars.length < 2)
		{
			chars[0] ^= 0x4c;
		}
		return chars;
	}

	// seconde étape du décodage : XOR avec une clé tournante de 5 valeurs
	private static String decodeString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Key by position: index 7 gives 7 % 5 = 2, so key 118. Interning makes equal table
			// entries share one String instance.
			switch (i % 5)
			{
				case 0:
					key = 65;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 76;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static {
		// The table must be built before the fields below, because Erreur's initial value reads
		// strings[8].
		strings = new String[] {
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars(""))
				};

		Base = new WDChaine("");
		Connexion = new WDEntier(0);
		Erreur = new WDChaine(strings[8]);
		MesErreur = new WDChaine("");
		EnDehors = new WDBooleen(false);
		EnCours = new WDEntier(0);
		NbCol = new WDEntier(0);
		NbLig = new WDEntier(0);
		RecupEnCours = new WDBooleen(false);
		TitreCol = new WDArray(1, new int[]{1}, 0, 19);
		oSQLException = null;
	}
}
