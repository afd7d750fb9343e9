/*
 * Rebuilds objects from an XML document in two passes. deserializeXML checks the root element,
 * then registers the target object and every element whose name maps to a generated class
 * assignable to the class named in strings[2], storing a key and the navigator position of its
 * element in two maps. It then restores each saved position in insertion order and lets each
 * object read itself. While reading, objects call readReference, which resolves a reference
 * attribute to an instance registered in the first pass, so an instance can be referenced before
 * its own element is read.
 */
package fr.pcsoft.wdjava.framework.xml2;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlManager;
import fr.pcsoft.wdjava.framework.xml.XmlNavigator;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;

public class XmlDeserializer {


	
	/**
	 * Maps instance keys to objects; insertion order makes the second pass start with the target
	 * object and follow document order.
	 */
	public LinkedHashMap m_lstReferences = new LinkedHashMap();
	
	/**
	 * Maps the same keys to navigator positions from saveState.
	 */
	public HashMap m_lstPositionXML = new HashMap();

	
	/**
	 * Static: created by the first constructor call and reused by every instance; if creation
	 * fails the error is reported and it stays null.
	 */
	private static DocumentBuilder documentBuilder = null;

	public XmlDeserializer()
	{
		if (documentBuilder == null)
		{
			try
			{
				documentBuilder = XmlManager.createBuilder();
			}
			catch (ParserConfigurationException e)
			{
				WDAPIJava.reportError(WDMSG.getMessage(strings[5]),e.getStackTrace());
			}
		}
	}

	public void deserializeXML(XMLSerializable answer, WDObjet xml_data) throws WDFrameworkException {
		int bQue1TraceAEteCreee = XmlSerializer.a_permettreExecution;
		try {

			XmlNavigator navigator = new XmlNavigator(strings[3]
			                                              , XmlManager.parseDocument(documentBuilder, xml_data, strings[1]));

			navigator.resetToRoot();
			
			
			// The root must be named TAG_DOCUMENT, be an element (node kind 1) and have a first
			// child; otherwise the data is rejected.
			if (navigator.getName().equals(TAG_DOCUMENT) 
				 && navigator.getNodeKind()==1
				 && navigator.moveToFirstChild())
			{
				// on se place sur le premier élément
				while (navigator.getNodeKind()!=1)
				{
					// Non-element children are skipped; reaching the last sibling without finding
					// an element rejects the document.
					if (!navigator.moveToNext())
					{
						throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
					}
				}

				navigator.getName();

				int l_iCurrentPosition = navigator.saveState();
				int l_iCount =  0;

				// The target object gets key TAG_ID_INSTANCE followed by 0 only when it is a class
				// instance or dynamic object, and later instances continue from 1; any other
				// target gets the empty key and later numbering starts at 0.
				String instance_key = "";
				if (answer instanceof WDClasse
						|| answer instanceof WDObjetDynamique
				)
				{
					instance_key=TAG_ID_INSTANCE+l_iCount++;
				}	 

				m_lstReferences.put(instance_key
						           , answer);
				m_lstPositionXML.put(instance_key
						                , Integer.valueOf(l_iCurrentPosition));
				
				// création des instances de classes référencées dans le document
				while (navigator.moveToNext()) 
				{
					
					if (navigator.getNodeKind() == 1) 
					{
						String name = navigator.getName();
						Class l_classeGeneree = null;
						try {
							// Element names are looked up as generated classes under the
							// strings[4] prefix; a name with no such class is skipped.
							l_classeGeneree = WDPOOUtils.getClasseGeneree(strings[4] + name);
						} 
						catch (ClassNotFoundException e) {
						}
						// classCache is loaded from strings[2] on first use; only generated
						// classes assignable to it are instantiated.
						if (l_classeGeneree!=null
								&& ( classCache==null?(classCache=loadClass(strings[2])):classCache
								                                       ).isAssignableFrom(l_classeGeneree))
						{
							Constructor l_oConstructeur = null;
							try 
							{
								// A matching class without a no-argument constructor rejects the
								// whole document.
								l_oConstructeur = WDPOOUtils.getConstructeurSansParametre(l_classeGeneree.getName());
							} 
							catch (NoSuchMethodException ex) 
							{
								throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
							}
							try 
							{
								WDClasse classe = (WDClasse) l_oConstructeur.newInstance((Object[])null);
								// The position is saved at the element itself so the second pass
								// can return to it.
								l_iCurrentPosition = navigator.saveState();
								instance_key = TAG_ID_INSTANCE+l_iCount++;
								m_lstReferences.put(instance_key
										           , classe);
								m_lstPositionXML.put(instance_key
										                , Integer.valueOf(l_iCurrentPosition));
							}
							catch (Exception e) 
							{
								// A failed instantiation is reported and that element is not
								// registered.
								WDAPIJava.reportError(e.getMessage(),e.getStackTrace());
								if (bQue1TraceAEteCreee != 0)
								{
									break;
								}
							}
						}
					}
				}
				
				// désérialisation de chaque instance à sa position dans le document
				Iterator l_oIterator = m_lstReferences.keySet().iterator();
				while (l_oIterator.hasNext()) 
				{
					Object clef = l_oIterator.next();
					String reference = clef.toString();
					Integer l_position = (Integer) m_lstPositionXML.get(reference);
					if (l_position != null) 
					{
						// Each object starts reading from its own element; the shared navigator is
						// repositioned every time, so no object depends on where the previous one
						// left it.
						navigator.restoreState(l_position.intValue(), 0);
						((XMLSerializable) m_lstReferences.get(reference)).deserialiser_XML(this
					                                                                      , navigator);
						if (bQue1TraceAEteCreee != 0)
						{
							break; 
						}
					}
				}
			} 
			else 
			{
				throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
			}
		} 
		catch (XmlException e) 
		{
			// Any XmlException, including one from parsing xml_data, surfaces as the same
			// framework error.
			throw new WDFrameworkException(WDMSG.getMessage(strings[0])); 
		}
	}


