package fr.pcsoft.wdjava.framework.ihm;

public class ChampChoix extends ToggleOptionControl {

	public ChampChoix() {
		this.toggleButton = new RadioBoutonMouse(this);
		this.toggleButton.addKeyListener(new ChoixKeyListener(this));
		
		this.toggleButton.setOpaque(false);
		panneauConteneur.add(this.toggleButton);
	}

	public void setTailleChamp(int width, int height) {
		super.setTailleChamp(width,height);
	}

	public void setVisible(boolean b) {
		super.setVisible(b);
		if (!b && this.toggleButton.isSelected()) {
			/**
			 * En cas de visibilité = false on selectionne le suivant.
			 */
			this.group.selectionnerOptionSuivante();
		}
	}

	public void setEtat(int val) {
		super.setEtat(val);
		// En cas de désactivation on selectionne la suivante
		if (val == 4 && this.toggleButton.isSelected()) {
			this.group.selectionnerOptionSuivante();
		}
	}

}
