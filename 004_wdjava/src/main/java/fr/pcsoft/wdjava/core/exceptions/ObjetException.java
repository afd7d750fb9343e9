/*
 * Exception tied to a WDObjet. Its buildMessage turns an error code into text through
 * MessageBuilder and a static table of twenty strings built when the class loads. Codes 1000 to
 * 1999 get a per-code message when the object's isObjetAPCode() is true. Every other code, and any
 * in-range code whose object fails that check, falls back to a generic template built from the
 * type name.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.ListItem;

/**
 * Exception liée à la manipulation des objets.<br>
 */
public class ObjetException extends BaseException
{
   /**
    * Source object, exposed only through getObjet2; getObjet inherited from BaseException still
    * returns null.
    */
   private WDObjet m_objet = null;

	public ObjetException(WDObjet objet)
	{
		// The exception's own message is empty because the text comes from buildMessage.
		super("");
		m_objet = objet;
	}

   /**
    * Renvoi l'objet qui et la source de l'exception <br>
    * 
    * @return Renvoi l'objet qui et la source de l'exception
    */
   public final WDObjet getObjet2()
   {
      return m_objet;
   }

   /**
    * Construit un message d'erreur décrivant l'exception objet. <br>
    * 
    * @param nErrCode  [IN]. Le code de l'erreur
    * @return Le message d'erreur
    */
	@SuppressWarnings("nls")
	public String buildMessage(int nErrCode)
	{
	   // DEBUG ASSERT Vérification de la cohérence de l'objet en cours
	   DebugAssert.assertNotNull(m_objet, msg[1]);
	   // When the object is null, the method returns an empty string instead of building a
	   // message.
	   if(m_objet == null)
	   {
	      return "";
	   }

	   // The per-code branch covers 1000 up to and including 1999, and excludes 2000.
	   if ( nErrCode >= 1000 && nErrCode < 2000 )
	   {
	      // For an in-range code whose object fails isObjetAPCode, the generic msg[3] template is
	      // used with the type name and msg[15] formatted with no arguments.
	      if(!m_objet.isObjetAPCode())
	      {
	         return MessageBuilder.build(msg[3], m_objet.getNomType(), MessageBuilder.format(msg[15], new String[0]));
	      }
	      // Every case except 1000 casts the object to ListItem to read its name, so these codes
	      // need a ListItem source; any other WDObjet throws ClassCastException.
	      switch (nErrCode)
	      {
	                   case 1000: 
	                      return MessageBuilder.build(msg[2], m_objet.getString());
	                   case 1001: 
	                      return MessageBuilder.build(msg[14], ((ListItem) m_objet).getName(), MessageBuilder.format(msg[19], new String[0]));
	                   case 1004: 
	                      // Returns two lines joined by a newline: the message built with the
	                      // name, then the one built with the type.
	                      return MessageBuilder.build(msg[5], ((ListItem) m_objet).getName()) + "\n"
	                            + MessageBuilder.build(msg[16], m_objet.getNomType());
	                   case 1005: 
	                      return MessageBuilder.build(msg[12], ((ListItem) m_objet).getName());
	                   case 1007: 
	                      return MessageBuilder.build(msg[14], ((ListItem) m_objet).getName(), MessageBuilder.format(msg[4], new String[0]));
	                   case 1008: 
	                      return MessageBuilder.build(msg[17], ((ListItem) m_objet).getName());
	                   case 1010: 
	                      return MessageBuilder.build(msg[14], ((ListItem) m_objet).getName(), MessageBuilder.format(msg[6], new String[0]));
	                   case 1011: 
	                   // Codes 1011, 1019 and 1020 share one template filled with the name and the
	                   // type.
	                   case 1019: 
	                   case 1020: 
	                      return MessageBuilder.build(msg[18], ((ListItem) m_objet).getName(), m_objet.getNomType());
	                   case 1012: 
	                      return MessageBuilder.build(msg[14], ((ListItem) m_objet).getName(), MessageBuilder.format(msg[10], new String[0]));
	                   case 1014: 
	                      return MessageBuilder.build(msg[11], ((ListItem) m_objet).getName(), m_objet.getNomType());
	                   case 1015: 
	                      return MessageBuilder.build(msg[7], ((ListItem) m_objet).getName(), m_objet.getNomType());
	                   case 1016: 
	                      return MessageBuilder.build(msg[13], ((ListItem) m_objet).getName(), m_objet.getNomType());
	                   case 1017: 
	                      return MessageBuilder.build(msg[9], ((ListItem) m_objet).getName(), MessageBuilder.format(msg[0], new String[0]));
	                   case 1018: 
	                      return MessageBuilder.build(msg[8], ((ListItem) m_objet).getName(), m_objet.getNomType());
	                   // Any other in-range code, for example 1002, uses msg[14] with the name and
	                   // CalendarFactory.describe(code).
	                   default:
	                      return MessageBuilder.build(msg[14], ((ListItem) m_objet).getName(), CalendarFactory.describe( nErrCode ) );
	      }
	   }
	   // Codes outside the range, such as 500 or 2000, end here and use msg[3] with the type name
	   // and the described code.
	   return MessageBuilder.build(msg[3], 
		                               m_objet.getNomType(), 
		                               CalendarFactory.describe( nErrCode ) ); 
	}

   /**
    * Returns the characters, XOR-ing the first one with 0x20 when there are fewer than two.
    */
   private static char[] encodeChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x20;
      }
      return chars;
   }

   /**
    * XORs each character in place with keys cycling through 122, 84, 49, 43 and 32 by index modulo
    * 5 (index 5 uses 122 again), then returns the interned string.
    */
   private static String decodeString(char[] chars)
   {
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
         case 0:
            key = 122;
            break;
         case 1:
            key = 84;
            break;
         case 2:
            key = 49;
            break;
         case 3:
            key = 43;
            break;
         default:
            key = 32;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   ////////////////////////////////////////////////////////////////////////
   // Messages d'erreur
   private static final String[] msg =
   {
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
     decodeString(encodeChars("")), 
   };
}
