/*
 * Passes the string content of one XSD type through ksoap2 without conversion. register maps a
 * single type name, decoded once at class load, to TextValue. readInstance returns the element's
 * raw text as a String, and writeInstance writes the value's toString.
 */
package fr.pcsoft.wdjava.ws.marshal;

import fr.pcsoft.wdjava.ws.soap.TextValue;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TextMarshal implements Marshal
{
  /**
   * Computed during class initialization, so it is ready before register can use it.
   */
  private static final String typeName = decode( toChars(""));
  /*
   * (non-Javadoc)
   * @see org.ksoap2.serialization.Marshal#readInstance(org.xmlpull.v1.XmlPullParser, java.lang.String, java.lang.String, org.ksoap2.serialization.PropertyInfo)
   */
  @Override
  public Object readInstance( XmlPullParser parser,
                              String namespace,
                              String name,
                              PropertyInfo expected ) throws IOException,
                                                     XmlPullParserException
  {

    // Returns a plain String, not a TextValue, so callers get the text exactly as the parser
    // delivers it.
    return parser.nextText();
  }

  /*
   * (non-Javadoc)
   * @see org.ksoap2.serialization.Marshal#writeInstance(org.xmlpull.v1.XmlSerializer, java.lang.Object)
   */
  @Override
  public void writeInstance( XmlSerializer writer, Object obj ) throws IOException
  {
    // A null obj throws NullPointerException, since toString is called without a check.
    writer.text( obj.toString() );
  }

  /*
   * (non-Javadoc)
   * @see org.ksoap2.serialization.Marshal#register(org.ksoap2.serialization.SoapSerializationEnvelope)
   */
  @Override
  public void register( SoapSerializationEnvelope cm )
  {
    // One mapping only: the type name, TextValue and this instance are registered under the
    // envelope's XSD namespace.
    cm.addMapping( cm.xsd,
                   typeName,
                   TextValue.class,
                   this );
  }
  private static char[] toChars(String s)
  {
    char[] tmp = s.toCharArray();
    // Uses the same key as the default branch of decode, and is applied only when the string has
    // exactly one character.
    if (tmp.length == 1)
    {
      tmp[0] ^= 0x17;
    }
    return tmp;
  }
  // Decodes the characters in place with a key that repeats every five positions.
  private static String decode(char[] tmp)
  {
    int prime = 0B00000000000000000000000000000101;
    int len = tmp.length;
    for( int z = 0; z < len; z++)
    {
      int remainder = z % prime;
      switch(remainder)
      {
        case 0B00000000000000000000000000000000:
        {
          tmp[z] ^= 0X4F;
        }
        break;
        case 0B00000000000000000000000000000001:
        {
          tmp[z] ^= 0X41;
        }
        break;
        case 0B00000000000000000000000000000010:
        {
          tmp[z] ^= 0X08;
        }
        break;
        case 0B00000000000000000000000000000011:
        {
          tmp[z] ^= 0X44;
        }
        break;
        default:
        {
          tmp[z] ^= 0X17;
        }
        break;
      }
    }
    // Interned so equal decoded strings share one instance.
    return new String(tmp).intern();
  }
}
