package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.FlagUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.context.ExecutionContext;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.cadre.Border;
import fr.pcsoft.wdjava.ui.cadre.ImageBorder;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.LocatableField;
import fr.pcsoft.wdjava.ui.champs.PositionedLayoutParams;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.ImageField;
import fr.pcsoft.wdjava.ui.color.TextColorStateList;
import fr.pcsoft.wdjava.ui.drawable.DrawableFactory;
import fr.pcsoft.wdjava.ui.scroll.PageScrollView;
import fr.pcsoft.wdjava.ui.scroll.ScrollBar;
import fr.pcsoft.wdjava.ui.scroll.ScrollContainer;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Classe d'utilitaires génériques pour les composants graphiques<br>
 * <br>
 */
public class ViewUtils extends ViewUtilsBase {

  /** Chaînes utilisées par la classe, décodées au chargement */
  private static final String[] STRINGS = {decodeChars(prepareChars("")), decodeChars(prepareChars(""))};

  /** Obtient le handler associé à une vue */
  public static Handler obtainHandler(View view){
    Handler handler = null;
    if (view != null){
      handler = view.getHandler();
    }
    return handler != null ? handler : new Handler();
  }

  public static final void setHorizontalAlignment(TextView text, int align){
    int a;
    switch (align) {
      case 0:
        a = Gravity.LEFT;
        break;
      case 1:
        a = Gravity.CENTER_HORIZONTAL;
        break;
      case 2:
        a = Gravity.RIGHT;
        break;
      default:
        a = Gravity.LEFT;
    }
    text.setGravity((text.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | (a & Gravity.HORIZONTAL_GRAVITY_MASK));
  }

  /** Récupère l'alignement horizontal du texte*/
  public static final int getHorizontalAlignment(TextView text){
    switch (text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK){
      case Gravity.LEFT:
        return 0;
      case Gravity.CENTER:
      case Gravity.CENTER_HORIZONTAL:
        return 1;
      case Gravity.RIGHT:
        return 2;
    }
    return 0;
  }

  public static final void setVerticalAlignment(TextView text, int align){
    int a;
    switch (align) {
      case 0:
        a = Gravity.TOP;
        break;
      case 1:
        a = Gravity.CENTER_VERTICAL;
        break;
      case 2:
        a = Gravity.BOTTOM;
        break;
      default:
        a = Gravity.TOP;
    }
    text.setGravity((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | (a & Gravity.VERTICAL_GRAVITY_MASK));
  }

  /** Récupère l'alignement vertical du texte */
  public static final int getVerticalAlignment(TextView text){
    switch (text.getGravity() & Gravity.VERTICAL_GRAVITY_MASK){
      case Gravity.TOP:
        return 0;
      case Gravity.CENTER_VERTICAL:
      case Gravity.CENTER:
        return 1;
      case Gravity.BOTTOM:
        return 2;
    }
    return 0;
  }

  public static final void wrapViewInGroup(ViewGroup parent, View child, ViewGroup.LayoutParams nestedParams) {
    ViewGroup currentParent = (ViewGroup) child.getParent();
    if (currentParent != null) {
      int indexInParent = currentParent.indexOfChild(child);
      parent.setLayoutParams(child.getLayoutParams());
      currentParent.removeView(child);
      if (nestedParams != null) {
        parent.addView(child, nestedParams);
      } else {
        parent.addView(child);
      }
      currentParent.addView(parent, indexInParent);
    } else {
      if (nestedParams != null) {
        parent.addView(child, nestedParams);
      } else {
        parent.addView(child);
      }
    }
  }

  /**
   * Calcule la hauteur minimum du champ pour que tous les champs contenus dans
   * celui-ci soient entierement visibles
   */
  public static final int maxPreferredHeight(Collection<?> objects, boolean asDevice){
    int maxH = Integer.MIN_VALUE;
    int h;
    for (Object o : objects) {
      // On verifie que ce soit bien un champ dans la collection (ça devrait tout le temps etre le cas
      // d'ailleurs)
      if (o instanceof ChampPrincipal){
        ChampPrincipal component = (ChampPrincipal) o;
        // Si les options d'ancrage correspondent
        if (FlagUtils.hasFlag(component.getAnchorOptions(), 7)) {
          // Si le composant est visible
          if (component.isVisibleExt()) {
            h = component.computeRequiredParentSizeChangeToReachPreferredHeight(asDevice);
            // Si la hauteur est supérieure, on la garde
            if (h > maxH) {
              maxH = h;
            }
          }
        }
      }
    }
    // Si on a récupéré une valeur, on la retourne
    return maxH > Integer.MIN_VALUE ? maxH : 0;
  }

  public static final int maxPreferredWidth(Collection<?> objects, boolean asDevice){
    int maxW = Integer.MIN_VALUE;
    int w;
    for (Object o : objects) {
      // On verifie que ce soit bien un champ dans la collection (ça devrait tout le temps etre le cas
      // d'ailleurs)
      if (o instanceof ChampPrincipal){
        ChampPrincipal component = (ChampPrincipal) o;
        // Si les options d'ancrage correspondent
        if (FlagUtils.hasFlag(component.getAnchorOptions(), 8)) {
          // Si le composant est visible
          if (component.isVisibleExt()) {
            w = component.computeRequiredParentSizeChangeToReachPreferredWidth(asDevice);
            // Si la largeur est supérieure, on la garde
            if (w > maxW) {
              maxW = w;
            }
          }
        }
      }
    }
    // Si on a récupéré une valeur, on la retourne
    return maxW > Integer.MIN_VALUE ? maxW : 0;
  }

  /**
   * Affecte une taille au layout de la vue passée en paramètre.
   *
   * @param view La vue dont on change juste les layout params<br>
   * @param width La largeur de la vue<br>
   * @param height La hauteur de la vue<br>
   * @return <code>true</code> si la valeur a effectivement changé, <code>false</code> sinon.<br>
   */
  public static boolean setLayoutSize(View view, int width, int height){
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params == null){
      params = new PositionedLayoutParams(0, 0, 0, 0);
    }
    if (params.width == width && params.height == height) {
      return false;
    }
    params.width = width;
    params.height = height;
    view.setLayoutParams(params);
    return true;
  }

  /**
   * Affecte une position (x,y) au layout passé en paramètre.
   *
   * @param view La vue dont on change juste les layout params<br>
   * @param x Le x<br>
   * @param y Le y<br>
   */
  public static boolean setLayoutPosition(View view, int x, int y) {
    PositionedLayoutParams params = (PositionedLayoutParams)view.getLayoutParams();
    if (params == null){
      params = new PositionedLayoutParams(0, 0, 0, 0);
    }
    if (params.x == x && params.y == y) {
      return false;
    }
    params.x = x;
    params.y = y;
    view.setLayoutParams(params);
    return true;
  }

  /**
   * Affecte une position (x,y) et des dimensions au layout passé en paramètre.
   *
   * @param view La vue dont on change juste les layout params<br>
   * @param width La largeur de la vue<br>
   * @param height La hauteur de la vue<br>
   */
  public static void setLayoutBounds(View view, int x, int y, int width, int height) {
    PositionedLayoutParams params = (PositionedLayoutParams)view.getLayoutParams();
    if (params == null){
      params = new PositionedLayoutParams(0, 0, 0, 0);
    }
    if (params.width == width && params.height == height
        && params.x == x && params.y == y) {
      return;
    }
    params.x = x;
    params.y = y;
    params.width = width;
    params.height = height;
    view.setLayoutParams(params);
  }

  /** Récupère la largeur d'une vue en tenant compte du layout */
  public static final int getLayoutWidth(View view){
    if (view == null){
      return 0;
    }
    else{
      ViewGroup.LayoutParams params = view.getLayoutParams();
      return params != null && params.width >= 0 ? params.width : view.getMeasuredWidth();
    }
  }

  /** Récupère la hauteur d'une vue en tenant compte du layout */
  public static final int getLayoutHeight(View view){
    if (view == null){
      return 0;
    }
    else {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      return params != null && params.height >= 0 ? params.height : view.getMeasuredHeight();
    }
  }

  /**
   * Indique si une {@link View} est partiellement cachée
   * <br>
   * @param view
   *          La vue à tester
   * @return <code>true</code> si elle est partiellement cachée, <code>false</code> sinon
   */
  public static boolean isPartiallyHidden(View view) {
    Rect bounds = new Rect();
    return !view.getGlobalVisibleRect(bounds)
            || bounds.width() < view.getWidth()
            || bounds.height() < view.getHeight();
  }

  /**
   * Ajoute un offset à un vecteur de position en tenant compte de la position relative entre la vue origine de
   * l'offset et la vue origine du vecteur de position.
   *<br>
   * @param from
   *          La vue depuis laquelle on cherche l'offset.
   * @param point
   *          Le vecteur de coordonnées à décaler.
   * @param relativeTo
   *          La vue par rapport à laquelle to est calculé.
   */
  public static final void addRelativeOffset(View from, int[] point, View relativeTo) {
    // Commencer à partir de l'origine de la vue source
    int[] fromOffset = new int[2];
    from.getLocationInWindow(fromOffset);
    point[0]+=fromOffset[0];
    point[1]+=fromOffset[1];
    // Calculer l'offset de la vue 2
    relativeTo.getLocationInWindow(fromOffset);
    point[0]-=fromOffset[0];
    point[1]-=fromOffset[1];
  }

  /** Met à jour la vue contenue dans un composant */
  public static final void updateContainerChild(ScrollContainer container, View child, int oldWidth, int newWidth, boolean forceScroll){
    // Si la largeur diminue et que l'on force le scroll,
    // on place la vue dans un scroll view
    if (oldWidth > newWidth && forceScroll) {
      // On verifie si la vue n'a pas déjà été wrappée dans un scroll
      View view = container.getChildAt(0);
      if (view == child || view == null) {
        container.removeAllViews();
        PageScrollView pageScrollView = new PageScrollView(ActivityProvider.getCurrentActivity());
        pageScrollView.addView(child);
        ScrollBar scrollBar = container.getScrollBar();
        if (scrollBar != null){
          pageScrollView.setScrollBar(scrollBar);
        }
        container.addView(pageScrollView);
      }
      // On reset la taille du composant
      int parentHeight = getLayoutHeight(container);
      if (getLayoutHeight(child) < parentHeight){
        setLayoutSize(child, getLayoutWidth(child), parentHeight);
      }
    }
    else {
      // Sinon si elle a juste changer de taille
      int childHeight = getLayoutHeight(child);
      int parentHeight = getLayoutHeight(container);
      if (oldWidth != newWidth || childHeight < parentHeight) {
        if (childHeight < parentHeight) {
          childHeight = parentHeight;
        }
        setLayoutSize(child, newWidth, childHeight);
      }
      View topView = container.getChildAt(0);
      if (topView != child) {
        if (topView != null){
          // On vire l'éventuel scroll
          ViewParent parent = child.getParent();
          if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
          }
          container.removeAllViews();
        }
        container.addView(child);
      }
    }
  }

