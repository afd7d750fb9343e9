package fr.pcsoft.wdjava.framework.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetUtils
{
   public static boolean sessionFlag;
   
   private static String[] obfuscatedStrings = new String[] { decrypt( toXorChars("") ), // 0
         decrypt( toXorChars("") ) // 1
   };

   /**
    * Permet d'obtenir une adresse IP d'une machine.
    * <p>
    * 
    * @param hostname
    *           Nom ou adresse IP de la machine (vide pour la machine locale).
    * @param index
    *           Indice de l'adresse IP recherchée (0 pour obtenir la 1ère adresse).
    * @return l'adresse IP recherchée, ou une chaine vide si elle n'existe pas
    */
   public final static String getHostAddressAt( String hostname , final int index )
   {
      InetAddress inetAdd = null;
      String hostIP = "";
      try
      {

         if( hostname == null || hostname.equals( "" ) )
         {

            hostname = InetAddress.getLocalHost().getHostName();

         }
         final InetAddress[] listeAdresse = InetAddress.getAllByName( hostname );
         if( index >= 0 && index < listeAdresse.length )
         {
            inetAdd = listeAdresse[index];
            hostIP = inetAdd.getHostAddress();
         }
      }
      catch( final java.net.UnknownHostException e )
      {
         return "";
      }

      return hostIP;
   }

   /**
    * Permet d'obtenir l'adresse IP de la machine locale.
    * <p>
    * 
    * 
    * @return l'adresse IP de la machine locale
    */
   public final static String getLocalHostAddress()
   {
      InetAddress inetAdd = null;
      String strInetAdd = "";
      try
      {
         inetAdd = InetAddress.getLocalHost();
         strInetAdd = inetAdd.getHostAddress();
      }
      catch( final java.net.UnknownHostException e )
      {
         strInetAdd = obfuscatedStrings[1];
      }

      return strInetAdd;
   }

   public final static String getHostName2( final String hostIP )
   {
      String hostName = "";
      InetAddress inetAdd = null;
      try
      {
         if( hostIP == null || hostIP.equals( "" ) )
         {
            inetAdd = InetAddress.getLocalHost();
         }
         else
         {
            inetAdd = InetAddress.getByName( hostIP );
         }
         if( inetAdd != null )
         {
            hostName = inetAdd.getHostName();
         }
      }
      catch( final UnknownHostException e )
      {
      }
      catch( SecurityException se )
      {
         hostName = "";
      }
      return hostName;
   }

   public final static String getSystemProperty()
   {
      String propertyValue = "";
      try
      {
         propertyValue = System.getProperty( obfuscatedStrings[0] );
      }
      catch( final Exception e )
      {
         // valeur vide en cas d'erreur
      }

      return propertyValue;
   }
   
   private static char[] toXorChars(String text)
   {
      char[] result = text.toCharArray();
      if (result.length == 1)
      {
         result[0] ^= 104;
      }
      return result;
   }

   private static String decrypt( char[] input )
   {
      for( int i = 0, length=input.length; i < length; i++ )
      {
         input[i] ^= (i % 5) ==  0 ? 94: (i % 5) ==  1 ? 104: (i % 5) ==  2 ? 28: (i % 5) ==  3 ? 112: 104;
      }
      return new String( input ).intern();
  }
}
