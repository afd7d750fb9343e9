/*
 * Base for components named by a qualified name that joins the namespace's target namespace with a
 * local name; child access is left to subclasses.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.xml.QName;

public abstract class NamedComponent
		implements
			Releasable
{
	protected QName	qName	= null;

	protected Namespace		namespace	= null;

	/**
	 * A null name becomes empty; namespace must be non-null, and its current target namespace is
	 * captured here.
	 */
	NamedComponent(String name, Namespace namespace)
	{
		String _name = name != null ? name : "";
		this.qName = new QName(namespace.getTargetNamespace(), _name);
		this.namespace = namespace;
	}

	@Override
	public void release()
	{
		this.qName = null;
		this.namespace = null;
	}

	/**
	 * Matches on equal qualified names. Otherwise a component with exactly one child defers to
	 * that child, so a single-element wrapper matches whatever its element matches.
	 */
	public boolean sameAs(Object ref)
	{
		if (ref == null || !(ref instanceof NamedComponent))
			return false;
		if (!this.qName.equals(((NamedComponent) ref).toQName()))
		{
			if (getChildCount() == 1)
				return getChild(0).sameAs(ref);
			return false;
		}
		return true;
	}

	public abstract TypeInfo getTypeInfo();

	public final QName toQName()
	{
		return this.qName;
	}

	public final String getTypeName()
	{
		return this.qName.getLocalName();
	}

	public final Namespace getNamespace()
	{
		return this.namespace;
	}

	public abstract int getChildCount();

	public abstract ElementDecl getChild(int index);
}
