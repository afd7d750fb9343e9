package fr.pcsoft.wdjava.framework.query;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.hf.dialect.MysqlSqlBuilder;
import fr.pcsoft.wdjava.framework.hf.requete.QueryBuilder;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;

/**
 * Classe de base abstraite des implémentations SQL. Elle porte l'état commun
 * (identifiant, dernier code et dernier message d'erreur) et fournit les aides
 * génériques de formatage : délimitation, littéraux, noms de types et
 * instructions liées aux colonnes.
 */
public abstract class SqlDialect2 implements SqlDialect, Cloneable {

	/** Caractère d'échappement. */
	protected final static char BACKSLASH='\\';

	protected String identifier="";
	/** Dernier code d'erreur ; remis à 0 par {@link #clearError()}. */
	protected int lastCode=0;
	/** Dernier message d'erreur ; vidé par {@link #clearError()}. */
	protected String lastMessage="";
	protected String errorText=null;

	/** Chaînes internes utilisées par les méthodes de formatage. */
	private final static String[] strings={
		xorString(xorChars("")),  // 0
		xorString(xorChars("")),  // 1
		xorString(xorChars("")),  // 2
		xorString(xorChars("")),  // 3
		xorString(xorChars("")),  // 4
		xorString(xorChars("")),  // 5
		xorString(xorChars("")),  // 6
		xorString(xorChars("")),  // 7
		xorString(xorChars("")),  // 8
		xorString(xorChars("")),  // 9
		xorString(xorChars("")), // 10
		xorString(xorChars("")), // 11
		xorString(xorChars("")), // 12
		xorString(xorChars("")), // 13
		xorString(xorChars("")), // 14
		xorString(xorChars("")), // 15
		xorString(xorChars("")), // 16
		xorString(xorChars("")), // 17
		xorString(xorChars("")), // 18
		xorString(xorChars("")), // 19
		xorString(xorChars("")), // 20
		xorString(xorChars("")), // 21
		xorString(xorChars("")), // 22
		xorString(xorChars("")), // 23
		xorString(xorChars("")), // 24
		xorString(xorChars("")), // 25
		xorString(xorChars("")), // 26
		xorString(xorChars("")), // 27
		xorString(xorChars("")), // 28
		xorString(xorChars("")), // 29
		xorString(xorChars("")), // 30
		xorString(xorChars("")), // 31
		xorString(xorChars("")), // 32
		xorString(xorChars("")), // 33
		xorString(xorChars("")), // 34
		xorString(xorChars("")), // 35
		xorString(xorChars("")), // 36
		xorString(xorChars("")), // 37
		xorString(xorChars(""))  // 38
	};

	/**
	 * Remet à {@code null} l'identifiant et le dernier message d'erreur.
	 */
	public void reset() {
		identifier=null;
		lastMessage=null;
	}

	public abstract boolean executeSql(String first,String second,String third,String fourth,String fifth);

	public abstract boolean isConnected();

	public abstract boolean isOpen();

	public abstract String getDriverName();

	public abstract boolean isSupported();

	/**
	 * Encadre la valeur par le délimiteur renvoyé par {@link #getDriverName()}
	 * (sans espaces superflus) lorsque celui-ci n'est pas vide.
	 *
	 * @param column valeur à encadrer
	 * @return la valeur encadrée, ou l'entrée telle quelle si le délimiteur est vide
	 */
	public String quote(String column) {
		String terminator=this.getDriverName().trim();
		if(!Base64Codec.isEmpty(terminator)) {
			StringBuffer stb=new StringBuffer(column.length()+terminator.length()*2);
			stb.append(terminator).append(column).append(terminator);
			column=stb.toString();
		}
		return column;
	}

	/**
	 * Construit un {@link QueryBuilder} associé à cette instance.
	 *
	 * @return un nouveau {@link QueryBuilder}
	 */
	public QueryBuilder createQuery() {
		return new QueryBuilder(this);
	}

	/**
	 * Concatène les noms des colonnes non composites de la table.
	 *
	 * @param table table cible
	 * @return la liste de colonnes
	 */
	public String buildColumnList(TableDef table) {
		StringBuffer stb=new StringBuffer(" "); // Mettre par défaut une espace avant la liste de colonnes.
		ColumnDef column;
		int count=0;
		for(Iterator<ColumnDef> it=table.getColumns().values().iterator();it.hasNext();) {
			column=it.next();
			if(!column.isComposite()) {
				if(count>0) {
					stb.append("");
				}

				stb.append(column.getSqlName());
				count++;
			}
		}

		return stb.toString();
	}

	public abstract String formatNumber(String table,String dialect,String column,String alias,int value);

	public abstract String formatRange(String table,String dialect,String column,String alias,long value1,long value2,String operator,boolean not);

	public abstract String escapeIdentifier(String name);

	public abstract String[] getKeyColumns(TableDef table);

