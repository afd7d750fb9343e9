/*
 * Forwards each database operation to a remote IWDHF_RMI object and keeps the connection number it
 * returns. Every remote call is wrapped the same way. An HFRemoteException is reported through
 * WDAPISQL.erreurRMI with a message looked up by a lookupStrings key, and a WDCheckedException
 * through WDAPISQL.erreurJNI. The method then returns an empty string, false or nothing instead of
 * throwing. loadGeneralInfo copies the remote state into the WDAPISQL fields, and setTransaction
 * keeps the inherited inTransaction flag in step with successful transaction calls. The
 * no-argument constructor leaves remote null, so only the constructor taking a remote yields a
 * usable session.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDCheckedException;
import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class RemoteHFSession extends AbstractHFSession {
	protected IWDHF_RMI				remote;
	/**
	 * Zero means no connection: the field takes the number from nSQLConnecte and is set back to 0
	 * on a failed connect and on disconnect.
	 */
	protected int							connectionId;
   /**
    * Built once at class load; each method passes one fixed index from it to WDMSG.getMainMessage
    * when reporting a remote error.
    */
   static private String[] lookupStrings = {
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                             xorCharsToString(xorStringToChars("")),//$NON-NLS-1$
                                           };

	public RemoteHFSession() {}

	public RemoteHFSession(IWDHF_RMI remote) {
		this.remote = remote;
	}

	public IWDHF_RMI getRemote() {
		return remote;
	}

	public SqlCursor createStatement(String s) {
		// Each call builds a new cursor bound to the same remote, and this method does not add it
		// to the children list.
		return new RmiSqlCursor(s, remote);
	}

	public boolean sqlConnect(String s,
							  String s1,
							  String s2,
							  String s3,
							  String s4,
							  String s5,
							  String s6) {
		try {
			connectionId	= remote.nSQLConnecte(s, s1, s2, s3, s4, s5, s6);
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[2]), remoteException);
			connectionId	= 0;
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
			connectionId	= 0;
		}
		// Success means the remote returned a non-zero number; either catch forces 0, so a failure
		// yields false.
		return ( connectionId != 0 );
	}

	public boolean isConnected() {
		return ( connectionId == 0 );
	}

	public void disconnect() {
		try {
			// An open transaction is first ended with type 3, and any exception from that is
			// swallowed so disconnection still goes ahead.
			if (inTransaction) {
				try {
					setTransaction(3);
				}
				catch (Exception e) {
				}
			}
			remote.SQLDeconnecte();
			remote.libererContexteHF();
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[4]), remoteException);
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
		}
		// Runs after either catch as well, so connectionId reads 0 even when the remote disconnect
		// failed.
		connectionId	= 0;
	}

	public void loadGeneralInfo(String s) {
		try {
			// Issued before the getters, so the values copied into WDAPISQL are read after the
			// info request for table s.
			remote.sqlInfoGene(s);
			WDAPISQL.Base.setValeur(remote.getSQLBase());
			WDAPISQL.Erreur.setValeur(remote.getSQLErreur());
			WDAPISQL.MesErreur.setValeur(remote.getSQLMesErreur());
			WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
			WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
			WDAPISQL.NbCol.setValeur(remote.getSQLNbCol());
			WDAPISQL.NbLig.setValeur(remote.getSQLNbLig());
			WDAPISQL.RecupEnCours.setValeur(remote.getSQLRecupEnCours());
			String[] titles		= remote.getSQLTitreCol();
			// The loop bound is the NbCol value just stored, not titles.length. For example, NbCol
			// 3 fills TitreCol entries 1 to 3, since the array is 1-based, from titles[0] to
			// titles[2].
			int columnCount		= WDAPISQL.NbCol.getInt();
			if (WDAPISQL.TitreCol != null) {
				// The previous titles array is released before a new one replaces it.
				WDAPISQL.TitreCol.release();
			}
			WDAPISQL.TitreCol	= new WDArray(1, new int[]{columnCount}, 0, 19);
			for (int i = 0; i < columnCount; i++) {
				WDAPISQL.TitreCol.get(i + 1).setValeur(titles[i]);
				// With the flow flag set, only the first title is copied.
				if ( WDHF.flowFlag != 0 ) {
					break;
				}
			}
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[7]), remoteException);
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
		}
	}

	public WDChaine getColumn(String column, boolean isformat) {
		String val;
		try {
			// On either exception the result becomes an empty WDChaine rather than null.
			val	= remote.sqlColonne(connectionId, column, isformat);
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[0]), remoteException);
			val	= "";//$NON-NLS-1$
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
			val	= "";//$NON-NLS-1$
		}
		return new WDChaine(val);
	}

	public WDChaine getTableList(boolean systemTables, boolean views) {
		String val;
		try {
			val	= remote.sqlListeTable(systemTables, views);
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[3]), remoteException);
			val	= "";//$NON-NLS-1$
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
			val	= "";//$NON-NLS-1$
		}
		return new WDChaine(val);
	}

	public boolean setTransaction(int type) {
		int flag  = WDHF.flowFlag;

		try {
			// Starting a transaction while one is already open is reported
			if (type == 1 && inTransaction) {
				// The error is reported but execution continues, so the remote transaction call is
				// still made.
				WDAPIJava.reportError(	WDMSG.getFormattedMessage(lookupStrings[5]),
										"",
										WDMSG.getMainMessage(lookupStrings[6]));
			}
			boolean result = remote.sqlTransaction(type);
			if(result) {
				// Type 1 marks a transaction open, while 2 and 3 close it. With the flag set, type
				// 1 falls through, so inTransaction ends false even after a successful start. A
				// false result leaves the flag unchanged.
				switch (type) {
				case 1:
					inTransaction = true;
					if (flag == 0) {
						return result;
					}
					// falls through when the flow flag is set
				case 2:
				case 3:
					inTransaction				= false;
				}
			}
			return result;
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[6]), remoteException);
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
		}
		// Reached only after an exception has been reported; inTransaction is left as it was.
		return false;
	}

	public WDBooleen checkPassword(String pw) {
		try {
			// Both password checks report failures under the same lookupStrings[1] message key.
			return new WDBooleen(remote.HPasse(pw));
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[1]), remoteException);
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
		}
		return new WDBooleen(false);
	}

	public WDBooleen checkPasswordWithLogin(String file, String pw) {
		try {
			return new WDBooleen(remote.HPasse(file, pw));
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[1]), remoteException);
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
		}
		return new WDBooleen(false);
	}

	public WDBooleen changeRepertoire(String file, String directory) {
		try {
			// A false-valued WDBooleen is returned after either exception is reported.
			return new WDBooleen(remote.HChangeRep(file, directory));
		}
		catch (HFRemoteException remoteException) {
			WDAPISQL.erreurRMI(WDMSG.getMainMessage(lookupStrings[8]), remoteException);
		}
		catch (WDCheckedException wdCheckedException) {
			WDAPISQL.erreurJNI(wdCheckedException);
		}
		return new WDBooleen(false);
	}

   // A single-character entry gets its first character flipped before decoding
   private static char[] xorStringToChars(String toXor) {
      char[] cRes = toXor.toCharArray();
      // Only a one-character entry is flipped here, with key 0x1; longer entries pass through
      // unchanged.
      if(cRes.length<2) {
		 cRes[0] = (char)(cRes[0] ^ 0x1);
      }
      return cRes;
   }

   // Decodes each character with a key chosen by its position modulo 5
   private static String xorCharsToString(char[] cEntry) {
      // The array is changed in place, and the keys repeat every five positions: index 0 uses '4',
      // 1 uses 23, and index 5 starts again at '4'.
      for (int i = 0, j = cEntry.length ; i < j; i++) {
    	   cEntry[i] = (char)(cEntry[i] ^ (
                        (i % 5) == 0 ? '4' :
                        ((i % 5) == 1 ? (char)23 :
                        ((i % 5) == 2 ? '|' :
                        ((i % 5) == 3 ? (char)38 :
                        (char)(0x1))))));
      }
      return new String(cEntry).intern();
   }
}
