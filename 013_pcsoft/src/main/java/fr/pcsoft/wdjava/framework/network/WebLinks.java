package fr.pcsoft.wdjava.framework.network;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

public class WebLinks
{
   private static final String[] lookupKeys;
   
   /**
   * Ouvre une page Web
   * @param _url String adresse Web
   */
   public static final void openUrl( String _url )
   {
      if( !URLUtil.isValidUrl( _url ) )
         _url = lookupKeys[1] + _url;
      final Intent _i = new Intent( lookupKeys[0],
      Uri.parse( _url ) );
      ActiviteContext.getCurrentActivity().startActivity( _i );
   }
   /**
    * Transforme un texte HTML en texte normal
    * @param _html String texte HTML
    * @return String texte brut
    */
   public static final String htmlToText( String _html )
   {
      String _result = null;

      // 0xfffc Object Replacement Character as defined in Unicode standard
      _result = Html.fromHtml( _html ).toString();
      
      final String _symbolEroneUnicode = String.valueOf( '\uFFFC' );
      
      _result = StringUtils.replace( _result, _symbolEroneUnicode, "" );
      
      return _result;
   }
   
   static
   {
      lookupKeys = new String[] { decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ) };
   }
   
   private static char[] toCharArray( String _s )
   {
      char[] _chars = _s.toCharArray();
      if( _chars.length < 2 )
      {
         _chars[0] ^= 0x6a;
      }
      return _chars;
   }
   
   // Decodes an obfuscated constant with a rotating XOR key
   private static String decodeString( char[] _chars )
   {
      for( int i = 0; i < _chars.length; i++ )
      {
         int _key;
         switch( i % 5 )
         {
            case 0:
               _key = 27;
               break;
            case 1:
               _key = 20;
               break;
            case 2:
               _key = 29;
               break;
            case 3:
               _key = 9;
               break;
            default:
               _key = 106;
               break;
         }
         _chars[i] = (char) ( _chars[i] ^ _key );
      }
      return new String( _chars ).intern();
   }
}
