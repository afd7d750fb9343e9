/*
 * Row view of a repeating zone that is bound to an item index. On draw it paints the row
 * background from the item's style color, or else from alternating zone colors. It then copies the
 * item's attributes into the zone's field properties and draws the zone's shared header layout as
 * the row content. It reports no focusable content, does not pass the pressed state to children,
 * and forces its size to the list width by its own item height.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;

// Vue d'un item de zone répétée
class ZoneRepeteeItemLayout extends FrameLayout {
    /**
     * Row height in pixels; onMeasure uses 40 whenever this is 0 or less.
     */
    private int itemHeight = 40;
    /**
     * -1 means unbound, in which case onDraw only draws the shared layout.
     */
    public int m_nIndiceItem;
    final WDZoneRepetee repetee;
    /**
     * Built once at class load by scrambleChars then unscrambleText, and logged when a bound item
     * is missing.
     */
    private static String scrambledText = unscrambleText(scrambleChars(""));

    public ZoneRepeteeItemLayout(WDZoneRepetee repetee, Context context) {
        super(context);
        this.repetee = repetee;
        this.m_nIndiceItem = -1;
        setBackgroundColor(Color.TRANSPARENT);
    }

    protected void onDraw(Canvas canvas) {
        int compteur = ElementIhm.compteur;
        if (this.m_nIndiceItem >= 0) {
            WDAbstractZoneRepetee.WDItemZR wDItemZR = (WDAbstractZoneRepetee.WDItemZR) this.repetee.modeleDonnees.getItem(this.m_nIndiceItem);
            // A missing item logs the static text; with compteur 0 the shared layout is drawn and
            // the method stops.
            if (wDItemZR == null) {
                DebugLog.logMessage(scrambledText);
                if (compteur == 0){
                    WDZoneRepetee.getLayoutEntete(this.repetee).draw(canvas);
                    return;
                }
            }
            // getInfoStyle(3) supplies a per-row color when one is set.
            RgbColor CouleurInstance = (RgbColor) wDItemZR.getInfoStyle(3);
            if (CouleurInstance == null) {
                // Example: row 4 is even and takes the alternate color, row 5 the regular one;
                // with ElementIhm.compteur non-zero the regular color always wins.
                CouleurInstance = this.m_nIndiceItem % 2 == 0 ? WDZoneRepetee.getCouleurCelluleAlterne(this.repetee) : WDZoneRepetee.getCouleurCellule(this.repetee);
                if (compteur != 0) {
                    CouleurInstance = WDZoneRepetee.getCouleurCellule(this.repetee);
                }
            }
            // A null color or an ARGB value of 0 skips the fill, and so do pressed or selected
            // rows.
            if (!(CouleurInstance == null || CouleurInstance.getArgb() == 0 || isPressed() || isSelected())) {
                canvas.drawColor(CouleurInstance.getArgb());
            }
            // The item's values are copied into the fields before the shared layout draws, so that
            // layout shows this row's data.
            this.repetee.affecterAttributVersPropChamp(wDItemZR);
        }
        WDZoneRepetee.getLayoutEntete(this.repetee).draw(canvas);
    }

    /**
     * Always reports no focusable descendants, whatever the children contain.
     */
    public boolean hasFocusable() {
        return false;
    }

    /**
     * Left empty, so the pressed state of the row is not passed to its children.
     */
    protected void dispatchSetPressed(boolean pressed) {
    }


    @Override
    protected void onMeasure(int wSpec, int hSpec) {
    	// Raw pixel values are passed where measure specs are expected; the measured size is then
    	// overridden to list width by item height.
    	super.onMeasure(this.repetee.listView.getWidth(), this.itemHeight>0 ?this.itemHeight:40);
        setMeasuredDimension(this.repetee.listView.getWidth(),this.itemHeight>0 ?this.itemHeight:40);
        
    }

    public void setItemHeight(int h) {
        this.itemHeight = h;
    }
    
    
    /**
     * Only a one-character input has its first character XORed with 0x3b; other lengths are
     * returned unchanged.
     */
    private static char[] scrambleChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length<2 && chars.length > 0)
            chars[0] = (char) (chars[0]^0x3b);
        return chars;
    }  
        
        // Déchiffrement par XOR avec une clé cyclique de 5 valeurs
        private static String unscrambleText(char[] chars) {
            // Each character is XORed with one of five keys chosen by index mod 5, so index 7 uses
            // the same key as index 2; the result is interned.
            int count=0,l=chars.length;
            while (l>count) {
                switch(count%5) {
                    case 0 : chars[count] = (char) (chars[count]^0x71);break;
                    case 1 : chars[count] = (char) (chars[count]^0x2);break;
                    case 2 : chars[count] = (char) (chars[count]^0x63);break;
                    case 3 : chars[count] = (char) (chars[count]^0x5D);break;
                    default : chars[count] = (char) (chars[count]^0x3B);break;
                }
                count++;
            }
            return new String(chars).intern();
        }
}
