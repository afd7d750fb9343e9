package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.hf.sql.MySqlDialect;
import fr.pcsoft.wdjava.framework.hf.requete.QueryRequest;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

/**
 * Compilateur de requête SQL.
 * A spécialiser pour l'utilisation d'un SGBD précis.
 */
public abstract class QueryBuilder implements QueryComponent, Cloneable
{
	protected static final char ESCAPE_CHAR='\\';
	/**
	 * Préfixe pour chaque table.
	 */
	protected String prefix="";
	
	/**
	 * Etat en cours de la requete 
	 */
	protected int state=0;
	/**
	 * Message d'erreur en cours
	 */
	protected String errorMessage="";
	/**
	 * Code SQL compilé en mémoire
	 */
	protected String cachedSql = null;
		
	/**
	 * Libère le préfixe et le message d'erreur
	 */
	public void clearStrings() {
		prefix = null;
		errorMessage = null;
	}

	/**
	 * Ajout d'une condition pour le SGBD courant.
	 */
	public abstract boolean addCondition(String element1, String operande1, String comparateur, String element2, String operande2);
	
	/**
	 * test si le requêteur est près à fonctionner
	 */
	public abstract boolean isReady();
	
	/**
	 * indique si la requête est ouverte.
	 */
	public abstract boolean isOpen();
		
	/**
	 * spécifie comment 'encadrer' les différents éléments SQL.
	 */
	public abstract String getDelimiter();
	
	public abstract boolean isIdentity();
	/**
	 * Encadre l'élément SQL par le délimiteur s'il n'est pas vide.
	 * @param sql
	 * @return
	 */
	public String wrapWithDelimiter(String sql) {
		String delim=getDelimiter().trim();
		if (!StringUtils.isEmpty(delim))
			return new StringBuffer(sql.length()+(delim.length()*2)).append(delim).append(sql).append(delim).toString();
		return sql;
	}

	/**
	 * Création de la requête associée au requêteur.
	 */
	public QueryRequest createRequest() {
		return new QueryRequest(this);
	}

	/**
	 * Liste des définitions des colonnes de la table, hors index composites.
	 * @param table
	 * @return
	 */
	public String buildColumnList(TableDef table) {
		StringBuffer buffer = new StringBuffer(" ");
		int i = 0;
		for (ColumnDef col : (Collection<ColumnDef>) table.getColumns().values()) {
			if (!col.isComposite()) {
				if (i > 0)
					buffer.append("");
				buffer.append(col.getDefinition());
				i++;
			}
		}
		return buffer.toString();
	}

	public abstract String formatInt(String table, String element, String operand, String fonction, int intNull);

	public abstract String formatRange(String table, String element, String operand, String exp1, long exp2, long exp3, String comparateur, boolean parametreSpecial);
	
	public abstract String quoteName(String element);
	
	public abstract String[] getKeyNames(TableDef table);
	
	
	public static String buildIndexClause(TableDef def, ColumnDef col) {
		StringBuffer cmdPartie2;
		String table = def.getName(true, null);
		String prefix = def.getName(false, null);

		if (col.isComposite()) {
			if ((col.getIndexType() == 1) || col.isPrimaryKey())
				cmdPartie2 = new StringBuffer(literals[37]);
			else
				cmdPartie2 = new StringBuffer(
						literals[35]);
			cmdPartie2.append(prefix).append("")
					.append(col.getName()).append(
							literals[36]);
			cmdPartie2.append(literals[33]).append(
					table).append("");

			int i = 0;
			for (Iterator<String> itNomC = col.getColumns().keySet()
					.iterator(); itNomC.hasNext();) {
				if (i > 0)
					cmdPartie2.append(literals[34]);
				cmdPartie2.append(itNomC.next());
				i++;
			}
			cmdPartie2.append("");
		} else if (col.isPrimaryKey() || col.isUnique() || (col.getIndexType() == 1)) {
			cmdPartie2 = new StringBuffer(literals[37]);
			cmdPartie2.append(prefix).append("")
					.append(col.getName()).append(
							literals[36]);
			cmdPartie2.append(literals[33]).append(
					table);
			cmdPartie2.append("").append(col.getName())
					.append("");
		} else if ((col.getIndexType() == 2)
				) {
			cmdPartie2 = new StringBuffer(
					literals[35]);
			cmdPartie2.append(prefix).append("")
					.append(col.getName()).append(
							literals[36]);
			cmdPartie2.append(literals[33]).append(
					table);
			cmdPartie2.append("").append(col.getName())
					.append("");

		} else
			cmdPartie2 = new StringBuffer();
		
		return cmdPartie2.toString();
	}
	
