package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Gestionnaire de cycle de vie de l'application.
 * <p>
 * Implémentation de base de l'interface ProjectListener.
 * <p>
 * Suspend l'exécution pendant 3 secondes lors de la mise en pause de
 * l'application.
 */
final class AppStateListener implements ProjectListener {

    /**
     * Identifiant de classe pour le logging.
     */
    private final static String tag = xorToString(xorChars("")); //$NON-NLS-1$

    /**
     * Méthode de pause avec identifiant.
     * <p>
     * Ignorée dans cette implémentation mais requise par l'interface.
     * 
     * @param id
     *            Identifiant
     */
    @Override
    public void pause(final String id) {
    }

    /**
     * Suspend l'exécution pendant 3 secondes lors de la mise en pause de
     * l'application.
     */
    @Override
    public void pause() {
        try {
            ThreadUtils.sleep(3000);
        } catch (Exception e) {
            DebugLog.logException(tag, e);
        }
    }

    /**
     * Méthode de reprise avec identifiant.
     * <p>
     * Ignorée dans cette implémentation mais requise par l'interface.
     * 
     * @param id
     *            Identifiant
     */
    @Override
    public void resume(final String id) {
    }

    /**
     * Méthode de reprise standard.
     * <p>
     * Ignorée dans cette implémentation mais requise par l'interface.
     */
    @Override
    public void resume() {
    }

    private static char[] xorChars(String value) {
        char[] props = value.toCharArray();
        if(props.length<2) {
            props[0]^=0x30;
        }
        return props;
    }

    private static String xorToString(char[] chars) {
        for(int i=0,len=chars.length;i<len;i++) {
            switch(i%5) {
                case 0:
                    chars[i]^=0x26;
                    break;
                case 1:
                    chars[i]^=0x68;
                    break;
                case 2:
                    chars[i]^=0x34;
                    break;
                case 3:
                    chars[i]^=0x7e;
                    break;
                case 4:
                    chars[i]^=0x30;
                    break;
            }
        }
        return new String(chars).intern();
    }
}
