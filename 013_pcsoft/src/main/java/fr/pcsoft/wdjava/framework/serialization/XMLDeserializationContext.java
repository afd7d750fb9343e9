/*
 * Rebuilds an object graph from XML taken from a WDObjet owner, in two passes. The first pass
 * registers graphRoot and creates one new object for each index-1 element whose tag maps to a
 * FileBindable class. Each object is stored under a generated key, together with the cursor depth
 * where it was found. The second pass visits the keys in insertion order, gives the cursor each
 * recorded depth, and lets the object deserialise itself. While doing so it calls back readValue,
 * which returns a plain value or an object resolved through the same key map. After clear both
 * maps are null, so the instance must not be read with again.
 */
package fr.pcsoft.wdjava.framework.serialization;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.poo.FileBindable;
import fr.pcsoft.wdjava.framework.poo.ReflectionHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;
import fr.pcsoft.wdjava.framework.xml.parser.XmlDocumentCursor;
import fr.pcsoft.wdjava.framework.xml.parser.XmlNodeCursor;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;

public class XMLDeserializationContext implements XMLDeserializer
{
	/**
	 * Maps each generated key to its object; being a LinkedHashMap, it keeps creation order for
	 * the second pass.
	 */
	public LinkedHashMap m_lstReferences = new LinkedHashMap();
	/**
	 * Maps the same keys to the Integer cursor depth recorded for each object.
	 */
	public HashMap m_lstPositionXML = new HashMap();
	
	
	/**
	 * Shared by every instance; clear on any instance nulls it for all, and only the next
	 * constructor call recreates it.
	 */
	private static DocumentBuilder documentBuilder = null;
	public XMLDeserializationContext()
	{
		super();
		if (documentBuilder == null)
			documentBuilder = XmlUtils.getDocumentBuilder();
	}
	public void clear()
	{
		if (m_lstReferences != null)
		{
			m_lstReferences.clear();
			m_lstReferences = null;
		}
		if (m_lstPositionXML != null)
		{
			m_lstPositionXML.clear();
			m_lstPositionXML = null;
		}
				
		documentBuilder = null;
	}


	public void readObjectGraph(XMLSerializable graphRoot ,WDObjet owner)
	throws WDFrameworkException
	{
		XmlDocumentCursor parser = null;
		try
		{			
			parser = new XmlDocumentCursor(strings[5],XmlUtils.parseWDObjet( documentBuilder, owner, strings[4]));	
			
			parser.start();
			
			// The root element must carry the name strings[2] and pass the index and end checks;
			// otherwise the read fails with message strings[0].
			if (!((parser.getName().equals(strings[2])) && (parser.getIndex() == 1 && parser.isAtEnd())))
				throw new WDFrameworkException(WDMSG.getMessage(strings[0]));

			// If the document ends before an index-1 node is reached, the read fails rather than
			// looping.
			while( parser.getIndex() != 1)
			{
				if( !parser.moveToNext())
					throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
			}
			
			parser.getName();
			int id_obj = parser.getDepth();
			
			
			int iIndex  = 0;
			String szID = "";
			// A FileBindable root takes key strings[6]+"0" and the counter moves to 1. Any other
			// root is stored under an empty key and the first created object gets index 0.
			if (((WDObjet) graphRoot).checkType(FileBindable.class)!=null) {
				szID = szID+strings[6]+iIndex++;
			}
			m_lstReferences.put(szID,graphRoot);

			m_lstPositionXML.put(szID, new Integer(id_obj));
						
			// Instantiate every bindable object found in the document, keyed by its creation order
			while (parser.moveToNext()) {
				  
			  // Only nodes at index 1 are candidates.
			  if ((parser.getIndex() == 1 )) {				  
				Class<?> classeDeLObjet = null;
				String nomBalise = parser.getName();
				
				
				try
				{
					// The class name is the strings[3] prefix plus the tag name; tags with no such
					// class are skipped silently.
					classeDeLObjet = ReflectionHelper.loadClass(strings[3]+nomBalise); 
				}
				catch (ClassNotFoundException ignore) {
				}	
				if (classeDeLObjet != null && FileBindable.class.isAssignableFrom(classeDeLObjet)) {
					
					Object obj=null;
					Constructor c = null;
					try {
						// The constructor is looked up by simple class name; a class without a
						// no-argument constructor aborts the whole read.
						c = ReflectionHelper.getNoArgConstructor(ReflectionHelper.getClassSimpleName(classeDeLObjet));
					} catch (NoSuchMethodException _ex) {
						throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
					}
					
					try {
						// A failed instantiation is reported through WDErreurManager and skipped,
						// so no key is used for it and the counter does not advance.
						obj = c.newInstance((Object[]) null);
						id_obj = parser.getDepth();
						
						szID = strings[6]+iIndex++;
						m_lstReferences.put(szID,obj);
						m_lstPositionXML.put(szID, new Integer(id_obj));
					}
					catch (Exception _excp) {				
						WDErreurManager.reportError(_excp.getMessage(),_excp.getStackTrace());
					}
				}
			  }
			}
		
			Iterator<Object> iterateur = m_lstReferences.keySet().iterator();		
			while( iterateur.hasNext())
			{
				Object sOjet = iterateur.next();					
				String sCle = sOjet.toString();
				Integer position = (Integer) m_lstPositionXML.get(sCle);
				if (position != null ) {
					// Called with the recorded depth just before the object reads itself from the
					// cursor.
					parser.isInRange(position.intValue(), 0);
					Object obj = (Object)m_lstReferences.get(sCle);	
					((XMLSerializable)obj).deserialiser_XML( this, parser);	
				}
			}			
		} catch (XmlException e) {
			// Any XmlException from parsing or reading surfaces as a WDFrameworkException.
			throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
		} finally {
			// The cursor is closed on success and on every exception path.
			if (parser != null )
				parser.close();	
		}
	}	

