package com.zalvemex.datarepo.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.LoadingIndicator;

import dagger.android.support.DaggerAppCompatDialogFragment;

/**
 * A loading dialog with a {@link LoadingIndicator} displayed.
 *
 */
public class LoadingDialog extends DaggerAppCompatDialogFragment {
    public interface LoadingDialogListener {
        void onLoadingDismissed();
    }

    @BindView(R.id.indicator)
    LoadingIndicator indicator;

    private Unbinder unbinder;
    private LoadingDialogListener listener;

    // Keeps the attached context as listener when it implements the callback.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a context implementing the callback is kept; otherwise listener stays null.
        if (context instanceof LoadingDialogListener) {
            listener = (LoadingDialogListener) context;
        }
    }

    // Inflates the dialog content on a transparent, untitled window.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The feature is requested before the content is inflated; requesting it after content is
        // set throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not cancel; the dialog closes only when code dismisses it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    // Binds the views and starts the indicator once the view exists.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // The indicator field is set by the bind just above; starting it any earlier would hit
        // null.
        startIndicator();
    }

    private void startIndicator() {
        indicator.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The indicator is null-checked because dismissal can come before the view is bound or
        // after unbind.
        super.onDismiss(dialog);

        // Stop loading indicator.
        if (indicator != null) {
            indicator.stop();
        }

        // Pass event to parent fragment, or else to the activity kept in onAttach.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LoadingDialogListener) {
            ((LoadingDialogListener) parentFragment).onLoadingDismissed();
        } else if (listener != null) {
            listener.onLoadingDismissed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
