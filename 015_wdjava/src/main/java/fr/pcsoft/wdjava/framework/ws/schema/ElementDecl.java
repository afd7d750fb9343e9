/*
 * An element declaration that names its type by qualified name and resolves it on demand through
 * the owner's document, keeping the resolved TypeRef. It also carries an optional flag, a
 * maxOccurs bound with the NO_LIMIT constant of -1, and a map of qualified names that lookup and
 * lookupByName query. Child counts and children come from the resolved type when that type is a
 * TypeBase.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.Map;

public class ElementDecl extends ElementBase 
{
	private QualifiedName typeName = null;
	private TypeRef type = null;
	private boolean optional = false;
	private Map<QualifiedName, QualifiedName> nameMap = null;
	/**
	 * Defaults to 1 until setMaxOccurs changes it.
	 */
	private int maxOccurs = 1;
	public static final int NO_LIMIT = -1;

	ElementDecl(String name,ElementNode owner)
	{
		super(name,owner);
	}

	@Override
	public void release()
	{
		super.release();
		
		typeName = null;
		
		if (nameMap != null)
		{
		    nameMap.clear();
		    nameMap = null;
		}
	}

	public final void setTypeName(QualifiedName typeName)
	{
		this.typeName = typeName;
	}

	public final QualifiedName getTypeName()
    {
        return typeName;
    }
	public final void setType(TypeRef type)
	{
		this.type = type;
		// Keeps typeName in step with the given type; the type's name is read, so null is not
		// accepted.
		typeName = type.getQualifiedName();
	}
	
	public final void setOptional( boolean optional )
	{
		this.optional = optional;
	}
	
	public final boolean isOptional()
	{
		return optional;
	}
	
	public final void setMaxOccurs( int maxOccurs )
	{
		this.maxOccurs = maxOccurs;
	}
	
	public final int getMaxOccurs()
	{
		return this.maxOccurs;
	}
	
    private final static String assertMessages[] = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
    };

	public final TypeRef getType()
	{
	    // Only a call with a type name and no cached type does the document lookup. A failed
	    // lookup leaves type null, so later calls try again. owner and its owner must be set.
	    if (type==null && typeName!=null)
	        type = owner.getOwner().getDocument().findTypeRef(typeName);

		DebugLog.log(type != null, assertMessages[0]);
		return type;
	}

	public final void setMapping(Map<QualifiedName, QualifiedName> namespaces)
	{
		// The new map replaces any earlier one; DebugLog only receives whether none was set yet.
		DebugLog.log(nameMap == null, assertMessages[1]);
		nameMap = namespaces;
	}

    public final QualifiedName lookup(QualifiedName qualifiedName)
    {
        // Returns null when no map was set or the key is absent.
        return (nameMap != null)?nameMap.get(qualifiedName):null;
    }
    public final QualifiedName lookupByName(String localName)
    {
        // Wraps the local name in a single-argument QualifiedName for the map lookup.
        return lookup(new QualifiedName(localName));
    }

    @Override
    public int getChildCount()
    {
        // getType may trigger the document lookup here; a type that is not a TypeBase counts as
        // having no children.
        TypeRef type = getType();
        return (type instanceof TypeBase)?((TypeBase)type).getChildCount():0;
    }

    @Override
    public ElementDecl getChild(int offset)
    {
        TypeRef type = getType();
        return (type instanceof TypeBase)?((TypeBase)type).getChild(offset):null;
    }

    // Décodage des chaînes de caractères
    private static char[] decodeChars( String s )
    {
        // A one-character input is XORed with 14 here, before decodeString applies its
        // per-position XOR.
        char[] chs = s.toCharArray();
        if ( chs.length == 1 )
        {
            chs[0] ^= 14;
        }

        return chs;
    }

    private static String decodeString( char[] ss )
    {
        // Each character is XORed with a value chosen by its position modulo 5 (117, 22, 76, 10,
        // 14). The result is interned.
        for ( int i = 0, len = ss.length; i < len; i++ )
        {
            switch ( i % 5 )
            {
                case 0:
                    ss[ i ] ^= 117;
                    break;
                case 1:
                    ss[ i ] ^= 22;
                    break;
                case 2:
                    ss[ i ] ^= 76;
                    break;
                case 3:
                    ss[ i ] ^= 10;
                    break;
                default:
                    ss[ i ] ^= 14;
                    break;
            }
        }

        return new String( ss ).intern();
    }
}
