/*
 * Keeps open FTP connections in a static map keyed by a number that connecter returns and every
 * other call passes back to find its client through client(id), which throws FtpException for an
 * unknown number. Each IOException from the library is rethrown as FtpException with its message.
 * Besides the map, two static values are shared by all connections: the byte count of the last
 * transfer and the last server file read. getDate, getHeure, getAttribut and getNom read only that
 * file, so fichier-based calls or listerFichiers must run first, otherwise they return an empty
 * string.
 */
package fr.pcsoft.wdjava.ftp;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Les connexions FTP des fonctions ftp* (WDAPIFtp), sur le client FTP d'Apache Commons Net : chaque
 * connexion a un numéro ; les transferts sont binaires.
 */
public class FtpManager
{
	/**
	 * Access to the map is synchronized on the map itself; numbers start at 1 because of the
	 * pre-increment and are never reused after deconnecter removes them.
	 */
	private static final Map<Integer, FTPClient> connexions = new HashMap<Integer, FTPClient>();
	private static int derniereConnexion = 0;
	/** Octets du dernier transfert (ftpTaille sans paramètre). */
	private static long tailleTransfert = 0;
	/** Le dernier fichier lu par une fonction sur un fichier du serveur (ftpNom, ftpAttribut). */
	private static FTPFile fichierEnCours = null;

	/**
	 * delai is in seconds and is used for both the connect timeout and the default socket timeout,
	 * so 10 gives 10000 ms. An empty user name logs in as anonymous.
	 */
	public static int connecter(String adresse, String utilisateur, String motDePasse, int port, boolean passif, int delai) throws FtpException
	{
		FTPClient client = new FTPClient();
		client.setConnectTimeout(delai * 1000);
		client.setDefaultTimeout(delai * 1000);
		try
		{
			client.connect(adresse, port);
			// A negative reply to the connection or a refused login disconnects and throws with
			// the server's reply text, so no number is handed out for a failed connection.
			if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(utilisateur.isEmpty() ? "anonymous" : utilisateur, motDePasse))
			{
				String reponse = client.getReplyString();
				client.disconnect();
				throw new FtpException(reponse);
			}
			client.setFileType(FTP.BINARY_FILE_TYPE);
			if (passif)
				client.enterLocalPassiveMode();
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
		// The client is registered only after connection, login, binary type and passive mode have
		// all succeeded.
		synchronized (connexions)
		{
			connexions.put(++derniereConnexion, client);
			return derniereConnexion;
		}
	}

