package fr.pcsoft.wdjava.database.hf.schema;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseBase;
import fr.pcsoft.wdjava.database.hf.SqlBuilder;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Construction des requêtes SQL à partir de la description des tables
 */
public class SchemaSqlBuilder implements SqlBuilder {
   private final static String[] sSqlElements=new String[]{
               xorDecode(toXorChars("")), //0
               xorDecode(toXorChars("")), //1
               xorDecode(toXorChars("")), //2
               xorDecode(toXorChars("")), //3
               xorDecode(toXorChars("")), //4
               xorDecode(toXorChars("")), //5
               xorDecode(toXorChars("")), //6
               xorDecode(toXorChars("")), //7
               xorDecode(toXorChars("")), //8
               xorDecode(toXorChars("")), //9
               xorDecode(toXorChars("")), //10
               xorDecode(toXorChars("")), //11
               xorDecode(toXorChars("")) //12
};
  
 /**
  * Construction de la requete SQL pour la création d'une table
  * @param pTable identification de la table
  * @return requete de la table suivie des requetes des clés
  */
 public final static String[] buildCreateTableSql(Table pTable)
 {
     LinkedList lstgen=new LinkedList();
     
     String lstkey;
     StringBuffer columnSql=new StringBuffer(sSqlElements[12]);
     columnSql.append(pTable.getTableName(true,null)).append("");
     for(Column col:(Collection<Column>)pTable.getColumns().values())
     {
         if(!col.isCompositeKey())
         {
             columnSql.append(buildColumnSql(pTable, col));
             columnSql.append(sSqlElements[11]);
         }
         if(col.isKey() && (lstkey=DatabaseBase.getIndexSql(pTable,col))!=null && !lstkey.equals("")) {
             lstgen.add(lstkey);
         }
     }
     String tmpStr=columnSql.toString().trim();
     if(tmpStr.lastIndexOf(',')==tmpStr.length()-1)
         tmpStr=tmpStr.substring(0,tmpStr.length()-1);
     lstgen.add(0,tmpStr+"");
     
     return (String[])lstgen.toArray(new String[lstgen.size()]);
 }
 /**
  * Construction de la requete SQL pour la création d'une colonne
  * @return requete de construction SQL de la colonne
  */
 public final static String buildColumnSql(Table pTable,Column pColumn)
 {    
     StringBuffer columnSql=new StringBuffer("");
     columnSql.append(pColumn.getColumnName(true,null)).append(" ");
     switch(pColumn.getType())
     {
         case 2:
         case 11:
         case 12:
         case 14:
         case 17:
         case 29:
         case 34:
         case 35:
         case 39:
         case 40:
            columnSql.append(sSqlElements[9]);
            break;
         case 3:
         case 4:
         case 5:
         case 9:
         case 25:
         case 26:
         case 27:
         case 36:
         case 37:
            columnSql.append(sSqlElements[6]);
            break;
         case 6:
         case 7:
         case 41:
            columnSql.append(sSqlElements[4]);
            break;
         case 24:
         case 38:
            columnSql.append(sSqlElements[7]);
            break;
         case 28:
         case 30:
            columnSql.append(sSqlElements[5]);
            break;
      }         
      
      if(pColumn.getInitialValue()!=null && !pColumn.isPrimaryKey()) {
         columnSql.append(sSqlElements[10]).append(pTable.getDatabase().formatValue(pColumn,pColumn.getInitialValue(),0));
      }
      else if(pColumn.isMandatory())
         columnSql.append(sSqlElements[8]);
      return columnSql.toString();
 }
 /**
  * Ajout un préfixe devant le nom de la table
  * @param pTableName nom de la table
  * @return nom préfixé
  */
 public final static String prefixName(String pTableName) { 
      return sSqlElements[0]+pTableName;
 }
 /**
  * Construction de la requete SQL pour la création d'un index
  * @param pObjectName nom de l'index
  * @param pTableName nom de la table
  * @param pKeyColumnName nom de la colonne
  * @param pKeyColumnAutoIncrement texte ajouté après la colonne
  * @param pKeyColumnTypeForStringBaseFirst valeur ajoutée si elle n'est pas négative
  * @return requete de construction SQL de l'index
  */
 public final static String buildIndexSql(String pObjectName,
         String pTableName,String pKeyColumnName,String pKeyColumnAutoIncrement,
         int pKeyColumnTypeForStringBaseFirst)
 {
    StringBuffer sb=new StringBuffer("");
    sb.append(sSqlElements[3]).append(pObjectName).append(sSqlElements[2]).append(pTableName).
       append(pKeyColumnName).append(pKeyColumnAutoIncrement);
    if(pKeyColumnTypeForStringBaseFirst>-1)
       sb.append(sSqlElements[1]).append(pKeyColumnTypeForStringBaseFirst);
    return sb.toString();
 }
 /**
  * Construction de la requete SQL avec un décalage et une longueur
  * @param pObjectName nom de l'index
  * @param pTableName nom de la table
  * @param pKeyColumnName nom de la colonne
  * @param pKeyColumnAutoIncrement texte ajouté après la colonne
  * @param pOffset offset
  * @param pLength longueur
  * @param pOrderBy non utilisé
  * @param pOrderDesc non utilisé
  * @return requete SQL
  */
 public final static String buildRangeSql(String pObjectName,
         String pTableName,String pKeyColumnName,String pKeyColumnAutoIncrement,
         long pOffset,long pLength,String pOrderBy,boolean pOrderDesc)
 {
    StringBuffer sb=new StringBuffer("");
    sb.append(sSqlElements[3]).append(pObjectName).append(sSqlElements[2]).append(pTableName).
       append(pKeyColumnName).append(pKeyColumnAutoIncrement).
       append(sSqlElements[1]).append(pOffset).append(sSqlElements[11]).append(pLength);
    return sb.toString();
 }

 /**
  * Conversion d'une valeur selon le type de la colonne
  * @param pValue valeur
  * @param pColumnType type de la colonne de la base
  * @return valeur convertie, ou la valeur d'origine si elle est nulle ou pour les autres types
  */
 public final static Object convertValue(Object pValue,int pColumnType)
 {
     if(pValue==null) return null;
     switch(pColumnType)
     {
         case 11:
			return Conversion.parseForType11(pValue.toString());
         case 14:
			return Conversion.parseForType14(pValue.toString());
         case 34:
            return Conversion.parseForType34(pValue.toString());
     }
     return pValue;
 }
   
   
/**
 * Méthodes de manipulation de chaines obfusquées
 */
   
private static char[] toXorChars(String pStr) {
      char tmpC[]=pStr.toCharArray();
      if(tmpC.length<2)
         tmpC[0]=(char)(tmpC[0] ^ 88);
       return tmpC;
   }
private static String xorDecode(char pCode[]) {
   for(int i=0,n=pCode.length;n>i;i++)
      switch(i%5)
      {
         case 0:pCode[i]=(char)(pCode[i] ^ 84);break;
         case 1:pCode[i]=(char)(pCode[i] ^ 71);break;
         case 2:pCode[i]=(char)(pCode[i] ^ 38);break;
         case 3:pCode[i]=(char)(pCode[i] ^ 121);break;
         default:pCode[i]=(char)(pCode[i] ^ 88);
      }
   return new String(pCode).intern();
} 
   
   

}
