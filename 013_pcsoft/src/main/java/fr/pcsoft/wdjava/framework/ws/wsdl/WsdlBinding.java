package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Noeud listant une liaison.
 * 
 *
 */
public class WsdlBinding extends WsdlNode {
	/**
	 * Type 
	 */
	public static final String BINDING_RPC;
	public static final String BINDING_DOCUMENT;

	/**
	 * Type de portType de ce binding
	 */
	private WsdlElementMap portType;

	/**
	 * Liste des operations de ce binding.
	 */
	private LinkedList<SoapRequestConfig> operations;

	/**
	 * Est-ce que le document a ete charge ?
	 */
	private boolean complete;

	/**
	 * Version du protocole
	 */
	private SoapVersion version;

	/**
	 * Style du binding
	 */
	private SoapStyle style;

	/**
	 * Creation d'une liaison
	 * 
	 * @param _xmlNode QName
	 */
	public WsdlBinding(final QName _xmlNode) {
		super(_xmlNode);
		portType = null;
		operations = null;
		complete = false;
		version = SoapVersion.VERSION_11;
		style = SoapStyle.RPC;
	}

	public void release() {
		super.release();
		portType = null;
		if (operations != null) {
			for (final SoapRequestConfig element : operations) {
				element.release();
			}
			operations.clear();
			operations = null;
		}
	}

	/**
	 * Definit si le document de definition de la liaison est complet
	 * 
	 * @param _bComplete boolean
	 * 
	 */
	final void setComplete(final boolean _bComplete) {
		complete = _bComplete;
	}

	/**
	 * Est-ce que le document a ete linke ?
	 * 
	 * @return boolean
	 * @see setComplete
	 */
	public final boolean isComplete() {
		return complete;
	}

	/**
	 * Definit la version du protocole
	 * 
	 * @param _version SoapVersion
	 */
	final void setVersion(final SoapVersion _version) {
		version = _version;
	}

	/**
	 * Retourne la version du protocole
	 * 
	 * @return SoapVersion
	 */
	public final SoapVersion getVersion() {
		return version;
	}

	/**
	 * Definit le type de collection que cette liaison utilise
	 * 
	 * @param _portType WsdlElementMap
	 */
	final void setPortType(final WsdlElementMap _portType) {
		portType = _portType;
	}

	/**
	 * Retourne la collection associee a ce binding
	 * 
	 * @return WsdlElementMap
	 */
	public final WsdlElementMap getPortType() {
		return portType;
	}

	/**
	 * Ajoute une operation a ce binding
	 * 
	 * @param _operation SoapRequestConfig
	 */
	private final void addOperation(final SoapRequestConfig _operation) {
		if (operations == null) operations = new LinkedList<SoapRequestConfig>();
		operations.add(_operation);
	}

	/**
	 * Creation d'une nouvelle operation
	 * 
	 * @param _name String
	 * @return SoapRequestConfig
	 */
	final SoapRequestConfig createOperation(final String _name) {
		final SoapRequestConfig res = new SoapRequestConfig(_name);
		res.setBinding(this);
		addOperation(res);
		return res;
	}

	/**
	 * Definit le type d'action pour le style
	 * 
	 * @param _value String
	 */
	final void setStyle(final String _value) {
		// Positionnement manuel de l'operation
		if (_value != null) {
			if (_value.equalsIgnoreCase(BINDING_DOCUMENT)) {
				style = SoapStyle.DOCUMENT;
			}
			else {
				ErrorLog.log(_value.equalsIgnoreCase(BINDING_RPC), strings);
				style = SoapStyle.RPC;
			}
		}
	}

	/**
	 * Retourne le style de la liaison
	 * 
	 * @return SoapStyle
	 */
	public SoapStyle getStyle() {
		return style;
	}

	/**
	 * Retourne la liste de ses operations
	 * 
	 * @return Iterator
	 */
	public final Iterator<SoapRequestConfig> iterateOperations() {
		return (operations != null ? operations.iterator() : null);
	}

	private static final String strings;

	static {
		strings = decodeString(toXoredChars(""));
		BINDING_DOCUMENT = decodeString(toXoredChars(""));
		BINDING_RPC = decodeString(toXoredChars(""));
	}

	private static char[] toXoredChars(final String _strChaine) {
		final char[] c = _strChaine.toCharArray();
		if (c.length < 2) c[0] ^= 0x7f;
		return c;
	}

	private static String decodeString(final char[] _aCars) {
		for (int i = 0, nbMax = _aCars.length; i < nbMax; i++) {
			_aCars[i] ^= (i % 5 == 0 ? 'H' : i % 5 == 1 ? 'B' : i % 5 == 2 ? 'C' : i % 5 == 3 ? 'Z' : '\u007F');
		}
		return new String(_aCars).intern();
	}
}
