package app.database;

import app.term.Token;

import java.util.ArrayList;

/**
 * Contract between the database presenter and its view.
 */
public class DatabaseContract {

    /**
     * DatabasePresenter implements this side over a SerialStore.
     */
    public interface Presenter {
        /**
         * Save all data and report the result to the view.
         */
        void saveAsync();

        /**
         * Save all data synchronously.
         */
        void save();

        /**
         * Load all data and report the result to the view.
         */
        void loadAsync();

        /**
         * Load all data synchronously.
         */
        void load();

        /**
         * Obtain a list of all items managed by the presenter.
         *
         * @return the list
         */
        ArrayList<ArrayList<Token>> getItems();

        /**
         * Activity pause.
         */
        void pause();

        /**
         * Activity stop.
         */
        void stop();

        /**
         * Activity resume.
         */
        void resume();
    }

    /**
     * DatabasePresenter calls attach from its constructor. onLoaded or onSaved reports success,
     * and showError receives the exception caught on failure.
     */
    public interface View2 {
        void attach(Presenter presenter);

        void onLoaded();

        void onSaved();

        void showError(Exception e);
    }

    /**
     * This getter and the three below always return null.
     */
    public Double getVersion() {
        return null;
    }

    public VirtualMachineError getLastError() {
        return null;
    }

    protected UnsatisfiedLinkError getPendingError() {
        return null;
    }

    protected UnsupportedOperationException getFallback() {
        return null;
    }
}
