/*
 * Stops location tracking when the project closes. Registered as a project-close listener,
 * onFermetureProjet stops the GeoLocator singleton if one exists. It logs a GeoException under
 * logTag instead of letting it propagate.
 */
package fr.pcsoft.wdjava.framework.location;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;

//////////////////////////////////////////////////////////////////////////////////
// CLASSE LocationCloseListener
// Écouteur de l'événement de fermeture du projet.
//////////////////////////////////////////////////////////////////////////////////
final class LocationCloseListener implements WDAbstractProjet.IEcouteurFermetureProjet {
	/**
	 * Built once at class load and used only as the tag for the error log below.
	 */
	private static String logTag = decodeString(toXorChars(""));

   
	@Override
	public void onFermetureProjet()
	{
		try
		{
			// When no locator instance exists there is nothing to stop, so closing goes on without
			// calling it.
			if (GeoLocator.getInstance() != null)
				GeoLocator.getInstance().stop();
		}
		catch (GeoException e)
		{
			// The failure is only logged, so the project close continues even if stopping the
			// locator fails.
			DebugLog.logError(logTag,e);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Prépare les caractères de la chaîne obfusquée
	private static char[] toXorChars(String str)
	{
		char[] chars = str.toCharArray();
	
		if(chars.length < 2)
			chars[0] ^= 53;
		return chars;
	}
	//////////////////////////////////////////////////////////////////////////////
	// Décodage XOR de la chaîne obfusquée
	private static String decodeString(char[] chars) 
	{		
	   final int size = chars.length;
	   for(int i=0;i<size;i++)
	   {
    	  int mask;
    	  switch(i%5)
    	  {
    	  	case 0:
    	  		mask = 18;
    	  	break;
    	  	case 1:
    	  		mask = 37;
    	  	break;
    	  	case 2:
    	  		mask = 117;
    	  	break;
    	  	case 3:
    	  		mask = 96;
    	  	break;
    	  	default:
    	  		mask = 53;
    	  	break;
    	  }
    	  chars[i] = (char)(chars[i] ^ mask);
	   }
	   return new String(chars).intern();
	}
		
}
