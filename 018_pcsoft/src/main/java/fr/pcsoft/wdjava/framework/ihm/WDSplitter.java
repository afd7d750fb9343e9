/*
 * Implements a draggable splitter bar whose value is its own position: the Y coordinate when
 * vertical, the X coordinate otherwise. The bar is drawn by a SplitterHandle that fills a
 * BorderLayout container, and every move is clamped to the handle's displacement bounds.
 * computeAnchors lazily sorts the sibling fields on either side of the bar into two lists, which
 * other classes read through the static package accessors. Persistent splitters register with
 * their window, then restore their value on the Swing event thread once the window is open.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.cadre.CadreImage;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.FlagUtil;
import fr.pcsoft.wdjava.framework.ihm.image.DecoupeurImage;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class WDSplitter extends WDAbstractChamp2 implements SplitterHost
{
	/**
	 * Handle component that draws the bar; set to null by release, so calls that use it after
	 * release fail.
	 */
	private SplitterHandle panel = null;
	/**
	 * True by default; setOrientation sets it false only for orientation 1.
	 */
	private boolean vertical = true;
	/**
	 * Fields before or level with the bar, filled lazily by computeAnchors; null means not yet
	 * computed.
	 */
	private ArrayList verticalAnchors = null;
	private ArrayList horizontalAnchors = null;
	/**
	 * Raw limits from setBorneMax/setBorneMin, exposed through getBorneMaxValue/getBorneMinValue;
	 * -1 until set.
	 */
	private int borneMax = -1;
	private int borneMin = -1;
	private String imageFond = null;
	private String image = null;

	public WDSplitter()
	{
		// The handle takes this splitter as its host, so it exists before the container holds it.
		panel = new SplitterHandle(this);

		conteneur.setLayout(new BorderLayout());
		conteneur.add(panel);
		conteneur.setOpaque(false);
	}

	// Override
	public void init()
	{
		// The resize listener is added before the inherited init runs.
		panel.addResizeListener();

		super.init();
	}

	// Override
	public void release()
	{
		// Lists are cleared as well as dropped so that no field stays referenced through them.
		super.release();

		panel = null;

		if (verticalAnchors != null)
		{
			verticalAnchors.clear();
			verticalAnchors = null;
		}

		if (horizontalAnchors != null)
		{
			horizontalAnchors.clear();
			horizontalAnchors = null;
		}

		imageFond = null;

		image = null;
	}

	// Override
	public void setValeur(WDObjet p_valeur)
	{
		setValeur(p_valeur.getInt());
	}

	// Override
	public void setValeur(int p_valeur)
	{
		// A vertical bar moves along Y and a horizontal bar along X, unless
		// ObjetWDBase.triMultiple is set, in which case both setters run.
		if (vertical)
		{
			setY(p_valeur);

			if (!ObjetWDBase.triMultiple)
				return;
		}

		setX(p_valeur);
	}

	/**
	 * When the parent reports a negative coordinate on the bar's moving axis and the bar sits at
	 * or beyond its maximum displacement, the anchor flag and rate are forced for a single
	 * inherited anchoring call, then put back.
	 */
	public void ancrer(int p_posXParent, int p_posYParent, int p_larParent, int p_hauParent, boolean p_bDoitReagir)
	{
		boolean bFin = ObjetWDBase.triMultiple;
		if (!vertical && p_posXParent < 0)
		{
			final boolean bOldV = FlagUtil.isSet(super.anchorFlags, 2);
			final int iOldHor = super.horizontalAnchorRate;

			// Example: a maximum of 400 with the bar at X 400 turns on flag bit 2 with rate 1000
			// for this one call; at X 399 the current settings apply.
			int iMax = SplitterHandle.calculerDeplacementMaxDe(panel);
			if (_getX() >= iMax)
			{
				super.anchorFlags = FlagUtil.withFlag(super.anchorFlags, 2, true);
				super.horizontalAnchorRate = 1000;
			}
			super.ancrer(p_posXParent, p_posYParent, p_larParent, p_hauParent, p_bDoitReagir);

			// On rétablit l'ancienne configuration d'ancrage.
			super.anchorFlags = FlagUtil.withFlag(super.anchorFlags, 2, bOldV);
			super.horizontalAnchorRate = iOldHor;

			if (!bFin)
				return;
		}
		// Same handling as above on the Y axis, using flag bit 0 and the vertical rate.
		if (vertical && p_posYParent < 0)
		{
			final boolean bOldV = FlagUtil.isSet(super.anchorFlags, 0);
			final int iOldVer = super.verticalAnchorRate;

			int iMax = SplitterHandle.calculerDeplacementMaxDe(panel);
			if (_getY() >= iMax)
			{
				super.anchorFlags = FlagUtil.withFlag(super.anchorFlags, 0, true);
				super.verticalAnchorRate = 1000;
			}
			super.ancrer(p_posXParent, p_posYParent, p_larParent, p_hauParent, p_bDoitReagir);

			// On rétablit l'ancienne configuration d'ancrage.
			super.anchorFlags = FlagUtil.withFlag(super.anchorFlags, 0, bOldV);
			super.verticalAnchorRate = iOldVer;

			if (!bFin)
				return;
		}
		super.ancrer(p_posXParent, p_posYParent, p_larParent, p_hauParent, p_bDoitReagir);
	}

	// Override
	public WDObjet getValeur()
	{
		if (vertical)
			return getY();

		return getX();
	}

	// Override
	public WDObjet getValeurInitiale()
	{
		if (vertical)
			return getYInitial();

		return getXInitial();
	}

	boolean isResizable()
	{
		return true;
	}

	public boolean isSplitter()
	{
		return true;
	}

	// Override
	protected void appliquerCouleurFond(Color p_col)
	{
		panel.setOpaque(true);
		panel.setBackground(p_col);
	}

	// Override
	protected void appliquerCouleurFondTransparent()
	{
		panel.setOpaque(false);
	}

	// Override
	public JComponent getCompConteneur()
	{
		return panel;
	}

	// Override
	public JComponent getCompPrincipal()
	{
		return panel;
	}

	// Override
	public String getNomType()
	{
		return WDMSG.getMessage(messageKeys[1]);
	}

	// Override
	public void setBulle(String p_sHint)
	{
		super.setBulle(p_sHint);

		ToolTips.setToolTip(panel, p_sHint);
	}

	// Override
	public void setX(int p_x)
	{
		// Si le splitter est vertical, la position X n'est pas contrainte.
		if (!vertical)
		{
			// Contraindre par rapport aux bornes min/max admissibles.
			int iMin = panel.getDeplacementMin();
			// Clamp example: with bounds 50..300, a request of 400 stores 300 and a request of 10
			// stores 50.
			int iMax = panel.getDeplacementMax();

			super.setX(Math.min(iMax, Math.max(iMin, p_x)));

			if (!ObjetWDBase.triMultiple)
				return;
		}
		super.setX(p_x);
	}

	// Override
	public void setY(int p_y)
	{
		// Si le splitter est horizontal, la position Y n'est pas contrainte.
		if (vertical)
		{
			// Contraindre par rapport aux bornes min/max admissibles.
			int iMin = panel.getDeplacementMin();
			// Same clamp on Y for a vertical bar; a horizontal bar takes any Y unchanged.
			int iMax = panel.getDeplacementMax();

			super.setY(Math.min(iMax, Math.max(iMin, p_y)));

			if (!ObjetWDBase.triMultiple)
				return;
		}

		super.setY(p_y);
	}

	// Override
	protected void setOrientation(int p_iOrient)
	{
		// Orientation 1 gives a horizontal bar, and any other value a vertical one; the cursor is
		// refreshed so the resize arrow matches the new axis.
		vertical = p_iOrient != 1;

		updateCursor();
	}

	public void setBorneMin(int p_min)
	{
		borneMin = p_min;
	}

	public void setBorneMin(String p_min)
	{
		setBorneMin(ValueConverter.parseInt(p_min));
	}

	/**
	 * Reports the handle's effective minimum, not the raw borneMin value stored by the setter.
	 */
	public WDObjet getBorneMin()
	{
		return new WDEntier(panel.getDeplacementMin());
	}

	public void setBorneMax(int p_max)
	{
		borneMax = p_max;
	}

	public void setBorneMax(String p_max)
	{
		setBorneMax(ValueConverter.parseInt(p_max));
	}

	public WDObjet getBorneMax()
	{
		return new WDEntier(panel.getDeplacementMax());
	}

	public WDBooleen getVertical()
	{
		return new WDBooleen(!vertical);
	}

	public void setEtat(int p_etat)
	{
		// The old state is saved first because the cursor only needs refreshing when the state
		// actually changes.
		int etat = etatChamp;
		super.setEtat(p_etat);
		etatChamp = p_etat;
		if (etatChamp != etat)
			updateCursor();
	}

	public boolean estNavigable(boolean p_bVerrouEtat)
	{
		return false;
	}

	// Override
	public WDEntier getNumTab()
	{
		erreurAppelPropriete(WDMSG.getPropertyMessage(messageKeys[0]));
		return null;
	}

	// Override
	public void setNumTab(int p_numTab)
	{
		erreurAppelPropriete(WDMSG.getPropertyMessage(messageKeys[0]));
	}

	/**
	 * A change of plan alters which siblings count as anchored, so the lists are rebuilt, but only
	 * once the window exists.
	 */
	public void setPlan(int p_altitude)
	{
		int old = _getPlan();

		super.setPlan(p_altitude);

		if (old != p_altitude && isFenetreCree())
			computeAnchors();
	}

	public void setImage(String p_sImagePath)
	{
		setImageFond(p_sImagePath, panel.getImageAlignment(), panel.getImageMode(),
				panel.getImageWidth());
		if (fenetre != null && fenetre.estOuverteEtAffichee())
			panel.repaint();
	}

	public WDChaine getImage()
	{
		if (image != null)
			return new WDChaine(image);
		else
			return new WDChaine();
	}

	/**
	 * The width and mode are narrowed to byte before the handle stores them.
	 */
	protected void setImageFond(String p_sImageFond, int p_iAlign, int p_iMode, int p_iWidth)
	{
		panel.setImageWidth((byte) p_iWidth);
		panel.setImageMode((byte) p_iMode);

		// A null or empty path clears both the stored name and the handle's image.
		if (p_sImageFond != null && !p_sImageFond.equals(""))
		{
			image = p_sImageFond;

			final BufferedImage bi = ImageLoader.loadImage(p_sImageFond, p_iWidth, p_iMode);

			panel.setBackgroundImage(bi, false);

			if (ObjetWDBase.triMultiple)
			{
				image = null;
				panel.setBackgroundImage(null, false);
			}
		}
		else
		{
			image = null;
			panel.setBackgroundImage(null, false);
		}

		panel.setImageAlignment(p_iAlign);
	}

	/**
	 * Has an effect only while the handle's border is a CadreImage; with any other border the call
	 * is ignored and imageFond is left as it was.
	 */
	public void setImageFond(String p_imageFond)
	{
		if (panel.getBorder() instanceof CadreImage)
		{
			if (p_imageFond != null && !p_imageFond.equals(""))
			{
				BufferedImage image = DecoupeurImage.toBufferedImage(ImageLoader.load(p_imageFond));

				imageFond = p_imageFond;

				((CadreImage) panel.getBorder()).setImage(image);

				if (ObjetWDBase.triMultiple)
				{
					imageFond = "";
					((CadreImage) panel.getBorder()).setImage(null);
				}
			}
			else
			{
				imageFond = "";
				((CadreImage) panel.getBorder()).setImage(null);
			}

			if (fenetre != null && fenetre.estOuverteEtAffichee())
				panel.repaint();
		}
	}

	public WDChaine getImageFond()
	{
		if (imageFond != null)
			return new WDChaine(imageFond);
		else
			return new WDChaine();
	}

	/**
	 * Descriptors 17 and 18 also make the handle non-opaque and mark the container's frame as
	 * transparent.
	 */
	protected void setCadreExterieur(int p_desc, int p_couleur_gradient, int p_couleur_2_gradient, int p_couleurDegrade, int p_epaisseur, int p_iLiseret)
	{
		final Border c = FabriqueCadre.creerCadre(p_desc, ColorUtil.toColor(p_couleur_2_gradient),
				ColorUtil.toColor(p_couleurDegrade),
				p_epaisseur, p_iLiseret);
		appliquerCadreExterieur(c);
		if (p_desc == 17 || p_desc == 18)
		{
			panel.setOpaque(false);
			conteneur.setCadreTransparent(true);
		}
	}

	// Override
	protected void setCadreExtrerieur9Images(int p_desc, String p_sImageCadre, int[] p_tabColonnes, int[] p_tabLignes, int p_iMode, int p_iOption)
	{
		imageFond = p_sImageCadre;

		super.setCadreExtrerieur9Images(p_desc, p_sImageCadre, p_tabColonnes, p_tabLignes, p_iMode, p_iOption);
	}

	// Override
	protected void appliquerCadreExterieur(Border p_border)
	{
		panel.setBorder(p_border);
	}

	protected void setPersistant(boolean b)
	{
		persistant = b;
	}

	public boolean isPersistant()
	{
		return persistant || (fenetre != null && fenetre.isPersistant());
	}

	/**
	 * Always returns false; the real restore is deferred until the window signals that it is open.
	 */
	public boolean restaurerValeur()
	{
		if (isPersistant() && fenetre != null)
		{
			((WDFenetre) fenetre).enregistrerChampPourNotifOuverture(this);
		}
		return false;
	}

	// Override
	public void _notifOuvertureFenetre()
	{
		// The restore task runs on the Swing event thread after the current events are handled.
		if (isPersistant())
			SwingUtilities.invokeLater(new PersistenceRestoreTask(this));
	}

	private void updateCursor()
	{
		boolean bFin = ObjetWDBase.triMultiple;
		// The cursor is managed only when modeCurseur is "0". In state 0 a vertical bar shows the
		// N-resize cursor and a horizontal bar the E-resize cursor; any other state shows the
		// default cursor.
		if (modeCurseur.equals(String.valueOf(0)))
		{
			if (etatChamp == 0)
			{
				if (vertical)
				{
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
					if (!bFin)
						return;
				}

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
				if (!bFin)
					return;
			}

			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Anchor lists are computed on first use; computeAnchors fills both lists together.
	 */
	private Iterator iterateVerticalAnchors()
	{
		if (verticalAnchors == null)
			computeAnchors();

		return verticalAnchors.iterator();
	}

	private Iterator iterateHorizontalAnchors()
	{
		if (horizontalAnchors == null)
			computeAnchors();

		return horizontalAnchors.iterator();
	}

	/**
	 * Rebuilds both lists from the parent's children. A field counts only when its plan equals the
	 * splitter's, or when either plan is 0.
	 */
	private void computeAnchors()
	{
		boolean bFinBoucle = ObjetWDBase.triMultiple;
		verticalAnchors = new ArrayList();
		horizontalAnchors = new ArrayList();

		// Recherche de tous les champs situés de part et d'autre du splitter
		WDContainer parent = getPere();
		if (parent != null)
		{
			Iterator children = parent.getLstFils();
			if (children != null)
			{
				int planSplitter = _getPlan();
				while (children.hasNext())
				{
					// Children that are not fields are not placed in either list.
					WDObjet enfant = (WDObjet) children.next();
					if (enfant.isChamp())
					{
						WDChamp enfantChamp = (WDChamp) enfant;

						// On ne se compare pas à soi-même...
						if (enfantChamp != this && (enfantChamp._getPlan() == 0 || planSplitter == 0 || enfantChamp._getPlan() == planSplitter))
						{
							// For a vertical bar, fields that do not overlap the bar's X span are
							// skipped. Example: bar at X 100, width 10, and a child at X 20, width
							// 70, end at 90 < 100, so that child is skipped.
							if (vertical)
							{
								// Verticale. Un composant horizontal est considere
								// comme ancre
								// si ses cotes bas ou haut sont en regard du splitter
								if (enfantChamp._getX() + enfantChamp._getLargeur() < _getX() || enfantChamp._getX() > _getX() + _getLargeur())
									continue;

								// A field whose bottom is at or above the bar's bottom goes into
								// verticalAnchors and is flagged as anchored by the splitter; one
								// whose top is at or below the bar's bottom goes into
								// horizontalAnchors.
								if (enfantChamp._getY() + enfantChamp._getHauteur() <= _getY() + _getHauteur())
								{
									verticalAnchors.add(enfant);
									enfantChamp.setAncrageVerticalParSplitter(true);

									if (!bFinBoucle)
										continue;
								}

								if (enfantChamp._getY() >= _getY() + _getHauteur())
								{
									horizontalAnchors.add(enfant);
									if (!bFinBoucle)
										continue;
								}
							}
							else
							{
								// Horizontale. Un composant vertical est considere
								// comme ancre
								// si ses cotes droit ou gauche sont en regard du splitter
								if (enfantChamp._getY() + enfantChamp._getHauteur() < _getY() || enfantChamp._getY() > _getY() + _getHauteur())
									continue;

								// Horizontal case, mirrored on X: fields ending at or before the
								// bar's right edge are flagged and go into verticalAnchors; fields
								// starting at or after it go into horizontalAnchors.
								if (enfantChamp._getX() + enfantChamp._getLargeur() <= _getX() + _getLargeur())
								{
									verticalAnchors.add(enfant);
									enfantChamp.setAncrageHorizontalParSplitter(true);
									if (!bFinBoucle)
										continue;
								}

								if (enfantChamp._getX() >= _getX() + _getLargeur())
								{
									horizontalAnchors.add(enfant);
								}
							}
						}
					}

					if (bFinBoucle)
						break;
				}
			}
		}
	}

	/**
	 * After anchoring has moved the bar, it is pulled back inside the handle's displacement bounds
	 * on its moving axis. Example: with bounds 50..300, a vertical bar pushed to Y 320 is placed
	 * at Y 300.
	 */
	public void repositionnerApresAncrage()
	{
		boolean bFin = ObjetWDBase.triMultiple;
		int iMin = panel.getDeplacementMin();
		int iMax = panel.getDeplacementMax();
		if (!vertical)
		{
			if (_getX() < iMin)
			{
				setPositionChamp(iMin, _getY(), false);
				if (!bFin)
					return;
			}

			if (_getX() <= iMax)
				return;

			setPositionChamp(iMax, _getY(), false);
			if (!bFin)
				return;
		}

		if (_getY() < iMin)
		{
			setPositionChamp(_getX(), iMin, false);
			if (!bFin)
				return;
		}

		if (_getY() > iMax)
		{
			setPositionChamp(_getX(), iMax, false);
		}
	}

	/**
	 * Static accessors give other classes in the package access to private state and private
	 * helpers.
	 */
	static SplitterHandle getSplitterHandle(WDSplitter p_splitter)
	{
		return p_splitter.panel;
	}

	static boolean restaurerValeurParent(WDSplitter p_splitter)
	{
		return p_splitter.restaurerValeurSuper();
	}

	static boolean isVertical(WDSplitter p_splitter)
	{
		return p_splitter.vertical;
	}

	static Iterator getVerticalAnchors(WDSplitter p_splitter)
	{
		return p_splitter.iterateVerticalAnchors();
	}

	static Iterator getHorizontalAnchors(WDSplitter p_splitter)
	{
		return p_splitter.iterateHorizontalAnchors();
	}

	static int getBorneMaxValue(WDSplitter p_splitter)
	{
		return p_splitter.borneMax;
	}

	static int getBorneMinValue(WDSplitter p_splitter)
	{
		return p_splitter.borneMin;
	}

	private static char[] toXorChars(String sText)
	{
		char[] chars = sText.toCharArray();

		if (chars.length < 2)
			chars[0] ^= (char) 110;

		return chars;
	}

	/**
	 * XORs each character with a key that repeats every five positions, changing the array in
	 * place, and returns the interned result.
	 */
	private static String decodeString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{

			chars[i] = (char) ((int) chars[i] ^ ((i % 5) == 0 ? 50 : ((i % 5) == 1 ? 48 : ((i % 5) == 2 ? 124 : ((i % 5) == 3 ? 125 : 110)))));
		}
		return new String(chars).intern();
	}

	/**
	 * Reaches the inherited restaurerValeur, which this class overrides, for
	 * restaurerValeurParent.
	 */
	private boolean restaurerValeurSuper()
	{
		return super.restaurerValeur();
	}

	private static String messageKeys[] = {
			decodeString(toXorChars("")),
			decodeString(toXorChars("")) };
}
