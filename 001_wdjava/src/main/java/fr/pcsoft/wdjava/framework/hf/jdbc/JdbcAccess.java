/*
 * Connects to a database through JDBC and runs SQL for the framework's data-source layer. It turns
 * each result-set row into an Object array indexed by the data source's column positions, then
 * hands those rows to a record cursor. The connection and one kept statement (lastStatement) are
 * shared between methods: execute with keepStatement true, and executePreparedUpdate, leave a
 * statement open; fetchResults, fetchRecords, getIntValue or getGeneratedKey then read it, and
 * most close and clear it. Query failures are stored in errorCode and errorMessage, while
 * connection failures are shown through displayError. The static stopRequested flag is checked
 * inside loops so that long work can end early.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.util.SizeEstimator;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.hyperfile.DatabaseAccess;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.RecordCursor;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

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
 * The class is abstract, so a concrete subclass is needed. Subclasses can override
 * supportsGeneratedKeys, usesBinaryStreams, formatSql, getErrorCode and readTemporal to adapt to
 * one database's JDBC driver.
 */
public abstract class JdbcAccess extends DatabaseAccess {
    /**
     * Null until open succeeds, and reset to null by releaseResources. disconnect closes the
     * connection but keeps the reference, so isOpen and isConnected then rely on isClosed.
     */
    protected Connection connection = null;
    /**
     * Holds the statement whose results or generated keys are read by a later call. Readers close
     * it and set it to null, so each kept statement can be consumed once.
     */
    private Statement lastStatement = null;
    /**
     * Static, so the flag is shared by every instance and thread using this class. The loops below
     * test it to stop early.
     */
    public static boolean stopRequested;
    
