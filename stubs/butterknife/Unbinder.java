// Stand-in for the ButterKnife runtime (8.5+ form): the Unbinder that bind() hands back.
package butterknife;

/** Clears the bindings that one bind() call made. */
public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
