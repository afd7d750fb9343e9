/*
 * Unchecked exception type in the window package, with no added members.
 */
package fr.pcsoft.wdjava.window;

public class WindowRuntimeException extends RuntimeException {

}
