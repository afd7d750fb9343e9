package fr.pcsoft.wdjava.core.context;

/**
 * Contexte d'exécution d'une fonction du runtime : ouvert à l'entrée de la fonction, libéré à sa
 * sortie. Le contexte garde la dernière erreur du fil d'exécution (ErreurInfo).
 */
public class WDContexte
{
	private static final ThreadLocal<String> derniereErreur = ThreadLocal.withInitial(() -> "");

	private final String nomFonction;

	WDContexte(String nomFonction)
	{
		this.nomFonction = nomFonction;
	}

	public String getNomFonction()
	{
		return nomFonction;
	}

	/** Note l'erreur de la fonction en cours ; ErreurInfo la relit. */
	public void setErreur(String message)
	{
		derniereErreur.set(message == null ? "" : message);
	}

	public static String getDerniereErreur()
	{
		return derniereErreur.get();
	}

	public void liberer()
	{
		GestionnaireContexte.sortir(this);
	}

	public void exit()
	{
		liberer();
	}
}