	/**
	 * Construit l'instruction associée à la colonne selon qu'elle est
	 * composite, de type 1 ou 2, ou marquée par {@code isPrimaryKey()} /
	 * {@code isUnique()} ; renvoie une chaîne vide dans les autres cas.
	 *
	 * @param table  table cible
	 * @param column descripteur de colonne
	 * @return l'instruction construite, ou une chaîne vide
	 */
	public static String buildColumnDefinition(TableDef table,ColumnDef column) {
		StringBuffer stb=new StringBuffer();
		String aliasEntrant=table.getTableName(true,null);
		String outAlias=table.getTableName(false,null);
		if(column.isComposite()) {
			if((column.getKeyType()==1)||(column.isPrimaryKey())) {
				stb=new StringBuffer(strings[30]);
			} else {
				stb=new StringBuffer(strings[31]);
			}
			stb.append(outAlias).append("").append(column.getName()).append(strings[32]);
			stb.append(strings[28]).append(aliasEntrant).append("");
			int count=0;
			for(Iterator<String> it=column.getComponents().keySet().iterator();it.hasNext();) {
				if(count>0) {
					stb.append(strings[29]);
				}
				stb.append(it.next());
				count++;
			}
			stb.append("");
		} else if((column.isPrimaryKey())||(column.isUnique())||((column.getKeyType()==1))) {
			stb=new StringBuffer(strings[30]);
			stb.append(outAlias).append("").append(column.getName()).append(strings[32]);
			stb.append(strings[28]).append(aliasEntrant);
			stb.append("").append(column.getName()).append("");
		} else {
			if(column.getKeyType()==2) {
				stb=new StringBuffer(strings[31]);
				stb.append(outAlias).append("").append(column.getName()).append(strings[32]);
				stb.append(strings[28]).append(aliasEntrant);
				stb.append("").append(column.getName()).append("");
			}
		}
		return stb.toString();
	}

	public abstract boolean isAutoCommit();

	public abstract int getMaxLength();

	public abstract boolean setOption(String option,boolean set);

	public abstract boolean executeBatch(String[] queries);

	public abstract boolean executeWith(String query,Object[] values);

	public abstract boolean executeWithType(String query,int columnType,Object[] values);

	public abstract boolean setParameterType(String placeholder,int columnType);

	public abstract Object getValue();

	public abstract Integer getCode(int code,boolean useDefault);

	/**
	 * Remet à zéro le dernier code et le dernier message d'erreur.
	 */
	public void clearError() {
		lastCode=0;
		lastMessage="";
	}

	/**
	 * @return dernier code d'erreur
	 */
	public int getLastCode() {
		return lastCode;
	}

	/**
	 * @return dernier message d'erreur
	 */
	public String getLastMessage() {
		return lastMessage;
	}

	/**
	 * @return identifiant
	 */
	public String getIdentifier() {
		return identifier;
	}

	public abstract String getDatabaseName();

	public abstract int findColumn(TableDef field,TableItem column);

	public abstract Object convertValue(Object parameter,int parameterType);

	/**
	 * Construit la représentation littérale d'une valeur pour une colonne.
	 * Les colonnes à valeur numérique renvoient la valeur telle quelle (avec
	 * traitement des booléens et des infinis) ; les heures, dates et
	 * horodatages sont encadrés ; les autres valeurs passent par
	 * {@link #quoteLiteral(String, int)}.
	 *
	 * @param column descripteur de colonne
	 * @param value valeur cible
	 * @param compMode mode de comparaison
	 * @return texte SQL
	 */
	public String formatTypedValue(ColumnDef column,Object value,int compMode) {
		if(value==null) {
			return strings[37];
		} else {
			String sValeur=value.toString();
			if(column.isNumeric()) {
				if(sValeur.equals("")) {
					return "";
				} else {
					if(column.getType()==37) {
						if(value instanceof Boolean) {
							return (((Boolean)value).booleanValue())?(""):("");
						}
					} else {
						if((value instanceof Number)&&(Double.isInfinite(((Number)value).doubleValue()))) {
							if(((Number)value).doubleValue()==Double.POSITIVE_INFINITY) {
								return column.getMaxValue().toString();
							} else {
								return column.getMinValue().toString();
							}
						}
					}
				}
				return sValeur;
			} else {
				switch(column.getType()) {
					case 30:
						return strings[37];

					case 11:
						if(value instanceof Time) {
							return strings[35]+sValeur+strings[34];
						} else if(value instanceof Timestamp) {
							return strings[33]+sValeur+strings[34];
						}
						break;
					case 14:
						if(value instanceof Date) {
							return strings[36]+sValeur+strings[34];
						} else if(value instanceof Timestamp) {
							return strings[33]+sValeur+strings[34];
						}
						break;
					case 34:
						if(value instanceof Timestamp) {
							return strings[33]+sValeur+strings[34];
						} else if(value instanceof java.sql.Date) {
							return strings[33]+new Timestamp(((java.sql.Date)value).getTime())+strings[34];
						} else if(value instanceof Time) {
							return strings[33]+new Timestamp(((Time)value).getTime())+strings[34];
						}
						break;
				}
			}
			return this.quoteLiteral(sValeur,compMode);
		}
	}

