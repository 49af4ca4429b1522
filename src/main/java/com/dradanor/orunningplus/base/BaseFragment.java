package com.dradanor.orunningplus.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.EventBus;

import com.dradanor.db.model.DataColorModel;
import com.dradanor.orunningplus.R;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.orunningplus.view.ScoreDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: inflates the layout into {@link #getMBind()}, calls initInjector
 * and initView when the view is made, lazyLoadData the first time the fragment resumes and
 * viewResume on every resume, and offers the theme colours and helpers the screens share.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {

    private VB mBind;

    private FragmentActivity mActivity;

    private boolean dataLoaded = false;

    /** Permissions found granted / not granted by the screen's last check. */
    private final List<String> grantedPermissions = new ArrayList<>();
    private final List<String> ungrantedPermissions = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initView();

    public abstract void lazyLoadData();

    public abstract void viewResume();

    public VB getMBind() {
        return mBind;
    }

    public FragmentActivity getMActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBind.setLifecycleOwner(getViewLifecycleOwner());
        return mBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInjector();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            lazyLoadData();
        }
        viewResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    /** Sets the title in the host screen's action bar, when it has one. */
    public void initToolbar(String title) {
        if (mActivity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) mActivity).getSupportActionBar();
            if (bar != null) {
                bar.setTitle(title);
            }
        }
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

    public int getIconColor() {
        DataColorModel theme = getThemeColor();
        String color = theme == null ? null : theme.getNavImageColor();
        return TextUtils.isEmpty(color) ? Color.BLACK : Color.parseColor(color);
    }

    public String getglobalTextColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getGlobalTextColor();
    }

    public String getgrayTextColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getGrayTextColor();
    }

    /** The two colours above under the names the screens read them by (globalTextColor1, grayTextColor1). */
    public String getGlobalTextColor1() {
        return getglobalTextColor1();
    }

    public String getGrayTextColor1() {
        return getgrayTextColor1();
    }

    public String getNavBackColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getNavBackColor();
    }

    public String getnavImageColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getNavImageColor();
    }

    public String getnavTextColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getNavTextColor();
    }

    public String getHomeCellBackColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getHomeCellBackColor();
    }

    public String getLightWhiteBackColor1() {
        DataColorModel theme = getThemeColor();
        return theme == null ? null : theme.getLightWhiteBackColor();
    }

    /** The grey text colour (as a colour int, for setTextColor): the theme's light background colour. */
    public int getBGGrayColor() {
        return colorOf(getLightWhiteBackColor1());
    }

    /** The main text colour of the theme, as a colour int (for setTextColor). */
    public int getTextColor() {
        return colorOf(getglobalTextColor1());
    }

    /** A theme colour string ("#RRGGBB") as a colour int; none gives white. */
    private static int colorOf(String color) {
        return TextUtils.isEmpty(color) ? android.graphics.Color.WHITE : android.graphics.Color.parseColor(color);
    }

    public void startTo(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startTo(Intent intent) {
        startActivity(intent);
    }

    /** Starts the screen from this context; with newTask as the root of a new task. */
    public void startTo(Context context, Class<?> cls, boolean newTask) {
        Intent intent = new Intent(context, cls);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public void startToNewTask(Class<?> cls) {
        startTo(mActivity, cls, true);
    }

    /** Opens the screen only while a watch is connected; otherwise says it is not connected. */
    public void startToNeedConnection(Class<?> cls) {
        if (ManagerHolder.INSTANCE.getUserManager().isConnected()) {
            startTo(cls);
        } else {
            showToast(R.string.setting_disconnected);
        }
    }

    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an alert with the message (as a short toast here); screens that show it their own way
     * override it. The flag, icon and second flag are what the screens pass along with it.
     */
    public void showAlert(String message, boolean showDialog, int iconRes, boolean autoDismiss) {
        showToast(message);
    }

    public CommonDialog getDialog(String title, String message) {
        return new CommonDialog().setTitle(title).setMessage(message);
    }

    /** The ViewPager this fragment is a page of, or null. */
    private ViewPager hostPager() {
        View view = getView();
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                return (ViewPager) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private void movePage(int step) {
        ViewPager pager = hostPager();
        if (pager != null) {
            pager.setCurrentItem(pager.getCurrentItem() + step, true);
        }
    }

    /** Onboarding: to the next page of the pager this fragment is in. */
    public void showWelecomNext() {
        movePage(1);
    }

    public void showWelecomPrevious() {
        movePage(-1);
    }

    public void showWelecomNext2() {
        movePage(1);
    }

    public void showWelecomPrevious2() {
        movePage(-1);
    }

    public void saveGrantPermission(String permission) {
        ungrantedPermissions.remove(permission);
        if (!grantedPermissions.contains(permission)) {
            grantedPermissions.add(permission);
        }
    }

    public void saveUngrantedPermission(String permission) {
        grantedPermissions.remove(permission);
        if (!ungrantedPermissions.contains(permission)) {
            ungrantedPermissions.add(permission);
        }
    }

    /** Asks again for the permissions the last check found not granted. */
    public void todayPermissionDialog() {
        if (!ungrantedPermissions.isEmpty()) {
            requestPermissions(ungrantedPermissions.toArray(new String[0]), 100);
        }
    }

    /** Shows the rating dialog for a score of n. */
    public void scoreDialogShow(int n) {
        ScoreDialog dialog = new ScoreDialog(mActivity);
        dialog.setOnConfirmListener5(new RatingFragmentAction(this, n, dialog, 0));
        dialog.setOnConfirmListener(new RatingFragmentAction(this, n, dialog, 1));
        dialog.setOnCancelListener(new RatingFragmentAction(this, n, dialog, 2));
        dialog.show();
    }

    /** Called after the rating dialog: choice 0 store, 1 feedback, 2 other. */
    public void onRatingResult(int choice, int value) {
        AppLogger.logDebug("rating result " + choice + " " + value);
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void unregisterEventBus(Object subscriber) {
        unRegisterEventBus(subscriber);
    }
}
