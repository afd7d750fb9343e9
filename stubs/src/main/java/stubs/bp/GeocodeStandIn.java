package stubs.bp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in (see README, "Stand-ins") for the two geocoding services that part 010's program
 * BP4JAVA asks for a postcode: the XML geocoder that the Postcode Locator (findpcde) calls at
 * /maps/api/geocode/xml?address=..., and the one that the consignment form's lookup (PCDE2) calls
 * at /MapsService/V1/geocode?...&zip=.... It answers from a small gazetteer of its own below, the
 * postcode read from the request (spaces and case aside), in the XML layout each caller reads:
 * postcode, address, place and country as the successive long_name elements and the location's
 * lat/lng for the first; Address, City, State, Latitude and Longitude for the second. An unknown
 * postcode gets no result. The program's fixed host names come to this machine through the
 * setting -Djdk.net.hosts.file=010_wdjava/hosts (at 127.0.0.2). Started by the 010 tests, or by
 * hand with {@code java -cp ... stubs.bp.GeocodeStandIn [port]} (default 80, as root).
 */
public class GeocodeStandIn
{
	/** The address 010's hosts file gives the services' host names. */
	public static final byte[] ADRESSE = { 127, 0, 0, 2 };

	/** One postcode of the gazetteer. */
	static final class Lieu
	{
		final String postcode, address, place, country, lat, lng;

		Lieu(String postcode, String address, String place, String country, String lat, String lng)
		{
			this.postcode = postcode;
			this.address = address;
			this.place = place;
			this.country = country;
			this.lat = lat;
			this.lng = lng;
		}
	}

	/** The gazetteer, by postcode without spaces. */
	static final Map<String, Lieu> LIEUX = new HashMap<String, Lieu>();
	static
	{
		ajouter(new Lieu("AB12 3CD", "Union Street", "Aberdeen", "United Kingdom", "57.1437", "-2.0981"));
		ajouter(new Lieu("LS1 4AP", "Park Row", "Leeds", "United Kingdom", "53.7986", "-1.5469"));
		ajouter(new Lieu("BT1 5GS", "Donegall Square", "Belfast", "United Kingdom", "54.5964", "-5.9301"));
	}

	static void ajouter(Lieu l)
	{
		LIEUX.put(cle(l.postcode), l);
	}

	static String cle(String postcode)
	{
		return postcode.replace(" ", "").toUpperCase();
	}

	private final HttpServer server;

	private GeocodeStandIn(HttpServer server)
	{
		this.server = server;
	}

	/** Starts the stand-in at 127.0.0.2 on that port. */
	public static GeocodeStandIn start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(ADRESSE), port), 0);
		server.createContext("/maps/api/geocode/xml", e -> repondre(e, xmlGeocode(parametre(e, "address"))));
		server.createContext("/MapsService/V1/geocode", e -> repondre(e, xmlZip(parametre(e, "zip"))));
		server.start();
		return new GeocodeStandIn(server);
	}

	public void stop()
	{
		server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length == 0 ? 80 : Integer.parseInt(args[0]);
		start(port);
		System.out.println("geocoding stand-in listening on 127.0.0.2, port " + port);
	}

	/** The value of the request's parameter of that name ("" when absent). */
	static String parametre(HttpExchange e, String nom)
	{
		String requete = e.getRequestURI().getRawQuery();
		if (requete != null)
			for (String p : requete.split("&"))
				if (p.startsWith(nom + "="))
					return URLDecoder.decode(p.substring(nom.length() + 1), StandardCharsets.UTF_8);
		return "";
	}

	static String xmlGeocode(String postcode)
	{
		// The whole address is looked up as a postcode, so an address with more than a postcode
		// gives ZERO_RESULTS, unlike Google's geocoder, which reads full addresses.
		Lieu l = LIEUX.get(cle(postcode));
		if (l == null)
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse>\n <status>ZERO_RESULTS</status>\n</GeocodeResponse>\n";
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse>\n <status>OK</status>\n <result>\n");
		x.append("  <type>postal_code</type>\n  <formatted_address>").append(l.address).append(", ").append(l.place).append(' ').append(l.postcode).append(", ").append(l.country).append("</formatted_address>\n");
		String[][] composants = { { l.postcode, "postal_code" }, { l.address, "route" }, { l.place, "postal_town" }, { l.country, "country" } };
		// short_name repeats long_name here; Google's geocoder gives shorter forms, such as the
		// two-letter code of the country.
		for (String[] c : composants)
			x.append("  <address_component>\n   <long_name>").append(c[0]).append("</long_name>\n   <short_name>").append(c[0]).append("</short_name>\n   <type>").append(c[1]).append("</type>\n  </address_component>\n");
		x.append("  <geometry>\n   <location>\n    <lat>").append(l.lat).append("</lat>\n    <lng>").append(l.lng).append("</lng>\n   </location>\n  </geometry>\n");
		return x.append(" </result>\n</GeocodeResponse>\n").toString();
	}

	static String xmlZip(String postcode)
	{
		Lieu l = LIEUX.get(cle(postcode));
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ResultSet>");
		if (l != null)
			x.append("<Result precision=\"zip\"><Latitude>").append(l.lat).append("</Latitude><Longitude>").append(l.lng)
				.append("</Longitude><Address>").append(l.address).append("</Address><City>").append(l.place)
				.append("</City><State>").append(l.country).append("</State><Zip>").append(l.postcode).append("</Zip></Result>");
		return x.append("</ResultSet>\n").toString();
	}

	static void repondre(HttpExchange e, String xml) throws IOException
	{
		byte[] corps = xml.getBytes(StandardCharsets.UTF_8);
		e.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		e.sendResponseHeaders(200, corps.length);
		try (OutputStream o = e.getResponseBody())
		{
			o.write(corps);
		}
	}
}
