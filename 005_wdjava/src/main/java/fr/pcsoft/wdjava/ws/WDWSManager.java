/*
 * Keeps two static maps keyed by the declared Webservice name: the WSDL URL given at declaration,
 * and the description parsed from it on first request and cached. declarerWebService has to run
 * before getDescription can find a name. ClientWS takes the first port of a named service.
 * invoquerMethode finds the operation by name, fills the SOAP body from XSD entities according to
 * the binding style, sends the request, then builds the response entity from the output message's
 * first part.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ws.model.BindingStyle;
import fr.pcsoft.wdjava.ws.model.Message;
import fr.pcsoft.wdjava.ws.model.Messages;
import fr.pcsoft.wdjava.ws.model.OperationParameter;
import fr.pcsoft.wdjava.ws.model.PortType;
import fr.pcsoft.wdjava.ws.model.WsdlBindingOperation;
import fr.pcsoft.wdjava.ws.model.WsdlDocument;
import fr.pcsoft.wdjava.ws.model.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.soap.CompositeValue;
import fr.pcsoft.wdjava.ws.soap.SecureHttpTransport;
import fr.pcsoft.wdjava.ws.soap.SoapRequest;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Les Webservices déclarés par le projet : leur description (WSDL, lue au premier usage dans
 * le modèle ws.model) et leurs clients, qui appellent les opérations en SOAP (ws.soap).
 */
public class WDWSManager
{
	private static final Map<String, String> declared = new HashMap<String, String>();
	private static final Map<String, WsdlDocument> documents = new HashMap<String, WsdlDocument>();

	public static void declarerWebService(String nom, String urlWsdl)
	{
		// Redeclaring a name replaces its URL, and dropping the cached document makes the next
		// getDescription reload from the new URL.
		declared.put(nom, urlWsdl);
		documents.remove(nom);
	}

	/** La description du Webservice déclaré sous ce nom. */
	public static synchronized WsdlDocument getDescription(String nom)
	{
		WsdlDocument doc = documents.get(nom);
		if (doc == null)
		{
			String url = declared.get(nom);
			if (url == null)
				WDErreurManager.raiseError("Webservice " + nom + " not declared");
			// Loaded once per name; later calls return this same document until the name is
			// declared again.
			doc = WsdlDocument.load(url);
			documents.put(nom, doc);
		}
		return doc;
	}

	public static ClientWS getClientWS(String webService, String service)
	{
		return new ClientWS(webService, service);
	}

	/** Le client d'un service d'un Webservice (son premier port). */
	public static class ClientWS
	{
		private final WsdlDocument doc;
		private final Message port;

		ClientWS(String webService, String service)
		{
			doc = getDescription(webService);
			Messages s = doc.findMessages(service);
			if (s == null || s.getFirstMessage() == null)
				WDErreurManager.raiseError("Service " + service + " not found in " + webService);
			port = s.getFirstMessage();
		}

		/** Appelle l'opération avec ses paramètres (des entités XSD) ; renvoie l'entité de la réponse. */
		public WDObjet invoquerMethode(String operation, WDObjet... parametres)
		{
			WsdlBindingOperation op = null;
			// A linear scan over the binding's operations; if several share the name, the last one
			// found is kept.
			for (Iterator<WsdlBindingOperation> it = port.getOwner().getOperations(); it != null && it.hasNext();)
			{
				WsdlBindingOperation o = it.next();
				if (o.getName().equals(operation))
					op = o;
			}
			if (op == null)
				WDErreurManager.raiseError("Operation " + operation + " not found");
			SoapRequest request = new SoapRequest(op, null, null);
			SoapObject body = request.getBody();
			// The input message of the portType operation, whose parts name the parameters by
			// position.
			PortType input = op.getOperation() != null && op.getOperation().getInput() != null ? op.getOperation().getInput().getOwner() : null;
			for (int i = 0; i < parametres.length; i++)
			{
				WDWSEntiteXSD param = parametres[i].checkType(WDWSEntiteXSD.class);
				// Parameter i maps to part i; with no input message, or no part at that index, the
				// entity's own element name is used instead.
				OperationParameter part = input != null ? input.getOperation(i) : null;
				String partName = part != null ? part.getName() : param.getNomElement();
				// Document style adds the whole entity under its element name. Otherwise, an
				// entity named like the operation with complex content is unwrapped into its
				// children, and any other entity goes in as plain data under the part name.
				if (op.getStyle() == BindingStyle.DOCUMENT)
					body.addProperty(param.getNomElement(), param.valueEntity);
				else if (param.getNomElement().equals(operation) && param.valueEntity instanceof CompositeValue)
					addWrapped(body, (CompositeValue) param.valueEntity);
				else
					body.addProperty(partName, param.valueEntity.getData());
			}
			try
			{
				new SecureHttpTransport(port.getAddress()).invoke(request);
			}
			catch (WsException e)
			{
				WDErreurManager.raiseError(e.getMessage());
			}
			PortType output = op.getOperation() != null && op.getOperation().getOutput() != null ? op.getOperation().getOutput().getOwner() : null;
			// The response type is the first output part's type, looked up as a global element of
			// the description; when there is none the call returns an empty entity.
			ElementDecl decl = output != null && output.getOperation(0) != null ? doc.findPartValue(output.getOperation(0).getType()) : null;
			if (decl == null)
				return new WDWSEntiteXSD();
			WDWSEntiteXSD response = new WDWSEntiteXSD(decl);
			// The response entity is matched against the body that the transport received into the
			// request's envelope.
			response.valueEntity.isCompatible(request.getEnvelope().bodyIn);
			return response;
		}

		/** The wrapped form: the wrapper element is the operation's own, its children go in the body. */
		private static void addWrapped(SoapObject body, CompositeValue wrapper)
		{
			for (int i = 0; i < wrapper.getPropertyCount(); i++)
			{
				PropertyInfo info = new PropertyInfo();
				wrapper.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
				// Properties flagged TRANSIENT are skipped; the rest go into the body under their
				// own names, in the wrapper's order.
				if ((info.flags & PropertyInfo.TRANSIENT) == 0)
					body.addProperty(info.name, wrapper.getProperty(i));
			}
		}
	}
}
