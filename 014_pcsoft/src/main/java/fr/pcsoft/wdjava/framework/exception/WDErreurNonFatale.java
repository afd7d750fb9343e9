package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Exception un peu spéciale puisque erreur, mais non fatale, utilisée pour des
 * erreurs non bloquantes.
 */
public class WDErreurNonFatale extends Error
{
	/** The code message. */
	private String	codeMessage	= "";

	/** The detail. */
	private String	detail			= null;

	/** Indique si l'erreur est continuable. */
	private boolean	continuable	= false;

	/** The valeur retour. */
	private WDObjet valeurRetour = null;
	
	/** The code. */
	private int			code				= 0;

	/** Nombre de niveaux de pile à remonter avant de rendre la valeur de retour. */
	public int			m_nNiveauPile	= 0;

	/**
	 * Instancie une nouvelle wD erreur non fatale.
	 *
	 * @param _sMessage le message
	 * @param _sCodePourTraduction the code pour traduction
	 */
	public WDErreurNonFatale(String _sMessage, String _sCodePourTraduction)
	{
		super(_sMessage);
		boolean bModeSilencieux = WDExceptionBase.modeSilencieux;
		codeMessage = _sCodePourTraduction;
		if (WDObjet.compteurControle!=0)
			WDExceptionBase.modeSilencieux=!bModeSilencieux;
	}

	/**
	 * Instancie une nouvelle wD erreur non fatale.
	 *
	 * @param _sMessage le message
	 * @param _sCodePourTraduction the code pour traduction
	 * @param _nCode the code
	 */
	public WDErreurNonFatale(String _sMessage,
			String _sCodePourTraduction,
			int _nCode
	)
	{
		super(_sMessage);
		boolean bModeSilencieux = WDExceptionBase.modeSilencieux;
		codeMessage = _sCodePourTraduction;
		code = _nCode;

		if (bModeSilencieux)
			WDObjet.compteurControle++;
	}

	/**
	 * Instancie une nouvelle wD erreur non fatale.
	 *
	 * @param _sMessage le message
	 * @param _sCodePourTraduction the code pour traduction
	 * @param _sDetail the detail
	 */
	public WDErreurNonFatale(String _sMessage,
			String _sCodePourTraduction,
			String _sDetail
	)
	{
		this(_sMessage, _sCodePourTraduction);

		detail = _sDetail;
	}

	/**
	 * Instancie une nouvelle wD erreur non fatale.
	 *
	 * @param _sMessage le message
	 * @param _sCodePourTraduction the code pour traduction
	 * @param _sDetail the detail
	 * @param _bContinuable the continuable
	 */
	public WDErreurNonFatale(String _sMessage,
			String _sCodePourTraduction,
			String _sDetail,
			boolean _bContinuable
	)
	{
		this(_sMessage, _sCodePourTraduction, _sDetail);
		continuable = _bContinuable;
	}

	/**
	 * Gets the detail.
	 *
	 * @return the detail
	 */
	public final String getDetail()
	{
		return detail != null ? detail : "";
	}

	/**
	 * Checks if is continuable.
	 *
	 * @return true, if is continuable
	 */
	public final boolean isContinuable()
	{
		return continuable;
	}

	/**
	 * Récupère le message traduit.
	 *
	 * @return the message traduit
	 */
	public final String getMessageTraduit()
	{
		if (! codeMessage.equals(""))
		{
			return WDMSG.getMessage(codeMessage);
		}
		return "";
	}

	/**
	 * Retourne le code.
	 * 
	 * @return le code
	 */
	public final int getCode()
	{
		return code;
	}

	/**
	 * Affecte le niveau pile.
	 *
	 * @param _nNiveauPile the niveau pile
	 */
	public final void setNiveauPile(int _nNiveauPile)
	{
		m_nNiveauPile = _nNiveauPile;
	}

	/**
	 * Gets the niveau pile.
	 *
	 * @return the niveau pile
	 */
	public final int getNiveauPile()
	{
		return m_nNiveauPile;
	}

	/**
	 * Sets the valeur retour.
	 *
	 * @param _valeurRetour the new valeur retour
	 */
	public void setValeurRetour(WDObjet _valeurRetour) {
		valeurRetour = _valeurRetour;
	}

	/**
	 * Gets the valeur retour.
	 *
	 * @return the valeur retour
	 */
	public WDObjet getValeurRetour() {
		if(m_nNiveauPile > 0)
		{
			m_nNiveauPile--;
			throw this;
		}
		else
		{
			return valeurRetour;
		}
	}
}
