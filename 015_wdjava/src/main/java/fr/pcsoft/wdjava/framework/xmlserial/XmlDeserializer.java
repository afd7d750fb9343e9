/*
 * Rebuilds an object graph from XML: deserialize parses the source, registers the root object and
 * every child element whose name resolves to a PooComponent class under generated IDs, and records
 * the cursor depth of each one. It then rewinds the cursor to each recorded depth and lets that
 * object read itself through deserialiser_XML, passing this instance as the context. readObject
 * and getReference resolve references against the same registry, so they only work once the first
 * pass has filled it. clear drops the per-instance maps and the builder shared by all instances.
 */
package fr.pcsoft.wdjava.framework.xmlserial;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.StringException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.PooComponent;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;
import fr.pcsoft.wdjava.framework.xml.parsing.XmlCursor;
import fr.pcsoft.wdjava.framework.xml.parsing.XmlStreamReader;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;

public class XmlDeserializer implements XmlSerializationContext {
    /**
     * Maps a generated ID to its object; insertion order keeps the root first, so the second pass
     * in deserialize fills the root before the children registered after it.
     */
    public LinkedHashMap m_lstReferences = new LinkedHashMap();
    /**
     * Uses the same keys as m_lstReferences and holds the cursor depth (Integer) where each
     * object's element starts; matchRange uses it to bring the cursor back to that object.
     */
    public HashMap m_lstPositionXML = new HashMap();

    /**
     * Static, so every instance shares it; clear() on any instance resets it for all of them, and
     * the next constructor call creates a new one.
     */
    private static DocumentBuilder documentBuilder = null;

    // Table de chaînes encodées, décodées au chargement de la classe
    private static final String[] STRINGS = { xorDecode(toXorChars("")) ,  xorDecode(toXorChars("")) ,  xorDecode(toXorChars("")) ,  xorDecode(toXorChars("")) ,  xorDecode(toXorChars("")) ,
                xorDecode(toXorChars("")) ,  xorDecode(toXorChars(""))
            };

    /**
     * Any XmlException, an unexpected root element or a component class with no default
     * constructor ends in a StringException, so the caller never sees a partly built result
     * reported as success.
     */
    public void deserialize(XmlSerializable _oData,
    WDObjet _oSource) throws StringException {
        XmlStreamReader xslScan = null;
        try {
            xslScan = new XmlStreamReader(STRINGS[ 4 ],
                    XmlUtils.parseObject(documentBuilder,_oSource,STRINGS[ 3 ]));
            xslScan.start();
            if (xslScan.getLocalName().equals(STRINGS[ 2 ]) && xslScan.getIndex() == 1 && xslScan.isAtEnd()) {
                int i = 0;
                while (xslScan.getIndex() != 1) {
                    if (!xslScan.hasNext()) {
                        throw new StringException(WDMSG.getMessage(XmlDeserializer.STRINGS[5]));
                    }
                }
                xslScan.getLocalName();
                int nPosition = xslScan.getDepthCount();
                String strID = "";
                // Only a PooComponent root gets a counter-based ID; the counter keeps rising for
                // children, so a component root takes 0 and the first child component takes 1.
                if (((WDObjet) _oData).checkType(PooComponent.class) != null) {
                    strID = STRINGS[ 0 ] + i++;
                }
                m_lstReferences.put(strID,_oData);
                m_lstPositionXML.put(strID,new Integer(nPosition));

                while (xslScan.hasNext()) {
                    if (xslScan.getIndex() == 1) {
                        String strElemName = xslScan.getLocalName();
                        Class oClass = null;
                        try {
                            // The class name is a fixed prefix plus the element's local name; a
                            // name with no class leaves oClass null and the element is skipped
                            // just below.
                            oClass = ReflectionUtils.loadClass(STRINGS[ 1 ] + strElemName);
                        } catch (ClassNotFoundException cfe) {
                            // Élément sans classe associée : ignoré ci-dessous
                        }
                        if (oClass == null || !PooComponent.class.isAssignableFrom(oClass)) {
                            continue;
                        }
                        Object object = null;
                        Constructor declaredConstructor;
                        try {
                            // A component class without a no-argument constructor aborts the whole
                            // deserialization instead of skipping that element.
                            declaredConstructor = ReflectionUtils.getDefaultConstructor(ReflectionUtils.resolveClass(oClass));
                        } catch (NoSuchMethodException noSuchMethodException) {
                            throw new StringException(WDMSG.getMessage(STRINGS[5]));
                        }
                        try {
                            // A constructor that throws is only reported; the element is skipped
                            // and the loop goes on to the next one.
                            object = declaredConstructor.newInstance((Object[]) null);
                            nPosition = xslScan.getDepthCount();
                            strID = STRINGS[ 0 ] + i++;
                            m_lstReferences.put(strID,object);
                            m_lstPositionXML.put(strID,new Integer(nPosition));
                        } catch (Exception latex) {
                            WDErreurManager.reportError(latex.getMessage(),latex.getStackTrace());
                            continue;
                        }
                    }
                }
                // Runs only after every object is registered, so a reference that readObject
                // resolves inside deserialiser_XML can point to an element that appears later in
                // the document.
                for (Iterator it = m_lstReferences.keySet().iterator();it.hasNext();) {
                    String strKey = it.next().toString();
                    Integer objPos = (Integer) m_lstPositionXML.get(strKey);
                    if (objPos != null) {
                        // Puts the cursor back at the depth recorded for this object, so each
                        // object reads its own element no matter where the previous object left
                        // the cursor.
                        xslScan.matchRange(objPos.intValue(),0);
                        ((XmlSerializable) m_lstReferences.get(strKey)).deserialiser_XML(this,xslScan);
                    }
                }
            } else {
                // Si le balise d'entrée n'est pas attendue
                // On lève une exception
                throw new StringException(WDMSG.getMessage(XmlDeserializer.STRINGS[5]));
            }
        } catch (XmlException e) {
            throw new StringException(WDMSG.getMessage(XmlDeserializer.STRINGS[5]));
        } finally {
            // Sits in finally, so the reader is released whether parsing succeeds or throws.
            if (xslScan != null) {
                xslScan.release();
            }
        }
    }

