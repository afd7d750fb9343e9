package fr.pcsoft.wdjava.framework.ihm.support;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Un panel dessinant la capture d'écran de sa fenêtre
 */
class SnapshotPanel extends JPanel
{
	final SnapshotFrame frame;

	SnapshotPanel(SnapshotFrame _screenshotFrame) {
		super();
		frame = _screenshotFrame;
	}

	@Override
	public void paintComponent(Graphics _g)
	{
		_g.drawImage(frame.screenshot, 0, 0, null);
	}
}
