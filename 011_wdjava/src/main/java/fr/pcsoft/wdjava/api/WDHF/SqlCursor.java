/*
 * Holds the shared state of a SQL cursor, which subclasses supply the data access for: the SQL
 * text, column count, bound parameter objects, an owning connection and a position state.
 * Navigation in a subclass calls refreshParameters to copy the current row into the bound objects.
 * fillTable walks rows into a list or table control, stopping when the global WDAPISQL.EnDehors
 * flag is raised.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDChampListe;

public abstract class SqlCursor
{
   protected String sql;
   protected int columnCount = 0;
   /**
    * Taken from hashCode, so two cursors are not guaranteed distinct handles.
    */
   protected int handle;
   protected WDObjet[] parameters;
   protected boolean fetchable = true;
   /**
    * 0 until a move; RmiSqlCursor sets it to 1 on moveFirst, moveLast and moveTo and to 2 on
    * advance.
    */
   protected int state = 0;
   /**
    * Null until setOwner is called; notifyOwner needs it.
    */
   protected SqlConnection owner;

   public SqlCursor(String vSql)
   {
      sql = vSql;
      handle = this.hashCode();
   }
   
   public void notifyOwner() {
      owner.refreshErrors(sql);
   }
   
   public abstract boolean execute(String sql);
   public abstract WDEntier advance();
   public abstract String getColumn(int col);
   public abstract void setColumn(int col, String value);
   public abstract String getStringColumn(int col);
   public abstract String getMemoText(int col);
   public abstract WDChaine getBlob(int col);
   public abstract void closeCursor();
   public abstract String getColumnList(boolean withTypes);
   public abstract void moveFirst();
   public abstract void moveLast();
   public abstract void moveNext();
   public abstract void movePrevious();
   public abstract void moveTo(int row);  
   
   /** true once moveFirst, moveLast or moveTo has positioned the cursor **/
   public boolean isPositioned() {return state == 1 ? true : false;}
   
   public String getSql() {return this.sql;}
   
   public int getColumnCount() {return this.columnCount;}
   
   public void setFetchable(boolean f) {fetchable = f;}   
   
   public boolean isFetchable() {return fetchable;}
   
   public int getHandle() {return handle;}
   
   public void setOwner(SqlConnection con) {owner = con;}
   
   /**
    * Keeps at most columnCount values: 5 values with 3 columns keeps the first 3, and before
    * execute sets columnCount (0) none are kept.
    */
   public void bindParameters(WDObjet[] values) {
      int min = Math.min(values.length, columnCount);
      parameters = new WDObjet[min];
      System.arraycopy(values, 0, parameters, 0, min);         
   }
   
   /**
    * Parameter i receives column i+1 of the current row; null entries are skipped.
    */
   protected void refreshParameters() {
      if (parameters == null) return;
      for (int i = 0 ; i < parameters.length ; i++) {
         if (parameters[i] != null) {
            String s = getColumn(i+1);
            parameters[i].setValeur(s);
         }
      }         
   }
   
   /**
    * Positions at the first row only if the cursor has never moved. pLigneMax 0 means no limit;
    * for example, 2 adds at most two rows. Each row's columns are joined by tabs, and the loop
    * moves on with moveNext until EnDehors is set.
    */
   public void fillTable(WDChampListe pTable, int pLigneMax) {
      if (state == 0 ) moveFirst();
      int nbColApansser ;
      if (pTable.isTable())
      {
         WDTable table = (WDTable) pTable;
         nbColApansser = Math.min(this.getColumnCount(), table.getNbColonne());
      } else
      {
         nbColApansser = this.getColumnCount();
      }
      if (nbColApansser <= 0)
          return;
      int i = 0;
      StringBuffer ligneBuffer = new StringBuffer("");
      while ((pLigneMax == 0 || i < pLigneMax) && !WDAPISQL.EnDehors.getBoolean())
      {
         for (int j = 0; j < nbColApansser; j++)
         {
            if (j > 0)
               ligneBuffer.append("\t");
            ligneBuffer.append(getColumn(j + 1));
         }
         pTable.setSelectionParProgrammation(true);
         pTable.ajouterElement(ligneBuffer.toString());
         pTable.setSelectionParProgrammation(false);
         // nouvelleligne
         ligneBuffer = new StringBuffer("");
         this.moveNext();
         i = i + 1;
      }
   }
}
