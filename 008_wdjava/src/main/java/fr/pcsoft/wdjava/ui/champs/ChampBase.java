package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.font.FontFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Racine des champs : nom, fenêtre, position et taille, état, libellé et bulle, et le composant
 * Swing qui affiche le champ. Le code généré règle le champ dans initialiserObjet puis appelle
 * terminerInitialisation ; la fenêtre place ensuite le composant.
 */
public abstract class ChampBase extends WDObjet implements ChampBase2
{
	protected String nom = "";
	protected FenetreChamp fenetre;
	protected ChampBase parent;
	protected long quid;
	protected int type;
	protected int x, y, largeur, hauteur;
	protected int largeurMin, hauteurMin, largeurMax = Integer.MAX_VALUE, hauteurMax = Integer.MAX_VALUE;
	protected boolean visible = true;
	/** 0 : actif, 1 : grisé... comme la propriété Etat. */
	public int etat;
	protected int plan, altitude, numTab;
	protected boolean navigable = true;
	protected String bulle = "", note = "";
	public WDObjet libelle = new WDChaine();
	protected Color couleur, couleurFond;
	protected Font police;
	protected boolean presenceLibelle = true;
	protected boolean initialise;
	private JComponent compPrincipal;

	// --- Composant -----------------------------------------------------------------

	/** Crée le composant Swing du champ. */
	protected abstract JComponent creerComposant();

	/** Le composant qui représente le champ dans la fenêtre (créé au premier appel). */
	public JComponent getCompPrincipal()
	{
		if (compPrincipal == null)
		{
			compPrincipal = creerComposant();
			compPrincipal.setName(nom);
		}
		return compPrincipal;
	}

	public JComponent getComposant()
	{
		return getCompPrincipal();
	}

	/** Applique au composant les réglages du champ. */
	protected void appliquer()
	{
		JComponent c = getCompPrincipal();
		c.setBounds(x, y, largeur, hauteur);
		c.setVisible(visible);
		c.setEnabled(etat == 0);
		c.setToolTipText(bulle.length() == 0 ? null : bulle);
		if (police != null)
			c.setFont(police);
		if (couleur != null)
			c.setForeground(couleur);
		if (couleurFond != null)
		{
			c.setBackground(couleurFond);
			c.setOpaque(true);
		}
	}

