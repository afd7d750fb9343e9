/*
 * Base for lazy collection combinators that wrap a ParcoursProvider. A subclass decides for each
 * element through accept and may replace it through transform. createParcours hands the filter to
 * a FilteredParcours, which walks a traversal of the wrapped provider. The filter behaves as a
 * read-only value: assigning to it or asking it for a member raises an error, and getSource and
 * getDefaultValue forward to the wrapped provider.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;
import fr.pcsoft.wdjava.core.types.BaseType;

public abstract class AbstractFilter extends BaseType implements ParcoursProvider {
    /**
     * Provider that traversals pull from. It is package-visible so FilteredParcours can open its
     * inner traversal on it. release sets it to null, so getSource and getDefaultValue must be
     * called before release.
     */
    ParcoursProvider source;
    /**
     * Message keys read by index: 0 for the type name, 3 for the assignment error, and 2 with
     * argument 1 for the member-access error.
     */
    private static final String[] names = new String[]{
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
    };

    public AbstractFilter(ParcoursProvider source) {
        this.source = source;
    }

    @Override
    public void release() {
        this.source = null;
    }

    @Override
    public String getNomType() {
        return MessageBuilder.getText(names[0]);
    }

    @Override
    public int getTypeVar() {
        return 158;
    }

    @Override
    public void setValeur(WDObjet valeur) {
        // Any assignment is refused, because the filter only exposes its source's elements and
        // holds no value of its own.
        WDErreurManager.raiseError(MessageBuilder.getMessage(names[3]));
    }

    @Override
    public WDObjet getValeur() {
        // The filter is its own value, so reading it yields the object that is then traversed.
        return this;
    }

    @Override
    public boolean isEvaluable() {
        return false;
    }

    @Override
    public void razVariable() {
    }

    @Override
    public WDObjet getElement(String name) {
        return this.getElement(name, true);
    }

    @Override
    public WDObjet getElement(String name, boolean flag) {
        // Every member lookup raises an error, whatever the flag, and the message reports this
        // type's name.
        WDErreurManager.raiseError(MessageBuilder.getMessage(names[2], names[1], this.getNomType()));
        return null;
    }

    /**
     * FilteredParcours calls this once for each source element, in traversal order, so a subclass
     * may keep state across calls.
     */
    protected abstract boolean accept(WDObjet element);

    /**
     * Applied only to accepted elements. The default returns the element unchanged.
     */
    protected WDObjet transform(WDObjet element) {
        return element;
    }

    /**
     * Each call opens a fresh traversal of the source and passes all loop arguments through
     * unchanged. It does not reset any state that a subclass keeps.
     */
    public IWDParcours createParcours(WDObjet variableParcours, WDObjet cle, WDObjet compteur, WDObjet filtre, boolean bSensParcoursAsc, boolean bParValeur) {
        return new FilteredParcours(this, variableParcours, cle, compteur, filtre, bSensParcoursAsc, bParValeur);
    }

    public WDObjet getSource() {
        return this.source.getSource();
    }

    public WDObjet getDefaultValue() {
        return this.source.getDefaultValue();
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 98;
        }
        return chars;
    }

    /**
     * Each char is XORed in place with a key chosen by its position modulo 5. For example, index 7
     * gives 7 % 5 = 2, so key 38. The result is interned.
     */
    private static String decode(char[] chars) {
        for (int i = 0, n = chars.length; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 104;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
