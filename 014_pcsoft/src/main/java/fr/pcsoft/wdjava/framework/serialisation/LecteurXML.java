package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.exception.WDExceptionXML;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.ContexteDeserialisation;
import fr.pcsoft.wdjava.framework.xml.XmlDocumentStore;
import fr.pcsoft.wdjava.framework.xml.XmlException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;

public class LecteurXML {
	public final static String TAG_DOCUMENT;
	public final static String TAG_ID_INSTANCE;
	public final static String ATT_TYPE_TABLEAU;
	public final static String ATT_REF_INSTANCE;
	public final static String ATT_TYPE_CLE;

	// --> dynamiquité : Constantes utilisées
	private final static String[] strings = new String[5];
	static {
		TAG_DOCUMENT = xorDecode(toXorChars(""));
		ATT_TYPE_TABLEAU = xorDecode(toXorChars(""));
		ATT_REF_INSTANCE = xorDecode(toXorChars(""));
		ATT_TYPE_CLE = xorDecode(toXorChars(""));
		TAG_ID_INSTANCE = xorDecode(toXorChars(""));
		strings[0] = xorDecode(toXorChars(""));
		strings[1] = xorDecode(toXorChars(""));
		strings[2] = xorDecode(toXorChars(""));
		strings[3] = xorDecode(toXorChars(""));
		strings[4] = xorDecode(toXorChars(""));
	}
	// <--

	/**
	 * Contient toutes les instances analysées du document XML. <br/>
	 * <code><b>Correspondance :</b></code> L code correspond à : <code>L = ID des instances <-> instance à deserialiser</code>
	 */
	public LinkedHashMap m_lstReferences = new LinkedHashMap();
	/**
	 * Utiliser pour connaître la position de chaque instance. <br/>
	 * <code><b>Correspondance :</b></code> P code correspond à : <code>P = ID des instances <-> Position de l'Id dans le document XML</code>
	 */
	public HashMap<String,Integer> m_lstPositionXML = new HashMap<String, Integer>();
	// Builder DOM partagé par les lecteurs
	private static DocumentBuilder documentBuilder = null;
	
	
	// Constructeurs
	public LecteurXML() {
		// Construit le builder factory
		if (documentBuilder == null) {
			try {
				documentBuilder = XmlDocumentStore.newDocumentBuilder();
			} catch (ParserConfigurationException e) {
				WDAPIJava.reportErrorWithTrace(WDMSG.getFormattedMessage(strings[4]), e.getStackTrace());
			}
		}
	}
	
	// fonctions publiques
	/**
	 * Nettoie les références vers les données en cours.
	 * 
	 */
	public void release()
	{
		if (m_lstReferences!=null)
		{
			m_lstReferences.clear();
			m_lstReferences = null;
		}
		if (m_lstPositionXML!=null)
		{
			m_lstPositionXML.clear();
			m_lstPositionXML = null;
		}
		documentBuilder = null;
	}

	