	// --- Cycle de vie --------------------------------------------------------------

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
		initialise = true;
		appliquer();
	}

	public void activerEcoute()
	{
	}

	/** Branche le clic gauche du composant sur clicSurBoutonGauche. */
	public void activerEcouteurClic()
	{
		JComponent c = getCompPrincipal();
		if (c instanceof AbstractButton)
			((AbstractButton) c).addActionListener(e -> clicSurBoutonGauche());
		else
			c.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					if (SwingUtilities.isLeftMouseButton(e) && etat == 0)
						clicSurBoutonGauche();
				}
			});
	}

	/** Traitement du clic ; le code généré l'étend. */
	public void clicSurBoutonGauche()
	{
	}

	/** Appel d'un traitement du champ par son numéro d'événement (1102 : clic gauche). */
	public void appelPCode(int numero)
	{
		if (numero == 1102)
			clicSurBoutonGauche();
	}

	// --- Réglages du code généré ---------------------------------------------------

	public void setFenetre(FenetreChamp f)
	{
		fenetre = f;
	}

	public FenetreChamp getFenetreMere()
	{
		return fenetre;
	}

	public void setParent(ChampBase p)
	{
		parent = p;
	}

	public void setQuid(long q)
	{
		quid = q;
	}

	public void setChecksum(String s)
	{
	}

	public void setNom(String n)
	{
		nom = n;
		if (compPrincipal != null)
			compPrincipal.setName(n);
	}

	@Override
	public WDObjet getNom()
	{
		return new WDChaine(nom);
	}

	@Override
	public boolean isObjetAPCode()
	{
		return true;
	}

	public void setType(int t)
	{
		type = t;
	}

	public void setBulle(String b)
	{
		bulle = b;
	}

	public void setNote(String n)
	{
		note = n;
	}

	public void setLibelle(String l)
	{
		libelle.setValeur(l);
	}

	public WDObjet getLibelle()
	{
		return libelle;
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setCurseurSouris(int c)
	{
	}

	public void setNavigable(boolean b)
	{
		navigable = b;
	}

	public void setEtatInitial(int e)
	{
		etat = e;
	}

	public void setEtat(int e)
	{
		etat = e;
		if (initialise)
			appliquer();
	}

	public int getEtat()
	{
		return etat;
	}

	public void setPositionInitiale(int px, int py)
	{
		x = px;
		y = py;
	}

	public void setTailleInitiale(int l, int h)
	{
		largeur = l;
		hauteur = h;
	}

	public void setLargeurInitiale(int l)
	{
		largeur = l;
	}

	public void setTailleMin(int l, int h)
	{
		largeurMin = l;
		hauteurMin = h;
	}

	public void setTailleMax(int l, int h)
	{
		largeurMax = l;
		hauteurMax = h;
	}

	public void setPlan(int p)
	{
		plan = p;
	}

	public void setVisibleInitial(boolean v)
	{
		visible = v;
	}

	public void setVisible(boolean v)
	{
		visible = v;
		if (initialise)
			getCompPrincipal().setVisible(v);
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setAltitude(int a)
	{
		altitude = a;
	}

	public void setAncrageInitial(int mode, int tx, int ty, int tl, int th)
	{
	}

	public void setNumTab(int n)
	{
		numTab = n;
	}

	public void setLettreAppel(int l)
	{
	}

	public void setPresenceLibelle(boolean b)
	{
		presenceLibelle = b;
	}

	public void setValeurInitiale(String v)
	{
		setValeur(v);
	}

	public void setPersistant(boolean b)
	{
	}

	public void setCouleur(int c)
	{
		couleur = couleurDe(c);
	}

	public void setCouleurFond(int c)
	{
		couleurFond = couleurDe(c);
	}

	public void setCadreExterieur(int type, int epaisseur, int couleur, int couleurOmbre, int rx, int ry)
	{
	}

	public void setStyleLibelle(int couleur, Font police, int cadrage)
	{
		this.couleur = couleurDe(couleur);
		this.police = police;
	}

	public void setStyleLibelle(int couleur, int couleurFond, Font police, int cadrage)
	{
		setStyleLibelle(couleur, police, cadrage);
		this.couleurFond = couleurDe(couleurFond);
	}

	/** Police : nom, taille (négative : en pixels) et style (1 gras, 2 italique, 4 souligné). */
	public Font creerPolice(String nomPolice, double taille, int style)
	{
		return FontFactory.creerPolice(nomPolice, taille, style);
	}

	// --- Valeur et propriétés ------------------------------------------------------

	@Override
	public String getString()
	{
		return getValeur() == this ? "" : getValeur().getString();
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_NOM:
				return new WDChaine(nom);
			case PROP_LIBELLE:
				return new WDChaine(libelle.getString());
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_ETAT:
				return new WDEntier(etat);
			case PROP_X:
				return new WDEntier(x);
			case PROP_Y:
				return new WDEntier(y);
			case PROP_LARGEUR:
				return new WDEntier(largeur);
			case PROP_HAUTEUR:
				return new WDEntier(hauteur);
			case PROP_BULLE:
				return new WDChaine(bulle);
			default:
				return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_LIBELLE:
				setLibelle(v.getString());
				break;
			case PROP_VISIBLE:
				setVisible(v.getBoolean());
				break;
			case PROP_ETAT:
				setEtat(v.getInt());
				break;
			case PROP_BULLE:
				setBulle(v.getString());
				break;
			default:
				super.setProp(p, v);
		}
		if (initialise)
			appliquer();
	}

	/** Couleur au format du code généré (0xBBGGRR) ; -1 et les couleurs système : aucune. */
	public static Color couleurDe(int c)
	{
		if (c < 0)
			return null;
		return new Color(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}
}
