package g.l.a.n;

/**
 * Stand-in for the image engine that the forms hand to the Matisse picker (an unidentified
 * library; Matisse's own screen would draw its thumbnails with it). The Matisse stand-in starts
 * Android's picker, which draws its own, so the engine does nothing.
 */
public final class b {
    private b() {
    }

    public static b a() {
        return new b();
    }
}
