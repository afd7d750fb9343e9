/*
 * Reads text and folds each following line that starts with whitespace into the current one, so an
 * indented line continues the statement above it. readLine reads one physical line ahead and keeps
 * a non-continuation line in pushedBackLine for its next call. readNonEmptyLine skips blank
 * logical lines.
 */
package fr.pcsoft.wdjava.core.support;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reader that joins multi-line source statements (indentation-based continuation).
 */
public class LineJoiningReader extends BufferedReader {
    private String pushedBackLine = null;
    private boolean joinLines = true;
    private int lineNumber = 0;

    public LineJoiningReader(Reader r) {
        super(r);
    }

    /**
     * Read a non-empty line, skipping blank lines.
     */
    protected String readNonEmptyLine() throws IOException {
        while (true) {
            String line = this.readLine();
            if (line != null) {
                // Counts the logical lines returned by readLine, blank ones included, not physical
                // lines; direct readLine calls are not counted.
                lineNumber++;
            }
            if (line == null || line.length() != 0) {
                return line;
            }
        }
    }

    @Override
    public String readLine() throws IOException {
        String line = pushedBackLine != null ? pushedBackLine : super.readLine();
        pushedBackLine = null;
        if (line == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(line);
        while (true) {
            String next = super.readLine();
            if (next == null) {
                break;
            }
            // An empty line or one starting with a non-whitespace char ends the statement and is
            // returned by the next call.
            if (next.length() <= 0 || !Character.isWhitespace(next.charAt(0))) {
                pushedBackLine = next;
                break;
            }
            // drop the first whitespace char, or all leading whitespace when joinLines is off
            int start = 1;
            // With joinLines true only one whitespace char is dropped, so "a" then "  b" gives "a
            // b".
            if (!joinLines) {
                while (start < next.length() && Character.isWhitespace(next.charAt(start))) {
                    start++;
                }
            }
            sb.append(next.substring(start));
        }
        return sb.toString();
    }

    /**
     * @return the lineNumber
     */
    public final int getLineNumber() {
        return lineNumber;
    }
}
