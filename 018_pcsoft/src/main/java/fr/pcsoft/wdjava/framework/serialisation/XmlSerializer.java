package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedList;

/**
 * Contient le mécanisme de conversion d'un objet en Xml
 */
public class XmlSerializer {
	public static final String BALISE_ENTETE						 	= xorDecode(toXorChars(""));
	public static final String BALISE_DEBUT_DOCUMENT 				= xorDecode(toXorChars(""));
	public static final String BALISE_FIN_DOCUMENT						= xorDecode(toXorChars(""));
	public static final String BALISE_INSTANCE_CLASSE					= xorDecode(toXorChars(""));
	public static final String BALISE_ELEMENT							= xorDecode(toXorChars(""));
	public static final String BALISE_DEBUT_ELEMENT						= xorDecode(toXorChars(""));
	public static final String BALISE_FIN_ELEMENT						= xorDecode(toXorChars(""));
	public static final String BALISE_ELEMENT_NULL						= xorDecode(toXorChars(""));
	public static final String BALISE_REFERENCE_INSTANCE_CLASSE			= xorDecode(toXorChars(""));
	public static final String BALISE_CLE_TABLEAU_ASSOC					= xorDecode(toXorChars(""));
	public static final String BALISE_CLE_TABLEAU_ASSOC_2				= xorDecode(toXorChars(""));
	public static final String BALISE_TABLEAU							= xorDecode(toXorChars(""));
	public static final String TAG_ITEM_TABLEAU 						= xorDecode(toXorChars(""));
	public static final String TAG_CLE_TABLEAU_ASSOC 					= xorDecode(toXorChars(""));
	public static final String TAG_VALEUR_TABLEAU_ASSOC 				= xorDecode(toXorChars(""));

	/** Type xml : Booleen */
	public static final String TYPE_XML_BOOLEEN							= xorDecode(toXorChars(""));
	/** Type xml : Chaine */
	public static final String TYPE_XML_CHAINE							= xorDecode(toXorChars(""));
	/** Type xml : entier sur 4 octets */
	public static final String TYPE_XML_ENTIER_4 						= xorDecode(toXorChars(""));
	/** Type xml : entier sur 8 octets */
	public static final String TYPE_XML_ENTIER_8 						= xorDecode(toXorChars(""));
	/** Type xml : reel */
	public static final String TYPE_XML_REEL 							= xorDecode(toXorChars(""));
	/** Type xml : date */
	public static final String TYPE_XML_DATE 							= xorDecode(toXorChars(""));
	/** Type xml : heure */
	public static final String TYPE_XML_HEURE 							= xorDecode(toXorChars(""));
	/** Type xml : date-heure */
	public static final String TYPE_XML_DATEHEURE 						= xorDecode(toXorChars(""));
	/** Type xml : duree */
	public static final String TYPE_XML_DUREE 							= xorDecode(toXorChars(""));
	/** Type xml : monetaire */
	public static final String TYPE_XML_MONETAIRE 						= xorDecode(toXorChars(""));

	/**
	 * Le writer pour écrire les données
	 */
	private Writer writer = null;
	/**
	 * Liste des objets et variables référencés au sein du document XML.<br>
	 * La position d'un objet dans cette liste sert de référence dans les balises XML.
	 */
	private LinkedList referencedObjects = null;

	/**
	 * Liste des objets et variables à sérialiser au sein du document XML.<br>
	 * (ceux pour lesquels il faudra appeler serialiser_XML).
	 */
	private LinkedList serializableObjects = null;

	/**
	 * Niveau d'indentation actuel.
	 */
	private int indentLevel = 0;

	/**
	 * Indicateur d'interruption : différent de 0, il arrête les boucles d'écriture.
	 */
	public static int interrupted = 0;

	private static final String RETOUR_CHARIOT = xorDecode(toXorChars(""));
	private static final String MSG_ERREUR = xorDecode(toXorChars(""));
	private static final String ENCODING = xorDecode(toXorChars(""));


