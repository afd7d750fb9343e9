package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.support.PlatformInfo;

import javax.swing.SwingUtilities;

/**
 * Permet de lancer une application java dont le projet hérite de la classe
 * WDProjet.
 *
 */
public class WDJavaApp
{
	/**
	 * Méthode permettant de démarrer une application java Cette méthode est à
	 * appeler dans le processus de démarrage de votre application. Elle permet
	 * d'initialiser l'environnement et de charger le projet.
	 * @param _projet classe héritant de WDProjet comprenant votre code.
	 * @param _args arguments de la ligne de commande
	 */
	public final static void demarrerApplication( Class< ? extends WDProjet > _projet, String _args[] )
	{
		final Application app = new Application( _args );
		if( app.initialize( _projet ) )
		{
			PlatformInfo.enforceVersion( 150 );
			SwingUtilities.invokeLater( new AppStartTask( app ) );
		}
	}

}
