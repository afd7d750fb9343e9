/*
 * Holds an XML name as a namespace URI, a local name and a prefix, none of them ever null because
 * null arguments become empty strings. The object cannot change after construction; the shorter
 * constructors pass empty defaults to the three-argument one. Equality and hashing use only the
 * URI and the local name, compared without regard to letter case, so two names that differ only by
 * prefix or case are equal.
 */
package fr.pcsoft.wdjava.framework.xml;

/**
 * <p/>
 * Un identifiant nominatif qualifié. <br>
 * <br>
 * Est composé de 3 champs:
 * <ul>
 * <li>{@link #getPrefix() Préfixe (alias du namespace)}</li>
 * <li>{@link #getNamespaceUri() URI du namespace (identifiant global)}</li>
 * <li>{@link #getLocalName() Nom local (valeur non qualifiée)}</li>
 * </ul>
 */
public class QualifiedName {

    /**
     * Default for a null namespace URI and, in the constructor, also for a null local name.
     */
    private final static String EMPTY_NAMESPACE = "";
    private final static String EMPTY_PREFIX = "";
    @SuppressWarnings("unused")
    private final static boolean DEFAULT_FLAG = false;

    /* m_sNamespaceUri */ private final String namespaceUri;
    /* m_sPrefix */ private final String prefix;
    /* m_sLocalName */ private final String localName;

    /*--------------------------------------------------------------------------*/
    /* Constructeur                                                             */
    /*--------------------------------------------------------------------------*/

    /**
     * Constructeur.
     *
     * @param pvNamespaceUri
     * @param pvLocalName
     * @param pvPrefix
     */
    public QualifiedName(String pvNamespaceUri,String pvLocalName,String pvPrefix) {
        // Replacing nulls here lets the getters, equals and hashCode call string methods without
        // null checks.
        namespaceUri = pvNamespaceUri!=null?pvNamespaceUri:EMPTY_NAMESPACE;
        localName = pvLocalName!=null?pvLocalName:EMPTY_NAMESPACE;
        prefix = pvPrefix!=null?pvPrefix:EMPTY_PREFIX;
    }

    /*--------------------------------------------------------------------------*/
    /* Constructeur                                                             */
    /*--------------------------------------------------------------------------*/

    /**
     * Constructeur.
     *
     * @param psNamespaceUri
     * @param psLocalName
     */
    public QualifiedName(String psNamespaceUri,String psLocalName) {
        // Prefix defaults to empty; it has no effect on equals or hashCode.
        this(psNamespaceUri, psLocalName, EMPTY_PREFIX);
    }

    /*--------------------------------------------------------------------------*/
    /* Constructeur                                                             */
    /*--------------------------------------------------------------------------*/

    /**
     * Constructeur.
     *
     * @param psLocalName
     */
    public QualifiedName(String psLocalName) {
        // The name has no namespace, so it only equals names whose URI is also empty.
        this(EMPTY_NAMESPACE, psLocalName, EMPTY_PREFIX);
    }

    /*--------------------------------------------------------------------------*/

    public final String getNamespaceUri() {
        return namespaceUri;
    }

    /*--------------------------------------------------------------------------*/

    public final String getLocalName() {
        return localName;
    }

    /*--------------------------------------------------------------------------*/

    public final String getPrefix() {
        return prefix;
    }

    /*--------------------------------------------------------------------------*/

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if(obj instanceof QualifiedName) {
            QualifiedName otherName = (QualifiedName)obj;
            // The prefix is not compared: URI "u" and local name "Item" with prefix "x" equal URI
            // "U" and local name "item" with prefix "y". A non-QualifiedName or null argument
            // gives false.
            result = this.namespaceUri.equalsIgnoreCase(otherName.namespaceUri)
                    && this.localName.equalsIgnoreCase(otherName.localName);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Lower-casing both parts keeps equal names on equal hashes under the case-insensitive
        // equals. XOR makes the order of the parts irrelevant, so swapping URI and local name
        // gives the same hash.
        return namespaceUri.toLowerCase().hashCode() ^ localName.toLowerCase().hashCode();
    }
}
