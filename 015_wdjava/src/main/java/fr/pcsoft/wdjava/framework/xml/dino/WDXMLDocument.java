package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.collection.WDElementSource;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.ErrorDetailException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDObjetDino;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlExporter;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Document XML.
 * 
 * @see WDXMLNoeud
 * 
 * NOTE : les méthodes de collection sont déléguées au noeud racine du document.
 *          
 */
public class WDXMLDocument extends WDObjetDino implements WDXMLContainer, WDElementSource, XmlCodeProvider
{
	final static String defaultValue = decodeString(decodeChars(""));
	
	/**
	 * Constante pour la méthode <code>chargerDocument(WDObjet,int)</code>
	 * charger une source XML sous la forme d'une chaine de caractères.
	 */
	public final static int SOURCE_CHAINE					= 1;
	/**
	 * Constante pour la méthode <code>chargerDocument(WDObjet,int)</code>
	 * indiquant que la source à charger est de type fichier.
	 */
	public final static int SOURCE_FICHIER				= 2;
	/**
	 * Constante pour la méthode <code>chargerDocument(WDObjet,int)</code>
	 * indiquant que la source à charger est de type URL.
	 */
	public final static int SOURCE_URL						= 3;
	/**
	 * Le document associé.
	 */
	private Document document = null;
	/**
	 * Le noeud associé.
	 */
	private WDXMLNoeud rootNode = null;
	/**
	 * L'encodage du document
	 */
	private String encoding = null;
	/**
	 * Le chemin source du document
	 */
	private String sourcePath = null;
	
	private final static String[] strings;
	
	static 
	{
		String[] temp = new String[12];
		
		initStrings0(temp);
		
		strings = temp;
	}
	
	@Override
	public String getNomType()
	{
		return WDMSG.getLibelle(strings[8]);
	}
	
	public int getTypeElement()
	{
		return getRoot().getTypeElement();
	}

	protected int getTypeCode()
	{
		return 2004;
	}

	@Override
	public void release()
	{
		if (rootNode != null) {
			rootNode.release();
			rootNode = null;
		}
		document = null;
		encoding = null;
		sourcePath = null;
	}
	
	@Override
	public void setValeur(WDObjet pRef)
	{
		WDXMLDocument refDoc = (WDXMLDocument) pRef.checkType(WDXMLDocument.class);
		if (refDoc != null)
		{
			release();
			WDXMLDocument param = (WDXMLDocument) refDoc.getClone();
			// Assignation
			rootNode = param.rootNode;
			document = param.document;
			encoding = param.encoding;
		} else
		{
			super.setValeur(pRef);
		}
	}
	
	@Override
	public WDObjet getValeur()
	{
		WDErreurManager.declencherErreur(new String[] { WDMSG.formatMessage(strings[1], getNomType()) });
		return null;
	}

	protected boolean isEvaluable()
	{
		return false;
	}

	public void razVariable()
	{
	}

	public boolean isAlloue()
	{
		return true;
	}

	@Override
	public WDObjet getClone()
	{
		WDXMLDocument result = (WDXMLDocument) super.getClone();
		// Une copie du document natif...
		if (document != null) {
			result.attachDocument(document,true);
		}
		result.sourcePath = null;
		return result;
	}
	
