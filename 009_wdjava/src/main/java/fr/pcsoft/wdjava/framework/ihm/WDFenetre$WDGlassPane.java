/*
 * Provides a glass pane laid over a window that does two jobs. It dims the window with translucent
 * black (GFI), and it shows a wait cursor while catching mouse input. The flags `gfiActif` and
 * `sablierActif` decide whether the pane may hide. `sablierCompteur` pairs nested
 * `afficherSablier` and `masquerSablier` calls, so the wait state ends only at the last matching
 * hide. The pane installs itself on the applet or frame when built and starts transparent and
 * hidden.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.EditorFocusManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;

import javax.swing.FocusManager;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class WDFenetre$WDGlassPane extends JPanel {
	private boolean gfiActif, sablierActif;

	private MouseListener ecouteurSouris;

	private int sablierCompteur;

	private final WDFenetre fenetre;

	public WDFenetre$WDGlassPane(WDFenetre fenetre) {
		super();

		this.fenetre = fenetre;
		this.gfiActif = false;
		this.sablierActif = false;
		this.ecouteurSouris = new EcouteurSourisGlassPane(this);
		this.sablierCompteur = 0;

		// Registers itself as the glass pane of the applet or, otherwise, of the `JFrame`.
		if (this.fenetre.estApplet()) {
			WDFenetre.getApplet(this.fenetre).setGlassPane(this);
		} else ((JFrame) this.fenetre.getFenetre()).setGlassPane(this);

		// On met le GlassPane en transparent au début
		this.setOpaque(false);
		// On le laisse invisible au départ
		this.setVisible(false);
	}

	public void activerGFI() {
		// Dimming is skipped entirely for applets.
		if (this.fenetre.estApplet()) return;

		this.gfiActif = true;
		this.setVisible(true);

		// Repaints both the window and the pane so the dimming shows at once.
		this.fenetre.composant.repaint();
		this.repaint();
	}

	public void desactiverGFI() {
		if (this.fenetre.estApplet()) return;

		// Clears only the dimming flag; the wait state may still need the pane shown.
		this.gfiActif = false;

		// On ne masque pas si le sablier est actif
		if (!this.sablierActif) this.setVisible(false);

		this.fenetre.composant.repaint();

		this.repaint();
	}

	public void afficheSeul(boolean pON) {

		// Si pON alors on affiche le GlassPane et on branche l'écouteur souris
		if (pON) {
			this.setVisible(true);
			// The mouse listener is attached only while the pane is shown alone, and removed when
			// it is hidden.
			this.addMouseListener(this.ecouteurSouris);
		} else { // Sinon
			this.setVisible(false);
			this.removeMouseListener(this.ecouteurSouris);
		}
	}

	public void afficherSablier() {
		this.sablierActif = true;
		this.setVisible(true);

		// Each call raises the counter, and each must be paired with one `masquerSablier`.
		this.sablierCompteur++;

		((EditorFocusManager) FocusManager.getCurrentKeyboardFocusManager()).setActif(false);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		this.addMouseListener(this.ecouteurSouris);
	}

	public void masquerSablier() {
		this.sablierActif = false;
		// The flag is cleared at once, but cursor, focus and listener return only when the counter
		// reaches zero. After two shows and one hide, the wait cursor remains.
		this.sablierCompteur--;

		if (this.sablierCompteur == 0) {
			// Stays visible if dimming is still active.
			if (!this.gfiActif) this.setVisible(false);
			((EditorFocusManager) FocusManager.getCurrentKeyboardFocusManager()).setActif(true);
			this.setCursor(Cursor.getDefaultCursor());

			this.removeMouseListener(this.ecouteurSouris);
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);

		// Alpha is the window opacity divided by 100; an opacity of 40 fills with black at alpha
		// 0.4. The original colour is restored afterwards.
		if (this.gfiActif) {
			final Graphics2D g2 = (Graphics2D) g;
			final Color couleurInitiale = g2.getColor();
			g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
													RenderingHints.VALUE_COLOR_RENDER_SPEED);

			g2.setColor(new Color(0.0F,
														0.0F,
														0.0F,
														WDFenetre.getOpaciteGFI() / 100.0F));
			g2.fillRect(0,
									0,
									this.getWidth(),
									this.getHeight());
			g2.setColor(couleurInitiale);
		}
	}
}
