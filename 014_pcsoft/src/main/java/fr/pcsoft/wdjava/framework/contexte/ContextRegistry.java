package fr.pcsoft.wdjava.framework.contexte;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Registry of contexts.
 *
 * <p>Manages a fixed set of context objects, created on first access,
 * and exposes helpers to access the current context.</p>
 *
 * <p>There are currently five types of contexts:</p>
 * <ul>
 *   <li>{@code ID_CTX_GENERAL} : general context ({@link WDContexte})</li>
 *   <li>{@code ID_CTX_MATH} : mathematical context ({@link NamedRegistry})</li>
 *   <li>{@code ID_CTX_HTTP} : HTTP context ({@link DataHolder})</li>
 *   <li>{@code ID_CTX_CHAINE} : string context ({@link ModeState})</li>
 *   <li>{@code ID_CTX_VM} : VM context ({@link IdObjectList})</li>
 * </ul>
 */
public class ContextRegistry {

	/** General context identifier. */
	public static final int ID_CTX_GENERAL = 0;

	/** Mathematical context identifier. */
	public static final int ID_CTX_MATH = 1;

	/** HTTP context identifier. */
	public static final int ID_CTX_HTTP = 2;

	/** String context identifier. */
	public static final int ID_CTX_CHAINE = 3;

	/** Virtual machine context identifier. */
	public static final int ID_CTX_VM = 4;

	private final IWDContexteListener[] contexts = new IWDContexteListener[5];

	/**
	 * Shared flag; when set, the loops over contexts and entries stop early.
	 */
	public static boolean interrupted;

	private static String errorMessage = decode(toChars(""));

	/**
	 * Release all managed contexts.
	 */
	public void releaseAll() {
		IWDContexteListener context = null;
		int length = (contexts != null) ? contexts.length : 0;
		for (int i = 0; i < length; i++) {
			context = contexts[i];
			if (context != null) {
				context.release();
			}
			if (interrupted)
				break;
		}
	}

	/**
	 * Get the context depending on the id type, creating it if needed.
	 * 
	 * @param _idCtx the context identifier
	 * @return the context instance
	 * @throws IllegalArgumentException if the identifier is invalid
	 */
	public IWDContexteListener getContext(int _idCtx) throws IllegalArgumentException {
		IWDContexteListener context = null;
		if (_idCtx >= 0 && _idCtx < contexts.length) {
			context = contexts[_idCtx];
			if (context == null) {
				switch (_idCtx) {
				case ID_CTX_GENERAL:
					context = new WDContexte();
					break;
				case ID_CTX_MATH:
					context = new NamedRegistry();
					break;
				case ID_CTX_HTTP:
					context = new DataHolder();
					break;
				case ID_CTX_CHAINE:
					context = new ModeState();
					break;
				case ID_CTX_VM:
					context = new IdObjectList();
					break;
				}
				contexts[_idCtx] = context;
			}
		} else {
			throw new IllegalArgumentException(errorMessage);
		}
		return context;
	}

	/** The application's contexts (one, as the current context is WDAppelContexte's one). */
	private static final ContextRegistry registry = new ContextRegistry();

	/**
	 * The mathematical context (the application's named matrices).
	 *
	 * @return the mathematical context
	 */
	public static NamedRegistry getCtxMath() {
		return (NamedRegistry) registry.getContext(ID_CTX_MATH);
	}

	/**
	 * The HTTP context (the last request's headers, content type, answer and destination file).
	 *
	 * @return the HTTP context
	 */
	public static DataHolder getCtxHTTP() {
		return (DataHolder) registry.getContext(ID_CTX_HTTP);
	}

	/**
	 * Notifies the current context of the execution of a WL function and returns it.
	 *
	 * @param fnName name of the function
	 * @return the current context
	 */
	public static WDContexte callFunction(String fnName) {
		return ContextRegistry.callFunction(fnName, true, false);
	}

	/**
	 * Notifies the current context of the execution of a WL function and returns it.
	 *
	 * @param fnName name of the function
	 * @param clear flag passed to the notification
	 * @return the current context
	 */
	public static WDContexte callFunction(String fnName, boolean clear) {
		return ContextRegistry.callFunction(fnName, clear, false);
	}

	/**
	 * Notifies the current context of the execution of a WL function and returns it.
	 *
	 * @param fnName name of the function
	 * @param clear flag passed to the notification
	 * @param isWLBloc flag passed to the notification
	 * @return the current context
	 */
	public static WDContexte callFunction(String fnName, boolean clear, boolean isWLBloc) {
		WDContexte ctx = WDAppelContexte.getContexte();
		ctx.notifExecFoncWL(fnName, clear, isWLBloc);
		return ctx;
	}

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
            chars[0] = (char)  (0x64 ^ chars[0]);
        return chars;
    }

    private static String decode(char[] ch){
        for (int i=0; ch.length > i; i++){
            char c = ch[i];
            switch (i % 0x5){
                case 0: c = (char)(c ^ 0x5B);break;
                case 1: c = (char)(c ^ 0x3B);break;
                case 2: c = (char)(c ^ 0x51);break;
                case 3: c = (char)(c ^ 0x2C);break;
                default: c = (char)(c ^ 0x64);
            }
            ch[i] = c;
        }
        return new String(ch).intern();
    }
}
