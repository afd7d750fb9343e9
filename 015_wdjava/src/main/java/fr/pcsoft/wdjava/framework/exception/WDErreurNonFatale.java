package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDErreurNonFatale extends java.lang.Error
{
	private String	messageKey	= "";
	private String	detail	= null; 
	private boolean	isRetryable = false; 
	private WDObjet	valeurRetour = null;
	private int code = 0;
	
	public WDErreurNonFatale( String actualMessage, String messageKey)
	{
		super( actualMessage );
		this.messageKey = messageKey;
	}

	public WDErreurNonFatale( String actualMessage, String messageKey, int code)
	{
		super( actualMessage );
		this.messageKey = messageKey;
		this.code = code;
	}

	public WDErreurNonFatale( String actualMessage, String messageKey, String detail)
	{
		this(actualMessage, messageKey);
		this.detail = detail;
	}

	public WDErreurNonFatale( String actualMessage, String messageKey, String detail, boolean isRetryable)
	{
		this(actualMessage, messageKey, detail);
		this.isRetryable = isRetryable;
	}

	// renvoie le detail associé à l'erreur, ou une chaîne vide s'il n'y en a pas
	public final String getDetail()
	{
		return (detail!=null) ? detail : ""; 
	}

	// renvoie si l'erreur est relancable
	public final boolean isRetryable()
	{
		return isRetryable; 
	}

	// renvoie le message traduit correspondant à la clé, ou une chaîne vide si la clé est vide
	public final String getTranslatedMessage()
	{
		if (!messageKey.equals("")) return WDMSG.getLibelle( messageKey );
		else return "";
	}

	// renvoie le code associé à l'erreur. Note : code est initialisé à 0
	public final int getCode()
	{
		return code;
	}
	
	// nombre de niveaux de pile à remonter avant de rendre la valeur de retour
	
	public int m_nNiveauPile = 0;
	
	public final void setNiveauPile(int valeur)
	{
		m_nNiveauPile = valeur;
	}
	public final int getNiveauPile()
	{
		return m_nNiveauPile;
	}
	
	// valeur de retour

	public void setValeurRetour(WDObjet valeur)
	{
		valeurRetour = valeur;
	}
	
	public WDObjet getValeurRetour()
	{
		if (m_nNiveauPile>0)
		{
			m_nNiveauPile--;
			
			// on relance l'exception un niveau plus haut
			throw this;
		}
		return valeurRetour;
	}
}
