package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Fonctions pour normaliser le hash fourni par l'objet java.lang.Object suivant le type
 * pour éviter les incohérence du <code>hashCode()</code>, par exemple, les types primitifs,
 */
public class HashUtil
{
  /**
   * Return the hash of a value in a normalized form
   * @param value the value for which to compute the hash code. Can be null
   * @param maxLength the maximum lenght of the string
   * @param avalanche when set, the hash value is re-hash for more dispersion
   * @param type use to use a dedicated int hash method is direct conversion of the value is unsafe
   * @return the encoded value
   * @see #hashString(String, int, boolean)
   * @see #hashInt(int, boolean)
   * @see #hashLong(long, boolean)
   * @see #hashBoolean(boolean, boolean)
   * @see #hashDouble(double, boolean)
   */
  public static int hashOf(WDObjet value, int maxLength, boolean avalanche, int type)
  {
    if (value == null)
      return 0;
    int result = 0;
    switch (type)
    {
      case 1: // Boolean
        result = hashBoolean(value.getBoolean(), avalanche);
        break;
      case 10 :
      case 13 :
        result = hashDecimal(value.getBigDecimal(), avalanche);
        break;
      case 21 :
      case 22 :
      case 23 :
      case 16 : // Chaine
      case 19 :
        result = hashString(value.getString(), maxLength, avalanche);
        break;
      case 24 : // Date
      case 26 : // Date
        result = hashString(value.getDate(), 0, avalanche);
        break;
      case 25 : // Heure
        result = hashString(value.getHeure(), 0, avalanche);
        break;
      case 12 : // Number / Real
        result = hashDouble(value.getDouble(), avalanche);
        break;
      case 9 : // Integer Long
        result = hashLong(value.getLong(), avalanche);
        break;
      case 8 : // int
        result = hashInt(value.getInt(), avalanche);
        break;
      case 30 : // Binary 
      case 28 : // Binary
        // Can't trust byte[].hashCode() : not the same for 2 different instances with the same value
        // So we use Arrays.hashCode()
        result = Arrays.hashCode(value.getDonneeBinaire());
        break;
      case 154:
        result = value.getUUID().hashCode();
        break;
      case 155:
        result = value.getUUID256().hashCode();
        break;
      case 27 : // Duree
        result = hashLong(value.getDuree(), avalanche);
        break;
      default:
        result = value.hashCode();
        if(avalanche)
          result = mix(result);
        break;
    }
    return result;
  }
  
  /**
   * Return the normalize of a int
   * @param digit value for which to compute the hash code. 
   * @param avalanche when set, the hash value is re-hash for more dispersion
   * @return the encoded value
   */
  public static final int hashInt(int digit, boolean avalanche)
  {    
    int result = digit;
    if(avalanche)
    {
      result = mix(result);
    }
    return result;
  }
  
  /**
   * Return the hash of a long
   * @param digit value for which to compute the hash code. 
   * @param avalanche when set, the hash value is re-hash for more dispersion
   * @return the encoded value
   */
  public static final int hashLong(long digit, boolean avalanche)
  {    
    int result = (int)(digit ^ (digit >>> 32));   
    
    if(avalanche)
    {
      result = mix(result);
    }
    return result;
  }
  
  /**
   * Return the hash of a double converted as a long
   * Simply avoid to reimplement the same computation
   * @param dbl value for which to compute the hash code. 
   * @param avalanche when set, the hash value is re-hash for more dispersion
   * @return the encode value
   * @see java.lang.Double#hashCode()
   */
  public static final int hashDouble(double dbl, boolean avalanche)
  {
    long bits = Double.doubleToLongBits(dbl);
    int result = (int) (bits ^ (bits >>> 32));
    if(avalanche)
    {
      result = mix(result);
    }
    return result;
  }
  
  /**
   * Return the hash of a boolean
   * Simply avoid to reimplement the same computation
   * @param value value for which to compute the hash code. 
   * @param avalanche when set, the hash value is re-hash for more dispersion
   * @return the encode value
   * @see java.lang.Boolean#hashCode()
   */
  public static final int hashBoolean(boolean value, boolean avalanche)
  {
    int result = value?1231:1237;
    if(avalanche)
    {
      result = mix(result);
    }
    return result;
  }
  
  public static final int hashDecimal(BigDecimal decimal, boolean avalanche)
  {
    int result = decimal.hashCode();
    if(avalanche)
    {
      result = mix(result);
    }
    return result;
  }
  
  /**
   * Normalization of string hash code.
   * The string is first fitted to maxSize when maxSize is positive.
   * @param str
   * @param maxSize
   * @param applyAvalanche when set, the hash value is re-hash for more dispersion
   * @return the encoded value
   */
  public static final int hashString(String str, int maxSize, boolean applyAvalanche)
  {
  	if (maxSize>0) 
  	{
			str = StringComparator.fitLength(str, maxSize, 0);
		}
  	int result = str.hashCode();
  	if(applyAvalanche)
  	{
  	  result = mix(result);
  	}
  	return result;
  }
  
  
  /**
   * Hash mixing function, for avalanche and dispersion.
   * @param v
   * @return the mixed value
   */
  private static final int mix(int v)
  {
    v += ~(v << 0x9);
    v ^= (v >>> 0x0E);
    v += (v << 0x4);
    v ^= (v >>> 0xA);
    return v;
  }

}
