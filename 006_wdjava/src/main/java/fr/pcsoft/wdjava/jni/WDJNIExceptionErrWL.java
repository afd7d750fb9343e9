package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDAllocator;

/**
 * Classe spéciale permettant de distinguer simplement une erreur levée par une DLL en WL,
 * des autres erreurs.
 */
public class WDJNIExceptionErrWL
	extends WDJNIException
{
	private int errorCode = 0;
	private int errorType = 0;
	private WDObjet returnValue = null;
	private String errorMessage;

	public WDJNIExceptionErrWL(int p_erreurCode, int p_erreurType, String p_message, String p_texte, String p_erreurMessageExt)
	{
		super(p_message,p_texte);
		errorCode = p_erreurCode;
		errorType = p_erreurType;
		errorMessage = p_erreurMessageExt;
	}

	/**
	 * Indique si l'erreur doit être considérée comme fatale.
	 *
	 * @return <code>true</code> si l'exception interromp l'application, <code>false</code> sinon.
	 */
	@Override
	public boolean isFatal()
	{
		return errorType == 3; // Type fatal WL
	}

	/**
	 * Retourne le code de l'erreur.
	 *
	 * @return le code de l'erreur.
	 */
	@Override
	public int getCode()
	{
		return errorCode;
	}

	/**
	 * Retourne le message complémentaire de l'erreur levée par WL.
	 *
	 * @return le message WL associé à l'erreur levée par le code C.
	 */
	@Override
	public String getExtra()
	{
		return errorMessage;
	}

	/**
	 * Permet de préciser la valeur retournée par la DLL si l'erreur provient d'une exception
	 * levée par une DLL wl.
	 *
	 * @param p_value valeur de retour de la DLL wl.
	 */
	public final void setReturnValue(int p_value)
	{
		this.returnValue = WDAllocator.allocate(p_value);
	}

  /**
   * Permet de préciser la valeur retournée par la DLL si l'erreur provient d'une exception
   * levée par une DLL wl.
   *
   * @param p_value valeur de retour de la DLL wl.
   */
  public final void setReturnValue(long p_value)
  {
    this.returnValue = WDAllocator.allocate(p_value);
  }

	/**
	 * Permet de préciser la valeur retournée par la DLL si l'erreur provient d'une exception
	 * levée par une DLL wl.
	 *
	 * @param p_value valeur de retour de la DLL wl.
	 */
	public final void setReturnValue(String p_value)
	{
		this.returnValue = WDAllocator.allocate(p_value);
	}

	/**
	 * Permet de préciser la valeur retournée par la DLL si l'erreur provient d'une exception
	 * levée par une DLL wl.
	 *
	 * @param p_value valeur de retour de la DLL wl.
	 */
	public final void setReturnValue(boolean p_value)
	{
		this.returnValue = WDAllocator.allocate(p_value);
	}

	/**
	 * Permet de préciser la valeur retournée par la DLL si l'erreur provient d'une exception
	 * levée par une DLL wl.
	 *
	 * @param p_value valeur de retour de la DLL wl.
	 */
	public final void setReturnValue(double p_value)
	{
		this.returnValue = WDAllocator.allocate(p_value);
	}

	/**
	 * Permet de préciser la valeur retournée par la DLL si l'erreur provient d'une exception
	 * levée par une DLL wl.
	 *
	 * @param p_value valeur de retour de la DLL wl.
	 */
	public final void setReturnValue(WDObjet p_value)
	{
		this.returnValue = p_value;
	}

	/**
	 * Retourne l'objet représentant le retour de la DLL wl.
	 *
	 * @return l'objet contenant la valeur de retour si la DLL WL ayant leve l'erreur a retourné une valeur, null sinon.
	 */
	@Override
	public WDObjet getObjet()
	{
		return returnValue;
	}

	@Override
	public int getSeverity()
	{
		return returnValue!=null?returnValue.getInt():super.getSeverity();
	}

	@Override
	public boolean isRecoverable()
	{
		return returnValue!=null?returnValue.getBoolean():super.isRecoverable();
	}

	@Override
	public String getText()
	{
		return returnValue!=null?returnValue.getString():super.getText();
	}

	@Override
	public double getRatio()
	{
		return returnValue!=null?returnValue.getDouble():super.getRatio();
	}

	@Override
	public long getTimestamp()
	{
		return returnValue!=null?returnValue.getLong():super.getTimestamp();
	}
}
