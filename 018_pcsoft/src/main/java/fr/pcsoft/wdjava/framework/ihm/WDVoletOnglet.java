/*
 * Models one pane of a tab control whose main Swing component is a JTabbedPane, owning a panel
 * that holds the pane's child fields. Label, tooltip, state and image are kept on the object and
 * written to the JTabbedPane only while indiceTab is not -1. Showing and hiding go through the
 * owning onglet's insererVolet/supprimerVolet, and setIndiceTab then pushes colour and image onto
 * the tab. release resets and drops the panel.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.image.DecoupeurImage;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

public class WDVoletOnglet
	extends WDAbstractVoletOnglet
{
	/**
	 * Index of this pane in the JTabbedPane, or -1 while it is not placed; every write to the tab
	 * is guarded by it.
	 */
	private int		indiceTab;
	
	private String	bulle;
	
	private BaseJPanel	panel;
	
	public WDVoletOnglet()
	{
		indiceTab = -1;
		bulle = "";
		panel = new BaseJPanel();
		panel.setFocusCycleRoot(true);
		panel.setOpaque(false);
		// Null layout: each child keeps the bounds it is given.
		panel.setLayout(null);
	}
	
	@Override
	public void release()
	{
		super.release();
		bulle = null;
		if (panel != null)
		{
			panel.reset();
			panel = null;
		}
	}
	
	public BaseJPanel getPanel()
	{
		return panel;
	}
	
	public String _getNom()
	{
		return "";
	}
	
	@Override
	public void setLibelle(String res)
	{
		super.setLibelle(res);
		if (indiceTab != -1)
		{
			JTabbedPane tp = (JTabbedPane) onglet.getCompPrincipal();
			StringBuffer plst = new StringBuffer();
			// Judging by its use here, the label is stored in plst without its mnemonic marker,
			// and the return value is the mnemonic's index in that stripped text, or -1.
			int index = StringUtil.extraireMnemonique(res, plst);
			res = plst.toString();
			if (index != -1)
			{
				tp.setMnemonicAt(indiceTab, res.charAt(index));
				tp.setDisplayedMnemonicIndexAt(indiceTab, index);
			}
			tp.setTitleAt(indiceTab, res);
		}
	}
	
	@Override
	public void setBulle(String res)
	{
		bulle = res;
		if (indiceTab != -1)
		{
			JTabbedPane tp = (JTabbedPane) onglet.getCompPrincipal();
			ToolTips.setTabToolTip(tp, res, indiceTab);
		}
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		final boolean triMultiple = WDFlags.triMultiple;
		
		// Hiding removes the tab; with triMultiple off it records the state and stops. With the
		// flag on, estVisible is still true at the next test, so no reinsertion follows.
		if (estVisible)
		{
			if (!visible)
			{
				onglet.supprimerVolet(this);
				if (!triMultiple)
				{
					estVisible = visible;
					return;
				}
			}
		}
		
		if (!estVisible)
		{
			if (visible)
			{
				// Reinserts at indiceInitial and copies the stored tooltip onto the new tab.
				onglet.insererVolet(this, indiceInitial);
				setBulle(getBulle().getString());
			}
		}
		estVisible = visible;
	}
	
	@Override
	public void setEtat(int etat)
	{
		final boolean triMultiple = WDFlags.triMultiple;
		// Swing is touched only for a placed, visible pane; otherwise the state is just stored.
		// Cases 0, 1 and 4 refresh the title and set enabled to true, true and false. With
		// triMultiple on, every case breaks to the last line, so etatCourant ends as etat: an
		// unknown 7 sets 0, then 7.
		if (indiceTab != -1 && estVisible)
		{
			switch (etat)
			{
			
				case 0:
				{
					etatCourant = etat;
					setLibelle(getLibelle());
					JTabbedPane p = (JTabbedPane) onglet.getCompPrincipal();
					p.setEnabledAt(indiceTab, true);
					if (triMultiple)
					{
						break;
					}
				}
					return;
				case 1:
				{
					etatCourant = etat;
					setLibelle(getLibelle());
					JTabbedPane p = (JTabbedPane) onglet.getCompPrincipal();
					p.setEnabledAt(indiceTab, true);
					if (triMultiple)
					{
						break;
					}
				}
					return;
				case 4:
				{
					etatCourant = etat;
					setLibelle(getLibelle());
					JTabbedPane p = (JTabbedPane) onglet.getCompPrincipal();
					p.setEnabledAt(indiceTab, false);
					if (triMultiple)
					{
						break;
					}
				}
					return;
				case 2:
				{
					etatCourant = etat;
					setVisible(false);
					if (triMultiple)
					{
						break;
					}
				}
					return;
				case 16384:
				{
					// Case 16384 sets state 0 first, then shows the pane.
					setEtat(0);
					
					setVisible(true);
					if (triMultiple)
					{
						break;
					}
				}
					return;
				default:
				{
					etatCourant = 0;
				}
					if (triMultiple)
					{
						break;
					}
					return;
			}
		}
		etatCourant = etat;
	}
	
	@Override
	public void setLettreAppel(int lettre)
	{
		// Rien à faire pour un volet
	}
	
	@Override
	public void ajouterFils(String nom, WDChamp c)
	{
		super.ajouterFils(nom, c);
		panel.add(c.composantExterne);
		// The layer is set on c.getPanel(), the component added just before being
		// c.composantExterne.
		panel.setLayer(c.getPanel(), c.getAltitudeInitial());
	}
	
	@Override
	public void setIndiceTab(int index)
	{
		indiceTab = index;
		if (indiceTab != -1)
		{
			// The onglet colour is set on both the panel and the tab; an index out of the tab
			// range is ignored.
			CouleurWD couleur = ColorUtil.versCouleur(onglet.getCouleur().getInt());
			panel.setBackground(couleur);
			try
			{
				((JTabbedPane) onglet.getCompPrincipal()).setBackgroundAt(indiceTab, couleur);
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				// Indice d'onglet hors limites : ignoré
			}
		}
		if (indiceTab != -1 && imageVolet != null)
		{
			appliquerImageVolet(imageVolet);
		}
	}
	
	protected void appliquerImageVolet(final String chemin)
	{
		final boolean triMultiple = WDFlags.triMultiple;
		if (indiceTab < 0)
		{
			return;
		}
		
		JTabbedPane tp = (JTabbedPane) onglet.getCompPrincipal();
		BufferedImage ico = null;
		if (chemin != null && !chemin.equals(""))
		{
			// A null or empty path leaves ico null, so control reaches the two lines that clear
			// the icons.
			ico = ImageLoader.chargerImage(chemin, 2, 0);
		}
		if (ico != null)
		{
			if (onglet.getNbEtatsImage() > 1)
			{
				// Splits the image into getNbEtatsImage() pieces: piece 0 is the normal icon, and
				// piece 2, when at least 3 exist, is the disabled icon.
				BufferedImage[] imgs = DecoupeurImage.decouper(ico, onglet.getNbEtatsImage());
				if (imgs != null && imgs.length > 0)
				{
					tp.setIconAt(indiceTab, new ImageIcon(imgs[0]));
					if (imgs.length >= 3)
					{
						tp.setDisabledIconAt(indiceTab, new ImageIcon(imgs[2]));
					}
				}
				// With triMultiple on, the single-image branch and the icon clearing both run
				// after this.
				if (!triMultiple)
				{
					return;
				}
			}
			tp.setIconAt(indiceTab, new ImageIcon(ico));
			if (!triMultiple)
			{
				return;
			}
		}
		tp.setIconAt(indiceTab, null);
		tp.setDisabledIconAt(indiceTab, null);
	}
	
	@Override
	public int getIndiceTab()
	{
		return indiceTab;
	}
	
	@Override
	public int[] getPositionVolet()
	{
		return new int[] {panel.getX(), panel.getY()};
	}
	
	@Override
	public WDChaine getBulle()
	{
		return new WDChaine(bulle);
	}
	
	@Override
	public boolean isChampDuVolet(WDChamp c)
	{
		// A field belongs to this pane when its panel's direct parent is this pane's panel.
		return (c.getPanel().getParent() == getPanel());
	}
}
