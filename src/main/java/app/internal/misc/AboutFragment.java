/*
 * Shows the about screen. onCreate gets the Firebase Analytics instance, onCreateView inflates the
 * about layout, and onViewCreated fills in the launcher icon and version label and sets this
 * fragment as the click listener for the credit and upgrade buttons. onClick routes clicks by view
 * id, and each branch logs an analytics event before acting. The credit button opens a dialog that
 * renders a bundled HTML asset in a WebView, and the upgrade button calls openEditor. The
 * analytics field is set in onCreate, which the fragment lifecycle runs before the view exists, so
 * onClick can use it without a null check.
 */
package app.internal.misc;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.utils.StreamUtil;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.fragment.LauncherFragment;

import java.io.File;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.OutputStreamWriter;

/**
 * Fragment show basic information about application
 */

public class AboutFragment extends LauncherFragment implements View.OnClickListener {

    protected File contentFile;
    protected UnsupportedClassVersionError errorState;
    private NotSerializableException writerError;
    private FirebaseAnalytics analytics;

    private OutputStreamWriter openWriter() {
        return null;
    }

    /**
     * An empty argument Bundle is attached so the framework can recreate the fragment through its
     * public no-argument constructor after a configuration change.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showCreditsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AssetManager assetManager = getActivity().getAssets();
        try {
            // The whole asset is read into a string before any view is built. If opening or
            // reading fails, the IOException is printed and no dialog appears.
            String content = StreamUtil.readText(assetManager.open("about.html"));
            WebView webView = new WebView(getContext());
            // JavaScript is enabled for the credits page, and the method's SuppressLint annotation
            // silences the lint warning this raises.
            webView.getSettings().setJavaScriptEnabled(true);
            // With a null base URL and a null history URL, the string itself is loaded as the
            // page, declared as UTF-8 HTML, and nothing is fetched.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            builder.setView(webView);
            Toaster.showDialog(getActivity(), builder.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_launcher);
        imageView.setImageResource(R.mipmap.ic_launcher);
        TextView textView = (TextView) view.findViewById(R.id.txt_version);
        // The label is the hard-coded version text plus a " Premium" or " Free" suffix, chosen by
        // ConnectivityChecker.isPremium.
        textView.setText("3.6.2-beta-build-24-10-2018-02-release" + (ConnectivityChecker.isPremium(getContext()) ?
                " Premium" : " Free"));
        if (ConnectivityChecker.isPremium(getContext())) {
            // Premium users get the upgrade section hidden. For free users it keeps the visibility
            // set in the layout.
            view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * @return layout for fragment
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // A click on any view id other than these two buttons does nothing.
        switch (view.getId()) {
            case R.id.btn_credit:
                // An empty Bundle logs the event with no parameters.
                analytics.logEvent("btn_credit", new Bundle());
                showCreditsDialog();
                break;
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                openEditor();
                break;
        }
    }
}