	public static boolean deconnecter(int id) throws FtpException
	{
		FTPClient client;
		synchronized (connexions)
		{
			// The entry is removed before logout, so the number is no longer usable even when
			// logout or disconnect then throws.
			client = connexions.remove(id);
		}
		if (client == null)
			throw new FtpException("" + id);
		try
		{
			client.logout();
			client.disconnect();
			return true;
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}

	private static FTPClient client(int id) throws FtpException
	{
		FTPClient client;
		synchronized (connexions)
		{
			client = connexions.get(id);
		}
		if (client == null)
			throw new FtpException("" + id);
		return client;
	}

	/** Une commande du client : vrai si le serveur répond par un succès. */
	private interface Commande
	{
		boolean executer(FTPClient client) throws IOException;
	}

	/**
	 * Runs one command on the numbered client; the result is the library's success flag, and an
	 * I/O failure becomes FtpException.
	 */
	private static boolean executer(int id, Commande commande) throws FtpException
	{
		FTPClient client = client(id);
		try
		{
			return commande.executer(client);
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}

	public static boolean creerRepertoire(int id, String dossier) throws FtpException
	{
		return executer(id, c -> c.makeDirectory(dossier));
	}

	public static String getRepertoireEnCours(int id) throws FtpException
	{
		FTPClient client = client(id);
		try
		{
			String rep = client.printWorkingDirectory();
			// A null working directory is returned as an empty string.
			return rep == null ? "" : rep;
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}

	public static boolean changerRepertoire(int id, String repertoire) throws FtpException
	{
		return executer(id, c -> c.changeWorkingDirectory(repertoire));
	}

	public static boolean supprimerRepertoire(int id, String dossier) throws FtpException
	{
		return executer(id, c -> c.removeDirectory(dossier));
	}

	public static boolean supprimerFichier(int id, String nomFichier) throws FtpException
	{
		return executer(id, c -> c.deleteFile(nomFichier));
	}

	public static boolean renommerFichier(int id, String ancienNom, String nouveauNom) throws FtpException
	{
		return executer(id, c -> c.rename(ancienNom, nouveauNom));
	}

	public static long getTaille()
	{
		return tailleTransfert;
	}

	/** Le fichier du serveur, ou une exception s'il n'y est pas ; il devient le fichier en cours. */
	private static FTPFile fichier(int id, String nomFichier) throws FtpException
	{
		FTPClient client = client(id);
		try
		{
			// Tries MLST first; when that gives nothing, falls back to a LIST of the name and
			// accepts it only if exactly one entry comes back, otherwise throws with the name.
			FTPFile f = client.mlistFile(nomFichier);
			if (f == null)
			{
				FTPFile[] liste = client.listFiles(nomFichier);
				f = liste.length == 1 ? liste[0] : null;
			}
			if (f == null)
				throw new FtpException(nomFichier);
			fichierEnCours = f;
			return f;
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}

	public static long getTailleFichier(int id, String nomFichier) throws FtpException
	{
		return fichier(id, nomFichier).getSize();
	}

	/** La date (AAAAMMJJ) du fichier en cours. */
	public static String getDate(int id)
	{
		// id is not used: the date always comes from the file last read, whichever connection read
		// it.
		return fichierEnCours == null || fichierEnCours.getTimestamp() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(fichierEnCours.getTimestamp().getTime());
	}

	public static String getDateFichier(int id, String nomFichier, int indiceUtilisateur) throws FtpException
	{
		fichier(id, nomFichier);
		return getDate(id);
	}

	/** L'heure (HHMMSS) du fichier en cours. */
	public static String getHeure(int id)
	{
		return fichierEnCours == null || fichierEnCours.getTimestamp() == null ? "" : new SimpleDateFormat("HHmmss").format(fichierEnCours.getTimestamp().getTime());
	}

	public static String getHeureFichier(int id, String nomFichier, int indiceUtilisateur) throws FtpException
	{
		fichier(id, nomFichier);
		return getHeure(id);
	}

	/** Les attributs du fichier en cours : D pour un dossier, rien pour un fichier. */
	public static String getAttribut()
	{
		return fichierEnCours != null && fichierEnCours.isDirectory() ? "D" : "";
	}

	public static String getAttributFichier(int id, String nomFichier) throws FtpException
	{
		fichier(id, nomFichier);
		return getAttribut();
	}

	public static String getNom()
	{
		return fichierEnCours == null ? "" : fichierEnCours.getName();
	}

	/** Une commande qui transfère des données : les données données sont envoyées, sinon la réponse est lue. */
	public static boolean envoyerCommande(int id, String commande, WDObjet parametre, WDObjet libelle, int options, byte[] donnees) throws FtpException
	{
		FTPClient client = client(id);
		try
		{
			// With data given, the command itself is not sent: the data are stored under the
			// parameter as remote name and libelle is left untouched.
			String arg = parametre == null ? "" : parametre.getString();
			String ligne = arg.isEmpty() ? commande : commande + " " + arg;
			if (donnees != null)
			{
				return client.storeFile(arg, new ByteArrayInputStream(donnees));
			}
			int code = client.sendCommand(ligne);
			if (libelle != null)
				libelle.setValeur(client.getReplyString());
			// Both 2xx and 3xx replies count as success, so a 331 asking for more input returns
			// true.
			return FTPReply.isPositiveCompletion(code) || FTPReply.isPositiveIntermediate(code);
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}

	public static boolean executerCommande(int id, String commande, WDObjet parametre) throws FtpException
	{
		return envoyerCommande(id, commande, parametre, null, 0, null);
	}

	public static boolean recupererFichier(int id, String fichierDistant, String fichierLocal, ParcoursCallback evenement, int reprise) throws FtpException
	{
		FTPClient client = client(id);
		try (OutputStream os = new FileOutputStream(fichierLocal))
		{
			boolean ok = client.retrieveFile(fichierDistant, os);
			// The transferred size is taken from the local file's length after the transfer,
			// whatever the transfer result.
			tailleTransfert = new java.io.File(fichierLocal).length();
			return ok;
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}

	public static boolean envoyerFichier(int id, String fichierLocal, String fichierDistant, ParcoursCallback evenement, int reprise) throws FtpException
	{
		FTPClient client = client(id);
		// The progress listener is installed only when the callback implements SuiviTransfert; the
		// finally block clears it so a later transfer on the same client does not report to this
		// callback.
		if (evenement instanceof SuiviTransfert)
			client.setCopyStreamListener(new org.apache.commons.net.io.CopyStreamAdapter()
			{
				@Override
				public void bytesTransferred(long total, int octets, long taille)
				{
					((SuiviTransfert) evenement).octetsEnvoyes(total);
				}
			});
		try (InputStream is = new FileInputStream(fichierLocal))
		{
			boolean ok = client.storeFile(fichierDistant, is);
			tailleTransfert = new java.io.File(fichierLocal).length();
			return ok;
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
		finally
		{
			client.setCopyStreamListener(null);
		}
	}

	/** La procédure de suivi d'un envoi, rappelée avec le nombre d'octets envoyés. */
	public interface SuiviTransfert extends ParcoursCallback
	{
		void octetsEnvoyes(long total);
	}

	/** Le nombre de fichiers du dossier en cours dont le nom suit le filtre (* et ?). */
	public static int listerFichiers(int id, String filtre, ParcoursCallback evenement, int proprietes, WDObjet fichiers) throws FtpException
	{
		FTPClient client = client(id);
		// The filter is quoted whole, then each * closes the quote and becomes .* and each ?
		// becomes one character, matched case-insensitively on the whole name; for example *.jpg
		// becomes \Q\E.*\Q.jpg\E and matches Photo.JPG. An empty filter is taken as *.
		Pattern p = Pattern.compile(("\\Q" + (filtre.isEmpty() ? "*" : filtre) + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"), Pattern.CASE_INSENSITIVE);
		try
		{
			int n = 0;
			for (FTPFile f : client.listFiles())
				if (p.matcher(f.getName()).matches())
				{
					// After the loop the current file is the last matching entry, or stays as
					// before when nothing matches.
					fichierEnCours = f;
					n++;
				}
			return n;
		}
		catch (IOException e)
		{
			throw new FtpException(e.getMessage());
		}
	}
}
