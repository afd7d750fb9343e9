/*
 * Undecorated frame that, each time it is shown, takes a screen capture of its own bounds through
 * the shared robot, and SnapshotPanel paints that image as the content. Showing, moving or
 * resizing the frame repaints it, gaining focus repaints the panel, and losing focus disposes the
 * frame.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.automation.RobotHolder;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Fenêtre sans décoration affichant une capture de l'écran prise sous ses bornes
 */
public class SnapshotFrame extends JFrame implements ComponentListener, WindowFocusListener
{
	Image screenshot = null;
	private JPanel panel = null;
	/**
	 * Built when the class loads by passing a literal through the two char helpers below; used
	 * only as the key for exception logs.
	 */
	private static final String logKey = xorDecode(toXorChars("")); //$NON-NLS-1$

	public SnapshotFrame() {
		super();
		setUndecorated(true);
		addComponentListener(this);
		addWindowFocusListener(this);
		panel = new SnapshotPanel(this);
		// A non-opaque panel leaves the painting to SnapshotPanel, which draws the stored capture.
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout());
		setContentPane(panel);
	}

	public final JPanel getPanel()
	{
		return panel;
	}

	@Override
	public void setVisible(boolean _visible)
	{
		if(_visible == true){
			// Capturing before super.setVisible records what lies under the frame rather than the
			// frame itself.
			captureScreen();
		}
		super.setVisible(_visible);
	}
	
	public void repaintPanel()
	{
		if(isVisible()){
			panel.repaint();
		}	
	}
	
	/**
	 * Capture écran
	 */
	public void captureScreen()
	{
		try
		{
			// If the capture fails the exception is logged and screenshot keeps its previous
			// value, which may still be null.
			screenshot = RobotHolder.getRobot().createScreenCapture(getBounds());
		}
		catch(Exception _e)
		{
			DebugLog.printException(logKey, _e);
		}	
	}

	@Override
	public void componentShown(ComponentEvent _e)
	{
		repaint();
	}

	@Override
	public void componentResized(ComponentEvent _e)
	{
		repaint();
	}

	@Override
	public void componentMoved(ComponentEvent _e)
	{
		repaint();
	}

	@Override
	public void componentHidden(ComponentEvent _e)
	{		
	}

	@Override
	public void windowGainedFocus(WindowEvent _e)
	{
		repaintPanel();
	}

	@Override
	public void windowLostFocus(WindowEvent _e)
	{
		// Losing focus disposes the frame, so it lives only while it is focused.
		dispose();
	}

	/**
	 * Première étape du décodage des chaînes
	 */
	private static char[] toXorChars(String _s)
	{
		char[] chars = _s.toCharArray();
		if(chars.length == 1){
			// Only an array of exactly one char gets this extra XOR; longer or empty arrays pass
			// through unchanged.
			chars[0] ^= 0x16;
		}
		return chars;
	}

	/**
	 * Seconde étape du décodage des chaînes (xor avec une clé tournante)
	 */
	private static String xorDecode(char[] _chars)
	{
		for(int i = 0; i < _chars.length; i++){
			int key;
			// Each char is XORed with one of five fixed keys picked by its index modulo 5, and the
			// result is interned.
			switch(i % 5){
			case 0:
				key = 74;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 87;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 22;
				break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}
