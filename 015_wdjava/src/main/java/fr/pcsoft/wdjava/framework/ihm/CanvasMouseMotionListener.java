/*
 * On every move or drag, copies the pointer position into the control's sourisX and sourisY before
 * calling appelPCode(1111), so that call can read the new coordinates.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class CanvasMouseMotionListener extends MouseMotionAdapter{
	final BaseControl controle;
	CanvasMouseMotionListener(BaseControl _control) {
		super();
		controle = _control;
	}
	@Override
	public void mouseMoved(MouseEvent _e) {
		controle.sourisX=_e.getX();
		controle.sourisY=_e.getY();
		controle.appelPCode(1111);
	}
	@Override
	public void mouseDragged(MouseEvent _e) {
		controle.sourisX=_e.getX();
		controle.sourisY=_e.getY();
		controle.appelPCode(1111);
	}
}
