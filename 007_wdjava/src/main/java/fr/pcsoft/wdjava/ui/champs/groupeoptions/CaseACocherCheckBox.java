/*
 * A check box that hands its behaviour to its owning WDCaseACocher and that option's group. Focus
 * traversal first asks the group to move to the next or previous option. When the option or the
 * group has state 1, mouse presses are turned into appelPCode calls. Painting, icons and focus
 * drawing depend on the group's Vista mode, its option images and its parent-repaint flag.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class CaseACocherCheckBox extends JCheckBox {
	final WDCaseACocher caseACocher;

	CaseACocherCheckBox(WDCaseACocher caseACocher) {
		this.caseACocher = caseACocher;
	}

	@Override
	public void transferFocus() {
		// Swing's own traversal runs only when the group reports it did not move the focus itself.
		if (!caseACocher.groupe.donnerFocusOptionSuivante())
			super.transferFocus();
	}

	@Override
	public void transferFocusBackward() {
		if (!caseACocher.groupe.donnerFocusOptionPrecedente())
			super.transferFocusBackward();
	}

	@Override
	protected void processMouseEvent(MouseEvent event) {
		// Swing handles the event when neither the option nor the group has state 1, or when it is
		// neither a press nor a single left-button click. Otherwise a single BUTTON1 click reaches
		// neither branch, so it is swallowed and Swing does not toggle the box.
		if ((caseACocher.etatChamp != 1 && caseACocher.groupe
				.getEtat().getInt() != 1)
				|| (event.getID() != MouseEvent.MOUSE_PRESSED && (event
						.getID() != MouseEvent.MOUSE_CLICKED
						|| event.getClickCount() != 1 || event.getButton() != MouseEvent.BUTTON1))) {
			super.processMouseEvent(event);
		} else if (event.getID() == MouseEvent.MOUSE_PRESSED) {
			// The press position is stored on the option before the appelPCode call.
			caseACocher.sourisX = event.getX();
			caseACocher.sourisY = event.getY();
			// Déclenchement des événements
			switch (event.getButton()) {
			case MouseEvent.BUTTON1:
				caseACocher.appelPCode(1102);
				break;
			case MouseEvent.BUTTON3:
				caseACocher.appelPCode(1104);
				break;
			case MouseEvent.BUTTON2:
				caseACocher.appelPCode(1103);
				break;
			}
		}
	}

	@Override
	protected void processKeyEvent(KeyEvent ev) {
		// Swing's space-key handling runs first, then Vista mode copies etatChamp into the
		// internal state.
		super.processKeyEvent(ev);
		// Touche espace en mode Vista : mise à jour de l'état interne
		if (ev.getKeyCode() == KeyEvent.VK_SPACE
				&& (ev.getID() == KeyEvent.KEY_PRESSED || ev.getID() == KeyEvent.KEY_RELEASED)
				&& caseACocher.groupe.isModeVista())
			caseACocher.majEtatInterneChamp(caseACocher.etatChamp);
	}

	/**
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// The field is still null while the JCheckBox constructor runs, because it is assigned
		// after super(). In Vista mode nothing is painted here.
		if (caseACocher != null && !caseACocher.groupe.isModeVista()) {
			super.paintComponent(g);
			caseACocher.dessinerCocheOption(g);
		}
	}

	/**
	 * This icon getter and the four below return the shared empty icon whenever the group has
	 * option images, so Swing draws no standard box.
	 */
	@Override
	public Icon getIcon() {
		if (caseACocher != null && caseACocher.groupe != null
				&& caseACocher.groupe.getImageOptions() == null)
			return super.getIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	@Override
	public Icon getSelectedIcon() {
		if (caseACocher != null && caseACocher.groupe != null
				&& caseACocher.groupe.getImageOptions() == null)
			return super.getSelectedIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	@Override
	public Icon getRolloverIcon() {
		if (caseACocher != null && caseACocher.groupe != null
				&& caseACocher.groupe.getImageOptions() == null)
			return super.getRolloverIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	@Override
	public Icon getDisabledIcon() {
		if (caseACocher != null && caseACocher.groupe != null
				&& caseACocher.groupe.getImageOptions() == null)
			return super.getDisabledIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	@Override
	public Icon getDisabledSelectedIcon() {
		if (caseACocher != null && caseACocher.groupe != null
				&& caseACocher.groupe.getImageOptions() == null)
			return super.getDisabledSelectedIcon();
		else
			return ChampOptionBase.iconeVide;
	}

	/**
	 * Hides the focus while the group repaints its parent.
	 */
	@Override
	public boolean isFocusPainted() {
		// Pas de dessin du focus pendant le repaint du parent
		if (caseACocher != null && caseACocher.groupe != null
				&& caseACocher.groupe.isRepaintParentEnCours())
			return false;
		else
			return super.isFocusPainted();
	}
}
