/*
 * Holds one persisted entry: its node name, storage type, checksum and string value, which start
 * as "", 0, 0 and "0". clear sets only the name and the value to null, not back to their starting
 * values. Type and checksum keep their values, and the getters return null for name and value
 * until they are set again.
 */
package fr.pcsoft.wdjava.persistence;

public class PersistenceNode {
   private String nodeName    = "";
   private int supportType    = 0;
   private long checksum = 0;
   private String dataValue   = "0";

   public void clear() {
      nodeName = null;
      dataValue = null;
   }

   public String getNodeName()   { return nodeName; }
   public int getSupportType()   { return supportType; }
   public long getChecksum()     { return checksum; }
   public String getDataValue()  { return dataValue; }

   public void setNodeName( String prmnodeName ) { nodeName = prmnodeName; }
   public void setSupportType( int prmsupportType ) { supportType = prmsupportType; }
   public void setChecksum( long prmChecksum ) { checksum = prmChecksum; }
   public void setDataValue( String prmdataValue ) { dataValue = prmdataValue; }
}
