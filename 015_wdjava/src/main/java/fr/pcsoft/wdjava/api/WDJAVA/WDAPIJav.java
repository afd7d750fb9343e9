/*
 * Lets scripts load Java classes at run time and call static methods by name through reflection.
 * javaCharge passes an existing file's URL to a method of the system class loader. javaExecute
 * calls a method taking one String array on a named class. javaExecuteFonction maps framework
 * values to Java argument types, finds a matching declared method and wraps its result in a
 * framework value chosen by a return-type code. The three methods that do the work obtain a
 * WDContexte first and release it with finExecFoncWL in a finally block. Failures are reported
 * through WDErreurManager.declencherErreur with messages picked from the messages table.
 */
package fr.pcsoft.wdjava.api.WDJAVA;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.ContexteUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fonctions d'accès aux classes Java.
 */
public class WDAPIJav {

    /**
     * Charge une ou plusieurs classes Java.
     *
     * @param chemin Le chemin du fichier
     * @return <code>vrai</code> si le(s) fichier(s) a(ont) été trouvé(s)
     */
    public static fr.pcsoft.wdjava.framework.WDBooleen javaCharge(java.lang.String chemin) {
        // The context obtained here is closed by finExecFoncWL in the finally block on every path,
        // including the return.
        WDContexte contexte=ContexteUtils.getContexte(messages[7]);
        try
        {
        	boolean ok = true;
    		// A null or empty path yields false without touching the class loader.
    		if(chemin!=null && !chemin.equals(""))
    		{
    		    // With an empty delimiter set, the tokenizer treats the whole path as one token,
    		    // so the loop body runs once for the full string.
    		    java.util.StringTokenizer st=new java.util.StringTokenizer(chemin, "");

    		    while(st.hasMoreElements())
    		        {
    		        String nom = st.nextToken();
    		        java.io.File f=new java.io.File(fr.pcsoft.wdjava.framework.automation.PathUtils.getChemin(nom));

    		        // A file that does not exist after resolution through PathUtils.getChemin sets
    		        // the result to false. Existing files still return true.
    		        if(f.exists())
    		            {
    		            try
    		                {
    		                java.net.URL url = null;
    		                url = f.toURL();

    		                // The URL is passed by reflection to a declared method of the system
    		                // class loader, cast to URLClassLoader. Any exception in this block
    		                // raises a framework error and leaves ok unchanged.
    		                java.net.URLClassLoader systemClassLoader = (java.net.URLClassLoader) java.lang.ClassLoader.getSystemClassLoader();
    		                invokeMethod(java.net.URLClassLoader.class, systemClassLoader,messages[6], new Object[] {url});
    		                }
    		            catch(Exception e)
    		                {
    		                fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[8]));
    		                }
    		            }
    		        else
    		            ok = false;
    		        }
    		}
    		else
    			ok = false;
        		
