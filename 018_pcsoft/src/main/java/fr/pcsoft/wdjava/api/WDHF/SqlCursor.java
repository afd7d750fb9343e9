/*
 * Base for a named SQL result cursor: subclasses implement execution, navigation and column
 * access, and this class adds shared logic for bound parameter variables and for filling a list
 * control. After execute sets columnCount, bindParameters keeps up to that many variables. Each
 * navigation that lands on a row calls fillParameters to copy the current row's columns into them.
 * fillList walks the result from the current row, moving first only when state is still 0.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe2;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

public abstract class SqlCursor {
   protected String queryName;
   protected int columnCount = 0;
   protected int id;
   protected WDObjet[] parameters;
   protected boolean active = true;
   /**
    * 0 before any navigation, 1 after an explicit positioning (what isFetched tests), 2 after
    * advance in the RMI subclass.
    */
   protected int state = 0;
   protected SqlConnectionBase owner;

   public SqlCursor(String queryName) {
      this.queryName = queryName;
      // id is fixed at construction from hashCode().
      this.id = this.hashCode();
   }

   public void reset() {
      this.parameters = null;
      this.owner = null;
   }

   public void notifyOwner() {
      // Requires setOwner since construction or the last reset, because owner starts null.
      this.owner.refreshErrorInfo(this.queryName);
   }

   public abstract boolean execute(String query);

   public abstract WDEntier advance();

   public abstract void closeCursor();

   public boolean isFetched() {
      return this.state == 1;
   }

   public String getName() {
      return this.queryName;
   }

   public int getColumnCount2() {
      return this.columnCount;
   }

   public void setEnabled(boolean enabled) {
      this.active = enabled;
   }

   public boolean isEnabled() {
      return this.active;
   }

   public int getId() {
      return this.id;
   }

   public void setOwner(SqlConnectionBase owner) {
      this.owner = owner;
   }

   public void bindParameters(WDObjet[] values) {
      // Values beyond the column count are dropped: five values against three columns keep the
      // first three, and with columnCount still 0 nothing is bound.
      int count = Math.min(values.length, this.columnCount);
      this.parameters = new WDObjet[count];
      System.arraycopy(values, 0, this.parameters, 0, count);
   }

   protected void fillParameters() {
      if(this.parameters != null) {
         for(int i = 0; i < this.parameters.length; ++i) {
            if(this.parameters[i] != null) {
               // Column indexes are 1-based, so variable i receives column i+1; null slots are
               // skipped but keep their position.
               String value = this.getColumn(i + 1);
               this.parameters[i].setValeur(value);
            }

            if(WDHF.controlFlag != 0) {
               break;
            }
         }

      }
   }

   public void fillList(WDAbstractChampListe2 list, int maxRows) {
      boolean flag = WDHF.controlFlag != 0;
      // Only a never-positioned cursor is rewound; otherwise filling starts at the current row.
      if(this.state == 0) {
         this.moveFirst();
      }

      int columns;
      if(list.isTable()) {
         // A table control caps the column count at its own columns, so 5 result columns into a
         // 3-column table send only the first 3.
         columns = Math.min(this.getColumnCount2(), ((WDTable)list).getNbColonne());
         if(flag) {
            columns = this.getColumnCount2();
         }
      } else {
         columns = this.getColumnCount2();
      }

      if(columns > 0) {
         int row;
         StringBuffer line;
         // maxRows of 0 means no limit; otherwise the loop stops at maxRows or once moveNext sets
         // WDAPISQL.EnDehors.
         for(row = 0, line = new StringBuffer(""); (maxRows == 0 || row < maxRows) && !WDAPISQL.EnDehors.getBoolean(); ++row) {
            for(int column = 0; column < columns; ++column) {
               if(column > 0) {
                  line.append("\t");
               }

               line.append(this.getColumn(column + 1));
               if(flag) {
                  break;
               }
            }

            list.setSelectionParProgrammation(true);
            list.ajouterElement(line.toString());
            list.setSelectionParProgrammation(false);
            line = new StringBuffer("");
            this.moveNext();
            if(flag) {
               break;
            }
         }

      }
   }

   public abstract String getColumn(int column);

   public abstract String getColumnText(int column);

   public abstract String getMemoText(int column);

   public abstract WDChaine getMemoStream(int column);

   public abstract String getColumnName(boolean withTypes);

   public abstract void moveFirst();

   public abstract void moveLast();

   public abstract void moveNext();

   public abstract void movePrevious();

   public abstract void moveTo(int position);

   public abstract void setColumn(int column, String value);
}
