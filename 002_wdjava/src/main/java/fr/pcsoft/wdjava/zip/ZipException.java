package fr.pcsoft.wdjava.zip;

/**
 * Erreur d'une fonction Zip : son message, son détail et le code d'erreur que la fonction renvoie.
 */
public class ZipException extends RuntimeException
{
	private final int codeErreur;
	private final String detail;

	/**
	 * codeErreur is the value the Zip function returns; the message is normally getErrorMessage of
	 * that code.
	 */
	public ZipException(int codeErreur, String message, String detail)
	{
		super(message);
		this.codeErreur = codeErreur;
		// The detail is never null, so callers can show it without a check.
		this.detail = detail == null ? "" : detail;
	}

	public int getErrorCode()
	{
		return codeErreur;
	}

	public String getDetail()
	{
		return detail;
	}
}
