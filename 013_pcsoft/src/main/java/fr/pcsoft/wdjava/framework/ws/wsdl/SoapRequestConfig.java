package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Un noeud listant une requete.
 */
public class SoapRequestConfig implements Node2 {
	/**
	 * Operation associee avec cette requete
	 */
	private Operation element;
	/**
	 * Liaison de ce noeud
	 */
	private WsdlBinding binding;
	/**
	 * Nom de la requete
	 */
	private String name;
	/**
	 * Type d'action
	 */
	private String soapAction;
	/**
	 * Noeud en entree
	 */
	private BindingLeaf input;
	/**
	 * Noeud en sortie
	 */
	private NamedLeaf output;
	/**
	 * Parties de ce noeud ?
	 */
	private LinkedList<TextLeaf> parts;
	/**
	 * Type de style
	 */
	private SoapStyle style;

	/**
	 * Constructeur d'une requete
	 * 
	 * @param _name String
	 */
	public SoapRequestConfig(final String _name) {
		element = null;
		binding = null;
		soapAction = null;
		input = null;
		output = null;
		parts = null;
		style = null;
		name = (_name != null ? _name : "");
	}

	public void release() {
		element = null;
		name = null;
		if (input != null) {
			input.release();
			input = null;
		}
		if (output != null) {
			output.release();
			output = null;
		}
		if (parts != null) {
			for (final TextLeaf element : parts) {
				element.release();
			}
			parts.clear();
			parts = null;
		}
	}

	/**
	 * Retourne le nom de l'operation
	 * 
	 * @return String
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Definit les parties du noeud
	 * 
	 * @param _aParts Collection
	 */
	final void setParts(final Collection<TextLeaf> _aParts) {
		parts = new LinkedList<TextLeaf>(_aParts);
	}

	/**
	 * Definit la requete SOAP a effectuer
	 * 
	 * @param _soapAction String
	 */
	final void setSoapAction(final String _soapAction) {
		soapAction = _soapAction;
	}

	/**
	 * Retourne la requete SOAP affectee a ce noeud
	 * 
	 * @return String
	 */
	public final String getSoapAction() {
		return soapAction;
	}

	/**
	 * Definit la liaison
	 * 
	 * @param _binding WsdlBinding
	 */
	final void setBinding(final WsdlBinding _binding) {
		binding = _binding;
	}

	/**
	 * Retourne la liaison affectee a cette requete
	 * 
	 * @return WsdlBinding
	 */
	public final WsdlBinding getBinding() {
		return binding;
	}

	/**
	 * Definit une operation
	 * 
	 * @param _element Operation
	 */
	final void setElement(final Operation _element) {
		element = _element;
	}

	/**
	 * Retourne un element operation de la requete
	 * 
	 * @return Operation
	 */
	public final Operation getElement() {
		return element;
	}

	/**
	 * Definit le noeud d'entree de la requete
	 * 
	 * @param _input BindingLeaf
	 */
	final void setInput(final BindingLeaf _input) {
		input = _input;
	}

	/**
	 * Retourne le noeud d'entree
	 * 
	 * @return BindingLeaf
	 */
	public final BindingLeaf getInput() {
		return input;
	}

	/**
	 * Definit le noeud de sortie de la requete
	 * 
	 * @param _output NamedLeaf
	 */
	final void setOutput(final NamedLeaf _output) {
		output = _output;
	}

	/**
	 * Retourne le noeud de sortie de la requete
	 * 
	 * @return NamedLeaf
	 */
	public final NamedLeaf getOutput() {
		return output;
	}

	public WsdlContext getContent() {
		return (element != null ? element.getContent() : null);
	}

	/**
	 * Definit le type d'action pour le style
	 * 
	 * @param _value String
	 */
	final void setStyle(final String _value) {
		// Positionnement manuel de l'operation
		if (_value != null) {
			if (_value != null && _value.equalsIgnoreCase(strings[1])) {
				style = SoapStyle.DOCUMENT;
			}
			else {
				ErrorLog.log(_value.equalsIgnoreCase(strings[2]), strings[0]);
				style = SoapStyle.RPC;
			}
		}
	}

	/**
	 * Retourne le type du style
	 * 
	 * @return SoapStyle
	 */
	public SoapStyle getStyle() {
		return (style != null ? style : binding.getStyle());
	}

	private static final String[] strings;

	static {
		strings = new String[] { decodeString(toXoredChars("")),
			decodeString(toXoredChars("")),
			decodeString(toXoredChars("")) };
	}

	private static char[] toXoredChars(final String _strChaine) {
		final char[] c = _strChaine.toCharArray();
		if (c.length < 2) c[0] ^= 0xf;
		return c;
	}

	private static String decodeString(final char[] _aCars) {
		for (int i = 0, nbMax = _aCars.length; i < nbMax; i++) {
			_aCars[i] ^= (i % 5 == 0 ? '&' : i % 5 == 1 ? (char) 21 : i % 5 == 2 ? 'n' : i % 5 == 3 ? (char) 23 : '\u000F');
		}
		return new String(_aCars).intern();
	}
}
