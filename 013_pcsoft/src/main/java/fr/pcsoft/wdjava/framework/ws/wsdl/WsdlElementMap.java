package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection d'operations du document.
 * 
 *
 */
public class WsdlElementMap extends WsdlNode {
	/**
	 * Listes d'element operations
	 */
	private Map<String, Operation> elementsByName;

	/**
	 * Definit si ce document est charge dans sa totalite
	 */
	private boolean finalized;

	/**
	 * Constructeur d'un port definissant un ensemble d'operations
	 * 
	 * @param _xmlNode QName
	 */
	public WsdlElementMap(final QName _xmlNode) {
		super(_xmlNode);
		elementsByName = null;
		finalized = false;
	}

	public void release() {
		super.release();
		if (elementsByName != null) {
			for (final Operation element : elementsByName.values()) {
				element.release();
			}
			elementsByName.clear();
			elementsByName = null;
		}
	}

	/**
	 * Indique si ce document a ete charge dans sa totalite
	 * 
	 * @param _bFinalized boolean
	 */
	final void setFinalized(final boolean _bFinalized) {
		finalized = _bFinalized;
	}

	/**
	 * Est-ce que le document a ete entierement charge (pas d'include et de ref a gerer) ?
	 * 
	 * @return boolean
	 */
	public final boolean isFinalized() {
		return finalized;
	}

	/**
	 * Creation d'un element (operation) de cette collection
	 * 
	 * @param _name String
	 * @return Operation
	 */
	final Operation createElement(final String _name) {
		final Operation res = new Operation(_name);
		res.setBinding(this);
		addElement(res);
		return res;
	}

	/**
	 * Ajoute un element au document
	 * 
	 * @param _operationDefinition
	 */
	private final void addElement(final Operation _operationDefinition) {
		if (elementsByName == null) elementsByName = new HashMap<String, Operation>();
		elementsByName.put(_operationDefinition.getName(), _operationDefinition);
	}

	/**
	 * Recherche un element a partir d'un nom et un body
	 * 
	 * @param _operationName
	 * @param _requestBody
	 * @param _responseBody
	 * @return Operation
	 */
	public Operation findElement(final String _operationName,
			final NamespaceHolder _requestBody,
			final Named _responseBody) {
		if (elementsByName == null) return null;

		for (final Operation wsdlOperationDefinition : elementsByName.values()) {
			// on ignore les operations d'un autre nom
			if (!wsdlOperationDefinition.getName().equals(_operationName)) {
				continue;
			}

			// recherche du qualificateur et on ne teste que si on a passe un ns
			if (_requestBody != null) {
				final BindingNode request = wsdlOperationDefinition.getRequest();
				if (request != null && (_requestBody.getNamespaceUri().equals(request.getNamespaceUri())
						|| (request.getNamespaceUri().equals("") && _requestBody.getNamespaceUri().equals(wsdlOperationDefinition.getRequestName())))) {
					// on ne fait rien, rien, on avance !
				}
				else {
					continue;
				}
			}

			// recherche du qualificateur et on ne teste que si on a passe un ns
			if (_responseBody != null) {
				final MessageNode response = wsdlOperationDefinition.getResponse();
				if (response != null && (_responseBody.getName().equals(response.getName())
						|| (response.getName().equals("") && _responseBody.getName().equals(wsdlOperationDefinition.getResponseName())))) {
					// on ne fait rien, rien, on avance !
				}
				else {
					continue;
				}
			}
			return wsdlOperationDefinition;
		}

		return null;
	}
}
