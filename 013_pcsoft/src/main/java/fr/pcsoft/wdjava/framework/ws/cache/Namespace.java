/*
 * Registry for one schema namespace: it creates element declarations and type definitions bound to
 * itself and indexes them by qualified name in two maps built on first use. Components read the
 * target namespace when they are constructed, so setTargetNamespace must come before the create
 * calls. Lookups prefer elements over types. The owner supplies the type resolver that elements
 * and array types use, and clear releases every registered component.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.wsdl.OperationList;
import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.HashMap;
import java.util.Map;

public class Namespace
{
	/**
	 * Compared against the value given to setFlag.
	 */
	private static final String							FLAG_ENABLED_VALUE		= xorDecode(toXorCharArray(""));

	private String										name	= "";

	private OperationList								owner	= null;

	private String										targetNamespace	= "";

	private Map<QName, TypeDefinitionBase>	typeDefinitionsByName	= null;

	private Map<QName, ElementDecl>		elementsByName	= null;

	/**
	 * Read by ComplexElementType.toWsType to decide whether values carry the target namespace.
	 */
	private boolean flag = false;

	public Namespace(String name)
	{
		this.name=name;
	}

	/**
	 * Afterwards the namespace has no name, owner or target namespace. Registered components are
	 * released; types created with b true were never registered and are not.
	 */
	public void clear()
	{
		this.owner = null;
		this.name = null;
		this.targetNamespace = null;

		if (this.typeDefinitionsByName != null)
		{
			for (TypeDefinitionBase _tmp : this.typeDefinitionsByName.values())
				_tmp.release();
			this.typeDefinitionsByName.clear();
			this.typeDefinitionsByName = null;
		}

		if (this.elementsByName != null)
		{
			for (ElementDecl _tmp : this.elementsByName.values())
				_tmp.release();
			this.elementsByName.clear();
			this.elementsByName = null;
		}
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setOwner(OperationList ref)
	{
		this.owner = ref;
	}

	public final OperationList getOwner()
	{
		return this.owner;
	}

	public String getTargetNamespace()
	{
		return this.targetNamespace;
	}

	public final void setTargetNamespace(String ns)
	{
		this.targetNamespace = ns != null ? ns : "";
	}

	/**
	 * Null or any other string clears the flag.
	 */
	public final void setFlag(String f)
	{
		this.flag = FLAG_ENABLED_VALUE.equals(f);
	}

	public final boolean isFlag()
	{
		return this.flag;
	}

	private final void putTypeDefinition(TypeDefinitionBase typedef)
	{
		if (this.typeDefinitionsByName == null)
			this.typeDefinitionsByName = new HashMap<QName, TypeDefinitionBase>();
		this.typeDefinitionsByName.put(typedef.toQName(), typedef);
	}

	/**
	 * With b true the type is created but not registered, so neither lookup returns it. A
	 * registered type whose qualified name already exists replaces the earlier entry.
	 */
	public final ComplexElementType createComplexType(String name, boolean b)
	{
		ComplexElementType result = new ComplexElementType(name, this);
		if (!b)
			putTypeDefinition(result);
		return result;
	}

	public final SimpleElementType createSimpleType(String name, boolean b)
	{
		SimpleElementType result = new SimpleElementType(name, this);
		if (!b)
			putTypeDefinition(result);
		return result;
	}

	/**
	 * Elements are always registered; an element with the same qualified name overwrites the
	 * earlier one.
	 */
	public final ElementDecl createElement(String name)
	{
		ElementDecl result = new ElementDecl(name, this);
		putElement(result);
		return result;
	}

	private final void putElement(ElementDecl e)
	{
		if (this.elementsByName == null)
			this.elementsByName = new HashMap<QName, ElementDecl>();
		this.elementsByName.put(e.toQName(), e);
	}

	/**
	 * Elements are searched first, so when an element and a type share a qualified name, the
	 * element is returned.
	 */
	public final NamedComponent findComponent(QName name)
	{
		NamedComponent result = this.elementsByName != null ? this.elementsByName.get(name) : null;
		if (result == null)
			result = this.typeDefinitionsByName != null ? this.typeDefinitionsByName.get(name) : null;
		return result;
	}

	public final TypeDefinitionBase findTypeDefinition(QName name)
	{
		return this.typeDefinitionsByName != null ? this.typeDefinitionsByName.get(name) : null;
	}

	private static char[] toXorCharArray(String hex)
	{
		char[] tab = hex.toCharArray();
		if (tab.length < 2)
			tab[0] ^= 51;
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
					key = 9;
					break;
				}
				case 1:
				{
					key = 14;
					break;
				}
				case 2:
				{
					key = 17;
					break;
				}
				case 3:
				{
					key = 62;
					break;
				}
				default:
					key = 51;
					break;
			}
			sb[i] ^= key;
		}
		return new String(sb).intern();
	}
}
