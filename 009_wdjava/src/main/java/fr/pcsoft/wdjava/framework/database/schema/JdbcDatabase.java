/*
 * Wraps a single JDBC Connection and runs SQL for the HyperFile layer: connect, execute, read
 * results and build column definitions. Execution methods record SQL errors in lastErrorCode and
 * lastErrorMessage and return false or null; connection and driver failures are raised through
 * WDAPIJava.throwError instead. One statement is kept in lastStatement between calls:
 * executeStatement with saveHandle set, or executePrepared, leaves it open. readRecords,
 * readValue, readInt, fetchRow and getGeneratedKey then read from it and close it. Message
 * templates and SQL fragments come from the messages table, whose entries are built once at class
 * load by a pair of XOR helpers.
 */
package fr.pcsoft.wdjava.framework.database.schema;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.crypto.SizeUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.Column;
import fr.pcsoft.wdjava.framework.hf.DBAccess;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.RecordSink;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * Classe de base pour l'accès aux bases de données via JDBC.<br>
 * Cette classe intègre les principales fonctionnalités communes à toutes les
 * bases de données accédées via JDBC, permettant d'unifier les manipulations de
 * SQL.
 * <p>
 **/
public abstract class JdbcDatabase extends DBAccess {

	/**
	 * La connexion couramment utilisée.
	 */
	protected Connection connection = null;

	/**
	 * Dernier Statement ouvert. <br>
	 * Un seul statement est conservé à la fois pour la récupération des données.
	 */
	private Statement lastStatement = null;

	public static int fetchSize;

