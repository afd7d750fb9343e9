/*
 * Immutable result of an HF file operation: whether it succeeded, whether more rows remain, the
 * values, the cause and whether anything changed. The shared empty instance has every flag false
 * and every reference null, except that ignored is true.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Stockage des informations d'un fichier HF
 */
public class HFFileInfo
{

	private final boolean succeeded;
	private final boolean hasRows;
	private final Object[] values;
	private final HFOperationInfo cause;
	private final boolean changed;
	private final boolean ignored;

	/**
	 * Singleton returned by getEmpty(); only the private constructor sets ignored to true.
	 */
	private static final HFFileInfo empty = new HFFileInfo(true);

	private HFFileInfo(boolean ignoreErrors)
	{
		super();
		succeeded = false;
		hasRows = false;
		values = null;
		cause = null;
		changed = false;
		ignored = ignoreErrors;

	}

	/**
	 * Instances built through this constructor always have ignored set to false.
	 */
	public HFFileInfo(DataSourceDef fichier, boolean reussi, boolean encore, Object[] clause,
			HFOperationInfo res, boolean change)
	{
		super();
		succeeded = reussi;
		hasRows = encore;
		values = clause;
		cause = res;
		changed = change;
		ignored = false;
	}

	public static HFFileInfo getEmpty()
	{
		return empty;
	}

	public boolean hasRows()
	{
		return hasRows;
	}

	public boolean isSucceeded()
	{
		return succeeded;
	}

	public Object[] getValues()
	{
		return values;
	}

	public HFOperationInfo getCause()
	{
		return cause;
	}

	public boolean isChanged()
	{
		return changed;
	}

	public boolean isIgnored()
	{
		return ignored;
	}

	public void handleResult(FieldDescriptor r)
	{

	}

	public void handleStatus(int status)
	{

	}

}
