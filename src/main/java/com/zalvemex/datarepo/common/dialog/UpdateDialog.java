package com.zalvemex.datarepo.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

/**
 * Update prompt with a description, where cancel and update both report to the listener.
 */
public class UpdateDialog extends androidx.fragment.app.DialogFragment {
    public interface UpdateDialogListener {
        void onCancelClicked(View view, androidx.fragment.app.DialogFragment dialog);
        void onUpdateClicked(View view, androidx.fragment.app.DialogFragment dialog);
    }

    @BindView(R.id.desc_tv)
    TextView descTv;

    private Unbinder unbinder;
    private String updateDesc;
    private UpdateDialogListener listener;

    /**
     * The description travels in the arguments under "update_desc"; the read in onCreate(Bundle) must use
     * the same key.
     */
    public static UpdateDialog newInstance(String desc) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("update_desc", desc);
        dialog.setArguments(bundle);
        return dialog;
    }

    // Keeps the attached context as listener when it implements the callback.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof UpdateDialogListener) {
            listener = (UpdateDialogListener) context;
        }
    }

    // Reads the update description from the arguments.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments updateDesc stays null and the text view is given null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            updateDesc = bundle.getString("update_desc");
        }
    }

    // Sizes the dialog window to the screen width minus a 60dp margin on each side.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show at the edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a 1080px screen at 3x density, 60dp=180px, so the width is 1080-360=720px.
        lp.width = DensityUtil.getScreenWidth() - (2 * DensityUtil.dp2px(60.0F));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // Inflates the dialog content on an untitled window.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not cancel; only the two buttons close it.
        getDialog().setCanceledOnTouchOutside(false);

        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    // Binds the views and shows the description once the view exists.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        bindDescription();
    }

    private void bindDescription() {
        descTv.setText(updateDesc);
    }

    @OnClick({R.id.cancel_tv, R.id.update_tv})
    public void onClick(View view) {
        // For both buttons the listener runs first and dismiss() second, and a missing listener
        // still reaches dismiss().
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (listener != null) {
                    listener.onCancelClicked(view, this);
                }
                dismiss();
                break;
            case R.id.update_tv:
                if (listener != null) {
                    listener.onUpdateClicked(view, this);
                }
                dismiss();
                break;
            default:
                break;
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
