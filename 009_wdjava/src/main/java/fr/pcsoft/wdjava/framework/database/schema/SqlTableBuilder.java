package fr.pcsoft.wdjava.framework.database.schema;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.hf.Column;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class SqlTableBuilder extends JdbcDatabase implements HyperFileSource {

	/**
	 * Template de requête complété par un paramètre.
	 */
	private static final String TEMPLATE;

	private static String[] SQL_FRAGMENTS;

	static {
		String[] fragments=new String[41];
		TEMPLATE=fromXorChars(toXorChars(""));
		fragments[0]=fromXorChars(toXorChars(""));
		fragments[1]=fromXorChars(toXorChars(""));
		fragments[2]=fromXorChars(toXorChars(""));
		fragments[3]=fromXorChars(toXorChars(""));
		fragments[4]=fromXorChars(toXorChars(""));
		fragments[5]=fromXorChars(toXorChars(""));
		fragments[6]=fromXorChars(toXorChars(""));
		fragments[7]=fromXorChars(toXorChars(""));
		fragments[8]=fromXorChars(toXorChars(""));
		fragments[9]=fromXorChars(toXorChars(""));
		fragments[10]=fromXorChars(toXorChars(""));
		fragments[11]=fromXorChars(toXorChars(""));
		fragments[12]=fromXorChars(toXorChars(""));
		fragments[13]=fromXorChars(toXorChars(""));
		fragments[14]=fromXorChars(toXorChars(""));
		fragments[15]=fromXorChars(toXorChars(""));
		fragments[16]=fromXorChars(toXorChars(""));
		fragments[17]=fromXorChars(toXorChars(""));
		fragments[18]=fromXorChars(toXorChars(""));
		fragments[19]=fromXorChars(toXorChars(""));
		fragments[20]=fromXorChars(toXorChars(""));
		fragments[21]=fromXorChars(toXorChars(""));
		fragments[22]=fromXorChars(toXorChars(""));
		fragments[23]=fromXorChars(toXorChars(""));
		fragments[24]=fromXorChars(toXorChars(""));
		fragments[25]=fromXorChars(toXorChars(""));
		fragments[26]=fromXorChars(toXorChars(""));
		fragments[27]=fromXorChars(toXorChars(""));
		fragments[28]=fromXorChars(toXorChars(""));
		fragments[29]=fromXorChars(toXorChars(""));
		fragments[30]=fromXorChars(toXorChars(""));
		fragments[31]=fromXorChars(toXorChars(""));
		fragments[32]=fromXorChars(toXorChars(""));
		fragments[33]=fromXorChars(toXorChars(""));
		fragments[34]=fromXorChars(toXorChars(""));
		fragments[35]=fromXorChars(toXorChars(""));
		fragments[36]=fromXorChars(toXorChars(""));
		fragments[37]=fromXorChars(toXorChars(""));
		fragments[38]=fromXorChars(toXorChars(""));
		fragments[39]=fromXorChars(toXorChars(""));
		fragments[40]=fromXorChars(toXorChars(""));
		SQL_FRAGMENTS=fragments;
	}
	
	public SqlTableBuilder() {
	}

	@Override
	public String formatSql(String columns, String tableName, String condition, String suffix, int limit) {
		StringBuffer lsb=new StringBuffer("");
		if (limit > -1) {
			lsb.append(SQL_FRAGMENTS[10]).append(limit);
		} else {
			lsb.append(SQL_FRAGMENTS[8]);
		}
		lsb.append(columns).append(SQL_FRAGMENTS[9]).append(tableName).append(condition).append(suffix);
		return lsb.toString();
	}
	
	@Override
	public String formatTemplate(String s)
	{
		return WDAPIChaine.chaineConstruit(new WDChaine(SqlTableBuilder.TEMPLATE), new String[] { s }).getString();
	}

	@Override
	public String buildIdentifierIfZero(String columns, String tableName, String condition, String suffix, long ocid, long lastColId, String multipleTypeCondition, boolean flag) {
		String result="";
		if (ocid == 0L) {
			result=formatSql(columns, tableName, condition, suffix, (int) lastColId);
		}
		return result;
	}
	
	/**
	 * Méthode permettant d'initier la création d'une table dans la base de données
	 * @param fichier
	 * @return la requête de création suivie des requêtes de création d'index
	 */
	@Override
	public String[] buildCreateStatements(FichierHyperFile fichier) {
		ArrayList statements=new ArrayList();
		StringBuffer createSql=new StringBuffer(SQL_FRAGMENTS[7]);
		createSql.append(fichier.computeNomPhysique()).append("");
		
		Iterator it=fichier.getRubriques().values().iterator();
		StringBuffer indexSql;
		while(it.hasNext()) {
			Column column=(Column) it.next();
			
			indexSql=null;
			if (!column.isCompositeKey()) {
				createSql.append(buildColumnDefinition(fichier, column));
				createSql.append(SQL_FRAGMENTS[5]);
			}
			if (column.isCompositeKey()) {
				if (column.getKeyType()==1) {
					indexSql=new StringBuffer(SQL_FRAGMENTS[4]);
				} else {
					indexSql=new StringBuffer(SQL_FRAGMENTS[3]);
				}
				indexSql.append(column.getName());
				indexSql.append(SQL_FRAGMENTS[2]).append(fichier.computeNomPhysique()).append("");
				int count=0;
				for(Iterator it2=column.getComponents().keySet().iterator();it2.hasNext();){
					if (count>0) {
						indexSql.append(SQL_FRAGMENTS[5]);
					}
					indexSql.append((String)it2.next());
					count++;
				}
				indexSql.append("");
			} else if ((column.isUniqueKey() || column.isAutoIncrement()) || column.getKeyType()==1) {
				indexSql=new StringBuffer(SQL_FRAGMENTS[4]);
				indexSql.append(column.getName()).append(SQL_FRAGMENTS[6]);
				indexSql.append(SQL_FRAGMENTS[2]).append(fichier.computeNomPhysique());
				indexSql.append("").append(column.getName()).append("");
			}else if (column.getKeyType()==2) {
				indexSql=new StringBuffer(SQL_FRAGMENTS[3]);
				indexSql.append(column.getName()).append(SQL_FRAGMENTS[6]);
				indexSql.append(SQL_FRAGMENTS[2]).append(fichier.computeNomPhysique());
				indexSql.append("").append(column.getName()).append("");
			}
			if (indexSql!=null) {
				statements.add(indexSql.toString());
			}
		}
		String sql=createSql.toString().trim();
		// Suppression du séparateur final
		if (sql.lastIndexOf(',')==sql.length()-1) {
			sql=sql.substring(0,sql.length()-1);
		}
		statements.add(0,new StringBuffer().append(sql).append("").toString());
		statements.trimToSize();
		String[] result=new String[statements.size()];
		it=statements.iterator();
		for(int apos=0;it.hasNext();apos++) {
			result[apos]=(String) it.next();
		}
		return result;
	}
	
	@Override
	public boolean executePrepared(String sql, Object[] values)
	{
		return super.executePrepared(sql, values);
	}

	/**
	 * Construction de l'expresion pour une rubrique le type SQL correspondant
	 * 
	 * @param fichier la table
	 * @param colonne la colonne à traiter
	 */
	public String buildColumnDefinition( FichierHyperFile fichier, Column colonne ){
		StringBuffer sb=new StringBuffer("");
		sb.append(colonne.getName()).append(" ");
		
		switch(colonne.getType()) {
			case 2:
				sb.append(SQL_FRAGMENTS[17]).append(colonne.getSize()).append("");
				break;
			case 3:
				sb.append(SQL_FRAGMENTS[25]);
				break;
			case 4:
				sb.append(SQL_FRAGMENTS[23]);
				break;
			case 5:
				sb.append(SQL_FRAGMENTS[28]);
				break;
			case 6:
				sb.append(SQL_FRAGMENTS[24]);
				break;
			case 7:
				sb.append(SQL_FRAGMENTS[31]);
				break;
			case 9:
				sb.append(SQL_FRAGMENTS[25]);
				break;
			case 11:
				sb.append(SQL_FRAGMENTS[19]);
				break;
			case 12:
				sb.append(SQL_FRAGMENTS[33]);
				break;
			case 14:
				sb.append(SQL_FRAGMENTS[19]);
				break;
			case 17:
				sb.append(SQL_FRAGMENTS[18]);
				break;
			case 24:
				sb.append(SQL_FRAGMENTS[22]);
				break;
			case 25:
				sb.append(SQL_FRAGMENTS[27]);
				break;
			case 26:
				sb.append(SQL_FRAGMENTS[28]);
				break;
			case 27:
				sb.append(SQL_FRAGMENTS[27]);
				break;
			case 28:
				sb.append(SQL_FRAGMENTS[29]).append(colonne.getSize()).append("");
				break;
			case 29:
				sb.append(SQL_FRAGMENTS[21]);
				break;
			case 30:
				sb.append(SQL_FRAGMENTS[34]);
				break;
			case 34:
				sb.append(SQL_FRAGMENTS[19]);
				break;
			case 35:
				sb.append(SQL_FRAGMENTS[27]);
				break;
			case 36:
				sb.append(SQL_FRAGMENTS[32]);
				break;
			case 37:
				sb.append(SQL_FRAGMENTS[26]);
				break;
			case 38:
				sb.append(SQL_FRAGMENTS[35]);
				break;
			default:
				break;
		}
		// Gestion de  la valeur par défaut
		if (!(colonne.getDefaultValue()==null || colonne.isAutoIncrement())) {
			sb.append(SQL_FRAGMENTS[30]).append(fichier.formatValeur(colonne,colonne.getDefaultValue()));
		}

		if (!colonne.isNullable() && !colonne.isKeyColumn()) {
			sb.append(SQL_FRAGMENTS[20]);
		}
		return sb.toString();
	}

	/**
	 * Retourne le mot clef à utiliser dans la description de la table pour gérer les colonnes auto increment.
	 * 
	 * @return le mot clef
	 */
	@Override
	public String getIdentityKeyword() {
		return SQL_FRAGMENTS[36];
	}

	/**
	 * Retourne la clause à utiliser pour récupérer l'identité d'un enregistrement
	 * 
	 * @return la clause
	 */
	@Override
	public String getIdentitySuffix() {
		return SQL_FRAGMENTS[37];
	}
	
	/**
	 * Indique au driver jdbc la limite de ligne
	 * 
	 * @return la limite
	 */
	public int getRowLimit() {
		return 0;
	}


	/**
	 * Indique si la base supporte le paramètre RETURN_GENERATED_KEYS
	 * 
	 * @return true si supporté
	 */
	@Override
	public boolean supportsGeneratedKeys() {
		return false;
	}

	/**
	 * Indique si le driver supporte les valeurs par défaut
	 * 
	 * @return true si supporté
	 */
	public boolean supportsDefaultValues() {
		return false;
	}
	
	/**
	 * Retourne la clé autoincrémentée après un insert
	 * 
	 * @return la clé
	 */
	@Override
	public Object getGeneratedKey() {
		return null;
	}

	
	/**
	 * Retourne la valeur suivante à utiliser pour une infosuppl (ie autoincrément)
	 * 
	 * @return la valeur suivante, -1 en cas d'erreur
	 */
	@Override
	public long nextAutoValue(FichierHyperFile fichier, Column colonne) {
		long ret=0;
		Statement stmt=null;
		try {
			final StringBuffer sql=new StringBuffer();
			sql.append(SQL_FRAGMENTS[1]).append(colonne.getName()).append(SQL_FRAGMENTS[0])
					.append(fichier.computeNomPhysique());
			stmt=connection.createStatement();
			stmt.executeQuery(sql.toString());
			if (stmt.getResultSet().next()) {
				ret=stmt.getResultSet().getLong(1);
			}
			ret++;
		} catch (SQLException e) {
			errorCode=e.getErrorCode();
			errorMessage=e.getLocalizedMessage();
			ret=-1;
		}finally {
			if(stmt!=null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					errorCode=e.getErrorCode();
					errorMessage=e.getLocalizedMessage();
					ret=-1;
				}
			}
		}
		return ret;
	}


	/**
	 * Construit la requête d'index pour une rubrique d'une table
	 * @param tableName le nom de la table
	 * @param columnName le nom de la rubrique
	 * @return la requête
	 */
	@Override
	public String normalizeSql(String tableName, String columnName) {
		StringBuffer sb=new StringBuffer(SQL_FRAGMENTS[40]);
		sb.append(columnName);
		sb.append(SQL_FRAGMENTS[2]);
		sb.append(tableName);
		sb.append(SQL_FRAGMENTS[39]);
		sb.append(columnName);
		sb.append(SQL_FRAGMENTS[38]);
		return sb.toString();
	}

	/**
	 * Recupere en fonction de la colonne le Timestamp
	 * 
	 * @param colonne la colonne à lire
	 * @param rs le curseur courant
	 * @param pos la position du curseur
	 * @return la date correspondante
	 * @throws SQLException si besoin
	 */
	@Override
	protected Object readDateTime(Column colonne, ResultSet rs, int pos) throws SQLException {
		return rs.getTimestamp(pos);
	}
	
	/**
	 * Construit l'expression adaptée au type de rubrique
	 * 
	 * @param expression l'expression à encadrer
	 * @param type le type de la rubrique WINDEV
	 * @return l'expression, vide si le type n'est pas géré
	 */
	public static String buildTypeClause(String expression, int type) {
		final StringBuffer sb=new StringBuffer();
		switch (type) {
			case 11:
				sb.append(SQL_FRAGMENTS[16]).append(expression).append(SQL_FRAGMENTS[12]);
				break;
			case 14:
				sb.append(SQL_FRAGMENTS[14]).append(expression).append(SQL_FRAGMENTS[11]);
				break;
			case 34:
				sb.append(SQL_FRAGMENTS[15]).append(expression).append(SQL_FRAGMENTS[13]);
				break;
			default:
				break;
		}
		return sb.toString();
	}
	
	private static char[] toXorChars(String s) {
		char[] ac;
		ac = s.toCharArray();
		if(ac.length < 2) {
			ac[0] ^= 33;
		}
		return ac;
	}

	private static String fromXorChars(char[] ac) {
		int j1 = ac.length;
		for(int i=0; i < j1; i++) {
			char c1 = ac[i];
			int c;
			switch(i % 5) {
				case 0:
					c = 45;
					break;
				case 1:
					c = 115;
					break;
				case 2:
					c = 31;
					break;
				case 3:
					c = 65;
					break;
				default:
					c = 33;
					break;
			}
			ac[i] = (char)(c1 ^ c);
		}

		return new String(ac).intern();
	}
}
