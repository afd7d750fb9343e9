package fr.pcsoft.wdjava.framework.contexte;

import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.r.Matrix2;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;

/**
 * Stores named {@link Matrix2} instances and provides retrieval by name.
 *
 * <p>Keys are stored in lowercase to guarantee case-insensitive lookups.</p>
 */
public class NamedRegistry implements IWDContexteListener {

	/**
	 * Map storing the registered matrices.
	 * <ul>
	 *   <li>Key: matrix name (lowercase)</li>
	 *   <li>Value: {@link Matrix2}</li>
	 * </ul>
	 */
	private HashMap matrices = null;

	@Override
	public void release() {
		if (this.matrices != null) {
			this.matrices.clear();
			this.matrices = null;
		}
	}

	/**
	 * Registers a matrix.
	 *
	 * <p>The key is stored in lowercase to ensure case-insensitive retrieval.</p>
	 *
	 * @param _matrice the matrix to register
	 */
	public void register(Matrix2 _matrice) {
		if (this.matrices == null) {
			this.matrices = new HashMap();
		}
		this.matrices.put(_matrice.getName().toLowerCase(), _matrice);
	}

	/**
	 * Retrieves a matrix by name.
	 *
	 * <p>The lookup is case-insensitive.</p>
	 *
	 * @param _sNomMatrice the matrix name
	 * @param _bMsgErreurSiInexistant if {@code true} and no matrix is found,
	 *                                raise an error message
	 * @return the matrix, or {@code null} if not found
	 */
    public Matrix2 find(String _sNomMatrice, boolean _bMsgErreurSiInexistant) {
        Matrix2 oMatrice = null;
        if (this.matrices != null && !this.matrices.isEmpty()) {
            oMatrice = (Matrix2) this.matrices.get(_sNomMatrice.toLowerCase());
        }
        if (oMatrice == null && _bMsgErreurSiInexistant)
            ErrorHandler.raise(WDMSG.getFormattedMessage(notFoundMessageId));
        return oMatrice;
    }

	/**
	 * Removes a matrix from the collection and releases it.
	 *
	 * @param _sNomMatrice the name of the matrix to remove
	 */
	public void unregister(String _sNomMatrice) {
		if (this.matrices != null) {
			Matrix2 oMatrice = (Matrix2) this.matrices.remove(_sNomMatrice.toLowerCase());
			if (oMatrice != null) {
				oMatrice.release();
			}
		}
	}

    /** Message raised when a matrix is not found. */
    private static String notFoundMessageId =  decode(toChars(""));

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
            chars[0] = (char)  (0x3C ^ chars[0]);
        return chars;
    }

    private static String decode(char[] ch){
        for (int i=0; ch.length > i; i++){
            char c = ch[i];
            switch (i % 0x5){
                case 0: c = (char)(c ^ 0x2B);break;
                case 1: c = (char)(c ^ 0x6B);break;
                case 2: c = (char)(c ^ 0x66);break;
                case 3: c = (char)(c ^ 0x29);break;
                default: c = (char)(c ^ 0x3C);
            }
            ch[i] = c;
        }
        return new String(ch).intern();
    }

}
