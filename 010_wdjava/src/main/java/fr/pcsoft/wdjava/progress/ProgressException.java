package fr.pcsoft.wdjava.progress;

import fr.pcsoft.wdjava.core.erreur.ErreurException;

@SuppressWarnings("serial")
public class ProgressException extends ErreurException
{

	public ProgressException()
	{
		super("");
	}

	public ProgressException(String message)
	{
		super(message);
	}

	public ProgressException(String message, String details)
	{
		super(message, details);
	}
}
