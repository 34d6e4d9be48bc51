package app.calc;

/**
 * Fragments the main screen shows under a name.
 */
public class CalcFragments {
    public interface NamedFragment {
        String getFragmentName();
    }
}
