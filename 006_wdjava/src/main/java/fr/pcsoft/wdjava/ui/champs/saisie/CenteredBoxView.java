package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.BoxView;
import javax.swing.text.Element;

class CenteredBoxView extends BoxView
{
	private final SaisieViewFactory factory;

	public CenteredBoxView(SaisieViewFactory factory, Element elem, int axis)
	{
		super(elem, axis);
		this.factory = factory;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.text.BoxView#layoutMajorAxis(int, int, int[], int[])
	 */
	@Override
	protected void layoutMajorAxis(int targetSpan, int axis,
			int[] offsets, int[] spans)
	{
		super.layoutMajorAxis(targetSpan, axis, offsets, spans);

		// Pour centrer le bloc de texte selon l'axe principal, il faut calculer le décalage
		// à appliquer
		int dy = 0;
		int textBlockHeight = 0;
		for (int i = 0; i < spans.length; i++)
		{
			textBlockHeight += spans[i];
		}

		dy = (targetSpan - textBlockHeight) / 2;

		for (int i = 0; i < offsets.length; i++)
		{
			offsets[i] += dy;
		}
	}
}
