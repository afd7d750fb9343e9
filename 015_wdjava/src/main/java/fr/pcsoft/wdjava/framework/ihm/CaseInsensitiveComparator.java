/*
 * Orders ElementCombo objects by their toString text, ignoring case.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Comparator;

	public class CaseInsensitiveComparator implements Comparator
	{
		final ListPanel listPanel;
	 
		public CaseInsensitiveComparator(ListPanel listpanel)
		{
			listPanel = listpanel;
		}
	 
		/**
		 * Both arguments must be ElementCombo, else ClassCastException; "apple" sorts before
		 * "Banana" and "abc" compares equal to "ABC".
		 */
		public int compare(Object obj, Object obj1)
		{
			return ((ElementCombo)obj).toString().compareToIgnoreCase( ((ElementCombo)obj1).toString() );
		}
	}
