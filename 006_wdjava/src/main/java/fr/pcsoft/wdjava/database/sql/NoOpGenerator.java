/*
 * Provides a SqlGenerator whose methods mostly do nothing. Predicates, identifiers, labels and
 * lookups return null, every boolean query returns false, numeric queries return 0, and
 * convertValue hands back its input unchanged. The methods with behaviour are formatValue,
 * surround and createParser. formatValue prints numeric columns as plain text and escapes other
 * values through the inherited escapeValue. surround brackets names that contain a space, and
 * createParser supplies a DefaultQueryParser bound to this generator.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.database.hf.requete.parsing.DefaultQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

public class NoOpGenerator 
 extends SqlGenerator 
{
  /**
   * This is the text formatValue returns for a null value, and it is built once when the class
   * loads.
   */
  private static final String nullLiteral = (
    decrypt(toXorChars("")))
    ;
  
  public NoOpGenerator() {
    super();
  }
  
  public String buildIntPredicate(String tr_srcFld, String tr_odbcOpR, String opRstr, String joker, int i) {
    return null;
  }

  public String buildRangePredicate(String tr_srcFld, String tr_odbcOpR1, String odbcOpRStr1, String joker, long start, long end, String valeur, boolean l) {
    return null;
  }

  public String quoteIdentifier(String colName) {
    return null;
  }

  public int getMaxLength() {
    return 0;
  }

  public boolean bindParams(String sField, Object[] params) {
    return false;
  }
  
  public boolean isOpen()
  {
    return false;
  }

  public boolean isSupported() {
    return false;
  }
  
  public String[] getKeyColumns(DataSourceDef q){
    return null;
  }
  
  public int resolveOrder(DataSourceDef q,Descriptor desc){
    return 0;
  }
  
  public boolean isDirty() {
    return false;
  }

  public boolean isEnabled() {
    return false;
  }
  
  public boolean bindParamsAt(String sField, int nIndex, Object[] params) {
    return false;
  }

  public String getLabel() {
    return null;
  }

  public void clearCache() {
  }

  public boolean buildPattern(String column, String value, String op,String substCar, String joker) {
    return false;
  }

  public Object getRawValue() {
    return null;
  }

  public boolean containsOption(String option, int subOption) {
    return false;
  }

  public boolean bindBoolean(String column, boolean isTrueValue) {
    return false;
  }

  public Integer getTypeCode(int nType, boolean nSubtype) {
    return null;
  }
  
  /**
   * The method is final, so subclasses keep the pass-through: the value comes back whatever type
   * is asked for.
   */
  public final Object convertValue(Object value, int type) {
    return value;
  }
  
  public long getColumnSize(DataSourceDef q, ParameterSet ext) {
    return 0;
  }

  public String getColumnExpr(DataSourceDef q, ParameterSet ext) {
    return null;
  }

  public boolean isNullableColumn(DataSourceDef q, ParameterSet ext) {
    return false;
  }

  public boolean supportsNulls() {
    return false;
  }

  public String getEscapeClause() {
    return null;
  }

  public String formatValue(ParameterSet column, Object value, int subType) {
    // Null is checked first, so a null value never reaches column.isNumeric().
    if (value==null) {
      return nullLiteral;
    }
    String sFormatted = value.toString();
    
    // Numeric columns return the toString text without quoting. For example, an Integer 42 gives
    // 42, with none of the per-type conversion or infinity handling of SqlGenerator.formatValue.
    if (column.isNumeric()) {
      if (sFormatted.equals("")) {
        sFormatted = "";
      }
      return sFormatted;
    } else {
      // Other columns go through escapeValue, which doubles single quotes. For sub-types 2, 64 and
      // 128 it also escapes % and _, and it may consult getEscapeClause, which returns null here.
      return escapeValue(sFormatted, subType);
    }
  }

  public boolean isReadOnly()
  {
    return false;
  }

  public boolean isTransactional() {
    return false;
  }
  
  public boolean checkColumns(String[] columns)
  {
    return false;
  }

  public String surround(String name) {
    String surrounded = super.surround(name);
    // On teste si le nom de colonne contient un espace
    if (surrounded.indexOf(' ')>=0) {
      surrounded = new StringBuilder(surrounded.length()+2).append('[').append(surrounded).append(']').toString();
    }
    return surrounded;
  }
  
  public Object[] sliceArray(Object[] values,int pos,int len)
  {
    return null;
  }
  
  public String concatenate(String left, String right)
  {
    return null;
  }
  
  public String getQuoteChar()
  {
    return "";
  }

  public boolean isQuoted()
  {
    return false;
  }
  
  /**
   * This overrides the base QueryParser so that parsing uses a DefaultQueryParser that receives
   * this generator.
   */
  public QueryParser createParser()
  {
    return new DefaultQueryParser(this);
  }

  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 7;
    }
    return chars;
  }

  /**
   * This helper is used only to build nullLiteral. It XORs each character with a key picked by its
   * index modulo 5 and interns the result.
   */
  private static String decrypt(char[] chars)
  {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 14;
          break;
        case 1:
          key = 18;
          break;
        case 2:
          key = 77;
          break;
        case 3:
          key = 48;
          break;
        default:
          key = 7;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
