/*
 * Keeps field values, window and table-column settings and option values in an in-memory XML DOM
 * document that is loaded from and written back to either a file or a WDObjet string. The
 * constructor builds mDocument from the chosen source, and each save/load method turns an element
 * into a node path with buildNodeName or splitPath. It then reaches that element through
 * findElementByPath and findOrCreateChild, and reads or writes named child entries with
 * getElementText and setElementText. Changes stay in memory until save() serializes mDocument back
 * to the file or into mSource. Tag names, output properties and messages come from the sStrings
 * table filled by the static initializer.
 */
package fr.pcsoft.wdjava.framework.preferences;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

import java.io.ByteArrayInputStream;
import java.io.File;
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

public class XmlPersistenceStore extends PersistenceBase
{
	/**
	 * Name of the top-level node placed first in every key that buildNodeName and splitPath
	 * produce.
	 */
	private static final String ROOT_NODE_NAME;
	static final int MODE_FILE=0;
	static final int MODE_STRING=1;
	private static final String RESERVED_NAME;
	
	private Document mDocument=null;
	private String mFilePath="";
	/**
	 * MODE_FILE or MODE_STRING; decides whether mFilePath or mSource is the backing store in the
	 * constructor, clear() and save().
	 */
	private int mMode=0;
	/**
	 * String holder used in MODE_STRING; save() writes the serialized document into it and clear()
	 * empties it.
	 */
	private WDObjet mSource=null;

	/**
	 * Table of the 22 strings built in the static initializer: entry tags, output property names
	 * and values, a log message and the pattern used by splitPath.
	 */
	private static String[] sStrings;

	// Le constructeur qui crée le magasin de persistenance XML.
	public XmlPersistenceStore(Object source, int mode)
	{
		mMode=mode;
		// In file mode the source's text is the file path; any other mode is handled as a string
		// store.
		if(mMode==MODE_FILE)
		{
			// si le magasin est de type fichier, on mémorise le nom du fichier, et on créé le document XML.
			String path=source.toString();
			// The normalized path is kept for clear() and save(), while the existence check and
			// parsing below use the path exactly as given.
			mFilePath=FileUtils.normalizePath(path);
			File f=new File(path);
			if(!f.exists())
			{
				// le fichier n'existe pas
				mDocument=createEmptyDocument();
			}
			else
			{
				// le fichier existe
				try
				{
					DocumentBuilder builder=newSecureFactory().newDocumentBuilder();
					mDocument=builder.parse(f);
				}
				catch (Exception e)
				{
					// A parse failure is only logged, so mDocument stays null and every later
					// lookup returns null and save() writes nothing.
					WDLogger.logException(sStrings[20],e);
				}
			}
		}
		else
		{
			// si le magasin est de type chaîne, on mémorise le WDObjet transmis initialement et on regarde si ce dernier
			// est passé vide, si c'est le cas, on créé un nouveau document XML vide.
			if(source==null || !(source instanceof WDObjet))
				source=new WDChaine("");
			// A null source or one that is not a WDObjet is replaced by an empty WDChaine, so the
			// store always has a holder to write into on save().
			mSource=(WDObjet)source;
			// An empty string means nothing was stored yet, so a blank document is started instead
			// of parsing.
			if(mSource.getString().equals(""))
			{
				try
				{
					mDocument=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				}
				catch (Exception eConstruct)
				{
				}
			}
			else
			{
				// si le magasin contient déjà un document XML, on le charge
				ByteArrayInputStream stream=new ByteArrayInputStream(mSource.getString().getBytes());
				DocumentBuilderFactory builder=newSecureFactory();
				try
				{
					// The text is turned into bytes with the platform default charset before
					// parsing.
					mDocument=builder.newDocumentBuilder().parse(stream);
				}
				catch(Exception eParse)
				{
					// Unreadable content is dropped and replaced by an empty document, so earlier
					// stored settings are lost on the next save().
					try
					{
						// S'il y a eu une erreur lors de la lecture du document XML (contenu probablement corrompu)
						// on créé un nouveau document vide
						mDocument=builder.newDocumentBuilder().newDocument();
					}
					catch (ParserConfigurationException e)
					{
					}
				}
			}
		}
	}

