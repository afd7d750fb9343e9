/*
 * Implements a composite field that places its child fields inside one shared layered container
 * and uses that container as its main component. Each installed child's panel is layered at the
 * child's initial altitude, and the outer frame and background are applied to the container. Name
 * lookups check direct children before the inherited search. The IWDSuperControl methods map to
 * the value accessors and turn a WDException into a no-op or an empty string.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDSuperControl;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDSuperChamp extends WDAbstractSuperChamp implements IWDSuperControl
{
	protected void initConteneurManager()
	{
		conteneurManager = new SuperChampManager(this);
	}

	// Override
	public JComponent getCompConteneur()
	{
		return conteneur;
	}

	// Override
	public JComponent getCompPrincipal()
	{
		return conteneur;
	}

	public void installerChamp(WDChamp p_roChamp)
	{
		conteneur.add(p_roChamp.conteneur);
		// The child's layer comes from its initial altitude, so its stacking order follows that
		// value.
		conteneur.setLayer(p_roChamp.getPanel(), p_roChamp.getAltitudeInitial());
	}

	// Override
	public void setBulle(String p_sHint)
	{
		super.setBulle(p_sHint);

		ToolTips.setToolTip(conteneur, p_sHint);
	}

	protected void setCadreExterieur(int p_desc, int p_couleur_gradient, int p_couleur_2_gradient, int p_couleurDegrade, int p_epaisseur, int p_iLiseret)
	{
		// A colour of -1 leaves the container transparent; any other value makes it opaque with
		// that background.
		if (p_couleur_gradient == -1)
		{
			conteneur.setOpaque(false);

			if (ObjetWDBase.triMultiple)
			{
				conteneur.setOpaque(true);

				conteneur.setBackground(ColorUtil.toColor(p_couleur_gradient));
			}
		}
		else
		{
			conteneur.setOpaque(true);
			conteneur.setBackground(ColorUtil.toColor(p_couleur_gradient));
		}

		final Border c = FabriqueCadre.creerCadre(p_desc, ColorUtil.toColor(p_couleur_2_gradient),
				ColorUtil.toColor(p_couleurDegrade),
				p_epaisseur, p_iLiseret);
		appliquerCadreExterieur(c);
		if (p_desc == 17 || p_desc == 18)
		{
			conteneur.setCadreTransparent(true);
		}
	}

	// Override
	protected void appliquerCadreExterieur(Border p_border)
	{
		// A null border changes nothing, including the cached insets; otherwise the insets are
		// cached from the container for later layout.
		if (p_border != null)
		{
			conteneur.setBorder(p_border);

			cadreInsets = p_border.getBorderInsets(conteneur);
		}
	}

	// Override
	public WDObjet getElement(String p_sNomElem)
	{
		// Les fils directs sont recherchés en priorité.
		final ObjetWDBase elem = getFilsDirect(p_sNomElem);
		if (elem != null)
			return elem;

		return super.getElement(p_sNomElem);
	}

	// ---------------------------------
	// Implantation de IWDSuperControl
	// ---------------------------------
	/**
	 * @see fr.pcsoft.wdjava.ext.ui.IWDSuperControl#setValue(java.lang.String)
	 */
	public void setValue(String p_sValeur)
	{
		try
		{
			// Any WDException from setting the value is ignored, so callers through this interface
			// get no error.
			setValeur(p_sValeur);
		}
		catch (WDException e)
		{
			return;
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.ext.ui.IWDSuperControl#getValue()
	 */
	public String getValue()
	{
		try
		{
			return getValeur().getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}
	// ---------------------------------
}
