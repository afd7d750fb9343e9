/*
 * A non-focusable window whose whole content is a transparent capture view. On each setVisible
 * call it first copies the screen area under its current bounds into snapshot with a Robot, and
 * only then shows or hides itself. The view and its mouse-exit listener are both built with a
 * reference to this window, and owner and snapshot stay package-visible.
 */
package fr.pcsoft.wdjava.framework.ihm.image2;

import fr.pcsoft.wdjava.framework.ihm.ImagePanel;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JWindow;

public class CaptureWindow extends JWindow{
	private ImagePanel				view=null;
	JComponent 		owner=null;
	BufferedImage	snapshot=null;
	Robot			robot;
	private static String viewConstraint = decodeString(decodeChars(""));
	
	public CaptureWindow()  {
		view=new CaptureView(this);
		view.addMouseListener(new MouseExitListener(this));
		try {
			robot=new Robot();
		} catch (AWTException e) {}
		// Non-focusable, so showing the window does not take keyboard focus from the component
		// that holds it.
		setFocusableWindowState(false);
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(view, viewConstraint);
		view.setOpaque(false);
	}
	
	public void setVisible(boolean b) {
		// The capture comes before super.setVisible, so if the window was hidden the shot holds
		// only what lies beneath it; hiding the window also takes a new capture.
		snapshot=robot.createScreenCapture(new Rectangle(getX(),getY(),getWidth(),getHeight()));
		super.setVisible(b);
	}
	
	public void setOwner(JComponent panel) {
		this.owner=panel;
	}
	
	public ImagePanel getView() {
		return view;
	}

	private static char[] decodeChars(String s){
		char[] ac = s.toCharArray();
		if(ac.length < 2){
			ac[0] = (char)(ac[0] ^ 28);
		}
		return ac;
	}

	/**
	 * Each character is XORed in place with one of five keys, chosen by its index modulo 5, and
	 * the interned string is returned.
	 */
	private static String decodeString(char[] ac){
		int l = ac.length;
		for(int i = 0; i < l; i++){
			int key;
			switch(i % 5){
				case 0:
					key = 119;
					break;
				case 1:
					key = 28;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 28;
					break;
			}
			ac[i] = (char)(ac[i] ^ key);
		}
		return new String(ac).intern();
	}
}
