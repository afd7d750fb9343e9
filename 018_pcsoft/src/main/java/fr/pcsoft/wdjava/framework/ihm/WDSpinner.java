/*
 * Holds an integer value bounded by a minimum and maximum, and displays it through a SpinnerPanel
 * placed inside the inherited panneauBouton. Same-package code reaches the private state through
 * the static accessors at the end, and calls avancerDe or reculerDe to step the value by
 * avanceRapide. After each step, appelPCode runs with the updated value. setValeur clamps values
 * set from outside into the bounds, and incrementerValeur applies the bounds after each step.
 * Background, border, tooltip and focus settings are applied to spinnerPanel, not to the outer
 * panel.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.fabrique.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDSpinner
		extends AbstractComponent
{
	/**
	 * Created in the constructor. Set to null by release, after which no method here recreates it.
	 */
	private SpinnerPanel spinnerPanel	= null;
	
	private String libelle				= "";
	
	/**
	 * Current value. setValeur keeps it inside [borneMin, borneMax], and incrementerValeur does
	 * the same after each step.
	 */
	private int valeur					= 0;
	
	private int borneMax				= 100;
	
	private int borneMin				= 0;
	
	/**
	 * Value that raz restores, clamped to the bounds current at that time.
	 */
	private int valeurInitiale			= 0;
	
	/**
	 * Step size added by avancer and subtracted by reculer.
	 */
	private int avanceRapide			= 1;
	
	/**
	 * When true, stepping past one bound jumps to the opposite bound instead of stopping.
	 */
	private boolean boucleSurValeur		= false;
	
	private int dureeAvantRepetition	= 300;
	
	private int dureeEntreRepetition	= 50;
	
	private boolean vertical			= true;
	
	public WDSpinner()
	{
		super();
		spinnerPanel = new SpinnerPanel(this);
		// BorderLayout with a single child makes spinnerPanel fill panneauBouton.
		panneauBouton.setLayout(new BorderLayout());
		panneauBouton.add(spinnerPanel);
		panneauBouton.setOpaque(false);
	}
	
	public void release()
	{
		super.release();
		// The null check makes a second release skip the panel cleanup.
		if (spinnerPanel != null)
		{
			spinnerPanel.release();
			spinnerPanel = null;
		}
		libelle = null;
	}
	
	public void activerEcouteurMouvement()
	{
		super.activerEcouteurMouvement();
		spinnerPanel.activerEcouteurMouvement();
	}
	
	public void init()
	{
		super.init();
		// Assumes fenetreWD is a WDFenetre. The window listener is added only when a window
		// already exists.
		Window fenetre = ((WDFenetre)fenetreWD).getFenetre();
		if (fenetre != null)
		{
			fenetre.addWindowListener(new SpinnerWindowListener(this));
		}
	}
	
	
	protected void setBorneSpin(int _borneMin, int _borneMax, int _avanceRapide)
	{
		borneMin = _borneMin;
		borneMax = _borneMax;
		avanceRapide = _avanceRapide;
	}
	
	public WDObjet getValeur()
	{
		return new WDEntier(valeur);
	}
	
	public void setValeur(int _valeur)
	{
		// Clamps to the bounds. With min 0 and max 100, 150 becomes 100 and -5 becomes 0.
		this.valeur = Math.min(this.borneMax, Math.max(this.borneMin, _valeur));
	}
	
	public void setValeur(WDObjet _valeur)
	{
		setValeur(_valeur.getInt());
	}
	
	public void setValeurInitiale(int _valeurInitiale)
	{
		this.valeurInitiale = _valeurInitiale;
		// Also moves the current value, clamped, to the new initial value.
		setValeur(_valeurInitiale);
	}
	
	public void setValeurInitiale(WDObjet _valeurInitiale)
	{
		setValeurInitiale(_valeurInitiale.getInt());
	}
	
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}
	
	private void avancer()
	{
		incrementerValeur(avanceRapide);
		
		// The value has already changed, so the call made here runs with the new value.
		appelPCode(26);
	}
	
	private void reculer()
	{
		incrementerValeur(-avanceRapide);
		
		appelPCode(27);
	}
	
	private void incrementerValeur(int _pas)
	{
		// Read once, so every branch below sees the same flag.
		final boolean triMultiple = WDFlags.triMultiple;
		
		valeur += _pas;
		
		// With min 0, max 100, step 1 and valeur 100: the sum 101 becomes 100, or 0 when
		// boucleSurValeur is set. When triMultiple is false, each branch returns right after its
		// assignment.
		if (valeur > borneMax)
		{
			if (boucleSurValeur)
			{
				valeur = borneMin;
				if (!triMultiple)
				{
					return;
				}
			}
			valeur = borneMax;
			if (!triMultiple)
			{
				return;
			}
		}
		
		// Mirrors the upper case. With valeur 0 and step -1, -1 becomes 0, or 100 when
		// boucleSurValeur is set.
		if (valeur < borneMin)
		{
			if (boucleSurValeur)
			{
				valeur = borneMax;
				if (!triMultiple)
				{
					return;
				}
			}
			valeur = borneMin;
		}
	}
	
	public void raz(boolean gererImageValeurInitiale)
	{
		// The parameter is not used. The initial value is restored through the clamping setter.
		setValeur(valeurInitiale);
	}
	
	
	protected void appliquerCouleurFond(Color _rgb)
	{
		spinnerPanel.setOpaque(true);
		spinnerPanel.setBackground(_rgb);
	}
	
	protected void appliquerCouleurFondTransparent()
	{
		spinnerPanel.setOpaque(false);
	}
	
	public JComponent getCompConteneur()
	{
		return spinnerPanel;
	}
	
	public JComponent getCompPrincipal()
	{
		return spinnerPanel;
	}
	
	public String getNomType()
	{
		return WDMSG.getFormattedMessageC(nomTypeKey);
	}
	
	public void setEtat(int _etat)
	{
		// Stores the state locally before the superclass applies it.
		etat = _etat;
		super.setEtat(_etat);
	}
	
	public void setBulle(String _bulle)
	{
		super.setBulle(_bulle);
		ToolTips.setToolTip(spinnerPanel, _bulle);
	}
	
	private void appliquerFocus(boolean _sap)
	{
		spinnerPanel.setFocusable(_sap);
		spinnerPanel.setRequestFocusEnabled(_sap);
	}
	
	protected void setSelectionEnAffichage(boolean _sap)
	{
		appliquerFocus(_sap);
	}
	
	protected void setParametreRepetition(boolean _toursLimites, int _delaiRepetition1, int _delaiRepetition2)
	{
		boucleSurValeur = _toursLimites;
		dureeAvantRepetition = _delaiRepetition1;
		dureeEntreRepetition = _delaiRepetition2;
	}
	
	protected void setDureeEntreRepetition(int _duree)
	{
		dureeEntreRepetition = _duree;
	}
	
	protected void setDureeAvantRepetition(int _duree)
	{
		dureeAvantRepetition = _duree;
	}
	
	protected void setBoucleSurValeur(boolean _bouclerEnValeur)
	{
		boucleSurValeur = _bouclerEnValeur;
	}
	
	protected void setOrientation(int _orientation)
	{
		// Only 1 means vertical. Any other code selects horizontal.
		vertical = _orientation == 1;
	}
	
	public WDBooleen getVertical()
	{
		return new WDBooleen(vertical);
	}
	
	public boolean estNavigable(boolean _nvg)
	{
		// Navigation also requires the inner panel to be focusable, which appliquerFocus controls.
		return super.estNavigable(_nvg) && spinnerPanel.isFocusable();
	}
	
	public void setAvanceRapide(int _avanceRapide)
	{
		this.avanceRapide = _avanceRapide;
	}
	
	public WDEntier getAvanceRapide()
	{
		return new WDEntier(avanceRapide);
	}
	
	public void setBorneMax(int _borneMax)
	{
		this.borneMax = _borneMax;
		// Keeps min no greater than max by pulling the minimum down. With min 10, setBorneMax(5)
		// leaves both bounds at 5.
		if (this.borneMax < this.borneMin)
		{
			this.borneMin = this.borneMax;
		}
	}
	
	public void setBorneMax(String _borneMax)
	{
		setBorneMax(ValueConverter.parseInt(_borneMax));
	}
	
	public WDObjet getBorneMax()
	{
		return new WDEntier(borneMax);
	}
	
	public void setBorneMin(String _borneMin)
	{
		setBorneMin(ValueConverter.parseInt(_borneMin));
	}
	
	public void setBorneMin(int _borneMin)
	{
		this.borneMin = _borneMin;
		// Keeps min no greater than max by pushing the maximum up. With max 20, setBorneMin(30)
		// leaves both bounds at 30.
		if (this.borneMin > this.borneMax)
		{
			this.borneMax = this.borneMin;
		}
	}
	
	public WDObjet getBorneMin()
	{
		return new WDEntier(borneMin);
	}
	
	public void setLibelle(String _libelle)
	{
		this.libelle = _libelle;
	}
	
	public WDChaine getLibelle()
	{
		return new WDChaine(this.libelle);
	}
	
	public WDBooleen getModifie()
	{
		return super.getModifie();
	}
	
	boolean estActif()
	{
		return true;
	}
	
	
	@Override
	protected void appliquerCadreExterieur(Border _cadre)
	{
		spinnerPanel.setBorder(_cadre);
	}
	
	
	protected void setCadreExterieur(int _cadre, int _deltaEcartement, int _couleurHaut, int _couleurBas,
			int _taille, int _contour)
	{
		appliquerCadreExterieur(
				FabriqueCadre.creerCadre(_cadre, ColorUtil.toColor(_couleurHaut),
						ColorUtil.toColor(_couleurBas), _taille, _contour));
		// Frame types 17 and 18 also make the panel non-opaque and mark panneauBouton transparent.
		if ((_cadre == 17)
				|| (_cadre == 18))
		{
			spinnerPanel.setOpaque(false);
			panneauBouton.setTransparent(true);
		}
	}
	
	
	/**
	 * These static accessors give same-package code access to private fields and step methods.
	 */
	static SpinnerPanel getSpinnerPanel(WDSpinner _spinner)
	{
		return _spinner.spinnerPanel;
	}
	
	static int getDureeEntreRepetitionDe(WDSpinner _spinner)
	{
		return _spinner.dureeEntreRepetition;
	}
	
	static void avancerDe(WDSpinner _spinner)
	{
		_spinner.avancer();
	}
	
	static void reculerDe(WDSpinner _spinner)
	{
		_spinner.reculer();
	}
	
	static boolean isVertical(WDSpinner _spinner)
	{
		return _spinner.vertical;
	}
	
	static int getDureeAvantRepetitionDe(WDSpinner _spinner)
	{
		return _spinner.dureeAvantRepetition;
	}
	
	

	// Decodes the XOR-encoded string constants
	private static char[] xorChars(String ch){char[] textChars = ch.toCharArray();if (textChars.length<2)textChars[0] ^= 42;return textChars;}
	private static String xorToString(char[] textChars){for (int i=0,len=textChars.length;i<len;i++){textChars[i] ^= (((i%5)==0) ? 52 : (((i%5)==1) ? 86 : (((i%5)==2) ? 35 : (((i%5)==3) ? 56 : 42))));}return new String(textChars).intern();}
	private static String nomTypeKey=xorToString(xorChars(""));
}
