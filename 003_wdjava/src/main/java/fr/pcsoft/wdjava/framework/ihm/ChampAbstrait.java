/*
 * Base class for on-screen fields. Each field lives in its own absolutely positioned panel, and
 * this class keeps that panel's geometry, visibility, state, colours, font, tooltip and mouse
 * cursor in step with the main Swing component from getCompPrincipal. Initial setters record a
 * value and apply it at once, so raz and positionner can restore it later. Position and size
 * setters also record an anchoring base, from which ancrer recomputes placement when the container
 * grows. setLargeur, setHauteur and ancrer clamp sizes to the min and max limits. Font sizes are
 * converted between points and 96-dpi pixels, with a fallback to fonts bundled as resources.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * Classe de base des champs : position, taille, ancrage, couleurs, police, état et bulle.
 * Chaque champ est posé dans son panneau, que le conteneur père place à sa position.
 */
public abstract class ChampAbstrait extends ElementIhm
{
	// ancrage : bits combinables
	public static final int ANCRAGE_BAS = 1;
	/**
	 * Flags combine by OR. For example, 12 (DROITE with LARGEUR) both moves and widens the field
	 * as the container widens.
	 */
	public static final int ANCRAGE_HAUTEUR = 2;
	public static final int ANCRAGE_DROITE = 4;
	public static final int ANCRAGE_LARGEUR = 8;

	/**
	 * Panneau du champ ; composant et conteneur désignent le même panneau.
	 */
	protected ImagePanel panneau = new ImagePanel();
	/**
	 * All these aliases start as the same panel object. They are protected and non-final, which is
	 * why setTailleChamp compares getCompConteneur with panneau.
	 */
	protected ImagePanel composant = panneau;
	protected ImagePanel conteneur = panneau;
	protected ImagePanel panel = panneau, panelChamp = panneau;

	protected WDFenetre parent;
	protected WDEntier xInitial = new WDEntier(), yInitial = new WDEntier();
	protected WDEntier largeurInitiale = new WDEntier(), hauteurInitiale = new WDEntier();
	/**
	 * These are the size limits applied by setLargeur, setHauteur and ancrer; the defaults bound
	 * sizes only below, at zero.
	 */
	protected int largeurMin = 0, hauteurMin = 0, largeurMax = Integer.MAX_VALUE, hauteurMax = Integer.MAX_VALUE;
	protected int etat = 0, etatInitial = 0;
	protected boolean visibleInitial = true, visible = true, navigable = false, presenceLibelle = true, actif = true;
	protected WDEntier x = new WDEntier(), y = new WDEntier();
	protected boolean focusTemporaire = false, m_bLettreAppel = false;
	protected int cadrageHorizontal = 0, cadrageVertical = 0;
	protected int plan = 0, altitude = 0, ordreNavigation = 0;
	/**
	 * Anchoring rates are thousandths of the container's growth: 1000 passes on the full growth
	 * and 500 half. Integer division truncates, so dx 3 at a rate of 500 gives 1.
	 */
	protected int ancrage = 0, tauxAncrageDroite = 1000, tauxAncrageLargeur = 1000, tauxAncrageBas = 1000, tauxAncrageHauteur = 1000;
	/**
	 * -1 means no explicit colour; for the background, it selects transparency.
	 */
	protected int couleur = -1, couleurFond = -1, curseurSouris = 0, lettreAppel = 0;
	protected String texteBulle = "", clicDroit = "", doubleClic = "";
	protected WDMenuContextuel menuContextuel;
	protected WDBouton boutonDoubleClic;
	protected WDObjet valeurInitiale;
	protected Font police;
	public int sourisX, sourisY, xSouris, ySouris;

	public static int drapeau;

