/*
 * Reads header lines from a LineSource into a HeaderSetBuilder until it meets an empty line, then
 * returns the built HeaderSet. Each line's length is charged against limit, which starts at 262144
 * and is never reset, so a second readHeaders call continues with whatever budget the first one
 * left.
 */
package app.http.headers;

import http.HeaderSet;
import http.HeaderSetBuilder;
import io.LineSource;

import java.io.EOFException;

public final class HeaderReader {
    // Characters still allowed for the remaining header lines.
    public long limit;
    public final LineSource source;

    public HeaderReader(LineSource source) {
        super();
        this.source = source;
        this.limit = 262144L;
    }

    public final HeaderSet readHeaders() throws EOFException {
        HeaderSetBuilder headers = new HeaderSetBuilder();

        while (true) {
            String line = this.source.readUtf8LineStrict(this.limit);
            // Only the returned line's length is subtracted; e.g. a 20-character line takes limit
            // from 262144 to 262124.
            this.limit -= (long) line.length();
            if (line.length() == 0) {
                return headers.build();
            }

            headers.addLenient(line);
        }
    }
}
