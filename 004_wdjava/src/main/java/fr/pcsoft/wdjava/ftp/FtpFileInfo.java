package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.file.WDFileUtils;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @wd Informations d'un fichier ou d'un répertoire renvoyées par le serveur FTP.
 */
public class FtpFileInfo
{
   private static final String DATE_FORMAT=xorDecode(toXorBuffer(""));
   private String owner=""; //$NON-NLS-1$
   private Date modified=null;
   
   /**
    * Le nom du fichier/répertoire.
    */
   private String name=""; //$NON-NLS-1$
   
   private static SimpleDateFormat dateFormat=null;

   /**
    * La variable indiquant si l'instance courante est un répertoire.
    */
   private boolean directory=false;
   
   /**
    * La variable indiquant si l'instance courante est un lien symbolique.
    */
   private boolean symlink=false;

   /**
    * La taille.
    */
   private long size=0;
   
   public FtpFileInfo(String name)
   {
      this.name=name;
   }

   public FtpFileInfo(String name,Date modified,boolean directory,boolean link,long size)
   {
      this.name=name;
      this.modified=modified;
      this.directory=directory;
      symlink=link;
      this.size=size;
   }

   /**
    * @wd Le nom du fichier ou du répertoire.
    */
   public String getName()
   {
      return name;
   }

   /**
    * @wd La date (sans l'heure) du fichier.
    * 
    * @return Une chaîne de caractères.
    */
   public String getDate()
   {
      return getDateFormat().format(modified).substring(0,8);
   }
   
   public String getModifiedText()
   {
      return getDateFormat().format(modified);
   }

   /**
    * @wd L'heure du fichier.
    */
   public String getTime()
   {
      return getDateFormat().format(modified).substring(8,14);
   }
   
   /**
    * La méthode indiquant si l'instance courante est un répertoire ou non.
    * @wd La méthode indiquant si l'instance courante est un répertoire ou non.
    *         <i>Cette méthode teste si l'instance courante correspond à un fichier ou à un répertoire.</i>
    * @return true si l'instance courante correspond à un répertoire, false sinon.
    */
   public boolean isDirectory()
   {
      return directory;
   }
   
   /**
    * La méthode indiquant si l'instance courante est un lien symbolique ou non.
    * @wd La méthode indiquant si l'instance courante est un lien symbolique ou non.
    *       <i>Cette méthode teste si l'instance courante correspond à un lien symbolique ou non.</i>
    * @return true si l'instance courante correspond à un lien symbolique, false sinon.
    */
   public boolean isSymlink()
   {
      return symlink;
   }

   /**
    * La taille d'un fichier en octets.
    * <p><i>Si le nom analysé ne correspond pas à un fichier, la propriété est égale à 0.</i></p>
    *  
    */
   public long getSize()
   {
      return size;
   }
   
   /**
    * @wd Le propriétaire du fichier.
    */
   public String getOwner()
   {
      return owner;
   }

   /**
    * @wd Les attributs du fichier (lien symbolique, répertoire).
    */
   public String getFlags()
   {
      String sFlags=""; //$NON-NLS-1$
      if (isSymlink())
         sFlags+=""; //$NON-NLS-1$
      if (isDirectory())
         sFlags+=""; //$NON-NLS-1$
      return sFlags;
   }   
   
   /**
    * Indique s'il s'agit d'un répertoire ou non.
    *
    * @param directory
    */
   public void setDirectory(boolean directory)
   {
      this.directory=directory;
   }

   /**
    * Définit la taille.
    *
    * @param sSize
    */
   public void setSize (String sSize)
   {
      try
      {
         size=Long.parseLong(sSize);
      }
      catch (NumberFormatException e)
      {
      }
   }

   /**
    * Définit la date.
    *
    * @param d
    */
   public void setModified(Date d)
   {
      modified=d;
   }

   /**
    * Définit le nom.
    *
    * @param s
    */
   public void setName(String s)
   {
      if (s.indexOf("")>=0) //$NON-NLS-1$
         s=WDFileUtils.normalizeName(s,12);
      name=s;
   }

   public void setSymlink(boolean b)
   {
      symlink=b;
   }

   private SimpleDateFormat getDateFormat()
   {
      if (dateFormat==null)
         dateFormat=new SimpleDateFormat(DATE_FORMAT);
      return dateFormat;
   }

   /**
    * Définit le propriétaire.
    *
    * @param owner
    */
   public void setOwner(String owner)
   {
      this.owner=owner;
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
         e[0]^=0x02;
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
         e[a] = (char) (e[a] ^ (a%5==0?0x6D:a%5==1?0x21:a%5==2?0x45:a%5==3?0x2D:0x02));
      return new String(e).intern();
   }
}
