/*
 * Swing calendar field that builds a panel holding a month title bar, a day grid and an optional
 * today button. It binds the arrow keys on its base panel and forwards month navigation to its
 * CalendarModel. The style setters turn border, colour and font arguments into Swing settings
 * through attribute stores. The calendar can also show itself in an undecorated popup dialog kept
 * in a static field shared by all instances. PopupCloseListener hides that dialog when it
 * deactivates, and CalendarPopupDialog clears the field on dispose.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampBasePanel;
import fr.pcsoft.wdjava.ui.champs.bouton.ButtonClickListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.tooltip.TooltipHelper;
import fr.pcsoft.wdjava.ui.utils.ObjectConverter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * <p>
 * Description du type <code>WDCalendrier</code> WinDev.
 * </p>
 */
public class WDCalendrier extends CalendrierBase
{
	/**
	 * The label and the today panel are created only when the style or button settings ask for
	 * them, so both may stay null.
	 */
	private ChampBasePanel	calendarPanel				= null;
	private JLabel	libelleLabel	= null;
	private DayGrid dayGrid			= null;
	private MonthTitlePanel moisCoursPanel		= null;
	private TodayPanel todayNavigator     = null;

	private CalendarModel model = null;

	// clés des actions clavier et contraintes de disposition
	private static final String[] actionKeys = {
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
	};
	
	public WDCalendrier()
	{
		super();
		// The components are built here, after super(), and use the inherited basePanel, which
		// must already exist.
		creerComposants();
		model = new CalendarModel(this);
	}

	@Override
	public void release()
	{
		// Each child is released and set to null in turn, so no method that uses them may run
		// after release.
		super.release();
		if (calendarPanel != null)
		{
			calendarPanel.release();
			calendarPanel = null;
		}
		
		libelleLabel = null;
		if (dayGrid != null)
		{
			dayGrid.release();
			dayGrid = null;
		}
		if (moisCoursPanel != null)
		{
			moisCoursPanel.release();
			moisCoursPanel = null;
		}
		if (todayNavigator != null)
		{
			todayNavigator.release();
			todayNavigator = null;
		}
		if (model != null)
		{
			model.release();
			model = null;
		}
	}
	
	@Override
	protected void creerComposants()
	{
		// The title and grid sit in a BorderLayout panel under constraints taken from actionKeys.
		// The label later added to basePanel in setStyleCadreCalendrier uses the same constraint
		// as the title bar.
		dayGrid = new DayGrid(this, getCompPrincipal());
		moisCoursPanel = new MonthTitlePanel(this, getCompPrincipal());
		calendarPanel = new ChampBasePanel();
		calendarPanel.setLayout(new BorderLayout());
		calendarPanel.add(moisCoursPanel, actionKeys[6]);
		calendarPanel.add(dayGrid, actionKeys[5]);
		basePanel.setLayout(new BorderLayout());
		basePanel.add(calendarPanel, actionKeys[5]);
		basePanel.setOpaque(false);
		// The base panel must be focusable because bindKeys uses its default focused input map.
		basePanel.setRequestFocusEnabled(true);
		basePanel.setFocusable(true);
		
		bindKeys();
	}

	@Override
	public JComponent getCompConteneur()
	{
		return basePanel;
	}
	
	/**
	 * s'assurer que le composant principal est bien une instance de JComponent
	 */
	@Override
	public JComponent getCompPrincipal()
	{
		// This is the same panel as getCompConteneur. Cells take their cursor and focus target
		// from it.
		return basePanel;
	}
	
	@Override
	protected ChampBasePanel creerPanel()
	{
		return new CalendarPanelFactory(this);
	}

	@Override
	public void setTailleChamp(int ecartX, int ecartY, boolean redimScroll)
	{
		// Only basePanel is resized, and its layout is redone at once rather than waiting for a
		// later validation.
		basePanel.setSize(ecartX, ecartY);
		basePanel.doLayout();
		basePanel.revalidate();
	}
	
