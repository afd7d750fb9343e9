/*
 * Connects to a database through a JDBC driver loaded by class name, then exposes the connection's
 * metadata and transaction control as text and flags. connect must run first: it loads the driver
 * class, opens the connection through DriverManager and, for drivers whose name matches one entry,
 * lowers the isolation level. SQL failures are kept in a static lastError that all instances
 * share. refreshInfo later turns that error into the code and message held in WDAPISQL's static
 * fields. doTransaction takes code 1 to begin, 2 to commit and 3 to roll back, and disconnect
 * rolls back an open transaction before closing.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Implémentation de connexion JDBC pour la base de données.
 */
public class JdbcSqlConnection  extends AbstractSqlConnection {

  	/**
  	 * Every metadata, transaction and close call goes through this connection. It is null until
  	 * connect succeeds or setConnection is called, and isConnectionFailed treats null as failed.
  	 */
  	private Connection connection;

  	/**
  	 * Null means the database has not been asked yet, so doTransaction queries
  	 * supportsTransactions only once per instance and reuses the answer.
  	 */
  	private Boolean transactionsSupported = null;

  	/**
	 * Constructeur par défaut
	 */
	public JdbcSqlConnection() {
		super();
		this.connection = null;
	}

	/**
	 * Référence sur la connexion JDBC
	 * 
	 * @param connection
	 *          La connexion JDBC
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Référence sur la connexion JDBC
	 * 
	 * @return La connexion
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Mémorise la dernière erreur SQL
	 * 
	 * @param error
	 *          L'erreur SQL
	 */
	public void setLastError(SQLException error) {
		// lastError is static, so the stored error is seen by every instance and by the next
		// refreshInfo.
		lastError = error;
	}

	@Override
	public SqlRequest newRequest(String sql) {
		// The request gets only the SQL text and no reference to this connection.
		return new SqlQuery(sql);
	}

