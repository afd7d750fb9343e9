/*
 * Adapts a Swing JList to a WDListe owner that supplies mouse mode, click coordinates, scroll
 * pane, column count and scroll steps. Index and null faults in Swing's sizing and painting are
 * absorbed. When the owner's mouse mode is 1, drags are dropped, and left-button press and release
 * become appelPCode calls instead of Swing handling.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.SwingConstants;

class WDListeJList
		extends
		JList
{
	/**
	 * Owner set once at construction; the mouse, width and scroll overrides all dereference it.
	 */
	final private WDListe	liste;

	WDListeJList(WDListe _liste)
	{
		super();
		liste = _liste;
	}

	/*
	 * Renvoie une taille nulle si le calcul de Swing échoue
	 * 
	 * @see javax.swing.JList#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize()
	{
		try
		{
			// An index or null fault in Swing's size computation yields 0 by 0 instead of reaching
			// layout.
			return super.getPreferredSize();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			return new Dimension(0, 0);
		}
		catch (NullPointerException e2)
		{
			return new Dimension(0, 0);
		}
	}

	/*
	 * Ignore les exceptions levées pendant le dessin
	 * 
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		try
		{
			// Only these two exception types are dropped, leaving that paint unfinished; others
			// still propagate.
			super.paintComponent(g);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// Exception ignorée
		}
		catch (NullPointerException e2)
		{
			// Exception ignorée
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
		try
		{
			// In mode 1, drag events never reach Swing's motion handling.
			if (liste.m_nModeGestionSouris == 1)
			{
				if (e.getID() == MouseEvent.MOUSE_DRAGGED)
				{
					return;
				}
			}
			super.processMouseMotionEvent(e);
		}
		catch (ArrayIndexOutOfBoundsException e2)
		{
			throw e2;
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent event)
	{
		try
		{
			// Mode 1 intercepts left-button press, click and release; other buttons and event
			// kinds, such as enter or exit, go on to Swing below.
			if (liste.m_nModeGestionSouris == 1)
			{
				try
				{
					if (event.getID() == MouseEvent.MOUSE_PRESSED
							|| event.getID() == MouseEvent.MOUSE_CLICKED
							|| event.getID() == MouseEvent.MOUSE_RELEASED)
					{
						try
						{
							if (event.getButton() == MouseEvent.BUTTON1)
							{
								try
								{
									if (event.getID() == MouseEvent.MOUSE_PRESSED)
									{
										try
										{
											// The position is saved on the owner before the
											// callback so the called code can read it, e.g. a
											// press at (40, 12) leaves m_nSourisX 40 and
											// m_nSourisY 12.
											liste.m_nSourisX = event.getX();
											liste.m_nSourisY = event.getY();
											switch (event.getButton())
											{
												case MouseEvent.BUTTON1:
													liste.appelPCode(66049); // Evenement
																				// clic
													return;
												case MouseEvent.BUTTON2:
													liste.appelPCode(66055); // Evenement
																				// clic
																				// milieu
													return;
												case MouseEvent.BUTTON3:
													liste.appelPCode(66052); // Evenement
																				// clic
																				// droit
													return;
												default:
													return;
											}
										}
										catch (ArrayIndexOutOfBoundsException e3)
										{
											throw e3;
										}
									}
									else
									{
										try
										{
											// A left release is reported the same way; a left
											// click falls past this test and is swallowed.
											if (event.getID() == MouseEvent.MOUSE_RELEASED)
											{
												try
												{
													liste.m_nSourisX = event.getX();
													liste.m_nSourisY = event.getY();
													switch (event.getButton())
													{
														case MouseEvent.BUTTON1:
															liste.appelPCode(66050); // Evenement
																						// relache
															return;
														case MouseEvent.BUTTON2:
															liste.appelPCode(66056); // Evenement
																						// relache
																						// milieu
															return;
														case MouseEvent.BUTTON3:
															liste.appelPCode(66053); // Evenement
																						// relache
																						// droit
															return;
														default:
															return;
													}
												}
												catch (ArrayIndexOutOfBoundsException e4)
												{
													throw e4;
												}
											}
											// Le clic simple n'est pas transmis
											return;
										}
										catch (ArrayIndexOutOfBoundsException e3)
										{
											throw e3;
										}
									}
								}
								catch (ArrayIndexOutOfBoundsException e2)
								{
									throw e2;
								}
							}
						}
						catch (ArrayIndexOutOfBoundsException e1)
						{
							throw e1;
						}
					}
				}
				catch (ArrayIndexOutOfBoundsException e)
				{
					throw e;
				}
			}
			// Reached when mode is not 1 or the event is not a left press, click or release.
			super.processMouseEvent(event);
		}
		catch (ArrayIndexOutOfBoundsException e5)
		{
			throw e5;
		}
	}

	@Override
	public int getFixedCellWidth()
	{
		try
		{
			// With a scroll pane and several display columns, cells split the viewport width
			// evenly, e.g. 600 pixels over 3 columns gives 200.
			if (liste.m_scrollPane != null)
			{
				if (liste.m_nNbColonnesAffichage > 1)
				{
					return liste.m_scrollPane.getViewport().getWidth() / liste.getNbColonne();
				}
			}
			return super.getFixedCellWidth();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw e;
		}
	}

	/* Si aucune valeur n'est définie (valeur négative), on utilise le comportement standard */
	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation,
			int direction)
	{
		// A negative owner value means no step is set, so Swing's default applies.
		int v=liste.getValeurIncrementScrollbar(orientation==SwingConstants.VERTICAL);
		return v<0?super.getScrollableUnitIncrement(visibleRect,orientation,direction):v;
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect,
			int orientation,
			int direction)
	{
		// A page step is the unit step times the column count, e.g. 20 and 3 give 60; a negative
		// unit with a positive count falls back to Swing.
		int v=liste.getValeurIncrementScrollbar(orientation==SwingConstants.VERTICAL)*liste.getNbColonne();
		return v<0?super.getScrollableBlockIncrement(visibleRect,orientation,direction):v;
	}
}
