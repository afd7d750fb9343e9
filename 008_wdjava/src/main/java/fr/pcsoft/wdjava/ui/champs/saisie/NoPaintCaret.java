package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.Graphics;

import javax.swing.text.DefaultCaret;

/**
 * A blank caret that paints nothing
 */
final class NoPaintCaret extends DefaultCaret {
	@Override
    public void paint( final Graphics g ) {
    }
}
