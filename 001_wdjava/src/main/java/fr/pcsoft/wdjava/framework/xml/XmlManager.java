/*
 * Keeps a process-wide registry of parsed XML documents, each wrapped in an XmlNavigator and
 * looked up by a case-insensitive identifier. Most static entry points find the navigator by that
 * identifier and hand one navigation, search, read or edit call to it. storeDocument parses a
 * WDObjet into a DOM Document and registers it: binary memos go through BOM-based encoding
 * detection, other values are read as trimmed text. closeDocument closes and unregisters a
 * document, and the other registry operations raise an error for an unknown identifier.
 * DOMException and parse failures are rethrown with a localized label, usually with the original
 * message, while getElementText, escapeXml and unescapeXml work on plain strings without the
 * registry.
 */
package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlManager {
	
	/**
	 * Open navigators keyed by the lowercased identifier. The map is created on the first
	 * registration and only read or changed by the synchronized register, unregister and find
	 * methods, so every access holds the class lock.
	 */
	private static HashMap documents = null;

	/**
	 * Message keys, charset and property names and XML replacement texts, looked up by position.
	 * Each entry is built once at class load by decodeString and interned, so the indexes used
	 * below must stay in step with this order.
	 */
	private static final String[] strings = {
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars(""))
	};

	/**
	 * Refuses an identifier that is already registered, then parses poSource with a fresh builder,
	 * using strings[10] as the default encoding, and registers the result under npIdent. When
	 * parsing fails, parseDocument throws XmlException and nothing is registered.
	 */
	public final static void storeDocument(final String npIdent,
	    final WDObjet poSource) throws XmlException {
		
	  XmlNavigator loNavigator = null;
	  DocumentBuilder loBuilder = null;
	  Document loDoc = null;
	  
	  // A lookup without the existence check returns null for an unknown name, so a non-null
	  // result means the identifier is taken and an error is raised through ErrorRaiser.
	  loNavigator = findDocument(npIdent, false);
    if (loNavigator != null) {
  	  ErrorRaiser.throwError(WDMSG.getMessage(strings[12], npIdent));
    }
    
    try {
    	loBuilder = createBuilder();
    } catch (ParserConfigurationException loException) {
    	// Only the builder configuration failure is mapped here, and the underlying message is
    	// dropped.
    	throw new XmlException(WDMSG.getLibelle(strings[11]));
    }
    
    loDoc = parseDocument(loBuilder, poSource, strings[10]);
    loNavigator = new XmlNavigator(npIdent, loDoc);
    registerDocument(loNavigator, npIdent);
	}

	/**
	 * Binary memos are parsed from their bytes with an encoding chosen from the BOM, and anything
	 * else is read as a string. Missing or empty input yields a new empty document instead of a
	 * parse error. Every exception, including parse and I/O errors, is rethrown as XmlException
	 * with the strings[0] label and the cause's message.
	 */
	public static Document parseDocument(DocumentBuilder poBuilder, WDObjet poSource, String psEncodage) throws XmlException {
	  try {
  		String lsSource = null;
  		Document loDoc = null;
  		if (poSource.isMemoBinaire()) {
			  byte[] lpBunits = poSource.getDonneeBinaire();
			  // Détection de l'encodage d'après le BOM
			  switch (FileSystemUtils.detectBomEncoding(lpBunits)) {
					// BOM codes 1 and 2 share one charset name and code 4 uses another; any other
					// code keeps the psEncodage passed by the caller.
					case 1 :
					case 2 :
						psEncodage = strings[8];
						break;
					case 4 :
						psEncodage = strings[7];
						break;
					default :
						break;
			  }
			  // The chosen name is checked before use, and an unsupported one is replaced by the
			  // system property named by strings[9].
			  if (!Charset.isSupported(psEncodage)) {
				  psEncodage = System.getProperty(strings[9]);
			  }
				// A null or zero-length array skips parsing; otherwise the chosen encoding is
				// handed to the parser through the InputSource.
				if (lpBunits != null && lpBunits.length > 0) {
					ByteArrayInputStream loIn = null;
					try {
						loIn = new ByteArrayInputStream(lpBunits);
						InputSource loSource = new InputSource(loIn);
						loSource.setEncoding(psEncodage);
						loDoc = poBuilder.parse(loSource);
					} finally {
						if (loIn != null) {
							loIn.close();
						}
					}
				} else {
			  	// On crée un document vide
			  	loDoc = poBuilder.newDocument();
			  }
  		} else {
		    // Text is trimmed because nothing may come before an XML declaration, and null is
		    // treated like empty text.
		    lsSource = poSource.getString();
		
		    if (lsSource ==null) {
		      lsSource="";
		    } else {
		      lsSource = lsSource.trim();
		    }
	
			if (!lsSource.equals("")) {
			  StringReader loReader = null;
			  try {
					loReader = new StringReader(lsSource);
					// A StringReader supplies characters directly, so no byte encoding applies to
					// this branch.
					loDoc = poBuilder.parse(new InputSource(loReader));
			  } finally {
			  	if (loReader != null) {
			      loReader.close();
			    }
			  }
			} else {
			  loDoc = poBuilder.newDocument();
			}
  		}
			return loDoc;
	  } catch (Exception e) {
	    throw new XmlException(WDMSG.getLibelle(strings[0]), e.getMessage());
	  }
	}

	/**
	 * Creates a namespace-aware, non-validating builder that keeps comments, leaves entity
	 * references unexpanded and resolves external entities through NoEntityResolver. storeDocument
	 * obtains its builder here before calling parseDocument.
	 */
	public static DocumentBuilder createBuilder()
      throws ParserConfigurationException {
		DocumentBuilderFactory loFactory = null;
		DocumentBuilder loBuilder = null;
		loFactory = DocumentBuilderFactory.newInstance();
		loFactory.setExpandEntityReferences(false);
		loFactory.setIgnoringComments(false);
		loFactory.setNamespaceAware(true);
		loFactory.setValidating(false);
		loBuilder = loFactory.newDocumentBuilder();
		loBuilder.setEntityResolver(new NoEntityResolver());
		return loBuilder;
	}

	/**
	 * Copies the navigator registered as npIdent through copyToNewDocument and registers the copy
	 * under npFileName, replacing any navigator already held under that name in any letter case.
	 * Returns true, or throws XmlException.
	 */
	public final static boolean loadDocument(final String npIdent,
	    final String npFileName) throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npIdent, true);
		try {
			XmlNavigator loCopy = null;
			loCopy = loNavigator.copyToNewDocument(npFileName);
			registerDocument(loCopy, npFileName);
	  } catch (Exception loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	  return true;
	}

	/**
	 * Both identifiers must be registered. The result is loNavigator1.insertNode applied to the
	 * second navigator, with npInsert passed unchanged.
	 */
	public final static boolean compareDocuments(final String npNavigatorIdent,
	    final String npFileName, final int npInsert) throws XmlException {
	  XmlNavigator loNavigator1 = findDocument(npNavigatorIdent, true);
	  XmlNavigator loNavigator2 = findDocument(npFileName, true);
	  
		try {
			return loNavigator1.insertNode(loNavigator2, npInsert);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Passes npCount and npMax unchanged to the navigator's serialize; any exception, not only
	 * DOMException, becomes XmlException.
	 */
	public final static String serializeDocument(final String npNavigatorIdent,
	    final int npCount, final int npMax) throws XmlException {
		XmlNavigator loNavigator = findDocument(npNavigatorIdent, true);
	  String lsResult = null;
	  
		lsResult = "";
		try {
			lsResult = loNavigator.serialize(npCount, npMax);
		} catch (Exception loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lsResult;
	}

	/**
	 * Parses the trimmed npFileName as XML text, not as a path, with a builder set up like
	 * createBuilder but using SafeEntityResolver. Returns the inner markup of the npCount-th
	 * element named psElement, counted in the order of the element list. Empty input, a missing
	 * root or too few matches give an empty string, and parse failures become XmlException.
	 */
	public static final String getElementText(final String npFileName,
	    String psElement, final int npCount, int npMax)
	    throws XmlException {
		String lsSource = null;
	  
		lsSource = npFileName;
		if (lsSource == null) {
		  lsSource = "";
		} else {
		  lsSource = lsSource.trim();
		}
    String lsResult = "";
		DocumentBuilderFactory loFactory = null;
		DocumentBuilder loBuilder = null;
		loFactory = DocumentBuilderFactory.newInstance();
		loFactory.setExpandEntityReferences(false);
		loFactory.setIgnoringComments(false);
		loFactory.setNamespaceAware(true);
		loFactory.setValidating(false);
		try {
			loBuilder = loFactory.newDocumentBuilder();
			loBuilder.setEntityResolver(new SafeEntityResolver());
			Document loDoc = null;

			if (!lsSource.equals("")) {
				loDoc = loBuilder.parse(new InputSource(new StringReader(
				    lsSource)));

				Element loElement = loDoc.getDocumentElement();

				if (loElement != null) {
					NodeList loList = loElement.getElementsByTagName("");
          String lsName;
	        // The counter starts at 1 and only advances on a name match, so npCount 1 selects the
	        // first match and 0 or a negative value never matches.
	        int nbCount=1;
					for (int i = 0; i < loList.getLength(); i++) {
						lsName = loList.item(i).getNodeName();
            // Case is folded only when bit 16 of npMax is set; psElement is reassigned, so later
            // iterations compare against the already lowercased value.
            if((npMax & 16)==16){
			        psElement=psElement.toLowerCase();
			        lsName=lsName.toLowerCase();
            }
            
						if (lsName.equals(psElement)) {
						  if (nbCount==npCount){
							  try {
                  // Serializes the matched node alone, without an XML declaration and without
                  // forcing an encoding (-1), then cuts the outer tags off as text.
                  lsResult = XmlSerializer.serialize(loDoc,
                      loList.item(i), false,
                      -1);
							  	// On retire la balise ouvrante...
							  	int tnId = lsResult.indexOf('<');
							  	// Everything up to the first '>' is dropped, which removes a start
							  	// tag that has attributes as well; for example, <a x="1">hi</a>
							  	// becomes hi</a>.
							  	if (tnId > -1) {
							  		tnId = lsResult.indexOf('>');
							  		if (tnId > -1) {
							  		  lsResult = lsResult.substring(tnId + 1, lsResult
							  		    .length());
							  		}
							  	}
							  	// ...puis la balise fermante
							  	tnId = lsResult.lastIndexOf('<');
							  	// Cutting at the last '<' turns hi</a> into hi. A self-closing
							  	// <a/> is already empty after the first cut, finds no '<' here and
							  	// yields an empty string.
							  	if (tnId > -1) {
							  	  lsResult = lsResult.substring(0, tnId);
							  	}
							  	return lsResult;
							  } catch (Exception loException) {
							    // A serialization failure returns whatever lsResult held at that
							    // point instead of throwing.
							    return lsResult;
							  }
	            }
							nbCount++;
						}
					}
				}
			}
			// Reached for empty source, a null root, or fewer than npCount matching elements.
			return lsResult;
	  } catch (Exception loException) {
	    throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
	  }
	}

	/**
	 * Returns false for an unknown identifier instead of raising an error; otherwise the navigator
	 * is closed before it is removed from the registry.
	 */
	public final static boolean closeDocument(final String npFileName) {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npFileName, false);
		if (loNavigator == null) {
			return false;
		}
		loNavigator.close();
		unregister(npFileName);
		return true;
	}

	/**
	 * Clears the navigator's stack, then returns the result of resetToRoot. An unknown identifier
	 * raises an error even though no checked exception is declared.
	 */
	public final static boolean checkDocument(final String npNavigatorIdent) {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		loNavigator.clearStack();
		return loNavigator.resetToRoot();
	}

	/**
	 * Clears the stack, then calls moveToFirstChild. Unlike the other wrappers, this one drops the
	 * DOMException message.
	 */
	public final static boolean checkNode(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;

		loNavigator = findDocument(npNavigatorIdent, true);
		loNavigator.clearStack();
		try {
			return loNavigator.moveToFirstChild();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]));
		}
	}

	/**
	 * Clears the stack, then returns the result of moveToParent.
	 */
	public final static boolean checkNodeMoveParent(
	    final String npNavigatorIdent) throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		loNavigator.clearStack();
		try {
			return loNavigator.moveToParent();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Clears the stack, then returns the result of moveToFirstSibling.
	 */
	public final static boolean checkChild(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		loNavigator.clearStack();
		try {
			return loNavigator.moveToFirstSibling();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Clears the stack, then returns the result of moveToLastSibling.
	 */
	public final static boolean checkParent(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;

		loNavigator = findDocument(npNavigatorIdent, true);
		loNavigator.clearStack();
		try {
			return loNavigator.moveToLastSibling();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * While the navigator has a stack (see initStackAndSearch), the call goes on searching through
	 * search(null); without one, it moves to the next node. A DOMException here is rethrown as
	 * WDException.
	 */
	public final static boolean hasElement(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			if (loNavigator.hasStack()) {
				return loNavigator.search((Node) null);
			}
			return loNavigator.moveToNext();
		} catch (DOMException loException) {
			throw new WDException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Backward counterpart of hasElement: it uses searchBackward(null) while a stack exists and
	 * moveToPrevious otherwise.
	 */
	public final static boolean hasText(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			if (loNavigator.hasStack()) {
				return loNavigator.searchBackward(null);
			}
			return loNavigator.moveToPrevious();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Returns the navigator's getPath(null).
	 */
	public final static String getText(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  String lsResult = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		lsResult = "";
		try {
			lsResult = loNavigator.getPath(null);
    } catch (DOMException loException) {
      throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
    }
		return lsResult;
	}

	/**
	 * Returns the int produced by saveState; matchAt passes its own two ints to restoreState.
	 */
	public final static int getCount(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;

		loNavigator = findDocument(npNavigatorIdent, true);
		return loNavigator.saveState();
	}

	public final static boolean matchAt(final String npNavigatorIdent,
	    final int npTop, final int npBottom) throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		return loNavigator.restoreState(npTop, npBottom);
	}

	/**
	 * Returns isNotFound for the navigator; an unknown identifier raises an error through
	 * ErrorRaiser.
	 */
	public final static boolean isDirty(final String npNavigatorIdent) {
		XmlNavigator loNavigator = null;
		
		loNavigator = findDocument(npNavigatorIdent, true);
		return loNavigator.isNotFound();
	}

	/**
	 * Returns isFound for the navigator; an unknown identifier raises an error through
	 * ErrorRaiser.
	 */
	public final static boolean isModified(final String npNavigatorIdent) {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		return loNavigator.isFound();
	}

	/**
	 * Returns the navigator's getName.
	 */
	public final static String getName(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  String lsResult = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		lsResult = "";
		try {
			lsResult = loNavigator.getName() ;
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lsResult;
	}

	/**
	 * Returns the navigator's getParentName.
	 */
	public final static String getValue(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  String lsResult = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		lsResult = "";
		try {
			lsResult = loNavigator.getParentName();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lsResult;
	}

	/**
	 * Returns getNodeKind; the -1 start value is only seen if that call does not complete.
	 */
	public final static int getIndex(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  int lnResult = -1;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
	    lnResult=loNavigator.getNodeKind();
		} catch (DOMException loException) {
		  throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lnResult;
	}

	/**
	 * Returns the result of rename(npAttributName) on the navigator.
	 */
	public final static boolean hasAttribute(final String npNavigatorIdent,
	    final String npAttributName) throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			return loNavigator.rename(npAttributName);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Calls setValue with npTexte and returns true whenever no DOMException occurs.
	 */
	public final static boolean appendChild(final String npNavigatorIdent,
	    final String npTexte) throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			loNavigator.setValue(npTexte);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return true;
	}

	/**
	 * Returns the result of the navigator's delete.
	 */
	public final static boolean hasChildNodes(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			return loNavigator.delete();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * A null or empty attribute name reads getValue; otherwise getAttribute is called with the
	 * name and npCount.
	 */
	public final static String getAttribute(final String npNavigatorIdent,
	    final String npAttributName, final int npCount) throws XmlException {
		XmlNavigator loNavigator = null;
	  String lsResult = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		lsResult = "";
		try {
			if (npAttributName == null || npAttributName.equals("")) {
				lsResult = loNavigator.getValue();
			} else {
				lsResult = loNavigator.getAttribute(npAttributName, npCount);
			}
	  } catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lsResult;
	}

	public final static boolean initStackAndSearch(
			final String npNavigatorIdent, final WDObjet poValue,
			final int npRestriction, int npCaseInsensitive)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		// Bit 4 of npRestriction selects a contains match.
		boolean tbContains = (npRestriction & 4) == 4;
		int npFilter = 0;
		// Bits 1 and 2 are copied into the filter. With neither set and no contains flag, both are
		// assumed: npRestriction 0 gives filter 3, while 4 alone leaves filter 0.
		if ((npRestriction & 1) == 1) {
			npFilter = npFilter + 1;
		}
		if ((npRestriction & 2) == 2) {
			npFilter = npFilter + 2;
		}
		if (!tbContains && npFilter == 0) {
			npFilter = 3;
		}
		int npRestrict = 0;
		// Bits 32, 16 and 64 are copied into the restriction, and when none is set it defaults to
		// 80 (64 plus 16). For example, npRestriction 1 yields filter 1 and restriction 80.
		if ((npRestriction & 32) == 32) {
			npRestrict = npRestrict + 32;
		}
		if ((npRestriction & 16) == 16) {
			npRestrict = npRestrict + 16;
		}
		if ((npRestriction & 64) == 64) {
			npRestrict = npRestrict + 64;
		}
		if (npRestrict == 0) {
			npRestrict = 80;
		}
		boolean tbLowCase = false;
		// Bit 16 becomes a separate boolean and is removed from the value passed on, so 17 gives
		// tbLowCase true and 1.
		if ((npCaseInsensitive & 16) == 16) {
			tbLowCase = true;
			npCaseInsensitive = npCaseInsensitive - 16;
		}
	  boolean tbSearchOk = false;
		try {
	    String lsValue = null;
			// A null WDObjet, or one holding a null value, searches with a null string.
			if (poValue != null && !poValue.isValeurNull()) {
				lsValue = poValue.getString();
			}
			loNavigator.initStack(lsValue, tbContains, npFilter, npRestrict,
			    tbLowCase, npCaseInsensitive);
			// The stack must be set up before the first search(null). Afterwards, hasElement and
			// hasText call search and searchBackward while the stack exists.
			tbSearchOk = loNavigator.search((Node) null);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(XmlManager.strings[0]), loException
			    .getMessage());
		}
	  return tbSearchOk;
	}

	/**
	 * Only clears the navigator's stack. The document stays registered, and an unknown identifier
	 * raises an error.
	 */
	public final static void unregisterAll(final String npNavigatorIdent) {
		findDocument(npNavigatorIdent, true).clearStack();
	}

	/**
	 * Returns the result of addAttribute(npFindXml, npNewXml, npSearchAll).
	 */
	public final static boolean replaceText(final String npNavigatorIdent,
	    final String npFindXml, final String npNewXml, final boolean npSearchAll)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			return loNavigator.addAttribute(npFindXml, npNewXml, npSearchAll);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(XmlManager.strings[0]), loException
			    .getMessage());
		}
	}

	/**
	 * Returns the result of addElement(npElement, npXmlString, npSearchAll).
	 */
	public final static boolean removeText(final String npNavigatorIdent, final String npElement,
	    final String npXmlString, final boolean npSearchAll) throws XmlException {
	  XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			return loNavigator.addElement(npElement,npXmlString, npSearchAll);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(XmlManager.strings[0]), loException
			    .getMessage());
		}
	}

	/**
	 * Returns the result of insertElement, with npInsert passed unchanged.
	 */
	public final static boolean insertText(final String npNavigatorIdent, final String npElement,
	    final String npXmlString, final int npInsert, final boolean npSearchAll)
	    throws XmlException {
	  XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			return loNavigator.insertElement(npElement, npXmlString, npInsert, npSearchAll);
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(XmlManager.strings[0]), loException
			    .getMessage());
		}
	}

	/**
	 * Returns the result of hasChildOfType(npType).
	 */
	public final static boolean selectNode(final String npNavigatorIdent,
	    final int npType) throws XmlException {
	  XmlNavigator loNavigator = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		try {
			return loNavigator.hasChildOfType(npType);
		} catch (DOMException loException) {
		  throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
	}

	/**
	 * Returns the navigator's getPrefix.
	 */
	public final static String getPath(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  String lsResult = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		lsResult = "";
		try {
			lsResult = loNavigator.getPrefix();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lsResult;
	}

	/**
	 * Returns the navigator's getNamespaceUri.
	 */
	public final static String getNamespace(final String npNavigatorIdent)
	    throws XmlException {
		XmlNavigator loNavigator = null;
	  String lsResult = null;
	  
		loNavigator = findDocument(npNavigatorIdent, true);
		lsResult = "";
		try {
			lsResult = loNavigator.getNamespaceUri();
		} catch (DOMException loException) {
			throw new XmlException(WDMSG.getLibelle(strings[0]), loException.getMessage());
		}
		return lsResult;
	}

	/*
	 * Cette fonction remplace les séquences commençant par '&' d'une chaine Xml
	 * par les caractères correspondants.
	 */
	public static final String unescapeXml(final String npIn) {
		String lsBuffer = npIn;
		StringBuffer loOut = new StringBuffer();
		// Input without any '&' is returned as the same instance; a null input fails here with
		// NullPointerException.
		int nnAnd = lsBuffer.indexOf('&');
		if (nnAnd < 0) {
			return npIn;
		}
		int nnStart = 0;
		// lsBuffer is cut to start at each '&', so nnStart is an offset inside that suffix. A
		// recognized table entry advances it by the fixed count paired with it (5, 6, 4, 4 or 6),
		// and an unrecognized '&' is copied and advances it by 1. For example, with a&b: a is
		// copied, the suffix &b matches nothing, '&' is appended and nnStart becomes 1; no further
		// '&' follows, so b is appended, giving a&b.
		for (;;) {
			loOut.append(lsBuffer.substring(nnStart, nnAnd));
			nnStart = 0;
			lsBuffer = lsBuffer.substring(nnAnd, lsBuffer.length());
			// These are the same entries escapeXml writes for '&', apostrophe, '>', '<' and the
			// double quote.
			if (lsBuffer.startsWith(strings[5])) {
				loOut.append('&');
				nnStart = nnStart + 5;
			} else if (lsBuffer.startsWith(strings[3])) {
				loOut.append('\'');
				nnStart = nnStart + 6;
			} else if (lsBuffer.startsWith(strings[4])) {
				loOut.append('>');
				nnStart = nnStart + 4;
			} else if (lsBuffer.startsWith(strings[1])) {
				loOut.append('<');
				nnStart = nnStart + 4;
			} else if (lsBuffer.startsWith(strings[2])) {
				loOut.append('\"');
				nnStart = nnStart + 6;
			} else {
				loOut.append('&');
				nnStart++;
			}
			nnAnd = lsBuffer.indexOf('&', nnStart);
			if (nnAnd > -1) {
				continue;
			}
			break;
		}
		// Appends the tail after the last handled '&'.
		loOut.append(lsBuffer.substring(nnStart, lsBuffer.length()));
		return loOut.toString();
	}

	/*
	 * Cette fonction permet d'encoder une chaine à insérer dans un document Xml
	 */
	public static final String escapeXml(final String npValue) {
		// Each of the five special characters is replaced by its table entry, and all other
		// characters are copied. The buffer starts at the input length, and a null input throws
		// NullPointerException.
		StringBuffer loOut;
		loOut = new StringBuffer(npValue.length());
		for (int nnI = 0; nnI < npValue.length(); nnI++) {
			char lcChar = npValue.charAt(nnI);
		  
			switch (lcChar) {
			case '\'':
				loOut.append(strings[3]);
				break;
			case '\"':
				loOut.append(strings[2]);
				break;
			case '>':
				loOut.append(strings[4]);
				break;
			case '<':
				loOut.append(strings[1]);
				break;
			case '&':
				loOut.append(strings[5]);
				break;
			default:
				loOut.append(lcChar);
				break;
			}
		}
		return loOut.toString();
	}

	/**
	 * Identifiers are lowercased, so a registration replaces any navigator under the same name in
	 * any case, and the replaced navigator is not closed.
	 */
	private static final synchronized void registerDocument(
	    final XmlNavigator poNavigator, final String npIdent) {
		if (documents == null) {
			documents = new HashMap();
		}
		documents.put(npIdent.toLowerCase(), poNavigator);
	}

	/**
	 * Removes the entry without closing its navigator; nothing happens if no document was ever
	 * registered.
	 */
	public static final synchronized void unregister(final String npIdent) {
		if (documents != null) {
			documents.remove(npIdent.toLowerCase());
		}
	}

	/**
	 * With tbExistCheck, an unknown identifier raises the strings[6] message through ErrorRaiser;
	 * without it, the method returns null. A null identifier throws NullPointerException only once
	 * the map exists.
	 */
	private static final synchronized XmlNavigator findDocument(final String npIdent, final boolean tbExistCheck) {
		XmlNavigator loNavigator = null;
		if (documents != null) {
			loNavigator = (XmlNavigator) documents.get(npIdent.toLowerCase());
		}
		if (loNavigator == null && tbExistCheck) {
			ErrorRaiser.throwError(WDMSG.getMessage(strings[6], npIdent));
		}
		return loNavigator;
	}
	
	/**
	 * Returns the characters of psSource, XOR-ing the first one with 16 for single-character
	 * input.
	 */
	private static char[] encodeChars(final String psSource) {
	  char[] loResult = psSource.toCharArray();
	  if (loResult.length<2) {
	    loResult[0] = (char)(loResult[0] ^ 16);
	  }
	  return loResult;
	}
	
	/**
	 * XORs each character in place with a key chosen by its position modulo 5 from five fixed
	 * values, then interns the result so equal entries share one String.
	 */
	private static String decodeString(final char[] loChars) {
		int nnPos;
	  for (int i = 0, n=(nnPos=loChars.length); i < n; i++) {
	    nnPos = i % 5;
	    loChars[i] = (char)(loChars[i] ^ (nnPos==0 ? 99 : nnPos==1 ? 27 : nnPos==2 ? 50 : nnPos==3 ? 3 : 16));
	  }
	  return new String(loChars).intern();
	}
}
