/*
 * Immutable XML qualified name holding a namespace URI, a local name and a prefix, with each null
 * argument stored as an empty string. Two names are equal when namespace and local name match
 * ignoring case, and the prefix plays no part, so "a:item" and "b:item" in one namespace are
 * equal.
 */
package fr.pcsoft.wdjava.framework.xml;

public class QName {
	private static final String EMPTY_PREFIX = "";
	private static final String EMPTY_SUFFIX = "";
	private static final boolean DEFAULT_FLAG = false;
	private final String namespaceUri;
	private final String localName;
	private final String prefix;

	public QName(
			String p_namespaceUri,
			String p_localName,
			String p_prefix) {
		namespaceUri = p_namespaceUri != null ? p_namespaceUri : EMPTY_PREFIX;
		localName = p_localName != null ? p_localName : EMPTY_SUFFIX;
		prefix = p_prefix != null ? p_prefix : EMPTY_SUFFIX;
	}

	public QName(
			String p_namespaceUri,
			String p_localName) {
		this(p_namespaceUri, p_localName, EMPTY_SUFFIX);
	}

	public QName(String p_localName) {
		this(EMPTY_PREFIX, p_localName, EMPTY_SUFFIX);

	}

	public final String getNamespaceUri() {
		return namespaceUri;
	}

	public final String getLocalName() {
		return localName;
	}

	public final String getPrefix() {
		return prefix;
	}

	@Override
	public boolean equals(Object p_obj) {
		if (p_obj instanceof QName) {
			QName l_qOther = (QName) p_obj;
			return namespaceUri.equalsIgnoreCase(l_qOther.namespaceUri)
					&& localName.equalsIgnoreCase(l_qOther.localName);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Both parts are lowercased before hashing so that names equal under equalsIgnoreCase,
		// such as "Item" and "item", get the same hash.
		return namespaceUri.toLowerCase().hashCode() ^ localName.toLowerCase().hashCode();
	}
}
