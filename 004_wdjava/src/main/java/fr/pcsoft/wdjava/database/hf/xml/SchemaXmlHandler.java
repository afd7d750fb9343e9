/*
 * A SAX handler that reads a schema XML document into a WDHF_Contexte, building connections, table
 * definitions and their columns. startElement creates objects and raises flags for the open
 * element, characters fills their values according to the last child tag opened, and endElement
 * hands each finished object to the context and clears it. The root element's version attribute
 * decides whether a connection's context text is stored as read or decoded first. All parse state
 * lives in instance fields shared by the three callbacks, so one instance follows one document in
 * order.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.database.model.WDHF_Connexion;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SchemaXmlHandler extends DefaultHandler implements SqlDialect {
   /**
    * Flags for which element is open; callbacks only act on children once inRoot is set.
    */
   private boolean inRoot = false;             
   private boolean inDatabase = false;
   private boolean inGroup = false;
   private boolean inConnection = false;
   private boolean inFlag = false;
   private boolean inName = false;
   /**
    * Last tag opened inside a connection or group, matched by characters to route text; end tags
    * do not clear it.
    */
   private String currentTag = "";

   private WDHF_Connexion    connection = null;
   private TableDefinition database = null;
   private ColumnDefinition group = null;
   /**
    * Defaults to 1, so a root without a version attribute keeps the context text undecoded.
    */
   private int               version = 1;
   /**
    * Name attribute of the first name element in a group, kept until that name element closes.
    */
   private String         groupName = "";
   
   /**
    * Receives finished connections and table definitions, plus the root's context name.
    */
   private WDHF_Contexte context;
   
   public SchemaXmlHandler(WDHF_Contexte context) {
      super();
      this.context = context;
   }
   
   /**
    * Drops references to the objects being built and to the context.
    */
   public void reset() {
      currentTag = null;
      connection = null;
      database   = null;
      group      = null;
      groupName  = null;
      context    = null;
   }
  
   @Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		  // Android reports the local name, other platforms the qualified name
		  String tag = "";
		  if(PlatformInfo.getOsType() == ApplicationPlatform.ANDROID) {
		     tag = localName;
		  }
		  else {
		     tag = qName;
		  }
      if(inRoot) {
         // Only connection, database and group start here, when neither a connection nor a group
         // is open; inDatabase is not checked.
         if(!inConnection && !inGroup) {
            if(tag.equals(connectionTag)) {
               if(connection == null) {
                  // parseInt throws NumberFormatException on a missing or non-numeric port, which
                  // ends the parse.
                  connection = new WDHF_Connexion(attributes.getValue(nameAttribute), Integer.parseInt(attributes.getValue(portAttribute)));
               }
               inConnection = true;
            }
            else if(tag.equals(databaseTag)) {
               inDatabase = true;
               if(database == null) {
                  database = new TableDefinition(attributes.getValue(nameAttribute));
                  if(attributes.getValue(databaseNameAttribute) != null) {
                     database.setDatabaseName(attributes.getValue(databaseNameAttribute));
                  }
                  else {
                     // A missing database name becomes an empty string rather than null.
                     database.setDatabaseName("");
                  }
                  database.setDatabase(attributes.getValue(databaseAttribute));
                  if(attributes.getValue(databaseEmptyAttribute) != null) { 
                     // The empty flag is true only when the attribute is present with an empty
                     // value; if it is absent, the setter is not called.
                     database.setEmpty(attributes.getValue(databaseEmptyAttribute).equals(""));
                  }
                  if(attributes.getValue(databaseValueAttribute) != null) { 
                     database.setValue(attributes.getValue(databaseValueAttribute));
                  }                  
               }
            }
            else if(tag.equals(groupTag)) {
               inGroup = true;
               // A new column is created per group element, because endElement sets group back to
               // null.
               if(group == null) {
                  group = new ColumnDefinition(attributes.getValue(nameAttribute));
               }
            }
         }
         else {
            // Inside a connection, only currentTag is recorded; its values arrive as text in
            // characters.
            currentTag = tag;
            if(!inGroup) {
               return;
            }
            if(tag.equals(fieldTag)) {
               // The empty attribute must be present here; a non-empty value marks the whole
               // column empty, otherwise the field name and field-empty flag are read.
               if(!attributes.getValue(emptyAttribute).equals("")) {
                  group.setEmpty(true);
               }
               else {
                  group.setFieldName(attributes.getValue(fieldNameAttribute));
                  group.setFieldEmpty(attributes.getValue(fieldEmptyAttribute).equals(""));
               }
            }
            else if(tag.equals(flagTag)) {
               this.inFlag = true;
            }
            else if(tag.equals(nameTag)) {
               inName = true;
               // Keeps the first name attribute until the name element closes and endElement
               // resets groupName to "".
               if(groupName.equals("")) {
                  groupName = attributes.getValue(nameAttribute);
               }
            }                        
            else if(currentTag.equals(fieldTypeOneTag)) {
               group.setFieldType(1);
            }
            else if(currentTag.equals(fieldTypeTwoTag)) {
               group.setFieldType(2);
            }
         }
      }
      else {
         // Outside the root, every tag except the root tag is ignored.
         if(tag.equals(rootTag)) {
            this.inRoot = true;
            String ver = attributes.getValue(versionAttribute);
            if(ver != null) {
               version = CalendarFactory.parseInteger(ver);
            }
            // This local shadows the field, so the field must be reached as this.context.
            String context = attributes.getValue(contextAttribute);
            if(context != null) {
               this.context.setContextName(context);
            }
         }
      }
   }
   
   @Override
   public void endElement(String uri, String localName, String qName) throws SAXException {
		  // Android reports the local name, other platforms the qualified name
		  String tag = "";
		  if(PlatformInfo.getOsType() == ApplicationPlatform.ANDROID) {
		     tag = localName;
		  }
		  else {
		     tag = qName;
		  }
	  // Closing tags are matched by name alone, whatever the nesting, and each branch returns
	  // after its own clean-up.
	  if(tag.equals(rootTag)) {
         inRoot = false;
         return;
      }  
      if(tag.equals(connectionTag)) {
         inConnection = false;
         if(connection != null) {
            // The connection is handed over and cleared, so the next connection element builds a
            // new object.
            context.addConnection(connection);
            connection = null;
         }
         return;
      }
      if(tag.equals(databaseTag)) {
         inDatabase = false;
         if(database != null) {
            context.addTableDefinition(database);
            database = null;
         }
         return;
      }         
      if(tag.equals(groupTag)) {
         inGroup = false;
         // A column is attached only when a database is open; otherwise it is dropped, and group
         // is cleared either way.
         if(database != null) {
            database.addColumn(group);
         }
         group = null;
         return;
      }                              
      if(tag.equals(flagTag)) {
         inFlag = false;
         return;
      }         
      if(tag.equals(nameTag)) {
         inName = false;
         this.groupName = "";
      }
	}
   
   @Override
   public void characters(char[] buf, int start, int length) 
      throws org.xml.sax.SAXException {
	   // SAX may deliver one text node in several calls; each chunk is trimmed and handled on its
	   // own.
	   String character = new String(buf, start, length).trim();
	   if(character.equals("")) {
	      return;
	   }
	   if(!inRoot) {
	      return;
	   }
	   // Inside a connection, text goes to the field named by currentTag, and nothing is stored
	   // when no connection object exists.
	   if(inConnection) {
         if(connection != null) {
            if(currentTag.equals(connectionValueTag)) {
               connection.setConnectionValue(character);
               return;
            }
         }
         else {
            return;
         }
         if(this.currentTag.equals(connectionTextTag)) {
            connection.setConnectionText(character);
            return;
         }
         if(this.currentTag.equals(contextTextTag)) {
  		   	   	String ctext;
     		   // From version 2 on, this value is stored encoded
     		   if(version < 2 )
     		   {    		 
     		   	ctext = character;     		   
     		   }
     		   else  {     		  
     		   	ctext  = CalendarFactory.toText(StringComparator.decode(CalendarFactory.applyKey(character,decodeKey)));     		 
     		   }
     		   connection.setContextText(ctext);
            return;
         }
         if(this.currentTag.equals(contextValueTag)) {
            connection.setContextValue(character);
         }
         return;
      }         
	   // Column text counts only inside a database, and only while a group is open.
	   if(!inDatabase) {
	      return;
	   }
	   if(inGroup) {
	      if(inFlag && inName) {
	         if(currentTag.equals(recordValueTag)) {
	            // The stored flag is the negation of parseBoolean, so "true" in any case gives
	            // false and any other text such as "no" gives true; clearing currentTag stops
	            // later chunks from storing it again.
	            group.putFlag(groupName, !Boolean.parseBoolean(character));
	            currentTag = "";
	         }
	      } else if(currentTag.equals(recordIdTag)) {
	         // Non-numeric text throws NumberFormatException, here and for record and field
	         // length.
	         group.setRecordId(Integer.parseInt(character));
            return;
         } else if(currentTag.equals(recordTag)) {
            group.setRecord(Integer.parseInt(character));
            return;
         } else if(currentTag.equals(recordValueTag)) {
            group.setRecordValue(!Boolean.parseBoolean(character));
            return;
         } else if(currentTag.equals(fieldLengthTag)) {
            group.setFieldLength(Integer.parseInt(character));
         }
	   }
	   return;
   }

   /**
    * Tag and attribute names compared in the callbacks, each built at class initialization by
    * passing a literal through toXorChars and then fromXorChars.
    */
   private final static String rootTag = fromXorChars(toXorChars(""));           
   private final static String connectionTag = fromXorChars(toXorChars(""));
   private final static String connectionValueTag = fromXorChars(toXorChars(""));
   private final static String connectionTextTag = fromXorChars(toXorChars(""));
   private final static String contextTextTag = fromXorChars(toXorChars(""));
   private final static String contextValueTag = fromXorChars(toXorChars(""));                         
   private final static String databaseTag = fromXorChars(toXorChars(""));                  
   private final static String groupTag = fromXorChars(toXorChars(""));                                 
   private final static String fieldTag = fromXorChars(toXorChars(""));                           
   private final static String fieldTypeOneTag = fromXorChars(toXorChars(""));
   private final static String fieldTypeTwoTag = fromXorChars(toXorChars(""));
   private final static String fieldLengthTag = fromXorChars(toXorChars(""));
   private final static String fieldSizeTag = fromXorChars(toXorChars(""));                        
   private final static String flagTag = fromXorChars(toXorChars(""));                        
   private final static String recordValueTag = fromXorChars(toXorChars(""));            
   private final static String nameTag = fromXorChars(toXorChars(""));                           
   private final static String recordIdTag = fromXorChars(toXorChars(""));                              
   private final static String recordTag = fromXorChars(toXorChars(""));
   private final static String nameAttribute = fromXorChars(toXorChars(""));                                      
   private final static String fieldNameAttribute = fromXorChars(toXorChars(""));                     
   private final static String portAttribute = fromXorChars(toXorChars(""));                     
   private final static String databaseNameAttribute = fromXorChars(toXorChars(""));
   private final static String databaseAttribute = fromXorChars(toXorChars(""));
   private final static String databaseEmptyAttribute = fromXorChars(toXorChars(""));
   private final static String databaseValueAttribute = fromXorChars(toXorChars(""));
   private final static String emptyAttribute = fromXorChars(toXorChars(""));
   private final static String fieldEmptyAttribute = fromXorChars(toXorChars(""));
   private final static String versionAttribute = fromXorChars(toXorChars(""));
   private final static String contextAttribute = fromXorChars(toXorChars(""));
   /**
    * Key passed to applyKey when reading context text from version 2 on.
    */
   private static final String decodeKey = fromXorChars(toXorChars(""));
   
   // Single-character strings get an extra XOR before the cyclic key is applied
   static private char[] toXorChars(String in) {
		char[] res = in.toCharArray();
		
		// Only strings shorter than two characters take this extra step on their first character
		// before fromXorChars runs.
		if(res.length < 2)
		{
			res[0] ^= '+';
		}
		return res;
	}
	
	// Applies a five-character cyclic XOR key in place
	static private String fromXorChars(char[] in) {
		// Each character is XORed with the key character at its index modulo 5; for example index
		// 7 gives 7 % 5 = 2, so it is XORed with 'v', and the array is changed in place.
		for(int i=0,l=in.length; i < l; i++) {
			switch (i % 5) {
			case 0:
				in[i] = (char)(in[i] ^ 'Z');
				break;
			case 1:
				in[i] = (char)(in[i] ^ '\\');
				break;
			case 2:
				in[i] = (char)(in[i] ^ 'v');
				break;
			case 3:
				in[i] = (char)(in[i] ^ '%');
				break;
			default:
				in[i] = (char)(in[i] ^ '+');
				break;
			}
		}
		// Interning lets equal names share one String instance; the callbacks still compare them
		// with equals.
		return new String(in).intern();		
	}

}
