package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @wd Classe permettant de traiter les lignes du listing renvoyé par un serveur FTP.
 */
public class UnixListingParser implements FtpListingParser
{
   private static final String DIRECTORY_MARKER=xorDecode(toXorBuffer("")); //$NON-NLS-1$
   
   private static final int FIELD_COUNT=4;
   
   private static final String[] ENCODED_STRINGS={
      xorDecode(toXorBuffer("")), //$NON-NLS-1$
      xorDecode(toXorBuffer("")), //$NON-NLS-1$
   };
   
   /**
    * Le format de date des lignes du listing.
    */
   private SimpleDateFormat dateFormat=new SimpleDateFormat(ENCODED_STRINGS[1],Locale.US);

   /* (non-Javadoc)
    * @see fr.pcsoft.wdjava.ftp.FtpListingParser#isReady()
    */
   @Override
   public boolean isReady()
   {
      return false;
   }

   /* (non-Javadoc)
    * @see fr.pcsoft.wdjava.ftp.FtpListingParser#close()
    */
   @Override
   public void close()
   {
      dateFormat=null;
}

   /* (non-Javadoc)
    * @see fr.pcsoft.wdjava.ftp.FtpListingParser#parseLine(java.lang.String, java.lang.String)
    */
   @Override
   public FtpFileInfo parseLine(String directory,String line)
   {
      FtpFileInfo info=new FtpFileInfo(directory);
      String[] values=line.split(ENCODED_STRINGS[0]);
      // Si on a pas au moins 4 champs, on ne va pas plus loin
      if (values.length<FIELD_COUNT)
         return null;
      try
      {
         info.setModified(dateFormat.parse(values[0]+' '+values[1]));
      }
      catch (ParseException e)
      {
      }
      if (values[2].equalsIgnoreCase(DIRECTORY_MARKER))
         info.setDirectory(true);
      else
         info.setSize(values[2]);

      // Le nom du fichier est le reste de la ligne après les trois premiers champs
      if (directory==null)
      {
         boolean bOk=true;
         int n=0;
         String nomFichier=""; //$NON-NLS-1$
         for (int i=0;i<3;i++)
         {
            n=line.indexOf(values[i],n);
            if (n<0)
            {
               bOk=false;
               break;
            }
            n+=values[i].length();
         }
         
         if (bOk==true)
         {
            nomFichier=line.substring(n).trim();
         }
         
         info.setName(nomFichier);
      }
      return info;
   }
   
   /**
    * Prépare le tableau de caractères à décoder.
    *
    * @param d La chaîne à convertir.
    * @return Le tableau de caractères.
    */
   private static char[] toXorBuffer(String d)
   {
      final char[] e=d.toCharArray();
      if (e.length<2)
         e[0]^=0x39;
      return e;
   }

   /**
    * Décode une chaîne de caractères.
    *
    * @param e La chaîne de caractères à décoder.
    * @return La chaîne de caractères décodée.
    */
   private static String xorDecode(char[] e)
   {
      for (int a = 0, u = e.length; u > a; a++)
         e[a] = (char) (e[a] ^ (a%5==0?0x0A:a%5==1?0x33:a%5==2?0x36:a%5==3?0x70:0x39));
      return new String(e).intern();
   }
}