	public Object readValue(XmlNodeCursor iParser)
	throws WDFrameworkException,
		   XmlException
	{
		// The depth is saved first so the cursor can be put back there before returning, leaving
		// the caller's reading position intact.
		int id_obj = iParser.getDepth();	
		
		iParser.reset(strings[1], false, 2, 16, false, 1);
		
		Object obj;
		// When appendNode succeeds, the value is treated as a key into m_lstReferences. An unknown
		// key throws, and the stored object must be a WDObjet for the cast. Otherwise the raw
		// value is returned.
		if (iParser.appendNode(null))
		{
			Object ref = m_lstReferences.get(iParser.getValue()); 
			if (ref == null )
				throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
			obj = (WDObjet) ref;
			
		}else
			obj = iParser.getValue();
		iParser.clear();
		iParser.isInRange(id_obj, 0);
	
		return obj;
	}

	public WDObjet getReference(String key) 
	{
		// Returns null for an unknown key; the stored object must be a WDObjet.
		return (WDObjet) m_lstReferences.get(key);
	}
	private static final String[] strings = {
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars("")),
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars("")),
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars("")),
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars("")),
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars("")),
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars("")),
		XMLDeserializationContext.decodeString(XMLDeserializationContext.decodeChars(""))
};
	/**
	 * Same scheme as the decoding helpers in ErrorLog, with 0x46 for a single character and the
	 * masks below.
	 */
	private static char[] decodeChars(String encoded) {
 		char[] decoded = encoded.toCharArray();
 		if(decoded.length < 2)
 			decoded[0]^=0x46;
 		return decoded; 
 	}
 	
 	private static String decodeString(char[] decoded) {
 
 		for(int i=0,len = decoded.length;i<len;i++) {
 			int mask;
 			switch(i%5) {
	 			case 0: {
	 				mask = 0x38;
	 				break;
	 			}
	 			case 1: {
	 				mask = 0x2c;
	 				break;
	 			}
	 			case 2: {
	 				mask = 0x65;
	 				break;
	 			}
	 			case 3: {
	 				mask = 0x52;
	 				break;
	 			}
	 			default: {
	 				mask = 0x46;
	 				break;
	 			}
 			}
 			decoded[i]=(char)(decoded[i]^mask);
 				
 			
 		};
 		return new String(decoded).intern(); 	
 	}
}
