/*
 * Builds a WSDL model in code with one operation bound to a local HTTP address, sends an RPC
 * request with two integers through the SOAP transport, and reads back the sum that a small
 * in-process server computes from the request text. A second test converts a time with a zone
 * offset into the runtime's time value.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ws.soap.SoapRequest;
import fr.pcsoft.wdjava.framework.ws.soap.SoapTransport;
import fr.pcsoft.wdjava.framework.ws.soap.TimeSoapValue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.ksoap2.serialization.SoapObject;

import com.sun.net.httpserver.HttpServer;

/**
 * 015's SOAP request on a binding's operation of the WSDL model (RPC style, SOAP 1.1), sent by its
 * transport over the ksoap2 stand-in to a service on this machine that adds the two numbers it reads.
 */
class SoapRequestTest
{
	@Test
	void appelRpc() throws Exception
	{
		// Port 0 lets the system pick a free port; it is read back later to build the endpoint
		// address.
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/calc", echange -> {
			String requete = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Each pattern matches the element with or without a namespace prefix and attributes,
			// and captures its digits in group 3.
			Matcher a = Pattern.compile("<(\\w+:)?a( [^>]*)?>(\\d+)<").matcher(requete), b = Pattern.compile("<(\\w+:)?b( [^>]*)?>(\\d+)<").matcher(requete);
			// The sum is sent only if both numbers were found and the request names the namespace
			// and the operation; otherwise "?" is sent and the final assertion fails.
			String somme = a.find() && b.find() && requete.contains("urn:calc") && requete.contains("Add")
					? String.valueOf(Integer.parseInt(a.group(3)) + Integer.parseInt(b.group(3))) : "?";
			// The reply wraps one result element in AddResponse in the urn:calc namespace, which
			// the client parses into bodyIn.
			byte[] reponse = ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><AddResponse xmlns=\"urn:calc\"><result>"
					+ somme + "</result></AddResponse></s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
			echange.getResponseHeaders().set("Content-Type", "text/xml");
			// The length sent is the byte count of the UTF-8 reply.
			echange.sendResponseHeaders(200, reponse.length);
			echange.getResponseBody().write(reponse);
			echange.close();
		});
		serveur.start();
		try
		{
			new WDProjet();
			WsdlSection section = new WsdlDocument("calc.wsdl").createSection();
			section.setTargetNamespace("urn:calc");
			PortTypeOperation operation = section.createPortType("CalcPortType").createOperation("Add");
			BindingOperation liaison = section.createBinding("CalcBinding").createOperation("Add");
			// Links the binding to the port-type operation; the address set next becomes the
			// request's endpoint.
			liaison.setOperation(operation);
			liaison.setAddress("http://127.0.0.1:" + serveur.getAddress().getPort() + "/calc");

			SoapRequest requete = new SoapRequest(liaison, null, null);
			requete.getBody().addProperty("a", 2).addProperty("b", 3);
			// invoke sends the envelope and stores the parsed reply in its bodyIn.
			new SoapTransport(requete.getEndpoint()).invoke(requete);

			SoapObject reponse = (SoapObject) requete.getEnvelope().bodyIn;
			assertEquals("AddResponse", reponse.getName());
			// The server's 2 + 3 comes back as the first property, "5".
			assertEquals("5", reponse.getProperty(0).toString());
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			serveur.stop(0);
		}
	}

	@Test
	void heureAvecFuseau()
	{
		TimeSoapValue heure = new TimeSoapValue();
		heure.setValue("12:30:45-05:00");
		// The -05:00 offset is not applied: 12:30:45 becomes the digits 123045 followed by 00.
		assertEquals("12304500", heure.getWDValue().getString());
	}
}
