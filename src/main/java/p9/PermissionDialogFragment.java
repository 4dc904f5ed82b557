package p9;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import digitalclock.wallplive.dispaod.R;

import kotlin.jvm.internal.Intrinsics;

import listeners.PermissionStore;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Dialog that shows the phone-state, draw-over-apps and extra system permissions as switches. A
 * switch is checked and locked once its permission is held.
 */
public class PermissionDialogFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    public static final String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE};

    public PermissionStore permissionStore;

    public TextView cancelButton, okButton;

    public SwitchCompat phoneStateSwitch, overlaySwitch, miuiSwitch;
    public LinearLayout miuiPermissionLayout, miuiPermissionImageLayout;

    public boolean phoneStateGranted = false;
    public boolean overlayGranted = false;

    public Context context;

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so
     * permissionStore is null then and context is set again in onViewCreated.
     */
    public PermissionDialogFragment(Context context, PermissionStore permissionStore) {
        this.context = context;
        this.permissionStore = permissionStore;
    }

    public PermissionDialogFragment() {

    }

    /**
     * Keep 501 equal to the request code passed in the request below, because the annotation is
     * tied to that code.
     */
    @AfterPermissionGranted(501)
    public void askCallPermissionsTask() {
        // A held permission locks the switch in the checked state so it cannot be turned off here.
        // Otherwise the switch is re-enabled and the request is made.
        if (EasyPermissions.hasPermissions(getActivity(), phonePermissions)) {
            phoneStateSwitch.setChecked(true);
            phoneStateSwitch.setEnabled(false);
            Log.e("frswr", "onCheckedChanged: has permission");
            phoneStateGranted = true;
        } else {
            phoneStateSwitch.setEnabled(true);
            phoneStateSwitch.setChecked(false);
            Log.e("frswr", "onCheckedChanged: not has permission");
            String explain = getString(R.string.reject_permission);
            String rationale = explain;
            int communicationDialog = -1;
            // getString never returns null, so explain is always used and rationale_ask is only a
            // fallback.
            if (rationale == null) {
                rationale = requireContext().getString(R.string.rationale_ask);
            }
            String positiveButton = requireContext().getString(android.R.string.ok);
            String negativeButton = requireContext().getString(android.R.string.cancel);
            PermissionRequest request = new PermissionRequest.Builder(this, 501, phonePermissions)
                    .setRationale(rationale)
                    .setPositiveButtonText(positiveButton)
                    .setNegativeButtonText(negativeButton)
                    .setTheme(communicationDialog)
                    .build();
            EasyPermissions.requestPermissions(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results on to the helper is what lets the callbacks and the annotated method run
        // for code 501.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only the first denied permission that no longer allows a rationale opens the settings
     * dialog, and the method returns right after. If every denied permission still allows a
     * rationale, nothing is shown.
     */
    public final void openAppSettingsDialog(List<String> deniedPerms) {
        for (String permission : deniedPerms) {
            boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permission);
            if (!shouldShowRequestPermissionRationale) {
                Context context = getContext();
                String rationale;
                String title;
                String positiveButton;
                String negativeButton;
                // str is always null, so each text below falls back to its default string
                // resource.
                String str = null;

                rationale = str;
                if (TextUtils.isEmpty(rationale)) {
                    rationale = context.getString(R.string.rationale_ask_again);
                }
                title = str;
                if (TextUtils.isEmpty(title)) {
                    title = context.getString(R.string.title_settings_dialog);
                }
                positiveButton = str;
                if (TextUtils.isEmpty(positiveButton)) {
                    positiveButton = context.getString(android.R.string.ok);
                }
                negativeButton = str;
                if (TextUtils.isEmpty(negativeButton)) {
                    negativeButton = context.getString(android.R.string.cancel);
                }
                // The settings screen's result comes back with this request code.
                int request_code = 16061;
                // Started from this fragment, so the result comes to its onActivityResult.
                new AppSettingsDialog.Builder(this)
                        .setRationale(rationale)
                        .setTitle(title)
                        .setPositiveButton(positiveButton)
                        .setNegativeButton(negativeButton)
                        .setRequestCode(request_code)
                        .build()
                        .show();
                return;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refreshed here because context is null after the no-argument constructor.
        this.context = requireContext();

        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The dialog is 90% of the screen width, for example 1080 px gives 972 px.
        int width = (int) (size.x * 0.9);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dialog cannot be dismissed by back or an outside touch, so it closes only through
        // the buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);


        cancelButton = view.findViewById(R.id.dialog_cancel);
        okButton = view.findViewById(R.id.dialog_ok);

        phoneStateSwitch =view.findViewById(R.id.btn_phoneState);
        overlaySwitch = view.findViewById(R.id.btn_drawover_setting);
        miuiSwitch=view.findViewById(R.id.btn_miui_setting);

        miuiPermissionLayout = view.findViewById(R.id.ll_miuipermission);
        miuiPermissionImageLayout = view.findViewById(R.id.miuipermissionimg);

        // The int picks the behaviour inside each listener, so keep the values distinct for each
        // listener type.
        cancelButton.setOnClickListener(new ClickListener(this, 0));
        phoneStateSwitch.setOnClickListener(new ClickListener(this, 1));
        phoneStateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        overlaySwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        miuiSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        okButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public void onResume() {
        // This runs on every resume so the switches pick up changes made in system settings while
        // the dialog was hidden.
        super.onResume();
        String miuiName = "ro.miui.ui.version.name";
        String miuiVersionName = null;
        BufferedReader bufferedReader = null;
        // Reads a system property through getprop. A non-empty value shows the extra permission
        // rows. An IOException leaves the name null, which hides them.
        String VERSION_NAME = "getprop " + miuiName;
        try {
            Process process = Runtime.getRuntime().exec(VERSION_NAME);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = bufferedReader.readLine();
            Intrinsics.checkNotNullExpressionValue(line, "readLine(...)");
            bufferedReader.close();
            miuiVersionName = line;
        } catch (IOException ignored) {
        } finally {
            try {
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
        if (!TextUtils.isEmpty(miuiVersionName)) {
            miuiPermissionLayout.setVisibility(View.VISIBLE);
            miuiPermissionImageLayout.setVisibility(View.VISIBLE);

            Context context1 = context;

            // Any failure of the reflective checkOp call is ignored and does not change which rows
            // are shown.
            try {
                Class<AppOpsManager> appOpsManagerClass = AppOpsManager.class;
                AppOpsManager appOps = (AppOpsManager) context1.getSystemService(Context.APP_OPS_SERVICE);

                Method checkOp = appOpsManagerClass.getMethod(
                        "checkOp", int.class, int.class, String.class);
                Integer mode = (Integer) checkOp.invoke(appOps, 24,
                        Binder.getCallingUid(), context1.getApplicationContext().getPackageName());

                mode.getClass();

            } catch (Exception ignored) {

            }

        } else {
            miuiPermissionLayout.setVisibility(View.GONE);
            miuiPermissionImageLayout.setVisibility(View.GONE);
        }

        // A granted overlay permission locks its switch. Otherwise the switch is unchecked and
        // enabled so the user can try again.
        if (Settings.canDrawOverlays(getActivity())) {
            overlaySwitch.setChecked(true);
            overlaySwitch.setEnabled(false);
            overlayGranted = true;
        } else {
            overlaySwitch.setEnabled(true);
            overlaySwitch.setChecked(false);
            overlayGranted = false;
        }


        if (EasyPermissions.hasPermissions(getActivity(), PermissionDialogFragment.phonePermissions)) {
            phoneStateSwitch.setChecked(true);
            phoneStateSwitch.setEnabled(false);
            phoneStateGranted = true;
        } else {
            phoneStateSwitch.setEnabled(true);
            phoneStateSwitch.setChecked(false);
            phoneStateGranted = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 88 are handled, so the screen must be started with that
        // same code. On refusal the switch is unchecked but stays enabled.
        if (requestCode == 88) {
            if (Settings.canDrawOverlays(getActivity())) {
                Log.e("onActivityResult", "iff: ");
                overlaySwitch.setChecked(true);
                overlaySwitch.setEnabled(false);
                overlayGranted = true;
            } else {
                Log.e("onActivityResult", "else: ");
                overlaySwitch.setChecked(false);
            }
        }
    }

    /**
     * The phone-state permission was given: its switch is checked and locked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 501) {
            phoneStateSwitch.setChecked(true);
            phoneStateSwitch.setEnabled(false);
            phoneStateGranted = true;
        }
    }

    /**
     * A refusal leaves the switch off; a permanent refusal offers the app settings instead.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 501) {
            phoneStateSwitch.setChecked(false);
            phoneStateGranted = false;
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                openAppSettingsDialog(perms);
            }
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        if (requestCode == 501) {
            phoneStateSwitch.setChecked(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_permission_dialog, container, false);
    }
}
