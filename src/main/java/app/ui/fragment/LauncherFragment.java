/*
 * Abstract base fragment whose onCreateView inflates the layout id each subclass gives through
 * getLayoutId, using an inflater from InflaterProvider instead of the one passed in. It also
 * offers openEditor, which starts the premium-features activity and waits for its result.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.InflaterProvider;

import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;

import java.io.FileInputStream;
import java.io.ObjectStreamField;

public abstract class LauncherFragment extends Fragment {
    public IllegalStateException stateError;
    public ClassNotFoundException loadError;
    public NoSuchFieldException fieldError;

    private FileInputStream getFileStream() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = InflaterProvider.createInflater(getContext());
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return layoutInflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    protected Float getScale() {
        return null;
    }

    public void openEditor() {
        Intent intent = new Intent(getActivity(), PremiumFeaturesActivity.class);
        // The request code 6032 comes back in onActivityResult to identify this launch.
        startActivityForResult(intent,
                6032);
    }

    public ObjectStreamField getStreamField() {
        return null;
    }
}