	public ChampAbstrait()
	{
		// With a null layout, children keep the bounds set on them, which all the positioning code
		// here relies on.
		panneau.setLayout(null);
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	public abstract JComponent getCompPrincipal();

	public JComponent getCompConteneur()
	{
		return getCompPrincipal();
	}

	public ImagePanel getPanel()
	{
		return panneau;
	}

	@Override
	protected void setFenetre(WDFenetre _f)
	{
		super.setFenetre(_f);
		// Also keeps the window in parent, which setValeurRenvoyee and the cursor-file lookup use.
		parent = _f;
	}

	@Override
	public void prendreFocus() throws WDFrameworkException
	{
		getCompPrincipal().requestFocus();
	}

	// position et taille
	public void setXInitial(int x)
	{
		xInitial = new WDEntier(x);
		// Records the initial column, then applies it through setColonne so the anchoring base is
		// updated too.
		setColonne(x);
	}

	public void setYInitial(int y)
	{
		yInitial = new WDEntier(y);
		setLigne(y);
	}

	public void setLargeurInitiale(int largeur)
	{
		largeurInitiale = new WDEntier(largeur);
		setLargeur(largeur);
	}

	public void setHauteurInitiale(int hauteur)
	{
		hauteurInitiale = new WDEntier(hauteur);
		setHauteur(hauteur);
	}

	public int getAltitudeInitial()
	{
		return altitude;
	}

	public void setColonne(int x)
	{
		colonne = x;
		panneau.setLocation(x, panneau.getY());
		// The anchoring base is the position minus the shift the last ancrer gave it. Example:
		// with DROITE set, rate 1000 and a last growth of 40, setColonne(50) stores 10. The next
		// ancrer(40, …) then puts the field back at 50 rather than 90.
		xAncre = x - ((ancrage & ANCRAGE_DROITE) != 0 ? dxAncre * tauxAncrageDroite / 1000 : 0);
	}

	public void setLigne(int y)
	{
		ligne = y;
		panneau.setLocation(panneau.getX(), y);
		yAncre = y - ((ancrage & ANCRAGE_BAS) != 0 ? dyAncre * tauxAncrageBas / 1000 : 0);
	}

	public void setLargeur(int largeur)
	{
		setTailleChamp(Math.max(largeurMin, Math.min(largeurMax, largeur)), panneau.getHeight());
		// The base uses the requested width before the min/max clamp; ancrer clamps again after
		// adding the growth.
		largeurAncre = largeur - ((ancrage & ANCRAGE_LARGEUR) != 0 ? dxAncre * tauxAncrageLargeur / 1000 : 0);
	}

	public void setHauteur(int hauteur)
	{
		setTailleChamp(panneau.getWidth(), Math.max(hauteurMin, Math.min(hauteurMax, hauteur)));
		hauteurAncre = hauteur - ((ancrage & ANCRAGE_HAUTEUR) != 0 ? dyAncre * tauxAncrageHauteur / 1000 : 0);
	}

	public void setTailleChamp(int largeur, int hauteur)
	{
		panneau.setSize(largeur, hauteur);
		// The container component is resized separately only when it is a different object. By
		// default getCompConteneur is getCompPrincipal.
		if (getCompConteneur() != panneau)
			getCompConteneur().setSize(largeur, hauteur);
	}

	/**
	 * Each getter builds a new WDEntier from the panel's current bounds, so changing the returned
	 * object does not move the field.
	 */
	public WDEntier getX() { return new WDEntier(panneau.getX()); }
	public WDEntier getY() { return new WDEntier(panneau.getY()); }
	public WDEntier getLargeur() { return new WDEntier(panneau.getWidth()); }
	// 011 : persistance de la table
	public WDEntier getLargeurInitiale() { return largeurInitiale; }
	public WDEntier getHauteur() { return new WDEntier(panneau.getHeight()); }

	public WDEntier getColonneAbsolu()
	{
		// Reads the panel location, which Swing gives relative to the parent container.
		return new WDEntier(panneau.getX());
	}

	public WDEntier getLigneAbsolu()
	{
		return new WDEntier(panneau.getY());
	}

	public void setLargeurMin(int largeur) { largeurMin = largeur; }
	public void setHauteurMin(int hauteur) { hauteurMin = hauteur; }
	public void setLargeurMax(int largeur) { largeurMax = largeur; }
	public void setHauteurMax(int hauteur) { hauteurMax = hauteur; }

	/**
	 * Replace le champ à sa position et à sa taille initiales.
	 */
	public void positionner()
	{
		// Restores the initial bounds directly, without the min/max clamp and without touching the
		// anchoring base. setTailleChamp then also resizes a separate container component.
		panneau.setBounds(xInitial.getInt(), yInitial.getInt(), largeurInitiale.getInt(), hauteurInitiale.getInt());
		setTailleChamp(largeurInitiale.getInt(), hauteurInitiale.getInt());
	}

	// ancrage : (001) il part de la géométrie que le code a donnée en dernier (Colonne, Ligne, Largeur, Hauteur), sinon de l'initiale
	private Integer xAncre, yAncre, largeurAncre, hauteurAncre;
	/**
	 * Holds the growth last passed to ancrer, zero before the first call. The position and size
	 * setters subtract its anchored share to compute their base.
	 */
	private int dxAncre, dyAncre;
	public void setAncrage(int _ancrage) { ancrage = _ancrage; }
	public void setTauxAncrageDroite(int taux) { tauxAncrageDroite = taux; }
	public void setTauxAncrageLargeur(int taux) { tauxAncrageLargeur = taux; }
	public void setTauxAncrageBas(int taux) { tauxAncrageBas = taux; }
	public void setTauxAncrageHauteur(int taux) { tauxAncrageHauteur = taux; }

	/**
	 * Applique l'ancrage quand le conteneur a grandi de dx pixels en largeur et dy en hauteur.
	 */
	public void ancrer(int dx, int dy)
	{
		dxAncre = dx;
		dyAncre = dy;
		// The bases come from the last setColonne, setLigne, setLargeur or setHauteur. If those
		// were never called, the initial geometry is used instead.
		int x = xAncre != null ? xAncre : xInitial.getInt(), y = yAncre != null ? yAncre : yInitial.getInt();
		int l = largeurAncre != null ? largeurAncre : largeurInitiale.getInt(), h = hauteurAncre != null ? hauteurAncre : hauteurInitiale.getInt();
		// Example: flags 12, both rates 500, base x 10 and width 100, dx 40. x becomes 30 and the
		// width 120; coordinates whose flag is not set stay at their base.
		if ((ancrage & ANCRAGE_DROITE) != 0)
			x += dx * tauxAncrageDroite / 1000;
		if ((ancrage & ANCRAGE_LARGEUR) != 0)
			l += dx * tauxAncrageLargeur / 1000;
		if ((ancrage & ANCRAGE_BAS) != 0)
			y += dy * tauxAncrageBas / 1000;
		if ((ancrage & ANCRAGE_HAUTEUR) != 0)
			h += dy * tauxAncrageHauteur / 1000;
		panneau.setLocation(x, y);
		// The position is applied as computed; only the size is clamped.
		setTailleChamp(Math.max(largeurMin, Math.min(largeurMax, l)), Math.max(hauteurMin, Math.min(hauteurMax, h)));
	}

	// plan, altitude, navigation
	public void setPlan(int _plan) { plan = _plan; }
	public WDEntier getPlan() { return new WDEntier(plan); }
	public void setAltitude(int _altitude) { altitude = _altitude; }
	public void setNumTab(int numTab) { m_numTab = numTab; }
	public WDEntier getNumTab() { return new WDEntier(m_numTab); }
	public void setNavigable(boolean _navigable) { navigable = _navigable; }
	/**
	 * Navigation needs all three: the flag, an enabled main component and a visible panel. State 4
	 * therefore takes the field out of navigation.
	 */
	public boolean estNavigable() { return navigable && getCompPrincipal().isEnabled() && panneau.isVisible(); }
	public int getOrdreNavigation() { return ordreNavigation; }
	public void setOrdreNavigation(int ordre) { ordreNavigation = ordre; }

	@Override
	public void majPlan(int _plan)
	{
		// Plan 0 shows the field on every plane. Any other plan shows it only on that plane, and
		// only if its own visible flag is set. For example, plan 2 is hidden while plane 1 is
		// displayed.
		panneau.setVisible(visible && (plan == 0 || plan == _plan));
	}

	// visibilité et état
	public void setVisibleInitial(boolean visible)
	{
		visibleInitial = visible;
		setVisible(visible);
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		// The visible flag remembers the request. majPlan may hide the panel without changing it,
		// and getVisible reports the panel, not the flag.
		panneau.setVisible(visible);
	}

	public WDBooleen getVisible()
	{
		return new WDBooleen(panneau.isVisible());
	}

	public void setEtatInitial(int _etat)
	{
		etatInitial = _etat;
		setEtat(_etat);
	}

	/**
	 * 0 : actif, 1 : lecture seule, 4 : grisé.
	 */
	public void setEtat(int _etat)
	{
		etat = _etat;
		// Only 4 disables the component; 1 is stored but leaves it enabled at this level.
		actif = _etat != 4;
		getCompPrincipal().setEnabled(actif);
	}

	public WDEntier getEtat()
	{
		return new WDEntier(etat);
	}

	// couleurs et police
	public void setCouleur(int _couleur)
	{
		couleur = _couleur;
		// Negative colours are stored and returned by getCouleur, but they leave the component's
		// foreground unchanged.
		if (_couleur >= 0)
			getCompPrincipal().setForeground(WDAPIJava.couleurDepuisEntier(_couleur));
	}

	public WDEntier getCouleur()
	{
		return new WDEntier(couleur);
	}

	public void setCouleurFond(int _couleurFond)
	{
		couleurFond = _couleurFond;
		// -1 makes the component non-opaque. Other negatives are only stored, while 0 and above
		// make it opaque with that colour.
		if (_couleurFond == -1)
			appliquerCouleurFondTransparent();
		else if (_couleurFond >= 0)
			appliquerCouleurFond(WDAPIJava.couleurDepuisEntier(_couleurFond));
	}

	public WDEntier getCouleurFond()
	{
		return new WDEntier(couleurFond);
	}

	protected void appliquerCouleurFond(Color c)
	{
		// Opacity is set first because Swing paints a component's background colour only when it
		// is opaque.
		getCompPrincipal().setOpaque(true);
		getCompPrincipal().setBackground(c);
	}

	protected void appliquerCouleurFondTransparent()
	{
		getCompPrincipal().setOpaque(false);
	}

	/**
	 * Police en points ; un nom vide garde la police du composant.
	 */
	public void setNouvellePolice(String nom, int taille, boolean gras, boolean italique)
	{
		// A null or empty name, or a size of zero or less, keeps the current font.
		if (nom == null || nom.length() == 0 || taille <= 0)
			return;
		// Converts points to 96-dpi pixels: 12 pt gives 16 px, and 10 pt gives 13 px after
		// rounding.
		police = creerPolice(nom, (gras ? Font.BOLD : 0) | (italique ? Font.ITALIC : 0), Math.round(taille * 96f / 72f));
		getCompPrincipal().setFont(police);
	}

	// polices que la machine n'a pas : la copie livrée avec le programme sous leur nom (/polices/<nom>.ttf ou .otf)
	private static final java.util.Map<String, Font> policesLivrees = new java.util.HashMap<String, Font>();

	public static Font creerPolice(String nom, int style, int taille)
	{
		// A negative style means the caller used the (nom, taille, style) order with a negative
		// size. The arguments are swapped into the double overload, which treats that size as
		// pixels.
		if (style < 0) // forme plus récente (nom, taille, style) avec une taille entière
			return creerPolice(nom, (double) style, taille);
		Font f = new Font(nom, style, taille);
		// Java substitutes the Dialog family for font names it does not know. A Dialog result for
		// any other requested name therefore means the machine lacks the font.
		if (!Font.DIALOG.equals(f.getFamily()) || Font.DIALOG.equalsIgnoreCase(nom))
			return f;
		synchronized (policesLivrees)
		{
			// Each name is looked up only once, and a missing font is cached as null so later
			// calls skip the resource search. The map is shared by all fields, hence the lock.
			if (!policesLivrees.containsKey(nom))
			{
				Font base = null;
				// .ttf is tried before .otf, and the base == null test keeps the first font found.
				// A read error discards the font.
				for (String extension : new String[] { ".ttf", ".otf" })
					try (java.io.InputStream in = ChampAbstrait.class.getResourceAsStream("/polices/" + nom + extension))
					{
						if (in != null && base == null) base = Font.createFont(Font.TRUETYPE_FONT, in);
					}
					catch (Exception e)
					{
						base = null;
					}
				policesLivrees.put(nom, base);
			}
			Font base = policesLivrees.get(nom);
			// A bundled font is derived to the requested style and pixel size; otherwise the
			// Dialog substitute is returned.
			return base != null ? base.deriveFont(style, (float) taille) : f;
		}
	}

	public Font getNouvellePolice()
	{
		// Falls back to the component's own font while no font has been set here.
		return police != null ? police : getCompPrincipal().getFont();
	}

	// super-champ qui contient le champ
	protected WDSuperChamp superChamp;

	public WDSuperChamp getSuperChamp() { return superChamp; }
	public void setSuperChamp(WDSuperChamp _superChamp)
	{
		superChamp = _superChamp;
	}

	public WDChaine getCurseurSouris()
	{
		return new WDChaine(curseurSouris);
	}

	// annulation de la saisie (raccourci et menu contextuel)
	protected javax.swing.undo.UndoManager gestionnaireAnnulation = new javax.swing.undo.UndoManager();

	public void annulerAction()
	{
		// UndoManager.undo throws when nothing can be undone, hence the check.
		if (gestionnaireAnnulation.canUndo()) gestionnaireAnnulation.undo();
	}

	public boolean annulationPossible()
	{
		return gestionnaireAnnulation.canUndo();
	}

	public void setCurseurSouris(int code)
	{
		curseurSouris = code;
		// Only Cursor's predefined codes from 1 to MOVE_CURSOR are applied. 0 and other values are
		// stored but leave the current cursor in place.
		if (code > 0 && code <= Cursor.MOVE_CURSOR)
			getCompPrincipal().setCursor(Cursor.getPredefinedCursor(code));
	}

	public void setCadrageHorizontal(int cadrage) { cadrageHorizontal = cadrage; }
	public void setCadrageVertical(int cadrage) { cadrageVertical = cadrage; }
	public WDEntier getCadrageHorizontal() { return new WDEntier(cadrageHorizontal); }
	public WDEntier getCadrageVertical() { return new WDEntier(cadrageVertical); }

	// libellé, bulle, menus
	public void setLibelle(String libelle) { setValeur(libelle); }
	/**
	 * At this level a label is the field's value: setLibelle writes through setValeur and
	 * getLibelle reads getString. Subclasses with a separate label override these.
	 */
	public void setLibelle(WDObjet libelle) { setLibelle(libelle.getString()); }
	public WDChaine getLibelle() { return new WDChaine(getString()); }
	protected void setPresenceLibelle(boolean present) { presenceLibelle = present; }
	protected void setLibelleHAlign(int align) { }
	protected void setLibelleVAlign(int align) { }

	public void setBulle(String bulle)
	{
		texteBulle = bulle;
		BulleHelper.appliquerBulle(getCompPrincipal(), bulle);
	}

	public WDChaine getBulle()
	{
		return new WDChaine(texteBulle);
	}

	public void setClicDroit(String _clicDroit) { clicDroit = _clicDroit; }
	public WDChaine getClicDroit() { return new WDChaine(clicDroit); }
	public void setDoubleClic(String _doubleClic) { doubleClic = _doubleClic; }
	public WDChaine getMenuContextuel() { return new WDChaine(clicDroit); }
	/**
	 * Anything other than a WDMenuContextuel is ignored, and the previous menu is kept.
	 * getMenuContextuel returns the right-click name, not this object.
	 */
	public void setMenuContextuel(WDObjet menu) { if (menu instanceof WDMenuContextuel) menuContextuel = (WDMenuContextuel) menu; }

	/**
	 * Lettre d'appel : la touche Alt+lettre donne le focus au champ ; 65535 pour aucune.
	 */
	public void setLettreAppel(int lettre)
	{
		lettreAppel = lettre;
		// 0, 65535 and KeyEvent.CHAR_UNDEFINED all mean no access key.
		m_bLettreAppel = lettre != 65535 && lettre != 0 && lettre != KeyEvent.CHAR_UNDEFINED;
	}

	public void setLettreAppel(char lettre)
	{
		setLettreAppel((int) lettre);
	}

	// valeur
	protected void setValeurInitiale(WDObjet valeur)
	{
		valeurInitiale = valeur;
		// The value is stored before it is applied, so raz can assign the same object again later.
		setValeur(valeur);
	}

	protected void setValeurInitiale(boolean valeur)
	{
		setValeurInitiale(new WDBooleen(valeur));
	}

	protected void setValeurInitiale(String valeur)
	{
		setValeurInitiale(new WDChaine(valeur));
	}

	public WDObjet getValeurInitiale()
	{
		return valeurInitiale;
	}

	public void setModifie(boolean _modifie)
	{
		modifie = _modifie;
	}

	public WDBooleen getModifie()
	{
		return new WDBooleen(modifie);
	}

	/**
	 * Remet le champ dans son état initial.
	 */
	public void raz(boolean ihmReinitialiser)
	{
		// Without an initial value, the current value stays. Geometry, state and visibility are
		// restored only on request, and in that order.
		if (valeurInitiale != null)
			setValeur(valeurInitiale);
		if (ihmReinitialiser)
		{
			positionner();
			setEtat(etatInitial);
			setVisible(visibleInitial);
		}
	}

	// zone interne (composant principal) et libellé
	protected int getXInterne() { return getCompPrincipal().getX(); }
	protected int getYInterne() { return getCompPrincipal().getY(); }
	protected int getLargeurInterne() { return getCompPrincipal().getWidth(); }
	protected int getHauteurInterne() { return getCompPrincipal().getHeight(); }
	protected void setXInterne(int x) { getCompPrincipal().setLocation(x, getCompPrincipal().getY()); }
	protected void setYInterne(int y) { getCompPrincipal().setLocation(getCompPrincipal().getX(), y); }
	protected void setLargeurInterne(int largeur) { getCompPrincipal().setSize(largeur, getCompPrincipal().getHeight()); }
	protected void setHauteurInterne(int hauteur) { getCompPrincipal().setSize(getCompPrincipal().getWidth(), hauteur); }

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		getCompPrincipal().setBounds(x, y, largeur, hauteur);
	}

