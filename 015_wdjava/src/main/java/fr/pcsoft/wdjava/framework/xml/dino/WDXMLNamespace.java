package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDObjetDino;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import org.w3c.dom.Element;

/**
 * Cette classe wrape un namespace XML.
 */
public class WDXMLNamespace extends WDObjetDino
{
	/**
	 * L'élément préfixant un nom d'attribut en tant que déclaration de namespace.
	 */
	final static String attributePrefix = decodeString(decodeChars(""));
	/**
	 * Le tableau des messages génériques.
	 */
	private final static String[] strings;
	/**
	 * Le nom associé.
	 */
	private String name = "";
	/**
	 * L'URI associé.
	 */
	private String uri = "";

	
	static 
	{
		String[] temp = new String[3];
		
		initStrings(temp);
		
		strings = temp;
	}

    /**
     * Construit un NameSpace vide.
     */
    public WDXMLNamespace() {
        super();
    }
    /**
     * Construit un NameSpace associé à un nom et une URI.
     * @param name
     * @param uri 
     */
    WDXMLNamespace(String name,String uri) {
        super();
        this.name = name;
        this.uri = uri;
    }
	
	@Override
	public String getNomType() 
	{
		return WDMSG.getLibelle(strings[2]);
	}
	
	protected int getTypeCode()
	{
		return 2006;
	}
	
	@Override
	public void release() 
	{
		name = null;
		uri = null;
	}
	
	@Override
	public void setValeur(WDObjet pRef) 
	{
		WDXMLNamespace _param = (WDXMLNamespace) pRef.checkType(WDXMLNamespace.class);
		if (_param != null)
		{
			// Effectuer la réaffectation
			name = _param.name;
			uri = _param.uri;
		} else
		{
			super.setValeur(pRef);
		}
	}

	@Override
	public WDObjet getValeur() 
	{
		WDErreurManager.declencherErreur(new String[] { WDMSG.formatMessage(strings[0], getNomType()) });
		return null;
	}

	protected boolean isEvaluable()
	{
		return false;
	}

	public void razVariable()
	{
		// Pour mémoire... On ne réinitialise JAMAIS un namespace...
	}
	
	/**
	 * Permet d'ajouter cet élément en tant qu'attribut à un autre élément XML.
	 * @param elem
	 *        l'élément XML sur lequel l'attribut doit être ajouté.
	 */
	void addAttributeTo(final Element elem)
	{
		final String namespace = attributePrefix + name;
		elem.setAttribute(namespace,uri);
	}
	/**
	 * Permet de supprimer cet élément en tant qu'attribut à d'un autre élément XML.
	 * @param elem
	 *        l'élément XML sur lequel l'attribut doit être supprimé.
	 */
	void removeAttributeFrom(final Element elem)
	{
		final String namespace = attributePrefix + name;
		elem.removeAttribute(namespace);
	}
	/**
	 * Retourne <code>null</code> 
	 */
	public WDObjet getElement(String nom)
	{
		WDErreurManager.declencherErreurMessage(WDMSG.getMessage(strings[1]));
		return null;
	}
	// Propriétés
	/**
	 * Le tableau de propriétés associées.
	 */
	public final static EWDPropriete[] TAB_PROP_XML_NAMESPACE = {	EWDPropriete.PROP_NOM,
																																EWDPropriete.PROP_URI };
	
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_XML_NAMESPACE;
	}
	
	@Override
	public WDObjet getProp(EWDPropriete pIdProp)
	{
		switch (pIdProp) {
			case PROP_URI:
				return getUriChaine();
			default:
				return super.getProp(pIdProp);
		}
	}
	
	@Override
	public void setProp(EWDPropriete pIdProp, WDObjet param)
	{
		switch (pIdProp) 
		{
			case PROP_URI:
				setUri(param.getString());
				break;
			default:
				super.setProp(pIdProp,param);
				break;
		}
	}
	
	@Override
	public void setPropString(EWDPropriete pIdProp, String param)
	{
		switch (pIdProp) 
		{
			case PROP_URI:
				setUri(param);
				break;
			default:
				super.setPropString(pIdProp,param);
				break;
		}
	}
	
	public final WDChaine getNom()
	{
		return new WDChaine(getName());
	}

	/**
	 * Retourne le nom associé.
	 * @return
	 */
	String getName() {
		return name;
	}
	
	public final void setNom(final String pNewName)
	{
		name = pNewName;
	}
	
	private void setUri(final String pNewUri)
	{
		uri = pNewUri;
	}
	
	String getUri()
	{
		return uri;
	}
	
	private WDChaine getUriChaine()
	{
		return new WDChaine(getUri());
	}

	private static void initStrings(String[] strings) {
		strings[0] = decodeString(decodeChars(""));
		strings[1] = decodeString(decodeChars(""));
		strings[2] = decodeString(decodeChars(""));
	}

	/**
	 * Première étape du décodage d'une chaine (cas des chaines d'un seul caractère).
	 */
	private static char[] decodeChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x50;
		}
		return chars;
	}

	/**
	 * Décodage d'une chaine par un XOR cyclique.
	 */
	private static String decodeString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) 
			{
				case 0:
					key = 16;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 111;
					break;
				case 3:
					key = 62;
					break;
				default:
					key = 80;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
