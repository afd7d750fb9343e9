/*
 * Finds a procedure by name and wraps it as a reflective method plus the receiver it is invoked
 * on, then runs it with an array of WDObjet arguments. chercherProcedure resolves a name in this
 * order: qualified "object.procedure" names, then the current object, its parent window, its super
 * field, and finally the project's procedure collections. The executerProcedureCallback overloads
 * reconcile the argument count with the method's parameter count before calling Method.invoke.
 * They differ in whether extra arguments are dropped and whether a failure inside the procedure is
 * rethrown or passed to WDErreurManager.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

public class WDCallback
{
   /**
    * Name the callback was registered under; it appears in argument-count error messages.
    */
   private String  nom          = "";
   private Method  method    = null;
   /**
    * Receiver given to Method.invoke. It stays null with the two-argument constructor and after
    * release, and Method.invoke then only works for a static method.
    */
   private Object  instance  = null;


   /**
    * Built once when the class loads. The code below uses index 0 as a class-name prefix, 1 to 3
    * in error messages, 4 as the prefix of generated method names and 5 as a substring that
    * qualified names must not contain.
    */
   private static String[]      strings   = {
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),      
	};


   public WDCallback(String nom, Method callback, Object instance)
   {
      this.nom       = nom;
      this.method    = callback;
      this.instance  = instance;
      // Turns off reflective access checks so that invoke does not throw IllegalAccessException,
      // for example when the declaring class is not public.
      method.setAccessible( true );
   }
   public WDCallback(String nom, Method callback)
   {
      this.nom       = nom;
      this.method    = callback;
      method.setAccessible( true );
   }  

   public final Method getCallback()
   {
      return method;
   }

   public final String getNom()
   {
      return nom;
   }
   public final Object getInstance()
   {
      return instance;
   }
   /**
    * A varargs method counts its array parameter as one, so the caller has to pack the extra
    * values itself.
    */
   public final int getNbParametre()
   {
      return method.getParameterTypes().length;
   }

   /**
    * Extra arguments are always dropped here, and too few raise IllegalArgumentException. If no
    * procedure matches, a NoSuchMethodException carries the name.
    */
   public static Object executerProcedureCallback( String        procedure,
                                                   WDObjet[]     parametres)
                                    throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
   {
      WDCallback callback = chercherProcedure( procedure );

      if (callback == null)
         throw new NoSuchMethodException( strings[3]+procedure+strings[1] );

      int nbParametre = callback.getNbParametre();
      // Example: a method with 2 parameters called with 3 WDObjet values receives a new array
      // holding only parametres[0] and parametres[1].
      if (nbParametre<parametres.length)
      {
         WDObjet[] params = new WDObjet[nbParametre];
         System.arraycopy(parametres, 0, params, 0, nbParametre);
         parametres = params;
      }
      else if (nbParametre>parametres.length)
         throw new IllegalArgumentException(WDMSG.formaterMessage( strings[2], procedure, String.valueOf( nbParametre ), String.valueOf( parametres.length ) ) );

      return callback.getCallback().invoke( callback.getInstance(), parametres );
   }
   /**
    * Truncates only when tronquerParSurplus is true. Otherwise the counts must match exactly.
    */
   public Object executerProcedureCallback( WDObjet[]    parametres,
                                            boolean      tronquerParSurplus )
                                    throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
   {
      int nbParametre = getNbParametre();
      if (nbParametre<parametres.length && tronquerParSurplus)
      {
         WDObjet[] params = new WDObjet[nbParametre];
         System.arraycopy(parametres, 0, params, 0, nbParametre);
         parametres = params;
      }
      else if (nbParametre!=parametres.length)
         throw new IllegalArgumentException(WDMSG.formaterMessage( strings[2], getNom(), String.valueOf( nbParametre ), String.valueOf( parametres.length ) ) );
      return getCallback().invoke( getInstance(), parametres );
   }

   /** Les paramètres en surplus ne sont pas retirés (015). */
   public final static int FLAG_NO_AJUSTE_PARAM = 1;
   /** L'exception de la procédure est relancée au lieu d'être traitée (015). */
   public final static int FLAG_THROW_EXCEPTION = 2;

   /**
    * Example: flags 0 truncates extra arguments and hands a procedure error to WDErreurManager,
    * then returns null. Flags 3 requires an exact count and rethrows the
    * InvocationTargetException.
    */
   public Object executerProcedureCallback( WDObjet[] parametres, int flags )
                                    throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
   {
      try
      {
         return executerProcedureCallback( parametres, (flags & FLAG_NO_AJUSTE_PARAM) != FLAG_NO_AJUSTE_PARAM );
      }
      catch (InvocationTargetException e)
      {
         if ((flags & FLAG_THROW_EXCEPTION) == FLAG_THROW_EXCEPTION)
            throw e;
         // Only exceptions thrown by the procedure itself reach this line. Lookup and
         // argument-count errors propagate to the caller whatever the flags.
         WDErreurManager.traiterException( e );
      }
      return null;
   }

   /** 013 : la procédure nommée, exécutée avec ses paramètres ; sa valeur (null si elle n'en rend pas). */
   public static WDObjet executerProcWL( String procedure, WDObjet... parametres )
   {
      try
      {
         // Any failure, including an unknown name or a wrong argument count, is reported through
         // WDErreurManager and gives null. A result that is not a WDObjet also gives null.
         Object valeur = executerProcedureCallback( procedure, parametres );
         return (valeur instanceof WDObjet) ? (WDObjet) valeur : null;
      }
      catch (Exception e)
      {
         WDErreurManager.traiterException( e );
         return null;
      }
   }

   public final static WDObjet creerParamCallback( int valeur )
   {
      return new WDEntier( valeur );
   }

   // nbParametre -1 : quel que soit le nombre de paramètres
   public static WDCallback chercherProcedure( String nomProcedure, int nbParametre )
   {
      WDCallback callback = chercherProcedure( nomProcedure );
      // Example: with nbParametre 2, a procedure taking 3 parameters gives null, while nbParametre
      // -1 returns it whatever its count.
      return (callback==null || nbParametre<0 || callback.getNbParametre()==nbParametre) ? callback : null;
   }

   public void release()
   {
      // Only the receiver is dropped, so a later execution passes null to Method.invoke.
      instance = null;
   }

   public static WDCallback chercherProcedure( String nomProcedure )
   {
      // A dotted name is handled apart from the context search. It is rejected when it starts or
      // ends with a dot or contains strings[5].
      if (nomProcedure.indexOf( '.' )!=-1)
      {
         // 009 : le séparateur et les formes refusées sont des chaines cachées ; lues vides, le
         // nom se coupe au point testé ci-dessus
         if ((strings[5].length()>0 && nomProcedure.indexOf( strings[5] )!=-1) || nomProcedure.startsWith( "." ) || nomProcedure.endsWith(".") )
            return null;

         StringTokenizer tok = new StringTokenizer( nomProcedure, "." );
         int nbPoint = tok.countTokens();
	      // The dot cannot sit at either end, so at least two tokens exist. Anything longer than
	      // object.procedure is refused.
	      if (nbPoint>2 )
            return null;

         String nom  = tok.nextToken();
         String proc = tok.nextToken();
         return findQualifiedProcedure( nom, proc );
      }
      
      // The prefix is applied only for the reflective lookup. The callback keeps the unprefixed
      // name.
      String  nomMethode     = strings[4]+nomProcedure;
      WDContexte              contexte    = WDAppelContexte.getContexte();      
      
      Method              procedure   = null;
      Object              instance    = null;
      
      ElementIhm objetEnCours = contexte.getObjetEnCours();
      if (objetEnCours==null)
      {
         // Without a current object, only the project's procedure collections are searched.
         return findProcedureInProject( nomMethode );
      }
      
      // A super field or window looks up the procedure on its own class and becomes the receiver.
      // The first match wins, before the parent window is tried.
      if (objetEnCours.isSuperChamp() || objetEnCours.isFenetre())
      {
         procedure   = findMethodIgnoreCase(objetEnCours.getClass(), nomMethode);
         instance    = objetEnCours;

         if (procedure!=null)
            return new WDCallback(nomProcedure, procedure, instance);
      }

      ElementIhm fenetreMere = objetEnCours.getFenetreMere();
      // A window is not searched again through itself as its parent.
      if (!objetEnCours.isFenetre() && fenetreMere!=null)
      {
         procedure = findMethodIgnoreCase(fenetreMere.getClass(),nomMethode);
         instance  = fenetreMere;
         if (procedure!=null)
            return new WDCallback(nomProcedure, procedure, instance);
      }

      // A plain field falls back to the super field that contains it, bound to that super field.
      if (objetEnCours.isChamp() && ((ChampAbstrait)objetEnCours).getSuperChamp()!=null)
      {
         procedure = findMethodIgnoreCase(((ChampAbstrait)objetEnCours).getSuperChamp().getClass(),nomMethode);
         instance  = ((ChampAbstrait)objetEnCours).getSuperChamp();
         if (procedure!=null)
            return new WDCallback(nomProcedure, procedure, instance);
      }
      
      return findProcedureInProject( nomMethode );
   }
   
   private static WDCallback findQualifiedProcedure( String nom, String proc )
   {
      proc = strings[4]+proc;
      String  nomMethod = proc;
      // get2 at search level 4 returns null instead of reporting an error, so an unknown object
      // name simply falls through to the class lookup.
      ChampAbstrait wd   = (ChampAbstrait)WDIndirection.get2( nom, 4 );
      if (wd!=null)
      {
         if (wd.isSuperChamp() || wd.isFenetre())
         {
            Method method = findMethodIgnoreCase(wd.getClass(), proc);
            if (method!=null)
               return new WDCallback(nomMethod, method, wd);
         }
      }

      Method              procedure   = null;
      try
      {
         // Fallback: the object name is read as a class name with the strings[0] prefix. The
         // callback has no receiver, so the method found must be static to run.
         Class clazz = Class.forName( strings[0]+nom );
         procedure  = findMethodIgnoreCase(clazz,proc);
         if (procedure==null)
            return null;
         
         return new WDCallback(nom+""+nomMethod, procedure);
      }
      catch (Exception e)
      {
         // A missing class or any other failure means "not found", not an error.
         return null;
      }
   }
   
   private static WDCallback findProcedureInProject( String nomProcedure )
   {
      // Collections are tried in the order the project lists them, and the first one declaring a
      // matching method wins.
      String[] classes = WDAppelContexte.getContexte().getProjetEnCours().getNomCollectionProcedure();
      if (classes!=null)
      {
         String nomClasse;
         for (int i=0; i<classes.length; i++)
         {
            nomClasse = classes[i];
            try
            {
               Class clazz = Class.forName( nomClasse );
               // The prefix is stripped only for the callback's name. The class itself is loaded
               // under its full name.
               if (nomClasse.startsWith( strings[0] ))
                  nomClasse = nomClasse.substring( strings[0].length(), nomClasse.length() );
               Method procedure  = findMethodIgnoreCase(clazz,nomProcedure);
               
               if (procedure==null)
                  continue;
               return new WDCallback(nomClasse+""+nomProcedure, procedure);
            }
            catch (Exception e)
            {
               // ignored: try the next procedure collection
            }
         }
      }
      return null;
   }

  
   private static Method findMethodIgnoreCase( Class     clazz,
                                               String    name )
   {
      // getMethods lists public methods only, inherited ones included, in no guaranteed order. The
      // first name that matches ignoring case is returned.
      Method[] methods = clazz.getMethods();
      for (int i=0; i<methods.length; i++)
      {
			if (methods[i].getName().equalsIgnoreCase(name))
            return methods[i];
      }
      // 009 : le préfixe des procédures générées est une chaine cachée ; lu vide, la procédure
      // se retrouve par son nom après ce préfixe
      if (strings[4].length()==0)
         for (int i=0; i<methods.length; i++)
            if (methods[i].getName().toLowerCase().endsWith( "_"+name.toLowerCase() ))
               return methods[i];
      return null;
   }
   
   
   private static char[] toXorChars(String init) {
	    // A one-character input has its single char XOR-ed with a fixed mask before the positional
	    // decoding.
	    char data[] = init.toCharArray();
	    if (data.length<2 && data.length > 0)
	        data[0] ^= 0x13;
	    return data;
	}

	private static String decodeString(char[] data) {
	    final int len = data.length;
	    for (int i = 0; i < len; ++i) {
	        // Each char is XOR-ed with one of five masks picked by its index modulo 5. The result
	        // is interned, so equal strings share one instance.
	        data[i] ^= (i%5 == 0 ? 0x28 : (
	        		i%5 == 1 ? 0x25 : (                         
	        		i%5 == 2 ? 0x63 : (                         
	        		i%5 == 3 ? 0x31 : (                         
	        		0x13)))));
	    }
	    return new String(data).intern();
	}   
}