	/**
	 * retourne si des informations doivent être sauvegarder
	 * @return
	 */
	public abstract boolean isDirty();
	
	// --------- MANAGE PARAMS ---------
		
	public abstract int getParamCount();

	/**
	 * bind
	 * @param name
	 * @param val
	 * @return false erreur
	 */
	public abstract boolean bindBoolean(String name, boolean val);
	
	/**
	 * bind
	 * @param val
	 * @return false erreur
	 */
	public abstract boolean bindStrings(String[] val);
	
	/**
	 * bind
	 * @param name
	 * @param val
	 * @return false erreur
	 */
	public abstract boolean bindArray(String name, Object[] val);
	
	/**
	 * bind
	 * @param name
	 * @param position
	 * @param val
	 * @return false erreur
	 */
	public abstract boolean bindArrayAt(String name, int position, Object[] val);
	
	/**
	 * bind
	 * @param name
	 * @param val
	 * @return false erreur
	 */
	public abstract boolean bindInt(String name, int val);
	
	/**
	 * retourne le contenu du binding
	 */
	public abstract Object getValue();
	
	public abstract Integer toInteger(int val, boolean nullable);
	
	/**
	 * remet à zero la requête
	 */
	public void reset(){
		state=0;
		errorMessage="";	
	}
	
	/**
	 * retourne l'état en cours de la requête
	 * @return la valeur de state
	 */
	public int getState() {
		return state;
	}
	
	/**
	 * retourne le message d'erreur en cours de la requête
	 * @return la valeur de erreur
	 */
	public String getErrorMessage(){		
		return errorMessage;
	}
	
	/**
	 * retourne le préfixe en cours de la requête
	 * @return la valeur de prefix
	 */
	public String getPrefix(){		
		return prefix;
	}

	public abstract String getName();
	
	public abstract int resolveIndex(TableDef table, QueryOptions index);
	
	public abstract Object convert(Object source, int type);
	
	/**
	 * converti une valeur dans son équivalent pour le format SQL.
	 * @param col
	 * @param val
	 * @param arg
	 * @return code SQL
	 */
	public String formatValue(ColumnDef col, Object val, int arg){
		
		if (val == null){
			return QueryBuilder.literals[30];
		}
				
		String value = val.toString();

		// valeur sans encadrement
		if (col.isUnquoted()){
			if (value.equals(""))
				return "";
			if (col.getType() == 37) {
				if (val instanceof Boolean) {
					if ((Boolean) val)
						return "";
					return "";
				}
			}else if (val instanceof Number && Double.isInfinite(((Number)val).doubleValue())){
				if (((Number)val).doubleValue() == Double.POSITIVE_INFINITY){
					return col.getMaxValue().toString();
				}
				return col.getMinValue().toString();
			}
			return value;
		}
		switch (col.getType()){
			case 11:
				if (val instanceof Time) {
					return QueryBuilder.literals[28]+value+QueryBuilder.literals[32];
				} else if (val instanceof Timestamp)
					return QueryBuilder.literals[29]+value+QueryBuilder.literals[32];
				break;
			case 14:
				if (val instanceof Date) {
					return QueryBuilder.literals[31]+value+QueryBuilder.literals[32];
				} else if (val instanceof Timestamp)
					return QueryBuilder.literals[29]+value+QueryBuilder.literals[32];
				break;
			case 30:
				return QueryBuilder.literals[30];
			case 34:
				if (val instanceof Timestamp) {
					return QueryBuilder.literals[29]+value+QueryBuilder.literals[32];
				} else if (val instanceof Date)
					return QueryBuilder.literals[29]+new Timestamp(((Date)val).getTime())+QueryBuilder.literals[32];
				else if (val instanceof Time)
					return QueryBuilder.literals[29]+new Timestamp(((Time)val).getTime())+QueryBuilder.literals[32];
				break;
			default:
				break;
		}
		return escapeLiteral(value, arg);
	}	
	
