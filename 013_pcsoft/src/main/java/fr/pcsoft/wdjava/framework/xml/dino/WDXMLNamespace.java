package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDPooObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import org.w3c.dom.Element;

public class WDXMLNamespace extends WDPooObjet {

    private String name = "";

    private String uri = "";

    static final String xmlnsPrefix = decodeString( toXorChars(""));

    private static final String[] strings;

    static {
        String[] tableauStrings;
        tableauStrings = new String[3];
        tableauStrings[0] = decodeString( toXorChars(""));
        tableauStrings[1] = decodeString( toXorChars(""));
        tableauStrings[2] = decodeString( toXorChars(""));
        strings = tableauStrings;
    }

    public static final EWDPropriete[] TAB_PROP_XML_NAMESPACE = new EWDPropriete[] {
            EWDPropriete.PROP_NOM, EWDPropriete.PROP_URI
    };

    public WDXMLNamespace() {

        super();
    }

    WDXMLNamespace(String _name, String _uri) {

        super();
        this.name = _name;
        this.uri = _uri;
    }

    @Override
    public String getNomType() {

        return WDMSG.getLabel(strings[2]);
    }

    protected int getTypeId() {

        return 2006;
    }

    @Override
    public void release() {

        name = null;
        uri = null;
    }

    public void razVariable() {
    }

    @Override
    public void setValeur(WDObjet _objet) {

        WDXMLNamespace value = (WDXMLNamespace) _objet.checkType( WDXMLNamespace.class);
        if ( value != null) {
            name = value.name;
            uri = value.uri;
        } else {
            super.setValeur(_objet);
        }
    }

    @Override
    public WDObjet getValeur() {

        WDErreurManager.raiseError(new String[] { WDMSG.formatMessage( strings[1], getNomType()) });
        return null;
    }

    protected boolean isEvaluable() {

        return false;
    }

    public WDObjet getElement(String _nomElement) {

        WDErreurManager.raiseErrorMessage( WDMSG.getMessage( strings[0]));
        return null;
    }

    void addToElement(Element _element) {

        _element.setAttribute(xmlnsPrefix + name, uri);
    }

    void removeFromElement(Element _element) {

        _element.removeAttribute(xmlnsPrefix + name);
    }

    public EWDPropriete[] getTabProprieteDINO() {

        return TAB_PROP_XML_NAMESPACE;
    }

    @Override
    public WDObjet getProp(EWDPropriete _prop) {

        switch (_prop) {
            case PROP_URI:
                return getUriChaine();
        }
        return super.getProp(_prop);
    }

    @Override
    public void setProp(EWDPropriete _prop, WDObjet _valeur) {

        switch (_prop) {
            case PROP_URI:
                setUri(_valeur.getString());
                break;
            default:
                super.setProp(_prop, _valeur);
        }
    }

    @Override
    public void setPropString(EWDPropriete _prop, String _valeur) {

        switch (_prop) {
            case PROP_URI:
                setUri(_valeur);
                break;
            default:
                super.setPropString(_prop, _valeur);
        }
    }

    public final WDChaine getNom() {

        return new WDChaine( getNameString());
    }

    String getNameString() {

        return this.name;
    }

    public final void setNom(String _nom) {

        name = _nom;
    }

    private void setUri(String _uri) {

        uri = _uri;
    }

    String getUriString() {

        return uri;
    }

    private WDChaine getUriChaine() {

        return new WDChaine( getUriString());
    }

    // First step of decoding an obfuscated string constant
    private static char[] toXorChars(String str) {

        char[] chars = str.toCharArray();
        if( chars.length < 2) {
            chars[0] ^= '\"';
        }
        return chars;
    }

    // Decodes an obfuscated string constant with a rotating XOR key
    private static String decodeString(char[] chars) {

        for ( int i = 0, count = chars.length; count > i; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 'B';
                    continue;
                case 1:
                    chars[i] ^= '\u0002';
                    continue;
                case 2:
                    chars[i] ^= '\177';
                    continue;
                case 3:
                    chars[i] ^= '%';
                    continue;
                default:
                    chars[i] ^= '\"';
                    continue;
            }
        }

        return new String(chars).intern();
    }
}
