/*
 * A Swing panel that paints a ridged resize grip in its bottom-right corner on top of its child
 * components.
 */
package fr.pcsoft.wdjava.fenetres;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class ResizeGripPanel extends JPanel {
	private final DialogueSelectionDossier mWD_DialogueSélectionDossier;

	ResizeGripPanel(DialogueSelectionDossier task, LayoutManager layout) {

		super(layout);
		mWD_DialogueSélectionDossier=task;
	}


	@Override
	public void paintChildren(Graphics o) {
		// Children are painted first, so the grip lines drawn after them appear above any child.
		super.paintChildren(o);
		int width=getWidth();
		int height=getHeight();
		Color color= o.getColor();
		o.setColor(Color.white);
		o.drawLine(width,height-12,width-12,height);
		o.drawLine(width,height- 8,width- 8,height);
		o.drawLine(width,height- 4,width- 4,height);

		// Each ridge pairs one white line with two grey lines just inside it, at offsets 12/11/10,
		// 8/7/6 and 4/3/2.
		o.setColor(new Color(0x80,0x80,0x80));
		o.drawLine(width,height-11,width-11,height);
		o.drawLine(width,height-10,width-10,height);
		o.drawLine(width,height- 7,width- 7,height);
		o.drawLine(width,height- 6,width- 6,height);
		o.drawLine(width,height- 3,width- 3,height);
		o.drawLine(width,height- 2,width- 2,height);
		// Restores the caller's colour so later painting is unaffected.
		o.setColor(color);

	}

}
