/*
 * Models a named complex type built from an ordered list of element declarations plus an optional
 * content slot used to detect encoded arrays. After parsing, resolveArrayType looks at the
 * content's other complex type. If that is the SOAP encoding array type, it records the item type
 * and nesting depth and marks the type resolved. toWsType then builds either a ComplexValue
 * holding the element values, or, once resolved, a LazyContent that creates items from the array
 * item type.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.soap.ComplexValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapComplexType;
import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.ws.wsdl.WsdlConstants;
import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.Iterator;
import java.util.LinkedList;

public class ComplexElementType
		extends
			TypeDefinitionBase
		implements
			ElementContainer
{
	/**
	 * Slot made by createContent; resolveArrayType reads its other complex type to detect an
	 * encoded array.
	 */
	private CacheSlot							content			= null;

	private LinkedList<ElementDecl>				elements		= null;

	/**
	 * Set only by resolveArrayType once the name and content checks pass, even if no item type was
	 * found; it switches toWsType to the array path.
	 */
	private boolean								resolved		= false;

	/**
	 * Item type found by resolveArrayType; LazyContent reads it at each item creation, so it stays
	 * null when nothing matched.
	 */
	TypeInfo									arrayItemType	= null;

	private int									arrayDepth		= 0;

	ComplexElementType(String name, Namespace namespace)
	{
		super(name, namespace);
	}

	@Override
	public void release()
	{
		super.release();
		if (this.content != null)
		{
			this.content.release();
			this.content = null;
		}
		if (this.elements != null)
		{
			this.elements.clear();
			this.elements = null;
		}
	}

	/**
	 * Runs only when the local name starts with marker 3 and content exists. Attributes are
	 * scanned in order, and the first whose named entry is the SOAP arrayType QName ends the scan.
	 * When no attribute list exists at all, the first element declaration's name mapping supplies
	 * the item type instead.
	 */
	public final void resolveArrayType()
	{
		if (this.qName.getLocalName().startsWith(ARRAY_TYPE_TOKENS[3]) && this.content != null)
		{
			ComplexType ct = this.content.getOtherComplexType();
			if (ct != null)
			{
				QName o = ct.getQName();
				if (WsdlConstants.SOAP_QNAME_ENCODING_ARRAY.equals(o))
				{
					Iterator<XmlCache> it = ct.attributeIterator();
					if (it != null)
					{
						do
						{
							if (!it.hasNext())
								break;
							XmlCache xc = it.next();
							QName qn = xc.getEntryByName(ARRAY_TYPE_TOKENS[2]);
							if (WsdlConstants.SOAP_QNAME_ENCODING_ARRAY_TYPE.equals(qn))
							{
								QName qa = xc.getEntry(WsdlConstants.WSDL_QNAME_ARRAY_TYPE);
								if (qa != null)
								{
									String ns = qa.getNamespaceUri();
									String s = qa.getLocalName();
									// Each pass cuts the last marker occurrence and everything
									// after it, counting one level. A value with two such suffixes
									// adds 2 to arrayDepth and leaves the bare type name, which is
									// then resolved. The counter is not reset here.
									int idx = s.lastIndexOf(ARRAY_TYPE_TOKENS[0]);
									while (idx != -1)
									{
										s = s.substring(0, idx);
										this.arrayDepth++;
										idx = s.lastIndexOf(ARRAY_TYPE_TOKENS[0]);
									}
									this.arrayItemType = getNamespace().getOwner().getTypeResolver().resolveType(new QName(ns, s));
								}
								break;
							}
						}
						while (true);
					} else
					{
						// Reached only when no attribute was ever added, since attributeIterator
						// returns null only then.
						Iterator<ElementDecl> iter = ct.elementIterator();
						if (iter != null)
						{
							if (iter.hasNext())
							{
								ElementDecl ed = iter.next();
								QName qn = ed.lookupMappingByName(ARRAY_TYPE_TOKENS[1]);
								if (qn != null)
									this.arrayItemType = getNamespace().getOwner().getTypeResolver().resolveType(new QName(qn.getNamespaceUri(), qn.getLocalName()));
							}
						}
					}
				}
			}
			this.resolved = true;
		}
	}

	public final boolean isResolved()
	{
		return this.resolved;
	}

	/**
	 * A complex type with no element declarations counts as nil.
	 */
	@Override
	public boolean isNil()
	{
		return getChildCount() == 0;
	}

	public final CacheSlot createContent()
	{
		this.content = new CacheSlot();
		return this.content;
	}

	public final CacheSlot getContent()
	{
		return this.content;
	}

	@Override
	public void addElement(ElementDecl e)
	{
		if (this.elements == null)
			this.elements = new LinkedList<ElementDecl>();
		this.elements.add(e);
	}

	@Override
	public int getChildCount()
	{
		return this.elements != null ? this.elements.size() : 0;
	}

	@Override
	public ElementDecl getChild(int index)
	{
		if ((this.elements != null) && (index >= 0) && (index < this.elements.size()))
			return this.elements.get(index);
		return null;
	}

	/**
	 * Linear scan by local name; the first match wins when names repeat, and -1 means no elements
	 * or no match.
	 */
	public final int indexOfElement(String name)
	{
		if (this.elements != null && this.elements.size() > 0)
		{
			int i = 0;
			for (ElementDecl e : this.elements)
			{
				if (e.getTypeName().equals(name))
					return i;
				i++;
			}
		}
		return -1;
	}

	public final ElementDecl getElement(String name)
	{
		int i = indexOfElement(name);
		return i >= 0 ? this.elements.get(i) : null;
	}

	@Override
	public SoapProperty toWsType()
	{
		Namespace ns = getNamespace();
		// Unresolved types give a ComplexValue sized by child count; elements whose type is null
		// or nil are left out, so it may hold fewer items.
		if (!this.resolved)
		{
			ComplexValue result = new ComplexValue(getChildCount());
			if (ns.isFlag())
				result.setNamespace(ns.getTargetNamespace());

			if (this.elements != null && this.elements.size() > 0)
			{
				for (ElementDecl e : this.elements)
				{
					TypeInfo t = e.getTypeInfo();
					SoapProperty vl = null;
					if (t != null && !t.isNil())
					{
						vl = t.toWsType();
						vl.setName(e.getTypeName());
						result.addItem(vl);
					}
				}
			}
			return result;
		} else
		{
			SoapComplexType result = new LazyContent(this);
			if (ns.isFlag())
				result.setNamespace(ns.getTargetNamespace());
			return result;
		}
	}
	/**
	 * Index 0 is the depth suffix, 1 the mapping key for the item type, 2 the attribute entry
	 * name, 3 the name prefix.
	 */
	private static final String[]	ARRAY_TYPE_TOKENS				= new String[]
	{
			xorDecode(toXorCharArray("")),
			xorDecode(toXorCharArray("")),
			xorDecode(toXorCharArray("")),
			xorDecode(toXorCharArray("")),
	};

	private static char[] toXorCharArray(String hex)
	{
		char[] tab = hex.toCharArray();
		if (tab.length < 2)
			tab[0] ^= 11;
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
					key = 66;
					break;
				}
				case 1:
				{
					key = 74;
					break;
				}
				case 2:
				{
					key = 81;
					break;
				}
				case 3:
				{
					key = 94;
					break;
				}
				default:
					key = 11;
					break;
			}
			sb[i] ^= key;
		}
		return new String(sb).intern();
	}
}
