/*
 * Describes one element declaration: its name, the qualified name of its type, nillability, an
 * occurrence limit and an optional table remapping qualified names. The type is looked up on first
 * use through the type resolver of the namespace's owner, then cached. Child queries are forwarded
 * to that type when it is a type definition, so elements and types can be walked as one tree.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.Map;

public class ElementDecl
		extends
			NamedComponent
{

	public static final int	NO_LIMIT			= -1;

	private QName		typeName		= null;

	// Résolu à la demande à partir de typeName dans getTypeInfo().
	private TypeInfo	type		= null;

	private boolean nillable		= false;

	private Map<QName, QName>	nameMappings		= null;

	/**
	 * Defaults to one occurrence.
	 */
	private int maxOccurs = 1;

	ElementDecl(String name, Namespace namespace)
	{
		super(name, namespace);
	}

	@Override
	public void release()
	{
		super.release();

		this.typeName = null;

		if (this.nameMappings != null)
		{
			this.nameMappings.clear();
			this.nameMappings = null;
		}
	}

	public final void setTypeName(QName name)
	{
		this.typeName = name;
	}

	public final QName getTypeQName()
	{
		return this.typeName;
	}

	public final void setNillable(boolean flag)
	{
		this.nillable = flag;
	}

	public final boolean isNillable()
	{
		return this.nillable;
	}

	public final void setMaxOccurs(int maxOccurs)
	{
		this.maxOccurs = maxOccurs;
	}

	public final int getMaxOccurs()
	{
		return this.maxOccurs;
	}

	/**
	 * Resolves once and reuses the cached type afterwards. When no type results, the check is
	 * reported through ErrorLog, and the cached value, possibly null, is returned.
	 */
	@Override
	public final TypeInfo getTypeInfo()
	{
		if (this.type == null && this.typeName != null)
		{
			this.type = this.namespace.getOwner().getTypeResolver().resolveType(this.typeName);
		}
		ErrorLog.verify(this.type != null, ASSERT_MESSAGES[0]);
		return this.type;
	}

	/**
	 * Sets the type and its name together so the two stay consistent; ref must not be null.
	 */
	public final void setType(TypeInfo ref)
	{
		this.type = ref;
		this.typeName = ref.toQName();
	}

	/**
	 * Meant to be called once; the ErrorLog check fires when a map is already set.
	 */
	public final void setNameMappings(Map<QName, QName> mappings)
	{
		ErrorLog.verify(this.nameMappings == null, ASSERT_MESSAGES[1]);
		this.nameMappings = mappings;
	}

	/**
	 * Returns null when no mappings were set or the name is absent.
	 */
	public final QName lookupMapping(QName name)
	{
		QName result = null;
		if (this.nameMappings != null)
			result = this.nameMappings.get(name);
		return result;
	}

	public final QName lookupMappingByName(String name)
	{
		return lookupMapping(new QName(name));
	}

	/**
	 * Only type definitions have children; simple, nil or unresolved types give 0.
	 */
	@Override
	public int getChildCount()
	{
		int result = 0;

		TypeInfo tmp = getTypeInfo();
		if (tmp instanceof TypeDefinitionBase)
		{
			result = ((TypeDefinitionBase) tmp).getChildCount();
		}

		return result;
	}

	@Override
	public ElementDecl getChild(int index)
	{
		ElementDecl result = null;

		TypeInfo tmp = getTypeInfo();
		if (tmp instanceof TypeDefinitionBase)
		{
			result = ((TypeDefinitionBase) tmp).getChild(index);
		}

		return result;
	}

	private static final String[]	ASSERT_MESSAGES				= new String[]
	{
			xorDecode(toXorCharArray("")),
			xorDecode(toXorCharArray(""))
	};

	private static char[] toXorCharArray(String hex)
	{
		char[] tab = hex.toCharArray();
		if (tab.length < 2)
			tab[0] ^= 49;
		return tab;
	}

	private static String xorDecode(char[] sb)
	{
		for (int i = 0, len = sb.length; i < len; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
				{
					key = 42;
					break;
				}
				case 1:
				{
					key = 107;
					break;
				}
				case 2:
				{
					key = 75;
					break;
				}
				case 3:
				{
					key = 17;
					break;
				}
				default:
					key = 49;
					break;
			}
			sb[i] ^= key;
		}
		return new String(sb).intern();
	}
}
