/*
 * Stand-in (stubs/) for the Nominatim geocoding service that part 007's postcode lookups call over
 * HTTPS (https://nominatim.openstreetmap.org/search and /reverse, XML answers): an HTTPS server on
 * this machine answering from a small data set of its own (a few postcodes, their coordinates and
 * address parts). search finds a place by its postcode; reverse gives the address of the place
 * nearest to the coordinates. The program reaches it through JVM settings, no code changed:
 * -Djdk.net.hosts.file (the host name to this machine) and -Djavax.net.ssl.trustStore (its
 * certificate, stubs/nominatim/nominatim.p12, password "nominatim").
 * Start: ServeurNominatim <port> <keystore> <password> (port 443: the program's URLs name none).
 */
package fr.pcsoft.wdjava.stubs.nominatim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class ServeurNominatim
{
	/** postcode, latitude, longitude, road, suburb, city, county, country */
	private static final String[][] LIEUX = {
		{ "SW1A 1AA", "51.5010", "-0.1416", "The Mall", "Westminster", "London", "Greater London", "United Kingdom" },
		{ "M1 1AE", "53.4808", "-2.2426", "Piccadilly", "Northern Quarter", "Manchester", "Greater Manchester", "United Kingdom" },
		{ "EH1 1YZ", "55.9533", "-3.1883", "Princes Street", "New Town", "Edinburgh", "City of Edinburgh", "United Kingdom" },
	};

	private final SSLServerSocket socket;

	private ServeurNominatim(SSLServerSocket socket)
	{
		this.socket = socket;
	}

	/** Starts the server on the port, with the key and certificate of the keystore. */
	public static ServeurNominatim demarrer(int port, String keystore, String motDePasse) throws Exception
	{
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore))
		{
			ks.load(in, motDePasse.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, motDePasse.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		ServeurNominatim serveur = new ServeurNominatim((SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(port));
		Thread t = new Thread(serveur::accepter, "nominatim");
		t.setDaemon(true);
		t.start();
		return serveur;
	}

	public void arreter() throws Exception
	{
		socket.close();
	}

	private void accepter()
	{
		while (!socket.isClosed())
		{
			try
			{
				Socket s = socket.accept();
				Thread t = new Thread(() -> servir(s));
				t.setDaemon(true);
				t.start();
			}
			catch (Exception e)
			{
				// closed
			}
		}
	}

	/** One request: its line (the URI is what stands between the method and the version, spaces kept), its headers, the answer. */
	private void servir(Socket s)
	{
		try (Socket c = s)
		{
			BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
			String ligne = r.readLine();
			for (String entete = r.readLine(); entete != null && !entete.isEmpty(); entete = r.readLine())
				;
			int debut = ligne.indexOf(' '), fin = ligne.lastIndexOf(" HTTP/");
			String uri = ligne.substring(debut + 1, fin > debut ? fin : ligne.length());
			int q = uri.indexOf('?');
			String chemin = q < 0 ? uri : uri.substring(0, q);
			Map<String, String> parametres = new HashMap<String, String>();
			if (q >= 0)
				for (String p : uri.substring(q + 1).split("&"))
				{
					int egal = p.indexOf('=');
					if (egal > 0)
						parametres.put(p.substring(0, egal), URLDecoder.decode(p.substring(egal + 1).replace(" ", "%20"), StandardCharsets.UTF_8));
				}
			// The format parameter is ignored and every answer is XML, while Nominatim answers in
			// the format the request asks for.
			String corps = chemin.equals("/search") ? rechercher(parametres.getOrDefault("q", ""))
				: chemin.equals("/reverse") ? inverser(parametres.getOrDefault("lat", ""), parametres.getOrDefault("lon", "")) : null;
			byte[] octets = (corps == null ? "not found" : corps).getBytes(StandardCharsets.UTF_8);
			OutputStream out = c.getOutputStream();
			out.write(((corps == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-Length: "
				+ octets.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.write(octets);
			out.flush();
		}
		catch (Exception e)
		{
			// the client went
		}
	}

	/** search: the places whose postcode is the one asked (case and spacing aside). */
	private static String rechercher(String codePostal)
	{
		// Only an exact postcode match is found here, while Nominatim reads q as a free-form query
		// over names and addresses as well.
		String cle = codePostal.trim().replaceAll("\\s+", " ").toUpperCase();
		StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><searchresults querystring='" + echapper(codePostal) + "'>");
		for (int i = 0; i < LIEUX.length; i++)
			if (LIEUX[i][0].equals(cle))
				xml.append("<place place_id='").append(i + 1).append("' lat='").append(LIEUX[i][1]).append("' lon='").append(LIEUX[i][2])
					.append("' display_name='").append(echapper(nom(LIEUX[i]))).append("'>").append(parties(LIEUX[i])).append("</place>");
		return xml.append("</searchresults>").toString();
	}

	/** reverse: the address of the place nearest to the coordinates. */
	private static String inverser(String lat, String lon)
	{
		double la, lo;
		try
		{
			la = Double.parseDouble(lat);
			lo = Double.parseDouble(lon);
		}
		catch (NumberFormatException e)
		{
			return "<?xml version='1.0' encoding='UTF-8'?><reversegeocode><error>Unable to geocode</error></reversegeocode>";
		}
		// Any coordinates get the nearest of the three places here, however far, while Nominatim
		// answers "Unable to geocode" when nothing lies near.
		String[] proche = LIEUX[0];
		for (String[] l : LIEUX)
			if (distance(l, la, lo) < distance(proche, la, lo))
				proche = l;
		return "<?xml version='1.0' encoding='UTF-8'?><reversegeocode><result lat='" + proche[1] + "' lon='" + proche[2] + "'>" + echapper(nom(proche))
			+ "</result><addressparts>" + parties(proche) + "</addressparts></reversegeocode>";
	}

	private static double distance(String[] lieu, double lat, double lon)
	{
		double a = Double.parseDouble(lieu[1]) - lat, b = Double.parseDouble(lieu[2]) - lon;
		return a * a + b * b;
	}

	private static String nom(String[] l)
	{
		return l[3] + ", " + l[4] + ", " + l[5] + ", " + l[6] + ", " + l[0] + ", " + l[7];
	}

	private static String parties(String[] l)
	{
		return "<road>" + echapper(l[3]) + "</road><suburb>" + echapper(l[4]) + "</suburb><city>" + echapper(l[5]) + "</city><county>" + echapper(l[6])
			+ "</county><postcode>" + l[0] + "</postcode><country>" + echapper(l[7]) + "</country>";
	}

	private static String echapper(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;");
	}

	public static void main(String[] args) throws Exception
	{
		demarrer(Integer.parseInt(args[0]), args[1], args[2]);
		Thread.currentThread().join();
	}
}