	/**
	 * Sérialisation de l'objet passé en paramètre.<br>
	 * Les objets enregistrés pendant la sérialisation sont ensuite sérialisés à leur tour.
	 * @param p_objet Objet à sérialiser.
	 * @return L'objet sérialisé.
	 * @throws ExceptionDeserialisation En cas d'erreur à la sérialisation.
	 */
	public byte[] serialize(Serialisable p_objet) throws ExceptionDeserialisation {
		byte[] result = null;
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream();
			writer = new BufferedWriter(new OutputStreamWriter(os, ENCODING));

			writeLine(BALISE_ENTETE);
			writeLine(BALISE_DEBUT_DOCUMENT);

			p_objet.serialiser_XML(this);

			// la liste peut grandir pendant la boucle : sa taille est relue à chaque tour
			Object object;
			for (int i = 0; serializableObjects != null && i < serializableObjects.size();i++) {
				object = serializableObjects.get(i);
				if(object instanceof Serialisable) {
					((Serialisable)object).serialiser_XML(this);
				}
				if (interrupted != 0) {
					break;
				}
			}

			//on force la remontée à 0
			setIndent(0);
			writeLine(BALISE_FIN_DOCUMENT);
			writer.flush();
			result = os.toByteArray();
		} catch (final WDException erreur) {
			throw new ExceptionDeserialisation(erreur.getMessage());
		} catch (final Exception erreur) {
			// Exception générique => on met un message d'erreur générique
			throw new ExceptionDeserialisation(WDMSG.getFormattedMessage(MSG_ERREUR),erreur.getMessage());
		} finally {
			try {
				if(writer!=null) {
					writer.close();
				}
				if(os!=null) {
					os.close();
				}
			} catch (final IOException e) {
			}
		}
		return result;
	}

	/**
	 * Réinitialise la classe : le writer est oublié (sans être fermé)<br>
	 * et les listes des objets indexés sont vidées.
	 */
	public void reset() {
		writer = null;
		if(referencedObjects!=null) {
			referencedObjects.clear();
			referencedObjects = null;
		}
		if(serializableObjects!=null) {
			serializableObjects.clear();
			serializableObjects = null;
		}
	}
	
	/**
	 * Réduit le niveau d'indentation de 1 (par défaut = 0).
	 */
	public final void decreaseIndent() {
		if(indentLevel>0) {
			indentLevel--;
		}
	}

	/**
	 * Augmente le niveau d'indentation de 1 (par défaut = 0).
	 */
	public final void increaseIndent() {
		indentLevel++;
	}

	/**
	 * Redéfinit le niveau d'indentation. <br>
	 * Valeur minimale = 0 (balises sans indentation)
	 * @param p_nLevel Nouveau niveau de décalage. Si inférieur à 0 se mettra à 0 automatiquement.
	 */
	public final void setIndent(int p_nLevel) {
		indentLevel = Math.max(0,p_nLevel);
	}
	
	/**
	 * Retourne le niveau d'indentation actuel.
	 * @return Le niveau d'indentation
	 */
	public final int getIndent() {
		return indentLevel;
	}

	/**
	 * Ecriture d'une ligne de texte, précédée de l'indentation courante, dans le flux XML.<br>
	 * Rien n'est écrit si aucun writer n'est ouvert.
	 * @param p_valeur texte à écrire.
	 * @throws IOException
	 */
	public void writeLine(String p_valeur) throws IOException {
		if((writer!=null)) {
			for(int i=0;i<indentLevel;i++) {
				writer.write("\t");
				if(interrupted!=0) {
					break;
				}
			}
			writer.write(p_valeur);
			writer.write(RETOUR_CHARIOT);
		}
	}

	/**
	 * Ecriture d'un élément nommé dans le flux XML. <br>
	 * Les instances de classe et objets dynamiques sont écrits sous forme de référence.
	 * @param p_nom Le nom de l'élément.
	 * @param p_valeur La valeur de l'élément.
	 * @throws IOException
	 */
	public void writeElement(String p_nom, WDObjet p_valeur) throws IOException {
		if(p_valeur instanceof WDClasse || p_valeur instanceof WDObjetDynamique ) {
			if(p_valeur.isNull() ) {
				writeLine(StringUtil.replaceParameters(XmlSerializer.BALISE_ELEMENT_NULL, new String[]{p_nom}));
				return;
			}
			p_valeur = p_valeur.getValeur();
			final String ref = registerObject(p_valeur,true);
			writeLine(StringUtil.replaceParameters(XmlSerializer.BALISE_REFERENCE_INSTANCE_CLASSE, new String[]{p_nom, ref}));
			return;
		}

		final WDObjet valeurReelle = p_valeur.getValeur();
		if(valeurReelle instanceof Serialisable) {
			((Serialisable)valeurReelle).serialiser_XML(this);
			return;
		} 
		writeLine(StringUtil.replaceParameters(BALISE_ELEMENT, new String[]{p_nom, valeurReelle.getValeurXMLPourSerialisation()}));
	}

	/**
	 * Retourne l'ID d'un objet dans la liste des objets indexés pour la
	 * sérialisation.<br>
	 * Si l'objet n'est pas encore dans la liste, il y est ajouté. <br>
	 * @param p_valeur Objet à ajouter à la liste des objets indexés.
	 * @param p_bIsSerializable true si l'objet doit aussi être sérialisé, false sinon
	 * @return L'ID (position) de l'objet dans la liste des objets indexés
	 */
	public String registerObject(WDObjet p_valeur,boolean p_bIsSerializable) {
		int nIndex;
		if(referencedObjects==null) {
			referencedObjects = new LinkedList();
		}
		else {
			nIndex = referencedObjects.indexOf(p_valeur);
			if(nIndex>=0) {
				return String.valueOf(nIndex);
			}
		}
		referencedObjects.add(p_valeur);

		//si demandé, on l'ajoute à la liste des objets à sérialiser
		if(p_bIsSerializable) {
			if(serializableObjects==null) {
				serializableObjects = new LinkedList();
			}
			serializableObjects.add(p_valeur);
		}
		return String.valueOf(referencedObjects.size()-1);
	}
	
	/**
	 * Prépare une chaîne chiffrée pour le déchiffrement
	 * (le premier caractère est passé au XOR si la chaîne fait moins de 2 caractères).
	 * @param chars Chaine chiffrée
	 * @return Caractères à déchiffrer
	 */
	private static char[] toXorChars(String chars) {
		char[] xorData = chars.toCharArray();
		if (xorData.length < 2)
				xorData[0] ^= '9';
		return xorData;
	}

	/**
	 * Déchiffre une chaîne de caractères par XOR avec une clé tournante de 5 caractères.
	 * @param fulldata Caractères à déchiffrer, issus de toXorChars
	 * @return Chaîne déchiffrée
	 */
	private static String xorDecode(char [] fulldata) {

		char [] myinds = fulldata;
		for (int i = 0, len = myinds.length; len > i; i++){
				myinds[i] = (char) (myinds[i] ^ (i % 5 == 0 ? ':' : i % 5 == 1 ? 'p' : i % 5 == 2 ? '3' : i % 5 == 3 ? '\r' : '9'));
		}
		return new String(myinds).intern();
	}

}
