package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;

public class WDAPIJav
{
  public static WDBooleen javaCharge(String nomDLL)
  {
    int iArret = WDAPIJava.iArret;
    boolean b = true;
    if ((nomDLL == null) || (nomDLL.equals(""))) {
      return new WDBooleen(false);
    }
    StringTokenizer tokenizer = new StringTokenizer(nomDLL, "");
    while (tokenizer.hasMoreElements())
    {
      String dll = tokenizer.nextToken();
      File f = new File(WDAPIFichier.formaterChemin(dll));
      if (f.exists())
      {
        try
        {
          // the system class loader is no URLClassLoader since Java 9: each archive gets its own loader
          chargeur = new URLClassLoader(new URL[] { f.toURI().toURL() }, chargeur);
          continue;
        }
        catch (Exception x)
        {
          WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[4])) + 
            "\n" + WDMSG.formatSecondary(strings[3]));
          if (iArret == 0) {
            continue;
          }
        }
      }
      b = false;
      if (iArret != 0) {
        break;
      }
    }
    return new WDBooleen(b);
  }
  
  public static WDBooleen javaLoad(String nomDLL)
  {
    return javaCharge(nomDLL);
  }
  
  public static void javaExecute(String fichier, String methode)
  {
    if (fichier == null) {
      fichier = "";
    }
    fichier = fichier.replace('/', '.');
    try
    {
      Class cls = Class.forName(fichier, true, chargeur);
      invokeWithArgs(cls, null, strings[11], new Object[] { new String[] { methode } });
    }
    catch (InvocationTargetException e) {}catch (NoSuchMethodException exception)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[13]))+ 
        "\n" + WDMSG.formatSecondary(strings[12]));
    }
    catch (IllegalAccessException | SecurityException e)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[13]))+ 
        "\n" + WDMSG.formatSecondary(strings[5]));
    }
    catch (Exception e)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[13]))+ 
        "\n" + WDMSG.formatSecondary(strings[10]));
    }
  }
  
  public static void javaExecute(String fichier)
  {
    javaExecute(fichier, "");
  }
  
  public static WDObjet javaExecuteFonction(String fichier, String fonction, int type, WDObjet[] params)
  {
    int iArret = WDAPIJava.iArret;
    if (fichier == null) {
      fichier = "";
    }
    fichier = fichier.replace('/', '.');
    try
    {
      Class cls = Class.forName(fichier, true, chargeur);
      Class[] argsArray = null;
      Object[] valsArray = null;
      if (params != null)
      {
        argsArray = new Class[params.length];
        valsArray = new Object[params.length];
        for (int i = 0; i < params.length; i++)
        {
          WDObjet param = params[i];
          if (param != null) {
            if (param.getValeur().isEntier())
            {
              argsArray[i] = int.class;
              valsArray[i] = new Integer(param.getInt());
              if (iArret == 0) {
                continue;
              }
            }
            if ((param.getValeur().isReel()) || (param.getValeur().isMonetaire()))
            {
              argsArray[i] = double.class;
              valsArray[i] = new Double(param.getDouble());
              if (iArret == 0) {
                continue;
              }
            }
            if ((param.getValeur().isChaine()) || (param.getValeur().isDate()) || (param.getValeur().isHeure()) || (param.getValeur().isDateHeure()))
            {
              argsArray[i] = (stringClass == null ? (stringClass = loadClass(strings[9])) : stringClass);
              valsArray[i] = param.getString();
              if (iArret == 0) {
                continue;
              }
            }
            if (param.getValeur().isBooleen())
            {
              argsArray[i] = boolean.class;
              valsArray[i] = new Boolean(param.getBoolean());
              if (iArret == 0) {
                continue;
              }
            }
            argsArray[i] = null;
            valsArray[i] = null;
          }
          if (iArret != 0) {
            break;
          }
        }
      }
      Method m = cls.getDeclaredMethod(fonction, argsArray);
      m.setAccessible(true);
      switch (type)
      {
      case 0: 
        checkReturnType(m, void.class);
        m.invoke(null, valsArray);
        return new WDVoid(WDMSG.getString(strings[6]));
      case 1: 
        checkReturnType(m, boolean.class);
        return new WDBooleen(((Boolean)m.invoke(null, valsArray)).booleanValue());
      case 2: 
        checkReturnType(m, byte.class);
        return new WDEntier(((Byte)m.invoke(null, valsArray)).byteValue());
      case 3: 
        checkReturnType(m, char.class);
        return new WDChaine(((Character)m.invoke(null, valsArray)).charValue());
      case 4: 
        checkReturnType(m, short.class);
        return new WDEntier(((Short)m.invoke(null, valsArray)).shortValue());
      case 5: 
        checkReturnType(m, int.class);
        return new WDEntier(((Integer)m.invoke(null, valsArray)).intValue());
      case 6: 
        checkReturnType(m, long.class);
        return new WDEntier(((Long)m.invoke(null, valsArray)).longValue());
      case 7: 
        checkReturnType(m, float.class);
        return new WDReel(((Float)m.invoke(null, valsArray)).floatValue());
      case 8: 
        checkReturnType(m, double.class);
        return new WDReel(((Double)m.invoke(null, valsArray)).doubleValue());
      case 9: 
        checkReturnType(m, stringClass == null ? (stringClass = loadClass(strings[9])) : stringClass);
        return new WDChaine((String)m.invoke(null, valsArray));
      default: 
        WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[6]))+ 
          "\n" + WDMSG.formatSecondary(strings[8]));
        return null;
      }
    }
    catch (InvocationTargetException e) {}catch (NoSuchMethodException nsme)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[6]))+ 
        "\n" + WDMSG.formatMessage1(strings[7], fonction));
    }
    catch (IllegalAccessException | SecurityException e)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[6]))+ 
        "\n" + WDMSG.formatSecondary(strings[5]));
    }
    catch (Exception e)
    {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[6]))+ 
        "\n" + WDMSG.formatSecondary(strings[10]));
    }
    return new WDChaine("");
  }
  
  public static WDObjet javaExecuteFonction(String fichier, String fonction, int type)
  {
    return javaExecuteFonction(fichier, fonction, type, null);
  }
  
  private static void invokeWithTypes(Class cls, Object obj, String nomMthd, Class[] argTypes, Object[] valArgs)
    throws Exception
  {
    Method mthd = cls.getDeclaredMethod(nomMthd, argTypes);
    mthd.setAccessible(true);
    mthd.invoke(obj, valArgs);
  }
  
  private static void invokeWithArgs(Class cls, Object obj, String nomMthd, Object[] valArgs)
    throws Exception
  {
    Class[] argTypes = new Class[valArgs.length];
    for (int i = 0; i < valArgs.length; i++)
    {
      argTypes[i] = valArgs[i].getClass();
      if (WDAPIJava.iArret != 0) {
        break;
      }
    }
    Method mthd = cls.getDeclaredMethod(nomMthd, argTypes);
    mthd.setAccessible(true);
    mthd.invoke(obj, valArgs);
  }
  
  private static void checkReturnType(Method methodObj, Class typeClass)
    throws Exception
  {
    if (!methodObj.getReturnType().equals(typeClass)) {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[13]))+ 
        "\n" + WDMSG.formatMessage1(strings[7], methodObj.getName()));
    }
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  static Class urlClassLoaderClass = null;
  static Class stringClass = String.class;
  static ClassLoader chargeur = WDAPIJav.class.getClassLoader();
  private static String[] strings = {
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars("")), 
    unpackChars(packChars(""))
  };
  
  // Decodes an obfuscated literal with a rotating five-value XOR key.
  private static String unpackChars(char[] chars)
  {
    char[] arr = chars;
    
    int i = 0;
    for (int len = arr.length; i < len; i++) {
      chars[i] = ((char)(chars[i] ^ 
        "\u0014\u00065\u0005'".charAt(i % 5)));
    }
    return new String(chars).intern();
  }
  
  private static char[] packChars(String text)
  {
    char[] chars = text.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] = ((char)(chars[0] ^ 0x27));
    }
    return chars;
  }
}
