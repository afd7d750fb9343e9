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

/**
 * API gérant les fonctionnalités liant WL et Java. 
 */
public class  WDAPIJav
{
	private static String[] strings = {
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray(""))
	};


	/**
	 * Chargement de fichiers dans la JVM de WL.
	 * @param ressourcesAInserer --> Chaîne contenant les chemins des fichiers à charger.
	 * @return <I>bResultat</I> [booleen] =
	 * <BR><I>vrai</I> : Si tous les fichiers ont été trouvés.
	 * <BR><I>faux</I> : Si un fichier n'a pas été trouvé ou si la chaîne est vide.
	 */
	public static WDBooleen javaCharge(String ressourcesAInserer)
	{
		boolean bResultat = true;
		
		if (ressourcesAInserer != null && !ressourcesAInserer.equals(""))
		{
			StringTokenizer st = new StringTokenizer(ressourcesAInserer, "");
			String s = null;
			
			while(st.hasMoreElements())
			{
				s = st.nextToken();
				
				File f = new File(WDAPIFichier.formaterChemin(s));
				if(f.exists())
				{
					try
					{
						final URL url = f.toURL(); 
						// Appel par réflexion sur le chargeur de classes système avec l'URL du fichier.
						URLClassLoader sysLoader = (URLClassLoader)ClassLoader.getSystemClassLoader();
						
						invokeMethod( 
							WDAPIJav.urlLoaderClass == null ? WDAPIJav.urlLoaderClass = loadClass(WDAPIJav.strings[4]) : WDAPIJav.urlLoaderClass, 
							sysLoader,
							WDAPIJav.strings[2],
							new Object[]{url});

					}
					catch(Exception e) 
					{
						WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[3])) +
								"\n" + 
								WDMSG.getLibelle(WDAPIJav.strings[1]));
					}
				}
				else
				{
					// L'archive n'a pas été trouvée.
					bResultat = false;
				}
			}
		}
		else
		{
			bResultat = false;
		}
		
		return new WDBooleen(bResultat);
	}
	
	/**
	 * Chargement de fichiers dans la JVM de WL (voir javaCharge).
	 * @param ressourcesAInserer --> Chaîne contenant les chemins des fichiers à charger.
	 * @return <I>bResultat</I> [booleen] = vrai si tous les fichiers ont été trouvés, faux sinon.
	 */
	public static WDBooleen javaLoad(String ressourcesAInserer)
	{
		return javaCharge(ressourcesAInserer);
	}

	/**
	 * Exécution d'une méthode statique d'une classe Java.
	 * @param sNomClasse --> Chaîne contenant le nom complet de la classe.
	 * @param sParametres --> Chaîne passée à la méthode dans un tableau de chaînes.
	 */
	public static void javaExecute(String sNomClasse, String sParametres)
	{
		if (sNomClasse == null)
		{
			sNomClasse = "";
		}
		sNomClasse = sNomClasse.replace('/','.');
		Class thisClass = null;
		try
		{
			thisClass = Class.forName(sNomClasse);
		    invokeMethod( thisClass,
		    		null,
					WDAPIJav.strings[10],
		    		new Object[]{new String[]{sParametres}});
		}
		catch(InvocationTargetException ignored) {}
		catch(NoSuchMethodException e)  
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[6])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[7]));
		} 
		catch(IllegalAccessException e) 
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[6])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[8]));
		} 
		catch(SecurityException e) 
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[6])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[8])); 
		} 
		catch(Exception e) 
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[6])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[9])); 
		} 
	}
	
	/**
	 * Exécution d'une méthode statique d'une classe Java, avec une chaîne vide en paramètre.
	 * @param sNomClasse --> Chaîne contenant le nom complet de la classe.
	 */
	public static void javaExecute(String sNomClasse)
	{
		javaExecute(sNomClasse,"");
	}
	
	/**
	 * Exécution d'une fonction d'une classe Java et récupération de la valeur de retour de cette fonction.
	 * @param sNomClasse --> Chaîne contenant le nom complet de la classe.
	 * @param strNomMethode --> Chaîne contenant le nom de la méthode à appeler.
	 * @param pVariantTypeRetour --> Type de retour attendu :
	 * 0 : aucun (void), 1 : boolean, 2 : byte, 3 : char, 4 : short, 5 : int,
	 * 6 : long, 7 : float, 8 : double, 9 : chaîne.
	 * @param args --> Arguments de l'appel (entiers, réels, chaînes, dates, heures ou booléens), ou null.
	 * @return <I>vRetour</I> [variant] --> Résultat de la fonction appelée
	 */
	public static WDObjet javaExecuteFonction(String sNomClasse, String strNomMethode,int pVariantTypeRetour,WDObjet[] args)
	{
		if (sNomClasse == null)
		{
			sNomClasse = "";
		}
		sNomClasse = sNomClasse.replace('/','.');
		try
		{
			Class<?> thisClass = Class.forName(sNomClasse);
			
			Class<?>[] aParams = null;
			Object[] aValues = null;
			
			if(args != null)
			{
				aParams = new Class[args.length];
				aValues = new Object[args.length];
				
				WDObjet objet;
				
				for (int i=0; i<args.length; ++i) 
				{
					objet = args[i];
					if(objet != null)
					{
						if(objet.getValeur().isEntier())
						{
							aParams[i] = int.class;
							aValues[i] = new Integer(objet.getInt());
						}
						else if(objet.getValeur().isReel() || objet.getValeur().isMonetaire())
						{
							aParams[i] = double.class;
							aValues[i] = new Double(objet.getDouble());
						}
						else if(objet.getValeur().isChaine() || objet.getValeur().isDate() || objet.getValeur().isHeure() || objet.getValeur().isDateHeure())
						{
							aParams[i] = WDAPIJav.stringClass == null ? WDAPIJav.stringClass = loadClass(WDAPIJav.strings[13]) :  WDAPIJav.stringClass;
							aValues[i] = objet.getString();
						}
						else if(objet.getValeur().isBooleen())
						{
							aParams[i] = boolean.class;
							aValues[i] = new Boolean(objet.getBoolean());
						}
						else
						{
							aParams[i] = null;
							aValues[i] = null;
						}
					}
				}
			}
			
			Method method = thisClass.getDeclaredMethod(strNomMethode, aParams);
			method.setAccessible(true);
			switch(pVariantTypeRetour)
			{
			case 0:
				checkReturnType( method, void.class );
				method.invoke(null,aValues);
				return new WDVoid(WDMSG.getMessage(WDAPIJav.strings[12]));
			case 6:
				checkReturnType( method, long.class );
				return new WDEntier(((Long)method.invoke(null,aValues)).longValue());
			case 5:
				checkReturnType( method, int.class );
				return new WDEntier(((Integer)method.invoke(null,aValues)).intValue());
			case 4:
				checkReturnType( method, short.class );
				return new WDEntier(((Short)method.invoke(null,aValues)).shortValue());
			case 2:
				checkReturnType( method, byte.class );
				return new WDEntier(((Byte)method.invoke(null,aValues)).byteValue());
			case 3:
				checkReturnType( method, char.class );
				return new WDChaine(((Character)method.invoke(null,aValues)).charValue());
			case 9:
				checkReturnType( method, WDAPIJav.stringClass == null ? WDAPIJav.stringClass = loadClass(WDAPIJav.strings[13]) : WDAPIJav.stringClass );
				return new WDChaine((String)method.invoke(null,aValues));
			case 7:
				checkReturnType( method, float.class );
				return new WDReel(((Float)method.invoke(null,aValues)).floatValue());
			case 8:
				checkReturnType( method, double.class );
				return new WDReel(((Double)method.invoke(null,aValues)).doubleValue());
			case 1:
				checkReturnType( method, boolean.class );
				return new WDBooleen(((Boolean)method.invoke(null,aValues)).booleanValue());
			default:
				WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[12])) +
						"\n" + WDMSG.getLibelle(WDAPIJav.strings[11]));
				return null;
			}
		}
		catch(InvocationTargetException e) {}
		catch(NoSuchMethodException e)  
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[12])) +
					"\n" + WDMSG.getMessage(WDAPIJav.strings[5], strNomMethode)); 
		} 
		catch(IllegalAccessException e) 
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[12])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[8]));
		} 
		catch(SecurityException e) 
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[12])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[8]));
		} 
		catch(Exception e) 
		{ 
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[12])) +
					"\n" + WDMSG.getLibelle(WDAPIJav.strings[9]));
		} 
		
		return new WDChaine("");
	}
	
	/**
	 * Exécution d'une fonction d'une classe Java sans argument et récupération de la valeur de retour de cette fonction.
	 * @param sNomClasse --> Chaîne contenant le nom complet de la classe.
	 * @param strNomMethode --> Chaîne contenant le nom de la méthode à appeler.
	 * @param pVariantTypeRetour --> Type de retour attendu (voir la version avec arguments).
	 * @return <I>vRetour</I> [variant] --> Résultat de la fonction appelée
	 */
	public static WDObjet javaExecuteFonction(String sNomClasse, String strNomMethode,int pVariantTypeRetour)
	{
		return javaExecuteFonction(sNomClasse,strNomMethode,pVariantTypeRetour,null);
	}

	private static void invokeMethod(Class<?> thisClass, Object object, String methodName, Object[] params) throws Exception
	{
    	Class<?>[] aParams = new Class[params.length];
    	for(int i=0; i<params.length; ++i)
    		aParams[i] = params[i].getClass();
    	Method method = thisClass.getDeclaredMethod(methodName, aParams);
        method.setAccessible(true);
        method.invoke(object,params);
	}
	
	private static void checkReturnType(Method method, Class<?> returnType) throws Exception
	{
		if(!method.getReturnType().equals(returnType))
			WDAPIJava.throwError(WDMSG.getMessage(WDAPIJav.strings[0], WDMSG.getMessage(WDAPIJav.strings[6])) +
					"\n" + WDMSG.getMessage(WDAPIJav.strings[5], method.getName()));
	}
	
	static Class<?> urlLoaderClass;
	static Class<?> stringClass;
	
    static Class<?> loadClass(String className) 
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

	
	private static char[] toCharArray(String pString)
	{
		char[] chars = pString.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x71;
		return chars;		
	}

	private static String decodeString(char[] chars) 
	{
		char[] chars2 = chars;
		for (int i = 0, len = chars2.length; i < len; i++)
		{
			chars2[i] ^= (i % 5) == 0 ? 0x1A : (i % 5) == 1 ? 0x2C : (i % 5) == 2 ? 0x15 : (i % 5) == 3 ? 0x36 : 0x71; 
		}
		return new String(chars2).intern();
	}
}
