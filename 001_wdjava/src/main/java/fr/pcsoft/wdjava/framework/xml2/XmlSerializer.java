/*
 * Writes an object graph as indented XML into a byte array. serialize writes the header and
 * document start, lets the root object write itself through this serializer, then writes every
 * class instance queued by registerReference, including instances queued while that loop runs, and
 * closes the document. Objects call writeElement for each member: class instances and dynamic
 * objects become numbered references, self-serializing values write themselves, and other values
 * become one element line. The writer, the indent and both instance lists are fields of the
 * serializer, and the lists are not cleared between serialize calls, so reference numbering
 * continues on reuse.
 */
package fr.pcsoft.wdjava.framework.xml2;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedList;

public class XmlSerializer 
{

	
	
	/**
	 * Set by serialize; writeLine does nothing while it is null, so writes before serialize are
	 * dropped.
	 */
	private Writer writer = null;
	
	/**
	 * Every registered instance; its index is the reference number written to the XML.
	 */
	private LinkedList instances = null;				
	/**
	 * Instances still to write in full after the root; serialize walks it by index.
	 */
	private LinkedList instancesToSerialize = null;		
	/**
	 * Number of tabs writeLine puts before each line; never below zero.
	 */
	private int indentLevel = 0;				   		

	public static int a_permettreExecution;

	public byte[] serialize(XMLSerializable xmlSerializable) throws WDFrameworkException 
	{
		int l_iExecution = a_permettreExecution;
		byte[] data=null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try
		{
			byteArrayOutputStream = new ByteArrayOutputStream();
			// The encoding comes from strings[0]; the buffered writer must be flushed before
			// toByteArray or text would be missing.
			writer = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream
					                                              , strings[0]));
			writeLine(BALISE_ENTETE);
			writeLine(BALISE_DEBUT_DOCUMENT);
			xmlSerializable.serialiser_XML(this);
			if (instancesToSerialize!=null)
			{
				// la liste peut s'allonger pendant la sérialisation des instances
				for (int i =0;i<instancesToSerialize.size();i++)
				{
					
					// size() is re-read each pass because writing an instance can register more;
					// an instance already registered is not queued again, so the loop ends even
					// when instances refer to each other.
					final WDObjet l_objet = (WDObjet) instancesToSerialize.get(i);
					if (l_objet instanceof XMLSerializable)
					{
						((XMLSerializable) l_objet).serialiser_XML(this);
					}
					if (l_iExecution != 0)
					{
						WDObjet.a_permettreExecution++;
						break;
					}
				}
			}
			// The indent is reset before the closing tag whatever level the objects left it at.
			setIndent(0);
			writeLine(BALISE_FIN_DOCUMENT);
			writer.flush();
			
