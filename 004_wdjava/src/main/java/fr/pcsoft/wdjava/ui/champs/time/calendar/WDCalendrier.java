/*
 * Builds a Swing calendar field. A container holds a month navigator and a day grid, and may later
 * hold a today button. The container sits inside the main component, which may also get a month
 * title. The data model is created only after these components exist. Arrow keys on the main
 * component are bound to actions that call back into this field. The field can also be shown in an
 * undecorated popup dialog, held in one static reference that PopupDialog clears when it is
 * disposed. Style setters turn native colour values into CadreStyle attributes for these
 * components, and release frees them.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.api.WDAPICalendrier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.Uses;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.bulle.MessageBox;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.bouton.Bouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.image.ImageUtils;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;
import fr.pcsoft.wdjava.ui.utils.ChampUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

@Uses(classes = {WDAPICalendrier.class})
public class WDCalendrier
	extends CalendarBase
{
	// Holds the navigator, the day grid and, once created, the today button; it also receives the
	// frame border, background and background image.
	private ChampBase container = null;
	// Created only by setStyleCadreCalendrier when avecLibelle is set and null otherwise, which is
	// why every use checks for null.
	private JLabel monthLabel = null;
	private DayPanel dayPanel = null;
	private MonthNavigator navPanel = null;
	// Created only when setParamBtnAjourdhui is called with _actif true; otherwise it stays null
	// and every use checks for it.
	private HeaderPanel todayButton = null;
	private CalendarModel dataModel = null;
	
	// One dialog reference shared by every calendar instance; PopupDialog.dispose sets it back to
	// null through setPopupDialog.
	private static JDialog popupDialog = null;
	// Constants used below as layout positions and action-map keys; each one is built once, at
	// class load, by decodeChars and then decodeString.
	private static final String[] strings = {
		decodeString(decodeChars("")), // 0
		decodeString(decodeChars("")), // 1
		decodeString(decodeChars("")), // 2
		decodeString(decodeChars("")), // 3
		decodeString(decodeChars("")), // 4
		decodeString(decodeChars("")), // 5
		decodeString(decodeChars("")), // 6
		decodeString(decodeChars("")), // 7
		decodeString(decodeChars(""))  // 8
	};
	
	// compPrincipal must already exist from the superclass constructor, because creerComposants
	// adds children to it and binds keys on it before the model is built.
	public WDCalendrier()
	{
		super();
		
		creerComposants();
		dataModel = new CalendarModel(this);
	}

		
	// Frees the superclass first, then each child component and the model; each reference is set
	// to null, so a second call skips what is already freed.
	public void release()
	{
		super.release();
		
		if (container != null)
		{
			container.liberer();
			container = null;
		}
		
		monthLabel = null;
		
		if (dayPanel != null)
		{
			dayPanel.liberer();
			dayPanel = null;
		}
		
		if (navPanel != null)
		{
			navPanel.liberer();
			navPanel = null;
		}
		
		if (todayButton != null)
		{
			todayButton.liberer();
			todayButton = null;
		}
			
		if (dataModel != null)
		{
			dataModel.clear();
			dataModel = null;
		}
	}
		
	protected void creerComposants()
	{
		// Les jours
		dayPanel = new DayPanel(this, getCompPrincipal());
		
		// Le navigateur
		navPanel = new MonthNavigator(this, getCompPrincipal());
		
		container = new ChampBase();
		container.setLayout(new BorderLayout());
		container.add(navPanel, strings[3]);
		container.add(dayPanel, strings[8]);
		
		// The container is placed in the main component at the strings[8] position;
		// setStyleCadreCalendrier may later add the month label to the main component at
		// strings[3].
		compPrincipal.setLayout(new BorderLayout());
		compPrincipal.add(container, strings[8]);
		
		compPrincipal.setOpaque(false);
		
		// Focus is needed because bindKeys registers on the default input map of compPrincipal,
		// which fires only while that component has focus.
		compPrincipal.setRequestFocusEnabled(true);
		compPrincipal.setFocusable(true);
		
		bindKeys();
	}

	public JComponent getCompConteneur()
	{
		return compPrincipal;
	}
	
	public JComponent getCompPrincipal()
	{
		return compPrincipal;
	}
	
	protected ChampBase creerPanel()
	{
		return new CalendarPanel(this);
	}
	
	// The width and height are applied as given to the main component, then layout and
	// revalidation let the children follow; the method always returns true.
	public boolean setTailleChamp(int _largeur, int _hauteur, int _unite)
	{
		compPrincipal.setSize(_largeur, _hauteur);
		compPrincipal.doLayout();
		compPrincipal.revalidate();
		
		return true;
	}
	
	// Each arrow key is bound twice, as the plain key and as its keypad key with modifier mask 64,
	// both mapped to the same action-map key, so either one fires the same action.
	private void bindKeys()
	{
		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), strings[6]);
		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, 64), strings[6]);
		compPrincipal.getActionMap().put(strings[6], new MoveNextAction(this));

		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), strings[5]);
		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 64), strings[5]);
		compPrincipal.getActionMap().put(strings[5], new MoveNextWeekAction(this));

		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), strings[7]);
		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, 64), strings[7]);
		compPrincipal.getActionMap().put(strings[7], new MovePreviousAction(this));
		
		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), strings[4]);
		compPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 64), strings[4]);
		compPrincipal.getActionMap().put(strings[4], new MoveBackWeekAction(this));
	}

	public void redessinerJours()
	{
		dayPanel.repaint();
	}
	
	public CalendarModel getModeleDonnees()
	{
		return dataModel;
	}

	protected void setParamBtnAjourdhui(boolean _actif, String _titre)
	{
		if (_actif)
		{
			// On assure la valeur du titre
			if (StringComparator.estVide(_titre))
				_titre = MessageBuilder.getMessage(strings[2], new String[0]);
			
			todayButton = new HeaderPanel(this, getCompPrincipal(), _titre);
			container.add(todayButton, strings[1]);
		}
	}

	protected void appliquerLibelle(String _libelle)
	{
		if (monthLabel != null)
		{
			StringBuffer result = new StringBuffer();
			// extraireMnemonique writes the label without its mnemonic marker into result and
			// returns the marker's index, or a negative value, in which case no mnemonic is set.
			int index = StringComparator.extraireMnemonique(_libelle, result);
			monthLabel.setText(result.toString());
			
			if (index >= 0)
				monthLabel.setDisplayedMnemonicIndex(index);
		}
	}
	
	
	public void setEtat(int _etat)
	{
		super.setEtat(_etat);
		
		// The etat field, read after super.setEtat, disables every child when it equals 4 and
		// enables them for any other value; the optional label and today button are changed only
		// if they exist.
		boolean disabled = (etat == 4 ? true : false);

		navPanel.setEnabled(!disabled);
		
		if (monthLabel != null)
			monthLabel.setEnabled(!disabled);
		dayPanel.setEnabled(!disabled);
		if (todayButton != null)
			todayButton.setEnabled(!disabled);
		
		repeindreChamp();
	}
	
	public void setBulle(String _bulle)
	{
		super.setBulle(_bulle);
		
		MessageBox.setBulle(getCompPrincipal(), _bulle);
	}
	
	public void setDoubleClic(String _code)
	{
		// Si une nouvelle "double-clic" est fourni, on l'utilise
		setDoubleClic(_code.equals("") ? null : new WDChaine(_code));
	}

	protected void setDoubleClic(WDObjet _dblclic)
	{
		try
		{
			if (_dblclic == null)
			{
				champDoubleClic = null;
				return;
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		
		try
		{
			// Any failure while resolving the object to a Bouton field, or while turning on click
			// listening, leaves no double-click target and is not passed on.
			champDoubleClic = (Champ) ChampUtils.getChamp(_dblclic, Bouton.class);
			activerEcouteurClic();
		}
		catch (Exception e)
		{
			champDoubleClic = null;
		}
	}
	
	public void setImage(String _image)
	{
		super.setImage(_image);

		BufferedImage temp = null;

		// An empty path passes null to setImageFond and removes the background; image mode 72 is
		// set only when chargerImage returned an image.
		if (!_image.equals(""))
			temp = ImageUtils.chargerImage(_image);
		
		container.setImageFond(temp, false);

		if (temp != null)
			container.setModeImage(72);
		
		repeindreChamp();
	}

	protected void setLibelleMoisCourant(String _lb)
	{
		navPanel.setLibelle(_lb);
	}

	protected void afficherMoisPrecedent(boolean _res)
	{
		// The model steps back from moisAffiche, the month shown now; the flag argument plays no
		// part.
		getModeleDonnees().reculerMois(moisAffiche);
	}

	protected void afficherMoisSuivant(boolean _res)
	{
		getModeleDonnees().avancerMois(moisAffiche);
	}

	protected void appliquerCouleurFond(Color _couleur)
	{
		container.setOpaque(true);
		container.setBackground(_couleur);
	}
	
	protected void appliquerCouleurFondTransparent()
	{
		container.setOpaque(false);
	}
	
	protected void setStyleCadreCalendrier(Cadre _cadre, int _colorCadre, int _colorFont, WDFont _font, int _align)
	{
	    StyleAttributes style = new CadreStyle(_cadre, (_font != null ? _font : WDFont.getDefault()),
	            ColorUtils.fromNative(_colorFont),
	            ColorUtils.fromNative(_colorCadre));
	    
	    // The style is built only to read values back: the Border at key 1 and the Boolean frame
	    // effect at key 5 go to the container, and the Color at key 2 and the Font at key 4 go to
	    // the title.
	    container.setBorder((Border) style.getValue(1, true));
	    
		// Si la couleur n'est pas transparente alors est rend le panel opaque
		if (_colorCadre != -1)
		{
			container.setOpaque(true);
			container.setBackground(ColorUtils.fromNative(_colorCadre));
		}
		else
		    container.setOpaque(false);
	    
		container.setEffetCadre(((Boolean) style.getValue(5, true)).booleanValue());
		
		// The month label exists from here on only when avecLibelle is set; _align 0, 1 and 2 give
		// left, centre and right, any other value keeps the JLabel default, and appliquerLibelle
		// then shows the current label.
		if (avecLibelle)
		{
			// Titre
			monthLabel = new JLabel();
			monthLabel.setEnabled(_getEtat() != 4);
			compPrincipal.add(monthLabel, strings[3]);
			switch(_align)
			{
				case 0:
					monthLabel.setHorizontalAlignment(SwingConstants.LEFT);
					break;
				case 1:
					monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
					break;
				case 2:
					monthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
					break;
			}
			
			monthLabel.setForeground((Color) style.getValue(2, true));
			monthLabel.setFont((Font) style.getValue(4, true));
			appliquerLibelle(libelle);
		}
	}

	protected void setStyleBtnSuivPrec(Cadre _cadre, int _colorCadre, int _colorFont, String _strPrevImage, String _strNextImage)
	{
		// The style is built without a font; both navigator buttons get the same Color at key 3 as
		// background and the Color at key 2 as foreground.
		StyleAttributes style = new CadreStyle(_cadre, null, ColorUtils.fromNative(_colorFont),ColorUtils.fromNative(_colorCadre));
		
		MonthNavigator.getBoutonPrecedent(navPanel).setBackground((Color) style.getValue(3, true));
		MonthNavigator.getBoutonPrecedent(navPanel).setForeground((Color) style.getValue(2, true));
		MonthNavigator.getBoutonSuivant(navPanel).setBackground((Color) style.getValue(3, true));
		MonthNavigator.getBoutonSuivant(navPanel).setForeground((Color) style.getValue(2, true));
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.champs.time.calendar.CalendarBase#setStyleBtnAjourdhui(fr.pcsoft.wdjava.ui.cadre.Cadre, int, int, fr.pcsoft.wdjava.ui.font.FontSpec)
	 */
	protected void setStyleBtnAjourdhui(Cadre cadre, int fontSpecValue, int colorCadre, FontSpec fontSpec)
	{
	    ColorValue colorFG = null;
	    // A colorCadre of -1 passes null to the style instead of a colour.
	    if (colorCadre != -1)
	        colorFG = ColorUtils.fromNative(colorCadre);
	    
	    StyleAttributes style = new TitleStyleProvider(this, cadre, fontSpec, colorFG, ColorUtils.fromNative(fontSpecValue));
	    
		// The style is built even when there is no today button, but only applied if one exists:
		// the key 3 Color becomes the background of the panel and button, the key 2 Color the
		// button text colour, and the key 4 Font its font.
		if (todayButton!=null)
		{
			Color fg = (Color) style.getValue(3, true);
			HeaderPanel.getPanneau(todayButton).setBackground(fg);
			HeaderPanel.getBouton(todayButton).setBackground(fg);
			HeaderPanel.getBouton(todayButton).setForeground((Color) style.getValue(2, true));
			HeaderPanel.getBouton(todayButton).setFont((Font) style.getValue(4, true));
		}
	}
	

	public void afficherDansPopup(Champ _champSrc)
	{
		// A dialog owned by another window cannot be reused, so it is disposed;
		// PopupDialog.dispose then sets popupDialog to null, and the next block creates a fresh
		// dialog for this window.
		if (popupDialog != null &&
			popupDialog.getOwner() != ((WDFenetre) fenetreMere).getFenetre())
			popupDialog.dispose();
		
		if (popupDialog == null)
		{
			// A new dialog is borderless, focusable and disposed on close, and Escape anywhere in
			// it triggers EscapeAction; a reused dialog only has its content emptied.
			popupDialog = new PopupDialog(this, (JFrame) ((WDFenetre) fenetreMere).getFenetre());
			popupDialog.setUndecorated(true);
			popupDialog.setFocusable(true);
			popupDialog.setFocusableWindowState(true);
			popupDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

			KeyStroke strk = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
			EscapeAction action = new EscapeAction(this);
			JRootPane rp = popupDialog.getRootPane();
			rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strk, strings[0]);
			rp.getActionMap().put(strings[0], action);
		}
		else
			popupDialog.getContentPane().removeAll();
		
		// A new close listener is added on every call, including when the dialog is reused.
		popupDialog.addWindowListener(new CalendarCloseListener(this, _champSrc));
		
		// Construit la popup en fonction de ce qu'il faut
		getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(), _getHauteurInitiale()));
		
		// Calcul de la position ideal
		JComponent comp = _champSrc.getCompPrincipal();
		// Aligns the popup's right edge with the source field's right edge, just below the field:
		// for a field 200 wide and 20 high and a calendar 150 wide, the local point is (50, 20)
		// before conversion to screen coordinates.
		Point p = new Point(comp.getWidth() - _getLargeurInitiale(), comp.getHeight());
		SwingUtilities.convertPointToScreen(p, comp);
		popupDialog.setLocation(p);
		
		popupDialog.getContentPane().add(getPanel());
		
		popupDialog.pack();
		popupDialog.setVisible(true);
		
		// Focus goes to the main component once the dialog is visible, so the arrow key bindings
		// work inside the popup.
		getCompPrincipal().requestFocusInWindow();
	}
	
	public void fermerPopup()
	{
		// Hides, without disposing, the window that holds the panel, so the dialog can be shown
		// again; a calendar whose window is the parent window itself stays visible.
		Window popup = SwingUtilities.windowForComponent(getPanel());
		if (popup != ((WDFenetre) fenetreMere).getFenetre())
			popup.setVisible(false);
	}
	
	// Package access lets PopupDialog clear the shared reference when it is disposed.
	static void setPopupDialog(JDialog _dialog)
	{
		popupDialog = _dialog;
	}
	
	/* 
	 * Méthodes de décodage (minimal) des chaînes de caractères 
	 */
	private static String decodeString(char[] _données)
	{
		// XORs each character in place with one of five key characters chosen by index modulo 5,
		// so the keys repeat every five characters, and returns the interned result so that equal
		// strings share one instance.
		int nbCar = _données.length;
		for(int id = 0; id < nbCar; id++)
		{
			switch(id % 5)
			{
				case 0:
					_données[id] ^= '\"';
					break;
				case 1:
					_données[id] ^= 'k';
					break;
				case 2:
					_données[id] ^= 'F';
					break;
				case 3:
					_données[id] ^= '5';
					break;
				default:
					_données[id] ^= 'O';
					break;
			}
		}
		
		return new String(_données).intern();
	}
	
	/**
	 * Construction des données encodées.
	 * 
	 * @param _données non null
	 * @return non null
	 */
	private static char[] decodeChars(String _données)
	{
		char[] result = _données.toCharArray(); 
		
		// Pour une donnée de moins de deux caractères, on code le premier car. 
		if (result.length < 2) result[0] ^= 'O'; 
		
		return result;
	}
}
