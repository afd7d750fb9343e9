package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import fr.pcsoft.wdjava.ui.champs.ChildPanel;
import fr.pcsoft.wdjava.ui.state.StyleChain;
import fr.pcsoft.wdjava.ui.utils.ComponentUtils;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

/**
 * Zone dediee a l'affichage de la grille des jours/semaines.
 * La classe a ete declaree comme classe interne de la classe
 * WDCalendrier. Ainsi elle est capable de modifier directement
 * les membres de son composant parent.
 */
class DayGrid extends ChildPanel implements MouseListener, MouseMotionListener {

	final WDCalendrier calendar;
	
	public DayGrid(WDCalendrier _calendar, JComponent _c) {
		super(_c);
		calendar = _calendar;
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	int getCellWidth() {
		return getWidth() / 7;
	}

	int getCellHeight() {
		return (getHeight() / 7);
	}

	@Override
	protected void paintComponent(Graphics _g) {

		// Un calendrier = 7 lignes
		// ligne 1 : les jours de la semaine.
		// ligne 2 a 7 : les jours (avec les jours du mois precedent et
		// suivant.
		// On commence par les jours dans le premier.
		int _jourSemaine;
		for (int _i = 0; _i < 7; _i++) {
			_jourSemaine = calendar.premierJourSemaine + _i;
			if (_jourSemaine > 7) {
				_jourSemaine %= 7;
			}
			drawDayHeader(_g, _jourSemaine, _i);
		}

		_g.translate(0, getCellHeight());
		// On continue en affichant les jours.
		CalendarModel _modele = calendar.getModeleDonnees();
		CaseCalendrier _c;
		for (int _j = 0; _j < 6; _j++) {
			for (int _i = 0; _i < 7; _i++) {
				_c = _modele.getCell(_j, _i);
				drawDayCell((Graphics2D) _g, _c, _j, _i);
			}
		}

	}

	private void drawDayHeader(Graphics _g, int _index, int _i) {

		int _cellWidth = getCellWidth();
		int _cellHeight = getCellHeight();
		int _x = _i * _cellWidth;
		int _y = 0;

		// Deplacement a l'endroit ou l'on va afficher l'intitule
		// et tracer le cadre si necessaire.

		Border _borderLigne = (Border) calendar.styleLibJourSemaine
				.getValue(1, true);
		Color _c = null;

		// Draw background
		_c = (Color) calendar.styleLibJourSemaine.getValue(3, true);
		if (_c != null) {
			_g.setColor(_c);
			_g.fillRect(_x, _y, _cellWidth, _cellHeight);
		}
		// Draw border
		if (_borderLigne != null) {
			_borderLigne.paintBorder(this, _g, _x, _y, _cellWidth, _cellHeight);
		}

		// Police des noms de jours.
		Font _fontSemaine = (Font) calendar.styleLibJourSemaine
				.getValue(4, true);
		_g.setFont(_fontSemaine);

		_c = (Color) calendar.styleLibJourSemaine.getValue(2, true);
		if (_c != null) {
			_g.setColor(_c);
			// Nom complet, abrege ou initiale selon la largeur de la case.
			String _sNomJourSemaine;
			if (_cellWidth >= (calendar.largeurMaxLibJour + 10)) {
				_sNomJourSemaine = fr.pcsoft.wdjava.core.dateformat.DateUtils
						.dayName(_index);
			} else if (_cellWidth >= (calendar.largeurMaxLibJourCourt + 10)) {
				_sNomJourSemaine = fr.pcsoft.wdjava.core.dateformat.DateUtils
						.shortDayName(_index);
			} else {
				_sNomJourSemaine = fr.pcsoft.wdjava.core.dateformat.DateUtils
						.dayInitial(_index).toUpperCase();
			}
			ImageUtil.drawText(_g, _sNomJourSemaine,
					_x, _y, _cellWidth, _cellHeight, this);
		}
	}

	private void drawDayCell(Graphics2D _g, CaseCalendrier _case, int _j,
			int _i) {

		if (_case == null) {
			return;
		}
		// Permet de connaitre la case pour laquelle on dessine quelque
		// chose lors du appels de getStyle().
		calendar.jourEnCours = _case;
		calendar.indiceCourant = _j;

		// On recupere les informations necessaires
		int _cellWidth = getCellWidth();
		int _cellHeight = getCellHeight();
		int _x = _i * _cellWidth;
		int _y = _j * _cellHeight;

		// D'abord on recupere la valeur contenu dans la case avant de
		// savoir si elle
		// appartient au mois traite afin d'affecter le bon style.
		StyleChain _style = calendar.getStyle(_case, _j, true);

		// Couleur de fond.
		Color _currentColor = (Color) _style
				.getValue(3, true);
		if (_currentColor != null) {
			_g.setColor(_currentColor);
			_g.fillRect(_x, _y, _cellWidth, _cellHeight);
		}
		if ((_case.estAutreMois() && !calendar.jourHorsMoisVisible)) {
			// Si la case ne correspond pas au mois actuel on
			// termine.
			return;
		}

		CalendarModel _modele = calendar.getModeleDonnees();

		// Tracé des bordures.
		Border _borderCell = (Border) _style
				.getValue(1, true);
		if (_borderCell != null) {
			int _voisinX = _x, _voisinY = _y;
			int _voisinWidth = _cellWidth, _voisinHeight = _cellHeight;

			StyleChain _styleVoisin;
			if (_i > 0) {
				CaseCalendrier _voisin = _modele.getCell(_j, _i - 1);
				_styleVoisin = calendar.getStyle(_voisin,
						_j, true);
				if (_styleVoisin == _style) {
					Border _borderVoisin = (Border) _styleVoisin
						.getValue(1, true);
					if (_borderVoisin != null) {
						Insets _insets = _borderVoisin.getBorderInsets(this);
						_voisinWidth += _insets.left;
						_voisinX -= _insets.left;
					}
				}
			}
			if (_j > 0) {
				CaseCalendrier _voisin = _modele.getCell(_j - 1, _i);
				_styleVoisin = calendar.getStyle(_voisin,
						_j - 1, true);
				if (_styleVoisin == _style) {
					Border _borderVoisin = (Border) _styleVoisin
						.getValue(1, true);
					if (_borderVoisin != null) {
						Insets _insets = _borderVoisin.getBorderInsets(this);
						_voisinHeight += _insets.top;
						_voisinY -= _insets.top;
					}
				}
			}
			_borderCell.paintBorder(this, _g, _voisinX, _voisinY, _voisinWidth,
					_voisinHeight);
		}

		// Tracé pointille a l'interieur
		if (calendar.hasFocus() && !_case.estEntre(calendar.borneMin, calendar.borneMax)
				&& !_case.estAutreMois()
				&& _case.isSameDate(calendar.gestionSelection.getPremiere())) {
			if (!isOpaque() || _currentColor == null) {
				_currentColor = ComponentUtils.findOpaqueBackground(this);
				if (_currentColor == null) {
					_currentColor = Color.black;
				}
			}
			_g.setColor(_currentColor.brighter());
			BasicGraphicsUtils.drawDashedRect(_g, _x + 1, _y + 1,
					_cellWidth - 2, _cellHeight - 2);
		}

		// ---------------------------------------------
		// Puis on affiche la valeur des cases.
		// ---------------------------------------------

		Color _currentTextColor = (Color) _style
				.getValue(2, true);
		Font _font = (Font) _style
				.getValue(4, true);

		_g.setFont(_font);
		if (_currentTextColor != null) {
			// On affiche la valeur de la case dans le mois actuel.
			_g.setColor(_currentTextColor);
			ImageUtil.drawText(_g,
					String.valueOf(_case.getDay()),
			// Position x,y en fonction de la taille de la case
					_x, _y, _cellWidth, _cellHeight, this);
		}
		calendar.jourEnCours = null;
	}

	CaseCalendrier getCellAt(Point _position) {
		// La premiere ligne contient les noms des jours.
		int _j = (_position.y / getCellHeight()) - 1;
		int _i = _position.x / getCellWidth();
		return calendar.getModeleDonnees().getCell(_j, _i);
	}

	private void selectDayAt(MouseEvent _e) {
		if (SwingUtilities.isLeftMouseButton(_e)) {
			CaseCalendrier _case = getCellAt(_e.getPoint());
			calendar.onSelectJour(_case, _e.getID() == MouseEvent.MOUSE_DRAGGED, _e.isShiftDown(),
					_e.isControlDown());
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent _e) {
		if (isEnabled() && calendar._getEtat() == 0) {
			if (_e.getID() == MouseEvent.MOUSE_PRESSED
					&& SwingUtilities.isLeftMouseButton(_e) && !calendar.hasFocus()) {
				calendar.getCompPrincipal().requestFocusInWindow();
			}
			super.processMouseEvent(_e);
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent _e) {
		if (isEnabled() && calendar._getEtat() == 0) {
			super.processMouseMotionEvent(_e);
		}
	}


	@Override
	public void mouseDragged(MouseEvent _e) {
		if (calendar.gestionSelection.getMode() == 2) {
			selectDayAt(_e);
		}
	}


	@Override
	public void mouseClicked(MouseEvent e) {
	}


	@Override
	public void mouseEntered(MouseEvent e) {
	}


	@Override
	public void mouseExited(MouseEvent e) {
	}


	@Override
	public void mouseMoved(MouseEvent e) {
	}


	@Override
	public void mousePressed(MouseEvent e) {
		selectDayAt(e);
	}


	@Override
	public void mouseReleased(MouseEvent e) {
	}


}