	/**
	 * There is no separate label at this level, so the label rectangle is ignored.
	 */
	public void setRectLibelle(int x, int y, int largeur, int hauteur)
	{
	}

	protected void appliquerCouleur(int _couleur)
	{
		setCouleur(_couleur);
	}

	public void setClicDroit(WDObjet _clicDroit) { setClicDroit(_clicDroit.getString()); }
	public void setMenuContextuel() { }

	// police
	public WDChaine getPoliceNom() { return new WDChaine(getNouvellePolice().getName()); }
	/**
	 * Converts pixels back to points with rounding: 16 px gives 12 pt.
	 */
	public WDEntier getPoliceTaille() { return new WDEntier(Math.round(getNouvellePolice().getSize() * 72f / 96f)); }
	public WDBooleen getPoliceGras() { return new WDBooleen(getNouvellePolice().isBold()); }
	public WDBooleen getPoliceItalique() { return new WDBooleen(getNouvellePolice().isItalic()); }
	/**
	 * Rebuilds the font with one attribute changed and passes the size back in points. A 13 px
	 * font reads as 10 pt and is rebuilt at 13 px.
	 */
	public void setPoliceNom(String nom) { Font f = getNouvellePolice(); setNouvellePolice(nom, getPoliceTaille().getInt(), f.isBold(), f.isItalic()); }
	public void setPoliceTaille(int taille) { Font f = getNouvellePolice(); setNouvellePolice(f.getName(), taille, f.isBold(), f.isItalic()); }
	public void setPoliceGras(boolean actif) { Font f = getNouvellePolice(); setNouvellePolice(f.getName(), getPoliceTaille().getInt(), actif, f.isItalic()); }
	public void setPoliceItalique(boolean actif) { Font f = getNouvellePolice(); setNouvellePolice(f.getName(), getPoliceTaille().getInt(), f.isBold(), actif); }

