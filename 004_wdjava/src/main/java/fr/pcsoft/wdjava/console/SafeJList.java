package fr.pcsoft.wdjava.console;

import java.awt.Dimension;

import javax.swing.JList;

/**
 * Surcharge de la classe de liste pour intercepter les exceptions internes lors
 * de l'affichage.
 */
class SafeJList extends JList
{

	final LogWindow owner;

	/**
	 * Constructeur.
	 */
	SafeJList(LogWindow p_cOwner)
	{
		super();
		this.owner = p_cOwner;
	}

	/**
	 * @see javax.swing.JList#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize()
	{
		try
		{
			return super.getPreferredSize();
		}
		catch (final ArrayIndexOutOfBoundsException e)
		{
		}
		catch (final NullPointerException e)
		{
		}
		return new Dimension(0, 0);
	}
}