	/**
	 * Searches for ATT_REF_INSTANCE; when found, its value must be a key registered by
	 * deserializeXML, otherwise the document is rejected. When not found, navigator.getValue() is
	 * returned as is. The search stack is cleared and the saved position restored, so the caller
	 * continues from where it was.
	 */
	public Object readReference(XmlNavigator navigator) throws WDFrameworkException,XmlException {
		int bQue1TraceAEteCreee = XmlSerializer.a_permettreExecution;
		Object answer = null;
		int l_iCurrentPosition = navigator.saveState();
		navigator.initStack(ATT_REF_INSTANCE
					              , false
					              , 2
					              , 16
					              , false
					              , 1);
		if (navigator.search((Node) null)) 
		{
			WDObjet l_valeurTrouvee = (WDObjet) m_lstReferences.get(navigator.getValue());
			if (l_valeurTrouvee == null) 
			{
				
				throw new WDFrameworkException(WDMSG.getMessage(strings[0]));
			}
			answer = l_valeurTrouvee;
		} 
		else 
		{
			answer = navigator.getValue();
		}
		navigator.clearStack();
		navigator.restoreState(l_iCurrentPosition, 0);
		if (WDObjet.a_permettreExecution != 0)
		{
			bQue1TraceAEteCreee++;
			XmlSerializer.a_permettreExecution = bQue1TraceAEteCreee;
		}
		return answer;
	}

	
	/**
	 * Class loaded from strings[2], kept once for all instances.
	 */
	static Class classCache = null;
	/**
	 * A missing class becomes NoClassDefFoundError, an Error that callers catching Exception do
	 * not intercept.
	 */
	static Class loadClass(String className) 
	{
		Class<?> _clazz = null; 
		try 
		{
			_clazz = Class.forName(className); 
		} 
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
		return _clazz;
	}

	
	/**
	 * TAG_DOCUMENT is the required root name, TAG_ID_INSTANCE the instance key prefix and
	 * ATT_REF_INSTANCE the attribute readReference searches for.
	 */
	public static final String TAG_DOCUMENT = decodeChars(toXorChars(""));		
	public static final String TAG_ID_INSTANCE = decodeChars(toXorChars( ""));			
	public static final String ATT_REF_INSTANCE = decodeChars(toXorChars( "")); 
	public static final String ATT_TYPE_CLE = decodeChars(toXorChars( ""));	

	public static final String ATT_TYPE_TABLEAU = decodeChars(toXorChars( ""));

	/**
	 * By use: 0 the invalid-content message key, 1 an argument to parseDocument, 2 the base class
	 * name, 3 the navigator argument, 4 the generated-class prefix, 5 the builder-failure message
	 * key.
	 */
	private static final String[] strings = new String[] {
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")) };

	/**
	 * Flips the first char with 30 when the input has fewer than two chars.
	 */
	private static char[] toXorChars(final String s) {
		final char[] sChars = s.toCharArray();
		if (sChars.length < 2) sChars[0]^=30;
		return sChars;
	}
	/**
	 * XORs each char in place with a key chosen by its index mod 5 and returns the interned
	 * String.
	 */
	private static String decodeChars(final char[] xorChars) {

		final
		int iLength = xorChars.length;

		

		
		for (int i=0;i<iLength;i++)
		{
			xorChars[i] ^= switch (i % 5) {
		    case 0 -> 17;
		    case 1 -> 27;
		    case 2 -> 124;
		    case 3 -> 109;
		    default -> 30;
			};
		}
		// ~ Création du String "décodé".
			return new String(xorChars).intern();
	}

}
