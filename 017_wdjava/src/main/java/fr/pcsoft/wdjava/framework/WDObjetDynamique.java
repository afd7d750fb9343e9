/*
 * Wraps one WDObjet value, which can be restricted to a class given at construction. setValeur
 * accepts a new value when the slot is empty or the new value has the same getTypeVar code, and
 * its class passes the restriction; in every other case it raises an error. Member access, method
 * calls and XML persistence are passed on to the wrapped value through WDPOOUtils and
 * ISerialisableXML. Reading an empty wrapper through getValeur raises an error. Messages and a
 * class name come from a static table built with the same XOR scheme as the other framework types.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.contexte.DeserialisationContext;
import fr.pcsoft.wdjava.framework.exception.WDDeserialisationException;
import fr.pcsoft.wdjava.framework.persistance.ISerialisableXML;
import fr.pcsoft.wdjava.framework.persistance.XMLDeserializer;
import fr.pcsoft.wdjava.framework.persistance.XMLSerializer;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;

/**
 * Classe qui gère le type objet dynamique
 */
public class WDObjetDynamique extends WDTypeComplexe implements ISerialisableXML {

    /**
     * Null means any value class is accepted. Otherwise a new value's runtime class must be
     * assignable to this class.
     */
    private Class type = null;
    private WDObjet value = null; // l'objet encapsulé
    private static String[] strings = {decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars(""))};

    /**
     * Constructeur par défaut.
     */
    public WDObjetDynamique() {
        super();
    }

    /**
     * Constructeur avec le type de la classe à traiter. Cette classe permet de limiter le type des données pour l'objet dynamique.
     *
     * @param classe classe du type de l'objet dynamique
     */
    public WDObjetDynamique(Class classe) {
        super();
        type = classe;
    }

    public void setValeur(WDObjet val) {
        // When mode is 0, a null input clears the value and returns, and an accepted value is
        // stored and returns; both early returns depend on mode being 0.
        int mode = WDResultat.mode;
        if (val.isNull()) {
            value = null;
            if (mode == 0) {
                return;
            }
        }
        WDObjet val2 = val.getValeur();
        // The first assignment accepts any type code. Later ones must match the code of the stored
        // value, so a wrapper holding a monetary value (code 10) rejects an operand whose code
        // differs.
        if ((value == null || val2.getTypeVar() == value.getTypeVar())
                && (type == null || type.isAssignableFrom(val2.getClass()))) {
            value = val2;
            if (mode == 0) {
                return;
            }
        }
        WDAPIJava.raiseError(WDMSG.getMessage(strings[3]));
    }

    public WDObjet getValeur() {
        if (value == null) {
            // If raiseError returns, the caller receives the null value.
            WDAPIJava.raiseError(WDMSG.getMessage(strings[0]));
        }
        return value;
    }

    public WDObjet getElement(String nomMembre) {
        return wdInvoquerMembre(nomMembre);
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isNotNull() {
        return value != null;
    }

    public void razVariable() {
        liberer();
    }

    public WDObjet getClone() {
        // The same instance is returned, so a "clone" shares the wrapped value and any later
        // setValeur with the original.
        return this;
    }

    public void liberer() {
        value = null;
    }

    public void free() {
        super.free();
        liberer();
    }

    public String getNomType() {
        return WDMSG.getText(strings[4]);
    }

    public int getTypeVar() {
        // The code is 37 by default. It becomes 36 only when the restricting class's direct
        // superclass is the class named by strings[1]; deeper ancestors are not checked.
        int type = 37;
        if (this.type != null) {
            // the reference superclass is loaded by name once, then cached
            if (this.type.getSuperclass() == (cachedClass== null?(cachedClass=loadClass(strings[1])):cachedClass)) {
                type = 36;
            }
        }
        return type;
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error that catch blocks written for
     * Exception do not catch.
     */
    static Class loadClass(String className) {
        Class classe = null;
        try {
            classe = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return classe;
    }

    public WDObjet wdInvoquerMembre(String nomMembre) {
        // strings[2] is passed to WDPOOUtils.getMembre together with the member name.
        return WDPOOUtils.getMembre(value, nomMembre, strings[2]);
    }

    public WDObjet wdInvoquerMethode(String nomMethode, WDObjet[] params) {
        return WDPOOUtils.appelerMethode(value, nomMethode, params);
    }

    // -------------------------------------------------------------------------------------------
    // Persistance.

    public void serialiser_XML(XMLSerializer serializer) throws IOException {
        // Goes through getValeur, so an empty wrapper raises an error. A wrapped value that is not
        // ISerialisableXML writes nothing.
        WDObjet val = getValeur();
        if (val instanceof ISerialisableXML) {
            ((ISerialisableXML) val).serialiser_XML(serializer);
        }
    }

    public void deserialiser_XML(XMLDeserializer inputData, DeserialisationContext context) throws WDDeserialisationException {
        WDObjet val = getValeur();
        if (val instanceof ISerialisableXML) {
            ((ISerialisableXML) val).deserialiser_XML(inputData, context);
        }
    }

    /**
     * Shared by all instances and filled on the first getTypeVar call that has a class
     * restriction.
     */
    static Class cachedClass =null;
    /**
     * XORs the first character with 0x2d when the input is shorter than two characters.
     */
    private static char[] getChars(String log) {
        char chars[] = log.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2d;
        }
        return chars;
    }

    /**
     * Same in-place XOR as in the other types, with the five-step key 0x6c, 0x47, 0x6e, 0x68,
     * 0x2d, and the result is interned.
     */
    private static String decodeString(char[] s) {
        int index = 0;
        int n = s.length;
        char[] c = s;
        while (index < n) {
            char i;
            switch (index % 5) {
                case 0:
                    i = 0x6c;
                    break;

                case 1:
                    i = 0x47;
                    break;

                case 2:
                    i = 0x6e;
                    break;

                case 3:
                    i = 0x68;
                    break;

                default:
                    i = 0x2d;
                    break;
            }
            c[index] ^= i;
            index++;
        }
        return new String(c).intern();
    }
}