	//------------------------------------------------------------------------
	// gestion des touches clavier
	//------------------------------------------------------------------------
	private void bindKeys()
	{
		// Each direction maps both the plain arrow key and the Shift keypad arrow to one action
		// key. That key is then bound to its action in the action map.
		InputMap inputmap = basePanel.getInputMap();
		
		// ajout des flèches directionnelles
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), actionKeys[3]);
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, KeyEvent.SHIFT_DOWN_MASK), actionKeys[3]);
		basePanel.getActionMap().put(actionKeys[3], new RightArrowAction(this));
		
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), actionKeys[4]);
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, KeyEvent.SHIFT_DOWN_MASK), actionKeys[4]);
		basePanel.getActionMap().put(actionKeys[4], new WeekForwardAction(this));
		
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), actionKeys[2]);
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, KeyEvent.SHIFT_DOWN_MASK), actionKeys[2]);
		basePanel.getActionMap().put(actionKeys[2], new LeftArrowAction(this));
		
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), actionKeys[1]);
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, KeyEvent.SHIFT_DOWN_MASK), actionKeys[1]);
		basePanel.getActionMap().put(actionKeys[1], new UpArrowAction(this));
	}
	
	@Override
	public void redessinerJours()
	{
		// Only the day grid is repainted, not the title bar or the today panel.
		dayGrid.repaint();
	}
	
	@Override
	public CalendarModel getModeleDonnees()
	{
		return model;
	}
	
	@Override
	protected void setParamBtnAjourdhui(boolean afficherBouton, String libelle)
	{
		// With false nothing is built and todayNavigator keeps its previous value. The style and
		// state methods test todayNavigator for null.
		if (afficherBouton)
		{
			// On crée le bouton "Aujourd'hui".
			todayNavigator = new TodayPanel(this, getCompPrincipal(), libelle);
			calendarPanel.add(todayNavigator, actionKeys[7]);
		}
	}
	
	@Override
	protected void appliquerLibelle(String libelle)
	{
		if (libelleLabel != null)
		{
			StringBuffer aost = new StringBuffer();
			// stripMnemonic fills aost with the text to show. The index it returns becomes the
			// displayed mnemonic only when it is not negative.
			int indexMnemo = StringUtil.stripMnemonic(libelle, aost);
			libelleLabel.setText(aost.toString());
			if (indexMnemo >= 0)
				libelleLabel.setDisplayedMnemonicIndex(indexMnemo);
		}
	}

	@Override
	public void setEtat(int etat)
	{
		super.setEtat(etat);
		// Only etatCourant 4 disables the children, and any other state enables them.
		boolean disabled = etatCourant == 4;
		
		moisCoursPanel.setEnabled(!disabled);
		if (libelleLabel != null)
			libelleLabel.setEnabled(!disabled);
		dayGrid.setEnabled(!disabled);
		if (todayNavigator != null)
			todayNavigator.setEnabled(!disabled);
		repeindreChamp();
	}
	
	@Override
	public void setBulle(String bulle)
	{
		super.setBulle(bulle);

		TooltipHelper.setTooltip(getCompPrincipal(), bulle);
	}
	
	@Override
	public void setDoubleClic(String actionDoubleClic)
	{
		// An empty action string clears the double-click action. Any other string is wrapped in a
		// WDChaine and converted.
		setDoubleClic(actionDoubleClic.equals("")?null:new WDChaine(actionDoubleClic));
	}
	
	protected void setDoubleClic(WDObjet actionDoubleClic)
	{
		if (actionDoubleClic == null)
		{
			this.doubleClickAction = null;
			return;
		}

		try
		{
			// If the conversion throws, the action becomes null and the click listener is not
			// activated.
			doubleClickAction = (ChampBase) ObjectConverter.convert(actionDoubleClic, ButtonClickListener.class);
			activerEcouteurClic();
		}
		catch(Exception e)
		{
			doubleClickAction = null;
		}
	}	
	/**
	 * gestion de l'image de fond.
	 */
	@Override
	public void setImage(String imgFile)
	{
		super.setImage(imgFile);
		
		BufferedImage bkgImage = null;
		// An empty file name removes the background image. A loaded image also sets a corner
		// radius of 72, and removing the image does not reset the radius.
		if (!imgFile.equals(""))
		{
			bkgImage = ImageLoader.loadBufferedImage(imgFile);
		}
		calendarPanel.setBackgroundImage(bkgImage, false);
		if (bkgImage != null)
			calendarPanel.setCornerRadius(72);
		repeindreChamp();
	}
	
	@Override
	protected void setLibelleMoisCourant(String libelle)
	{
		moisCoursPanel.setText(libelle);
	}
	
	@Override
	protected void afficherMoisPrecedent(boolean premierClic)
	{
		// Both directions delegate to the model with premierJourSemaine. Each call moves exactly
		// one month.
		getModeleDonnees().goToPreviousMonth(premierJourSemaine);
	}

	@Override
	protected void afficherMoisSuivant(boolean premierClic)
	{
		getModeleDonnees().goToNextMonth(premierJourSemaine);
	}
	
	@Override
	protected void appliquerCouleurFond(Color aColorFond)
	{
		// The panel must be opaque for Swing to paint its background colour.
		calendarPanel.setOpaque(true);
		calendarPanel.setBackground(aColorFond);
	}
	
	@Override
	protected void appliquerCouleurFondTransparent()
	{
		// Rendre panel transparent
		calendarPanel.setOpaque(false);
	}
	
	/**
	 * gestion du cadre, du fond et du libellé du calendrier.
	 */
	@Override
	protected void setStyleCadreCalendrier(CadreBorder border, int color, int colorFond, StyledFont stylePolice, int alignement)
	{
		// The store takes the border, the given font or the default one, and two colours.
		// resolveAttribute is then read by numeric key for the border, rounding, text colour and
		// font.
		AttributeHolder attHolder = new CadreAttributeStore(border,
																												(stylePolice != null) ? stylePolice : StyledFont.getDefault(),
																												ColorUtils.fromRgb(colorFond), ColorUtils.fromRgb(color));
		calendarPanel.setBorder((Border) attHolder.resolveAttribute(1, true));
		// A colour of -1 makes the panel transparent instead of filled.
		if (color != -1)
		{
			calendarPanel.setOpaque(true);
			calendarPanel.setBackground(ColorUtils.fromRgb(color));
		}
		else
		{
			// Rendre panel transparent
			calendarPanel.setOpaque(false);
		}
		calendarPanel.setRounded(((Boolean)attHolder.resolveAttribute(5, true)).booleanValue());
		if (showLabel)
		{
			// A new label is added on each call with showLabel set. Alignment 0, 1 and 2 give
			// left, centre and right, and any other value keeps JLabel's default.
			libelleLabel = new JLabel();
			libelleLabel.setEnabled(_getEtat() != 4);
			basePanel.add(libelleLabel, actionKeys[6]);
			switch(alignement)
			{
			case 0:
				libelleLabel.setHorizontalAlignment(JLabel.LEFT);
				break;
			case 1:
				libelleLabel.setHorizontalAlignment(JLabel.CENTER);
				break;
			case 2:
				libelleLabel.setHorizontalAlignment(JLabel.RIGHT);
				break;
			}
			
			libelleLabel.setForeground((Color) attHolder.resolveAttribute(2, true));
			libelleLabel.setFont((Font) attHolder.resolveAttribute(4, true));
			// The text is applied only now because appliquerLibelle does nothing while the label
			// is null.
			appliquerLibelle(libelle);
		}
	}
	
	@Override
	protected void setStyleBtnSuivPrec(CadreBorder bordureBtn, int couleurFondBtn, int couleurCadreBtn)
	{
		// Here the frame colour is passed before the background colour. Both buttons take key 3 as
		// background and key 2 as foreground.
		AttributeHolder attHolder = new CadreAttributeStore(bordureBtn,
																											  null,
																											  ColorUtils.fromRgb(couleurCadreBtn), ColorUtils.fromRgb(couleurFondBtn));
		MonthTitlePanel.getPrevButton(moisCoursPanel).setBackground((Color) attHolder.resolveAttribute(3, true));
		MonthTitlePanel.getPrevButton(moisCoursPanel).setForeground((Color) attHolder.resolveAttribute(2, true));			
		MonthTitlePanel.getNextButton(moisCoursPanel).setBackground((Color) attHolder.resolveAttribute(3, true));
		MonthTitlePanel.getNextButton(moisCoursPanel).setForeground((Color) attHolder.resolveAttribute(2, true));			
	}
	
	@Override
	protected void setStyleBtnAjourdhui(CadreBorder bordureBtn, int couleurFondBtn, int couleurCadreBtn, FontDescriptor font)
	{
		// A frame colour of -1 stays null, so TodayAction receives no frame colour.
		RgbColor colorCadre = null;
		if (couleurCadreBtn != -1)
		{
			colorCadre = ColorUtils.fromRgb(couleurCadreBtn);
		}
		AttributeHolder attHolder = new TodayAction(this,
														             bordureBtn, font,
														             colorCadre, ColorUtils.fromRgb(couleurFondBtn));
		
		// Without a today panel the store is built but nothing is applied, so setParamBtnAjourdhui
		// must run before this method for the style to show.
		if (todayNavigator != null)
		{
			Color bkgColor = (Color) attHolder.resolveAttribute(3, true);
			TodayPanel.getContainer(todayNavigator).setBackground(bkgColor);
			
			TodayPanel.getButton(todayNavigator).setBackground(bkgColor);
			TodayPanel.getButton(todayNavigator).setForeground((Color) attHolder.resolveAttribute(2, true));
			TodayPanel.getButton(todayNavigator).setFont((Font) attHolder.resolveAttribute(4, true));
		}
	}
	
	/**
	 * A single static dialog is shared by every WDCalendrier. CalendarPopupDialog.dispose resets
	 * it to null through setPopup.
	 */
	private static JDialog popup = null;

	public void afficherDansPopup(ChampBase aOrigChamp)
	{
		// A dialog owned by another window is disposed first. Its dispose sets popup to null, so
		// the next block builds a new dialog owned by this field's window.
		if (popup != null && popup.getOwner() != ((WDFenetre) fenetre).getFenetre())
		{
			// le popup n'appartient plus à la fenêtre où il avait été créé. On le supprime.
			popup.dispose();
		}
		
		if (popup == null)
		{						
			popup = new CalendarPopupDialog(this, (JFrame) ((WDFenetre) fenetre).getFenetre());																		
			popup.setUndecorated(true);

			popup.setFocusable(true); // Pour autoriser le popup à avoir le focus
			popup.setFocusableWindowState(true);// Pour autoriser de placer le focus n'importe où dans le popup
			popup.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			// enregistrement des touches qui auront à agir (du côté du popup).
			KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
			EscapeAction action = new EscapeAction(this);
			JRootPane rootPane = popup.getRootPane();
			InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			// Escape is bound on the root pane for the whole focused window, so it works whichever
			// popup component has focus.
			inputMap.put(escape, actionKeys[0]); 
			rootPane.getActionMap().put(actionKeys[0], action);
		}
		else
		{
			// A reused dialog is emptied before this calendar's panel is added again.
			popup.getContentPane().removeAll();
		}
		
		// A new listener is added on each opening, and it removes itself when the popup
		// deactivates.
		popup.addWindowListener(new PopupCloseListener(this, aOrigChamp));
		
		getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(), _getHauteurInitiale()));
		
		// positionnement des composants sous forme d'un champ déroulant
		JComponent compDeclencheur = aOrigChamp.getCompPrincipal();
		// The popup's right edge lines up with the trigger's right edge, and its top with the
		// trigger's bottom. For example, a trigger 120 wide and a calendar 200 wide give x -80
		// before conversion to screen coordinates.
		Point p = new Point(compDeclencheur.getWidth() - _getLargeurInitiale(), compDeclencheur.getHeight());
		SwingUtilities.convertPointToScreen(p, compDeclencheur);
		
		popup.setLocation(p);
		
		popup.getContentPane().add(getPanel());
		popup.pack();
		
		popup.setVisible(true);
		// pour que le focus se dirige sur la zone de saisie pendant la navigation dans le popup afin d'y appliquer
		// des commandes par le biais des touches de flèches (par exemple).
		getCompPrincipal().requestFocusInWindow();
	}
	
	@Override
	public void fermerPopup()
	{
		// fermer la fenêtre qui contient ce composant
		Window w = SwingUtilities.windowForComponent(getPanel());
		if (w != ((WDFenetre) fenetre).getFenetre())
			w.setVisible(false);
	}
	
	/**
	 * These static accessors let helper classes in the same package reach private state.
	 */
	static DayGrid getDayGrid(WDCalendrier calendrier)
	{
		return calendrier.dayGrid;
	}
	
	static JDialog setPopup(JDialog dialog)
	{
		popup = dialog;
		return dialog;
	}
	
	static JDialog getPopup()
	{
		return popup;
	}
	
	static CalendarModel getModel(WDCalendrier calendrier)
	{
		return calendrier.model;
	}
	
	static TodayPanel getTodayNavigator(WDCalendrier calendrier)
	{
		return calendrier.todayNavigator;
	}
	
	/**
	 * Returns the characters of s for decoderChaine. A one-character string has that character
	 * XORed with a constant first.
	 */
	private static char[] encoderChaine(String s)
	{
		char[] result = s.toCharArray();
		if (result.length < 2)
			result[0] = (char) (result[0] ^ 0x5f);
		return result;
	}

	private static String decoderChaine(char[] s)
	{
		char[] srcChars = s;
		char[] destChars = srcChars;
		// Each character is XORed with one of five constants chosen by its position modulo 5.
		// destChars is the same array as srcChars, so the input is changed in place.
		for(int i=0, len = srcChars.length; i<len; i++)
		{
			switch(i % 5)
			{
			case 0:
				destChars[i] = (char) (srcChars[i] ^ 0x72);
				break;
			case 1:
				destChars[i] = (char) (srcChars[i] ^ 0x74);
				break;
			case 2:
				destChars[i] = (char) (srcChars[i] ^ 0x18);
				break;
			case 3:
				destChars[i] = (char) (srcChars[i] ^ 0x60);
				break;
			default:
				destChars[i] = (char) (srcChars[i] ^ 0x5f);
				break;
			}
		}
		// intern returns the pooled instance, so equal keys are also the same object.
		return new String(destChars).intern();
	}
	
}