	/**
	 * Retourne une copie d'un document.
	 * ATTENTION : il est préférable de supprimer soi-même le document ainsi créé.
	 * @param pDoc
	 * @param bCopyRoot indique si les éléments racine doivent être copiés
	 * @return
	 */
	private final Document copyDocument(final Document pDoc,boolean bCopyRoot)
	{
		Document result = null;
		DebugLog.log(pDoc != null,strings[3]);
		if (pDoc != null) {
			try {
				result = XmlUtils.createDocument();
				result.setDocumentURI(pDoc.getDocumentURI());
				result.setStrictErrorChecking(pDoc.getStrictErrorChecking());
				result.setXmlStandalone(pDoc.getXmlStandalone());
				result.setXmlVersion(pDoc.getXmlVersion());
				if (bCopyRoot) {
					Element root = pDoc.getDocumentElement();
					if (root != null) {
						final Node node = pDoc.importNode(root,true);
						result.appendChild(node);
					}
				}
			} catch (final Exception e) {
				WDErreurManager.declencherErreurDetail(e.getMessage(),new String[] { WDMSG.getMessage(strings[2])});
			}
		}
		return result;
	}
	/**
	 * Mémorisation du noeud racine sous la forme d'un protagoniste Wx
	 */
	private void resetRoot()
	{
		// Supprimer l'ancien noeud si besoin..
		if (rootNode != null) {
			rootNode.release();
		}
		// Et en créér un nouveau!
		rootNode = new WDXMLNoeud(strings[11],this,false);
	}
	/**
	 * Retourne le noeud racine du document.  
	 * @return
	 */
	private final WDXMLNoeud getRoot()
	{
		if (rootNode == null) {
			resetRoot();
		}
		return rootNode;
	}
	/**
	 * Retourne un objet document associé.
	 * NOTE : on garantit que le retour est valide.
	 * @return
	 */
	private final Document getDocument()
	{
		if (document == null) {
			document = XmlUtils.createDocument();
		}
		return document;
	}
	
	public final Node getElementDOM()
	{
		return getDocument();
	}

	/**
	 * Permet d'attacher un document à ce type.
	 * @param pDoc
	 *       le document à attacher
	 * @param copy
	 *       indique si l'élément racine doit être copié (sinon il est adopté)
	 */
	private void attachDocument(final Document pDoc,boolean copy)
	{
		// On affecte une copie "light"
		document = copyDocument(pDoc,false);
		// Puis élément racine "wx".
		resetRoot();
		// et son contenu...
		final Element base = pDoc.getDocumentElement();
		if (base != null) {
			// Copie ou adoption de l'élément racine
			final Node child = (copy ? document.importNode(base,true) : document.adoptNode(base)); 
			// Si cela s'est bien passé, on affuble l'élément racine du nouvel enfant
			rootNode.getElementDOM().appendChild(child);
		}
	}
	
	public WDXMLContainer getParent()
	{
		// Aucun
		return null;
	}
	
	public final void chargerDocument(final WDObjet pPath,final int pType) throws XmlException
	{
		try {
			final DocumentBuilder builder = XmlUtils.getDocumentBuilder();
			Document doc = null;
			switch (pType) 
			{
				default :
					doc = XmlUtils.parseObject(builder,pPath,null);
					break;
				case SOURCE_FICHIER:
					// On commence par déterminer le fichier à traiter...
					final String path = pPath.getString();
					try {
						doc = XmlUtils.parseFile(builder,path);
					} catch (final ErrorDetailException e) {
						throw new XmlException(e.getMessage());
					}
					// On mémorise son chemin en vue de sa prochaine sauvegarde...
					sourcePath = path;
					break;
				case SOURCE_URL:					
					doc = XmlUtils.parseResource(builder,pPath.getString());
					break;
			}
            if (doc != null) {
                // initialisation de l'objet métier...
                attachDocument(doc,false);
                // Affectation du nom de l'encodage du document
                encoding = doc.getXmlEncoding();
            }
		} catch (final XmlException e) {
			throw new XmlException(WDMSG.getMessage(strings[10]),e.getDetail());
		}
	}
	
	// Les méthodes déportées au XMLNoeud éponyme

	public long getNbElementTotal()
	{
		return (rootNode != null ? rootNode.getNbElementTotal() : 0);
	}

