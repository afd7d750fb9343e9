/*
 * Schema type for arrays. As a NodeVisitor it collects element declarations, and it holds a child
 * container whose complex definition may describe a SOAP-encoded array. resolveArrayType reads
 * that definition to find the item type and the number of dimensions. toWsType then builds one of
 * two values: for an unresolved array, a complex value with one child per typed element; for a
 * resolved one, a DeferredOperation that creates items from itemType. release() frees the
 * container and the element list after the base fields.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.description.SoapConstants;
import fr.pcsoft.wdjava.framework.ws.soap.SoapComplexValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class ArrayType extends TypeBase implements NodeVisitor
{
	private ChildContainer childContainer = null;
	private LinkedList<ElementDecl> elements = null;
	private boolean resolved = false;
	
	/**
	 * Item type found by resolveArrayType; package-visible so DeferredOperation can create child
	 * values from it.
	 */
	TypeRef itemType = null;
	/**
	 * Counts the dimension markers stripped from the arrayType name; resolveArrayType only adds to
	 * it.
	 */
	private int dimensions = 0;

	ArrayType(String name, ElementNode owner)
	{
		super(name, owner);
	}

	@Override
	public void release()
	{
		super.release();
		if (childContainer != null)
		{
		    childContainer.release();
		    childContainer = null;
		}
		if (elements != null)
		{
		    elements.clear();
		    elements = null;
		}
	}

	private final static String arrayStrings[] = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

	// Détermine le type des éléments d'un tableau encodé et son nombre de dimensions
	final public void resolveArrayType()
	{
		// --> Cas dans lequel le type d'un tableau est géré...
		if ( getLocalName().startsWith( arrayStrings[ 1 ] ) )
		{
			// resolved becomes true whenever a container exists, even when the definition is not
			// the encoding array or no item type is found. Without a container, or when the local
			// name does not start with the second table string, nothing changes.
			if ( childContainer != null )
			{
				ComplexDefinition def = childContainer.getChild();
				if ( def != null )
				{
					QualifiedName qName = def.getQualifiedName();
					if ( SoapConstants.SOAP_QNAME_ENCODING_ARRAY.equals( qName ) )
					{
						Iterator<NameMapping> mappings = def.getMappings();
						// Without attribute mappings, the item type comes from the first element's
						// name mapping under the first table string; only that first element is
						// read.
						if ( mappings == null )
						{
							Iterator<ElementDecl> elements = def.getElements();
							if ( elements != null )
							{
								if ( elements.hasNext() )
								{
									ElementDecl ed = elements.next();
									QualifiedName namespace = ed.lookupByName( arrayStrings[ 0 ] );
									if ( namespace != null )
									{
										// The lookup goes through the owner node's owner document,
										// so both links must be set.
										itemType = owner.getOwner().getDocument().findTypeRef(
												new QualifiedName( namespace.getNamespaceUri(), namespace.getLocalName() ) );
									}
								}
							}
						}
						else
						{
							QualifiedName arrayType, attribute;
							String namespace, name;

							while ( mappings.hasNext() )
							{
								NameMapping mapping = mappings.next();
								attribute = mapping.lookupByName( arrayStrings[ 3 ] );
								// Only the first mapping whose attribute equals the encoding
								// arrayType name is used. The loop stops after it whether or not
								// the WSDL arrayType lookup found a value.
								if ( SoapConstants.SOAP_QNAME_ENCODING_ARRAY_TYPE.equals( attribute ) )
								{
									arrayType = mapping.lookup( SoapConstants.WSDL_QNAME_ARRAY_TYPE );
									if ( arrayType != null )
									{
										namespace = arrayType.getNamespaceUri();
										name = arrayType.getLocalName();
										// Each trailing occurrence of the third table string is
										// cut off and counted. A name holding that marker twice
										// adds two dimensions, and the text before the first
										// marker is the item type name.
										int lookupIndex = name.lastIndexOf( arrayStrings[ 2 ] );
										while ( lookupIndex != -1 )
										{
											name = name.substring( 0, lookupIndex );
											++dimensions;
											lookupIndex = name.lastIndexOf( arrayStrings[ 2 ] );
										}
										
										itemType = owner.getOwner().getDocument().findTypeRef( new QualifiedName( namespace, name) );
									}								
									
									break;
								}
							}
						}
					}
				}
				resolved = true;
			}
		}
	}

	public final boolean isResolved()
	{
		return resolved;
	}

	public boolean isNull()
	{
		return getChildCount() == 0;
	}

	public final ChildContainer createChildContainer()
	{
		childContainer = new ChildContainer();
		return childContainer;
	}

	public final ChildContainer getChildContainer()
	{
		return childContainer;
	}

	// NodeVisitor
	//
	public void handle(ElementDecl element)
	{
		// The list is created on the first handled element, so getChildCount is 0 until then.
		if (elements == null)
		{
			elements = new LinkedList<ElementDecl>();
		}
		elements.add(element);
	}

	// Gestion des enfants
	@Override
	public int getChildCount()
	{
		return (elements != null) ? elements.size() : 0;
	}

	@Override
	public ElementDecl getChild(int offset)
	{
		// Negative or out-of-range offsets return null rather than throwing.
		return (elements != null && offset >= 0 && offset < elements.size()) ? elements
				.get(offset) : null;
	}
	
    public final int indexOfChild(String name)
    {
        // Linear search by local name. It returns the index of the first match, or -1 when the
        // list is missing or empty or no name matches.
        int ret = -1,index = 0;
        if (elements != null && elements.size()>0)
        {
            String targetName = name;
            Iterator<ElementDecl> it = elements.iterator();
            while(it.hasNext())
            {
                ElementDecl element = (ElementDecl)it.next();
                if (element.getLocalName().equals(targetName))
                {
                    ret = index;
                    break;
                }
                ++index;
            }
        }
        return ret;
    }
    
    public final ElementDecl getChild(String name)
    {
        int index = indexOfChild(name);                
        // The index comes from indexOfChild, so a found index is always valid for elements.
        return (index >= 0)?elements.get(index):null;
    }

	// Gestion de l'envoi SOAP
	public SoapValue toWsType()
	{
		ElementNode rNode = getOwner();
		
		if (resolved == false)
		{
			// The child capacity is the element count, but elements with no type or a null type
			// are skipped, so the value may hold fewer children.
			SoapComplexValue val = new SoapComplexValue(getChildCount());
			// A sealed owner node supplies its text as the namespace; the same rule applies in the
			// deferred branch.
			if (rNode.isSealed())
				val.setNamespace(rNode.getText());

			if (elements != null && elements.size() > 0)
			{
				Iterator<ElementDecl> it = elements.iterator();
				while (it.hasNext())
				{
					ElementDecl element = (ElementDecl) it.next();
					TypeRef elType = element.getType();
					if (elType != null && elType.isNull() == false)
					{
						SoapValue childValue = elType.toWsType();
						childValue.setName(element.getLocalName());
						val.addChild(childValue);
					}
				}
			}
			return val;
		}
		else
		{
			// For a resolved array, item creation is left to DeferredOperation, which calls
			// itemType.toWsType for each child it makes.
			DeferredOperation o = new DeferredOperation(this);
			if (rNode.isSealed())
				o.setNamespace(rNode.getText());
			return o;
		}
	}

	private static char[] decodeChars( String s )
	{
		// A one-character input is XORed with 101 here, before decodeString applies its
		// per-position XOR.
		char[] chs = s.toCharArray();
		if ( chs.length == 1 )
		{
			chs[ 0 ] ^= 101;
		}
	
		return chs;
	}

	private static String decodeString( char[] ss )
	{
		// Each character is XORed with a value chosen by its position modulo 5 (105, 25, 104, 105,
		// 101). The result is interned.
		for ( int i = 0, len = ss.length; i < len; i++ )
		{
			switch ( i % 5 )
			{
				case 0:
					ss[ i ] ^= 105;
					break;
				case 1:
					ss[ i ] ^= 25;
					break;
				case 2:
					ss[ i ] ^= 104;
					break;
				case 3:
					ss[ i ] ^= 105;
					break;
				default:
					ss[ i ] ^= 101;
					break;
			}
		}

		return new String( ss ).intern();
	}
}
