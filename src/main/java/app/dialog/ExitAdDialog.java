/*
 * Hosts a view passed in by the caller inside this dialog on the main screen, next to cancel and
 * exit buttons. The view is held in a plain field and placed in the ad container when the dialog's
 * view is created. It is removed from its parent when that view is torn down, so the same instance
 * can be shown again. Exit dismisses the dialog and finishes the activity.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ui.base.DialogFragmentBase;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;

public class ExitAdDialog extends DialogFragmentBase {
    private View contentView;

    public static ExitAdDialog newInstance(View contentView) {
        ExitAdDialog exitAdDialog = new ExitAdDialog();
        // Held only in this instance and not in arguments, so a fragment rebuilt by the framework
        // has null here and dismisses itself.
        exitAdDialog.contentView = contentView;
        return exitAdDialog;
    }

    protected IndexOutOfBoundsException getPendingError() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Detach the shared ad view so it can be attached again later
        if (contentView != null) {
            ViewParent parent = contentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(contentView);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contentView == null) {
            dismiss();
            return;
        }
        final android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainScreen) {
            ViewGroup container = (ViewGroup) view.findViewById(R.id.container_ad);
            container.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // ViewGroup.addView throws if the child already has a parent, which is why
            // onDestroyView detaches it.
            container.addView(contentView, params);

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        } else {
            // Any other host skips the prompt and closes right away.
            dismiss();
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_exit;
    }
}