  /**
   * Demande le focus tout en forcant l'affichage du clavier.
   *
   * @param view
   *          La vue sur laquelle demander le focus.
   */
  public static final void requestFocusWithKeyboard(View view) {
    if (view.isFocusable()) {
      boolean focusableInTouchMode = view.isFocusableInTouchMode();
      try {
        if (!focusableInTouchMode) {
          // On met à jour le flag puis on demande le focus
          view.setFocusableInTouchMode(true);
        }
        view.requestFocus();
        // Et on force le clavier si besoin.
        if (view instanceof EditText && view.isEnabled() && view.onCheckIsTextEditor()) {
          showKeyboard();
        }
      } finally {
        if (!focusableInTouchMode) {
          view.setFocusableInTouchMode(false);
        }
      }
    }
  }

  /** Set the same color for all states of the text color */
  public static final void setTextColorUniform(TextView textView, int color){
    setTextColorStates(textView, color, color, color);
  }

  /** Set a color for each state of the text color */
  public static final void setTextColorStates(TextView textView, int clickable, int selected, int disabled){
    // Si la vue est activée et que tous les statuts ont la même couleur
    if (textView.isEnabled() && clickable == selected && clickable == disabled){
      // On la set directement (on est en utilisant les codes couleur 0xAARRGGBB)
      textView.setTextColor(clickable);
    }
    // Si elles ont toutes la meme couleur, on simplifie un peu les choses
    else if (clickable == selected && clickable == disabled){
      // On set du coup une seule couleur
      textView.setTextColor(new TextColorStateList(clickable));
    }
    else if (selected != disabled) {
      // Sinon, et bien tant pis, on va stocker les trois couleurs
      textView.setTextColor(new TextColorStateList(clickable, selected, disabled));
    }
    else{
      textView.setTextColor(new TextColorStateList(clickable, selected));
    }
  }

