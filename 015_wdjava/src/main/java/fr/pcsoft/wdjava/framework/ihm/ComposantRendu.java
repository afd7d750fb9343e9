package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

// Composant de rendu dessinant le composant du renderer aux dimensions
// d'une ligne de la zone répétée.
class ComposantRendu extends JComponent
{
	final WDZoneRepetee.WDZRRenderer renderer;

    public ComposantRendu( WDZoneRepetee.WDZRRenderer wdzrrenderer )
    {
        renderer = wdzrrenderer;
    }

    @Override
    protected void paintComponent( Graphics g )
    {
        renderer.composant.printAll(g);
    }

    @Override
    public Dimension getPreferredSize()
    {
		return new Dimension( this.getWidth(), this.getHeight() );
    }

	@Override
	public int getWidth()
	{
		return renderer.zoneRepetee.getLargeurColonneZR();
	}

	@Override
	public int getHeight()
	{
		return renderer.zoneRepetee._getHauteurLigne();
	}
}
