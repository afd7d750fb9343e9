/*
 * Serves as the base for composite fields: the children are kept in a LinkedHashMap keyed by
 * variable name in lower case, in the order they were added. ajouterFils records the child, makes
 * this container its father and places the panel of each field child inside this container's
 * panel. Most lifecycle operations (init, initialiserFils, finInit, saving and restoring values,
 * file transfers, reset, plan, anchoring and tab order) first work on this object and then pass
 * through the children, recursing into nested containers. The container has no value, initial
 * value or label of its own, so those accessors do nothing or return null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.focus.TabOrderComparator;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * <p>
 * Classe servant de base à tous les composants composite WDJava.
 * </p>
 * <p>
 * Ces composants ont la particularité de contenir d'autres composants WDJava.
 * </p>
 * <p>
 * Cette classe est à utiliser en interne au framework uniquement.
 * </p>
 * 
 * @see WDComponentBase
 */
public class WDConteneur extends Champ implements ChildFinder
{
    /**
     * Fils du conteneur.
     */
    protected LinkedHashMap children = new LinkedHashMap();

    /**
     * Ecouteur de composant.
     * 
     * @see #activerEcouteurComposant()
     * @see #desactiverEcouteurComposant()
     */
    protected ComponentAdapter ecouteurComposant;

    /**
     * Créé un nouvel écouteur de composant.
     */
    public void activerEcouteurComposant()
    {
        // The null check makes repeated calls harmless, so only one listener is ever attached.
        // desactiverEcouteurComposant sets the field back to null so that a later call can attach
        // a new one.
        if (ecouteurComposant == null)
        {
            this.ecouteurComposant = new AnchorResizeListener(this);
            this.panneau.addComponentListener(this.ecouteurComposant);
        }
    }

    /**
     * Activation de la réception de la selection
     */
    public void activerEcouteurSelection()
    {
        // Only children reporting isObjetAPCode receive the selection listener; they are cast to
        // WDComponentBase for the call.
        for (final Iterator iterator = this.children.values().iterator(); iterator.hasNext();)
        {
            final WDObjet objet = (WDObjet) iterator.next();
            if (objet.isObjetAPCode())
            {
                ((WDComponentBase) objet).activerEcouteurSelection();
            }
        }
    }

