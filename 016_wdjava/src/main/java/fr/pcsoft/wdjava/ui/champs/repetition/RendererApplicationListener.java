package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

/**
 * Sur un événement de l'application, les rendus gardés du rendu en liste sont refaits.
 */
class RendererApplicationListener extends ApplicationListener
{
	final ListRenderer renderer;

	RendererApplicationListener(ListRenderer renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public void onEvent()
	{
		renderer.getCache().reset();
	}
}