	public int getSourisPosX() { return sourisX; }
	public int getSourisPosY() { return sourisY; }

	/**
	 * Enregistre la lettre d'appel du libellé (-1 : aucune).
	 */
	public void enregistrerLettreAppel(int lettre)
	{
		// Negative values become 65535, which setLettreAppel treats as no access key.
		setLettreAppel(lettre < 0 ? 65535 : lettre);
	}

	// écouteurs
	public void activerEcouteurComposant()
	{
	}

	public void activerEcouteurClic()
	{
	}

	public void activerEcouteurChamp() { }
	public void activerEcouteurMouvement() { }
	public void activerEcouteurClavier() { }
	public void activerEcouteurRoulette() { }

	public void setPositionRelatif(int x, int y)
	{
		// Moves the panel only. colonne, ligne and the anchoring base stay as they were, so a
		// later ancrer places the field from the old base.
		panneau.setLocation(x, y);
	}

	public WDBooleen getVisibleInitial()
	{
		return new WDBooleen(visibleInitial);
	}

	// 011 : liaison avec une rubrique d'un fichier HF (fichierVersEcran, ecranVersFichier)
	private String liaisonFichier = "";
	private String liaisonRubrique = "";
	public void setLiaisonFichier(String fichier, String rubrique) { liaisonFichier = fichier; liaisonRubrique = rubrique; }
	public String getLiaisonFichier() { return liaisonFichier; }
	public String getLiaisonRubrique() { return liaisonRubrique; }
	/**
	 * The group records the field; nothing is stored on this side.
	 */
	protected void setGroupe(WDGroupe groupe) { groupe.ajouterChamp(this); }
	/**
	 * Point sizes are first rounded to the nearest whole point, so 10.5 gives 11.
	 */
	public void setNouvellePolice(String nom, double taille, boolean gras, boolean italique) { setNouvellePolice(nom, (int) Math.round(taille), gras, italique); }
	// Styles et cadres des champs générés : l'apparence par défaut du champ est gardée
	public void setStyleLibelle(int couleur, String police, double taille, boolean gras, boolean italique, int cadrage) { }
	public void setCadreExterieur(int type, int couleur, int clair, int fonce, int arrondiX, int arrondiY) { }
	public void setCadreInterne(int type, int couleur, int clair, int fonce, int arrondiX, int arrondiY) { }
	public void setStyleAscenseur(int type, int couleur, int clair, int fonce, int fleche, int arrondiX, int arrondiY) { }
	public void setStyleAscenseur(int type, int couleur, int clair, int fonce, int fleche, int arrondiX, int arrondiY, int mode) { }
	public void setStyleBouton(int type, int couleur, int fond, int clair, int fonce, int arrondiX, int arrondiY) { }
	public void setStyleSelection(int couleur, int fond, String police, double taille, boolean gras, boolean italique) { }
	public void setStyleTexteSaisie(int couleur, int fond, String police, double taille, boolean gras, boolean italique) { }
	public void setStyleTitreColonne(int couleur, String police, double taille, boolean gras, boolean italique, int cadrage) { }
	public void setCadreTitreColonne(int type, int hauteur, int couleur, int clair, int fonce, int arrondiX, int arrondiY, boolean actif) { }
	public void setStyleSeparateurVerticaux(boolean visible, int couleur) { }
	public void setStyleSeparateurHorizontaux(boolean visible, int couleur) { }
	public void setSaisieEnCascade(boolean actif) { }
	public void setEnregistrementSortieLigne(boolean actif) { }