  /**
   * Labels and result-set column names are read from this table by index. Being static and
   * declared first, it is filled before Erreur reads entry 34 as its starting value.
   */
  private static String[] strings={
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars(""))
  };

  static public WDChaine Base = new WDChaine("");
  static public WDEntier Connexion = new WDEntier(0);
  static public WDChaine Erreur = new WDChaine(strings[34]);
  static public WDChaine MesErreur = new WDChaine("");
  static public WDBooleen EnDehors = new WDBooleen(false);
  static public WDEntier EnCours = new WDEntier(0);
  static public WDEntier NbCol = new WDEntier(0);
  static public WDEntier NbLig = new WDEntier(0);
  static public WDBooleen RecupEnCours = new WDBooleen(false);
  static public WDArray TitreCol = new WDArray(1, new int[]{1}, 0, 19);
	
	@Override
	public boolean connect(String serverName, String user, String password, String database,  String connectionParam, String libPath, String codeEncoding) {
		// Vérifier si la classe du pilote JDBC est bien disponible dans le CLASSPATH.
		lastError = null;
		// A null driver class name fails at once without storing an error, because lastError was
		// just cleared, so refreshInfo then reports no error.
		if (libPath==null) {
			return false;
		}
		try {
			// Loading the class by name lets a driver that registers itself when initialized
			// become known to DriverManager before getConnection runs.
			Class.forName(libPath);
		} catch (NoClassDefFoundError dnfe) {
			// Both loading failures show the same message naming the missing class and return
			// false without touching lastError.
			WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.getMessage(strings[32], WDMSG.getMessage(strings[29]))).append("\n").append(WDMSG.getMessage(strings[31], libPath)).toString());
			return false;
		} catch (ClassNotFoundException cnf) {
			WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.getMessage(strings[32], WDMSG.getMessage(strings[29]))).append("\n").append(WDMSG.getMessage(strings[31], libPath)).toString());
			return false;
		}

		// La classe du pilote JDBC est bien disponible, créer la connexion JDBC via le
		// pilote.
		try {
			// serverName is used as the JDBC URL. database, connectionParam and codeEncoding play
			// no part in this implementation.
			setConnection(DriverManager.getConnection(serverName, user, password));
			if (connection != null) {
				// Assigner le nom de la base de donnée à la variable WDAPISQL.Base
				WDAPISQL.Base.setValeur(connection.getMetaData().getDatabaseProductName());
				DatabaseMetaData meta = connection.getMetaData();
				if (meta != null) {
					// The driver name is lowercased before the substring search for entry 30.
					// READ_UNCOMMITTED is applied only when the metadata reports support for it;
					// otherwise the driver's default isolation stays.
					if (meta.getDriverName().toLowerCase().indexOf(strings[30]) >= 0) {
						// Pour ce pilote, on passe en mode isolation de transaction READ_UNCOMMITTED.
						if (meta.supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
							getConnection().setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
						}
					}
				}
			}
		} catch (SQLException se) {
			// SQL failures are stored silently for refreshInfo, while any other exception is shown
			// directly to the user.
			lastError = se;
			return false;
		} catch (Exception je) {
			WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.getMessage(strings[32], WDMSG.getMessage(strings[29]))).append("\n").append(WDMSG.getLibelle(strings[33]))
					.toString());
			return false;
		}
		return true;
	}

	@Override
	public boolean isConnectionFailed() {
		// A missing connection counts as failed, as does a closed one or one whose state cannot be
		// read.
		if (connection == null) {
			return true;
		}
		try {
			return connection.isClosed();
		} catch (SQLException se) {
			lastError = se;
			return true;
		}
	}

	@Override
	public void disconnect() {
		// Pending changes are rolled back before the close. A failure there is ignored so that the
		// close still runs.
		if (inTransaction) {
			try {
				// 3 : annulation de la transaction en cours
				doTransaction(3);
			} catch (Exception ex) {/* No op */
			}
		}
		try {
			// There is no null check here, so disconnect relies on an earlier successful connect.
			connection.close();
		} catch (SQLException se) {
			lastError = se;
		}
	}

	/**
	 * Construit le message d'erreur à partir d'une erreur SQL
	 * 
	 * @param error
	 *          L'erreur SQL
	 */
	static public String describeError(SQLException error) {
		// Builds three labelled parts: a heading line, then the vendor error code placed between
		// entries 39 and 36, then a line holding the driver's localized message.
		StringBuffer buf = new StringBuffer("");

		String message = strings[38];
		buf.append(new StringBuffer().append(WDMSG.e(message)).append("\n").toString());

		message = strings[37];
		buf.append(new StringBuffer().append(WDMSG.e(message)).append(strings[39]).toString());
		buf.append(error.getErrorCode());
		buf.append(strings[36]);

		message = strings[35];
		buf.append(new StringBuffer().append(WDMSG.e(message)).append("\n").toString());
		buf.append(error.getLocalizedMessage());
		String toReturn = buf.toString();
		return toReturn;
	}

	@Override
	public void refreshInfo(String base) {
		// With no stored error the message is cleared and the code is reset to entry 34, the same
		// default Erreur starts with. Otherwise the code becomes the vendor code as text, for
		// example 1045 gives "1045".
		if (lastError == null) {
			WDAPISQL.MesErreur.setValeur("");
			WDAPISQL.Erreur.setValeur(strings[34]);
		} else {
			WDAPISQL.MesErreur.setValeur(describeError(lastError));
			WDAPISQL.Erreur.setValeur(String.valueOf(lastError.getErrorCode()));
		}
		// Base is cleared when there is no connection. If the metadata cannot be read, the error
		// is stored and Base keeps its previous value.
		if (connection == null) {
			WDAPISQL.Base.setValeur("");
			return;
		}
		try {
			WDAPISQL.Base.setValeur(connection.getMetaData().getDatabaseProductName());
		} catch (SQLException se) {
			lastError = se;
		}
	}

	@Override
	public WDChaine getColumns(String table, boolean colTypes) {
		StringBuffer buf = new StringBuffer("");
		try {
			// table is passed as a name pattern with no catalog or schema filter, so tables with
			// the same name in several schemas all add their columns.
			ResultSet rs = connection.getMetaData().getColumns(null, null, table, null);
			if (rs != null) {
				while (rs.next()) {
					// A row number above 1 means an entry was already written, so the separator
					// goes before every entry except the first. Each entry is a name, optionally
					// followed by a tab and the type text built from columns 2 and 1 of the row.
					if (rs.getRow() > 1) {
						buf.append(strings[3]);
					}
					buf.append(rs.getString(strings[0]));
					if (colTypes) {
						buf.append("\t").append(getSqlTypeName(rs.getInt(strings[2]), rs.getInt(strings[1])));
					}
				}
			}
		} catch (SQLException se) {
			lastError = se;
			// On any SQL error the partial list is dropped and an empty string is returned.
			buf = new StringBuffer("");
		}
		return new WDChaine(buf.toString());
	}

	/**
	 * Retourne le nom du type de colonne correspondant au type JDBC
	 * 
	 * @param sqlType
	 *          le type de colonne JDBC
	 * @param dataSize
	 *          la taille des données
	 * @return le nom du type SQL
	 */
	public static String getSqlTypeName(int sqlType, int dataSize) throws SQLException {
		// Character, long text, date, time and timestamp types append dataSize to their label; for
		// example VARCHAR with size 50 gives entry 23 followed by "50". Any unlisted type gives an
		// empty string, which getColumns still appends after the tab.
		switch (sqlType) {
		case Types.BIT:
		case Types.BOOLEAN:
			return strings[12];
		case Types.TINYINT:
			return strings[20];
		case Types.BIGINT:
			return strings[13];
		case Types.LONGVARBINARY:
		case Types.BLOB:
			return strings[16];
		case Types.VARBINARY:
			return strings[14];
		case Types.BINARY:
			return strings[19];
		case Types.LONGVARCHAR:
		case Types.CLOB:
			// Type suivi de sa taille
			return new StringBuffer().append(strings[21]).append(dataSize).toString();
		case Types.CHAR:
		case Types.VARCHAR:
			return new StringBuffer().append(strings[23]).append(dataSize).toString();
		case Types.NUMERIC:
			return strings[17];
		case Types.DECIMAL:
			return strings[18];
		case Types.INTEGER:
			return strings[26];
		case Types.SMALLINT:
			return strings[15];
		case Types.FLOAT:
			return strings[11];
		case Types.REAL:
			return strings[22];
		case Types.DOUBLE:
			return strings[25];
		case Types.DATE:
			return new StringBuffer().append(strings[28]).append(dataSize).toString();
		case Types.TIME:
			return new StringBuffer().append(strings[27]).append(dataSize).toString();
		case Types.TIMESTAMP:
			return new StringBuffer().append(strings[24]).append(dataSize).toString();
		default:
			return "";
		}
	}

	@Override
	public WDChaine getTables(boolean tableTypes, boolean SysTables) {
		StringBuffer buf = new StringBuffer("");
		try {
			ResultSet rs = getConnection().getMetaData().getTables(null, null, "", null);
			if (rs != null) {
				while (rs.next()) {
					// Proposer aprés filtrage suivant le SysTable l'affichage
					if (!SysTables || rs.getString(strings[5]).equals(strings[4]) || rs.getString(strings[5]).equals(strings[7])) {
						// Insérer le séparateur
						if (rs.getRow() > 1) {
							buf.append(strings[3]);
						}
						buf.append(rs.getString(strings[6]));
						if (tableTypes) {
							buf.append("\t").append(rs.getString(strings[5]));
						}
					}
				}
			}
		} catch (SQLException se) {
			lastError = se;
			buf = new StringBuffer("");
		}
		return new WDChaine(buf.toString());
	}

	@Override
	public boolean doTransaction(int operation) {
		boolean result = true;
		try {
			DatabaseMetaData meta = connection.getMetaData();
			// Evaluer une fois la capacité à faire une transaction pour la base de données.
			if (transactionsSupported == null) {
				if (meta != null) {
					transactionsSupported = new Boolean(meta.supportsTransactions());
				}
			}
			if (!transactionsSupported) {
				// Lack of transaction support is raised as an SQLException, so it ends up in
				// lastError and the method returns false like any other SQL failure.
				throw new SQLException(WDMSG.getLibelle(strings[8]));
			}
			// Codes other than 1, 2 and 3 change nothing and return true.
			switch (operation) {
			case 1: // début de transaction
				// Beginning while a transaction is already open reports an error but still
				// continues, so the state stays in a transaction.
				if (inTransaction) {
					WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[9]), "", WDMSG.getMessage(strings[10]));
				}
				// Turning auto-commit off opens the transaction at the JDBC level: later
				// statements stay pending until commit or rollback.
				if (getConnection().getAutoCommit()) {
					getConnection().setAutoCommit(false);
				}
				inTransaction = true;
				result = true;
				break;
			case 2: // validation
				// Commit and rollback touch the connection only while a transaction is open, yet
				// both always clear inTransaction and return true. Restoring auto-commit makes
				// later statements commit one at a time again.
				if (inTransaction) {
					getConnection().commit();
					getConnection().setAutoCommit(true);
				}
				inTransaction = false;
				result = true;
				break;
			case 3: // annulation
				if (inTransaction) {
					getConnection().rollback();
					getConnection().setAutoCommit(true);
				}
				inTransaction = false;
				result = true;
				break;
			} // switch
		} catch (SQLException se) {
			result = false;
			lastError = se;
		}
		return result;
	}
  
  /**
   * Because this is static, the latest error from any JdbcSqlConnection is what describeError and
   * refreshInfo report.
   */
  private static SQLException lastError = null;

  private static char[] toChars(final String value) {
	  final char[] chars = value.toCharArray();
	  if (chars.length < 2) {
		  chars[0] ^= 0x6e;
	  }
	  return chars;
  }

  // Déchiffrement XOR sur une clé de 5 valeurs.
  private static String decode(final char[] chars) {
	  // Each character is XORed with one of five keys chosen by its index modulo 5, so the keys
	  // repeat every five characters.
	  for (int i = 0; i < chars.length; i++) {
		  int key;
		  switch (i % 5) {
		  case 0:
			  key = 59;
			  break;
		  case 1:
			  key = 68;
			  break;
		  case 2:
			  key = 111;
			  break;
		  case 3:
			  key = 123;
			  break;
		  default:
			  key = 110;
			  break;
		  }
		  chars[i] = (char) (chars[i] ^ key);
	  }
	  // The result is interned, so equal texts share one String instance.
	  return new String(chars).intern();
  }
  
}
