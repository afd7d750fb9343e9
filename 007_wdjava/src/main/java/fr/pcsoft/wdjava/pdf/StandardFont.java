/*
 * Font named by a string, with an optional code page; both are passed straight to the FontBase
 * constructors.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.print.FontBase;

public class StandardFont extends FontBase {
    public StandardFont(String name) {
        super(name);
    }
    public StandardFont(String name,String codePage) {
        super(name,codePage);
    }
}
