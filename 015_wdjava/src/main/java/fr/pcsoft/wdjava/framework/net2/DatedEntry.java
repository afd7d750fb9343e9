/*
 * Holds one entry as RecordParser produces it: a name, a date, enabled and hidden flags, a size
 * and a free label. It is filled either through the full constructor or step by step through
 * setters. Date and time text are cut from one formatted string, made by a formatter that is
 * created on first use and shared by all instances.
 */
package fr.pcsoft.wdjava.framework.net2;

import fr.pcsoft.wdjava.framework.automation.PathUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatedEntry
{
   private String        txt     = "";
   private String        name    = "";
   private Date          date    = null;
   private boolean       enabled = false;
   private boolean       hidden  = false;
   private long          size    = 0;

   /**
    * Created on first use by getDateFormat and reused afterwards by every instance.
    */
   private static SimpleDateFormat dayFormat = null;
   private static final String timePattern = fromChars(toChars(""));

   public DatedEntry(String name)
   {
      this.name = name;
   }

   public DatedEntry(String name, Date date, boolean enabled, boolean hidden, long size)
   {
      this.name = name;
      this.date = date;
      this.enabled = enabled;
      this.hidden = hidden;
      this.size = size;
   }

   public String getName()
   {
      return name;
   }

   public String getDatePart()
   {
      // A date must be set first. The first eight characters of the formatted text form the date
      // part and getTimePart returns the rest, so a 14-character result splits into 8 and 6.
      return getDateFormat().format(date).substring(0, 8);
   }

   public String getTimePart()
   {
      return getDateFormat().format(date).substring(8);
   }

   public boolean isEnabled()
   {
      return enabled;
   }

   public boolean isHidden()
   {
      return hidden;
   }

   public long getSize()
   {
      return size;
   }

   public String getLabel()
   {
      return txt;
   }

   public String getFlagsText()
   {
      String p = "";
      if( isHidden() )
      {
         p += "";
      }
      if( isEnabled() )
      {
         p += "";
      }
      return p;
   }

   public void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }

   public void setSize(String size)
   {
      try
      {
         // Text that is not a valid long leaves the previous size unchanged instead of failing.
         this.size = Long.parseLong(size);
      }
      catch( NumberFormatException nfe )
      {
      }
   }

   public void setDate(Date date)
   {
      this.date = date;
   }

   public void setName(String name)
   {
      if( name.indexOf("") >= 0 )
      {
         name = PathUtils.convertPath(name, 12);
      }
      this.name = name;
   }

   public void setHidden(boolean hidden)
   {
      this.hidden = hidden;
   }

   private SimpleDateFormat getDateFormat()
   {
      // The static field is read once into a local; a new formatter with timePattern is created
      // and stored only while it is still null.
      SimpleDateFormat r = dayFormat;
      try
      {
         if( r == null )
         {
            dayFormat = r = new SimpleDateFormat(timePattern);
         }
      }
      catch( NumberFormatException e )
      {
         throw e;
      }
      return r;
   }

   public void setLabel( String txt )
   {
      this.txt = txt;
   }

   private static char[] toChars(String p)
   {
      char[] b = p.toCharArray();
      if (b.length < 2)
         b[0] = (char)(b[0] ^ 0x6e);
      return b;
   }
      
   private static String fromChars(char[] b)
   {
      int len = b.length;
      for (int i = 0; i < len; ++i)
      {
         switch (i % 5)
         {
            case 0 : b[i] ^= '?'; break;
            case 1 : b[i] ^= '&'; break;
            case 2 : b[i] ^= 'H'; break;
            case 3 : b[i] ^= '8'; break;
            default: b[i] ^= 'n'; break;
         }
      }
      return new String(b).intern();
   }
}
