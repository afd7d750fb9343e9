package fr.pcsoft.wdjava.framework.listing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UnixListingParser implements ListingParser
{
   private final static char			LINK_CHAR	= 'l';

   private static final String marker;

   private SimpleDateFormat			dateFormat	= new SimpleDateFormat(strings[0],Locale.US);

   private static final int			MIN_FIELDS			= 8;

   private final static char			DIR_CHAR	= 'd';

   private final static char[]	FILE_CHARS	= { '-','p' };

   public boolean hasPermissions()
   {
      return true;
   }

   public ListingEntry parse(final String initialEntry,final String lsEntry)
   {
      ListingEntry entry = new ListingEntry(initialEntry);

      // on met les différents tokens dans un tableau
      String[] tokens = lsEntry.split(strings[1]);

      if(tokens.length<MIN_FIELDS)
      {
         return null;
      }
      
      int pos=0;
      // token 0 : permissions
      char mode = tokens[pos++].charAt(0);

      entry.setDirectory(mode==DIR_CHAR);
      boolean bIntercept = mode==LINK_CHAR;

      if(tokens[0].length()>3)
      {
         // on regarde dans les permissions
         if (tokens[0].charAt(2) != 'w') {
            // si pas write
            if(tokens[0].charAt(1) == 'r')
            {
               // est en lecture
               entry.setReadOnly(true);
            }
         }
      }
      // token 1 : ignoré s'il est numérique
      if(Character.isDigit(tokens[pos].charAt(0)))
         pos++;
      
      // on s'occupe de la taille
      // champ suivant ignoré
      pos++;
      String size = tokens[pos++];
      String size2 = tokens[pos];
      if(!Character.isDigit(size2.charAt(0)) && Character.isDigit(size.charAt(0)))
         size2=size;
      else
         pos++;
      entry.setSize(size2);
      
      // la date
      StringBuffer date = new StringBuffer(tokens[pos++]);

      date.append('-').append(tokens[pos++]).append('-');

      String year= tokens[pos++];
      if(year.indexOf(':')<0)
      {
         date.append(year);
         date.append(" ");
         date.append(strings[2]);
         // on parse la date
         try
         {
            entry.setDate(dateFormat.parse(date.toString()));
         }
         catch(final ParseException e)
         {
            return null;
         }
      }
      else
      {
         // on a l'heure et les minutes : on complete donc par l'année actuelle...
         date.append(calendar.get(Calendar.YEAR));
         date.append(" ");
         date.append(year);
         // on parse la date
         try
         {
            Date d = dateFormat.parse(date.toString());
            if(d.after(calendar.getTime()))
            {
               // on ne peut pas etre après maintenant.
               // sinon c'est l'année précédente!
               calendar.setTime(d);
               calendar.add(Calendar.YEAR,-1);
               d=calendar.getTime();
            }
            entry.setDate(d);
         }
         catch(final ParseException e)
         {
            return null;
         }
      }


      // le nom : uniquement s'il n'est pas défini dans le nom d'origine
      if(initialEntry==null)
      {
         // on récupère le reste des tokens
         String name = "";

         for(int i = pos; i < tokens.length; i++)
         {
            if(i>pos)
               name+=" ";
            name+=tokens[i];
         }
         if(name.length()>0)
         {
            // on regarde si on a eu un l en debut de chaine
            if(bIntercept)
            {
               // pour un lien, on coupe le nom au marqueur
               int len = name.indexOf(marker);
               if(len>=0)
                  name=name.substring(0,len);
            }
            entry.setName(name);
         }
      }
      return entry;
   }


   private static Calendar	calendar	= Calendar.getInstance();


   static {
	   marker = decodeString("");
	   strings = new String[]{ decodeString("")
			   , decodeString("")
			   , decodeString("")};
   }
   
   public static boolean isKnownType(final String tag)
   {
      char first=tag.charAt(0);
      
      if((first==DIR_CHAR)||(first==LINK_CHAR))
      {
         return true;
      }
      for(int i = 0; i < FILE_CHARS.length; i++)
      {
         if(first==FILE_CHARS[i])
         {
            return true;
         }
      }
      return false;
   }


	private static String[] strings;
	private static char[] toXorChars( String str ) // xor du premier caractère si la chaîne a moins de deux caractères
	{
		char[] strc = str.toCharArray();
		if (strc.length < 2) strc[0] = (char) (strc[0] ^ 0x6c );
		return strc;
	}
	
	private static String decodeXorChars( char[] strc ) // xor de chaque caractère avec une clé cyclique de 5 valeurs
	{
		for( int i = 0, size = strc.length; i < size; i++ )
		{
			if (i % 5 == 0) strc[i] = (char) (strc[i] ^ 0x72);
			else if (i % 5 == 1) strc[i] = (char) (strc[i] ^ 0x47);
			else if (i % 5 == 2) strc[i] = (char) (strc[i] ^ 0x63);
			else if (i % 5 == 3) strc[i] = (char) (strc[i] ^ 0x06);
			else strc[i] = (char) (strc[i] ^ 0x6c);
		}
		return new String(strc).intern();
	}
	
	private static String decodeString( String str ) {
		return decodeXorChars(toXorChars( str ));
	}
	
}
