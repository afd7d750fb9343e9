package fr.pcsoft.wdjava.framework.xml;

/**
 * <p/>
 * Interface regroupant les différentes constante relative à Schema. <br>
 */

public interface XmlSchemaConstants {


    /** URL racine du W3C */
    public static final String W3C_HOME="http://www.w3.org";

    /** L'espace de nom non module */
    public static final String NO_NAMESPACE="";

    /** Espace de nom Schema 1999 */
    public static final String XML_SCHEMA_1999=W3C_HOME+"/1999/XMLSchema";

    /** Espace de nom Schema 2000 */
    public static final String XML_SCHEMA_2000=W3C_HOME+"/2000/10/XMLSchema";

    /** Espace de nom Schema 2001 */
    public static final String XML_SCHEMA_2001=W3C_HOME+"/2001/XMLSchema";

    /** L'espace de nom non module */
    public static final String EMPTY_NAMESPACE="";

    /** L'espace de nom non module */
    public static final String EMPTY_NAMESPACE_URI="";
}