            return new fr.pcsoft.wdjava.framework.WDBooleen(ok);
        }finally
        {
        	contexte.finExecFoncWL();
        }
    }

    /**
     * Charge une ou plusieurs classes Java.
     *
     * @param chemin Le chemin du fichier
     * @return <code>vrai</code> si le(s) fichier(s) a(ont) été trouvé(s)
     */
    public static fr.pcsoft.wdjava.framework.WDBooleen javaLoad(java.lang.String chemin) {
        return WDAPIJav.javaCharge(chemin);
    }

    /**
     * Exécute une méthode statique d'une classe Java.
     *
     * @param nomClasse Le nom de la classe
     * @param argument Argument envoyé à la méthode statique (chaine)
     */
    public static void javaExecute(java.lang.String nomClasse, java.lang.String argument) {
    	WDContexte contexte=ContexteUtils.getContexte(messages[4]);
    	
        try {
        	// A null class name becomes empty so replace cannot fail. Slashes become dots, so
        	// a/b/C is looked up as a.b.C.
        	if(nomClasse==null)
        		nomClasse="";
            nomClasse=nomClasse.replace('/','.');
            
        	// Errors are mapped by type: a missing method, an access or security refusal and any
        	// other exception each raise their own message. An exception thrown inside the invoked
        	// method is caught without raising one.
        	try {
	    		Class<?> c = Class.forName(nomClasse);
	    		// The argument is wrapped in a one-element String array, and invokeMethod searches
	    		// by that array's runtime class. The target must therefore declare a single
	    		// String[] parameter, and the null receiver means it is called as static.
	    		invokeMethod(c, null,messages[3], new Object[] {new String[]{argument}});
	        } catch (InvocationTargetException e) {
	        } catch (NoSuchMethodException e) {
	            fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[1]));
	        } catch (IllegalAccessException|SecurityException e) {
	            fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[0]));
	        } catch (Exception e) {
	            fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[2]));
	        }
        } finally {
			contexte.finExecFoncWL();
		}
    }

    /**
     * Exécute une méthode statique d'une classe Java.
     *
     * @param nomClasse Le nom de la classe
     */
    public static void javaExecute(java.lang.String nomClasse) {
        // Calls the two-argument form with an empty string as the array's single element.
        WDAPIJav.javaExecute(nomClasse,"");
    }

    /**
     * Exécute une fonction statique sans paramètre d'une classe Java.
     *
     * @param nomClasse Le nom de la classe
     * @param nomFonction Le nom de la fonction
     * @param typeRetour Le type de retour de la fonction : 0 void, 1 boolean, 2 byte, 3 char, 4 short,
     * 5 int, 6 long, 7 float, 8 double, 9 String
     * @return La valeur de retour de la méthode
     */
    public static fr.pcsoft.wdjava.framework.WDObjet javaExecuteFonction(java.lang.String nomClasse, java.lang.String nomFonction, int typeRetour) {
        // A null parameter array makes the lookup search for a method with no parameters.
        return WDAPIJav.javaExecuteFonction(nomClasse,nomFonction,typeRetour,null);
    }

    /**
     * Exécute une fonction statique d'une classe Java.
     *
     * @param nomClasse Le nom de la classe
     * @param nomFonction Le nom de la fonction
     * @param typeRetour Le type de retour de la fonction : 0 void, 1 boolean, 2 byte, 3 char, 4 short,
     * 5 int, 6 long, 7 float, 8 double, 9 String
     * @param parametres Les paramètres {@link WDObjet} sous forme d'un tableau de valeurs
     * @return La valeur de retour de la méthode, <code>null</code> si le type de retour n'est pas géré
     */
    @SuppressWarnings({"unchecked"})
    public static fr.pcsoft.wdjava.framework.WDObjet javaExecuteFonction(java.lang.String nomClasse, java.lang.String nomFonction, int typeRetour, fr.pcsoft.wdjava.framework.WDObjet[] parametres) {
        WDContexte contexte=ContexteUtils.getContexte(messages[10]);
    	
        try {
        	if(nomClasse==null)
        		nomClasse="";
            nomClasse=nomClasse.replace('/','.');
            
        	try {
        		Class<?> c = Class.forName(nomClasse);
            		
    			Class<?> args1[] = null;
    			Object[] args2 = null;
 
    			// With no parameter array, args1 and args2 stay null, and getDeclaredMethod and
    			// invoke treat null as no arguments.
    			if(parametres!=null)
	    		{
	    			args1 = new Class<?>[parametres.length];
	    			args2 = new Object[parametres.length];
	    			
	    			for (int i=0;i<parametres.length;i++) {
	    				WDObjet parametre = parametres[i];
	    				
	    				// A null entry is skipped, leaving null at that index in both arrays.
	    				if(parametre==null)
	    					continue;
	
	    				// Integers map to int and reals or currency to double. Strings and date or
	    				// time values map to String via getString, and booleans to boolean. For
	    				// example, {5, "x"} looks for f(int, String) and calls it with 5 and "x".
	    				if(parametre.getValeur().isEntier())
	    				{
	    					args1[i] = int.class;
	    					args2[i] = new Integer(parametre.getInt());
	    				}else if(parametre.getValeur().isReel()||parametre.getValeur().isMonetaire())
	    				{
	    					args1[i] = double.class;
	    					args2[i] = new Double(parametre.getDouble());
	    				}else if(parametre.getValeur().isChaine()||parametre.getValeur().isDate()||parametre.getValeur().isHeure()||parametre.getValeur().isDateHeure())
	    				{
	    					args1[i] = String.class;
	    					args2[i] = parametre.getString();
	    				}else if(parametre.getValeur().isBooleen())
	    				{
	    					args1[i] = boolean.class;
	    					args2[i] = new Boolean(parametre.getBoolean());
	    				}else
	    				{
	    					// Any other value kind leaves a null type and a null argument at this
	    					// index.
	    					args1[i] = null;
	    					args2[i] = null;
	    				}
	    			}
	    		}
	    		
	    		// getDeclaredMethod finds only methods declared by c itself whose parameter types
	    		// match exactly. A method taking Integer or long where int was mapped ends in
	    		// NoSuchMethodException. setAccessible lets non-public methods be called.
	    		Method methode=c.getDeclaredMethod(nomFonction, args1);
	    		methode.setAccessible(true);
	    		
	    		// typeRetour picks both the expected return type, checked before invoking, and the
	    		// wrapper. byte, short, int and long become WDEntier; float and double become
	    		// WDReel; char and String become WDChaine; boolean becomes WDBooleen. For example,
	    		// code 5 on a method returning 42 yields WDEntier(42).
	    		switch(typeRetour)
		    		{
		    		case 0:
		    			checkReturnType(methode, void.class);
		    			// The null receiver means the method must be static.
		    			methode.invoke(null, args2);
		    			
		    			return new fr.pcsoft.wdjava.framework.WDVoid(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessage(messages[10]));
		    		case 1:
		    			checkReturnType(methode, boolean.class);
		    			return new fr.pcsoft.wdjava.framework.WDBooleen(((Boolean) methode.invoke(null, args2)).booleanValue());
		    		case 2:
		    			checkReturnType(methode, byte.class);
		    			return new fr.pcsoft.wdjava.framework.WDEntier(((Byte) methode.invoke(null, args2)).byteValue());
		    		case 3:
		    			checkReturnType(methode, char.class);
		    			return new fr.pcsoft.wdjava.framework.WDChaine(((Character) methode.invoke(null, args2)).charValue());
		    		case 4:
		    			checkReturnType(methode, short.class);
		    			return new fr.pcsoft.wdjava.framework.WDEntier(((Short) methode.invoke(null, args2)).shortValue());
		    		case 5:
		    			checkReturnType(methode, int.class);
		    			return new fr.pcsoft.wdjava.framework.WDEntier(((Integer) methode.invoke(null, args2)).intValue());
		    		case 6:
		    			checkReturnType(methode, long.class);
		    			return new fr.pcsoft.wdjava.framework.WDEntier(((Long) methode.invoke(null, args2)).longValue());
		    		case 7:
		    			checkReturnType(methode, float.class);
		    			return new fr.pcsoft.wdjava.framework.WDReel(((Float) methode.invoke(null, args2)).floatValue());
		    		case 8:
		    			checkReturnType(methode, double.class);
		    			return new fr.pcsoft.wdjava.framework.WDReel(((Double) methode.invoke(null, args2)).doubleValue());
		    		case 9:
		    			checkReturnType(methode, String.class);
		    			return new fr.pcsoft.wdjava.framework.WDChaine((String) methode.invoke(null, args2));
		    		default:
		    			// Codes outside 0 to 9 raise a framework error and return null without
		    			// calling the method.
		    			fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[9]));
		    			return null;
		    		}
	        } catch (InvocationTargetException e) {
	        } catch (NoSuchMethodException e) {
	            // The error message is formatted with the requested function name.
	            fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageFormate(messages[5], nomFonction));
	        } catch (IllegalAccessException|SecurityException e) {
	            fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[0]));
	        } catch (Exception e) {
	            fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageErreur(messages[2]));
	        }
        	
	        // Reached after a caught exception, including one thrown inside the invoked method,
	        // which raises no error; the caller then gets an empty string.
	        return new fr.pcsoft.wdjava.framework.WDChaine("");
        } finally {
			contexte.finExecFoncWL();
		}
    }

    @SuppressWarnings({"unchecked"})
    private static void invokeMethod(Class c, Object obj,String nomFonction,Object[] params) throws Exception {
    	
    	// Parameter types come from each argument's runtime class, so a boxed Integer matches an
    	// Integer parameter, never int. Every argument must be non-null for getClass to work.
    	Class<?> paramClass[] = new Class<?>[params.length];
    	
		for (int i = 0;i<params.length;i++)
			paramClass[i] = params[i].getClass();
    	
		Method methode=c.getDeclaredMethod(nomFonction, paramClass);
		methode.setAccessible(true);
		
		methode.invoke(obj, params);
    }
    
    @SuppressWarnings({"unchecked"})
    private static void checkReturnType(Method methode,Class type) throws Exception {
    	
    	// The comparison is exact, so an int method needs int.class, not Integer.class. A mismatch
    	// raises an error naming the method.
    	if(!methode.getReturnType().equals(type))
			fr.pcsoft.wdjava.framework.exception.WDErreurManager.declencherErreur(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessageFormate(messages[5], methode.getName()));
    }

    /**
     * Message keys for contexts, the WDVoid result and errors, each passed once through toXorChars
     * and decode when the class is initialized.
     */
    private static final String[] messages={
        /* 0 */decode(toXorChars("")),
        /* 1 */decode(toXorChars("")),
        /* 2 */decode(toXorChars("")),
        /* 3 */decode(toXorChars("")),
        /* 4 */decode(toXorChars("")),
        /* 5 */decode(toXorChars("")),
        /* 6 */decode(toXorChars("")),
        /* 7 */decode(toXorChars("")),
        /* 8 */decode(toXorChars("")),
        /* 9 */decode(toXorChars("")),
        /* 10 */decode(toXorChars(""))};

    /**
     * A one-character string has that character XORed with 27; longer strings pass through
     * unchanged to decode.
     */
    private static char[] toXorChars(String s) {
        char[] string = s.toCharArray();
        if(string.length<2)
        	string[0]^=27;
        return string;
    }

    private static String decode(char[] s)
    {
    	// Each character is XORed in place with a key chosen by its position modulo 5, cycling 77,
    	// 53, 111, 1, 27. For example, index 6 gives 6 % 5 = 1 and uses 53. The result is then
    	// interned.
    	for (int i=0,slen=s.length;i<slen;i++) {
            int xor;
            switch(i%5)
            {
            case 0:
                xor = 77;
                break;
                case 1:
                    xor = 53;
                    break;
                case 2:
                    xor = 111;
                    break;
                case 3:
                    xor = 1;
                    break;
                default:
                    xor = 27;
            }
            s[i] ^= (char)xor;
        }
        return new String(s).intern();
    }
}
