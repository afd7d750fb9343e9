package fr.pcsoft.wdjava.framework.hf.rmi;

/**
 * La description d'une rubrique rendue par le moteur pour une requête : son fichier, son nom, son type.
 */
public class ColumnInfo
{
	private final String fileName, name;
	private final int type;

	/**
	 * Immutable: all three values are fixed at construction.
	 */
	public ColumnInfo(String fileName, String name, int type)
	{
		this.fileName = fileName;
		this.name = name;
		this.type = type;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getName()
	{
		return name;
	}

	public int getType()
	{
		return type;
	}
}
