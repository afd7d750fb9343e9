package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.lang.reflect.InvocationTargetException;

/**
 * The Class WDErreurManager.
 */
public class WDErreurManager
{

	/** Le message de l'erreur. */
	private static String	messageErreur	= "";

	/** Le détail de l'erreur. */
	private static String	detailErreur	= "";

	/** Le titre de l'erreur. */
	private static String	titreErreur		= "";

	/** Identifie quand l'erreur a été bloquée. */
	private static boolean	erreurBloquee	= false;

	/**
	 * Une exception levée hors d'un traitement WLangage (thread, procédure rappelée) : elle est
	 * affichée comme une erreur fatale.
	 */
	public static void traiterException(Throwable _exception)
	{
		if (_exception instanceof InvocationTargetException && _exception.getCause() != null)
			_exception = _exception.getCause();
		WDException erreur = (_exception instanceof WDException) ? (WDException) _exception : new WDException(String.valueOf(_exception.getMessage()), _exception.toString(), true);
		erreur.afficher();
	}

	/**
	 * Signaler erreur.
	 * 
	 * @param _sMsg Le message d'erreur.
	 */
	public static void signalerErreur(String _sMsg)
	{
		WDObjet.ErreurDetectee.setValeur(true);
		messageErreur = _sMsg;
		WDAppelContexte.getContexte().executerTraitementErreurNonFatale(new WDErreurNonFatale(_sMsg,""), 0);
	}

	/**
	 * Gets the message erreur.
	 * 
	 * @return le message de l'erreur.
	 */
	public static String getMessageErreur()
	{
		return messageErreur;
	}

	/**
	 * Sets the detail erreur.
	 * 
	 * @param _sDetailErreur La nouvelle detail erreur.
	 */
	public static void setDetailErreur(String _sDetailErreur)
	{
		detailErreur = _sDetailErreur;
	}

	/**
	 * Gets the detail erreur.
	 * 
	 * @return le détail de l'erreur.
	 */
	public static String getDetailErreur()
	{
		return detailErreur;
	}

	/**
	 * Sets the erreur bloquee.
	 * 
	 * @param _bErreurBloquee Nouveau blocage de l'erreur.
	 */
	public static void setErreurBloquee(boolean _bErreurBloquee)
	{
		erreurBloquee = _bErreurBloquee;
	}

	/**
	 * Identifie si l'erreur est bloquée.
	 * 
	 * @return true, si l'erreur est bloquée.
	 */
	public static boolean isErreurBloquee()
	{
		return erreurBloquee;
	}

	/**
	 * Sets the titre erreur.
	 * 
	 * @param _sTitreErreur The new titre erreur.
	 */
	public static void setTitreErreur(String _sTitreErreur)
	{
		titreErreur = _sTitreErreur;
	}

	/**
	 * Gets the titre erreur.
	 * 
	 * @return le titre de l'erreur.
	 */
	public static String getTitreErreur()
	{
		return titreErreur;
	}

	/**
	 * Réinitialiser les erreurs.
	 */
	public static void reinitialiser()
	{
		messageErreur = "";
		detailErreur = "";
		titreErreur = "";
		erreurBloquee = false;
		WDObjet.ErreurDetectee.setValeur(false);
	}
}