  public static final void applyTextColorRecursive(ViewGroup parent, int clickable, int selected){
    if (parent == null){
      return;
    }
    // On applique les couleurs récursivement pour tout le container
    int nbChilds = parent.getChildCount();
    View child;
    for(int i=0; i<nbChilds; ++i) {
      child = parent.getChildAt(i);
      if (child instanceof TextView) {
        setTextColorStates((TextView)child, clickable, selected, clickable);
      }
      else if (child instanceof ViewGroup){
        applyTextColorRecursive((ViewGroup)child, clickable, selected);
      }
    }
  }

  /** Modifie l'état activé d'un textview */
  public static final void setTextEnabledState(TextView edit, boolean enabled){
    if (edit.isEnabled() == enabled){
      return;
    }
    ColorStateList textColors = edit.getTextColors();
    if (!enabled){
      // Si la couleur n'est pas déjà un statelist
      if (!(textColors instanceof TextColorStateList)){
        // On crée un color state pour avoir les couleurs par état
        edit.setTextColor(new TextColorStateList(textColors.getDefaultColor()));
      }
      // On applique l'ombre blanche
      edit.setShadowLayer(ScreenUtils.DP_1, ScreenUtils.DP_1, ScreenUtils.DP_1, Color.WHITE);
    }
    else{
      // On vire les effets 3D
      edit.setShadowLayer(0,0,0,Color.TRANSPARENT);
    }
    edit.setEnabled(enabled);
  }

