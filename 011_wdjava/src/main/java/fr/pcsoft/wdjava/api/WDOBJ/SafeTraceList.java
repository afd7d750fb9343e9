package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.Dimension;

import javax.swing.JList;

/**
 * liste spécifique pour TraceWindow. getPreferredSize renvoie une taille nulle si le calcul
 * lève une ArrayIndexOutOfBoundsException ou une NullPointerException.
 *
 */
class SafeTraceList extends JList 
{
	/**
	 * Constructeur par défaut.
	 */
	SafeTraceList() 
	{
		super();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		try {
			return super.getPreferredSize();
		}
		catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			return new Dimension(0,0);
		}
		catch (java.lang.NullPointerException npe) {
			return new Dimension(0,0);
		}
	}
}
