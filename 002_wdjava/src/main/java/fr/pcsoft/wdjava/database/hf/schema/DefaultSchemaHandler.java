/*
 * Implements every DatabaseBase method with a fixed neutral answer and touches no connection.
 * Constructing it reports an error through WDErreurManager. After that, calls get false, 0, null
 * or empty strings, so callers must check for null before using any SQL it would have built.
 */
package fr.pcsoft.wdjava.database.hf.schema;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseBase;
import fr.pcsoft.wdjava.database.hf.Record;
import fr.pcsoft.wdjava.database.hf.Table;

/**
 * Implementation vide de DatabaseBase : chaque méthode renvoie une valeur neutre
 */
public class DefaultSchemaHandler extends DatabaseBase {

   /**
    * Message reported by the constructor, decoded once when the class loads.
    */
   private final static String errorMessage=xorDecode(toXorChars(""));

   /**
    * The error is signalled each time an instance is created, not on each later call.
    */
   public DefaultSchemaHandler() {
      //Signale une erreur dès la construction
      WDErreurManager.signalError(errorMessage);
   }

   @Override
   public boolean isAutoIncrement(Table pTable, Column pColumn) {
      return false;
   }

   @Override
   public long countRows(Table pTable, Column pKeyColumn) {
      return 0L;
   }

   /**
    * Every set of connection parameters is rejected.
    */
   @Override
   public boolean validateParams(String pDriverClassName, String pDatabaseUrl,
         String pServerUrl, String pUserName, String pPassword) {
      return false;
   }

   @Override
   public String getDriverName() {
      return "";
   }

   /**
    * The only method here that answers true; the alter, index, returned-key and support queries
    * all answer false.
    */
   @Override
   public boolean supportsTransactions() {
      return true;
   }

   /**
    * SQL builders return null rather than an empty statement, so callers that concatenate or
    * iterate the result need a null check.
    */
   @Override
   public String[] buildTableSql(Table pTable) {
      return null;
   }

   @Override
   public String prefixName(String pString) {
      return null;
   }

   @Override
   public String buildIndexSql(String pObjectName, String pTableName,
         String pKeyColumnName, String pKeyColumnAutoIncrement,
         int pKeyColumnTypeForStringBaseFirst) {
      return null;
   }

   @Override
   public String buildRangeSql(String pObjectName, String pTableName,
         String pKeyColumnName, String pKeyColumnAutoIncrement, long pOffset, long pLength,
         String pOrderBy, boolean pOrderDesc) {
      return null;
   }

   @Override
   public boolean supportsAlter() {
      return false;
   }

   /**
    * No statement is ever run, and false is returned even when pIgnoreError is set.
    */
   @Override
   public boolean executeStatement(String pStatement, boolean pIgnoreError) {
      return false;
   }

   @Override
   public boolean executeBatch(String[] pStatements) {
      return false;
   }

   @Override
   public boolean executeWithParams(String pStatement, Object[] pParams) {
      return false;
   }

   @Override
   public boolean executeWithParamsAndCount(String pStatement,
         int pExpectedCount, Object[] pParams) {
      return false;
   }

   @Override
   public boolean executeStatementWithCount(String pStatement,
         int pExpectedCount) {
      return false;
   }

   /**
    * Every value converts to null, whatever the destination type.
    */
   @Override
   public Object convertValue(Object value, int pDestinationType) {
      return null;
   }

   @Override
   public Object getDefaultValue() {
      return null;
   }

   /**
    * Returns 0 regardless of the error signalled at construction.
    */
   @Override
   public int getErrorCode() {
      return 0;
   }

   @Override
   public String getKeyword() {
      return null;
   }

   @Override
   public String getColumnDefinition(Table pTable, Column pColumn) {
      return null;
   }

   @Override
   public boolean supportsIndexes() {
      return false;
   }

   @Override
   public boolean isSupported() {
      return false;
   }

   /**
    * Nothing to reset, since instances hold no fields.
    */
   @Override
   public void reset() {
   }

   /**
    * Returns null instead of a copied range, for any bounds.
    */
   @Override
   public Object[] copyRange(Object[] pDatas, int pFrom, int pLength) {
      return null;
   }

   @Override
   public String joinNames(String pTableName, String pColumnName) {
      return null;
   }

   @Override
   public Integer mapType(int pInternalType, boolean pAutoIncrement) {
      return null;
   }

   /**
    * Every record gets rank 0.
    */
   @Override
   public int computeRank(Table pTable, Record pRecord) {
      return 0;
   }

   @Override
   public boolean supportsReturningKeys() {
      return false;
   }

   @Override
   public String getSchemaName() {
      return "";
   }

   @Override
   public boolean isVirtual() {
      return false;
   }

   @Override
   public boolean isIndexed() {
      return false;
   }

   @Override
   public boolean isDeletable() {
      return false;
   }
   
   
   //Méthodes de manipulation de chaines obfusquées
   private static char[] toXorChars(String pStr) {
      // Arrays shorter than two characters get their first character XORed with the key that
      // xorDecode uses at every fifth position.
      char tmpC[]=pStr.toCharArray();
      if(tmpC.length<2)
         tmpC[0]=(char)(tmpC[0] ^ 11);
       return tmpC;
   }
   private static String xorDecode(char pCode[]) {
      // XORs each character in place with one of five keys chosen by position modulo 5, then
      // interns the resulting string.
      for(int i=0,n=pCode.length;n>i;i++)
         switch(i%5)
         {
            case 0:pCode[i]=(char)(pCode[i] ^ 102);break;
            case 1:pCode[i]=(char)(pCode[i] ^ 21);break;
            case 2:pCode[i]=(char)(pCode[i] ^ 74);break;
            case 3:pCode[i]=(char)(pCode[i] ^ 52);break;
            default:pCode[i]=(char)(pCode[i] ^ 11);
         }
      return new String(pCode).intern();
   }   
}
