package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.ws.cache.NamedComponent;
import fr.pcsoft.wdjava.framework.ws.cache.SimpleType;
import fr.pcsoft.wdjava.framework.ws.cache.TypeInfo;
import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.LinkedList;

/**
 * Classe listant tous les elements obtenus a la recuperation d'un fichier WSDL.
 */
public class WsdlContext {
	/**
	 * WSDL chargé (en vrac)
	 */
	private String value = "";

	/**
	 * Liste des sous document (import de WSDL) et des documents parents (WSDL racine)
	 */
	private LinkedList<ServiceDefinition> children;

	/**
	 * Constructeur de ce document
	 */
	public WsdlContext() {
		children = new LinkedList<ServiceDefinition>();
	}

	/**
	 * Constructeur de ce document avec le WSDL a charger
	 * 
	 * @param value
	 */
	public WsdlContext(final String value) {
		this();
		this.value = value;
	}

	/**
	 * Destruction des ressources du document
	 */
	public void dispose() {
		value = null;
		if (children != null) {
			for (final ServiceDefinition element : children) {
				element.release();
			}
			children.clear();
			children = null;
		}
	}

	/**
	 * Retourne le WSDL avant analyse
	 * 
	 * @return String
	 */
	public final String getValue() {
		return value;
	}

	/**
	 * Definit le WSDL a analyser
	 * 
	 * @param _strValue String
	 */
	public final void setValue(final String _strValue) {
		value = _strValue;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return value;
	}

	/**
	 * Cree un noeud de type WSDL et lui associe ce document
	 * 
	 * @return ServiceDefinition
	 */
	final ServiceDefinition createChild() {
		final ServiceDefinition res = new ServiceDefinition();
		res.setContent(this);
		addChild(res);
		return res;
	}

	/**
	 * Ajoute un document enfant
	 * 
	 * @param child ServiceDefinition
	 */
	private final void addChild(final ServiceDefinition child) {
		children.add(child);
	}

	/**
	 * Recherche l'entite associee au noeud specifie
	 * 
	 * @param name String
	 * @return WsdlParameterList
	 */
	public final WsdlParameterList findElement(final String name) {
		WsdlParameterList parameters;
		for (final ServiceDefinition element : children) {
			parameters = element.findBody(new QName(element.getNamespace(), name));
			if (parameters != null) return parameters;
		}
		return null;
	}

	/**
	 * Effectue une recherche par le nom d'un element
	 * 
	 * @param name String
	 * @return WsdlSequence
	 */
	final WsdlSequence findGroupByName(final String name) {
		WsdlSequence result;
		for (final ServiceDefinition element : children) {
			// Creation d'un nom complet
			result = element.findElement(new QName(element.getNamespace(), name));
			if (result != null) return result;
		}
		return null;
	}

	/**
	 * Effectue une recherche d'un element a partir du nom
	 * 
	 * @param name QName
	 * @return WsdlSequence
	 */
	final WsdlSequence findGroup(final QName name) {
		WsdlSequence result;
		for (final ServiceDefinition element : children) {
			result = element.findElement(name);
			if (result != null) return result;
		}
		return null;
	}

	/**
	 * Recherche dans les collections une declaration de requetes
	 * 
	 * @param name Object
	 * @return WsdlElementMap
	 */
	final WsdlElementMap findPortType(final Object name) {
		WsdlElementMap result;
		QName props;
		for (final ServiceDefinition element : children) {
			props = (name instanceof QName ? (QName) name : new QName(element.getNamespace(), name.toString()));
			result = element.findFault(props);
			if (result != null) return result;
		}
		return null;
	}

	/**
	 * Recherche la liaison specifiee
	 * 
	 * @param name Object
	 * @return WsdlBinding
	 */
	final WsdlBinding findBinding(final Object name) {
		WsdlBinding result;
		QName props;
		for (final ServiceDefinition element : children) {
			props = (name instanceof QName ? (QName) name : new QName(element.getNamespace(), name.toString()));
			result = element.findHeader(props);
			if (result != null) return result;
		}
		return null;
	}

	/**
	 * Recherche un type a partir de son nom
	 * 
	 * @param name QName
	 * @return TypeInfo
	 */
	public final TypeInfo findDefinition(final QName name) {
		if (SimpleType.isStringType(name)) {
			return SimpleType.fromTypeName(name.getLocalName());
		}
		TypeInfo result;
		for (final ServiceDefinition element : children) {
			result = element.getOperations().findResponse(name);
			if (result != null) return result;
		}
		return null;
	}

	/**
	 * Recherche un composant a partir de son nom
	 * 
	 * @param name Object
	 * @return NamedComponent
	 */
	public final NamedComponent findDefinitionFor(final Object name) {
		NamedComponent result;
		for (final ServiceDefinition element : children) {
			result = element.getOperations().findRequest(name);
			if (result != null) return result;
		}
		return null;
	}
}
