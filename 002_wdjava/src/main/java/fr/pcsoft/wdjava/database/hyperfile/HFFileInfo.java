/*
 * Carries the descriptive attributes of one data file, such as type, name, path, flags, alias and
 * label, together with the session id of the call context that created it. Both constructors read
 * that session id from WDAppelContexte at construction time, so the object stays tied to whichever
 * session was current then. Values are only read back through getters. copy gives a shallow clone,
 * and release clears the string fields.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class HFFileInfo implements HFDataObject, Cloneable {
    private int type = 0;
    private String name = "";
    private String path = "";
    private int flags = 0;
    private String alias = "";
    private String label = "";
    private String sessionId = "";
    private String comment = "";
    private String owner = "";
    /**
     * Tag passed to DebugLog when cloning fails in copy.
     */
    private static final String logTag = decodeKey(encodeKey(""));


    /**
     * Short form: path, label, comment and owner keep their empty-string defaults and flags stays
     * 0, so these getters return non-null values.
     */
    public HFFileInfo(int type, String name, String alias) {
        this.type = type;
        this.name = name;
        this.alias = alias;
        // Needs a current context from WDAppelContexte.getContexte(); the id is captured once here
        // and is never refreshed afterwards.
        sessionId = WDAppelContexte.getContexte().getSessionId();
    }


    public HFFileInfo(int type, String name, int flags, String path, String alias, String label, String comment, String owner) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.flags = flags;
        this.alias = alias;
        this.label = label;
        this.comment = comment;
        this.owner = owner;
        sessionId = WDAppelContexte.getContexte().getSessionId();
    }


    /**
     * Nulls every String field while type and flags keep their values, so the string getters
     * return null after this call.
     */
    public void release() {
        name = null;
        path = null;
        alias = null;
        label = null;
        sessionId = null;
        comment = null;
        owner = null;
    }


    public String getName() {
        return name;
    }


    public String getPath() {
        return path;
    }


    public int getFlags() {
        return flags;
    }


    public String getAlias() {
        return alias;
    }


    public String getLabel() {
        return label;
    }


    public String getSessionId() {
        return sessionId;
    }


    public int getType() {
        return type;
    }


    public String getComment() {
        return comment;
    }


    public String getOwner() {
        return owner;
    }


    /**
     * Shallow clone: strings are immutable, so sharing them needs no extra copying, and release on
     * one copy only nulls that copy's fields. The class implements Cloneable, so the logging path
     * that returns this itself is not expected to run.
     */
    public HFFileInfo copy() {
        try {
            return (HFFileInfo) clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.logException(logTag, e);
        }
        return this;
    }


    private static char[] encodeKey(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x45);
        }
        return chars;
    }


    // Removes the rotating XOR mask from a constant string
    private static String decodeKey(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 98 : i % 5 == 1 ? 93 : i % 5 == 2 ? 18 : i % 5 == 3 ? 55 : 69));
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(chars).intern();
    }
}
