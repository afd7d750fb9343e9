/*
 * Gives script-level class instances their value behaviour by walking their member fields with
 * reflection. The field lists come from WDPOOUtils.getAllFields. The members handled are
 * non-static fields holding WDObjet values, and they are assigned, cloned, reset, converted to and
 * from strings, bound to file columns, sized and serialized to or from XML. nullFlag holds
 * null-ness for the whole instance, and the static interruptFlag is read by every member loop.
 * Constructor, method and destructor execution must be bracketed by the matching init/fin pair on
 * the current WDAppelContexte.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.AbstractTableau;
import fr.pcsoft.wdjava.framework.xml.ContexteDeserialisation;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.exception.WDExceptionEight;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.EcrivainXML;
import fr.pcsoft.wdjava.framework.serialisation.LecteurXML;
import fr.pcsoft.wdjava.framework.serialisation.XMLSerialisable;
import fr.pcsoft.wdjava.support.MemorySizes;
import fr.pcsoft.wdjava.support.StringUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.w3c.dom.Node;

public class WDClasse
extends WDTypeComplexe
implements XMLSerialisable
{
	/**
	 * Set when a null value is assigned and cleared when a copy from a same-class object or a
	 * series succeeds; getValeur, isNull and isNotNull all read it.
	 */
	protected boolean nullFlag;
 
	/**
	 * Static and shared by every instance, false by default; when true, each member loop below
	 * stops after its first field and setValeur falls through to its next case instead of
	 * returning.
	 */
	public static boolean interruptFlag;

	public WDClasse()
	{
		super();
		nullFlag = false;
	}

	protected void destructeur()
	{
	}

	protected void finalize()
	throws Throwable
	{
		// Runs on the finalizer thread, so the destructor work is posted to the main thread
		// through a DestructorTask rather than run here.
		ViewLayoutHelper.postToMainThread(new DestructorTask(this));
	}
	
	public void release()
	{

	}

	/**
	 * Returns null in four cases: a static field when statics are not allowed, a declared type
	 * rejected by verifTypeMembre when pIsTypeManaged is set, a failed access (logged), or a field
	 * whose value is null; callers cannot tell these cases apart.
	 */
	private Object readField( Field pField , boolean pIsTypeManaged , boolean pIsStaticAllowed )
	{
		pField.setAccessible(true);

		if (!pIsStaticAllowed && (Modifier.isStatic(pField.getModifiers())))
		{
			return null;
		}

		if ( pIsTypeManaged && !verifTypeMembre(pField.getType()))
		{
			return null;
		}

		try
		{
			return pField.get(this);
		}
		catch (IllegalAccessException e)
		{
			DebugLog.logError(s_ERROR_LOG_MESSAGE,e);
		}
		return null;
	}

	protected boolean verifTypeMembre( Class pClass)
	{
		// Accepts WDObjet and any subclass of it, so fields of plain Java types are never treated
		// as members.
		return WDObjet.class.isAssignableFrom( pClass );
	}

	public void setValeur( WDObjet pWDObjet )
	{
		// Read once so that the whole assignment sees one value, even if the static flag changes
		// during the call.
		boolean OPTIM_LOCALE_interruptFlag = interruptFlag;
		// Unwraps the source so that a wrapper holding a value is judged by the value it holds.
		pWDObjet = pWDObjet.getValeur();

		// First case: assigning null marks the instance null and sets each non-static field to
		// null; static fields keep their values.
		if (pWDObjet.isNull())
		{
			nullFlag = true;
			Field[] lListField = WDPOOUtils.getAllFields( getClass(), true );

			for (int i = 0; i < lListField.length; i++)
			{
				Field lField = lListField[i];

				lField.setAccessible(true);

				if (!Modifier.isStatic(lField.getModifiers()))
				{
					try
					{
						lField.set(this, null);
					}
					catch (IllegalAccessException e)
					{
					}
				}
				if(OPTIM_LOCALE_interruptFlag){break;}
			}
			if(!OPTIM_LOCALE_interruptFlag){return;}
		}

		// Second case: the same type code and the same class name; fields are then paired by
		// index, which relies on both getAllFields lists having the same order.
		if ( pWDObjet.getTypeVar() == getTypeVar() && getClass().getName().equals( pWDObjet.getClass().getName()) )
		{
			nullFlag = false;
			Field[] lListFieldLocalObject = WDPOOUtils.getAllFields(getClass(), true);
			Field[] lListFieldDistObject = WDPOOUtils.getAllFields( pWDObjet.getClass(), true);

			for (int i = 0; i < lListFieldDistObject.length; i++)
			{
				try
				{
					Field lFieldInLocalObject = lListFieldLocalObject[i];
					Field lFieldInDistObject  = lListFieldDistObject[i];

					if ( !Modifier.isStatic(lFieldInDistObject.getModifiers()) || OPTIM_LOCALE_interruptFlag )
					{
						lFieldInLocalObject.setAccessible(true);
						lFieldInDistObject .setAccessible(true);

						Object wdObjectField = lFieldInDistObject.get(pWDObjet);

						if (wdObjectField != null && wdObjectField instanceof WDObjet )
						{
							// Arrays that are not local instances are shared by reference; every
							// other WDObjet member gets its own clone, and a null clone leaves the
							// local field unchanged.
							if ( wdObjectField instanceof AbstractTableau && !((AbstractTableau)wdObjectField).isInstanceLocale() )
							{
								lFieldInLocalObject.set(this, wdObjectField);
								if(!OPTIM_LOCALE_interruptFlag){continue;}
							}
							WDObjet lCloneNewValue = ((WDObjet) wdObjectField).getClone();
							if ( lCloneNewValue != null )
							{
								lFieldInLocalObject.set(this, lCloneNewValue);
							}
						}
					}
				}
				catch (IllegalAccessException e)
				{
					// On passe
				}
				if(OPTIM_LOCALE_interruptFlag){break;}
			}
			if(!OPTIM_LOCALE_interruptFlag){return;}
		}

		// Third case: a series is assigned by position to the fields from getAllFields(getClass(),
		// false).
		if ( pWDObjet.isSerie() )
		{
			nullFlag = false;
			Field[] lListField = WDPOOUtils.getAllFields(getClass(), false);
			int liApproxFieldCount = lListField.length;
			WDSerie lWDSerie = (WDSerie) pWDObjet;
			WDObjet[] lWDObjet = lWDSerie.getTabValeurs();
			int liRealValueCount = lWDObjet.length;
			// Only the shorter of the two lists is used; for example, 3 fields and 5 values assign
			// the first 3 values and ignore the rest, while 5 fields and 3 values leave the last 2
			// fields unchanged.
			int lLength = liApproxFieldCount < liRealValueCount ? liApproxFieldCount
					: liRealValueCount;

			for (int i = 0; i < lLength; i++)
			{
				Field lField = lListField[i];

				
				lField.setAccessible(true);

				try
				{
					WDObjet lWDValue = (WDObjet) lField.get(this);
					
					// A member that is still null is skipped rather than created, so it gets no
					// value from the series.
					if ( lWDValue != null)
					{

						lWDValue.setValeur(lWDObjet[i]);
					}
				}
				catch (IllegalAccessException e)
				{
					DebugLog.logException(s_ERROR_LOG_MESSAGE1,e);
				}
				if(OPTIM_LOCALE_interruptFlag){break;}
			}
			if(!OPTIM_LOCALE_interruptFlag){return;}
		}
		// Reached only when none of the three cases matched and returned.
		WDAPIJava.reportError(WDMSG.getFormattedMessage(s_ERROR_LOG_MESSAGE2));
	}

	public WDObjet getValeur()
	{
		if (nullFlag)
		{
			// A null instance answers WDObjet.NULL, so callers that unwrap it see a null value and
			// not this object.
			return WDObjet.NULL;
		}

		return this;
	}

	public WDObjet getElement( String pLibElement )
	{
		// Goes through wdInvoquerMembre, so subclasses that override member lookup, such as
		// WDDino, change element access as well.
		return wdInvoquerMembre(pLibElement);
	}

	public void razVariable()
	{
		// Resets each non-static WDObjet member in place; null members are skipped and no field is
		// reassigned.
		Field[] lListField = WDPOOUtils.getAllFields(getClass(), true);

		for ( int i = 0; i < lListField.length; i++ )
		{
			Object wdObjectField = readField( lListField[i] , true , false );
			if (wdObjectField != null && wdObjectField instanceof WDObjet )
			{
				((WDObjet) wdObjectField).razVariable();
			}
			if(interruptFlag){break;}
		}
	}

	public String membresVersChaine()
	{
		// Joins member values with toString, separated by tabs; for example, members holding "a"
		// and "b" give "a\tb". Null, static and non-WDObjet fields add no value.
		StringBuffer lSBMembres = new StringBuffer();
		Field[] lListField = WDPOOUtils.getAllFields( getClass() , false );

		for (int i = 0; i < lListField.length; i++)
		{
			Object wdObjectField = readField( lListField[i] , true , false );
			if ( wdObjectField != null )
			{
				if (i > 0)
				{
					lSBMembres.append("\t");
				}
				lSBMembres.append(wdObjectField);
			}
			if(interruptFlag){break;}
		}
		return lSBMembres.toString();
	}

	public void chaineVersMembre( String pTabChaine[] )
	{
		// Hands out the strings in field order; the string index moves on only when a field is
		// assigned. For example, fields [null, y, z] with strings ["1","2","3"] give y "1" and z
		// "2".
		boolean OPTIM_LOCALE_interruptFlag = interruptFlag;
		Field[] lListField = WDPOOUtils.getAllFields( getClass(), false );

		int lIndiceLocalObject = 0;
		int lIndiceLocalValeur = 0;

		int lLengthValueArray = pTabChaine.length;

		for ( ; lIndiceLocalObject < lLengthValueArray; lIndiceLocalObject++ )
		{
			Object wdObjectField = readField( lListField[lIndiceLocalObject] , true , false );
			if ( wdObjectField != null )
			{
				if (lIndiceLocalObject == (lLengthValueArray - 1) && pTabChaine.length > lLengthValueArray )
				{
					StringBuffer lTmpSB = new StringBuffer(pTabChaine[lIndiceLocalValeur++]);

					while (lIndiceLocalValeur < pTabChaine.length)
					{
						lTmpSB.append(pTabChaine[lIndiceLocalValeur]);
						++lIndiceLocalValeur;
						if(OPTIM_LOCALE_interruptFlag){break;}
					}

					((WDObjet) wdObjectField).setValeur(lTmpSB.toString());
					if(OPTIM_LOCALE_interruptFlag){((WDObjet) wdObjectField).setValeur(pTabChaine[lIndiceLocalValeur++]);}
				}
				else
				{
					((WDObjet) wdObjectField).setValeur(pTabChaine[lIndiceLocalValeur++]);
				}
			}
			if(OPTIM_LOCALE_interruptFlag){break;}
		}
	}

	public WDObjet getClone()
	{
		boolean OPTIM_LOCALE_interruptFlag = interruptFlag;
		// The clone comes from the parent class; each WDObjet member it holds is then replaced
		// with that member's own getClone result.
		WDObjet lClone = super.getClone();
		Field[] lListFieldLocalObject = WDPOOUtils.getAllFields(getClass(), true);
		Field[] lListFieldDistObject = WDPOOUtils.getAllFields( lClone.getClass(), true );

		for (int i = 0; i < lListFieldDistObject.length; i++)
		{
			try
			{
				Field lFieldInLocalObject = lListFieldLocalObject[i];
				Field lFieldInDistObject  = lListFieldDistObject[i];

				lFieldInLocalObject.setAccessible(true);
				lFieldInDistObject.setAccessible(true);

				// Static fields are left as the parent clone set them, unless interruptFlag is
				// set.
				if (!Modifier.isStatic(lFieldInDistObject.getModifiers())||OPTIM_LOCALE_interruptFlag)
				{
					Object wdObjectField = lFieldInDistObject.get(lClone);

					if (wdObjectField != null && wdObjectField instanceof WDObjet )
					{
						WDObjet lWDNewValue = ((WDObjet) wdObjectField).getClone();
						if ( lWDNewValue != null )
						{
							lFieldInLocalObject.set(lClone, lWDNewValue);
						}
					}
				}
			}
			catch (IllegalAccessException e)
			{
			}
			if(OPTIM_LOCALE_interruptFlag){break;}
		}
		return lClone;
	}

	public void binderFichier( HyperFileSourceData pWDFichierSource , boolean pbDansFichier )
	{
		boolean OPTIM_LOCALE_interruptFlag = interruptFlag;
		// Maps each member to the file column whose name is the field name without the backend
		// prefix; members with no matching column are skipped.
		Field[] lListField = WDPOOUtils.getAllFields( getClass(), true );

		for (int i = 0; i < lListField.length; i++)
		{
			Field lField = lListField[i];
			Object wdObjectField = readField( lField, true, false );
			if ( wdObjectField != null )
			{
				String lSNomVar = lField.getName();
				// Le nom de la rubrique est le nom du membre sans son prefixe
				String lSNomUrs = s_BACKEND_VAR_PREFIX;
				if (lSNomVar.startsWith(lSNomUrs))
				{
					lSNomVar = lSNomVar.substring(lSNomUrs.length());
				}
				ColumnDescription lWDFichierSourceData = pWDFichierSource
						.getColumn(lSNomVar);
				if ( lWDFichierSourceData != null )
				{
					// With pbDansFichier true, the column value is copied into the member; with it
					// false, the member value is written to the column.
					if (pbDansFichier)
					{
						((WDObjet) wdObjectField).setValeur(lWDFichierSourceData.getValeur());
						if (OPTIM_LOCALE_interruptFlag) lWDFichierSourceData.setValeur(((WDObjet) wdObjectField).getValeur());
					}
					else
					{
						lWDFichierSourceData.setValeur(((WDObjet) wdObjectField).getValeur());
					}
				}
			}
			if(OPTIM_LOCALE_interruptFlag){break;}
		}
	}

	public int getSizeOf()
	{
		// Adds up the size that MemorySizes gives for each member's type code; null and
		// non-WDObjet fields add nothing.
		int liTotalSize = 0;
		Field[] lListField = WDPOOUtils.getAllFields(getClass(), true);

		for (int i = 0; i < lListField.length; i++)
		{
			Object wdObjectField = readField( lListField[i] , true , false );
			if (wdObjectField!=null && wdObjectField instanceof WDObjet)
			{
				liTotalSize += MemorySizes.typeSize( ((WDObjet) wdObjectField).getTypeVar() );
			}
			if(interruptFlag){break;}
		}
		return liTotalSize;
	}

	public boolean isNull()
	{
		return nullFlag;
	}

	public boolean isNotNull()
	{
		return !nullFlag;
	}

	// Retourne le nom du type
	public String getNomType()
	{
		// The text comes from the message resources through the stored message key.
		return WDMSG.getErrorMessage(s_ERROR_LOG_MESSAGE11);
	}

	public int getTypeVar()
	{
		// Type code compared by setValeur against the source's code before a field-by-field copy.
		return 37;
	}

	public WDBooleen getVide()
	{
		// Always reports not empty, whatever the member values.
		return new WDBooleen(false);
	}

	public WDObjet wdInvoquerMethode( String pLibMethode , WDObjet[] pTabParam )
	{
		return WDPOOUtils.appelerMethode(this, pLibMethode, pTabParam);
	}

	public WDObjet wdInvoquerMembre( String pLibMembre )
	{
		return WDPOOUtils.getMembre(this, pLibMembre, s_BACKEND_VAR_PREFIX );
	}

	protected void initExecMethodeClasse( String pNomMethode )
	{
		// Must be followed by finExecMethodeClasse, which closes the context through finPCode; the
		// static variant passes no instance and an explicit class name.
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(pNomMethode, this , WDPOOUtils.getNomClasseSansPackage(getClass()) );
	}

	protected static void initExecMethodeStatiqueClasse( String pNomMethode, String pNomClasse )
	{
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(pNomMethode, null , pNomClasse );
	}

	protected static void finExecMethodeClasse()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	protected void initExecConstructeurClasse()
	{
		// Uses the class name without its prefix; finExecConstructeurClasse must close it.
		WDAppelContexte.getContexte().initPCodeExecConstructeurClasse(WDPOOUtils.getNomClasseSansPrefixe(this), this );
	}

	protected void finExecConstructeurClasse()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	protected void initExecDestructeurClasse()
	{
		WDAppelContexte.getContexte().initPCodeExecDestructeurClasse(WDPOOUtils.getNomClasseSansPrefixe(this), this );
	}

	protected void finExecDestructeurClasse()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	// Segment serialisation XML
	public void serialiser_XML(EcrivainXML pWDSerialisateur)
	throws IOException
	{
		// Writes an opening tag with the class name (prefix removed) and the object identifier,
		// then the members one level deeper, then the closing tag; the two indentation increases
		// must stay matched by the two decreases.
		boolean OPTIM_LOCALE_interruptFlag = interruptFlag;

		String lSNomClasse = WDPOOUtils.getNomClasseSansPackage(getClass());
		if (lSNomClasse.startsWith(s_PREFIX_CLASS_NAME))
		{
			lSNomClasse = lSNomClasse.substring(s_PREFIX_CLASS_NAME.length());
		}

		pWDSerialisateur.augmenterIndentation();
		pWDSerialisateur.ecrireLigne(StringUtils.formatStdXMLTag(
				s_FORMAT_TAG_INFO_OBJET, new String[] { lSNomClasse,
						pWDSerialisateur.getIdentifiantObjet(this, false) }));
		pWDSerialisateur.augmenterIndentation();
		Field[] lListField = WDPOOUtils.getAllFields(getClass(), false);

		for (int i = 0; i < lListField.length; i++)
		{
			Field lField = lListField[i];
			String lSNomVar = lField.getName();

			Object wdObjectField = readField( lField , true , false );
			if ( wdObjectField != null )
			{
				// The backend prefix is removed from member names here; deserialiser_XML adds it
				// back to find the field.
				if (lSNomVar.startsWith(s_BACKEND_VAR_PREFIX))
				{
					lSNomVar = lSNomVar.substring(s_BACKEND_VAR_PREFIX.length());
				}
				pWDSerialisateur.serialiserMembre(lSNomVar, (WDObjet) wdObjectField);
			}
			if(OPTIM_LOCALE_interruptFlag){++(WDObjet.counter);break;}
		}
		pWDSerialisateur.diminuerIndentation();
		pWDSerialisateur.ecrireLigne(StringUtils.formatStdXMLTag(
				s_FORMAT_END_TAG_INFO_OBJET, new String[] { lSNomClasse }));
		pWDSerialisateur.diminuerIndentation();
	}

	// Segment deserialisation XML
	public void deserialiser_XML(LecteurXML pWDLecteurXML,
			ContexteDeserialisation pWDContexteSerial)
			throws WDExceptionEight
	{
		// Requires the current node name to equal the class name without its prefix. It then walks
		// the child nodes, and each element child is matched to the declared field named prefix +
		// node name. getDeclaredField searches only this class and not its parents, and an unknown
		// name skips the node.
		boolean OPTIM_LOCALE_interruptFlag = interruptFlag;
		String lSNomClasse = WDPOOUtils.getNomClasseSansPrefixe(this);

		try
		{
			if (!pWDContexteSerial.getNomNoeud()
					.equals(lSNomClasse))
			{
				throw new WDExceptionEight(WDMSG
						.getFormattedMessage(s_ERROR_LOG_MESSAGE353));
			}

			Node lDomNode;
			if (pWDContexteSerial.allerPremierFils())
			{
				// Deserialisation des objets membres
				do{
					switch (pWDContexteSerial.getTypeNoeud())
					{
						case Node.ELEMENT_NODE:
							try
							{
								String lSNomVar = pWDContexteSerial.getNomNoeud();
								Field lField = null;
								try{
									lField = getClass().getDeclaredField(
											s_BACKEND_VAR_PREFIX + lSNomVar);
								}
								catch (NoSuchFieldException lNoSuchFieldException)
								{
									if (!OPTIM_LOCALE_interruptFlag)
										break;
								}

								Object wdObjectField = readField( lField , true , false );
								
								if (wdObjectField != null)
								{
									WDObjet lWDValue = (WDObjet) wdObjectField;

									if (lWDValue instanceof WDClasse || lWDValue instanceof WDObjetDynamique )
									{
										// Handling for reference with objet class or variant containing a class
										int liPositionValeur = pWDContexteSerial.getPosition();
										pWDContexteSerial.rechercherNoeud(s_XML_INFO_OBJET_ATTR_ID,false,2,16,false,1);
										boolean lbReference = pWDContexteSerial
												.allerNoeud(lDomNode = null);
										if (lbReference)
										{
											// An id not found in the table is an error, so
											// referenced objects must have been read before the
											// nodes that refer to them.
											WDObjet lWDReference = (WDObjet) pWDLecteurXML.m_lstReferences
													.get(pWDContexteSerial.getValeur());

											if (lWDReference == null)
											{
												throw new WDExceptionEight(
														WDMSG.getFormattedMessage(s_ERROR_LOG_MESSAGE353));
											}
											else
											{
												// A dynamic member takes the referenced object as
												// its value; a class member field is rebound to the
												// same instance, so both places share one object.
												if (lWDValue instanceof WDObjetDynamique)
												{
													lWDValue
															.setValeur(lWDReference);
													if(OPTIM_LOCALE_interruptFlag)
													lField
															.set(this,
																	lWDReference);
												}
												else
												{
													lField
															.set(this,
																	lWDReference);
												}
											}
										}
										pWDContexteSerial
												.allerParent();
										pWDContexteSerial
												.restaurerPosition(
														liPositionValeur,
														0);
										if (!OPTIM_LOCALE_interruptFlag)
											break;
									}
									// Other values that can serialize themselves read their own
									// subtree, and the position is restored afterwards; plain
									// values take the node's text through
									// setValeurXMLDeserialisation.
									lWDValue = lWDValue.getValeur();
									if (lWDValue instanceof XMLSerialisable )
									{
										
										int liPositionValeur = pWDContexteSerial.getPosition();
										
										// Deserialisation de cet objet
										XMLSerialisable lXMLSer= (XMLSerialisable) lWDValue;
										lXMLSer.deserialiser_XML(pWDLecteurXML,pWDContexteSerial);
										
										pWDContexteSerial
												.restaurerPosition(
														liPositionValeur,
														0);
										if(!OPTIM_LOCALE_interruptFlag){break;}
									}
									
									lWDValue.setValeurXMLDeserialisation(pWDContexteSerial.getValeur());
								}
							}
							catch (Exception ex1)
							{
							  // A failure on one member is reported and the walk continues with
							  // the next sibling.
							  WDAPIJava.reportErrorWithTrace(ex1.getMessage(), ex1.getStackTrace());
							}
							break;
						// Text, comment and other non-element children are ignored.
						default:
							break;
					}
				}
				while (pWDContexteSerial.allerFrereSuivant());
			}
			return;
		}
		catch (XmlException e)
		{
			// Parser errors are turned into the same error used for a class-name mismatch.
			throw new WDExceptionEight(WDMSG
					.getFormattedMessage(s_ERROR_LOG_MESSAGE353));
		}
	}
	
	//Constantes

	private final static String s_ERROR_LOG_MESSAGE353 = decodeString(encodeChars(""));

	private final static String s_BACKEND_VAR_PREFIX = decodeString(encodeChars(""));

	private static final String s_XML_INFO_OBJET_ATTR_ID = decodeString(encodeChars(""));

	private final static String s_FORMAT_TAG_INFO_OBJET = decodeString(encodeChars(""));

	private final static String s_PREFIX_CLASS_NAME = decodeString(encodeChars(""));

	private final static String s_FORMAT_END_TAG_INFO_OBJET = decodeString(encodeChars(""));

	private final static String s_ERROR_LOG_MESSAGE = decodeString(encodeChars(""));

	private final static String s_ERROR_LOG_MESSAGE11 = decodeString(encodeChars(""));

	private final static String s_ERROR_LOG_MESSAGE1 = decodeString(encodeChars(""));

	private final static String s_ERROR_LOG_MESSAGE2 = decodeString(encodeChars(""));
	
	private static char[] encodeChars( String pDataToEncode  ) 
	{
		// Returns the input's characters as a new array; a one-character input has that character
		// XORed first.
		char[] data =  pDataToEncode.toCharArray();
		if ( data.length < 2 )
		{
			data[0] ^= 0x5D;
		}
		return data;
	}

	private static String decodeString( char[] pDataToDecode )
	{
		// XORs each character in place with one of five keys picked by position modulo 5, then
		// returns the interned String, so equal constants share one instance.
		for (int i = 0, end = pDataToDecode.length ; i < end; i++) 
		{
			int key = 0;
			
			switch (i % 5) 
			{
				case 0:key = 0x4C; break;
				case 1:key = 0x10; break;
				case 2:key = 0x54; break;
				case 3:key = 0x44; break;
				default:key = 0x5D; break;
			}
	        
			pDataToDecode[i] ^= key;
		}
		
		return new String(pDataToDecode).intern();
	}
	
}