	// Fabrique de parseurs XML refusant les DTD et les entités externes.
	private static DocumentBuilderFactory newSecureFactory()
	{
		// Builds the factory used to parse existing file or string content; the blank documents
		// are made with a plain factory.
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		try
		{
			// Rejects any DOCTYPE declaration; a parser without this feature throws
			// ParserConfigurationException, which is ignored and leaves it unsupported.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}
		catch (ParserConfigurationException e)
		{
			// fonctionnalité non supportée par l'analyseur
		}
		factory.setExpandEntityReferences(false);
		return factory;
	}

	@Override
	public String getNodePrefix()
	{
		return "";
	}	
	@Override
	public void saveChamp(WDAbstractChamp champ, String value)
	{
		String cledeChamp=champ.getNomNoeudPersistance();
		// The cached node name is rebuilt when none was cached or when it was cached for a
		// different storage type than getStorageType() returns.
		if(cledeChamp.equals("") || champ.getTypeSupportPersistance()!=getStorageType())
		{
			// On detecte la demande de changement de nom de nomeud pour le champ!
			cledeChamp=buildNodeName((WDObjetAPCodeExtended)champ);
			champ.setNomNoeudPersistance(cledeChamp, getStorageType());
		}
		// Missing path elements are created, so the value, checksum and QUID entries can always be
		// written under an existing document.
		Element elt=findElementByPath(cledeChamp, true);
		if(elt!=null)
		{
			setElementText(elt,sStrings[18],value);
			setElementText(elt,sStrings[0],champ.getChecksum());
			setElementText(elt,sStrings[19],""+champ.getQUID());
		}
	}

	@Override
	public String loadChamp(WDAbstractChamp champ)
	{
		Element elt=findElementByPath(buildNodeName((WDObjetAPCodeExtended)champ), false);
		if(elt!=null)
		{
			String quid=getElementText(elt,sStrings[19]);
			String cks=getElementText(elt,sStrings[0]);
			// The stored value is returned only when both the stored QUID and checksum still match
			// the field's current ones; otherwise null, so data saved for a changed field is
			// ignored.
			if(((""+champ.getQUID()).equals(quid)) && champ.getChecksum().equals(cks))
			{
				String s=getElementText(elt,sStrings[18]);
				return s;
			}
			return null;
		}
		return null;
	}

	@Override
	public void saveWindowSettings(String fenkey, String largfen, String hautfen, String xfen, String checksum)
	{
		Element elt=findElementByPath(fenkey, true);
		if(elt!=null)
		{
			setElementText(elt,sStrings[2],largfen);
			setElementText(elt,sStrings[3],hautfen);
			setElementText(elt,sStrings[4],xfen);
		}
		// Runs after the null test, but setElementText itself does nothing when elt is null.
		setElementText(elt,sStrings[0],checksum);
	}

	@Override
	public WDEntier[] loadWindowSettings(WDFenetre wdWindow)
	{
		WDEntier[] bdResultSet=new WDEntier[5];
		String key=buildNodeName((WDObjetAPCodeExtended)wdWindow);
		Element elt=findElementByPath(key, false);
		String cs=null;
		if(elt!=null)
		{
			cs=getElementText(elt,sStrings[0]);
			// A checksum that differs from the window's current one makes the whole result null
			// instead of an array.
			if(!wdWindow.getChecksum().equals(cs))
			{
				return null;
			}
			String result=getElementText(elt,sStrings[2]);
			String sep="";
			String[] autres=null;
			if(result!=null)
			{
				// One stored entry holds two numbers: its first two parts fill slots 0 and 1, and
				// the next entry fills slots 2 and 3; entries with fewer than two parts leave
				// their slots null.
				autres=result.split(sep);
				if(autres.length>=2)
				{
					bdResultSet[0]=new WDEntier(autres[0]);
					bdResultSet[1]=new WDEntier(autres[1]);
				}
			}
			result=getElementText(elt,sStrings[3]);
			if(result!=null)
			{
				autres=result.split(sep);
				if(autres.length>=2)
				{
					bdResultSet[2]=new WDEntier(autres[0]);
					bdResultSet[3]=new WDEntier(autres[1]);
				}
			}
			result=getElementText(elt,sStrings[4]);
			if(result!=null)
			{
				bdResultSet[4]=new WDEntier(result);
			}
		}
		return bdResultSet;
	}

	@Override
	public void saveColumnSettings(String key, String checkSum,String colKey, String largCol, String rangCol,String dispCol, String trierCol, String modeCol, boolean delCkSum)
	{
		Element elt=findElementByPath(key, true);
		if(elt!=null)
		{
			// With delCkSum false the checksum and mode entries are written first; when
			// FlowControl.state is 0 the method stops after them.
			if(!delCkSum)
			{
				setElementText(elt,sStrings[1],checkSum);
				setElementText(elt,sStrings[0],modeCol);
				if(FlowControl.state==0)
				{
					return;
				}
			}
			// Column entries are written in the order that loadColumnSettings reads back into
			// slots 0 to 4.
			setElementText(elt,sStrings[9],colKey);
			setElementText(elt,sStrings[6],largCol);
			setElementText(elt,sStrings[7],rangCol);
			setElementText(elt,sStrings[8],dispCol);
			setElementText(elt,sStrings[5],trierCol);
		}
	}

	@Override
	public WDEntier loadChampIndex(WDAbstractChamp champ)
	{

		WDEntier intRetour=null;
		Element elt=findElementByPath(buildNodeName((WDObjetAPCodeExtended)champ), false);
		if(elt!=null)
		{
			String cs=getElementText(elt,sStrings[0]);
			// The index is read only while the stored checksum matches the field's current one;
			// otherwise the result stays null.
			if(champ.getChecksum().equals(cs))
			{
				String indice=getElementText(elt,sStrings[1]);
				if(indice!=null)
				{
					intRetour=new WDEntier(indice);
				}
			}
		}
		return intRetour;
	}

	@Override
	public WDEntier[] loadColumnSettings(WDObjetAPCodeExtended wdElementAP)
	{
		// Unlike the window and field loaders, no checksum is compared here; the five slots are
		// colKey, largCol, rangCol, dispCol and trierCol, each null when its entry is absent.
		String key=buildNodeName(wdElementAP);
		WDEntier[] bdResultSet=new WDEntier[5];
		Element elt=findElementByPath(key, false);
		if(elt!=null)
		{
			String result=null;
			result=getElementText(elt,sStrings[9]);
			if(result!=null)
			{
				bdResultSet[0]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[6]);
			if(result!=null)
			{
				bdResultSet[1]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[7]);
			if(result!=null)
			{
				bdResultSet[2]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[8]);
			if(result!=null)
			{
				bdResultSet[3]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[5]);
			if(result!=null)
			{
				bdResultSet[4]=new WDEntier(result);
			}
		}
		return bdResultSet;
	}

	@Override
	public void setValue(String key, String val)
	{
		// splitPath returns the element path in slot 0 and the entry name in slot 1, so key
		// addresses one child entry of a nested element.
		String[] retStr=splitPath(key);
		Element elt=findElementByPath(retStr[0].toString(), true);
		if(elt!=null)
		{
			setElementText(elt,retStr[1],val);
		}
	}

	@Override
	public String getValue(String key)
	{
		String[] retStr=splitPath(key);
		Element elt=findElementByPath(retStr[0].toString(), false);
		if(elt!=null)
		{
			String retour=getElementText(elt,retStr[1]);
			return retour;
		}
		return null;
	}
	@Override
	public boolean removeValue(String key)
	{
		String[] retStr=splitPath(key);
		Element elt=findElementByPath(retStr[0].toString(), false);
		if(elt!=null)
		{
			removeElement(elt,retStr[1]);
		}
		// The outcome of removeElement is not passed on; false is returned whether or not an entry
		// was removed.
		return false;
	}
	@Override
	public boolean clear()
	{
		// In file mode the result is whether the file was deleted, and false when it did not
		// exist; in string mode the holder is emptied and true returned. mDocument itself is left
		// unchanged.
		if(mMode==MODE_FILE)
		{
			File f=new File(mFilePath);
			if(f.exists())
				return f.delete();
		}
		else
		{
			if(mSource!=null)
			{
				mSource.setValeur("");
				return true;
			}
		}
		return false;
	}

	@Override
	public String buildNodeName(WDObjetAPCodeExtended wdElementAP)
	{
		int flowState=FlowControl.state;
		StringBuffer buildKey=new StringBuffer("");
		// Window keys are the root node name followed by the window name.
		if(wdElementAP.isFenetre())
		{
			buildKey.append(ROOT_NODE_NAME);
			buildKey.append("").append(wdElementAP._getNom());
			if(flowState==0)
			{
				String key=buildKey.toString().replace(' ', '_');
				wdElementAP.setNomNoeudPersistance(key,getStorageType());
				return key;
			}
		}
		if(wdElementAP.isColonne())
		{
			// A column key starts with the full key of its table, built recursively, followed by
			// the column name.
			buildKey.append(buildNodeName((WDObjetAPCodeExtended)((WDColonneTable)wdElementAP).getTable()));
			buildKey.append("").append(wdElementAP._getNom());
			if(flowState==0)
			{
				String key=buildKey.toString().replace(' ', '_');
				wdElementAP.setNomNoeudPersistance(key,getStorageType());
				return key;
			}
		}
		// A field key combines the root node name, the parent window name, the path from
		// buildChampPath and the field name.
		if(wdElementAP.isChamp())
		{
			buildKey.append(ROOT_NODE_NAME);
			buildKey.append("").append(wdElementAP.getFenetreMere()._getNom());
			buildKey.append(buildChampPath("",(WDAbstractChamp)wdElementAP,""));
			buildKey.append("").append(wdElementAP._getNom());
		}
		// Spaces become underscores because XML element names cannot contain spaces; the key is
		// also cached on the element for the given storage type.
		String key=buildKey.toString().replace(' ', '_');
		wdElementAP.setNomNoeudPersistance(key,getStorageType());
		return key;
	}

	@Override
	public String[] splitPath(String path)
	{
		int flowState=FlowControl.state;
		if(path==null)
			path="";
		// The sStrings[21] pattern is removed as a regular expression before tokenizing, and
		// spaces become underscores as in buildNodeName.
		String str=path.replaceAll(sStrings[21],"");
		str=str.replace(' ', '_');
		StringTokenizer st=new StringTokenizer(str,"");
		StringBuffer bufferNodeName=new StringBuffer("");
		bufferNodeName.append("").append(ROOT_NODE_NAME);
		String retStrName="";
		while(st.hasMoreElements())
		{
			String token=st.nextToken();
			// The last token becomes the returned entry name and is not added to the path; all
			// earlier tokens are appended after the root node name.
			if(st.countTokens()==0)
			{
				retStrName=token;
				if(flowState==0)
					continue;
			}
			bufferNodeName.append("").append(token);
			if(flowState==0)
				continue;
			break;
		}
		return new String[]{bufferNodeName.toString(),retStrName};
	}

	private Document createEmptyDocument()
	{
		try
		{
			// Returns null if no document builder can be configured, which leaves mDocument null.
			DocumentBuilder builder=
					DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc=builder.newDocument();

			Element elt=doc.createElement(ROOT_NODE_NAME);
			return doc;

		}
		catch (ParserConfigurationException e1)
		{
		}
		return null;
	}
	private void setElementText(Element target, String tag, String text)
	{
		if(target!=null)
		{
			// The entry is created when missing, so writing never fails for an absent tag.
			Element elt=findOrCreateChild(target,tag,true);
			Node child=elt.getFirstChild();
			// An existing text child is overwritten in place; otherwise a new text node is
			// appended.
			if(child!=null && child.getNodeType()==Node.TEXT_NODE)
			{
				child.setNodeValue(text);
				if(FlowControl.state==0)
				{
					return;
				}
			}
			Node node=mDocument.createTextNode(text);
			elt.appendChild(node);
		}
	}
	private boolean removeElement(Element target,String tag)
	{
		if(target!=null)
		{
			Element child=findOrCreateChild(target,tag,false);
			if(child!=null)
			{
				target.removeChild(child);
				return true;
			}
			return false;
		}
		return false;
	}
	private String getElementText(Element target, String tag)
	{
		if(target!=null)
		{
			Element elt=findOrCreateChild(target,tag,false);
			if(elt!=null)
			{
				NodeList list=elt.getChildNodes();
				for(int i=0,n=list.getLength();i<n;++i)
				{
					Node child=list.item(i);
					// A text node holding only a newline is skipped, so indentation between nodes
					// is not returned as a value.
					if(child.getNodeType()==Node.TEXT_NODE)
					{
						String r=child.getNodeValue();
						if(!r.equals("\n"))
						{
							return r;
						}
					}
					// When FlowControl.state is not 0 only the first child node is examined.
					if(FlowControl.state==0)
						continue;
					return null;
				}
				return null;
			}
		}
		return null;
	}
	private Element findElementByPath(String path,boolean hierarchie)
	{
		if(mDocument!=null)
		{
			// Each token is one level of the path, looked up below the element found for the
			// previous token.
			StringTokenizer st=new StringTokenizer(path,"");
			Element parent=null;
			Element result=null;
			while(st.hasMoreElements())
			{
				String part=st.nextToken();
				result=findOrCreateChild(parent, part, hierarchie);
				if(result!=null)
				{
					parent=result;
					if(FlowControl.state==0)
						continue;
				}
				// A missing level with hierarchie false, or a failed creation, makes the whole
				// lookup return null.
				return null;
			}
			return result;
		}
		return null;
	}

	private Element findOrCreateChild(Element parent, String cle, boolean hierarchie)
	{
		if(parent==null)
		{
			// With no parent the search covers the whole document; getElementsByTagName matches at
			// any depth, and the first match in document order is returned.
			NodeList nl=mDocument.getElementsByTagName(cle);
			if(nl!=null && nl.getLength()>=1)
				return (Element)nl.item(0);
			if(hierarchie==false)
				return null;
			Element childElement=mDocument.createElement(cle);
			mDocument.appendChild(childElement);
			return childElement;
		}
		else
		{
			// The search covers all descendants of parent, not only its direct children, so a
			// deeper element with the same tag can be returned.
			NodeList nl=parent.getElementsByTagName(cle);
			if(nl!=null && nl.getLength()>=1)
				return (Element)nl.item(0);
			if(hierarchie==false)
				return null;
			Element childElement=mDocument.createElement(cle);
			parent.appendChild(childElement);
			return childElement;
		}
	}
	
	public void save()
	{
		if(mDocument!=null)
		{
			try
			{
				DOMSource dom = new DOMSource(mDocument);
				File file = new File(mFilePath);
				StringWriter sw = new StringWriter();
				StreamResult stream;
				// File output is used only in file mode; otherwise the text goes into a
				// StringWriter.
				if(mMode==MODE_FILE && FlowControl.state==0)
				{
					stream = new StreamResult(file);
				}
				else
				{
					stream = new StreamResult(sw);
				}
				Transformer tran=TransformerFactory.newInstance().newTransformer();
				// Two output properties taken from the string table are set before serializing.
				tran.setOutputProperty(sStrings[14], sStrings[17]);
				tran.setOutputProperty(sStrings[16], sStrings[15]);
				tran.transform(dom, stream);
				// In string mode the serialized text replaces the holder's value, which is how the
				// result reaches the caller.
				if(mMode==MODE_STRING)
				{
					mSource.setValeur(sw.toString());
				}
				sw.close();

			}
			catch(Exception eSerialisatio)
			{
				WDLogger.logException("",eSerialisatio);
			}
		}
	}

	// les options
	public void saveOptions(String tablePosstr, String wizPosstr,
			boolean erriWiz, boolean execrequ, boolean resetConnect, boolean eraseChecksum)
	{

		Element elt=findElementByPath(sStrings[10], true);
		if(elt!=null)
		{
			// The two position entries and the flag after them are written only when eraseChecksum
			// is true; the last three flags are written on every call.
			if(eraseChecksum)
			{
				setElementText(elt,sStrings[2],tablePosstr);
				setElementText(elt,sStrings[3],wizPosstr);
				setElementText(elt,sStrings[4],erriWiz?"":"");
			}
			setElementText(elt,sStrings[11],execrequ?"":"");
			setElementText(elt,sStrings[12],resetConnect?"":"");
			setElementText(elt,sStrings[13],eraseChecksum?"":"");
		}
	}
	public WDEntier[] loadOptions()
	{
		// Eight slots: 0 to 3 come from two entries of two parts each, and 4 to 7 from
		// single-value entries, each null when absent.
		WDEntier[] bdResultSet=new WDEntier[8];

		Element elt=findElementByPath(sStrings[10], false);
		if(elt!=null)
		{
			String result=getElementText(elt,sStrings[2]);
			String sep="";
			String[] autres=null;
			if(result!=null)
			{
				autres=result.split(sep);
				if(autres.length>=2)
				{
					bdResultSet[0]=new WDEntier(autres[0]);
					bdResultSet[1]=new WDEntier(autres[1]);
				}
			}
			result=getElementText(elt,sStrings[3]);
			if(result!=null)
			{
				autres=result.split(sep);
				if(autres.length>=2)
				{
					bdResultSet[2]=new WDEntier(autres[0]);
					bdResultSet[3]=new WDEntier(autres[1]);
				}
			}
			result=getElementText(elt,sStrings[4]);
			if(result!=null)
			{
				bdResultSet[4]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[11]);
			if(result!=null)
			{
				bdResultSet[5]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[12]);
			if(result!=null)
			{
				bdResultSet[6]=new WDEntier(result);
			}
			result=getElementText(elt,sStrings[13]);
			if(result!=null)
			{
				bdResultSet[7]=new WDEntier(result);
			}
		}
		return bdResultSet;
	}

	@Override
	public int getStorageType()
	{
		// saveChamp compares this value with the storage type cached on a field to decide whether
		// its node name must be rebuilt.
		return 1;
	}
	
	
	static
	{
		// Fills ROOT_NODE_NAME, RESERVED_NAME and the 22-entry table once, when the class is
		// loaded.
		String[] values = new String[22];
		ROOT_NODE_NAME=(decodeString((stringToChars(""))));
		RESERVED_NAME=(decodeString((stringToChars(""))));
		values[0]=(decodeString((stringToChars(""))));
		values[1]=(decodeString((stringToChars(""))));
		values[2]=(decodeString((stringToChars(""))));
		values[3]=(decodeString((stringToChars(""))));
		values[4]=(decodeString((stringToChars(""))));
		values[5]=(decodeString((stringToChars(""))));
		values[6]=(decodeString((stringToChars(""))));
		values[7]=(decodeString((stringToChars(""))));
		values[8]=(decodeString((stringToChars(""))));
		values[9]=(decodeString((stringToChars(""))));
		values[10]=(decodeString((stringToChars(""))));
		values[11]=(decodeString((stringToChars(""))));
		values[12]=(decodeString((stringToChars(""))));
		values[13]=(decodeString((stringToChars(""))));
		values[14]=(decodeString((stringToChars(""))));
		values[15]=(decodeString((stringToChars(""))));
		values[16]=(decodeString((stringToChars(""))));
		values[17]=(decodeString((stringToChars(""))));
		values[18]=(decodeString((stringToChars(""))));
		values[19]=(decodeString((stringToChars(""))));
		values[20]=(decodeString((stringToChars(""))));
		values[21]=(decodeString((stringToChars(""))));
		sStrings=values;
	}	
	/**
	 * Converts the literal to characters; a single-character string has its first character XOR-ed
	 * with 0x61 before decodeString runs.
	 */
	private static char[] stringToChars(String str)
	{
		char[] c=str.toCharArray();
		if(c.length<2)
		{
			c[0]^=0x61;
		}
		return c;
	}
	private static String decodeString(char[] intab)
	{
		// Each character is XOR-ed with a key chosen by its position modulo 5, and the result is
		// interned so equal strings share one instance.
		for(int i=0,len=intab.length;len>i;i++)
		{
			intab[i]^= 
					(i % 5)<=0?'\012':
						(i % 5)==1?'\102':
							(i % 5)==2?'\034':
								(i % 5)==3?'\052':
									'\141';
		}
		return new String(intab).intern();
	}	
}
