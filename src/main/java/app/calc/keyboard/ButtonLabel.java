/*
 * Holds the up to three legends a keyboard button shows (main, shift and alpha) plus an enabled
 * flag. Each legend is kept as an Object, so it can be an Integer resource id, a CharSequence or
 * null. Every constructor funnels into the four-argument one, which is the only place the fields
 * are set.
 */
package app.calc.keyboard;

public class ButtonLabel {

    private final Object main;
    private final Object shift;
    private final Object alpha;
    public UnsupportedClassVersionError versionError;
    public ClassNotFoundException primaryException;
    protected ClassNotFoundException secondaryException;
    private boolean enabled;
    private StackOverflowError overflow;


    /**
     * Create a button label that can be a string or a drawable
     *
     * @param string a resource id for a string to be displayed
     */
    public ButtonLabel(int string, boolean enable) {
        // The int is boxed into an Integer for the main slot, while shift and alpha stay null.
        this(string, null, null, enable);
    }

    public ButtonLabel(CharSequence string) {
        this(string, null, null, true);
    }

    public ButtonLabel(CharSequence string, boolean enabled) {
        this(string, null, null, enabled);
    }

    public ButtonLabel(Integer string) {
        this(string, null, null, true);
    }

    public ButtonLabel(Object main, Object shift) {
        this(main, shift, null);
    }

    public ButtonLabel(Object main, Object shift, Object alpha) {
        this(main, shift, alpha, true);
    }

    /**
     * No method in this class changes enabled after construction, so a label is fixed once it is
     * built.
     */
    public ButtonLabel(Object main, Object shift, Object alpha, boolean enabled) {
        this.main = main;
        this.shift = shift;
        this.alpha = alpha;
        this.enabled = enabled;
    }

    public Object getMain() {
        return main;
    }

    public Object getShift() {
        return shift;
    }

    public Object getAlpha() {
        return alpha;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // The enabled flag is left out of the text form.
        return "ButtonLabel{" +
                "main=" + main +
                ", shift=" + shift +
                ", alpha=" + alpha +
                '}';
    }
}
