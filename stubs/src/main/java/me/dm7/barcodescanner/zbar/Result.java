// Stand-in for me.dm7.barcodescanner.zbar.Result (barcodescanner ZBar module; the served AAR needs native
// libraries that do not load on the JVM).
package me.dm7.barcodescanner.zbar;

/**
 * One decoded barcode.
 */
public class Result {
    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    /** The decoded text. */
    public String getContents() {
        return contents;
    }
}
