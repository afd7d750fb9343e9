package fr.pcsoft.wdjava.ftp;

/**
 * L'interface à implémenter pour pouvoir traiter le listing renvoyé par un serveur FTP.
 *
 */
public interface FtpListingParser
{
   public boolean isReady();
   
   public void close();
   
   public FtpFileInfo parseLine(String directory,String line);
}
