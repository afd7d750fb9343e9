/*
 * Forwards each SQL connection operation to a remote IWDHF_RMI object, keeping only the connection
 * id and the transaction flag locally. connect stores the id the server returns, where zero means
 * failure, and isConnectionFailed checks only that id. Each call catches RmiException and
 * JniException, passes them to WDAPISQL's error reporters, then returns a neutral value such as an
 * empty string or false. refreshInfo makes the server compute its status, then copies each value
 * into WDAPISQL's static fields and rebuilds the column-title array.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Implémentation d'une connexion SQL passant par une interface RMI distante.
 */
public class RemoteSqlConnection extends AbstractSqlConnection {

  /**
   * Interface RMI utilisée pour faire les requêtes distantes sur le serveur.
   */
  protected IWDHF_RMI rmi;
  /**
   * Holds the id returned by the server on connect. Zero means not connected, and both a failed
   * connect and disconnect set it back to zero.
   */
  protected int connectionId;

  /**
   * Constructeur par défaut
   */
  public RemoteSqlConnection() {
    // rmi stays null here, and every method dereferences it, so it must be assigned before any
    // call.
    super();
  }

  /**
   * Constructeur
   * 
   * @param rmi
   *          Interface RMI utilisée pour faire les requêtes distantes sur le serveur.
   */
  public RemoteSqlConnection(final IWDHF_RMI rmi) {
    super();
    this.rmi = rmi;
  }

  /**
   * @return la rmi
   */
  public IWDHF_RMI getRmi() {
    return rmi;
  }

  @Override
  public SqlRequest newRequest(final String sql) {
    // Each request is given the same remote interface, so it runs on the server.
    return new RemoteSqlRequest(sql, rmi);
  }

  @Override
  public boolean connect(final String serverName,
                      final String user,
                      final String password,
                      final String database,
                      final String connectionParam,
                      final String libPath,
                      final String codeEncoding) {
	  try {
		  // Every argument, including libPath and codeEncoding, is sent to the server unchanged.
		  connectionId=rmi.nSQLConnecte(serverName, user, password, database, connectionParam, libPath, codeEncoding);
	  } catch (RmiException ce) {
		  WDAPISQL.erreurRMI(WDMSG.getMessage(strings[6]), ce);
		  connectionId=0;
	  } catch (JniException je) {
		  WDAPISQL.erreurJNI(je);
		  connectionId=0;
	  }
	  // A server that returns 0 also counts as a failed connection, even without an exception.
	  return connectionId != 0;
  }

  @Override
  public boolean isConnectionFailed() {
    // Only the locally stored id is checked; the server is not asked whether the link is still
    // open.
    return connectionId == 0;
  }

  @Override
  public void disconnect()  {
    try {
      // A pending transaction is rolled back first, and a failure there is ignored so that the
      // disconnect continues.
      if (inTransaction) {
        try {
          // 3 : annulation de la transaction en cours
          doTransaction(3);
        } catch (Exception ex) {/* No Op */}
      }
      // If the disconnect call throws, the context release is skipped. connectionId is still reset
      // afterwards, so the object always reads as disconnected.
      rmi.SQLDeconnecte();
      rmi.libererContexteHF();
    } catch (RmiException ce) {
      WDAPISQL.erreurRMI(WDMSG.getMessage(strings[3]), ce);
    } catch (JniException je) {
      WDAPISQL.erreurJNI(je);
    }
    connectionId=0;
  }

  @Override
  public void refreshInfo(final String base) {
	    try {
	    	// sqlInfoGene must come first, because the getters below read the status it computes
	    	// on the server.
	    	rmi.sqlInfoGene(base);

	    	WDAPISQL.Base.setValeur(rmi.getSQLBase());
	    	WDAPISQL.Erreur.setValeur(rmi.getSQLErreur());
	    	WDAPISQL.MesErreur.setValeur(rmi.getSQLMesErreur());
	    	WDAPISQL.EnDehors.setValeur(rmi.getSQLEnDehors());
	    	WDAPISQL.EnCours.setValeur(rmi.getSQLEnCours());
	    	WDAPISQL.NbCol.setValeur(rmi.getSQLNbCol());
	    	WDAPISQL.NbLig.setValeur(rmi.getSQLNbLig());
	    	WDAPISQL.RecupEnCours.setValeur(rmi.getSQLRecupEnCours());

	    	final String[] titreCols=rmi.getSQLTitreCol();
	    	// The array size follows the NbCol value just copied, and WDArray indexes from 1. With
	    	// NbCol 3, elements 1 to 3 take titreCols[0] to titreCols[2], and titles from the
	    	// previous call are dropped with the old array.
	    	int nb=WDAPISQL.NbCol.getInt();
	    	WDAPISQL.TitreCol=new WDArray(1, new int[]{nb}, 0, 19);
	    	for (int i=0;i<nb;i++) {
	    		WDAPISQL.TitreCol.get(i+1).setValeur(titreCols[i]);
	    	}
	    } catch (RmiException ce) {
	    	  WDAPISQL.erreurRMI(WDMSG.getMessage(strings[2]), ce);
	    } catch (JniException je) {
	    	  WDAPISQL.erreurJNI(je);
	    }
  }