    /**
     * Message and SQL-type text fragments, picked by index: 0, 1, 4 and 5 feed the error reports,
     * 2 and 3 feed buildMessage, and the others are the type, default and required clauses in
     * buildColumnDefinition.
     */
    private static String[] messages = { decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")) };
    
    /**
     * Loads the driver class, then asks DriverManager for a connection. Failures are displayed and
     * not thrown. The result is true when the connection field is non-null afterwards, so on a
     * fresh instance a failed attempt returns false.
     */
    public boolean open(String url, String user, String password, String databaseName, String driverClassName) {
        
        // A driver that cannot be loaded only produces a message; the connection attempt still
        // runs, because DriverManager can still find a driver that is already registered.
        loadDriver(driverClassName, databaseName, url);
        try {
            this.connection = DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            // An SQLException gives a two-line message: a general one built from the URL and
            // database name, then one carrying the vendor error code and the driver's text.
            WDAPIJava.displayError(new StringBuffer().append(WDMSG.format(messages[5], url, databaseName)).append("\n")
                    .append(WDMSG.format(messages[1], databaseName,
                            String.valueOf(e.getErrorCode()), e.getMessage())).toString());
        } catch (Exception e1) {
            // Any other exception, such as a runtime error from the driver, gets only the general
            // first line.
            WDAPIJava.displayError(WDMSG.format(messages[5], url, databaseName));
        }
        // The database name is recorded even when the connection failed.
        this.databaseName = databaseName;
        return this.connection != null;
    }
    
    /**
     * Class.forName loads and initialises the driver class; JDBC drivers register themselves with
     * DriverManager during that initialisation.
     */
    public void loadDriver(String driverClassName, String databaseName, String url){
    	
    	try {
            Class.forName(driverClassName);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            WDAPIJava.displayError(new StringBuffer().append(WDMSG.format(messages[5], databaseName, url)).append("\n")
                    .append(WDMSG.format(messages[4], driverClassName)).toString());
        }
    }
        
    /**
     * Returns true even when close throws. The error is shown to the user rather than stored in
     * errorCode.
     */
    public boolean disconnect() {
        try {
            if(this.connection!=null){
                this.connection.close();
            }
        } catch (SQLException e) {
            WDAPIJava.displayError(new StringBuffer().append(WDMSG.getMessage(messages[0])).append("\n")
                    .append(WDMSG.format(messages[1], "", String.valueOf(e.getErrorCode()),
                            e.getMessage())).toString());
        }
        return true;
    }
    
    /**
     * Returns false for a missing connection, a closed one, or one whose isClosed check itself
     * fails.
     */
    public boolean isConnected() {
        try {
            if (this.connection == null)
                return false;
            return !this.connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }
    
    /**
     * Joins the message at index 3, the name, the message at index 2, then detail, extra and
     * suffix in that order. The option argument is not used.
     */
    public String buildMessage(String name, String detail, String extra, String suffix, int option) {
        StringBuffer s = new StringBuffer("");
        s.append(messages[3]).append(name).append(messages[2])
                .append(detail).append(extra).append(suffix);
        return s.toString();
    }
    
    /**
     * Gives the same answer as isConnected, written as a single expression.
     */
    public boolean isOpen() {
        try {
            return this.connection != null && !this.connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }
    
    /**
     * Fixed at 0 here; the number of rows changed by an update is not tracked.
     */
    public int getUpdateCount() {
        return 0;
    }
    
    /**
     * Every SQL error stored by the execute and fetch methods passes through this hook, so a
     * subclass can map vendor codes in one place.
     */
    protected int getErrorCode(SQLException e) {
        return e.getErrorCode();
    }
    
    /**
     * Runs the statements one after another on one Statement object, not through JDBC batching.
     * The first SQLException stops the run and returns false; statements already executed are not
     * undone here. A null connection returns false without setting errorCode, and an empty array
     * returns true.
     */
    public boolean executeBatch(String[] statements) {
        if (this.connection == null)
            return false;
        Statement st = null;
        try {
            st = this.connection.createStatement();
            for(int i=0; i< statements.length;i++){
                st.execute(statements[i]);
                // A stop request ends the loop, but the method still closes the statement, calls
                // onSuccess and returns true.
                if(stopRequested){
                    break;
                }
            }
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            if (st != null) {
                this.lastStatement=null;
                try {
                    // A return inside finally replaces the earlier outcome, so a failed close
                    // turns a successful run into false.
                    st.close();
                } catch (SQLException e) {
                    this.errorCode = getErrorCode(e);
                    this.errorMessage = e.getLocalizedMessage();
                    return false;
                }
            }
        }
        // Only reached when execution and closing both succeeded.
        onSuccess();
        return true;
    }
    
    /**
     * With keepStatement true, the executed statement stays open in lastStatement so that
     * fetchResults, fetchRecords, getIntValue or getGeneratedKey can read it. With false, it is
     * closed before returning.
     */
    public boolean execute(String sql, boolean keepStatement) {
        if (this.connection == null)
            return false;
        Statement st = null;
        try {
            st = this.connection.createStatement();
            st.execute(sql);
            // Set only after execute succeeds, so a failed statement is never kept.
            this.lastStatement=st;
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            // Forcing the flag to false makes the finally block close the failed statement even
            // when the caller asked to keep it.
            keepStatement=false;
            return false;
        } finally {
            if(!keepStatement){
                if (st != null) {
                    this.lastStatement=null;
                    try {
                        st.close();
                    } catch (SQLException e) {
                        this.errorCode = getErrorCode(e);
                        this.errorMessage = e.getLocalizedMessage();
                        // This return replaces the normal outcome, so a close failure makes the
                        // whole call report false.
                        return false;
                    }
                }
            }
        }
        onSuccess();
        return true;
    }
    
	/**
	 * Binds each parameter to JDBC index i (counted from 1) from array slot i-1. Only WDObjet
	 * values are bound; any other value is left unset on the statement. The tries go in order:
	 * binary memo content, then the contents of a file named by the string value, then the string
	 * itself. The returned array has one slot per parameter, null where no stream was opened. The
	 * caller must close those streams, and only after execution, because the driver reads them
	 * during executeUpdate.
	 */
	private InputStream[] bindParameters(PreparedStatement ppst, Object[] _vParams) throws SQLException {
		InputStream[] Content_is = new InputStream[_vParams.length];
        for (int i = 1; i <= _vParams.length; i++) {
            if (_vParams[i - 1] instanceof WDObjet) {
                boolean success = false;
                // Breaking out of this labeled block skips the remaining ways of binding once one
                // has worked.
                binding:
                {
                    if (((WDObjet) _vParams[i - 1]).isMemoBinaire()) {
                        byte[] byteCurrentParam = ((WDObjet) _vParams[i - 1]).getDonneeBinaire();
                        // With binary streams the bytes are sent as a stream with its length;
                        // otherwise they are bound directly as a byte array.
                        if (usesBinaryStreams()) {
                            Content_is[i-1] = new ByteArrayInputStream(byteCurrentParam);
                            ppst.setBinaryStream(i, Content_is[i-1], byteCurrentParam.length);
                            if (stopRequested) {
                                ppst.setBytes(i, byteCurrentParam);
                            }
                        } else {
                            ppst.setBytes(i, byteCurrentParam);
                        }
                        success = true;
                        if (!stopRequested) {
                            break binding;
                        }
                    }
                    // La valeur peut désigner un fichier dont on transmet le contenu
                    File f = FileSystemUtils.resolveFile(((WDObjet) _vParams[i - 1]).getString());
                    if (f.exists()) {
                        try {
                            // The stream is kept in the returned array even when only bytes end up
                            // bound, so the caller still closes the file.
                            Content_is[i-1] = new FileInputStream(f);
                            if (usesBinaryStreams()) {
                                ppst.setBinaryStream(i, Content_is[i-1], (int) f.length());
                                success = true;
                                if (!stopRequested) {
                                    break binding;
                                }
                            }
                            // Without binary streams, the whole file is read into memory. A read
                            // failure is swallowed and leaves success false, so the string path
                            // below is used instead.
                            try {
                                ppst.setBytes(i, FileSystemUtils.readFileBytes(f.getPath()));
                                success = true;
                            } catch (WDFileException e) {
                            }

                        } catch (FileNotFoundException e) {
                            // Le fichier n'existe pas ou n'est pas accessible
                        }
                    }
                }
                // Fallback for values that were neither binary nor an existing file. For example,
                // a 5000-character string is cut to its first 4000 characters before being bound.
                if (!success) {
	                String sValeur = ((WDObjet) _vParams[i - 1]).getString();
	                if (sValeur.length() > 4000) {
	                    sValeur = sValeur.substring(0, 4000);
	                }
	                // getBytes with no charset argument uses the platform default charset, so the
	                // byte count can be larger than 4000 for characters that need several bytes.
	                ppst.setBytes(i, sValeur.getBytes());
                }
            }
            if (stopRequested) {
                break;
            }
        }
		return Content_is;
    }
    
    /**
     * Prepares the SQL asking for generated keys when the subclass allows it, binds the parameters
     * and runs the update. On success the statement is left open in lastStatement so that
     * getGeneratedKey can read the inserted key; on failure it is closed here.
     */
    public boolean executePreparedUpdate(String _sSql, Object[] _vParams) {
 
        if (this.connection == null) {
            return false;
        }
        PreparedStatement ppst = null;
        InputStream[] Content_is = null;
        try {
            if (supportsGeneratedKeys()) {
            	ppst = this.connection.prepareStatement(_sSql,Statement.RETURN_GENERATED_KEYS);
            } else {
            	ppst = this.connection.prepareStatement(_sSql);
            }
            
            Content_is = bindParameters(ppst, _vParams);
            ppst.executeUpdate();
            // Not closed here: getGeneratedKey, another reader or releaseResources closes it
            // later.
            this.lastStatement = ppst;// pour recuperer la valeur de retours
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            try {
                if (ppst != null) {
                    ppst.close();
                }
            } catch (SQLException closeException) {
                this.errorCode = getErrorCode(e);
                this.errorMessage = e.getLocalizedMessage();
            }
            return false;
        } finally {
        	// Parameter streams are closed only after executeUpdate has returned, whether it
        	// succeeded or failed. Errors while closing them are ignored.
        	if (Content_is!=null) {
        		for (int i=0;i<Content_is.length;i++) {
                    if (Content_is[i] != null) {
                        try {
                            Content_is[i].close();
                        } catch (IOException e) {
                            // On ignore
                        }
                    }

                    if (stopRequested) {
                        break;
                    }
                }
			}
        }
        onSuccess();
        return true;
    }
    
    /**
     * Runs SQL without parameters on a statement that is always closed afterwards. nPos is not
     * used, and lastStatement is left untouched, so no generated key can be read after this call.
     */
    public boolean executeUpdate(String _sSql,int nPos) {
        if (this.connection == null) {
            return false;
        }
        Statement ppst = null;
        try {
            ppst = this.connection.createStatement();
            ppst.executeUpdate(_sSql);
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            if (ppst != null) {
                try {
                    ppst.close();
                } catch (SQLException e) {
                    this.errorCode = getErrorCode(e);
                    this.errorMessage = e.getLocalizedMessage();
                    return false;
                }
            }
        }
        onSuccess();
        return true;
    }
    
    /**
     * Like executePreparedUpdate, but it never asks for generated keys and always closes the
     * statement itself. nPos is not used.
     */
    public boolean executeUpdateWithParams(String _sSql,int nPos, Object[] paramIn) {
        if (this.connection == null) {
            return false;
        }
        PreparedStatement ppst = null;
        boolean retValue = true;
        InputStream[] InputStreams = null;
        try {
            ppst = this.connection.prepareStatement(_sSql);
            InputStreams = bindParameters(ppst, paramIn);
            ppst.executeUpdate();
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            // The failure is recorded in a flag rather than returned at once, so the finally block
            // still closes the streams and the statement before the result is returned.
            retValue = false;
        } finally {
            if (InputStreams != null) {
                for (int i = 0; i < InputStreams.length; i++) {
                   if (InputStreams[i] != null) {
                       try {
                           InputStreams[i].close();
                       } catch (IOException e) {
                           // On ignore
                       }
                   }

                   if (stopRequested) {
                       break;
                   }
                }
            }
            // The statement is closed after its parameter streams. A close failure returns false
            // and replaces the stored error with the close error.
            if (ppst != null) {
                try {
                    ppst.close();
                } catch (SQLException closeException) {
                    this.errorCode = getErrorCode(closeException);
                    this.errorMessage = closeException.getLocalizedMessage();
                    return false;
                }
            }
        }
        if (retValue) {
            onSuccess();
        }
        return retValue;
    }
    
    public String formatSql(String sSql, String sTypeRequete) {
    	// Returns the SQL unchanged; sTypeRequete is ignored. Subclasses can override this to
    	// adapt the SQL text.
    	return sSql;
    }
    
    /**
	 * Indique si le conteneur supporte les clés d'insertion générée
	 */
	public boolean supportsGeneratedKeys(){
		// When a subclass returns false, executePreparedUpdate prepares the statement without
		// Statement.RETURN_GENERATED_KEYS.
		return true;
	}
	
	/**
	 * Indique si l'API utilise les flux binaires
	 * 
	 * @return true par défaut
	 */
	public boolean usesBinaryStreams(){
		// When false, bindParameters uses setBytes and readText uses getBytes, so whole values are
		// held in memory.
		return true;
	}
    
	/**
	 * Permet de récupérer la dernière clé générée 
	 * suite à une insertion dans une requête préparée de mise-à-jour
	 */	
	public Object getGeneratedKey(){
		// Reads the first column of the first generated-key row, then closes the kept statement
		// and sets it to null. A second call therefore returns null. Null is also returned when no
		// statement is kept, when no key row exists, or on an SQL error.
		if (this.lastStatement!=null){
			ResultSet rs=null;
			try {
				rs=this.lastStatement.getGeneratedKeys();
				if (rs.next()){
					// The finally block still runs after this return, closing both the result set
					// and the statement before the key reaches the caller.
					return rs.getObject(1);
				}
			} catch (SQLException e) {
                this.errorCode = getErrorCode(e);
                this.errorMessage = e.getLocalizedMessage();
			} finally {
				if (rs!=null){
					try {
						rs.close();
					} catch (SQLException e) {
						// ignoré
					}
					
				}
				try {
					this.lastStatement.close();
					this.lastStatement=null;
				} catch (SQLException e) {
	                this.errorCode = getErrorCode(e);
	                this.errorMessage = e.getLocalizedMessage();
	                // This return replaces a key that was already read, so a close failure yields
	                // null.
	                return null;
				}
			}
		}
		return null;
	}
    
    /**
     * Reads every row of the kept statement's result set into a new Object array sized to the data
     * source's column count, and passes each row to storeRecord with its 0-based row number.
     * Returns the row count, 0 when no statement is kept, or -1 on an SQL error. The statement is
     * always closed and cleared afterwards, so the results cannot be read twice.
     */
    public int fetchResults(DataSource hf, RecordCursor hfRecordCursor) {
        if (this.lastStatement == null)
            return 0;
        int nbRecords = 0;
	    try {
	       ResultSet rs = this.lastStatement.getResultSet();
	       int totalSize = 0;
	       while(rs.next()) {
	          Object[] row = new Object[hf.getColumns().size()];
	          int recsize = 0;
	          int hfcol = 0;
	          // Virtual columns are not in the result set, so hfcol counts those seen so far and
	          // shifts the JDBC index down. For example, with indexes 0 (real), 1 (virtual) and 2
	          // (real), index 2 reads result column 2 - 1 + 1 = 2. This only holds if values()
	          // iterates in ascending getIndex order.
	          for(ColumnInfo col : (Collection<ColumnInfo>) hf.getColumns().values()) {
	             // les colonnes virtuelles ne sont pas dans le résultat
	             if(col.isVirtual()) {
	                hfcol++;
	                if(!stopRequested) {
	                   continue;
	                }
	             }
	             int hfPos = col.getIndex();
	             int ti = hfPos - hfcol + 1;
	             // While stopRequested is false, each case stores one typed value at the column's
	             // index, adds a fixed per-type size estimate to recsize, and leaves the switch.
	             switch(rs.getMetaData().getColumnType(ti)){
	                   case Types.CLOB: {
	                      String text = "";
	                      Clob clob = rs.getClob(ti);
	                      if (clob != null) {
	                         // The whole CLOB is read as one String; getSubString positions start
	                         // at 1.
	                         text = clob.getSubString(1L, (int) clob.length());
	                      }
	                      row[hfPos] = text;
	                      recsize += SizeEstimator.sizeOf(text);
	                      if(!stopRequested){
	                         break;
	                      }
	                   }
	                   // types numeriques
		               case Types.BIGINT:
		               case Types.NUMERIC:
		        	      row[hfPos] = new Long(rs.getLong(ti));
					      recsize += 16;
					      if(!stopRequested){
			                 break;
					      }
					   case Types.BIT:
				          row[hfPos] = new Byte(rs.getByte(ti));
				          recsize += 12;
				          if(!stopRequested){
			                  break;
				          }
					   case Types.BOOLEAN:
				          row[hfPos] = new Boolean(rs.getBoolean(ti));
				          recsize += 16;
				          if(!stopRequested){
			                  break;
					      }
					   // types textes
					   case Types.CHAR: {
			   	          String st = rs.getString(ti);
			              row[hfPos] = st;
			              recsize += SizeEstimator.sizeOf(st);
			              if(!stopRequested){
			                  break;
			              }
					   }
					   case Types.DATE:
					      row[hfPos] = rs.getDate(ti);
					      recsize += 24;
					      if(!stopRequested) {
					         break;
					      }
					   case Types.DECIMAL:
					   case Types.DOUBLE:
						  row[hfPos] = new Double(rs.getDouble(ti));
						  recsize += 16;
						  if(!stopRequested) {
							 break;
						  }
					   case Types.FLOAT:
						  row[hfPos] = new Float(rs.getFloat(ti));
						  recsize += 16;
						  if(!stopRequested) {
							 break;
						  }
					   case Types.INTEGER:
					      row[hfPos] = new Integer(rs.getInt(ti));
		  				  recsize += 16;
						  if(!stopRequested) {
						     break;
						  }
			           case Types.JAVA_OBJECT:
			              row[hfPos] = rs.getObject(ti);
					      recsize += 8;
					      if(!stopRequested) {
					         break;
					      }
			           case Types.NULL:
			              row[hfPos] = null;
					      if(!stopRequested) {
					         break;
					      }
					   case Types.SMALLINT:
					      row[hfPos] = new Short(rs.getShort(ti));
					      recsize += 16;
					      if(!stopRequested) {
					         break;
					      }
                       //types temporels
					   case Types.TIME:
						  row[hfPos] = rs.getTime(ti);
					      recsize += 24;
						  if(!stopRequested) {
						     break;
						  }
					   case Types.TIMESTAMP:
						  // Timestamp columns go through readTemporal, so the data source's column
						  // type can turn them into a Time, Date or Timestamp.
						  row[hfPos] = readTemporal(col, rs, ti);
			              recsize += 24;
						  if(!stopRequested) {
						     break;
						  }
			           case Types.LONGVARBINARY:
			           case Types.VARBINARY:
			           case Types.BINARY:
			           case Types.BLOB: {
					      // Binary columns are wrapped as WDChaine through readText, which honours
					      // usesBinaryStreams.
					      WDChaine text_wdc = readText(rs, ti);
				          row[hfPos] = text_wdc;
				          recsize += text_wdc.sizeOf();
				          if(!stopRequested) {
				             break;
			              }
			           }
			           // Any type not listed is read as a String.
			           default: {
			              String st = rs.getString(ti);
			              row[hfPos] = st;
			              recsize += SizeEstimator.sizeOf(st);
			           }
                   }
	                   
			   	  // wasNull checks the last getter used for this column, so an SQL NULL is stored
			   	  // as null. A null CLOB therefore ends up null instead of the empty string set
			   	  // above.
			   	  if(rs.wasNull()) {
			   	    row[hfPos] = null;
			   	    recsize = 0;
			   	    if(stopRequested) {
			   	       break;
			   	    }
			   	  }
			  }
			  totalSize += recsize;
			  hfRecordCursor.storeRecord(row, nbRecords);
			  nbRecords++;
	          if(stopRequested) {
	             break;
	          }
	       }

	       // Skipped when no rows were read, so the average below never divides by a zero row
	       // count.
	       if((totalSize != 0) && (nbRecords != 0))
	       {
	            // Block size is about 3 MiB divided by the average row size, kept between 10 and
	            // 500. For example, 100 rows totalling 30000 give an average of 300, and
	            // 3145728/300 ≈ 10485 is capped to 500. An average of 1048576 gives 3, which is
	            // raised to 10. An integer average of 0 makes the float division infinite, which
	            // gives 500.
	            int iBloc = (int)Math.min(500, Math.max(10, 3.0f * 1024f * 1024f/(totalSize/nbRecords)));
	            hfRecordCursor.setCapacity(iBloc);
	       }
	       rs.close();
	       return nbRecords;
	    } catch(SQLException e) {
	        errorCode = getErrorCode(e);
	        errorMessage = e.getLocalizedMessage();
	        return -1;
	    } finally {
	       // Runs on success and on error, so the kept statement is always released here.
	       if (this.lastStatement != null) {
			   try {
			       this.lastStatement.close();
			   } catch (SQLException e) {
			       // on ignore l'erreur
			   }
			   this.lastStatement = null;
	       }
	    }
	}
    
    /**
     * Chooses between a stream and a byte array according to usesBinaryStreams, so a subclass
     * switches both binding and reading with one override.
     */
    public WDChaine readText(ResultSet rs, int ti) throws SQLException {
    	WDChaine text_wdc;
    	if (usesBinaryStreams()) {
    		text_wdc = new WDChaine(rs.getBinaryStream(ti));
    	}else{
    		text_wdc = new WDChaine(rs.getBytes(ti));
    	}
    	return text_wdc;
    }
    
    /**
     * Column type 11 reads a Time and 14 reads a Date; any other type reads a full Timestamp.
     * These are the same codes convertValue maps to its time and date converters.
     */
    protected Object readTemporal(ColumnInfo _colInfo, ResultSet _rs, int _nIndex) throws SQLException {
	    Object oTempRealValue ;
	    switch (_colInfo.getType()) {
	        case 11: {
        	    oTempRealValue = _rs.getTime(_nIndex);
                break;
           	}
	        case 14: {
    	        oTempRealValue = _rs.getDate(_nIndex);
                break;
            }
            default : {
                oTempRealValue = _rs.getTimestamp(_nIndex);
                break;
            }
        }
	    return oTempRealValue;
    }
    
    /**
     * Moves to the first row and reads the int at 1-based column pos. The result of next() is not
     * checked, so an empty result makes getInt throw, and the method stores the error and returns
     * null. An SQL NULL comes back as 0. The statement is closed only when bCloseStmt is true;
     * otherwise it stays kept for further reads.
     */
    public Integer getIntValue(int pos,boolean bCloseStmt) {
        Integer retValue;
        if (this.lastStatement == null) {
            return null;
        }
        ResultSet result = null;
        try {
            result = this.lastStatement.getResultSet();
            result.next();
            int i = result.getInt(pos);
            retValue = new Integer(i);
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            return null;
        } finally {
            if ((bCloseStmt) && (this.lastStatement != null)) {
                try {
                    if (result != null) {
                        result.close();
                    }
                    this.lastStatement.close();
                    this.lastStatement=null;
                } catch (SQLException e) {
                    // on ignore l'erreur
                }
            }
        }
        return retValue;
    }
    
   /**
    * Converts driver temporal values for column types 34 (date-time), 14 (date) and 11 (time)
    * through ValueConverter. Values of an unexpected class become their toString text. Every other
    * type, and null, is returned unchanged.
    */
   public Object convertValue(Object value,int type)
    {
        if(value==null) return null;
        switch(type) {
            case 34: {
                if (value instanceof java.sql.Timestamp) {
                    return ValueConverter.convertDateTime((java.sql.Timestamp) value);
                }
                if (value instanceof Date) {
                    return ValueConverter.convertDateTime( (Date) value);
                }
                if (value instanceof Time) {
                    return ValueConverter.convertDateTime( (Time) value);
                }
                return value.toString();
            }
            case 14:
                if (value instanceof Date) {
                    return ValueConverter.convertDate((Date) value);
                } else if (value instanceof java.sql.Timestamp) {
                    return ValueConverter.convertDate((java.sql.Timestamp) value);
                } else {
                    return value.toString();
                }
            case 11:
                if (value instanceof java.sql.Time) {
                    return ValueConverter.convertTime((java.sql.Time) value);
                } else if (value instanceof java.sql.Timestamp) {
                    return ValueConverter.convertTime((java.sql.Timestamp) value);
                } else {
                    return value.toString();
                }
        }

	return value;
    }
    
   /**
    * Builds one column clause: the name, a space, the type text chosen by the column's type code,
    * then a default clause or a required clause. For example, type 2 with size 50 gives the name,
    * a space, the text at index 19 and then "50". Several codes share one text: 37 and 4, 35 and
    * 5, and 30 and 29. An unlisted code leaves only the name and a space.
    */
   public String buildColumnDefinition(DataSource hf,ColumnInfo _col) {
	    boolean coef = false;	 
	    StringBuffer s = new StringBuffer("");
	    s.append(_col.getName()).append(" ");
	    // While stopRequested is false, each case appends its type text and leaves the switch.
	    switch(_col.getType()) {
	        case 28:
	            s.append(messages[19]).append(_col.getSize()).append("");
	            if (!stopRequested) {
	                break;
	            }
	        case 37:
	            s.append(messages[8]);
	            if (!stopRequested) {
	                break;
	            }
	        case 12:
	            s.append(messages[13]);
	            if (!stopRequested) {
	                break;
	            }
	        case 2:
	            s.append(messages[19]).append(_col.getSize()).append("");
	            if (!stopRequested) {
	                break;
	            }
	        case 14:
	            s.append(messages[17]);
	            if (!stopRequested) {
	                break;
	            }
	        case 34:
	            s.append(messages[15]);
	            if (!stopRequested) {
	                break;
	            }
	        case 35:
	            s.append(messages[11]);
	            if (!stopRequested) {
	                break;
	            }
	        case 4:
	            s.append(messages[8]);
	            if (!stopRequested) {
	                break;
	            }
	        case 3:
	            s.append(messages[6]);
	            if (!stopRequested) {
	                break;
	            }
	        case 5:
	            s.append(messages[11]);
	            if (!stopRequested) {
	                break;
	            }
	        case 25:
	            s.append(messages[9]);
	            if (!stopRequested) {
	                break;
	            }
	        case 36:
	            s.append(messages[21]);
	            if (!stopRequested) {
	                break;
	            }
	        case 9:
	            s.append(messages[16]);
	            if (!stopRequested) {
	                break;
	            }
	        case 26:
	            s.append(messages[22]);
	            if (!stopRequested) {
	                break;
	            }
	        case 27:
	            s.append(messages[12]);
	            if (!stopRequested) {
	                break;
	            }
	        case 6:
	            s.append(messages[24]);
	            if (!stopRequested) {
	                break;
	            }
	        case 7:
	            s.append(messages[10]);
	            if (!stopRequested) {
	                break;
	            }
	        case 11:
	            s.append(messages[26]);
	            if (!stopRequested) {
	                break;
	            }
	        case 24:
	            s.append(messages[14]);
	            if (!stopRequested) {
	                break;
	            }
	        case 38:
	            s.append(messages[23]);
	            if (!stopRequested) {
	                break;
	            }
	        case 30:
	            s.append(messages[7]);
	            if (!stopRequested) {
	                break;
	            }
	        case 29:
	            s.append(messages[7]);
	            if (!stopRequested) {
	                break;
	            }
	        case 17:
	            s.append(messages[25]);
	            break;
		}

		// A default that is present and not ignored ends the clause here, so a column with a
		// default never receives the required clause.
		if((_col.getDefaultValue() != null)&&(!_col.isDefaultIgnored())) {
            s.append(messages[20]).append(hf.formatValue(_col, _col.getDefaultValue()));
            if (!stopRequested) {
                return s.toString();
            }
        }

		// Reached only when no default clause was written.
		coef = _col.isRequired();
		if(coef) {
		    s.append(messages[18]);
        }
		return s.toString();
    }
    
    /**
     * Skips forward decal rows with next(), so decal 1 reads the first row, then fills an array of
     * length pos with the columns listed in dataToSend, each stored at its getIndex. Virtual
     * columns shift the JDBC index in the same way as in fetchResults. Binary columns come back as
     * null. When the rows run out first, null is returned, still after onSuccess, so a null result
     * alone does not mean an error.
     */
    public Object[] fetchRecords(Object[] dataToSend, int pos,int decal) {
        ResultSet result = null;
        if (this.lastStatement == null)
            return null;
        Object[] retValue = null;
        try {
            result = this.lastStatement.getResultSet();
            int actualLine = 0;
            boolean rep = true;
            while ((rep) && (actualLine < decal)) {
                rep = result.next();
                actualLine++;
                if (stopRequested) {
                    break;
                }
            }
            // Example: with 2 rows and decal 5, next() returns false on the third call, actualLine
            // stops at 3, and 3 < 5 gives null.
            if (actualLine < decal) {
                retValue = null;
            }
            else {
                retValue = new Object[pos];
                int hfcol=0;
                for(int param = 0; param < dataToSend.length; param++) {
                    ColumnInfo col = (ColumnInfo)dataToSend[param];
                    // les colonnes virtuelles ne sont pas dans le résultat
                    if(col.isVirtual()) {
                        hfcol++;
                        if(!stopRequested) {
                           continue;
                        }
                    }
                    int hfPos = col.getIndex();
                    // dataToSend must list its ColumnInfo entries in ascending index order,
                    // because hfcol only counts the virtual columns already passed.
                    int i = hfPos - hfcol + 1;
                    switch(result.getMetaData().getColumnType(i)) {
                        case Types.CLOB: {
                            String text = "";
                            java.sql.Clob c = result.getClob(i);
                            if (c != null) {
                                text = c.getSubString((long) 1, (int) c.length());
                            }
                            retValue[hfPos] = text;
                            if(!stopRequested){
                                break;
                            }
                        }
                        // types Numeriques
                        case Types.BIGINT:
                        case Types.NUMERIC:
                            retValue[hfPos] = new Long(result.getLong(i));
                            if(!stopRequested){
                                break;
                            }
                        case Types.BIT:
                             retValue[hfPos] = new Byte(result.getByte(i));
                             if(!stopRequested){
                                break;
                            }
                        case Types.BOOLEAN:
                            retValue[hfPos] = new Boolean(result.getBoolean(i));
                            if(!stopRequested){
                                break;
                            }
                        // types Textes
                        case Types.CHAR:
                            retValue[hfPos] = result.getString(i);
                            if(!stopRequested){
                                break;
                            }
                        case Types.DATE:
                            retValue[hfPos] = result.getDate(i);
                            if(!stopRequested){
                                break;
                            }
                        case Types.DECIMAL:
                        case Types.DOUBLE:
                             retValue[hfPos] = new Double(result.getDouble(i));
                             if(!stopRequested){
                                 break;
                             }
                        case Types.FLOAT:
                            retValue[hfPos] = new Float(result.getFloat(i));
                            if(!stopRequested){
                                break;
                            }
                        case Types.INTEGER:
                            retValue[hfPos] = new Integer(result.getInt(i));
                            if(!stopRequested){
                                break;
                            }
                        case Types.JAVA_OBJECT:
                            retValue[hfPos] = result.getObject(i);
                            if(!stopRequested){
                                break;
                            }
                        case Types.NULL:
                            retValue[hfPos] = null;
                            if(!stopRequested){
                                break;
                            }
                        case Types.SMALLINT:
                            retValue[hfPos] = new Short(result.getShort(i));
                            if(!stopRequested){
                                break;
                            }
                        // Types Temporels
                        case Types.TIME:
                            retValue[hfPos] = result.getTime(i);
                            if(!stopRequested){
                                break;
                            }
                        case Types.TIMESTAMP:
                            // Unlike fetchResults, timestamps are returned as-is and not passed
                            // through readTemporal.
                            retValue[hfPos] = result.getTimestamp(i);
                            if(!stopRequested){
                                break;
                            }
                        case Types.LONGVARBINARY:
                        case Types.VARBINARY:
                        case Types.BINARY:
                        case Types.BLOB:
                            retValue[hfPos] = null;
                            if(!stopRequested){
                                break;
                            }
                        default:
                            retValue[hfPos] = result.getString(i);
                    }                    
                    // An SQL NULL replaces the primitive default that the typed getters return,
                    // such as 0 or false.
                    if (result.wasNull()) {
                       retValue[hfPos] = null;
                    }

                    if (stopRequested) {
                        break;
                    }
                }               
            }
        } catch (SQLException e) {
            this.errorCode = getErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            retValue = null;
            return null;
        } finally {
            // The result set and the statement are closed and cleared on every path, so the kept
            // results cannot be read again.
            if (this.lastStatement != null) {
                try {
                    if (this.lastStatement.getResultSet() != null) {
                        this.lastStatement.getResultSet().close();
                    }
                    this.lastStatement.close();
                    this.lastStatement = null;
                } catch (SQLException e) {
                    this.errorCode = getErrorCode(e);
                    this.errorMessage = e.getLocalizedMessage();
                    return null;
                }
            }
        }
        onSuccess();
        return retValue;
    }
    
    /**
     * Closes the kept statement, then the connection, and sets both fields to null. A connection
     * that is already closed is left as it is. Errors are shown to the user rather than stored.
     */
    public void releaseResources() {
        try {
            if (this.lastStatement != null) {
                this.lastStatement.close();
                this.lastStatement = null;
            }
            if ((this.connection == null) || (this.connection.isClosed())) {
                return;
            }
            this.connection.close();
            this.connection = null;
        } catch (SQLException e) {
            WDAPIJava.displayError(
            new StringBuffer().append(WDMSG.getMessage(messages[0])).append("\n")
            .append(WDMSG.format(messages[1],   "", String.valueOf(e.getErrorCode()),
                            e.getMessage())).toString());
        }
    }
    
    /**
     * Copies the string into a new char array, which decodeString then rewrites in place. For a
     * one-character input, that character is XORed with 10 first.
     */
    private static char[] toCharArray(String s) {
        char ca[] = s.toCharArray();
        if(ca.length<2) ca[0]^=10;
        return ca;
    }

    // Démasque une chaîne par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(char b[]) {
        for(int i=0, len=b.length; i<len; i++) {
           b[i]^=i%5<3?(i%5<1?17:(i%5<2?16:98)):(i%5<4?99:10);
        }
        // The array passed in is changed in place. intern() returns the pooled instance, so equal
        // decoded strings share one object.
        return new String(b).intern();
    }    
}
