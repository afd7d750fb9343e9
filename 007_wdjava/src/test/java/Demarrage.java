import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper, run in a JVM of its own by LogisticsManagerTest: the program's start (its main), with
 * the first message box's text and the server the start was to reach written out before the box
 * is closed.
 */
final class Demarrage
{
	public static void main(String[] args) throws Exception
	{
		// Polls every 50 ms for a shown dialog holding a JOptionPane. It reports only the first
		// one found, then ends.
		Thread t = new Thread(() -> {
			while (true)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					{
						System.out.println("message: " + ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
						System.out.println("server: " + GWDPLogistics_Manager_4_Java.vWD_sSourceName.getString());
						System.out.flush();
						// Disposed on the Swing thread; closing the box lets the start go on.
						SwingUtilities.invokeLater(w::dispose);
						return;
					}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		// Daemon, so it never keeps the JVM alive after main ends.
		t.setDaemon(true);
		t.start();
		GWDPLogistics_Manager_4_Java.main(args);
	}
}
