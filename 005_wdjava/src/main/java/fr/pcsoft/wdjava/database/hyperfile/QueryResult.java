/*
 * Carries one query outcome: status flags, returned values and name parts, all fixed at
 * construction. A single shared sentinel, obtained through getEmpty, is the only instance whose
 * isSentinel is true. It has every flag false and null values and info.
 */
package fr.pcsoft.wdjava.database.hyperfile;

public class QueryResult {
   private final boolean ok;
   private final boolean empty;
   private final boolean closed;
   private final boolean sentinel;
   private final Object[] values;
   private final NameParts info;
   private final static QueryResult EMPTY=new QueryResult(true);

   private QueryResult(boolean sentinel) {
      super();
      this.empty=false;
      this.closed=false;
      this.values=null;
      this.info=null;
      this.ok=false;
      this.sentinel = sentinel;
   }

   public QueryResult(DbTableDescriptor table, boolean empty, boolean closed, Object[] result, NameParts info, boolean ok) {
      this.empty = empty;
      this.closed = closed;
      this.values = result;
      this.info = info;
      this.ok = ok;
      this.sentinel = false;
   }

   /**
    * Returns the same instance on every call, so callers can compare by identity.
    */
   public static QueryResult getEmpty() {
      return EMPTY;
   }

   public boolean isClosed() {
      return closed;
   }

   public boolean isEmpty() {
      return empty;
   }

   public Object[] getValues() {
      return values;
   }

   public NameParts getInfo() {
      return info;
   }

   public boolean isOk() {
      return ok;
   }

   public boolean isSentinel() {
      return sentinel;
   }

   /**
    * Both callbacks do nothing in this class.
    */
   public void onRow(DbColumnDescriptor fieldDesc) {}

   public void onCount(int count) {}

}
