package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.database.sql.ContextParseListener;
import fr.pcsoft.wdjava.database.sql.Table;
import fr.pcsoft.wdjava.database.sql.Column;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class MySqlDialect extends SqlScriptBase implements ContextParseListener {
	private static final String NAME_FORMAT;
	private final static String[] STRINGS;

	// Chaînes décodées à l'initialisation de la classe
	static {
		String[] strings = new String[42];
		NAME_FORMAT = decode(toChars(""));
		strings[0] = decode(toChars(""));
		strings[1] = decode(toChars(""));
		strings[2] = decode(toChars(""));
		strings[3] = decode(toChars(""));
		strings[4] = decode(toChars(""));
		strings[5] = decode(toChars(""));
		strings[6] = decode(toChars(""));
		strings[7] = decode(toChars(""));
		strings[8] = decode(toChars(""));
		strings[9] = decode(toChars(""));
		strings[10] = decode(toChars(""));
		strings[11] = decode(toChars(""));
		strings[12] = decode(toChars(""));
		strings[13] = decode(toChars(""));
		strings[14] = decode(toChars(""));
		strings[15] = decode(toChars(""));
		strings[16] = decode(toChars(""));
		strings[17] = decode(toChars(""));
		strings[18] = decode(toChars(""));
		strings[19] = decode(toChars(""));
		strings[20] = decode(toChars(""));
		strings[21] = decode(toChars(""));
		strings[22] = decode(toChars(""));
		strings[23] = decode(toChars(""));
		strings[24] = decode(toChars(""));
		strings[25] = decode(toChars(""));
		strings[26] = decode(toChars(""));
		strings[27] = decode(toChars(""));
		strings[28] = decode(toChars(""));
		strings[29] = decode(toChars(""));
		strings[30] = decode(toChars(""));
		strings[31] = decode(toChars(""));
		strings[32] = decode(toChars(""));
		strings[33] = decode(toChars(""));
		strings[34] = decode(toChars(""));
		strings[35] = decode(toChars(""));
		strings[36] = decode(toChars(""));
		strings[37] = decode(toChars(""));
		strings[38] = decode(toChars(""));
		strings[39] = decode(toChars(""));
		strings[40] = decode(toChars(""));
		strings[41] = decode(toChars(""));
		STRINGS = strings;
	}
	
	/**
	 * Constructeur
	 */
	public MySqlDialect() {
		super();
	}
	
	@Override
	public boolean openConnection(String cnxName, String login, String password, String catalog, String paramsString) {
		boolean bResult = super.openConnection(cnxName, login, password, catalog, paramsString);
		if( bResult && connection!=null ) {
			try {
				if( connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED) ) {
					// Niveau d'isolation READ UNCOMMITTED si le SGBD le supporte
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} catch (SQLException e) {
				WDErreurManager.reportWarning(Messages.getMessage(STRINGS[0],cnxName,catalog)+"\n"+Messages.getMessage(STRINGS[1],catalog,String.valueOf(e.getErrorCode()),e.getMessage()));
			}
		}
		return bResult;
	}
	
	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser createParser() {
		return new fr.pcsoft.wdjava.database.hf.requete.parsing.DialectQueryParser(this);
	}

	/**
	 * Retourne le code d'erreur courant géré par le driver.
	 * @return le code d'erreur
	 */
	@Override
	public int getErrorCode() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.base.SqlScriptBase#buildConstraint(java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
	 */
	@Override
	public String buildConstraint(String sConstraintName, String sMainTableName, String sMainKeyName, String sRefTableName, int iMode) {
		// Creation de l'exécution de la contrainte par défaut
		StringBuffer sb = new StringBuffer("");
		
		if( iMode>-1 ) {
			sb.append(STRINGS[39]).append(iMode);
		} else {
			sb.append(STRINGS[40]);
		}

		// Ajout du nom de la contrainte
		sb.append(sConstraintName);
		
		// Ajout de contraintes 
		sb.append(STRINGS[41]);
		sb.append(sMainTableName);
		sb.append(sMainKeyName);
		sb.append(sRefTableName);
		
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.base.SqlScriptBase#buildSizedConstraint(java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, long, java.lang.String, boolean)
	 */
	@Override
	public String buildSizedConstraint(String sConstraintName, String sMainTableName, String sMainKeyName, String sRefTableName, long lMinIndex, long lMaxIndex, String sWdActionName, boolean bMainTableIsExternal) {
		String sResult = "";
		if (lMinIndex==0) {
			// Contrainte classique
			sResult = this.buildConstraint(sConstraintName, sMainTableName, sMainKeyName, sRefTableName, (int) lMaxIndex);
		}
		return sResult;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.base.SqlScriptBase#qualifyName(java.lang.String)
	 */
	@Override
	public String qualifyName(String sTableName) {
		String sCleanedTableName = sTableName;
		String sQ = getIdentifierQuote();
		if( sQ!=null && !sQ.equals("") && sTableName.startsWith(sQ) && sTableName.endsWith(sQ) && sTableName.length()>1 ) {
			sCleanedTableName = sTableName.substring(1,sTableName.length()-1);
		}
		return StringUtils.replaceParams(NAME_FORMAT,new String[]{sCleanedTableName,sTableName});
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.base.SqlScriptBase#buildScript(fr.pcsoft.wdjava.database.sql.Table)
	 */
	@Override
	public String[] buildScript(Table oTable) {
		// Créer le script de création de la table
		ArrayList<String> al = new ArrayList<String>();

		// Construction de la requète de création de la table
		StringBuffer sb = new StringBuffer( STRINGS[31] );
			
		// Nom de la table
		String sTableName = oTable.getSqlName(true, this);
		sb.append(sTableName).append("");
		
		// Parcours des colonnes
		for( Column oCol : oTable.getColumns().values() ) {
			if( !oCol.isVirtual() ) {
				sb.append(this.columnDefinition(oTable, oCol));
				sb.append(STRINGS[32]);
			}
			// Création de la colonne
			final String sConstraint = buildColumnConstraint(oTable,oCol);
			if( sConstraint!=null && !sConstraint.equals("") ) {
				al.add(sConstraint.toString());
			}
		}
		// Extrait de sb le lastIndexOf(',')
		String sTableScript = sb.toString().trim();
		if( sTableScript.lastIndexOf(',')==sTableScript.length()-1 ) {
			sTableScript = sTableScript.substring(0,sTableScript.length()-1);
		}
		sTableScript += "";
		al.add(0,sTableScript);		
		al.trimToSize();
		String[] asScript = new String[al.size()];
		int i=0;
		for( String sScript : al ) {
			asScript[i] = sScript;
			i++;
		}
		return asScript;
	}

	@Override
	public boolean execute(String sQuery, Object[] params) {
		return super.execute(sQuery, params);
	}

	/**
	 * Création du script SQL d'une colonne
	 * @param table
	 * @param col
	 * @return
	 */
	@Override
	public String columnDefinition(Table table, Column col) {
		StringBuffer sb = new StringBuffer("");
		
		// Ajout nom de la colonne
		sb.append(col.getSqlName(true, this)).append(" ");
		
		// Définition du type (sans les contraintes)
        switch( col.getType() ) {
	        case 2 :
	        case 39 :
	            sb.append(STRINGS[10]).append(col.getSize()).append("");
	            break;
	        case 3 :
	        	sb.append(STRINGS[12]);
	        	break;
	        case 4 :
	            sb.append(STRINGS[26]);
	            break;
	        case 5 :
	            sb.append(STRINGS[23]);
	            break;
	        case 6 :
	            sb.append(STRINGS[18]);
	            break;
	        case 7 :
	        case 41 :
	            sb.append(STRINGS[15]);
	            break;
	        case 9 :
	        	sb.append(STRINGS[12]);
	        	break;
	        case 11 :
	            sb.append(STRINGS[25]);
	            break;
	        case 12 :
	        	sb.append(STRINGS[8]);
	        	break;
	        case 14 :
	            sb.append(STRINGS[25]);
	            break;
	        case 17 :
	            sb.append(STRINGS[9]);
	            break;
	        case 24 :
	            sb.append(STRINGS[20]);
	            break;
	        case 25 :
	            sb.append(STRINGS[14]);
	            break;
	        case 26 :
	            sb.append(STRINGS[23]);
	            break;
	        case 27 :
	            sb.append(STRINGS[14]);
	            break;
	        case 28 :
	            sb.append(STRINGS[24]).append(col.getSize()).append("");
	            break;
	        case 29 :
	        case 40 :
	            sb.append(STRINGS[19]);
	            break;
	        case 30 :
	            sb.append(STRINGS[11]);
	            break;
	        case 34 :
	            sb.append(STRINGS[25]);
	            break;
	        case 35 :
	            sb.append(STRINGS[14]);
	            break;
	        case 36 :
	            sb.append(STRINGS[21]);
	            break;
	        case 37 :
	            sb.append(STRINGS[22]);
	            break;
	        case 38 :
	        	sb.append(STRINGS[17]);
	        	break;
        }
        
		// Définition de la valeur par défaut
        if( col.getDefaultValue()!=null  && !col.isDefaultIgnored() ) {
            sb.append(STRINGS[16]).append(formatValue(col,col.getDefaultValue(),0));
        }

        // On vérifie si on autorise le NULL pour cette cellule
        if (!col.isNullable() && !col.isOptional()) {
            sb.append(STRINGS[13]);
        }
		return sb.toString();
	}

	/**
	 * Indique l'initiateur de connexion à la base de données
	 * @return le nom du driver utilisé
	 */
	@Override
	public String getDriverName() {
		return STRINGS[37];
	}

	/**
	 * Retourne la valeur par défaut d'un type
	 * @return la valeur par défaut d'un type
	 */
	@Override
	public Object getDefaultValue() {
		return null;
	}

	/**
	 * Indique si le SGBD supporte les catalogues d'informations ce qui permet la création dynamique de bases
	 * @return true si cette fonctionnalité est supportée.
	 */
	@Override
	public boolean supportsCatalogs() {
		return false;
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
	 * Indique si la colonne d'une table est auto-incrémentée ou non
	 * @param table
	 * @param col
	 * @return true si la colonne d'une table est auto-incrémentée
	 */
	@Override
	public boolean isAutoIncrement(Table table, Column col) {
		return false;
	}
	
	/**
	 * Retourne le nom d'un dialecte
	 * @return le nom du dialecte
	 */
	public String getDialectName() {
		return STRINGS[38];
	}
	
	@Override
	public String getTypeName(int iType) {
		String sTypeName = null;
		switch (iType) {
			case 50 :
			case 51 : {
				sTypeName = STRINGS[27];
				break;
			}
			case 54 :
			case 55 : {
				sTypeName = STRINGS[28];
				break;
			}
			default : {
				sTypeName = super.getTypeName(iType);
				break;
			}
		}
		return sTypeName;
	}
	
	@Override
	public long queryMaxValue(Table t, Column col) {
        long lMax = 0;
        Statement oStatement = null;
        try {
            StringBuffer oSb = new StringBuffer();
            oSb.append(STRINGS[30]).append(col.getSqlName(true,this)).append(STRINGS[29]).append(t.getSqlName(true,this));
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
	
	/**
	 * Permet à une base de données d'avoir des mécaniques spécifiques pour ajouter une contraintes d'intégritée
	 * @param sTableName le nom de la table possédant la contrainte
	 * @param sConstraintName le nom de la contrainte
	 * @return la requête SQL d'ajout de la contrainte
	 */
	@Override
	public String buildConstraintSql(String sTableName, String sConstraintName) {
		StringBuffer sb = new StringBuffer(STRINGS[35]);
		sb.append(sConstraintName);
		sb.append(STRINGS[33]);
		sb.append(sTableName);
		sb.append(STRINGS[34]);
		sb.append(sConstraintName);
		sb.append(STRINGS[36]);
		return sb.toString();
	}
	
	// Les valeurs sont lues sous forme de timestamp
	@Override
	protected Object readValue(Column col, ResultSet rs, int iIndex) throws SQLException {
		return rs.getTimestamp(iIndex);
	}
	
	// Encadre la valeur selon le type de colonne
	public static String formatTypeSuffix( String value, int type ) {
		StringBuffer sbFormat = new StringBuffer();
		switch( type ) {
			case 11 : {
				sbFormat.append(STRINGS[5]).append(value).append(STRINGS[3]);
				break;
			}
			case 14 : {
				sbFormat.append(STRINGS[2]).append(value).append(STRINGS[7]);
				break;
			}
			case 34 : {
				sbFormat.append(STRINGS[6]).append(value).append(STRINGS[4]);
				break;
			}
		}
		return sbFormat.toString();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x6d;
		}
		return chars;
	}

	// Décodage XOR des chaînes avec une clé cyclique de 5 valeurs
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 4;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 85;
					break;
				default:
					key = 109;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
