package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.ContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.HttpRequestException;
import fr.pcsoft.wdjava.framework.net.HttpClient;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Fonctions locales pour la gestion des transferts de fichiers via HTTP.<br>
 */
public class WDAPIHttp
{
    private final static String[] _Mb = {"\u001f`7TmF ?.\u0014:d!]!C+.:.z<7y$KP",
            "\u001f`7TmF ?.\u0007/n5]!G,8,9s!7a.oP",
            "\u001f`7TmF ?.\u00031p%T4@!*m9Z=\\<&/#Jj.|P",
            "\u001f`7TmF ?.\u001e3p%Ds4j#?::.P"
    };
	
    /**
     * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
     * @param URL URL (internet ou intranet) de la page à charger.
     * @param destinataire Nom ou chemin du fichier d'enregistrement.
     * @param methode Détermine la méthode de passage des paramètres de la requête.
     * @param cookies Liste des cookies échangés.
     * @param user Compte d'utilisateur (pour un serveur nécessitant une authentification).
     * @param password Mot de passe utilisateur à utiliser si un compte d'utilisateur est spécifié.
     * @param proxy Nom du serveur Proxy.
     * @return True si la requête s'est correctement exécutée, False sinon.
     */
    public static WDBooleen HTTPRequete(final String URL,final String destinataire,final WDObjet methode,final WDObjet cookies,final String user,final String password,final String proxy)
    {
    	final WDContexte w=ContextManager.beginFunction(_Mb[1]);
    	
    	try
    	{
    		return new WDBooleen(HttpClient.execute(URL,destinataire,methode,cookies,user,password,proxy));
    	}
    	catch (HttpRequestException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
    	finally
    	{
    		w.finExecFoncWL();
    	}
    }

    /**
	 * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
	 * @param URL URL (internet ou intranet) de la page à charger.
	 * @param destinataire Nom ou chemin du fichier d'enregistrement.
	 * @param method Détermine la méthode de passage des paramètres de la requête.
	 * @param cookies Liste des cookies échangés.
	 * @param user Compte d'utilisateur (pour un serveur nécessitant une authentification).
	 * @param password Mot de passe utilisateur à utiliser si un compte d'utilisateur est spécifié.
	 * @return True si la requête s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen HTTPRequete(final String URL,final String destinataire,final WDObjet method,final WDObjet cookies,final String user,final String password)
	{
    	return HTTPRequete(URL,destinataire,method,cookies,user,password,"");
	}

    /**
	 * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
	 * @param URL URL (internet ou intranet) de la page à charger.
	 * @param destinataire Nom ou chemin du fichier d'enregistrement.
	 * @param method Détermine la méthode de passage des paramètres de la requête.
	 * @param cookies Liste des cookies échangés.
	 * @param user Compte d'utilisateur (pour un serveur nécessitant une authentification).
	 * @return True si la requête s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen HTTPRequete(final String URL,final String destinataire,final WDObjet method,final WDObjet cookies,final String user)
	{
    	return HTTPRequete(URL,destinataire,method,cookies,user,"","");
	}

    /**
	 * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
	 * @param URL URL (internet ou intranet) de la page à charger.
	 * @param destinataire Nom ou chemin du fichier d'enregistrement.
	 * @param method Détermine la méthode de passage des paramètres de la requête.
	 * @param cookies Liste des cookies échangés.
	 * @return True si la requête s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen HTTPRequete(final String URL,final String destinataire,final WDObjet method,final WDObjet cookies)
	{
    	return HTTPRequete(URL,destinataire,method,cookies,"");
	}

    /**
	 * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
	 * @param URL URL (internet ou intranet) de la page à charger.
	 * @param destinataire Nom ou chemin du fichier d'enregistrement.
	 * @param method Détermine la méthode de passage des paramètres de la requête.
	 * @return True si la requête s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen HTTPRequete(final String URL,final String destinataire,final WDObjet method)
	{
    	return HTTPRequete(URL,destinataire,method,null);
	}

    /**
	 * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
	 * @param URL URL (internet ou intranet) de la page à charger.
	 * @param destinataire Nom ou chemin du fichier d'enregistrement.
	 * @return True si la requête s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen HTTPRequete(final String URL,final String destinataire)
	{
    	return HTTPRequete(URL,destinataire,null);
	}

    /**
	 * Permet d'exécuter une requête HTTP et de stocker le résultat dans un fichier si besoin est.
	 * @param URL URL (internet ou intranet) de la page à charger.
	 * @return True si la requête s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen HTTPRequete(final String URL)
	{
    	return HTTPRequete(URL,"",null);
	}

    /**
     * Permet d'obtenir le résultat de la dernière requête HTTP.
     * @param option 1 ou 2 selon la forme du résultat souhaitée.
     * @return Le résultat de la requête, ou une chaîne vide si l'option est invalide.
     */
    public static WDChaine HTTPDonneResultat(final int option)
    {
    	final WDContexte w=ContextManager.beginFunction(_Mb[2]);
    	
    	try
    	{
			if (option==1)
			{
				return new WDChaine(HttpClient.getHttpText());
			}
			else
    		if (option==2)
			{
				return new WDChaine(HttpClient.getHttpBytes());
			}
    		
    		ErrorReporter.signalError(WDMSG.getFormattedMessage(_Mb[3]));
    	}
    	finally
    	{
    		w.finExecFoncWL();
    	}
    	return new WDChaine("");
    }

    /**
	 * Permet d'obtenir le résultat de la dernière requête HTTP.
	 * @return Le résultat de la requête.
	 */
	public static WDChaine HTTPDonneResultat()
	{
    	return HTTPDonneResultat(2); 
	}
    

    /**
     * Permet de définir un proxy pour les requêtes HTTP.
     * @param Adresse Nom ou adresse IP du réseau du proxy.
     * @param Port Numéro du port du proxy. 
     * @param Identifiant Identifiant pour se connecter sur le proxy.
     * @param MDP Mot de passe de l'identifiant.
     */
    public static void proxy(final String Adresse,final int Port,final String Identifiant,final String MDP)
    {
    	final WDContexte w=ContextManager.beginFunction(_Mb[0]);
    	try
    	{
    		HttpClient.setProxy(Adresse,Port,Identifiant,MDP);
    	}
    	finally
    	{
    		w.finExecFoncWL();
    	}
    }

    /**
	 * Permet de définir un proxy pour les requêtes HTTP.
	 * @param Adresse Nom ou adresse IP du réseau du proxy.
	 * @param Port Numéro du port du proxy. 
	 * @param Identifiant Identifiant pour se connecter sur le proxy.
	 */
	public static void proxy(final String Adresse,final int Port,final String Identifiant)
	{
    	proxy(Adresse,Port,Identifiant,"");
	}

    /**
	 * Permet de définir un proxy pour les requêtes HTTP.
	 * @param Adresse Nom ou adresse IP du réseau du proxy.
	 * @param Port Numéro du port du proxy.
	 */
	public static void proxy(final String Adresse,final int Port)
	{
    	proxy(Adresse,Port,"","");
	}

    /**
	 * Permet de définir un proxy pour les requêtes HTTP, sur le port 80.
	 * @param Adresse Nom ou adresse IP du réseau du proxy.
	 */
	public static void proxy(final String Adresse)
	{
    	proxy(Adresse,80,"","");
	}

    
    /**
     * Permet de définir le fichier de destination des requêtes HTTP.<br>
     */
    public static WDBooleen HTTPDestination(final String Nom)
    {
    	final WDContexte w=ContextManager.beginFunction(_Mb[1]);
    	try
    	{
        	HttpClient.setTargetFile(Nom);
        	return new WDBooleen(true);
    	}
    	finally
    	{
    		w.finExecFoncWL();
    	}
    }
    
	static
	{
		for (int i=0;i<_Mb.length;i++)
		{
			_Mb[i]=decodeString(encodeChars(_Mb[i]));
		}
	}
	private static final char[] encodeChars(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length<2)
		{
			chars[0]^= 0x1C; 
		}
		return chars;
	}

	private static final String decodeString(char[] chars)
	{
		int len2;
		for(int i=0,len=chars.length;i<(len2=len);i++)
		{
			char[] rgc=chars; 
			int i2=i;
			char ch=rgc[i2];
		switch(i%5)
		{
			case 0:
				ch^=0x19; 
				break;
			case 1:
				ch^=0x35; 
				break;
			case 2:
				ch^=0x40; 
				break;
			case 3:
				ch^=0x2C; 
				break;
			default:
				ch^=0x1C; 
		}
			rgc[i2]=ch;
		}
		return (new String(chars)).intern();
	}

}
