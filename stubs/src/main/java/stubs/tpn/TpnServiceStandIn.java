/*
 * Serves both SOAP operations on every port given, each handler reading the request through
 * readRequest, which flattens the body into leaf-element text keyed by local name, so namespaces
 * and nesting are ignored and a repeated name has its texts joined. Credentials are matched
 * against USERS first, and the consignment is looked up in CONSIGNMENTS only when they pass. Every
 * answer is built in an Answer: startAnswer opens the envelope and Body, the handler writes its
 * content, and send closes both and posts the bytes with the status. An unrecognised
 * GetProofOfDelivery request, or any exception while answering, becomes a SOAP fault sent with
 * status 500.
 */
package stubs.tpn;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in (see README, "Stand-ins") for the outside SOAP services that part 005's program
 * TpnUkPodViewer4Java calls: the provider's ThirdPartyServices.svc (GetProofOfDelivery) and the
 * hubs' /TPNImportExport/Service.asmx (ConsignmentDetailExport). It answers from its own small
 * data set below, computing each answer from the request: the credentials are checked, the
 * consignment is looked up and each proof of delivery gets a PNG drawn for it (signee and
 * consignment), sent as base64. Started by the 005 tests on this machine, or by hand with
 * {@code java -cp ... stubs.tpn.TpnServiceStandIn [port...]} (default ports 3268 and 80).
 */
public class TpnServiceStandIn
{
	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String SERVICE_NS = "http://tempuri.org/";
	private static final String TYPES_NS = "http://services.provider.example/ThirdPartyServices";
	private static final String HUB_NS = "TPNImportExport";

	/** One proof of delivery of a consignment. */
	static final class Pod
	{
		final String signee;
		final String delivered;
		final int pallet;
		final boolean signed;

		Pod(String signee, String delivered, int pallet, boolean signed)
		{
			this.signee = signee;
			this.delivered = delivered;
			this.pallet = pallet;
			this.signed = signed;
		}
	}

	/** The data set: users and their passwords, consignments and their proofs of delivery. */
	static final Map<String, String> USERS = new HashMap<String, String>();
	static final Map<String, List<Pod>> CONSIGNMENTS = new HashMap<String, List<Pod>>();
	static
	{
		USERS.put("depot1", "north42");
		USERS.put("depot2", "south17");
		CONSIGNMENTS.put("100245", List.of(new Pod("J. Walker", "201604121435", 3, true)));
		// the first delivery of this one has no signature image yet, the second has
		CONSIGNMENTS.put("100311", List.of(new Pod("", "", 0, false), new Pod("M. Byrne", "201604150910", 7, true)));
		CONSIGNMENTS.put("100400", List.of());
	}

	private final HttpServer[] servers;

	private TpnServiceStandIn(HttpServer[] servers)
	{
		this.servers = servers;
	}