	/**
	 * Messages xorés.
	 */
	private static String[] messages = {
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))
	};

	/**
	 * Loads the driver class first, so a missing driver is reported before DriverManager is asked
	 * for a connection; on SQLException the report holds the vendor error code and message, while
	 * any other exception gets only the generic connection message.
	 */
	public boolean connect(String src, String user, String password, String name, String className) {
		loadDriver(className, name, src);
		try {
			connection = DriverManager.getConnection(src, user, password);
		} catch (SQLException solEx) {
			WDAPIJava.throwError(
					WDMSG.getMessageWithTwoArgs(messages[1], src, name) + "\n" + //
							WDMSG.getMessageWithThreeArgs(messages[0], name,
									String.valueOf(solEx.getErrorCode()), solEx.getMessage()));

		} catch (Exception e) {
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messages[1], src, name));
		}
		// databaseName is recorded even when the connection attempt reported an error; the return
		// value is what tells the caller whether connection is usable.
		databaseName = name;
		return (connection != null);
	}

	/**
	 * Class.forName registers the driver with DriverManager as a side effect of class
	 * initialization; both failure kinds give the same message built from messages[1] and
	 * messages[26].
	 */
	public void loadDriver(String className, String name, String src) {
		try {
			Class.forName(className);
		} catch (NoClassDefFoundError ncdfe) {
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messages[1], name, src) + "\n"
					+ WDMSG.getMessageWithOneArg(messages[26], className));
		} catch (ClassNotFoundException cnfex) {
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messages[1], name, src) + "\n"
					+ WDMSG.getMessageWithOneArg(messages[26], className));
		}
	}

	/**
	 * Closes the connection but leaves the field set, so isOpen and isConnected still answer
	 * through isClosed() afterwards; returns true unless throwError interrupts it.
	 */
	public boolean disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException solEx) {
			WDAPIJava.throwError(
					WDMSG.getFormattedMessage(messages[2]) + "\n" + //
							WDMSG.getMessageWithThreeArgs(messages[0], "",
									String.valueOf(solEx.getErrorCode()), solEx.getMessage()));
		}
		return true;
	}

	/**
	 * Reports false when no connection was ever made, and also when isClosed() itself fails.
	 */
	public boolean isOpen() {
		try {
			if (connection == null)
				return false;
			return !connection.isClosed();
		} catch (SQLException solEx) {
			return false;
		}
	}

	/**
	 * Concatenates messages[4], description, messages[3], field, aliasField and table in that
	 * order, with no separators added beyond those fragments.
	 */
	public String formatSql(String description, String field, String aliasField, String table, int aliasTabtype) {
		StringBuffer sql = new StringBuffer("");
		sql.append(messages[4]);
		sql.append(description).append(messages[3]).append(field).append(aliasField).append(table);
		return sql.toString();
	}

	public boolean isConnected() {
		try {
			return ((connection != null) && (!connection.isClosed()));
		} catch (SQLException solEx) {
			return false;
		}
	}

	public int getRowLimit() {
		return 0;
	}

	/**
	 * Runs every string on one shared Statement in array order and stops at the first failure, so
	 * earlier commands stay executed; onSuccess is called only when all of them ran and the
	 * statement closed.
	 */
	public boolean executeBatch(String[] src) {

		Statement st = null;
		if (connection == null)
			return false;
		try {
			st = connection.createStatement();
			for (int i = 0; i < src.length; i++) {
				st.execute(src[i]);
			}
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			return false;
		} finally {
			if (st != null) {
				// The batch statement is never kept for reading, so lastStatement is cleared
				// before closing.
				lastStatement = null;
				try {
					st.close();
				} catch (SQLException solEx) {
					lastErrorCode = solEx.getErrorCode();
					lastErrorMessage = solEx.getLocalizedMessage();
					return false;
				}
			}
		}
		onSuccess();
		return true;
	}

	/**
	 * With saveHandle true the statement stays open as lastStatement so a following readRecords,
	 * readValue, readInt or fetchRow can read its result set; otherwise it is closed in the
	 * finally block.
	 */
	public boolean executeStatement(String sql, boolean saveHandle) {

		Statement st = null;
		if (connection == null)
			return false;
		try {
			st = connection.createStatement();
			st.execute(sql);
			// Conserve le statement pour la récupération des données
			lastStatement = st;
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			// Forcing saveHandle to false makes the finally block close the failed statement
			// rather than keep it.
			saveHandle = false;
			return false;
		} finally {
			if (!saveHandle) {
				// Ferme le statement s'il n'est pas conservé
				if (st != null) {
					lastStatement = null;
					try {
						st.close();
					} catch (SQLException solEx) {
						lastErrorCode = solEx.getErrorCode();
						lastErrorMessage = solEx.getLocalizedMessage();
						return false;
					}
				}
			}
		}
		onSuccess();
		return true;
	}

	/**
	 * JDBC parameter positions are 1-based, hence the loop from 1 and the i - 1 array index; the
	 * returned array holds one slot per parameter, null where no stream was opened, so the caller
	 * can close the streams after execution.
	 */
	private InputStream[] bindParameters(PreparedStatement preparedStatement, Object[] src) throws SQLException {
		// Lie les paramètres
		InputStream[] streams = new InputStream[src.length];
		for (int i = 1; i <= src.length; i++) {
			// Si c'est un variant, test s'il s'agit d'un mémo binaire
			if (src[i - 1] instanceof WDObjet) {
				boolean written = false;
				// Binary memo values are bound as a byte stream of their exact length.
				if (((WDObjet) src[i - 1]).isMemoBinaire()) {
					byte[] array = ((WDObjet) src[i - 1]).getDonneeBinaire();
					streams[i - 1] = new ByteArrayInputStream(array);
					preparedStatement.setBinaryStream(i, streams[i - 1], array.length);
					written = true;
				} else {
					// Est-ce un fichier ?
					File f = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(((WDObjet) src[i - 1]).getString()));
					if (f.exists()) {
						try {
							streams[i - 1] = new FileInputStream(f);
							preparedStatement.setBinaryStream(i, streams[i - 1], (int) f.length());
							written = true;
						} catch (FileNotFoundException fnf) {
							// Ignoré
						}
					}
				}
				// Fallback when neither a memo nor a readable file was bound: the text is cut to
				// its first 4000 characters, so a 4500-character string sends only 4000, then sent
				// as bytes in the platform default charset.
				if (!written) {
					String str = ((WDObjet) src[i - 1]).getString();
					if (str.length()>4000)
						str = str.substring(0,4000);
					preparedStatement.setBytes(i, str.getBytes());
				}
			}
		}
		return streams;
	}

	/**
	 * Requests generated keys when supportsGeneratedKeys says so, and keeps the statement as
	 * lastStatement after a successful update so getGeneratedKey can read the new key.
	 */
	public boolean executePrepared(String sql, Object[] src) {
		PreparedStatement preparedStatement = null;
		if (connection == null)
			return false;
		InputStream[] streams = null;
		try {
			if (supportsGeneratedKeys()) {
				preparedStatement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			} else {
				preparedStatement = connection.prepareStatement(sql);
			}
			streams = bindParameters(preparedStatement, src);
			// Exécute la requête
			preparedStatement.executeUpdate();
			// Conserve le statement pour la récupération des données sur l'autoincrement
			lastStatement = preparedStatement;
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException solEx2) {
					lastErrorCode = solEx.getErrorCode();
					lastErrorMessage = solEx.getLocalizedMessage();
				}
			}
			return false;
		} finally {
			// Streams are closed in finally on both success and failure; close errors are ignored
			// because the update has already run or failed.
			if (streams != null)
				for (int i = 0; i < streams.length; i++) {
					if (streams[i] != null) {
						try {
							streams[i].close();
						} catch (IOException ex) {
							// Insoucieux
						}
					}
				}

		}
		onSuccess();
		return true;
	}

	/**
	 * One-shot update on a fresh Statement that is always closed; lastStatement is not touched.
	 */
	public boolean executeUpdate(String sql, int nbrecs) {
		Statement st = null;
		if (connection == null)
			return false;
		try {
			st = connection.createStatement();
			st.executeUpdate(sql);
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			return false;
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (SQLException solEx) {
					lastErrorCode = solEx.getErrorCode();
					lastErrorMessage = solEx.getLocalizedMessage();
					return false;
				}
			}
		}
		onSuccess();
		return true;
	}

	/**
	 * Same binding as executePrepared but without generated keys; the prepared statement is always
	 * closed here, so nothing is left for getGeneratedKey.
	 */
	public boolean executePreparedBatch(String sql, int nbrecs, Object[] src) {
		PreparedStatement preparedStatement = null;
		if (connection == null)
			return false;
		InputStream[] streams = null;
		try {
			preparedStatement = connection.prepareStatement(sql);
			streams = bindParameters(preparedStatement, src);
			preparedStatement.executeUpdate();

		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			return false;
		} finally {
			if (streams != null)
				for (int i = 0; i < streams.length; i++) {
					if (streams[i] != null) {
						try {
							streams[i].close();
						} catch (IOException ex) {
							// Insoucieux
						}
					}
				}
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException solEx) {
					lastErrorCode = solEx.getErrorCode();
					lastErrorMessage = solEx.getLocalizedMessage();
					return false;
				}
			}
		}
		onSuccess();
		return true;
	}

	public String normalizeSql(String src, String alias) {
		// On ne modifie pas la requête
		return src;
	}

	/**
	 * Subclasses override this to stop executePrepared from passing RETURN_GENERATED_KEYS.
	 */
	public boolean supportsGeneratedKeys() {
		return true;
	}

	/**
	 * Reads the first column of the first generated-key row from lastStatement, then closes that
	 * statement whatever the outcome; returns null when no statement is kept, no key row exists or
	 * an SQL error occurs.
	 */
	public Object getGeneratedKey() {
		Object ret = null;
		if (lastStatement != null) {
			try {
				ResultSet rs = lastStatement.getGeneratedKeys();
				if (rs.next()) {
					// Lit la clé générée en première colonne
					ret = rs.getObject(1);
				}
			} catch (SQLException solEx) {
				lastErrorCode = solEx.getErrorCode();
				lastErrorMessage = solEx.getLocalizedMessage();
				ret = null;
			} finally {
				try {
					lastStatement.close();
					lastStatement = null;
				} catch (SQLException solEx2) {
					lastErrorCode = solEx2.getErrorCode();
					lastErrorMessage = solEx2.getLocalizedMessage();
					return null;
				}
			}
		}
		return ret;
	}

	/**
	 * Pushes every row of the kept result set into sink, numbering rows from 0, and returns the
	 * row count, 0 when no statement is kept, or -1 on an SQL error.
	 */
	public int readRecords(FichierHyperFile f, RecordSink sink) {
		if (lastStatement == null)
			return 0;
		int cpt = 0;
		try {
			ResultSet rs = lastStatement.getResultSet();
			int col;
			Object[] obj = null;
			int size = 0;
			int moy = 0;
			int byteSize = 0;
			// Each row's Object array has one slot per rubrique, virtual ones included, and size
			// is a rough per-row memory estimate used for the batch hint below.
			while (rs.next()) {
				size = 0;
				obj = new Object[f.getRubriques().size()];
				int offset = 0;
				for (Column col_desc : (Collection<Column>) f.getRubriques().values()) {
					// Détermine la colonne associée en ignorant les colonnes virtuelles
					if (col_desc.isVirtual()) {
						offset++;
						continue;
					}
					col = col_desc.getIndex() - offset;
					// The switch keys on java.sql.Types codes: -7 BIT, -5 BIGINT, -4/-3/-2 binary
					// types and 2004 BLOB, 0 NULL, 1 CHAR, 2 NUMERIC, 3 DECIMAL, 8 DOUBLE, 4
					// INTEGER, 5 SMALLINT, 6 FLOAT, 16 BOOLEAN, 2005 CLOB, 91 DATE, 92 TIME, 93
					// TIMESTAMP, 2000 JAVA_OBJECT.
					switch (rs.getMetaData().getColumnType(col + 1)) {
					case -7:
						obj[col] = new Byte(rs.getByte(col + 1));
						size += 12;
						break;
					case -5:
						obj[col] = new Long(rs.getLong(col + 1));
						size += 16;
						break;
					case -4:
					case -3:
					case -2:
					case 2004:
						// Binary columns are wrapped from their stream into a WDChaine, whose own
						// sizeOf feeds the estimate.
						WDChaine str = new WDChaine(rs.getBinaryStream(col + 1));
						obj[col] = str;
						size += str.sizeOf();
						break;
					case 0: // Type NULL
						obj[col] = null;
						break;
					case 1:
						String sz = rs.getString(col + 1);
						obj[col] = sz;
						size += SizeUtil.sizeOf(sz);
						break;
					case 2:
						obj[col] = new Long(rs.getLong(col + 1));
						size += 16;
						break;
					case 3:
					case 8:
						obj[col] = new Double(rs.getDouble(col + 1));
						size += 16;
						break;
					case 4:
						obj[col] = new Integer(rs.getInt(col + 1));
						size += 16;
						break;
					case 5:
						obj[col] = new Short(rs.getShort(col + 1));
						size += 16;
						break;
					case 6:
						obj[col] = new Float(rs.getFloat(col + 1));
						size += 16;
						break;
					case 16:
						obj[col] = new Boolean(rs.getBoolean(col + 1));
						size += 16;
						break;
					case 2005:
						String strval = "";
						java.sql.Clob clob = rs.getClob(col + 1);
						if (clob != null) {
							// The whole CLOB is read as one string, its long length cast to int; a
							// null CLOB yields an empty string.
							strval = clob.getSubString(1, (int) clob.length());
						}
						
						obj[col] = strval;
						size += SizeUtil.sizeOf(strval);
						break;
					case 91:
						obj[col] = rs.getDate(col + 1);
						size += 24;
						break;
					case 92:
						obj[col] = rs.getTime(col + 1);
						size += 24;
						break;
					case 93:
						// Date ou Heure ou Date/Heure
						obj[col] = readDateTime(col_desc, rs, col + 1);
						size += 24;
						break;
					case 2000:
						obj[col] = rs.getObject(col + 1);
						size += 8;
						break;
					default:
						String szval = rs.getString(col + 1);
						obj[col] = szval;
						size += SizeUtil.sizeOf(szval);
						break;
					}
					// wasNull refers to the column just read, so SQL NULL replaces any primitive
					// default such as 0 or false.
					if (rs.wasNull()) {
						obj[col] = null;
						size = 0;
					}
				}
				byteSize += size;
				sink.addRow(obj, cpt);
				cpt++;
			}
			// Average row size sets the suggested batch, 3145728 / average bounded to 10..500: an
			// average of 320 bytes gives 9830, capped to 500; 100000 bytes gives 31; 500000 bytes
			// gives 6, raised to 10.
			if ((byteSize != 0) && (cpt != 0)) {
				moy = byteSize / cpt;
				// Bornes basse et haute de la taille de lot conseillée
				sink.setBatchSize(Math.min(500, Math.max(10, 3145728 / moy)));
			}

			// Ferme le resultset et le statement
			rs.close();
			lastStatement.close();
			lastStatement = null;
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			return -1;
		}
		return cpt;
	}

	/**
	 * Rubrique types 11 and 14 read the column as TIME or DATE; every other type reads a full
	 * TIMESTAMP.
	 */
	protected Object readDateTime(Column columnDescriptor, ResultSet rs, int position) throws SQLException {
		switch (columnDescriptor.getType()) {
		case 11: // Heure
			return rs.getTime(position);
		case 14: // Date
			return rs.getDate(position);
		default:
			return rs.getTimestamp(position);
		}
	}

	/**
	 * Advances one row and reads column pos as a 1-based JDBC index, unlike readValue which adds
	 * 1; autoClose closes the result set and statement even after an error.
	 */
	public Integer readInt(int pos, boolean autoClose) {
		Integer ret = null;
		if (lastStatement == null)
			return null;
		try {
			lastStatement.getResultSet().next();
			int val = lastStatement.getResultSet().getInt(pos);
			ret = new Integer(val);
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			ret = null;
		} finally {
			if (autoClose) {
				if (lastStatement != null) {
					try {
						lastStatement.getResultSet().close();
						lastStatement.close();
						lastStatement = null;
					} catch (SQLException solEx2) {
						// Insoucieux
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Reads one value from the next row, with pos 0-based (pos 0 reads JDBC column 1); the type
	 * mapping matches readRecords except that NUMERIC (2) gives a Double and TIMESTAMP always
	 * gives a Timestamp.
	 */
	public Object readValue(int pos, boolean autoClose) {
		Object ret = null;
		if (lastStatement == null)
			return null;
		try {
			ResultSet rs = lastStatement.getResultSet();
			rs.next();
			switch (rs.getMetaData().getColumnType(pos + 1)) {
			case -7:
				ret = new Byte(rs.getByte(pos + 1));
				break;
			case -5:
				ret = new Long(rs.getLong(pos + 1));
				break;
			case -4:
			case -3:
			case -2:
			case 2004:
				ret = new WDChaine(rs.getBinaryStream(pos + 1));
				break;
			case 0: // Type NULL
				ret = null;
				break;
			case 1:
				ret = rs.getString(pos + 1);
				break;
			case 2:
			case 3:
			case 8:
				ret = new Double(rs.getDouble(pos + 1));
				break;
			case 4:
				ret = new Integer(rs.getInt(pos + 1));
				break;
			case 5:
				ret = new Short(rs.getShort(pos + 1));
				break;
			case 6:
				ret = new Float(rs.getFloat(pos + 1));
				break;
			case 16:
				ret = new Boolean(rs.getBoolean(pos + 1));
				break;
			case 2005:
				String val = "";
				java.sql.Clob clob = rs.getClob(pos + 1);
				if (clob != null) {
					val = clob.getSubString(1, (int) clob.length());
				}				
				ret = val;
				break;
			case 91:
				ret = rs.getDate(pos + 1);
				break;
			case 92:
				ret = rs.getTime(pos + 1);
				break;
			case 93:
				ret = rs.getTimestamp(pos + 1);
				break;
			case 2000:
				ret = rs.getObject(pos + 1);
				break;
			default:
				ret = rs.getString(pos + 1);
				break;
			}
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			ret = null;
		} finally {
			if (autoClose) {
				if (lastStatement != null) {
					try {
						lastStatement.getResultSet().close();
						lastStatement.close();
						lastStatement = null;
					} catch (SQLException solEx2) {
						// Insoucieux
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Only rubrique types 11, 14 and 34 are converted through DateConverter; a value of an
	 * unexpected class for those types becomes its toString(), and any other type is returned
	 * unchanged.
	 */
	public Object convertValue(Object src, int type) {
		if (src == null) return null;
		switch (type) {
		case 11: // Heure
			if (src instanceof java.sql.Time)
				return DateConverter.convertTime((java.sql.Time) src);
			if (src instanceof java.sql.Timestamp)
				return DateConverter.convertTime((java.sql.Timestamp) src);
			else
				return src.toString();
		case 14: // Date
			if (src instanceof java.sql.Date)
				return DateConverter.convertDate((java.sql.Date) src);
			if (src instanceof java.sql.Timestamp)
				return DateConverter.convertDate((java.sql.Timestamp) src);
			else
				return src.toString();
		case 34: // Date/Heure
			if (src instanceof java.sql.Timestamp)
				return DateConverter.convertDateTime((java.sql.Timestamp) src);
			if (src instanceof java.sql.Date)
				return DateConverter.convertDateTime((java.sql.Date) src);
			if (src instanceof java.sql.Time)
				return DateConverter.convertDateTime((java.sql.Time) src);
			else
				return src.toString();
		}
		return src;
	}

	// Construit la ligne de description d'une colonne
	public String buildColumnDefinition(FichierHyperFile f, Column col_desc) {
		StringBuffer col_sql = new StringBuffer("");
		col_sql.append(col_desc.getName() + " ");
		switch (col_desc.getType()) {
		case 2:
			// Types 2 and 28 share one fragment followed by the rubrique size, giving a sized
			// type.
			col_sql.append(messages[11]).append(col_desc.getSize()).append("");
			break;
		case 3:
			col_sql.append(messages[5]);
			break;
		case 4:
			col_sql.append(messages[21]);
			break;
		case 5:
			col_sql.append(messages[18]);
			break;
		case 6:
			col_sql.append(messages[9]);
			break;
		case 7:
			col_sql.append(messages[15]);
			break;
		case 9:
			col_sql.append(messages[20]);
			break;
		case 11:
			col_sql.append(messages[10]);
			break;
		case 12:
			col_sql.append(messages[14]);
			break;
		case 14:
			col_sql.append(messages[13]);
			break;
		case 17:
			col_sql.append(messages[22]);
			break;
		case 24:
			col_sql.append(messages[17]);
			break;
		case 25:
			col_sql.append(messages[6]);
			break;
		case 26:
			col_sql.append(messages[7]);
			break;
		case 27:
			col_sql.append(messages[12]);
			break;
		case 28:
			col_sql.append(messages[11]).append(col_desc.getSize()).append("");
			break;
		case 29:
			col_sql.append(messages[23]);
			break;
		case 30:
			col_sql.append(messages[23]);
			break;
		case 34:
			col_sql.append(messages[24]);
			break;
		case 35:
			col_sql.append(messages[18]);
			break;
		case 36:
			col_sql.append(messages[16]);
			break;
		case 37:
			col_sql.append(messages[21]);
			break;
		case 38:
			col_sql.append(messages[25]);
			break;
		default:
			break;
		}

		// Valeur par défaut
		if ((col_desc.getDefaultValue() != null) && (!col_desc.isDefaultIgnored())) {
			String val = f.formatValeur(col_desc, col_desc.getDefaultValue());
			col_sql.append(messages[8]).append(val);
		} else {
			// Valeur automatique
			if (col_desc.isAutomatic()) {
				col_sql.append(messages[19]);
			}
		}
		return col_sql.toString();
	}

	/**
	 * Moves forward row times with next() and fills a maxCols-sized array, taking result-set
	 * column i + 1 for cols[i] and storing it at that rubrique's index; binary columns are left
	 * null here.
	 */
	public Object[] fetchRow(Object[] cols, int maxCols, int row) {
		Object[] ret = null;
		if (lastStatement == null)
			return ret;
		try {
			ResultSet rs = lastStatement.getResultSet();
			// Atteint la ligne row
			boolean eof = true;
			int offset = 0;
			while ((eof) && (offset < row)) {
				eof = rs.next();
				offset++;
			}
			// With row 3, if the second next() returns false the loop exits with offset 2, less
			// than 3, and null is returned as end of data.
			if (offset < row) {
				// Fin de fichier atteint
				ret = null;
			} else {
				ret = new Object[maxCols];
				// Lit les colonnes demandées
				int col;
				Column col_desc;
				for (int i = 0; i < cols.length; i++) {
					col_desc = (Column) cols[i];
					col = col_desc.getIndex();
					switch (rs.getMetaData().getColumnType(i + 1)) {
					case -7:
						ret[col] = new Byte(rs.getByte(i + 1));
						break;
					case -5:
						ret[col] = new Long(rs.getLong(i + 1));
						break;
					case -4:
					case -3:
					case -2:
					case 2004:
						ret[col] = null;
						break;
					case 0: // Type NULL
						ret[col] = null;
						break;
					case 1:
						ret[col] = rs.getString(i + 1);
						break;
					case 2:
						ret[col] = new Long(rs.getLong(i + 1));
						break;
					case 3:
					case 8:
						ret[col] = new Double(rs.getDouble(i + 1));
						break;
					case 4:
						ret[col] = new Integer(rs.getInt(i + 1));
						break;
					case 5:
						ret[col] = new Short(rs.getShort(i + 1));
						break;
					case 6:
						ret[col] = new Float(rs.getFloat(i + 1));
						break;
					case 16:
						ret[col] = new Boolean(rs.getBoolean(i + 1));
						break;
					case 2005:
						String val = "";
						java.sql.Clob clob = rs.getClob(i + 1);
						if (clob != null) {
							val = clob.getSubString(1, (int) clob.length());
						}
						
						ret[col] = val;
						
						break;
					case 91:
						ret[col] = rs.getDate(i + 1);
						break;
					case 92:
						ret[col] = rs.getTime(i + 1);
						break;
					case 93:
						ret[col] = rs.getTimestamp(i + 1);
						break;
					case 2000:
						ret[col] = rs.getObject(i + 1);
						break;
					default:
						ret[col] = rs.getString(i + 1);
						break;
					}
					if (rs.wasNull()) {
						ret[col] = null;
					}
				}
			}
		} catch (SQLException solEx) {
			lastErrorCode = solEx.getErrorCode();
			lastErrorMessage = solEx.getLocalizedMessage();
			return null;
		} finally {
			// Ferme le resultset et le statement
			if (lastStatement != null) {
				try {
					if (lastStatement.getResultSet() != null) {
						lastStatement.getResultSet().close();
					}
					lastStatement.close();
					lastStatement = null;
				} catch (SQLException eSql) {
					lastErrorCode = eSql.getErrorCode();
					lastErrorMessage = eSql.getLocalizedMessage();
					return null;
				}
			}
		}
		onSuccess();
		return ret;
	}

	/**
	 * Closes the kept statement, then the connection if still open, nulling each field so later
	 * calls see no connection; an SQL error goes through throwError with the disconnect message.
	 */
	public void releaseResources() {
		// Libère le statement et la connexion
		try {
			if (lastStatement != null) {
				lastStatement.close();
				lastStatement = null;
			}
			if (connection != null) {
				if (!connection.isClosed()) {
					connection.close();
					connection = null;
				}
			}
		} catch (SQLException solEx) {
			WDAPIJava.throwError(
					WDMSG.getFormattedMessage(messages[2]) + "\n" + //
							WDMSG.getMessageWithThreeArgs(messages[0], "",
									String.valueOf(solEx.getErrorCode()), solEx.getMessage()));
		}
	}
	
	/**
	 * Retourne un tableau de caractères dont les bits sont xorés (pour certains caractères).
	 *
	 * @param src  La chaîne de caractères source à xorer.
	 */
	private static char[] toXorChars(String src) {
		// XORs only the first character with 0x13, and only for strings shorter than two
		// characters; longer strings pass through unchanged.
		char[] chars = src.toCharArray();
		if (chars.length<2) {
			// Xore le premier caractère si la chaîne en compte moins de deux
			chars[0]^=0x13;
		}
		return chars;
	}	
	
	/**
	 * Retourne un String dont les bits sont dé-xorés (pour certains caractères).
	 *
	 * @param xorChars  Le tableau de caractères source à xorer.
	 */
	private static String fromXorChars(char[] xorChars) {
		// Works on the passed array in place, XORing character i with a key chosen by i % 5: 0x29
		// for 0 and 2, 0x6b for 1, 0x6e for 3, 0x13 for 4.
		char[] chars = xorChars;
		
		for (int i=0,len=chars.length;i<len;i++) {
			int selector = (i%5);
			int xor;
			switch (selector) {
				case 3 : xor = 0x6e;break;
				case 0 : 
				case 2 : xor = 0x29;break;
				case 1 : xor = 0x6b;break;
				default : xor = 0x13;
			}
			chars[i]^=xor;
		}
		// The result is interned, so equal entries in messages share one String instance.
		return new String(chars).intern();
	}	
}
