package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDExceptionXML;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedList;

public class EcrivainXML {
	// Balises génériques
	public final static String BALISE_ENTETE;
	public final static String BALISE_DEBUT_DOCUMENT;
	public final static String BALISE_FIN_DOCUMENT;
	public final static String BALISE_INSTANCE_CLASSE;
	public final static String BALISE_ELEMENT;
	public final static String BALISE_DEBUT_ELEMENT;
	public final static String BALISE_FIN_ELEMENT;
	public final static String BALISE_ELEMENT_NULL;
	public final static String BALISE_REFERENCE_INSTANCE_CLASSE;
	public final static String BALISE_TABLEAU;
	public final static String BALISE_CLE_TABLEAU_ASSOC;
	public final static String BALISE_CLE_TABLEAU_ASSOC_2;

	// Balises complémentaires 

	public final static String TAG_ITEM_TABLEAU;
	public final static String TAG_CLE_TABLEAU_ASSOC;
	public final static String TAG_VALEUR_TABLEAU_ASSOC;
	
	// Tags...
	public final static String TYPE_XML_BOOLEEN;
	public final static String TYPE_XML_CHAINE;
	public final static String TYPE_XML_ENTIER_4;
	public final static String TYPE_XML_ENTIER_8;
	public final static String TYPE_XML_REEL;
	public final static String TYPE_XML_DATE;
	public final static String TYPE_XML_HEURE;
	public final static String TYPE_XML_DATEHEURE;
	public final static String TYPE_XML_DUREE;
	public final static String TYPE_XML_MONETAIRE;
	
	// --> Dynamiquité : constances utilisées
	private final static String[] strings = new String[3];
	static {
		BALISE_ENTETE = xorDecode(toXorChars(""));
		BALISE_CLE_TABLEAU_ASSOC_2 = xorDecode(toXorChars(""));
		TYPE_XML_DATEHEURE = xorDecode(toXorChars(""));
		TYPE_XML_MONETAIRE = xorDecode(toXorChars(""));
		TAG_ITEM_TABLEAU = xorDecode(toXorChars(""));
		TYPE_XML_BOOLEEN = xorDecode(toXorChars(""));
		TYPE_XML_DUREE = xorDecode(toXorChars(""));
		TYPE_XML_HEURE = xorDecode(toXorChars(""));
		TYPE_XML_DATE = xorDecode(toXorChars(""));
		TYPE_XML_ENTIER_8 = xorDecode(toXorChars(""));
		BALISE_REFERENCE_INSTANCE_CLASSE = xorDecode(toXorChars(""));
		BALISE_INSTANCE_CLASSE = xorDecode(toXorChars(""));
		BALISE_DEBUT_DOCUMENT = xorDecode(toXorChars(""));
		BALISE_FIN_ELEMENT = xorDecode(toXorChars(""));
		TAG_CLE_TABLEAU_ASSOC = xorDecode(toXorChars(""));
		BALISE_CLE_TABLEAU_ASSOC = xorDecode(toXorChars(""));
		TAG_VALEUR_TABLEAU_ASSOC = xorDecode(toXorChars(""));
		BALISE_FIN_DOCUMENT = xorDecode(toXorChars(""));
		BALISE_ELEMENT_NULL = xorDecode(toXorChars(""));
		BALISE_ELEMENT = xorDecode(toXorChars(""));
		TYPE_XML_ENTIER_4 = xorDecode(toXorChars(""));
		TYPE_XML_REEL = xorDecode(toXorChars(""));
		BALISE_TABLEAU = xorDecode(toXorChars(""));
		BALISE_DEBUT_ELEMENT = xorDecode(toXorChars(""));
		TYPE_XML_CHAINE = xorDecode(toXorChars(""));
		strings[0] = xorDecode(toXorChars(""));
		strings[1] = xorDecode(toXorChars(""));
		strings[2] = xorDecode(toXorChars(""));
	}
	// <--
	private Writer writer = null;
	private LinkedList references = null;
	private LinkedList objectsToSerialize = null;
	private int indentLevel = 0;
	public static boolean stopRequested;

	// Constructeurs
	// ------------------------------------------
	public EcrivainXML() {
	}

	// Fonctions publiques
	// ------------------------------------------
	public byte[] serialize(XMLSerialisable aXmlDataObject) throws WDExceptionXML {
		ByteArrayOutputStream oByteStream = null;
		try {
			// Init. le flux de sortie des données sérialisées
			oByteStream = new ByteArrayOutputStream();
			// & le writer associé
			writer = new BufferedWriter(new OutputStreamWriter(oByteStream, strings[0]));
			// Ecrit les données sérialisées
			
			writeLine(BALISE_ENTETE);
			writeLine(BALISE_DEBUT_DOCUMENT);
			aXmlDataObject.serialiser_XML(this);
			// Ecrit les références non traitées
			if (objectsToSerialize!=null && (objectsToSerialize.size()>0))
			{
				int index = 0;
				do
				{
					WDObjet oObject = (WDObjet)objectsToSerialize.get(index);
					if (oObject instanceof XMLSerialisable)
						((XMLSerialisable)oObject).serialiser_XML(this);
					
					index++;
				} 
				while (index < objectsToSerialize.size() && stopRequested==false);
			}
			
			setIndent(0);
			writeLine(BALISE_FIN_DOCUMENT);
			writer.flush();
			// Renvoie le résultat
			return oByteStream.toByteArray();
		}
		catch (WDException e) {
			throw new WDExceptionXML(e.getMessage());
		}
		catch (Exception e) {
			throw new WDExceptionXML(WDMSG.getFormattedMessage(strings[1]), e.getMessage());
		}
		finally {
			try {
				// Tente de fermer les flux
				if (writer != null)
					writer.close();
				if (oByteStream != null)
					oByteStream.close();
			}
			catch (IOException e) {
				// Ignore
			}
		}
	}

