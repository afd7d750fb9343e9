/*
 * Keeps persisted interface state (component values, window position and size, scroll and
 * selection indices, and a set of global window flags) in a DOM document that is written either to
 * a file or into a string-valued WDObjet. The constructor loads that document or starts an empty
 * one, depending on the mode. Each save method turns a component or key into a path of nested
 * element names, walks or builds that path with findElement and findOrCreateElement, and stores
 * text in named leaf elements through setChildText. The load methods read the same leaves back
 * with getChildText, and most of them return nothing unless a stored checksum matches the
 * component's current one. Changes stay in memory until save() serializes the whole document, and
 * the element names come from constant strings that toKeyChars and decodeChars turn back into text
 * when the class is loaded.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.PersistentComponent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Extends PersistenceBase. Every read and write goes through the single document field, so a store
 * built in one mode keeps that mode for its whole life.
 */
public class XmlStore
  extends PersistenceBase
{
  private final static String nodeTag;
  /**
   * Name of the first element in every node path built by buildNodeName and splitPath, so all
   * stored data sits under one root element.
   */
  private final static String rootTag;

  /**
   * Chooses where save() sends its output: MODE_FILE writes to filePath, and MODE_STRING writes
   * into valueObject.
   */
  final static int MODE_FILE = 0;
  final static int MODE_STRING = 1;

	/**
	 * Null when the file cannot be parsed or no builder can be configured. In that case
	 * findElement returns null, so every save and load method does nothing, and save() writes
	 * nothing.
	 */
	private Document document;
	private String filePath = "";
  private int mode = MODE_FILE;
	/**
	 * Set only in MODE_STRING. save() writes the serialized XML back into it, and clear() empties
	 * it.
	 */
	private WDObjet valueObject = null;

	/**
	 * Static initializers run in order, so these two tags are ready before tagNames and before any
	 * instance uses them.
	 */
	static
	{
	  nodeTag = decodeChars(toKeyChars(""));
	  rootTag = decodeChars(toKeyChars(""));
	}
	
	/**
	 * Child element names, used by index. By how the methods use them, 10 holds the checksum, 14
	 * the QUID, 15 a component value, 12, 13 and 11 the position, size and state, 9 a single
	 * number, 0 to 4 the five loadValues slots, 18 the flags node, 17, 19 and 20 the flags
	 * themselves, 16 a log label, 21 a pattern removed from keys, and 5 to 8 the serializer output
	 * properties.
	 */
	private final static String[] tagNames = {
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	  decodeChars(toKeyChars("")),
	};

	/**
	 * Refuse le chargement des entités externes lors de la lecture du XML
	 */
	private final static EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver()
	{
		// Resolves every external entity to empty input, so a DOCTYPE that points to another
		// resource adds no content to the parsed document.
		public InputSource resolveEntity(String _publicId, String _systemId)
		{
			return new InputSource(new StringReader(""));
		}
	};

	/**
	 * Constructeur
	 * @param _source Fichier sur le disque dur ou chaine contenenat le XML dans le cas d'une sauvegarde en mémoire
	 * @param _mode Mode de sauvegarde
	 */
	public XmlStore(Object _source, int _mode)
	{
		// In MODE_FILE the file is parsed as soon as the store is built. A parse failure is only
		// logged and leaves document null.
		mode = _mode;
		if (mode == MODE_FILE)
		{
			// Sauvegarde sur fichier
			String fileName = _source.toString();
			// filePath is the resolved path used later by save() and clear(), while the existence
			// check and the parse below use the name as given.
			filePath = PathUtils.resolvePath(fileName);
			File file = new File(fileName);
			if (!file.exists())
			{
				// Le fichier n'existe pas encore
				document = createDocument();
			}
			else
			{
				try
				{
					// Le document existe on charge le contenu
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = factory.newDocumentBuilder();
					builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
					document = builder.parse(file);
				}
				catch (Exception e)
				{
					DebugLog.printException(tagNames[16], e);
				}
			}
		}
		else
		{
			// Sauvegarde en mémoire
			if (_source == null || !(_source instanceof WDObjet))
			{
				// Any source that is not a WDObjet is replaced by an empty WDChaine, so
				// valueObject is never null in this mode and save() always has a target.
				_source = new WDChaine("");
			}
			valueObject = (WDObjet) _source;
			if (valueObject.getString().equals(""))
			{
        try
        {
          // Chaîne vide : on crée un document vide
          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
          DocumentBuilder builder = factory.newDocumentBuilder();
          document = builder.newDocument();
        }
        catch (Exception e)
        {
        }
			}
			else
			{
				// The string is turned into bytes with CalendarFactory.toBytes before parsing, so
				// the parser reads those bytes and not the characters directly.
				ByteArrayInputStream byteStream = new ByteArrayInputStream(CalendarFactory.toBytes(valueObject.getString()));
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				try
				{
					DocumentBuilder db = dbf.newDocumentBuilder();
					db.setEntityResolver(NO_EXTERNAL_ENTITIES);
					document = db.parse(byteStream);
				}
				catch (Exception e1)
				{
					// If the stored string does not parse, the store falls back to an empty
					// document, and the next save() overwrites the old string.
					try
					{
						DocumentBuilder db = dbf.newDocumentBuilder();
						document = db.newDocument();
					}
					catch (ParserConfigurationException e2)
					{
					}
				}
			}
		}
	}

	/**
	 * Returns an empty description for this store.
	 */
	public String getDescription()
	{
		return "";
	}

	/**
	 * Stores a component value together with the component's checksum and QUID, so that loadValue
	 * can later reject data written for a different component or version.
	 */
	public void saveValue(PersistentComponent _component, String _value)
	{
		String nomNoeud = _component.getNomNoeudPersistance();
		// The cached node name is reused only when it was built for this store type
		// (getStoreType() returns 1). Otherwise it is rebuilt and cached again.
		if (nomNoeud.equals("") || _component.getTypeSupportPersistance() != getStoreType())
		{
			nomNoeud = buildNodeName((WDObjetAPCodeExtended) _component);
			_component.setNomNoeudPersistance(nomNoeud, getStoreType());
		}
		Element elementNode = findElement(nomNoeud, true);
		if (elementNode != null)
		{
			setChildText(elementNode, tagNames[15], _value);
			
			setChildText(elementNode, tagNames[10], _component.getChecksum());
			setChildText(elementNode, tagNames[14], ""+_component.getQUID());
		}
	}

	/**
	 * Always rebuilds the node name instead of using the cached one. It returns the stored value
	 * only when both the stored QUID text and the checksum equal the component's current ones, and
	 * null if the node, either field or a match is missing.
	 */
	public String loadValue(PersistentComponent _component)
	{
		String nomNoeud = buildNodeName( (WDObjetAPCodeExtended)_component);
		Element elementNode = findElement(nomNoeud, false);
		if (elementNode != null)
		{
			String quid = getChildText(elementNode, tagNames[14]);
			String chk = getChildText(elementNode, tagNames[10]);

			if (("" + _component.getQUID()).equals(quid) && _component.getChecksum().equals(chk))
			{
				return getChildText(elementNode, tagNames[15]);
			}
		}
		return null;
	}

	/**
	 * The caller supplies the node path directly. This is the writing side of loadBounds, which
	 * reads the same four leaves.
	 */
	public void saveBounds(String _nomNoeud, String _position, String _size, String _state, String _checksum)
	{
		Element elementNode = findElement(_nomNoeud, true);
		if (elementNode != null)
		{
			setChildText(elementNode, tagNames[12], _position);
			setChildText(elementNode, tagNames[13], _size);
			setChildText(elementNode, tagNames[11], _state);
			setChildText(elementNode, tagNames[10], _checksum);
		}
	}

	/**
	 * Returns five slots: x and y of the position in 0 and 1, width and height in 2 and 3, and
	 * state in 4. A checksum mismatch returns null, but a missing node returns the array with all
	 * slots null, so callers must handle both cases.
	 */
	public WDEntier[] loadBounds(WDFenetre _wdFenetre)
	{
		String nomNoeud = buildNodeName( (WDObjetAPCodeExtended)_wdFenetre);

		// Initialisations
		WDEntier[] tabEntry = {null, null, null, null, null};

		// On recherche le noeud
		Element elementNode = findElement(nomNoeud, false);
		if (elementNode != null)
		{
			// On vérifie la signature
			String chk = getChildText(elementNode, tagNames[10]);
			boolean bOk = _wdFenetre.getChecksum().equals(chk);

			if (!bOk)
			{
				return null;
			}

			// on lit la position de la fenetre
			String data = getChildText(elementNode, tagNames[12]);

			if (data != null)
			{
				// When the stored text splits into fewer than two parts, both position slots stay
				// null. The same rule holds for the size below.
				String[] tmpTab = data.split("");
				if (tmpTab.length >= 2)
				{
					tabEntry[0] = new WDEntier(tmpTab[0]);
					tabEntry[1] = new WDEntier(tmpTab[1]);
				}
			}

			// On lit la taille de la fenetre
			data = getChildText(elementNode, tagNames[13]);
			if (data != null)
			{
				String[] tmpTab = data.split("");
				if (tmpTab.length >= 2)
				{
					tabEntry[2] = new WDEntier(tmpTab[0]);
					tabEntry[3] = new WDEntier(tmpTab[1]);
				}
			}

			// On lit l'etat de la fenetre
			data = getChildText(elementNode, tagNames[11]);
			if (data != null)
			{
				tabEntry[4] = new WDEntier(data);
			}
		}
		return tabEntry;
	}

	/**
	 * With _bMode false it writes one number plus the checksum, which loadNumber reads back. With
	 * _bMode true it writes the five values that loadValues returns, in its slot order 0 to 4.
	 * champ6 is stored only in the first case.
	 */
	public void saveFields(String _nomNoeud, String position, String champ1, String champ2, String champ3, String champ4,
			String champ5, String champ6, boolean _bMode)
	{
	  // TODO à améliorer car 6 champs sont prévus et que 5 sont sauvés
		Element elementNode = findElement(_nomNoeud, true);
		if (elementNode != null)
		{
			if (!_bMode)
			{
				setChildText(elementNode, tagNames[9], position);
				setChildText(elementNode, tagNames[10], champ6);
			}
			else
			{
				setChildText(elementNode, tagNames[3], champ1);
				setChildText(elementNode, tagNames[1], champ2);

				setChildText(elementNode, tagNames[4], champ3);
				
				setChildText(elementNode, tagNames[2], champ4);

				setChildText(elementNode, tagNames[0], champ5);
			}
		}
	}

	/**
	 * Checks the checksum first and returns null on a mismatch, on a missing node, or when no
	 * number was stored.
	 */
	public WDEntier loadNumber(PersistentComponent _wdComposant)
	{
		String nomNoeud = buildNodeName( (WDObjetAPCodeExtended)_wdComposant);

		// On recherche le noeud
		Element elementNode = findElement(nomNoeud, false);
		if (elementNode != null)
		{
			// On vérifie la signature
			String chk = getChildText(elementNode, tagNames[10]);
			boolean bOk = _wdComposant.getChecksum().equals(chk);

			if (!bOk)
			{
				return null;
			}

			// On récupère l'item sélectionné
			String data = getChildText(elementNode, tagNames[9]);

			if (data != null)
			{
				return new WDEntier(data);
			}
		}
		return null;
	}

	/**
	 * Unlike loadBounds and loadNumber, this method does not compare a checksum. It returns
	 * whatever of the five values are present and leaves each missing one null.
	 */
	public WDEntier[] loadValues(WDObjetAPCodeExtended _wdComposant)
	{
		String nomNoeud = buildNodeName(_wdComposant);

		// Initialisations
		WDEntier[] tabEntry = {null, null, null, null, null};

		// On recherche le noeud
		Element elementNode = findElement(nomNoeud, false);
		if (elementNode != null)
		{
			// On lit la position des ascenseurs
			String data = getChildText(elementNode, tagNames[3]);
			if (data != null)
			{
				tabEntry[0] = new WDEntier(data);
			}

			data = getChildText(elementNode, tagNames[1]);
			if (data != null)
			{
				tabEntry[1] = new WDEntier(data);
			}

			// On lit l'item sélectionné dans "liste d'élément"
			data = getChildText(elementNode, tagNames[4]);
			if (data != null)
			{
				tabEntry[2] = new WDEntier(data);
			}

			// On lit l'item sélectionné dans "combo box"
			data = getChildText(elementNode, tagNames[2]);
			if (data != null)
			{
				tabEntry[3] = new WDEntier(data);
			}

			// On lit la position du curseur dans les champs
			data = getChildText(elementNode, tagNames[0]);
			if (data != null)
			{
				tabEntry[4] = new WDEntier(data);
			}
		}
		return tabEntry;
	}

	/**
	 * The key is split into a parent path, which is created if missing, and a leaf element that
	 * holds the value. getValue and removeValue resolve the same key the same way.
	 */
	public void setValue(String _key, String _value)
	{
		String[] arrayPath = splitPath(_key);
		Element elementNode = findElement(arrayPath[0].toString(), true);
		if (elementNode != null)
		{
			setChildText(elementNode, arrayPath[1], _value);
		}
	}

  public String getValue(String _key)
  {
    String[] arrayPath = splitPath(_key);
    Element elementNode = findElement(arrayPath[0].toString(), false);
    if (elementNode != null)
    {
      return getChildText(elementNode, arrayPath[1]);
    }
    return null;
  }

  /**
   * Finds the parent without creating it, then removes the leaf element if it exists.
   */
  public boolean removeValue(String _key)
  {
    String[] arrayPath = splitPath(_key);
    Element elementNode = findElement(arrayPath[0].toString(), false);
    if (elementNode != null)
    {
      removeChildElement(elementNode, arrayPath[1]);
    }
    return false;
  }

  /**
   * Deletes the file at filePath, returning the result of File.delete or false if the file does
   * not exist, or empties the string object. The in-memory document is left as is, so a later
   * save() writes its contents again.
   */
  public boolean clear()
  {
    if (mode == MODE_FILE)
    {
      File file= new File(filePath);
      if (file.exists())
      {
        return file.delete();
      }
    }
    else if (valueObject != null)
    {
      valueObject.setValeur("");
      return true;
    }
    return false;
  }

  /**
   * @param _wdObjet Objet dont on veut récupérer le nom du noeud
   * @return Nom du noeud XML
   */
	public String buildNodeName(WDObjetAPCodeExtended _wdObjet)
	{
		StringBuffer nomNoeud = new StringBuffer("");
		if (_wdObjet.isFenetre())
		{
			nomNoeud.append(rootTag);
			nomNoeud.append("").append(_wdObjet._getNom());
		}
		else if (_wdObjet.isColonne())
		{
			nomNoeud.append(buildNodeName((WDObjetAPCodeExtended) _wdObjet.getPere()));
			nomNoeud.append("").append(_wdObjet._getNom());
		}
		else if (_wdObjet.isChamp())
		{
			nomNoeud.append(rootTag);
			nomNoeud.append("").append(_wdObjet.getFenetreMere().getNomFenetre());
			nomNoeud.append(getContainerPath("", (PersistentComponent) _wdObjet, ""));
			nomNoeud.append("").append(_wdObjet._getNom());
		}

		String res = nomNoeud.toString().replace(' ', '_');
		// Caching here means saveValue can reuse the name without calling this method again, as
		// long as the store type stays the same.
		_wdObjet.setNomNoeudPersistance(res, getStoreType());
		return res;
	}

	/**
	 * Découpe une clé en chemin du noeud parent et nom du dernier noeud
	 */
	public String[] splitPath(String _path)
	{
		if (_path == null)
		{
			_path = "";
		}
		// replaceAll takes a regular expression, so tagNames[21] is matched as a pattern, not as
		// literal text.
		String path = _path.replaceAll(tagNames[21], "").replace(' ','_');
		StringTokenizer stPath = new StringTokenizer(path, "");
		StringBuffer nodePath = new StringBuffer("");
		nodePath.append("").append(rootTag);
    
		String lastNode = "";
		while (stPath.hasMoreElements())
		{
			String curKey = stPath.nextToken();

			// After the current token has been taken, countTokens() is zero only for the last one,
			// which makes it the leaf instead of a parent segment.
			if (stPath.countTokens() == 0)
			{
				lastNode = curKey;
			}
			else
			{
				nodePath.append("").append(curKey);
			}
		}
		return new String[] {nodePath.toString(), lastNode};
	}

	/**
	 * Returns an empty document, or null if no builder can be configured. findOrCreateElement
	 * attaches the root element the first time a path is written.
	 */
	private Document createDocument()
	{
  	try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.newDocument();
      
      // On crée le nœud racine
      doc.createElement(rootTag);
      
      return doc;
    }
    catch (ParserConfigurationException e)
    {
      //On ne peut absolument pas créer un noeud racine du document
    }
		return null;
	}

	/**
	 * Creates the child element when it is missing. If the element's first child is a text node
	 * its value is replaced; otherwise a new text node is appended after any existing children.
	 */
	private void setChildText(Element _parentNode, String _name, String _value)
	{
		if (_parentNode != null)
		{
			Element elementNode = findOrCreateElement(_parentNode, _name, true);
			Node childNode = elementNode.getFirstChild();
			if (childNode != null && childNode.getNodeType() == Node.TEXT_NODE)
			{
				childNode.setNodeValue(_value);
			}
			else
			{
				elementNode.appendChild(document.createTextNode(_value));
			}
		}
	}

  private boolean removeChildElement(Element _parentNode, String _name)
  {
    if (_parentNode != null)
    {
      Element elementNode = findOrCreateElement(_parentNode, _name, false);
      if (elementNode != null)
      {
        _parentNode.removeChild(elementNode);
        return true;
      }
    }
    return false;
  }

	/**
	 * @param _parentNode Noeud parent du noeud à retrouver
	 * @param _name Nom du noeud à retrouver
	 * @return Valeur contenue par le noeud recherché
	 */
	private String getChildText(Element _parentNode, String _name)
	{
		if (_parentNode != null)
		{
			Element childElement = findOrCreateElement(_parentNode, _name, false);
			if (childElement != null)
			{
				NodeList listChildNodes = childElement.getChildNodes();
				for (int i = 0; i < listChildNodes.getLength(); i++)
				{
					Node textNode = listChildNodes.item(i);
					if ( textNode.getNodeType() == Node.TEXT_NODE)
					{
						String nodeVal = textNode.getNodeValue();
						if (!nodeVal.equals("\n"))
						{
							return nodeVal;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Walks the path one token at a time, and each step searches under the element found by the
	 * previous step. It returns null when the document is null, when the path has no tokens, or
	 * when any step is missing and _bcreate is false.
	 */
	private Element findElement(String _curPath, boolean _bcreate)
	{
		if (document != null)
		{
			StringTokenizer stPath = new StringTokenizer(_curPath, "");
			Element lastNode = null;
			Element curNode = null;

			while (stPath.hasMoreElements())
			{
				String curKey = stPath.nextToken();

				// On the first token lastNode is still null, so the root element is looked up in
				// the whole document.
				curNode = findOrCreateElement(lastNode, curKey, _bcreate);

				if (curNode == null)
				{
					return null;
				}
				lastNode = curNode;
			}
			return curNode;
		}
		return null;
	}

	/**
	 * getElementsByTagName matches descendants at any depth, not only direct children, and this
	 * method takes the first match in document order. A new element is created only when _bcreate
	 * is true, so lookups with false never change the document.
	 */
	private Element findOrCreateElement(Element _parentNode, String _name, boolean _bcreate)
	{
		if (_parentNode == null)
		{
			NodeList nlRootNode = document.getElementsByTagName(_name);
			if (nlRootNode != null && nlRootNode.getLength() >= 1)
			{
				// Noeud racine trouvé
				return (Element) nlRootNode.item(0);
			}
			else if (_bcreate)
			{
				// Noeud racine non trouvé
				Element elementNode = document.createElement(_name);
				// A DOM document accepts only one element child, so every path has to start with
				// the same first segment. Appending a second root element throws a DOMException.
				document.appendChild(elementNode);
				return elementNode;
			}
		}
		else
		{
			NodeList nlChildNodes = _parentNode.getElementsByTagName(_name);
			if (nlChildNodes != null && nlChildNodes.getLength() >= 1)
			{
				// Noeud trouvé
				return (Element)nlChildNodes.item(0);
			}
			else if (_bcreate)
			{
				// Noeud non trouvé
				Element elementNode = document.createElement(_name);
				_parentNode.appendChild(elementNode);
				return elementNode;
			}
		}
		return null;
	}
	
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBase#save()
   */
	@Override
	public void save()
	{
		// When there is no document, nothing is written, and the file or string object keeps its
		// previous content.
		if (document != null)
		{
			try
			{
				// On sérialise le document
				DOMSource source = new DOMSource(document);
				File file = new File(filePath);

				StringWriter writer = new StringWriter();
				StreamResult result = null;
				// Both the file and the writer are built, but the transformer writes into only one
				// of them, chosen by mode.
				if (mode == MODE_FILE)
				{
					result = new StreamResult(file);
				}
				else
				{
					result = new StreamResult(writer);
				}

				TransformerFactory transformerFactory = TransformerFactory.newInstance();
				Transformer transformer = transformerFactory.newTransformer();
				try
				{
					// An identity Transformer copies the DOM unchanged apart from these two output
					// properties taken from tagNames.
					transformer.setOutputProperty(tagNames[6], tagNames[8]);
					transformer.setOutputProperty(tagNames[7], tagNames[5]);
					transformer.transform(source, result);
					if (mode == MODE_STRING)
					{
						// In MODE_STRING the serialized text replaces the whole value of the
						// object given to the constructor.
						valueObject.setValeur(writer.toString());
					}
				}
				catch (Exception e1)
				{
					throw e1;
				}
				writer.close();
			}
			catch (Exception e)
			{
				// Serialization errors are logged and never reach the caller.
				DebugLog.printException("", e);
			}
		}
	}

	/**
	 * Uses one fixed node path, tagNames[18], shared by every window. Position, size and the
	 * maximize state are written only when _bPosition is set, while the modal, navigation-menu and
	 * position flags are always rewritten.
	 */
	public void saveFlags(String _position, String _size, boolean _bMaximize, boolean _bModal, boolean _bMenuNavigation, boolean _bPosition)
	{
		Element elementNode = findElement(tagNames[18], true);
		if (elementNode != null)
		{
			if (_bPosition)
			{
				setChildText(elementNode, tagNames[12], _position);
				setChildText(elementNode, tagNames[13], _size);
				setChildText(elementNode, tagNames[11], _bMaximize?"":"");
			}
			setChildText(elementNode, tagNames[19], _bModal ? "" : "");
			setChildText(elementNode, tagNames[20], _bMenuNavigation ? "" : "");
			setChildText(elementNode, tagNames[17], _bPosition ? "" : "");
		}
	}

	/**
	 * Returns eight slots: position x and y in 0 and 1, width and height in 2 and 3, state in 4,
	 * then the modal, navigation-menu and position flags in 5 to 7. No checksum is checked, and
	 * any missing value leaves its slot null.
	 */
	public WDEntier[] loadFlags()
	{
		// Initialisations
		WDEntier[] tabEntry = {null, null, null, null, null, null, null, null};

		// On recherche le noeud
		Element elementNode = findElement(tagNames[18], false);
		if (elementNode != null)
		{
			// on lit la position de la fenetre
			String data = getChildText(elementNode, tagNames[12]);

			if (data != null)
			{
				String[] tmpTab = data.split("");
				if (tmpTab.length >= 2)
				{
					tabEntry[0] = new WDEntier(tmpTab[0]);
					tabEntry[1] = new WDEntier(tmpTab[1]);
				}
			}

			// On lit la taille de la fenetre
			data = getChildText(elementNode, tagNames[13]);
			if (data != null)
			{
				String[] tmpTab = data.split("");
				if (tmpTab.length >= 2)
				{
					tabEntry[2] = new WDEntier(tmpTab[0]);
					tabEntry[3] = new WDEntier(tmpTab[1]);
				}
			}

			// On lit l'etat de la fenetre
			data = getChildText(elementNode, tagNames[11]);
			if (data != null)
			{
				tabEntry[4] = new WDEntier(data);
			}

			// On lit le flag de boîte modale
			data = getChildText(elementNode, tagNames[19]);
			if (data != null)
			{
				tabEntry[5] = new WDEntier(data);
			}
			data = getChildText(elementNode, tagNames[20]);

			// On lit le menu de lancement de navigation
			if (data != null)
			{
				tabEntry[6] = new WDEntier(data);
			}
			
			// On lit le flag de position
			data = getChildText(elementNode, tagNames[17]);
			if (data != null)
			{
				tabEntry[7] = new WDEntier(data);
			}
		}
		return tabEntry;
	}

	/**
	 * The type written next to cached node names. saveValue compares against it to detect a name
	 * that was built for another store.
	 */
	public int getStoreType()
	{
		return 1;
	}

  /**
   * Première étape du décodage des chaînes constantes
   */
  private static char[] toKeyChars(String _data)
  {
    char[] t = _data.toCharArray();
    if (t.length < 2)
    {
      t[0] = (char)(t[0]^14);
    }
    return t;
  }

  /**
   * Décode les chaînes constantes par un XOR sur une clé de 5 valeurs
   */
  private static String decodeChars(char[] _data)
  {
    int i=0;
    int len = _data.length;
    char[] t = _data;
    while (i < len)
    {
      int c = (int) t[i];
      int diff=0;
      switch (i%5)
      {
        case 0:
          diff = 64;
          break;
        case 1:
          diff = 51;
          break;
        case 2:
          diff = 67;
          break;
        case 3:
          diff = 62;
          break;
        default:
          diff = 14;
          break;
      }
      c = c ^ diff;
      t[i]=(char)c;
      i++;
    }
    return (new String(t)).intern();
  }

}