	/**
	 * Traitement de variable literal suivant le context.
	 * @param value
	 * @param arg
	 * @return string
	 */
	public final String escapeLiteral(String value, int arg){
		boolean masked = false;
		boolean escaped = false;
		// masquage des caractères génériques
		if (arg == 2 || arg == 64 || arg == 128){
			masked = true;
		}
		
		StringBuffer compile = new StringBuffer(value.length()+2);
		compile.append("");
		if (arg==64 || arg==128)
			compile.append("");
		int l = value.length();
		char ch;
		for (int i=0;i<l;i++){
			switch (ch = value.charAt(i)){
				case ESCAPE_CHAR:  
					if (this instanceof MySqlDialect)
						compile.append(ch).append(ch);
					else
						compile.append(ch);
					break;
				case '_':
				case '%':
					if (masked){
						compile.append(ESCAPE_CHAR).append(ch);
						escaped = true;
						break;
					}
					compile.append(ch);
					break;
				case '\'': // escape quote
					compile.append(ch).append(ch);
					break;						
				default:
					compile.append(ch);
					break;	
			}
		}		
		if (arg==2 || arg==64)
			compile.append("");
		compile.append("");
		// suffixe d'échappement si un caractère a été échappé
		if (escaped) {
			String suffix = getEscapeSuffix();
			if (!StringUtils.isEmpty(suffix))
				compile.append(' ').append(suffix);
		}

		return compile.toString();
	}
	
	/**
	 * retourne la closure d'une séquence escape.
	 * @return string
	 */
	public abstract String getEscapeSuffix();
	
	/**
	 * retourne le nom du type SQL
	 * @param typeSql
	 * @return type
	 */
	public String typeNameOf(int typeSql) {
		int i;
		switch (typeSql) {
			case 22:
				i= 14;
				break;
			case 23:
				i= 12;
				break;
			case 24:
				i= 22;
				break;
			case 25:
				i= 8;
				break;
			case 26:
				i= 2;
				break;
			case 27:
				i= 7;
				break;
			case 28:
				i= 21;
				break;
			case 29:
				i= 25;
				break;
			case 30:
				i= 27;
				break;
			case 31:
				i= 6;
				break;
			case 32:
				i= 17;
				break;
			case 42:
				i= 19;
				break;
			case 43:
				i= 15;
				break;
			case 44:
				i= 3;
				break;
			case 45:
				i= 9;
				break;
			case 46:
				i= 11;
				break;
			case 50:
			case 51:
				i= 23;
				break;
			case 54:
			case 55:
				i= 18;
				break;
			case 56:
				i= 4;
				break;
			case 57:
				i= 20;
				break;
			case 59:
				i= 26;
				break;
			case 66:
				i= 5;
				break;
			case 67:
				i= 13;
				break;
			case 68:
				i= 1;
				break;
			case 72:
			case 110:
				i= 24;
				break;
			case 88:
				i= 0;
				break;
			case 97:
				i= 10;
				break;
			default: 
				ErrorLog.reportError(literals[16]);
				return "";
		}
		return literals[i];
	}
	
	/**
	 * retourne la valeur par défaut d'une colonne.
	 * @param table
	 * @param col
	 * @return valeur / default
	 */
	public abstract String getColumnDefault(TableDef table, ColumnDef col);

	
	/**
	 * retourne la taille définie de la colonne.
	 * @param table
	 * @param col
	 * @return size
	 */
	public abstract long getColumnSize(TableDef table, ColumnDef col);
	
	/**
	 * retourne la possilibité de null dans la table et colonne.
	 * @param table
	 * @param col
	 * @return true null / false non null
	 */
	public abstract boolean isColumnNullable(TableDef table, ColumnDef col);
	
	public abstract boolean isReadOnly();

	public abstract String joinNames(String table, String names);
		
	public abstract Object[] subArray(Object[] dataAttendues, int i, int j); 

	public abstract void close();

	public abstract boolean isTransactional();

	public abstract boolean isEmptyResult();

	public abstract boolean isBound();

	/**
	 * @see java.lang.Object#clone()
	 */
	public QueryBuilder duplicate() {
		try {
			return (QueryBuilder) super.clone();
		} catch (CloneNotSupportedException cnse) {
			ErrorLog.reportException(literals[38], cnse);
		}
		return this;
	}
	
	private static final String[] literals = {
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
		QueryBuilder.unmaskString(toMaskedChars("")),
	};
	
	/**
	 * renvoi un tableau constant a partir du message "string", en masquant
	 * celui-ci
	 *
	 * @param string message
	 * @return tableau masqué
	 */
	private static char[] toMaskedChars(String string) {
		char[] word = string.toCharArray();
		if (word.length < 2)
			word[0] ^= 118;
		return word;
	}

	/**
	 * demasque le tableau word pour le convertir en string
	 *
	 * @param word tableau de caractere
	 * @return string
	 */
	private static String unmaskString(char[] word) {
		int s = 0;
		for (int i = 0, l = word.length; i < l; i++) {
			switch (i % 5) {
				case 0:
					s = 81;
					break;
				case 1:
					s = 61;
					break;
				case 2:
					s = 122;
					break;
				case 3:
					s = 89;
					break;
				default:
					s = 118;
					break;
			}
			word[i] ^= s;
		}
		return new String(word).intern();
	}
	
}