	/**
	 * Prépare l'instance pour la destruction
	 * 
	 */
	public void release() {
		writer = null;
		if (references != null) 
		{
			references.clear();
			references = null;
		}
		if (objectsToSerialize!=null)
		{
			objectsToSerialize.clear();
			objectsToSerialize = null;
		}
	}

	/**
	 * Décrémente le niveau d'imbrication.
	 * 
	 */
	public final void decreaseIndent() {
		if (indentLevel > 0)
			indentLevel--;
	}

	/**
	 * Augmente le niveau d'imbrication.
	 * 
	 */
	public final void increaseIndent() {
		indentLevel++;
	}

	/**
	 * Fixe le niveau d'imbrication.
	 * @param aliValue Le niveau d'imbrication
	 */
	public final void setIndent(int aliValue) {
		indentLevel = Math.max(0, aliValue);
	}

	/**
	 * Récupère le Niveau d'imbrication courant
	 * 
	 * @return Le niveau d'imbrication courant
	 */
	public final int getIndent() {
		return indentLevel;
	}

	/**
	 * Insère du XML.
	 * @param aXmlValue le XML a insérer
	 * @throws IOException 
	 */
	public void writeLine(String aXmlValue) throws IOException {
		if (writer == null) 
			return;
		
		for (int index = 0; index < indentLevel; index++) {
			writer.write("\t");
			if (stopRequested)
				break;
			}
		writer.write(aXmlValue);
		writer.write(strings[2]);
	}

	/**
	 * Ecrit une ligne contenant la balise de début précisant le type de la première
	 * instance de la propriété puis le XML de la valeur de la propriété, et enfin la
	 * balise de fin
	 * 
	 * @param aXmlName nom de la balise utilisée pour la propriété
	 * @param aElement valeur de la propriété à ajouter au document XML
	 * @throws IOException  en cas d'erreur d'écriture
	 */
	public void writeElement(String aXmlName, WDObjet aElement) throws IOException {
		boolean f = stopRequested;
		if ((aElement instanceof WDClasse) || (aElement instanceof WDObjetDynamique) ) {
			if (aElement.isNull())
			{
				writeLine(StringUtils.format(BALISE_ELEMENT_NULL, new String[]{aXmlName}));
				if (f == false)
					return;
			}
			
			aElement = aElement.getValeur();
			// Récupère l'Index de la nouvelle référence à ajouter dans la liste des éléments à sérialiser.
			String iIndex = registerReference(aElement,true);
			// ajoute dans le document XML le nouveau node de reférence 
			writeLine(StringUtils.format(BALISE_REFERENCE_INSTANCE_CLASSE, new String[]{aXmlName, iIndex}));
			if (f == false)
				return;
		}
		//écrit les valeurs des propriétés pour les instances simples et espace de nommage
		aElement = aElement.getValeur();
		if (aElement instanceof XMLSerialisable)
		{
			((XMLSerialisable) aElement).serialiser_XML(this);
			if(f==false)
				return;
		}
		writeLine(StringUtils.format(BALISE_ELEMENT, new String[]{aXmlName, aElement.getValeurXMLPourSerialisation()}));
	}

	
	/**
	 * Recherche la référence dans la liste des références connues, et l'ajoute éventuellement si elle
	 * n'a pas été répertoriée.<br>	
	 * La liste des références est utilisée pour garantir l'intégrité des référence lors
	 * de la sérialisation.
	 * @param aObject référence à ajouter
	 * @param aAddObject si vrai, l'instance est aussi ajoutée à la liste des instances à sérialiser
	 * @return Retourne l'index de la référence de l'instance dans la liste.
	 */
	public String registerReference(WDObjet aObject,boolean aAddObject)
	{
		if (references == null) {
			references = new LinkedList();
		}
		int i=references.indexOf(aObject);
		if (i>=0)
				return String.valueOf(i);
		// Ajoute l'instance à la liste des instances enregistrées
		references.add(aObject);
		
		if(aAddObject){
			if (objectsToSerialize==null)
				objectsToSerialize = new LinkedList();
			// Ajoute l'instance à la liste des instances à sérialiser
			objectsToSerialize.add(aObject);
		}
		// return l'index de la dernière instance ajoutée dans la Liste
		return String.valueOf(references.size() - 1);

	}
		
	private static char[] toXorChars(String v) {
		char[] c = v.toCharArray();
		if (c.length < 2)
			c[0] ^= 0x29;
		return c;
	}

	private static String xorDecode(char[] c) {
		char[] res = c;
		int len = res.length;
		for (int i = 0; i < len; ++i) {
			char xor;
			switch (i % 5) {
			case 0:
				xor = 0x31;
				break;
			case 1:
				xor = 0x37;
				break;
			case 2:
				xor = 0x7E;
				break;
			case 3:
				xor = 0x7D;
				break;
			default:
				xor = 0x29;
				break;
			}
			res[i] ^= xor;
		}
		return new String(res).intern();
	}

}
