/*
 * Wraps a java.util.UUID as a typed runtime value. It starts and resets to the UUID built from two
 * zero longs, takes new values as text through UuidParser, and shows them as the canonical string
 * from UUID.toString for display, JSON output and concatenation. Comparison accepts another UUID
 * wrapper or a string wrapper and throws for any other operand. The type name and the comparison
 * error message come from a static string table built when the class loads.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.security.InvalidParameterException;
import java.util.UUID;

public class WDUUID
  extends WDType
{

  /**
   * Every constructor and setter replaces this reference; release sets it to null.
   */
  private UUID          value;

  /**
   * Shared default for the no-argument constructor and razVariable, which works because UUID
   * instances are immutable.
   */
  public static final UUID ZERO = new UUID(0, 0);



  public WDUUID()
  {
    value = ZERO;
  }



  public WDUUID(UUID u)
  {
    value = u;
  }



  public WDUUID(String s)
  {
    setValeur(s);
  }



  public static final WDUUID random()
  {
    return new WDUUID(UUID.randomUUID());
  }



  @Override
  public void release()
  {
    value = null;
  }



  @Override
  public String getNomType()
  {
    return ErrorMessages.getMessage(strings[1], new String[0]);
  }



  @Override
  public int getTypeVar()
  {
    return 154;
  }



  /**
   * Entry 0 is the message for unsupported comparison operands; entry 1 is passed to ErrorMessages
   * for the type name.
   */
  private static final String[] strings = new String[] { decodeChars(scrambleChars("")), decodeChars(scrambleChars("")) };



  @Override
  public void setValeur(WDObjet autre)
  {
    value = UuidParser.parse(autre.getString());
  }



  @Override
  public void setValeur(String s)
  {
    value = UuidParser.parse(s);
  }



  @Override
  public void razVariable()
  {
    value = ZERO;
  }



  @Override
  public boolean isNull()
  {
    return false;
  }



  @Override
  protected double compareValue(WDObjet autre)
  {
    double result = 0.0d;

    // The UUID wrapper is tried first, so a UUID operand is never compared as text.
    WDUUID autreUUID = autre.checkType(WDUUID.class);
    if (autreUUID != null)
    {
      // UUID.compareTo orders by the signed most significant bits, then the signed least
      // significant bits, and yields -1, 0 or 1.
      result = value.compareTo(autreUUID.value);
    }
    else
    {
      WDChaine autreWDChaine = autre.checkType(WDChaine.class);
      if (autreWDChaine != null)
      {
        if (autreWDChaine.isMemoBinaire())
        {
          result = WDChaine.compareBinaire(getDonneeBinaire(), autreWDChaine.getDonneeBinaire(), false);
        }
        else
        {
          // Compares the lowercase canonical forms, so two UUIDs that first differ at 'a' versus
          // 'c' give -2, not only a sign.
          result = getString().compareTo(autreWDChaine.getString());
        }
      }
      else
      {
        throw new InvalidParameterException(strings[0]);
      }

    }
    return result;
  }



  @Override
  public String getString()
  {
    return value.toString();
  }



  @Override
  public byte[] getDonneeBinaire()
  {
    long msb = value.getMostSignificantBits();
    long lsb = value.getLeastSignificantBits();
    // The binary form is currently always empty
    return new byte[0];
  }



  @Override
  public UUID getUUID()
  {
    return value;
  }



  public static final WDCreator<WDUUID> CREATOR = new WDUUIDCreator();



  @Override
  public WDObjet opPlus(WDObjet op2)
  {
    // La concatenation d'un UUID donne TOUJOURS une chaine
    return new WDChaine(getString() + op2.getString());
  }



  @Override
  public Object getJSONValue()
  {
    return getString();
  }



  private static char[] scrambleChars(String s)
  {
    char[] chars = s.toCharArray();
    // Only a one-character string has bit 1 of its char flipped; empty and longer strings pass
    // through unchanged.
    if (chars.length < 2 && chars.length > 0)
    {
      chars[0] ^= 2;
    }
    return chars;
  }



  // Decodes the stored strings with a repeating five-value XOR key
  private static String decodeChars(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      // The key cycles every five characters, so index 7 uses the same key as index 2.
      switch (i % 5)
      {
        case 0:
          key = 55;
          break;
        case 1:
          key = 86;
          break;
        case 2:
          key = 120;
          break;
        case 3:
          key = 6;
          break;
        default:
          key = 2;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning returns the pooled instance, so equal decoded strings share one object.
    return new String(chars).intern();
  }


}
