package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.BoxView;
import javax.swing.text.Element;

/**
 * <p>Composant interne chargé de gérer le centrage de la vue d'un composant lorsque sa taille est inférieur
 * à sa boite englobante.</p>
 *
 */
class CenteredBoxView extends BoxView
{
	final SaisieViewFactory owner;
	
	/**
	 * Constructeur de la classe CenteredBoxView.
	 * 
	 * @param elem
	 * @param axis
	 */
	public CenteredBoxView(SaisieViewFactory owner, Element elem, int axis)
	{
		super(elem,axis);
		this.owner = owner;
	}
	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.text.BoxView#layoutMajorAxis(int, int, int[], int[])
	 */
	@Override
	protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets, int[] spans)
	{
		super.layoutMajorAxis(targetSpan,axis,offsets,spans);
		int targetSpanUsed = 0;
		for(int i = 0; i<spans.length; i++)
		{
			targetSpanUsed += spans[i];
		}
		int inset = (targetSpan - targetSpanUsed) / 2;
		for(int i = 0; i<offsets.length; i++)
		{
			offsets[i] = offsets[i] + inset;
		}
	}

}
