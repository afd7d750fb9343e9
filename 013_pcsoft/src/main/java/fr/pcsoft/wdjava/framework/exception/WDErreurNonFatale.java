/*
 * Non-fatal error carrying a message, a key for localized text, an optional detail, a silent flag,
 * an error code and a return value. Its stack level makes getValeurRetour rethrow the same object
 * until the level reaches zero. The error therefore unwinds that many catch points before the
 * value is handed back.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDErreurNonFatale extends Error
{
	private String messageKey = "";

	private String detail = null;

	private boolean silent = false;

	private WDObjet returnValue = null;

	private int errorCode = 0;

	public int m_nNiveauPile = 0;

	public WDErreurNonFatale(String _message, String _messageKey)
	{
		super(_message);
		messageKey = _messageKey;
	}

	public WDErreurNonFatale(String _message, String _messageKey, int _nCodeErreur)
	{
		super(_message);
		messageKey = _messageKey;
		errorCode = _nCodeErreur;
	}

	public WDErreurNonFatale(String _message, String _messageKey, String _detail)
	{
		this(_message, _messageKey);
		detail = _detail;

	}

	public WDErreurNonFatale(String _message, String _messageKey, String _detail, boolean _silent)
	{
		this(_message, _messageKey, _detail);
		silent = _silent;
	}

	public final String getDetail()
	{
		return (detail != null) ? detail : "";
	}

	final public boolean isSilent()
	{
		return silent;
	}

	final public String getLocalizedText()
	{
		// An empty key means there is no localized text; any other key is looked up through WDMSG.
		if (!messageKey.equals(""))
		{
			return WDMSG.getMessage(messageKey);
		}
		else
		{
			return "";
		}
	}

	final public int getErrorCode()
	{
		return errorCode;
	}

	final public void setStackLevel(int _iLevel)
	{
		m_nNiveauPile = _iLevel;
	}

	final public int getStackLevel()
	{
		return m_nNiveauPile;
	}

	public void setReturnValue(WDObjet _retour)
	{
		returnValue = _retour;
	}

	/**
	 * With level 2, the first call drops the level to 1 and throws, the second drops it to 0 and
	 * throws, and the third returns returnValue.
	 */
	public WDObjet getValeurRetour()
	{
		if (m_nNiveauPile > 0)
		{
			m_nNiveauPile--;
			throw this;
		}
		else
		{
			return returnValue;
		}
	}

}
