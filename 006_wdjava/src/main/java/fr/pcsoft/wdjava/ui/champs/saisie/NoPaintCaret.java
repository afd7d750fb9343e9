package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.Graphics;

import javax.swing.text.DefaultCaret;

final class NoPaintCaret extends DefaultCaret
{
	/*
	 * (non-Javadoc)
	 * @see javax.swing.text.DefaultCaret#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g)
	{
		// Ne rien faire : ce caret n'est jamais peint.
	}
}
