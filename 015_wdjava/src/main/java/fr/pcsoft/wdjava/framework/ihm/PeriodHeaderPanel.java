package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.automation.PackedDate;
import fr.pcsoft.wdjava.framework.ihm.support.ComposantPanneau;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Panneau contenant l'en-tête du contrôle période.<br>
 * Ce panneau contient:<li>
 *          <li>le titre de la période (mois en cours)</li>
 *          <li>la flèche de navigation</li>
 * 
 */
class PeriodHeaderPanel extends ComposantPanneau implements MouseListener{
	private ComposantBase titleComponent;
	private FlecheComponent navigationButton;
	/**
	 * Popup sur l'année:<li>
	 * <li>si le menu est nul, le clic sur l'en-tête sélectionne la date du jour.
	 */
	private WDCalendrier.MenuContextuelPeriode periodMenu = null;
	final WDCalendrier calendrier;

	/**
	 * Construction du panneau de l'en-tête du contrôle période.
	 * @param _window composant transmis au panneau parent.
	 * @param _title le titre de la période (mois)
	 */
	public PeriodHeaderPanel(WDCalendrier  _p,javax.swing.JComponent _window,String _title) {
		super(_window);
		calendrier = _p;
		this.setEnabled(calendrier._getEtat()!=4);
		// Composants de l'en-tete
		titleComponent=new PeriodTitleComponent(this,calendrier.getCompPrincipal(),_p);
		titleComponent.setTitle(_title);
		titleComponent.addMouseListener(this);
		navigationButton=new PeriodArrowComponent(this,calendrier.getCompPrincipal(),2,_p);
		navigationButton.setMaximumSize(new Dimension(10,
				Integer.MAX_VALUE));
		navigationButton.setMinimumSize(new Dimension(10,
				0));
		navigationButton.addMouseListener(this);
		// Construction du layout
		this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		this.add(Box.createHorizontalGlue());
		this.add(titleComponent);
		if(calendrier.selectionManager.getMode()==2){
			this.add(Box.createHorizontalStrut(2));
			this.add(navigationButton);
			this.periodMenu=_p.new MenuContextuelPeriode();
		}
		this.add(Box.createHorizontalGlue());
	}
	
	/**
	 * Libère les ressources du panneau d'en-tête.
	 */
	@Override
	public void liberer(){
		super.liberer();
		if(this.titleComponent!=null){
			titleComponent.liberer();
			titleComponent=null;
		}
		if(this.navigationButton!=null){
			navigationButton.liberer();
			navigationButton=null;
		}
		if(this.periodMenu!=null){
			periodMenu.release();
			periodMenu=null;
		}
	}

	/**
	 * Retourne le curseur du composant principal du calendrier.
	 * @return Le curseur de ce composant
	 */
	@Override
	public Cursor getCursor() {
		return calendrier.getCompPrincipal().getCursor();
	}

	/**
	 * Renvoie la hauteur de l'en-tête.
	 * <br>La hauteur est 1/9e de la hauteur du parent.
	 * @return 1/9e de la hauteur du parent, TOUJOURS au moins égale à la hauteur de la police utilisée
	 * plus 6 pixels.
	 */
	private int computeHeight(){
		return Math.max(getParent().getHeight()/9,getFontMetrics(getFont()).getHeight()+6);
	}

	/**
	 * Réservation de la place nécessaire au redimensionnement.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension size=super.getPreferredSize();
		size.height=computeHeight();
		return size;
	}

	/**
	 * Requesté par l'interface MouseListener.
	 */
	public void mousePressed(MouseEvent _e) {
	}

	/**
	 * Requesté par l'interface MouseListener.
	 */
	public void mouseEntered(MouseEvent _e) {
	}

	/**
	 * Requesté par l'interface MouseListener.
	 */
	public void mouseExited(MouseEvent _e) {
	}

	/**
	 * Requesté par l'interface MouseListener.
	 * <br>Si le popup sur l'année a été défini, il s'affiche. Sinon, sélection de la date du jour
	 * et appel des PCode.
	 * @param _e l'événement que l'on souhaite gérer.
	 */
	public void mouseClicked(MouseEvent _e) {
		if(SwingUtilities.isLeftMouseButton(_e)){
			if(this.periodMenu!=null){
				periodMenu.show(this,titleComponent.getX(),titleComponent.getY()+titleComponent.getHeight());
			}
			else{
				PackedDate date=calendrier.getDateDuJour();
				date=calendrier.adapterDate(date);
				calendrier.selectionManager.selectionner(date,false);
				if(date.getMonth()==calendrier.moisAffiche && date.getYear()==calendrier.anneeAffichee){
					// Mois déjà affiché : on repeint la grille
					calendrier.grille.repaint();
				}
				else{
					calendrier.afficherMois(date.getMonth(),date.getYear());
				}
				calendrier.appelPCode(124);
				calendrier.appelPCode(120);
			}
		}
	}

	/**
	 * Requesté par l'interface MouseListener.
	 */
	public void mouseReleased(MouseEvent _e) {
	}

}
