/*
 * Keeps a process-wide table of parsed XML documents, keyed by a case-insensitive logical name,
 * and exposes static operations on them. createDocument parses text or binary content into a DOM
 * Document, wraps it in a ContexteDeserialisation and registers it. Most other methods look that
 * context up by name, reporting an error when it is missing, delegate to it, and usually turn a
 * DOMException into an XmlException. unloadDocument closes and removes an entry. The static flag
 * XmlException.strict switches several methods between two behaviours, and escapeXml and
 * unescapeXml map five special characters to and from entries of a string table built at class
 * load.
 */
package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.FileUtils;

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
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlDocumentStore {

	/**
	 * Shared map from lowercased document name to its ContexteDeserialisation. It is created
	 * lazily by register and is read or changed only inside the synchronized register, unregister
	 * and getDocument.
	 */
	private static HashMap  documents   = null;
	/**
	 * Built once at class load by decode(prepare(...)) and read only by fixed index. Entries 0, 2,
	 * 3 and 12 are passed to WDMSG as messages, 4 and 5 are used as charset names, 6 as a system
	 * property name, and 7 to 11 by escapeXml and unescapeXml.
	 */
	private static String[] chainesUTF8 = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))
			};
	
	/**
	 * Parses pBuffer into a new DOM document and registers it under pName; the name must not
	 * already be in use.
	 */
	public final static void createDocument(final String pName, final WDObjet pBuffer) throws XmlException {
		// The lookup passes false so it returns null instead of reporting; a non-null result means
		// the name is taken and an error is reported with the name.
		if (getDocument(pName, false) != null) {
			// Un document Xml est deja associe a ce nom. Il est impÃ©ratif de detruire le document avant de le lier a un autre nom.
			ErrorHandler.raise(WDMSG.formatMessage1(chainesUTF8[2],pName));
		}
		
		ContexteDeserialisation lContexte = null;
		// On test si la serialisation se passe correctement pour eviter de mettre a jour le contexte global si ca se passe pas.
		try {
			final DocumentBuilder lDocumentBuilder = newDocumentBuilder();
			
			final Document lXmlDocument = parseDocument(lDocumentBuilder, pBuffer, chainesUTF8[1]);
			
			// On test si la serialisation se passe correctement pour eviter de mettre a jour le contexte global si ca se passe pas.
			lContexte = new ContexteDeserialisation(pName,lXmlDocument);
		}
		catch (@SuppressWarnings("unused") ParserConfigurationException e) {
			// Only a builder configuration failure is converted here; parse failures already
			// arrive as XmlException from parseDocument and propagate unchanged. Either way,
			// register is never reached.
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[3]));
		}
		// On memorise le document.
		register(lContexte,pName);
	}

	/**
	 * Parses either the text or the binary content of pBuffer; pFormat is the fallback encoding
	 * for binary content and is ignored for text. Empty content yields a new empty document rather
	 * than a parse error.
	 */
	public static Document parseDocument(final DocumentBuilder pDocumentBuilder, final WDObjet pBuffer, String pFormat) throws XmlException {
		final boolean bStrictCompatibility = XmlException.strict;

		try {
			Document	lXmlDocument = null;
			// For text the encoding is already resolved into Java characters; for binary content
			// the bytes are decoded by the parser with the encoding chosen below.
			if (!pBuffer.isMemoBinaire()) {
				String lXmlStr = pBuffer.getString();
				// A null string becomes empty, which the check below turns into an empty document.
				// Trimming in strict mode changes nothing for an empty string; other strings are
				// always trimmed, so surrounding whitespace never reaches the parser.
				if(lXmlStr==null) {
					lXmlStr = "";
					if(bStrictCompatibility) {
						lXmlStr = lXmlStr.trim();
					}
				}
				else {
					lXmlStr = lXmlStr.trim();
				}

				if (!lXmlStr.equals("")) {
					// On analyse la chaine.
					StringReader l_source = null;
					// The reader is closed in finally so it is released even when parse throws.
					try {
						l_source = new StringReader(lXmlStr);
						lXmlDocument = pDocumentBuilder.parse(new InputSource(l_source));
					}
					finally {
						if (l_source != null) {
							l_source.close();
						}
					}
				}
				else {
					// On cree un document vide.
					lXmlDocument = pDocumentBuilder.newDocument();
				}
			}
			else {
				// Memo binaire
				final byte[] lDonneeBinaire = pBuffer.getDonneeBinaire();
				
				// A detected byte order mark overrides pFormat. Results 1 and 2 select entry 4, or
				// entry 5 in strict mode; result 4 selects entry 5; any other result keeps the
				// caller's format.
				final int lTypeBOM = FileUtils.detectBomEncoding(lDonneeBinaire);
				switch(lTypeBOM) {
					case 1 :
					case 2 :
						pFormat = chainesUTF8[4];
						if(bStrictCompatibility) {
							pFormat = chainesUTF8[5];
						}
						break;
					case 4 :
						pFormat = chainesUTF8[5];
						break;
					default : {
						// On conserve le format par defaut.
					}
					break;
				}
				
				// An unsupported name falls back to the JVM property named by entry 6, so
				// setEncoding always receives either a supported name or that property's value.
				if (!Charset.isSupported(pFormat)) {
					pFormat = System.getProperty(chainesUTF8[6]);
				}
				
				// On analyse la chaine.
				if ((lDonneeBinaire != null)&&(lDonneeBinaire.length > 0)) {
					ByteArrayInputStream l_source = null;
					try {
						l_source = new ByteArrayInputStream(lDonneeBinaire);
						final InputSource lInputSource = new InputSource(l_source);
						lInputSource.setEncoding(pFormat);
						lXmlDocument = pDocumentBuilder.parse(lInputSource);
					}
					finally {
						if (l_source != null) {
							l_source.close();
						}
					}
				}
				else {
					// On cree un document vide.
					lXmlDocument = pDocumentBuilder.newDocument();
				}
			}
			return lXmlDocument;
		}
		catch (Exception e) {
			// Every failure in either branch, including a parse error, is reported as one
			// XmlException carrying the original message as its detail.
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	/**
	 * Creates a namespace-aware, non-validating builder that keeps comments and does not expand
	 * entity references.
	 */
	public static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
		final DocumentBuilderFactory lDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
		lDocumentBuilderFactory.setExpandEntityReferences(false);
		lDocumentBuilderFactory.setIgnoringComments(false);
		lDocumentBuilderFactory.setNamespaceAware(true);
		lDocumentBuilderFactory.setValidating(false);
	
		final DocumentBuilder lDocumentBuilder = lDocumentBuilderFactory.newDocumentBuilder();
		// EmptyEntityResolver answers every external entity request with an empty source, so
		// parsing never fetches external entities and they contribute no text.
		lDocumentBuilder.setEntityResolver(new EmptyEntityResolver());
		return lDocumentBuilder;
	}

	/**
	 * Parses pXmlToLoad as a sub-document of an existing context and registers the result. It
	 * returns true on success; any failure is thrown as XmlException.
	 */
	public final static boolean loadXml(final String pDocName, final String pXmlToLoad) throws XmlException {
		boolean bOk  = false;
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);  

		try {
			ContexteDeserialisation lContexteNst = lContexte.createSubDocument(pXmlToLoad);
			// The sub-context is keyed by the lowercased pXmlToLoad string itself, not by
			// pDocName.
			register(lContexteNst, pXmlToLoad);
			bOk = true;
		}
		catch (final Exception lErreur) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),lErreur.getMessage());
		}
		return bOk;
	}

	/**
	 * Both names must be registered; comparison is delegated to the first context, with
	 * pListOfAttrComp passed through.
	 */
	public final static boolean compareNodes(final String pDocName1, final String pDocName2, final int pListOfAttrComp) throws XmlException {
		final ContexteDeserialisation contexte1 = getDocument(pDocName1,true);
		final ContexteDeserialisation contexte2 = getDocument(pDocName2,true);

		try {
			return contexte1.compare(contexte2, pListOfAttrComp);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	/**
	 * Delegates to the context; any exception from it, not only DOMException, becomes an
	 * XmlException.
	 */
	public final static String getTextAt
		( final String pDocName
		, final int    pStartOffset
		, final int    pLength
		) throws XmlException 
	{
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);
	
		String lChaineResultat = "";
		try {
			lChaineResultat = lContexte.getTextAt(pStartOffset,pLength);
		}
		catch (Exception e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
		
		return lChaineResultat;
	}

	/**
	 * Parses pXml on its own, without touching the document table, and returns the inner markup of
	 * the pQte-th element named pElementName, counting from 1. It returns an empty string when the
	 * input is empty, nothing matches or pQte is below 1.
	 */
	public final static String getElementText(final String pXml, String pElementName, final int pQte, final int pKeysAndFlags) throws XmlException {
		final boolean bStrictCompatibility = XmlException.strict;		
		
		String lXmlStr = pXml;
		// Same null and trim handling as parseDocument: a null input ends up empty and makes the
		// method return an empty string.
		if(lXmlStr==null) {
      lXmlStr = "";
			if(bStrictCompatibility) {
				lXmlStr = lXmlStr.trim();
			}
		}
		else {
			lXmlStr = lXmlStr.trim();
		}

		String lChaineResultat = "";

		// The factory settings match newDocumentBuilder, but the builder uses
		// SilentEntityResolver, which also replaces every external entity with empty text.
		final DocumentBuilderFactory lDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
		lDocumentBuilderFactory.setExpandEntityReferences(false);
		lDocumentBuilderFactory.setIgnoringComments(false);
		lDocumentBuilderFactory.setNamespaceAware(true);
		lDocumentBuilderFactory.setValidating(false);

		try {
			final DocumentBuilder lDocumentBuilder = lDocumentBuilderFactory.newDocumentBuilder();
			lDocumentBuilder.setEntityResolver(new SilentEntityResolver());

			// Empty input skips parsing entirely, leaving the result empty.
			if (!lXmlStr.equals("")) {
				// On analyse la chaine.
				final Document lXmlDocument = lDocumentBuilder.parse(new InputSource(new StringReader(lXmlStr)));
				
				final Element lElement = lXmlDocument.getDocumentElement();
				if (lElement != null) {
					// The nodes are walked in the order the list returns them, and each node's
					// name is compared with pElementName.
					final NodeList l_listenoeuds = lElement.getElementsByTagName("");

					// Counts matching elements only. It starts at 1 so that pQte 1 selects the
					// first match, and it is incremented after the check.
					int lQte = 1;
					for (int l_i = 0; l_i < l_listenoeuds.getLength(); ++l_i) {
						String lNodeName = l_listenoeuds.item(l_i).getNodeName();
						// Bit 16 of pKeysAndFlags makes the comparison case-insensitive by
						// lowercasing both names. Lowercasing pElementName again on later passes
						// leaves it unchanged.
						if ((pKeysAndFlags & 16) == 16) {
							pElementName = pElementName.toLowerCase();
							lNodeName = lNodeName.toLowerCase();
						}
						if (lNodeName.equals(pElementName)) {
							if (lQte == pQte) {
								try {
									lChaineResultat = NodeSerializer.serialize(lXmlDocument, l_listenoeuds.item(l_i), false,-1);

									// on le modifie pour ne  garder que ce qu'il y a a l'interieur du noeud.
                   final int lBraceOuvrantePos = lChaineResultat.indexOf('<');
									// Removes the opening tag by keeping only what follows the
									// first '>'. Example: "<a x='1'>text</a>" becomes "text</a>".
									if (lBraceOuvrantePos > -1) {
											final int l_i_fermant = lChaineResultat
													.indexOf('>');
											if (l_i_fermant > -1)
												lChaineResultat = lChaineResultat
														.substring(l_i_fermant + 1,
																lChaineResultat.length());
									}

									// Removes the closing tag by cutting at the last '<'. Example:
									// "text</a>" becomes "text", and "<b/>t</a>" becomes "<b/>t".
									final int lBraceFermanteEmitterErreur = lChaineResultat.lastIndexOf('<');
									if (lBraceFermanteEmitterErreur > -1) {
											lChaineResultat = lChaineResultat.substring(
															0, lBraceFermanteEmitterErreur);
									}
									return lChaineResultat;
								}
								catch (@SuppressWarnings("unused") Exception e) {
									// Outside strict mode a serialization failure ends the search,
									// and the method returns the empty result.
									if (!bStrictCompatibility) {
										break;
									}
								}
							}
							lQte++;
						}
						// In strict mode the loop stops after the first listed node whether or not
						// it matched.
						if (bStrictCompatibility) {
							break;
						}
					}
				}
			} 
		}
		catch (Exception e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
		return lChaineResultat;
	}

	/**
	 * Uses the non-reporting lookup so an unknown name simply returns false.
	 */
	public final static boolean unloadDocument(final String pDocName) {
		// On accede au contexte de deserialisation memorise.
		ContexteDeserialisation lContexte = getDocument(pDocName,false); 
		if (lContexte == null) {
			return false;
		}

		// The context is closed, then removed from the table, then released. Once it is
		// unregistered, later lookups by this name return null.
		lContexte.close();
		unregister(pDocName);
		lContexte.release();
		return true;
	}

	/**
	 * Refreshes the context before querying, so the answer reflects its current state;
	 * moveToNextSibling, moveToParent, moveToFirstChild and hasChildNodes follow the same
	 * refresh-then-delegate pattern.
	 */
	public final static boolean isEmpty(final String pDocName) {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 

		lContexte.refresh();
		return lContexte.isEmpty();
	}

	public final static boolean hasChildNodes(final String pDocName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 

		lContexte.refresh();
		try {
			return lContexte.hasChildNodes();
		}
		catch (@SuppressWarnings("unused") DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]));
		}
	}

	public final static boolean moveToNextSibling(final String pDocName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		lContexte.refresh();
		try {
			return lContexte.moveToNextSibling();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	public final static boolean moveToParent(final String pDocName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		lContexte.refresh();
		try {
			return lContexte.moveToParent();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	public final static boolean moveToFirstChild(final String pDocName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		lContexte.refresh();
		try {
			return lContexte.moveToFirstChild();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	/**
	 * A pending insertion is completed with postProcess before moving. Outside strict mode
	 * postProcess's result is returned and no move happens; in strict mode the move still follows.
	 */
	public final static boolean moveToSibling(final String pDocName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		try {
			if (lContexte.isInsertPending()) {
				boolean lBool = lContexte.postProcess(null);
				if(!XmlException.strict) {
					return lBool;
				}
			}
			return lContexte.moveToSibling();
		}
		catch (DOMException e) {
			// Unlike the other methods here, a DOMException in this method becomes a WDException.
			throw new WDException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	/**
	 * Mirrors moveToSibling, but completes a pending insertion with postProcessPrevious.
	 */
	public final static boolean moveToPreviousSibling(final String pDocName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		try {
			if (lContexte.isInsertPending()) {
				boolean lBool = lContexte.postProcessPrevious(null);
				if(!XmlException.strict) {
					return lBool;
				}
			}
			return lContexte.moveToPreviousSibling();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	/**
	 * Passes null to the context's getText; the result is returned unchanged or any DOMException
	 * is wrapped.
	 */
	public final static String getCurrentText(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		String lChaineResultat = "";
		try {
			lChaineResultat = lContexte.getText(null);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
		return lChaineResultat;
	}

	public final static int getNodeType(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);
	
		return lContexte.getNodeType();
	}

	public final static boolean hasAttribute(final String pDocName, final int pNodeType, final int pOptions) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 

		return lContexte.hasAttribute(pNodeType, pOptions);
	}

	public final static boolean isRoot(final String pDocName) {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 

		return lContexte.isRoot();
	}

	public final static boolean isChanged(final String pDocName) {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		return lContexte.isChanged();
	}

	public final static String getNodeName2(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		String lChaineResultat = "";

		try {
			lChaineResultat = lContexte.getNodeName();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]), e.getMessage());
		}

		return lChaineResultat;
	}

	public final static String getNodeValue(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		String lChaineResultat = "";

		try {
			lChaineResultat = lContexte.getNodeValue();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]), e.getMessage());
		}

		return lChaineResultat;
	}

	public final static int getChildCount(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		// Only read if getChildCount returns normally, so callers never see -1 from this default;
		// a DOMException is thrown instead.
		int lValeurRetour = -1;
		try {
			lValeurRetour = lContexte.getChildCount();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]), e.getMessage());
		}
		return lValeurRetour;
	}

	public final static boolean selectElement(final String pDocName, final String pElementName) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		try {
			return lContexte.selectElement(pElementName);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]), e.getMessage());
		}
	}

	public final static boolean appendChild(final String pDocName, final String pContexteDeserialisation) throws XmlException {
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		try {
			lContexte.appendChild(pContexteDeserialisation);
			return true;
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]), e.getMessage());
		}
	}

	public final static boolean hasText(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		try {
			return lContexte.hasText();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	/**
	 * A non-empty pAttributeName reads that one attribute with pOptions. A null or empty name
	 * returns the context's attribute list instead.
	 */
	public final static String getAttribute(final String pDocName, final String pAttributeName, final int pOptions) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);

		String lChaineResultat = "";
		try {
			if ((pAttributeName != null)&&(!pAttributeName.equals(""))) {
				lChaineResultat = lContexte.getAttribute(pAttributeName, pOptions);
				// In strict mode the single-attribute result is discarded and replaced by the
				// attribute list.
				if (!XmlException.strict) {
					return lChaineResultat;
				}
			}
			lChaineResultat = lContexte.getAttributeList();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
		return lChaineResultat;
	}

	/**
	 * Decodes pPosition and pOptions into separate arguments for the context's insertNode, then
	 * post-processes at once and returns whether the insertion took effect.
	 */
	public final static boolean insertNode(final String pDocName, final WDObjet pNodeW, final int pPosition, int pOptions) throws XmlException {
		final boolean bStrictCompatibility = XmlException.strict;		
		
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);
		// Bit 4 marks a CDATA section; bits 1 and 2 add 1 and 2, giving a position from 0 to 3.
		// Example: pPosition 3 gives lPosition 3, and pPosition 4 gives CDATA with lPosition 0.
		final boolean lIsCDataSection = ((pPosition & 4) == 4);
		int           lPosition = 0;
		if   ((pPosition & 1) == 1) { lPosition++; }
		if   ((pPosition & 2) == 2) { lPosition += 2; }
		// Without CDATA and without position bits the position defaults to 3, so only a CDATA
		// insertion ever passes position 0.
		if (!lIsCDataSection && lPosition == 0) { lPosition = 3; }
		
		// Only bits 16, 32 and 64 of pPosition are kept. If none is set, the mask defaults to
		// 16|64, which is 80.
		int           lNodeTypes = 0;
		if   ((pPosition & 32) == 32) { lNodeTypes += 32; }
		if   ((pPosition & 16) == 16) { lNodeTypes += 16; }
		if   ((pPosition & 64) == 64) { lNodeTypes += 64; }
		if (lNodeTypes == 0) { lNodeTypes = 16 | 64; }

		boolean lIgnoreCase = false;
		// Bit 16 of pOptions becomes the separate ignore-case flag and is removed from the options
		// passed on. Example: pOptions 17 passes 1 with lIgnoreCase true.
		if ((pOptions & 16) == 16) {
			pOptions   -= 16;
			lIgnoreCase = true;
		}

		String  lNom = null;
		try {
			// lNom stays null when no object is given or its value is null.
			if ((pNodeW != null)&&(!pNodeW.isValeurNull())) {
				lNom = pNodeW.getString();
			}
			lContexte.insertNode(lNom, lIsCDataSection, lPosition, lNodeTypes, lIgnoreCase, pOptions);
			
			// On post-traite immediatement pour tenir compte de certaines particularites.
			final boolean lInserted =  lContexte.postProcess(null);
			// The shared counter in WDObjet is incremented only in strict mode, and only after
			// post-processing returns normally.
			if(bStrictCompatibility) {
				WDObjet.counter++;
			}
			return lInserted;
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	public final static void refresh(final String pDocName) {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 

		lContexte.refresh();
	}

	/**
	 * setAttribute, removeAttribute, addNode, selectChild, getXmlFragment and getOuterText all
	 * follow the same pattern: a reporting lookup, a direct call to the context, and a
	 * DOMException wrapped as XmlException.
	 */
	public final static boolean setAttribute
		( final String  pDocName
		, final String  pAttrName
		, final String  pAttrValue
		, final boolean pXmlEscapement
		) throws XmlException 
	{
		// RG : On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName, true);
		 
		try {
			return lContexte.setAttribute(pAttrName, pAttrValue,pXmlEscapement);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	public final static boolean removeAttribute
		( final String  pDocName
		, final String  pAttrName
		, final String  pAttrValue
		, final boolean pXmlEscapement
		) throws XmlException 
		{
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 

		try {
			return lContexte.removeAttribute(pAttrName, pAttrValue,pXmlEscapement);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	public final static boolean addNode
		( final String  pDocName
		, final String  pNodePath
		, final String  pNodeName
		, final int     pNodeType
		, final boolean pXmlEscapement
		) throws XmlException 
	{
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);
		try {
			return lContexte.addNode(pNodePath, pNodeName, pNodeType, pXmlEscapement);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}
  
	public final static boolean selectChild(final String pDocName, final int pIndex) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);
		try {
			return lContexte.selectChild(pIndex);
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
	}

	public final static String getXmlFragment(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true);
		String lResultListe = "";
		try {
			lResultListe = lContexte.getXmlFragment();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
		return lResultListe;
	}

	public final static String getOuterText(final String pDocName) throws XmlException {
		// On accede au contexte de deserialisation memorise.
		final ContexteDeserialisation lContexte = getDocument(pDocName,true); 
		
		String lChaineResultat = "";
		try {
			lChaineResultat = lContexte.getOuterText();
		}
		catch (DOMException e) {
			throw new XmlException(WDMSG.getFormattedMessage(chainesUTF8[0]),e.getMessage());
		}
		return lChaineResultat;
	}

	/**
	 * Replaces the five texts held in entries 7 to 11 by their characters: entry 9 by '&', 11 by
	 * an apostrophe, 8 by '>', 10 by '<' and 7 by '"'. Any other '&' is copied as is.
	 */
	public final static String unescapeXml(String pLine) {
		final boolean bStrictCompatibility = XmlException.strict;		
		
		final StringBuffer lResultat = new StringBuffer();
		int lLetterPos = pLine.indexOf('&');
		// Without any '&' the input is returned unchanged, as the same String instance.
		if (lLetterPos < 0) {
			return pLine;
		}
		int lStart = 0;
		do {
			// Copies the text before the current '&', then drops everything before it from pLine,
			// so each lStart value below is relative to that '&'.
			lResultat.append(pLine.substring(lStart, lLetterPos));
			lStart = 0;
			pLine = pLine.substring(lLetterPos, pLine.length());
			// Each recognized entity skips to the search for the next '&'
			if (pLine.startsWith(chainesUTF8[9])) {
				lResultat.append('&');
				// Skipping by the matched text's length puts lStart just past it. The loop
				// condition then searches for the next '&' from there.
				lStart = lStart + 5;
				if (!bStrictCompatibility) {
					continue;
				}
			}
			if (pLine.startsWith(chainesUTF8[11])) {
				lResultat.append('\'');
				lStart = lStart + 6;
				if (!bStrictCompatibility) {
					continue;
				}
			}
			if (pLine.startsWith(chainesUTF8[8])) {
				lResultat.append('>');
				lStart = lStart + 4;
				if (!bStrictCompatibility) {
					continue;
				}
			}
			if (pLine.startsWith(chainesUTF8[10])) {
				lResultat.append('<');
				lStart = lStart + 4;
				if (!bStrictCompatibility) {
					continue;
				}
			}
			if (pLine.startsWith(chainesUTF8[7])) {
				lResultat.append('"');
				lStart = lStart + 6;
				if (!bStrictCompatibility) {
					continue;
				}
			}
			
            // An '&' that starts none of the five texts is copied literally, and the search
            // resumes one character after it. Example: "a&b" yields "a", then "&", then the tail
            // "b".
            lResultat.append('&');
            lStart++;
            
		} while ((lLetterPos = pLine.indexOf('&', lStart)) > -1);
		
		// then we copy the rest of the line
		lResultat.append(pLine.substring(lStart, pLine.length()));
		// The tail after the last processed '&' has already been appended starting at lStart.
		return lResultat.toString();
	}

	/**
	 * Replaces each '&', apostrophe, '"', '<' and '>' by the table entry that unescapeXml maps
	 * back to the same character; other characters are copied.
	 */
	public final static String escapeXml(final String pLine) {
		final boolean bStrictCompatibility = XmlException.strict;		
		
		// The input length is only the starting capacity; the buffer grows as replacements
		// lengthen the output.
		final StringBuffer lResultat = new StringBuffer(pLine.length());
		for (int lLoop = 0; lLoop < pLine.length(); lLoop++) {
			final char lCharacter = pLine.charAt(lLoop);

			// In strict compatibility mode the cases fall through to the next one
			switch (lCharacter) {
				case '&' :
					lResultat.append(chainesUTF8[9]);
					if (!bStrictCompatibility) {
						break;
					}
				case '\'' :
					lResultat.append(chainesUTF8[11]);
					if (!bStrictCompatibility) {
						break;
					}
				case '"' :
					lResultat.append(chainesUTF8[7]);
					if (!bStrictCompatibility) {
						break;
					}
				case '<' :
					lResultat.append(chainesUTF8[10]);
					if (!bStrictCompatibility) {
						break;
					}
				case '>' :
					lResultat.append(chainesUTF8[8]);
					if (!bStrictCompatibility) {
						break;
					}
				default :
					lResultat.append(lCharacter);
			}
			if (bStrictCompatibility) {
				break;
			}
		}
		return lResultat.toString();
	}

	/**
	 * Memorisation de l'association nom du document / contexte de deserialisation
	 */
	private final static synchronized void register(final ContexteDeserialisation pContexte, final String pDocName) {
		// RG : On s'assure de l'existence de la table des document XML charges.
		if(documents==null) {
			documents  = new HashMap();	
		}
		// Keys are lowercased, so names differing only in case share one entry; put silently
		// replaces any context already stored under the key.
		documents.put(pDocName.toLowerCase(), pContexte);
	}

	/**
	 * Liberation du document XMl associe a ce nom
	 */
	public final static synchronized void unregister(final String pDocName) {
		// Does nothing when the table was never created or the name is absent.
		if(documents!=null) {
			documents.remove(pDocName.toLowerCase());
		}
	}

	/**
	 * Accesseur sur la table associative des documents XML charges
	 */
	private static final synchronized ContexteDeserialisation getDocument(final String pDocName, final boolean isException){
		// Returns null for an unknown name when isException is false. With true it also reports an
		// error built from entry 12 and the given name.
		ContexteDeserialisation lContexte	= null;
		
		// On recherche le Contexte de deserialisation lie au nom logique fourni.
		if(documents!=null) {
			// The same lowercasing as register makes lookups case-insensitive.
			lContexte =(ContexteDeserialisation)documents.get(pDocName.toLowerCase());
		}
		
		if(lContexte==null && isException) {
			ErrorHandler.raise(WDMSG.formatMessage1(chainesUTF8[12], pDocName));
		}
		return lContexte;
	}
	
	/**
	 * Arrays shorter than two characters have their first character XORed with 'N'; longer arrays
	 * are returned untouched.
	 */
	private static char[] prepare(final String pString) {
		final char[] lResult = pString.toCharArray();
		if(lResult.length<2) {
			lResult[0]=(char)(lResult[0]^'N');
		}
		return lResult;
	}
	
	/**
	 * Decodes in place by XORing each character with a five-character key chosen by index modulo
	 * 5, then interns the string. Example: index 7 gives 7 % 5 = 2, so the key '!' is used.
	 */
	private static String decode(final char[] pArrayString) {
		final int lLength = pArrayString.length;
		for (int i = 0; i < lLength; i++) {
			char lCar = (char)(pArrayString[i] ^ (char)((i % 5) == 0 ? '$':((i % 5) == 1 ? '|':((i % 5) == 2 ? '!':((i % 5) == 3 ? '%': 'N')))));
			pArrayString[i] = lCar;
		}
		// Interning makes equal decoded strings share one instance.
		return new String(pArrayString).intern();
	}
	
}
