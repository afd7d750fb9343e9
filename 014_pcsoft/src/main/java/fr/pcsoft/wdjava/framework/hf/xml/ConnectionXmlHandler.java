/*
 * Builds connection, data source and column objects from SAX events and hands them to a
 * HyperFileContext. startElement raises nesting flags and creates the object for each opened
 * section. characters fills the current object from trimmed text according to currentTag.
 * endElement lowers the flags and passes finished connections and data sources to the context,
 * attaching each finished column to the open data source. Until the root element sets inElement,
 * no other element is handled; HyperFileAnalysisLoader creates one handler per parse and calls
 * reset afterwards.
 */
package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileContext;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.SqlDialect;
import fr.pcsoft.wdjava.framework.hyperfile.WDHF_Connexion;
import fr.pcsoft.wdjava.support.ControlFlags;
import fr.pcsoft.wdjava.support.DateFormatter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConnectionXmlHandler extends DefaultHandler implements SqlDialect
{
	// Drapeau permettant de savoir où on se trouve dans le document XML
	private boolean inElement=false;
	/**
	 * Each flag is true between the start and end tags of a data source, record, connection, field
	 * and field-name element respectively; characters reads them to route text.
	 */
	private boolean inSource=false;
	private boolean inRecord=false;
	private boolean inConnection=false;
	private boolean inField=false;
	private boolean inFieldName=false;
	
	// Variables permettant d'enregistrer l'information pendant le parsage XML
	private String currentTag="";
	private WDHF_Connexion connection=null;
	private HyperFileSourceData dataSource=null;
	private ColumnDescription recordSet=null;
	/**
	 * Read from the root element; at 2 or above, password text is passed through
	 * ControlFlags.decode before being stored.
	 */
	private int version=1;
	private String fieldName="";
	
	/** Contexte d'exécution */
	private HyperFileContext target=null;
	
	/** chaines de caractères à usage interne.*/
	private static String[] chaines={decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
	/**
	 * Constructeur de la classe.
	 */
	public ConnectionXmlHandler(HyperFileContext context)
	{
		super();
		target=context;
		// Increments WDObjet.counter only while HyperFileAnalysisLoader.busy is set.
		if(HyperFileAnalysisLoader.busy)
		{
			WDObjet.counter++;
		}
	}
	
	/**
	 * Drops the references to partial objects and to the context; when WDObjet.counter is non-zero
	 * it also flips HyperFileAnalysisLoader.busy.
	 */
	public void reset()
	{
		boolean bBusy=HyperFileAnalysisLoader.busy;
		currentTag=null;
		connection=null;
		dataSource=null;
		recordSet=null;
		fieldName=null;
		target=null;
		if(WDObjet.counter!=0)
		{
			HyperFileAnalysisLoader.busy=!bBusy;
		}
	}
	
	@Override
	public void startElement(String szUri,String szLocalName,String sszName,Attributes atts)
	throws SAXException
	{
		// With busy false, each recognised tag returns right after its branch; with busy true,
		// execution continues into the later checks.
		final boolean bBusy=HyperFileAnalysisLoader.busy;
		final String tagName=szLocalName;
		try
		{
			if(inElement)
			{
				// Inside a connection only currentTag changes, so its children are read as text by
				// characters; inside a record the column tags below are checked.
				if(inConnection||inRecord)
				{
					currentTag=tagName;
					if(!inRecord)
					{
						return;
					}
					else
					{
						if(tagName.equals(chaines[25]))
						{
							// A non-empty value of this attribute marks the column required.
							if(!atts.getValue(chaines[23]).equals(""))
							{
								recordSet.setRequired(true);
								if(!bBusy)
								{
									return;
								}
							}
							recordSet.setLabel(atts.getValue(chaines[13]));
							// The key flag is true only for an empty attribute value.
							recordSet.setKey(atts.getValue(chaines[12]).equals(""));
							if(!bBusy)
							{
								return;
							}
						}
						if(tagName.equals(chaines[22]))
						{
							inField=true;
							if(!bBusy)
							{
								return;
							}
						}
						if(!tagName.equals(chaines[17]))
						{
							return;
						}
						else
						{
							inFieldName=true;
						}
						// Only the first field-name element captures its name attribute;
						// endElement clears fieldName again at that element's end tag.
						if(!fieldName.equals(""))
						{
							return;
						}
						else
						{
							fieldName=atts.getValue(chaines[20]);
						}
						if(!bBusy)
						{
							return;
						}
					}
				}
				if(tagName.equals(chaines[10]))
				{
					if(connection==null)
					{
						// Reused until endElement hands it off; a non-numeric second attribute
						// throws NumberFormatException, which the WDException catch does not
						// handle, so the parse stops and the loader reports false.
						connection=new WDHF_Connexion(atts.getValue(chaines[20]),Integer.parseInt(atts.getValue(chaines[16])));
					}
					inConnection=true;
					if(!bBusy)
					{
						return;
					}
				}
				if(tagName.equals(chaines[9]))
				{
					inSource=true;
					if(dataSource!=null)
					{
						return;
					}
					else
					{
						dataSource=new HyperFileSourceData(atts.getValue(chaines[20]));
						if(atts.getValue(chaines[24])==null)
						{
							dataSource.setPath("");
							if(bBusy)
							{
								dataSource.setPath(atts.getValue(chaines[24]));
							}
						}
						else
						{
							dataSource.setPath(atts.getValue(chaines[24]));
						}
						dataSource.setDescription(atts.getValue(chaines[19]));
						if(atts.getValue(chaines[8])!=null)
						{
							// The source is enabled when this attribute is empty; when the
							// attribute is absent, the enabled state is left untouched.
							dataSource.setEnabled(atts.getValue(chaines[8]).equals(""));
						}
						if(atts.getValue(chaines[21])==null)
						{
							return;
						}
						else
						{
							dataSource.setOptions(atts.getValue(chaines[21]));
						}
						if(!bBusy)
						{
							return;
						}
					}
				}
				// The record tag is handled here only outside a record, since inside one the
				// branch above returns first.
				if(!tagName.equals(chaines[18]))
				{
					return;
				}
				else
				{
					inRecord=true;
				}
				if(recordSet!=null)
				{
					return;
				}
				// Sinon on instancie le record set
				recordSet=new ColumnDescription(atts.getValue(chaines[20]));
				if(!bBusy)
				{
					return;
				}
			}
			// The root element switches handling on and supplies the version used for passwords
			// and the analysis info passed to the context.
			if(tagName.equals(chaines[11]))
			{
				inElement=true;
				String value=atts.getValue(chaines[15]);
				if(value!=null)
				{
					version=DateFormatter.toInt(value);
				}
				value=atts.getValue(chaines[14]);
				if(value!=null)
				{
					target.setAnalysisInfo(value);
				}
			}
		}
		catch(WDException e)
		{
			// A WDException from a builder is reported through afficher, and the parse goes on
			// with the next event.
			e.afficher();
		}
	}
	
	@Override
	public void endElement(String szUri,String szLocalName,String szName)
	throws SAXException
	{
		final boolean bBusy=HyperFileAnalysisLoader.busy;
		final String tagName=szLocalName;
		try
		{
			if(tagName.equals(chaines[11]))
			{
				inElement=false;
				if(!bBusy)
				{
					return;
				}
			}
			if(tagName.equals(chaines[10]))
			{
				inConnection=false;
				if(connection==null)
				{
					return;
				}
				else
				{
					target.addConnection(connection);
					connection=null;
				}
				if(!bBusy)
				{
					return;
				}
			}
			if(tagName.equals(chaines[9]))
			{
				inSource=false;
				if(dataSource==null)
				{
					return;
				}
				else
				{
					// Columns were attached at their own end tags, so they are already on this
					// source when the context receives it.
					target.addDataSource(dataSource);
					dataSource=null;
				}
				if(!bBusy)
				{
					return;
				}
			}
			if(tagName.equals(chaines[18]))
			{
				inRecord=false;
				// A finished column is attached only when a data source is open, otherwise it is
				// dropped; clearing recordSet lets the next record create a new one.
				if(dataSource!=null)
				{
					dataSource.addColumn(recordSet);
				}
				recordSet=null;
				if(!bBusy)
				{
					return;
				}
			}
			if(tagName.equals(chaines[22]))
			{
				inField=false;
				if(!bBusy)
				{
					return;
				}
			}
			if(tagName.equals(chaines[17]))
			{
				inFieldName=false;
				fieldName="";
			}
		}
		catch(WDException e)
		{
			e.afficher();
		}
	}
	
	@Override
	public void characters(final char[] ch,int start,int length) throws SAXException
	{
		final boolean bBusy=HyperFileAnalysisLoader.busy;
		try
		{
			// Whitespace-only chunks, such as indentation between tags, are ignored.
			String sContenu=new String(ch,start,length).trim();
			if(sContenu.equals(""))
			{
				return;
			}
			else
			if(inElement)
			{
				if(inConnection)
				{
					if(connection==null)
					{
						return;
					}
					else
					if(currentTag.equals(chaines[1]))
					{
						connection._setSourceConnexion(sContenu);
						if(!bBusy)
						{
							return;
						}
					}
					if(currentTag.equals(chaines[0]))
					{
						connection._setNomUtilisateur(sContenu);
						if(!bBusy)
						{
							return;
						}
					}
					if(currentTag.equals(chaines[7]))
					{
						String password=sContenu;
						// Example: with a root version of 1 the text is stored as read; with 2 or
						// more, the bytes from ControlFlags.decode are stored as a String.
						if(version>=2)
						{
							password=new String(ControlFlags.decode(password));
						}
						connection._setMotDePasseConnexion(password);
						if(!bBusy)
						{
							return;
						}
					}
					if(!currentTag.equals(chaines[4]))
					{
						return;
					}
					else
					{
						connection._setBaseDeDonneesConnexion(sContenu);
					}
					if(!bBusy)
					{
						return;
					}
				}
				if(inSource)
				{
					if(inRecord)
					{
						if(inField)
						{
							// Inside a field-name element only this tag is used, as a per-field
							// option keyed by fieldName; clearing currentTag stops the same text
							// from also reaching the column-level check below.
							if(inFieldName)
							{
								if(!currentTag.equals(chaines[6]))
								{
									return;
								}
								else
								{
									// Boolean.parseBoolean gives true only for "true" in any case,
									// so "true" stores false while "false" or "1" store true;
									// setEnabled below inverts the same way.
									recordSet.setFieldOption(fieldName,!Boolean.parseBoolean(sContenu));
									currentTag="";
								}
								if(!bBusy)
								{
									return;
								}
							}
						}
						if(currentTag.equals(chaines[3]))
						{
							// Type, size and precision text must be an integer; otherwise
							// NumberFormatException escapes the WDException catch.
							recordSet.setType(Integer.parseInt(sContenu)); 
							if(!bBusy)
							{
								return;
							}
						}
						if(currentTag.equals(chaines[5]))
						{
							recordSet.setSize(Integer.parseInt(sContenu));
							if(!bBusy)
							{
								return;
							}
						}
						if(currentTag.equals(chaines[6]))
						{
							recordSet.setEnabled(!Boolean.parseBoolean(sContenu));
							if(!bBusy)
							{
								return;
							}
						}
						if(currentTag.equals(chaines[2]))
						{
							recordSet.setPrecision(Integer.parseInt(sContenu));
						}
					}
				}
			}
		}
		catch(WDException e)
		{
			e.afficher();
		}
	}
	
	/**
	 * Arrays of two or more chars are returned unchanged; otherwise the first char is XORed with
	 * 0x40.
	 */
	private static char[] decodeChars(String s)
	{
		char[] c=s.toCharArray();
		if(c.length<2)
			c[0]=(char)(c[0]^0x40);
		return c;
	}
	
	/**
	 * Decode la chaîne passée en paramètre.
	 */
	private static String decodeString(char[] c)
	{	
		// Each char is XORed with one of five keys chosen by its position modulo 5; position 6,
		// for example, uses case 1.
		for(int i=0,n=c.length;i<n;i++)
		{
			switch(i%5)
			{
				case 0:
					c[i]=(char)(c[i]^0x1b);
					break;
				case 1:
					c[i]=(char)(c[i]^0x5a);
					break;
				case 2:
					c[i]=(char)(c[i]^0x6a);
					break;
				case 3:
					c[i]=(char)(c[i]^0x4f);
					break;
				default:
					c[i]=(char)(c[i]^0x40);
					break;					
			}	
	    }
		return new String(c).intern();
	}
}
