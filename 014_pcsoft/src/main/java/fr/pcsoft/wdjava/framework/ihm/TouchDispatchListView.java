/*
 * List view for a repeated zone that looks at each touch before normal dispatch. On a finger-down,
 * it finds the touched row and checks each editable, enabled field of the zone for one whose
 * visible area contains the point, converted into the row's coordinates. It then asks the zone's
 * selector to show itself over that row for the matching field. Every event still goes on to the
 * standard ListView handling, so scrolling and clicks behave as usual.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

import java.util.Collection;

class TouchDispatchListView extends ListView {
    final WDZoneRepetee repetee;

    TouchDispatchListView(WDZoneRepetee owner, Context context) {
        super(context);
        this.repetee = owner;
    }

    /**
     * ListView caps arrow-key scrolling at this amount, so returning Integer.MAX_VALUE removes the
     * cap.
     */
    public int getMaxScrollAmount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int compteur = ElementIhm.compteur;

        // Only a finger-down (action 0) is examined, and only when the zone has a selector and is
        // in state 0.
        if (WDZoneRepetee.getSelecteur(this.repetee) != null && this.repetee._getEtat() == 0 &&
                event.getAction() == 0) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // pointToPosition returns -1 when no row is under the point, which skips the lookup.
            int index = this.repetee.listView.pointToPosition(x, y);
            if (index >= 0) {
                // Children are indexed from the first visible row; for example, with row 12 first
                // visible, touching row 14 gives child 2.
                View view = this.repetee.listView.getChildAt(index - this.repetee.listView.getFirstVisiblePosition());
                if (view instanceof ZoneRepeteeItemLayout) {
                    int[] position = {x, y};
                    // Ramène le point touché dans le repère de l'item
                    ViewLayoutHelper.computeOffset(this.repetee.listView, position, view);
                    ChampConteneur selector = null;
                    // Only fields editable inside the zone, in state 0 and with a visible
                    // container are tested.
                    for (ChampConteneur container : (Collection<ChampConteneur>) this.repetee.mapChamps.values()) {
                        if (container.isChampEditableDansZR() && container._getEtat() == 0) {
                            View origin, content;
                            origin = container.getCompPrincipal();
                            content = container.getCompConteneur();

                            if (content.getVisibility() == View.VISIBLE) {
                                Rect hit = new Rect();
                                content.getHitRect(hit);

                                if (hit.contains(position[0], position[1])) {
                                    boolean matches = false;
                                    verification: {
                                        // When the main component is the container itself, the
                                        // container hit test is enough.
                                        if (origin == content) {
                                            matches = true;
                                            if (compteur == 0) {
                                                break verification;
                                            }
                                        }

                                        // Zone du composant principal, décalée dans le repère du conteneur
                                        origin.getHitRect(hit);
                                        // The main component's rectangle is shifted by the
                                        // container's edges to match the row coordinates used for
                                        // the point.
                                        hit.bottom += content.getBottom();
                                        hit.top += content.getTop();
                                        hit.right += content.getRight();
                                        hit.left += content.getLeft();

                                        if (hit.contains(position[0], position[1])) {
                                            matches = true;
                                        }
                                    }

                                    if (matches) {
                                        // Over a full loop, the last matching field wins.
                                        selector = container._getEtat() == 0 ? container : null;
                                    }
                                }
                            }

                        }

                        // With a non-zero counter the search stops after the first field.
                        if (compteur != 0) {
                            break;
                        }
                    }

                    if (selector != null) {
                        WDZoneRepetee.getSelecteur(this.repetee).afficherItem(index, view, selector);
                    }

                }
            }
        }

        // The touch is always passed on, whether or not a selector was shown.
        return super.dispatchTouchEvent(event);
    }
}
