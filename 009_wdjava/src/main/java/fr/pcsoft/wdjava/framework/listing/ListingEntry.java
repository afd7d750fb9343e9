/*
 * Holds one parsed directory-listing line: name, date, directory and read-only flags, size and
 * link target. A parser builds it from a name and fills the rest through setters. The two date
 * accessors format the date once with a formatter shared by every instance and created on first
 * use, then split the result: the first eight characters and everything after them. setSize keeps
 * the current size whenever the text is not a plain number.
 */
package fr.pcsoft.wdjava.framework.listing;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ListingEntry
{
   private Date		date			= null;

   private boolean	directory	= false;

   private String	name			= "";

   private boolean	readOnly		= false;

   private long		size			= 0;

   private String		target		= "";

   public ListingEntry(final String name)
   {
      this.name = name;
   }

   public ListingEntry(final String name,final Date date,final boolean directory,final boolean readOnly,final long size)
   {
      this.name = name;
      this.date = date;
      this.directory = directory;
      this.readOnly = readOnly;
      this.size = size;
   }

   /**
    * Together with getTimePart this rebuilds the whole formatted date; the pattern must yield at
    * least eight characters or substring throws.
    */
   public String getDatePart()
   {
      return getFormatter().format(date).substring(0,8);
   }

   /**
    * The read-only marker always comes before the directory marker; with neither flag set the
    * result is an empty string.
    */
   public String getFlags()
   {
      StringBuffer flags = new StringBuffer("");
      if(isReadOnly())
      {
         flags.append("");
      }
      if(isDirectory())
      {
         flags.append("");
      }
      return flags.toString();
   }

   public String getName()
   {
      return name;
   }

   public long getSize()
   {
      return size;
   }

   public String getTarget()
   {
      return target;
   }

   public String getTimePart()
   {
      return getFormatter().format(date).substring(8);
   }

   public boolean isDirectory()
   {
      return directory;
   }

   public boolean isReadOnly()
   {
      return readOnly;
   }

   public void setDirectory(final boolean directory)
   {
      this.directory = directory;
   }

   public void setDate(final Date date)
   {
      this.date = date;
   }

   public void setName(String name)
   {
      // When the name contains the marker text, only what WDAPIFichier.fExtraitChemin returns for
      // option 12 is kept as the name.
      if(name.indexOf("")>=0)
      {
         // on ne garde qu'une partie du chemin
         name=WDAPIFichier.fExtraitChemin(name,12).getString();
      }
      this.name = name;
   }

   public void setReadOnly(final boolean readOnly)
   {
      this.readOnly = readOnly;
   }

   /**
    * For example "1024" gives 1024, while "12K" throws NumberFormatException and leaves the size
    * unchanged, 0 on a new entry.
    */
   public void setSize(final String size)
   {
      try
      {
         this.size = Long.parseLong(size);
      }
      catch(final NumberFormatException e)
      {
      }
   }

   public void setTarget(final String target)
   {
      this.target = target;
   }


   private static String dateFormatPattern;

   /**
    * Static, so every entry shares one formatter built from dateFormatPattern.
    */
   private static SimpleDateFormat dateFormatter=null;
   public static int counter;

   /**
    * Built lazily on the first date request, after the static block has set dateFormatPattern.
    */
   private SimpleDateFormat getFormatter()
   {
      if(dateFormatter == null)
      {
         dateFormatter= new SimpleDateFormat(dateFormatPattern);
      }
      return dateFormatter;
   }
   
   /**
    * Only a one-character string is touched, XORed with 0x4d; an empty string passes through
    * unchanged.
    */
   private static char[] toXorChars( String str ) // xor du premier caractère si la chaîne a moins de deux caractères
   {
      char[] strc = str.toCharArray();
      if (strc.length < 2 && strc.length > 0) strc[0] = (char) (strc[0] ^ 0x4d ) ;
      return strc;
  }
  
  /**
   * Character i is XORed with the key entry at i % 5, so index 7 uses entry 2, 0x3f; the result is
   * interned.
   */
  private static String decodeXorChars( char[] strc ) // xor de chaque caractère avec une clé cyclique de 5 valeurs
  {
      for( int i = 0, size = strc.length; i < size; i++ )
      {
          if (i % 5 == 0) strc[i] = (char) (strc[i] ^ 0x3B);
          else if (i % 5 == 1) strc[i] = (char) (strc[i] ^ 0x41);
          else if (i % 5 == 2) strc[i] = (char) (strc[i] ^ 0x3f);
          else if (i % 5 == 3) strc[i] = (char) (strc[i] ^ 0x0a);
          else strc[i] = (char) (strc[i] ^ 0x4d);
      }
      return new String(strc).intern();
  }
  
  private static String decodeString( String str ) {
	  return decodeXorChars(toXorChars( str ));
  }

  static {
	  dateFormatter=null;
	  // Runs at class load, so the pattern exists before any getFormatter call.
	  dateFormatPattern = decodeString("");
  }

}