    /**
     * When the opened tag holds a reference, its value is used as a key into m_lstReferences, and
     * an unknown key raises a StringException; otherwise the raw value is returned. The cursor is
     * closed and sent back to the depth saved on entry, so the caller's position does not change.
     */
    public Object readObject(XmlCursor xslxmlCursor) throws StringException,XmlException {
        Object object = null;
        int nPosition = xslxmlCursor.getDepthCount();
        // Lecture de la balise
        xslxmlCursor.open(STRINGS[ 6 ],false,2,16,false,1);
        if (xslxmlCursor.isChildOf(null)) {
            // Le lecture doit se faire dans la liste des références
            object = (WDObjet) m_lstReferences.get(xslxmlCursor.getValue());
            if (object == null) {
                throw new StringException(WDMSG.getMessage(XmlDeserializer.STRINGS[5]));
            }
        } else {
            object = xslxmlCursor.getValue();
        }
        xslxmlCursor.close();
        xslxmlCursor.matchRange(nPosition,0);
        return (Object) object;
    }

    /**
     * Returns null for an ID that was never registered.
     */
    public WDObjet getReference(String ref) {
        return (WDObjet) m_lstReferences.get(ref);
    }

    static {
        documentBuilder = null;
    }

    /**
     * Creates the shared builder only when none exists, which also rebuilds it after any instance
     * has called clear().
     */
    public XmlDeserializer() {
        if (documentBuilder == null) {
            documentBuilder = XmlUtils.getDocumentBuilder();
        }
    }

    /**
     * Both maps are left null, so this instance cannot be used for deserialize, readObject or
     * getReference afterwards; nulling the static builder affects every instance.
     */
    public void clear() {
        if (m_lstReferences != null) {
            m_lstReferences.clear();
            m_lstReferences = null;
        }
        if (m_lstPositionXML != null) {
            m_lstPositionXML.clear();
            m_lstPositionXML = null;
        }
        documentBuilder = null;
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x42);
        }
        return chars;
    }

    /**
     * Changes the array in place, XORing each character with a key that repeats every five
     * positions, then interns the resulting string.
     */
    private static String xorDecode(char[] chars) {
        char[] result = chars;
        for (int i = 0,len = result.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x53;
                    break;
                case 1:
                    key = 0x53;
                    break;
                case 2:
                    key = 0x0B;
                    break;
                case 3:
                    key = 0x11;
                    break;
                default:
                    key = 0x42;
                    break;
            }
            result[i] = (char) (result[i] ^ key);
        }
        return new String(result).intern();
    }
}