	public String getCodeXML(final boolean pFormat) throws XmlException
	{
		final StringBuffer result = new StringBuffer();
		try {
			// On parcourt tous les enfants du noeud racine
			Node node  = getRoot().getElementDOM().getFirstChild();
			int count = 0;
			// Et on génère le XML associé:
			// NOTE: on utilise XmlExporter pour traiter
			//       cette exportation.
			while (node != null) {
				boolean format = pFormat;
				if (count > 0) {
					// Au-delà du premier noeud, le formatage est désactivé
					format = false;
					result.append(strings[7]);
				}
				// Export de l'élément DOM (= Wx associé).
				result.append(XmlExporter.exportNode(getDocument(),node,format,encoding));
				// On passe au suivant calé au même niveau (= frère)
				node = node.getNextSibling();
				count++;
			}
		} catch (final Exception e) {
			throw new XmlException(WDMSG.getMessage(strings[6]),e.getMessage());
		}	
		return result.toString();
	}

	public void sauverDocument(String path,final boolean format) throws XmlException
	{
		// Détermination du chemin à utiliser
		if ((path == null) || (path.equals(""))) {
			path = sourcePath;
			if (path == null) {
				// Pas de chemin, il faut en préciser un...
				WDErreurManager.declencherErreur(new String[] {WDMSG.getMessage(strings[9])});
			}
	 	}
		try {
			// Ecriture du code XML dans le fichier
			PathUtils.writeFile(getCodeXML(format),path,encoding);
			// Mémorisation du chemin pour une future sauvegarde...
			sourcePath = path;
		} catch (final ErrorDetailException e) {
			throw new XmlException(e.getMessage());
		}
	}

	public IWDParcours creerParcours(final WDObjet param,final WDObjet itemStart,final WDObjet itemEnd,final WDObjet defaultItem,final boolean allLevel,boolean asc)
	{
		return getRoot().creerParcours(param,itemStart,itemEnd,defaultItem,allLevel,asc);
	}

	public WDObjet creerVariableParcours()
	{
		return getRoot().creerVariableParcours();
	}

	public WDObjet getElementByIndice(final long index)
	{
		return getRoot().getElementByIndice(index);
	}

	public WDObjet getElementByName(final String pNom)
	{
		return getRoot().getElementByName(pNom);
	}

	public WDObjet getElement(final String pNom)
	{
		return getElementByName(pNom);
	}

	public WDObjet get(int index)
	{
		return getElementByIndice(index);
	}

	public WDObjet get(WDObjet param)
	{
		// On commence par déterminer si c'est une valeur ou une chaine...
		if (param.isNumerique())
			return get(param.getInt());
		return get(param.getString());
	}

	public int ajouterElement(final WDObjet pNewNoeud)
	{
		return getRoot().ajouterElement(pNewNoeud);
	}

	public void insererElement(final WDObjet pNewNoeud,final WDObjet position)
	{
		getRoot().insererElement(pNewNoeud,position);
	}

	public void supprimerElement(final WDObjet position)
	{
		getRoot().supprimerElement(position);
	}

	public void supprimerTout()
	{
		getRoot().supprimerTout();
	}

	public void trier(int sort, WDObjet propTri)
	{
		WDErreurManager.declencherErreur(new String[] { WDMSG.formatMessage(strings[4], getNomType()) });
	}

	public int chercher(int mode, WDObjet[] criteres)
	{
		WDErreurManager.declencherErreur(new String[] { WDMSG.formatMessage(strings[4], getNomType()) });
		return 0;
	}
	// Propriétés
	/**
	 * Le tableau de propriétés associées.
	 */
	public final static EWDPropriete[]	TAB_PROP_XML_DOCUMENT 	= {	EWDPropriete.PROP_VERSION,
																															EWDPropriete.PROP_ENCODAGE,
																															EWDPropriete.PROP_NOEUDRACINE };
	
	public EWDPropriete[] getTabProprieteDINO() 
	{
		return TAB_PROP_XML_DOCUMENT;
	}

