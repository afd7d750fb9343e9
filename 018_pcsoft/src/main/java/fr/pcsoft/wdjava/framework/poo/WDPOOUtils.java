package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDPOOUtils
{
  public static int instanceCounter=0;
  private static String[] encodedStrings = {
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
  };

  static Class classCache;

  public static WDObjet appelerMethode(WDObjet utilisee_p, String strNomFonction_p, WDObjet[] tabParametres_p)
  {
    if(strNomFonction_p==null || strNomFonction_p.equals(""))
      return null;
    Class<?>[] tabClassesPrm=null;
    if(tabParametres_p!=null)
    {
      tabClassesPrm=new Class<?>[tabParametres_p.length];
      for(int nIndice_l=0;nIndice_l<tabClassesPrm.length;nIndice_l++)
      {
        tabClassesPrm[nIndice_l]=(classCache==null?(classCache=loadClassByName(encodedStrings[9])):classCache);
        if(instanceCounter!=0)
        {
          break;
        }
      }
    }
    try
    {
      Method methode_l=utilisee_p.getClass().getMethod(strNomFonction_p,tabClassesPrm);
      methode_l.setAccessible(true);
      WDObjet result_p=(WDObjet) methode_l.invoke((Object)utilisee_p,(Object[])tabParametres_p);
      // On retourne un WDVoid si la méthode ne retourne rien.
      return result_p==null?new WDVoid(getNomMethodeSansPrefixe(strNomFonction_p)):result_p;
    }
    catch(NoSuchMethodException e_p)
    {
      WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(encodedStrings[8],getNomClasseSansPrefixe(utilisee_p),getNomMethodeSansPrefixe(strNomFonction_p)));
    }
    catch(Exception e_p)
    {
      WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(encodedStrings[10],getNomMethodeSansPrefixe(strNomFonction_p),getNomClasseSansPrefixe(utilisee_p)));
    }
    return null;
  }

  public static Class getClasseGeneree(String strNomClasse_p) throws ClassNotFoundException
  {
    Class classeDino_l=WDDino.getClasseDinoFromName(strNomClasse_p);
    if(classeDino_l==null)
      return Class.forName(strNomClasse_p);
    return classeDino_l;
  }

  public static Field[] getAllFields(Class classe_p,boolean bAvecSuperClasse_p)
  {
    Field[] tabAttributs_l=classe_p.getDeclaredFields();
    if(bAvecSuperClasse_p)
    {
      Field[] tabAttributsBase_l=null;
      Class classeBase_l=classe_p.getSuperclass();
      if(classeBase_l!=null)
      {
        tabAttributsBase_l=getAllFields(classeBase_l,bAvecSuperClasse_p);
        int nNbAttributsBase_l=(tabAttributsBase_l==null?0:tabAttributsBase_l.length);
        if(tabAttributsBase_l==null || nNbAttributsBase_l<=0)
        {
          return tabAttributs_l;
        }
        Field[] tabTousAttributs_l=new Field[nNbAttributsBase_l+tabAttributs_l.length];
        System.arraycopy(tabAttributsBase_l,0,tabTousAttributs_l,0,nNbAttributsBase_l);
        System.arraycopy(tabAttributs_l,0,tabTousAttributs_l,nNbAttributsBase_l,tabAttributs_l.length);
        return tabTousAttributs_l;
      }
    }
    return tabAttributs_l;
  }// ---

  /**
   * Méthode permettant de rechercher un membre Entier, Réel, Chaine, Fichier, Tableau...
   * dans une classe donnée.
   * La méthode vérifie si le nom du membre recherché contient déjà le préfixe par défaut,
   * sinon elle insère ce préfixe.
   * Si aucun membre ne correspond au nom recherché dans la classe, la méthode retourne null.
   *
   * @param classeUtilisee_p classe dans laquelle on recherche le membre
   * @param strNomMembre_p nom du membre
   * @param strPrefixeParDefaut_p préfixe à utiliser si aucun préfixe n'est spécifié avec le nom du membre
   * @return résultat de la fonction
   */
  public static final Field chercherMembreClasse(Class classeUtilisee_p,String strNomMembre_p,String strPrefixeParDefaut_p)
  {
    // On ajoute le préfixe par défaut s'il n'est pas déjà présent
    if(!strNomMembre_p.startsWith(strPrefixeParDefaut_p))
    {
      strNomMembre_p=strPrefixeParDefaut_p+strNomMembre_p;
    }
    // On ajuste le nom pour une utilisation dans le code Java
    strNomMembre_p=ValueConverter.toJavaIdentifier(strNomMembre_p,false);
    // On récupère les champs
    Field[] listeChamps_l=getAllFields(classeUtilisee_p,true);
    if(listeChamps_l!=null)
    {
      for(int nIndiceChamp_l=0;nIndiceChamp_l<listeChamps_l.length;nIndiceChamp_l++)
      {
        if(listeChamps_l[nIndiceChamp_l].getName().equalsIgnoreCase(strNomMembre_p))
        {
          return listeChamps_l[nIndiceChamp_l];
        }
        if(instanceCounter != 0) 
        {
          break;
        }
      }
    }
    // Le champ n'existe pas, on retourne null
    return null;
  }// ---

  /**
   * Retourne la valeur d'un membre (de type Entier, Réel, Chaine, Fichier, Tableau...)
   * d'un objet. <BR>
   * La méthode vérifie si le nom du membre recherché contient déjà le préfixe par défaut,
   * sinon elle insère ce préfixe.
   * Si aucun membre ne correspond au nom recherché dans la classe, la méthode retourne null.
   *
   * @param objet_p objet dans lequel on recherche le membre (classe java générée)
   * @param strNomMembre_p nom du membre
   * @param strPrefixeParDefaut_p préfixe à utiliser si aucun préfixe n'est spécifié avec le nom du membre
   * @return résultat de la fonction
   */
  public static WDObjet getMembre(WDObjet objet_p,String strNomMembre_p,String strPrefixeParDefaut_p)
  {
    Field champ_l=WDPOOUtils.chercherMembreClasse(objet_p.getClass(),strNomMembre_p,strPrefixeParDefaut_p);
    if(champ_l!=null)
    {
      try
      {
        champ_l.setAccessible(true);
        return (WDObjet)champ_l.get((Object)objet_p);
      }
      catch(Exception e_p)
      {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(encodedStrings[5],getNomMembreSansPrefixe(strNomMembre_p),getNomClasseSansPrefixe(objet_p)));
      }
    }
    else
    {
      WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(encodedStrings[4],getNomClasseSansPrefixe(objet_p),getNomMembreSansPrefixe(strNomMembre_p)));
    }
    return null;
  }// ---

  public static Constructor getPremierConstructeur(String strNomClasse_p) throws NoSuchMethodException
  {
    Class classe_l=null;
    try
    {
      classe_l=getClasseGeneree(strNomClasse_p);
    }
    catch(ClassNotFoundException e_p)
    {
      ErrorReporter.reportError(WDMSG.getMessageWithArg(encodedStrings[1],strNomClasse_p));
      return null;
    }
    Constructor[] listeConstructeur_l=classe_l.getDeclaredConstructors();
    if(listeConstructeur_l.length>0)
    {
      Constructor constructeur_l=listeConstructeur_l[0];
      constructeur_l.setAccessible(true);
      return constructeur_l;
    }
    ErrorReporter.reportError(WDMSG.getFormattedMessage(encodedStrings[2]));
    return null;
  }// ---

  public static Constructor getConstructeurSansParametre(String strNomClasse_p) throws NoSuchMethodException
  {
    Class classe_l=null;
    try
    {
      classe_l=getClasseGeneree(strNomClasse_p);
    }
    catch(ClassNotFoundException e_p)
    {
      WDAPIJava.reportError(WDMSG.getMessageWithArg(encodedStrings[1],strNomClasse_p));
      return null;
    }
    Constructor constructeur_l=classe_l.getDeclaredConstructor((Class[])null);
    constructeur_l.setAccessible(true);
    return constructeur_l;
  }// ---

  public static Constructor getConstructeurClasseTableau(String strNomClasse_p,boolean bAvecParametre_p)
  {
    try
    {
      if(bAvecParametre_p)
        return getPremierConstructeur(strNomClasse_p);
      return getConstructeurSansParametre(strNomClasse_p);
    }
    catch(NoSuchMethodException nsme_p)
    {}
    WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[3]));
    return null;
  }// ---

  public static String getNomClasseSansPrefixe(WDObjet objet_p)
  {
    String strNomNettoye_l="";
    if(objet_p!=null)
    {
      strNomNettoye_l=getNomClasseSansPrefixe(getNomClasseSansPackage(objet_p.getClass()));
    }
    return strNomNettoye_l;
  }// ---

  public static String getNomClasseSansPrefixe(String strNomClasse_p)
  {
    String strNomNettoye_l="";
    if(strNomClasse_p!=null)
    {
      strNomNettoye_l=strNomClasse_p;
      if(strNomNettoye_l.startsWith(encodedStrings[0]))
      {
        strNomNettoye_l=strNomNettoye_l.substring(encodedStrings[0].length(),strNomNettoye_l.length());
      }
    }
    return strNomNettoye_l;
  }// ---

  public static String getNomClasseSansPackage(Class classe_p)
  {
    String strNomNettoye_l=classe_p.getName();
    int nIndiceDernierPoint_l=strNomNettoye_l.lastIndexOf('.');
    if(nIndiceDernierPoint_l>=0)
    {
      strNomNettoye_l=strNomNettoye_l.substring(nIndiceDernierPoint_l+1);
    }
    return strNomNettoye_l;
  }// ---

  public static String getNomMethodeSansPrefixe(String strNomFonction_p)
  {
    String strNomNettoye_l=strNomFonction_p;
    if(strNomNettoye_l.startsWith(encodedStrings[7]))
    {
      strNomNettoye_l=strNomNettoye_l.substring(encodedStrings[7].length(),strNomNettoye_l.length());
    }
    return strNomNettoye_l;
  }// ---

  public static String getNomMembreSansPrefixe(String strNomMembre_p)
  {
    String strNomNettoye_l=strNomMembre_p;
    if(strNomNettoye_l.startsWith(encodedStrings[6]))
    {
      strNomNettoye_l=strNomNettoye_l.substring(encodedStrings[6].length(),strNomNettoye_l.length());
    }
    return strNomNettoye_l;
  }// ---

  /**
   * Création d'une instance d'une classe interne.
   * Il faut spécifier en paramètre la classe et l'objet englobant créateur de la classe interne
   * @param classeInterne_p classe de l'objet à créer
   * @param classeEnglobante_p classe qui <I>contient</I> la classe que l'on souhaite instancier
   * @param objetEnglobante_p objet contenant la classe que l'on souhaite instancier
   * @return objet instancié
   * @throws SecurityException Exception lancée par les méthodes de Java (lors des opérations qui testent ou utilisent les mécanismes d'introspection)
   * @throws NoSuchMethodException Exception lancée par les méthodes de Java (lors des opérations qui testent ou utilisent les mécanismes d'introspection)
   * @throws IllegalArgumentException Exception lancée par les méthodes de Java (lors des opérations qui testent ou utilisent les mécanismes d'introspection)
   * @throws InstantiationException Exception lancée par les méthodes de Java (lors des opérations qui testent ou utilisent les mécanismes d'introspection)
   * @throws IllegalAccessException Exception lancée par les méthodes de Java (lors des opérations qui testent ou utilisent les mécanismes d'introspection)
   * @throws InvocationTargetException Exception lancée par les méthodes de Java (lors des opérations qui testent ou utilisent les mécanismes d'introspection)
   */
  public static Object creerInstanceClasseInterne(Class classeInterne_p,Class classeEnglobante_p,Object objetEnglobante_p) throws SecurityException,NoSuchMethodException,IllegalArgumentException,InstantiationException,IllegalAccessException,InvocationTargetException
  {
    Constructor constructeurClasseInterne_l=classeInterne_p.getDeclaredConstructor(classeEnglobante_p);
    constructeurClasseInterne_l.setAccessible(true);
    return constructeurClasseInterne_l.newInstance(objetEnglobante_p);
  }// ---

  public static Object creerInstanceClasseInterne(Class classeInterne_p,Class classeEnglobante_p,Object objetEnglobante_p,Class[] tabParametresType_p,Object[] tabParametresValeur_p) throws SecurityException,NoSuchMethodException,IllegalArgumentException,InstantiationException,IllegalAccessException,InvocationTargetException
  {
    Class[] tabTousParametresType_l=new Class[tabParametresType_p.length+1];
    tabTousParametresType_l[0]=classeEnglobante_p;
    System.arraycopy(tabParametresType_p,0,tabTousParametresType_l,1,tabParametresType_p.length);

    Constructor constructeurClasseInterne_l=classeInterne_p.getDeclaredConstructor(tabTousParametresType_l);
    constructeurClasseInterne_l.setAccessible(true);

    Object[] tabTousParametresValeur_l=new Object[tabParametresValeur_p.length+1];
    tabTousParametresValeur_l[0]=objetEnglobante_p;
    System.arraycopy(tabParametresValeur_p,0,tabTousParametresValeur_l,1,tabParametresValeur_p.length);

    Object nouvelleInstance_l=constructeurClasseInterne_l.newInstance(tabTousParametresValeur_l);
    if(WDObjet.controlFlag!=0)
    {
      instanceCounter++;
    }
    return nouvelleInstance_l;
  }// ---

  /**
   * Loads a class by name, throwing <B>NoClassDefFoundError</B> if it cannot be found
   */
  static Class loadClassByName(String strClassName_p)
  {
    try
    {
      return Class.forName(strClassName_p);
    }
    catch(ClassNotFoundException exception_c)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(exception_c);
    }
  }//---

  /**
   * Converts the string to chars, flipping the char of a one-char string
   */
  private static char[] stringToChars(String strString_p)
  {
    char[] tabChar_l=strString_p.toCharArray();
    if(tabChar_l.length<2)
    {
      tabChar_l[0] = (char)(tabChar_l[0]^12);
    }
    return tabChar_l;
  }

  /**
   * Decodes the chars with a rotating XOR key
   */
  private static String decodeString(char[] tabChar_p)
  {
    for(int i=0, l=tabChar_p.length ; i < l ; i++)
    {
      switch(i%5)
      {
        case 0 :
          tabChar_p[i] ^= 114;
          break;
        case 1 :
          tabChar_p[i] ^= 14;
          break;
        case 2 :
          tabChar_p[i] ^= 124;
          break;
        case 3 :
          tabChar_p[i] ^= 78;
          break;
        default :
          tabChar_p[i] ^= 12;
          break;
      }
    }
    return new String(tabChar_p).intern();
  }

}