  /** Met à jour l'état enabled / disabled de tous les composants du container passé en paramètre */
  public static final void setEnabledRecursive(ViewGroup parent, boolean enabled){
    // Si le composant n'a pas été initialisé
    if (parent == null){
      // On quitte
      return;
    }
    // On set le state enabled / disabled récursivement pour tout le container
    int nbChilds = parent.getChildCount();
    View child;
    for(int i=0; i<nbChilds; ++i) {
      child = parent.getChildAt(i);
       if (child instanceof TextView) {
         // Gestion du color state final
        setTextEnabledState((TextView)child, enabled);
      }
      else if (child instanceof ViewGroup){
        setEnabledRecursive((ViewGroup)child, enabled);
      }
    } // for
  }

  public static final void setShadowPosition(TextView text, int position, int color){
    switch (position) {
      case 1:
        text.setShadowLayer(ScreenUtils.DP_1, ScreenUtils.DP_1, ScreenUtils.DP_1, color);
        break;
      case 2:
        text.setShadowLayer(ScreenUtils.DP_1, -ScreenUtils.DP_1, -ScreenUtils.DP_1, color);
        break;
      case 3:
        text.setShadowLayer(ScreenUtils.DP_1, -ScreenUtils.DP_1, ScreenUtils.DP_1, color);
        break;
      case 4:
        text.setShadowLayer(ScreenUtils.DP_1, ScreenUtils.DP_1, -ScreenUtils.DP_1, color);
        break;
      case 9:
        text.setShadowLayer(ScreenUtils.DP_1, 0, ScreenUtils.DP_1, color);
        break;
      case 10:
        text.setShadowLayer(ScreenUtils.DP_1, 0, -ScreenUtils.DP_1, color);
        break;
      case 11:
        text.setShadowLayer(ScreenUtils.DP_1, -ScreenUtils.DP_1, 0, color);
        break;
      case 12:
        text.setShadowLayer(ScreenUtils.DP_1, ScreenUtils.DP_1, 0, color);
        break;
      default:
        text.setShadowLayer(ScreenUtils.DP_1, -ScreenUtils.DP_1, -ScreenUtils.DP_1, color);
        break;
    }
  }