  @Override
  public WDChaine getColumns(final String table, final boolean colTypes) {
	    String res="";
	    try {
	    	// This call passes the connection id, while the other server calls carry none.
	    	res=rmi.sqlColonne(this.connectionId, table, colTypes);
	    	} catch (RmiException ce) {
	    	WDAPISQL.erreurRMI(WDMSG.getMessage(strings[8]), ce);	  
	    } catch (JniException je) {
	    	WDAPISQL.erreurJNI(je);
	    }
	return new WDChaine(res);
  }

  @Override
  public WDChaine getTables(final boolean tableTypes, final boolean SysTables) {
	  String res="";
	  try {
		  // On failure res stays empty, so callers get the same empty string as for an empty
		  // result.
		  res=rmi.sqlListeTable(tableTypes,SysTables );
	  } catch (RmiException ce) {
		  WDAPISQL.erreurRMI(WDMSG.getMessage(strings[7]), ce);	  
	  } catch (JniException je) {
	  	WDAPISQL.erreurJNI(je);
	  }
	  return new WDChaine(res);
  }

  @Override
  public boolean doTransaction(final int operation) {
    try {
      // Beginning while a transaction is already open reports an error, yet the request is still
      // sent to the server.
      if (operation==1 && inTransaction) {
        WDAPIJava.signalerErreur(WDMSG.getLibelle(strings[0]), "", WDMSG.getMessage(strings[1]));
      }
      final boolean flgOperationDone = rmi.sqlTransaction(operation);
      // The local flag changes only when the server confirms, so a refused commit leaves
      // inTransaction true. Other codes are passed through and return the server's answer.
      if (flgOperationDone) {
        switch (operation) {
        case 1: // début de transaction
          inTransaction = true;
          break;
        case 2: // validation
        case 3: // annulation
          inTransaction = false;
          break;
        }
      }
      return flgOperationDone;
    } catch (RmiException ce) {
    	WDAPISQL.erreurRMI(WDMSG.getMessage(strings[1]), ce);
    } catch (JniException je) {
      WDAPISQL.erreurJNI(je);
    }
    return false;
  }

  @Override
  public WDBooleen checkPassword(final String IdUser) {
    try {
      // A communication failure is reported and then yields false, so it looks the same as a
      // rejected password.
      return new WDBooleen(rmi.HPasse(IdUser));
    } catch (RmiException ce) {
      WDAPISQL.erreurRMI(WDMSG.getMessage(strings[4]), ce);
    } catch (JniException je) {
      WDAPISQL.erreurJNI(je);
    }
    return new WDBooleen(false);
  }

  @Override
  public WDBooleen checkPasswordForUser(final String IdUser, final String Password) {
    try {
      return new WDBooleen(rmi.HPasse(IdUser, Password));
    } catch (RmiException ce) {
      WDAPISQL.erreurRMI(WDMSG.getMessage(strings[4]), ce);
    } catch (JniException je) {
      WDAPISQL.erreurJNI(je);
    }
    return new WDBooleen(false);
  }

  @Override
  public WDBooleen changeRepository(final String dataRepository, final String logRepository) {
    try {
      // As with the password checks, a failed remote call is reported and then returns false.
      return new WDBooleen(rmi.HChangeRep(dataRepository, logRepository));
    } catch (RmiException ce) {
      WDAPISQL.erreurRMI(WDMSG.getMessage(strings[5]), ce);
    } catch (JniException je) {
      WDAPISQL.erreurJNI(je);
    }
    return new WDBooleen(false);
  }

  /**
   * Message keys are read by index when reporting remote errors.
   */
  private final static String[] strings={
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

  private static char[] toChars(final String value) {
    final char[] chars = value.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x27;
    }
    return chars;
  }

  // Déchiffrement XOR sur une clé de 5 valeurs.
  private static String decode(final char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 29;
        break;
      case 1:
        key = 25;
        break;
      case 2:
        key = 104;
        break;
      case 3:
        key = 73;
        break;
      default:
        key = 39;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // The result is interned, so equal texts share one String instance.
    return new String(chars).intern();
  }

}