	/** Starts the stand-in on 127.0.0.1 at each port. */
	public static TpnServiceStandIn start(int... ports) throws IOException
	{
		HttpServer[] servers = new HttpServer[ports.length];
		for (int i = 0; i < ports.length; i++)
		{
			servers[i] = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }), ports[i]), 0);
			servers[i].createContext("/ThirdPartyServices.svc", TpnServiceStandIn::answerProofOfDelivery);
			servers[i].createContext("/TPNImportExport/Service.asmx", TpnServiceStandIn::answerConsignmentDetail);
			servers[i].start();
		}
		return new TpnServiceStandIn(servers);
	}

	public void stop()
	{
		for (HttpServer server : servers)
			server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		int[] ports = args.length == 0 ? new int[] { 3268, 80 } : new int[args.length];
		for (int i = 0; i < args.length; i++)
			ports[i] = Integer.parseInt(args[i]);
		start(ports);
		System.out.println("TPN service stand-in listening on 127.0.0.1, ports " + java.util.Arrays.toString(ports));
	}

	/** The text of each leaf element of the request, by local name. */
	static Map<String, String> readRequest(InputStream body) throws Exception
	{
		Map<String, String> values = new HashMap<String, String>();
		XmlPullParser parser = new KXmlParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(body, null);
		String name = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
		{
			if (event == XmlPullParser.START_TAG)
				name = parser.getName();
			else if (event == XmlPullParser.TEXT && name != null)
				values.merge(name, parser.getText(), String::concat);
			else if (event == XmlPullParser.END_TAG)
			{
				if (name != null)
					values.putIfAbsent(name, "");
				name = null;
			}
		}
		return values;
	}

	private static String checkCredentials(Map<String, String> request, String user, String password)
	{
		String expected = USERS.get(request.getOrDefault(user, "").trim());
		if (expected == null || !expected.equals(request.getOrDefault(password, "").trim()))
			return "Invalid user name or password";
		return null;
	}

	static void answerProofOfDelivery(HttpExchange exchange) throws IOException
	{
		try
		{
			Map<String, String> request = readRequest(exchange.getRequestBody());
			if (!request.containsKey("consignmentNumber") && !request.containsKey("GetProofOfDelivery"))
			{
				sendFault(exchange, "Unknown operation");
				return;
			}
			String consignment = request.getOrDefault("consignmentNumber", "").trim();
			String error = checkCredentials(request, "userName", "password");
			List<Pod> pods = error == null ? CONSIGNMENTS.get(consignment) : null;
			if (error == null && pods == null)
				error = "Consignment " + consignment + " not found";
			Answer answer = startAnswer();
			KXmlSerializer out = answer.out;
			out.setPrefix("", SERVICE_NS);
			out.startTag(SERVICE_NS, "GetProofOfDeliveryResponse");
			out.setPrefix("a", TYPES_NS);
			out.startTag(SERVICE_NS, "GetProofOfDeliveryResult");
			leaf(out, TYPES_NS, "ErrorMessage", error == null ? "" : error);
			out.startTag(TYPES_NS, "connectPODs");
			for (Pod pod : pods == null ? List.<Pod>of() : pods)
			{
				out.startTag(TYPES_NS, "ConnectPOD");
				leaf(out, TYPES_NS, "ConsignmentNumber", consignment);
				leaf(out, TYPES_NS, "DeliveryDateTime", pod.delivered);
				leaf(out, TYPES_NS, "PODImage", pod.signed ? signatureImage(pod.signee, consignment) : "");
				leaf(out, TYPES_NS, "PalletNumber", String.valueOf(pod.pallet));
				leaf(out, TYPES_NS, "SigneeName", pod.signee);
				out.endTag(TYPES_NS, "ConnectPOD");
			}
			out.endTag(TYPES_NS, "connectPODs");
			out.endTag(SERVICE_NS, "GetProofOfDeliveryResult");
			out.endTag(SERVICE_NS, "GetProofOfDeliveryResponse");
			send(exchange, 200, answer);
		}
		catch (Exception e)
		{
			sendFault(exchange, e.toString());
		}
	}

	static void answerConsignmentDetail(HttpExchange exchange) throws IOException
	{
		try
		{
			Map<String, String> request = readRequest(exchange.getRequestBody());
			String consignment = request.getOrDefault("ConsignmentID", "").trim();
			String error = checkCredentials(request, "Username", "Password");
			List<Pod> pods = error == null ? CONSIGNMENTS.get(consignment) : null;
			StringBuilder detail = new StringBuilder();
			if (error != null)
				detail.append("Login error: ").append(error);
			else if (pods == null)
				detail.append("Consignment error: ").append(consignment).append(" not found");
			else
			{
				detail.append("Consignment ").append(consignment).append(", ").append(pods.size()).append(" deliveries");
				for (Pod pod : pods)
					detail.append("\r\n").append(pod.delivered.isEmpty() ? "not delivered" : pod.delivered + " pallet " + pod.pallet + " signed by " + pod.signee);
			}
			Answer answer = startAnswer();
			KXmlSerializer out = answer.out;
			out.setPrefix("", HUB_NS);
			out.startTag(HUB_NS, "ConsignmentDetailExportResponse");
			leaf(out, HUB_NS, "ConsignmentDetailExportResult", detail.toString());
			out.endTag(HUB_NS, "ConsignmentDetailExportResponse");
			send(exchange, 200, answer);
		}
		catch (Exception e)
		{
			sendFault(exchange, e.toString());
		}
	}

	/** A PNG drawn for this delivery: the signee's name over a line, and the consignment. */
	static String signatureImage(String signee, String consignment) throws IOException
	{
		BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 320, 120);
		g.setColor(new Color(0, 0, 128));
		g.setFont(new Font(Font.SERIF, Font.ITALIC, 28));
		g.drawString(signee, 20, 60);
		g.drawLine(20, 70, 300, 70);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		g.drawString("Consignment " + consignment, 20, 100);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return Base64.getEncoder().encodeToString(png.toByteArray());
	}

	/** An answer being written: its envelope is opened by startAnswer and closed by send. */
	private static final class Answer
	{
		final KXmlSerializer out = new KXmlSerializer();
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	}

	private static Answer startAnswer() throws IOException
	{
		Answer answer = new Answer();
		answer.out.setOutput(answer.buffer, "UTF-8");
		answer.out.startDocument("UTF-8", null);
		answer.out.setPrefix("s", SOAP_NS);
		answer.out.startTag(SOAP_NS, "Envelope");
		answer.out.startTag(SOAP_NS, "Body");
		return answer;
	}

	private static void leaf(KXmlSerializer out, String ns, String name, String text) throws IOException
	{
		out.startTag(ns, name).text(text).endTag(ns, name);
	}

	private static void send(HttpExchange exchange, int status, Answer answer) throws IOException
	{
		KXmlSerializer out = answer.out;
		out.endTag(SOAP_NS, "Body");
		out.endTag(SOAP_NS, "Envelope");
		out.endDocument();
		byte[] body = answer.buffer.toByteArray();
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream os = exchange.getResponseBody())
		{
			os.write(body);
		}
	}

	private static void sendFault(HttpExchange exchange, String message) throws IOException
	{
		Answer answer = startAnswer();
			KXmlSerializer out = answer.out;
		out.startTag(SOAP_NS, "Fault");
		leaf(out, "", "faultcode", "s:Client");
		leaf(out, "", "faultstring", message);
		out.endTag(SOAP_NS, "Fault");
		send(exchange, 500, answer);
	}
}
