/*
 * Holds a parsed complex type's qualified name together with its element declarations and
 * attribute caches, each kept in insertion order and created on first add. Both iterators return
 * null rather than an empty iterator while nothing has been added, so callers must check for null.
 * release releases every child before dropping the lists.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.Iterator;
import java.util.LinkedList;

public class ComplexType
		implements
			Releasable,
			ElementContainer
{
	private QName									qName				= null;

	private LinkedList<ElementDecl>					elements			= null;

	private LinkedList<XmlCache>					attributes			= null;

	public void release()
	{
		qName = null;
		if (this.elements != null)
		{
			for (ElementDecl _tmp : this.elements)
				_tmp.release();
			this.elements.clear();
			this.elements = null;
		}

		if (this.attributes != null)
		{
			for (XmlCache _tmp : this.attributes)
				_tmp.release();
			this.attributes.clear();
			this.attributes = null;
		}
	}

	public final void setQName(QName qName)
	{
		this.qName = qName;
	}

	public final QName getQName()
	{
		return qName;
	}

	public void addAttribute(XmlCache newAttr)
	{
		if (this.attributes == null)
			this.attributes = new LinkedList<XmlCache>();
		this.attributes.add(newAttr);
	}

	public final Iterator<XmlCache> attributeIterator()
	{
		if (this.attributes != null)
			return this.attributes.iterator();
		return null;
	}

	/**
	 * Creates an empty attribute cache that is already registered in the list, ready for the
	 * caller to fill in.
	 */
	public final XmlCache createAttribute()
	{
		XmlCache result = new XmlCache();
		addAttribute(result);
		return result;
	}

	@Override
	public void addElement(ElementDecl e)
	{
		if (this.elements == null)
			this.elements = new LinkedList<ElementDecl>();
		this.elements.add(e);
	}

	public final Iterator<ElementDecl> elementIterator()
	{
		if (this.elements != null)
			return this.elements.iterator();
		return null;
	}
}
