/*
 * Resizes the panel and, when it is a separate component, the container to one shared size.
 */
package fr.pcsoft.wdjava.ui.champs;

public abstract class AbstractContainerField extends BaseChamp {

	@Override
	public void setTailleChamp(int width, int height, boolean redéfinissable) {
		panel.setSize(width, height);
		if (getCompConteneur() != panel) {
			getCompConteneur().setSize(width, height);
		}
	}
}
