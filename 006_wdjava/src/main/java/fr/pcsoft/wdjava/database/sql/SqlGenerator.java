package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.ValueParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.database.hf.dialect.JdbcDialect;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

public abstract class SqlGenerator 
  implements SaxTarget,Cloneable 
{

	protected static final char escapeChar = '\\';
  
  protected String sql = "";
  
  /**
   * Décompte des variables de la requête
   */
  protected int count = 0;
  
  /**
   * Préfix des paramètres de la requête
   */
  protected String prefix = "";
  
  /**
   * Suffix à ajouter à la requête
   */
  protected String suffix = null;
  
  public SqlGenerator() {
    super();
  }
  
  public abstract String buildIntPredicate(String tr_srcFld, String tr_odbcOpR, String opRstr, String joker, int i);

  public abstract String buildRangePredicate(String tr_srcFld, String tr_odbcOpR1, String odbcOpRStr1, String joker, long start, long end, String valeur, boolean l);

  public abstract String quoteIdentifier(String colName);
  
  public abstract boolean isTransactional();
  
  public abstract String[] getKeyColumns(DataSourceDef q);
  
  public abstract boolean isSupported();
  
  public abstract String getLabel();
  
  /**
   * Retourne le nombre d'arguments de la requête construite par ce générateur 
   * @return le nombre d'argument de la requête.
   */
  public int getCount()
  {
    return this.count;
  }
  
  public String getPrefix()
  {
    return this.prefix;
  }
  
  public String getSql()
  {
    return this.sql;
  }
  
  public void reset()
  {
    this.count = 0;
    this.prefix = "";
  }

  public void release()
  {
    this.sql = null;
    this.prefix = null;
  }
  
  public abstract boolean isOpen();
  
  public abstract boolean isReadOnly();
  
  public abstract boolean isDirty();
  
  public abstract boolean isEnabled();
  
  /**
   * Retourne si la source de données utilise des quotes autour des noms.
   * @return true si la source utilise des quotes
   */
  public abstract boolean isQuoted();

  public abstract int resolveOrder(DataSourceDef q,Descriptor desc);
  
  /**
   * Retourne le caractère utilisé par la source de données pour mettre les noms entre quotes.
   * @return le caractère utilisé ou une chaîne vide s'il n'y en a pas.
   */
  public abstract String getQuoteChar();
  
  /**
   * Encadre le nom fourni par le bon type de quotes.
   * @param name le nom à encadrer
   * @return le nom encadré
   */
  public String surround(String name) {
    String sQuoteChar = getQuoteChar().trim();
    if (!StringUtils.isEmpty(sQuoteChar)) {
	    StringBuffer buff = new StringBuffer(name.length()+sQuoteChar.length()*2);
	    buff.append(sQuoteChar);
	    buff.append(name);
	    buff.append(sQuoteChar);
	    return buff.toString();
    }
    return name;
  }
  
  /**
   * Crée un objet pour parcourir la strcuture de la requête.
   * @return un objet pour parser la requête.
   */
  public QueryParser createParser()
  {
    return new QueryParser(this);
  }
  
  public abstract boolean checkColumns(String[] columns);

  /**
   * Retourne la liste des colonnes sélectionnées
   * @param q le contexte de la source de données
   * @return les colonnes sélectionnées
   */
  public String buildColumnList(DataSourceDef q)
  {
    StringBuffer listCol = new StringBuffer(" ");
    int nbCol = 0;
    for (ParameterSet ext : (Collection<ParameterSet>) q.getColumns().values()) {
      if (!ext.isCompositeKey()) {
        if (nbCol>0) {
          listCol.append("");
        }
        listCol.append(ext.getColumnName());
        nbCol ++;
      }
    }
    return listCol.toString();
  }

  public abstract long getColumnSize(DataSourceDef q, ParameterSet ext);

  public abstract String getColumnExpr(DataSourceDef q,ParameterSet ext);
  
  public abstract boolean isNullableColumn(DataSourceDef q, ParameterSet ext);
  
  public abstract boolean supportsNulls();
  
  /**
   * Crée la requête de la contrainte de la colonne
   * @param q le contexte en cours
   * @param ext la colonne
   * @return requête de contraintes sur la colonne
   */
  public static String buildConstraint(DataSourceDef q,ParameterSet ext)
  {
    StringBuffer constraintExpr = new StringBuffer();
    String tr_odbcQuote = q.getQualifiedName(true,null);
    String tr_odbcQuoteEnd = q.getQualifiedName(false,null);
    if (ext.isCompositeKey()) {
      if (ext.getKeyType()!=1 && !ext.isPrimaryKey()) {
        constraintExpr = new StringBuffer(strings[45]);
      } else {
        constraintExpr = new StringBuffer(strings[47]);
      }
      
      constraintExpr.append(tr_odbcQuoteEnd).append("").append(ext.getSqlName(false,null)).append(strings[43]);
      constraintExpr.append(strings[46]).append(tr_odbcQuote).append("");
      int ikPrt = 0;
      for (Iterator keyPrts = ext.getKeyParts().keySet().iterator();keyPrts.hasNext();) {
        if (ikPrt>0) {
          constraintExpr.append(strings[44]);
        }
        constraintExpr.append((String)keyPrts.next());
        ikPrt++;
      }
      constraintExpr.append("");
    } else {
      if (ext.isPrimaryKey() || ext.isUnique() || ext.getKeyType()==1) {
        constraintExpr = new StringBuffer(strings[47]);
        constraintExpr.append(tr_odbcQuoteEnd).append("").append(ext.getSqlName(false,null)).append(strings[43]);
        constraintExpr.append(strings[46]).append(tr_odbcQuote);
        constraintExpr.append("").append(ext.getSqlName(true,null)).append("");
      } else {
        if (ext.getKeyType()==2) {
          constraintExpr = new StringBuffer(strings[45]);
          constraintExpr.append(tr_odbcQuoteEnd).append("").append(ext.getSqlName(false,null)).append(strings[43]);
          constraintExpr.append(strings[46]).append(tr_odbcQuote);
          constraintExpr.append("").append(ext.getSqlName(true,null)).append("");
        }
      }
    }
    return constraintExpr.toString();
  }
  
  public abstract boolean bindParamsAt(String sField,int nIndex,Object[] sqlParams);
  
  /**
   * Convertit la valeur selon le type fourni.
   * @param value La valeur à convertir
   * @param type le type cible
   * @return la valeur convertie.
   */
  public abstract Object convertValue(Object value,int type);
  
  /**
   * Cette méthode permet de retourner la manière dont est formatée la valeur de la colonne
   * en fonction du type passé.
   * @param column la colonne en cours
   * @param value la valeur de la colonne
   * @param subType le sous type éventuel
   * @return la représentation de la valeur fournie
   */
  public String formatValue(ParameterSet column,Object value,int subType) {
    if (value==null) {
      return strings[4];
    }
    if (column.isNumeric()) {
      if (value instanceof Number && Double.isInfinite(((Number)value).doubleValue())) {
        if (((Number)value).doubleValue() == Double.POSITIVE_INFINITY) {
          return column.getMaxValue().toString();
        }
        return column.getMinValue().toString();
      }
      switch (column.getType()) {
        case 3:
        case 4:
        case 5:
        case 9:
        case 26:
        case 36:
        case 38:
          if (value instanceof Number) {
            return String.valueOf(((Number)value).intValue());
          }
          if (value instanceof WDObjet) {
            return String.valueOf(((WDObjet)value).getInt());
          }
          return String.valueOf(ValueParser.parseInt(value.toString()));
        case 6:
        case 7:
          if (value instanceof Number) {
            return value.toString();
          }
          if (value instanceof WDObjet) {
            return String.valueOf(((WDObjet)value).getDouble());
          }
          return String.valueOf(ValueParser.parseDouble(value.toString()));
        case 17:
        case 41:
          if (value instanceof Number) {
            return String.valueOf(((Number)value).doubleValue());
          }
          if (value instanceof WDObjet) {
            return String.valueOf(((WDObjet)value).getMonetaire());
          }
          return String.valueOf(ValueParser.parseDouble(value.toString()));
        case 24:
        case 25:
        case 27:
          if (value instanceof Number) {
            return String.valueOf(((Number)value).longValue());
          }
          if (value instanceof WDObjet) {
            return String.valueOf(((WDObjet)value).getLong());
          }
          return String.valueOf(ValueParser.parseLong(value.toString()));
        case 37:
          boolean bValue;
          if (value instanceof Boolean) {
            bValue = (Boolean)value;
          } else if (value instanceof WDObjet) {
            bValue = ((WDObjet)value).getBoolean();
          } else {
            bValue = ValueParser.parseBoolean(value.toString());
          }
          return bValue ? "" : "";
        default:
          return value.toString();
      }
    }
    String sValue = value.toString();
    switch (column.getType()) {
      case 11:
        if (value instanceof Time) {
          return strings[0] + sValue + strings[2];
        }
        if (value instanceof Timestamp) {
          return strings[1] + sValue + strings[2];
        }
        break;
      case 14:
        if (value instanceof Date) {
          return strings[3] + sValue + strings[2];
        }
        if (value instanceof Timestamp) {
          return strings[1] + sValue + strings[2];
        }
        break;
      case 30:
        return strings[4];
      case 34:
        if (value instanceof Timestamp) {
          return strings[1] + sValue + strings[2];
        }
        if (value instanceof Date) {
          return strings[1] + new Timestamp(((Date)value).getTime()) + strings[2];
        }
        if (value instanceof Time) {
          return strings[1] + new Timestamp(((Time)value).getTime()) + strings[2];
        }
        break;
      default:
        break;
    }
    return escapeValue(sValue,subType);
  }
  
  /**
   * Retourne la valeur échappé pour être utilisée dans le cadre d'une requête.
   * Les quotes sont doublées et, selon le sous type, les jokers sont échappés.
   * @param  value la valeur à échapper.
   * @param  subType le sous type éventuel de la colonne
   * @return la valeur échappée.
   */
  public final String escapeValue(String value,int subType) 
  {
    boolean breakOnWildcards = (subType == 2 || subType == 64 || subType == 128);
    boolean bHasWildcard = false;
    StringBuffer clause = new StringBuffer(value.length()+2);
    clause.append("");
    
    if (subType == 64 || subType == 128) {
      clause.append("");
    }
    
    char c;
    int nLength = value.length();
    for (int k = 0; k < nLength; k++) {
      c = value.charAt(k);
      switch (c) {
        case '%':
        case '_' :
          if (breakOnWildcards) {
            bHasWildcard = true;
            clause.append(escapeChar).append(c);
          } else {
            clause.append(c);
          }
          break;
        case '\'': 
          clause.append(c).append(c);
          break;
        case escapeChar :
        	if (this instanceof JdbcDialect) {
        		clause.append(c).append(c);
        	} else {
        		clause.append(c);
        	}
        	break;
        default: 
          clause.append(c);
      }
    }
    if (subType == 2 || subType == 64) {
      clause.append("");
    }
    clause.append("");
    if (bHasWildcard) {
      String escapeClause = getEscapeClause();
      if (!StringUtils.isEmpty(escapeClause)) {
        clause.append(' ').append(escapeClause);
      }
    }
    return clause.toString();
  }
  
  public abstract String getEscapeClause();
  
  /**
   * Retourne le nom du type de la colonne
   * correspondant au type fourni.
   * @param nTypebase le code du type de la colonne
   * @return le nom du type de la colonne.
   */
  public String getTypeName(final int nTypebase) {
    String tr_odbcTypeName = null;
    switch (nTypebase) {
      case 7 :
        tr_odbcTypeName = strings[9];
        break;
      case 8 :
        tr_odbcTypeName = strings[37];
        break;
      case 22 :
        tr_odbcTypeName = strings[15];
        break;
      case 23 :
        tr_odbcTypeName = strings[19];
        break;
      case 24 :
        tr_odbcTypeName = strings[18];
        break;
      case 25 :
        tr_odbcTypeName = strings[20];
        break;
      case 26 :
        tr_odbcTypeName = strings[34];
        break;
      case 27 :
        tr_odbcTypeName = strings[21];
        break;
      case 28 :
        tr_odbcTypeName = strings[41];
        break;
      case 29 :
        tr_odbcTypeName = strings[22];
        break;
      case 30 :
        tr_odbcTypeName = strings[25];
        break;
      case 31 :
        tr_odbcTypeName = strings[28];
        break;
      case 32 :
        tr_odbcTypeName = strings[27];
        break;
      case 33 :
        tr_odbcTypeName = strings[4];
        break;
      case 42 :
        tr_odbcTypeName = strings[26];
        break;
      case 43 :
        tr_odbcTypeName = strings[32];
        break;
      case 44 :
        tr_odbcTypeName = strings[23];
        break;
      case 45 :
        tr_odbcTypeName = strings[38];
        break;
      case 46 :
        tr_odbcTypeName = strings[14];
        break;
      case 50 :
      case 51 :
        tr_odbcTypeName = strings[29];
        break;
      case 54 :
      case 55 :
        tr_odbcTypeName = strings[39];
        break;
      case 56 :
        tr_odbcTypeName = strings[40];
        break;
      case 57 :
        tr_odbcTypeName = strings[31];
        break;
      case 59 :
        tr_odbcTypeName = strings[10];
        break;
      case 61 :
        tr_odbcTypeName = strings[12];
        break;
      case 66 :
        tr_odbcTypeName = strings[36];
        break;
      case 67 :
        tr_odbcTypeName = strings[17];
        break;
      case 68 :
        tr_odbcTypeName = strings[7];
        break;
      case 72 :
      case 110 :
        tr_odbcTypeName = strings[6];
        break;
      case 84 :
        tr_odbcTypeName = strings[42];
        break;
      case 88 :
        tr_odbcTypeName = strings[11];
        break;
      case 94 :
        tr_odbcTypeName = strings[5];
        break;
      case 97 :
        tr_odbcTypeName = strings[30];
        break;
      case 103 :
        tr_odbcTypeName = strings[24];
        break;
      case 106 :
        tr_odbcTypeName = strings[8];
        break;
      case 131 :
        tr_odbcTypeName = strings[16];
        break;
      case 132 :
        tr_odbcTypeName = strings[13];
        break;
      case 144 :
        tr_odbcTypeName = strings[35];
        break;
      default :
        DebugLog.logError(strings[33]);
        tr_odbcTypeName = "";
    }
    return tr_odbcTypeName;
  }
  
  /**
   * Crée une copie de cette requête.
   * @return une copie de cette requête.
   */
  public SqlGenerator copy()
  {
    try {
      return (SqlGenerator)super.clone();
    }
    catch(CloneNotSupportedException e) {
      DebugLog.logException(strings[48],e);
    }
    return this;
  }
  
  public abstract Object getRawValue();
  
  public abstract int getMaxLength();

  public abstract boolean bindParams(String sField, Object[] params);
  
  public abstract boolean containsOption(String option,int subOption);
  
  /**
   * Cette méthode retourne le type correspondant à une colonne gérée par le générateur.
   * @param nType le type de la colonne
   * @param nSubtype option du sous type de la colonne.
   * @return le type SQL cible de la colonne
   */
  public abstract Integer getTypeCode(int nType,boolean nSubtype);
  
  public abstract String concatenate(String left, String right);
  
  public abstract Object[] sliceArray(Object[] values,int pos,int len);
  
  public abstract void clearCache();
  
  public abstract boolean buildPattern(String column,String value,String op,String substCar,String joker);
  
  public abstract boolean bindBoolean(String column,boolean isTrueValue);
  
  private static final String[] strings = {(
    decrypt(toXorChars("")))
    , decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars(""))
    , decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), decrypt(toXorChars("")), };

  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x71;
    }
    return chars;
  }

  private static String decrypt(char[] chars)
  {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 127;
          break;
        case 1:
          key = 4;
          break;
        case 2:
          key = 93;
          break;
        case 3:
          key = 51;
          break;
        default:
          key = 113;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
