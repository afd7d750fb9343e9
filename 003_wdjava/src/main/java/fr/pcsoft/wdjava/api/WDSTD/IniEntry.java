package fr.pcsoft.wdjava.api.WDSTD;

interface IniEntry
{
	/**
	 * @return string representation of this entry, 
	 * which could be a key-value pair or a blank line. 
	 */
	public String toString();
	
}
