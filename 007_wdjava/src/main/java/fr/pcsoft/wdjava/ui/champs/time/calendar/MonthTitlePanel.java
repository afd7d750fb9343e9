package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.ChildPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import fr.pcsoft.wdjava.ui.utils.ImageConverter;

/**
 * Composant graphique correspondant à la ligne permettant de passer d'un mois à l'autre.
 */
class MonthTitlePanel extends ChildPanel implements MouseListener {
	private String text = "";
	private ArrowCell previousButton = null;
	private ArrowCell nextButton = null;
	
	final WDCalendrier calendrier;
	private static final String[] ENCODED = {decode(prepare("")), decode(prepare(""))};

	public MonthTitlePanel(WDCalendrier _calendrier, JComponent _parent) {
		super(_parent);
		calendrier = _calendrier;
		previousButton = new PreviousMonthButton(this,calendrier.getCompPrincipal(),4,_calendrier);
		nextButton = new NextMonthButton(this,calendrier.getCompPrincipal(),8,_calendrier);
		
		// On écoute les évênements sur les boutons permettant de passer d'un mois à l'autre.
		previousButton.addMouseListener(this);
		nextButton.addMouseListener(this);
		
		setLayout(new BorderLayout());
		add(previousButton,ENCODED[1]);
		add(nextButton,ENCODED[0]);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));		
		setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 3));
	}
	
	@Override
	public void release() {
		super.release();
		text = null;
		if(previousButton != null) {
			previousButton.release();
			previousButton = null;
		}
		if(nextButton != null) {
			nextButton.release();
			nextButton = null;
		}
	}
	
	public void setText(String str) {
		text = str;
	}
	
	private int preferredRowHeight() {
		return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont()).getHeight() + 6);
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.height = preferredRowHeight();
		return size;
	}
	
	/**
	 * Painting de la ligne correspondant au mois.
	 * @param g
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// 1- on commence par récupérer l'éventuelle police de caractere du mois du composant
		if(calendrier.styleLibMois != null) {
			g.setFont((Font)calendrier.styleLibMois.resolveAttribute(4,true));
			// et la couleur eventuelle
			Color c = (Color)calendrier.styleLibMois.resolveAttribute(2,true);
			if(c != null) {
				g.setColor(c);
			}			
		}

		// On affiche le libellé comportant le mois et l'année
		ImageConverter.drawText(g,text,0,0,getWidth(),getHeight(),this);

		// On dessine un éventuel focus sur la ligne
		if(calendrier.hasFocus() && calendrier.selectionJours.count()==0) {
			// On trace le rectangle entourant les dates
			g.setColor(Color.black);
			BasicGraphicsUtils.drawDashedRect(
			    	    g,
			    	    nextButton.getWidth() + 2,
			    	    0,
						getWidth() - nextButton.getWidth() - previousButton.getWidth() - 4,
						getHeight() - 2
			    );
		}
	}

	/**
	 * on définit l'action associée au clic sur les boutons changer 
	 */
	public void mousePressed(MouseEvent mevent) {
		if(SwingUtilities.isLeftMouseButton(mevent)) {			
			if(mevent.getSource() == previousButton) {
				// On clique sur le bouton de retour en arrière
				calendrier.changerMoisParTimer(true);
			}
			else if(mevent.getSource() == nextButton) {
				// On clique sur le bouton d'avance
				calendrier.changerMoisParTimer(false);
			}
		}
	}

	public void mouseReleased(MouseEvent mevent) {
		if(SwingUtilities.isLeftMouseButton(mevent)) {
			calendrier.stoppperTimerChangementMois();
		}
	}

	public void mouseClicked(MouseEvent e) {
		
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		
	}

	static ArrowCell _access$200(MonthTitlePanel panel) {
		return panel.previousButton;
	}

	static ArrowCell _access$300(MonthTitlePanel panel) {
		return panel.nextButton;
	}

	// Décodage des chaînes constantes de la classe
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if(chars.length < 2) {
			chars[0] ^= 0x56;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		int length = chars.length;
		for(int i = 0; i < length; i++) {
			int key;
			switch(i % 5) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 2;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 86;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
