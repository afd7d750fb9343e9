package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlBuilder;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Iterator;

/**
 * Gestionnaire SQL JDBC réduit : la plupart des requêtes ne sont pas construites
 */
public class JdbcSqlBuilder
extends AbstractSqlBuilder
implements SqlBuilder
{
	/**
	 * Eléments de requete SQL
	 */
	private final static String[] sSqlElements=new String[]{
				xorDecode(toXorChars("")), //0
				xorDecode(toXorChars("")), //1
				xorDecode(toXorChars("")), //2
				xorDecode(toXorChars("")), //3
				xorDecode(toXorChars("")), //4
				xorDecode(toXorChars("")) //5
	};

	@Override
	public String buildIndexSql(String pObjectName, String pTableName, String pKeyColumnName, String pKeyColumnAutoIncrement, int pKeyColumnTypeForStringBaseFirst) {
		StringBuffer sb=new StringBuffer("");

		sb.append(sSqlElements[3]).append(pObjectName).append(sSqlElements[2]).append(pTableName).
		append(pKeyColumnName).append(pKeyColumnAutoIncrement).append(sSqlElements[5]).append(pKeyColumnTypeForStringBaseFirst)
		.append(sSqlElements[4]);
		return sb.toString();
	}

	/**
	 * Liste des colonnes d'une table
	 * @return liste des colonnes
	 */
	@Override
	public String listColumnNames(Table pTable)
	{
		StringBuffer condition=new StringBuffer(" ");
		int kk=0;
		for(Iterator it= pTable.getColumns().keySet().iterator();it.hasNext();)
		{
				if(kk>0)
						condition.append("");
				condition.append("").append(it.next()).append("");
				kk++;
		}
		return condition.toString();
	}
	/**
	 * @param pObjectName nom de l'objet
	 * @param pTableName nom de la table
	 * @param pKeyColumnName clé de recherche
	 * @param pKeyColumnAutoIncrement texte ajouté après la clé
	 * @param pOffset décalage
	 * @param pLength nombre d'enregistrements
	 * @param pOrderBy ordre de tri
	 * @param pOrderDesc descendant
	 * @return null
	 */
	@Override
	public String buildRangeSql(String pObjectName, String pTableName, String pKeyColumnName, String pKeyColumnAutoIncrement, long pOffset, long pLength, String pOrderBy, boolean pOrderDesc) {
		
		//La pagination n'est pas supportée
		return null;
	}
	/**
	 * @return null
	 */
	@Override
	public String prefixName(String pNameToPrefix) {
		return null;
	}
	@Override
	public String[] buildTableSql(Table pTable) {
		return null;
	}
	/**
	 * @return null
	 */
	@Override
	public String getColumnDefinition(Table pTable ,Column pColumn) {
		return null;
	}
	public String getAlternateKeyword() {
		return sSqlElements[1];
	}
	@Override
	public String getKeyword() {
		return sSqlElements[0];
	}
	/**
	 * Code d'erreur : toujours 0
	 */
	@Override
	public int getErrorCode() {
		return 0;
	}
	@Override
	public boolean isAutoIncrement(Table pTable, Column pColumn) {
		return false;
	}
	@Override
	public long countRows(Table pTable,Column pKeyColumn) {
		return 0;
	}
	
	@Override
	public boolean supportsReturningKeys() {
		return false;
	}
	
	
	private static char[] toXorChars(String pStr) {
		char tmpC[]=pStr.toCharArray();
		if(tmpC.length<2)
			tmpC[0]=(char)(tmpC[0] ^ 125);
		return tmpC;
	}
	private static String xorDecode(char pCode[]) {
		for(int i=0,n=pCode.length;n>i;i++)
			switch(i%5)
			{
				case 0:pCode[i]=(char)(pCode[i] ^ 73);break;
				case 1:pCode[i]=(char)(pCode[i] ^ 125);break;
				case 2:pCode[i]=(char)(pCode[i] ^ 42);break;
				case 3:pCode[i]=(char)(pCode[i] ^ 70);break;
				default:pCode[i]=(char)(pCode[i] ^ 125);
			}
		return new String(pCode).intern();
	}     
}