  /** Application d'une bordure sur une vue */
  @SuppressWarnings("deprecation")
  public static Border applyBackground(View v, Border edge){
    // Si pas de bordure, on ne touche à rien
    if (edge == null){
      return null;
    }
    int padding = 0;
    if (edge instanceof ImageBorder){
      String imgDescr = ((ImageBorder)edge).getImageDescription();
      Drawable drawable = null;
      // Si on a une description, on cherche l'image associée
      if (!StringUtils.isEmpty(imgDescr)){
        drawable = DrawableFactory.createDrawable(imgDescr);
      }
      if (drawable != null){
        // On passe l'image au composant
        v.setBackgroundDrawable(drawable);
        padding = ((ImageBorder)edge).getImagePadding();
        if (v instanceof ViewGroup && drawable instanceof StateListDrawable){
          ((ViewGroup)v).setAddStatesFromChildren(true);
        }
      }
      else{
        v.setBackgroundDrawable(null);
      }
      edge = null;
    }
    else {
      v.setBackgroundDrawable(null);
      if (edge != null){
        padding = edge.getPadding();
      }
    }
    if (padding > 0){
      v.setPadding(v.getPaddingLeft() + padding, v.getPaddingTop() + padding, v.getPaddingRight() + padding,
          v.getPaddingBottom() + padding);
    }
    return edge;
  }

