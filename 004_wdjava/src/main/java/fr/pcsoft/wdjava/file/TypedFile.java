/*
 * Exception carrying an integer kind, returned by getCode; the two message-only constructors leave
 * the kind at 0.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class TypedFile
        extends BaseException
{
    private int kind = 0;


    public TypedFile(String message)
    {
        super(message);
    }


    public TypedFile(String message,
                     String titre)
    {
        super(message,
                titre);
    }


    public TypedFile(int kind,
                     String message)
    {
        super(message);
        this.kind = kind;
    }


    @Override
    public final int getCode()
    {
        return kind;
    }
}
