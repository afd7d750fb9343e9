/*
 * Manages the child elements of one control container. It gates refresh and close dispatch on the
 * state of the owning window, installs added controls into the container, and walks its controls
 * with visitor objects for clearing, screen/source transfer and plan changes. It keeps a
 * background colour that falls back to the nearest enclosing container's effective colour.
 * Anchoring size changes reach each control, and splitters are repositioned afterwards. Parallax
 * is applied, and values are saved or restored through visitElements. Subclasses supply
 * getConteneur, which is cast to Fenetre or ConteneurChamps depending on the operation.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ConteneurChamps;
import fr.pcsoft.wdjava.ui.champs.ElementComparator;
import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.ChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.splitter.Splitter;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ControlContainer extends ElementContainer {

   private int backgroundColor;

   public ControlContainer() {
      super();
      // -16777215 marks the default colour, inherited from the parent container
      backgroundColor = -16777215;
   }

   @Override
   public abstract Champ getConteneur();

   @Override
   public final void runPCodeRefresh() {
      // The window is the target itself when the target is a window, otherwise the target's parent
      // window.
      ElementFenetre target = getConteneur();
      Fenetre container =
         ((target.isFenetre()) ? (Fenetre) target
            : (Fenetre) target.getFenetreMere());
      // Refresh is dispatched only in these cases: there is no window, the window is not open and
      // displayed, the target is a window, or the target is or sits inside an internal-window
      // control. A plain control inside an open, displayed window gets nothing.
      if ((container == null) ||
         (!container.estOuverteEtAffichee()) ||
         (target.isFenetre()) ||
         (target instanceof ChampFenetreInterne) ||
         (target.getParentOfType(ChampFenetreInterne.class) != null)) {
         super.runPCodeRefresh();
      }
   }

   @Override
   public final void runPCodeClose() {
      ElementFenetre target = getConteneur();
      Fenetre container =
         ((target.isFenetre()) ? (Fenetre) target
            : (Fenetre) target.getFenetreMere());
      // Same test as runPCodeRefresh, except that being a window does not qualify, so an open,
      // displayed window itself does not dispatch close here.
      if ((container == null) ||
         (!container.estOuverteEtAffichee()) ||
         (target instanceof ChampFenetreInterne) ||
         (target.getParentOfType(ChampFenetreInterne.class) != null)) {
         super.runPCodeClose();
      }
   }

   @Override
   public void addElement(String name, ListItem element) {
      super.addElement(name, element);
      // The base class has already set the parent and stored the element; a control is then also
      // installed, so getConteneur must return a ConteneurChamps.
      if (element instanceof Champ) {
         Champ champ = (Champ) element;
         ((ConteneurChamps) getConteneur()).installerChamp(champ);
      }
   }

   /**
    * Walks only direct children that are controls. A false return from visiterChamp stops the
    * whole walk. With isPcode, parcourirChamp is then called on each control with the same
    * visitor.
    */
   public void visitChamps(ElementVisitor visitor, boolean isPcode) {
      for (ListItem element : children.values()) {
         if (!element.isChamp()) {
            continue;
         }
         if (!visitor.visiterChamp((IChamp) element)) {
            break;
         }
         if (isPcode) {
            element.parcourirChamp(visitor, isPcode);
         }
      }
   }

   public final void setCouleurFond(int nCouleurFond) {
      backgroundColor = nCouleurFond;
   }

   public final int getCouleurFond() {
      return backgroundColor;
   }

   /**
    * When the colour is the default marker, the answer comes recursively from the nearest
    * ConteneurChamps ancestor's manager, so a chain of defaults ends at the first explicit colour.
    * Example: default here, parent set to an explicit colour, gives the parent's normalized
    * colour.
    */
   public final int getCouleurFondEffective() {
      if (backgroundColor == -16777215) {
         ConteneurChamps parent = getConteneur().getParentOfType(ConteneurChamps.class);
         if (parent != null) {
            // Assumes the ancestor's manager is a ControlContainer.
            return ((ControlContainer) parent.getConteneurManager()).getCouleurFondEffective();
         }
      }
      // Reached with an explicit colour, or with the default marker when there is no ancestor.
      return ColorUtils.normalize(backgroundColor);
   }

   /**
    * Returns at once when anchoring is inactive on the container; otherwise every direct child
    * control is anchored with the same five arguments.
    */
   public void ancrerChamps(int wVariation, int hVariation, int oldWidth, int oldHeight, int hmode) {
      if (!getConteneur().isAncrageActif()) {
         return;
      }
      // Splitters are collected in the first pass and repositioned only afterwards, so each
      // repositioning runs after every control has been anchored.
      ArrayList listeSplitters = new ArrayList();
      for (WDObjet element : children.values()) {
         if (element.isChamp()) {
            Champ champ = (Champ) element;
            if (champ.isSplitter()) {
               listeSplitters.add(champ);
            }
            champ.ancrer(wVariation, hVariation, oldWidth, oldHeight, hmode);
         }
      }
      if (!listeSplitters.isEmpty()) {
         for (Splitter splitter : (ArrayList<Splitter>) listeSplitters) {
            splitter.repositionnerApresAncrage();
         }
      }
   }

   public void ancrerCreeExt(int wVariation, int hVariation, int fctExecutee) {
      // Bit 1 of fctExecutee suppresses anchoring; bit 2 selects hmode 15 instead of 0. Example:
      // fctExecutee 2 anchors with hmode 15, and 3 does nothing.
      boolean isArretAperAutomatique = (fctExecutee & 1) > 0;
      ElementFenetre target = getConteneur();
      if ((target.isFenetreCreeExt() || (target instanceof ChampFenetreInterne)) && (!isArretAperAutomatique)) {
         int hmode = 0;
         if ((fctExecutee & 2) > 0) {
            hmode = 15;
         }
         // Old width and height go in as 0, so only the size variations drive this call.
         ancrerChamps(wVariation, hVariation, 0, 0, hmode);
      }

   }

   /**
    * Same guard as ancrerCreeExt, but the before and after sizes go in the oldWidth and oldHeight
    * slots, with zero variations and hmode 0.
    */
   public void ancrerAutomatique(int tailleAvant, int tailleApres, int fctExecutee) {
      boolean isArretAperAutomatique = (fctExecutee & 1) > 0;
      ElementFenetre target = getConteneur();
      if ((target.isFenetreCreeExt() || (target instanceof ChampFenetreInterne)) && (!isArretAperAutomatique)) {
         ancrerChamps(0, 0, tailleAvant, tailleApres, 0);
      }
   }

   /**
    * Only direct child controls receive the offset; non-control children are skipped.
    */
   public final void applyParallax(int deltaX, int deltaY) {
      for (ListItem element : children.values()) {
         if (element.isChamp()) {
            Champ champ = (Champ) element;
            champ.doParallax(deltaX, deltaY);
         }
      }
   }

   /**
    * Always returns true. Because it goes through visitElements, every direct child, control or
    * not, gets restaurerValeur.
    */
   public boolean restaurerValeurs() {
      visitElements(new RestoreValueVisitor(this), false);
      return true;
   }

   public void sauverValeurs() {
      visitElements(new SaveValueVisitor(this), false);
   }

   /**
    * Sorts a copy of the children with ElementComparator, leaving the map untouched, then passes
    * the caller's list and the sorted copy to NavigationUtils.buildNavigationOrder.
    */
   public void trierElements(ArrayList<ListItem> elements) {
      ArrayList<ListItem> list = new ArrayList<ListItem>(children.values());
      Collections.sort(list, new ElementComparator());
      NavigationUtils.buildNavigationOrder(elements, list);
   }


   /**
    * This and the three methods below walk direct child controls only (isPcode false), each with a
    * visitor that always continues.
    */
   public void razChamps(boolean isListeEffacee) {
      visitChamps(new ClearListVisitor(this, isListeEffacee), false);
   }

   public void screenToSource(String format) {
      visitChamps(new ScreenToSourceVisitor(this, format), false);
   }

   public void sourceToScreen(String format) {
      visitChamps(new SourceToScreenVisitor(this, format), false);
   }

   public void majPlan(int plan) {
      visitChamps(new SetPlanVisitor(this, plan), false);
   }


}
