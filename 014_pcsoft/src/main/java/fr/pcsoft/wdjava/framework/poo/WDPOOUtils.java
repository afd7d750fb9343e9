/*
 * Reflection helpers for WDObjet classes. appelerMethode looks up a public method whose parameters
 * are all WDObjet and invokes it, and getMembre finds a field by name and reads it; the field name
 * gets its prefix, is encoded, is matched without regard to case and may belong to a superclass.
 * getClasseGeneree and the constructor getters find a class through WDDino or the project's root
 * package, and creerInstanceClasseInterne builds an instance with an enclosing object as first
 * argument. Most failures are reported through WDAPIJava.reportError and give null, with names
 * stripped of their prefixes by the helpers here.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDPOOUtils
{
   /**
    * Indices 1, 5 and 8 are the prefixes removed from class, method and member names, and 9 goes
    * between the root package and a class name. The other indices are message texts passed to
    * WDMSG.
    */
   private static String[] strings;
   
   static
   {
      strings = new String[] {
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars("")),
            WDPOOUtils.decodeString(WDPOOUtils.decodeChars(""))
      };      
   }   
   
   /**
    * Returns null when nomMethode is null or empty, or after reporting a failure: strings[3] for a
    * missing method, strings[2] for anything else. It returns a WDVoid named after the unprefixed
    * method when the method itself returns null. The signature has one WDObjet per argument, so
    * two arguments look up nomMethode(WDObjet, WDObjet). A null param leaves tcp null, which
    * getMethod treats as no parameters.
    */
   public static WDObjet appelerMethode(WDObjet classe, String nomMethode,WDObjet[] param)
   {
      WDObjet resu=null;
      if (nomMethode != null && !nomMethode.equals("")) 
      {
         Method m;
         Class[] tcp = null;
         if (param != null) {
            tcp = new Class[param.length];
            for (int i = 0; i < tcp.length; i++) {
               tcp[i] = WDObjet.class;
               // Arrêt anticipé si le drapeau de contrôle est levé
               if (WDClasse.checkFlag) {
                  break;
               }
            }
         }
         try {
            // Recherche de la méthode publique
            m = classe.getClass().getMethod(nomMethode, tcp);
            m.setAccessible(true);
            resu = (WDObjet) m.invoke(classe, (Object[]) param);
            // La méthode a renvoyé null, on considère que c'est un VOID
            if (resu == null) {
               // On parse le nom de la méthode demandée pour éliminer le prefixe de méthode de classe
               resu = new WDVoid(getNomMethodeSansPrefixe(nomMethode));
            }
         } catch (NoSuchMethodException e) {
            WDAPIJava.reportError(WDMSG.formatMessage2(strings[3],
                  getNomClasseSansPrefixe(classe), getNomMethodeSansPrefixe(nomMethode)));
         }
         catch (Exception e) {
            WDAPIJava.reportError(WDMSG.formatMessage2(strings[2], getNomMethodeSansPrefixe(nomMethode),
                  getNomClasseSansPrefixe(classe)));
         }
      }
      return resu;
   }

   /**
    * Tries the WDDino lookup first, otherwise loads root package + strings[9] + nomClasse. A
    * ClassNotFoundException goes to the caller.
    */
   public static Class getClasseGeneree(String nomClasse) throws ClassNotFoundException
   {
      Class resu = null;
      
      resu=WDDino.getClasseDinoFromName(nomClasse);
      if (resu==null) {
         resu=Class.forName(WDProjet.getInstance().getPackageRacine()+""+strings[9]+""+nomClasse);
      }   
      return resu;
   }
   
   /**
    * Recurses up the superclass chain and puts ancestors first: for C extends B the result is
    * Object's fields, then B's, then C's. The recursion ends at Object, whose superclass is null.
    * With includeInheritedFields false, only the class's own declared fields are returned.
    */
   public static Field[] getAllFields(Class clazz, boolean includeInheritedFields)
   {
      Field[] listeChampsMere;
      Field[] resu = clazz.getDeclaredFields();

      if (includeInheritedFields) {
         Class classMere = null;
         if ((classMere = clazz.getSuperclass()) != null) {
            listeChampsMere = getAllFields(classMere, includeInheritedFields);
            int taille = listeChampsMere.length;
            if (listeChampsMere != null && taille > 0) {
               Field[] resu2 = new Field[taille + resu.length];
               System.arraycopy(listeChampsMere, 0, resu2, 0, taille);
               // Remarque les champs de mêmes noms peuvent se succéder
               System.arraycopy(resu, 0, resu2, taille, resu.length);
               resu = resu2;
            }
         }
      }

      return resu;
   }

   /**
    * Adds prefixeMembres unless the name already starts with it, so prefix P and name x give Px
    * while Px stays Px, then encodes the name with DatabaseNames. The first field matching without
    * regard to case wins. Because ancestors come first, a name declared in both a superclass and a
    * subclass resolves to the superclass field. Returns null when nothing matches.
    */
   public static final Field chercherMembreClasse(Class clazz, String nomMembre,String prefixeMembres)
   {
      // Si le nom du membre n'a pas déjà le préfixe...
      if (!nomMembre.startsWith(prefixeMembres)) {
         // On rajoute le préfixe
         nomMembre = prefixeMembres + nomMembre;
      }
      // On encode le nom du membre
      nomMembre = DatabaseNames.encoderNom(nomMembre, false);
      // On extrait tous les champs de la class (public et private), y compris ceux de la classe mère
      Field[] tcm = getAllFields(clazz, true);
      if (tcm != null) {

         for (int i = 0; i < tcm.length; i++) {
            if (tcm[i].getName().equalsIgnoreCase(nomMembre)) {
               return tcm[i];
            }
            // Arrêt anticipé si le drapeau de contrôle est levé
            if (WDClasse.checkFlag) {
               break;
            }
         }
      }
      return null;
   }

   /**
    * Returns null after reporting when the member is missing, or when reading it fails or gives a
    * non-WDObjet, because the failed cast also lands in the catch.
    */
   public static WDObjet getMembre(WDObjet classe, String nomMembre,String prefixe)
   {
      WDObjet resu=null;
      
      Field f = chercherMembreClasse(classe.getClass(), nomMembre,prefixe);
      if (f != null) {
         try {
            f.setAccessible(true);
            resu = (WDObjet) f.get(classe);
         }
         catch (Exception e) {
            WDAPIJava.reportError(WDMSG.formatMessage2(strings[7], getNomMembreSansPrefixe(nomMembre),
                  getNomClasseSansPrefixe(classe)));
         }
      } else {
         WDAPIJava.reportError(WDMSG.formatMessage2(strings[6], getNomClasseSansPrefixe(classe),
               getNomMembreSansPrefixe(nomMembre)));
      }   
      
      return resu;
   }

   /**
    * Returns the first entry of getDeclaredConstructors, made accessible. The JDK gives that array
    * in no defined order, so when a class declares several constructors, which one is first
    * depends on the JVM. An unknown class or an empty list is raised through ErrorHandler.
    */
   public static Constructor getPremierConstructeur(String nomClasse) throws NoSuchMethodException
   {
      Class objClasseTableau;

      try {
         objClasseTableau = getClasseGeneree(nomClasse);
      } catch (ClassNotFoundException e1) {
         ErrorHandler.raise(WDMSG.formatMessage1(strings[0], nomClasse));
         return null;
      }

      // On prend le premier constructeur déclaré de la classe de tableau
      Constructor[] tcconstructeurs = objClasseTableau.getDeclaredConstructors();
      if (tcconstructeurs.length > 0) {
         Constructor cs = tcconstructeurs[0];
         cs.setAccessible(true);
         return cs;
      }
      ErrorHandler.raise(WDMSG.getFormattedMessage(strings[10]));
      return null;
   }

   /**
    * Unlike getPremierConstructeur, an unknown class is only reported here before null is
    * returned. A class without a no-argument constructor makes getDeclaredConstructor throw
    * NoSuchMethodException to the caller.
    */
   public static Constructor getConstructeurSansParametre(String nomClasse) throws NoSuchMethodException
   {
      Class objClasseTableau;

      try {
         objClasseTableau = getClasseGeneree(nomClasse);
      } catch (ClassNotFoundException e1) {
         WDAPIJava.reportError(WDMSG.formatMessage1(strings[0], nomClasse));
         return null;
      }

      Constructor cs = objClasseTableau.getDeclaredConstructor((Class[]) null);
      cs.setAccessible(true);
      return cs;
   }

   /**
    * Returns null when the class is unknown or the wanted constructor is missing; the missing case
    * is reported with strings[4].
    */
   public static Constructor getConstructeurClasseTableau(String nomClasse, boolean utiliserConstructeurParametre)
   {
      Constructor resu = null;
      try {
         // On va récupérer le constructeur de la classe de tableau
         if (utiliserConstructeurParametre) {
            // On va chercher le premier constructeur complexe possible
            resu = getPremierConstructeur(nomClasse);
         } else {
            // On va chercher le constructeur sans paramètre
            resu = getConstructeurSansParametre(nomClasse);
         }
      } catch (NoSuchMethodException e) {
         WDAPIJava.reportError(WDMSG.getFormattedMessage(WDPOOUtils.strings[4]));
      }
      return resu;
   }
   
   public static String getNomClasseSansPrefixe(WDObjet classe)
   {
      String resu="";
      
      if (classe!=null) {
         resu=getNomClasseSansPrefixe(getNomClasseSansPackage(classe.getClass()));
      }
      return resu;
   }

   public static String getNomClasseSansPrefixe(String nomClasse)
   {
      String resu="";
      if (nomClasse!=null) {
         resu=nomClasse;
         if (resu.startsWith(strings[1])) {
            resu=resu.substring(strings[1].length(), resu.length());
         }   
      }
      return resu;
   }

   /**
    * Keeps what follows the last '.', so p.q.Outer$Inner gives Outer$Inner, and a name without '.'
    * comes back whole.
    */
   public static String getNomClasseSansPackage(Class classe)
   {
      String resu = classe.getName();
      int i;

      if ((i = resu.lastIndexOf('.')) >= 0) {
         resu = resu.substring(i + 1);
      }
      return (resu);
   }

   public static String getNomMethodeSansPrefixe(String nomMethode)
   {
      if (nomMethode.startsWith(strings[5]))
         nomMethode = nomMethode.substring(strings[5].length(), nomMethode.length());
      return nomMethode;
   
   }

   public static String getNomMembreSansPrefixe(String nomMembre)
   {
      if (nomMembre.startsWith(strings[8]))
         nomMembre = nomMembre.substring(strings[8].length(), nomMembre.length());
      return nomMembre;
   }
   
   /**
    * Looks up the constructor whose only parameter type is exactly typeCI and calls it with objCI.
    * Lookup and construction exceptions reach the caller unchanged.
    */
   public static Object creerInstanceClasseInterne(Class sourceCC,Class typeCI,Object objCI) throws SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException   
   {
      Constructor cs = sourceCC.getDeclaredConstructor(new Class[]{ typeCI });
      
      cs.setAccessible(true);
      return cs.newInstance(new Object[]{objCI});      
   }
   
   /**
    * Puts the enclosing object first in both the type list and the value list. With listeParamCC
    * {WDObjet, WDObjet}, the constructor sought is (typeCI, WDObjet, WDObjet) and it receives
    * (objCI, v1, v2). Both arrays must be non-null and match that constructor.
    */
   public static Object creerInstanceClasseInterne(Class sourceCC,Class typeCI,Object objCI,Class[] listeParamCC,Object[] listeParam) throws SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException   
   {
      boolean checkFlag=WDClasse.checkFlag;
      Class cinterne=typeCI;
      Class[] cparam=listeParamCC;
      Class[] tcp=null;
      
      tcp=new Class[cparam.length+1];
      tcp[0]=cinterne;
      System.arraycopy(cparam, 0, tcp, 1, cparam.length);
      
      Constructor cs = sourceCC.getDeclaredConstructor(tcp);
      
      cs.setAccessible(true);
      
      Object vinterne=objCI;
      Object[] vparam=listeParam;
      Object[] tvp=null;
      tvp=new Object[listeParam.length+1];
      tvp[0]=vinterne;
      System.arraycopy(vparam, 0, tvp, 1, vparam.length);
      
      Object tmp=cs.newInstance(tvp);
      // Runs only after a successful construction: with a nonzero checkLevel, checkFlag becomes
      // the opposite of its value on entry, and an exception before this leaves it as it was.
      if (WDObjet.checkLevel != 0)
      {
         WDClasse.checkFlag=!checkFlag;
      }
      return tmp;      
   }   

   private static char[] decodeChars(String _str_code) {
      char[] tab = _str_code.toCharArray();
      if(tab.length<2 && tab.length > 0)
         tab[0] ^=0x56;
      return tab;
   }

   /**
    * XORs each character in place with one of five fixed keys picked by its index modulo 5, then
    * interns the resulting String.
    */
   private static String decodeString(char[] _tab_code) {
      char[] tab = _tab_code;
      final int size = tab.length;
      for(int i=0;i<size;i++)
         switch (i % 5)
         {
            case 0:
               tab[i]=(char)(tab[i]^0x59);
               break;
            case 1:
               tab[i]=(char)(tab[i]^0x30);
               break;
            case 2:
               tab[i]=(char)(tab[i]^0x2B);
               break;
            case 3:
               tab[i]=(char)(tab[i]^0x62);
               break;
            default:
               tab[i]=(char)(tab[i]^0x56);
               break;
               
         }
      return new String(tab).intern();
   }
   
}
