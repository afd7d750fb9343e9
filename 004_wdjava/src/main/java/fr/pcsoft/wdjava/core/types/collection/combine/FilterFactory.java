/*
 * Static entry points that build each combinator from its providers and callbacks.
 */
package fr.pcsoft.wdjava.core.types.collection.combine;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.parcours.ParcoursProvider;

public class FilterFactory {
    public FilterFactory() {
    }

    public static AbstractFilter distinct(ParcoursProvider source) {
        return new DistinctFilter(source);
    }

    public static AbstractFilter except(ParcoursProvider except, ParcoursProvider source) {
        // The arguments reach ExceptFilter in swapped order: source first, then except.
        return new ExceptFilter(source, except);
    }

    public static AbstractFilter union(ParcoursProvider first, ParcoursProvider second, boolean bAllowDuplicate) {
        // The second provider is also passed as the wrapped source, so getSource and
        // getDefaultValue of a union answer from it. Traversal uses both first and second.
        return new UnionFilter(second, first, second, bAllowDuplicate);
    }

    public static AbstractFilter filter(ParcoursProvider source, ParcoursCallback procedure) {
        return new ProcedureFilter(source, procedure);
    }

    public static AbstractFilter map(ParcoursProvider source, ParcoursCallback procedure) {
        return new MapFilter(source, procedure);
    }
}
