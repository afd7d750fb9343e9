/*
 * Keeps a container's child elements in a map keyed by lower-cased name, in insertion order, and
 * passes lifecycle, anchoring, navigation, layer and reset calls on to them. ajouterFils registers
 * a child: this container becomes its parent, and a field child also has its Swing component added
 * into this container's composant. Each method that forwards a call walks the children in
 * insertion order and stops as soon as the shared static ElementIhm.controle is nonzero after a
 * child's call. Name lookups ignore case, and getFils searches deeper levels when this level has
 * no match. As a container it has no value, label or initial value of its own.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.navigation.TabOrderComparator;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.swing.JComponent;

/**
 * Champ conteneur regroupant des champs fils indexés par leur nom.
 */
public class ConteneurBase extends ChampAbstrait implements ConteneurFils
// ========================================================================================================================
{
	/**
	 * Les fils du conteneur, indexés par nom en minuscules.
	 */
	protected LinkedHashMap childrenByName = new LinkedHashMap(), fils = childrenByName;

	/**
	 * L'ecouteur composant.
	 */
	protected ComponentAdapter componentListener;

	/**
	 * Only children whose isObjetAPCode is true receive the call; other children are skipped
	 * without touching the stop check.
	 */
	@Override
	public void activerEcouteurSelection()
	// ----------------------------------------------------------------------------------------------------------------
	{
		Iterator iter = childrenByName.values().iterator();
		while( iter.hasNext() )
		{
			WDObjet objet = (WDObjet) iter.next();
			if( !objet.isObjetAPCode() )
			{
				continue;
			}
			ElementIhm enfant = (ElementIhm)objet;
			enfant.activerEcouteurSelection();
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}
	}

	@Override
	public void activerEcouteurComposant()
	// ----------------------------------------------------------------------------------------------------------------
	{
		// The guard means repeated calls install a single AncrageResizeListener;
		// desactiverEcouteurComposant clears the field so that a later call can install a fresh
		// one.
		if( componentListener == null )
		{
			// recupération de l'écouteur de composant.
			componentListener = new AncrageResizeListener( this );
			// ajout de l'écouteur de composant au composant.
			composant.addComponentListener( componentListener );
		}
	}

	/**
	 * Takes the absolute column and row as both the initial and the current position, and the
	 * component's actual width and height as both the initial and the current size, so later
	 * anchoring starts from the present geometry.
	 */
	public void reinitialiserConteneur()
	// ----------------------------------------------------------------------------------------------------------------
	{
		// réinitialisation des valeurs initiales
		setXInitial( getColonneAbsolu().getInt() );
		setYInitial( getLigneAbsolu().getInt() );
		setLargeurInitiale( composant.getWidth() );
		setHauteurInitiale( composant.getHeight() );
		// réinitialisation des valeurs courantes.
		setLigne( getLigneAbsolu().getInt() );
		setColonne( getColonneAbsolu().getInt() );
		setLargeur( composant.getWidth() );
		setHauteur( composant.getHeight() );
	}

	/**
	 * Each field child gets the same vertical and horizontal pixel amounts through ancrer;
	 * non-field children are skipped.
	 */
	public void appliquerAncrage( int nbPixHauteurVerticale, int nbPixLargeurHorizontale )
	// ----------------------------------------------------------------------------------------------------------------
	{
		Iterator iter = childrenByName.values().iterator();
		while( iter.hasNext() )
		{
			WDObjet objet = (WDObjet) iter.next();
			if( !objet.isChamp() )
			{
				continue;
			}
			// application de l'ancrage pour le contrôle courant.
			((ChampAbstrait)objet).ancrer( nbPixHauteurVerticale, nbPixLargeurHorizontale );
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}
	}

	/**
	 * Pairs with activerEcouteurComposant; resetting the field to null reopens that method's
	 * guard.
	 */
	public void desactiverEcouteurComposant()
	// ----------------------------------------------------------------------------------------------------------------
	{
		// désactivation de l'écoute du composant...
		composant.removeComponentListener( componentListener );
		// mise à zéro du listener.
		componentListener = null;
	}

	/**
	 * Retourner le composant principale.
	 *
	 * @return /
	 */
	@Override
	public JComponent getCompPrincipal()
	// --------------------------------------------------
	{
		return composant;
	}

	/**
	 * Returns the same composant as getCompPrincipal: the container's own component is both what
	 * it displays and the parent that receives child components in ajouterFils.
	 */
	@Override
	public JComponent getCompConteneur()
	// -----------------------------------
	{
		return composant;
	}

	/**
	 * Definir la valeur : sans effet pour un conteneur.
	 *
	 * @param valeur
	 */
	@Override
	public void setValeur( WDObjet valeur )
	// --------------------------------------------------
	{
	}

	/**
	 * Retourner la valeur.
	 *
	 * @return /
	 */
	public WDObjet getValeur()
	// ----------------------------------------------------------------------
	{
		return null;
	}

	/**
	 * Retourner nom type.
	 *
	 * @return /
	 */
	@Override
	public String getNomType()
	// ---------------------------------------------
	{
		return "";
	}

	/**
	 * Ce conteneur peut être père d'autres contrôles.
	 *
	 * @return true
	 */
	public boolean isNoeud()
	// ---------------------------------------
	{
		return true;
	}

	/**
	 * Retourner fils direct.
	 *
	 * @return /
	 */
	public HashMap getFilsDirect()
	// ------------------------------------------
	{
		// Returns the live map, not a copy, so changes made through it alter this container's
		// children directly.
		return childrenByName;
	}

	/**
	 * Retourner fils direct.
	 *
	 * @param _nomControle
	 *            nom controle
	 * @return /
	 */
	public ElementIhm getFilsDirect( String _nomControle )
	// -------------------------------------------------------------
	{
		// Keys are stored lower-cased, so lowering the argument makes the lookup case-insensitive;
		// only direct children are searched, and null comes back when none matches.
		ElementIhm ctrl = (ElementIhm)childrenByName.get( _nomControle.toLowerCase() );
		return ctrl;
	}

	/**
	 * Retourner fils.
	 *
	 * @param _nomCtrl
	 *            nom ctrl
	 * @return /
	 */
	public ElementIhm getFils( String _nomCtrl )
	// -----------------------------------------------------
	{
		// A direct child wins first; otherwise each child is asked in insertion order and the
		// first non-null answer is kept, a depth-first search. Example: with children A and B and
		// a field X inside B, looking up "X" misses here, A returns null, and B returns X.
		ElementIhm ctrl = (ElementIhm)childrenByName.get( _nomCtrl.toLowerCase() );
		if( ctrl == null )
		{
			for( Iterator iter = childrenByName.keySet().iterator(); iter.hasNext(); )
			{
				String cle = (String) iter.next();
				ctrl = ((ElementIhm)childrenByName.get( cle.toLowerCase() )).getFils( _nomCtrl.toLowerCase() );
				if( ctrl != null )
				{
					break;
				}
			}
		}
		return ctrl;
	}

	/**
	 * Retourner fils.
	 *
	 * @param _nomCtrl
	 *            nom ctrl
	 * @param _type
	 *            type
	 * @return /
	 */
	public ElementIhm getFils( String _nomCtrl, int _type )
	// ---------------------------------------------------------------------
	{
		ElementIhm ctrl = (ElementIhm)childrenByName.get( _nomCtrl.toLowerCase() );
		ElementIhm ctrlDirect = ctrl;
		// A direct child with that name that is also of the requested type is returned at once;
		// otherwise descendants are searched in insertion order until one of that type is found.
		if( ctrl == null || !WDAPIJava.estDeType( ctrl, _type ) )
		{
			for( Iterator iter = childrenByName.keySet().iterator(); iter.hasNext(); )
			{
				String cle = (String) iter.next();
				ctrl = ((ElementIhm)childrenByName.get( cle.toLowerCase() )).getFils( _nomCtrl.toLowerCase() );
				if( ctrl != null && WDAPIJava.estDeType( ctrl, _type ) )
				{
					break;
				}
			}
		}
		else
		{
			return ctrl;
		}
		// à défaut de résultat dans les fils, on garde le fils direct de ce nom
		if( ctrl == null )
		{
			// When the search leaves ctrl null, the direct child of that name is the result, even
			// if it has another type, or null if there is none.
			return ctrlDirect;
		}
		return ctrl;
	}

	/**
	 * Copier enfant.
	 *
	 * @param _liste
	 *            liste: liste des enfants associés au conteneur.
	 */
	public void copierEnfant( ArrayList _liste )
	// -------------------------------------------------------------------
	{
		// All direct children are added before any descendants: for children A and B, where A
		// holds A1, the list becomes A, B, A1.
		_liste.addAll( childrenByName.values() );
		Iterator iter = childrenByName.values().iterator();
		while( iter.hasNext() )
		{
			ElementIhm ctrl = (ElementIhm) iter.next();
			ctrl.copierEnfant( _liste );
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}
	}

	/**
	 * MAJ ordre de navigation.
	 *
	 * @param _wdFenetre
	 *            wD fenetre
	 */
	@Override
	public void majOrdreNavigation( WDFenetre _wdFenetre )
	// -----------------------------------------------------------------------------
	{
		// The copy is sorted with TabOrderComparator, so the map's insertion order stays
		// unchanged.
		ArrayList listeTriee = new ArrayList( childrenByName.values() );
		Collections.sort( listeTriee, new TabOrderComparator() );
		for( int i = 0; i < listeTriee.size(); i++ )
		{
			ElementIhm ctrl = (ElementIhm) listeTriee.get( i );
			if( ctrl.isChamp() )
			{
				ChampAbstrait champ = (ChampAbstrait)ctrl;
				if( champ.estNavigable() )
				{
					_wdFenetre.ajouterChampNavigable( champ );
					// Each navigable field is appended to the window, and its order is its
					// zero-based index there: if the window already holds 3 navigable fields, this
					// one gets 3.
					champ.setOrdreNavigation( _wdFenetre.getNbChampNavigable() - 1 );
				}
			}
			// Runs for every child, field or not, so a child's descendants are numbered right
			// after it, depth-first.
			ctrl.majOrdreNavigation( _wdFenetre );
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}
	}

	/**
	 * Maj plan.
	 *
	 * @param _plan
	 *            plan
	 */
	@Override
	public void majPlan( int _plan )
	// --------------------------------------------------------
	{
		// The plan is applied to this container before its children.
		super.majPlan( _plan );
		for( String cle : (Set<String>)childrenByName.keySet() )
		{
			ElementIhm ctrl = (ElementIhm)childrenByName.get( cle.toLowerCase() );
			ctrl.majPlan( _plan );
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}
	}

	/**
	 * Ajouter fils.
	 *
	 * @param _nom
	 *            nom
	 * @param _o
	 *            o
	 */
	public void ajouterFils( String _nom, ElementIhm _o )
	// ----------------------------------------------------------------------
	{
		// The parent is set before the child is stored; a name already present in any letter case
		// replaces the earlier child under the same key.
		_o.setPere( this );
		childrenByName.put( _nom.toLowerCase(), _o );

		if( _o.isChamp() )
		{
			// Only field children contribute a Swing component; it is added to this container, and
			// the child's panel is placed on the layer given by getAltitudeInitial.
			this.composant.add( ((ChampAbstrait)_o).composant );
			this.composant.setLayer( ((ChampAbstrait)_o).getPanel(), ((ChampAbstrait)_o).getAltitudeInitial() );
		}
	}

	/**
	 * Initialiser le composant.
	 */
	@Override
	public void init()
	// ------------------------------------------
	{
		Iterator iter = childrenByName.keySet().iterator();
		String nomC;
		while( iter.hasNext() )
		{
			nomC = iter.next().toString();
			((ElementIhm)childrenByName.get( nomC.toLowerCase() )).init();
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}

		// Children are initialised first, and this container's own init runs after them.
		super.init();
	}

	/**
	 * Definir valeur initiale.
	 *
	 * @param _objet
	 *            objet
	 */
	@Override
	protected void setValeurInitiale( WDObjet _objet )
	// --------------------------------------------------------------------
	{
	}

	/**
	 * Retourner valeur initiale.
	 *
	 * @return /
	 */
	@Override
	public WDObjet getValeurInitiale()
	// ----------------------------------------------------
	{
		return null;
	}

	/**
	 * Retourner libelle.
	 *
	 * @return /
	 */
	@Override
	public WDChaine getLibelle()
	// --------------------------------------------
	{
		return null;
	}

	/**
	 * Definir libelle.
	 *
	 * @param _libelle
	 *            libelle
	 */
	@Override
	public void setLibelle( String _libelle )
	// ---------------------------------------------------------
	{
	}

	@Override
	public void setTailleChamp( int largeurChoisie, int hauteurChoisie )
	// ----------------------------------------------------------------------
	{
		composant.setSize( largeurChoisie, hauteurChoisie );
	}

	/**
	 * Appliquer couleur fond.
	 *
	 * @param _wDCouleur
	 *            w D couleur
	 */
	@Override
	protected void appliquerCouleurFond( Color _wDCouleur )
	// -----------------------------------------------------------------------
	{
		// Swing fills the background only for opaque components, so opacity is turned on before
		// the colour is set.
		composant.setOpaque( true );
		composant.setBackground( _wDCouleur );
	}

	/**
	 * appliquer transparence fond.
	 */
	@Override
	protected void appliquerCouleurFondTransparent()
	// ------------------------------------------------------------------------
	{
		// The background colour is kept, but with opacity off whatever lies beneath shows through.
		composant.setOpaque( false );
	}

	/**
	 * fermer.
	 */
	public void ferme()
	// --------------------------------------
	{
	}

	/**
	 * raz.
	 *
	 * @param _ihmReinitialiser
	 *            hm reinitialiser
	 */
	@Override
	public void raz( boolean _ihmReinitialiser )
	// -----------------------------------------------------------------------
	{
		Iterator iter = childrenByName.keySet().iterator();
		while( iter.hasNext() )
		{
			String cle = iter.next().toString();
			ElementIhm ctrl = (ElementIhm)childrenByName.get( cle.toLowerCase() );
			// Only field children are reset, each with the same _ihmReinitialiser flag.
			if( !ctrl.isChamp() )
			{
				continue;
			}

			((ChampAbstrait)ctrl).raz( _ihmReinitialiser );
			if( ElementIhm.controle != 0 )
			{
				break;
			}
		}
	}

	/**
	 * Adds nothing to the inherited positioning.
	 */
	@Override
	public void positionner()
	{
		super.positionner();
	}
}
