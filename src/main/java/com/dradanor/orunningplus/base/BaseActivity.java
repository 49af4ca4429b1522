package com.dradanor.orunningplus.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks.EventBus;

import com.dradanor.db.model.DataColorModel;
import com.dradanor.orunningplus.R;
import com.dradanor.orunningplus.databinding.ToolbarCommonBinding;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.orunningplus.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: inflates the screen's layout into its binding {@link #getMBind()},
 * runs initView, initData and initInfo in that order, and offers the theme colours, navigation,
 * toasts, dialogs and event-bus registration the screens share.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    private VB mBind;

    public CustomProgressDialog loadingDialog;

    /** While true the screen shows the dialogs it raises on connection events. */
    private boolean shouldShowDialog = false;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void initInfo();

    public VB getMBind() {
        return mBind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, getLayoutId());
        mBind.setLifecycleOwner(this);
        // initView first: screens set up in it what their initData reads (adapters, presenters).
        initView();
        initData();
        initInfo();
    }

    /**
     * Sets the toolbar's title and colours from the theme; with enableUpBack the back arrow shows
     * and closes the screen.
     */
    public void initToolbar(ToolbarCommonBinding toolbar, String title, boolean enableUpBack) {
        toolbar.tvTitle.setText(title);
        toolbar.ivBack.setVisibility(enableUpBack ? View.VISIBLE : View.GONE);
        if (enableUpBack) {
            toolbar.ivBack.setOnClickListener(new FinishActivityClickListener(this, 0));
        }
        DataColorModel theme = getThemeColor();
        if (theme == null) {
            return;
        }
        if (!TextUtils.isEmpty(theme.getNavTextColor())) {
            toolbar.tvTitle.setTextColor(Color.parseColor(theme.getNavTextColor()));
        }
        if (!TextUtils.isEmpty(theme.getNavImageColor())) {
            toolbar.ivBack.setColorFilter(Color.parseColor(theme.getNavImageColor()));
        }
        if (!TextUtils.isEmpty(theme.getNavBackColor())) {
            toolbar.toolbarLayout.setBackgroundColor(Color.parseColor(theme.getNavBackColor()));
        }
    }

    public void initToolbar(ToolbarCommonBinding toolbar, String title) {
        initToolbar(toolbar, title, false);
    }

    /** The colours of the theme the user chose (the stored THEME), or null before it loaded. */
    public DataColorModel getThemeColor() {
        return AppLogger.dispatcherType4.getThemeColor();
    }

    public List<String> getBackGroundColorLists() {
        DataColorModel theme = getThemeColor();
        // a theme stored without a list holds an empty one: that reads as no list
        return theme == null || theme.getBackGroundColorLists().isEmpty() ? null : theme.getBackGroundColorLists();
    }

    /** The colour of the toolbar icons in the current theme (black where the theme gives none, as the white theme's
     *  white toolbar and pickers need). */
    public int getIconColor() {
        DataColorModel theme = getThemeColor();
        String color = theme == null ? null : theme.getNavImageColor();
        return TextUtils.isEmpty(color) ? Color.BLACK : Color.parseColor(color);
    }

    public void startTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startTo(Intent intent) {
        startActivity(intent);
    }

    public void openPage(Class<?> cls) {
        startTo(cls);
    }

    /** Starts the screen as the root of a new task, clearing the screens below it. */
    public void startToNewTask(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Opens the screen only while a watch is connected; otherwise says it is not connected. */
    public void startToNeedConnection(Class<?> cls) {
        if (ManagerHolder.INSTANCE.getUserManager().isConnected()) {
            startTo(cls);
        } else {
            showToast(R.string.setting_disconnected);
        }
    }

    /** Opens the given screen's class with a fade between the two screens. */
    public void startAnimActivity(Activity activity) {
        startActivity(new Intent(this, activity.getClass()));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Shows an alert with the message (as a short toast here); screens that show it their own way
     * override it. The flag, icon and second flag are what the screens pass along with it.
     */
    public void showAlert(String message, boolean showDialog, int iconRes, boolean autoDismiss) {
        showToast(message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A two-button dialog with this title and message; the caller sets the listener and shows it. */
    public CommonDialog getDialog(String title, String message) {
        return new CommonDialog().setTitle(title).setMessage(message);
    }

    /** Makes the view blink until its animation is cleared. */
    public void setFlickerAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public void setShouldShowDialog(boolean show) {
        shouldShowDialog = show;
    }

    public boolean getShouldShowDialog() {
        return shouldShowDialog;
    }

    public boolean isBTEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether the system leaves this app out of battery optimisation, so it may keep running in the background. */
    public boolean isIgnoringBatteryOptimizations() {
        android.os.PowerManager pm = (android.os.PowerManager) getSystemService(POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(getPackageName());
    }

    /** Asks the system to switch Bluetooth on. */
    public void openBT() {
        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /** Opens the system's battery-optimisation list, where the app can be left out of it. */
    public void gotoSettingIgnoringBatteryOptimizations() {
        try {
            startActivity(new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (android.content.ActivityNotFoundException e) {
            AppLogger.logDebug("no battery optimisation settings: " + e);
        }
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /** Tells that the app's notifications are off; on OK it opens the app's notification settings. */
    public void showNotificationDialog() {
        final CommonDialog dialog = getDialog(getString(R.string.reminder), getString(R.string.notification_permission_title));
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onOkClick() {
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    showToast(getString(R.string.notification_permission_title));
                }
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "showNotificationDialog");
    }

    /** Tells that the screen uses the location; on OK it asks for the fine location permission. */
    public void showLocationDialog() {
        final CommonDialog dialog = getDialog(getString(R.string.use_location), getString(R.string.location_tip));
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onOkClick() {
                dialog.dismiss();
                checkPermission(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "showLocationDialog");
    }

    /** Asks for those of the permissions that are not granted yet. */
    public void checkPermission(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            askPermissions(missing.toArray(new String[0]));
        }
    }

    /** Starts the app again from its launcher screen, e.g. after the language or theme changed. */
    public void reStartAPP() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /** Shows the loading spinner while the screen waits; the spinner has no text, the message is logged. */
    public void showLoading2(String message) {
        AppLogger.logDebug("loading: " + message);
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hidLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult. */
    public void askPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    /** Called after the rating dialog: choice 0 store, 1 feedback, 2 other; value as shown. */
    /** Shows the rating dialog for a score of n (as BaseFragment does). */
    public void scoreDialogShow(int n) {
        com.dradanor.orunningplus.view.ScoreDialog dialog = new com.dradanor.orunningplus.view.ScoreDialog(this);
        dialog.setOnConfirmListener5(new RatingDialogAction(this, n, dialog, 0));
        dialog.setOnConfirmListener(new RatingDialogAction(this, n, dialog, 1));
        dialog.setOnCancelListener(new RatingDialogAction(this, n, dialog, 2));
        dialog.show();
    }

    public void onRatingResult(int choice, int value) {
        AppLogger.logDebug("rating result " + choice + " " + value);
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void unRegisterEventBus(Object subscriber) {
        unregisterEventBus(subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hidLoading();
        if (mBind != null) {
            mBind.unbind();
        }
    }
}