    /**
     * Intialise le {@link WDConteneur} avec les informations de positionnement courantes.
     */
    public void reinitialiserConteneur()
    {
        this.setXInitial(this.getColonneAbsolu().getInt());
        this.setYInitial(this.getLigneAbsolu().getInt());

        this.setLargeurInitiale(this.panneau.getWidth());
        this.setHauteurInitiale(this.panneau.getHeight());

        this.setLigne(this.getLigneAbsolu().getInt());
        this.setColonne(this.getColonneAbsolu().getInt());

        this.setLargeur(this.panneau.getWidth());
        this.setHauteur(this.panneau.getHeight());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void appliquerAncrage(final int nbCol, final int nbLine)
    {
        // Children that are not fields are skipped. Each field child is anchored, and nested
        // containers recurse so that their own children are anchored with the same offsets.
        for (final Iterator iterator = this.children.values().iterator(); iterator.hasNext();)
        {
            final WDObjet composantBase = (WDObjet) iterator.next();
            if (composantBase.isChamp())
            {
                final Champ champ = (Champ) composantBase;
                champ.ancrer(nbCol, nbLine);
                if (champ instanceof WDConteneur)
                {
                    ((WDConteneur) champ).appliquerAncrage(nbCol, nbLine);
                }
            }
        }
    }

    /**
     * Supprime le gestionnaire d'évènements.
     */
    public void desactiverEcouteurComposant()
    {
        // The field is set to null so that activerEcouteurComposant can install a fresh listener
        // afterwards.
        this.panneau.removeComponentListener(this.ecouteurComposant);
        this.ecouteurComposant = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public javax.swing.JComponent getCompPrincipal()
    {
        return this.panneau;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public javax.swing.JComponent getCompConteneur()
    {
        return this.panneau;
    }

    /**
     * Le composant n'a pas de valeur.
     */
    @Override
    public void setValeur(final fr.pcsoft.wdjava.framework.WDObjet p_valeur)
    {
    }

    /**
     * Le composant n'a pas de valeur.
     */
    @Override
    public fr.pcsoft.wdjava.framework.WDObjet getValeur()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getNomType()
    {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNoeud()
    {
        return true;
    }

    /**
     * Retourne la liste des fils.
     * 
     * @return la table des fils, indexée par nom en minuscules
     */
    public HashMap getFilsDirect()
    {
        // Returns the live map, not a copy, so changes made through it change the container's
        // children.
        return children;
    }

    /**
     * Retourne le fils direct de nom spécifique
     * 
     * @param nom
     *            le nom du fils à retourner
     * 
     * @return le fils correspondance au nom, null sinon
     */
    public WDComponentBase getFilsDirect(final String nom)
    {
        // The name is lower-cased before the lookup, so it matches however it is written; keys are
        // stored in lower case by ajouterFils.
        return (WDComponentBase) children.get(nom.toLowerCase());
    }

    /**
     * Looks first among the direct children, then asks each child in insertion order to search its
     * own descendants. The first match found is returned, or null when none is found.
     */
    public WDComponentBase getFils(final String nom)
    {
        WDComponentBase composant = null;

        composant = (WDComponentBase) children.get(nom.toLowerCase());

        if (composant == null)
        {
            final Iterator iterator = children.keySet().iterator();
            while (iterator.hasNext())
            {
                final String key = (String) iterator.next();
                composant = ((WDComponentBase) children.get(key.toLowerCase())).getFils(nom.toLowerCase());
                if (composant != null)
                {
                    break;
                }
            }
        }
        return composant;
    }

    public WDComponentBase getFils(final String nom, final int classeComposant)
    {
        WDComponentBase composant = null;

        composant = (WDComponentBase) children.get(nom.toLowerCase());
        final WDComponentBase composantDirect = composant;

        // A direct child is accepted only if it is of the requested type; otherwise the
        // descendants of each child are searched.
        if (composant == null || !WDAPIJava.estDeType(composant, classeComposant))
        {
            final Iterator iterator = children.keySet().iterator();
            while (iterator.hasNext())
            {
                final String key = (String) iterator.next();
                composant = ((WDComponentBase) children.get(key.toLowerCase())).getFils(nom.toLowerCase());
                // The search stops at the first descendant that both exists and is of the
                // requested type.
                if (composant != null && WDAPIJava.estDeType(composant, classeComposant))
                {
                    break;
                }
            }
        }
        // à défaut de résultat dans les fils, on garde le fils direct
        return composant != null ? composant : composantDirect;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void copierEnfant(final ArrayList p_enfants)
    {
        // The direct children are appended first, then each child's descendants in turn, so the
        // list holds this level before the deeper levels.
        p_enfants.addAll(this.children.values());

        for (final Iterator iterator = this.children.values().iterator(); iterator.hasNext();)
        {
            final WDComponentBase c = (WDComponentBase) iterator.next();
            c.copierEnfant(p_enfants);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void majOrdreNavigation(final WDFenetre fen)
    {
        // Children are visited in tab order on a sorted copy, leaving the map's order unchanged.
        // Each navigable field is appended to the window's list and given that list's last index,
        // so the third navigable field gets 2. Every child then recurses, so the fields of a
        // nested container follow it in the sequence.
        final ArrayList<WDComponentBase> temp = new ArrayList<WDComponentBase>(this.children.values());
        Collections.sort(temp, new TabOrderComparator());

        for (int i = 0; i < temp.size(); i++)
        {
            final WDComponentBase enfant = temp.get(i);

            if (enfant.isChamp())
            {
                final Champ champ = (Champ) enfant;
                if (champ.estNavigable(false))
                {
                    fen.ajouterChampNavigable(champ);
                    champ.setOrdreNavigation(fen.getNbChampNavigable() - 1);
                }
            }

            enfant.majOrdreNavigation(fen);
        }
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void majPlan(final int repere)
    {
        // The parent is updated before the children.
        super.majPlan(repere);
        final Set set = this.children.keySet();
        for (final Iterator iterator = set.iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            final WDComponentBase enfant = (WDComponentBase) this.children.get(key.toLowerCase());
            enfant.majPlan(repere);
        }
    }

    /**
     * Surcharge de la méthode parente pour ajouter le composant.
     * 
     * @param p_variable
     *            La variable associée au composant.
     * @param p_composant
     *            Le composant à ajouter.
     */
    @Override
    public void ajouterFils(final String p_variable, final WDComponentBase p_composant)
    {
        // The father is set before the child is stored. Adding a second child under the same name,
        // in any case, replaces the first one in the map.
        p_composant.setPere(this);
        this.children.put(p_variable.toLowerCase(), p_composant);

        // Only field children have a panel to show. It is placed in this container's panel at the
        // layer given by its initial altitude.
        if (p_composant.isChamp())
        {
            this.panneau.add(((Champ) p_composant).panneau);
            this.panneau.setLayer(((Champ) p_composant).getPanel(), ((Champ) p_composant).getAltitudeInitial());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init()
    {
        // Every child is called before this container's own init runs.
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            ((WDComponentBase) this.children.get(key.toLowerCase())).appelPCode(14);
        }
        super.init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void initialiserFils()
    {
        // Children are initialised before the parent, as in init and finInit.
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            ((WDComponentBase) this.children.get(key.toLowerCase())).initialiserFils();
        }
        super.initialiserFils();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finInit()
    {
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            ((WDComponentBase) this.children.get(key.toLowerCase())).finInit();
        }
        super.finInit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean restaurerValeur()
    {
        // Only the parent's result is returned; the results of the children are ignored.
        boolean restaurer = super.restaurerValeur();

        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            ((WDComponentBase) this.children.get(key.toLowerCase())).restaurerValeur();
        }
        return restaurer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sauverValeur()
    {
        super.sauverValeur();
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            ((WDComponentBase) this.children.get(key.toLowerCase())).sauverValeur();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fichierVersEcran(final String nomFichier)
    {
        // Only field children take part in the transfer from file to screen, after the parent.
        super.fichierVersEcran(nomFichier);
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            final WDComponentBase enfant = (WDComponentBase) this.children.get(key.toLowerCase());
            if (enfant.isChamp())
            {
                ((Champ) enfant).fichierVersEcran(nomFichier);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void ecranVersFichier(final String nomFichier)
    {
        // Same order as fichierVersEcran: first the parent, then each field child.
        super.ecranVersFichier(nomFichier);
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            final WDComponentBase enfant = (WDComponentBase) this.children.get(key.toLowerCase());
            if (enfant.isChamp())
            {
                ((Champ) enfant).ecranVersFichier(nomFichier);
            }
        }
    }

    /**
     * The container has no initial value, so nothing is stored.
     */
    @Override
    protected void setValeurInitiale(final WDObjet valeur)
    {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WDObjet getValeurInitiale()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WDChaine getLibelle()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLibelle(final String p_libelle)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTailleChamp(final int largeur, final int hauteur)
    {
        // Only the panel is resized; the children keep their own sizes.
        this.panneau.setSize(largeur, hauteur);
    }

    /**
     * {@inheritDoc}
     * 
     * @param couleurFond
     *            La nouvelle couleur de fond.
     */
    @Override
    protected void appliquerCouleurFond(final Color couleurFond)
    {
        // A Swing component paints its background only when it is opaque, so opacity is switched
        // on before the colour is applied.
        this.panneau.setOpaque(true);
        this.panneau.setBackground(couleurFond);
    }

    @Override
    protected void appliquerCouleurFondTransparent()
    {
        // The background colour is kept but no longer painted.
        this.panneau.setOpaque(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void ferme()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void raz(final boolean p_b)
    {
        // Resets only the field children; the container itself has no value to reset.
        for (final Iterator iterator = this.children.keySet().iterator(); iterator.hasNext();)
        {
            final String key = (String) iterator.next();
            final WDComponentBase enfant = (WDComponentBase) this.children.get(key.toLowerCase());
            if (enfant.isChamp())
            {
                ((Champ) enfant).raz(p_b);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void positionner()
    {
        // Adds nothing to the inherited positioning.
        super.positionner();
    }

}
