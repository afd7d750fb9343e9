/*
 * Builds a month calendar control out of Swing parts: a month navigation panel with previous and
 * next buttons, a day grid, an optional title label and an optional today panel. These are stacked
 * in a content panel inside the main panel. Dates are held by CalendarModel, which the
 * month-change methods drive with the displayed date, while arrow-key bindings on the focused main
 * panel call day and week move actions. Style setters take integer colours, where -1 means none,
 * and read border, colours and font from attribute objects by index. The calendar can also be
 * moved into one static undecorated dialog, shared by every instance, that opens under a clicked
 * control and closes with Escape or fermerPopup.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.cadre.EffetCadre;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;
import fr.pcsoft.wdjava.ui.champs.bouton.BoutonDelai;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.color.CustomColor;
import fr.pcsoft.wdjava.ui.exif.ImageLoader;
import fr.pcsoft.wdjava.ui.input.ChampLookup;
import fr.pcsoft.wdjava.ui.property.Attributes2;
import fr.pcsoft.wdjava.ui.property.FrameAttributes;
import fr.pcsoft.wdjava.ui.style.StyleBouton;
import fr.pcsoft.wdjava.ui.style.StyleTitre;
import fr.pcsoft.wdjava.ui.tooltip.TooltipHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class WDCalendrier extends WDCalendrierBase
{
	/**
	 * Holds the navigation panel, the day grid and the optional today panel, and receives the
	 * background colour, border and image.
	 */
	private ChampPanel contentPanel = null;
	/**
	 * Stays null until setStyleCadreCalendrier runs with avecLibelle set, so every use checks it
	 * first.
	 */
	private javax.swing.JLabel titleLabel = null;
	/**
	 * Day grid. redessinerJours repaints only this panel.
	 */
	DayGridPanel navButtons = null;
	/**
	 * Shows the current month text and owns the previous and next buttons styled by
	 * setStyleBtnSuivPrec.
	 */
	private MonthNavPanel monthLabel = null;
	/**
	 * Null unless setParamBtnAjourdhui was called with true, which is why setEtat and
	 * setStyleBtnAjourdhui check it.
	 */
	MonthYearPanel todayButton = null;

	CalendarModel model = null;

	/**
	 * Static, so one dialog serves every calendar; afficherDansPopup reuses it while it belongs to
	 * the same parent window.
	 */
	static JDialog popup = null;

	/**
	 * Each key is computed once when the class loads. The same strings serve both as input and
	 * action map keys and as BorderLayout constraints in creerComposants, setParamBtnAjourdhui and
	 * setStyleCadreCalendrier.
	 */
	private static final String CMD_PRINCIPAL_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_PREVIOUS_WEEK_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_NEXT_DAY_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_NEXT_WEEK_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_PREVIOUS_DAY_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_CLOSE_POPUP_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_TODAY_SWING=unscramble(toScrambledChars(""));
	private static final String CMD_CONTAINER_SWING=unscramble(toScrambledChars(""));

	/**
	 * Constructeur du calendrier.
	 * 
	 */
	public WDCalendrier()
	{
		// The panels are built before the model, so the CalendarModel receives a calendar whose
		// sub-panels already exist.
		creerComposants();
		model = new CalendarModel(this);
	}

	/**
	 * Suppression des références du calendrier.
	 */
	@Override
	public void release()
	{
		// The base class releases first. Each child is then released and set to null, so a second
		// call skips it.
		super.release();
		if (contentPanel != null)
		{
			contentPanel.release();
			contentPanel = null;
		}
		titleLabel = null;
		if (navButtons != null)
		{
			navButtons.release();
			navButtons = null;
		}
		if (monthLabel != null)
		{
			monthLabel.release();
			monthLabel = null;
		}
		if (todayButton != null)
		{
			todayButton.release();
			todayButton = null;
		}
		if (model != null)
		{
			// The model's cells are cleared before the reference is dropped.
			model.clearCells();
			model = null;
		}
	}

	/**
	 * Création des composants du calendrier.
	 */
	@Override
	protected void creerComposants()
	{
		// Both panels are given the main panel, which also receives the key bindings and tooltip.
		navButtons = new DayGridPanel(this, getCompPrincipal());
		monthLabel = new MonthNavPanel(this, getCompPrincipal());

		contentPanel = new ChampPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(monthLabel, CMD_PRINCIPAL_SWING);
		contentPanel.add(navButtons, CMD_CONTAINER_SWING);

		// The main panel is left transparent, so what shows is the content panel's own background,
		// which appliquerCouleurFond and setStyleCadreCalendrier control.
		panelPrincipal.setLayout(new BorderLayout());
		panelPrincipal.add(contentPanel, CMD_CONTAINER_SWING);
		panelPrincipal.setOpaque(false);

		// Capture des touches clavier
		panelPrincipal.setRequestFocusEnabled(true);
		// Focusability is required because the bindings go into the default input map, which only
		// fires while panelPrincipal has focus.
		panelPrincipal.setFocusable(true);
		initKeyBindings();
	}

	/**
	 * This method and getCompPrincipal return the same panel, so container and main component are
	 * one object.
	 */
	@Override
	public JComponent getCompConteneur() {
		return panelPrincipal;
	}

	@Override
	public JComponent getCompPrincipal() {
		return panelPrincipal;
	}

	/**
	 * Création du composant proprement dit.
	 */
	@Override
	protected ChampPanel creerPanel()
	{
		return new TooltipComponent(this);
	}

	@Override
	public void setTailleChamp(int p_iLargeur, int p_iHauteur, boolean bDansReso)
	{
		// bDansReso is ignored. doLayout positions the children at once, and revalidate queues
		// layout for the parents.
		panelPrincipal.setSize(p_iLargeur, p_iHauteur);
		panelPrincipal.doLayout();
		panelPrincipal.revalidate();
	}

	/**
	 * Initialisation des combinaisons de touches pour la navigation dans le
	 * calendrier.
	 */
	private void initKeyBindings()
	{
		// Each direction binds both the plain arrow and Shift plus the keypad arrow to one action
		// key, so both strokes run the same action.
		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), CMD_NEXT_DAY_SWING);
		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, InputEvent.SHIFT_DOWN_MASK),
				CMD_NEXT_DAY_SWING);
		panelPrincipal.getActionMap().put(CMD_NEXT_DAY_SWING, new NextDayAction(this));

		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), CMD_NEXT_WEEK_SWING);
		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, InputEvent.SHIFT_DOWN_MASK),
				CMD_NEXT_WEEK_SWING);
		panelPrincipal.getActionMap().put(CMD_NEXT_WEEK_SWING, new NextWeekAction(this));

		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), CMD_PREVIOUS_DAY_SWING);
		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, InputEvent.SHIFT_DOWN_MASK),
				CMD_PREVIOUS_DAY_SWING);
		panelPrincipal.getActionMap().put(CMD_PREVIOUS_DAY_SWING, new PreviousDayAction(this));

		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), CMD_PREVIOUS_WEEK_SWING);
		panelPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, InputEvent.SHIFT_DOWN_MASK),
				CMD_PREVIOUS_WEEK_SWING);
		// The up arrow is routed to CalendarMoveBackAction under the previous-week key.
		panelPrincipal.getActionMap().put(CMD_PREVIOUS_WEEK_SWING, new CalendarMoveBackAction(this));
	}

	@Override
	public void redessinerJours()
	{
		navButtons.repaint();
	}

	@Override
	public CalendarModel getModeleDonnees() {
		return model;
	}

	/**
	 * Crée le bouton "aujourd'hui" si demandé et l'ajoute au calendrier.
	 * 
	 * @param p_bBtnAjourdhui
	 *            true pour créer le bouton.
	 * @param p_afficherLibClavier
	 *            la chaîne transmise au bouton.
	 */
	@Override
	protected void setParamBtnAjourdhui(boolean p_bBtnAjourdhui, String p_afficherLibClavier) {
		// When false, nothing is created and todayButton keeps its value, so setStyleBtnAjourdhui
		// will then skip styling.
		if(p_bBtnAjourdhui)
		{
			todayButton= new MonthYearPanel(this, getCompPrincipal(),p_afficherLibClavier);
			contentPanel.add(todayButton, CMD_TODAY_SWING);
		}
	}

	@Override
	protected void appliquerLibelle(String p_strLibelle)
	{
		if(titleLabel!=null)
		{
			StringBuffer strLibelleClean=new StringBuffer();
			// parseMnemonic writes the label without its mnemonic marker into the buffer and
			// returns the marker position, or a negative value when there is none, in which case
			// no mnemonic index is set.
			int iPos=StringUtils.parseMnemonic(p_strLibelle,strLibelleClean);
			titleLabel.setText(strLibelleClean.toString());
			if(iPos>=0)
				titleLabel.setDisplayedMnemonicIndex(iPos);
		}
	}

	/**
	 * Active/Inactive le composant avec prise en compte du grisé.
	 */
	@Override
	public void setEtat(int etat)
	{
		super.setEtat(etat);
		// State 4 counts as inactive: all sub-panels that exist are disabled together, and any
		// other state enables them.
		boolean bInactif=this.etat==4;
		monthLabel.setEnabled(!bInactif);
		if(titleLabel!=null)
			titleLabel.setEnabled(!bInactif);
		navButtons.setEnabled(!bInactif);
		if(todayButton!=null)
			todayButton.setEnabled(!bInactif);
		repeindreChamp();
	}

	@Override
	public void setBulle(String p_strBulle)
	{
		super.setBulle(p_strBulle);
		// The tooltip is also set on the main panel, so it shows over the whole calendar.
		TooltipHelper.setTooltip(getCompPrincipal(),p_strBulle);
	}

	@Override
	public void setDoubleClic(String pi_strBouton)
	{
		// An empty name becomes null, which clears the double-click button.
		setDoubleClic(pi_strBouton.equals("")? null:new WDChaine(pi_strBouton));
	}

	protected void setDoubleClic(WDObjet pi_strBouton)
	{
		BaseChamp champ=null;
		try
		{
			if(pi_strBouton==null)
			{
				boutonDoubleClic=null;
				return;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		try
		{
			// On recherche un BoutonDelai
			champ=(BaseChamp)ChampLookup.findChamp(pi_strBouton,BoutonDelai.class);
			boutonDoubleClic=champ;
			activerEcouteurClic();
		}
		catch(Exception e)
		{
			boutonDoubleClic=null;
		}
	}

	@Override
	public void setImage(String pi_strImage)
	{
		super.setImage(pi_strImage);
		BufferedImage image=null;
		// An empty name loads nothing, so null is passed and the content panel's image is cleared.
		// The image mode is set only when an image was loaded.
		if(!pi_strImage.equals(""))
			image=ImageLoader.loadImage(pi_strImage);
		contentPanel.setImage(image,false);
		if(image!=null)
			contentPanel.setImageMode(72);
		repeindreChamp();
	}

	/**
	 * Affectation du libellé du mois courant.
	 * 
	 * @param _strLib
	 *            le libellé du mois courant.
	 */
	@Override
	protected void setLibelleMoisCourant(String _strLib)
	{
		monthLabel.setText(_strLib);
	}

	@Override
	protected void afficherMoisPrecedent(boolean asynchronous)
	{
		// The asynchronous flag is not used; the model moves from dateAffichee in both cases, as
		// afficherMoisSuivant does.
		getModeleDonnees().previousMonth(dateAffichee);
	}

	@Override
	protected void afficherMoisSuivant(boolean asynchronous)
	{
		getModeleDonnees().nextMonth(dateAffichee);
	}

	@Override
	protected void appliquerCouleurFond(Color p_couleurFond)
	{
		// Opacity must be on for Swing to paint the background colour.
		contentPanel.setOpaque(true);
		contentPanel.setBackground(p_couleurFond);
	}

	@Override
	protected void appliquerCouleurFondTransparent()
	{
		contentPanel.setOpaque(false);
	}

	@Override
	protected void setStyleCadreCalendrier(EffetCadre p_cadreEffet, int p_couleurFond, int p_couleurCadre, StyleTitre p_styleTitre, int p_alignTitre)
	{
		// When no title style is given, the default StyleTitre is used. The border is read at
		// index 1 and the frame option at index 5.
		Attributes2 styleCadre = new FrameAttributes(p_cadreEffet, p_styleTitre!=null?p_styleTitre:StyleTitre.getDefaut(), ColorUtil.toColor(p_couleurCadre),ColorUtil.toColor(p_couleurFond));
		contentPanel.setBorder((Border)styleCadre.getValue(1, true));
		// A background of -1 means none, so the panel is made transparent instead of being filled.
		if(p_couleurFond!=-1)
		{
			contentPanel.setOpaque(true);
			contentPanel.setBackground(ColorUtil.toColor(p_couleurFond));
		}
		else
			contentPanel.setOpaque(false);
		contentPanel.setOptionCadre(((Boolean)styleCadre.getValue(5, true)).booleanValue());

		if(avecLibelle)
		{
			// The label is created here, greyed out when the state is 4, and placed in
			// panelPrincipal. Its foreground is read at index 2 and its font at index 4, and the
			// stored libelle is applied afterwards because appliquerLibelle did nothing while the
			// label was null.
			titleLabel=new javax.swing.JLabel();
			titleLabel.setEnabled(_getEtat()!=4);
			panelPrincipal.add(titleLabel,CMD_PRINCIPAL_SWING);

			// Gestion du positionnement
			switch(p_alignTitre)
			{
			// Alignment values 0, 1 and 2 give left, centre and right; any other value keeps the
			// JLabel default.
			case 0:
				titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
				break;
					
			case 1:
				titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
				break;
					
				case 2:
					titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
					break;

				default:
					break;
			}

			// Style du libellé
			titleLabel.setForeground((Color)styleCadre.getValue(2, true));
			titleLabel.setFont((Font)styleCadre.getValue(4, true));

			// Application du libellé.
			appliquerLibelle(libelle);
		}
	}

	@Override
	protected void setStyleBtnSuivPrec(EffetCadre p_cadreEffet, int p_couleurFond, int p_couleurCadre)
	{
		// No title style is passed. Both buttons take the same background (index 3) and foreground
		// (index 2).
		Attributes2 styleBouton=new FrameAttributes(p_cadreEffet, null, ColorUtil.toColor(p_couleurCadre), ColorUtil.toColor(p_couleurFond));
		monthLabel.nextButton.setBackground((Color)styleBouton.getValue(3, true));
		monthLabel.nextButton.setForeground((Color)styleBouton.getValue(2, true));

		monthLabel.previousButton.setBackground((Color)styleBouton.getValue(3, true));
		monthLabel.previousButton.setForeground((Color)styleBouton.getValue(2, true));
	}

	@Override
	protected void setStyleBtnAjourdhui(EffetCadre p_cadreEffet, int p_couleurFond,
			int p_couleurCadre, StyleBouton p_bouton)
	{
		CustomColor couleurCadre=null;
		// A frame colour of -1 is passed as null to CalendarDefaultStyle.
		if(p_couleurCadre!=-1)
			couleurCadre=ColorUtil.toColor(p_couleurCadre);

		Attributes2 styleBouton=new CalendarDefaultStyle(this,p_cadreEffet, p_bouton, couleurCadre, ColorUtil.toColor(p_couleurFond));

		// Composants
		if(todayButton!=null)
		{
			// Styling applies only if setParamBtnAjourdhui created the panel beforehand; called
			// earlier, this does nothing.
			Color couleurFond=(Color)styleBouton.getValue(3, true);
			todayButton.dropdownButton.setBackground(couleurFond);
			todayButton.titleField.setBackground(couleurFond);
			todayButton.titleField.setForeground((Color)styleBouton.getValue(2, true));
			todayButton.titleField.setFont((Font)styleBouton.getValue(4, true));
		}
	}

	/**
	 * Moves the calendar panel into the shared dialog and shows it under the clicked control,
	 * giving focus to the main panel so the arrow keys work.
	 */
	public void afficherDansPopup(BaseChamp _infosClic)
	{
		if(popup!=null&&popup.getOwner()!=((WDFenetre)fenetreMere).getFenetre())
			// Le popup existant appartient à une autre fenêtre : on le supprime
			popup.dispose();
		// A new dialog is undecorated and binds Escape at window level to HidePopupAction. A
		// reused dialog only has its content removed.
		if(popup==null)
		{
			popup= new PopupDialog(this,(javax.swing.JFrame)((WDFenetre)fenetreMere).getFenetre());
			popup.setUndecorated(true);
			popup.setFocusable(true);
			popup.setFocusableWindowState(true);
			popup.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			KeyStroke escapeKeyStroke=KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false);
			HidePopupAction actionEscape=new HidePopupAction(this);
			JRootPane rootPane=popup.getRootPane();
			rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke,CMD_CLOSE_POPUP_SWING);
			rootPane.getActionMap().put(CMD_CLOSE_POPUP_SWING,actionEscape);
		}
		else
			popup.getContentPane().removeAll();
		// A PopupFocusListener bound to the clicked control is added on every display.
		popup.addWindowListener(new PopupFocusListener(this,_infosClic));
		// The preferred size is set to the initial size so that pack gives the dialog exactly that
		// size.
		getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(),_getHauteurInitiale()));
		JComponent comp=_infosClic.getCompPrincipal();
		// This aligns the popup's right edge with the control's and places its top at the
		// control's bottom. For a 120×22 control and a 200-wide calendar, the point is (-80, 22)
		// relative to the control, then converted to screen coordinates.
		Point pt=new Point(comp.getWidth()-_getLargeurInitiale(),comp.getHeight());
		SwingUtilities.convertPointToScreen(pt,comp);
		popup.setLocation(pt);
		popup.getContentPane().add(getPanel());
		popup.pack();
		popup.setVisible(true);
		getCompPrincipal().requestFocusInWindow();
	}

	@Override
	public void fermerPopup() {
		// The window is hidden only when it is not the parent window, so a calendar placed inline
		// is never hidden.
		Window w=javax.swing.SwingUtilities.windowForComponent(getPanel());
		if(w!=((WDFenetre)fenetreMere).getFenetre())
			// Masque la fenêtre du popup.
			w.setVisible(false);
	}

	/**
	 * Returns the characters of value, toggling bit 0x20 of the first one when the value is
	 * shorter than two characters.
	 */
	private static char[] toScrambledChars(String value)
	{
		char[] src=value.toCharArray();
		if(src.length<2)
			src[0]^=0x20;
		return(src);
	}

	/**
	 * XORs each character with a five-value key chosen by its position modulo 5, then interns the
	 * result so equal keys share one String instance.
	 */
	private static String unscramble(final char[] src)
	{
		char[] s_v1=new char[src.length];
		for(int i=0;i<s_v1.length;i++)
			s_v1[i]=(char)(src[i]^((i%5)==0?67:(i%5)==1?104:(i%5)==2?31:(i%5)==3?71:32));

		return(new String(s_v1).intern());
	}
}