	/**
	 * Encadre la chaîne comme littéral en doublant les apostrophes (et les
	 * barres obliques inverses pour {@link MysqlSqlBuilder}). Pour les modes
	 * 2, 64 et 128, les caractères % et _ sont échappés et la clause
	 * d'échappement du driver est ajoutée si nécessaire.
	 */
	public final String quoteLiteral(String value,int comparisonType) {
		boolean bUsePredicate=((comparisonType==2)||(comparisonType==64)||(comparisonType==128));
		StringBuffer stbStr=new StringBuffer(value.length()+2);
		stbStr.append("");

		if((comparisonType==64)||(comparisonType==128)) {
			stbStr.append("");
		}

		boolean bPredicate=false;
		char currentChar;
		int chLen=value.length();

		for(int c=0;c<chLen;c++) {
			currentChar=value.charAt(c);
			switch(currentChar) {
				case '\\':
					if(this instanceof MysqlSqlBuilder) {
						stbStr.append(currentChar).append(currentChar);
					} else {
						stbStr.append(currentChar);
					}
					break;
				case '\'':
					stbStr.append(currentChar).append(currentChar);
					break;

				case '%':
				case '_':
					if(bUsePredicate) {
						bPredicate=true;
						stbStr.append(BACKSLASH).append(currentChar);
					} else {
						stbStr.append(currentChar);
					}
					break;

				default:
					stbStr.append(currentChar);
					break;
			}
		}

		if((comparisonType==2)||(comparisonType==64)) {
			stbStr.append("");
		}

		stbStr.append("");

		if(bPredicate) {
			String escExpr=getEscapeClause();
			if(!Base64Codec.isEmpty(escExpr)) {
				stbStr.append(' ').append(escExpr);
			}
		}
		return stbStr.toString();
	}

	/**
	 * Renvoie la clause d'échappement ajoutée après un littéral dont des
	 * caractères ont été échappés.
	 */
	public abstract String getEscapeClause();

	/**
	 * Renvoie le nom de type correspondant au code de type ; journalise et
	 * renvoie une chaîne vide pour un code inconnu.
	 *
	 * @param type code de type
	 * @return nom du type
	 */
	public String getTypeName(int type) {
		switch(type) {
			case 22:
				return strings[2];
			case 23:
				return strings[9];
			case 24:
				return strings[1];
			case 25:
				return strings[26];
			case 26:
				return strings[27];
			case 27:
				return strings[6];
			case 28:
				return strings[5];
			case 29:
				return strings[7];
			case 30:
				return strings[14];
			case 31:
				return strings[22];
			case 32:
				return strings[23];
			case 42:
				return strings[13];
			case 43:
				return strings[3];
			case 44:
				return strings[8];
			case 45:
				return strings[18];
			case 46:
				return strings[17];
			case 50:
			case 51:
				return strings[4];
			case 54:
			case 55:
				return strings[11];
			case 56:
				return strings[0];
			case 57:
				return strings[16];
			case 59:
				return strings[21];
			case 66:
				return strings[10];
			case 67:
				return strings[20];
			case 68:
				return strings[25];
			case 72:
			case 110:
				return strings[12];
			case 88:
				return strings[24];
			case 97:
				return strings[19];

		}
		DebugLog.logMessage(strings[15]);
		return "";
	}

	public abstract String getDefaultValue(TableDef table,ColumnDef column);

	public abstract long getLength(TableDef table,ColumnDef column);

	public abstract boolean isNullable(TableDef table,ColumnDef column);

	public abstract boolean supportsLimit();

	public abstract String concatenate(String left,String right);

	public abstract Object[] copyRange(Object[] v,int src,int dst);

	public abstract void close();

	public abstract boolean isClosed();

	public abstract boolean hasNext();

	public abstract boolean isDirty();

	/**
	 * Crée une copie superficielle de cette instance ; renvoie l'instance
	 * elle-même si le clonage échoue.
	 */
	public SqlDialect2 copy() {
		SqlDialect2 builder=null;
		try {
			builder=(SqlDialect2)this.clone();
		} catch(CloneNotSupportedException cnse) {
			DebugLog.printException(strings[38],cnse);
			builder=this;
		}
		return builder;
	}

	/**
	 * Première étape du décodage : inverse le premier caractère des chaînes
	 * de moins de deux caractères.
	 * @param s Chaîne codée.
	 * @return Caractères à décoder.
	 */
	private static char[] xorChars(String s) {
		char[] buf=s.toCharArray();
		if(buf.length<2) {
			buf[0]^=74;
		}
		return buf;
	}

	/**
	 * Décode les caractères par XOR sur une clé de cinq valeurs.
	 * @return Chaîne décodée et internée
	 */
	private static String xorString(char[] buf) {
		for(int i=0,Xi=buf.length;i<Xi;i++) {
			buf[i]^=(i%5==0?94:(i%5==1?7:(i%5==2?121:(i%5==3?80:74))));
		}
		return new String(buf).intern();
	}
}
