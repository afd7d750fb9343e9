/*
 * Static helpers that check arrays for null or empty, search them by identity, resize them and
 * join them.
 */
package fr.pcsoft.wdjava.core.support;

public class ArrayUtils
{
  /**
   * Indique si un tableau est vide, a savoir:
   * soit il est null , soit de taille 0
   */
  public static boolean isEmpty(Object[] aO)
  {
    return aO == null || aO.length == 0;
  }
  
  public static boolean isEmpty(byte[] aO)
  {
    return aO == null || aO.length == 0;
  }

  public static boolean isEmpty(int[] aO)
  {
    return aO == null || aO.length == 0;
  }
  
  public static <T>int indexOf(T[] list, T toFind)
  {
    if(list == null)
      return -1; 
    int i = 0;
    for(T  elem : list)
    {
      // References are compared with ==, not equals(), so an equal but distinct object is not
      // found, and a null toFind matches the first null slot.
      if(elem == toFind)
        return i;
      i++;
    }
    return -1;
  }
  
  @SuppressWarnings("unchecked")
  public static <T> T[] resize(T[] array, int newSize, boolean onlyGrow)
  {
    // A new array is made only when the size changes and, with onlyGrow set, only when it grows;
    // shrinking 5 to 3 with onlyGrow returns the same array.
    if(array.length != newSize && (newSize >= array.length || !onlyGrow))
    {
      int oldLength = array.length;
      // The new array uses the source's runtime component type, so a String[] stays a String[];
      // slots past the old length are null.
      Object[] newArray =
          (Object[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(),
              newSize);
      System.arraycopy(array, 0, newArray, 0, Math.min(oldLength, newSize));
      return (T[])newArray;
    }
    return array;
  }
  
  public static String join(Object[] values, String separator)
  {
    StringBuilder result = new StringBuilder();
    int nb = values.length;
    for(int i = 0; i<nb; i++)
    {
      if(i > 0)
      {
        result.append(separator);
      }
      result.append(values[i]);
    }
    return result.toString();
  }

}
