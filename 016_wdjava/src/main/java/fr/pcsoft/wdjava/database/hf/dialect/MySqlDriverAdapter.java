package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.database.sql.ContextParseListener;
import fr.pcsoft.wdjava.database.sql.Table;
import fr.pcsoft.wdjava.database.sql.Column;
import fr.pcsoft.wdjava.database.hf.generic.GenericSqlScript;

import java.sql.SQLException;
import java.sql.Statement;

public class MySqlDriverAdapter extends SqlScriptBase implements
		ContextParseListener {
	
	// Chaînes décodées à l'initialisation de la classe
	private final static String[] STRINGS = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};
	
	
	public MySqlDriverAdapter() {
		super();
	}

	@Override
	public boolean openConnection(String cnxName, String login, String password, String catalog, String paramsString) {
		String url = cnxName;
		if( url.equals("") ) {
			if( catalog.equals("") ) {
				catalog = ApplicationContext.getInstance().getName()+STRINGS[10];
			}
			if( catalog.indexOf('.') == -1 ) {
				catalog += STRINGS[10];
			}
			url = STRINGS[11]+catalog;
		} else if( !url.toLowerCase().startsWith(STRINGS[9]) ) {
			url = STRINGS[11]+url;
		}		
		return super.openConnection(url, login, password, catalog, paramsString);
	}

	@Override
	public String[] buildScript(Table table) {
		return GenericSqlScript.buildScript(table);
	}

	@Override
	public String columnDefinition(Table table, Column col) {
		return GenericSqlScript.columnDefinition(table, col);
	}

	@Override
	public String qualifyName(String identifier) {
		return GenericSqlScript.qualifyName(identifier);
	}

	@Override
	public String buildConstraint(String label, String tableName,
			String columnName, String constraintExp, int deleteAction) {
		return GenericSqlScript.buildConstraint(label, tableName, columnName, constraintExp, deleteAction);
	}

	@Override
	public String buildSizedConstraint(String label, String tableName,
			String columnName, String constraintExp, long minIndex, long maxIndex,
			String actionName, boolean enabled) {
		return GenericSqlScript.buildSizedConstraint(label, tableName, columnName, constraintExp, minIndex, maxIndex, actionName, enabled);
	}

	@Override
	public boolean isAutoIncrement(Table table, Column col) {
    	boolean bResult = false;
    	StringBuffer sb = null;
    	Statement st = null;
    	try {
			sb = new StringBuffer();
			sb.append(STRINGS[6]);
			sb.append(col.getSqlName(true, this));
			sb.append(STRINGS[8]);
			sb.append(table.getSqlName(true,this));
			sb.append(STRINGS[7]);
			// Création de la requète
			st = connection.createStatement();
			// Execution de la requète
			st.executeQuery(sb.toString());
			bResult = st.getResultSet().getMetaData().isAutoIncrement(1);
		} catch (SQLException e) {
			this.errorCode = e.getErrorCode();
			this.errorMessage = e.getLocalizedMessage();
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (SQLException e) {
					this.errorCode = e.getErrorCode();
					this.errorMessage = e.getLocalizedMessage();
				}
			}
		}
    	return bResult;
	}

	@Override
	public long queryMaxValue(Table t, Column col) {
        long lMax = 0;
        Statement oStatement = null;
        try {
            StringBuffer oSb = new StringBuffer();
            oSb.append(STRINGS[4]).append(col.getSqlName(true,this)).append(STRINGS[5]).append(t.getSqlName(true,this));
            oStatement = connection.createStatement();
            oStatement.executeQuery(oSb.toString());
            if (oStatement.getResultSet().next()){
                lMax = oStatement.getResultSet().getLong(1);
            }
        } catch (SQLException e) {
        	this.errorCode = e.getErrorCode();
        	this.errorMessage = e.getLocalizedMessage();
            lMax = -1;
        } finally {
            if (oStatement != null) {
                try {
					oStatement.close();
				} catch (SQLException e) {
			    	this.errorCode = e.getErrorCode();
			    	this.errorMessage = e.getLocalizedMessage();
			        lMax = -1;
				}
            }
        }
        return lMax;
	}

	@Override
	public Object convertValue(Object value, int type) {
		return GenericSqlScript.convertValue(value, type);
	}

	@Override
	public String getDriverName() {
		return STRINGS[3];
	}

	/**
	 * Indique si le SGBD supporte les catalogues d'informations ce qui permet la création dynamique de bases
	 * @return true si cette fonctionnalité est supportée.
	 */
	@Override
	public boolean supportsCatalogs() {
		return true;
	}

	/**
	 * Indique si le SGBD supporte les séquences de numéros qui sont utilisées pour créer des identifiants uniques sur les tables
	 * @return true si cette fonctionnalité est supportée.
	 */
	@Override
	public boolean supportsSequences() {
		return false;
	}
	
	/**
	 * Indique si le SGBD est capable de gérer l'Unicode. Ce flag agit uniquement pour la création de bases. Dans
	 * le cadre d'une requête, l'encodage accepté est le natif de l'OS.
	 * @return true si cette fonctionnalité est supportée.
	 */
	@Override
	public boolean supportsUnicode() {
		return false;
	}
	
	/**
	 * Retourne le code d'erreur courant géré par le driver.
	 * @return le code d'erreur
	 */
	@Override
	public int getErrorCode() {
		return errorCode;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.base.SqlScriptBase#mapErrorCode(java.sql.SQLException)
	 */
	@Override
	protected int mapErrorCode(SQLException e) {
		int iErr = 99;
		String message = e.getMessage().toLowerCase();
		if( message.startsWith(STRINGS[2]) ) {
			iErr = 70018;
		} else if( message.indexOf(STRINGS[1]) >=0 ) {
			iErr = 1;
		}
		return iErr;
	}
	
	@Override
	public String getTypeName(int iType) {
		String sTypeName = null;
		switch (iType) {
			case 42 :
			case 44 : {
				sTypeName = STRINGS[0];
				break;
			}
			default : {
				sTypeName = super.getTypeName(iType);
				break;
			}
		}
		return sTypeName;
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x43;
		}
		return chars;
	}

	// Décodage XOR des chaînes avec une clé cyclique de 5 valeurs
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 108;
					break;
				case 1:
					key = 126;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 119;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
