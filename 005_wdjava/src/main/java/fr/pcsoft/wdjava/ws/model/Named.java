package fr.pcsoft.wdjava.ws.model;

/**
 * The Interface Named.
 */
public interface Named
{
	public String getName();
}