	/**
	 * Analyse un Document Xml dans la totalité de la structure pour en ressortir
	 * le code et les données. Le document XML doit être bien formé
	 * 
	 * @param aXmlRoot représente la racine de l'instance XML que l'on souhaite analyser
	 * @param aXmlDoc document XML à analyser
	 * @throws WDExceptionXML en cas d'erreur de lecture du document
	 */
	@SuppressWarnings("deprecation")
	public void deserialise(XMLSerialisable aXmlRoot, WDObjet aXmlDoc) throws WDExceptionXML
	{
		String wKey; // stock la clé d'une hashMap
		boolean f =EcrivainXML.stopRequested;
		ContexteDeserialisation wContexte = null;
		try {

			wContexte = new ContexteDeserialisation(strings[3], XmlDocumentStore.parseDocument(documentBuilder,aXmlDoc, strings[1]));
			wContexte.parse();
			// vérifie que le document contient des données
			if (wContexte.currentTag().equals(TAG_DOCUMENT) && wContexte.getNodeType() == 1 && wContexte.hasChildNodes())
			{
				// passe les noeuds qui ne sont pas des éléments
				while (wContexte.getNodeType() != 1) {
					if (wContexte.moveToNextNode() == false)
						throw new WDExceptionXML(WDMSG.getFormattedMessage(strings[0]));
				}

				wContexte.currentTag();
				int pos = wContexte.getPosition();
				wKey = "";
				int i=0;
				if ((aXmlRoot instanceof WDClasse) || (aXmlRoot instanceof WDObjetDynamique)) {
					wKey = TAG_ID_INSTANCE + i++;
				}
				// L'ID de la racine des données XML correspond à la première instance déserialisée.
				m_lstReferences.put(wKey, aXmlRoot);
				m_lstPositionXML.put(wKey, new Integer(pos));
				
				while (wContexte.moveToNextNode())
				{
					
					if (wContexte.getNodeType() != 1)
						continue;

					wKey = wContexte.currentTag();
					Class<?> wClass;
					try {
						wClass = WDPOOUtils.getClasseGeneree(strings[2] + wKey);
					} catch (ClassNotFoundException e1) {
						wClass = null;
					}
					// Dans le cas ou la classe existe et est une classe utilisateur
					if (wClass != null && WDClasse.class.isAssignableFrom(wClass)) {
						Object wInstance = null;
						Constructor<?> wC = null;
						try {
							wC = WDPOOUtils.getConstructeurSansParametre(WDPOOUtils.getNomClasseSansPackage(wClass));
						} catch (NoSuchMethodException e) {
							throw new WDExceptionXML(WDMSG.getFormattedMessage(strings[0]));
						}
						try {
							wInstance = wC.newInstance((Object[]) null);
							// On stocke le reste des DOMNode corespondant aux instances sérialisables dans la classe en cours
							pos = wContexte.getPosition();
							wKey = TAG_ID_INSTANCE + i++;  // choix la syntaxe de la clé de la hashTable
							
							m_lstReferences.put(wKey, (WDClasse) wInstance);
							m_lstPositionXML.put(wKey, new Integer(pos));
						} catch (Exception e) {
							WDAPIJava.reportErrorWithTrace(e.getMessage(), e.getStackTrace());
						}
						if (f)
						{
							WDObjet.compteur++;
							break;
						}
					}
				}
				// Parcours la hashtable tant qu'il y a des clés contenue dedans
				for (Iterator<String> wIt = m_lstReferences.keySet().iterator(); wIt.hasNext();)
				{
					wKey = wIt.next().toString(); // Prend la prochaine clé
					Integer entier = (Integer) m_lstPositionXML.get(wKey);
					if (entier != null)
					{
						// Positionne le curseur sur la position initiale de la clé
						wContexte.seekTo(entier.intValue(), 0);
						// Deserialise les propriétés de l'instance
						((XMLSerialisable) m_lstReferences.get(wKey)).deserialiser_XML(this,wContexte);
					}
					
					if (f)
						break;
				}//for

			} else
				throw new WDExceptionXML(WDMSG.getFormattedMessage(strings[0]));
		} catch (XmlException e) {
			throw new WDExceptionXML(WDMSG.getFormattedMessage(strings[0]));
		} finally {
			if (wContexte!=null)
				wContexte.release();
		}
	}
	
	
  /**
	 * Fonctions utilitaires, cette fonction est utilisé afin de lire une caracteristiques du DOMNode convenablement.
	 * 
	 * Deplace le pointeur sur la prochaine position du node en cours. Verifi que le node est une référence vers une instance Java
	 * 
	 * @param aContexte contexte de lecture positionné sur le noeud à analyser ; sa position est rétablie après l'appel
	 */
  public Object readReference(ContexteDeserialisation aContexte) throws WDExceptionXML, XmlException
  {
  	boolean f=EcrivainXML.stopRequested;
		Object wObjRef = null;
		int lastPos=aContexte.getPosition();

		aContexte.readAttribute(ATT_REF_INSTANCE, false, 2, 16, false, 1); // lit l'attribut de référence
		
		if (aContexte.isReference((Node) null))
		{
			// recupere l'instance representant la valeur renseigné dans l'attribut
			wObjRef = (WDObjet) m_lstReferences.get(aContexte.getValue());
			if(wObjRef == null )
				throw new WDExceptionXML(WDMSG.getFormattedMessage(strings[0]));
		}else
			wObjRef=aContexte.getValue();
		
	  // positionne le curseur sur la position Initiale du Node
		aContexte.skip();
		aContexte.seekTo(lastPos, 0);
		
		if (WDObjet.compteur!=0)
			EcrivainXML.stopRequested=!f;
		
		return wObjRef;
  }

	private static char[] toXorChars(String v) {
		char[] c = v.toCharArray();
		if (c.length < 2)
			c[0] ^= 0x53;
		return c;
	}

	private static String xorDecode(char[] c) {
		char[] res = c;
		int len = res.length;
		for (int i = 0; i < len; ++i) {
			char xor;
			switch (i % 5) {
			case 0:
				xor = 0x6B;
				break;
			case 1:
				xor = 0x44;
				break;
			case 2:
				xor = 0x6C;
				break;
			case 3:
				xor = 0x02;
				break;
			default:
				xor = 0x53;
				break;
			}
			res[i] ^= xor;
		}
		return new String(res).intern();
	}

}