	@Override
	public WDObjet getProp(final EWDPropriete pIdProp) 
	{
		switch (pIdProp) 
		{
			case PROP_VERSION:
				return getVersion();
			case PROP_ENCODAGE:
				return getEncodingChaine();
			case PROP_NOEUDRACINE:
				// Cet élément "Interne" est masqué sous la forme de ses attributs
				return getRootValeur();
			default:
				return super.getProp(pIdProp);
		}
	}

	@Override
	public void setProp(EWDPropriete pIdProp, WDObjet param) 
	{
		switch (pIdProp) 
		{
			case PROP_VERSION:
				setVersion(param.getString());
				break;
			case PROP_ENCODAGE:
				setEncoding(param.getString());
				break;
			case PROP_NOEUDRACINE:
				// Cet élément est en R/O
				WDErreurManager.declencherErreurMessage(
					WDMSG.formatMessage(strings[5],pIdProp.getNom())
				);
				break;
			default:
				super.setProp(pIdProp,param);
				break;
		}
	}

	@Override
	public void setPropString(EWDPropriete pIdProp, String param) 
	{
		switch (pIdProp) 
		{
			case PROP_ENCODAGE:
				setEncoding(param);
				break;
			case PROP_VERSION:
				setVersion(param);
				break;
			default:
				super.setPropString(pIdProp,param);
				break;
		}
	}

	/**
	 * Affecte la version
	 * @param pNewVersion
	 */
	private void setVersion(final String pNewVersion)
	{
		final Document doc = getDocument();
		try {
			doc.setXmlVersion(pNewVersion);			
		} catch (final DOMException e) {
			WDErreurManager.declencherErreur(new String[] { WDMSG.getMessage(strings[0])});
		}
	}
	/**
	 * Retourne la version du document.
	 * @return
	 */
	private WDChaine getVersion()
	{
		final Document doc = getDocument();
		return new WDChaine(doc.getXmlVersion());
	}
	
	/**
	 * Affecte à l'encodage à utiliser lors de la sauvegarde du document.
	 * @param code
	 *        la valeur du nom d'encodage à utiliser.
	 */
	private void setEncoding(final String code)
	{
		encoding = code;
	}
	/**
	 * Retourne sous forme d'un objet chaine l'encodage du document.
	 * @return
	 */
	private WDChaine getEncodingChaine()
	{
		return new WDChaine(getEncoding());
	}
	
	final String getEncoding() {
		// Par défaut on conçoit que la valeur doit être celle
		// associée à la version du document...
		if (encoding != null) {
			return encoding;
		}
		final Document doc = getDocument();
		return doc.getXmlEncoding();
	}

	private WDObjet getRootValeur()
	{
		return getRoot().getCollectionAttributs();
	}

	private static void initStrings0(String[] strings) {
		decodeFirst(strings);
		decodeSecond(strings);
	}
	private static void decodeFirst(String[] strings) {
		strings[0] = decodeString(decodeChars(""));
		strings[1] = decodeString(decodeChars(""));
		strings[2] = decodeString(decodeChars(""));
		strings[3] = decodeString(decodeChars(""));
		strings[4] = decodeString(decodeChars(""));
		strings[5] = decodeString(decodeChars(""));
		strings[6] = decodeString(decodeChars(""));
	}
	private static void decodeSecond(String[] strings) {
		strings[7] = decodeString(decodeChars(""));
		strings[8] = decodeString(decodeChars(""));
		strings[9] = decodeString(decodeChars(""));
		strings[10] = decodeString(decodeChars(""));
		strings[11] = decodeString(decodeChars(""));
	}

	/**
	 * Première étape du décodage d'une chaine (cas des chaines d'un seul caractère).
	 */
	private static char[] decodeChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x65;
		}
		return chars;
	}

	/**
	 * Décodage d'une chaine par un XOR cyclique.
	 */
	private static String decodeString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) 
			{
				case 0:
					key = 60;
					break;
				case 1:
					key = 15;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 101;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
