/*
 * Holds an XML name as a namespace and a local name. Null parts become empty strings, so equals,
 * hashCode and toString never meet null. toString gives "{namespace}local", or only the local name
 * when the namespace is empty.
 */
package fr.pcsoft.wdjava.xml;

/**
 * Nom XML qualifié : espace de noms et nom local.
 */
public class QualifiedName
{
	private final String namespace;
	private final String localName;

	public QualifiedName(String namespace, String localName)
	{
		this.namespace = namespace != null ? namespace : "";
		this.localName = localName != null ? localName : "";
	}

	public QualifiedName(String localName)
	{
		this("", localName);
	}

	public final String getNamespace()
	{
		return namespace;
	}

	public final String getLocalName()
	{
		return localName;
	}

	/**
	 * Gives the local name only, so names in different namespaces can return the same text here.
	 */
	public final String getName()
	{
		return localName;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof QualifiedName && namespace.equals(((QualifiedName) o).namespace) && localName.equals(((QualifiedName) o).localName);
	}

	@Override
	public int hashCode()
	{
		return namespace.hashCode() * 31 + localName.hashCode();
	}

	@Override
	public String toString()
	{
		return namespace.length() > 0 ? "{" + namespace + "}" + localName : localName;
	}
}