  /** Masque le clavier */
  public static void hideKeyboard() {
    // Si l'edit se trouve dans une fenetre pas encore initialisée
    WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetre != null && !fenetre.isInitialisee()){
      // On n'affichera pas le keyboard lors de la fin de l'init
      fenetre.setAfficheClavierEnOuverture(false);
    }
    else{
      final ExecutionContext currentContext = WDAppelContexte.getContexte().getExecutionContext();
      if (currentContext != null
          && (currentContext.getType() == 11 || currentContext.getType() == 15)){
        UiThread.postToMainThread(new KeyboardHideTask());
      }
      else{
        toggleKeyboard(false);
      }
    }
  }

  /** Affiche le clavier */
  public static void showKeyboard() {
    // Si l'edit se trouve dans une fenetre pas encore initialisée
    WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetre != null && !fenetre.isInitialisee()){
      // Et bien on affiche le keyboard lors de la fin de l'init
      fenetre.setAfficheClavierEnOuverture(true);
    }
    else{
      toggleKeyboard(true);
    }
  }

  /**
   * Fonction commune pour afficher ou masquer le clavier
   *
   * @param withShow
   *          <code>True</code> Si le clavier doit etre affiche, <code>false</code> sinon.
   */
  static final void toggleKeyboard(boolean withShow) {
    if (withShow) {
      InputMethodManager imm = (InputMethodManager) ApplicationManager.getInstance()
              .getSystemService(STRINGS[1]);
      imm.toggleSoftInput(0, 1);
    } 
    else {
      Activity activity = ActivityProvider.getCurrentActivity();
      InputMethodManager imm = (InputMethodManager) activity
              .getSystemService(STRINGS[1]);
      View view = activity.getWindow().getDecorView();
      if (view != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
      }
    }
  }

  /** Supprime la pénombre associée à une fenetre */
  public static final void removeWindowDim(ChampPrincipal component){
    WDFenetre fenetre = (WDFenetre) component.getFenetreMere();
    if (fenetre != null && !fenetre.isMaximisee()) {
      WindowManager.LayoutParams params = fenetre.getActivite().getWindow().getAttributes();
      params.dimAmount = 0;
      fenetre.getActivite().getWindow().setAttributes(params);
    }
  }

  /** Récupérer tous les enfants d'un parent d'un certain type (récursif) */
  @SuppressWarnings("unchecked")
  public static <T extends View> Collection<T> findChildrenOfType(ViewGroup parent, Class <T> type, Collection<T> result){
    // Si la liste n'a pas été créée
    if (result == null){
      // On la crée
      result = new LinkedList<T>();
    }
    Class<? extends View> childClass;
    View child;
    int nbChilds = parent.getChildCount();
    for(int i=0; i<nbChilds; ++i) {
      // On recupere l'enfant
      child = parent.getChildAt(i);
      // On recupere son type
      childClass = child.getClass();
      // Si on a trouve un enfant du bon type
      if (type.isAssignableFrom(childClass)){
        // On le passe dans la liste des resultats
        result.add((T)child);
      }
      // Si l'enfant est un ViewGroup
      if (child instanceof ViewGroup){
        // On continue la recherche
        findChildrenOfType((ViewGroup)child, type, result);
      }
    }
    return result;
  }

  /** Récupérer l'ancètre du parent d'un certain type (récursif) */
  @SuppressWarnings("unchecked")
  public static <T extends ViewGroup> T findAncestorOfType(View view, Class <T> type){
    // On récupère le parent
    ViewParent parent = view.getParent();
    // Si le parent est bien un ViewGroup
    if (parent instanceof ViewGroup){
      if (type.isAssignableFrom(parent.getClass())){
        return (T)parent;
      }
      else{
        return findAncestorOfType((ViewGroup)parent, type);
      }
    }
    // On ne trouve pas l'ancetre, on revoie null
    return null;
  }

  /**
   * Indique si une Vue se trouve dans l'emprise d'un cercle dont les dimensions correspondent à la Vue elle-même.
   *
   * @param x
   *          La position X dans la vue.
   * @param y
   *          La position Y dans la vue.
   * @param v
   *          La vue de référence.
   * @return <code>True</code> si le point se trouve dans le cercle, <code>false</code> sinon.
   */
  public static final boolean isWithinCircle(int x, int y, View v) {
    int width = v.getWidth(), height = v.getHeight();
    // Trouver le milieu du cercle
    int midX = width/2, midY = height/2;
    // Trouver le rayon du cercle (si la vue n'est pas carré on prend le plus petit)
    int rayon = Math.min(width/2, height/2);
    // On détermine la distance entre le point x,y et le centre du cercle
    int distance = (int)Math.sqrt(Math.pow(midX - x, 2) + Math.pow(midY - y, 2));
    // Si la distance est inferieur au rayon, ça veut dire que le point est a l'intérieur du cercle
    return distance <= rayon;
  }

  /** Convertit une position dans une vue en coordonnées absolues (fenêtre, écran ou image) */
  public static final int[] resolveAbsolutePosition(int x, int y, LocatableField source, int reference){
    int[] location = new int[]{ x, y };
    View parentView = ((ChampPrincipal) source).getCompPrincipal();
    // Selon la référence
    switch (reference) {
      case 0:
        // Coordonnées par rapport à la fenêtre
        source.getLocationInWindow(location);
        location[0] = (int) ScreenUtils.convertUnitsDefault(location[0] + x, 1, source.getDisplayUnit());
        location[1] = (int) ScreenUtils.convertUnitsDefault(location[1] + y, 1, source.getDisplayUnit());
        break;
      // Si les coordonnées sont celles de l'écran
      case 1:
        // On retourne les coordonnées par rapport à l'écran
        parentView.getLocationOnScreen(location);
        location[0] = (int) ScreenUtils.convertUnitsDefault(location[0] + x, 1, source.getDisplayUnit());
        location[1] = (int) ScreenUtils.convertUnitsDefault(location[1] + y, 1, source.getDisplayUnit());
        break;
      case 3:
        ImageField image = ((WDObjet) source).checkType(ImageField.class);
        if (image != null) {
          image.convertirPositionDansImage(location);
        } else {
          location[0] = location[1] = -1;
        }
        break;
      default:
        DebugLog.checkAssertion(reference == 2, STRINGS[0]);
        break;
    }
    return location;
  }

  /** Indique si la liste passée en paramètre est scrollable dans la direction
   * passée en paramètre
   */
  public static final boolean isListScrollable(ListControl list, int direction){
    AbsListView listView = (AbsListView) list.getListView();
    int count = listView.getChildCount();

    if ( count == 0 ){
      return false;
    }

    int first = listView.getFirstVisiblePosition();

    if ( direction > 0 ){
      int last = count - 1;
      int bottomLocal = listView.getChildAt( last ).getBottom();

      return ( first + count < list.getItemCount() ||
            bottomLocal > listView.getHeight() - listView.getPaddingBottom() );
    }
    else{
      int topLocal = listView.getChildAt( 0 ).getTop();

      return ( first > 0 || topLocal < listView.getPaddingTop() );
    }
  }

  /** Première étape du décodage d'une chaîne */
  private static char[] prepareChars(String s){
    char[] chars = s.toCharArray();
    if (chars.length < 2){
      chars[0] ^= 0x15;
    }
    return chars;
  }

  /** Décode une chaîne par un XOR cyclique sur 5 valeurs */
  private static String decodeChars(char[] chars){
    for (int i = 0; i < chars.length; i++){
      int key;
      switch (i % 5){
        case 0:
          key = 77;
          break;
        case 1:
          key = 88;
          break;
        case 2:
          key = 67;
          break;
        case 3:
          key = 52;
          break;
        default:
          key = 21;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