	// 001 : forme plus récente des descriptions de champs (position, taille, ancrage et styles groupés)
	/** Police d'une description : taille négative en pixels, positive en points ; style 1 gras, 2 italique. */
	public static Font creerPolice(String nom, double taille, int style)
	{
		// Negative sizes are taken as pixels, positive ones as points at 96 dpi: -15 gives 15 px
		// and 9 gives 12 px. A result of zero falls back to 12 px.
		int pixels = (int) Math.round(taille < 0 ? -taille : taille * 96 / 72);
		// The style is masked to Font.BOLD and Font.ITALIC, which are 1 and 2, so the
		// description's codes map directly. The masked style is never negative, so the int
		// overload does not send the call back here.
		return creerPolice(nom, style & (Font.BOLD | Font.ITALIC), pixels > 0 ? pixels : 12);
	}
	public static Font creerPolice(String nom, double taille, boolean gras, boolean italique, boolean souligne, boolean barre)
	{
		// The underline and strike-through flags do not affect the font that is built.
		return creerPolice(nom, taille, (gras ? 1 : 0) | (italique ? 2 : 0));
	}
	/** (ChampClone, 018's call) Une nouvelle instance de la classe du champ, faite pour sa fenêtre, ajoutée sous un autre nom à la position donnée (-1 : celle du champ) ; null si elle ne se fait pas. */
	public ChampAbstrait clonerChamp(String nom, int x, int y)
	{
		try
		{
			// Uses the first declared constructor, made accessible even if it is not public. A
			// no-argument constructor is called bare; any other receives the window.
			java.lang.reflect.Constructor constructeur = getClass().getDeclaredConstructors()[0];
			constructeur.setAccessible(true);
			ChampAbstrait copie = (ChampAbstrait) (constructeur.getParameterCount() == 0 ? constructeur.newInstance() : constructeur.newInstance(fenetre));
			// The copy is initialised and named before it is added to the window's container under
			// that name.
			copie.initialiserObjet();
			copie.setNom(nom);
			fenetre.m_conteneur.ajouterFils(nom, copie);
			// -1 keeps the source field's current coordinate.
			copie.setPositionRelatif(x == -1 ? getX().getInt() : x, y == -1 ? getY().getInt() : y);
			return copie;
		}
		catch (ReflectiveOperationException e)
		{
			// Reflection failures give null; exceptions outside ReflectiveOperationException still
			// propagate.
			return null;
		}
	}
	/**
	 * The grouped forms call the individual setters, so initial values also update the current
	 * geometry and the anchoring bases.
	 */
	public void setPositionInitiale(int x, int y) { setXInitial(x); setYInitial(y); }
	public void setTailleInitiale(int largeur, int hauteur) { setLargeurInitiale(largeur); setHauteurInitiale(hauteur); }
	public void setTailleMin(int largeur, int hauteur) { setLargeurMin(largeur); setHauteurMin(hauteur); }
	public void setTailleMax(int largeur, int hauteur) { setLargeurMax(largeur); setHauteurMax(hauteur); }
	public void setTauxAncrage(int droite, int largeur, int bas, int hauteur)
	{
		setTauxAncrageDroite(droite); setTauxAncrageLargeur(largeur); setTauxAncrageBas(bas); setTauxAncrageHauteur(hauteur);
	}
	public WDEntier getHauteurInitiale() { return hauteurInitiale; }
	public WDEntier getColonne() { return getX(); }
	public WDEntier getLigne() { return getY(); }
	/**
	 * A null font leaves the current one. The Font-taking style setters that call this change only
	 * the font, not the colours.
	 */
	protected void appliquerPolice(Font f) { if (f != null) { police = f; getCompPrincipal().setFont(f); } }
	public void setStyleLibelle(int couleur, Font police, int cadrage) { appliquerPolice(police); }
	public void setStyleLibelle(int couleur, int fond, Font police, int cadrage) { appliquerPolice(police); }
	public void setStyleLibelle(int couleur, String police, double taille, boolean gras, boolean italique) { }
	public void setStyleSaisie(int couleur, int fond, Font police) { appliquerPolice(police); }
	public void setStyleSelection(int couleur, int fond, Font police) { }
	public void setStyleTitreColonne(int couleur, String police, double taille, boolean gras, boolean italique, int cadrage, boolean multiligne) { }
	public void setStyleElement(int couleur, int fond, Font police, int cadrage) { appliquerPolice(police); }
	public void setStyleLibelleRepos(int couleur, Font police) { appliquerPolice(police); }
	public void setStyleLibelleSurvol(int couleur, Font police) { }
	public void setStyleLibelleEnfonce(int couleur, Font police) { }
	public void setStyleCadreRepos(int type, int couleur, int clair, int fonce, int arrondiX, int arrondiY) { }
	public void setStyleCadreSurvol(int type, int couleur, int clair, int fonce, int arrondiX, int arrondiY) { }
	public void setStyleCadreEnfonce(int type, int couleur, int clair, int fonce, int arrondiX, int arrondiY) { }
	public void setTypeActionPredefinie(int type) { }
	public void setTailleHalo(int largeur, int hauteur) { }
	public void setDessinLisereFocus(boolean actif) { }
	public void setImageFond9Images(boolean actif) { }
	public void setCadreInterne9Images(String image, int[] modes, int[] marges, int type, int arrondi) { }
	public void setStyleAscenseur9Images(int couleur, int fond, String image, String fleches, int mode) { }
	public void setStyleAscenseur9Images(int couleur, String image, String fleches, int mode) { }
	public void setEllipse(int mode) { }
	public void setDndCible(int mode) { }
	public void setDndSource(int mode) { }
	public void setIndication(String texte) { }
	public void setBoutonCalendrier(boolean actif) { }
	public void setModeAscenseur(int horizontal, int vertical) { }
	public void setZoneClicage(boolean actif) { }
	public void setAntiAliasing(boolean actif) { }
	/** MoiMême..ValeurRenvoyée et ..Titre dans le code d'un champ : ceux de sa fenêtre. */
	public void setValeurRenvoyee(WDObjet valeur) { if (parent != null && parent != this) parent.setValeurRenvoyee(valeur); }
	/**
	 * A field's title is its label.
	 */
	public void setTitre(String titre) { setLibelle(titre); }
	public void setMenuContextuel(String menu) { setClicDroit(menu); }
	/** Curseur de souris chargé d'un fichier (nom d'origine ou fichier associé du projet). */
	public void setCurseurSouris(String fichier)
	{
		java.io.File f = new java.io.File(fichier);
		// Resolution order is the path as given, then the project's associated file, then a
		// class-path resource named after the file's simple name.
		if (!f.isFile() && parent != null && parent.getProjet() != null)
			f = new java.io.File(parent.getProjet().getNomReelFichierAssocie(fichier));
		java.net.URL url = f.isFile() ? null : ChampAbstrait.class.getResource("/" + f.getName());
		try
		{
			// The hotspot is the top-left corner. Any read or creation error leaves the cursor
			// unchanged.
			java.awt.Image image = f.isFile() ? javax.imageio.ImageIO.read(f) : url != null ? javax.imageio.ImageIO.read(url) : null;
			if (image != null)
				getCompPrincipal().setCursor(java.awt.Toolkit.getDefaultToolkit().createCustomCursor(image, new java.awt.Point(0, 0), fichier));
		}
		catch (java.io.IOException | RuntimeException e)
		{
		}
	}
	/**
	 * A string selects a cursor file; any other value is used as an integer code.
	 */
	public void setCurseurSouris(WDObjet fichier) { if (fichier.isChaine()) setCurseurSouris(fichier.getString()); else setCurseurSouris(fichier.getInt()); }

	// 009 : style de la coche et image d'un champ, dessinés par le look
	public void setStyleCoche(int couleur, int caractere, int alignementHorizontal, int alignementVertical, int taille) { }
	public void setImage(String image) { }

	/** 009 : entrée et sortie du champ (ChampAbstraitFocusListener) sur son composant principal. */
	public void activerEcouteurFocus()
	{
		// Each call adds another listener, so calling it twice makes the field handle each focus
		// event twice.
		if (getCompPrincipal() != null) getCompPrincipal().addFocusListener(new ChampAbstraitFocusListener(this));
	}
}
