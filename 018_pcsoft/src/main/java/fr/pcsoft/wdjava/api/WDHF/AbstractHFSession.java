/*
 * Base for database sessions that own a list of SqlCursor children. Subclasses supply connection,
 * disconnection, information loading, column and table queries, transactions and cursor creation.
 * The password, directory, analysis and connection methods here return a false-valued WDBooleen
 * unless a subclass overrides them. A cursor joins through addChild, which also makes this session
 * its owner. It leaves through removeChild, or through releaseChildren, which also closes and
 * releases it and removes its name from a caller's table.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

abstract class AbstractHFSession {
	private Integer id;
	/**
	 * RemoteHFSession sets and clears this flag in setTransaction, and its disconnect reads it to
	 * end an open transaction first.
	 */
	protected boolean	inTransaction	= false;
	private ArrayList	children;

	public AbstractHFSession() {
		// The id is the value of hashCode() at construction, boxed once and returned unchanged by
		// getId.
		id =		new Integer( hashCode() );
		children =	new ArrayList();
	}

	/**
	 * Leaves the list null, so clearChildren must be the last call on it: addChild, removeChild
	 * and releaseChildren all dereference the list.
	 */
	public void clearChildren() {
		if (children != null) {
			children.clear();
			children= null;
		}
	}

	public Integer getId() {
		return id;
	}

	public abstract boolean sqlConnect(	String  baseHF,
										String  login,
										String  mdps,
										String  nomServeurs,
										String  nomUtilisateurs,
										String  motDePasse,
										String 	options);

	public abstract boolean isConnected();

	public abstract void disconnect();

	public void refreshGeneralInfo() {
		loadGeneralInfo("");//$NON-NLS-1$
	}

	public abstract void loadGeneralInfo(String table);

	public abstract WDChaine getColumn(String column, boolean formatted);

	public abstract WDChaine getTableList(boolean systemTables, boolean views);

	public abstract boolean setTransaction(int type);

	public abstract SqlCursor createStatement(String name);

	public void addChild(SqlCursor SqlCursor) {
		children.add(SqlCursor);
		SqlCursor.setOwner(this);
	}

	public void removeChild(SqlCursor SqlCursor) {
		children.remove(SqlCursor);
	}

	/**
	 * Each cursor is closed, then released, then its name is removed from m. If WDHF.flowFlag is
	 * non-zero, the loop stops after the first cursor, yet the whole list is still emptied, so the
	 * remaining cursors are dropped without being closed.
	 */
	public void releaseChildren(Hashtable m) {
		SqlCursor ss;
		for (Iterator it = children.iterator(); it.hasNext(); ) {
			ss = ((SqlCursor) it.next());
			ss.close();
			ss.release();
			m.remove(ss.getName());
			if ( WDHF.flowFlag != 0 ) {
				break;
			}
		}
		children.clear();
	}

	public WDBooleen checkPassword(String password) {
		return new WDBooleen(false);
	}

	public WDBooleen checkPasswordWithLogin(String file,String password) {
		return new WDBooleen(false);
	}

	public WDBooleen changeRepertoire(String file,String directory) {
		return new WDBooleen(0);
	}

	public WDBooleen openAnalysis(String password,String analysisName) {
		return new WDBooleen(false);
	}

	public WDBooleen openConnection(String fichier,String motDePasse,String login,String pwLogin,String rep,String extension,int lettreFichier,String description,int mode) {
		return new WDBooleen(false);
	}
}
