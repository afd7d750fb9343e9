import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * Stand-in for the gallery's FTP server (outside this project): MockFtpServer's FakeFtpServer on
 * this machine, user "albumin" (password "secret"), whose home holds the gallery folder "albulle"
 * with its config.php. Started by the tests and by the README's run instructions.
 */
public class ServeurFtpGalerie
{
	public static final String UTILISATEUR = "albumin", MOT_DE_PASSE = "secret", DOSSIER = "/albulle";

	public static FakeFtpServer demarrer(int port)
	{
		FileSystem fichiers = new UnixFakeFileSystem();
		fichiers.add(new DirectoryEntry(DOSSIER));
		// A minimal config.php; publishing replaces it and the test reads the new one back.
		fichiers.add(new FileEntry(DOSSIER + "/config.php", "<?php\n?>\n"));
		FakeFtpServer serveur = new FakeFtpServer();
		serveur.setServerControlPort(port);
		// The home is "/", so the profile's albulle_rep=albulle resolves to DOSSIER.
		serveur.addUserAccount(new UserAccount(UTILISATEUR, MOT_DE_PASSE, "/"));
		serveur.setFileSystem(fichiers);
		serveur.start();
		return serveur;
	}

	public static void main(String[] args) throws InterruptedException
	{
		// Uses port 2121 when no argument is given; 0 picks a free port.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 2121;
		demarrer(port);
		System.out.println("FTP : localhost:" + port + ", " + UTILISATEUR + "/" + MOT_DE_PASSE + ", dossier " + DOSSIER);
		// Joining its own thread blocks forever, so the server runs until the process is killed.
		Thread.currentThread().join();
	}
}