			data = byteArrayOutputStream.toByteArray();
		}
		catch (Exception e)
		{
			// Any failure, including an unsupported encoding name, becomes a WDFrameworkException
			// carrying the original message.
			throw new WDFrameworkException(WDMSG.getMessage(strings[1]),e.getMessage());
		}
		finally
		{
			
			// Close errors are ignored: the bytes have already been copied out, or an exception is
			// already pending.
			try
			{
				if(writer!=null)
				{
					writer.close();
				}
				if(byteArrayOutputStream!=null)
				{
					byteArrayOutputStream.close();
				}
			}
			catch (IOException e)
			{
			}
			
		}
		return data;
	}
	
	
	
	/**
	 * Stops at zero, so an unmatched decrease leaves the indent at 0.
	 */
	public final void decreaseIndent() 
	{
		if(indentLevel > 0) 
		{
			indentLevel--;
		}
	}

	public final void increaseIndent() 
	{
		indentLevel++;
	}

	public final void setIndent(int i) 
	{
		// Negative values are clamped to 0.
		indentLevel =  Math.max(0,i);
	}
	
	public final int getIndent() 
	{
		return indentLevel;
	}

	/**
	 * Writes indentLevel tabs, the text, then the line terminator from strings[2].
	 */
	public void writeLine(String text) throws IOException
	{
		if (writer!=null) 
		{
			for (int i = 0; i < indentLevel; i++) 
			{
				writer.write("\t");
				if (a_permettreExecution != 0)
				{
					break;
				}
			}
			writer.write(text);
			writer.write(strings[2]);
		}
	}
	
	public void writeElement(String name, WDObjet value) throws IOException
	{
		boolean l_bWaited = a_permettreExecution != 0;
		// A null class instance writes BALISE_ELEMENT_NULL with the name. A non-null one is
		// registered and queued, and only a reference element carrying its number is written here;
		// its content is written later by serialize.
		if (value instanceof WDClasse
		    || value instanceof WDObjetDynamique)
		{
			if  (value.isNull())
			{
				writeLine(StringUtils.replaceParameters(BALISE_ELEMENT_NULL
						                , new String[] {name}));
				if (!l_bWaited)
				{
					return;
				}
			}
			// les instances de classes sont écrites par référence
			value = value.getValeur();
			String l_sReference = registerReference(value
					                                , true);
			writeLine(StringUtils.replaceParameters(BALISE_REFERENCE_INSTANCE_CLASSE
					                  , new String[] {name
					                                 , l_sReference}
			           ));
			if (!l_bWaited)
			{
				return;
			}
		}
		WDObjet l_oValeur = value.getValeur();
		// Values that serialize themselves write their own lines; other values produce one
		// BALISE_ELEMENT line holding the name and getValeurXMLPourSerialisation().
		if (l_oValeur instanceof XMLSerializable)
		{
			((XMLSerializable)l_oValeur).serialiser_XML(this);
			if (!l_bWaited)
			{
				return;
			}
		}
		writeLine(StringUtils.replaceParameters( BALISE_ELEMENT
                               , new String[] {name
                                              , l_oValeur.getValeurXMLPourSerialisation()
                                              }
		        )
		);
	}

	/**
	 * Returns the instance's index in instances as a string: an instance seen before keeps its
	 * number (indexOf uses equals), and a new one is appended and gets size()-1, so numbers run 0,
	 * 1, 2 in order of first appearance. Only new instances are queued, and only when
	 * bSerialiserImmediat is true.
	 */
	public String registerReference(WDObjet objetClasse, boolean bSerialiserImmediat) 
	{
		boolean l_bSortieAnticipee = a_permettreExecution != 0;
		boolean l_bRechercher = true;
		// On first use the list is empty, so the search can be skipped.
		if (instances == null) 
		{
			instances = new LinkedList();
			if (!l_bSortieAnticipee)
			{
				l_bRechercher = false;
			}
		}
		// une instance déjà enregistrée garde son numéro
		if (l_bRechercher && instances.indexOf(objetClasse)>=0)
		{
			return String.valueOf(instances.indexOf(objetClasse));
		}
		instances.add(objetClasse);
		if (bSerialiserImmediat) 
		{
			if (instancesToSerialize == null) 
			{
				instancesToSerialize = new LinkedList();
			}
			instancesToSerialize.add(objetClasse);
		}
		return String.valueOf(instances.size() - 1);
	}
	/**
	 * Tag templates and names used here and by objects writing themselves; BALISE_ELEMENT takes
	 * name and value, BALISE_REFERENCE_INSTANCE_CLASSE name and reference number,
	 * BALISE_ELEMENT_NULL the name alone.
	 */
	public static final String BALISE_DEBUT_DOCUMENT = decodeChars(toXorChars(""));
	public static final String BALISE_ELEMENT = decodeChars(toXorChars(""));
	public static final String BALISE_TABLEAU = decodeChars(toXorChars(""));
	public static final String BALISE_FIN_DOCUMENT = decodeChars(toXorChars("")); 
	public static final String BALISE_INSTANCE_CLASSE = decodeChars(toXorChars(""));		
	public static final String BALISE_REFERENCE_INSTANCE_CLASSE = decodeChars(toXorChars(""));	
	public static final String BALISE_CLE_TABLEAU_ASSOC = decodeChars(toXorChars(""));
	public static final String BALISE_CLE_TABLEAU_ASSOC_2 = decodeChars(toXorChars(""));
	public static final String TAG_ITEM_TABLEAU = decodeChars(toXorChars(""));
	public static final String TAG_CLE_TABLEAU_ASSOC = decodeChars(toXorChars(""));
	public static final String TAG_VALEUR_TABLEAU_ASSOC = decodeChars(toXorChars("")); 
	public static final String BALISE_DEBUT_ELEMENT = decodeChars(toXorChars("")); 
	public static final String BALISE_FIN_ELEMENT = decodeChars(toXorChars("")); 
	public static final String BALISE_ELEMENT_NULL = decodeChars(toXorChars("")); 
	public static final String BALISE_ENTETE = decodeChars(toXorChars("")); 
	public static final String TYPE_XML_ENTIER_4 = decodeChars(toXorChars(""));
	public static final String TYPE_XML_ENTIER_8 = decodeChars(toXorChars(""));
	public static final String TYPE_XML_REEL = decodeChars(toXorChars(""));
	public static final String TYPE_XML_BOOLEEN = decodeChars(toXorChars("")); 
	public static final String TYPE_XML_CHAINE = decodeChars(toXorChars(""));
	public static final String TYPE_XML_DATE = decodeChars(toXorChars(""));
	public static final String TYPE_XML_HEURE = decodeChars(toXorChars("")); 
	public static final String TYPE_XML_DATEHEURE = decodeChars(toXorChars("")); 
	public static final String TYPE_XML_DUREE = decodeChars(toXorChars(""));
	public static final String TYPE_XML_MONETAIRE = decodeChars(toXorChars(""));
	

	/**
	 * By use: 0 the output encoding, 1 the error message key, 2 the line terminator.
	 */
	private static final String[] strings = new String[] {
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")) };

	/**
	 * Flips the first char with 60 when the input has fewer than two chars.
	 */
	private static char[] toXorChars(final String s) {
		final char[] sChars = s.toCharArray();
		if (sChars.length < 2) sChars[0]^=60;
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
		    case 0 -> 47;
		    case 1 -> 2;
		    case 2 -> 50;
		    case 3 -> 16;
		    default -> 60;
			};
		}
		// ~ Création du String "décodé".
			return new String(xorChars).intern();
	}

}
