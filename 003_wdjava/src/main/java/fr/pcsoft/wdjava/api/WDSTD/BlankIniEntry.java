/*
 * An IniEntry for a blank line, as the IniEntry contract describes.
 */
package fr.pcsoft.wdjava.api.WDSTD;

class BlankIniEntry implements IniEntry
{

	public String toString()
	{
		return "";
	}
}
