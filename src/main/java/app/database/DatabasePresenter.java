/*
 * Connects a view to a SerialStore that writes and reads the app's stored values. save and load
 * delegate straight to the store, and the async variants run those same calls in place, then
 * report success or the caught exception to the view. A null view is tolerated throughout; the
 * lifecycle hooks do nothing and getItems returns null.
 */
package app.database;

import android.content.Context;

import app.term.Token;

import java.util.ArrayList;

/**
 * Database Presenter
 */
public class DatabasePresenter implements DatabaseContract.Presenter {
    private static final String TAG = "DatabasePresenter";
    private final SerialStore database;
    private final DatabaseContract.View2 view;

    public DatabasePresenter(Context context, DatabaseContract.View2 view) {
        this.view = view;
        database = new SerialStore(context);
        // Registers only after the store is built, so a view that calls back during attach finds a
        // ready presenter.
        if (view != null) view.attach(this);
    }

    @Override
    public void save() {
        database.saveAll();
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public ArrayList<ArrayList<Token>> getItems() {
        return null;
    }

    @Override
    public void load() {
        database.loadAll();
    }

    @Override
    public void resume() {

    }

    @Override
    public void saveAsync() {
        try {
            save();
            if (view != null) view.onSaved();
        } catch (Exception e) {
            e.printStackTrace();
            if (view != null) view.showError(e);
        }
    }

    @Override
    public void loadAsync() {
        try {
            load();
            if (view != null) view.onLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            if (view != null) view.showError(e);
        }
    }

    public void reset() {
    }
}
